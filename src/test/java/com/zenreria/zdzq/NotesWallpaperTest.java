/*
 * Tests the notes screens and the wallpaper browser against the LitePal database. A note is added,
 * opened for editing and deleted, and each change is checked in both the database and the list,
 * which reloads when the screen is paused and resumed. The wallpaper screen is checked first with
 * its built-in pages and then with saved dynamic Bizhi records.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import ads.AppConfig;

import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;
import com.zenreria.zdzq.activity.*;
import com.zenreria.zdzq.adapter.NoteAdapter;
import com.zenreria.zdzq.entity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Jobs 13-14: notes and the wallpaper browser. */
@RunWith(RobolectricTestRunner.class)
public class NotesWallpaperTest {
    private static void idle(long ms) {
        // Advances the main looper's clock by the given milliseconds and runs the tasks that fall
        // due, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list) {
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Saves the note in the AddNoteActivity just started; returns the title it showed. */
    private static String save(Activity from, String title) {
        // Runs the posted work that starts AddNoteActivity before its intent is read.
        idle(10);
        Intent intent = shadowOf(from).getNextStartedActivity();
        AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class, intent).setup().get();
        // Read before the new title is typed: it is empty for a new note and holds the old title
        // when an existing one is edited.
        String shown = text(add, R.id.et_title);
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_content)).setText("body");
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(add.isFinishing());
        return shown;
    }

    @Test
    public void noteIsAddedEditedAndDeleted() {
        AppConfig.adClosed = true;
        ActivityController<NoteActivity> c = Robolectric.buildActivity(NoteActivity.class).setup();
        NoteActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        assertEquals("", save(a, "first"));
        // Pausing and resuming makes the screen read the notes again; the 600 ms idle lets the
        // delayed list update land.
        c.pause().resume();
        idle(600);
        assertEquals("first", ((TextView) row(list).findViewById(R.id.tv_title)).getText());

        row(list).performClick();
        idle(10);
        assertEquals(LitePal.findAll(NoteEntity.class).get(0).getId(),
                shadowOf(a).peekNextStartedActivity().getLongExtra("id", 0));
        assertEquals("first", save(a, "second"));
        c.pause().resume();
        idle(600);
        // Editing updates the same row rather than inserting a second one.
        assertEquals(1, LitePal.findAll(NoteEntity.class).size());
        assertEquals("second", ((TextView) row(list).findViewById(R.id.tv_title)).getText());

        // A long click deletes the note right away, and the test checks both the table and the
        // adapter's data.
        row(list).performLongClick();
        idle(10);
        assertTrue(LitePal.findAll(NoteEntity.class).isEmpty());
        assertTrue(((NoteAdapter) list.getAdapter()).getData().isEmpty());
    }

    private static WallpaperDetailActivity wallpapers(String title) {
        // The type, title, cover resource and subtitle are the extras the screen reads; an empty
        // title leads to the saved-record path in the last test.
        Intent intent = new Intent().putExtra("wallpaper_type", "爱情").putExtra("wallpaper_title", title)
                .putExtra("image_resource_id", R.mipmap.qd_01).putExtra("subtitle", "浪漫");
        return Robolectric.buildActivity(WallpaperDetailActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class)).setup().get();
    }

    @Test
    public void fallbackWallpapersPageAndOpenThePreview() {
        WallpaperDetailActivity a = wallpapers("海枯");
        ViewPager2 pager = a.findViewById(R.id.viewpager);
        // Six built-in pages are shown when no saved record matches.
        assertEquals(6, pager.getAdapter().getItemCount());
        assertEquals("精美海枯 壁纸", text(a, R.id.tv_wallpaper_title));
        // The four tags are the title, two fixed words and the subtitle.
        assertEquals("海枯 高清 壁纸 浪漫", text(a, R.id.tag_1) + " " + text(a, R.id.tag_2) + " "
                + text(a, R.id.tag_3) + " " + text(a, R.id.tag_4));
        // On the first page there is nothing to the left, so the left arrow is hidden.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_left_arrow).getVisibility());

        row((RecyclerView) pager.getChildAt(0)).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(R.mipmap.qd_01, preview.getIntExtra("wallpaper_resource_id", 0));
        // The first built-in page opens the preview with this fixed id together with the cover
        // resource.
        assertEquals(17989L, preview.getLongExtra("wallpaper_id", 0));
        ImageView full = Robolectric.buildActivity(FullscreenPreviewActivity.class, preview).setup().get()
                .findViewById(R.id.iv_preview);
        assertEquals(R.mipmap.qd_01, shadowOf(full.getDrawable()).getCreatedFromResId());

        a.findViewById(R.id.iv_right_arrow).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Moving to page 1 brings the left arrow back.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_left_arrow).getVisibility());
    }

    /**
     * Saves one Bizhi row with the given title and dynamic flag.
     */
    private static void bizhi(String title, int dynamic) {
        Bizhi b = new Bizhi();
        b.setTitle(title);
        b.setDynamic(dynamic);
        b.save();
    }

    @Test
    public void savedDynamicWallpapersShowAndKeepTheirFavourite() {
        bizhi("a1", 2);
        bizhi("a2", 2);
        // This record has dynamic 0; the page count of 2 below shows it is left out even though
        // its title holds the type.
        bizhi("爱情 other", 0);
        WallpaperDetailActivity a = wallpapers("");
        assertEquals(2, ((ViewPager2) a.findViewById(R.id.viewpager)).getAdapter().getItemCount());
        String shown = text(a, R.id.tv_wallpaper_title);
        // The order of the two dynamic records is not fixed, so either title is accepted.
        assertTrue(shown.matches("a[12]"));

        a.findViewById(R.id.iv_favorite).performClick();
        // The tap sets the collection flag to 1 on the record whose title is shown.
        assertEquals(1, LitePal.where("title = ?", shown).find(Bizhi.class).get(0).getIscollection());
    }
}
