/*
 * Binds a layout whose root is a single TextView with no children, so there are no lookups. bind
 * checks for null and casts, and getRoot returns that TextView itself.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradevia.alllanguagestranslator.R;

public final class AdShowingViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdShowingViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdShowingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdShowingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_showing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdShowingViewBinding bind(@NonNull View rootView) {
    // With no child search that could fail, a null root is the only case reported, as a
    // NullPointerException naming the parameter. A root that is not a TextView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdShowingViewBinding((TextView) rootView);
  }
}
