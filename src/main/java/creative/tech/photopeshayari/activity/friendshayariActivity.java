/*
 * Shows the strings of one resource array as swipeable pages, lets the user step through them with
 * arrow buttons, and hands the chosen text to TextEditingActivity. The page listener keeps pos in
 * step with the visible page, and the done button reads that index, stores the text in the static
 * BevafashayariActivity.shayari_text and starts the editor with request code 101. When the editor
 * returns RESULT_OK, this screen also returns RESULT_OK and closes, so the chain unwinds to its
 * caller.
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

public class friendshayariActivity extends AppCompatActivity {
    /**
     * Index of the page last reported by onPageSelected; its default of 0 matches the pager's
     * first page.
     */
    private int pos;
    private int pos_scr;
  ImageView backLeftButton,backRightButton,doneButton,backButton;
String[] shayariTexts;
    @Override
    protected void onActivityResult (int requestCode , int resultCode ,Intent data){
        super.onActivityResult(requestCode,resultCode,data);

        // Only a successful result for request 101 is passed on; a cancelled editor leaves this
        // screen open on the same page.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 101 :
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_friendshayari);
        shayariTexts= getResources().getStringArray(R.array.Hindi_friend_shayari);
        final ViewPager viewPager=findViewById(R.id.viewpager_1);
        viewPager.setAdapter(new ViewpagerAdapter(friendshayariActivity.this,shayariTexts));


        doneButton =findViewById(R.id.btn_done);
        backButton =findViewById(R.id.btn_back);
        backLeftButton =findViewById(R.id.btn_back_l);
        backRightButton =findViewById(R.id.btn_back_r);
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
            public void onClick(View view) {
                // The text travels through a static field, not an Intent extra, so it must be set
                // before the editor starts.
                BevafashayariActivity.shayari_text=shayariTexts[pos];
                Intent intent =new Intent(friendshayariActivity.this,TextEditingActivity.class);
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
                // On the first page this gives -1; ViewPager clamps the index to 0, so the page
                // stays put. The right button is clamped the same way on the last page.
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

}
