/*
 * Binds the image-edit layout, a LinearLayout holding an ImageView and a TitleBar, for
 * ImageEditActivity and PintuActivity. inflate builds the view tree, attaches it only on request,
 * then hands it to bind, which looks up each child by id and throws when one is missing.
 */
package com.lansadex.module_kaman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_kaman.R;

public final class ActivityImageEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TitleBar titleBar;

    private ActivityImageEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout's own root, which bind searches and
        // casts.
        View root = inflater.inflate(R.layout.activity_image_edit, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageEditBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves the block with id still naming that view, reaching the throw
        // below.
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ActivityImageEditBinding((LinearLayout) rootView, ivImage, titleBar);
        }
        // The message carries the full resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
