/*
 * Shows each entry of the Hindi funny shayari string array as a page in a ViewPager, with arrow
 * buttons that step one page either way. Done copies the text of the selected page into
 * BevafashayariActivity.shayari_text, the static field shared with the editor, and opens
 * TextEditingActivity with request 101. When the editor returns OK, onActivityResult finishes this
 * screen with OK as well, so the result climbs back to whatever opened it.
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

public class FunnyshayariActivity extends AppCompatActivity {

    ImageView doneButton, backButton, backLeftButton, backRightButton;
    String funnyShayariTexts[];
    /**
     * Both start at 0; pos changes only on a page selection, pos_scr on every scroll callback and
     * arrow click.
     */
    private int pos, pos_scr;

    //for done changes..finish
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 101 is the editor; its OK finishes this screen with OK too.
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
        setContentView(R.layout.activity_funnyshayari);

        // The same array backs the adapter, so page index and array index match and pos can index
        // it directly.
        funnyShayariTexts = getResources().getStringArray(R.array.Hindi_funny_shayari);

        final ViewPager viewPager = findViewById(R.id.viewpager_1);

        ViewpagerAdapter viewPagerAdapter = new ViewpagerAdapter(FunnyshayariActivity.this, funnyShayariTexts);
        viewPager.setAdapter(viewPagerAdapter);

        doneButton = findViewById(R.id.btn_done);
        backButton = findViewById(R.id.btn_back);
        backLeftButton = findViewById(R.id.btn_back_l);
        backRightButton = findViewById(R.id.btn_back_r);

        // The listener is attached after setAdapter, so no selection is reported for the first
        // page; pos relies on its initial 0 until the user moves.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pos_scr = position;
            }

            @Override
            public void onPageSelected(int position) {

                Log.i("jj", "onPageSelected: " + position);
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes into another activity's static field rather than an intent extra, so the
                // editor must read it from there; a later Done overwrites it.
                BevafashayariActivity.shayari_text = funnyShayariTexts[pos];
                Intent intent = new Intent(FunnyshayariActivity.this,
                        TextEditingActivity.class);
                // This 101 must stay equal to the case in onActivityResult, or the editor's OK
                // would no longer close this screen.
                startActivityForResult(intent, 101);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED, so only the editor
                // path reports OK.
                finish();
            }
        });

        backLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 0 this requests -1, which the pager clamps.
                pos_scr = viewPager.getCurrentItem() - 1;
                viewPager.setCurrentItem(pos_scr);
            }
        });

        backRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Past the last page the pager clamps.
                pos_scr = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(pos_scr);
            }
        });
    }
}
