/*
 * Lets the user crop the bitmap held in ImageEditingActivity.bitmapmain, which must be set before
 * this screen opens. The image is shown in a CropImageView that starts with a square frame, and
 * the ratio buttons switch between a free frame and fixed ones. Done writes the cropped bitmap
 * back into that same static field and returns RESULT_OK, so the caller reads the result from the
 * field rather than from an intent.
 */
package creative.tech.photopeshayari.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.edmodo.cropper.CropImageView;

import creative.tech.photopeshayari.R;

public class CropimageActivity extends AppCompatActivity {

    CropImageView cropImageView;
    ImageView cropDoneButton, cancelButton;
    Button cropFreeButton, crop6By4Button, crop4By6Button, crop9By16Button, crop16By9Button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropimage);

        cropImageView = findViewById(R.id.CropImageView);
        cropImageView.setImageBitmap(ImageEditingActivity.bitmapmain);

        cropFreeButton = findViewById(R.id.crop_free);
        crop6By4Button = findViewById(R.id.crop_6_4);
        crop4By6Button = findViewById(R.id.crop_4_6);
        crop9By16Button = findViewById(R.id.crop_9_16);
        crop16By9Button = findViewById(R.id.crop_16_9);

        cropDoneButton = findViewById(R.id.Button_crop);
        cancelButton = findViewById(R.id.Button_cancle);

        // 10:10 is the same 1:1 shape the free button later sets; this call changes only the
        // ratio, not whether it is fixed.
        cropImageView.setAspectRatio(10, 10);

        cropFreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the ratio to 1:1 and switches off fixed mode set by an earlier ratio
                // button, so the frame resizes freely again.
                cropImageView.setAspectRatio(1, 1);
                cropImageView.setFixedAspectRatio(false);
            }
        });

        crop6By4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each ratio button turns fixed mode on and then sets width to height, so 16:9
                // keeps the frame 16 units wide for every 9 high while it is dragged.
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(6, 4);
            }
        });

        crop4By6Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 6);
            }
        });

        crop9By16Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(9, 16);
            }
        });

        crop16By9Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(16, 9);
            }
        });

        cropDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the shared bitmap in place, so after Done the uncropped image is no
                // longer reachable through that field.
                ImageEditingActivity.bitmapmain = cropImageView.getCroppedImage();
                setResult(RESULT_OK);
                finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves bitmapmain untouched and sets no result, so the caller gets
                // RESULT_CANCELED.
                finish();
            }
        });
    }
}
