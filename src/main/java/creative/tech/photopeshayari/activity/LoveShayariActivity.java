/*
 * Pages through the love shayari strings from resources in a ViewPager, with arrow buttons that
 * step one page either way. Done stores the selected string in BevafashayariActivity.shayari_text
 * and starts the text editor under request 101; an OK from the editor is passed on to this
 * screen's caller and the screen finishes, while back finishes it directly.
 */
package creative.tech.photopeshayari.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.adapter.ViewpagerAdapter;

public class LoveShayariActivity extends AppCompatActivity {
	ImageView backButton,backLeftButton,backRightButton,doneButton;
	/**
	 * Selected page index, updated in onPageSelected; it is 0 until the user first changes page,
	 * which is the first page shown.
	 */
	private int pos;
	private int pos_scr;
	String[] shayariTexts;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// Request 101 is text editing; when it returns OK, OK is passed up and this screen closes.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 101:

					setResult(RESULT_OK);
					finish();
					break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_shayari);

		// Every page and pos index into this array, so pos always stays within its bounds.
		shayariTexts = getResources().getStringArray(R.array.Hindi_love_shayari);

		final ViewPager viewPager = findViewById(R.id.viewpager_1);
		viewPager.setAdapter(new ViewpagerAdapter(this,shayariTexts));
		doneButton=findViewById(R.id.btn_done);
		backButton=findViewById(R.id.btn_back);
		backLeftButton=findViewById(R.id.btn_back_l);
		backRightButton=findViewById(R.id.btn_back_r);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				Log.i("jj", "onPageSelected: "+position);
				pos=position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is handed to the editor through a static field of BevafashayariActivity
				// rather than as an intent extra.
				BevafashayariActivity.shayari_text=shayariTexts[pos];
				Intent i= new Intent(LoveShayariActivity.this, TextEditingActivity.class);
				startActivityForResult(i,101);
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		backLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stepping left from the first page gives -1, which ViewPager clamps to 0, so
				// nothing moves.
				pos_scr = viewPager.getCurrentItem() - 1;
				viewPager.setCurrentItem(pos_scr);
			}
		});
		backRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stepping right from the last page gives an index past the end, which ViewPager
				// clamps back to the last page.
				pos_scr = viewPager.getCurrentItem() + 1;
				viewPager.setCurrentItem(pos_scr);
			}
		});
	}
}
