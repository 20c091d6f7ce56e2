/*
 * Binds the activity_data_and_privacy layout to typed fields: a ConstraintLayout root, a
 * LinearLayout, an ImageView and three TextViews. The inflate overloads create the view tree and
 * delegate to bind. bind resolves all five children by id in one pass and rejects a tree that
 * lacks any of them.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevia.alllanguagestranslator.R;

public final class ActivityDataAndPrivacyBinding implements ViewBinding {
  /**
   * Returned by getRoot; holding it lets the caller use the whole tree without keeping the
   * inflated View separately.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dataString;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView privacyUrl;

  @NonNull
  public final TextView tvTitle;

  private ActivityDataAndPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dataString, @NonNull ImageView ivBack, @NonNull TextView link,
      @NonNull TextView privacyUrl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dataString = dataString;
    this.ivBack = ivBack;
    this.link = link;
    this.privacyUrl = privacyUrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. The explicit addView below is the
    // one place the root can be attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_and_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataAndPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order dataString, ivBack, link, privacyUrl, tvTitle, and the first null
    // stops the block, so only that view's id reaches the error.
    missingId: {
      id = R.id.dataString;
      LinearLayout dataString = ViewBindings.findChildViewById(rootView, id);
      if (dataString == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.privacyUrl;
      TextView privacyUrl = ViewBindings.findChildViewById(rootView, id);
      if (privacyUrl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a ConstraintLayout root.
      return new ActivityDataAndPrivacyBinding((ConstraintLayout) rootView, dataString, ivBack,
          link, privacyUrl, tvTitle);
    }
    // Example: if link and tvTitle are both absent, the exception names link, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
