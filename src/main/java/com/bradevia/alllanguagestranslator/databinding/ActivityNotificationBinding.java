/*
 * Binds the views of the activity_notification layout to typed fields so callers reach each view
 * without repeated id lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and throws as soon as one is
 * absent. Only after every lookup succeeds does it call the private constructor, which stores the
 * views and additionally looks up an optional badge image that may stay null. The root itself must
 * be a NestedScrollView, because bind casts it to that type.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * The exact view bind received, kept private and exposed through getRoot. The public scrollView
   * field further down is a different view, not this root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView btnFrom;

  @NonNull
  public final ImageButton btnReset;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final MaterialCardView btnTo;

  @NonNull
  public final ImageButton btnTranslate;

  @NonNull
  public final ImageButton chatAppBtn;

  @NonNull
  public final ImageButton copyTranslated;

  @NonNull
  public final ImageButton copyUntranslated;

  @NonNull
  public final ImageButton eraseTranslatedBtn;

  @NonNull
  public final ImageButton favBtn;

  @NonNull
  public final TextView fromLang;

  @NonNull
  public final TextView fromLangName;

  @NonNull
  public final ImageButton hideKeyboard;

  @NonNull
  public final LinearLayout inputActionLayout;

  @NonNull
  public final MaterialCardView inputCard;

  @NonNull
  public final MaterialCardView langPredictLayout;

  @NonNull
  public final ImageButton messengerBtn;

  @NonNull
  public final ImageButton ocrCamera;

  @NonNull
  public final ProgressBar pgBar;

  /**
   * Must be a descendant of the root even though it has the root's type, because the lookup in
   * bind never returns the view it searches from.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NestedScrollView scrollViewTranslated;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final ImageButton speechBtn;

  @NonNull
  public final ImageButton swipe;

  @NonNull
  public final ImageButton textToSpeechFromBtn;

  @NonNull
  public final ImageButton textToSpeechToBtn;

  @NonNull
  public final TextView toLang;

  /**
   * Filled from the id translate_btn_frame, which does not match the camelCase spelling used by
   * most other ids here, so a rename on either side must keep the two in step.
   */
  @NonNull
  public final LinearLayout translateBtnFrame;

  @NonNull
  public final TextView translatedText;

  @NonNull
  public final LinearLayout translationActionLayout;

  @NonNull
  public final ImageView tutorialBtn;

  @NonNull
  public final ImageView tvHead;

  /**
   * The only EditText in this binding; every other text field is a read-only TextView.
   */
  @NonNull
  public final EditText unTranslatedText;

  @NonNull
  public final ImageButton whatsAppBtn;

  /**
   * The on-device translation badge; null when the layout has none, like in ActivityHistoryDetailsBinding.
   */
  @Nullable
  public final ImageView imgGoogleBadge;

  /**
   * Private, so bind is the only caller and every non-null field has already been checked before
   * it gets here. Arguments are matched by position alone, and many parameters share the
   * ImageButton type, so swapping two of them in the call or here would still compile but wire the
   * wrong views to the fields.
   */
  private ActivityNotificationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView btnFrom, @NonNull ImageButton btnReset,
      @NonNull ImageButton btnShare, @NonNull MaterialCardView btnTo,
      @NonNull ImageButton btnTranslate, @NonNull ImageButton chatAppBtn,
      @NonNull ImageButton copyTranslated, @NonNull ImageButton copyUntranslated,
      @NonNull ImageButton eraseTranslatedBtn, @NonNull ImageButton favBtn,
      @NonNull TextView fromLang, @NonNull TextView fromLangName,
      @NonNull ImageButton hideKeyboard, @NonNull LinearLayout inputActionLayout,
      @NonNull MaterialCardView inputCard, @NonNull MaterialCardView langPredictLayout,
      @NonNull ImageButton messengerBtn, @NonNull ImageButton ocrCamera,
      @NonNull ProgressBar pgBar, @NonNull NestedScrollView scrollView,
      @NonNull NestedScrollView scrollViewTranslated, @NonNull LinearLayout socialLayout,
      @NonNull ImageButton speechBtn, @NonNull ImageButton swipe,
      @NonNull ImageButton textToSpeechFromBtn, @NonNull ImageButton textToSpeechToBtn,
      @NonNull TextView toLang, @NonNull LinearLayout translateBtnFrame,
      @NonNull TextView translatedText, @NonNull LinearLayout translationActionLayout,
      @NonNull ImageView tutorialBtn, @NonNull ImageView tvHead, @NonNull EditText unTranslatedText,
      @NonNull ImageButton whatsAppBtn) {
    this.rootView = rootView;
    this.btnFrom = btnFrom;
    this.btnReset = btnReset;
    this.btnShare = btnShare;
    this.btnTo = btnTo;
    this.btnTranslate = btnTranslate;
    this.chatAppBtn = chatAppBtn;
    this.copyTranslated = copyTranslated;
    this.copyUntranslated = copyUntranslated;
    this.eraseTranslatedBtn = eraseTranslatedBtn;
    this.favBtn = favBtn;
    this.fromLang = fromLang;
    this.fromLangName = fromLangName;
    this.hideKeyboard = hideKeyboard;
    this.inputActionLayout = inputActionLayout;
    this.inputCard = inputCard;
    this.langPredictLayout = langPredictLayout;
    this.messengerBtn = messengerBtn;
    this.ocrCamera = ocrCamera;
    this.pgBar = pgBar;
    this.scrollView = scrollView;
    this.scrollViewTranslated = scrollViewTranslated;
    this.socialLayout = socialLayout;
    this.speechBtn = speechBtn;
    this.swipe = swipe;
    this.textToSpeechFromBtn = textToSpeechFromBtn;
    this.textToSpeechToBtn = textToSpeechToBtn;
    this.toLang = toLang;
    this.translateBtnFrame = translateBtnFrame;
    this.translatedText = translatedText;
    this.translationActionLayout = translationActionLayout;
    this.tutorialBtn = tutorialBtn;
    this.tvHead = tvHead;
    this.unTranslatedText = unTranslatedText;
    this.whatsAppBtn = whatsAppBtn;
    // Unlike the fields above, the badge is looked up here rather than in bind and is never
    // checked. A layout without R.id.img_google_badge therefore yields a binding whose
    // imgGoogleBadge is null instead of an exception, and callers must null-check it before use.
    this.imgGoogleBadge = ViewBindings.findChildViewById(rootView, R.id.img_google_badge);
  }

  /**
   * Returns the same object that bind received, already typed as NestedScrollView, so no cast is
   * needed by callers.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching is done separately below, so
   * that bind always receives the inflated root rather than the parent.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can still throw if the inflated layout lacks any required id, and the root is then left
    // attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated. Each id is searched only among the
   * descendants of rootView, not rootView itself, because ViewBindings.findChildViewById skips the
   * view it is given.
   */
  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step stores the id before its lookup, so a break leaves id naming the view that
    // failed. Example: if btnFrom and btnReset are found but btnShare is absent, the block exits
    // with id equal to R.id.btnShare and nothing after it is searched. When several views are
    // missing, the order of these steps decides which one is reported.
    missingId: {
      id = R.id.btnFrom;
      MaterialCardView btnFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTo;
      MaterialCardView btnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      ImageButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.chatAppBtn;
      ImageButton chatAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatAppBtn == null) {
        break missingId;
      }

      id = R.id.copyTranslated;
      ImageButton copyTranslated = ViewBindings.findChildViewById(rootView, id);
      if (copyTranslated == null) {
        break missingId;
      }

      id = R.id.copyUntranslated;
      ImageButton copyUntranslated = ViewBindings.findChildViewById(rootView, id);
      if (copyUntranslated == null) {
        break missingId;
      }

      id = R.id.eraseTranslatedBtn;
      ImageButton eraseTranslatedBtn = ViewBindings.findChildViewById(rootView, id);
      if (eraseTranslatedBtn == null) {
        break missingId;
      }

      id = R.id.favBtn;
      ImageButton favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.fromLang;
      TextView fromLang = ViewBindings.findChildViewById(rootView, id);
      if (fromLang == null) {
        break missingId;
      }

      id = R.id.fromLangName;
      TextView fromLangName = ViewBindings.findChildViewById(rootView, id);
      if (fromLangName == null) {
        break missingId;
      }

      id = R.id.hideKeyboard;
      ImageButton hideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboard == null) {
        break missingId;
      }

      id = R.id.inputActionLayout;
      LinearLayout inputActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputActionLayout == null) {
        break missingId;
      }

      id = R.id.inputCard;
      MaterialCardView inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.langPredictLayout;
      MaterialCardView langPredictLayout = ViewBindings.findChildViewById(rootView, id);
      if (langPredictLayout == null) {
        break missingId;
      }

      id = R.id.messengerBtn;
      ImageButton messengerBtn = ViewBindings.findChildViewById(rootView, id);
      if (messengerBtn == null) {
        break missingId;
      }

      id = R.id.ocrCamera;
      ImageButton ocrCamera = ViewBindings.findChildViewById(rootView, id);
      if (ocrCamera == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewTranslated;
      NestedScrollView scrollViewTranslated = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTranslated == null) {
        break missingId;
      }

      id = R.id.socialLayout;
      LinearLayout socialLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.speechBtn;
      ImageButton speechBtn = ViewBindings.findChildViewById(rootView, id);
      if (speechBtn == null) {
        break missingId;
      }

      id = R.id.swipe;
      ImageButton swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.textToSpeechFromBtn;
      ImageButton textToSpeechFromBtn = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechFromBtn == null) {
        break missingId;
      }

      id = R.id.textToSpeechToBtn;
      ImageButton textToSpeechToBtn = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechToBtn == null) {
        break missingId;
      }

      id = R.id.toLang;
      TextView toLang = ViewBindings.findChildViewById(rootView, id);
      if (toLang == null) {
        break missingId;
      }

      id = R.id.translate_btn_frame;
      LinearLayout translateBtnFrame = ViewBindings.findChildViewById(rootView, id);
      if (translateBtnFrame == null) {
        break missingId;
      }

      id = R.id.translatedText;
      TextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) {
        break missingId;
      }

      id = R.id.translationActionLayout;
      LinearLayout translationActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationActionLayout == null) {
        break missingId;
      }

      id = R.id.tutorialBtn;
      ImageView tutorialBtn = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBtn == null) {
        break missingId;
      }

      id = R.id.tvHead;
      ImageView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.unTranslatedText;
      EditText unTranslatedText = ViewBindings.findChildViewById(rootView, id);
      if (unTranslatedText == null) {
        break missingId;
      }

      id = R.id.whatsAppBtn;
      ImageButton whatsAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast still throws
      // ClassCastException if the root is not a NestedScrollView, even with all children present.
      return new ActivityNotificationBinding((NestedScrollView) rootView, btnFrom, btnReset,
          btnShare, btnTo, btnTranslate, chatAppBtn, copyTranslated, copyUntranslated,
          eraseTranslatedBtn, favBtn, fromLang, fromLangName, hideKeyboard, inputActionLayout,
          inputCard, langPredictLayout, messengerBtn, ocrCamera, pgBar, scrollView,
          scrollViewTranslated, socialLayout, speechBtn, swipe, textToSpeechFromBtn,
          textToSpeechToBtn, toLang, translateBtnFrame, translatedText, translationActionLayout,
          tutorialBtn, tvHead, unTranslatedText, whatsAppBtn);
    }
    // Converts the int id into its full resource name, in package:type/entry form, so the message
    // names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view therefore surfaces as a NullPointerException, and no
    // partial binding object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
