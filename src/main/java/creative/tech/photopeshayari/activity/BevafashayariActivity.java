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

/**
 * Shows one bewafa shayari per pager page and hands the chosen text to TextEditingActivity through
 * the static shayari_text field rather than intent extras.
 */
public class BevafashayariActivity extends AppCompatActivity {

    ImageView doneButton, backButton, backLeftButton, backRightButton;
    String shayariTexts[];
    /**
     * Shared handoff slot: FunnyshayariActivity writes here too, so whichever screen pressed done
     * last decides what the editor reads.
     */
    public static String shayari_text;
    ViewpagerAdapter viewPagerAdapter;
    /**
     * pos holds the last selected page, pos_scr the page reported while scrolling or asked for by
     * an arrow; both start at 0, matching the pager's first page.
     */
    private int pos, pos_scr;

    //for done changes
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 101 is the editor, so its OK closes this screen and passes OK up the
                // chain.
                case 101: {
                    setResult(RESULT_OK);
                    finish();
                    break;
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bevafashayari);

        doneButton = findViewById(R.id.btn_done);
        backButton = findViewById(R.id.btn_back);
        backLeftButton = findViewById(R.id.btn_back_l);
        backRightButton = findViewById(R.id.btn_back_r);

        shayariTexts = getResources().getStringArray(R.array.Hindi_bewafa_shayari);

        final ViewPager viewPager = findViewById(R.id.viewpager_1);

        viewPagerAdapter = new ViewpagerAdapter(BevafashayariActivity.this, shayariTexts);
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe this is the left page of the pair, so it can lag the settled page
                // by one until scrolling ends.
                pos_scr = position;
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("jj", "onPageSelected: " + position);
                // onPageSelected does not fire for the initial page, so pos stays 0 until the user
                // moves.
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads pos, not pos_scr, so the text matches the page last selected even if a
                // scroll is still in progress.
                shayari_text = shayariTexts[pos];

                Intent intent = new Intent(BevafashayariActivity.this,
                        TextEditingActivity.class);
                startActivityForResult(intent, 101);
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
                // A click on page 0 asks for -1, which ViewPager clamps to 0; the next click
                // starts again from the pager's page.
                pos_scr = viewPager.getCurrentItem() - 1;
                viewPager.setCurrentItem(pos_scr);
            }
        });

        backRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same on the right; past the last page the pager clamps.
                pos_scr = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(pos_scr);
            }
        });
    }
}
