/*
 * Lets the user build an image: a background drawable, a picked color or a cropped gallery photo
 * fills imagebg_main, and bitmaps returned by the text, shayari and sticker screens are layered on
 * top as StickerViews inside stickerViewContainer. Child screens are started with request codes (1
 * gallery, 11 crop, 101 sticker, 102 text or shayari, 111 share), and onActivityResult reads their
 * bitmaps from static fields of those screens. Saving turns off sticker editing, draws frame_main
 * into a bitmap, writes it as a JPEG and opens the share screen; an OK from sharing closes this
 * screen with OK as well. An interstitial ad is created and loaded in onCreate, shown at some
 * navigation points, and loaded again after each close.
 */
package creative.tech.photopeshayari.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.aaaaaa.activities.ShareActivity;
import creative.tech.photopeshayari.aaaaaa.activities.SplashActivity;
import creative.tech.photopeshayari.adapter.Listadapter;
import creative.tech.photopeshayari.javaclass.HorizontalListView;
import creative.tech.photopeshayari.model.Listbgmodel;
import creative.tech.photopeshayari.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ImageEditingActivity extends AppCompatActivity {

	/**
	 * Background choices filled by addthumbandcardlist; a click on the background list reads the
	 * drawable at the clicked position.
	 */
	private ArrayList<Listbgmodel> listbgmodels = new ArrayList<>();
	/**
	 * Request code for the gallery pick; onActivityResult matches on it.
	 */
	private int GALLERY = 1;
	/**
	 * Set to 1 before the text editor is opened and to 0 before the shayari screen is opened;
	 * public static, so other classes can read it.
	 */
	public static int flagedailog = 1;
	ImageView addTextButton, addShayariButton, addBgButton, addGalleryButton,
			addStickerButton, addColorBgButton;
	LinearLayout addTextLayout, addShayariLayout, addBgLayout,
			addGalleryLayout, addStickerLayout;
	public static RelativeLayout rl_bg, rl_middle;
	HorizontalListView bgList;
	/**
	 * Last background position clicked; being static, it outlives this activity instance for as
	 * long as the process lives.
	 */
	public static int cardid;
	ImageView saveButton, homeButton;
	/**
	 * Shared bitmap slot: holds the decoded gallery photo before cropping, the image shown once
	 * the crop screen returns, and the captured frame when saving.
	 */
	public static Bitmap bitmapmain;
	private InterstitialAd mInterstitialAd;
	int selectedCardId;
	public static ImageView imagebg_main;
	public static FrameLayout frame_main;
	public static String urlForShareImage;
	FrameLayout stickerViewContainer;
	private StickerView mCurrentView;
	/**
	 * Stickers in stacking order, last on top; kept in step with the container's children by add,
	 * delete and bring-to-front.
	 */
	private ArrayList<View> mViews = new ArrayList<>();

	/**
	 * Wraps the bitmap in a new StickerView that fills the container, appends it on top of the
	 * stack and makes it the sticker in edit mode; the listener keeps mViews and the container in
	 * sync.
	 */
	private void addStickerView(Bitmap bp) {
		final StickerView stickerView = new StickerView(this);
		stickerView.setBitmap(bp);
		stickerView.setOperationListener(new StickerView.OperationListener() {
			@Override
			public void onDeleteClick() {
				// Removed from both the list and the container so their orders stay aligned.
				mViews.remove(stickerView);
				stickerViewContainer.removeView(stickerView);
			}

			@Override
			public void onEdit(StickerView stickerView) {
				// Only one sticker is in edit mode at a time: the previous one is switched off
				// before the tapped one becomes current.
				mCurrentView.setInEdit(false);
				mCurrentView = stickerView;
				mCurrentView.setInEdit(true);
			}

			@Override
			public void onTop(StickerView stickerView) {
				// Moves the sticker to the end of mViews and of the container's children, so it
				// is drawn on top.
				int position = mViews.indexOf(stickerView);
				// Already last, so already drawn on top; nothing to move.
				if (position == mViews.size() - 1) {
					return;
				}
				View stickerTemp = mViews.remove(position);
				mViews.add(mViews.size(), stickerTemp);
				stickerViewContainer.bringChildToFront(stickerTemp);
			}
		});
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		stickerViewContainer.addView(stickerView, layoutParams);
		mViews.add(stickerView);
		setCurrentEdit(stickerView);
	}

	/**
	 * Creates the interstitial with the ad unit id from resources; it must run before
	 * loadAdmobInterstitial, which does nothing while the ad object is null.
	 */
	private void initAdmobInterstitial(Context context) {
		// get the Inst ad object
		this.mInterstitialAd = new InterstitialAd(context);

		this.mInterstitialAd.setAdUnitId(context.getResources().getString(
				R.string.admob_inter));

		this.mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// A fresh request follows each close so that an ad can be ready for the next show.
				loadAdmobInterstitial();
			}

			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}

		});
	}

	/************ Function to load the Admob Intrestital ads ***************/

	private void loadAdmobInterstitial() {
		if (this.mInterstitialAd != null) {
			AdRequest adRequest = new AdRequest.Builder().build();
			this.mInterstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Renders v at its current laid-out size into a new ARGB_8888 bitmap; Bitmap.createBitmap
	 * throws IllegalArgumentException when the width or height is 0, as it is before layout.
	 */
	public static Bitmap loadBitmapFromView(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.draw(c);
		return b;
	}

	/**
	 * Takes the current sticker out of edit mode; it is called on a tap in rl_middle and before
	 * the frame is captured for saving.
	 */
	private void removeBorder() {
		if (mCurrentView != null) {
			mCurrentView.setInEdit(false);
		}
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG to <external
	 * storage>/<app_name>/yyyyMMdd_HHmmss.jpeg, e.g. 20240101_093000.jpeg, and records that path
	 * in urlForShareImage for the share screen. Returns false, after a toast, when the file could
	 * not be written.
	 */
	private boolean saveImage(Bitmap finalBitmap) {

		Log.v("TAG", "saveImageInCache is called");
		File myDir = Environment.getExternalStorageDirectory();
		File sdCardDirectory = new File(myDir.getAbsolutePath() + "/"
				+ getResources().getString(R.string.app_name));

		// The mkdirs result is not checked; if the folder cannot be made, the stream open below
		// fails and the save reports failure.
		sdCardDirectory.mkdirs();
		// Names have one-second resolution, so two saves within the same second get the same name,
		// and FileOutputStream overwrites the first file.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String fname = timeStamp + ".jpeg";
		File file = new File(sdCardDirectory, fname);
		file.renameTo(file);

		String uri = "file://" + myDir.getAbsolutePath() + "/"
				+ getResources().getString(R.string.app_name) + "/" + fname;
		urlForShareImage = myDir.getAbsolutePath() + "/"
				+ getResources().getString(R.string.app_name) + "/" + fname;
		Log.d("cache uri=", uri + "");

		// try-with-resources closes the stream on both paths; any exception, such as the file
		// failing to open, lands in the catch and makes the method return false.
		try (OutputStream out = new FileOutputStream(file)) {
			finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();

			// The media-scan broadcast asks the system to index the new file so that gallery apps
			// list it.
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			Uri contentUri = Uri.fromFile(file);

			mediaScanIntent.setData(contentUri);

			this.sendBroadcast(mediaScanIntent);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * Leaves exactly one sticker in edit mode: the previous current view, which is null before the
	 * first sticker, is cleared, then the new one is marked.
	 */
	private void setCurrentEdit(StickerView stickerView) {
		if (mCurrentView != null) {
			mCurrentView.setInEdit(false);
		}
		mCurrentView = stickerView;
		stickerView.setInEdit(true);
	}

	/**
	 * Shows the ad only if one has finished loading; otherwise the call does nothing and
	 * navigation goes on without an ad.
	 */
	private void showAdmobIntrestitial() {
		if (this.mInterstitialAd != null) {
			if (this.mInterstitialAd.isLoaded()) {
				this.mInterstitialAd.show();
			}
		}
	}

	/**
	 * Cleared first so repeated calls don't duplicate entries; 16 backgrounds, each passing the
	 * same drawable as both constructor arguments.
	 */
	public void addthumbandcardlist() {
		listbgmodels.clear();
		listbgmodels.add(new Listbgmodel(R.drawable.bg1, R.drawable.bg1));
		listbgmodels.add(new Listbgmodel(R.drawable.bg2, R.drawable.bg2));
		listbgmodels.add(new Listbgmodel(R.drawable.bg3, R.drawable.bg3));
		listbgmodels.add(new Listbgmodel(R.drawable.bg4, R.drawable.bg4));
		listbgmodels.add(new Listbgmodel(R.drawable.bg5, R.drawable.bg5));
		listbgmodels.add(new Listbgmodel(R.drawable.bg6, R.drawable.bg6));
		listbgmodels.add(new Listbgmodel(R.drawable.bg7, R.drawable.bg7));
		listbgmodels.add(new Listbgmodel(R.drawable.bg8, R.drawable.bg8));
		listbgmodels.add(new Listbgmodel(R.drawable.bg9, R.drawable.bg9));
		listbgmodels.add(new Listbgmodel(R.drawable.bg10, R.drawable.bg10));
		listbgmodels.add(new Listbgmodel(R.drawable.bg11, R.drawable.bg11));
		listbgmodels.add(new Listbgmodel(R.drawable.bg12, R.drawable.bg12));
		listbgmodels.add(new Listbgmodel(R.drawable.bg13, R.drawable.bg13));
		listbgmodels.add(new Listbgmodel(R.drawable.bg14, R.drawable.bg14));
		listbgmodels.add(new Listbgmodel(R.drawable.bg15, R.drawable.bg15));
		listbgmodels.add(new Listbgmodel(R.drawable.bg16, R.drawable.bg16));
	}

	/**
	 * The picked image comes back to onActivityResult under request code GALLERY.
	 */
	public void choosePhotoFromGallary() {

		Intent galleryIntent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		startActivityForResult(galleryIntent, GALLERY);
	}

	/**
	 * Color dialog starting at opaque white; live selections are ignored, and only ok applies the
	 * color.
	 */
	public void colorpikerprimary() {
		ColorPickerDialogBuilder.with(this)
				.setTitle("Choose color")
				.initialColor(0xffffffff)
				.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
				.setOnColorSelectedListener(new OnColorSelectedListener() {
					@Override
					public void onColorSelected(int selectedColor) {

					}
				}).setPositiveButton("ok", new ColorPickerClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int selectedColor, Integer[] allColors) {
						// Clearing the drawable lets the background color show through the
						// ImageView.
						imagebg_main.setImageResource(0);
						imagebg_main.setBackgroundColor(selectedColor);

					}
				}).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).build().show();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// A cancelled child, including a cancelled crop, changes nothing.
		if (resultCode == RESULT_CANCELED)
			return;
		// The share screen returned OK: pass OK up and close. The checks below still run, but none
		// of them matches request 111.
		if (resultCode == RESULT_OK && requestCode == 111) {
			setResult(RESULT_OK);
			finish();
		}
		// Gallery result: the photo is decoded into bitmapmain and the crop screen is opened under
		// request 11; if decoding fails, a toast is shown and the current background stays.
		if (requestCode == GALLERY) {
			if (result != null) {
				Uri contentURI = result.getData();
				try {
					bitmapmain = MediaStore.Images.Media.getBitmap(
							this.getContentResolver(), contentURI);
					Intent main = new Intent(this, CropimageActivity.class);
					startActivityForResult(main, 11);
					showAdmobIntrestitial();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
				}
			}

		} else if (requestCode == 102 && resultCode == RESULT_OK) {
			// The text and shayari screens both use request 102, and in either case the sticker
			// bitmap is read from TextEditingActivity.textbitmap.
			addStickerView(TextEditingActivity.textbitmap);

		} else if (requestCode == 101 && resultCode == RESULT_OK) {

			// Sticker picker result under request 101.
			addStickerView(StickerimageActivity.stickerbitmap);
		}
		// The crop screen returned with any result other than cancel: whatever bitmapmain holds
		// now becomes the background image, and its background color is cleared so that a color
		// picked earlier no longer sits behind it.
		if (requestCode == 11) {

			imagebg_main.setBackground(null);

			imagebg_main.setImageBitmap(bitmapmain);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_editing);

		// Create before load, because loadAdmobInterstitial skips while the ad object is null.
		initAdmobInterstitial(this);
		loadAdmobInterstitial();

		addTextButton = findViewById(R.id.add_text);
		addShayariButton = findViewById(R.id.add_shayari);
		addBgButton = findViewById(R.id.add_bg);
		addGalleryButton = findViewById(R.id.add_gallary);
		addStickerButton = findViewById(R.id.add_stiker);
		imagebg_main = findViewById(R.id.imagebg_main);
		addColorBgButton = findViewById(R.id.add_color_bg);
		addTextLayout = findViewById(R.id.ll_add_text);
		addShayariLayout = findViewById(R.id.ll_add_shayari);
		addBgLayout = findViewById(R.id.ll_add_bg);
		addGalleryLayout = findViewById(R.id.ll_add_gallary);
		addStickerLayout = findViewById(R.id.ll_add_sticker);
		saveButton = findViewById(R.id.btn_save);
		homeButton = findViewById(R.id.btn_home);
		frame_main = findViewById(R.id.frame_main);
		rl_bg = findViewById(R.id.rl_bg);
		stickerViewContainer = findViewById(R.id.sticker_view);
		rl_middle = findViewById(R.id.rl_middle);

		// A tap on rl_middle ends edit mode on the current sticker.
		rl_middle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeBorder();

			}
		});

		addColorBgButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				colorpikerprimary();
			}
		});

		bgList = findViewById(R.id.hlist);

		// The list must be filled before the adapter is built over it.
		addthumbandcardlist();
		final Listadapter listAdapter = new Listadapter(this, listbgmodels,
				selectedCardId);
		bgList.setAdapter(listAdapter);
		selectedCardId = cardid;
		bgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long l) {
				// The position is kept in static cardid and highlighted in the adapter, and its
				// drawable becomes the background image; any background color set earlier stays
				// behind the drawable.
				cardid = position;
				listAdapter.setposition(position);
				listAdapter.notifyDataSetChanged();
				imagebg_main.setImageResource(listbgmodels.get(position)
						.getCardid());
			}
		});

		addTextLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// rl_bg, the background panel, is shown only by the background button; the text,
				// shayari, gallery and sticker buttons hide it.
				rl_bg.setVisibility(View.GONE);

				flagedailog = 1;
				Intent intent = new Intent(ImageEditingActivity.this,
						TextEditingActivity.class);

				startActivityForResult(intent, 102);
				showAdmobIntrestitial();
			}
		});

		addShayariLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rl_bg.setVisibility(View.GONE);
				flagedailog = 0;
				Intent intent = new Intent(ImageEditingActivity.this,
						ShayariActivity.class);
				// The shayari screen uses the same request code, 102, as the text editor, so its
				// result takes the same path in onActivityResult.
				startActivityForResult(intent, 102);

			}
		});

		addBgLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rl_bg.setVisibility(View.VISIBLE);
			}
		});

		addGalleryLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rl_bg.setVisibility(View.GONE);
				choosePhotoFromGallary();
			}
		});

		addStickerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rl_bg.setVisibility(View.GONE);
				Intent intent = new Intent(ImageEditingActivity.this,
						StickerimageActivity.class);
				startActivityForResult(intent, 101);

			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Edit mode is turned off before frame_main is drawn, so the captured bitmap shows
				// the current sticker out of edit mode.
				removeBorder();
				bitmapmain = loadBitmapFromView(frame_main);
				// saveImage has already shown a toast on failure, so the method just returns
				// without opening the share screen.
				if (!saveImage(bitmapmain)) {
					return;
				}
				Intent intent = new Intent(ImageEditingActivity.this,
						ShareActivity.class);
				// Under request 111, an OK from sharing makes onActivityResult close this screen
				// with OK too.
				startActivityForResult(intent, 111);
				showAdmobIntrestitial();
			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the splash screen without finishing this one, so this screen stays on the
				// back stack.
				Intent intent = new Intent(ImageEditingActivity.this,
						SplashActivity.class);
				startActivity(intent);
			}
		});

	}

}
