/*
 * Holds the views of the bottom_birthday layout: three wheel pickers for day, month and year, a
 * title, cancel and confirm text views, and a divider. inflate creates the hierarchy unattached,
 * adds it to a parent on request, and passes the root to bind. bind resolves all seven children by
 * id, throwing on the first one that is missing, and only then builds the immutable binding.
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

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.ui.view.wheelpicker.WheelDayPicker;
import com.rensadex.intelligence.ui.view.wheelpicker.WheelMonthPicker;
import com.rensadex.intelligence.ui.view.wheelpicker.WheelYearPicker;

public final class BottomBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as WheelDayPicker, so the layout must use that class under this id.
   */
  @NonNull
  public final WheelDayPicker birthdayDay;

  @NonNull
  public final WheelMonthPicker birthdayMonth;

  @NonNull
  public final WheelYearPicker birthdayYear;

  @NonNull
  public final TextView bottomDialogTitle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Held as a plain View, so any view type under v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; bind calls it only after all seven lookups have succeeded.
   */
  private BottomBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelDayPicker birthdayDay, @NonNull WheelMonthPicker birthdayMonth,
      @NonNull WheelYearPicker birthdayYear, @NonNull TextView bottomDialogTitle,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull View vDivider) {
    this.rootView = rootView;
    this.birthdayDay = birthdayDay;
    this.birthdayMonth = birthdayMonth;
    this.birthdayYear = birthdayYear;
    this.bottomDialogTitle = bottomDialogTitle;
    this.cancel = cancel;
    this.confirm = confirm;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added below, so bind receives the dialog's own
    // root; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.bottom_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBirthdayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Pickers are looked up first, then the texts, then the divider; the first null breaks out
    // with id left on that view.
    missingId: {
      id = R.id.birthday_day;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException on assignment instead of being reported as missing.
      WheelDayPicker birthdayDay = rootView.findViewById(id);
      if (birthdayDay == null) {
        break missingId;
      }

      id = R.id.birthday_month;
      WheelMonthPicker birthdayMonth = rootView.findViewById(id);
      if (birthdayMonth == null) {
        break missingId;
      }

      id = R.id.birthday_year;
      WheelYearPicker birthdayYear = rootView.findViewById(id);
      if (birthdayYear == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_title;
      TextView bottomDialogTitle = rootView.findViewById(id);
      if (bottomDialogTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Builds the binding once every view is present; the root cast throws ClassCastException for
      // a non-ConstraintLayout root.
      return new BottomBirthdayBinding((ConstraintLayout) rootView, birthdayDay, birthdayMonth,
          birthdayYear, bottomDialogTitle, cancel, confirm, vDivider);
    }
    // Reached only through a break; the failing id's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
