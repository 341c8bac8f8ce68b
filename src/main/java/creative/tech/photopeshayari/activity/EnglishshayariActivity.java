/*
 * Asks for a line of text and hands it back through the public static et_english: Done stores the
 * field's text and returns RESULT_OK, while close returns without touching it.
 */
package creative.tech.photopeshayari.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import creative.tech.photopeshayari.R;

public class EnglishshayariActivity extends AppCompatActivity {

    public static String et_english;
    EditText englishTextField;
    ImageView doneButton, closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar has to be removed before setContentView, since window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_englishshayari);
        englishTextField = findViewById(R.id.et_englishtext);
        doneButton = findViewById(R.id.btn_e_done);
        closeButton = findViewById(R.id.btn_e_close);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field stores an empty string, not null.
                et_english = englishTextField.getText().toString();
                setResult(RESULT_OK);
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing keeps whatever et_english held before.
                finish();
            }
        });
    }
}
