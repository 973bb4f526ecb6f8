/*
 * Binds the custom layout selector layout through plain view lookups, with no data binding
 * involved. inflate builds the view tree, and bind finds six required children by id and packs
 * them with the root into one immutable holder. If any child is missing, bind throws and names the
 * missing id. The root must be a ConstraintLayout, since bind casts it to that type.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.widget.BottomNavBar;
import com.luck.picture.lib.widget.CompleteSelectView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.luck.picture.lib.widget.TitleBar;
import com.rensadex.intelligence.R;

public final class FragmentCustomLayoutSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavBar bottomNarBar;

  @NonNull
  public final CompleteSelectView psCompleteSelect;

  @NonNull
  public final RecyclerPreloadView recycler;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentDataTime;

  @NonNull
  public final MediumBoldTextView tvDataEmpty;

  private FragmentCustomLayoutSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavBar bottomNarBar, @NonNull CompleteSelectView psCompleteSelect,
      @NonNull RecyclerPreloadView recycler, @NonNull TitleBar titleBar,
      @NonNull TextView tvCurrentDataTime, @NonNull MediumBoldTextView tvDataEmpty) {
    this.rootView = rootView;
    this.bottomNarBar = bottomNarBar;
    this.psCompleteSelect = psCompleteSelect;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.tvCurrentDataTime = tvCurrentDataTime;
    this.tvDataEmpty = tvDataEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root has no layout params until a caller adds it
   * to a container.
   */
  @NonNull
  public static FragmentCustomLayoutSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomLayoutSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root takes its layout params from parent without being
    // added. Adding it by hand below means bind always gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_custom_layout_selector, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before calling findViewById, so after a break id names exactly the view
   * that was not found. Lookups run in field order and stop at the first miss; for example, if
   * recycler is absent, bottomNarBar and psCompleteSelect were found and id holds R.id.recycler.
   */
  @NonNull
  public static FragmentCustomLayoutSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_nar_bar;
      BottomNavBar bottomNarBar = rootView.findViewById(id);
      if (bottomNarBar == null) {
        break missingId;
      }

      id = R.id.ps_complete_select;
      CompleteSelectView psCompleteSelect = rootView.findViewById(id);
      if (psCompleteSelect == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerPreloadView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_data_time;
      TextView tvCurrentDataTime = rootView.findViewById(id);
      if (tvCurrentDataTime == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      MediumBoldTextView tvDataEmpty = rootView.findViewById(id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCustomLayoutSelectorBinding((ConstraintLayout) rootView, bottomNarBar,
          psCompleteSelect, recycler, titleBar, tvCurrentDataTime, tvDataEmpty);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
