/*
 * Binds the filter dialog's layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_filter and hands its root to bind, which looks up eleven child views by id and
 * passes them, with the root, to the private constructor. bind checks the views in declaration
 * order and stops at the first absent one, so no finished binding holds a null view. The layout's
 * root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bradevia.alllanguagestranslator.R;

/**
 * Holds the views of R.layout.dialog_filter. Every public field is non-null once bind returns.
 */
public final class DialogFilterBinding implements ViewBinding {
  /**
   * The layout's root exactly as passed to bind; getRoot returns it, so this is the view a dialog
   * or parent adds, not any of the public children.
   */
  private final ConstraintLayout rootView;

  public final MaterialCardView btnFrom;

  public final MaterialCardView btnTo;

  public final CalendarView calendarView;

  public final SwitchMaterial dateFilterSwitch;

  public final MaterialButton filterBtn;

  public final ImageView flagFrom;

  public final ImageView flagTo;

  public final TextView fromLang;

  public final ImageButton ivBack;

  public final SwitchMaterial languageFilterSwitch;

  public final TextView toLang;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   */
  private DialogFilterBinding(ConstraintLayout rootView, MaterialCardView btnFrom,
      MaterialCardView btnTo, CalendarView calendarView, SwitchMaterial dateFilterSwitch,
      MaterialButton filterBtn, ImageView flagFrom, ImageView flagTo, TextView fromLang,
      ImageButton ivBack, SwitchMaterial languageFilterSwitch, TextView toLang) {
    this.rootView = rootView;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.calendarView = calendarView;
    this.dateFilterSwitch = dateFilterSwitch;
    this.filterBtn = filterBtn;
    this.flagFrom = flagFrom;
    this.flagTo = flagTo;
    this.fromLang = fromLang;
    this.ivBack = ivBack;
    this.languageFilterSwitch = languageFilterSwitch;
    this.toLang = toLang;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is inflated without a parent's layout params and left
   * unattached.
   */
  public static DialogFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  public static DialogFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding by hand afterwards keeps the returned view as the layout
    // root; inflating with true would return the parent, which bind would then search and cast
    // instead.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. The lookups search below it, and the cast at construction
   * needs a ConstraintLayout or it throws ClassCastException.
   */
  public static DialogFilterBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block carrying its id to the error code
    // below; the block cannot end normally because its last statement returns.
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

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dateFilterSwitch;
      SwitchMaterial dateFilterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterSwitch == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      MaterialButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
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

      id = R.id.languageFilterSwitch;
      SwitchMaterial languageFilterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (languageFilterSwitch == null) {
        break missingId;
      }

      id = R.id.toLang;
      TextView toLang = ViewBindings.findChildViewById(rootView, id);
      if (toLang == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views.
      return new DialogFilterBinding((ConstraintLayout) rootView, btnFrom, btnTo, calendarView,
          dateFilterSwitch, filterBtn, flagFrom, flagTo, fromLang, ivBack, languageFilterSwitch,
          toLang);
    }
    // getResourceName gives the package:type/entry form, so a missing calendar view is reported as
    // "Missing required view with ID: <package>:id/calendarView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
