/*
 * Binds the fourteen views of the fragment_history layout, rooted in a ConstraintLayout, to typed
 * public fields. The inflate overloads create the tree from that layout and pass it to bind. bind
 * resolves each child by id in declaration order and throws, naming the first id it cannot find.
 * bind also works on a tree inflated elsewhere. After construction the binding keeps only final
 * references, so each view is looked up once per binding.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnSelectLanguage;

  @NonNull
  public final ImageButton cameraBtn;

  /**
   * Typed as plain View, so any widget class under this id is accepted; historyActiveBar is typed
   * the same way.
   */
  @NonNull
  public final View favoriteActiveBar;

  @NonNull
  public final MaterialCardView favoriteLayout;

  @NonNull
  public final View historyActiveBar;

  @NonNull
  public final MaterialCardView historyCard;

  @NonNull
  public final MaterialCardView historyLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageButton micBtn;

  @NonNull
  public final TextView textFav;

  @NonNull
  public final TextView textHistory;

  /**
   * Declared as ImageView, so the view under this id must be an ImageView, or the lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvHead;

  @NonNull
  public final TextView tvLangName;

  /**
   * Private; instances come only from bind, which passes a view for every parameter.
   */
  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnSelectLanguage, @NonNull ImageButton cameraBtn,
      @NonNull View favoriteActiveBar, @NonNull MaterialCardView favoriteLayout,
      @NonNull View historyActiveBar, @NonNull MaterialCardView historyCard,
      @NonNull MaterialCardView historyLayout, @NonNull RecyclerView historyRecyclerView,
      @NonNull EditText inputText, @NonNull ImageButton micBtn, @NonNull TextView textFav,
      @NonNull TextView textHistory, @NonNull ImageView tvHead, @NonNull TextView tvLangName) {
    this.rootView = rootView;
    this.btnSelectLanguage = btnSelectLanguage;
    this.cameraBtn = cameraBtn;
    this.favoriteActiveBar = favoriteActiveBar;
    this.favoriteLayout = favoriteLayout;
    this.historyActiveBar = historyActiveBar;
    this.historyCard = historyCard;
    this.historyLayout = historyLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.inputText = inputText;
    this.micBtn = micBtn;
    this.textFav = textFav;
    this.textHistory = textHistory;
    this.tvHead = tvHead;
    this.tvLangName = tvLangName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached, for
    // callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root of fragment_history rather than the parent, which is
    // what bind expects. The parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnSelectLanguage;
      // Each lookup returns null when no descendant has the id. The implicit cast to the declared
      // type throws ClassCastException if a view of another class holds the id.
      MaterialCardView btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguage == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      ImageButton cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.favoriteActiveBar;
      // The null check still applies to the plain-View fields, so both active bars must be present
      // even though their class is unconstrained.
      View favoriteActiveBar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteActiveBar == null) {
        break missingId;
      }

      id = R.id.favoriteLayout;
      MaterialCardView favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.historyActiveBar;
      View historyActiveBar = ViewBindings.findChildViewById(rootView, id);
      if (historyActiveBar == null) {
        break missingId;
      }

      id = R.id.historyCard;
      MaterialCardView historyCard = ViewBindings.findChildViewById(rootView, id);
      if (historyCard == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      MaterialCardView historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.micBtn;
      ImageButton micBtn = ViewBindings.findChildViewById(rootView, id);
      if (micBtn == null) {
        break missingId;
      }

      id = R.id.textFav;
      TextView textFav = ViewBindings.findChildViewById(rootView, id);
      if (textFav == null) {
        break missingId;
      }

      id = R.id.textHistory;
      TextView textHistory = ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      id = R.id.tvHead;
      ImageView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvLangName;
      TextView tvLangName = ViewBindings.findChildViewById(rootView, id);
      if (tvLangName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, btnSelectLanguage, cameraBtn,
          favoriteActiveBar, favoriteLayout, historyActiveBar, historyCard, historyLayout,
          historyRecyclerView, inputText, micBtn, textFav, textHistory, tvHead, tvLangName);
    }
    // The resource name is computed only on failure. For example, if tvLangName alone is absent,
    // every earlier lookup succeeds, id holds R.id.tvLangName, and the message ends with
    // id/tvLangName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
