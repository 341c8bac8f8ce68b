/*
 * Hosts a SearchFragment in the flMain frame and returns the text typed in it through the public
 * static et_hindi. Done reads the fragment's static mEt field, stores its text and returns
 * RESULT_OK; close returns with no result and leaves et_hindi as it was.
 */
package creative.tech.photopeshayari.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.model.fragment.SearchFragment;

public class HindishayariActivity extends AppCompatActivity {

    FrameLayout mainFrame;
    public static RelativeLayout rlMainHeader;
    public static String et_hindi;
    EditText hindiTextField;
    ImageView doneButton, closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hindishayaritext);
        mainFrame = findViewById(R.id.flMain);
        hindiTextField = findViewById(R.id.et_hinditext);
        doneButton = findViewById(R.id.btn_h_done);
        closeButton = findViewById(R.id.btn_h_close);

        // replace swaps out whatever fragment the frame holds, and commit only schedules the
        // change, so the fragment's views exist some time after onCreate returns.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SearchFragment fragInfo = new SearchFragment();
        transaction.replace(R.id.flMain, fragInfo);
        transaction.commit();

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the EditText held in SearchFragment.mEt, so the text depends on that field
                // being set by the time Done is tapped.
                et_hindi = SearchFragment.mEt.getText().toString();
                setResult(RESULT_OK);
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
