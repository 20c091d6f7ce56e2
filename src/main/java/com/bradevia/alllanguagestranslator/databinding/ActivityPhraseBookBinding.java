/*
 * Binds the views of the activity_phrase_book layout, whose root is a ScrollView, to typed fields.
 * Either inflate overload inflates the layout and passes the root to bind. bind finds each
 * required child by id, throws on the first one missing, and otherwise builds the binding through
 * the private constructor.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class ActivityPhraseBookBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView btnFrom;

  @NonNull
  public final MaterialCardView btnTo;

  @NonNull
  public final TextView fromLang;

  @NonNull
  public final ImageView ivBack;

  /**
   * Filled from the snake_case id native_ad_layout, which differs from this field's camelCase
   * name.
   */
  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageButton swipe;

  @NonNull
  public final TextView toLang;

  /**
   * Only bind calls this, with arguments in this exact order. btnFrom and btnTo share a type, as
   * do fromLang and toLang, so a positional swap would compile unnoticed.
   */
  private ActivityPhraseBookBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView btnFrom,
      @NonNull MaterialCardView btnTo, @NonNull TextView fromLang, @NonNull ImageView ivBack,
      @NonNull FrameLayout nativeAdLayout, @NonNull RecyclerView recyclerview,
      @NonNull ImageButton swipe, @NonNull TextView toLang) {
    this.rootView = rootView;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.fromLang = fromLang;
    this.ivBack = ivBack;
    this.nativeAdLayout = nativeAdLayout;
    this.recyclerview = recyclerview;
    this.swipe = swipe;
    this.toLang = toLang;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhraseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when asked; parent must be non-null if
   * attachToParent is true, or addView throws.
   */
  @NonNull
  public static ActivityPhraseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phrase_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhraseBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if btnFrom, btnTo and fromLang are found but ivBack is missing, the block exits
    // with id set to R.id.ivBack and the remaining ids are not searched.
    missingId: {
      id = R.id.btnFrom;
      MaterialCardView btnFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btnTo;
      MaterialCardView btnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.fromLang;
      TextView fromLang = ViewBindings.findChildViewById(rootView, id);
      if (fromLang == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe;
      ImageButton swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toLang;
      TextView toLang = ViewBindings.findChildViewById(rootView, id);
      if (toLang == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityPhraseBookBinding((ScrollView) rootView, btnFrom, btnTo, fromLang, ivBack,
          nativeAdLayout, recyclerview, swipe, toLang);
    }
    // The resource name of the failed id goes into the exception message, so the missing entry is
    // identifiable by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
