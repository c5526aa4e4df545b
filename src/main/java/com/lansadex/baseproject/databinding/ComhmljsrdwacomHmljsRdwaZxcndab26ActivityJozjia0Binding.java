/*
 * Gives typed access to a LinearLayout-rooted layout with a single TextView that must exist. Every
 * inflate path ends in bind, which performs the one id lookup and builds the holder. Because the
 * fields are final and set only after a successful lookup, a holder never carries a null TextView.
 */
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

public final class ComhmljsrdwacomHmljsRdwaZxcndab26ActivityJozjia0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextVgpkvo;

  private ComhmljsrdwacomHmljsRdwaZxcndab26ActivityJozjia0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextVgpkvo) {
    this.rootView = rootView;
    this.tvTextVgpkvo = tvTextVgpkvo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaZxcndab26ActivityJozjia0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaZxcndab26ActivityJozjia0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root for bind instead of the parent.
    // Attachment is done manually afterwards and relies on a non-null parent.
    View root = inflater.inflate(R.layout.comhmljsrdwacom_hmljs_rdwa_zxcndab26_activity_jozjia0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaZxcndab26ActivityJozjia0Binding bind(@NonNull View rootView) {
    int id;
    // On a miss the break jumps to the error code below with id still identifying the absent view.
    missingId: {
      id = R.id.tv_text_vgpkvo;
      TextView tvTextVgpkvo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextVgpkvo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here or the cast throws ClassCastException.
      return new ComhmljsrdwacomHmljsRdwaZxcndab26ActivityJozjia0Binding((LinearLayout) rootView,
          tvTextVgpkvo);
    }
    // Resolves the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
