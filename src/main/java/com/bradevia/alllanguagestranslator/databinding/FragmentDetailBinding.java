/*
 * Binds the fragment_detail layout, a ConstraintLayout root holding one RecyclerView, so callers
 * get the list and the root without lookups.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevia.alllanguagestranslator.R;

public final class FragmentDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the one required child; if it is absent, bind throws before any holder exists, so a
   * constructed binding always has it set.
   */
  public final RecyclerView recyclerview;

  private FragmentDetailBinding(ConstraintLayout rootView, RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root parent-based layout params while
    // keeping the layout root as the returned view that bind needs.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDetailBinding bind(View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of another type with the list present throws
      // ClassCastException.
      return new FragmentDetailBinding((ConstraintLayout) rootView, recyclerview);
    }
    // The only possible name here is "com.bradevia.alllanguagestranslator:id/recyclerview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
