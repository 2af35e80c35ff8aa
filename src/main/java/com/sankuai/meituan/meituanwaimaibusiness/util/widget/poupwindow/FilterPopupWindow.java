package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import android.widget.PopupWindow;

import com.sankuai.meituan.meituanwaimaibusiness.bean.db.OrderDbHelper;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Filter of the logistics order tab. It takes the filter code (the filter_type that
 * OrderLogisticsFragment lists, e.g. 6 or 2) and tells its listener the code with the number of
 * stored orders under it, counted over the same rows the logistics list shows.
 */
public class FilterPopupWindow extends PopupWindow {

    public interface OnFilterSelectListener {
        /** id is the filter code, target the number of orders under it. */
        void onFilterSelected(int id, int target);
    }

    private OnFilterSelectListener listener;

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    /** Selects the filter and reports its order count. */
    public void setFilterType(int filterType) {
        if (listener != null) {
            listener.onFilterSelected(filterType, countOrders(filterType));
        }
    }

    private static int countOrders(int filterType) {
        String selection = OrderDbHelper.buildSelection(OrderDbUtils.getLogisticsCutoffSeconds(), filterType);
        return DbHelper.queryInt(CursorMapper.countMapper(), Order.class, selection, "");
    }
}
