/*
 * Robolectric tests that drive ImageEditingActivity, and the screens it starts, with real clicks
 * and synthetic touches. Results from screens started for a result are passed back by hand with
 * receiveResult, using the code and result each test first checks. The statics
 * ImageEditingActivity.bitmapmain and urlForShareImage carry the picture and the saved path
 * between screens, and the tests check them directly. Each test starts from a fresh editor built
 * in startEditor.
 */
package creative.tech.photopeshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import creative.tech.photopeshayari.aaaaaa.activities.ShareActivity;
import creative.tech.photopeshayari.aaaaaa.activities.SplashActivity;
import creative.tech.photopeshayari.activity.CropimageActivity;
import creative.tech.photopeshayari.activity.ImageEditingActivity;
import creative.tech.photopeshayari.javaclass.HorizontalListView;

/**
 * Native graphics give bitmaps real pixels and sizes, which the pixel, aspect and JPEG size checks
 * rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    private ImageEditingActivity editor;
    private ImageView background;

    @Before
    public void startEditor() {
        // setup() takes the editor through create, start, resume and visible, so its views are
        // laid out before each test.
        editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        background = editor.findViewById(R.id.imagebg_main);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs work the click posted, such as dialogs and result handling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share one timestamp. dispatchTouchEvent sends the event through the normal
        // routing rather than calling onTouchEvent directly.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void pictureBackgroundTapsFourthItemAndMovesTheFrame() {
        click(editor, R.id.ll_add_bg);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_bg).getVisibility());
        HorizontalListView list = editor.findViewById(R.id.hlist);
        View item = list.getChildAt(3);
        // getLeft() is in scrolled content coordinates while touch x is not, so the scroll is
        // subtracted. Example: left 300, width 100 and scrollX 50 give x = 300.
        float x = item.getLeft() + item.getWidth() / 2f - list.getScrollX(), y = item.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // DOWN and UP at the same point never pass the slop, so HorizontalListView treats them as
        // a tap on position 3.
        touch(list, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();

        // Only pixel (0,0) of bg4 is compared with the displayed background.
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), R.drawable.bg4).getPixel(0, 0),
                ((BitmapDrawable) background.getDrawable()).getBitmap().getPixel(0, 0));
        // Only item 3's frame may have a white ColorDrawable background. The other 15 must have
        // none or a different colour.
        for (int i = 0; i < 16; i++) {
            Drawable frame = list.getChildAt(i).findViewById(R.id.frame).getBackground();
            assertEquals(i == 3, frame != null && ((ColorDrawable) frame).getColor() == Color.WHITE);
        }
    }

    @Test
    public void colourBackgroundFromPickerReplacesTheImage() {
        click(editor, R.id.add_color_bg);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View wheel = find(dialog.getWindow().getDecorView());
        // The touch lands on the wheel's right edge at its vertical middle. The colour expected
        // below is the one picked there.
        float x = wheel.getWidth() - 1, y = wheel.getHeight() / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, x, y);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0xFFFF0000, ((ColorDrawable) background.getBackground()).getColor());
        // A colour background also clears the image drawable.
        assertNull(background.getDrawable());
    }

    /**
     * Searches depth first and returns the first ColorPickerView found, or null.
     */
    private static View find(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof ColorPickerView ? v : null;
    }

    /**
     * The gallery pick goes out with request code 1. Its result must fill bitmapmain and then
     * start the crop screen with request code 11.
     */
    private CropimageActivity pickAndOpenCrop(Uri photo) {
        click(editor, R.id.ll_add_gallary);
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(1, pick.requestCode);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        assertNotNull(ImageEditingActivity.bitmapmain);

        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropimageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(11, crop.requestCode);
        return Robolectric.buildActivity(CropimageActivity.class, crop.intent).setup().get();
    }

    /**
     * The same expected result is checked on the crop screen and then handed to the editor, with
     * no data intent.
     */
    private void returnFromCrop(CropimageActivity crop, int id, int expectedResult) {
        click(crop, id);
        assertTrue(crop.isFinishing());
        assertEquals(expectedResult, shadowOf(crop).getResultCode());
        shadowOf(editor).receiveResult(crop.getIntent(), expectedResult, null);
    }

    @Test
    public void galleryPhotoIsCroppedToSixteenByNineOrCancelled() {
        // Robolectric's MediaStore.Images.Media.getBitmap hands back a blank picture of its own
        // for any URI, so only the hand-over is checked here, not the picture's pixels.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        Drawable before = background.getDrawable();

        returnFromCrop(pickAndOpenCrop(photo), R.id.Button_cancle, Activity.RESULT_CANCELED);
        // Cancelling must leave the same drawable object in place.
        assertSame(before, background.getDrawable());

        CropimageActivity crop = pickAndOpenCrop(photo);
        click(crop, R.id.crop_16_9);
        returnFromCrop(crop, R.id.Button_crop, Activity.RESULT_OK);
        Bitmap cropped = ImageEditingActivity.bitmapmain;
        // The 0.03 tolerance allows for whole-pixel rounding. For example, 1600x900 gives about
        // 1.778, close to 16/9.
        assertEquals(16 / 9f, cropped.getWidth() / (float) cropped.getHeight(), 0.03f);
        // The editor must show the very bitmap left in bitmapmain.
        assertSame(cropped, ((BitmapDrawable) background.getDrawable()).getBitmap());
    }

    @Test
    public void saveWritesFrameJpegAndShareScreenSendsItOrGoesHome() {
        View frame = editor.findViewById(R.id.frame_main);
        // The frame must be laid out, since the saved JPEG must match its size.
        assertTrue(frame.getWidth() > 0 && frame.getHeight() > 0);
        click(editor, R.id.btn_save);

        File[] saved = new File(Environment.getExternalStorageDirectory(),
                editor.getString(R.string.app_name)).listFiles();
        // There must be exactly one file in the app_name folder, named as eight digits, an
        // underscore, six digits and .jpeg.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        assertEquals(saved[0].getAbsolutePath(), ImageEditingActivity.urlForShareImage);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(frame.getWidth(), jpeg.getWidth());
        assertEquals(frame.getHeight(), jpeg.getHeight());

        IntentForResult share = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        assertEquals(111, share.requestCode);

        ShareActivity back = Robolectric.buildActivity(ShareActivity.class, share.intent).setup().get();
        // Back leaves RESULT_CANCELED, and the editor must stay open after getting it.
        back.onBackPressed();
        shadowOf(editor).receiveResult(share.intent, shadowOf(back).getResultCode(), null);
        assertFalse(editor.isFinishing());

        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, share.intent).setup().get();
        assertNotNull(((ImageView) screen.findViewById(R.id.share_image)).getDrawable());
        click(screen, R.id.btn_share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));

        click(screen, R.id.btn_share_home);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // RESULT_OK from the share screen must make the editor finish with RESULT_OK as well.
        shadowOf(editor).receiveResult(share.intent, Activity.RESULT_OK, null);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void saveThatCannotWriteOpensNoShareScreen() throws Exception {
        // A plain file with the folder's name blocks the save's folder, so no share screen may
        // start.
        assertTrue(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)).createNewFile());
        click(editor, R.id.btn_save);
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void homeStartsSplash() {
        click(editor, R.id.btn_home);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
