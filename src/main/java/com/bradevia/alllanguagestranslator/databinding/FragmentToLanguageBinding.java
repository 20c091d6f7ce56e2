/*
 * Binds the fragment_to_language layout, whose root is a NestedScrollView, to typed references for
 * two language buttons, a search field inside a card, a swap button and a list. inflate builds the
 * tree and hands its root to bind. bind looks up the six children in order and either returns an
 * instance with all six non-null or throws a NullPointerException naming the first id not found.
 * Every field is final and is set only in the private constructor, so a binding never changes
 * which views it points to.
 */
package com.bradevia.alllanguagestranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bradevia.alllanguagestranslator.R;

public final class FragmentToLanguageBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton btnFrom;

    @NonNull
    public final MaterialButton btnTo;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialCardView searchCard;

    @NonNull
    public final ImageButton switchBtn;

    private FragmentToLanguageBinding(@NonNull NestedScrollView rootView,
            @NonNull MaterialButton btnFrom, @NonNull MaterialButton btnTo,
            @NonNull EditText etSearch, @NonNull RecyclerView recyclerView,
            @NonNull MaterialCardView searchCard, @NonNull ImageButton switchBtn) {
        this.rootView = rootView;
        this.btnFrom = btnFrom;
        this.btnTo = btnTo;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.searchCard = searchCard;
        this.switchBtn = switchBtn;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root rather than parent;
        // bind below relies on receiving that root. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_to_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToLanguageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup first stores its id in id, so the throw after this block always reports the
        // most recent id tried.
        missingId: {
            id = R.id.btnFrom;
            MaterialButton btnFrom = ViewBindings.findChildViewById(rootView, id);
            if (btnFrom == null) {
                break missingId;
            }

            id = R.id.btnTo;
            MaterialButton btnTo = ViewBindings.findChildViewById(rootView, id);
            if (btnTo == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            // The lookup uses R.id.recycler_view even though the field is named recyclerView, so
            // renaming the layout id must be matched on this line.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchCard;
            MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
            if (searchCard == null) {
                break missingId;
            }

            id = R.id.switchBtn;
            ImageButton switchBtn = ViewBindings.findChildViewById(rootView, id);
            if (switchBtn == null) {
                break missingId;
            }

            // The cast assumes the layout root is a NestedScrollView. It runs only after all six
            // lookups have returned non-null views.
            return new FragmentToLanguageBinding((NestedScrollView) rootView, btnFrom, btnTo,
                    etSearch, recyclerView, searchCard, switchBtn);
        }
        // If etSearch is missing, for instance, id still holds R.id.etSearch from the assignment
        // before its lookup. The message then names that resource, and the later lookups for
        // recycler_view, searchCard and switchBtn never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
