/*
 * Holds typed references to the views of the dialog_speed layout, whose root is a RelativeLayout,
 * so callers reach each control without doing their own lookups. The inflate overloads build the
 * view tree and pass its root to bind. bind finds twelve child views by id in a fixed order and
 * builds the holder only once every one is found. A missing id ends binding with a
 * NullPointerException naming that id, and a root of any other type fails the final cast.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.bradevia.alllanguagestranslator.R;

public final class DialogSpeedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout so a dialog can
   * take the whole tree without a cast.
   */
  private final RelativeLayout rootView;

  /**
   * These references are final and fixed at bind time, so if the tree is changed later they still
   * point to the views found then.
   */
  public final MaterialButton cancelBtn;

  public final CardView card;

  public final MaterialRadioButton chkBoxFast;

  public final MaterialRadioButton chkBoxNormal;

  public final MaterialRadioButton chkBoxSlow;

  public final FrameLayout frame;

  public final MaterialButton okBtn;

  public final MaterialCheckBox showAgain;

  public final LinearLayout showAgainLayout;

  public final TextView textShowAgain;

  public final TextView tvHeading;

  public final TextView tvTitle;

  private DialogSpeedBinding(RelativeLayout rootView, MaterialButton cancelBtn, CardView card,
      MaterialRadioButton chkBoxFast, MaterialRadioButton chkBoxNormal,
      MaterialRadioButton chkBoxSlow, FrameLayout frame, MaterialButton okBtn,
      MaterialCheckBox showAgain, LinearLayout showAgainLayout, TextView textShowAgain,
      TextView tvHeading, TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.card = card;
    this.chkBoxFast = chkBoxFast;
    this.chkBoxNormal = chkBoxNormal;
    this.chkBoxSlow = chkBoxSlow;
    this.frame = frame;
    this.okBtn = okBtn;
    this.showAgain = showAgain;
    this.showAgainLayout = showAgainLayout;
    this.textShowAgain = textShowAgain;
    this.tvHeading = tvHeading;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a parent and nothing is
   * attached; the caller adds getRoot itself.
   */
  public static DialogSpeedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because attaching during
    // inflation would return the parent instead of the layout root, and bind would then search the
    // wrong tree. The parent still supplies the root's layout params. A true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order written, so if both okBtn and tvTitle are absent, the exception names
   * okBtn and tvTitle is never looked up.
   */
  public static DialogSpeedBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // The lookup searches below rootView, not rootView itself. Its result is cast to the
      // declared type on assignment, so a view with this id but another class throws
      // ClassCastException here.
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.chkBoxFast;
      MaterialRadioButton chkBoxFast = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxFast == null) {
        break missingId;
      }

      id = R.id.chkBoxNormal;
      MaterialRadioButton chkBoxNormal = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxNormal == null) {
        break missingId;
      }

      id = R.id.chkBoxSlow;
      MaterialRadioButton chkBoxSlow = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxSlow == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.showAgain;
      MaterialCheckBox showAgain = ViewBindings.findChildViewById(rootView, id);
      if (showAgain == null) {
        break missingId;
      }

      id = R.id.showAgainLayout;
      LinearLayout showAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (showAgainLayout == null) {
        break missingId;
      }

      id = R.id.textShowAgain;
      TextView textShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (textShowAgain == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs only after all twelve lookups succeed, so a wrong root type with every
      // child present fails here with ClassCastException.
      return new DialogSpeedBinding((RelativeLayout) rootView, cancelBtn, card, chkBoxFast,
          chkBoxNormal, chkBoxSlow, frame, okBtn, showAgain, showAgainLayout, textShowAgain,
          tvHeading, tvTitle);
    }
    // Gives a name such as "com.bradevia.alllanguagestranslator:id/okBtn", so the message names
    // the first absent view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
