/*
 * Binds the views of the fragment_from_language layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which looks up each required child by id and throws on the first one it cannot find. bind can
 * also be called directly on a tree inflated elsewhere. After construction the binding holds only
 * final references and does no further lookups.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

/**
 * Each public field is set once in the constructor and is never null, since bind throws instead of
 * passing a missing view.
 */
public final class FragmentFromLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to NestedScrollView, so a layout whose
   * root is another class throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnFrom;

  @NonNull
  public final MaterialButton btnTo;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final ImageButton switchBtn;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private FragmentFromLanguageBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnFrom, @NonNull MaterialButton btnTo, @NonNull EditText etSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialCardView searchCard, @NonNull ImageButton switchBtn) {
    this.rootView = rootView;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.etSearch = etSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchCard = searchCard;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFromLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFromLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, which
    // bind needs. The parent still supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_from_language, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so callers must
      // supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFromLanguageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnFrom;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException.
      MaterialButton btnFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btnTo;
      MaterialButton btnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.switchBtn;
      ImageButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new FragmentFromLanguageBinding((NestedScrollView) rootView, btnFrom, btnTo, etSearch,
          progressBar, recyclerView, searchCard, switchBtn);
    }
    // getResourceName turns the failing integer id into its resource name. For example, if only
    // switchBtn is absent, every earlier lookup succeeds, id holds R.id.switchBtn, and the message
    // ends with id/switchBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
