/*
 * Binds the dialog_to_lang layout, rooted at a ConstraintLayout, to five typed fields: an
 * EditText, an ImageButton, a RecyclerView, a MaterialCardView and a TextView. inflate builds the
 * tree and passes its root to bind, which looks up each view by id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class DialogToLangBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etSearch;

  public final ImageButton ivBack;

  /**
   * The field name drops the underscore of its id, recycler_view, so a search of the layout must
   * use the id rather than this name.
   */
  public final RecyclerView recyclerView;

  public final MaterialCardView searchCard;

  public final TextView tvHead;

  private DialogToLangBinding(ConstraintLayout rootView, EditText etSearch, ImageButton ivBack,
      RecyclerView recyclerView, MaterialCardView searchCard, TextView tvHead) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.searchCard = searchCard;
    this.tvHead = tvHead;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogToLangBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogToLangBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind.
    // Attaching, when asked, happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_to_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogToLangBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etSearch;
      // If a view is found with this id but is not an EditText, the assignment fails with
      // ClassCastException.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // All five views have been found by now; if the root is not a ConstraintLayout, this cast
      // throws ClassCastException instead.
      return new DialogToLangBinding((ConstraintLayout) rootView, etSearch, ivBack, recyclerView,
          searchCard, tvHead);
    }
    // For a missing list this gives "com.bradevia.alllanguagestranslator:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
