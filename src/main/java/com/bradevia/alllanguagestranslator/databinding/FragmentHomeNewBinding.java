/*
 * Holds typed references to the views of the fragment_home_new layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload inflates the layout and hands the root
 * to bind, which looks up 49 views by id under the root and fails with a NullPointerException
 * naming the first id it cannot find. Only when every lookup succeeds does bind call the private
 * constructor, which stores the root and each view in final fields. The object then stays fixed
 * and exposes the root through getRoot for the caller to install as its content.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

/**
 * Implements the ViewBinding contract, whose single requirement is getRoot; all other access goes
 * through the public final view fields. The object holds views, so it stays valid only as long as
 * that view hierarchy is in use.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Private root of the bound hierarchy, exposed only through getRoot. bind casts the view it
   * receives to this type, so binding a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is filled from a null-checked lookup in bind, so the NonNull marks
   * hold for any instance that bind returns.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialCardView btnFrom;

  @NonNull
  public final ImageButton btnReset;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final MaterialCardView btnTo;

  @NonNull
  public final ConstraintLayout btnTranslate;

  @NonNull
  public final ImageView chatAppBtn;

  @NonNull
  public final ImageView copyTranslated;

  @NonNull
  public final ImageView copyUntranslated;

  @NonNull
  public final LinearLayout downloadingView;

  @NonNull
  public final ImageButton eraseTranslatedBtn;

  @NonNull
  public final ImageView favBtn;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView fromLang;

  @NonNull
  public final TextView fromLangName;

  @NonNull
  public final ImageView hideKeyboard;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgGoogleBadge;

  @NonNull
  public final ConstraintLayout inputActionLayout;

  @NonNull
  public final MaterialCardView inputCard;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final MaterialCardView langPredictLayout;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final ImageView messengerBtn;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final ImageView ocrCamera;

  @NonNull
  public final MaterialCardView outputCard;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final ConstraintLayout resultLayout;

  /**
   * Distinct from rootView even though both share a type: bind finds this one by R.id.scrollView
   * among the root's descendants, so it is a nested scroll container inside the root, not the root
   * itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Second nested scroll container, looked up separately from scrollView by its own id.
   */
  @NonNull
  public final NestedScrollView scrollViewTranslated;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final ImageView speechBtn;

  @NonNull
  public final ImageButton swipe;

  @NonNull
  public final ImageButton textToSpeechFromBtn;

  @NonNull
  public final ImageView textToSpeechToBtn;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView toFlagImage;

  @NonNull
  public final TextView toLang;

  @NonNull
  public final TextView translateAgain;

  @NonNull
  public final MaterialCardView translateBtnFrame;

  @NonNull
  public final TextView translatedText;

  @NonNull
  public final LinearLayout translationActionLayout;

  @NonNull
  public final ImageView tutorialBtn;

  @NonNull
  public final ImageView tvHead;

  /**
   * The only EditText among the fields, so it is the one field that accepts typed input; every
   * other text field is a TextView.
   */
  @NonNull
  public final EditText unTranslatedText;

  @NonNull
  public final ImageView whatsAppBtn;

  /**
   * Private so that instances come only from bind, which has already verified every argument is
   * non-null. The constructor itself does no checking and only stores references, so it relies on
   * that order of steps.
   */
  private FragmentHomeNewBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adViewContainer, @NonNull MaterialCardView btnFrom,
      @NonNull ImageButton btnReset, @NonNull ImageView btnShare, @NonNull MaterialCardView btnTo,
      @NonNull ConstraintLayout btnTranslate, @NonNull ImageView chatAppBtn,
      @NonNull ImageView copyTranslated, @NonNull ImageView copyUntranslated,
      @NonNull LinearLayout downloadingView, @NonNull ImageButton eraseTranslatedBtn,
      @NonNull ImageView favBtn, @NonNull ImageView flagImage, @NonNull TextView fromLang,
      @NonNull TextView fromLangName, @NonNull ImageView hideKeyboard, @NonNull ImageView imageView2,
      @NonNull ImageView imgGoogleBadge, @NonNull ConstraintLayout inputActionLayout,
      @NonNull MaterialCardView inputCard, @NonNull ConstraintLayout inputLayout,
      @NonNull MaterialCardView langPredictLayout, @NonNull LinearLayout layoutHead,
      @NonNull ConstraintLayout layoutMain, @NonNull ConstraintLayout layoutResult,
      @NonNull ImageView messengerBtn, @NonNull FrameLayout nativeAdLayout,
      @NonNull ImageView ocrCamera, @NonNull MaterialCardView outputCard, @NonNull ProgressBar pgBar,
      @NonNull ConstraintLayout resultLayout, @NonNull NestedScrollView scrollView,
      @NonNull NestedScrollView scrollViewTranslated, @NonNull LinearLayout socialLayout,
      @NonNull ImageView speechBtn, @NonNull ImageButton swipe,
      @NonNull ImageButton textToSpeechFromBtn, @NonNull ImageView textToSpeechToBtn,
      @NonNull TextView textView2, @NonNull ImageView toFlagImage, @NonNull TextView toLang,
      @NonNull TextView translateAgain, @NonNull MaterialCardView translateBtnFrame,
      @NonNull TextView translatedText, @NonNull LinearLayout translationActionLayout,
      @NonNull ImageView tutorialBtn, @NonNull ImageView tvHead, @NonNull EditText unTranslatedText,
      @NonNull ImageView whatsAppBtn) {
    // Plain field assignments in declaration order; the argument order here must match the call in
    // bind exactly, since many adjacent parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnFrom = btnFrom;
    this.btnReset = btnReset;
    this.btnShare = btnShare;
    this.btnTo = btnTo;
    this.btnTranslate = btnTranslate;
    this.chatAppBtn = chatAppBtn;
    this.copyTranslated = copyTranslated;
    this.copyUntranslated = copyUntranslated;
    this.downloadingView = downloadingView;
    this.eraseTranslatedBtn = eraseTranslatedBtn;
    this.favBtn = favBtn;
    this.flagImage = flagImage;
    this.fromLang = fromLang;
    this.fromLangName = fromLangName;
    this.hideKeyboard = hideKeyboard;
    this.imageView2 = imageView2;
    this.imgGoogleBadge = imgGoogleBadge;
    this.inputActionLayout = inputActionLayout;
    this.inputCard = inputCard;
    this.inputLayout = inputLayout;
    this.langPredictLayout = langPredictLayout;
    this.layoutHead = layoutHead;
    this.layoutMain = layoutMain;
    this.layoutResult = layoutResult;
    this.messengerBtn = messengerBtn;
    this.nativeAdLayout = nativeAdLayout;
    this.ocrCamera = ocrCamera;
    this.outputCard = outputCard;
    this.pgBar = pgBar;
    this.resultLayout = resultLayout;
    this.scrollView = scrollView;
    this.scrollViewTranslated = scrollViewTranslated;
    this.socialLayout = socialLayout;
    this.speechBtn = speechBtn;
    this.swipe = swipe;
    this.textToSpeechFromBtn = textToSpeechFromBtn;
    this.textToSpeechToBtn = textToSpeechToBtn;
    this.textView2 = textView2;
    this.toFlagImage = toFlagImage;
    this.toLang = toLang;
    this.translateAgain = translateAgain;
    this.translateBtnFrame = translateBtnFrame;
    this.translatedText = translatedText;
    this.translationActionLayout = translationActionLayout;
    this.tutorialBtn = tutorialBtn;
    this.tvHead = tvHead;
    this.unTranslatedText = unTranslatedText;
    this.whatsAppBtn = whatsAppBtn;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known yet; the result is detached, and the caller
   * adds getRoot to a hierarchy later.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false keeps the two-argument path from ever
    // reaching parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it directly and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, so a non-null parent is used only to supply layout
    // parameters to the new root. Attaching is left to the explicit addView below, which keeps the
    // returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    // Attaches only after inflation has succeeded; if inflation throws, parent is left unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the views the caller gets are the same ones now in the
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root the caller inflated elsewhere, which must be a NestedScrollView holding every
   * required id among its descendants. It returns a new binding on success, and it throws rather
   * than returning null when any id is missing.
   */
  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, for the error message.
    int id;
    // The labeled block acts as a single exit for all failed lookups: each check breaks out of it,
    // skipping the constructor call and falling through to the throw below. Only a complete run of
    // lookups reaches the return inside the block.
    missingId: {
      // Each lookup first stores its id in id and then searches, so a break always leaves id
      // naming the missing view. The lookups run in the same order as the fields, and the first
      // absent view ends the search.
      id = R.id.ad_view_container;
      // findChildViewById searches beneath rootView, and its generic return is cast to the
      // declared type on assignment; a view with this id but a different class throws
      // ClassCastException here rather than being reported as missing.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant has this id, for example when a layout variant omits it;
      // that case aborts the bind instead of storing a null field.
      if (adViewContainer == null) {
        break missingId;
      }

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
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTo;
      MaterialCardView btnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      ConstraintLayout btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.chatAppBtn;
      ImageView chatAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatAppBtn == null) {
        break missingId;
      }

      id = R.id.copyTranslated;
      ImageView copyTranslated = ViewBindings.findChildViewById(rootView, id);
      if (copyTranslated == null) {
        break missingId;
      }

      id = R.id.copyUntranslated;
      ImageView copyUntranslated = ViewBindings.findChildViewById(rootView, id);
      if (copyUntranslated == null) {
        break missingId;
      }

      id = R.id.downloadingView;
      LinearLayout downloadingView = ViewBindings.findChildViewById(rootView, id);
      if (downloadingView == null) {
        break missingId;
      }

      id = R.id.eraseTranslatedBtn;
      ImageButton eraseTranslatedBtn = ViewBindings.findChildViewById(rootView, id);
      if (eraseTranslatedBtn == null) {
        break missingId;
      }

      id = R.id.favBtn;
      ImageView favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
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
      ImageView hideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboard == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_google_badge;
      ImageView imgGoogleBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleBadge == null) {
        break missingId;
      }

      id = R.id.inputActionLayout;
      ConstraintLayout inputActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputActionLayout == null) {
        break missingId;
      }

      id = R.id.inputCard;
      MaterialCardView inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.langPredictLayout;
      MaterialCardView langPredictLayout = ViewBindings.findChildViewById(rootView, id);
      if (langPredictLayout == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_result;
      ConstraintLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.messengerBtn;
      ImageView messengerBtn = ViewBindings.findChildViewById(rootView, id);
      if (messengerBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.ocrCamera;
      ImageView ocrCamera = ViewBindings.findChildViewById(rootView, id);
      if (ocrCamera == null) {
        break missingId;
      }

      id = R.id.outputCard;
      MaterialCardView outputCard = ViewBindings.findChildViewById(rootView, id);
      if (outputCard == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.result_layout;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // This lookup runs under rootView, which is itself a NestedScrollView, yet it resolves to a
      // nested child with the scrollView id, not to the root.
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
      ImageView speechBtn = ViewBindings.findChildViewById(rootView, id);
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
      ImageView textToSpeechToBtn = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechToBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toFlagImage;
      ImageView toFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (toFlagImage == null) {
        break missingId;
      }

      id = R.id.toLang;
      TextView toLang = ViewBindings.findChildViewById(rootView, id);
      if (toLang == null) {
        break missingId;
      }

      id = R.id.translateAgain;
      TextView translateAgain = ViewBindings.findChildViewById(rootView, id);
      if (translateAgain == null) {
        break missingId;
      }

      id = R.id.translate_btn_frame;
      MaterialCardView translateBtnFrame = ViewBindings.findChildViewById(rootView, id);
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

      // Last of the required lookups; reaching past this check means all 49 views were found.
      id = R.id.whatsAppBtn;
      ImageView whatsAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppBtn == null) {
        break missingId;
      }

      // The cast to NestedScrollView is applied only after every lookup has passed, so a root of
      // the wrong type is reported as a ClassCastException here. A missing id is reported first,
      // even when the root type is also wrong.
      return new FragmentHomeNewBinding((NestedScrollView) rootView, adViewContainer, btnFrom,
          btnReset, btnShare, btnTo, btnTranslate, chatAppBtn, copyTranslated, copyUntranslated,
          downloadingView, eraseTranslatedBtn, favBtn, flagImage, fromLang, fromLangName,
          hideKeyboard, imageView2, imgGoogleBadge, inputActionLayout, inputCard, inputLayout,
          langPredictLayout, layoutHead, layoutMain, layoutResult, messengerBtn, nativeAdLayout,
          ocrCamera, outputCard, pgBar, resultLayout, scrollView, scrollViewTranslated, socialLayout,
          speechBtn, swipe, textToSpeechFromBtn, textToSpeechToBtn, textView2, toFlagImage, toLang,
          translateAgain, translateBtnFrame, translatedText, translationActionLayout, tutorialBtn,
          tvHead, unTranslatedText, whatsAppBtn);
    }
    // Reached only through a break, with id still holding the failing constant; getResourceName
    // turns it into the package:type/entry form. For example, a missing progress bar yields a name
    // ending in id/pgBar, which is easier to trace than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so no caller ever
    // receives an instance with an unset field. The message is the fixed prefix followed by the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
