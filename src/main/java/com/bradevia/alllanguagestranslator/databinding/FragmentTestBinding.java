/*
 * Wraps the fragment_test layout and exposes its two buttons as typed final fields. inflate
 * creates the view tree and passes its root to bind. bind looks up downloadBtn and then
 * translateBtn and throws a NullPointerException naming the first id that is absent; otherwise it
 * builds a binding with both references non-null. getRoot returns the ConstraintLayout root.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevia.alllanguagestranslator.R;

public final class FragmentTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button downloadBtn;

    @NonNull
    public final Button translateBtn;

    private FragmentTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button downloadBtn,
            @NonNull Button translateBtn) {
        this.rootView = rootView;
        this.downloadBtn = downloadBtn;
        this.translateBtn = translateBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens on the following lines so
        // that bind sees the layout root, and a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If downloadBtn is missing, the break skips the translateBtn lookup entirely, so the
        // message names downloadBtn even if both views are absent.
        missingId: {
            id = R.id.downloadBtn;
            Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }

            id = R.id.translateBtn;
            Button translateBtn = ViewBindings.findChildViewById(rootView, id);
            if (translateBtn == null) {
                break missingId;
            }

            // Succeeds only when the layout root is a ConstraintLayout; otherwise the cast throws.
            return new FragmentTestBinding((ConstraintLayout) rootView, downloadBtn, translateBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
