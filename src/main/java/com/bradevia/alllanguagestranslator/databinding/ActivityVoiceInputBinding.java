/*
 * Binds the voice input screen's layout, a ConstraintLayout root holding 21 named child views, to
 * typed public fields. The inflate overloads build the tree from activity_voice_input and pass its
 * root to bind. bind looks up each child in a fixed order and either constructs the binding with
 * all of them or throws, naming the first one it could not find. Fields are final and set only in
 * the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class ActivityVoiceInputBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, typed as ConstraintLayout to
   * match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final ImageButton btnSpeak;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView holdText;

  /**
   * Field names are the layout IDs in camel case, so this is the view with ID img_google_badge, as
   * the lookup in bind shows.
   */
  @NonNull
  public final ImageView imgGoogleBadge;

  @NonNull
  public final MaterialCardView langCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LottieAnimationView lottieMusic;

  @NonNull
  public final MaterialButton permissionButton;

  @NonNull
  public final ProgressBar pgBar;

  /**
   * Typed as LinearLayout. If the layout element with ID speakBtn were changed to another widget
   * type, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout speakBtn;

  @NonNull
  public final TextView textFrom;

  /**
   * Typed as ScrollView, which is the type the value returned for textLayout is assigned to in
   * bind.
   */
  @NonNull
  public final ScrollView textLayout;

  @NonNull
  public final TextView textTo;

  @NonNull
  public final ImageButton textToSpeechBtn;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView translatedText;

  @NonNull
  public final TextView untranslatedText;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes only views it has
   * already checked for null. The argument order here must match the constructor call at the end
   * of bind.
   */
  private ActivityVoiceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnCopy, @NonNull ImageButton btnSpeak, @NonNull FrameLayout divider,
      @NonNull FrameLayout frame, @NonNull TextView holdText, @NonNull ImageView imgGoogleBadge,
      @NonNull MaterialCardView langCard, @NonNull LinearLayout linearLayout,
      @NonNull LottieAnimationView lottieMusic, @NonNull MaterialButton permissionButton,
      @NonNull ProgressBar pgBar, @NonNull LinearLayout speakBtn, @NonNull TextView textFrom,
      @NonNull ScrollView textLayout, @NonNull TextView textTo,
      @NonNull ImageButton textToSpeechBtn, @NonNull TextView textView3,
      @NonNull TextView translatedText, @NonNull TextView untranslatedText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnSpeak = btnSpeak;
    this.divider = divider;
    this.frame = frame;
    this.holdText = holdText;
    this.imgGoogleBadge = imgGoogleBadge;
    this.langCard = langCard;
    this.linearLayout = linearLayout;
    this.lottieMusic = lottieMusic;
    this.permissionButton = permissionButton;
    this.pgBar = pgBar;
    this.speakBtn = speakBtn;
    this.textFrom = textFrom;
    this.textLayout = textLayout;
    this.textTo = textTo;
    this.textToSpeechBtn = textToSpeechBtn;
    this.textView3 = textView3;
    this.translatedText = translatedText;
    this.untranslatedText = untranslatedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is returned unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards. parent is
    // used only for layout params unless attachToParent is true, in which case it must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_voice_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceInputBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the error.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the error below. A full pass returns from inside the block.
    missingId: {
      // Lookups run in the listed order, and the block exits at the first null, so only one
      // missing view is ever reported per call.
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnSpeak;
      ImageButton btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.holdText;
      TextView holdText = ViewBindings.findChildViewById(rootView, id);
      if (holdText == null) {
        break missingId;
      }

      id = R.id.img_google_badge;
      ImageView imgGoogleBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleBadge == null) {
        break missingId;
      }

      id = R.id.langCard;
      MaterialCardView langCard = ViewBindings.findChildViewById(rootView, id);
      if (langCard == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lottieMusic;
      LottieAnimationView lottieMusic = ViewBindings.findChildViewById(rootView, id);
      if (lottieMusic == null) {
        break missingId;
      }

      id = R.id.permissionButton;
      MaterialButton permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.speakBtn;
      LinearLayout speakBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakBtn == null) {
        break missingId;
      }

      id = R.id.textFrom;
      TextView textFrom = ViewBindings.findChildViewById(rootView, id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ScrollView textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textTo;
      TextView textTo = ViewBindings.findChildViewById(rootView, id);
      if (textTo == null) {
        break missingId;
      }

      id = R.id.textToSpeechBtn;
      ImageButton textToSpeechBtn = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.translatedText;
      TextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) {
        break missingId;
      }

      id = R.id.untranslatedText;
      TextView untranslatedText = ViewBindings.findChildViewById(rootView, id);
      if (untranslatedText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityVoiceInputBinding((ConstraintLayout) rootView, actionLayout, btnClose,
          btnCopy, btnSpeak, divider, frame, holdText, imgGoogleBadge, langCard, linearLayout,
          lottieMusic, permissionButton, pgBar, speakBtn, textFrom, textLayout, textTo,
          textToSpeechBtn, textView3, translatedText, untranslatedText);
    }
    // If, say, lottieMusic and pgBar were both missing, id would hold R.id.lottieMusic when the
    // break happened. The message would name only lottieMusic, and pgBar would not be looked up at
    // all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
