/*
 * Abstract binding for the activity_manual layout. It exposes public final references to the
 * layout's views and to the embedded title binding, holds three bindable variables, and offers
 * static inflate and bind factories. The factories all resolve to one layout id,
 * R.layout.activity_manual: inflate creates a new view tree and bind attaches to one already
 * inflated. The constructor receives views already located and cast by the subclass, and the
 * subclass supplies the setters, which decide whether a change reaches the views.
 */
package com.rensadex.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rensadex.intelligence.R;
import com.rensadex.intelligence.bean.IncludeBean;

public abstract class ActivityManualBinding extends ViewDataBinding {
  /**
   * Title data; ActivityManualBindingImpl forwards it to the embedded title binding.
   */
  @Bindable
  protected IncludeBean mIncludeBean;

  /**
   * Read back through getMode; any effect of setting it depends on the subclass.
   */
  @Bindable
  protected Integer mMode;

  /**
   * ActivityManualBindingImpl shows a container when this is true and hides it when it is false or
   * null.
   */
  @Bindable
  protected Boolean mIsOnManual;

  public final LinearLayout adjustView;

  public final AppCompatButton btnAdjustDown;

  public final AppCompatButton btnAdjustUp;

  /**
   * Binding object of the embedded title layout, not a View; its views are reached through its own
   * fields.
   */
  public final TitleIncludeBinding include;

  public final LinearLayoutCompat llcManualChildSkill;

  public final LinearLayoutCompat manual3d;

  public final RadioGroup manual3dGroup;

  public final TextView manual3dTitle;

  public final LinearLayout manualListView;

  public final LinearLayoutCompat manualPart;

  public final TextView manualPartTitle;

  public final View manualPartTitleDivider;

  public final TextView manualPartTitleTip;

  public final LinearLayoutCompat manualRange;

  public final TextView manualRangeTitle;

  public final LinearLayoutCompat manualSkill;

  public final HorizontalScrollView manualSkillSc;

  public final TextView manualSkillTitle;

  public final LinearLayoutCompat manualSpeed;

  public final RadioGroup manualSpeedGroup;

  public final TextView manualSpeedTitle;

  public final RadioGroup rangeOptionGroup;

  public final RecyclerView rvChildSkill;

  public final RecyclerView rvMassageArea;

  public final TextView tvManualChildSkillTitle;

  /**
   * Each field is final and assigned once here, in parameter order. The subclass passes views cast
   * from its slot array in this same order, so any reordering must change both sides together.
   * _localFieldCount is the number of fields the superclass observes for changes.
   */
  protected ActivityManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adjustView, AppCompatButton btnAdjustDown, AppCompatButton btnAdjustUp,
      TitleIncludeBinding include, LinearLayoutCompat llcManualChildSkill,
      LinearLayoutCompat manual3d, RadioGroup manual3dGroup, TextView manual3dTitle,
      LinearLayout manualListView, LinearLayoutCompat manualPart, TextView manualPartTitle,
      View manualPartTitleDivider, TextView manualPartTitleTip, LinearLayoutCompat manualRange,
      TextView manualRangeTitle, LinearLayoutCompat manualSkill, HorizontalScrollView manualSkillSc,
      TextView manualSkillTitle, LinearLayoutCompat manualSpeed, RadioGroup manualSpeedGroup,
      TextView manualSpeedTitle, RadioGroup rangeOptionGroup, RecyclerView rvChildSkill,
      RecyclerView rvMassageArea, TextView tvManualChildSkillTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustView = adjustView;
    this.btnAdjustDown = btnAdjustDown;
    this.btnAdjustUp = btnAdjustUp;
    this.include = include;
    this.llcManualChildSkill = llcManualChildSkill;
    this.manual3d = manual3d;
    this.manual3dGroup = manual3dGroup;
    this.manual3dTitle = manual3dTitle;
    this.manualListView = manualListView;
    this.manualPart = manualPart;
    this.manualPartTitle = manualPartTitle;
    this.manualPartTitleDivider = manualPartTitleDivider;
    this.manualPartTitleTip = manualPartTitleTip;
    this.manualRange = manualRange;
    this.manualRangeTitle = manualRangeTitle;
    this.manualSkill = manualSkill;
    this.manualSkillSc = manualSkillSc;
    this.manualSkillTitle = manualSkillTitle;
    this.manualSpeed = manualSpeed;
    this.manualSpeedGroup = manualSpeedGroup;
    this.manualSpeedTitle = manualSpeedTitle;
    this.rangeOptionGroup = rangeOptionGroup;
    this.rvChildSkill = rvChildSkill;
    this.rvMassageArea = rvMassageArea;
    this.tvManualChildSkillTitle = tvManualChildSkillTitle;
  }

  /**
   * Implemented by the subclass, which stores the bean and schedules a rebind.
   */
  public abstract void setIncludeBean(@Nullable IncludeBean includeBean);

  @Nullable
  public IncludeBean getIncludeBean() {
    return mIncludeBean;
  }

  /**
   * Implemented by the subclass; how a new mode is applied depends on that code.
   */
  public abstract void setMode(@Nullable Integer mode);

  @Nullable
  public Integer getMode() {
    return mMode;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind of the visibility
   * it controls.
   */
  public abstract void setIsOnManual(@Nullable Boolean isOnManual);

  @Nullable
  public Boolean getIsOnManual() {
    return mIsOnManual;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_manual and returns its binding, which is cast
    // here to this type.
    return (ActivityManualBinding)ViewDataBinding.<ActivityManualBinding>inflateInternal(inflater, R.layout.activity_manual, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters that would depend on a parent are not applied
   * to the root.
   */
  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, matching the parent-less overload above.
    return (ActivityManualBinding)ViewDataBinding.<ActivityManualBinding>inflateInternal(inflater, R.layout.activity_manual, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (ActivityManualBinding)bind(component, view, R.layout.activity_manual);
  }
}
