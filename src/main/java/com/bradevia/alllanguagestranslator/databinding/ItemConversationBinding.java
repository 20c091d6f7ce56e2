/*
 * Holds direct references to the views with ids in the item_conversation layout, so item code can
 * reach them as fields instead of repeating lookups. inflate builds the view tree, attaches it to
 * a parent if asked, and hands the root to bind. bind looks up each required child in a fixed
 * order and either builds the holder or throws an exception naming the first id it could not find.
 * Every field is final and set once in the private constructor, so an instance always reflects the
 * one tree it was bound to. Names ending in R pair each from/to text, speak and share view with a
 * second view of the same type.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevia.alllanguagestranslator.R;

public final class ItemConversationBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final, non-null once bind succeeds, and belongs to the same tree as
   * rootView.
   */
  @NonNull
  public final LinearLayout cons;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerR;

  @NonNull
  public final ImageView flagFrom;

  @NonNull
  public final ImageView flagTo;

  @NonNull
  public final ImageView fromImgGoogleBadge;

  @NonNull
  public final LinearLayout fromLayout;

  @NonNull
  public final ImageView imgGoogleBadge;

  @NonNull
  public final ImageButton shareFromBtn;

  @NonNull
  public final ImageButton shareFromBtnR;

  @NonNull
  public final ImageButton shareToBtn;

  @NonNull
  public final ImageButton shareToBtnR;

  @NonNull
  public final ImageButton speakFromBtn;

  @NonNull
  public final ImageButton speakFromBtnR;

  @NonNull
  public final ImageButton speakToBtn;

  @NonNull
  public final ImageButton speakToBtnR;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textFromR;

  @NonNull
  public final TextView textTo;

  @NonNull
  public final TextView textToR;

  @NonNull
  public final ConstraintLayout toLayout;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromR;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToR;

  /**
   * Private, so bind is the only way in, and bind has already found every argument; the
   * constructor itself checks nothing and only stores the references.
   */
  private ItemConversationBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cons,
      @NonNull View divider, @NonNull View dividerR, @NonNull ImageView flagFrom,
      @NonNull ImageView flagTo, @NonNull ImageView fromImgGoogleBadge,
      @NonNull LinearLayout fromLayout, @NonNull ImageView imgGoogleBadge,
      @NonNull ImageButton shareFromBtn, @NonNull ImageButton shareFromBtnR,
      @NonNull ImageButton shareToBtn, @NonNull ImageButton shareToBtnR,
      @NonNull ImageButton speakFromBtn, @NonNull ImageButton speakFromBtnR,
      @NonNull ImageButton speakToBtn, @NonNull ImageButton speakToBtnR,
      @NonNull TextView textFrom, @NonNull TextView textFromR, @NonNull TextView textTo,
      @NonNull TextView textToR, @NonNull ConstraintLayout toLayout, @NonNull TextView tvFrom,
      @NonNull TextView tvFromR, @NonNull TextView tvTo, @NonNull TextView tvToR) {
    this.rootView = rootView;
    this.cons = cons;
    this.divider = divider;
    this.dividerR = dividerR;
    this.flagFrom = flagFrom;
    this.flagTo = flagTo;
    this.fromImgGoogleBadge = fromImgGoogleBadge;
    this.fromLayout = fromLayout;
    this.imgGoogleBadge = imgGoogleBadge;
    this.shareFromBtn = shareFromBtn;
    this.shareFromBtnR = shareFromBtnR;
    this.shareToBtn = shareToBtn;
    this.shareToBtnR = shareToBtnR;
    this.speakFromBtn = speakFromBtn;
    this.speakFromBtnR = speakFromBtnR;
    this.speakToBtn = speakToBtn;
    this.speakToBtnR = speakToBtnR;
    this.textFrom = textFrom;
    this.textFromR = textFromR;
    this.textTo = textTo;
    this.textToR = textToR;
    this.toLayout = toLayout;
    this.tvFrom = tvFrom;
    this.tvFromR = tvFromR;
    this.tvTo = tvTo;
    this.tvToR = tvToR;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, so the whole item can be added to
   * or removed from a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, so layout_
   * attributes on the layout's root are not applied.
   */
  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than the parent,
    // which bind needs for its cast; parent is still used to build matching layout parameters.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // Passing true requires a non-null parent, because addView is otherwise called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the top ConstraintLayout of item_conversation; any other type fails
   * the cast before the constructor runs.
   */
  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names exactly the view
    // that was absent.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, and control falls
    // through to the exception. Because lookups run in a fixed order, if cons and tvTo are both
    // absent the message names cons and tvTo is never searched.
    missingId: {
      id = R.id.cons;
      // findChildViewById returns null when no view below rootView has the id; rootView itself is
      // not a candidate.
      LinearLayout cons = ViewBindings.findChildViewById(rootView, id);
      if (cons == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerR;
      View dividerR = ViewBindings.findChildViewById(rootView, id);
      if (dividerR == null) {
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

      id = R.id.from_img_google_badge;
      ImageView fromImgGoogleBadge = ViewBindings.findChildViewById(rootView, id);
      if (fromImgGoogleBadge == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      LinearLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.img_google_badge;
      ImageView imgGoogleBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleBadge == null) {
        break missingId;
      }

      id = R.id.shareFromBtn;
      ImageButton shareFromBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFromBtn == null) {
        break missingId;
      }

      id = R.id.shareFromBtnR;
      ImageButton shareFromBtnR = ViewBindings.findChildViewById(rootView, id);
      if (shareFromBtnR == null) {
        break missingId;
      }

      id = R.id.shareToBtn;
      ImageButton shareToBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareToBtn == null) {
        break missingId;
      }

      id = R.id.shareToBtnR;
      ImageButton shareToBtnR = ViewBindings.findChildViewById(rootView, id);
      if (shareToBtnR == null) {
        break missingId;
      }

      id = R.id.speakFromBtn;
      ImageButton speakFromBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakFromBtn == null) {
        break missingId;
      }

      id = R.id.speakFromBtnR;
      ImageButton speakFromBtnR = ViewBindings.findChildViewById(rootView, id);
      if (speakFromBtnR == null) {
        break missingId;
      }

      id = R.id.speakToBtn;
      ImageButton speakToBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakToBtn == null) {
        break missingId;
      }

      id = R.id.speakToBtnR;
      ImageButton speakToBtnR = ViewBindings.findChildViewById(rootView, id);
      if (speakToBtnR == null) {
        break missingId;
      }

      id = R.id.textFrom;
      TextView textFrom = ViewBindings.findChildViewById(rootView, id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.textFromR;
      TextView textFromR = ViewBindings.findChildViewById(rootView, id);
      if (textFromR == null) {
        break missingId;
      }

      id = R.id.textTo;
      TextView textTo = ViewBindings.findChildViewById(rootView, id);
      if (textTo == null) {
        break missingId;
      }

      id = R.id.textToR;
      TextView textToR = ViewBindings.findChildViewById(rootView, id);
      if (textToR == null) {
        break missingId;
      }

      id = R.id.toLayout;
      ConstraintLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromR;
      TextView tvFromR = ViewBindings.findChildViewById(rootView, id);
      if (tvFromR == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToR;
      TextView tvToR = ViewBindings.findChildViewById(rootView, id);
      if (tvToR == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ItemConversationBinding((ConstraintLayout) rootView, cons, divider, dividerR,
          flagFrom, flagTo, fromImgGoogleBadge, fromLayout, imgGoogleBadge, shareFromBtn,
          shareFromBtnR, shareToBtn, shareToBtnR, speakFromBtn, speakFromBtnR, speakToBtn,
          speakToBtnR, textFrom, textFromR, textTo, textToR, toLayout, tvFrom, tvFromR, tvTo, tvToR);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing textTo
    // is reported by its id name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with some fields left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
