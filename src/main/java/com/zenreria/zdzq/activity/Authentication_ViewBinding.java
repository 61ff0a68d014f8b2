/*
 * Binds Authentication's top bar, two input fields and confirm button from a view hierarchy, and
 * routes the confirm button's clicks to Authentication.onClick through a debouncing listener.
 * unbind clears the fields and removes that listener, so after it the button no longer calls into
 * the activity.
 */
package com.zenreria.zdzq.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

public class Authentication_ViewBinding implements Unbinder {
    private Authentication target;

    private View sureClickView;

    @UiThread
    public Authentication_ViewBinding(Authentication target, View view) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
        target.etId = Utils.findRequiredViewAsType(view, R.id.et_id, "field 'etId'", EditText.class);
        // The button is fetched once as a plain View, so a reference can be kept for unbind, and
        // is then cast separately for the typed field.
        View qtvSure = Utils.findRequiredView(view, R.id.qtv_sure, "field 'qtv_sure' and method 'onClick'");
        target.qtv_sure = Utils.castView(qtvSure, R.id.qtv_sure, "field 'qtv_sure'", QMUIAlphaTextView.class);
        sureClickView = qtvSure;
        // DebouncingOnClickListener passes a click on to doClick but ignores repeats that arrive
        // within its debounce window.
        sureClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Authentication target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.etName = null;
        target.etId = null;
        target.qtv_sure = null;

        // Detaching the listener stops the view from holding a reference into the activity after
        // unbind.
        sureClickView.setOnClickListener(null);
        sureClickView = null;
    }
}
