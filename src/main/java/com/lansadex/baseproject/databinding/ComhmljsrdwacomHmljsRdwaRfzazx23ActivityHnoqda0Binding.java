/*
 * Binds one layout whose root is a LinearLayout to its single required TextView. The inflate
 * overloads create the view tree and hand it to bind; bind can also take a tree inflated
 * elsewhere, and in both cases the TextView is found by id exactly once.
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

public final class ComhmljsrdwacomHmljsRdwaRfzazx23ActivityHnoqda0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextUwtxpt;

  private ComhmljsrdwacomHmljsRdwaRfzazx23ActivityHnoqda0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextUwtxpt) {
    this.rootView = rootView;
    this.tvTextUwtxpt = tvTextUwtxpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaRfzazx23ActivityHnoqda0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaRfzazx23ActivityHnoqda0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent contributes only layout params; attaching is
    // done separately by addView, so a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.comhmljsrdwacom_hmljs_rdwa_rfzazx23_activity_hnoqda0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaRfzazx23ActivityHnoqda0Binding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_uwtxpt;
      TextView tvTextUwtxpt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextUwtxpt == null) {
        break missingId;
      }

      return new ComhmljsrdwacomHmljsRdwaRfzazx23ActivityHnoqda0Binding((LinearLayout) rootView,
          tvTextUwtxpt);
    }
    // A readable resource name goes into the message in place of the integer id held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
