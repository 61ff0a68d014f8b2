package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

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

    @Before
    public void freshConfig() {
        AppConfig.adClosed = false;
        AppConfig.splashEnabled = true;
        AppConfig.setAppName(null);
    }

    private static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) { // the system's permission dialog
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent == null ? null : classOf(intent.getComponent());
    }

    private static Class<?> classOf(ComponentName component) {
        try {
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void launcherAsksPermissionsThenOpensTheCaptcha() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartActivity.class, classOf(launch.getComponent()));
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        assertNull(next(start));
        answerPermissions(start, true);
        assertEquals(VerifyActivity.class, next(start));

        // with the permissions granted, it goes on by itself
        StartActivity again = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        assertEquals(VerifyActivity.class, next(again));
    }

    private static void slideTo(VerifyActivity activity, double share) {
        SeekBar seekBar = activity.findViewById(R.id.seekBar1);
        long now = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10, 0));
        seekBar.setProgress((int) Math.round(share * 10000));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 0, 10, 0));
    }

    @Test
    public void captchaPassesOnlyAtThePiecesPlace() throws Exception {
        VerifyActivity activity = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        SlideImageView slide = activity.findViewById(R.id.slideimga);
        Field targetField = SlideImageView.class.getDeclaredField("target");
        targetField.setAccessible(true);
        double target = targetField.getDouble(slide);

        slideTo(activity, target > 0.5 ? target - 0.3 : target + 0.3);
        assertNull(next(activity));
        assertFalse(activity.isFinishing());
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.seekBar1)).getProgress());

        target = targetField.getDouble(slide);
        slideTo(activity, target + 0.05);
        assertEquals(LauncherActivity.class, next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashAppliesServerConfigAndShowsTheAdBeforeMain() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Wait.until(() -> shadowOf(activity).getLastRequestedPermission() != null);
        assertEquals("aiqingxiaowu", AppConfig.getConfigKey());
        assertTrue(AppConfig.switch2Open);
        assertFalse(AppConfig.switch3Open);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.beian_numb).getVisibility());

        answerPermissions(activity, false);
        Wait.until(() -> activity.findViewById(R.id.splash_container).getVisibility() == View.VISIBLE);
        assertNull(next(activity));
        Wait.until(activity::isFinishing);
        assertEquals(MainActivity.class, next(activity));
    }

    @Test
    public void splashOpensMainWhenTheServerIsDown() throws Exception {
        System.setProperty("app.server", "http://127.0.0.1:9/");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.LAUNCH_PERMISSIONS);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Wait.until(activity::isFinishing);
        assertEquals(MainActivity.class, next(activity));
        assertTrue(AppConfig.adClosed);
    }

    @Test
    public void mainOpensEachScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.entry_notes, R.id.entry_wallpaper, R.id.entry_auth, R.id.entry_check,
                R.id.entry_feedback, R.id.entry_report, R.id.entry_about, R.id.entry_privacy, R.id.entry_agreement};
        Class<?>[] screens = {NoteActivity.class, WallpaperDetailActivity.class, Authentication.class,
                CheckIdCardActivity.class, FeedbackActivity.class, PortActivity.class, AboutActivity.class,
                PrivacyActivity.class, PrivacyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i], classOf(intent.getComponent()));
            if (i >= 7) {
                assertEquals(i - 7, intent.getIntExtra("type", -1));
            }
        }
    }
}
