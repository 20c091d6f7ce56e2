/*
 * Gives typed access to the root and four child views of the activity_collect_actvity layout. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each child once
 * by id and throws if one is absent. Afterwards callers read the public final fields directly
 * instead of searching the view tree.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class ActivityCollectActvityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView collectRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final MaterialCardView noItemLayout;

  private ActivityCollectActvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView collectRecyclerView, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView lottieAnimation, @NonNull MaterialCardView noItemLayout) {
    this.rootView = rootView;
    this.collectRecyclerView = collectRecyclerView;
    this.ivBack = ivBack;
    this.lottieAnimation = lottieAnimation;
    this.noItemLayout = noItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectActvityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params and attaching happens
    // afterwards; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_collect_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectActvityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is assigned before each search, a null result breaks out with id still naming the
    // first missing view, and the views after it are never looked up.
    missingId: {
      id = R.id.collectRecyclerView;
      RecyclerView collectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.noItemLayout;
      MaterialCardView noItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (noItemLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when every child
      // was found.
      return new ActivityCollectActvityBinding((ConstraintLayout) rootView, collectRecyclerView,
          ivBack, lottieAnimation, noItemLayout);
    }
    // Example: with ivBack absent, the message ends with a resource name of the form
    // package:id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
