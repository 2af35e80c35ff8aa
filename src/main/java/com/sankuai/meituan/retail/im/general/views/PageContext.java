/*
 * Displays a general IM message that carries coupon data as a card in the chat list.
 * parseCouponInfo decodes the message bytes into a GeneralCouponInfoMsgBean, and createView
 * inflates the card layout. The inner FreeAction holder fills in the tip and description and adds
 * one row per coupon. Past three coupons it shows a show-more control that appends the remaining
 * rows. The expanded flag for each message lives in the provider's expandedStates map, which every
 * holder shares, and each bind reports the coupon ids. Most methods open with a PatchProxy check;
 * when it reports support, the call goes to accessDispatch and the body below is skipped.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.im.general.model.GeneralCouponInfoMsgBean;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.MachClickListener;
import com.sankuai.wme.utils.text.ResourceFormatter;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用消息-优惠券信息
 */
public final class PageContext extends BaseMessageProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2141501673722070970L);
    }

    /**
     * Passed as the first argument of reportVtibptheView when a coupon card is bound.
     */
    public static final int COUPON_OCEAN_TYPE = 1;
    //记录优惠券消息的展开状态
    public Map<GeneralMessage, Boolean> expandedStates;

    public PageContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "357499ab7d33ed13f229143b86b8db7c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "357499ab7d33ed13f229143b86b8db7c");
            return;
        }
        // The map belongs to the provider rather than to a holder, so all FreeAction instances
        // read and write the same flags. A message's expanded state therefore survives when its
        // row is rebound to a different recycled holder.
        expandedStates = new HashMap<>();
    }

    @Override
    public final BaseViewHolder2 createViewHolder(View itemView) {
        // Each holder is created as an inner FreeAction, so it can reach expandedStates and
        // parseCouponInfo on this provider.
        return (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "1f7e5957797e712ad77b88864c0366e5", 4611686018427387904L)) ? (FreeAction) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "1f7e5957797e712ad77b88864c0366e5") : new FreeAction(itemView);
    }

    @Override
    public final Object parseMessage(GeneralMessage message) {
        // Returns the parsed bean, or null when the payload is missing or cannot be parsed.
        return parseCouponInfo(message);
    }

    @Override
    public final View createView(Context context, UIMessage uiMessage, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, uiMessage, parent}, this, changeQuickRedirect, false, "c61fb7bde401443b76fb1698b1e864b6", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, uiMessage, parent}, this, changeQuickRedirect, false, "c61fb7bde401443b76fb1698b1e864b6");
        }
        // attachToRoot is false, so parent only supplies layout params and the list adds the view
        // itself.
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_related_coupon_info_msg),
            parent,
            false);
    }

    /**
     * Builds a FreeAction the same way createViewHolder does.
     */
    private FreeAction createHolder(final View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "1f7e5957797e712ad77b88864c0366e5", 4611686018427387904L)) {
            return (FreeAction) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "1f7e5957797e712ad77b88864c0366e5");
        }
        return new FreeAction(itemView);
    }

    public final GeneralCouponInfoMsgBean parseCouponInfo(GeneralMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "f2476685584bc3b9ed5ccd08db50cde2", 4611686018427387904L)) {
            return (GeneralCouponInfoMsgBean) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "f2476685584bc3b9ed5ccd08db50cde2");
        }
        // A null result here makes bindMessage hide the whole item.
        if (msg == null || msg.getData() == null) {
            return null;
        }
        try {
            // The payload bytes are decoded as UTF-8 text and parsed as JSON into the bean. Any
            // decoding or parsing exception is logged and falls through to the null return.
            String xml = new String(msg.getData(), "utf-8");
            return JsonUtil.fromJson(xml, GeneralCouponInfoMsgBean.class);
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return null;
    }


    //维护viewHolder，绑定数据
    public final class FreeAction extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView tipsView;
        public TextView descView;
        public LinearLayout couponListLayout;
        public LinearLayout showMoreLayout;
        public TextView showMoreText;
        public ImageView showMoreIcon;
        @SuppressLint("SimpleDateFormat")
        public SimpleDateFormat dateFormat;
        //最大可见数量
        public static final int MAX_VISIBLE_COUPONS = 3;

        /**
         * Looks up each child view once here, so bindMessage can reuse them on every rebind of a
         * recycled holder.
         */
        public FreeAction(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{PageContext.this, itemView}, this, changeQuickRedirect, false, "bdbb9401651337c58221a477983659e5", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PageContext.this, itemView}, this, changeQuickRedirect, false, "bdbb9401651337c58221a477983659e5");
                return;
            }
            // One formatter per holder, with a year.month.day pattern, used by setValidPeriod.
            dateFormat = new SimpleDateFormat("yyyy.MM.dd");
            tipsView = itemView.findViewById(R.id.coupon_tips);
            descView = itemView.findViewById(R.id.coupon_desc);
            couponListLayout = itemView.findViewById(R.id.coupon_list);
            showMoreLayout = itemView.findViewById(R.id.show_more_ll);
            showMoreText = itemView.findViewById(R.id.show_more_text);
            showMoreIcon = itemView.findViewById(R.id.show_more_icon);
        }

        @Override
        public final void bindMessage(final GeneralMessage message) {
            // The message is parsed again on every bind rather than taken from a cached parse
            // result.
            final GeneralCouponInfoMsgBean entity = parseCouponInfo(message);
            if (entity == null || entity.data == null || entity.data.coupon == null) {
                // Hides the row when there is no bean, no data or no coupon, so an unparseable
                // message leaves no empty card.
                itemView.setVisibility(View.GONE);
                return;
            }
            final GeneralCouponInfoMsgBean.GeneralCouponInfo coupon = entity.data.coupon;
            // The holder is reused, so rows from the previously bound message must be cleared
            // first or they would pile up above the new ones.
            couponListLayout.removeAllViews();
            tipsView.setText(coupon.couponTip);
            descView.setText(coupon.couponDesc);
            List<GeneralCouponInfoMsgBean.CouponModel> couponList = coupon.couponList;
            List<GeneralCouponInfoMsgBean.CouponModel> visibleList = visibleCoupons(message, couponList);
            // Show-more is visible only when visibleCoupons trimmed the list. With 5 collapsed
            // coupons, 3 rows are shown and the control is visible. With exactly 3 coupons, the
            // full list is returned and the control is gone.
            showMoreLayout.setVisibility(visibleList.size() == couponList.size() ? View.GONE : View.VISIBLE);
            addCouponViews(visibleList);
            // The listener is replaced on every bind and captures this bind's message and
            // couponList. The click records the expanded state first, so a later rebind of the
            // same message renders the full list at once.
            showMoreLayout.setOnClickListener(new MachClickListener() {
                @Override
                public void onSingleClick(View v) {
                    markExpanded(message);
                    showMoreLayout.setVisibility(View.GONE);
                    // Appends coupons from index 3 on, after the three rows already present, so
                    // the order stays as in couponList. For 5 coupons, items 4 and 5 are added.
                    addCouponViews(overflowCoupons(couponList));
                }
            });
            // Restores visibility, since a previous bind of this holder may have set it to GONE.
            itemView.setVisibility(View.VISIBLE);
            // The ids come from the full couponList, not only the visible rows, and the report
            // runs on every bind, including rebinds.
            final String couponIds = joinCouponIds(couponList);
            //上报优惠券海洋埋点
            IMOceanHelper.reportVtibptheView(COUPON_OCEAN_TYPE, couponIds);
        }

        private boolean isCollapsed(final GeneralMessage message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "e99af7affb8a22caf1d31ff6361dcef1", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "e99af7affb8a22caf1d31ff6361dcef1");
            }
            // Both a missing entry and a false value count as collapsed, so a message starts
            // collapsed until markExpanded stores true for it.
            return ((expandedStates.get(message) == null) || !expandedStates.get(message));
        }

        private void markExpanded(final GeneralMessage message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "4cafd6d75e9cac799f525fd2204add4e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "4cafd6d75e9cac799f525fd2204add4e");
                return;
            }
            expandedStates.put(message, true);
        }

        /**
         * Inflates and appends one row per coupon, in list order, without clearing what is already
         * there.
         */
        private void addCouponViews(List<GeneralCouponInfoMsgBean.CouponModel> coupons) {
            if (PatchProxy.isSupport(new Object[]{coupons}, this, changeQuickRedirect, false, "ac57fe197d336b5beac41f4fadde4493", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{coupons}, this, changeQuickRedirect, false, "ac57fe197d336b5beac41f4fadde4493");
                return;
            }
            for (GeneralCouponInfoMsgBean.CouponModel item : coupons) {
                couponListLayout.addView(buildCouponItem(item));
            }
        }

        private List<GeneralCouponInfoMsgBean.CouponModel> overflowCoupons(List<GeneralCouponInfoMsgBean.CouponModel> couponList) {
            if (PatchProxy.isSupport(new Object[]{couponList}, this, changeQuickRedirect, false, "0ed004ed537b1e331983e1737d051c2b", 4611686018427387904L)) {
                return (List<GeneralCouponInfoMsgBean.CouponModel>) PatchProxy.accessDispatch(new Object[]{couponList}, this, changeQuickRedirect, false, "0ed004ed537b1e331983e1737d051c2b");
            }
            // Returns a view backed by couponList. It is only reached through the show-more click,
            // which is visible only when the list holds more than three coupons, so the start
            // index is in range.
            return couponList.subList(MAX_VISIBLE_COUPONS, couponList.size());
        }

        private List<GeneralCouponInfoMsgBean.CouponModel> visibleCoupons(GeneralMessage message, List<GeneralCouponInfoMsgBean.CouponModel> couponList) {
            if (PatchProxy.isSupport(new Object[]{message, couponList}, this, changeQuickRedirect, false, "890aff9419a79887a4f34a82ae6529fb", 4611686018427387904L)) {
                return (List<GeneralCouponInfoMsgBean.CouponModel>) PatchProxy.accessDispatch(new Object[]{message, couponList}, this, changeQuickRedirect, false, "890aff9419a79887a4f34a82ae6529fb");
            }
            // The full list is returned when there are at most three coupons or when this message
            // was already expanded. Otherwise only the first three are returned.
            if (couponList.size() <= MAX_VISIBLE_COUPONS || !isCollapsed(message)) {
                return couponList;
            }
            return couponList.subList(0, MAX_VISIBLE_COUPONS);
        }

        private String joinCouponIds(List<GeneralCouponInfoMsgBean.CouponModel> couponList) {
            if (PatchProxy.isSupport(new Object[]{couponList}, this, changeQuickRedirect, false, "bac8e78e179c5d8e6a55d0cb86515cc3", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{couponList}, this, changeQuickRedirect, false, "bac8e78e179c5d8e6a55d0cb86515cc3");
            }
            // An empty list yields an empty string for the report.
            if (CollectionUtils2.isEmpty(couponList)) {
                return "";
            }
            StringBuilder couponIds = new StringBuilder();
            for (int i = 0; i < couponList.size(); i++) {
                GeneralCouponInfoMsgBean.CouponModel item = couponList.get(i);
                // Null entries are skipped, so neither an id nor a separator is written for them.
                if (item != null) {
                    couponIds.append(item.couponId);
                    // A comma is written after each entry except the last index. For ids 11, 12
                    // and 13 the result is "11,12,13".
                    if (i != couponList.size() - 1) {
                        couponIds.append(",");
                    }
                }
            }
            return couponIds.toString();
        }

        private View buildCouponItem(GeneralCouponInfoMsgBean.CouponModel item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "80e56e34135d3ef6ccaa7663e752973a", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "80e56e34135d3ef6ccaa7663e752973a");
            }
            // The row is inflated against couponListLayout for its layout params, without
            // attaching it; addCouponViews adds it afterwards.
            View view = LayoutInflater.from(couponListLayout.getContext()).inflate(
                    Paladin.trace(R.layout.retail_product_im_general_related_coupon_item),
                    couponListLayout,
                    false);
            TextView couponItemDesc = view.findViewById(R.id.coupon_item_desc);
            TextView couponItemType = view.findViewById(R.id.coupon_item_type);
            TextView couponItemValue = view.findViewById(R.id.coupon_item_value);
            TextView couponItemCondition = view.findViewById(R.id.coupon_item_condition);
            TextView couponItemDate = view.findViewById(R.id.coupon_item_date);

            //优惠券描述
            couponItemDesc.setText(item.couponName);
            // The server-supplied type name wins. couponTypeLabel is only consulted when that name
            // is empty.
            couponItemType.setText(TextUtils.isEmpty(item.couponTypeName) ? couponTypeLabel(item.couponType) : item.couponTypeName);
            couponItemValue.setText(item.couponAmount);
            // The condition formatting and the timestamp parsing may throw. Catching here keeps
            // the row with its name, type and amount already set. A failure while formatting the
            // condition also skips setValidPeriod.
            try {
                couponItemCondition.setText(ResourceFormatter.format(R.string.retail_product_im_related_coupon_sill_money_regex, item.restrictions));
                setValidPeriod(couponItemDate, item.validPeriod);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        /**
         * Local fallback labels: type 2 and type 3 each have their own label, and any other value
         * falls to the default label.
         */
        private String couponTypeLabel(int couponType) {
            switch (couponType) {
                case 2:
                    return "商品券";
                case 3:
                    return "品牌券";
                default:
                    return "商家券";
            }
        }

        private void setValidPeriod(TextView couponItemDate, String validPeriod) {
            if (PatchProxy.isSupport(new Object[]{couponItemDate, validPeriod}, this, changeQuickRedirect, false, "be684cca8eb73e29beb6a3e5ad47384c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{couponItemDate, validPeriod}, this, changeQuickRedirect, false, "be684cca8eb73e29beb6a3e5ad47384c");
                return;
            }
            // An empty validPeriod leaves the date view as inflated.
            if (!TextUtils.isEmpty(validPeriod)) {
                // validPeriod 为秒级时间戳
                long millis = Integer.parseInt(validPeriod) * 1000L;
                // Calendar.getInstance uses the device's default time zone, so the shown date
                // follows local time.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millis);
                String date = dateFormat.format(calendar.getTime());
                couponItemDate.setText(ResourceFormatter.format(R.string.retail_product_im_coupon_limit_time_regex, date));
            }
        }
    }

}
