/*
 * Holds typed references to the views of the fragment_setting layout, so callers reach each child
 * without doing their own lookups. The inflate methods build the view tree from
 * R.layout.fragment_setting and pass its root to bind. bind looks up every child by id in a fixed
 * order and either returns a new binding or throws, naming the first required id that is absent.
 * Every field is final and is set once in the private constructor, so a binding never changes
 * which views it points to. All fields except disclaimer and disclaimerimage are guaranteed
 * non-null.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bradevia.alllanguagestranslator.R;

public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which satisfies ViewBinding while returning
     * the narrower ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnCollect;

    @NonNull
    public final ConstraintLayout btnScore;

    @NonNull
    public final ConstraintLayout btnShare;

    @NonNull
    public final ImageView clipImage;

    @NonNull
    public final SwitchMaterial clipSwitch;

    @NonNull
    public final ImageView collectImage;

    @NonNull
    public final TextView comingSoonText;

    @NonNull
    public final ImageView dataImage;

    @NonNull
    public final ConstraintLayout dataLayout;

    /**
     * May be null: bind stores whatever the lookup returns for this id without checking it, so any
     * code using this field must test for null first.
     */
    @Nullable
    public final ConstraintLayout disclaimer;

    /**
     * Nullable for the same reason as disclaimer: bind stores its lookup result unchecked.
     */
    @Nullable
    public final ImageView disclaimerimage;

    @NonNull
    public final ImageView download;

    @NonNull
    public final ImageView helpImage;

    @NonNull
    public final ConstraintLayout helpLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageUpgrade;

    @NonNull
    public final ImageView languae;

    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final ConstraintLayout lnguageLayout;

    @NonNull
    public final ImageView notifImage;

    @NonNull
    public final ConstraintLayout offlineLangLayout;

    @NonNull
    public final ImageView pharaseimage;

    @NonNull
    public final ConstraintLayout phrase;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView speechControl;

    @NonNull
    public final ConstraintLayout speechControlLayout;

    @NonNull
    public final SwitchMaterial switchAirplane;

    @NonNull
    public final SwitchMaterial switchNotification;

    @NonNull
    public final TextView text;

    @NonNull
    public final ImageView toturialImage;

    @NonNull
    public final ConstraintLayout tutorialLayout;

    @NonNull
    public final TextView tvHeading;

    /**
     * Private so that instances come only from bind, which has already verified every required
     * reference; the constructor itself only assigns and performs no checks.
     */
    private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnCollect, @NonNull ConstraintLayout btnScore,
            @NonNull ConstraintLayout btnShare, @NonNull ImageView clipImage,
            @NonNull SwitchMaterial clipSwitch, @NonNull ImageView collectImage,
            @NonNull TextView comingSoonText, @NonNull ImageView dataImage,
            @NonNull ConstraintLayout dataLayout, @Nullable ConstraintLayout disclaimer,
            @Nullable ImageView disclaimerimage, @NonNull ImageView download,
            @NonNull ImageView helpImage, @NonNull ConstraintLayout helpLayout,
            @NonNull ImageView image, @NonNull ImageView imageUpgrade, @NonNull ImageView languae,
            @NonNull ImageView likeImage, @NonNull ConstraintLayout lnguageLayout,
            @NonNull ImageView notifImage, @NonNull ConstraintLayout offlineLangLayout,
            @NonNull ImageView pharaseimage, @NonNull ConstraintLayout phrase,
            @NonNull ImageView shareImage, @NonNull ImageView speechControl,
            @NonNull ConstraintLayout speechControlLayout, @NonNull SwitchMaterial switchAirplane,
            @NonNull SwitchMaterial switchNotification, @NonNull TextView text,
            @NonNull ImageView toturialImage, @NonNull ConstraintLayout tutorialLayout,
            @NonNull TextView tvHeading) {
        this.rootView = rootView;
        this.btnCollect = btnCollect;
        this.btnScore = btnScore;
        this.btnShare = btnShare;
        this.clipImage = clipImage;
        this.clipSwitch = clipSwitch;
        this.collectImage = collectImage;
        this.comingSoonText = comingSoonText;
        this.dataImage = dataImage;
        this.dataLayout = dataLayout;
        this.disclaimer = disclaimer;
        this.disclaimerimage = disclaimerimage;
        this.download = download;
        this.helpImage = helpImage;
        this.helpLayout = helpLayout;
        this.image = image;
        this.imageUpgrade = imageUpgrade;
        this.languae = languae;
        this.likeImage = likeImage;
        this.lnguageLayout = lnguageLayout;
        this.notifImage = notifImage;
        this.offlineLangLayout = offlineLangLayout;
        this.pharaseimage = pharaseimage;
        this.phrase = phrase;
        this.shareImage = shareImage;
        this.speechControl = speechControl;
        this.speechControlLayout = speechControlLayout;
        this.switchAirplane = switchAirplane;
        this.switchNotification = switchNotification;
        this.text = text;
        this.toturialImage = toturialImage;
        this.tutorialLayout = tutorialLayout;
        this.tvHeading = tvHeading;
    }

    /**
     * Returns the same view that was passed to bind, whether or not inflate attached it to a
     * parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the root is left detached and the caller places it, for
     * example as a fragment's view.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root rather than parent;
        // parent is used only to create layout params. Attaching is done separately below, which
        // guarantees that bind receives the layout root.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        // parent is dereferenced here, so a caller passing true must also supply a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each child under rootView by id. id is reassigned before every lookup, so after a
     * break it still holds the id that failed.
     */
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any required lookup that returns null breaks out of this block to the throw below. The
        // block can only be left normally through its return, so reaching the throw always means a
        // view was missing.
        missingId: {
            // Checks run in field order and stop at the first miss, so only one missing id is
            // reported even if several views are absent.
            id = R.id.btnCollect;
            ConstraintLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
            if (btnCollect == null) {
                break missingId;
            }

            id = R.id.btnScore;
            ConstraintLayout btnScore = ViewBindings.findChildViewById(rootView, id);
            if (btnScore == null) {
                break missingId;
            }

            id = R.id.btnShare;
            ConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.clipImage;
            ImageView clipImage = ViewBindings.findChildViewById(rootView, id);
            if (clipImage == null) {
                break missingId;
            }

            id = R.id.clipSwitch;
            SwitchMaterial clipSwitch = ViewBindings.findChildViewById(rootView, id);
            if (clipSwitch == null) {
                break missingId;
            }

            id = R.id.collectImage;
            ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
            if (collectImage == null) {
                break missingId;
            }

            id = R.id.comingSoonText;
            TextView comingSoonText = ViewBindings.findChildViewById(rootView, id);
            if (comingSoonText == null) {
                break missingId;
            }

            id = R.id.dataImage;
            ImageView dataImage = ViewBindings.findChildViewById(rootView, id);
            if (dataImage == null) {
                break missingId;
            }

            id = R.id.dataLayout;
            ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            // Optional views: not present in every layout configuration
            id = R.id.disclaimer;
            // No null check follows, so a missing disclaimer or disclaimerimage does not stop
            // binding. It does not affect the error message either, because id is overwritten at
            // download before the next possible break.
            ConstraintLayout disclaimer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.disclaimerimage;
            ImageView disclaimerimage = ViewBindings.findChildViewById(rootView, id);

            id = R.id.download;
            ImageView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.helpImage;
            ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
            if (helpImage == null) {
                break missingId;
            }

            id = R.id.helpLayout;
            ConstraintLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
            if (helpLayout == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageUpgrade;
            ImageView imageUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (imageUpgrade == null) {
                break missingId;
            }

            id = R.id.languae;
            ImageView languae = ViewBindings.findChildViewById(rootView, id);
            if (languae == null) {
                break missingId;
            }

            id = R.id.likeImage;
            ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
            if (likeImage == null) {
                break missingId;
            }

            id = R.id.lnguageLayout;
            ConstraintLayout lnguageLayout = ViewBindings.findChildViewById(rootView, id);
            if (lnguageLayout == null) {
                break missingId;
            }

            id = R.id.notifImage;
            ImageView notifImage = ViewBindings.findChildViewById(rootView, id);
            if (notifImage == null) {
                break missingId;
            }

            id = R.id.offlineLangLayout;
            ConstraintLayout offlineLangLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLangLayout == null) {
                break missingId;
            }

            id = R.id.pharaseimage;
            ImageView pharaseimage = ViewBindings.findChildViewById(rootView, id);
            if (pharaseimage == null) {
                break missingId;
            }

            id = R.id.phrase;
            ConstraintLayout phrase = ViewBindings.findChildViewById(rootView, id);
            if (phrase == null) {
                break missingId;
            }

            id = R.id.shareImage;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.speechControl;
            ImageView speechControl = ViewBindings.findChildViewById(rootView, id);
            if (speechControl == null) {
                break missingId;
            }

            id = R.id.speechControlLayout;
            ConstraintLayout speechControlLayout = ViewBindings.findChildViewById(rootView, id);
            if (speechControlLayout == null) {
                break missingId;
            }

            id = R.id.switchAirplane;
            SwitchMaterial switchAirplane = ViewBindings.findChildViewById(rootView, id);
            if (switchAirplane == null) {
                break missingId;
            }

            id = R.id.switchNotification;
            SwitchMaterial switchNotification = ViewBindings.findChildViewById(rootView, id);
            if (switchNotification == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.toturialImage;
            ImageView toturialImage = ViewBindings.findChildViewById(rootView, id);
            if (toturialImage == null) {
                break missingId;
            }

            id = R.id.tutorialLayout;
            ConstraintLayout tutorialLayout = ViewBindings.findChildViewById(rootView, id);
            if (tutorialLayout == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // raises ClassCastException here, after all the lookups have succeeded.
            return new FragmentSettingBinding((ConstraintLayout) rootView, btnCollect, btnScore,
                    btnShare, clipImage, clipSwitch, collectImage, comingSoonText, dataImage,
                    dataLayout, disclaimer, disclaimerimage, download, helpImage, helpLayout, image,
                    imageUpgrade, languae, likeImage, lnguageLayout, notifImage, offlineLangLayout,
                    pharaseimage, phrase, shareImage, speechControl, speechControlLayout,
                    switchAirplane, switchNotification, text, toturialImage, tutorialLayout,
                    tvHeading);
        }
        // Turns the failing integer id into its resource name, which has the form package:id/name,
        // so the message names the view rather than a number. For example, if btnScore were the
        // first absent view, the message would end in id/btnScore.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning a partly filled binding, makes a layout that lacks
        // a required view fail at bind time instead of at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
