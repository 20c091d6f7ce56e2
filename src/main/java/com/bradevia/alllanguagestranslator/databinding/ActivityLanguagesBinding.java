/*
 * Wraps the view tree of the languages screen in an object whose public final fields point
 * straight at its language cards, radio buttons, images, back icon and title text, so callers skip
 * repeated id lookups. Control enters through inflate, which builds the tree and hands it to bind,
 * or directly through bind with a tree built elsewhere. bind resolves every id under the root in a
 * fixed order and then either passes all results to the private constructor or throws, naming the
 * first id it could not find. Once built, the object only holds these references and never
 * reassigns them.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class ActivityLanguagesBinding implements ViewBinding {
  /**
   * The top view of the tree, exposed through getRoot rather than as a public field; it is the
   * same object that was passed to bind, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Per-language card views; this class only stores the reference, so any click or selection
   * handling belongs to whoever holds the binding.
   */
  @NonNull
  public final MaterialCardView arabicLayout;

  @NonNull
  public final MaterialCardView chineseLayout;

  @NonNull
  public final MaterialCardView dutchLayout;

  @NonNull
  public final MaterialCardView englishLayout;

  @NonNull
  public final MaterialCardView frenchLayout;

  @NonNull
  public final MaterialCardView germanLayout;

  @NonNull
  public final MaterialCardView hindiLayout;

  /**
   * Image views kept under their layout ids as they stand; bind fails if any one of them is absent
   * from the layout, even if nothing ever reads the field.
   */
  @NonNull
  public final ImageView img008;

  @NonNull
  public final ImageView img009;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final ImageView img02;

  @NonNull
  public final ImageView img03;

  @NonNull
  public final ImageView img05;

  @NonNull
  public final ImageView img050;

  @NonNull
  public final ImageView img051;

  @NonNull
  public final ImageView img06;

  @NonNull
  public final ImageView img07;

  @NonNull
  public final ImageView img08;

  @NonNull
  public final ImageView img12;

  @NonNull
  public final MaterialCardView italianLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialCardView portugueseLayout;

  /**
   * Each radio button is held in its own field and nothing in this class ties them together, so
   * keeping a single one checked is not enforced here.
   */
  @NonNull
  public final RadioButton radioArabic;

  @NonNull
  public final RadioButton radioChinese;

  @NonNull
  public final RadioButton radioDutch;

  @NonNull
  public final RadioButton radioEnglish;

  @NonNull
  public final RadioButton radioFrench;

  @NonNull
  public final RadioButton radioGerman;

  @NonNull
  public final RadioButton radioHindi;

  @NonNull
  public final RadioButton radioItalian;

  @NonNull
  public final RadioButton radioPortuguese;

  @NonNull
  public final RadioButton radioRussian;

  @NonNull
  public final RadioButton radioSpanish;

  @NonNull
  public final RadioButton radioTurkish;

  @NonNull
  public final MaterialCardView russianLayout;

  @NonNull
  public final MaterialCardView spanishLayout;

  @NonNull
  public final MaterialCardView turkishLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already resolved by bind, in the same order as the field list, so adding a view
   * to the layout means extending the fields, this parameter list and the call in bind together.
   */
  private ActivityLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView arabicLayout, @NonNull MaterialCardView chineseLayout,
      @NonNull MaterialCardView dutchLayout, @NonNull MaterialCardView englishLayout,
      @NonNull MaterialCardView frenchLayout, @NonNull MaterialCardView germanLayout,
      @NonNull MaterialCardView hindiLayout, @NonNull ImageView img008, @NonNull ImageView img009,
      @NonNull ImageView img01, @NonNull ImageView img02, @NonNull ImageView img03,
      @NonNull ImageView img05, @NonNull ImageView img050, @NonNull ImageView img051,
      @NonNull ImageView img06, @NonNull ImageView img07, @NonNull ImageView img08,
      @NonNull ImageView img12, @NonNull MaterialCardView italianLayout, @NonNull ImageView ivBack,
      @NonNull MaterialCardView portugueseLayout, @NonNull RadioButton radioArabic,
      @NonNull RadioButton radioChinese, @NonNull RadioButton radioDutch,
      @NonNull RadioButton radioEnglish, @NonNull RadioButton radioFrench,
      @NonNull RadioButton radioGerman, @NonNull RadioButton radioHindi,
      @NonNull RadioButton radioItalian, @NonNull RadioButton radioPortuguese,
      @NonNull RadioButton radioRussian, @NonNull RadioButton radioSpanish,
      @NonNull RadioButton radioTurkish, @NonNull MaterialCardView russianLayout,
      @NonNull MaterialCardView spanishLayout, @NonNull MaterialCardView turkishLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arabicLayout = arabicLayout;
    this.chineseLayout = chineseLayout;
    this.dutchLayout = dutchLayout;
    this.englishLayout = englishLayout;
    this.frenchLayout = frenchLayout;
    this.germanLayout = germanLayout;
    this.hindiLayout = hindiLayout;
    this.img008 = img008;
    this.img009 = img009;
    this.img01 = img01;
    this.img02 = img02;
    this.img03 = img03;
    this.img05 = img05;
    this.img050 = img050;
    this.img051 = img051;
    this.img06 = img06;
    this.img07 = img07;
    this.img08 = img08;
    this.img12 = img12;
    this.italianLayout = italianLayout;
    this.ivBack = ivBack;
    this.portugueseLayout = portugueseLayout;
    this.radioArabic = radioArabic;
    this.radioChinese = radioChinese;
    this.radioDutch = radioDutch;
    this.radioEnglish = radioEnglish;
    this.radioFrench = radioFrench;
    this.radioGerman = radioGerman;
    this.radioHindi = radioHindi;
    this.radioItalian = radioItalian;
    this.radioPortuguese = radioPortuguese;
    this.radioRussian = radioRussian;
    this.radioSpanish = radioSpanish;
    this.radioTurkish = radioTurkish;
    this.russianLayout = russianLayout;
    this.spanishLayout = spanishLayout;
    this.turkishLayout = turkishLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view that inflate created or bind received, the one to hand to setContentView or
   * add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without parent layout parameters and left detached.
   */
  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent can still supply layout parameters while the attach
    // decision waits for the next step; passing true would return the parent instead of the layout
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the view has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Resolves each id under rootView and builds the binding; rootView must be the layout's
   * ConstraintLayout root, or the cast at the end throws ClassCastException after all lookups have
   * already succeeded.
   */
  @NonNull
  public static ActivityLanguagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a shared failure exit: any null lookup breaks out to the lines after
    // it, while the success path returns from inside, so reaching those lines always means a view
    // was missing.
    missingId: {
      // id is overwritten before each lookup, so at a break it still holds the id that failed;
      // checks stop at the first null, so if both radioDutch and tvTitle were absent only
      // radioDutch would be reported.
      id = R.id.arabicLayout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when the id is absent; it is generic in its return type, so no cast
      // is written here.
      MaterialCardView arabicLayout = ViewBindings.findChildViewById(rootView, id);
      if (arabicLayout == null) {
        break missingId;
      }

      id = R.id.chineseLayout;
      MaterialCardView chineseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chineseLayout == null) {
        break missingId;
      }

      id = R.id.dutchLayout;
      MaterialCardView dutchLayout = ViewBindings.findChildViewById(rootView, id);
      if (dutchLayout == null) {
        break missingId;
      }

      id = R.id.englishLayout;
      MaterialCardView englishLayout = ViewBindings.findChildViewById(rootView, id);
      if (englishLayout == null) {
        break missingId;
      }

      id = R.id.frenchLayout;
      MaterialCardView frenchLayout = ViewBindings.findChildViewById(rootView, id);
      if (frenchLayout == null) {
        break missingId;
      }

      id = R.id.germanLayout;
      MaterialCardView germanLayout = ViewBindings.findChildViewById(rootView, id);
      if (germanLayout == null) {
        break missingId;
      }

      id = R.id.hindiLayout;
      MaterialCardView hindiLayout = ViewBindings.findChildViewById(rootView, id);
      if (hindiLayout == null) {
        break missingId;
      }

      id = R.id.img008;
      ImageView img008 = ViewBindings.findChildViewById(rootView, id);
      if (img008 == null) {
        break missingId;
      }

      id = R.id.img009;
      ImageView img009 = ViewBindings.findChildViewById(rootView, id);
      if (img009 == null) {
        break missingId;
      }

      id = R.id.img01;
      ImageView img01 = ViewBindings.findChildViewById(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img02;
      ImageView img02 = ViewBindings.findChildViewById(rootView, id);
      if (img02 == null) {
        break missingId;
      }

      id = R.id.img03;
      ImageView img03 = ViewBindings.findChildViewById(rootView, id);
      if (img03 == null) {
        break missingId;
      }

      id = R.id.img05;
      ImageView img05 = ViewBindings.findChildViewById(rootView, id);
      if (img05 == null) {
        break missingId;
      }

      id = R.id.img050;
      ImageView img050 = ViewBindings.findChildViewById(rootView, id);
      if (img050 == null) {
        break missingId;
      }

      id = R.id.img051;
      ImageView img051 = ViewBindings.findChildViewById(rootView, id);
      if (img051 == null) {
        break missingId;
      }

      id = R.id.img06;
      ImageView img06 = ViewBindings.findChildViewById(rootView, id);
      if (img06 == null) {
        break missingId;
      }

      id = R.id.img07;
      ImageView img07 = ViewBindings.findChildViewById(rootView, id);
      if (img07 == null) {
        break missingId;
      }

      id = R.id.img08;
      ImageView img08 = ViewBindings.findChildViewById(rootView, id);
      if (img08 == null) {
        break missingId;
      }

      id = R.id.img12;
      ImageView img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.italianLayout;
      MaterialCardView italianLayout = ViewBindings.findChildViewById(rootView, id);
      if (italianLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.portugueseLayout;
      MaterialCardView portugueseLayout = ViewBindings.findChildViewById(rootView, id);
      if (portugueseLayout == null) {
        break missingId;
      }

      // Lookups follow field name order, not position in the layout, which is why the radio
      // buttons come after the Portuguese card and the back icon; the order only decides which id
      // the error message names.
      id = R.id.radioArabic;
      RadioButton radioArabic = ViewBindings.findChildViewById(rootView, id);
      if (radioArabic == null) {
        break missingId;
      }

      id = R.id.radioChinese;
      RadioButton radioChinese = ViewBindings.findChildViewById(rootView, id);
      if (radioChinese == null) {
        break missingId;
      }

      id = R.id.radioDutch;
      RadioButton radioDutch = ViewBindings.findChildViewById(rootView, id);
      if (radioDutch == null) {
        break missingId;
      }

      id = R.id.radioEnglish;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      id = R.id.radioFrench;
      RadioButton radioFrench = ViewBindings.findChildViewById(rootView, id);
      if (radioFrench == null) {
        break missingId;
      }

      id = R.id.radioGerman;
      RadioButton radioGerman = ViewBindings.findChildViewById(rootView, id);
      if (radioGerman == null) {
        break missingId;
      }

      id = R.id.radioHindi;
      RadioButton radioHindi = ViewBindings.findChildViewById(rootView, id);
      if (radioHindi == null) {
        break missingId;
      }

      id = R.id.radioItalian;
      RadioButton radioItalian = ViewBindings.findChildViewById(rootView, id);
      if (radioItalian == null) {
        break missingId;
      }

      id = R.id.radioPortuguese;
      RadioButton radioPortuguese = ViewBindings.findChildViewById(rootView, id);
      if (radioPortuguese == null) {
        break missingId;
      }

      id = R.id.radioRussian;
      RadioButton radioRussian = ViewBindings.findChildViewById(rootView, id);
      if (radioRussian == null) {
        break missingId;
      }

      id = R.id.radioSpanish;
      RadioButton radioSpanish = ViewBindings.findChildViewById(rootView, id);
      if (radioSpanish == null) {
        break missingId;
      }

      id = R.id.radioTurkish;
      RadioButton radioTurkish = ViewBindings.findChildViewById(rootView, id);
      if (radioTurkish == null) {
        break missingId;
      }

      id = R.id.russianLayout;
      MaterialCardView russianLayout = ViewBindings.findChildViewById(rootView, id);
      if (russianLayout == null) {
        break missingId;
      }

      id = R.id.spanishLayout;
      MaterialCardView spanishLayout = ViewBindings.findChildViewById(rootView, id);
      if (spanishLayout == null) {
        break missingId;
      }

      id = R.id.turkishLayout;
      MaterialCardView turkishLayout = ViewBindings.findChildViewById(rootView, id);
      if (turkishLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the root element of the layout
      // is a ConstraintLayout, matching the field type.
      return new ActivityLanguagesBinding((ConstraintLayout) rootView, arabicLayout,
          chineseLayout, dutchLayout, englishLayout, frenchLayout, germanLayout, hindiLayout, img008,
          img009, img01, img02, img03, img05, img050, img051, img06, img07, img08, img12,
          italianLayout, ivBack, portugueseLayout, radioArabic, radioChinese, radioDutch,
          radioEnglish, radioFrench, radioGerman, radioHindi, radioItalian, radioPortuguese,
          radioRussian, radioSpanish, radioTurkish, russianLayout, spanishLayout, turkishLayout,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers of inflate
    // or bind never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
