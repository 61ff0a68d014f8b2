/*
 * Connects AboutActivity's two view fields to views found by id in a source hierarchy, and clears
 * them again in unbind. The constructor has to run before initView reads topBar or version, and
 * unbind may be called only once.
 */
package com.zenreria.zdzq.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an exception naming the field when the id is absent
        // or the view has another type, so a mismatched layout fails here.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // target also serves as the "still bound" flag: it is nulled first, so a second unbind
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.version = null;
    }
}
