/*
 * Binds the video home layout, whose views mirror the photo home screen: a LinearLayout root with
 * an ad FrameLayout and four TextViews, layout1 to layout4. inflate produces the view tree,
 * attaches it to a parent only when asked, and passes the root to bind, which finds each child by
 * id and refuses to build a binding with any of them absent.
 */
package com.lansadex.module_photo_edit1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_photo_edit1.R;

public final class FragmentVideoEdit1HomeBinding implements ViewBinding {
    /**
     * The root as inflated, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout ad;

    @NonNull
    public final TextView layout1;

    @NonNull
    public final TextView layout2;

    @NonNull
    public final TextView layout3;

    @NonNull
    public final TextView layout4;

    /**
     * Reached only from bind, with every argument already found non-null.
     */
    private FragmentVideoEdit1HomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
            @NonNull TextView layout1, @NonNull TextView layout2, @NonNull TextView layout3,
            @NonNull TextView layout4) {
        this.rootView = rootView;
        this.ad = ad;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoEdit1HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so root layout params from XML
        // are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoEdit1HomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding the view is left to the next step.
        View root = inflater.inflate(R.layout.fragment_video_edit1_home, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoEdit1HomeBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any missing child jumps past the return to the exception, with id naming
        // that child.
        missingId: {
            id = R.id.ad;
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.layout1;
            TextView layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout2;
            TextView layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout3;
            TextView layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.layout4;
            TextView layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            // Cast to LinearLayout; another root type throws ClassCastException.
            return new FragmentVideoEdit1HomeBinding((LinearLayout) rootView, ad, layout1, layout2,
                    layout3, layout4);
        }
        // Resolved to a full resource name so the exception names the view, not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
