/*
 * Wraps the item_right_chat layout, a ConstraintLayout root with one TextView, and exposes that
 * text view as a field. inflate forwards to bind, which looks the view up once and throws with its
 * resource name if it is absent.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevia.alllanguagestranslator.R;

public final class ItemRightChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rightTextView;

  private ItemRightChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rightTextView) {
    this.rootView = rootView;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed, so the parent only shapes the layout parameters. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_right_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightChatBinding bind(@NonNull View rootView) {
    // A view that is not found leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRightChatBinding((ConstraintLayout) rootView, rightTextView);
    }
    // Reached only when rightTextView is absent, since it is the sole id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
