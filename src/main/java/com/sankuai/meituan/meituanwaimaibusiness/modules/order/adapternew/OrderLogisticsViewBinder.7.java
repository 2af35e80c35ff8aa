package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视图绑定者，负责将Order的数据显示在View上
 * 物流部分处理
 */
public final class OrderLogisticsViewBinder extends OrderCacheAdapter {

    public Map<Long, List<Integer>> dispatchStatusHistory = new HashMap<>();

    private void setLogisticsTag(final OrderLogisticsViewBinder.ViewHolder v, String dispatchOrgName, boolean show) {
        if (v == null || v.logisitcsTag == null) {
            return;
        }
        if (show) {
            v.logisitcsTag.setText(dispatchOrgName);
            v.logisitcsTag.setVisibility(View.VISIBLE);
        } else {
            v.logisitcsTag.setVisibility(View.GONE);
            v.logisitcsTag.setText("");
        }
    }

    private void bindDispatcherStatus(final OrderLogisticsViewBinder.ViewHolder holder,
                                      final Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);

            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
        }
        updateContactVisibility(holder, orderLogistics, order);

    }

    private void bindArrivedStatus(final OrderLogisticsViewBinder.ViewHolder holder,
                                   final Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
            bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.arrivePoiTimeDesc,
                    context.getString(R.string.status_rider_arrived));

        }
        updateContactVisibility(holder, orderLogistics, order);
    }

    private void bindDeliveryStatus(final OrderLogisticsViewBinder.ViewHolder holder,
                                    final Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics.dispatcher != null) {
            holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
        }
        if (LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
            String strSelfDelivery = PoiLabelHelper.getFormattedLabel(context, R.string.send_food, 5);
            final String selfDelivery = "" + strSelfDelivery;
            holder.txtOrderLogisticsTimeNew.setText(orderLogistics.logisticsFormatTime.selfDeliveryTimeDesc + selfDelivery);
            holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
            holder.txtLogisitcsStatusDesc.setText("" + strSelfDelivery);
            if (!TextHighlightUtils.isEmptyOrNullText(orderLogistics.name)) {
                setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
            } else {
                setLogisticsTag(holder, "", false);
            }
        } else {
            if (orderLogistics.fetchTime != -1) {
                String strFetchFood = PoiLabelHelper.getFormattedLabel(context, R.string.fetch_food_time, 2);
                String fetchFood = "" + strFetchFood;
                bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.fetchTimeDesc, fetchFood);
            }
            updateContactVisibility(holder, orderLogistics, order);
        }
        /**
         * 零售第三方物流
         */
        if (PoiLicenseHelper.isRetailPoi()) {
            if (orderLogistics.type == 101) {
                if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                    holder.thirdLogisticInput.setVisibility(View.GONE);
                } else {
                    holder.thirdLogisticInput.setVisibility(View.VISIBLE);
                    boolean noCourierPhone = order.thirdLogistics == null
                            || TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                    holder.thirdLogisticInput.setText(noCourierPhone ? R.string.order_input_third_logistics
                            : R.string.order_modify_third_logistics);
                    holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            utils.showThirdLogisticsInputDialog(order);
                        }
                    });
                }
                RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                if (thirdLogistics == null) {
                    holder.thirdPlatform.setVisibility(View.GONE);
                    holder.thirdCourierName.setVisibility(View.GONE);
                    holder.thirdCourierPhone.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                        holder.thirdPlatform.setVisibility(View.GONE);
                    } else {
                        holder.thirdPlatform.setVisibility(View.VISIBLE);
                        String platform = String.format(context.getString(R.string.order_third_platform),
                                thirdLogistics.getLogisticsPlatformName());
                        holder.thirdPlatform.setText(Html.fromHtml(platform));
                    }
                    if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                        holder.thirdCourierName.setVisibility(View.GONE);
                    } else {
                        holder.thirdCourierName.setVisibility(View.VISIBLE);
                        String courierName = String.format(context.getString(R.string.order_third_courier_name),
                                thirdLogistics.getCourierName());
                        holder.thirdCourierName.setText(Html.fromHtml(courierName));
                    }
                    if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                        holder.thirdCourierPhone.setVisibility(View.GONE);
                    } else {
                        holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                        String courierPhone = String.format(context.getString(R.string.order_third_courier_phone),
                                thirdLogistics.getCourierPhone());
                        holder.thirdCourierPhone.setText(Html.fromHtml(courierPhone));
                    }
                }
            }
        } else {
            holder.thirdLogisticInput.setVisibility(View.GONE);
            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
        }

    }


    private void updateContactVisibility(ViewHolder holder, OrderLogistics orderLogistics, Order ord) {

        if (LogisticsDispatchChecks.isMerchantDispatched(orderLogistics)) {
            showRiderLocation(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
            holder.logisticsCancelView.setVisibility(View.VISIBLE);
        } else if (LogisticsDispatchChecks.isRiderDispatched(orderLogistics)) {
            showRiderLocation(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        } else if (LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics)
                || LogisticsDispatchChecks.isSpecialDispatched(orderLogistics)
                || LogisticsDispatchChecks.isQikeDistributed(orderLogistics)) {
            showRiderLocation(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        } else if (LogisticsDispatchChecks.isPlatformOrRiderDispatched(orderLogistics)) {
            showRiderLocation(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        } else if (orderLogistics != null && DeliveryCodeUtils.isPendingCode(orderLogistics.code)) {
            showRiderLocation(holder);
            holder.contactImg.setVisibility(View.VISIBLE);
        }

    }

    private void showRiderLocation(ViewHolder holder) {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null && poiInfo.showRiderPosition) {
            holder.locationImg.setVisibility(View.VISIBLE);
        }
    }

    private void bindRiderContact(ViewHolder holder, OrderLogistics orderLogistics, final Order order) {
        showRiderLocation(holder);
        if (orderLogistics.dispatcher == null || TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile) || TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            return;

        }
        holder.contactImg.setVisibility(View.VISIBLE);
        bindRateForRider(true, holder, order);
    }

    private void bindRateForRider(final boolean isRiderSend, final ViewHolder holder, final Order order) {
        final boolean showRate = isRiderSend && !(order != null && order.isPhfSub());
        holder.rateForRider.setVisibility(showRate ? View.VISIBLE : View.GONE);
        if (showRate) {
            final Context context = holder.itemView.getContext();
            holder.rateForRider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderBinderUtil.reportOrderTab(context,
                            viewType,
                            "",
                            ""
                    );
                    trackDeliveryComment();

                    WmRouterHelper.getInstance()
                            .buildMtfPage("order_logistic_comment&orderViewId=" + order.view_id
                                            + "&dispatchOrderId=" + (order.orderLogistics == null ? -1L : order.orderLogistics.dispatchOrderId))
                            .start(context);
                }
            });
        }

    }

    private void bindCancelStatus(final OrderLogisticsViewBinder.ViewHolder holder,
                                  final Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;
        if (orderLogistics == null) {
            return;
        }
        if (orderLogistics.cancelTime != -1) {
            bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.cancelTimeDesc,
                    context.getString(R.string.status_cancel_logistic));
        }
        if (orderLogistics.dispatcher == null || TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
            if (order.order_status == 9) {
                holder.txtLogisitcsStatusDesc.setText(R.string.order_logistics_cancel_title_tip);
            } else if (PoiLicenseHelper.hasThirdDelivery()) {
                holder.txtLogisitcsStatusDesc.setText(R.string.order_filter_no_finish_wait_delivery_initialize);
            } else {
                holder.txtLogisitcsStatusDesc.setText("");
            }
            setLogisticsTag(holder, "", false);
        } else {
            holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
            if (!TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)) {
                holder.contactImg.setVisibility(View.VISIBLE);
            }

            bindRateForRider(true, holder, order);
            showRiderLocation(holder);


        }
        if (order.order_status != 9 && order.order_status != 8) {
            bindTipFeeVisibility(order, holder, true);
        }
    }


    private void showSelfView(final Context context, final OrderLogisticsViewBinder.ViewHolder holder, final Order order) {

        if (order.order_status == 9 || order.order_status == 8
                || DeliveryCodeUtils.isSelfDeliveryHidden()) {
            return;
        }
        holder.selfView.setVisibility(View.VISIBLE);
    }

    private void bindStatusFooter(final OrderLogisticsViewBinder.ViewHolder holder, final Order order) {
        boolean isStationPoi = PoiLicenseHelper.needsPreRestaurant();
        if (order.order_status == 9 || isStationPoi
                || order.order_status == 8) {
            return;
        }
        bindTipFeeVisibility(order, holder, true);

    }


    private void bindClickListeners(final String reportSeq, final ViewHolder holder,
                                    final Context context, final Order order) {
        final OrderLogistics orderLogistics = order.orderLogistics;

        holder.contactImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackRiderCallClick(context, order);
            }
        });

        holder.deliveryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.showLogisticsDetail(context, order);
                OrderBinderUtil.reportOrderTab(context,
                        viewType,
                        "",
                        holder.txtLogisitcsStatusDesc.getText().toString()
                );

            }
        });
        holder.deliveryView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.showLogisticsDetail(context, order);
                OrderBinderUtil.reportOrderTab(context,
                        viewType,
                        "",
                        holder.txtLogisitcsStatusDesc.getText().toString()
                );

            }
        });
        holder.deliveryView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.showLogisticsDetail(context, order);
                OrderBinderUtil.reportOrderTab(context,
                        viewType,
                        "",
                        holder.txtLogisitcsStatusDesc.getText().toString()
                );

            }
        });
        holder.logisticLastUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderBinderUtil.reportOrderTab(context,
                        viewType,
                        "",
                        holder.txtLogisitcsStatusDesc.getText().toString()
                );
                utils.dispatchMobile();
            }
        });
        holder.logisticChooseOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.showLogisticChooseDialog(order);
            }
        });
        holder.logisticsCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.showCancelLogisticsDialog(context, order, orderLogistics);
            }
        });

        holder.selfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderBinderUtil.reportOrderTab(context,
                        viewType,
                        "",
                        ""
                );
                trackSelfClick();
                utils.selfDelivery(order);
            }
        });


        holder.fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.showLogisticsDetail(context, order);
                trackExtraInfoClick();
            }
        });

        holder.locationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.openRiderTrack(context, order);
                trackRiderLocationClick();
            }
        });

        holder.txtOrderLogisticsStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.onLogisticsStatusClick(context, orderLogistics, order);
            }
        });
        holder.realFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderBinderUtil.reportOrderTab(context,
                        viewType,
                        "",
                        ""
                );
                utils.showTipFeeDialog(context, orderLogistics, order);
            }
        });
    }

    private void trackExtraInfoClick() {
        SeedManager.getInstance().seedStore
                .savePmLog("",
                        "click_order_delivery_extra_info",
                        "click");
    }

    private void trackDeliveryComment() {
        SeedManager.getInstance().seedStore
                .savePmLog("",
                        "click_order_delivery_comment",
                        "click");
    }

    private void trackRiderLocationClick() {
        SeedManager.getInstance().seedStore
                .savePmLog("",
                        "click_order_delivery_rider_location",
                        "click");
    }

    private static void trackSelfClick() {
        SeedManager.getInstance().seedStore
                .savePmLog("",
                        "click_order_delivery_self",
                        "click");
    }

}
