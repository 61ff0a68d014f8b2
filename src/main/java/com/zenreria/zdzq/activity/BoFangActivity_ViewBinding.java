/*
 * Assigns BoFangActivity's nine view fields from a source hierarchy and nulls them in unbind.
 * Every lookup is required and typed, so a missing id or a view of another class throws while
 * binding.
 */
package com.zenreria.zdzq.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

public class BoFangActivity_ViewBinding implements Unbinder {
    private BoFangActivity target;

    @UiThread
    public BoFangActivity_ViewBinding(BoFangActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.imgSong = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgSong'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
        // playOrPause must be an ImageButton; the activity attaches its play/pause listener to it
        // and compares v.getId() with R.id.playorpause.
        target.playOrPause = Utils.findRequiredViewAsType(source, R.id.playorpause, "field 'playOrPause'", ImageButton.class);
        target.proTime = Utils.findRequiredViewAsType(source, R.id.progress, "field 'proTime'", TextView.class);
        // totalTime's id comes from the com.doris.media.picker R class rather than the app's own,
        // so the layout must contain a view with that library id.
        target.totalTime = Utils.findRequiredViewAsType(source, com.doris.media.picker.R.id.total, "field 'totalTime'", TextView.class);
        target.shezhi = Utils.findRequiredViewAsType(source, R.id.shezhi, "field 'shezhi'", ImageView.class);
        target.xiazai = Utils.findRequiredViewAsType(source, R.id.xiazai, "field 'xiazai'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BoFangActivity target = this.target;
        // unbind works only once: the first call nulls target, and a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so anything still touching them, such as
        // a ProgressThread, must already have stopped.
        target.topBar = null;
        target.imgSong = null;
        target.seekBar = null;
        target.playOrPause = null;
        target.proTime = null;
        target.totalTime = null;
        target.shezhi = null;
        target.xiazai = null;
        target.bannerView = null;
    }
}
