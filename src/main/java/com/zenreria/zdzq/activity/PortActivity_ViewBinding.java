/*
 * Binds the report screen's top bar, two text fields and submit button to the activity's fields,
 * and each lookup throws if the id is absent or has another type. No click listeners are set here,
 * because PortActivity attaches its own in initView. So unbind only nulls the four fields, and it
 * throws on a second call.
 */
package com.zenreria.zdzq.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

public class PortActivity_ViewBinding implements Unbinder {
  private PortActivity target;

  @UiThread
  public PortActivity_ViewBinding(PortActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etphone = Utils.findRequiredViewAsType(source, R.id.etphone, "field 'etphone'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", QMUIAlphaImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.etContent = null;
    target.etphone = null;
    target.btnSubmit = null;
  }
}
