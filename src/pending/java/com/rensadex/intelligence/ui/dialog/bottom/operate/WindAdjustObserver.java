/*
 * Forwards wind-level LiveData updates to the dialog. The constructor captures the item list,
 * button, dialog, name, config and index. Each emitted value, cast to Integer, is passed together
 * with them to the static BottomWindAdjustDialog.onWindLevelChanged.
 */
package com.rensadex.intelligence.ui.dialog.bottom.operate;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.rensadex.module.device.bean.FunctionConfig;

import java.util.List;

public final class WindAdjustObserver implements Observer {
    public final List items;
    public final AppCompatButton button;
    public final BottomWindAdjustDialog dialog;
    public final String name;
    public final FunctionConfig config;
    public final int index;

    public WindAdjustObserver(List items, AppCompatButton button, BottomWindAdjustDialog dialog, String name, FunctionConfig config, int index) {
        this.items = items;
        this.button = button;
        this.dialog = dialog;
        this.name = name;
        this.config = config;
        this.index = index;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A non-Integer emission throws ClassCastException here. A null emission passes through as
        // null.
        BottomWindAdjustDialog.onWindLevelChanged(this.items, this.button, this.dialog, this.name, this.config, this.index, (Integer) obj);
    }
}
