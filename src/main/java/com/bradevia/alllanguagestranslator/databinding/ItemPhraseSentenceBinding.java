/*
 * Holds direct references to the seven child views of the item_phrase_sentence layout, whose root
 * is a MaterialCardView, so callers use public final fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind resolves each view id once and either builds the holder or
 * throws. Because the constructor is private, bind is the only way to get an instance.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class ItemPhraseSentenceBinding implements ViewBinding {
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
  public final View divider;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textTo;

  private ItemPhraseSentenceBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnCopyFrom, @NonNull ImageButton btnCopyTo,
      @NonNull ImageButton btnSpeakFrom, @NonNull ImageButton btnSpeakTo, @NonNull View divider,
      @NonNull TextView textFrom, @NonNull TextView textTo) {
    this.rootView = rootView;
    this.btnCopyFrom = btnCopyFrom;
    this.btnCopyTo = btnCopyTo;
    this.btnSpeakFrom = btnSpeakFrom;
    this.btnSpeakTo = btnSpeakTo;
    this.divider = divider;
    this.textFrom = textFrom;
    this.textTo = textTo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same view object that was passed to bind, typed as MaterialCardView.
    return rootView;
  }

  @NonNull
  public static ItemPhraseSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhraseSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the parent only supplies layout parameters. Attaching
    // is done by the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_phrase_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemPhraseSentenceBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in declaration order and the first absent one is reported. For example, if
      // only divider and textTo were missing, the message would name divider and never reach
      // textTo.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // The cast requires the layout root to be a MaterialCardView. Any other root type throws
      // ClassCastException here, even when all seven children exist.
      return new ItemPhraseSentenceBinding((MaterialCardView) rootView, btnCopyFrom, btnCopyTo,
          btnSpeakFrom, btnSpeakTo, divider, textFrom, textTo);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
