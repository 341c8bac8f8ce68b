/*
 * Shows the Hindi valentine shayari array one entry per page and sends the chosen entry to
 * TextEditingActivity. The page index is tracked in currentPosition. Done copies that entry into
 * BevafashayariActivity.shayari_text, where the editor reads its starting text, and launches the
 * editor with request 101. Arrow buttons step the pager, and an OK result from the editor closes
 * this screen with OK as well.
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

public class ValentineshayariActivity extends AppCompatActivity {
    String[] shayariTexts;
    /**
     * Index of the selected page. It stays 0 until onPageSelected fires, which matches the first
     * page shown.
     */
    private int currentPosition;
    private int scrollPosition;
    ImageView  doneButton, backButton, backLeftButton, backRightButton;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the editor (101) finishes this screen too and passes RESULT_OK
        // up the chain.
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
        setContentView(R.layout.activity_valentineshayari);
        // Each array entry becomes one page, and its index is what currentPosition refers to.
        shayariTexts = getResources().getStringArray(R.array.Hindi_valentine_shayari);
        final ViewPager viewPager = findViewById(R.id.viewpager_1);
        viewPager.setAdapter(new ViewpagerAdapter(this, shayariTexts));
        doneButton= findViewById(R.id.btn_done);
        backButton= findViewById(R.id.btn_back);
        backLeftButton= findViewById(R.id.btn_back_l);
        backRightButton= findViewById(R.id.btn_back_r);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("jj", "onPageSelected: " + position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before the launch because TextEditingActivity reads this field in its
                // onCreate.
                BevafashayariActivity.shayari_text =shayariTexts[currentPosition];

                Intent toTextEdit= new Intent(ValentineshayariActivity.this,TextEditingActivity.class);
                startActivityForResult(toTextEdit,101);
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
                // Steps one page back. ViewPager clamps out-of-range indices, so pressing this on
                // the first page stays there, and onPageSelected keeps currentPosition in step.
                scrollPosition = viewPager.getCurrentItem() - 1;
                viewPager.setCurrentItem(scrollPosition);
            }
        });
        backRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps one page forward; on the last page the clamp keeps the pager where it is.
                scrollPosition = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(scrollPosition);
            }
        });

    }
}
