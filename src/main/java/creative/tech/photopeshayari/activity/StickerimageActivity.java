/*
 * Lets the user pick one of 31 sticker drawables from a grid and returns the decoded bitmap.
 * adddemojiid fills the list that StickerAdapter shows, so a grid position is also the list index
 * used on click to find the drawable id. A pick decodes that drawable into the static
 * stickerbitmap field, sets RESULT_OK and finishes. Because the result carries no Intent, a caller
 * must read stickerbitmap after it receives RESULT_OK.
 */
package creative.tech.photopeshayari.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.adapter.StickerAdapter;
import creative.tech.photopeshayari.model.Dailogmodel;

import java.util.ArrayList;

public class StickerimageActivity extends AppCompatActivity {
    ArrayList<Dailogmodel> stickers = new ArrayList<>();
    /**
     * Static, so the bitmap lasts beyond this activity. Nothing here clears it, so after a cancel
     * it still holds the previous pick, or null if nothing was picked yet.
     */
    public static Bitmap stickerbitmap;
    ImageView cancelButton;

    /**
     * Clearing first means a repeated call rebuilds the same 31 entries instead of adding
     * duplicates. The add order sets each sticker's grid position, so position 0 is st_1 and
     * position 30 is st_31.
     */
    public void adddemojiid() {
        stickers.clear();

        stickers.add(new Dailogmodel(R.drawable.st_1));
        stickers.add(new Dailogmodel(R.drawable.st_2));
        stickers.add(new Dailogmodel(R.drawable.st_3));
        stickers.add(new Dailogmodel(R.drawable.st_4));
        stickers.add(new Dailogmodel(R.drawable.st_5));
        stickers.add(new Dailogmodel(R.drawable.st_6));
        stickers.add(new Dailogmodel(R.drawable.st_7));
        stickers.add(new Dailogmodel(R.drawable.st_8));
        stickers.add(new Dailogmodel(R.drawable.st_9));
        stickers.add(new Dailogmodel(R.drawable.st_10));
        stickers.add(new Dailogmodel(R.drawable.st_11));
        stickers.add(new Dailogmodel(R.drawable.st_12));
        stickers.add(new Dailogmodel(R.drawable.st_13));
        stickers.add(new Dailogmodel(R.drawable.st_14));
        stickers.add(new Dailogmodel(R.drawable.st_15));
        stickers.add(new Dailogmodel(R.drawable.st_16));
        stickers.add(new Dailogmodel(R.drawable.st_17));
        stickers.add(new Dailogmodel(R.drawable.st_18));
        stickers.add(new Dailogmodel(R.drawable.st_19));
        stickers.add(new Dailogmodel(R.drawable.st_20));
        stickers.add(new Dailogmodel(R.drawable.st_21));
        stickers.add(new Dailogmodel(R.drawable.st_22));
        stickers.add(new Dailogmodel(R.drawable.st_23));
        stickers.add(new Dailogmodel(R.drawable.st_24));
        stickers.add(new Dailogmodel(R.drawable.st_25));
        stickers.add(new Dailogmodel(R.drawable.st_26));
        stickers.add(new Dailogmodel(R.drawable.st_27));
        stickers.add(new Dailogmodel(R.drawable.st_28));
        stickers.add(new Dailogmodel(R.drawable.st_29));
        stickers.add(new Dailogmodel(R.drawable.st_30));
        stickers.add(new Dailogmodel(R.drawable.st_31));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickerimage);
        cancelButton = findViewById(R.id.Button_cancle);
        // Must run before the adapter is created and before any tap, because both the adapter and
        // the click handler use this list.
        adddemojiid();
        GridView stickerGrid = findViewById(R.id.sticker_grid);
        stickerGrid.setAdapter(new StickerAdapter(this, stickers));
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Each tap decodes the full drawable with default BitmapFactory options and no
                // downsampling, then replaces the previous bitmap in the static field.
                stickerbitmap = BitmapFactory.decodeResource(StickerimageActivity.this.getResources(), stickers.get(i).getEmojiid());
                // This is set before finish so the caller's onActivityResult sees RESULT_OK, which
                // tells it stickerbitmap has just been filled.
                setResult(RESULT_OK);
                finish();
            }
        });

        // Cancel finishes without a result, so the caller gets RESULT_CANCELED and adds nothing.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

}
