/*
 * Binds R.layout.dialog_from_lang to a search field, a back button and a list. inflate always
 * inflates unattached and passes the root to bind, which finds the three children in order and
 * fails on the first missing one. The root must be a ConstraintLayout, since bind casts it.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevia.alllanguagestranslator.R;

/**
 * Holds the views of R.layout.dialog_from_lang. The list's id is recycler_view, as in
 * dialog_to_lang.
 */
public final class DialogFromLangBinding implements ViewBinding {
  /**
   * Returned by getRoot; this, not a child field, is the view to put on screen.
   */
  private final ConstraintLayout rootView;

  public final EditText etSearch;

  public final ImageButton ivBack;

  public final RecyclerView recyclerView;

  private DialogFromLangBinding(ConstraintLayout rootView, EditText etSearch, ImageButton ivBack,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no parent layout params and stays unattached.
   */
  public static DialogFromLangBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFromLangBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false so the returned view is the layout root itself; the manual addView then
    // honours attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_from_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root: lookups search below it and the final cast needs a
   * ConstraintLayout.
   */
  public static DialogFromLangBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The generated field recyclerView maps to the snake_case id recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogFromLangBinding((ConstraintLayout) rootView, etSearch, ivBack, recyclerView);
    }
    // The resource name of the first missing id goes into the exception, for example
    // "<package>:id/etSearch" when the search field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
