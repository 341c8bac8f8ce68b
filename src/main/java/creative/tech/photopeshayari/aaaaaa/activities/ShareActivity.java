/*
 * Shows the JPEG whose path is in the static ImageEditingActivity.urlForShareImage, so that field
 * must be set before this screen starts. The share button sends a file URI for the same path
 * through a chooser. The home button finishes with RESULT_OK. Back leaves Android's default
 * RESULT_CANCELED, which the editor test shows does not close the editor.
 */
package creative.tech.photopeshayari.aaaaaa.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.activity.ImageEditingActivity;

/**
 * Shows the picture the editor just saved, sends it on through a chooser, and finishes with
 * RESULT_OK on home so the editor closes too.
 */
public class ShareActivity extends AppCompatActivity {

    ImageView shareImage;
    Button shareButton, homeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        shareImage = findViewById(R.id.share_image);
        shareButton = findViewById(R.id.btn_share);
        homeButton = findViewById(R.id.btn_share_home);

        // The file is decoded once, here. If it cannot be decoded, decodeFile returns null and the
        // image view stays empty.
        shareImage.setImageBitmap(BitmapFactory.decodeFile(ImageEditingActivity.urlForShareImage));

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // The stream URI is built again from the same static path, so it points at the
                // same file the preview shows.
                share.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(ImageEditingActivity.urlForShareImage)));
                startActivity(Intent.createChooser(share, getString(R.string.ed_share)));
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor reacts to RESULT_OK by finishing with RESULT_OK itself.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
