/*
 * Base list fragment that reads a filter type and date from its arguments, builds a full-width
 * text header, and fetches a daily sales summary that decides whether that header is shown.
 * onCreateView fills filterType, filterDate and headerView before handing off to the base class,
 * so it must run before loadOrderCount can show anything. mapFilterType turns a filter type into
 * the query type used for the daily statistics. Every method with a redirect check first asks
 * PatchProxy whether patchRedirect5 takes over the call, and if so skips its own body.
 */
package com.sankuai.wme.order.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderCountAmount;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.OrderDBListFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.text.StringUtils;

import java.util.Date;

/**
 * 带有筛选项和返回日营业数据头部的基础List页面
 */
public abstract class OrderFilterListFragment<VH extends BaseRecycleViewBinder, D extends Order, T> extends
        OrderDBListFragment<VH, D, T> {
    /**
     * Redirect consulted by each PatchProxy.isSupport check in this class; when the check
     * succeeds, accessDispatch runs instead of the normal body.
     */
    public static ChangeQuickRedirect patchRedirect5;
    /**
     * 筛选类型
     */
    protected int filterType;
    /**
     * 筛选的日期
     */
    protected Date filterDate;
    /**
     * 头部
     */
    protected TextView headerView;

    public OrderFilterListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect5, false, "b87103517cbf525ca15160f12acbfa15", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect5, false, "b87103517cbf525ca15160f12acbfa15", new Class[0], Void.TYPE);
        } else {
            // Default filter type, used only until onCreateView reads the "filter" argument.
            filterType = 1;
        }
    }

    /**
     * Always returns null, and final so subclasses cannot override it; the fragment's view comes
     * from super.onCreateView instead.
     */
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect5, false, "cc8fc560a44b4db786958accb2b86061", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect5, false, "cc8fc560a44b4db786958accb2b86061", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // getArguments() must not be null here; if "filter" is missing, getInt gives 0, which
        // replaces the default 1 and maps to 3 in mapFilterType.
        filterType = getArguments().getInt("filter");
        // Null when no "date" argument was supplied.
        filterDate = (Date) getArguments().getSerializable("date");
        // Inflated with no parent, so no layout params come from a root; the next line sets them.
        // The cast needs the layout's root to be a TextView.
        headerView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.header_business_statistic, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The three fields are set before delegating, so they are in place before the base class
        // creates the list view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final Date getFilterDate() {
        return this.filterDate;
    }

    /**
     * 筛选类型映射为日营业统计查询类型
     *
     * @param filterType 筛选类型
     * @return 日营业统计查询类型
     */
    public final int mapFilterType(int filterType) {
        if (PatchProxy.isSupport(new Object[]{filterType}, this, patchRedirect5, false, "2bd1bca9f2cc88cb68f6e81fd3f0b3a5", 4611686018427387904L, new Class[]{int.class}, int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{filterType}, this, patchRedirect5, false, "2bd1bca9f2cc88cb68f6e81fd3f0b3a5", new Class[]{int.class}, int.class));
        }
        // Example: 1 gives 1, 13 gives 2, and any other value, such as 0 or 5, gives 3.
        if (filterType == 1) {
            return 1;
        }
        return filterType == 13 ? 2 : 3;
    }

    /**
     * The String filterDate parameter hides the Date field of the same name; the result arrives
     * asynchronously through the callback below.
     */
    public final void loadOrderCount(String filterDate, int filterType) {
        if (PatchProxy.isSupport(new Object[]{filterDate, new Integer(filterType)}, this, patchRedirect5, false, "8fcf88283a00edabd309163c64604126", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterDate, new Integer(filterType)}, this, patchRedirect5, false, "8fcf88283a00edabd309163c64604126", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            ResponseCallback<BaseResponse<OrderCountAmount>> callback = new ResponseCallback<BaseResponse<OrderCountAmount>>(
                    NetworkErrorAlertType.DEFAULT) {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onSuccess(BaseResponse<OrderCountAmount> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "c71e071881dcfbb2c265dc3662984ee7", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "c71e071881dcfbb2c265dc3662984ee7", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else if (headerView != null && response.data != null) {
                        OrderCountAmount totalSales = response.data;
                        if (StringUtils.isEmpty(totalSales.dayOrderSalesDesc)) {
                            // The check counts any header on the adapter, not only this one.
                            if (OrderFilterListFragment.this.adapter.getHeaderCount() > 0) {
                                OrderFilterListFragment.this.adapter.removeHeaderView(headerView);
                            }
                        } else {
                            headerView.setText(totalSales.dayOrderSalesDesc);
                            // Adds the header only when the adapter has none, so repeated loads do
                            // not add it twice.
                            if (OrderFilterListFragment.this.adapter.getHeaderCount() <= 0) {
                                OrderFilterListFragment.this.adapter.setHeaderView(headerView);
                            }
                        }
                    }
                }
            };
            OrderUtil.loadOrderCountAmount(getNetWorkTag(), filterDate, filterType, callback);
        }
    }
}
