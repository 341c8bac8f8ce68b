/*
 * Robolectric tests of the shayari path. The editor opens the category grid with code 102, the
 * grid opens a category screen with 101, and that screen opens TextEditingActivity with 101. Each
 * result is passed back by hand. One test follows a shayari until it becomes a StickerView in the
 * editor. The other checks that each category pager shows its own string array, that the arrow
 * buttons move one page and stop at the ends, and that the back buttons finish without starting
 * anything.
 */
package creative.tech.photopeshayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import creative.tech.photopeshayari.activity.BevafashayariActivity;
import creative.tech.photopeshayari.activity.FunnyshayariActivity;
import creative.tech.photopeshayari.activity.ImageEditingActivity;
import creative.tech.photopeshayari.activity.JudaishayariActivity;
import creative.tech.photopeshayari.activity.LoveShayariActivity;
import creative.tech.photopeshayari.activity.MorningshayariActivity;
import creative.tech.photopeshayari.activity.NightshayariActivity;
import creative.tech.photopeshayari.activity.RomanticshayariActivity;
import creative.tech.photopeshayari.activity.SadshayariActivity;
import creative.tech.photopeshayari.activity.ShayariActivity;
import creative.tech.photopeshayari.activity.TextEditingActivity;
import creative.tech.photopeshayari.activity.ValentineshayariActivity;
import creative.tech.photopeshayari.activity.friendshayariActivity;
import creative.tech.photopeshayari.sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShayariTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next start-for-result from the activity, checks its target class and request code,
     * and returns its intent so the test can build that screen.
     */
    private static Intent next(Activity a, Class<?> expected, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    private static Intent openGrid(ImageEditingActivity editor) {
        // flagedailog is set to 1 first, so the check after the click shows the click reset it to
        // 0.
        ImageEditingActivity.flagedailog = 1;
        editor.findViewById(R.id.ll_add_shayari).performClick();
        assertEquals(0, ImageEditingActivity.flagedailog);
        return next(editor, ShayariActivity.class, 102);
    }

    private static Intent tap(ShayariActivity grid, int position, Class<?> expected) {
        GridView g = grid.findViewById(R.id.shayari_grid);
        // The position is also passed as the item id. Every category is expected to open with code
        // 101.
        g.performItemClick(g.getChildAt(position), position, position);
        return next(grid, expected, 101);
    }

    // Robolectric draws no frames, so the pager's smooth scroll, which draw() advances through
    // computeScroll(), is stepped here once its duration has passed.
    private static void assertShows(ViewPager pager, int item, String[] texts) {
        // After one second of looper time the scroller's duration has passed, so a single
        // computeScroll settles the pager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        idle();
        assertEquals(item, pager.getCurrentItem());
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scrollX.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = pager.getChildAt(i);
        }
        assertEquals(texts[item], ((TextView) shown).getText().toString());
    }

    @Test
    public void shayariFromTheEditorBecomesASticker() {
        ImageEditingActivity editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        Intent gridIntent = openGrid(editor);
        ShayariActivity grid = Robolectric.buildActivity(ShayariActivity.class, gridIntent).setup().get();
        // Grid position 6 opens the night category.
        Intent nightIntent = tap(grid, 6, NightshayariActivity.class);
        NightshayariActivity night = Robolectric.buildActivity(NightshayariActivity.class, nightIntent).setup().get();
        String[] texts = night.getResources().getStringArray(R.array.Hindi_night_shayari);

        // From page 0, the right arrow should settle the pager on page 1.
        night.findViewById(R.id.btn_back_r).performClick();
        assertShows((ViewPager) night.findViewById(R.id.viewpager_1), 1, texts);

        night.findViewById(R.id.btn_done).performClick();
        Intent textIntent = next(night, TextEditingActivity.class, 101);
        TextEditingActivity text = Robolectric.buildActivity(TextEditingActivity.class, textIntent).setup().get();
        idle();
        // The text editor must receive the shown shayari, texts[1], and open no dialog.
        assertEquals(texts[1], text.et_text.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // Clearing the static first means the non-null check below proves the done click set it.
        TextEditingActivity.textbitmap = null;
        text.findViewById(R.id.btn_done).performClick();
        assertNotNull(TextEditingActivity.textbitmap);
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());

        // Each RESULT_OK handed back must make that screen finish with RESULT_OK too, unwinding
        // text, night and grid in turn.
        shadowOf(night).receiveResult(textIntent, Activity.RESULT_OK, null);
        assertTrue(night.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(night).getResultCode());
        shadowOf(grid).receiveResult(nightIntent, Activity.RESULT_OK, null);
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());

        FrameLayout stickers = editor.findViewById(R.id.sticker_view);
        int before = stickers.getChildCount();
        // The grid's RESULT_OK must add exactly one StickerView, appended after the existing
        // children.
        shadowOf(editor).receiveResult(gridIntent, Activity.RESULT_OK, null);
        assertEquals(before + 1, stickers.getChildCount());
        assertTrue(stickers.getChildAt(before) instanceof StickerView);
    }

    @Test
    public void eachCategoryShowsItsOwnShayariAndArrowsFollowThePager() {
        Intent gridIntent = openGrid(Robolectric.buildActivity(ImageEditingActivity.class).setup().get());
        ShayariActivity grid = Robolectric.buildActivity(ShayariActivity.class, gridIntent).setup().get();
        // screens and arrays are matched by index to grid positions 0 to 9.
        Class<?>[] screens = {BevafashayariActivity.class, friendshayariActivity.class, FunnyshayariActivity.class,
                JudaishayariActivity.class, LoveShayariActivity.class, MorningshayariActivity.class,
                NightshayariActivity.class, RomanticshayariActivity.class, SadshayariActivity.class,
                ValentineshayariActivity.class};
        int[] arrays = {R.array.Hindi_bewafa_shayari, R.array.Hindi_friend_shayari, R.array.Hindi_funny_shayari,
                R.array.Hindi_judai_shayari, R.array.Hindi_love_shayari, R.array.Hindi_morning_shayari,
                R.array.Hindi_night_shayari, R.array.Hindi_romantic_shayari, R.array.Hindi_sad_shayari,
                R.array.Hindi_valentine_shayari};
        Activity love = null;
        for (int i = 0; i < screens.length; i++) {
            Intent intent = tap(grid, i, screens[i]);
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertShows((ViewPager) screen.findViewById(R.id.viewpager_1), 0,
                    screen.getResources().getStringArray(arrays[i]));
            // The love screen, position 4, is kept for the arrow checks below.
            if (i == 4) love = screen;
        }

        String[] texts = love.getResources().getStringArray(R.array.Hindi_love_shayari);
        ViewPager pager = love.findViewById(R.id.viewpager_1);
        love.findViewById(R.id.btn_back_r).performClick();
        assertShows(pager, 1, texts);
        love.findViewById(R.id.btn_back_l).performClick();
        assertShows(pager, 0, texts);

        // The page is set directly here, not through an arrow.
        pager.setCurrentItem(2);
        assertShows(pager, 2, texts);
        love.findViewById(R.id.btn_back_r).performClick();
        assertShows(pager, 3, texts);
        love.findViewById(R.id.btn_back_r).performClick();
        // A further right arrow at page 3 must leave the pager on 3.
        assertShows(pager, 3, texts);
        love.findViewById(R.id.btn_back_l).performClick();
        assertShows(pager, 2, texts);

        // Earlier starts are cleared so the null checks below see only what the back buttons might
        // start.
        shadowOf(grid).clearNextStartedActivities();
        love.findViewById(R.id.btn_back).performClick();
        assertTrue(love.isFinishing());
        grid.findViewById(R.id.btn_back).performClick();
        assertTrue(grid.isFinishing());
        assertNull(shadowOf(love).getNextStartedActivity());
        assertNull(shadowOf(grid).getNextStartedActivity());
    }
}
