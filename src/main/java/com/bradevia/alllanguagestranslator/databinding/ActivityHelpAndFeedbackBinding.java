/*
 * Binds the activity_help_and_feedback layout, whose root is a ScrollView, to ten typed child
 * fields: three TextInputLayouts, three TextInputEditTexts, two ImageViews, a MaterialButton and a
 * TextView. The inflate overloads build the tree and pass it to bind. bind resolves every child by
 * id and stops at the first one absent, so only a complete set produces a binding.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradevia.alllanguagestranslator.R;

public final class ActivityHelpAndFeedbackBinding implements ViewBinding {
  /**
   * A ScrollView rather than a ConstraintLayout, so getRoot and the cast in bind both use that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Several ids are snake_case while the fields are camelCase; this field is read from
   * R.id.comments_input, so a field name cannot be used to search the layout for its id.
   */
  @NonNull
  public final TextInputLayout commentsInput;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputEditText etComments;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final TextView title;

  private ActivityHelpAndFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout commentsInput, @NonNull TextInputLayout emailInput,
      @NonNull TextInputEditText etComments, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull ImageView image, @NonNull ImageView ivBack,
      @NonNull TextInputLayout nameInput, @NonNull MaterialButton sendBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.commentsInput = commentsInput;
    this.emailInput = emailInput;
    this.etComments = etComments;
    this.etEmail = etEmail;
    this.etName = etName;
    this.image = image;
    this.ivBack = ivBack;
    this.nameInput = nameInput;
    this.sendBtn = sendBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller receives a detached ScrollView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the layout's own
    // root rather than the parent, and that root is what bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked alphabetically: comments_input, email_input, et_comments, et_email,
    // et_name, image, ivBack, name_input, sendBtn, title. Each check sets id first, so a break
    // leaves id on the earliest missing view in that order.
    missingId: {
      id = R.id.comments_input;
      TextInputLayout commentsInput = ViewBindings.findChildViewById(rootView, id);
      if (commentsInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.et_comments;
      TextInputEditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      MaterialButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached with all ten views non-null; the root must be a ScrollView or the cast
      // throws.
      return new ActivityHelpAndFeedbackBinding((ScrollView) rootView, commentsInput, emailInput,
          etComments, etEmail, etName, image, ivBack, nameInput, sendBtn, title);
    }
    // Example: if et_email and title are both missing, id is R.id.et_email when the block is left,
    // so the message names et_email alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
