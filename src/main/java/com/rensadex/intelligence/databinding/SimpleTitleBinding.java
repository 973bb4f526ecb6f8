/*
 * Binds the simple_title layout through view binding. It inflates the tree, then looks up its
 * single TextView by id. The root must be a RelativeLayout, and a missing simple_tv raises a
 * NullPointerException naming that id.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class SimpleTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView simpleTv;

  private SimpleTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView simpleTv) {
    this.rootView = rootView;
    this.simpleTv = simpleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the tree to parent only when asked. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.simple_tv;
      TextView simpleTv = rootView.findViewById(id);
      if (simpleTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new SimpleTitleBinding((RelativeLayout) rootView, simpleTv);
    }
    // With only one lookup, id here is always R.id.simple_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
