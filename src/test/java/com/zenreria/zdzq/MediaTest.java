package com.zenreria.zdzq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ads.AppConfig;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.zenreria.zdzq.activity.ArticleDetailActivity;
import com.zenreria.zdzq.activity.BoFangActivity;
import com.zenreria.zdzq.activity.PhotoViewActivity;
import com.zenreria.zdzq.activity.SimplePlayer;
import com.zenreria.zdzq.view.ProgressWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** Jobs 9-12: the audio player, its play/pause and download, the video player, the article reader, the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void adsClosed() {
        // Keeps ads out of every screen started here.
        AppConfig.adClosed = true;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static BoFangActivity player(String url, String name) {
        // The caller is never set up; it only captures the intent that BoFangActivity.start
        // builds, so the player gets exactly the extras its own starter puts in.
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        BoFangActivity.start(caller, url, name);
        return start(BoFangActivity.class, shadowOf(caller).getNextStartedActivity());
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    private static void download(BoFangActivity activity, String toast) throws InterruptedException {
        // Clears earlier toasts so that the wait below sees only the toast from this click.
        ShadowToast.reset();
        activity.findViewById(R.id.xiazai).performClick();
        Wait.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void playerPlaysAndDownloadsTheMp3() throws Exception {
        // Thirteen bytes that begin with an ID3 tag header, enough to compare the saved file byte
        // for byte.
        byte[] mp3 = {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0, 1, 2, 3};
        AtomicInteger fetches = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back into the URL below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            fetches.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            // Every path promises the full 13 bytes; /missing.mp3 answers 404 and /cut.mp3 sends
            // only the first 5 bytes.
            exchange.sendResponseHeaders(path.equals("/missing.mp3") ? 404 : 200, mp3.length);
            exchange.getResponseBody().write(mp3, 0, path.equals("/cut.mp3") ? 5 : mp3.length);
            exchange.getResponseBody().flush();
            exchange.close(); // for cut.mp3, the connection ends before the promised length
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/song.mp3";
            // Storage access is granted up front so the download does not stop for a permission
            // request.
            shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
            BoFangActivity activity = player(url, "song");
            assertEquals("song", title(activity));
            String[] times = {"00:00", "00:09", "00:59", "01:00", "10:05"};
            // Seconds pair with the texts above by index; 605 seconds is 10 minutes and 5 seconds,
            // so it reads 10:05.
            int[] seconds = {0, 9, 59, 60, 605};
            for (int i = 0; i < times.length; i++) {
                assertEquals(times[i], activity.formatTime(seconds[i]));
            }
            download(activity, "下载成功");
            File file = new File(App.getInstance().getDownloadDirPath() + "song.mp3");
            assertArrayEquals(mp3, Files.readAllBytes(file.toPath()));
            download(activity, "下载成功"); // the file is there already: no second fetch
            // The counter proves the second click reused the file on disk and made no request.
            assertEquals(1, fetches.get());
            for (String name : new String[]{"missing", "cut"}) { // an error status, a body cut short
                // url.replace swaps the one song in the path, giving /missing.mp3 and /cut.mp3;
                // each must report failure and leave no partial file.
                download(player(url.replace("song", name), name), "下载失败");
                assertFalse(name, new File(App.getInstance().getDownloadDirPath() + name + ".mp3").exists());
            }

            // Registers a 60-second track with no preparation delay for the shadow MediaPlayer at
            // this URL, so playback can start without decoding real audio.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
            listen(url);
        } finally {
            server.stop(0);
        }
        // Runs after the server is stopped, so the fetch fails to connect.
        download(player("http://127.0.0.1:9/gone.mp3", "gone"), "下载失败");
        assertFalse(new File(App.getInstance().getDownloadDirPath() + "gone.mp3").exists());
    }

    /** Plays, pauses and resumes the track, then leaves by the back button while it plays. */
    private void listen(String url) throws InterruptedException {
        // Any exception thrown on any thread while the screen runs is collected here and must be
        // empty at the end.
        List<Throwable> died = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died.add(e));
        // Applies to each MediaPlayer created from now on, including the activity's own.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(
                ShadowMediaPlayer.InvalidStateBehavior.EMULATE)); // a call in a wrong state fails as on a device
        ShadowToast.reset();
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        BoFangActivity.start(caller, url, "song");
        // Built step by step rather than with setup(), so the same controller can later pause,
        // stop and destroy the activity.
        ActivityController<BoFangActivity> controller = Robolectric.buildActivity(BoFangActivity.class,
                shadowOf(caller).getNextStartedActivity()).create().start().postCreate(null).resume();
        BoFangActivity activity = controller.get();
        SeekBar seekBar = activity.findViewById(R.id.seekbar);
        // Runs main-looper tasks one at a time, at most 100, until preparation has set the seek
        // bar's max to the 60000 ms duration.
        for (int i = 0; i < 100 && seekBar.getMax() != 60_000; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // idle() never returns while the progress thread posts
        }
        assertEquals(60_000, seekBar.getMax());
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // no load failure shown
        // The player is a private field, so it is read through reflection to check its state
        // directly.
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertTrue(mediaPlayer.isPlaying());
        View playOrPause = activity.findViewById(R.id.playorpause);
        playOrPause.performClick();
        assertFalse(mediaPlayer.isPlaying());
        playOrPause.performClick();
        assertTrue(mediaPlayer.isPlaying());

        List<Thread> progress = new ArrayList<>();
        // The progress updater runs as a nested class named ProgressThread; the threads are
        // collected now so they can be checked after the screen is gone.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().endsWith("$ProgressThread")) progress.add(thread);
        }
        assertFalse(progress.isEmpty());
        activity.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // END is the state a released MediaPlayer reaches.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
        for (Thread thread : progress) { // the progress threads end with the screen
            // Allows each thread up to 5 seconds to notice the screen is gone and end.
            thread.join(5000);
            assertFalse(thread.isAlive());
        }
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertEquals(List.of(), died);
    }

    @Test
    public void videoPlayerLeavesFullScreenBeforeClosing() {
        SimplePlayer activity = start(SimplePlayer.class, new Intent(app, SimplePlayer.class)
                .putExtra("title", "Clip").putExtra("rawId", "android.resource://" + app.getPackageName() + "/1"));
        assertEquals("Clip", title(activity));
        NiceVideoPlayer video = activity.findViewById(R.id.video_player);
        video.enterFullScreen();
        assertTrue(video.isFullScreen());
        activity.onBackPressed();
        // The first back press only leaves full screen; the second one closes the screen.
        assertFalse(activity.isFinishing());
        assertFalse(video.isFullScreen());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleIsCleanedThenShown() throws Exception {
        ArticleDetailActivity activity = start(ArticleDetailActivity.class, new Intent(app, ArticleDetailActivity.class)
                .putExtra("title", "T").putExtra("content", "<img style=\"width:9px\" src=\"a.png\">"
                        + "<a href=\"http://x/\">link</a><div class=\"reply-read\">reply</div>"));
        ProgressWebView web = activity.findViewById(R.id.webView);
        // Loading happens asynchronously, so the test waits until loadDataWithBaseURL has been
        // called.
        Wait.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The style is dropped and the image is sized to the page width with automatic height.
        assertTrue(html, html.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(html, html.contains("<a>link</a>"));
        assertFalse(html, html.contains("reply"));
    }

    @Test
    public void photoViewerPrefersTheUrlAndSavesTheCurrentPage() throws Exception {
        PhotoViewActivity activity = start(PhotoViewActivity.class, new Intent(app, PhotoViewActivity.class)
                .putExtra(PhotoViewActivity.EXTRA_IMAGE_URLS, new String[]{"http://127.0.0.1:9/a.jpg"})
                .putExtra(PhotoViewActivity.EXTRA_IMAGE_RES_IDS, new int[]{R.mipmap.bf_start, R.mipmap.bf_stop}));
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getItemCount());
        // The pager's first child is its internal RecyclerView, whose holder at position 0 carries
        // the Glide request in a view tag.
        RecyclerView.ViewHolder first = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0);
        Object request = first.itemView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Page 0 loads from the URL even though it also has a resource id.
        assertTrue(String.valueOf(request), String.valueOf(request).contains("a.jpg"));

        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Moves to page 1 without animation, so the save below uses that page's resource image.
        pager.setCurrentItem(1, false);
        activity.findViewById(R.id.iv_save).performClick();
        Wait.until(() -> "图片保存成功~".equals(ShadowToast.getTextOfLatestToast()));
        String[] saved = new File(App.instance.savePath).list();
        // Exactly one file is written, and it has a .jpg name.
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".jpg"));
    }
}
