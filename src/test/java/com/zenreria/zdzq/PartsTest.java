/*
 * Tests the list adapters, the tab-3 view binding, HalfCircleSeekBar and RandomSource directly,
 * without starting app screens. Each adapter is placed in a RecyclerView laid out 480 pixels wide,
 * so rows exist and can be read and tapped; every callback appends to one shared taps list, whose
 * order is asserted at the end. RandomSource is tested both with its default source and with a
 * subclass that returns scripted values.
 */
package com.zenreria.zdzq;
import static android.view.View.MeasureSpec.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.*;
import app.random.RandomSource;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;
import com.zenreria.zdzq.adapter.*;
import com.zenreria.zdzq.databinding.FragmentTab3Binding;
import com.zenreria.zdzq.entity.*;
import com.zenreria.zdzq.view.HalfCircleSeekBar;
import java.util.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Jobs 15-17 and 19: adapters, tab-3 binding, seek bar, RandomSource. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> taps = new ArrayList<>();
    /**
     * Adapts the taps list to the Kotlin callbacks the adapters take, returning Unit as those
     * callbacks need.
     */
    private final Function1<Object, Unit> record = v -> { taps.add(v); return Unit.INSTANCE; };

    private static void lay(View v) {
        // A fixed 480-pixel width with an unbounded height creates every row, so positions can be
        // looked up right away.
        v.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(0, UNSPECIFIED));
        v.layout(0, 0, 480, v.getMeasuredHeight());
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        // Without an animator, changes from a tap are applied at the next layout instead of
        // running as animations.
        rv.setItemAnimator(null);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        lay(rv);
        return rv;
    }

    private static <T extends View> T view(RecyclerView rv, int p, int id) {
        return rv.findViewHolderForAdapterPosition(p).itemView.findViewById(id);
    }

    private static String text(RecyclerView rv, int p, int id) {
        return ((TextView) view(rv, p, id)).getText().toString();
    }

    private static void tap(RecyclerView rv, int p) {
        rv.findViewHolderForAdapterPosition(p).itemView.performClick();
        // Lays the list out again, so rows changed by the tap are bound anew before they are
        // checked.
        lay(rv);
    }

    /** A reused row bound to a video without an image drops the thumbnail it showed before. */
    @SuppressWarnings("unchecked")
    private static void rebindWithoutImage(RecyclerView rv, int thumbnailId) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        ImageView thumbnail = holder.itemView.findViewById(thumbnailId);
        // Gives the reused row an image first, so the rebind has something to replace.
        thumbnail.setImageResource(R.mipmap.qd_01); // an earlier video's thumbnail
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter()).bindViewHolder(holder, 0);
        // The test videos have an empty image string, so the rebind must put a plain color
        // placeholder in place of the old picture.
        assertTrue(thumbnail.getDrawable() instanceof ColorDrawable);
    }

    @Test
    public void adaptersShowItemsAndReportTaps() {
        Tab2Adapter tab2 = new Tab2Adapter();
        tab2.setList(asList(new Audio("a0", "", "t", "r"), new Audio("a1", "", "t", "r")));
        tab2.setOnItemClickListener((a, v, p) -> taps.add(p));
        RecyclerView rv = show(tab2);
        assertEquals("a1", text(rv, 1, R.id.tv_name));
        tap(rv, 1);

        List<Video> vs = asList(new Video("v0", ""), new Video("v1", ""));
        rv = show(new SimilarVideoAdapter(vs, record));
        assertEquals("v1", text(rv, 1, R.id.tv_similar_title));
        tap(rv, 1);
        rebindWithoutImage(rv, R.id.iv_similar_thumbnail);
        rv = show(new VideoPagerAdapter(vs, record));
        assertEquals("v0", text(rv, 0, R.id.tv_video_title));
        tap(rv, 0);
        rebindWithoutImage(rv, R.id.iv_video_thumbnail);

        Tab3Adapter tab3 = new Tab3Adapter(activity, asList(new LoveCardItem(1, "x", "s0", R.mipmap.qd_01, 0),
                new LoveCardItem(2, "y", "s1", R.mipmap.qd_02, 3)));
        // Records the tap as position:id, so position 1 with item id 2 becomes "1:2".
        tab3.setItemClickListener((p, item) -> record.invoke(p + ":" + item.getId()));
        rv = show(tab3);
        // Row titles come from the position, not from the items' own x and y.
        assertEquals("精美壁纸", text(rv, 0, R.id.tv_title));
        assertEquals("热门壁纸", text(rv, 1, R.id.tv_title));
        assertEquals("s1", text(rv, 1, R.id.tv_subtitle));
        tap(rv, 1);
        // Tab2 reports a position, SimilarVideoAdapter and VideoPagerAdapter report the Video
        // item, and Tab3 reports position and id.
        assertEquals(asList(1, vs.get(1), vs.get(0), "1:2"), taps);
    }

    private static void sel(RecyclerView rv, int p, boolean on) {
        // A selected title is white with its indicator visible; an unselected one is grey with the
        // indicator invisible.
        assertEquals(on ? 0xFFFFFFFF : 0xFF999999, ((TextView) view(rv, p, R.id.tv_title)).getCurrentTextColor());
        assertEquals(on ? View.VISIBLE : View.INVISIBLE, view(rv, p, R.id.view_indicator).getVisibility());
    }

    @Test
    public void headerSelectsTheTappedTitleOnce() {
        Tab3HeaderAdapter h = new Tab3HeaderAdapter(activity, asList("A", "B", "C"));
        h.setSelectedListener(record);
        RecyclerView rv = show(h);
        sel(rv, 0, true);
        sel(rv, 1, false);
        tap(rv, 2);
        sel(rv, 2, true);
        sel(rv, 0, false);
        tap(rv, 2);
        // The second tap on the already selected title reports nothing, so the list holds one
        // entry.
        assertEquals(asList(2), taps);
    }

    @Test
    public void tab3LayoutInflatesAndBinds() {
        FragmentTab3Binding b = FragmentTab3Binding.inflate(LayoutInflater.from(activity));
        assertSame(b.rvTabs, b.getRoot().findViewById(R.id.rv_tabs));
        assertSame(b.tvSubtitle8, b.getRoot().findViewById(R.id.tv_subtitle_8));
    }

    @Test
    public void seekBarTakesAttributesAndFollowsTouch() {
        // Without attributes the completed color falls back to this value.
        assertEquals(0xFFFF4081, new HalfCircleSeekBar(activity).getCompletedColor());
        HalfCircleSeekBar bar = new HalfCircleSeekBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.completedColor, "#FF00FF00")
                .addAttribute(R.attr.uncompletedColor, "#FF0000FF").build());
        assertEquals(0xFF00FF00, bar.getCompletedColor());
        assertEquals(0xFF0000FF, bar.getUncompletedColor());
        bar.setOnSeekBarChangeListener((b, p, u) -> taps.add(p + " " + u));
        lay(bar);
        // A touch at x 240 on a 480-wide bar is halfway, giving progress 50.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, 0, 0));
        assertEquals(50, bar.getProgress());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 480, 240, 0));
        // Each change is reported with fromUser true: 50 from the down event and 100 from the move
        // to the right edge.
        assertEquals(asList("50 true", "100 true"), taps);
    }

    /**
     * Returns scripted values so that the result and the bit count of each nextInt branch can be
     * checked.
     */
    static class Scripted extends RandomSource {
        final Deque<Integer> raw = new ArrayDeque<>();
        int bits;

        /**
         * Records how many bits were asked for and always returns 5.
         */
        public int nextBits(int n) { bits = n; return 5; }
        public int nextRawInt() { return raw.remove(); }
        /**
         * Fails the test if any case reaches this method.
         */
        public int nextIntUntil(int n) { throw new AssertionError(); }
    }

    @Test
    public void nextIntBranches() {
        RandomSource d = RandomSource.DefaultRandom;
        Set<Integer> seen = new HashSet<>();
        // 2000 draws per range check the bounds, including a range whose width exceeds the int
        // range.
        for (int i = 0, m = 2_000_000_000; i < 2000; i++) {
            int s = d.nextInt(3, 13), e = d.nextInt(-4, 4), w = d.nextInt(-m, m);
            assertTrue(s >= 3 && s < 13 && e >= -4 && e < 4 && w >= -m && w < m);
            seen.add(s);
        }
        // Every value from 3 to 12 came up at least once.
        assertEquals(10, seen.size());

        Scripted r = new Scripted();
        // A width of 8 is a power of two, so 3 bits are drawn and 10 + 5 gives 15.
        assertEquals(15, r.nextInt(10, 18));
        assertEquals(3, r.bits);
        // A width of 2^31 takes 31 bits, so the result is the lower bound plus 5.
        assertEquals(Integer.MIN_VALUE + 5, r.nextInt(Integer.MIN_VALUE, 0));
        assertEquals(31, r.bits);
        r.raw.addAll(asList(-1, -18)); // bits 2^31-1: last, incomplete block
        // A width of 10 is not a power of two: the raw value -1 must be rejected and -18 must give
        // 109.
        assertEquals(109, r.nextInt(100, 110));
        r.raw.addAll(asList(2_000_000_000, -2_000_000_000, 7));
        // A width of 3e9 does not fit in an int: 2e9 and -2e9 fall outside the range and are drawn
        // again until 7, which is inside, is returned.
        assertEquals(7, r.nextInt(-1_500_000_000, 1_500_000_000));
        // All scripted values were used, so no case drew more than the test expected.
        assertTrue(r.raw.isEmpty());
        // Empty and reversed ranges are both rejected.
        assertThrows(IllegalArgumentException.class, () -> d.nextInt(5, 5));
        assertThrows(IllegalArgumentException.class, () -> d.nextInt(5, 4));
    }
}
