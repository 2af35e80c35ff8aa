package com.sankuai.meituan.retail.card.logistics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityUtils;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.base.OrderAdapter2;
import com.sankuai.meituan.retail.card.footer.OrderFooterUtils;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsUseCase;
import com.sankuai.meituan.retail.card.logistics.usecase.LogisticsDetailUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.OrderIdRequest;
import com.sankuai.meituan.retail.common.arch.mvp.RequestParams;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseExecutor;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderPrivacyUtils;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.baseui.widget.recycleview.MultiTypeAdapter;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action1;

// Binds the logistics card of an order: creates the card's view holder and handles the
// order's logistics actions such as loading details, cancelling and showing cancel options.
public final class RetailOrderLogisticsViewBinder extends RecyclerAdapter<Order> {

    // Hot-patch hook, looked up by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String ORDER_VIEW_ID_KEY = "orderViewId";

    private static final String TAG = "OrderLogisticsViewBinder";

    public static final int TYPE_LOGISTICS = 0;
    public static final int TYPE_UNION = 1;

    private BaseCardPresenter mCardPresenter;
    public Context context;

    static {
        PaladinResolver.trace("499b90af03ca9f40db0b68e18ae28a35");
    }

    public static BaseCardPresenter getPresenter(RetailOrderLogisticsViewBinder adapter) {
        return adapter.mCardPresenter;
    }

    @Override
    public final BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent, MultiTypeAdapter.AdapterPageInfo info, int viewType) {
        // Kept so the static helpers below can build dialogs and requests. They use whichever
        // context the most recent view holder was created in.
        context = parent.getContext();
        if (info != null) {
            // The presenter only changes when page info is supplied, so a null info keeps the
            // presenter from an earlier call. The cast requires the info to be an OrderAdapter2.
            mCardPresenter = ((OrderAdapter2) info).cardPresenter;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(PaladinResolver.resolveLayout(R.layout.retail_order_logistics_adapter), parent, false);
        return new ViewHolder(view);
    }

    public static void loadOrderDetail(final RetailOrderLogisticsViewBinder adapter, final Context context, final Order order, final Action1<LogisticsDetail> doAfterLoading) {
        // Only a BaseActivity can show the progress indicator and host the callback. For any other
        // context, or a finishing activity, nothing is requested and doAfterLoading is never
        // called.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            if (activity.isFinishing()) {
                return;
            }
            if (order == null) {
                return;
            }
            activity.showProgress(R.string.retail_order_loading);
            LogisticsDetailUseCase useCase = new LogisticsDetailUseCase(RequestTagUtils.getTag(context));
            UseCaseExecutor.getInstance().execute(useCase, new OrderIdRequest(order.view_id), new UseCaseExecutor.SimpleCallback<LogisticsDetail>(activity, activity) {
                @Override
                public void onSuccess(LogisticsDetail logisticsDetail) {
                    // doAfterLoading may be null, in which case the loaded detail is simply
                    // dropped.
                    if (doAfterLoading != null) {
                        doAfterLoading.call(logisticsDetail);
                    }
                }
            });

        }
    }

    /**
     * 填充联合配送信息
     */
    public static void bindUnionPrompt(RetailOrderLogisticsViewBinder holder, ViewHolder viewHolder, Order order) {
        // Without union delivery data the prompt views are left as they are, so they keep whatever
        // text they already showed.
        if (order == null || order.unionDelivery == null) {
            return;
        }
        String unionDeliveryStatusText = RetailCampusDeliveryModel.deliveryDetail(OrderFooterUtils.getCampusDelivery(order));
        // A non-empty status means a union delivery already exists, so the prompt invites an
        // update. Otherwise it asks for a selection and clears the content line.
        if (!StringUtils2.isEmpty(unionDeliveryStatusText)) {
            viewHolder.mTvSelectPrompt.setText(unionDeliveryStatusText);
            viewHolder.mTvPromptContent.setText(TextFormatUtils.getString(R.string.retail_order_union_select_update));
        } else {
            viewHolder.mTvSelectPrompt.setText(TextFormatUtils.getString(R.string.retail_order_union_select_prompt));
            viewHolder.mTvPromptContent.setText("");
        }
    }

    public static void cancelLogistics(final RetailOrderLogisticsViewBinder adapter, final Order order) {
        // When direct cancellation is enabled, the request is sent at once with no confirmation
        // dialog. This path needs order.orderLogistics to be non-null and adapter.context to be a
        // FragmentActivity.
        if (AccountHelper.isDirectCancelEnabled()) {
            final BaseCardPresenter presenter = adapter.getPresenter(adapter);
            presenter.setStatus(1);
            final RequestParams params = new RequestParams();
            // The status the client currently shows is sent together with the order's view id.
            params.put("clientLogisticsStatus", String.valueOf(order.orderLogistics.status));
            params.put("wmOrderViewId", String.valueOf(order.view_id));
            CancelLogisticsUseCase useCase = new CancelLogisticsUseCase(RequestTagUtils.getTag(adapter.context));
            UseCaseExecutor.getInstance().execute(useCase, params, new UseCaseExecutor.SimpleCallback<StringResponse>((FragmentActivity) adapter.context, presenter) {
                public void onSuccess(StringResponse response) {

                }
            });
        } else {
            // Pre-orders get a message without the order number. Other orders have order_num
            // formatted into the string.
            final String content = OrderPrivacyUtils.isPreOrder(order) ?
                    adapter.context.getString(R.string.retail_order_dialog_text_cancel_delivery_preorder) :
                    String.format(adapter.context.getString(R.string.retail_order_dialog_text_cancel_delivery), order.order_num);

            DialogInterface.OnClickListener onYesListener = null;
            DialogInterface.OnClickListener onNoListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The right-hand button goes back to the cancel-or-view-fee menu instead of
                    // only closing the dialog.
                    adapter.showCancelOptions(adapter, order);
                }
            };

            new CommonDialog.AlertDialogBuilder(adapter.context)
                    .setMessage(content)
                    .setLeftButton(adapter.context.getString(R.string.retail_order_btn_delivery_cancel_y),
                            onYesListener)
                    .setRightButton(R.string.retail_order_btn_delivery_cancel_n, onNoListener)
                    .create()
                    .show();
        }
    }

    public static void openCancelReasons(final RetailOrderLogisticsViewBinder adapter, JSONObject jsonObject, Order order) {
        JSONArray reasons = jsonObject.optJSONArray("cancelReasonList");
        // Gson reads each reason into a plain map, so any numeric field comes back as a Double.
        ArrayList<Map<String, Object>> cancelLogisticsReasons = new Gson().fromJson(reasons.toString(), new TypeToken<ArrayList<Map<String, Object>>>() {
        }.getType());
        // optString yields an empty string when "cancelTips" is absent.
        String cancelTips = jsonObject.optString("cancelTips");
        Router.getInstance().build("/retail/delivery/CancelLogisticsReasonsActivity")
                .withParam("order", order)
                .withParam("cancelLogisticsReasons", cancelLogisticsReasons)
                .withParam("cancelTips", cancelTips)
                .navigate(adapter.context);
    }

    public static void openLogisticsFee(final RetailOrderLogisticsViewBinder adapter, Order order) {
        Router.getInstance().build("/retail/delivery/LogisticsFeeActivity")
                .withParam("order", order)
                .navigate(adapter.context);
    }

    /**
     * 取消配送完成提示
     */
    public static void showCancelResult(RetailOrderLogisticsViewBinder adapter, JSONObject resp, Order order) {
        String content = resp.optString("content");
        // The order is updated from the returned wmOrderVo before the result is shown, so the card
        // reflects the new status.
        Order.updateOrderStatus(resp.optJSONObject("wmOrderVo"), order, adapter.context);
        // The dialog is shown on the top activity rather than on adapter.context.
        DialogHelper.showAlert(ActivityUtils.getTopActivity(), "", content, "知道了", null);
    }

    public static void showCancelOptions(RetailOrderLogisticsViewBinder adapter, Order order) {
        // Item positions must match the switch cases below: 0 cancels the delivery and 1 opens the
        // fee page.
        String[] items = new String[]{"取消配送", "查看费用"};
        new AlertDialog.Builder(adapter.context)
                .setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            cancelLogistics(adapter, order);
                            break;
                        case 1:
                            openLogisticsFee(adapter, order);
                            break;
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    //点击取消的回调
                    dialog.dismiss();
                })
                .setCancelable(true)
                .create()
                .show();
    }
}
