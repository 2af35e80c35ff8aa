/*
 * Binds each RefundInfo of an order's refund history into one row of a timeline-style list. The
 * first row gets a black point and dark title, later rows grey, and each row can show amount,
 * cycle, products, reason, pictures, countdown, action buttons and a process description. The card
 * holds the order and the owning BaseOrderCard, which the click listeners in this package read
 * back from it to report events, open the reject page or run the agree flow. Every method first
 * checks PatchProxy so a patch registered in changeQuickRedirect can replace its body. The
 * buttons, countdown and process description show only while isActionExpired is false.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.order.modules.order.widget.RetailRooDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class RefundOperateCard extends BaseViewHolderAdapter<RefundInfo, RefundDetailViewHolder> {
    /**
     * Same value as the literal 0 passed to countDownView.setFormat in onBindViewHolder.
     */
    public static final int COUNT_DOWN_FORMAT_DEFAULT = 0;
    /**
     * Same value as the literal 0 passed to countDownView.setShowType in onBindViewHolder.
     */
    public static final int COUNT_DOWN_SHOW_TYPE_DEFAULT = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EXTRA_ORDER = "extra_order";

    static {
        Paladin.record(6447801648070544866L);
    }

    /**
     * Owning card; every shown use checks it for null, so without it hints, data refreshes and
     * action dispatches are skipped.
     */
    @Nullable
    public BaseOrderCard callback;

    /**
     * Order the rows belong to, read for tracking, the reject route extras, the agree request, the
     * cycle-order reason prefix and the process description. Only bindProcessDesc checks it for
     * null; jumpToRejectPage and AgreeRefundDialogListener dereference it directly, so it has to
     * be set before either button is tapped.
     */
    public Order order;

    /**
     * Formats refund times as month-day hour:minute in the default locale and time zone, shared by
     * all rows of this card.
     */
    public SimpleDateFormat dateFormat;
    /**
     * 86,400,000 ms; three days of it, 259,200,000, still fits in an int.
     */
    public static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    public RefundOperateCard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8be4dbc05e1c791f68a9f4f140c990be",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8be4dbc05e1c791f68a9f4f140c990be");
            return;
        }
        dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    }

    @Override
    public int getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb2cdeab6196de3757645b7f3668c01e",
                4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb2cdeab6196de3757645b7f3668c01e");
        } else {
            return Paladin.trace(R.layout.retail_order_card_item_refund_operate);
        }
    }

    @NonNull
    @Override
    public RefundDetailViewHolder onCreateViewHolder(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2f85f45d6dff9788dce5ef2d0c8fdcee",
                4611686018427387904L)) {
            return (RefundDetailViewHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2f85f45d6dff9788dce5ef2d0c8fdcee");
        } else {
            return new RefundDetailViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RefundDetailViewHolder holder, RefundInfo item, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "eaee519bc62761c5826cc83da8a3958e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "eaee519bc62761c5826cc83da8a3958e");
            return;
        }
        // A null item hides the whole row; a non-null item sets it visible again below, so
        // recycled holders recover.
        if (item == null) {
            holder.itemView.setVisibility(View.GONE);

        } else {
            // Adapter position 0 is the top of the timeline, so its connecting line above is
            // hidden.
            if (holder.getAdapterPosition() == 0) {
                holder.topLineView.setVisibility(View.GONE);
            } else {
                holder.topLineView.setVisibility(View.VISIBLE);
            }
            // The row counts as last when its adapter position equals position - 1; it then drops
            // the bottom line and the 20dp bottom padding. Example: adapter position 2 with a
            // position argument of 3 hides the line.
            if (holder.getAdapterPosition() == position - 1) {
                holder.bottomLineView.setVisibility(View.GONE);
                holder.contentLayout.setPadding(0, 0, 0, 0);
            } else {
                holder.bottomLineView.setVisibility(View.VISIBLE);
                holder.contentLayout.setPadding(0, 0, 0, DisplayUtil2.dpToPx(20.0F));
            }
            holder.itemView.setVisibility(View.VISIBLE);
            // The first row is highlighted with a black point and a #222222 title; every other row
            // gets a grey point and #666666.
            holder.pointView.setBackgroundResource(Paladin.trace(holder.getAdapterPosition() == 0 ? R.drawable.retail_order_black_point : R.drawable.retail_order_grey_point));
            holder.titleText.setTextColor(Color.parseColor(holder.getAdapterPosition() == 0 ? "#222222" : "#666666"));
            holder.titleText.setText(item.title);
            if (TextUtils.isEmpty(item.richTextSuffix)) {
                // Text is cleared as well as hidden so a recycled holder keeps no stale suffix.
                holder.titleSuffixText.setText("");
                holder.titleSuffixText.setVisibility(View.GONE);
            } else {
                holder.titleSuffixText.setText(item.richTextSuffix);
                holder.titleSuffixText.setVisibility(View.VISIBLE);
            }
            // item.time is in seconds and is scaled to milliseconds for Date; 1,000 s becomes
            // 1,000,000 ms.
            holder.timeText.setText(dateFormat.format(new Date(item.time * 1000)));
            // Computed once because it drives both the money group and the product group.
            boolean isProductEmpty = CollectionUtils2.isEmpty(item.refundFoodItemInfolist);
            // 0元且商品为空不显示
            if (NumberUtils.doubleEquals(item.money, 0.0) && isProductEmpty) {
                holder.moneyGroup.setVisibility(View.GONE);
            } else {
                holder.moneyGroup.setVisibility(View.VISIBLE);
                // The amount goes through String.valueOf first, so 12.5 is passed to formatPrice
                // as "12.5".
                holder.moneyText.setText(FormatUtils.formatPrice(String.valueOf(item.money)));
                // A new listener per bind captures this row's item, so tapping shows this row's
                // rule.
                holder.priceRuleText.setOnClickListener(new PriceRuleClickListener(this, item));
            }
            if (TextUtils.isEmpty(item.mergeRefundCycleIndex)) {
                holder.cycleText.setVisibility(View.GONE);
            } else {
                holder.cycleText.setVisibility(View.VISIBLE);
                // For example, a mergeRefundCycleIndex of "2" displays 期数：2.
                String cycleText = "期数：" + item.mergeRefundCycleIndex;
                holder.cycleText.setText(cycleText);
            }

            if (isProductEmpty) {
                holder.productGroup.setVisibility(View.GONE);
            } else {
                holder.productGroup.setVisibility(View.VISIBLE);
                // Items are set only when productRecyclerView already carries a
                // DefaultMultiTypeAdapter; unlike the picture list below, this method doesn't
                // create one.
                if (holder.productRecyclerView.getAdapter() instanceof DefaultMultiTypeAdapter) {
                    ((DefaultMultiTypeAdapter) holder.productRecyclerView.getAdapter()).setItems(item.refundFoodItemInfolist);
                }
            }
            if (TextUtils.isEmpty(item.reason)) {
                holder.reasonText.setVisibility(View.GONE);
            } else {
                holder.reasonText.setVisibility(View.VISIBLE);
                // The prefix is added for cycle orders and for refund status 2 or 3; a reject
                // reminder, when present, goes on its own line. Example: status 3, reason "A",
                // reminder "B" shows 理由：A with B on the next line.
                String preText = (OrderUtils.isCycleOrder(order) || item.refundStatus == 2 || item.refundStatus == 3) ? "理由：" : "";
                String reasonText = preText + item.reason + (TextUtils.isEmpty(item.rejectRefundRemind) ? "" : "\n" + item.rejectRefundRemind);
                holder.reasonText.setText(reasonText);
            }
            if (CollectionUtils2.isEmpty(item.pictures)) {
                holder.picRecyclerView.setVisibility(View.GONE);
            } else {
                holder.picRecyclerView.setVisibility(View.VISIBLE);
                // Pictures get a fresh adapter each bind; the item width comes from
                // picRecyclerView's current width, which getWidth reports as 0 before the view is
                // laid out.
                DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
                RefundPicAdapter picAdapter = new RefundPicAdapter();
                picAdapter.setItemWidth(holder.picRecyclerView.getWidth());
                picAdapter.addPictures(item.pictures);
                adapter.registerViewType(RefundInfo.RefundPicture.class, picAdapter);
                holder.picRecyclerView.setAdapter(adapter);
                adapter.setItems(item.pictures);
            }
            // Computed once for the buttons and countdown; bindProcessDesc repeats the same check
            // for the contact text.
            final boolean isActionExpired = isActionExpired(item);
            if (isActionExpired) {
                holder.rejectButton.setVisibility(View.GONE);
                holder.agreeButton.setVisibility(View.GONE);
                holder.countDownView.setVisibility(View.GONE);
            } else {
                // Each button has its own flag, so a row may show only one of them.
                holder.rejectButton.setVisibility(item.rejectBtn == 0 ? View.GONE : View.VISIBLE);
                holder.agreeButton.setVisibility(item.agreeBtn == 0 ? View.GONE : View.VISIBLE);
                // Since isActionExpired is false on this branch, refundDeadlineTime is positive
                // and this always resolves to VISIBLE.
                holder.countDownView.setVisibility(item.refundDeadlineTime <= 0 ? View.GONE : View.VISIBLE);
                long leftTime;
                // Status 2 counts down to the server deadline; other statuses count down to three
                // days after the refund time. Example: time 1,000 s gives 1,000,000 + 259,200,000
                // = 260,200,000 ms, minus the current server time in ms.
                if (item.refundStatus == 2) {
                    leftTime = item.refundDeadlineTime * 1000 - TimeUtil2.getServerTimeMillis();

                } else {
                    leftTime = item.time * 1000 + 3 * ONE_DAY_MILLIS - TimeUtil2.getServerTimeMillis();
                }
                holder.countDownView.setFormat(0);
                holder.countDownView.setSuffix("后系统自动退款");
                holder.countDownView.setShowType(0);
                // Days appear in the countdown only when PoiLicenseHelper.isRetailPoi returns
                // true.
                holder.countDownView.setShowDay(PoiLicenseHelper.isRetailPoi());
                holder.countDownView.startCountDown(leftTime);
                // One shared listener serves both buttons and tells them apart by view id.
                View.OnClickListener clickListener = new RefundButtonClickListener(this);
                holder.rejectButton.setOnClickListener(clickListener);
                holder.agreeButton.setOnClickListener(clickListener);
            }
            // Weight refunds replace the price-rule link with a detail link that lists this row's
            // refunded items.
            if (item.isWeightRefund()) {
                holder.diffRefundDetailText.setVisibility(View.VISIBLE);
                // 称退隐藏商品计价
                holder.priceRuleText.setVisibility(View.GONE);
                holder.diffRefundDetailText.setOnClickListener(new WeightRefundClickListener(this, item));
            } else {
                holder.diffRefundDetailText.setVisibility(View.GONE);
                holder.priceRuleText.setVisibility(View.VISIBLE);
            }
            bindTitleDescription(holder, item);
            bindProcessDesc(holder, item);

            // Must run after moneyText is set above, because it reads the displayed amount and
            // appends to it.
            bindGiftCardPayInfo(holder, item);
        }
    }

    private void setOrder(Order order) {
        this.order = order;
    }

    private void setCallback(@Nullable BaseOrderCard callback) {
        this.callback = callback;
    }

    void jumpToRejectPage(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e9a518b076278449e89c133d741a86e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e9a518b076278449e89c133d741a86e3");
            return;
        }
        // Route to the reject page, opened through WmRouterHelper with the order's details as
        // extras.
        final String FLAP_REJECT = "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_order_refund_reject&flap_entry=RetailRefundDialog&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false";
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_2xjbqgim_mc", order);
        // Extras are the order's view id, refund type and refund count plus the current store's
        // cancelOrderGray flag; order is dereferenced directly here.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), FLAP_REJECT)
                .putExtra("orderId", order.view_id)
                .putIntExtra("apply_refund_type", order.apply_refund_type)
                .putIntExtra("refundCount", order.refundCount)
                .putExtra("cancelOrderGray", RestaurantManager.getRetailPoiInfo().cancelOrderGray)
                .start(context);
    }

    void showAgreeDialog(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2563aa7d2bb964de647313bfa50bdf97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2563aa7d2bb964de647313bfa50bdf97");
            return;
        }
        OrderTrackReporter.reportOrderPageView("b_ixvoza_online_e_0432kjsh_mc", order);
        final RetailRooDialog.Builder builder = new RetailRooDialog.Builder(context);
        builder.title(TextResources.getString(R.string.retail_order_refund_agree_dialog_title));
        // An empty message leaves only the title in the dialog.
        builder.message("");
        builder.cancelable(true);
        // Cancel has no listener, so it only closes the dialog and no request is sent.
        builder.leftButton(TextResources.getString(R.string.retail_common_cancel), null);
        // Only confirming starts the refund, via AgreeRefundDialogListener; the context given here
        // is later cast to FragmentActivity.
        builder.rightButton(TextResources.getString(R.string.retail_order_return_ok), new AgreeRefundDialogListener(this, context))
                .create().show();
    }

    private void bindGiftCardPayInfo(@NonNull RefundDetailViewHolder holder, RefundInfo item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "a0b9a83d692ec20eac6bccecb1a60cf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "a0b9a83d692ec20eac6bccecb1a60cf2");
            return;
        }
        // Runs only when gift-card info exists and is flagged to show.
        if (item.giftCardPayInfo != null && item.giftCardPayInfo.isShow) {
            String moteyStr = holder.moneyText.getText().toString();
            // An empty amount means nothing to annotate, so the plain text stays.
            if (TextUtils.isEmpty(moteyStr)) {
                return;
            }
            // A missing payInfo becomes an empty string, which yields zero-length spans and leaves
            // the amount unchanged.
            String payInfoStr = !TextUtils.isEmpty(item.giftCardPayInfo.payInfo) ? item.giftCardPayInfo.payInfo : "";
            SpannableStringBuilder builder = new SpannableStringBuilder(moteyStr + payInfoStr);

            // The appended text is styled 12dp, colour_666666 and normal weight, from the end of
            // the amount to the end of the string. Example: amount "12.00" with payInfo "ABC"
            // covers indexes 5 to 8.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.color_666666));
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
            StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);

            builder.setSpan(colorSpan, moteyStr.length(), (moteyStr.length()) + (payInfoStr.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(sizeSpan, moteyStr.length(), (moteyStr.length()) + (payInfoStr.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(boldSpan, moteyStr.length(), (moteyStr.length()) + (payInfoStr.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.moneyText.setText(builder);
        }
    }

    // 标题描述，指定文字加粗
    private void bindTitleDescription(@NonNull RefundDetailViewHolder holder, RefundInfo item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "bd9a0cc70587e1ac50c29b9e9d468b7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "bd9a0cc70587e1ac50c29b9e9d468b7a");
            return;
        }
        // An empty description hides tipsText and builds no spans.
        String text = item.titleDescription;
        if (TextUtils.isEmpty(text)) {
            holder.tipsText.setVisibility(View.GONE);
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        List<String> boldStr = item.titleDescriptionBoldList;
        if (!CollectionUtils2.isEmpty(boldStr)) {
            for (String bold : boldStr) {
                // Fragments absent from the text are skipped, and indexOf styles only the first
                // occurrence of each. Example: text "pay 5 in 2 days" with bold "2" gives start 9,
                // end 10; an empty fragment matches at 0 and yields a zero-length span.
                if (!text.contains(bold)) {
                    continue;
                }
                int start = text.indexOf(bold);
                int end = start + bold.length();
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Each matched fragment is also coloured with retail_order_color_black_222222.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(holder.tipsText.getContext(), R.color.retail_order_color_black_222222));
                builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.tipsText.setText(builder);
        holder.tipsText.setVisibility(View.VISIBLE);
    }

    // 退款流程说明
    private void bindProcessDesc(@NonNull RefundDetailViewHolder holder, RefundInfo item) {
        if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "0d4fd488b26d8641897512f2f3b1f497", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "0d4fd488b26d8641897512f2f3b1f497");
            return;
        }
        // Uses the same expiry rule as the action buttons, so the contact text appears only while
        // the refund can still be acted on.
        if (isActionExpired(item)) {
            holder.contactText.setVisibility(View.GONE);
            return;
        }
        // Any null link in the order, commonExtendAttr and phoneButton chain, or an empty
        // description, hides the text.
        if (order == null || order.commonExtendAttr == null || order.commonExtendAttr.phoneButton == null || TextUtils.isEmpty(order.commonExtendAttr.phoneButton.refundProcessDesc)) {
            holder.contactText.setVisibility(View.GONE);
            return;
        }
        String originContent = order.commonExtendAttr.phoneButton.refundProcessDesc;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(originContent);
        String replaceContent = order.commonExtendAttr.phoneButton.refundHightlight;
        // Only the first occurrence of the highlight is bolded and coloured orange. Example: "call
        // us now" with highlight "us" styles indexes 5 to 7; a highlight not in the text leaves it
        // plain.
        if (!TextUtils.isEmpty(replaceContent) && originContent.contains(replaceContent)) {
            String processDescStr = originContent;
            int start = processDescStr.indexOf(replaceContent);
            int end = start + replaceContent.length();
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableStringBuilder.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(holder.contactText.getContext(), R.color.retail_order_color_orange));
            spannableStringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.contactText.setText(spannableStringBuilder);
        holder.contactText.setVisibility(View.VISIBLE);
        // Tapping goes through LogisticsClickListener to the privacy helper with this card's
        // order.
        holder.contactText.setOnClickListener(new LogisticsClickListener(this));
    }

    // 无同意/拒绝按钮或无截止时间时不可操作
    private boolean isActionExpired(RefundInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "4f98d1159611c600b9951a75b6f4cc06", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "4f98d1159611c600b9951a75b6f4cc06");
        }
        // Examples: agree 1, reject 0, deadline 100 gives false; both flags 0 gives true for any
        // deadline; either flag set with deadline 0 gives true.
        return !((info.agreeBtn != 0 || info.rejectBtn != 0) && info.refundDeadlineTime > 0);
    }
}
