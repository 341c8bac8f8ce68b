/*
 * Covers the text editor opened from the image editor's text tab. It walks the language dialog
 * shown on start, typing in the English or Hindi screen, and turning the text into a bitmap and a
 * sticker. It also checks the size, style, colour and alpha panels. State crosses activities
 * through static fields such as flagedailog, shayari_text, textbitmap, typefacehindi and the two
 * colours, so setup and some tests reset them first. Child activities are built by hand from the
 * intents Robolectric records, and their results are passed back through hand, since Robolectric
 * doesn't deliver results on its own.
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
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import creative.tech.photopeshayari.activity.BevafashayariActivity;
import creative.tech.photopeshayari.activity.EnglishshayariActivity;
import creative.tech.photopeshayari.activity.HindishayariActivity;
import creative.tech.photopeshayari.activity.ImageEditingActivity;
import creative.tech.photopeshayari.activity.TextEditingActivity;
import creative.tech.photopeshayari.adapter.Font_adapter;
import creative.tech.photopeshayari.adapter.Font_adapterhindi;
import creative.tech.photopeshayari.sticker.StickerView;
import creative.tech.photopeshayari.widget.KeyboardButton;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditingTest {

    private ImageEditingActivity editor;
    private Intent toTextEditor;
    private TextEditingActivity textEditor;
    private TextView etText;

    /**
     * Statics outlive each test's activities: flagedailog must go from 0 to 1 on the text-tab
     * click, and shayari_text is cleared so text from an earlier test can't carry over.
     */
    @Before
    public void openTextEditorFromEditorsTextTab() {
        ImageEditingActivity.flagedailog = 0;
        BevafashayariActivity.shayari_text = "";
        editor = Robolectric.buildActivity(ImageEditingActivity.class).setup().get();
        editor.findViewById(R.id.ll_add_text).performClick();
        assertEquals(1, ImageEditingActivity.flagedailog);
        toTextEditor = shadowOf(editor).getNextStartedActivity();
        assertEquals(TextEditingActivity.class.getName(), toTextEditor.getComponent().getClassName());
        textEditor = Robolectric.buildActivity(TextEditingActivity.class, toTextEditor).setup().get();
        etText = textEditor.findViewById(R.id.et_text);
    }

    /**
     * Clicks a language button in the newest dialog, which must be the language chooser. Returns
     * the startActivityForResult call that the click recorded, with its intent and request code.
     */
    private IntentForResult chooseLanguage(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        return shadowOf(textEditor).getNextStartedActivityForResult();
    }

    /**
     * Hands child's recorded result code and intent to the text editor for request, then idles the
     * main looper so posted UI work is done before the asserts.
     */
    private void hand(IntentForResult request, Activity child) {
        shadowOf(textEditor).receiveResult(request.intent, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        textEditor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses OK on the newest dialog, the AlertDialog from ColorPickerDialogBuilder; with no
     * touch on its wheel this hands over the picker's initial colour.
     */
    private static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void englishTextBecomesAStickerInTheEditor() {
        IntentForResult request = chooseLanguage(R.id.btn_english);
        assertEquals(EnglishshayariActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(11, request.requestCode);
        EnglishshayariActivity english = Robolectric.buildActivity(EnglishshayariActivity.class, request.intent).setup().get();
        ((EditText) english.findViewById(R.id.et_englishtext)).setText("Hello");
        english.findViewById(R.id.btn_e_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(english).getResultCode());
        assertTrue(english.isFinishing());
        hand(request, english);
        assertEquals("Hello", etText.getText().toString());

        // Done must render the text into the static textbitmap, no larger than et_text, and finish
        // with RESULT_OK. The image editor then gets a result with no data, so it builds the
        // sticker from that static.
        click(R.id.btn_done);
        Bitmap bitmap = TextEditingActivity.textbitmap;
        assertNotNull(bitmap);
        assertTrue(bitmap.getWidth() <= etText.getWidth() && bitmap.getHeight() <= etText.getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(textEditor).getResultCode());
        assertTrue(textEditor.isFinishing());

        shadowOf(editor).receiveResult(toTextEditor, Activity.RESULT_OK, null);
        ViewGroup stickers = editor.findViewById(R.id.sticker_view);
        assertEquals(1, stickers.getChildCount());
        assertTrue(stickers.getChildAt(0) instanceof StickerView);
    }

    @Test
    public void hindiKeyboardWritesTextAndCloseKeepsIt() {
        IntentForResult request = chooseLanguage(R.id.btn_hindi);
        assertEquals(HindishayariActivity.class.getName(), request.intent.getComponent().getClassName());
        HindishayariActivity hindi = Robolectric.buildActivity(HindishayariActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Six key presses in this order must join into नमस्ते, the virama ् between स and त
        // forming the conjunct.
        for (String letter : new String[] {"न", "म", "स", "्", "त", "े"}) {
            findKey(hindi.findViewById(R.id.flMain), letter).performClick();
        }
        assertEquals("नमस्ते", ((EditText) hindi.findViewById(R.id.et_hinditext)).getText().toString());
        hindi.findViewById(R.id.btn_h_done).performClick();
        hand(request, hindi);
        assertEquals("नमस्ते", etText.getText().toString());

        // Clicking et_text reopens the language chooser; a second Hindi screen is then closed
        // without input, and the cancelled, intent-less result must leave the earlier text in
        // place.
        click(R.id.et_text);
        request = chooseLanguage(R.id.btn_hindi);
        HindishayariActivity closed = Robolectric.buildActivity(HindishayariActivity.class, request.intent).setup().get();
        closed.findViewById(R.id.btn_h_close).performClick();
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
        assertNull(shadowOf(closed).getResultIntent());
        hand(request, closed);
        assertEquals("नमस्ते", etText.getText().toString());
    }

    /**
     * Depth-first search from view for the first KeyboardButton whose text equals letter, or null
     * when none matches. The loop tests instanceof before each cast, so a leaf view runs zero
     * iterations.
     */
    private static KeyboardButton findKey(View view, String letter) {
        if (view instanceof KeyboardButton && letter.equals(((KeyboardButton) view).getText().toString())) {
            return (KeyboardButton) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            KeyboardButton key = findKey(((ViewGroup) view).getChildAt(i), letter);
            if (key != null) return key;
        }
        return null;
    }

    /**
     * With the chooser dismissed and et_text empty, done must still finish with RESULT_OK but set
     * textbitmap to null itself, since setup doesn't clear a bitmap left by an earlier test.
     */
    @Test
    public void blankTextGivesNoBitmap() {
        ShadowDialog.getLatestDialog().dismiss();
        click(R.id.btn_done);
        assertNull(TextEditingActivity.textbitmap);
        assertEquals(Activity.RESULT_OK, shadowOf(textEditor).getResultCode());
    }

    /**
     * The font list follows the language picked last: Font_adapter after English,
     * Font_adapterhindi after Hindi. ll_add_edit is clicked first so the chooser is shown again
     * for the second pick.
     */
    @Test
    public void sizeTabOpensTheChosenLanguagesFontsAndStyleSetsBold() {
        chooseLanguage(R.id.btn_english);
        click(R.id.ll_add_textsize);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.style_list);
        assertTrue(list.getAdapter() instanceof Font_adapter);

        click(R.id.ll_add_edit);
        chooseLanguage(R.id.btn_hindi);
        click(R.id.ll_add_textsize);
        Dialog fonts = ShadowDialog.getLatestDialog();
        list = fonts.findViewById(R.id.style_list);
        assertTrue(list.getAdapter() instanceof Font_adapterhindi);
        // Picking the first Hindi font must store its file name and typeface in statics, put that
        // same Typeface object on et_text and close the dialog.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("Khand-Regular.ttf", TextEditingActivity.typefacehindi);
        assertSame(TextEditingActivity.mytypefacehindi, etText.getTypeface());
        assertFalse(fonts.isShowing());

        // Each radio click runs through click, so its listener and any posted work finish before
        // the typeface is checked.
        click(R.id.rb_bold);
        assertTrue(etText.getTypeface().isBold());
        click(R.id.rb_normal);
        assertFalse(etText.getTypeface().isBold());
    }

    @Test
    public void colourPanelSetsColourGradientAndAlpha() {
        // Both colours start at 0. OK is pressed without touching the wheel, so the expected blue
        // and green are the initial colours the app gives the picker.
        ShadowDialog.getLatestDialog().dismiss();
        TextEditingActivity.primarycolor = 0;
        TextEditingActivity.secondarycolor = 0;
        click(R.id.ll_add_color);
        assertEquals(View.VISIBLE, textEditor.findViewById(R.id.rl_t_color).getVisibility());

        click(R.id.add_color_primary);
        pressOk();
        assertEquals(0xFF0000FF, etText.getCurrentTextColor());
        click(R.id.add_color_secondary);
        pressOk();
        assertEquals(0xFF00FF00, TextEditingActivity.secondarycolor);

        // tv_multicolor toggles: the first click puts a LinearGradient shader on et_text's paint,
        // the second clears it.
        click(R.id.tv_multicolor);
        assertTrue(etText.getPaint().getShader() instanceof LinearGradient);
        click(R.id.tv_multicolor);
        assertNull(etText.getPaint().getShader());

        ((SeekBar) textEditor.findViewById(R.id.f_coloralpha_seek)).setProgress(128);
        // setProgress calls the change listener directly, so no idling is needed; progress 128
        // must give alpha 0.5 within 0.01.
        assertEquals(0.5f, etText.getAlpha(), 0.01f);
    }
}
