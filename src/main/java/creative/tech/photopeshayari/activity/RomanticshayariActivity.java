/*
 * Shows the romantic shayari strings from a resource array on ViewPager pages that can be swiped
 * or stepped with the left and right arrow buttons. The done button reads the index that
 * onPageSelected last stored, puts that string in the static shayari_text field on
 * BevafashayariActivity, and starts TextEditingActivity for request 101. A RESULT_OK reply to that
 * request is forwarded to this activity's caller, and then this activity finishes.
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

public class RomanticshayariActivity extends AppCompatActivity {
    ImageView doneButton,backButton,backLeftButton,backRightButton;
    /**
     * pos is the index the done button reads. It keeps its default of 0 until the first page
     * change, which is correct because the pager opens on page 0.
     */
    private int pos,pos_scr;

    String[] shayariTexts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_romanticshayari);

        shayariTexts=getResources().getStringArray(R.array.Hindi_romantic_shayari);

        final ViewPager viewPager=findViewById(R.id.viewpager_1);
        viewPager.setAdapter(new ViewpagerAdapter(RomanticshayariActivity.this,shayariTexts));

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
                // Only a completed selection updates pos. A partial drag that settles back on the
                // same page leaves it unchanged.
                pos=i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string goes into another activity's static field instead of the Intent. That
                // field keeps the value after this screen closes, until the next assignment
                // replaces it.
                BevafashayariActivity.shayari_text = shayariTexts[pos];
                Intent intent=new Intent(RomanticshayariActivity.this,TextEditingActivity.class);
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
                // Steps from the pager's own page; ViewPager clamps a step past either end.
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
        // Only an OK reply for request 101 closes this screen. A canceled editor leaves the user
        // on the same page to choose again.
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
