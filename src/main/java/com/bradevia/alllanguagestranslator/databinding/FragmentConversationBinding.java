/*
 * Binds the fragment_conversation layout, rooted at a ConstraintLayout, to twenty-two typed view
 * fields. These include two MaterialCardViews, three ImageButtons, three nested ConstraintLayouts,
 * a RecyclerView with a ProgressBar, and a FrameLayout. inflate builds the tree and hands its root
 * to bind. bind looks up every id in the written order, stops at the first that is absent and
 * throws a NullPointerException naming it; only when all are present does it cast the root and
 * build the holder. The fields are final, so they keep pointing to the views found at bind time.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class FragmentConversationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView addConversation;

  /**
   * btnFrom and btnTo are MaterialCardViews rather than buttons, so they take a plain View click
   * listener, not the MaterialButton API.
   */
  public final MaterialCardView btnFrom;

  public final MaterialCardView btnTo;

  public final MaterialButton clearFilter;

  public final RecyclerView conversationRecyclerView;

  public final ImageView deleteBtn;

  public final ImageView filterBtn;

  public final ImageView flagFrom;

  public final ImageView flagTo;

  public final TextView fromLang;

  public final ConstraintLayout fromLayout;

  public final ImageView imgGoogleBadge;

  public final ConstraintLayout langConstraint;

  /**
   * This FrameLayout is bound like any other view, so the layout must always contain it, even when
   * nothing has been placed inside.
   */
  public final FrameLayout nativeAdLayout;

  /**
   * Declared as a TextView despite its name; a layout that gives this id to a container view fails
   * binding with ClassCastException.
   */
  public final TextView noItemLayout;

  public final ProgressBar pgBar;

  public final ImageButton speakFromBtn;

  public final ImageButton speakToBtn;

  public final ImageButton swipe;

  public final TextView toLang;

  public final ConstraintLayout toLayout;

  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the lookups in bind, and the two sides must stay in step
   * because many share a type. Swapping flagFrom and flagTo here would still compile, yet each
   * field would be bound to the other view.
   */
  private FragmentConversationBinding(ConstraintLayout rootView, ImageView addConversation,
      MaterialCardView btnFrom, MaterialCardView btnTo, MaterialButton clearFilter,
      RecyclerView conversationRecyclerView, ImageView deleteBtn, ImageView filterBtn,
      ImageView flagFrom, ImageView flagTo, TextView fromLang, ConstraintLayout fromLayout,
      ImageView imgGoogleBadge, ConstraintLayout langConstraint, FrameLayout nativeAdLayout,
      TextView noItemLayout, ProgressBar pgBar, ImageButton speakFromBtn, ImageButton speakToBtn,
      ImageButton swipe, TextView toLang, ConstraintLayout toLayout, TextView tvTitle) {
    this.rootView = rootView;
    this.addConversation = addConversation;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.clearFilter = clearFilter;
    this.conversationRecyclerView = conversationRecyclerView;
    this.deleteBtn = deleteBtn;
    this.filterBtn = filterBtn;
    this.flagFrom = flagFrom;
    this.flagTo = flagTo;
    this.fromLang = fromLang;
    this.fromLayout = fromLayout;
    this.imgGoogleBadge = imgGoogleBadge;
    this.langConstraint = langConstraint;
    this.nativeAdLayout = nativeAdLayout;
    this.noItemLayout = noItemLayout;
    this.pgBar = pgBar;
    this.speakFromBtn = speakFromBtn;
    this.speakToBtn = speakToBtn;
    this.swipe = swipe;
    this.toLang = toLang;
    this.toLayout = toLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout params are not built and nothing is attached.
   */
  public static FragmentConversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentConversationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs. When
    // attachToParent is true, the root is then added with addView, which throws
    // NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentConversationBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the written order; if both pgBar and toLayout are missing, the message
      // names pgBar and toLayout is never looked up.
      id = R.id.addConversation;
      ImageView addConversation = ViewBindings.findChildViewById(rootView, id);
      if (addConversation == null) {
        break missingId;
      }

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

      id = R.id.clearFilter;
      MaterialButton clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.conversationRecyclerView;
      RecyclerView conversationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conversationRecyclerView == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      ImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      // Each found view is cast to its declared type on assignment. A view with this id that is an
      // ImageButton passes, since ImageButton extends ImageView, while a plain View would throw
      // ClassCastException.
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

      id = R.id.fromLayout;
      // fromLayout, toLayout and langConstraint are ConstraintLayouts below the root. Lookups
      // search only descendants, so none of them can be the root itself.
      ConstraintLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      // The id here has underscores while the field name is camel case, so searching the layout
      // for imgGoogleBadge will not find this id.
      id = R.id.img_google_badge;
      ImageView imgGoogleBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleBadge == null) {
        break missingId;
      }

      id = R.id.langConstraint;
      ConstraintLayout langConstraint = ViewBindings.findChildViewById(rootView, id);
      if (langConstraint == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.noItemLayout;
      TextView noItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (noItemLayout == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.speakFromBtn;
      ImageButton speakFromBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakFromBtn == null) {
        break missingId;
      }

      id = R.id.speakToBtn;
      ImageButton speakToBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakToBtn == null) {
        break missingId;
      }

      id = R.id.swipe;
      ImageButton swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.toLang;
      TextView toLang = ViewBindings.findChildViewById(rootView, id);
      if (toLang == null) {
        break missingId;
      }

      id = R.id.toLayout;
      ConstraintLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty-two lookups have succeeded; a root that is not a ConstraintLayout now fails
      // this cast with ClassCastException rather than the missing-view exception.
      return new FragmentConversationBinding((ConstraintLayout) rootView, addConversation, btnFrom,
          btnTo, clearFilter, conversationRecyclerView, deleteBtn, filterBtn, flagFrom, flagTo,
          fromLang, fromLayout, imgGoogleBadge, langConstraint, nativeAdLayout, noItemLayout, pgBar,
          speakFromBtn, speakToBtn, swipe, toLang, toLayout, tvTitle);
    }
    // For a missing ad container this gives
    // "com.bradevia.alllanguagestranslator:id/native_ad_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
