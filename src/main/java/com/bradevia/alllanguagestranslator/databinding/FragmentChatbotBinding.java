/*
 * Binds the fragment_chatbot layout, rooted at a ConstraintLayout, to eleven typed view fields,
 * among them an EditText, three ImageView buttons, a RecyclerView and a LottieAnimationView.
 * inflate creates the tree and passes its root to bind. bind looks up each id in turn, stops at
 * the first one missing and throws a NullPointerException naming it. The root must be a
 * ConstraintLayout, or the cast at the end fails after every lookup has passed.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bradevia.alllanguagestranslator.R;

public final class FragmentChatbotBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnDelete;

  public final ImageView btnSend;

  public final ImageView btnVoice;

  public final RecyclerView chatRecyclerView;

  public final EditText editTxt;

  /**
   * layoutHead and layoutMessage are ConstraintLayouts nested under the root. Because lookups
   * search only below rootView, the root's own id could never satisfy either one.
   */
  public final ConstraintLayout layoutHead;

  public final ConstraintLayout layoutMessage;

  public final LottieAnimationView loadAnim;

  public final TextView textView4;

  /**
   * Despite its name, this field is an ImageView, so TextView text setters are not available on
   * it.
   */
  public final ImageView tvHead;

  public final TextView txtNoContent;

  private FragmentChatbotBinding(ConstraintLayout rootView, ImageView btnDelete, ImageView btnSend,
      ImageView btnVoice, RecyclerView chatRecyclerView, EditText editTxt,
      ConstraintLayout layoutHead, ConstraintLayout layoutMessage, LottieAnimationView loadAnim,
      TextView textView4, ImageView tvHead, TextView txtNoContent) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.chatRecyclerView = chatRecyclerView;
    this.editTxt = editTxt;
    this.layoutHead = layoutHead;
    this.layoutMessage = layoutMessage;
    this.loadAnim = loadAnim;
    this.textView4 = textView4;
    this.tvHead = tvHead;
    this.txtNoContent = txtNoContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout params are not resolved and nothing is attached; use
   * the three-argument form when a container is at hand.
   */
  public static FragmentChatbotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatbotBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout root is returned here because attachToRoot is false. Attaching through addView
    // afterwards keeps bind searching the layout's own tree rather than the parent's.
    View root = inflater.inflate(R.layout.fragment_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChatbotBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked top to bottom, so a layout missing both btn_delete and load_anim reports
      // btn_delete and never reaches load_anim.
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.chatRecyclerView;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.edit_txt;
      EditText editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      ConstraintLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_message;
      ConstraintLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.load_anim;
      // The declared type is checked when the result is assigned, so a view with this id that is
      // not a LottieAnimationView throws ClassCastException here.
      LottieAnimationView loadAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadAnim == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvHead;
      ImageView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.txt_no_content;
      TextView txtNoContent = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContent == null) {
        break missingId;
      }

      return new FragmentChatbotBinding((ConstraintLayout) rootView, btnDelete, btnSend, btnVoice,
          chatRecyclerView, editTxt, layoutHead, layoutMessage, loadAnim, textView4, tvHead,
          txtNoContent);
    }
    // For a missing send button this gives "com.bradevia.alllanguagestranslator:id/btn_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
