/*
 * Binds the activity_history_details layout to twenty-four typed child views under a
 * ConstraintLayout root. They include an EditText textFrom, a TextView textTo, several
 * ImageButtons and LinearLayouts, two nested ConstraintLayouts, a ProgressBar and a nested
 * ScrollView. The inflate overloads create the tree and call bind, which looks up each child by id
 * in constructor order. Twenty-three children are required and abort binding when absent.
 * imgGoogleBadge alone may be null, so a layout without it still binds.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevia.alllanguagestranslator.R;

public final class ActivityHistoryDetailsBinding implements ViewBinding {
  /**
   * The outer root, distinct from the scrollView field, which is a descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout cameraBtn;

  @NonNull
  public final ImageButton copyFromTextBtn;

  @NonNull
  public final ImageButton copyToTextBtn;

  /**
   * Typed as a plain View, so bind accepts any widget with R.id.divider and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * fromCons and toCons are ConstraintLayouts nested under the root ConstraintLayout. bind checks
   * fromCons before the text views and toCons after them.
   */
  @NonNull
  public final ConstraintLayout fromCons;

  @NonNull
  public final ImageButton iconNewTranslation;

  @NonNull
  public final ImageButton iconSearchAgain;

  @Nullable
  public final ImageView imgGoogleBadge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView langFromName;

  @NonNull
  public final TextView langToName;

  @NonNull
  public final ProgressBar pgBar;

  /**
   * A ScrollView inside the tree, found by R.id.scrollView; the root itself is the
   * ConstraintLayout in rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchBtn;

  @NonNull
  public final ImageButton speakFromTextBtn;

  @NonNull
  public final ImageButton speakToTextBtn;

  /**
   * An EditText, unlike textTo, which is a TextView, so of the pair only this one is an editable
   * widget by type.
   */
  @NonNull
  public final EditText textFrom;

  @NonNull
  public final TextView textTo;

  @NonNull
  public final ConstraintLayout toCons;

  @NonNull
  public final ImageButton translateBtn;

  @NonNull
  public final LinearLayout translationLayout;

  @NonNull
  public final ImageButton voiceBtn;

  @NonNull
  public final LinearLayout voiceLayout;

  /**
   * Parameters follow the same order as the lookups in bind, and each is stored unchanged;
   * imgGoogleBadge is the only argument that may be null.
   */
  private ActivityHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout cameraBtn,
      @NonNull ImageButton copyFromTextBtn, @NonNull ImageButton copyToTextBtn,
      @NonNull View divider, @NonNull ConstraintLayout fromCons,
      @NonNull ImageButton iconNewTranslation, @NonNull ImageButton iconSearchAgain,
      @Nullable ImageView imgGoogleBadge, @NonNull ImageView ivClose,
      @NonNull TextView langFromName, @NonNull TextView langToName, @NonNull ProgressBar pgBar,
      @NonNull ScrollView scrollView, @NonNull LinearLayout searchBtn,
      @NonNull ImageButton speakFromTextBtn, @NonNull ImageButton speakToTextBtn,
      @NonNull EditText textFrom, @NonNull TextView textTo, @NonNull ConstraintLayout toCons,
      @NonNull ImageButton translateBtn, @NonNull LinearLayout translationLayout,
      @NonNull ImageButton voiceBtn, @NonNull LinearLayout voiceLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cameraBtn = cameraBtn;
    this.copyFromTextBtn = copyFromTextBtn;
    this.copyToTextBtn = copyToTextBtn;
    this.divider = divider;
    this.fromCons = fromCons;
    this.iconNewTranslation = iconNewTranslation;
    this.iconSearchAgain = iconSearchAgain;
    this.imgGoogleBadge = imgGoogleBadge;
    this.ivClose = ivClose;
    this.langFromName = langFromName;
    this.langToName = langToName;
    this.pgBar = pgBar;
    this.scrollView = scrollView;
    this.searchBtn = searchBtn;
    this.speakFromTextBtn = speakFromTextBtn;
    this.speakToTextBtn = speakToTextBtn;
    this.textFrom = textFrom;
    this.textTo = textTo;
    this.toCons = toCons;
    this.translateBtn = translateBtn;
    this.translationLayout = translationLayout;
    this.voiceBtn = voiceBtn;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller gets an unattached ConstraintLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params while still returning the root itself for bind. attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup writes id before searching and breaks on null, so the error path sees
    // the id of the first missing required view. Nothing after that view is searched.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      LinearLayout cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.copyFromTextBtn;
      ImageButton copyFromTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyFromTextBtn == null) {
        break missingId;
      }

      id = R.id.copyToTextBtn;
      ImageButton copyToTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyToTextBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fromCons;
      ConstraintLayout fromCons = ViewBindings.findChildViewById(rootView, id);
      if (fromCons == null) {
        break missingId;
      }

      id = R.id.iconNewTranslation;
      ImageButton iconNewTranslation = ViewBindings.findChildViewById(rootView, id);
      if (iconNewTranslation == null) {
        break missingId;
      }

      id = R.id.iconSearchAgain;
      ImageButton iconSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchAgain == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      id = R.id.img_google_badge;
      // No break follows, and the next statement overwrites id with R.id.ivClose, so a missing
      // badge never reaches the error message. Example: with the badge absent and all else
      // present, the result is a binding with imgGoogleBadge null; with both the badge and ivClose
      // absent, ivClose is reported.
      ImageView imgGoogleBadge = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.langFromName;
      TextView langFromName = ViewBindings.findChildViewById(rootView, id);
      if (langFromName == null) {
        break missingId;
      }

      id = R.id.langToName;
      TextView langToName = ViewBindings.findChildViewById(rootView, id);
      if (langToName == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      LinearLayout searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.speakFromTextBtn;
      ImageButton speakFromTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakFromTextBtn == null) {
        break missingId;
      }

      id = R.id.speakToTextBtn;
      ImageButton speakToTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakToTextBtn == null) {
        break missingId;
      }

      id = R.id.textFrom;
      EditText textFrom = ViewBindings.findChildViewById(rootView, id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.textTo;
      TextView textTo = ViewBindings.findChildViewById(rootView, id);
      if (textTo == null) {
        break missingId;
      }

      id = R.id.toCons;
      ConstraintLayout toCons = ViewBindings.findChildViewById(rootView, id);
      if (toCons == null) {
        break missingId;
      }

      id = R.id.translateBtn;
      ImageButton translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.translationLayout;
      LinearLayout translationLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }

      id = R.id.voiceBtn;
      ImageButton voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-three required views were found; the cast demands a
      // ConstraintLayout root, or ClassCastException is thrown.
      return new ActivityHistoryDetailsBinding((ConstraintLayout) rootView, buttonLayout, cameraBtn,
          copyFromTextBtn, copyToTextBtn, divider, fromCons, iconNewTranslation, iconSearchAgain,
          imgGoogleBadge, ivClose, langFromName, langToName, pgBar, scrollView, searchBtn,
          speakFromTextBtn, speakToTextBtn, textFrom, textTo, toCons, translateBtn,
          translationLayout, voiceBtn, voiceLayout);
    }
    // Example: if langToName and textTo are both absent, langToName is checked earlier, so its
    // resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
