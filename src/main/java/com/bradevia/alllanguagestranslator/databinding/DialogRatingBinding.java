/*
 * Binds R.layout.dialog_rating to its rate and cancel buttons and its rating bar. inflate inflates
 * unattached, optionally adds the root to a parent, and passes it to bind, which finds the three
 * children in order and throws on the first one missing. The root must be a RelativeLayout,
 * because bind casts it to that type.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bradevia.alllanguagestranslator.R;

/**
 * Holds the views of R.layout.dialog_rating. Every public field is non-null once bind returns.
 */
public final class DialogRatingBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a dialog shows.
   */
  private final RelativeLayout rootView;

  public final MaterialButton btnRate;

  public final MaterialButton cancelBtn;

  public final RatingBar ratingBar;

  private DialogRatingBinding(RelativeLayout rootView, MaterialButton btnRate,
      MaterialButton cancelBtn, RatingBar ratingBar) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.cancelBtn = cancelBtn;
    this.ratingBar = ratingBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent layout params.
   */
  public static DialogRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView, and the cast needs a RelativeLayout, so only the layout's own
   * root may be passed.
   */
  public static DialogRatingBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnRate;
      MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only after btnRate, cancelBtn and ratingBar were all found.
      return new DialogRatingBinding((RelativeLayout) rootView, btnRate, cancelBtn, ratingBar);
    }
    // If ratingBar is missing, id still holds R.id.ratingBar here, and the message ends with
    // "<package>:id/ratingBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
