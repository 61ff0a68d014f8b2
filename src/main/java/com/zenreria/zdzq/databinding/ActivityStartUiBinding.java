package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.main.res.R;

/**
 * Holds the root of R.layout.activity_start_ui. StartActivity shows it while it asks for permissions and
 * reads no view of it.
 */
public final class ActivityStartUiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityStartUiBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated root is returned and bound; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_start_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartUiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires activity_start_ui's root to be a FrameLayout.
    return new ActivityStartUiBinding((FrameLayout) rootView);
  }
}
