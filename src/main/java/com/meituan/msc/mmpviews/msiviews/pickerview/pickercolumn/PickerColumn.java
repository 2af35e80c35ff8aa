/*
 * Contract for one picker column: choose the selected index, manage the item views, set when
 * changes are reported, and receive pick events.
 */
package com.meituan.msc.mmpviews.msiviews.pickerview.pickercolumn;

import android.view.View;

import java.util.List;

public interface PickerColumn {
    void setMaskOpacity(float opacity);
    void setValue(int index);
    void setColumnEventListener(PickerScrollView.ColumnEventListener listener);
    void setImmediateChange(boolean immediate);
    void addItem(int index, View itemView);
    void removeItem(int index);
    void setColumnItems(List<View> items);
}
