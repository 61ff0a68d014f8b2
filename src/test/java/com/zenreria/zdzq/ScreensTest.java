/*
 * Robolectric tests that drive several of the app's screens: identity entry and its confirmation,
 * the privacy and agreement web pages, feedback with an image picker behind a permission request,
 * the about page and the report form. Each test builds its activity with Robolectric, works its
 * views by id, and reads the outcome through shadows of dialogs, toasts, started intents and the
 * main looper. Tests that wait on delayed work advance the looper's clock instead of sleeping. The
 * privacy test points the app at other servers by setting the app.server system property, and
 * Wait.until is what lets those background requests finish.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import ads.AppConfig;
import app.util.PrefsStore;

import com.sun.net.httpserver.HttpServer;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;
import com.zenreria.zdzq.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;


/** Jobs 4-8 and 18: real-name check, privacy/agreement pages, feedback and its permission key, about and report. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ConfigServerTest {
    /**
     * The rules test keeps the first 17 characters and changes only the last one, to a wrong check
     * digit or to a lowercase x.
     */
    private static final String ID = "11010519491231002X"; // a valid sample number
    /**
     * Used to open the same PrefsStore files the activities write, so saved values can be read
     * back directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppConfig.adClosed = true;
    }

    /**
     * Reads all text under the newest dialog's decor view, so a check finds the message wherever
     * the layout puts it; if no dialog was ever shown, getLatestDialog gives null and this throws.
     */
    private static String dialogText() {
        return ShadowView.innerText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the confirm view right after setting the text, with no looper step between, so it
     * relies on the form updating its button as the fields change; the button counts as on only
     * when it is both selected and clickable.
     */
    private static boolean sureEnabled(Authentication a, String name, String id) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_id)).setText(id);
        return a.findViewById(R.id.qtv_sure).isSelected() && a.findViewById(R.id.qtv_sure).isClickable();
    }

    @Test
    public void authenticationSavesAndShowsTheIdentity() {
        Authentication a = Robolectric.buildActivity(Authentication.class).setup().get();
        assertTrue(sureEnabled(a, "张三", ID));
        // The click shows a dialog first, and the next screen opens only later from delayed work;
        // advancing the looper clock 10 seconds is enough to run that work.
        a.findViewById(R.id.qtv_sure).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The identity is kept under the "name" and "id" keys of the "status" prefs file.
        PrefsStore store = new PrefsStore(app, "status");
        assertEquals("张三", store.getString("name", null));
        assertEquals(ID, store.getString("id", null));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckIdCardActivity.class.getName(), next.getComponent().getClassName());

        // Building the next screen from the captured intent checks that the saved identity reaches
        // it.
        CheckIdCardActivity check = Robolectric.buildActivity(CheckIdCardActivity.class, next).setup().get();
        assertEquals("张三", text(check, R.id.tv_name));
        assertEquals(ID, text(check, R.id.tv_id));
    }

    @Test
    public void authenticationRules() {
        Authentication a = Robolectric.buildActivity(Authentication.class).setup().get();
        // Example: same 17 leading characters as ID, but ending in 1 instead of X, so the check
        // digit does not match.
        assertFalse(sureEnabled(a, "张三", "110105194912310021")); // wrong check digit
        assertTrue(sureEnabled(a, "张三", "110105491231003")); // 15 digits, "19" inserted
        // Latin letters and a single Chinese character both keep the button off.
        assertFalse(sureEnabled(a, "Zhang", ID));
        assertFalse(sureEnabled(a, "张", ID));
        assertTrue(sureEnabled(a, "张三", "11010519491231002x"));
    }

    /**
     * Starts PrivacyActivity through its own static start method, captures that intent and builds
     * the screen from it. It then waits until the WebView has loaded a URL, because which URL gets
     * loaded is decided after a background request.
     */
    private WebView privacy(int type) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyActivity.start(caller, type);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.webView);
        Wait.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        return web;
    }

    @Test
    public void privacyPagesComeFromTheServerElseFromAssets() throws Exception {
        // Type 0 is the privacy policy and type 1 the user agreement; with the default server both
        // are loaded from its pages/ path.
        assertEquals("http://127.0.0.1:8089/pages/privacy_policy.html", shadowOf(privacy(0)).getLastLoadedUrl());
        assertEquals("http://127.0.0.1:8089/pages/user_agreement.html", shadowOf(privacy(1)).getLastLoadedUrl());

        // A second server on a free loopback port answers every path with HTTP 200 but code 500 in
        // the body, so the app gets a reply it must reject and falls back to the bundled asset.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", e -> {
            byte[] body = "{\"code\":500}".getBytes();
            e.sendResponseHeaders(200, body.length);
            e.getResponseBody().write(body);
            e.close();
        });
        other.start();
        try {
            System.setProperty("app.server", "http://127.0.0.1:" + other.getAddress().getPort() + "/");
            assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy(0)).getLastLoadedUrl());
        } finally {
            other.stop(0);
        }
        // An address where the request is expected to fail outright, which exercises the other
        // fallback path, for the agreement page.
        System.setProperty("app.server", "http://127.0.0.1:9/");
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(privacy(1)).getLastLoadedUrl());
        // A dialog must have been shown during these loads, or this line fails on null, and it
        // must be closed once the page is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Answers the permission request that the activity started, as the system does. */
    private static void answerPermissions(Activity a, int result) {
        // The results array has one entry, so this answers a request for exactly one permission;
        // with more names the results would not line up.
        Intent request = shadowOf(a).getNextStartedActivity();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void feedbackPicksAnImageAndSubmits() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        a.findViewById(R.id.addimg).performClick();
        answerPermissions(a, PackageManager.PERMISSION_DENIED);
        // Lets the denied result reach the activity before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.addimg).performClick(); // refused within two days: not asked again
        assertNull(shadowOf(a).getNextStartedActivity());
        // Moving the stored refusal time back three days (3 × 86,400,000 ms) puts it past the
        // two-day window, so the next click asks again.
        new PrefsStore(app, "onViewClick_addimg").putLong("onViewClick_addimgtime",
                System.currentTimeMillis() - 3 * 86_400_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.addimg).performClick();
        answerPermissions(a, PackageManager.PERMISSION_GRANTED);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertTrue(pick.getType().startsWith("image/"));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // Running the looper lets the image load start, and Glide stores its target under this tag
        // on the view.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.findViewById(R.id.addimg).getTag(R.id.glide_custom_view_target_tag));

        EditText content = a.findViewById(R.id.etContent);
        content.setText("好");
        // A submit with text shows a success dialog, clears the field and finishes the screen.
        a.findViewById(R.id.btnSubmit).performClick();
        assertTrue(dialogText().contains("提交成功"));
        assertEquals("", content.getText().toString());
        assertTrue(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce ends on the next loop
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.2", text(a, R.id.version));
    }

    @Test
    public void reportRefusesEmptyContent() {
        PortActivity a = Robolectric.buildActivity(PortActivity.class).setup().get();
        // Empty content gets a dialog asking for text, and the screen stays open.
        a.findViewById(R.id.btnSubmit).performClick();
        assertTrue(dialogText().contains("请填写举报内容"));
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.etContent)).setText("虚假信息");
        a.findViewById(R.id.btnSubmit).performClick();
        // With text, the confirmation comes as a toast rather than a dialog, and the screen
        // closes.
        assertEquals("举报内容已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
