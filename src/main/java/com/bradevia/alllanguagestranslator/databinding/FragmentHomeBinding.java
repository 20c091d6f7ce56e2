/*
 * Holds typed references to the views of the fragment_home layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by its resource id in a fixed order. It builds the binding only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. All fields are final, so a
 * binding keeps pointing at the same views for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The exact view handed to bind, cast to NestedScrollView. This is the value getRoot returns.
     * The scrollView and scrollViewTranslated fields are separate lookups by id and are not this
     * view.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Bound from R.id.applovin_banner. The id's name is in snake case and differs from the field
     * name, so a search for the field name will not find the layout entry.
     */
    @NonNull
    public final MaxAdView applovinBanner;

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
    public final ImageView flagImage;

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
    public final ConstraintLayout inputLayout;

    @NonNull
    public final MaterialCardView langPredictLayout;

    @NonNull
    public final LinearLayout layoutHead;

    @NonNull
    public final ImageButton messengerBtn;

    @NonNull
    public final ImageButton ocrCamera;

    @NonNull
    public final MaterialCardView outputCard;

    @NonNull
    public final ProgressBar pgBar;

    /**
     * A NestedScrollView found by R.id.scrollView under the root. It is a different reference from
     * the root, even though both have the same type.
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
    public final ImageView toFlagImage;

    @NonNull
    public final TextView toLang;

    /**
     * Bound from R.id.translate_btn_frame, another id whose spelling differs from the field name.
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
     * The only editable field here is this EditText. The matching output, translatedText, is a
     * plain TextView.
     */
    @NonNull
    public final EditText unTranslatedText;

    @NonNull
    public final ImageButton whatsAppBtn;

    /**
     * Takes its arguments in the same order bind passes them. Many parameters share a type, such
     * as ImageButton and LinearLayout. If two of them were swapped here or in bind's call, the
     * code would still compile but would quietly wire the wrong view into a field.
     */
    private FragmentHomeBinding(@NonNull NestedScrollView rootView,
            @NonNull MaxAdView applovinBanner, @NonNull MaterialCardView btnFrom,
            @NonNull ImageButton btnReset, @NonNull ImageButton btnShare,
            @NonNull MaterialCardView btnTo, @NonNull ImageButton btnTranslate,
            @NonNull ImageButton chatAppBtn, @NonNull ImageButton copyTranslated,
            @NonNull ImageButton copyUntranslated, @NonNull ImageButton eraseTranslatedBtn,
            @NonNull ImageButton favBtn, @NonNull ImageView flagImage, @NonNull TextView fromLang,
            @NonNull TextView fromLangName, @NonNull ImageButton hideKeyboard,
            @NonNull LinearLayout inputActionLayout, @NonNull MaterialCardView inputCard,
            @NonNull ConstraintLayout inputLayout, @NonNull MaterialCardView langPredictLayout,
            @NonNull LinearLayout layoutHead, @NonNull ImageButton messengerBtn,
            @NonNull ImageButton ocrCamera, @NonNull MaterialCardView outputCard,
            @NonNull ProgressBar pgBar, @NonNull NestedScrollView scrollView,
            @NonNull NestedScrollView scrollViewTranslated, @NonNull LinearLayout socialLayout,
            @NonNull ImageButton speechBtn, @NonNull ImageButton swipe,
            @NonNull ImageButton textToSpeechFromBtn, @NonNull ImageButton textToSpeechToBtn,
            @NonNull ImageView toFlagImage, @NonNull TextView toLang,
            @NonNull LinearLayout translateBtnFrame, @NonNull TextView translatedText,
            @NonNull LinearLayout translationActionLayout, @NonNull ImageView tutorialBtn,
            @NonNull ImageView tvHead, @NonNull EditText unTranslatedText,
            @NonNull ImageButton whatsAppBtn) {
        // Plain one-to-one stores; nothing is checked here, because bind has already rejected any
        // null lookup.
        this.rootView = rootView;
        this.applovinBanner = applovinBanner;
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
        this.flagImage = flagImage;
        this.fromLang = fromLang;
        this.fromLangName = fromLangName;
        this.hideKeyboard = hideKeyboard;
        this.inputActionLayout = inputActionLayout;
        this.inputCard = inputCard;
        this.inputLayout = inputLayout;
        this.langPredictLayout = langPredictLayout;
        this.layoutHead = layoutHead;
        this.messengerBtn = messengerBtn;
        this.ocrCamera = ocrCamera;
        this.outputCard = outputCard;
        this.pgBar = pgBar;
        this.scrollView = scrollView;
        this.scrollViewTranslated = scrollViewTranslated;
        this.socialLayout = socialLayout;
        this.speechBtn = speechBtn;
        this.swipe = swipe;
        this.textToSpeechFromBtn = textToSpeechFromBtn;
        this.textToSpeechToBtn = textToSpeechToBtn;
        this.toFlagImage = toFlagImage;
        this.toLang = toLang;
        this.translateBtnFrame = translateBtnFrame;
        this.translatedText = translatedText;
        this.translationActionLayout = translationActionLayout;
        this.tutorialBtn = tutorialBtn;
        this.tvHead = tvHead;
        this.unTranslatedText = unTranslatedText;
        this.whatsAppBtn = whatsAppBtn;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the view that bind received, not a new lookup. Callers such as a fragment's
        // view-creation step can hand it directly to the framework.
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. With no parent, LayoutInflater cannot build LayoutParams
        // for the root, so any layout_width or layout_height on the root element is not applied
        // until some container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand afterwards. Passing
        // parent still lets the inflater create LayoutParams suited to that parent's type.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // attachToParent true requires a non-null parent. With a null parent, the addView call
        // below fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required view is missing, the exception comes
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any View, but the final constructor call casts it to NestedScrollView. A root of
     * another type gets through all the lookups and then fails with a ClassCastException instead
     * of the missing-view error.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is set just before each lookup. After a break it holds that lookup's id, and the
        // message below can name the failing view. The block's only normal exit is the return at
        // its end, so reaching the code after the block always means a break happened.
        missingId: {
            id = R.id.applovin_banner;
            // findChildViewById is generic, and the cast to MaxAdView happens at this assignment.
            // A view that exists under this id but has another class throws a ClassCastException
            // here; it does not take the missing-view path.
            MaxAdView applovinBanner = ViewBindings.findChildViewById(rootView, id);
            if (applovinBanner == null) {
                // Stops at the first absent view. Later ids are not searched, so the error reports
                // only one missing view even when several are absent.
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

            id = R.id.inputLayout;
            // inputLayout is a ConstraintLayout, unlike the LinearLayout containers around it. A
            // layout change that swaps its class must change the field and parameter types too.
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

            id = R.id.scrollView;
            // Searching by R.id.scrollView looks only under the root, not at the root itself. A
            // layout whose root carries this id would still need a separate child with the same id
            // for this lookup to succeed.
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
            // tvHead is an ImageView despite the tv prefix. The type declared here is the one the
            // cast enforces, so code that uses it as a TextView would not compile.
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

            // The order of these arguments must match the constructor's parameter list exactly.
            // The cast of rootView is the only check that the root is a NestedScrollView.
            return new FragmentHomeBinding((NestedScrollView) rootView, applovinBanner, btnFrom,
                    btnReset, btnShare, btnTo, btnTranslate, chatAppBtn, copyTranslated,
                    copyUntranslated, eraseTranslatedBtn, favBtn, flagImage, fromLang, fromLangName,
                    hideKeyboard, inputActionLayout, inputCard, inputLayout, langPredictLayout,
                    layoutHead, messengerBtn, ocrCamera, outputCard, pgBar, scrollView,
                    scrollViewTranslated, socialLayout, speechBtn, swipe, textToSpeechFromBtn,
                    textToSpeechToBtn, toFlagImage, toLang, translateBtnFrame, translatedText,
                    translationActionLayout, tutorialBtn, tvHead, unTranslatedText, whatsAppBtn);
        }
        // getResourceName turns the numeric id into the package:type/entry form. For example, a
        // layout without btnReset breaks out with id set to R.id.btnReset, and the message ends in
        // ":id/btnReset". If the id is not a known resource, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps bind's @NonNull contract. Callers cannot
        // receive a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
