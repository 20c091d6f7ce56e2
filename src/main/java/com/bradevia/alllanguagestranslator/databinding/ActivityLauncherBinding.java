/*
 * Gives typed, null-checked access to the launcher screen's linear layout, ad frame, next button,
 * progress bar and splash image. inflate builds the layout and passes it to bind, which looks up
 * each view by id under the root and either constructs the binding or throws with the name of the
 * first missing id. The binding then holds only these references and the root.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bradevia.alllanguagestranslator.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lLayout;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView splashImageView;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lLayout, @NonNull FrameLayout nativeAdLayout,
      @NonNull MaterialButton nextBtn, @NonNull ProgressBar progress,
      @NonNull ImageView splashImageView) {
    this.rootView = rootView;
    this.lLayout = lLayout;
    this.nativeAdLayout = nativeAdLayout;
    this.nextBtn = nextBtn;
    this.progress = progress;
    this.splashImageView = splashImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is the layout
    // root rather than parent; a given parent only supplies layout parameters until addView
    // attaches the root.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are checked in this order and the first null ends the search, so id names the failing
      // view for the message below.
      id = R.id.l_layout;
      LinearLayout lLayout = ViewBindings.findChildViewById(rootView, id);
      if (lLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.splashImageView;
      ImageView splashImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashImageView == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a ConstraintLayout; binding any
      // other view type throws ClassCastException even when all five ids are found.
      return new ActivityLauncherBinding((ConstraintLayout) rootView, lLayout, nativeAdLayout,
          nextBtn, progress, splashImageView);
    }
    // id still holds the failing lookup, which getResourceName turns into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
