package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.DispatchHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.complain.ComplainRiderActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderChargeHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.analysis.Analysis;
import com.sankuai.wme.analysis.EmptyAnalysis;
import com.sankuai.wme.analysis.MTAnalitismType;
import com.sankuai.wme.baseui.dialog.CustomDialogFragmentV2;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.common.ResStringUtils;
import com.sankuai.wme.constant.DataConstant;
import com.sankuai.wme.constant.SystemConstant;
import com.sankuai.wme.logistics.LogisticsConstant;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.logistics.UniversalLogisticsChangeWay;
import com.sankuai.wme.logistics.UniversalLogisticsStatusType;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.trace.OrderTraceIds;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.EventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * Binds the logistics part of an order row: it resets the views, labels the delivery buttons, and
 * decides which actions (cancel, change to self delivery, complain about the rider) are visible
 * for the current order.
 */
public class OrderLogisticsViewBinder extends BaseRecycleViewBinder<Order> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Recycled holders keep the previous order's text and visibility, so everything this binder
     * may show is cleared first and later steps only turn views on.
     */
    private void resetViews(ViewHolder holder) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a hot patch is installed for this method, the patched version runs instead and the
        // body below is skipped. Every method here starts with this same check.
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1",
                4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "8526dc4edb61e5f496f2262ee95ce5a1", new Class[]{ViewHolder.class}, Void.TYPE);
            return;
        }
        holder.txtLogisitcsStatusDesc.setText("");
        holder.txtOrderLogisticsTimeNew.setText("");
        holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
        holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
        holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
        holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
        holder.fee.setVisibility(View.GONE);
        holder.realFeeTitle.setVisibility(View.GONE);
        holder.arrowRight.setVisibility(View.GONE);
        holder.realFee.setVisibility(View.GONE);
        bindWaitTime(holder, -1L,false);
        bindStatusText(holder, "",false);
        holder.thirdLogisticInput.setVisibility(View.GONE);
        holder.thirdPlatform.setVisibility(View.GONE);
        holder.thirdCourierName.setVisibility(View.GONE);
        holder.thirdCourierPhone.setVisibility(View.GONE);
        holder.mTvFailedMessage.setVisibility(View.GONE);
        holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
        holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
    }

    private void bindDeliveryButtons(ViewHolder holder, Context context, Order order) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "b8a7840346de6f0b0baa0bfacdacb97b",
                4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order}, this, changeQuickRedirect, false, "b8a7840346de6f0b0baa0bfacdacb97b", new Class[]{ViewHolder.class, Context.class, Order.class}, Void.TYPE);
            return;
        }

        holder.logisticsCancelView.setText("取消配送");
        String selfTitle = ResStringUtils.getString(context, R.string.self_send_food, 5);
        holder.selfView.setText(selfTitle);

        // Status 100 gets the resend label and every other status gets the start label. Only the
        // text changes here; visibility is decided later.
        if (order.orderLogistics.status == 100) {
            holder.deliveryView.setText("重发配送");
        } else {
            holder.deliveryView.setText("发起配送");
        }

        // hide all action buttons before they are shown again as needed
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "5bd6267b82e975abed91707c54eb2226",
                4611686018427387904L, new Class[]{ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "5bd6267b82e975abed91707c54eb2226", new Class[]{ViewHolder.class}, Void.TYPE);
        } else {
            holder.selfView.setVisibility(View.GONE);
            holder.logisticSelf.setVisibility(View.GONE);
            holder.deliveryView.setVisibility(View.GONE);
            holder.logisticsCancelView.setVisibility(View.GONE);
            holder.locationImg.setVisibility(View.GONE);
            holder.contactImg.setVisibility(View.GONE);
            holder.moreImg.setVisibility(View.GONE);
        }

        // Runs after all action buttons are hidden, so it starts from a fully hidden row.
        bindSelfLogistics(false, holder, order);
    }

    private void bindLogisticsActions(ViewHolder holder, Context context, Order order, int expectLogisticsStatus) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, context, order, new Integer(expectLogisticsStatus)}, this, changeQuickRedirect, false, "48741869db28435d3f040b741a15c0ef",
                4611686018427387904L, new Class[]{ViewHolder.class, Context.class, Order.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, context, order, new Integer(expectLogisticsStatus)}, this, changeQuickRedirect, false, "48741869db28435d3f040b741a15c0ef", new Class[]{ViewHolder.class, Context.class, Order.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Charge orders and pre-orders skip this block, so their cancel button is not hidden by
        // the logistics-type rules below.
        if (!OrderChargeHelper.isChargeOrder(order) && !order.isPreOrder()) {
            OrderLogistics orderLogistics = order.orderLogistics;
            boolean isMtLogistics;
            // Inlined form of the DispatchHelper check. Null logistics counts as not Mt logistics.
            if (PatchProxy.isSupport(new Object[]{orderLogistics}, null, DispatchHelper.changeQuickRedirect, true, "3ed8b847a95e632eac6fbe806d247256",
                    4611686018427387904L, new Class[]{OrderLogistics.class}, Boolean.TYPE)) {
                isMtLogistics = ((Boolean) PatchProxy.accessDispatch(new Object[]{orderLogistics}, null, DispatchHelper.changeQuickRedirect, true, "3ed8b847a95e632eac6fbe806d247256", new Class[]{OrderLogistics.class}, Boolean.TYPE)).booleanValue();
            } else if (orderLogistics != null) {
                String code = orderLogistics.code;
                if (PatchProxy.isSupport(new Object[]{code}, null, LogisticsUtils.changeQuickRedirect, true, "8a8cd2e89a9065d11a04329458bff17a",
                        4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                    isMtLogistics = ((Boolean) PatchProxy.accessDispatch(new Object[]{code}, null, LogisticsUtils.changeQuickRedirect, true, "8a8cd2e89a9065d11a04329458bff17a", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
                } else {
                    // Only these four codes count. A null code gives false because equals is
                    // called on the literal.
                    isMtLogistics = "1002".equals(code) || "1001".equals(code) || "30011002".equals(code) || "30011001".equals(code);
                }
            } else {
                isMtLogistics = false;
            }
            // Mt and third-party logistics always lose the cancel button. Other logistics lose it
            // only when the current POI is hybrid.
            if (!isMtLogistics && !DispatchHelper.isThirdPartyLogistics(order.orderLogistics)) {
                // whether the current POI uses hybrid logistics
                boolean isHybridLogistic;
                if (PatchProxy.isSupport(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "4b91882de6d2019198290145d95a9a80",
                        4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    isHybridLogistic = ((Boolean) PatchProxy.accessDispatch(new Object[0], null, AccountPermissions.changeQuickRedirect, true, "4b91882de6d2019198290145d95a9a80", new Class[0], Boolean.TYPE)).booleanValue();
                } else {
                    PoiInfo info = AccountManager2.getInstance().getCurrentPoiInfo();
                    // When there is no current POI, it is treated as not hybrid.
                    isHybridLogistic = info == null ? false : info.isHybridLogistic();
                }
                if (isHybridLogistic) {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
            } else {
                holder.logisticsCancelView.setVisibility(View.GONE);
            }
        }

        // This check runs for every order, including charge and pre-orders. A valid sub code with
        // any listed expected status hides cancel, whatever the block above decided.
        if (LogisticsUtils.isValidSubCode(order.logisticsSubCode) && (expectLogisticsStatus == 10 || expectLogisticsStatus == 15 || expectLogisticsStatus == 20 || expectLogisticsStatus == 21 || expectLogisticsStatus == 22 || expectLogisticsStatus == 23 || expectLogisticsStatus == 24 || expectLogisticsStatus == 40)) {
            holder.logisticsCancelView.setVisibility(View.GONE);
        }
        boolean isChangeSelfDelivery = order.isCanChangeSelfLogistics();
        holder.logisticSelf.setVisibility(isChangeSelfDelivery ? View.VISIBLE : View.GONE);
        // This reads back the visibility set on the line above, so it is true exactly when the
        // order can change to self delivery.
        if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
            holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3b211a561605985eeaf9b6cd17a7743a",
                            4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3b211a561605985eeaf9b6cd17a7743a", new Class[]{View.class}, Void.TYPE);
                    } else {
                        MTAnalitismType adapterInstance = MTAnalitismType.getInstance();
                        adapterInstance.addTraceKey("changeWay");
                        adapterInstance.addTraceKey("sendLogistic");
                        MTAnalitismType tag = adapterInstance.setTag(OrderTraceIds.NEW_ORDER_DETAIL_PAGE_CHANGE_WAY);
                        Map<String, Object> map = new HashMap<>();
                        map.put("sendLogistic", order.orderLogistics.code);
                        tag.setMap(map);
                        new EmptyAnalysis(LogisticsConstant.WAIMAIB_ORDER_DETAIL_LOGISTIC_SELF_WAY).sendStat(Analysis.Type.MCC);
                        Intent intent = new Intent(context, (Class<?>) UniversalLogisticsChangeWay.class);
                        intent.putExtra(SystemConstant.ORDER_LOGISTICS_OUT_ORDER_ID, order.orderLogistics.orderId);
                        // The value is the remark flag and the user type joined by "_". For
                        // example, an empty thirdDeliveryRemark gives "0_" followed by the user
                        // type, and a non-empty one gives "1_" followed by the user type.
                        String stringExtra = (TextUtils.isEmpty(order.thirdDeliveryRemark) ? 0 : 1) + "_" + EventUtil.getUserType(order.orderLogistics.code);
                        intent.putExtra(SystemConstant.LOGISTICS_INFO_LOG_CODE, order.orderLogistics.code);
                        intent.putExtra(SystemConstant.LOGISTICS_POI_CHARGE_TYPE, stringExtra);
                        intent.putExtra(SystemConstant.LOGISTICS_CUR_TYPE, UniversalLogisticsStatusType.getTypeFromLogistics(order.orderLogistics));
                        intent.putExtra(SystemConstant.LOGISTICS_CUR_STATUS, order.orderLogistics.status);
                        // Passes a new list built from availableLogisticsCodeList instead of the
                        // order's own list.
                        intent.putParcelableArrayListExtra(SystemConstant.LOGISTICS_LAST_UPDATE_AVAILABLE_CODES, new ArrayList(order.availableLogisticsCodeList));
                        ((Activity) context).startActivityForResult(intent, 107);
                        CustomDialogFragmentV2.hideMorePopWindow();
                    }
                }
            });
            // The change-to-self-delivery button and the cancel button are never shown together.
            // Cancel loses whenever the change button is visible.
            holder.logisticsCancelView.setVisibility(View.GONE);
        }

        //投诉骑手
        if (order.logisticsAbnormalInfo != null && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
            holder.complainRider.setVisibility(View.VISIBLE);
            holder.complainRider.setText(order.logisticsAbnormalInfo.logisticsReportDesc);
            holder.complainRider.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    MTAnalitismType adapterInstance = MTAnalitismType.getInstance();
                    adapterInstance.addTraceKey(DataConstant.DELIVERYID);
                    MTAnalitismType tag = adapterInstance.setTag(OrderTraceIds.ORDER_DETAIL_COMPLAINT);
                    Map<String, Object> map = new HashMap<>();
                    map.put(DataConstant.DELIVERYID, order.orderId);
                    tag.setMap(map);
                    new EmptyAnalysis(OrderTraceIds.ORDER_DETAIL_COMPLAINT)
                            .sendStat(Analysis.Type.MCC);
                    // Both ids are passed. order.orderId identifies the order, and
                    // orderLogistics.orderId identifies the logistics record.
                    ComplainRiderActivity.startActivity(context, order.orderId, order.orderLogistics.orderId, order.orderLogistics.code, order.isOpenDelivery);
                }
            });
        } else {
            // Hidden explicitly because this view is not cleared in resetViews or in the
            // button-hiding block above.
            holder.complainRider.setVisibility(View.GONE);
        }
    }
}
