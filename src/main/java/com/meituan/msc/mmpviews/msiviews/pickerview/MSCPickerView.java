/*
 * Hosts picker columns and turns their scroll callbacks into onChange, onPickStart and onPickEnd
 * events for the script side. Mask style, immediate-change mode, the container link and initial
 * indices are held here and pushed to columns through a bit mask. An added child gets every flag,
 * while each setter pushes only its own flag to existing children. A column's position among the
 * children is its slot in values. On any change the whole list is rebuilt from the columns and
 * sent as the "value" array.
 */
package com.meituan.msc.mmpviews.msiviews.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.MSCWritableArray;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.WritableArray;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.mmpviews.msiviews.MSIVirtualEvent;
import com.meituan.msc.mmpviews.msiviews.pickerview.pickercolumn.PickerScrollView;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;

import java.util.ArrayList;
import java.util.Map;

public class MSCPickerView extends MPBaseViewGroup implements PickerScrollView.ColumnEventListener {

    public static final String ON_CHANGE = "onChange";
    public static final String ON_PICK_START = "onPickStart";
    public static final String ON_PICK_END = "onPickEnd";


    static {
        Paladin.record(9096864228351198582L);
    }


    /**
     * One bit per property pushed to columns; FLAG_ALL sets all five.
     */
    public static final int FLAG_MASK_STYLE = 0b00001;
    public static final int FLAG_CONTAINER = 0b00010;
    public static final int FLAG_LAYOUT = 0b00100;
    public static final int FLAG_VALUES = 0b01000;
    public static final int FLAG_IMMEDIATE = 0b10000;
    public static final int FLAG_ALL = 0b11111;

    public boolean immediateChange;

    public Map<String, String> maskStyle;
    /**
     * Per-column indices by child position; the list may be shorter or longer than the child
     * count.
     */
    public ArrayList<Integer> values = new ArrayList<>();

    public MSCPickerView(Context context) {
        super(context);
        immediateChange = false;
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        applyFlags(child, index, FLAG_ALL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyFlags(child, index, FLAG_ALL);
    }

    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        boolean result = super.addViewInLayout(child, index, params, preventRequestLayout);
        applyFlags(child, index, FLAG_ALL);
        return result;
    }

    /**
     * Non-column children are ignored. The clamped index is written back, so values [7] on a
     * 3-item column becomes [2]. Passing false means the initial assignment emits no onChange.
     */
    private void applyFlags(View child, int index, int flags) {
        if (child instanceof MSCPickerColumn) {
            if (maskStyle != null && (flags & FLAG_MASK_STYLE) > 0) {
                ((MSCPickerColumn) child).setMaskStyle(maskStyle);
            }
            if ((flags & FLAG_IMMEDIATE) > 0) {
                ((MSCPickerColumn) child).setImmediateChange(immediateChange);
            }
            if ((flags & FLAG_CONTAINER) > 0) {
                ((MSCPickerColumn) child).setContainer(this);
            }
            // A column whose position lies beyond the end of values keeps its current index.
            if ((flags & FLAG_VALUES) > 0 && values != null && values.size() > index) {
                int newValue = ((MSCPickerColumn) child).updateIndex(values.get(index), false);
                values.set(index, newValue);
            }
        }
    }

    /**
     * Stops at the first child that is not a column, so any columns after it are not updated.
     */
    private void propagateFlags(int flags) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof MSCPickerColumn)) {
                break;
            }
            applyFlags(child, i, flags);

        }
    }

    /**
     * The given list is stored and written into, not copied; null becomes an empty list, which
     * leaves every column's index unchanged.
     */
    public void setValues(ArrayList<Integer> values) {
        this.values = values == null ? new ArrayList<>() : values;
        this.propagateFlags(FLAG_VALUES);
    }


    public void setIndicatorStyle(Map<String, String> indicatorStyle) {
        //指示器样式不做处理。
    }

    public void setMaskStyle(Map<String, String> maskStyle) {
        this.maskStyle = maskStyle;
        this.propagateFlags(FLAG_MASK_STYLE);
    }

    /**
     * Skips the push when the mode is unchanged.
     */
    public void setImmediateChange(boolean immediateChange) {
        if (this.immediateChange == immediateChange) {
            return;
        }
        this.immediateChange = immediateChange;
        this.propagateFlags(FLAG_IMMEDIATE);
    }


    /**
     * Pads values with zeros up to the child count, then overwrites each slot with that column's
     * index: [1] with columns at 1, 0 and 2 becomes [1,0,0] and then [1,0,2]. Every child must be
     * a column here for the cast to hold. Entries beyond the child count stay in the list and are
     * sent as well.
     */
    private void notifyChange(int resolvedIndex) {
        int oldLength = values.size();
        for (int i = 0; i < getChildCount() - oldLength; i++) {
            //补齐与子元素数量对应的值。
            values.add(0);
        }
        for (int i = 0; i < getChildCount(); i++) {
            MSCPickerColumn column = (MSCPickerColumn) getChildAt(i);
            values.set(i, column.getValue());
        }

        WritableMap eventData = new MSCWritableMap();
        WritableArray valueArray = new MSCWritableArray();
        for (int i = 0; i < values.size(); i++) {
            valueArray.pushInt(values.get(i));
        }
        eventData.putArray("value", valueArray);
        emitEvent(ON_CHANGE, eventData);
    }

    /**
     * Nothing is sent unless the context is a ReactContext; the event carries this view's id as
     * its target.
     */
    private void emitEvent(String evt, WritableMap data) {
        if (!(getContext() instanceof ReactContext)) return;

        int componentId = getId();
        ReactContext context = (ReactContext) getContext();
        MSIVirtualEvent e = new MSIVirtualEvent(evt, componentId, data, this);
        context.getUIManagerModule().getEventDispatcher().dispatchEvent(e);
    }

    /**
     * Column callbacks arrive here; the reported index is not used directly, since the full list
     * is rebuilt from all columns.
     */
    @Override
    public final void onValueChanged(int index) {
        notifyChange(index);
    }

    @Override
    public final void onPickStart() {
        emitEvent(ON_PICK_START, new MSCWritableMap());
    }

    @Override
    public final void onPickEnd() {
        emitEvent(ON_PICK_END, new MSCWritableMap());
    }
}
