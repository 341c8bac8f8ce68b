/*
 * Drives the image editor's sticker flow under Robolectric with native graphics. The first test
 * goes from the editor to the sticker picker and back. Picking the fifth grid cell must finish the
 * picker with RESULT_OK and leave st_5 in the static StickerimageActivity.stickerbitmap. The
 * editor, given that result with no data intent, must then hold one StickerView, and cancelling
 * returns RESULT_CANCELED. The second test adds stickers through add, which skips the picker's UI
 * by writing the static bitmap itself. It then checks hit-testing, dragging, which sticker is on
 * top and the delete corner.
 */
package creative.tech.photopeshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import creative.tech.photopeshayari.activity.ImageEditingActivity;
import creative.tech.photopeshayari.activity.StickerimageActivity;
import creative.tech.photopeshayari.sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    @Test
    public void pickedStickerComesBackAsOneStickerView() {
        ImageEditingActivity editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        editor.findViewById(R.id.ll_add_sticker).performClick();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(StickerimageActivity.class.getName(), started.getComponent().getClassName());

        StickerimageActivity picker = Robolectric.buildActivity(StickerimageActivity.class, started).setup().get();
        // Idling the main looper runs tasks posted during setup, so the grid's children exist
        // before one is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = picker.findViewById(R.id.sticker_grid);
        // Position and id 4 pick the fifth cell, which must decode to R.drawable.st_5, so grid
        // positions start at 0 while the drawable names start at 1.
        grid.performItemClick(grid.getChildAt(4), 4, 4);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(StickerimageActivity.stickerbitmap.sameAs(
                BitmapFactory.decodeResource(picker.getResources(), R.drawable.st_5)));

        // The result carries no data intent, so the editor can only build the sticker from state
        // the picker left behind, here the static bitmap.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, null);
        ViewGroup stickers = editor.findViewById(R.id.sticker_view);
        assertEquals(1, stickers.getChildCount());
        assertTrue(stickers.getChildAt(0) instanceof StickerView);

        // A second picker built from the same intent checks the cancel button: it must finish with
        // RESULT_CANCELED and start no activity.
        StickerimageActivity cancelled = Robolectric.buildActivity(StickerimageActivity.class, started).setup().get();
        cancelled.findViewById(R.id.Button_cancle).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    /**
     * Adds one size-by-size sticker without the picker's UI. The click queues the picker intent,
     * the static bitmap is set directly, and the queued intent is answered with RESULT_OK. It
     * returns the last child, so callers rely on each new sticker being appended last.
     */
    private static StickerView add(ImageEditingActivity editor, ViewGroup stickers, int size) {
        editor.findViewById(R.id.ll_add_sticker).performClick();
        StickerimageActivity.stickerbitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        return (StickerView) stickers.getChildAt(stickers.getChildCount() - 1);
    }

    /**
     * Single-pointer event at x, y whose downTime and eventTime are both down, with meta state 0.
     */
    private static MotionEvent event(long down, int action, float x, float y) {
        return MotionEvent.obtain(down, down, action, x, y, 0);
    }

    /**
     * Dispatches DOWN then UP at one point through the container. It returns only whether DOWN was
     * consumed, which tells the tests whether any sticker claimed the touch; the UP result is
     * ignored.
     */
    private static boolean tap(ViewGroup v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        boolean taken = v.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, x, y));
        v.dispatchTouchEvent(event(t, MotionEvent.ACTION_UP, x, y));
        return taken;
    }

    @Test
    public void stickerDragsIgnoresOutsideTouchesDeletesAndLowerOneTakesEdit() {
        ImageEditingActivity editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        ViewGroup stickers = editor.findViewById(R.id.sticker_view);
        StickerView lower = add(editor, stickers, 80);
        // The sticker from add is expected at the container's centre; dy is the drag distance in
        // pixels.
        float cx = stickers.getWidth() / 2f, cy = stickers.getHeight() / 2f, dy = 100;
        // Half of 15dp in pixels, e.g. 7.5 at density 1 or 15 at density 2; the corner points
        // below lie this far beyond a sticker's top-left corner.
        float off = 15 * editor.getResources().getDisplayMetrics().density / 2;

        // (5, 5) is outside the centred 80 px sticker, so neither the container nor the sticker's
        // own onTouchEvent may take it.
        assertFalse(tap(stickers, 5, 5));
        assertFalse(lower.onTouchEvent(event(SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5)));

        long t = SystemClock.uptimeMillis();
        // Drag: DOWN at the centre is taken, then MOVE and UP 100 px lower. Afterwards the old
        // centre is empty and the new point hits the moved sticker.
        assertTrue(stickers.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, cx, cy)));
        stickers.dispatchTouchEvent(event(t, MotionEvent.ACTION_MOVE, cx, cy + dy));
        stickers.dispatchTouchEvent(event(t, MotionEvent.ACTION_UP, cx, cy + dy));
        assertFalse(tap(stickers, cx, cy));
        assertTrue(tap(stickers, cx, cy + dy));

        // A 40 px sticker is added on top at the centre. Lower's corner, half of 80 plus off from
        // its centre, is then refused and nothing is removed while the newer sticker is the one
        // being edited.
        StickerView upper = add(editor, stickers, 40);
        assertEquals(2, stickers.getChildCount());
        float lowerDelX = cx - 40 - off, lowerDelY = cy + dy - 40 - off;
        assertFalse(tap(stickers, lowerDelX, lowerDelY));
        assertEquals(2, stickers.getChildCount());

        // Tapping lower's body moves it to the last child index, and only then does a tap on its
        // corner remove it, leaving upper as the only child.
        assertTrue(tap(stickers, cx, cy + dy));
        assertSame(lower, stickers.getChildAt(1));
        assertTrue(tap(stickers, lowerDelX, lowerDelY));
        assertEquals(1, stickers.getChildCount());
        assertSame(upper, stickers.getChildAt(0));
        // Upper's own corner, at half of 40 plus off from the centre, is not taken either: upper
        // hasn't been tapped since lower took the edit.
        assertFalse(tap(stickers, cx - 20 - off, cy - 20 - off));
        assertEquals(1, stickers.getChildCount());
    }
}
