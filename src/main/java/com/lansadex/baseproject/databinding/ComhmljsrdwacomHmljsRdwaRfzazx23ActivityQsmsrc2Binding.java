/*
 * Holds a LinearLayout root plus the one TextView the layout must provide. Both inflate paths
 * finish in bind, which looks the TextView up once by id and constructs the holder, or throws a
 * NullPointerException naming the id when it is missing.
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

public final class ComhmljsrdwacomHmljsRdwaRfzazx23ActivityQsmsrc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextJlzodk;

  private ComhmljsrdwacomHmljsRdwaRfzazx23ActivityQsmsrc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextJlzodk) {
    this.rootView = rootView;
    this.tvTextJlzodk = tvTextJlzodk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaRfzazx23ActivityQsmsrc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaRfzazx23ActivityQsmsrc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation: parent here only produces layout params for the root,
    // and addView below does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.comhmljsrdwacom_hmljs_rdwa_rfzazx23_activity_qsmsrc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaRfzazx23ActivityQsmsrc2Binding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_jlzodk;
      TextView tvTextJlzodk = ViewBindings.findChildViewById(rootView, id);
      if (tvTextJlzodk == null) {
        break missingId;
      }

      return new ComhmljsrdwacomHmljsRdwaRfzazx23ActivityQsmsrc2Binding((LinearLayout) rootView,
          tvTextJlzodk);
    }
    // Looks up the name behind the failing id so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
