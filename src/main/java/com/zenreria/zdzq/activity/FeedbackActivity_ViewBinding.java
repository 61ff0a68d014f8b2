/*
 * Wires FeedbackActivity's views and click handling. It assigns the top bar, text field and image
 * view, and routes clicks on the image and on the submit button to onViewClick through debouncing
 * listeners. The two clickable views are kept in fields so unbind can detach their listeners as
 * well as null the target's fields.
 */
package com.zenreria.zdzq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View addimgView;

  private View btnSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // One lookup serves both the addimg field and its click binding, so the description names both
    // and appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.addimg, "field 'addimg' and method 'onViewClick'");
    target.addimg = Utils.castView(view, R.id.addimg, "field 'addimg'", ImageView.class);
    addimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The submit button is needed only for its click, so it is found but not stored on the target.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etContent = null;
    target.addimg = null;

    // Listeners are removed too, since each anonymous listener holds the activity and would keep
    // it reachable through the view.
    addimgView.setOnClickListener(null);
    addimgView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
