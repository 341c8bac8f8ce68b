/*
 * Shows the sad shayari strings from a resource array, one string per ViewPager page, with arrow
 * buttons that step through the pages. The selected page index, set in onPageSelected, chooses the
 * string that the done button writes to the static shayari_text field on BevafashayariActivity
 * before it launches TextEditingActivity with request 101. If the editor returns RESULT_OK for
 * that request, this screen sets RESULT_OK for its own caller and finishes, which passes the
 * success back through the category screens.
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

public class SadshayariActivity extends AppCompatActivity {
    ImageView doneButton,backButton,backLeftButton,backRightButton;
    /**
     * pos follows the selected page and starts at 0, the page shown first. pos_scr only holds the
     * arrow target just before setCurrentItem and is not read anywhere else.
     */
    private int pos,pos_scr;

    String[] shayariTexts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sadshayari);

        shayariTexts=getResources().getStringArray(R.array.Hindi_sad_shayari);

        final ViewPager viewPager=findViewById(R.id.viewpager_1);
        viewPager.setAdapter(new ViewpagerAdapter(SadshayariActivity.this,shayariTexts));

        doneButton= findViewById(R.id.btn_done);
        backButton= findViewById(R.id.btn_back);

        backLeftButton= findViewById(R.id.btn_back_l);
        backRightButton= findViewById(R.id.btn_back_r);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.i("jj", "onPageSelected: "+i);
                // Example: after three right-arrow clicks from the start, this runs with 3, so
                // done uses shayariTexts[3].
                pos=i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the array at the last selected page. The Intent sent to the editor has no
                // extras.
                BevafashayariActivity.shayari_text = shayariTexts[pos];
                Intent intent=new Intent(SadshayariActivity.this,TextEditingActivity.class);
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
                pos_scr = viewPager.getCurrentItem() - 1;
                // From page 0 this asks for page -1, and the pager clamps that to page 0.
                viewPager.setCurrentItem(pos_scr);
            }
        });
        backRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps the target page, and each click starts again from its page.
                pos_scr = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(pos_scr);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than 101 and non-OK results are ignored, so this pager stays open.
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
