/*
 * Checks the app's entry path under Robolectric. The launch intent that the package manager builds
 * for this package must name SplashActivity, and clicking that activity's start button must start
 * ImageEditingActivity. The started intent is read from the shadow's record of started activities,
 * so the editor itself is never created here.
 */
package creative.tech.photopeshayari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import creative.tech.photopeshayari.aaaaaa.activities.SplashActivity;
import creative.tech.photopeshayari.activity.ImageEditingActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIsSplashAndItsStartOpensTheEditor() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // performClick runs the button's click listener at once; Robolectric only records the
        // resulting startActivity call, which getNextStartedActivity then takes from the queue.
        splash.findViewById(R.id.btn_start).performClick();

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(ImageEditingActivity.class.getName(), started.getComponent().getClassName());
    }
}
