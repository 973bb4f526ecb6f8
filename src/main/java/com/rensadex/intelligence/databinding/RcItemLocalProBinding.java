/*
 * Holds typed references to the six required children of the rc_item_local_pro layout, two Buttons
 * and four TextViews, under a ConstraintLayout root. inflate builds the view tree and passes it to
 * bind, which finds each child by id and throws a NullPointerException naming the first id it
 * cannot find. Callers then read the public fields.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensadex.intelligence.R;

public final class RcItemLocalProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clean;

  @NonNull
  public final TextView lid;

  @NonNull
  public final Button runIt;

  @NonNull
  public final TextView sid;

  @NonNull
  public final TextView tLid;

  @NonNull
  public final TextView tSid;

  private RcItemLocalProBinding(@NonNull ConstraintLayout rootView, @NonNull Button clean,
      @NonNull TextView lid, @NonNull Button runIt, @NonNull TextView sid, @NonNull TextView tLid,
      @NonNull TextView tSid) {
    this.rootView = rootView;
    this.clean = clean;
    this.lid = lid;
    this.runIt = runIt;
    this.sid = sid;
    this.tLid = tLid;
    this.tSid = tSid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemLocalProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLocalProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only supplies layout params, and it must be
    // non-null whenever attachToParent is true because it receives addView.
    View root = inflater.inflate(R.layout.rc_item_local_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLocalProBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the missing id; the order clean,
    // lid, run_it, sid, t_lid, t_sid decides which one is reported when several are absent.
    missingId: {
      id = R.id.clean;
      Button clean = rootView.findViewById(id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.lid;
      TextView lid = rootView.findViewById(id);
      if (lid == null) {
        break missingId;
      }

      id = R.id.run_it;
      Button runIt = rootView.findViewById(id);
      if (runIt == null) {
        break missingId;
      }

      id = R.id.sid;
      TextView sid = rootView.findViewById(id);
      if (sid == null) {
        break missingId;
      }

      id = R.id.t_lid;
      TextView tLid = rootView.findViewById(id);
      if (tLid == null) {
        break missingId;
      }

      id = R.id.t_sid;
      TextView tSid = rootView.findViewById(id);
      if (tSid == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new RcItemLocalProBinding((ConstraintLayout) rootView, clean, lid, runIt, sid, tLid,
          tSid);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
