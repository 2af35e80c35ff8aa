/*
 * Lists an order's foods for a refund by weight. It reads the order view id from its intent, asks
 * the presenter to load, shows the returned foods in the adapter, and passes the selected foods to
 * the weight adjust screen. Tapping a food's weight detail opens a dialog that is reused across
 * taps. A new intent clears the selection and reloads.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter.RefundByWeightAdapter;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter.RefundByWeightDetailDialogAdapter;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.presenter.RefundByWeightContract;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.presenter.RefundByWeightPresenterImpl;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.RetailRefundByWeightAdjustActivity;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

@PresenterProvider(RefundByWeightPresenterImpl.class)
public class RetailRefundByWeightActivity
        extends RetailMVPActivity<RefundByWeightPresenterImpl>
        implements RefundByWeightContract.RefundByWeightView, RefundByWeightAdapter.OnFoodWeightDetailClickListener {

    static {
        Paladin.record(-5203328570682978278L);
    }

    /**
     * Intent extra under which start stores the order view id as a long.
     */
    public static final String EXTRA_KEY_ORDER_VIEW_ID = "extra_key_order_view_id";

    @BindView(R.id.retail_list)
    public ListView mListView;

    public RefundByWeightAdapter mAdapter;
    public long mOrderViewId;
    /**
     * Created on the first detail click and cancelled in onDestroy.
     */
    public RefundByWeightDialog<Food> mRefundByWeightDetailDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // bind must come before initView, which sets the adapter on the bound mListView. initView
        // must create mAdapter before loadData, since setData dereferences it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        parseIntent();
        getPresenter().loadData();
    }

    private void parseIntent() {
        // A missing extra yields 0.
        mOrderViewId = getIntent().getLongExtra(EXTRA_KEY_ORDER_VIEW_ID, 0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mAdapter != null) {
            // Drop the previous selection before reloading
            mAdapter.selectedItemIds.clear();
        }
        // The new intent replaces the stored one first, because parseIntent reads getIntent.
        setIntent(intent);
        parseIntent();
        getPresenter().loadData();
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_activity_refund_by_weight);
    }

    private void initView() {
        mAdapter = new RefundByWeightAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @OnClick(R.id.retail_btn_refund)
    public void onRefundClick() {
        ArrayList<Food> list = new ArrayList<>();
        // Keeps, in adapter order, each non-null food whose itemId is selected. For example, items
        // with ids 1, 2 and 3 and a selection of {3, 1} give [item1, item3].
        for (int i = 0; i < mAdapter.getCount(); i++) {
            Food item = (Food) mAdapter.getItem(i);
            if (item != null && mAdapter.selectedItemIds.contains(item.itemId)) {
                list.add(item);
            }
        }
        // With nothing selected, the user gets a tip toast and the adjust screen is not opened.
        if (list.isEmpty()) {
            ToastUtils2.showToastRes(R.string.retail_order_refund_weight_select_tip);
            return;
        }
        RetailRefundByWeightAdjustActivity.start(this, list, mOrderViewId);
    }

    @Override
    public long getOrderViewId() {
        return mOrderViewId;
    }

    @Override
    public void setData(List<Food> list) {
        mAdapter.setItems(list);
    }

    @Override
    public void onFoodWeightDetailClick(Food food) {
        // The first click builds the dialog with this food. Later clicks reuse that instance,
        // replacing its food and calling show.
        if (mRefundByWeightDetailDialog == null) {
            final RefundByWeightDialog.Builder<Food> builder =
                    new RefundByWeightDialog.Builder<>(this);
            builder.adapter = new RefundByWeightDetailDialogAdapter();
            builder.layoutId = Paladin.trace(R.layout.retail_order_dialog_refund_by_weight_detail);
            builder.item = food;
            mRefundByWeightDetailDialog = builder.build();
        } else {
            mRefundByWeightDetailDialog.setItem(food);
            mRefundByWeightDetailDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRefundByWeightDetailDialog != null) {
            // Cancels the dialog as the activity is destroyed and drops the reference.
            mRefundByWeightDetailDialog.cancel();
            mRefundByWeightDetailDialog = null;
        }
    }

    /**
     * Launches this screen with the order view id stored under EXTRA_KEY_ORDER_VIEW_ID.
     */
    public static void start(Context context, long orderViewId) {
        Intent intent = new Intent(context, RetailRefundByWeightActivity.class);
        intent.putExtra(EXTRA_KEY_ORDER_VIEW_ID, orderViewId);
        context.startActivity(intent);
    }
}
