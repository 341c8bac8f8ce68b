/*
 * Shows ten category names in a grid and opens a different shayari screen for each tapped cell,
 * and every launch uses request code 101. This activity is also a link in a result chain. When any
 * launched screen returns RESULT_OK for 101, it sets RESULT_OK and finishes, so a success from the
 * editor closes each screen in turn back to whatever opened this grid. A canceled return leaves
 * the grid on screen.
 */
package creative.tech.photopeshayari.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.adapter.ShayaricatagoryAdapter;

public class ShayariActivity extends AppCompatActivity {
    GridView shayariGrid;
    ImageView backButton;
    /**
     * The adapter is given this array, and the grid position tapped in onItemClick is matched by
     * index against the branch chain below. Reordering, adding or removing a name therefore needs
     * the matching branch changed too. For example, index 6 opens NightshayariActivity, 7 opens
     * RomanticshayariActivity and 8 opens SadshayariActivity.
     */
    String[] categoryNames = {"बेवफा", "दोस्त","मजेदार","जुदाई", "मोहब्बत", "सुबह",  "रात", "प्रेम प्रसंगयुक्त", "उदास", "वेलेंटाइन"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Example: pressing back on a category screen returns RESULT_CANCELED, this check fails,
        // and the grid stays open so another category can be picked.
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
        setContentView(R.layout.activity_shayari);

        shayariGrid = findViewById(R.id.shayari_grid);
        backButton= findViewById(R.id.btn_back);

        ShayaricatagoryAdapter adapter = new ShayaricatagoryAdapter(ShayariActivity.this, categoryNames);
        shayariGrid.setAdapter(adapter);

        shayariGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each branch differs only in the target class. A position with no branch does
                // nothing, and any new category also needs its own branch here.
                if (i == 0) {
                    Intent intent = new Intent(ShayariActivity.this, BevafashayariActivity.class);
                    // Request 101 must match the case in onActivityResult. Otherwise an OK reply
                    // from the category screen would not close this grid.
                    startActivityForResult(intent,101);
                } else if (i == 1) {
                    Intent intent = new Intent(ShayariActivity.this, friendshayariActivity.class);
                    startActivityForResult(intent,101);
                }
                else if (i == 2) {
                    Intent intent = new Intent(ShayariActivity.this, FunnyshayariActivity.class);
                    startActivityForResult(intent,101);
                }
                else if (i == 3) {
                    Intent intent = new Intent(ShayariActivity.this, JudaishayariActivity.class);
                    startActivityForResult(intent,101);
                }
                else if (i == 4) {
                    Intent intent = new Intent(ShayariActivity.this, LoveShayariActivity.class);
                    startActivityForResult(intent,101);
                }
                else if (i == 5) {
                    Intent intent = new Intent(ShayariActivity.this, MorningshayariActivity.class);
                    startActivityForResult(intent,101);
                }
                else if (i == 6) {
                    Intent intent = new Intent(ShayariActivity.this, NightshayariActivity.class);
                    startActivityForResult(intent,101);
                }
                else if (i == 7) {
                    Intent intent = new Intent(ShayariActivity.this, RomanticshayariActivity.class);
                    startActivityForResult(intent,101);
                }
                else if (i == 8) {
                    Intent intent = new Intent(ShayariActivity.this, SadshayariActivity.class);
                    startActivityForResult(intent,101);
                }
                else if (i == 9) {
                    Intent intent = new Intent(ShayariActivity.this, ValentineshayariActivity.class);
                    startActivityForResult(intent,101);
                }
            }
        });

        // Finishes without a result, so the editor that opened this grid gets RESULT_CANCELED.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
