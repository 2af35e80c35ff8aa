/*
 * Shows an order's return records in a list and hides itself when the order has none.
 * updateReturnInfo decides visibility, picks the list background from whether any record awaits
 * confirmation, and hands the records to the adapter. initView creates that adapter from the
 * constructor, so it exists before any update.
 */
package com.sankuai.meituan.retail.card2.logistics.returnInfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.OrderReturnRecordVO;
import com.sankuai.xm.base.util.CollectionUtils;

import java.util.List;

public class ReturnInfoView extends FrameLayout {
    public View listRootView;
    public ReturnInfoAdapter adapter;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6368483238862625062L);
    }

    public ReturnInfoView(@NonNull Context context) {
        this(context, null);
    }

    public ReturnInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ReturnInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    /**
     * Every other constructor chains here with -1 defaults, so initView runs exactly once
     * whichever constructor is used.
     */
    public ReturnInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the layout as children of this FrameLayout; the findViewById lookups below
        // depend on this.
        inflate(context, Paladin.trace(R.layout.retail_order_return_info_layout), this);
        listRootView = findViewById(R.id.fl_return_info_list_root);
        RecyclerView recycler = findViewById(R.id.rv_return_info_list);
        adapter = new ReturnInfoAdapter();
        recycler.setAdapter(adapter);
    }

    public final void updateReturnInfo(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "0a11cb548353dbb663ed9f3c83c00f4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "0a11cb548353dbb663ed9f3c83c00f4e");
            return;
        }

        // False for a null order, a null returnInfo, or a null or empty record list.
        boolean isShow = order != null && order.returnInfo != null && !CollectionUtils.isEmpty(order.returnInfo.returnRecordList);
        if (isShow) {
            List<OrderReturnRecordVO> records = order.returnInfo.returnRecordList;

            // Highlight the list when any record still awaits confirmation
            boolean anyTrue = false;
            // Stops at the first match: with three records where only the second is
            // STATUS_NOT_CONFIRM, two checks run and anyTrue ends true.
            for (OrderReturnRecordVO temple : records) {
                if (temple.checkResult == OrderReturnRecordVO.STATUS_NOT_CONFIRM) {
                    anyTrue = true;
                    break;
                }
            }

            listRootView.setBackgroundResource(anyTrue ? Paladin.trace(R.drawable.retail_order_return_info_enable_bg) : Paladin.trace(R.drawable.retail_order_return_info_disable_bg));
            // The adapter gets the same order so each row can read order-level data alongside its
            // record.
            adapter.setReturnRecords(order, records);
            setVisibility(VISIBLE);
        } else {
            // The adapter is not cleared here, so it keeps the previous records while the view is
            // hidden.
            setVisibility(GONE);
        }
    }
}
