/*
 * Groups the root LinearLayout of one layout with its single required TextView. The two inflate
 * overloads inflate the layout and route the result through bind, which finds the TextView by id
 * once so callers can read the field directly afterwards.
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

public final class ComhmljsrdwacomHmljsRdwaRfzazx23ActivityThoxgb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextSsmair;

  private ComhmljsrdwacomHmljsRdwaRfzazx23ActivityThoxgb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextSsmair) {
    this.rootView = rootView;
    this.tvTextSsmair = tvTextSsmair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaRfzazx23ActivityThoxgb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaRfzazx23ActivityThoxgb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, just yields the root's layout params,
    // and addView performs the attach, which means a true flag with no parent throws.
    View root = inflater.inflate(R.layout.comhmljsrdwacom_hmljs_rdwa_rfzazx23_activity_thoxgb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaRfzazx23ActivityThoxgb1Binding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_ssmair;
      TextView tvTextSsmair = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSsmair == null) {
        break missingId;
      }

      // The cast only succeeds when the root view is a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new ComhmljsrdwacomHmljsRdwaRfzazx23ActivityThoxgb1Binding((LinearLayout) rootView,
          tvTextSsmair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
