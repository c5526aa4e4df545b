/*
 * Binds an inflated layout whose root is a LinearLayout to a holder exposing one required
 * TextView. Both inflate overloads build the view tree and hand its root to bind, which looks up
 * the TextView by id. A holder is only built after that lookup succeeds; otherwise bind throws.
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

public final class ComhmljsrdwacomHmljsRdwaYhreji8ActivityXxkmla0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextKzgnve;

  private ComhmljsrdwacomHmljsRdwaYhreji8ActivityXxkmla0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextKzgnve) {
    this.rootView = rootView;
    this.tvTextKzgnve = tvTextKzgnve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaYhreji8ActivityXxkmla0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaYhreji8ActivityXxkmla0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root while parent still supplies layout
    // params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.comhmljsrdwacom_hmljs_rdwa_yhreji8_activity_xxkmla0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComhmljsrdwacomHmljsRdwaYhreji8ActivityXxkmla0Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.tv_text_kzgnve;
      TextView tvTextKzgnve = ViewBindings.findChildViewById(rootView, id);
      if (tvTextKzgnve == null) {
        break missingId;
      }

      return new ComhmljsrdwacomHmljsRdwaYhreji8ActivityXxkmla0Binding((LinearLayout) rootView,
          tvTextKzgnve);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
