package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class ComhmljsrdwacomHmljsRdwaMssqpo14ActivityJaclgc2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextUgvfrx;

    private ComhmljsrdwacomHmljsRdwaMssqpo14ActivityJaclgc2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTextUgvfrx) {
        this.rootView = rootView;
        this.tvTextUgvfrx = tvTextUgvfrx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComhmljsrdwacomHmljsRdwaMssqpo14ActivityJaclgc2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComhmljsrdwacomHmljsRdwaMssqpo14ActivityJaclgc2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true, addView does it and
        // parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.comhmljsrdwacom_hmljs_rdwa_mssqpo14_activity_jaclgc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComhmljsrdwacomHmljsRdwaMssqpo14ActivityJaclgc2Binding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, breaking this label skips construction and leaves id set to the
        // missing view.
        missingId: {
            id = R.id.tv_text_ugvfrx;
            TextView tvTextUgvfrx = ViewBindings.findChildViewById(rootView, id);
            if (tvTextUgvfrx == null) {
                break missingId;
            }

            // The cast assumes bind was given a LinearLayout root; any other type throws
            // ClassCastException.
            return new ComhmljsrdwacomHmljsRdwaMssqpo14ActivityJaclgc2Binding((LinearLayout) rootView, tvTextUgvfrx);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
