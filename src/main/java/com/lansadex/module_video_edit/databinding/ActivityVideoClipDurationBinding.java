/*
 * Binds the video clip-duration layout: a LinearLayout root with an ad FrameLayout, a
 * play-and-pause TextView, a SeekBar, a TitleBar, duration and reselect TextViews, a media3
 * PlayerView and a VideoTrackView. It follows the same inflate-then-bind path as the other
 * bindings: inflation never attaches, attaching is a separate optional step, and bind looks up all
 * eight children and throws on the first absent one. The binding only holds references and sets up
 * no player or listener.
 */
package com.lansadex.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banshengyanyu.bottomtrackviewlib.VideoTrackView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_video_edit.R;

public final class ActivityVideoClipDurationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout ad;

    /**
     * A TextView, so text and click listeners apply to it directly.
     */
    @NonNull
    public final TextView ivPlayAndPause;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvReselect;

    /**
     * Shows nothing until a player is set on it through setPlayer.
     */
    @NonNull
    public final PlayerView video;

    @NonNull
    public final VideoTrackView videoTrackView;

    /**
     * Private; bind is the only caller, after all eight lookups succeed.
     */
    private ActivityVideoClipDurationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
            @NonNull TextView ivPlayAndPause, @NonNull SeekBar seekBar, @NonNull TitleBar titleBar,
            @NonNull TextView tvDuration, @NonNull TextView tvReselect, @NonNull PlayerView video,
            @NonNull VideoTrackView videoTrackView) {
        this.rootView = rootView;
        this.ad = ad;
        this.ivPlayAndPause = ivPlayAndPause;
        this.seekBar = seekBar;
        this.titleBar = titleBar;
        this.tvDuration = tvDuration;
        this.tvReselect = tvReselect;
        this.video = video;
        this.videoTrackView = videoTrackView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoClipDurationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoClipDurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent stays false in the inflater call so the layout's own root comes back for
        // bind.
        View root = inflater.inflate(R.layout.activity_video_clip_duration, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoClipDurationBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so on a break it names the view that was absent.
        missingId: {
            id = R.id.ad;
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.ivPlayAndPause;
            TextView ivPlayAndPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayAndPause == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvReselect;
            TextView tvReselect = ViewBindings.findChildViewById(rootView, id);
            if (tvReselect == null) {
                break missingId;
            }

            // Lookups go in this order; if several views are absent, only the first reaches the
            // message.
            id = R.id.video;
            PlayerView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.videoTrackView;
            VideoTrackView videoTrackView = ViewBindings.findChildViewById(rootView, id);
            if (videoTrackView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityVideoClipDurationBinding((LinearLayout) rootView, ad, ivPlayAndPause,
                    seekBar, titleBar, tvDuration, tvReselect, video, videoTrackView);
        }
        // The resource name, not the numeric id, goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
