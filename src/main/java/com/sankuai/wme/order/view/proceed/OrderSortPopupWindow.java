/*
 * Shows a fixed-width drop-down below a given view that offers two sort orders, ascending and
 * descending, and marks the current one with a check image. The static show method inflates the
 * layout, builds the window, marks the incoming sort type and then attaches the caller's listener.
 * Each option's click handler marks its own type, passes that type to the listener if one is set,
 * and closes the window.
 */
package com.sankuai.wme.order.view.proceed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.SafePopupWindow;
import com.sankuai.wme.data.HistoryOrderService;
import com.sankuai.wme.utils.ScreenUtils;

/**
 * The constructor is private, so instances come only from show; the views are bound in the
 * constructor before any click handler is attached.
 */
public class OrderSortPopupWindow extends SafePopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.order_sort_desc)
    public TextView mOrderSortDesc;

    @BindView(R.id.order_sort_desc_img)
    public ImageView mOrderSortDescSelect;

    @BindView(R.id.order_sort_desc_option)
    public FrameLayout mOrderSortDescOption;

    @BindView(R.id.order_sort_asc)
    public TextView mOrderSortAsc;

    @BindView(R.id.order_sort_asc_img)
    public ImageView mOrderSortAscSelect;

    @BindView(R.id.order_sort_asc_option)
    public FrameLayout mOrderSortAscOption;

    /**
     * Null until show sets it; updateSortState checks it before every call.
     */
    @Nullable
    private SortListener sortListener;

    static {
        Paladin.record("a7ef7ecbc9ab36605e4eabd7f3fdc50e");
    }

    public interface SortListener {
        /**
         * 排序项被选中
         * @param sortType {@link HistoryOrderService.SORT_ENUM}
         */
        void onSortSelected(@HistoryOrderService.SORT_ENUM int sortType);
    }

    private void setSortListener(@Nullable SortListener sortListener) {
        this.sortListener = sortListener;
    }

    /**
     * Type 1 shows the ascending check and hides the descending one; any other value, including 0,
     * selects descending instead.
     */
    private void updateSortState(@HistoryOrderService.SORT_ENUM int sortType) {
        if (sortType == 1) {
            mOrderSortAscSelect.setVisibility(View.VISIBLE);
            mOrderSortDescSelect.setVisibility(View.GONE);
        } else {
            mOrderSortDescSelect.setVisibility(View.VISIBLE);
            mOrderSortAscSelect.setVisibility(View.GONE);
        }
        if(sortListener != null) {
            sortListener.onSortSelected(sortType);
        }
    }

    /**
     * When PatchProxy reports a replacement for this method, the call is handed to it and nothing
     * below runs.
     */
    public static void show(Context context, View parent, @HistoryOrderService.SORT_ENUM int sortType, SortListener sortListener) {
        Object[] objArr = {context, parent, new Integer(sortType), sortListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "50eca9763709870d45f541c07b880541", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "50eca9763709870d45f541c07b880541");
            return;
        }
        final View content = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.order_sort_pop_window), null);
        OrderSortPopupWindow orderSortPopupWindow = new OrderSortPopupWindow(content);
        content.getLayoutParams();
        // The sort state is set before the listener is attached, so opening the window does not
        // report the current sort back to the caller as a new pick.
        orderSortPopupWindow.updateSortState(sortType);
        orderSortPopupWindow.setSortListener(sortListener);
        orderSortPopupWindow.showAsDropDown(parent);
    }

    private OrderSortPopupWindow(View view) {
        // Width is 215 dp converted to pixels and height wraps the content; ButterKnife must bind
        // here before the option views get listeners, or those fields would still be null.
        super(view, ScreenUtils.dpToPx(215.0F), WindowManager.LayoutParams.WRAP_CONTENT, true);
        ButterKnife.bind(this, view);
        mOrderSortAscOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ascending passes 1 and descending passes 0 below, matching the branch in
                // updateSortState; the window closes only after the listener has run.
                updateSortState(1);
                dismiss();
            }
        });

        mOrderSortDescOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSortState(0);
                dismiss();
            }
        });
    }
}
