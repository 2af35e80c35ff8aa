/*
 * Screen that lists weight-adjustable food items for one order, checks the entered actual weights
 * when the confirm menu item is tapped, and sends the valid items through the presenter for an
 * amount preview and then a refund. start packs a Food list and an order id into the intent.
 * onCreate binds the views, builds the adapter, then fills it from those extras. On confirm, the
 * adapter's items are grouped per food and turned into one WeightRefundDetailParam per item for
 * the preview request; refundAmountSuccess shows the result in a reused dialog whose refund button
 * calls refund with the same params, and refundSuccess opens the weight refund screen for the same
 * order id. Each method first asks PatchProxy whether a replacement is registered under its
 * signature string and, if so, dispatches there and skips its own body.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.RefundByWeightDialog;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.RetailRefundByWeightActivity;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.adapter.RefundByWeightAdjustAdapter;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.adapter.RefundByWeightDetailDialogRefundAdapter;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.AdjustWeightRefundItem;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.WeightRefundDetailParam;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.WeightRefundGroup;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.usecase.RefundAmountUseCase;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.usecase.RefundByWeightUseCase;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.presenter.RefundAdjustContract;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.presenter.WeightRefundAdjustPresenter;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * getPresenter() is typed to WeightRefundAdjustPresenter through the generic argument, and the
 * annotation names the same class.
 */
@PresenterProvider(WeightRefundAdjustPresenter.class)
public class RetailRefundByWeightAdjustActivity extends RetailMVPActivity<WeightRefundAdjustPresenter>
        implements RefundAdjustContract.RefundAmountView {

    static {
        Paladin.record(8594806566153096018L);
    }

    /**
     * Read by every PatchProxy.isSupport check in this class; a method runs its own body only when
     * isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intent extra keys written by start and read back by parseIntent, so both sides must use
     * these constants.
     */
    public static final String EXTRA_KEY_ORDER_VIEW_ID = "extra_key_order_view_id";
    public static final String EXTRA_KEY_FOOD_WEIGHT_REFUND_LIST = "extra_key_food_weight_refund_list";

    /**
     * Created in initView and filled in parseIntent; onMenuConfirmClick reads its itemsByFoodId
     * map directly.
     */
    public RefundByWeightAdjustAdapter mAdapter;

    /**
     * Null until the first preview result arrives, then built once and reused for later results.
     */
    public RefundByWeightDialog mRefundByWeightDetailDialog;

    @BindView(R.id.retail_recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Set from the intent in parseIntent and left at 0 when the intent or the extra is absent;
     * returned by getOrderViewId and passed on in refundSuccess.
     */
    public long mOrderViewId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "220ad540374e5041a1e538bd9e3fa4eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "220ad540374e5041a1e538bd9e3fa4eb");
            return;
        }
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses mRecyclerView, and initView must come
        // before parseIntent, which adds to mAdapter; swapping either pair would hit a null field.
        ButterKnife.bind(this);
        initView();
        parseIntent();
    }

    private void parseIntent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f245065387b5984146f264ed3380e36f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f245065387b5984146f264ed3380e36f");
            return;
        }
        Intent intent = getIntent();
        // With no intent the adapter stays empty and mOrderViewId keeps its default of 0.
        if (intent == null) {
            return;
        }

        // The cast is unchecked; a missing extra yields null, which is skipped below, so the list
        // stays empty.
        ArrayList<Food> foodWeightRefundList = (ArrayList<Food>) intent.getSerializableExtra(EXTRA_KEY_FOOD_WEIGHT_REFUND_LIST);
        mOrderViewId = intent.getLongExtra(EXTRA_KEY_ORDER_VIEW_ID, 0L);
        if (foodWeightRefundList != null) {
            mAdapter.addData(foodWeightRefundList);
        }
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc2babe008310f30b724799dd39ef45b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dc2babe008310f30b724799dd39ef45b");
        }
        return Paladin.trace(R.layout.retail_order_activity_refund_by_weight_adjust);
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7377790635ebe43da240f78e6b574a93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7377790635ebe43da240f78e6b574a93");
            return;
        }
        mAdapter = new RefundByWeightAdjustAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are split by vertical dividers drawn with the module's own drawable instead of the
        // default one.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, Paladin.trace(R.drawable.retail_order_weight_adjust_divider)));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Object[] objArr = {menu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed7cb18ac44fe1eb2420f47f95dee234", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed7cb18ac44fe1eb2420f47f95dee234");
        }
        getMenuInflater().inflate(R.menu.retail_order_menu_refund_by_weight_adjust, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Object[] objArr = {item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91775372ef325d1632622ca4a5af8722", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91775372ef325d1632622ca4a5af8722");
        }
        // Only the confirm item triggers the check, but every item still falls through to super,
        // and super's result is what gets returned.
        if (item.getItemId() == R.id.retail_refund_weight_adjust_sure) {
            onMenuConfirmClick();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onMenuConfirmClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a2395641ecb5ccd66d3c5591c92c650", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a2395641ecb5ccd66d3c5591c92c650");
            return;
        }
        // Runs the adapter's item collection inline against adapter.itemsByFoodId, unless
        // PatchProxy supplies the result instead.
        RefundByWeightAdjustAdapter adapter = this.mAdapter;
        Object[] adapterArgs = new Object[0];
        ChangeQuickRedirect adapterRedirect = RefundByWeightAdjustAdapter.changeQuickRedirect;
        RefundByWeightAdjustAdapter.AdjustResult adjustResult;
        // status 0: nothing to refund, 1: an item has an invalid actual weight, 2: ready for the amount preview
        collect:
        {
            if (!PatchProxy.isSupport(adapterArgs, adapter, adapterRedirect, false, "43e661538adf512315ce415f62b7049f", 4611686018427387904L)) {
                List<WeightRefundGroup> foodGroups = new ArrayList<>();
                ArrayList<WeightRefundGroup> invalidGroups = new ArrayList<>();
                // Groups are built in the map's iteration order, one per food id that has at least
                // one refundable item.
                for (Map.Entry<String, List<AdjustWeightRefundItem>> entry : adapter.itemsByFoodId.entrySet()) {
                    List<AdjustWeightRefundItem> items = entry.getValue();
                    List<AdjustWeightRefundItem> refundItems = new ArrayList<>();
                    for (AdjustWeightRefundItem item : items) {
                        // A type 0 item whose actual weight is 0 and whose input text is exactly
                        // "0" aborts the whole scan with status 1; the list carried with it is
                        // always empty.
                        if (item.type == 0 && item.weightActual == 0.0 && "0".equals(item.weightActualInput)) {
                            adjustResult = new RefundByWeightAdjustAdapter.AdjustResult(1, invalidGroups);
                            break collect;
                        }
                        // A positive actual weight whose getWeightRefund() is not above 0 also
                        // aborts with status 1, even when earlier foods were valid.
                        if (item.type == 0 && item.weightActual > 0.0 && item.getWeightRefund() <= 0.0) {
                            adjustResult = new RefundByWeightAdjustAdapter.AdjustResult(1, invalidGroups);
                            break collect;
                        }
                        // Only type 0 items with both values positive are kept. Other types, a
                        // zero weight with any other input text, or a negative weight are skipped
                        // without error. Example: items (type 0, weightActual 1.5, refund 0.2) and
                        // (type 1) give a group holding only the first.
                        if (item.type == 0 && item.weightActual > 0.0 && item.getWeightRefund() > 0.0) {
                            refundItems.add(item);
                        }
                    }
                    if (!CollectionUtil.isEmpty(refundItems)) {
                        // The group takes its food from the first kept item under this map key.
                        Food food = refundItems.get(0).food;
                        foodGroups.add(new WeightRefundGroup(food, refundItems));
                    }
                }
                // Status 0 when no food had a refundable item, which includes an empty adapter.
                if (foodGroups.isEmpty()) {
                    adjustResult = new RefundByWeightAdjustAdapter.AdjustResult(0, foodGroups);
                } else {
                    adjustResult = new RefundByWeightAdjustAdapter.AdjustResult(2, foodGroups);
                }
            } else {
                adjustResult = (RefundByWeightAdjustAdapter.AdjustResult) PatchProxy.accessDispatch(adapterArgs, adapter, adapterRedirect, false, "43e661538adf512315ce415f62b7049f");
            }
        }
        // Status 1 falls to default, so nothing more happens in this method for an invalid weight.
        switch (adjustResult.status) {
            case 0:
                ToastUtils2.showToastRes(R.string.retail_order_refund_weight_adjust_no_items);
                break;
            case 2:
                List<WeightRefundGroup> foodGroups = adjustResult.foodGroups;
                // Params are built one per kept item and sent together with the groups.
                refundAmountPreview(getRefundWeightParams(foodGroups), foodGroups);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the params and groups to the presenter's showDetailsWithMoney preview request, unless
     * PatchProxy replaces that call.
     */
    private void refundAmountPreview(List<WeightRefundDetailParam> params, List<WeightRefundGroup> adjustItems) {
        Object[] objArr = {params, adjustItems};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41ff1ee9c982f5760780ba1e5f38bf9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41ff1ee9c982f5760780ba1e5f38bf9c");
            return;
        }
        WeightRefundAdjustPresenter presenter = getPresenter();
        Object[] presenterArgs = {params, adjustItems};
        ChangeQuickRedirect presenterRedirect = WeightRefundAdjustPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(presenterArgs, presenter, presenterRedirect, false, "df0d56bd027a0514b3c75c387a1fb6ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(presenterArgs, presenter, presenterRedirect, false, "df0d56bd027a0514b3c75c387a1fb6ad");
        } else {
            // Runs the presenter's preview request inline. The groups and params are handed to the
            // callback together with the view.
            // The order id is read back through getOrderViewId, so it is 0 when the screen was
            // started without one.
            presenter.showDetailsWithMoney(params, adjustItems);
        }
    }

    /**
     * Entry point for callers. It stores the list as a Serializable extra (ArrayList is
     * Serializable) and the order id as a long, under the keys that parseIntent reads.
     */
    public static void start(Context context, ArrayList<Food> foodWeightRefundList, long orderViewId) {
        Object[] objArr = {context, foodWeightRefundList, Long.valueOf(orderViewId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "87ad3b41378013b812a8bb3b44835b78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "87ad3b41378013b812a8bb3b44835b78");
            return;
        }
        Intent intent = new Intent(context, RetailRefundByWeightAdjustActivity.class);
        intent.putExtra(EXTRA_KEY_FOOD_WEIGHT_REFUND_LIST, foodWeightRefundList);
        intent.putExtra(EXTRA_KEY_ORDER_VIEW_ID, orderViewId);
        context.startActivity(intent);
    }

    /**
     * Part of RefundAdjustContract.RefundAmountView; returns the value stored by parseIntent.
     */
    @Override
    public long getOrderViewId() {
        return mOrderViewId;
    }

    /**
     * Sends the params from the preview to presenter.showDetails; only the dialog's refund button
     * listener calls this.
     */
    private void refund(List<WeightRefundDetailParam> params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64230c23594fac6c2e0c2eb052b3707b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64230c23594fac6c2e0c2eb052b3707b");
            return;
        }
        WeightRefundAdjustPresenter presenter = getPresenter();
        Object[] presenterArgs = {params};
        ChangeQuickRedirect presenterRedirect = WeightRefundAdjustPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(presenterArgs, presenter, presenterRedirect, false, "2b6f859333230dbb01e6b14757478574", 4611686018427387904L)) {
            PatchProxy.accessDispatch(presenterArgs, presenter, presenterRedirect, false, "2b6f859333230dbb01e6b14757478574");
        } else {
            presenter.showDetails(params);
        }
    }

    /**
     * Flattens the groups into one param per item, in group order and then item order. Example:
     * groups of 2 and 1 items yield 3 params, and an empty list yields an empty list.
     */
    private List<WeightRefundDetailParam> getRefundWeightParams(List<WeightRefundGroup> groups) {
        Object[] objArr = {groups};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ef0baef903ca02877c5a47d9dfec64dc", 4611686018427387904L)) {
            return (List<WeightRefundDetailParam>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ef0baef903ca02877c5a47d9dfec64dc");
        }
        List<WeightRefundDetailParam> result = new ArrayList<>();
        for (WeightRefundGroup group :
                groups) {
            for (AdjustWeightRefundItem item :
                    group.items) {
                result.add(WeightRefundDetailParam.create(item));
            }
        }
        return result;
    }

    /**
     * 称重退款成功
     */
    @Override
    public void refundSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df2d26573a499397827b5a3c10a49d10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df2d26573a499397827b5a3c10a49d10");
            return;
        }
        // Opens the weight refund screen for the same order; this activity is not finished here.
        RetailRefundByWeightActivity.start(this, mOrderViewId);
    }

    @Override
    public void refundAmountSuccess(double priceDiff, List<WeightRefundDetailParam> details, List<WeightRefundGroup> adjustItems) {
        Object[] objArr = {Double.valueOf(priceDiff), details, adjustItems};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "689a6940c4e92fda8bb9975800604edf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "689a6940c4e92fda8bb9975800604edf");
            return;
        }
        // The first result builds the dialog with its items and price. Later results update the
        // existing dialog and call show() on it again.
        if (mRefundByWeightDetailDialog == null) {
            RefundByWeightDialog.Builder<WeightRefundGroup> builder = new RefundByWeightDialog.Builder<>(this);
            builder.layoutId = Paladin.trace(R.layout.retail_order_dialog_refund_by_weight_detail_with_refund);
            builder.adapter = new RefundByWeightDetailDialogRefundAdapter();
            builder.items = adjustItems;
            builder.priceDiff = priceDiff;
            mRefundByWeightDetailDialog = builder.build();
        } else {
            mRefundByWeightDetailDialog.setItemsAndPrice(adjustItems, priceDiff);
            mRefundByWeightDetailDialog.show();
        }

        // The listener is set again on every result, so the button refunds the latest details
        // rather than those of the first preview.
        RefundByWeightDialog dialog = mRefundByWeightDetailDialog;
        View.OnClickListener refundListener = v -> {
            refund(details);
            mRefundByWeightDetailDialog.dismiss();
        };
        Object[] dialogArgs = {refundListener};
        ChangeQuickRedirect dialogRedirect = RefundByWeightDialog.changeQuickRedirect;
        // Inline form of the dialog's listener setter: the listener is attached only when
        // refundText exists, otherwise the button gets no handler from here.
        if (PatchProxy.isSupport(dialogArgs, dialog, dialogRedirect, false, "e493148a65dd4f0058851104a5248d06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(dialogArgs, dialog, dialogRedirect, false, "e493148a65dd4f0058851104a5248d06");
        } else if (dialog.refundText != null) {
            dialog.refundText.setOnClickListener(refundListener);
        }
    }
}
