/*
 * Builds two custom text views straight on the application context, with no activity. GujTextView,
 * made from an empty attribute set, must end up with a typeface other than Typeface.DEFAULT.
 * GradientTextView gets text and an exact 200 by 50 measure and layout. Its paint must then
 * already hold a LinearGradient shader, even though draw is never called.
 */
package creative.tech.photopeshayari;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import creative.tech.photopeshayari.javaclass.GradientTextView;
import creative.tech.photopeshayari.widget.GujTextView;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void gujaratiTextLoadsItsFontAndGradientTextPaintsAGradient() {
        Application app = RuntimeEnvironment.getApplication();
        GujTextView gujarati = new GujTextView(app, Robolectric.buildAttributeSet().build());
        assertNotSame(Typeface.DEFAULT, gujarati.getTypeface());

        GradientTextView gradient = new GradientTextView(app);
        gradient.setText("Shayari");
        gradient.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        gradient.layout(0, 0, 200, 50);
        assertTrue(gradient.getPaint().getShader() instanceof LinearGradient);
    }
}
