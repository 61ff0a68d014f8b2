/*
 * Tests drive the app from its launch intent through the permission request, the slide captcha,
 * the splash screen and the main screen's entries, using the config server that the base class
 * starts. Activities are built with Robolectric, and each screen change is checked by reading the
 * next intent the activity started. Static AppConfig fields carry over between tests, so they are
 * reset before each one.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.util.PermissionHelper;
import ads.AppConfig;

import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;
import com.zenreria.zdzq.activity.AboutActivity;
import com.zenreria.zdzq.activity.Authentication;
import com.zenreria.zdzq.activity.CheckIdCardActivity;
import com.zenreria.zdzq.activity.FeedbackActivity;
import com.zenreria.zdzq.activity.LauncherActivity;
import com.zenreria.zdzq.activity.NoteActivity;
import com.zenreria.zdzq.activity.PortActivity;
import com.zenreria.zdzq.activity.PrivacyActivity;
import com.zenreria.zdzq.activity.StartActivity;
import com.zenreria.zdzq.activity.VerifyActivity;
import com.zenreria.zdzq.activity.WallpaperDetailActivity;
import com.zenreria.zdzq.view.SlideImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;


/** Jobs 1-3: the launcher activity, the slide captcha, the splash screen and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends ConfigServerTest {

    /**
     * AppConfig keeps its state in static fields that outlive a single test, so these three values
     * are restored before each test.
     */
    @Before
    public void freshConfig() {
        AppConfig.adClosed = false;
        AppConfig.splashEnabled = true;
        AppConfig.setAppName(null);
    }

    /** The next screen the activity opened (skipping the system's permission dialog), or null. */
    private static Intent next(Activity activity) {
        // Drains the started-intent queue; an intent without a component is the permission
        // request, so the loop stops at the first intent naming a screen or returns null when the
        // queue runs out.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    private static Intent opened(Activity activity, Class<?> screen) {
        Intent intent = next(activity);
        // An empty queue makes the intent null here and the test fails with a NullPointerException
        // rather than an assertion message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // When granting, this array stays all zeros, and zero is PERMISSION_GRANTED, so only the
        // refusal branch has to fill it.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // Granting also updates the application shadow, so later permission checks in a
            // freshly built activity already pass.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Simulates a drag: a down event, a jump in progress, and an up event 500 ms later. The share
     * is scaled by 10000, so 0.42 becomes progress 4200.
     */
    private static void slideTo(VerifyActivity activity, double share) {
        SeekBar seekBar = activity.findViewById(R.id.seekBar1);
        long now = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        seekBar.setProgress((int) Math.round(share * 10000));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 0, 10, 0));
    }

    /** Where the captcha's piece belongs, as a share of the slide. */
    private static double piecePlace(VerifyActivity activity) throws Exception {
        // The piece's place is kept in a private field, so it is read through reflection.
        Field target = SlideImageView.class.getDeclaredField("target");
        target.setAccessible(true);
        return target.getDouble(activity.findViewById(R.id.slideimga));
    }

    @Test
    public void appRunsFromItsLauncherThroughTheCaptchaAndSplashToMain() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Nothing opens until the permission request is answered.
        assertNull(next(start));
        answerPermissions(start, true);
        // Kept to build the captcha activity with the same intent the start screen sent.
        Intent captcha = opened(start, VerifyActivity.class);
        // with the permissions granted, the start goes on by itself
        opened(Robolectric.buildActivity(StartActivity.class, launch).setup().get(), VerifyActivity.class);

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, captcha).setup().get();
        double place = piecePlace(verify);
        // Lands 0.3 away from the piece while staying inside 0 to 1: a place of 0.7 gives 0.4, and
        // a place of 0.2 gives 0.5.
        slideTo(verify, place > 0.5 ? place - 0.3 : place + 0.3);
        assertNull(next(verify));
        assertEquals("验证失败", ((TextView) verify.findViewById(R.id.resultText)).getText().toString());
        // After a failed try the slider is set back to the start.
        assertEquals(0, ((SeekBar) verify.findViewById(R.id.seekBar1)).getProgress());
        // The place is read again and the slider lands 0.05 from it, which must count as a match.
        slideTo(verify, piecePlace(verify) + 0.05);
        Intent splash = opened(verify, LauncherActivity.class);
        assertTrue(verify.isFinishing());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, splash).setup().get();
        // Polls until the launcher has fetched the config from the local server and closed itself.
        Wait.until(launcher::isFinishing);
        assertEquals("aiqingxiaowu", AppConfig.getConfigKey());
        assertTrue(AppConfig.switch2Open);
        assertFalse(AppConfig.switch3Open);
        opened(launcher, MainActivity.class);
    }

    @Test
    public void splashShowsTheAdWhenPermissionsAreRefused() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Waits for the splash's background work to reach the permission request; the beian_numb
        // view is already visible at that point.
        Wait.until(() -> shadowOf(activity).getLastRequestedPermission() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.beian_numb).getVisibility());

        answerPermissions(activity, false);
        // After the refusal the splash ad container is shown, and main opens only once the
        // activity finishes.
        Wait.until(() -> activity.findViewById(R.id.splash_container).getVisibility() == View.VISIBLE);
        assertNull(next(activity));
        Wait.until(activity::isFinishing);
        opened(activity, MainActivity.class);
    }

    @Test
    public void splashOpensMainWhenTheServerIsDown() throws Exception {
        // Nothing listens on this port, so the config fetch fails; the @Before of the next test
        // restores the working address.
        System.setProperty("app.server", "http://127.0.0.1:9/");
        // Granted beforehand, so the splash goes straight to the fetch without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.LAUNCH_PERMISSIONS);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Wait.until(activity::isFinishing);
        opened(activity, MainActivity.class);
        // A failed fetch leaves the ads marked closed.
        assertTrue(AppConfig.adClosed);
    }

    @Test
    public void mainOpensEachScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Entries and screens pair up by index; the last two both open PrivacyActivity and are
        // told apart only by the type extra.
        int[] entries = {R.id.entry_notes, R.id.entry_wallpaper, R.id.entry_auth, R.id.entry_check,
                R.id.entry_feedback, R.id.entry_report, R.id.entry_about, R.id.entry_privacy, R.id.entry_agreement};
        Class<?>[] screens = {NoteActivity.class, WallpaperDetailActivity.class, Authentication.class,
                CheckIdCardActivity.class, FeedbackActivity.class, PortActivity.class, AboutActivity.class,
                PrivacyActivity.class, PrivacyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent intent = opened(main, screens[i]);
            if (i >= 7) {
                // Index 7 (privacy) must carry type 0 and index 8 (agreement) type 1.
                assertEquals(i - 7, intent.getIntExtra("type", -1));
            }
        }
    }
}
