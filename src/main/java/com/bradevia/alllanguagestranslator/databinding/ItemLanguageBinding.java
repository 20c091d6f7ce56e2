/*
 * Gives typed access to the five views of the item_language card: a download image, a flag image,
 * a name label, a download progress bar and a selection frame. inflate builds the tree, and bind
 * resolves each view by id in declared order. bind returns a binding only when all five are
 * present and otherwise throws with the name of the first absent id.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class ItemLanguageBinding implements ViewBinding {
  /**
   * The MaterialCardView at the top of the layout; getRoot hands it out unchanged.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final FrameLayout selection;

  private ItemLanguageBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView downloadImage, @NonNull ImageView flagImage, @NonNull TextView name,
      @NonNull ProgressBar progressDownload, @NonNull FrameLayout selection) {
    this.rootView = rootView;
    this.downloadImage = downloadImage;
    this.flagImage = flagImage;
    this.name = name;
    this.progressDownload = progressDownload;
    this.selection = selection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment happens afterwards, so bind receives
    // the card and not the parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return while id still holds the id that failed. For
    // example, if progressDownload is absent, the three lookups before it have succeeded,
    // selection is never searched, and the message names progressDownload.
    missingId: {
      id = R.id.downloadImage;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.selection;
      FrameLayout selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      // The cast requires the bound root to be a MaterialCardView.
      return new ItemLanguageBinding((MaterialCardView) rootView, downloadImage, flagImage, name,
          progressDownload, selection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
