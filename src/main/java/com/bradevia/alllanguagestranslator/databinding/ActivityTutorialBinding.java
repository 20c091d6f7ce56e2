/*
 * Wraps the tutorial screen's layout so its root and five child views can be reached as typed
 * fields. Both inflate overloads build the view tree and hand its root to bind. Callers that
 * already hold a root can call bind directly. bind resolves every child up front and fails fast if
 * any is absent, so a returned instance always has every field set.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.bradevia.alllanguagestranslator.R;

public final class ActivityTutorialBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as ConstraintLayout to match the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageButton forwardBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageButton forwardBtn,
      @NonNull ImageView ivBack, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dotsIndicator = dotsIndicator;
    this.forwardBtn = forwardBtn;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container, and it is returned
    // without being attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent only supplies layout params, and attaching is
    // done separately below so the root is added exactly once. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.forwardBtn;
      ImageButton forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The root is cast to
      // ConstraintLayout, so a root of another type throws ClassCastException even when every
      // child is present.
      return new ActivityTutorialBinding((ConstraintLayout) rootView, backBtn, dotsIndicator,
          forwardBtn, ivBack, viewPager);
    }
    // Reached only through a break, with id still holding the first ID that failed. For example, a
    // missing dots_indicator yields a name of the form package:id/dots_indicator, and forwardBtn,
    // ivBack and viewPager are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
