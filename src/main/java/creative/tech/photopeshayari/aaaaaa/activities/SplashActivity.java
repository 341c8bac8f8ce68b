/*
 * Shows activity_splash and starts ImageEditingActivity with a plain startActivity when btn_start
 * is tapped. No result comes back here. This screen does not finish itself, so it stays under the
 * editor.
 */
package creative.tech.photopeshayari.aaaaaa.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.activity.ImageEditingActivity;

/**
 * Launcher screen: the app's name and a start control that opens the editor.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, ImageEditingActivity.class));
            }
        });
    }
}
