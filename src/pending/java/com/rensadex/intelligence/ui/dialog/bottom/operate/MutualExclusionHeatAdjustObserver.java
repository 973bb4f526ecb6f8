/*
 * Forwards heat-state LiveData updates to the mutual-exclusion dialog. It captures the exclusive
 * config, dialog, item list, button, name, config and index at construction. Each emitted value,
 * cast to a raw List, is passed with them to the static
 * BottomMutualExclusionHeatAdjustDialog.onHeatStatesChanged.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.rensadex.module.device.bean.FunctionConfig;

import java.util.List;

public final class MutualExclusionHeatAdjustObserver implements Observer {
    public final FunctionConfig exclusiveConfig;
    public final BottomMutualExclusionHeatAdjustDialog dialog;
    public final List items;
    public final AppCompatButton button;
    public final String name;
    public final FunctionConfig config;
    public final int index;

    public MutualExclusionHeatAdjustObserver(FunctionConfig exclusiveConfig, BottomMutualExclusionHeatAdjustDialog dialog, List items, AppCompatButton button, String name, FunctionConfig config, int index) {
        this.exclusiveConfig = exclusiveConfig;
        this.dialog = dialog;
        this.items = items;
        this.button = button;
        this.name = name;
        this.config = config;
        this.index = index;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The raw List cast checks only that the value is a List, not its element types, so a
        // wrong element type fails later inside the handler.
        BottomMutualExclusionHeatAdjustDialog.onHeatStatesChanged(this.exclusiveConfig, this.dialog, this.items, this.button, this.name, this.config, this.index, (List) obj);
    }
}
