/*
 * Binds the item_history layout, whose root is a MaterialCardView, to typed references for its
 * copy, speak and delete buttons, its language labels, its two texts and its divider. inflate
 * creates the tree and passes its root to bind. bind resolves each view in order and throws with
 * the name of the first required view it cannot find. The view named from is optional: its lookup
 * never stops binding, so that field may be null while every other field is set.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnCopyFrom;

  @NonNull
  public final ImageButton btnCopyTo;

  @NonNull
  public final ImageButton btnSpeakFrom;

  @NonNull
  public final ImageButton btnSpeakTo;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final View divider;

  /**
   * Nullable because bind stores whatever its lookup returns, including null; callers must check
   * it before use.
   */
  @Nullable
  public final ConstraintLayout from;

  @NonNull
  public final TextView langNameFrom;

  @NonNull
  public final TextView langNameTo;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textTo;

  private ItemHistoryBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnCopyFrom,
      @NonNull ImageButton btnCopyTo, @NonNull ImageButton btnSpeakFrom,
      @NonNull ImageButton btnSpeakTo, @NonNull ImageButton deleteBtn, @NonNull View divider,
      @Nullable ConstraintLayout from, @NonNull TextView langNameFrom, @NonNull TextView langNameTo,
      @NonNull TextView textFrom, @NonNull TextView textTo) {
    this.rootView = rootView;
    this.btnCopyFrom = btnCopyFrom;
    this.btnCopyTo = btnCopyTo;
    this.btnSpeakFrom = btnSpeakFrom;
    this.btnSpeakTo = btnSpeakTo;
    this.deleteBtn = deleteBtn;
    this.divider = divider;
    this.from = from;
    this.langNameFrom = langNameFrom;
    this.langNameTo = langNameTo;
    this.textFrom = textFrom;
    this.textTo = textTo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation so that the returned view is the card itself,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // A true flag with a null parent leads to addView being called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still set to the view that was not found, and control
    // falls through to the exception.
    missingId: {
      id = R.id.btnCopyFrom;
      ImageButton btnCopyFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyFrom == null) {
        break missingId;
      }

      id = R.id.btnCopyTo;
      ImageButton btnCopyTo = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyTo == null) {
        break missingId;
      }

      id = R.id.btnSpeakFrom;
      ImageButton btnSpeakFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakFrom == null) {
        break missingId;
      }

      id = R.id.btnSpeakTo;
      ImageButton btnSpeakTo = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeakTo == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Optional view, may be null
      ConstraintLayout from = ViewBindings.findChildViewById(rootView, R.id.from);

      // id is not reassigned for the optional from lookup above, so from can never appear in the
      // error message; this line replaces id with the next required view's id anyway.
      id = R.id.langNameFrom;
      TextView langNameFrom = ViewBindings.findChildViewById(rootView, id);
      if (langNameFrom == null) {
        break missingId;
      }

      id = R.id.langNameTo;
      TextView langNameTo = ViewBindings.findChildViewById(rootView, id);
      if (langNameTo == null) {
        break missingId;
      }

      id = R.id.textFrom;
      TextView textFrom = ViewBindings.findChildViewById(rootView, id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.textTo;
      TextView textTo = ViewBindings.findChildViewById(rootView, id);
      if (textTo == null) {
        break missingId;
      }

      // Runs only after all ten required views are found; the cast fails if rootView is not a
      // MaterialCardView.
      return new ItemHistoryBinding((MaterialCardView) rootView, btnCopyFrom, btnCopyTo,
          btnSpeakFrom, btnSpeakTo, deleteBtn, divider, from, langNameFrom, langNameTo, textFrom,
          textTo);
    }
    // Resolves the absent id to its resource name; for example, a missing deleteBtn yields a
    // message ending in that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
