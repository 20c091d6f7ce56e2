/*
 * Gives typed access to the views of the dialog_add_converation layout, a ConstraintLayout root
 * with twelve required children. inflate builds the tree and delegates to bind. bind resolves the
 * children by ID in declaration order and either returns a fully populated binding or throws
 * naming the first ID it could not find. An instance refers to one view tree only; inflating again
 * yields new views and a new binding.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class DialogAddConverationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * A MaterialCardView, not a button widget. bind assigns the lookup result to this type, so the
   * element with ID btnFrom must stay a MaterialCardView or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView btnFrom;

  @NonNull
  public final MaterialCardView btnTo;

  @NonNull
  public final ImageView flagFrom;

  @NonNull
  public final ImageView flagTo;

  @NonNull
  public final TextView fromLang;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivTalking;

  /**
   * Looked up under ID native_ad_layout; the underscore ID maps to this camel-case field name.
   */
  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final ImageButton swipe;

  @NonNull
  public final TextView toLang;

  @NonNull
  public final TextView tvHead;

  /**
   * Private, so instances come only from bind. The twelve view arguments must stay in the same
   * order as the constructor call at the end of bind.
   */
  private DialogAddConverationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull MaterialCardView btnFrom,
      @NonNull MaterialCardView btnTo, @NonNull ImageView flagFrom, @NonNull ImageView flagTo,
      @NonNull TextView fromLang, @NonNull ImageButton ivBack, @NonNull ImageView ivTalking,
      @NonNull FrameLayout nativeAdLayout, @NonNull ImageButton swipe, @NonNull TextView toLang,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.flagFrom = flagFrom;
    this.flagTo = flagTo;
    this.fromLang = fromLang;
    this.ivBack = ivBack;
    this.ivTalking = ivTalking;
    this.nativeAdLayout = nativeAdLayout;
    this.swipe = swipe;
    this.toLang = toLang;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddConverationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddConverationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching happens below only when requested, and it requires a
    // non-null parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_converation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddConverationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the error.
    int id;
    // Every null lookup breaks out of this labelled block to the error path. Only a pass in which
    // all twelve lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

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

      id = R.id.flagFrom;
      ImageView flagFrom = ViewBindings.findChildViewById(rootView, id);
      if (flagFrom == null) {
        break missingId;
      }

      id = R.id.flagTo;
      ImageView flagTo = ViewBindings.findChildViewById(rootView, id);
      if (flagTo == null) {
        break missingId;
      }

      id = R.id.fromLang;
      TextView fromLang = ViewBindings.findChildViewById(rootView, id);
      if (fromLang == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTalking;
      ImageView ivTalking = ViewBindings.findChildViewById(rootView, id);
      if (ivTalking == null) {
        break missingId;
      }

      // Lookups search only under this layout's root, so an ID name that other layouts also use,
      // such as ivBack, resolves to this dialog's own view.
      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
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

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a ConstraintLayout,
      // even when every child was found.
      return new DialogAddConverationBinding((ConstraintLayout) rootView, applyButton, btnFrom,
          btnTo, flagFrom, flagTo, fromLang, ivBack, ivTalking, nativeAdLayout, swipe, toLang,
          tvHead);
    }
    // With applyButton present but btnFrom absent, the first check passes, id becomes
    // R.id.btnFrom, and the second lookup returns null and breaks. The message then names btnFrom,
    // and the ten remaining IDs are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
