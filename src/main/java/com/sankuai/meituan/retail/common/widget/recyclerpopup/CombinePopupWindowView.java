/*
 * Shows the same list of items two ways: as a header row laid out inline, and as a drop-down popup
 * list anchored below this view. One selected item is shared by both. initWithAdapters feeds the
 * list in first, then builds the header and the popup from it, then stores the listener. Clicks in
 * either list go to the one OnItemClickListener, through a separate callback for each list. The
 * header's arrow opens and closes the popup, and every primary touch-down is reported before
 * normal touch dispatch.
 */
package com.sankuai.meituan.retail.common.widget.recyclerpopup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.BasePopupAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.base.BaseHeaderRecyclerView;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.base.Selectable;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.vh.PopupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CombinePopupWindowView<T, VH extends PopupViewHolder>
        extends LinearLayoutCompat
        implements BaseHeaderRecyclerView.ArrowClickListener, Selectable<T> {

    static {
        Paladin.record(8950116906550338891L);
    }

    public BaseHeaderRecyclerView<T, VH> headerView;
    public RecyclerPopupWindow<T> popupWindow;
    public OnItemClickListener<T> listener;
    public OnTouchDownListener touchDownListener;
    /**
     * The one selection that both lists show. It can be set from outside through setSelectItem,
     * and setData picks a default when it is still null.
     */
    public T selectItem;
    public List<T> items; // item list

    public CombinePopupWindowView(final Context context) {
        this(context, null);
    }

    public CombinePopupWindowView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinePopupWindowView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        items = new ArrayList<>();
    }

    private void init(final List<T> items, final Context context, final OnItemClickListener<T> listener) {
        initWithAdapters(items, context, listener, null, null);
    }

    /**
     * The order matters. setData must run first because setHeaderView and
     * setRecyclerViewPopupWindow pass the current items field to the new header and popup. The
     * listener can be stored last because the click callbacks read the field only when a click
     * happens.
     */
    public final void initWithAdapters(final List<T> items, final Context context, final OnItemClickListener<T> listener, BasePopupAdapter<T, VH> headerAdapter, BasePopupAdapter<T, VH> popupAdapter) {
        this.setData(items);
        this.setHeaderView(new HeaderRecyclerView(context), headerAdapter);
        this.setRecyclerViewPopupWindow(new RecyclerPopupWindow<>(context), popupAdapter);
        this.setListener(listener);
    }

    /**
     * 设置新的数据，同时更新弹出框与头部列表
     *
     * @param items 新的数据
     */
    public void setData(final List<T> items) {
        this.items = items;
        // A default is chosen only while nothing is selected. For example, setData([a,b,c]) with
        // selectItem null selects a. A later setData([d,e]) still keeps a, even though a is no
        // longer in the list.
        if (selectItem == null && CollectionUtils2.getSize(this.items) > 0) {
            selectItem = this.items.get(0);
        }
        // The header and the popup may not exist yet. In that case they get the list when they are
        // attached, through the items field.
        if (headerView != null) {
            headerView.setData(this.items);
        }
        if (popupWindow != null) {
            popupWindow.setData(this.items);
        }
    }

    // 设置点击列表项监听器
    public void setListener(final OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setOnTouchDownListener(final OnTouchDownListener touchDownListener) {
        this.touchDownListener = touchDownListener;
    }

    // 设置头部列表
    public void setHeaderView(final BaseHeaderRecyclerView<T, VH> headerView) {
        setHeaderView(headerView, null);
    }

    // 设置头部列表
    public void setHeaderView(final BaseHeaderRecyclerView<T, VH> headerView, BasePopupAdapter<T, VH> adapter) {
        this.headerView = headerView;
        // Registers this view as the arrow listener, so a click on the header arrow reaches
        // onArrowClick and toggles the popup.
        this.headerView.setOnArrowClick(this);
        this.headerView.setupListAndAdapter(items, adapter, new BasePopupAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(final T item, final int position) {
                // The listener field is read at click time, so a later setListener takes effect
                // without rebuilding the header.
                if (listener != null) {
                    listener.onHeaderItemClick(item, position);
                }
            }
        });
        // Clears any earlier header first, so this layout only ever holds the current header as
        // its child. The popup window is not added as a child view.
        this.removeAllViews();
        this.addView(this.headerView);
    }

    public final void scrollHeaderTo(final int pos) {
        if (headerView != null) {
            headerView.scrollToPosition(pos);
        }
    }

    @Nullable
    public final View getHeaderViewAt(final int pos) {
        if (headerView == null) {
            return null;
        }
        return headerView.getViewAtPosition(pos);
    }

    // 设置收起展开的列表
    public void setRecyclerViewPopupWindow(final RecyclerPopupWindow window) {
        setRecyclerViewPopupWindow(window, null);
    }

    // 设置收起展开的列表
    public void setRecyclerViewPopupWindow(final RecyclerPopupWindow window, BasePopupAdapter<T, VH> adapter) {
        this.popupWindow = window;
        // Hands the current items and adapter to the popup. Popup clicks are routed to
        // onPopupItemClick, and the listener is again read at click time.
        this.popupWindow.show(items, adapter, new BasePopupAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(final T item, final int position) {
                if (listener != null) {
                    listener.onPopupItemClick(item, position);
                }
            }
        });
    }

    /**
     * 显示弹出框
     */
    public void showPopup() {
        if (popupWindow != null) {
            int[] location = new int[2];
            this.getLocationOnScreen(location);

            DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            // Finds the on-screen bottom edge of this view. The popup is then sized to fill the
            // space down to the bottom of the screen. Example: a screen 1920 px high with the view
            // top at 300 and a height of 120 gives y = 420 and maxHeight = 1500.
            int y = location[1] + this.getHeight();
            int maxHeight = screenHeight - y;

            popupWindow.setHeight(maxHeight);
            popupWindow.showAsDropDown(this);
        }
    }

    /**
     * 隐藏弹出框
     */
    public final void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void setRecyclerViewPopupWindowPadding(final int padding) {
        if (popupWindow != null) {
            popupWindow.setRecyclerPadding(padding, padding, padding, padding);
        }
    }

    /**
     * Only asks the popup to hide its divider; no data is reloaded here.
     */
    public final void refreshPopup() {
        if (popupWindow != null) {
            popupWindow.hideDivider();
        }
    }

    @Override
    public final void onArrowClick() {
        if (popupWindow != null) {
            // Acts as a toggle: a click while the popup is showing closes it, and any other click
            // opens it.
            if (popupWindow.isShowing()) {
                dismissPopup();
            } else {
                showPopup();
            }
        }
    }

    @Override
    public T getSelectItem() {
        return selectItem;
    }

    @Override
    public void setSelectItem(final T item) {
        // The item is not checked against the list. Both adapters are told to redraw so that each
        // list shows the new selection.
        this.selectItem = item;
        if (headerView != null) {
            headerView.notifyAdapter();
        }
        if (popupWindow != null) {
            popupWindow.notifyAdapterChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // This runs before super, so the callback fires even when a child view consumes the touch.
        // Comparing getAction() directly only matches the first finger going down, not later
        // pointer downs. The return value of normal dispatch is left unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && touchDownListener != null) {
            touchDownListener.onTouchDown();
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnItemClickListener<T> {
        void onPopupItemClick(final T item, final int position);

        void onHeaderItemClick(final T item, final int position);
    }

    public interface OnTouchDownListener {
        void onTouchDown();
    }
}
