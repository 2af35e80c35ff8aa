/*
 * Shows a popup of fixed width where the user picks descending or ascending order. The static show
 * method inflates the layout, builds the popup, marks the current sort with updateSortIcons,
 * attaches the caller's listener and places the popup under the anchor. A click on either row goes
 * through one shared handler. That handler updates the icons, reports the choice to the listener
 * and dismisses the popup.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.workbench2.common.SortType;
import com.sankuai.wme.baseui.dialog.SafePopupWindow;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * 排序弹窗
 */
public final class OrderSortPopup extends SafePopupWindow {
    /**
     * Hook read by PatchProxy in show: when a replacement is registered for the method, the
     * replacement runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6937535751947757269L);
    }

    public interface SortListener {
        void onSortChanged(@SortType int sort);
    }

    public ImageView descIcon;
    public ImageView ascIcon;
    @Nullable
    public SortListener listener;

    private void setListener(@Nullable SortListener listener) {
        this.listener = listener;
    }

    private OrderSortPopup(View view) {
        // The width is fixed at 184 dp converted to pixels, and the height follows the content.
        super(view, DisplayUtil2.dpToPx(184.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        descIcon = view.findViewById(R.id.iv_sort_desc);
        ascIcon = view.findViewById(R.id.iv_sort_asc);
        // One handler serves both rows. Any clicked view other than cl_desc is read as ascending.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 为降序，1 为升序
                int sort = view.getId() == R.id.cl_desc ? 0 : 1;
                updateSortIcons(sort);
                OrderSortPopup.this.dismiss();
            }
        };
        view.findViewById(R.id.cl_desc).setOnClickListener(listener);
        view.findViewById(R.id.cl_asc).setOnClickListener(listener);
    }

    /**
     * Sort 1 shows only the ascending icon, and any other value shows only the descending one. The
     * listener is told after the icons change, and only if one is set.
     */
    private void updateSortIcons(@SortType int sort) {
        if (sort == 1) {
            descIcon.setVisibility(View.GONE);
            ascIcon.setVisibility(View.VISIBLE);
        } else {
            descIcon.setVisibility(View.VISIBLE);
            ascIcon.setVisibility(View.GONE);
        }
        if (listener != null) listener.onSortChanged(sort);
    }

    public static void show(
            Context context,
            View anchor,
            @SortType int sort,
            OrderSortPopup.SortListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, anchor, sort, listener}, null, changeQuickRedirect, true, "f48b09e2e305212300aaf12fc5095de1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, anchor, sort, listener}, null, changeQuickRedirect, true, "f48b09e2e305212300aaf12fc5095de1");
            return;
        }
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View popupView = inflater.inflate(Paladin.trace(R.layout.retail_order_sort_popup), null);
            OrderSortPopup popup = new OrderSortPopup(popupView);
            // This runs before setListener, so marking the initial sort does not report a change
            // back to the caller; only later clicks do.
            popup.updateSortIcons(sort);
            popup.setListener(listener);

            // With END|TOP gravity, x is 12 dp in from the right edge and y is the anchor's bottom
            // on screen. For example, an anchor whose top is at 300 px with a height of 48 px puts
            // the popup's top at 348 px.
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popup.showAtLocation(
                    anchor,
                    Gravity.END | Gravity.TOP,
                    DisplayUtil2.dpToPx(12.0F),
                    location[1] + anchor.getHeight()
            );
        } catch (Exception e) {
            // Any exception while inflating or showing is only logged. In that case no popup
            // appears and the listener is never called.
            AppLogger.logInfo("RetailOrderSortPopupWindow2.showPopupWindow exception");
        }
    }
}
