/*
 * Exposes the eight required child views of the dialog_alert layout, whose root is a
 * RelativeLayout, as typed final fields. Both inflate overloads feed the inflated root to bind.
 * bind finds each child by ID and either builds the binding or throws with the resource name of
 * the first child it could not find.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bradevia.alllanguagestranslator.R;

public final class DialogAlertBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind. A root element of a different type fails
   * there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final CardView card;

  /**
   * Bound from ID dont_show_box; the field name is that ID in camel case.
   */
  @NonNull
  public final CheckBox dontShowBox;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton cancelBtn,
      @NonNull CardView card, @NonNull CheckBox dontShowBox, @NonNull FrameLayout frame,
      @NonNull ImageView ivLogo, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.cancelBtn = cancelBtn;
    this.card = card;
    this.dontShowBox = dontShowBox;
    this.frame = frame;
    this.ivLogo = ivLogo;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the root is added to parent at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the error.
    int id;
    // Labelled block: the first null lookup breaks out to the error path, and later lookups in the
    // block are skipped.
    missingId: {
      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dont_show_box;
      CheckBox dontShowBox = ViewBindings.findChildViewById(rootView, id);
      if (dontShowBox == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every field of the new binding
      // is set.
      return new DialogAlertBinding((RelativeLayout) rootView, btnDownload, cancelBtn, card,
          dontShowBox, frame, ivLogo, tvContent, tvTitle);
    }
    // If tvTitle, the last lookup, were missing, the seven earlier views would be found first, id
    // would hold R.id.tvTitle, and the message would name tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
