package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.base.OrderCacheAdapter;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds an order's logistics rights banner and its distributor buttons. The four maps are keyed by
 * order view_id and record which exposure events were already sent, so rebinding the same order
 * does not report them again.
 */
public final class OrderLogisticsViewBinder extends OrderCacheAdapter {

    public static final int VIEW_TYPE_NORMAL = 0;

    public Map<Long, List<Integer>> distributorIdsByOrder = new HashMap<>();

    public Map<Long, List<Integer>> dispatchStatusHistory = new HashMap<>();

    public Map<Long, List<Integer>> logisticsIdsByOrder = new HashMap<>();

    /**
     * Holds the "VALID" and "INVALID" markers that trackRightValidity has already reported for
     * each order.
     */
    public Map<Long, List<String>> reasonTextsByOrder = new HashMap<>();

    private void bindLogisticsRight(ViewHolder holder, Order order) {
        if (order != null && order.orderLogistics != null && order.orderLogistics.logisticsRight != null && !order.orderLogistics.logisticsRight.isEmpty()) {
            holder.logisticRightGroup.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsIcon)) {
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = context;
                ImageConfig.Builder loadBuilder = builder.load(order.orderLogistics.logisticsRight.rightsIcon);
                loadBuilder.cropCircle = true;
                loadBuilder.into(holder.orderlogisticMark);
                holder.orderlogisticMark.setVisibility(View.VISIBLE);
            }
            if (order.orderLogistics.logisticsRight.rightsContent != null) {
                holder.orderlogisticText.setText(order.orderLogistics.logisticsRight.rightsContent);
                holder.orderlogisticText.setVisibility(View.VISIBLE);
            }
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // malformed rightsColor or rightsBgColor fails the bind.
            if(!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsColor)){
                holder.orderlogisticText.setTextColor(Color.parseColor(order.orderLogistics.logisticsRight.rightsColor));
            }
            if(!TextUtils.isEmpty(order.orderLogistics.logisticsRight.rightsBgColor)){
                holder.logisticRightGroup.setBackgroundColor(Color.parseColor(order.orderLogistics.logisticsRight.rightsBgColor));
            }
            // 添加right本地权益埋点
            trackRightValidity(order);
        } else {
            holder.logisticRightGroup.setVisibility(View.GONE);
            holder.orderlogisticText.setVisibility(View.GONE);
            holder.orderlogisticMark.setVisibility(View.GONE);
        }
    }

    private void trackRightValidity(Order order) {
        // The field is public and could be set to null from outside, so it is recreated here
        // before use.
        if (reasonTextsByOrder == null) {
            reasonTextsByOrder = new HashMap<>();
        }
        if (reasonTextsByOrder.get(order.view_id) == null) {
            reasonTextsByOrder.put(order.view_id, new ArrayList<String>());
        }
        // Each state is reported at most once per order. If an order's validity flips between
        // binds, both events are sent, one each.
        if (order.orderLogistics.logisticsRight.rightValid) {
            if (!reasonTextsByOrder.get(order.view_id).contains("VALID")) {
                OceanBuilder.forPageWithIds(context, "c_waimai_e_5hkqeilw",
                        "b_waimai_e_4i73nfb3_mv").build().send();
                reasonTextsByOrder.get(order.view_id).add("VALID");
            }
        } else {
            if (!reasonTextsByOrder.get(order.view_id).contains("INVALID")) {
                OceanBuilder.forPageWithIds(context, "c_waimai_e_5hkqeilw",
                        "b_waimai_e_o65uwta1_mv").build().send();
                reasonTextsByOrder.get(order.view_id).add("INVALID");
            }
        }
    }

    /**
     * Fills at most two distributor slots plus a "choose other" entry. lastUse, when it has a
     * name, takes the first slot. Then one more distributor is shown only when it is the sole one;
     * with two or more, only "choose other" appears. Without lastUse, one or two distributors are
     * shown directly, and three or more collapse into "choose other".
     */
    private void bindDistributorButtons(final Order order, final ViewHolder holder, boolean showButtons) {

        if (order == null || order.orderLogistics == null) {
            return;
        }
        if(order.isPhfSub()) {
            holder.deliveryView.setVisibility(View.GONE);
        }

        List<OrderLogistics.Distributor> distributorList = order.orderLogistics.distributorList;

        final OrderLogistics.Distributor lastUseDistributor = order.orderLogistics.lastUse;
        OrderLogistics.Distributor distributor1 = null;
        OrderLogistics.Distributor distributor2 = null;
        int distributorSize = 0;
        if (distributorList != null) {
            AppLogger.logInfo("OrderLogisticsViewBinder", "bindSendButtonData order_id: " + order.view_id);
            distributorSize = distributorList.size();
            if (distributorSize > 0) {
                distributor1 = distributorList.get(0);
            }
            if (distributorSize > 1) {
                distributor2 = distributorList.get(1);
            }
        }
        // Every button and tag is hidden before the showButtons check. A recycled holder therefore
        // never keeps buttons from another order, and showButtons == false leaves them all hidden.
        holder.deliveryView1.setVisibility(View.GONE);
        holder.deliveryView2.setVisibility(View.GONE);
        holder.logisticLastUse.setVisibility(View.GONE);
        holder.deliveryTag1.setVisibility(View.GONE);
        holder.deliveryTag2.setVisibility(View.GONE);
        holder.lastUseTag.setVisibility(View.GONE);
        holder.logisticChooseOther.setVisibility(View.GONE);

        if (!showButtons) {
            return;
        }

        if (lastUseDistributor != null && !TextHighlightUtils.isEmptyOrNullText(lastUseDistributor.carrierConnectLogisticsName)) {
            holder.logisticLastUse.setVisibility(View.VISIBLE);
            trackDistributorExposure(order.view_id, lastUseDistributor);
            bindDistributorTag(holder.lastUseTag, order.view_id, lastUseDistributor);
            holder.logisticLastUse.setText(lastUseDistributor.carrierConnectLogisticsName);
            setButtonStyle(holder.logisticLastUse, lastUseDistributor.logisticsCode);
            AppLogger.logInfo("OrderLogisticsViewBinder", "order_id: " + order.view_id + " lastUseDistributor:" + lastUseDistributor.toString());

            // At this point lastUse already fills one slot, so a list of two or more is offered
            // only through "choose other".
            if (distributorSize > 1) {
                holder.logisticChooseOther.setVisibility(View.VISIBLE); //展示其他方式配送
            } else if (distributorSize == 1 && distributor1 != null &&
                    !TextHighlightUtils.isEmptyOrNullText(distributor1.carrierConnectLogisticsName)) {
                bindFirstDistributor(holder, order.view_id, distributor1);
                holder.deliveryView1.setText(distributor1.carrierConnectLogisticsName);
                AppLogger.logInfo("OrderLogisticsViewBinder", "order_id: " + order.view_id + " distributor1:" + distributor1.toString());
            }
        } else {
            if (distributorSize > 2) {
                holder.logisticChooseOther.setVisibility(View.VISIBLE);
            } else if (distributorSize == 2) {
                if (distributor1 != null &&
                        !TextHighlightUtils.isEmptyOrNullText(distributor1.carrierConnectLogisticsName)) {
                    bindFirstDistributor(holder, order.view_id, distributor1);
                    holder.deliveryView1.setText(distributor1.carrierConnectLogisticsName);
                    AppLogger.logInfo("OrderLogisticsViewBinder", "order_id: " + order.view_id + " distributor1:" + distributor1.toString());
                    setButtonStyle(holder.deliveryView1, distributor1.logisticsCode);
                }
                if (distributor2 != null &&
                        !TextHighlightUtils.isEmptyOrNullText(distributor2.carrierConnectLogisticsName)) {
                    holder.deliveryView2.setVisibility(View.VISIBLE);
                    trackDistributorExposure(order.view_id, distributor2);
                    bindDistributorTag(holder.deliveryTag2, order.view_id, distributor2);
                    holder.deliveryView2.setText(distributor2.carrierConnectLogisticsName);
                    AppLogger.logInfo("OrderLogisticsViewBinder", "order_id: " + order.view_id + " distributor2:" + distributor2.toString());
                }
            } else if (distributorSize == 1 && distributor1 != null &&
                    !TextHighlightUtils.isEmptyOrNullText(distributor1.carrierConnectLogisticsName)) {
                bindFirstDistributor(holder, order.view_id, distributor1);
                holder.deliveryView1.setText(distributor1.carrierConnectLogisticsName);
                AppLogger.logInfo("OrderLogisticsViewBinder", "order_id: " + order.view_id + " distributor1:" + distributor1.toString());
                setButtonStyle(holder.deliveryView1, distributor1.logisticsCode);
            }
        }
    }

    private void trackDistributorExposure(long orderId, OrderLogistics.Distributor distributor) {
        // The exposure is sent once per (order, logisticsId) pair. The id is recorded only after
        // the event is sent.
        if (distributorIdsByOrder.containsKey(orderId) && distributorIdsByOrder.get(orderId).contains(distributor.logisticsId)) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("order_logistics_code", distributor.logisticsCode);
        maps.put("order_logistics_buttonname", distributor.carrierConnectLogisticsName);
        OceanBuilder.forPageWithIds(context, "c_waimai_e_5hkqeilw",
                "b_waimai_e_tujpjftm_mv").withParams(maps).build().send();
        List<Integer> logisticsIds = distributorIdsByOrder.get(orderId);
        if (logisticsIds == null) {
            logisticsIds = new ArrayList<>();
            distributorIdsByOrder.put(orderId, logisticsIds);
        }
        logisticsIds.add(distributor.logisticsId);
    }

    /**
     * 埋点：按运力资源类型上报配送方式曝光
     */
    private void trackDispatchByType(long orderId, OrderLogistics.Distributor distributor) {
        trackDispatchTypeZero(orderId, distributor);
        trackDispatchTypeOne(orderId, distributor);
    }

    private void trackDispatchTypeZero(long orderId, OrderLogistics.Distributor distributor) {
        if (PoiLicenseHelper.getPoiInfo() != null && PoiLicenseHelper.getPoiInfo().zbResourceInfo.type == 0) {
            // Deduplicated per order and logisticsId, separately from trackDistributorExposure, so
            // the same distributor can produce one event in each map.
            if (!(dispatchStatusHistory.containsKey(orderId) && dispatchStatusHistory.get(orderId).contains(distributor.logisticsId))) {
                HashMap<String, Object> values = new HashMap<>();
                OceanBuilder.forPageWithIds(context, "c_waimai_e_5hkqeilw",
                        "b_waimai_e_4zelq9ry_mv").withParams(values).build().send();
                List<Integer> logisticsIds = dispatchStatusHistory.get(orderId);
                if (logisticsIds == null) {
                    logisticsIds = new ArrayList<>();
                    dispatchStatusHistory.put(orderId, logisticsIds);
                }
                logisticsIds.add(distributor.logisticsId);
            }
        }
    }

    private void trackDispatchTypeOne(long orderId, OrderLogistics.Distributor distributor) {
        if (PoiLicenseHelper.getPoiInfo() != null && PoiLicenseHelper.getPoiInfo().zbResourceInfo.type == 1) {
            if(!(logisticsIdsByOrder.containsKey(orderId) && logisticsIdsByOrder.get(orderId).contains(distributor.logisticsId))) {
                HashMap<String, Object> values = new HashMap<>();
                OceanBuilder.forPageWithIds(context, "c_waimai_e_5hkqeilw",
                        "b_waimai_e_w2me3git_mv").withParams(values).build().send();
                List<Integer> logisticsIds = logisticsIdsByOrder.get(orderId);
                if (logisticsIds == null) {
                    logisticsIds = new ArrayList<>();
                    logisticsIdsByOrder.put(orderId, logisticsIds);
                }
                logisticsIds.add(distributor.logisticsId);
            }
        }
    }

    /**
     * 第一个按钮的样式
     */
    private void bindFirstDistributor(final ViewHolder holder, long orderId, OrderLogistics.Distributor distributor) {
        holder.deliveryView1.setVisibility(View.VISIBLE);
        trackDistributorExposure(orderId, distributor);
        bindDistributorTag(holder.deliveryTag1, orderId, distributor);
    }

    /**
     * Shows the resource tag only when the distributor asks for one and server time falls inside
     * [startTime, endTime]. The dispatch exposure is sent only in that case.
     */
    private void bindDistributorTag(ImageView view, long orderId, OrderLogistics.Distributor distributor) {
        if (distributor == null) {
            return;
        }

        final PoiInfo currentPoi = PoiManager.getInstance().getPoiInfo();
        // Server time is converted to seconds to match the window bounds. For example, 1500000 ms
        // becomes 1500, which is shown for startTime 1000 and endTime 2000. Both ends are
        // inclusive.
        final long currentTime = TimeUtil2.getServerTimeMillis() / 1000;
        if (distributor.showTag() && currentPoi != null && currentPoi.zbResourceInfo != null &&
                currentTime >= currentPoi.zbResourceInfo.startTime && currentTime <= currentPoi.zbResourceInfo.endTime) {
            trackDispatchByType(orderId, distributor);
            view.setVisibility(View.VISIBLE);
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = context;
            ImageConfig.Builder loadBuilder = builder.load(currentPoi.zbResourceInfo.imageUrl);
            loadBuilder.cropCircle = true;
            loadBuilder.into(view);
        } else {
            // Hidden explicitly so a reused ImageView does not keep another distributor's tag.
            view.setVisibility(View.GONE);
        }

    }

    // 设置颜色
    private void setButtonStyle(TextView textView, String logisticsCode) {
        // Only the exact code "0000" gets the black style. Any other code, including null, gets
        // yellow.
        if ("0000".equals(logisticsCode)) {
            applyBlackStyle(textView);
        } else {
            applyYellowStyle(textView);
        }
    }

    private void applyBlackStyle(TextView textView) {
        if (textView != null) {
            textView.setBackgroundResource(Paladin.trace(R.drawable.order_logistics_black_action_bg));
            textView.setTextColor(TextResources.getColor4(R.color.black));
        }
    }

    private void applyYellowStyle(TextView textView) {
        if (textView != null) {
            textView.setBackgroundResource(Paladin.trace(R.drawable.order_logistics_yellow_aciton_bg));
            textView.setTextColor(TextResources.getColor4(R.color.yellow_F87C00));
        }
    }
}
