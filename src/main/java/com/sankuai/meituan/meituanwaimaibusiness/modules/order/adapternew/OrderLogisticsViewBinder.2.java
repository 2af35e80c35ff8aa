package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.CampusVo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.data.OrderTypeCache;
import com.sankuai.meituan.meituanwaimaibusiness.util.UnionDeliveryHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderStatusHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the logistics section of an order item: logistics rights tag, union delivery
 * and the logistics status of the order.
 */
public final class OrderLogisticsViewBinder extends OrderCacheAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Map<Long, List<Integer>> reportedStatusMap = new HashMap<>();
    // Per order view id, the logistics rights exposures ("VALID" / "INVALID") already reported
    public Map<Long, List<String>> logisticsRightReportMap = new HashMap<>();
    /**
     * The tab business type. It is checked against the OrderBinderUtil tab tests and passed to
     * OrderTypeCache with the view id.
     */
    public int bizType;

        /**
         * Binds one order row in a fixed order. Need-attention orders that are not union delivery
         * are hidden outright. Then the rights tag is bound and section visibility is set for the
         * current tab. Union delivery orders then get only the campus panel and return early,
         * skipping the normal logistics and tip binding. Other orders reset the select-delivery
         * layout, bind the logistics status, and finally bind the tip area.
         */
        public final void bindData(ViewHolder holder, Order order) {
            Object[] bindArgs = {holder, order};
            // When PatchProxy reports support for this call, the dispatched implementation
            // replaces the rest of the method. The same guard shape recurs before each block
            // below.
            if (PatchProxy.isSupport(bindArgs, this, changeQuickRedirect, false, "8716916ff0363660d610e114cc086aea", 4611686018427387904L)) {
                PatchProxy.accessDispatch(bindArgs, this, changeQuickRedirect, false, "8716916ff0363660d610e114cc086aea");
                return;
            }
            // order is dereferenced here before any null check, so callers must pass a non-null
            // order.
            AppLogger.logInfo("OrderLogisticsViewBinder", "bindData orderType: " + order.orderType);
            if (OrderBinderUtil.isOrderNeedAttention(order) && !UnionDeliveryHelper.isUnionDeliveryType(order)) {
                holder.hideLogistics();
                return;
            }

            // Logistics rights tag
            Object[] rightArgs = {holder, order};
            if (PatchProxy.isSupport(rightArgs, this, changeQuickRedirect, false, "641ef052ef01764ecf8e0d1629b53003", 4611686018427387904L)) {
                PatchProxy.accessDispatch(rightArgs, this, changeQuickRedirect, false, "641ef052ef01764ecf8e0d1629b53003");
            } else if (order != null && order.orderLogistics != null && order.orderLogistics.logisticsRight != null
                    && !order.orderLogistics.logisticsRight.isEmpty()) {
                holder.logisticRightGroup.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsIcon)) {
                    ImageLoaderConfig.getInstance().with(this.context).load(order.orderLogistics.logisticsRight.rightsIcon)
                            .setFadeEnabled(true).into(holder.orderlogisticMark);
                    holder.orderlogisticMark.setVisibility(View.VISIBLE);
                }
                if (order.orderLogistics.logisticsRight.rightsContent != null) {
                    holder.orderlogisticText.setText(order.orderLogistics.logisticsRight.rightsContent);
                    holder.orderlogisticText.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsColor)) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so only well-formed colour strings should reach here. The emptiness
                    // check does not guard against that.
                    holder.orderlogisticText.setTextColor(Color.parseColor(order.orderLogistics.logisticsRight.rightsColor));
                }
                if (!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsBgColor)) {
                    holder.logisticRightGroup.setBackgroundColor(Color.parseColor(order.orderLogistics.logisticsRight.rightsBgColor));
                }
                // Report the rights exposure once per order and state
                Object[] reportArgs = {order};
                if (PatchProxy.isSupport(reportArgs, this, changeQuickRedirect, false, "a9c2349584200bc0615409de4b8807fd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(reportArgs, this, changeQuickRedirect, false, "a9c2349584200bc0615409de4b8807fd");
                } else {
                    // Each exposure event is sent at most once per view_id for as long as this map
                    // holds the entry. A tag that turns from valid to invalid sends the second
                    // event once as well.
                    if (logisticsRightReportMap == null) {
                        logisticsRightReportMap = new HashMap<>();
                    }
                    if (logisticsRightReportMap.get(order.view_id) == null) {
                        logisticsRightReportMap.put(order.view_id, new ArrayList<>());
                    }
                    if (order.orderLogistics.logisticsRight.rightValid) {
                        if (!logisticsRightReportMap.get(order.view_id).contains("VALID")) {
                            OceanBuilder.forPageWithIds(this.context, "c_waimai_e_5hkqeilw", "b_waimai_e_4i73nfb3_mv").build().send();
                            logisticsRightReportMap.get(order.view_id).add("VALID");
                        }
                    } else if (!logisticsRightReportMap.get(order.view_id).contains("INVALID")) {
                        OceanBuilder.forPageWithIds(this.context, "c_waimai_e_5hkqeilw", "b_waimai_e_o65uwta1_mv").build().send();
                        logisticsRightReportMap.get(order.view_id).add("INVALID");
                    }
                }
            } else {
                holder.logisticRightGroup.setVisibility(View.GONE);
                holder.orderlogisticText.setVisibility(View.GONE);
                holder.orderlogisticMark.setVisibility(View.GONE);
            }

            // On the new/prepare and remind/responsible tabs, the section shows only when
            // OrderTypeCache enables this bizType and view_id pair. All other tabs always show it.
            if ((OrderBinderUtil.isNewOrPrepareTab(bizType) || OrderBinderUtil.isRemindOrResponsibleTab(bizType)) && !OrderTypeCache.getInstance().isEnabled(bizType, order.view_id)) {
                holder.hideLogistics();
            } else {
                holder.showLogistics();
            }

            // Union delivery orders stop here. bindLogistics and doBindData never run for them, so
            // their tip area and action buttons are not rebound by this path.
            if(UnionDeliveryHelper.isUnionDeliveryType(order)){
                initUnionDeliveryView(holder);
                showCampusDetail(holder, order);
                return;
            }
            Object[] showArgs = {holder};
            if (PatchProxy.isSupport(showArgs, this, changeQuickRedirect, false, "9d52d9d699c128ba7a2b3aac4a708641", 4611686018427387904L)) {
                PatchProxy.accessDispatch(showArgs, this, changeQuickRedirect, false, "9d52d9d699c128ba7a2b3aac4a708641");
            } else {
                // initUnionDeliveryView hides these four containers. A holder that last bound a
                // union delivery order needs them visible again.
                holder.mClActionLayout.setVisibility(View.VISIBLE);
                holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.VISIBLE);
                holder.mClOrderLogisticsLayout.setVisibility(View.VISIBLE);
                holder.mActionLy.setVisibility(View.VISIBLE);
            }

            // Hidden first so that only the status branches in bindLogistics can show it, with the
            // -1 and 100 statuses passing true.
            showSelectDeliveryLayout(order, holder, false);
            bindLogistics(holder, order);
            doBindData(holder, order);
        }

        /**
         * Returns without touching the views when orderLogistics is null. Otherwise it resets
         * every logistics view, then lets exactly one status branch switch on what it needs.
         * Afterwards it applies the button, contact-privacy and fee rules, and binds all click
         * listeners. status must be non-null, because it is unboxed below.
         */
        private void bindLogistics(ViewHolder holder, Order order) {
            Context context = this.context;
            Object[] logisticsArgs = {holder, context, order};
            if (PatchProxy.isSupport(logisticsArgs, this, changeQuickRedirect, false, "6c2bf8e17cc2555186a6d751767e11c6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(logisticsArgs, this, changeQuickRedirect, false, "6c2bf8e17cc2555186a6d751767e11c6");
                return;
            }
            OrderLogistics orderLogistics = order.orderLogistics;
            if (orderLogistics == null) {
                return;
            }
            CampusVo unionDelivery = order.unionDelivery;
            if (unionDelivery != null) {
                AppLogger.logInfo("OrderLogisticsViewBinder", "campusVo.supportUnionDispatcher: " + unionDelivery.supportUnionDispatcher + " campusVo.deliveryPushType: " + unionDelivery.deliveryPushType + " campusVo.defaultPushType: " + unionDelivery.defaultPushType);
            }
            // Reset the logistics views
            Object[] resetArgs = {holder};
            if (PatchProxy.isSupport(resetArgs, this, changeQuickRedirect, false, "78281a8d373530641af878bf29334d3b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(resetArgs, this, changeQuickRedirect, false, "78281a8d373530641af878bf29334d3b");
            } else {
                holder.txtLogisitcsStatusDesc.setText("");
                holder.txtOrderLogisticsTimeNew.setText("");
                holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                holder.txtOrderLogisticsStatus.setVisibility(View.GONE);
                holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
                holder.cdvOrderLogisticsWaitTime.setVisibility(View.GONE);
                holder.fee.setVisibility(View.GONE);
                holder.mTipValue.setVisibility(View.GONE);
                holder.realFeeTitle.setVisibility(View.GONE);
                holder.arrowRight.setVisibility(View.GONE);
                holder.realFee.setVisibility(View.GONE);
                bindWaitCountdown(holder, -1L, false, null);
                setLogisticsTag(holder, "", false);
                holder.thirdLogisticInput.setVisibility(View.GONE);
                holder.thirdPlatform.setVisibility(View.GONE);
                holder.thirdCourierName.setVisibility(View.GONE);
                holder.thirdCourierPhone.setVisibility(View.GONE);
                holder.mTvFailedMessage.setVisibility(View.GONE);
                holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
                holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
            }
            // Action buttons
            Object[] actionArgs = {holder, context, order};
            if (PatchProxy.isSupport(actionArgs, this, changeQuickRedirect, false, "0b291e5043ac0086cddf8c8864d51062", 4611686018427387904L)) {
                PatchProxy.accessDispatch(actionArgs, this, changeQuickRedirect, false, "0b291e5043ac0086cddf8c8864d51062");
            } else {
                holder.logisticsCancelView.setText("\u53d6\u6d88\u914d\u9001");
                String selfSendText = TextResources.getString(R.string.order_self_send_food);
                holder.selfView.setText(selfSendText);
                if (order.orderLogistics.status.intValue() == 100) {
                    holder.deliveryView.setText("\u91cd\u53d1\u914d\u9001");
                } else {
                    holder.deliveryView.setText("\u53d1\u8d77\u914d\u9001");
                }
                Object[] hideActionArgs = {holder};
                if (PatchProxy.isSupport(hideActionArgs, this, changeQuickRedirect, false, "24f7835f119309d7e6cb99f1fbf8375f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(hideActionArgs, this, changeQuickRedirect, false, "24f7835f119309d7e6cb99f1fbf8375f");
                } else {
                    holder.selfView.setVisibility(View.GONE);
                    holder.logisticSelf.setVisibility(View.GONE);
                    holder.deliveryView.setVisibility(View.GONE);
                    holder.logisticsCancelView.setVisibility(View.GONE);
                    holder.locationImg.setVisibility(View.GONE);
                    holder.contactImg.setVisibility(View.GONE);
                }
                bindRateForRider(false, holder, order);
            }
            hideAssignLayout(holder);
            // Auto-unboxing throws NullPointerException if status is null.
            int logisticsStatus = orderLogistics.status;
            // For a platform dispatch the status row is not clickable and shows no right arrow.
            // Otherwise it is enabled with the arrow. Branches below may override this.
            if (LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
                holder.txtOrderLogisticsStatus.setEnabled(false);
                ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
            } else {
                holder.txtOrderLogisticsStatus.setEnabled(true);
                ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, Paladin.trace(R.drawable.order_location_icon_right), -1);
            }
            
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);

            // For status -1 the accept time shows only when order_status is 4 and the dispatch is
            // not platform. The select-delivery layout appears unless order_status is 9 or 8 or
            // the POI delivers itself.
            if (logisticsStatus == -1) {

                if (order.order_status == 4 && !LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
                    holder.txtOrderLogisticsStatus.setEnabled(true);
                    ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, Paladin.trace(R.drawable.order_location_icon_right), -1);
                    bindLogisticsTime(holder, order.confirmFormatTime, context.getString(R.string.prompt_user_accepct_order));
                } else {
                    holder.txtOrderLogisticsStatus.setEnabled(false);
                    ApiCompatUtil.setCompoundDrawables(holder.txtOrderLogisticsStatus, -1, -1, -1, -1);
                    hideLogisticsTime(holder);
                }

                Object[] selectArgs = {holder, order};
                if (PatchProxy.isSupport(selectArgs, this, changeQuickRedirect, false, "786b4ca23bee3cd9ca2572721fff8f21", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(selectArgs, this, changeQuickRedirect, false, "786b4ca23bee3cd9ca2572721fff8f21");
                } else {
                    boolean selfDeliveryPoi = PoiLicenseHelper.isSelfDeliveryPoi();
                    if (order.order_status != 9 && !selfDeliveryPoi && order.order_status != 8) {
                        showSelectDeliveryLayout(order, holder, true);
                    }
                }

                if (order.order_status == 9) {
                    holder.txtLogisitcsStatusDesc.setText(R.string.order_logistics_cancel_title_tip);
                    setLogisticsTag(holder, "", false);
                    // An order with order_status 9 whose logistics id is negative hides the whole
                    // logistics section.
                    if (orderLogistics.id < 0L) {
                        holder.hideLogistics();
                    }
                } else {
                    holder.txtLogisitcsStatusDesc.setText(R.string.order_filter_no_finish_wait_delivery_initialize);
                    setLogisticsTag(holder, "", false);
                }
            } else if (logisticsStatus == 20) {
                Object[] fetchedArgs = {holder, order};
                if (PatchProxy.isSupport(fetchedArgs, this, changeQuickRedirect, false, "3604b7636492d5edda95be9adca3a34a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(fetchedArgs, this, changeQuickRedirect, false, "3604b7636492d5edda95be9adca3a34a");
                } else {
                    OrderLogistics fetchedLogistics = order.orderLogistics;
                    if (fetchedLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(fetchedLogistics.dispatcher.name);
                        setLogisticsTag(holder, resolveDispatcherName(fetchedLogistics), true);
                    }
                    if (LogisticsDispatchChecks.isPlatformDispatched(fetchedLogistics)) {
                        String sendFoodText = PoiLabelHelper.getLabel(context, R.string.send_food, 5);
                        holder.txtOrderLogisticsTimeNew.setText(fetchedLogistics.logisticsFormatTime.selfDeliveryTimeDesc
                                + "\u5546\u5bb6\u5df2" + sendFoodText);
                        holder.txtOrderLogisticsTimeNew.setVisibility(View.VISIBLE);
                        holder.txtLogisitcsStatusDesc.setText("\u5546\u5bb6\u5df2" + sendFoodText);
                        if (!TextHighlightUtils.isEmptyOrNullText(fetchedLogistics.name)) {
                            setLogisticsTag(holder, resolveDispatcherName(fetchedLogistics), true);
                        } else {
                            setLogisticsTag(holder, "", false);
                        }
                    } else {
                        // -1 is the "not set" value for fetchTime. Only a set time is shown.
                        if (fetchedLogistics.fetchTime.longValue() != -1L) {
                            String fetchFoodText = PoiLabelHelper.getLabel(context, R.string.fetch_food_time, 2);
                            bindLogisticsTime(holder, fetchedLogistics.logisticsFormatTime.fetchTimeDesc, "\u9a91\u624b\u5df2" + fetchFoodText);
                        }
                        updateContactVisibility(holder, fetchedLogistics, order);
                    }
                    if (PoiLicenseHelper.isRetailPoi()) {
                        // Only a retail POI with logistics type 101 shows third-party courier
                        // details. In every other case these views are hidden.
                        if (fetchedLogistics.type.intValue() == 101) {
                            Object[] inputArgs = {holder, order};
                            if (PatchProxy.isSupport(inputArgs, this, changeQuickRedirect, false, "a883aea60cee00232e909953b9e4d86f", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(inputArgs, this, changeQuickRedirect, false, "a883aea60cee00232e909953b9e4d86f");
                            } else if (order.thirdLogistics != null && !order.thirdLogistics.isAllowAlterType()) {
                                holder.thirdLogisticInput.setVisibility(View.GONE);
                            } else {
                                holder.thirdLogisticInput.setVisibility(View.VISIBLE);
                                boolean hasCourierPhone = order.thirdLogistics != null
                                        && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone());
                                // The button says "modify" once a courier phone exists, and
                                // "input" otherwise.
                                holder.thirdLogisticInput.setText(hasCourierPhone ? R.string.order_modify_third_logistics
                                        : R.string.order_input_third_logistics);
                                holder.thirdLogisticInput.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        inputThirdLogistics(order);
                                    }
                                });
                            }
                            RetailThirdLogistics thirdLogistics = order.thirdLogistics;
                            Object[] thirdArgs = {holder, thirdLogistics};
                            if (PatchProxy.isSupport(thirdArgs, this, changeQuickRedirect, false, "ec759bf91e3e040d02120585a24205bb", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(thirdArgs, this, changeQuickRedirect, false, "ec759bf91e3e040d02120585a24205bb");
                            } else if (thirdLogistics == null) {
                                holder.thirdPlatform.setVisibility(View.GONE);
                                holder.thirdCourierName.setVisibility(View.GONE);
                                holder.thirdCourierPhone.setVisibility(View.GONE);
                            } else {
                                if (TextUtils.isEmpty(thirdLogistics.getLogisticsPlatformName())) {
                                    holder.thirdPlatform.setVisibility(View.GONE);
                                } else {
                                    holder.thirdPlatform.setVisibility(View.VISIBLE);
                                    String platformText = String.format(context.getString(R.string.order_third_platform),
                                            thirdLogistics.getLogisticsPlatformName());
                                    // The resource strings are HTML templates. The platform, name
                                    // and phone values are inserted as they are before
                                    // Html.fromHtml parses the result.
                                    holder.thirdPlatform.setText(Html.fromHtml(platformText));
                                }
                                if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
                                    holder.thirdCourierName.setVisibility(View.GONE);
                                } else {
                                    holder.thirdCourierName.setVisibility(View.VISIBLE);
                                    String courierNameText = String.format(context.getString(R.string.order_third_courier_name),
                                            thirdLogistics.getCourierName());
                                    holder.thirdCourierName.setText(Html.fromHtml(courierNameText));
                                }
                                if (TextUtils.isEmpty(thirdLogistics.getCourierPhone())) {
                                    holder.thirdCourierPhone.setVisibility(View.GONE);
                                } else {
                                    holder.thirdCourierPhone.setVisibility(View.VISIBLE);
                                    String courierPhoneText = String.format(context.getString(R.string.order_third_courier_phone),
                                            thirdLogistics.getCourierPhone());
                                    holder.thirdCourierPhone.setText(Html.fromHtml(courierPhoneText));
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
            } else if (!LogisticsDispatchChecks.isPlatformDispatched(orderLogistics)) {
                if (logisticsStatus == 0) {
                    // Operator precedence groups this as (!successful && !qikeThirdParty) ||
                    // delayPushSecond <= 0. So the delay tip appears only when delayPushSecond > 0
                    // and the code is successful or the order is Qike third-party distributed. For
                    // example, delayPushSecond = 120 with a successful code takes the delay
                    // branch, while delayPushSecond = 0 always shows the wait-for-rider text with
                    // the cancel button.
                    if (!DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code) && !LogisticsDispatchChecks.isQikeThirdPartyDistributed(orderLogistics)
                            || orderLogistics.delayPushSecond <= 0) {
                        holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                        holder.logisticsCancelView.setVisibility(View.VISIBLE);
                        hideAssignLayout(holder);
                    } else {
                        // Dispatch is delayed: show the minutes left before it is pushed
                        holder.txtLogisitcsStatusDesc.setText(R.string.show_before_logistic_wait_tip);
                        Object[] assignArgs = {holder, order};
                        if (PatchProxy.isSupport(assignArgs, this, changeQuickRedirect, false, "0195bf9263343c8e5d1d8e9c5b4dce57", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(assignArgs, this, changeQuickRedirect, false, "0195bf9263343c8e5d1d8e9c5b4dce57");
                        } else if (order != null) {
                            OrderLogistics assignLogistics = order.orderLogistics;
                            if (assignLogistics == null) {
                                holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                            } else {
                                int delayPushMin = assignLogistics.delayPushMin;
                                if (delayPushMin < 0) {
                                    holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                }
                                // The assign row shows only when sendTime and delayPushSecond are
                                // both set (not -1), delay push is not hidden for the POI, the
                                // order is not a pre-order, and it is not Qike distributed. The
                                // minutes value is formatted into
                                // show_before_logistic_wait_minute.
                                if (assignLogistics.sendTime.longValue() != -1L
                                        && assignLogistics.delayPushSecond != -1) {
                                    if (!PoiLicenseHelper.isDelayPushHidden() && !order.isPreOrder()
                                            && !LogisticsDispatchChecks.isQikeDistributed(assignLogistics)) {
                                        holder.llOrderLogisticsAssign.setVisibility(View.VISIBLE);
                                        holder.mBeforeLogisticMinute.setText(String.format(TextResources.getString(R.string.show_before_logistic_wait_minute),
                                                String.valueOf(delayPushMin)));
                                    } else {
                                        holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                    }
                                } else {
                                    holder.llOrderLogisticsAssign.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Cancel stays hidden while dispatch is delayed.
                        holder.logisticsCancelView.setVisibility(View.GONE);
                    }
                    setLogisticsTag(holder, "", false);
                    bindLogisticsStatus(context, holder, order);
                } else if (logisticsStatus == 5) {
                    // For status 5, a successful code or a Qike-distributed order replaces the
                    // text with the wait-for-rider prompt. In every case cancel is shown.
                    if (DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code) || LogisticsDispatchChecks.isQikeDistributed(orderLogistics)) {
                        holder.txtLogisitcsStatusDesc.setText(R.string.prompt_wait_rider_send_food);
                        hideAssignLayout(holder);
                        setLogisticsTag(holder, "", false);
                    }
                    bindLogisticsStatus(context, holder, order);
                    holder.logisticsCancelView.setVisibility(View.VISIBLE);
                } else if (logisticsStatus == 10) {
                    // -1 is the "not set" value for confirmTime. An unset time leaves the time
                    // line empty.
                    if (orderLogistics.confirmTime.longValue() != -1L) {
                        bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.confirmTimeDesc, context.getString(R.string.status_accept_by_rider));
                    }
                    if (DeliveryCodeUtils.isSuccessfulCode(orderLogistics.code)) {
                        hideAssignLayout(holder);
                    }
                    Object[] confirmArgs = {holder, order};
                    if (PatchProxy.isSupport(confirmArgs, this, changeQuickRedirect, false, "9fd46c24ad37d41ef0a952eb6b6a9ab3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(confirmArgs, this, changeQuickRedirect, false, "9fd46c24ad37d41ef0a952eb6b6a9ab3");
                    } else {
                        OrderLogistics confirmLogistics = order.orderLogistics;
                        if (confirmLogistics.dispatcher != null) {
                            holder.txtLogisitcsStatusDesc.setText(confirmLogistics.dispatcher.name);
                            setLogisticsTag(holder, resolveDispatcherName(confirmLogistics), true);
                        }
                        updateContactVisibility(holder, confirmLogistics, order);
                    }
                } else if (logisticsStatus == 15) {
                    Object[] arriveArgs = {holder, order};
                    if (PatchProxy.isSupport(arriveArgs, this, changeQuickRedirect, false, "c14223493e2f132a3f75720fa5531356", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(arriveArgs, this, changeQuickRedirect, false, "c14223493e2f132a3f75720fa5531356");
                    } else {
                        OrderLogistics arriveLogistics = order.orderLogistics;
                        if (arriveLogistics.dispatcher != null) {
                            holder.txtLogisitcsStatusDesc.setText(arriveLogistics.dispatcher.name);
                            setLogisticsTag(holder, resolveDispatcherName(arriveLogistics), true);
                            bindLogisticsTime(holder, arriveLogistics.logisticsFormatTime.arrivePoiTimeDesc,
                                    context.getString(R.string.status_rider_arrived));
                        }
                        updateContactVisibility(holder, arriveLogistics, order);
                    }
                } else if (logisticsStatus == 40) {
                    // With no dispatcher, the text falls back to a fixed string, and the tag uses
                    // the logistics name when that name is non-empty.
                    if (orderLogistics.dispatcher != null) {
                        holder.txtLogisitcsStatusDesc.setText(orderLogistics.dispatcher.name);
                        setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
                    } else {
                        holder.txtLogisitcsStatusDesc.setText("\u5df2\u9001\u8fbe");
                        if (!TextUtils.isEmpty(orderLogistics.name)) {
                            setLogisticsTag(holder, resolveDispatcherName(orderLogistics), true);
                        }else{
                        	setLogisticsTag(holder, "", false);
                        }
                    }
                    if (orderLogistics.completedTime.longValue() != -1L) {
                        // The label is order_status_accept_by_user followed by
                        // PoiLabelHelper.getLabel(2).
                        bindLogisticsTime(holder, orderLogistics.logisticsFormatTime.completedTimeDesc, TextResources.getString(R.string.order_status_accept_by_user) + PoiLabelHelper.getLabel(2));
                    }
                    Object[] completedArgs = {holder, orderLogistics, order};
                    if (PatchProxy.isSupport(completedArgs, this, changeQuickRedirect, false, "06e31e82ae2d5681926312048b24fd29", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(completedArgs, this, changeQuickRedirect, false, "06e31e82ae2d5681926312048b24fd29");
                    } else {
                        showRiderLocation(holder);
                        // Contact and rating appear only when the dispatcher has both a mobile and
                        // a name.
                        if (orderLogistics.dispatcher != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatcher.mobile)
                                && !TextUtils.isEmpty(orderLogistics.dispatcher.name)) {
                            holder.contactImg.setVisibility(View.VISIBLE);
                            bindRateForRider(true, holder, order);
                        }
                    }
                } else if (logisticsStatus == 100) {
                    Object[] cancelArgs = {holder, order};
                    if (PatchProxy.isSupport(cancelArgs, this, changeQuickRedirect, false, "003fc2fbeb2dc5f081acaf03ad372fb6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(cancelArgs, this, changeQuickRedirect, false, "003fc2fbeb2dc5f081acaf03ad372fb6");
                    } else {
                        OrderLogistics cancelLogistics = order.orderLogistics;
                        if (cancelLogistics != null) {
                            if (cancelLogistics.cancelTime.longValue() != -1L) {
                                bindLogisticsTime(holder, cancelLogistics.logisticsFormatTime.cancelTimeDesc,
                                        context.getString(R.string.status_cancel_logistic));
                            }
                            // Without a named dispatcher the text falls back in order: the cancel
                            // tip for order_status 9, then the waiting text if the POI waits after
                            // cancel, then a fixed string.
                            if (cancelLogistics.dispatcher != null
                                    && !TextUtils.isEmpty(cancelLogistics.dispatcher.name)) {
                                holder.txtLogisitcsStatusDesc.setText(cancelLogistics.dispatcher.name);
                                setLogisticsTag(holder, resolveDispatcherName(cancelLogistics), true);
                                if (!TextHighlightUtils.isEmptyOrNullText(cancelLogistics.dispatcher.mobile)) {
                                    holder.contactImg.setVisibility(View.VISIBLE);
                                }
                                bindRateForRider(true, holder, order);
                                showRiderLocation(holder);
                            } else {
                                if (order.order_status == 9) {
                                    holder.txtLogisitcsStatusDesc.setText(R.string.order_logistics_cancel_title_tip);
                                } else if (PoiLicenseHelper.isWaitDeliveryAfterCancel()) {
                                    holder.txtLogisitcsStatusDesc.setText(R.string.order_filter_no_finish_wait_delivery_initialize);
                                } else {
                                    holder.txtLogisitcsStatusDesc.setText("\u5df2\u53d6\u6d88\u914d\u9001");
                                }
                                setLogisticsTag(holder, "", false);
                            }
                            // After cancellation the merchant may dispatch again, unless
                            // order_status is 9 or 8.
                            if (order.order_status != 9 && order.order_status != 8) {
                                showSelectDeliveryLayout(order, holder, true);
                            }
                        }
                    }
                } else if (logisticsStatus == 21) {
                    // Statuses 21 to 24 each pair one stage time from logisticsFormatTime with its
                    // relay_delivery label.
                    bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.collectTimeDesc, TextResources.getString(R.string.relay_delivery_gather_food));
                } else if (logisticsStatus == 22) {
                    bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.departureTimeDesc, TextResources.getString(R.string.relay_delivery_food_transport));
                } else if (logisticsStatus == 23) {
                    bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.reachTimeDesc, TextResources.getString(R.string.relay_delivery_arrive_distribution_sites));
                } else if (logisticsStatus == 24) {
                    bindDispatcher(orderLogistics, holder, orderLogistics.logisticsFormatTime.takeTimeDesc, TextResources.getString(R.string.relay_delivery_food_delivery));
                }
            }
            // Cancel, self delivery and complaint buttons
            Object[] buttonArgs = {holder, context, order, Integer.valueOf(logisticsStatus)};
            // These button rules run after the status branches on purpose. They can only hide
            // logisticsCancelView that a branch made visible, and the self-logistics switch takes
            // the cancel button's place. Moving them earlier would let the branches undo them.
            if (PatchProxy.isSupport(buttonArgs, this, changeQuickRedirect, false, "ae8132ddec95f2b9630c0401e63fbf3e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(buttonArgs, this, changeQuickRedirect, false, "ae8132ddec95f2b9630c0401e63fbf3e");
            } else {
                // Cancel is hidden only when all three hold: cancelling is not allowed, the order
                // is not a pre-order, and the dispatch is crowdsourcing, third party, Qike
                // distributed, or the POI hides cancel.
                if (!OrderStatusHelper.isCancelLogisticsAllowed(order)
                        && !order.isPreOrder()
                        && (LogisticsDispatchChecks.isCrowdsourcingDispatched(order.orderLogistics)
                        || LogisticsDispatchChecks.isThirdPartyDispatched(order.orderLogistics)
                        || PoiLicenseHelper.isCancelLogisticsHidden()
                        || LogisticsDispatchChecks.isQikeDistributed(order.orderLogistics))) {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
                // A restricted sub-code hides cancel once the status is any of 10, 15, 20 to 24 or
                // 40. It does not apply at statuses -1, 0, 5 or 100.
                if (DeliveryCodeUtils.isCancelRestrictedSubCode(order.logisticsSubCode) && (logisticsStatus == 10 || logisticsStatus == 15
                        || logisticsStatus == 20 || logisticsStatus == 21 || logisticsStatus == 22 || logisticsStatus == 23
                        || logisticsStatus == 24 || logisticsStatus == 40)) {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
                if (order.isPhfSub()) {
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
                boolean canChangeSelfLogistics = !order.isPhfSub() && order.isCanChangeSelfLogistics();
                holder.logisticSelf.setVisibility(canChangeSelfLogistics ? View.VISIBLE : View.GONE);
                // The switch and the cancel button never show together. When the switch is visible
                // it always wins and cancel is hidden.
                if (holder.logisticSelf.getVisibility() == View.VISIBLE) {
                    holder.logisticSelf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changeToSelfLogistics(context, order);
                        }
                    });
                    holder.logisticsCancelView.setVisibility(View.GONE);
                }
                if (!order.isPhfSub() && order.logisticsAbnormalInfo != null
                        && order.logisticsAbnormalInfo.isShowLogisticsReport()) {
                    holder.complainRider.setVisibility(View.VISIBLE);
                    holder.complainRider.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            complainRider(context, order);
                        }
                    });
                } else {
                    holder.complainRider.setVisibility(View.GONE);
                }
            }
            // The dispatcher's phone is hidden once a finished order is older than the privacy period
            if (orderLogistics.dispatchMaster != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchMaster.mobile)
                    || orderLogistics.dispatchAssistant != null && !TextHighlightUtils.isEmptyOrNullText(orderLogistics.dispatchAssistant.mobile)) {
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                long dispatcherExpireTime = 0L;
                if(poiInfo!=null) {
                    // A minutes-to-seconds conversion. For example, 15 becomes 900.
                    dispatcherExpireTime = poiInfo.dispatcherPrivacyExpire * 60L;
                }
                if ((order.order_status == 9 || order.order_status == 8)
                        && (System.currentTimeMillis() / 1000L - order.utime > dispatcherExpireTime)) {
                    holder.contactImg.setVisibility(View.GONE);
                } else {
                    holder.contactImg.setVisibility(View.VISIBLE);
                }
            }
            if(LogisticsDispatchChecks.isMerchantDispatched(orderLogistics) || LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics) || LogisticsDispatchChecks.isSpecialDispatched(orderLogistics) || LogisticsDispatchChecks.isRiderDispatched(orderLogistics)){
                Object[] feeArgs = {order, holder, orderLogistics};
                if (PatchProxy.isSupport(feeArgs, this, changeQuickRedirect, false, "1bb7602f164dd25f8d93b505e2efa165", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(feeArgs, this, changeQuickRedirect, false, "1bb7602f164dd25f8d93b505e2efa165");
                } else if (orderLogistics != null) {
                    int feeStatus = orderLogistics.status;
                    boolean tipFeeEnabled = PoiLicenseHelper.isTipFeeEnabled();
                    // By De Morgan this is true only when feeStatus is one of 10, 15, 20, 40 or
                    // 200 and order_status is not 9. For example, feeStatus 20 with order_status 4
                    // gives true, and feeStatus 0 gives false.
                    boolean showRealFee = !(feeStatus != 10 && feeStatus != 15 && feeStatus != 20 && feeStatus != 40 && feeStatus != 200
                            || order.order_status == 9);
                    // zbType 1 selects the branch that shows the real fee with a currency sign and
                    // a detail arrow.
                    boolean zbDelivery = orderLogistics.zbType == 1;
                    // A rider dispatch always binds the tip fee. The real fee is added only while
                    // showRealFee holds.
                    if (LogisticsDispatchChecks.isRiderDispatched(orderLogistics)) {
                        bindTipFee(order, holder);
                        if (showRealFee) {
                            holder.realFeeTitle.setVisibility(View.VISIBLE);
                            holder.realFee.setVisibility(View.VISIBLE);
                            holder.realFeeTitle.setText(R.string.real_fee);
                            holder.realFee.setText(FormatUtils.formatPrice(NumberFormatUtils.formatAmount(orderLogistics.payAmount)));
                            bindTipValue(order, holder);
                        }
                    } else if (zbDelivery && showRealFee) {
                        holder.realFeeTitle.setVisibility(View.VISIBLE);
                        holder.realFee.setVisibility(View.VISIBLE);
                        holder.realFeeTitle.setText(R.string.real_fee);
                        holder.realFee.setText("\u00a5" + NumberFormatUtils.formatAmount(orderLogistics.payAmount));
                        holder.arrowRight.setVisibility(View.VISIBLE);
                        bindTipValue(order, holder);
                    } else if (!NumberFormatUtils.isZero(orderLogistics.tipFee) && (tipFeeEnabled && !zbDelivery
                            || LogisticsDispatchChecks.isThirdPartyDispatched(orderLogistics)
                            || LogisticsDispatchChecks.isSpecialDispatched(orderLogistics))
                            && showRealFee) {
                        bindTipValue(order, holder);
                    } else {
                        holder.realFeeTitle.setVisibility(View.GONE);
                        holder.arrowRight.setVisibility(View.GONE);
                        holder.realFee.setVisibility(View.GONE);
                        bindTipFee(order, holder);
                    }
                }
            }
            // Click listeners
            Object[] listenerArgs = {null, holder, context, order};
            if (PatchProxy.isSupport(listenerArgs, this, changeQuickRedirect, false, "0f64cb12603678be97810807ca8955f4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(listenerArgs, this, changeQuickRedirect, false, "0f64cb12603678be97810807ca8955f4");
            } else {
                // Listeners are rebound on every bind, so they capture this order, holder and
                // logistics object. clickLogistics is the logistics object as it was at bind time.
                OrderLogistics clickLogistics = order.orderLogistics;
                holder.contactImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactDispatcher(context, order);
                    }
                });
                holder.deliveryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDelivery(context, order, holder);
                    }
                });
                holder.deliveryView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startFirstDelivery(holder, order, context);
                    }
                });
                holder.deliveryView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSecondDelivery(holder, order, context);
                    }
                });
                holder.logisticLastUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        useLastLogistics(holder, order, context);
                    }
                });
                holder.logisticChooseOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseOtherLogistics(order, holder, context);
                    }
                });
                holder.logisticsCancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelLogistics(context, order, clickLogistics);
                    }
                });
                holder.selfView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selfDelivery(context, order);
                    }
                });
                holder.fee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFeeDetail(context, order);
                    }
                });
                holder.locationImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openRiderMap(context, order);
                    }
                });
                holder.txtOrderLogisticsStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLogisticsDetail(context, clickLogistics, order);
                    }
                });
                holder.realFee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRealFeeDetail(clickLogistics, context, order);
                    }
                });
            }
        }

        /**
         * Hides every standard logistics widget so that only the union delivery panel remains.
         * bindData re-shows the four top containers on the non-union path.
         */
        private void initUnionDeliveryView(ViewHolder holder) {
            Object[] unionArgs = {holder};
            if (PatchProxy.isSupport(unionArgs, this, changeQuickRedirect, false, "89bd2954f7476f48132f41b042409375", 4611686018427387904L)) {
                PatchProxy.accessDispatch(unionArgs, this, changeQuickRedirect, false, "89bd2954f7476f48132f41b042409375");
                return;
            }
            holder.mClActionLayout.setVisibility(View.GONE);
            holder.mConSelectDeliveryLayout.setVisibility(View.GONE);
            holder.mTvFailedMessage.setVisibility(View.GONE);
            holder.txtLogisticsPreOrderStatusDesc.setVisibility(View.GONE);
            holder.llOrderLogisticsAssign.setVisibility(View.GONE);

            holder.mClOrderLogisticsLayout.setVisibility(View.GONE);

            holder.thirdPlatform.setVisibility(View.GONE);
            holder.thirdCourierName.setVisibility(View.GONE);
            holder.thirdCourierPhone.setVisibility(View.GONE);
            holder.complainRider.setVisibility(View.GONE);
            holder.realFeeTitle.setVisibility(View.GONE);
            holder.arrowRight.setVisibility(View.GONE);
            holder.realFee.setVisibility(View.GONE);
            holder.rateForRider.setVisibility(View.GONE);
            holder.mTipLy.setVisibility(View.GONE);
            holder.mActionLy.setVisibility(View.GONE);
            holder.mTipValue.setVisibility(View.GONE);
        }

        /**
         * Fills the union delivery panel from unionDispatcher and the status. A null
         * unionDispatcher gives an empty name and mobile, which hides the phone button. Statuses
         * not listed in the switch leave the status text empty and hide the time.
         */
        private void showCampusDetail(ViewHolder holder, Order order) {

            Context context = this.context;
            Object[] campusArgs = {context, holder, order};
            if (PatchProxy.isSupport(campusArgs, this, changeQuickRedirect, false, "b9e1d28dac7c1614631f5aaef825f775", 4611686018427387904L)) {
                PatchProxy.accessDispatch(campusArgs, this, changeQuickRedirect, false, "b9e1d28dac7c1614631f5aaef825f775");
                return;
            }
            if (order == null || order.orderLogistics == null) {
                return;
            }
            OrderLogistics orderLogistics = order.orderLogistics;
            int logisticsStatus = orderLogistics.status;
            if (!UnionDeliveryHelper.isUnionDeliveryType(order)) {
                holder.mLlUnionDeliveryLayout.setVisibility(View.GONE);
                return;
            }
            AppLogger.logInfo("OrderLogisticsViewBinder", "showCampusDetail logisticsStatus: " + logisticsStatus);

            String orderDeliveryStatus = "";
            String time = "";

            String dispatcherName;
            if (orderLogistics.unionDispatcher == null) {
                dispatcherName = "";
            } else {
                dispatcherName = orderLogistics.unionDispatcher.name;
            }

            String mobile;
            if (orderLogistics.unionDispatcher == null) {
                mobile = "";
            } else {
                mobile = orderLogistics.unionDispatcher.mobile;
            }

            switch (logisticsStatus) {
                case 0:
                    orderDeliveryStatus = TextResources.getString(R.string.order_delivery_status_ing);
                    // sendTime is in epoch seconds and is multiplied by 1000 for milliseconds. For
                    // example, 3600 becomes 3,600,000 ms and is shown as HH:mm. The > 0 checks
                    // unbox the Long fields, so they must be non-null.
                    if (orderLogistics.sendTime > 0L) {
                        time = TimeUtil2.formatTime("HH:mm", orderLogistics.sendTime.longValue() * 1000L);
                    }
                    break;
                case 10:
                    orderDeliveryStatus = TextResources.getString(R.string.status_accept_by_rider);
                    if (orderLogistics.confirmTime > 0L) {
                        time = orderLogistics.logisticsFormatTime.confirmTimeDesc;
                    }
                    break;
                case 15:
                    orderDeliveryStatus = TextResources.getString(R.string.status_rider_arrived);
                    if (orderLogistics.arrivePoiTime > 0L) {
                        time = orderLogistics.logisticsFormatTime.arrivePoiTimeDesc;
                    }
                    break;
                case 20:
                    orderDeliveryStatus = TextResources.getString(R.string.order_filter_no_finish_delivery_dispatch_completed_food);
                    if (orderLogistics.fetchTime > 0L) {
                        time = orderLogistics.logisticsFormatTime.fetchTimeDesc;
                    }
                    break;
                case 40:
                    orderDeliveryStatus = TextResources.getString(R.string.order_filter_no_finish_delivery_completed);
                    if (orderLogistics.completedTime > 0L) {
                        time = orderLogistics.logisticsFormatTime.completedTimeDesc;
                    }
                    break;
                case 100:
                    orderDeliveryStatus = TextResources.getString(R.string.order_delivery_status_is_cancel);
                    if (orderLogistics.cancelTime > 0L) {
                        time = orderLogistics.logisticsFormatTime.cancelTimeDesc;
                    }
                    break;
                default:
                    break;
            }
            AppLogger.logDebug("OrderLogisticsViewBinder", order.order_num + " - time: " + time + "- orderDeliveryStatus: " + orderDeliveryStatus);

            holder.mLlUnionDeliveryLayout.setVisibility(View.VISIBLE);
            holder.mTvUnionLogisticsStatus.setText(dispatcherName);
            CampusVo unionDelivery = order.unionDelivery;
            // The tag is written only for a non-empty logisticsName. Otherwise the view keeps the
            // text it already had.
            if (unionDelivery != null && !TextUtils.isEmpty(unionDelivery.logisticsName)) {
                holder.mTvUnionLogisticsTag.setText(unionDelivery.logisticsName);
            }
            if (TextHighlightUtils.isEmptyOrNullText(time)) {
                holder.mTvUnionLogisticsTime.setVisibility(View.GONE);
            } else {
                holder.mTvUnionLogisticsTime.setVisibility(View.VISIBLE);
                holder.mTvUnionLogisticsTime.setText(time);
            }
            holder.mTvUnionOrderLogistics.setText(orderDeliveryStatus);

            if (TextHighlightUtils.isEmptyOrNullText(mobile)) {
                holder.mUnionPhone.setVisibility(View.GONE);
            } else {
                holder.mUnionPhone.setVisibility(View.VISIBLE);
                holder.mUnionPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDispatcher(context, dispatcherName, mobile);
                    }
                });
            }
            holder.mTvUnionOrderLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderBinderUtil.onUnionDeliveryClick(context, orderLogistics, order);
                }
            });
        }

        /**
         * Binds the tip banner by priority: orderLogistics.statusDesc, then the abnormal-logistics
         * description, then the slow-order pressure text. Only the slow-order tip shows the detail
         * button. A Qike third-party distributed order always hides the banner. The phf sub-order
         * line shows only for phf sub-orders with non-empty content.
         */
        private void doBindData(ViewHolder holder, Order order) {
            Object[] tipArgs = {holder, order};
            if (PatchProxy.isSupport(tipArgs, this, changeQuickRedirect, false, "6a2cdf980664899222147347b1f2f3dc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(tipArgs, this, changeQuickRedirect, false, "6a2cdf980664899222147347b1f2f3dc");
                return;
            }
            if (order == null) {
                return;
            }
            boolean showTip = true;
            if (order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.statusDesc)) {
                holder.mTipLy.setVisibility(View.VISIBLE);
                holder.mErrorLogisticsTip.setText(order.orderLogistics.statusDesc);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.GONE);
                AppLogger.logInfo("OrderLogisticsViewBinder", "orderLogistics.statusDesc:" + order.orderLogistics.statusDesc);
            } else if (order.isAbnormalLogisticOrder() && order.logisticsAbnormalInfo != null) {
                holder.mTipLy.setVisibility(View.VISIBLE);
                holder.mErrorLogisticsTip.setText(order.logisticsAbnormalInfo.logisticsAbnormalDesc);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.GONE);
                AppLogger.logInfo("OrderLogisticsViewBinder", "order.logisticsAbnormalInfo.logisticsAbnormalDesc:" + order.logisticsAbnormalInfo.logisticsAbnormalDesc);
            } else if(order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.slowOrderPressureInfo)){
                final String slowOrderPressureInfo = order.orderLogistics.slowOrderPressureInfo;
                holder.mTipLy.setVisibility(View.VISIBLE);
                holder.mErrorLogisticsTip.setText(slowOrderPressureInfo);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.VISIBLE);
                // Unlike the rights exposure, this is sent on every bind that shows a slow-order
                // tip, with no per-order de-duplication.
                OrderBinderUtil.exposeOrderTitle(holder.mContext, slowOrderPressureInfo, String.valueOf(order.wm_poi_id));
                holder.mAbnormalLogisticDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSlowOrderDetail(holder, order);
                    }
                });
                AppLogger.logInfo("OrderLogisticsViewBinder", "order.orderLogistics.slowOrderPressureInfo:" + slowOrderPressureInfo);
            } else{
                showTip = false;
            }
            if (LogisticsDispatchChecks.isQikeThirdPartyDistributed(order.orderLogistics)) {
                AppLogger.logDebug("OrderLogisticsViewBinder", "isQikeDelivery hide mTipLy");
                holder.mTipLy.setVisibility(View.GONE);
            }
            // This runs after the Qike check, so either rule alone is enough to hide the banner.
            if (!showTip) {
                holder.mTipLy.setVisibility(View.GONE);
                holder.mAbnormalLogisticDetailButton.setVisibility(View.GONE);
            }
            if(order.isPhfSub()){
                if (order.orderLogistics != null && !TextHighlightUtils.isEmptyOrNullText(order.orderLogistics.phfOperationContent)) {
                    holder.mPhfSubOrderDescTv.setVisibility(View.VISIBLE);
                    holder.mPhfSubOrderDescTv.setText(order.orderLogistics.phfOperationContent);
                }else {
                    holder.mPhfSubOrderDescTv.setVisibility(View.GONE);
                }

            }else {
                holder.mPhfSubOrderDescTv.setVisibility(View.GONE);
            }
        }

}
