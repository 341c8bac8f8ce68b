/*
 * Shows the night shayari strings from a resource array as swipeable pages, with arrow buttons
 * that move the pager one page at a time. The page change listener keeps the selected index, and
 * the done button uses it to choose the string stored in the static shayari_text field on
 * BevafashayariActivity before it opens TextEditingActivity with request 101. When that request
 * returns RESULT_OK, this screen reports RESULT_OK to its own caller and finishes, so a finished
 * edit also closes this pager.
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

public class NightshayariActivity extends AppCompatActivity {
    ImageView doneButton,backButton,backLeftButton,backRightButton;
    /**
     * pos starts at 0 and changes only in onPageSelected, which ViewPager does not call for the
     * page it first shows, so the default already matches page 0. The arrow handlers overwrite
     * pos_scr before each use.
     */
    private int pos,pos_scr;

    String[] shayariTexts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nightshayari);

        shayariTexts=getResources().getStringArray(R.array.Hindi_night_shayari);

        final ViewPager viewPager=findViewById(R.id.viewpager_1);
        viewPager.setAdapter(new ViewpagerAdapter(NightshayariActivity.this,shayariTexts));

        doneButton= findViewById(R.id.btn_done);
        backButton= findViewById(R.id.btn_back);

        backLeftButton= findViewById(R.id.btn_back_l);
        backRightButton= findViewById(R.id.btn_back_r);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // Tracks the leftmost visible page while scrolling.
                pos_scr=i;
            }

            @Override
            public void onPageSelected(int i) {
                Log.i("jj", "onPageSelected: "+i);
                // Example: swiping from page 0 to page 2 sets pos to 2, so done then picks
                // shayariTexts[2].
                pos=i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent has no extras, so the chosen text is passed only through this static
                // field. An empty string array would make this index throw even at pos 0.
                BevafashayariActivity.shayari_text = shayariTexts[pos];
                Intent intent=new Intent(NightshayariActivity.this,TextEditingActivity.class);
                startActivityForResult(intent,101);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        backLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps from the pager's current page, which ViewPager clamps at either end.
                pos_scr = viewPager.getCurrentItem() - 1;
                viewPager.setCurrentItem(pos_scr);
            }
        });
        backRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos_scr = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(pos_scr);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as leaving the editor with back, keeps this pager open on its
        // current page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

}
