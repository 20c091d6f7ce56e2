/*
 * Binds the views of the activity_phrase_book_details layout, whose root is a ConstraintLayout, to
 * typed fields. The inflate overloads inflate the layout and delegate to bind. bind checks five
 * ids in turn and throws naming the first missing one; only a fully found set reaches the private
 * constructor.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bradevia.alllanguagestranslator.R;

public final class ActivityPhraseBookDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up by the snake_case id native_ad_layout rather than a name matching this field.
   */
  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only from bind after all five views were found, so none of these fields can
   * be null.
   */
  private ActivityPhraseBookDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView heading, @NonNull ImageView ivBack, @NonNull FrameLayout nativeAdLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.heading = heading;
    this.ivBack = ivBack;
    this.nativeAdLayout = nativeAdLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhraseBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhraseBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets the layout root; parent is then required to
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phrase_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhraseBookDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with heading, ivBack and native_ad_layout present but no tabLayout, the break
    // leaves id equal to R.id.tabLayout and viewPager is never searched.
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPhraseBookDetailsBinding((ConstraintLayout) rootView, heading, ivBack,
          nativeAdLayout, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
