/*
 * Wraps a scrollable picker column in a view group and tracks two indices: the index last asked
 * for, and the index actually shown after clamping to the current item count. Scroll callbacks
 * from the inner column overwrite both indices. They then forward change, pick-start and pick-end
 * to the owning picker through a weak reference, so a column with no container yet reports
 * nothing. While attached to a window, the column listens for UI updates and re-applies the
 * requested index after each one, so an index set before its items arrive takes effect once they
 * exist. Measuring removes padding from the given size, and layout shifts the column by the left
 * and top padding.
 */
package com.meituan.msc.mmpviews.msiviews.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.mmpviews.msiviews.MSCMSIViewGroup;
import com.meituan.msc.mmpviews.msiviews.pickerview.pickercolumn.MSCMSIPickerColumn;
import com.meituan.msc.mmpviews.msiviews.pickerview.pickercolumn.PickerScrollView;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.UIEventListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MSCPickerColumn extends MSCMSIViewGroup {

    static {
        Paladin.record(-3362586084041852486L);
    }

    /**
     * Inner scrolling column whose inner container holds the items; every clamp in updateIndex
     * reads that container's child count.
     */
    public MSCMSIPickerColumn pickerColumn;

    /**
     * Index currently shown; reset to 0 whenever the column has no items.
     */
    public int selectedIndex;
    /**
     * Last index asked for, kept unclamped so it can be resolved again when more items appear.
     */
    public int requestedIndex;
    public WeakReference<MSCPickerColumn> selfRef;
    /**
     * Starts empty so callbacks arriving before setContainer are dropped instead of reaching a
     * missing picker.
     */
    public WeakReference<MSCPickerView> pickerView = new WeakReference<>(null);

    public MSCPickerColumn(int viewId, Context context, EventPayload bridge) {
        super(context, "MSIPickerColumn");
        selectedIndex = 0;
        requestedIndex = 0;
        selfRef = new WeakReference<>(this);
        pickerColumn = new MSCMSIPickerColumn(context);
        pickerColumn.setColumnEventListener(scrollListener);
        pickerColumn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        attachView(pickerColumn);
    }

    /**
     * The listener is registered only while attached; onDetachedFromWindow removes it so UI
     * updates stop reaching a detached column.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        if (context instanceof ReactContext) {
            ((ReactContext) context).getUIManagerModule().addUIEventListener(uiListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Context context = getContext();
        if (context instanceof ReactContext) {
            ((ReactContext) context).getUIManagerModule().removeUIEventListener(uiListener);
        }
    }

    /**
     * Resolves the stored request against the current item count, notifying the picker only if
     * this column has a parent.
     */
    private int resolveColumnIndex() {
        //有父组件时才通知变更。
        return updateIndex(requestedIndex, getParent() != null);
    }

    /**
     * Stores newIndex as the request, then clamps it into [0, count-1]: with 3 items, 5 resolves
     * to 2 and -1 resolves to 0. If the result already equals selectedIndex, it returns without
     * moving the column or notifying. With no items, the selection becomes 0 and 0 is returned,
     * but the request is kept for later resolution.
     */
    public final int updateIndex(int newIndex, boolean notify) {
        requestedIndex = newIndex;
        if (pickerColumn.getInnerContainer().getChildCount() == 0) {
            selectedIndex = 0;
            return 0;
        }
        int resolvedIndex = Math.min(Math.max(0, newIndex), pickerColumn.getInnerContainer().getChildCount() - 1);
        if (selectedIndex == resolvedIndex) {
            return resolvedIndex;
        }

        pickerColumn.setValue(resolvedIndex);
        selectedIndex = resolvedIndex;

        // selectedIndex must be assigned before this call, because the picker rebuilds its value
        // list from each column's getValue.
        if (notify) {
            MSCPickerView picker = pickerView.get();
            if (picker != null) {
                picker.onValueChanged(selectedIndex);
            }
        }
        return resolvedIndex;
    }

    /**
     * Callbacks from the inner column; each callback returns early if this column or its picker
     * has already been released.
     */
    public PickerScrollView.ColumnEventListener scrollListener = new PickerScrollView.ColumnEventListener() {
        @Override
        public final void onValueChanged(int index) {
            MSCPickerColumn t = selfRef.get();
            MSCPickerView p = pickerView.get();
            if (t == null || p == null) {
                return;
            }
            //拖动时同时记录requestedIndex和selectedIndex。
            requestedIndex = index;
            selectedIndex = index;
            // Both indices are already updated, so the picker's rebuilt value list sees the
            // dragged index.
            p.onValueChanged(index);
        }

        @Override
        public final void onPickStart() {
            MSCPickerColumn t = selfRef.get();
            MSCPickerView p = pickerView.get();
            if (t == null || p == null) {
                return;
            }
            p.onPickStart();
        }

        @Override
        public final void onPickEnd() {
            MSCPickerColumn t = selfRef.get();
            MSCPickerView p = pickerView.get();
            if (t == null || p == null) {
                return;
            }
            p.onPickEnd();
        }
    };

    /**
     * Adds the left and top padding to both edges, so size is unchanged: padding 8 and 4 turns
     * (0,0,100,50) into (8,4,108,54).
     */
    @Override
    public final void layoutView(int left, int top, int right, int bottom) {
        int deltaX = getDelegate().getPaddingLeft();
        int deltaY = getDelegate().getPaddingTop();
        super.layoutView(left + deltaX, top + deltaY, right + deltaX, bottom + deltaY);
    }


    /**
     * Places the inner column at its measured size; the padding offset comes from layoutView.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        getDelegate().onLayout(changed, left, top, right, bottom);
        if (pickerColumn != null) {
            layoutView(0, 0, pickerColumn.getMeasuredWidth(), pickerColumn.getMeasuredHeight());
        }
    }

    /**
     * Removes padding from the offered sizes and forces EXACTLY, so a 300 px width with 10 px
     * padding on each side measures at exactly 280.
     */
    @Override
    public final void measureView(int widthMeasureSpec, int heightMeasureSpec) {

        int deltaLeft = getDelegate().getPaddingLeft();
        int deltaTop = getDelegate().getPaddingTop();
        int deltaRight = getDelegate().getPaddingRight();
        int deltaBottom = getDelegate().getPaddingBottom();

        int wr = View.MeasureSpec.getSize(widthMeasureSpec);
        int hr = View.MeasureSpec.getSize(heightMeasureSpec);
        wr = wr - deltaLeft - deltaRight;
        hr = hr - deltaTop - deltaBottom;
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(wr, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(hr, View.MeasureSpec.EXACTLY);
        super.measureView(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public final void measureAndLayout(final View child, final int left, final int top) {
        // Posted to the child's queue so it runs after the current pass: it re-measures at the
        // size already measured and lays out again at the current bounds.
        child.post(new Runnable() {
            @Override
            public void run() {
                //异步按当前测量尺寸重新测量并布局子view。
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                child.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY));
                child.layout(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            }
        });
    }


    public int getValue() {
        return selectedIndex;
    }

    /**
     * Only the opacity key is read; a value that fails to parse is logged and the previous opacity
     * stays.
     */
    public void setMaskStyle(Map<String, String> maskStyle) {
        if (maskStyle == null) return;

        if (maskStyle.containsKey("opacity")) {
            try {
                float alpha = (float) Double.parseDouble(maskStyle.get("opacity"));
                pickerColumn.setMaskOpacity(alpha);
            } catch (Exception e) {
                ReporterLogger.d("[MSCPickerColumn]", String.format("set opacity error[%s]", e.toString()));
            }
        }
    }

    public void setImmediateChange(boolean immediateChange) {
        pickerColumn.setImmediateChange(immediateChange);
    }

    public ViewGroup getInnerContainer() {
        return pickerColumn.getInnerContainer();
    }

    /**
     * Kept weakly; if items already exist, the current selection is pushed to the inner column so
     * the shown row matches selectedIndex.
     */
    public void setContainer(MSCPickerView picker) {
        pickerView = new WeakReference<>(picker);
        if (pickerColumn.getInnerContainer().getChildCount() != 0) {
            pickerColumn.setValue(selectedIndex);
        }
    }

    /**
     * Each update, whatever its id, resolves the stored request again; the completion callback
     * does nothing.
     */
    public UIEventListener uiListener = new UIEventListener() {
        @Override
        public final void onUIUpdate(int id) {
            resolveColumnIndex();
        }

        @Override
        public final void onUIUpdateComplete() {

        }

    };

}
