/*
 * Binds one refund or return record to a row of a timeline list and wires the agree, reject and
 * only-refund actions on it. bindItem runs a fixed chain of sub-binders over a
 * RefundReturnViewHolder: timeline dot, request time, money, goods, reason and pictures, return
 * and refund buttons with countdowns, submit-number, address, express and rule lines, title
 * description, then the gift-card note, and later steps may re-show or hide views an earlier step
 * set. Instance state is shared by every row bound through one binder: the context captured when a
 * row is created, the order read by the button logic and the reject dialog, and the latest failure
 * dialog. Static bridge methods expose the private dialog, response-parsing and routing helpers,
 * and some fields, to other classes.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.refund.OutOfStockAlertInfo;
import com.sankuai.meituan.retail.card.refund.RetailRefundResponseInfo;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ClipboardUtils;
import com.sankuai.meituan.retail.common.smile.ScreenUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.modules.exfood.view.ClickableLinkSpan;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.order.modules.order.utils.RefundTrackingLogger;
import com.sankuai.meituan.retail.order.modules.order.widget.GridEntryView;
import com.sankuai.meituan.retail.order.modules.order.widget.RetailRooDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.orderapi.retail.RetailReceiveAddress;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Row binder for RetailReturnInfo items. getLayout supplies the row layout, onCreateViewHolder
 * wraps the inflated view in a RefundReturnViewHolder and records its context, and
 * onBindViewHolder forwards each item to bindItem.
 */
public final class RetailReturnInfoVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000. The 72-hour window in bindButtons,
     * 259,200,000 ms, is three of these.
     */
    public static final int DAY_MILLIS = 86400000;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final String FREE_INTRO_BLOCK_PREFIX = "retail_order_return_free_intro_block_";
    /**
     * Captured from the row view in onCreateViewHolder. bindReturnRules builds its
     * TextAppearanceSpans with it, so a row must be created before it is bound.
     */
    public Context context;
    @NonNull
    public Order order;
    public OrderRefundHelper refundServer;
    /**
     * Latest dialog built by showFailureDialog. Each call replaces the reference, and the
     * getDialog bridge returns whichever one is current.
     */
    public AlertDialog dialog;
    public String TYPE_CODE_ONE;
    public String TYPE_CODE_TWO;
    public String TYPE_CODE_THREE;
    public String TYPE_CODE_FOUR;
    public int maxCount;
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat;

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // A null item survives the cast and reaches bindItem, which hides the row; an item or
        // holder of another type throws ClassCastException here.
        bindItem((RefundReturnViewHolder) viewHolder, (RetailReturnInfo) obj, i);
    }

    static {
        Paladin.record(5989664299532812401L);
    }

    public RetailReturnInfoVB() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch proxy reports a replacement for this method, the call goes to
        // accessDispatch and the body below is skipped. Every method in this class opens with the
        // same guard, so in that case none of the fields below get their defaults here.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "3afbae5f5a4f602a6834ceae41fe0d84", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "3afbae5f5a4f602a6834ceae41fe0d84");
            return;
        }
        // The refund helper, the type-code strings "1" to "4", maxCount 4 and the date formatter
        // are all per-binder instance values, created once and shared by every row this binder
        // handles.
        this.refundServer = new OrderRefundHelper();
        this.TYPE_CODE_ONE = "1";
        this.TYPE_CODE_TWO = "2";
        this.TYPE_CODE_THREE = "3";
        this.TYPE_CODE_FOUR = "4";
        this.maxCount = 4;
        this.dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    }

    // Static bridges to the private members of this binder
    public static Order getOrder(RetailReturnInfoVB retailReturnInfoVB) {
        return retailReturnInfoVB.order;
    }

    public static void showFailureDialog(RetailReturnInfoVB retailReturnInfoVB, Context context) {
        retailReturnInfoVB.showFailureDialog(context);
    }

    public static void showRejectConfirmDialog(RetailReturnInfoVB retailReturnInfoVB, Context context, String str, String str2, int i, int i2, boolean z, RetailReturnInfo retailReturnInfo) {
        retailReturnInfoVB.showRejectConfirmDialog(context, str, str2, i, i2, z, retailReturnInfo);
    }

    public static void showConfirmDialog(RetailReturnInfoVB retailReturnInfoVB, Context context, String str, String str2, String str3, DialogInterface.OnClickListener onClickListener, boolean z) {
        retailReturnInfoVB.showConfirmDialog(context, str, str2, str3, onClickListener, z);
    }

    public static void openFreeRefundDialog(RetailReturnInfoVB retailReturnInfoVB, View view, RetailReturnInfo retailReturnInfo) {
        retailReturnInfoVB.openFreeRefundDialog(view, retailReturnInfo);
    }

    public static void parseRefundResponse(RetailReturnInfoVB retailReturnInfoVB, BaseResponse baseResponse, FragmentActivity fragmentActivity) {
        retailReturnInfoVB.parseRefundResponse(baseResponse, fragmentActivity);
    }

    public static OrderRefundHelper getRefundServer(RetailReturnInfoVB retailReturnInfoVB) {
        return retailReturnInfoVB.refundServer;
    }

    public static AlertDialog getDialog(RetailReturnInfoVB retailReturnInfoVB) {
        return retailReturnInfoVB.dialog;
    }

    @NonNull
    private RefundReturnViewHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5cae3d05eb76ccb4a28cfe120558f441", 4611686018427387904L)) {
            return (RefundReturnViewHolder) PatchProxy.accessDispatch(objArr, this, redirect, false, "5cae3d05eb76ccb4a28cfe120558f441");
        }
        this.context = view.getContext();
        return new RefundReturnViewHolder(view);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5cae3d05eb76ccb4a28cfe120558f441", 4611686018427387904L)) {
            return (RefundReturnViewHolder) PatchProxy.accessDispatch(objArr, this, redirect, false, "5cae3d05eb76ccb4a28cfe120558f441");
        }
        // Recorded on each creation, so the field holds the context of the most recently created
        // row; bindReturnRules uses it for its text appearance spans.
        this.context = view.getContext();
        return new RefundReturnViewHolder(view);
    }

    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "1603b57809f6251dcc927938bd722c66", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "1603b57809f6251dcc927938bd722c66");
        }
        // Every row of this binder inflates this one layout, whatever state its item is in; the
        // sub-binders then show or hide its parts.
        return Paladin.trace(R.layout.retail_order_return_normal_item);
    }

    private void setOrder(@NonNull Order order) {
        // Replaces the order that bindButtons and showRejectConfirmDialog read. Rows already bound
        // keep what they derived from the previous order until they are bound again.
        this.order = order;
    }

    /**
     * A null item hides the row and returns early, so no sub-binder touches its views. The order
     * of the calls below matters. bindContent sets the money text that bindGiftCardPayInfo appends
     * to. bindContent also calls bindButtons, which shows tvTime again after bindTime for a nonzero
     * time.
     * bindRefundButtons and bindReturnExtras may hide returnReason after bindContent showed it.
     * bindReturnRules sets tvPriceRule visibility after bindContent attached its listener.
     */
    private void bindItem(@NonNull RefundReturnViewHolder refundReturnViewHolder, RetailReturnInfo retailReturnInfo, int i) {
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "641ad286c929364503d03f06a473b304", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "641ad286c929364503d03f06a473b304");
            return;
        }
        if (retailReturnInfo == null) {
            refundReturnViewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        // A recycled holder may have been hidden by an earlier null item, so the row is made
        // visible again before any sub-binder runs.
        refundReturnViewHolder.itemView.setVisibility(View.VISIBLE);
        bindTimelinePoint(refundReturnViewHolder, retailReturnInfo, i);
        bindTime(refundReturnViewHolder, retailReturnInfo);
        bindContent(refundReturnViewHolder, retailReturnInfo);
        bindRefundButtons(refundReturnViewHolder, retailReturnInfo);
        bindReturnExtras(refundReturnViewHolder, retailReturnInfo);
        bindTitleDescription(refundReturnViewHolder, retailReturnInfo);
        bindGiftCardPayInfo(refundReturnViewHolder, retailReturnInfo);
    }

    /**
     * Appends the gift-card payment note to the money text that bindContent wrote, styled as 12dp
     * grey text. Nothing changes when the info is missing, isShow is false, or the money view's
     * current text is empty; an empty payInfo appends nothing.
     */
    private void bindGiftCardPayInfo(@NonNull RefundReturnViewHolder refundReturnViewHolder, RetailReturnInfo retailReturnInfo) {
        String payInfo;
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ba7c01f62d20f824c121e6df164bbebc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ba7c01f62d20f824c121e6df164bbebc");
        } else if (retailReturnInfo.giftCardPayInfo != null && retailReturnInfo.giftCardPayInfo.isShow) {
            // Reads back the text already on the money view rather than recomputing it from the
            // item, which is why this must run after bindContent.
            String charSequence = refundReturnViewHolder.returnMoneyValue.getText().toString();
            if (!TextUtils.isEmpty(charSequence)) {
                if (!TextUtils.isEmpty(retailReturnInfo.giftCardPayInfo.payInfo)) {
                    payInfo = retailReturnInfo.giftCardPayInfo.payInfo;
                } else {
                    payInfo = "";
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence + payInfo);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(refundReturnViewHolder.itemView.getContext().getResources().getColor(R.color.color_666666));
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
                StyleSpan styleSpan = new StyleSpan(0);
                // The spans start at the end of the money text and end after the note: for a
                // 6-char money text and a 9-char note, colour, size and style all cover 6..15.
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and style 0 is Typeface.NORMAL.
                int length = charSequence.length();
                spannableStringBuilder.setSpan(foregroundColorSpan, length, payInfo.length() + length, 33);
                spannableStringBuilder.setSpan(absoluteSizeSpan, length, payInfo.length() + length, 33);
                spannableStringBuilder.setSpan(styleSpan, length, payInfo.length() + length, 33);
                refundReturnViewHolder.returnMoneyValue.setText(spannableStringBuilder);
            }
        }
    }

    /**
     * Draws the timeline connector for one row. Adapter position 0 gets no top line, a black dot
     * and a black title; every later position gets a top line, a grey dot and a grey title.
     */
    private void bindTimelinePoint(@NonNull RefundReturnViewHolder refundReturnViewHolder, @NonNull RetailReturnInfo retailReturnInfo, int i) {
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d335d82c9963731b81191973eaf3164d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d335d82c9963731b81191973eaf3164d");
            return;
        }
        if (refundReturnViewHolder.getAdapterPosition() == 0) {
            refundReturnViewHolder.viewLineTop.setVisibility(View.GONE);
        } else {
            refundReturnViewHolder.viewLineTop.setVisibility(View.VISIBLE);
        }
        // The row counts as last when its adapter position equals i - 1, so i acts as the item
        // count: with i = 5, position 4 drops the bottom line and the 20dp bottom padding, while
        // positions 0 to 3 keep both.
        if (refundReturnViewHolder.getAdapterPosition() == i - 1) {
            refundReturnViewHolder.clReturnInfo.setPadding(0, 0, 0, 0);
            refundReturnViewHolder.viewLineBottom.setVisibility(View.GONE);
        } else {
            refundReturnViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
            refundReturnViewHolder.clReturnInfo.setPadding(0, 0, 0, DisplayUtil2.dpToPx(20.0f));
        }
        refundReturnViewHolder.itemView.setVisibility(View.VISIBLE);
        refundReturnViewHolder.viewPoint.setBackgroundResource(Paladin.trace(refundReturnViewHolder.getAdapterPosition() == 0 ? R.drawable.retail_order_black_point : R.drawable.retail_order_grey_point));
        int blackColor = TextResources.getColor(R.color.retail_order_color_black_222222);
        int grayColor = TextResources.getColor(R.color.retail_order_color_gray_666666);
        refundReturnViewHolder.tvReturnTitle.setTextColor(refundReturnViewHolder.getAdapterPosition() != 0 ? grayColor : blackColor);
        refundReturnViewHolder.tvReturnTitle.setText(retailReturnInfo.getTitle());
    }

    /**
     * The time is in seconds, so it is scaled by 1000 for Date; a time of 0 means none and hides
     * the label. bindButtons writes the same text again and bindReturnExtras may hide it, so its
     * final state is settled later in bindItem.
     */
    private void bindTime(@NonNull RefundReturnViewHolder refundReturnViewHolder, @NonNull RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d336df8c6caecbee5013bac9c90b7a21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d336df8c6caecbee5013bac9c90b7a21");
        } else if (retailReturnInfo.getTime() != 0L) {
            refundReturnViewHolder.tvTime.setVisibility(View.VISIBLE);
            refundReturnViewHolder.tvTime.setText(this.dateFormat.format(new Date(retailReturnInfo.getTime() * 1000L)));
        } else {
            refundReturnViewHolder.tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * Fills money, products, reason and pictures, then hands off to bindButtons. The money row
     * hides only when the amount is zero and there are no refunded items together: money 0.0 with
     * one item still shows, formatted by prefixYuan from "0.0".
     */
    private void bindContent(@NonNull RefundReturnViewHolder refundReturnViewHolder, @NonNull RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "dda2e32d62b88ca0b7f5689867bdb20b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "dda2e32d62b88ca0b7f5689867bdb20b");
            return;
        }
        boolean isEmpty = CollectionUtils2.isEmpty(retailReturnInfo.getRefundFoodItemInfolist());
        if (NumberUtils.doubleEquals(retailReturnInfo.getMoney(), 0.0d) && isEmpty) {
            refundReturnViewHolder.returnMoney.setVisibility(View.GONE);
        } else {
            refundReturnViewHolder.returnMoney.setVisibility(View.VISIBLE);
            refundReturnViewHolder.returnMoneyValue.setText(FormatUtils.prefixYuan(String.valueOf(retailReturnInfo.getMoney())));
            // The price-rule listener is attached only when the money row shows; whether
            // tvPriceRule itself is visible is decided later in bindReturnRules.
            refundReturnViewHolder.tvPriceRule.setOnClickListener(new RetailReturnInfoVB$1(this, retailReturnInfo));
        }
        // The list is passed even when empty, so a recycled row's product adapter takes this
        // item's list instead of keeping the previous item's goods.
        setupFoodItems(refundReturnViewHolder.rvProduct, retailReturnInfo.getRefundFoodItemInfolist());
        refundReturnViewHolder.returnProduct.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(retailReturnInfo.getReason())) {
            refundReturnViewHolder.returnReason.setVisibility(View.GONE);
        } else {
            refundReturnViewHolder.returnReason.setVisibility(View.VISIBLE);
            String reasonText = buildReasonText(retailReturnInfo);
            // With detail flag 1, a clickable detail label is appended after the reason, and
            // LinkMovementMethod is installed so the ClickableLinkSpan receives taps; without it
            // the label would show but ignore clicks.
            if (retailReturnInfo.getDetailBtn() == 1) {
                refundReturnViewHolder.returnReason.setText(appendDetailLink(reasonText, retailReturnInfo));
                refundReturnViewHolder.returnReason.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                refundReturnViewHolder.returnReason.setText(reasonText);
            }
        }
        setupPictures(refundReturnViewHolder.rvReturnPic, retailReturnInfo.getPictures());
        // Pictures follow the same pattern as products: the adapter always gets the list, and only
        // the view's visibility depends on emptiness.
        refundReturnViewHolder.rvReturnPic.setVisibility(CollectionUtils2.isEmpty(retailReturnInfo.getPictures()) ? View.GONE : View.VISIBLE);
        bindButtons(refundReturnViewHolder, retailReturnInfo);
    }

    /**
     * Decides the return agree/reject buttons and their countdown. They show when the item is
     * handled or a return is in delivery, plain or grey; otherwise the countdown and both buttons
     * hide. The in-delivery case uses a fixed agree label, the other case lets server-supplied
     * names override the defaults.
     */
    private void bindButtons(@NonNull RefundReturnViewHolder refundReturnViewHolder, @NonNull RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "4e989dd6df732841cb909c32314fd9c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "4e989dd6df732841cb909c32314fd9c7");
            return;
        }
        boolean isHandle = retailReturnInfo.isHandle();
        boolean isReturnInDelivery = retailReturnInfo.isReturnInDelivery();
        boolean isGreyReturnInDelivery = retailReturnInfo.isGreyReturnInDelivery();
        // z is true for either in-delivery flavour. It selects the label and countdown rules below
        // and is handed to the reject listener.
        boolean z = isReturnInDelivery || isGreyReturnInDelivery;
        boolean isShowOnlyRefund = retailReturnInfo.isShowOnlyRefund();
        boolean isShowOnlyRefundInDelivery = retailReturnInfo.isShowOnlyRefundInDelivery();
        Order order = this.order;
        // z2 is true only when an order is set and its returnWay string is exactly "4"; it changes
        // the countdown suffix in the handled, not-in-delivery case.
        boolean z2 = order != null && "4".equals(order.returnWay);
        // Default countdown from the deadline, converted from seconds to remaining milliseconds;
        // the in-delivery branch may replace it.
        long countdownMillis = getCountdownMillis(retailReturnInfo.getRefundDeadlineTime());
        if (!isHandle && !z) {
            refundReturnViewHolder.tvReturnCountDown.setVisibility(View.GONE);
            refundReturnViewHolder.btnReturnAgree.setVisibility(View.GONE);
            refundReturnViewHolder.btnReturnReject.setVisibility(View.GONE);
        } else {
            if (z) {
                refundReturnViewHolder.btnReturnAgree.setText(TextResources.getString(R.string.retail_order_return_btn_agree_in_delivery));
                // Refund status 2 keeps the deadline countdown. Otherwise the end is the request
                // time plus 259,200,000 ms: a request at 1,000 s ends at 1,000,000 + 259,200,000 =
                // 260,200,000 ms, so with the server at 200,000,000 ms, 60,200,000 ms remain.
                if (retailReturnInfo.getRefundStatus() != 2) {
                    // Count down 72 hours from the request time
                    countdownMillis = retailReturnInfo.getTime() * 1000L + 259200000L - TimeUtil2.getServerTimeMillis();
                }
                // When both in-delivery flags hold, the orange style and in-delivery suffix win,
                // because isReturnInDelivery is tested first.
                if (isReturnInDelivery) {
                    refundReturnViewHolder.btnReturnAgree.setBackgroundResource(Paladin.trace(R.drawable.roo_btn_orange_bg_drawable_selector));
                    refundReturnViewHolder.tvReturnCountDown.setSuffix(TextResources.getString(R.string.retail_order_return_countdown_in_delivery_desc));
                } else if (isGreyReturnInDelivery) {
                    refundReturnViewHolder.btnReturnAgree.setBackgroundResource(Paladin.trace(R.drawable.retail_order_btn_grey_bg));
                    refundReturnViewHolder.tvReturnCountDown.setSuffix(TextResources.getString(R.string.retail_order_return_countdown_after_delivery_desc));
                }
            } else {
                // Default agree label first, then the server name when present. The reject label
                // has no default in this branch, so an empty rejectBtnName leaves the reject text
                // as it was.
                refundReturnViewHolder.btnReturnAgree.setText(TextResources.getString(R.string.retail_order_return_btn_agree));
                if (!TextUtils.isEmpty(retailReturnInfo.agreeBtnName)) {
                    refundReturnViewHolder.btnReturnAgree.setText(retailReturnInfo.agreeBtnName);
                }
                if (!TextUtils.isEmpty(retailReturnInfo.rejectBtnName)) {
                    refundReturnViewHolder.btnReturnReject.setText(retailReturnInfo.rejectBtnName);
                }
                refundReturnViewHolder.btnReturnAgree.setBackgroundResource(Paladin.trace(R.drawable.roo_btn_orange_bg_drawable_selector));
                refundReturnViewHolder.tvReturnCountDown.setSuffix(TextResources.getString(R.string.retail_order_return_countdown_desc));
                // For an order whose return way is "4", this suffix replaces the one set just
                // above.
                if (z2) {
                    refundReturnViewHolder.tvReturnCountDown.setSuffix(TextResources.getString(R.string.retail_order_return_countdown_free_return_way_desc));
                }
            }
            refundReturnViewHolder.tvReturnCountDown.setShowDay(true);
            // Show type 1 is applied only when the item's return way is positive.
            if (retailReturnInfo.getReturnWay() > 0) {
                refundReturnViewHolder.tvReturnCountDown.setShowType(1);
            }
            // The countdown starts even for a zero or negative remainder, but the view is then
            // hidden, so only a positive remainder is ever on screen.
            refundReturnViewHolder.tvReturnCountDown.startCountDown(countdownMillis);
            refundReturnViewHolder.tvReturnCountDown.setVisibility(countdownMillis > 0L ? View.VISIBLE : View.GONE);
            refundReturnViewHolder.btnReturnAgree.setVisibility(View.VISIBLE);
            refundReturnViewHolder.btnReturnReject.setVisibility(View.VISIBLE);
        }
        // For a nonzero time, tvTime becomes visible here on every bind. A zero time keeps
        // bindTime's hiding. bindReturnExtras may hide it again later.
        if (retailReturnInfo.getTime() != 0L) {
            refundReturnViewHolder.tvTime.setText(this.dateFormat.format(new Date(retailReturnInfo.getTime() * 1000L)));
            refundReturnViewHolder.tvTime.setVisibility(View.VISIBLE);
        }
        // The only-refund button follows its own two flags, apart from the agree/reject block; its
        // label changes only when onlyRefundBtnName is non-empty.
        if (isShowOnlyRefund || isShowOnlyRefundInDelivery) {
            if (!TextUtils.isEmpty(retailReturnInfo.onlyRefundBtnName)) {
                refundReturnViewHolder.btnOnlyRefund.setText(retailReturnInfo.onlyRefundBtnName);
            }
            refundReturnViewHolder.btnOnlyRefund.setVisibility(View.VISIBLE);
        } else {
            refundReturnViewHolder.btnOnlyRefund.setVisibility(View.GONE);
        }
        // Listeners are replaced on each bind, even for hidden buttons, so a recycled row does not
        // keep the previous item's handlers. The reject listener gets z and isHandle; the agree
        // listener gets the grey and plain in-delivery flags.
        refundReturnViewHolder.btnReturnReject.setOnClickListener(new ReturnRejectHintClickListener(this, retailReturnInfo, z, isHandle));
        refundReturnViewHolder.btnReturnAgree.setOnClickListener(new RetailReturnInfoVB$10(this, isGreyReturnInDelivery, isReturnInDelivery));
        refundReturnViewHolder.btnOnlyRefund.setOnClickListener(new RetailReturnInfoVB$11(this, retailReturnInfo));
    }

    /**
     * Turns a refund response into RetailRefundResponseInfo and opens the out-of-stock dialog.
     * Both orderVo and outOfStockAlertInfo must be present: getJSONObject throws JSONException for
     * a missing key, which is caught and logged, and then no dialog appears. A null response or
     * null data does nothing.
     */
    private void parseRefundResponse(BaseResponse<JSONObject> baseResponse, FragmentActivity fragmentActivity) {
        Object[] objArr = {baseResponse, fragmentActivity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "1094217e38200cf4359085126242ff45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "1094217e38200cf4359085126242ff45");
        } else if (baseResponse != null && baseResponse.data != null) {
            try {
                JSONObject data = baseResponse.data;
                RetailRefundResponseInfo retailRefundResponseInfo = new RetailRefundResponseInfo();
                Order orderVo = Order.createFromJSON(data.getJSONObject("orderVo"));
                JSONObject alertInfoJson = data.getJSONObject("outOfStockAlertInfo");
                // The alert object is turned back into JSON text and read by Gson, mapping its
                // field names onto OutOfStockAlertInfo.
                OutOfStockAlertInfo outOfStockAlertInfo = GsonProvider2.getGson().fromJson(alertInfoJson.toString(), OutOfStockAlertInfo.class);
                // optInt returns 0 for a missing or non-numeric count, so these two never abort
                // the parse.
                retailRefundResponseInfo.hasAppealRefundOrder = data.optInt("hasAppealRefundOrder");
                retailRefundResponseInfo.refundCount = data.optInt("refundCount");
                retailRefundResponseInfo.outOfStockAlertInfo = outOfStockAlertInfo;
                retailRefundResponseInfo.orderVo = orderVo;
                OrderUtils.showOutOfStockDialog(fragmentActivity, retailRefundResponseInfo);
            } catch (Exception e) {
                AppLogger.logInfo("RetailReturnInfoVB parse RetailRefundResponseInfo failed.");
            }
        }
    }

    /**
     * Opens a confirm dialog with str as title, str2 as message and a continue button whose
     * listener receives i, i2, the item, z and the context. Nothing is shown when context is null
     * or the order has no refundOtherInfos. The true argument makes the dialog use its full-screen
     * layout.
     */
    private void showRejectConfirmDialog(Context context, String str, String str2, int i, int i2, boolean z, RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {context, str, str2, new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0), retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0187abb741aa1f43746952984e2f1a35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0187abb741aa1f43746952984e2f1a35");
        } else if (context != null && this.order.refundOtherInfos != null) {
            String continueText = TextResources.getString(R.string.retail_order_return_reject_continue);
            showConfirmDialog(context, str, str2, continueText, new RetailReturnInfoVB$12(this, i, i2, retailReturnInfo, z, context), true);
        }
    }

    /**
     * Builds a three-part message with the middle part red and the outer parts in 222222 black.
     * With parts of 4, 6 and 10 chars, black covers 0..4, red 4..10 and black 10..20. A null
     * context does nothing.
     */
    private void showFailureDialog(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "b63dadb871151be07559bd1138eb4d60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "b63dadb871151be07559bd1138eb4d60");
        } else if (context != null) {
            String first = TextResources.getString(R.string.retail_order_return_failure_dialog_content_desc_first);
            String second = TextResources.getString(R.string.retail_order_return_failure_dialog_content_desc_second);
            String str = first + second + TextResources.getString(R.string.retail_order_return_failure_dialog_content_desc_third);
            SpannableString spannableString = new SpannableString(str);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(TextResources.getColor(R.color.retail_order_text_red));
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(TextResources.getColor(R.color.retail_order_color_black_222222));
            spannableString.setSpan(redSpan, first.length(), first.length() + second.length(), 33);
            spannableString.setSpan(blackSpan, 0, first.length(), 33);
            spannableString.setSpan(new ForegroundColorSpan(TextResources.getColor(R.color.retail_order_color_black_222222)), first.length() + second.length(), str.length(), 33);
            // Reuses the rider-arrive guide layout, so it must contain btn_ok, tv_title and
            // tv_content for the lookups below.
            View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_rider_arrive_guide_dialog), null, false);
            inflate.findViewById(R.id.btn_ok).setOnClickListener(new RetailReturnInfoVB$13(this));
            ((TextView) inflate.findViewById(R.id.tv_title)).setText(TextResources.getString(R.string.retail_order_return_failure_dialog_title));
            ((TextView) inflate.findViewById(R.id.tv_content)).setText(spannableString);
            ((TextView) inflate.findViewById(R.id.tv_content)).setMovementMethod(LinkMovementMethod.getInstance());
            // Kept in the field so it stays reachable after this method returns, through the
            // getDialog bridge.
            this.dialog = new AlertDialog.Builder(context).setView(inflate).create();
            // Color 0 is fully transparent, so only the inflated layout's own background shows;
            // touches outside the dialog do not close it.
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.show();
            Window window = this.dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The width is set after show(): screen width minus 72dp, leaving 36dp on each
                // side. On a 1080px screen at density 3, 1080 − 216 = 864px.
                attributes.width = ScreenUtils.getScreenWidth() - DisplayUtil2.dpToPx(72.0f);
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Builds a two-button dialog: the left button reads cancel and has no listener, the right uses
     * str3 and onClickListener. It is cancelable; when z is true the full-screen layout is applied
     * after show().
     */
    private void showConfirmDialog(Context context, String str, String str2, String str3, DialogInterface.OnClickListener onClickListener, boolean z) {
        Object[] objArr = {context, str, str2, str3, onClickListener, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "e18551e8b3d7927f42598c079122322d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "e18551e8b3d7927f42598c079122322d");
            return;
        }
        RetailRooDialog.Builder builder = new RetailRooDialog.Builder(context);
        builder.title(str);
        builder.message(str2);
        builder.leftButton(TextResources.getString(R.string.retail_order_return_operate_cancel), null);
        builder.rightButton(str3, onClickListener);
        builder.cancelable(true);
        RetailRooDialog create = builder.create();
        create.show();
        if (z) {
            create.applyFullScreenLayout();
        }
    }

    /**
     * When the item has neither reject nor agree button (both flags 0) but carries a deadline, the
     * row switches to a submit-number countdown: the time and reason lines hide and the reason
     * text becomes the countdown suffix. Otherwise the submit block hides. Address, express and
     * rule sections follow in that order.
     */
    private void bindReturnExtras(@NonNull RefundReturnViewHolder refundReturnViewHolder, @NonNull RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "08d32d7292e21a66a6bb7d6efba9ec5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "08d32d7292e21a66a6bb7d6efba9ec5f");
            return;
        }
        if (((retailReturnInfo.getRejectBtn() == 0 && retailReturnInfo.getAgreeBtn() == 0) ? 1 : 0) != 0 && retailReturnInfo.getRefundDeadlineTime() != 0L) {
            refundReturnViewHolder.tvTime.setVisibility(View.GONE);
            refundReturnViewHolder.submitNumber.setVisibility(View.VISIBLE);
            refundReturnViewHolder.tvNumberSubmitCountDown.setSuffix(retailReturnInfo.getReason());
            refundReturnViewHolder.returnReason.setVisibility(View.GONE);
            refundReturnViewHolder.tvNumberSubmitCountDown.setShowDay(true);
            // Uses the same seconds-to-millis conversion as the other countdowns; a past deadline
            // yields a negative value.
            refundReturnViewHolder.tvNumberSubmitCountDown.startCountDown(getCountdownMillis(retailReturnInfo.getRefundDeadlineTime()));
        } else {
            refundReturnViewHolder.submitNumber.setVisibility(View.GONE);
        }
        bindSellerAddress(refundReturnViewHolder, retailReturnInfo);
        bindExpressInfo(refundReturnViewHolder, retailReturnInfo);
        bindReturnRules(refundReturnViewHolder, retailReturnInfo);
    }

    /**
     * Shows titleDescription in one of two views: the refund view when isRefund or
     * isRefundInDelivery holds, otherwise the plain one, with the other hidden. An empty
     * description hides both.
     */
    private void bindTitleDescription(@NonNull RefundReturnViewHolder refundReturnViewHolder, RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7662152b673aa388e7cf8f0b961441ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "7662152b673aa388e7cf8f0b961441ce");
            return;
        }
        String str = retailReturnInfo.titleDescription;
        if (TextUtils.isEmpty(str)) {
            refundReturnViewHolder.tvSevenDayInfo.setVisibility(View.GONE);
            refundReturnViewHolder.tvSevenDayInfoForRefund.setVisibility(View.GONE);
            return;
        }
        boolean isRefund = retailReturnInfo.isRefund();
        boolean isRefundInDelivery = retailReturnInfo.isRefundInDelivery();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        List<String> list = retailReturnInfo.titleDescriptionBoldList;
        if (!CollectionUtil.isEmpty(list)) {
            // Each listed keyword is made bold (style 1) and 222222 at its first occurrence only,
            // because indexOf finds the first match: in "3 days, 3 days" the keyword "3 days"
            // styles 0..6 and leaves 8..14 plain.
            for (String str2 : list) {
                if (str.contains(str2)) {
                    int indexOf = str.indexOf(str2);
                    int length = str2.length() + indexOf;
                    spannableStringBuilder.setSpan(new StyleSpan(1), indexOf, length, 33);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(refundReturnViewHolder.tvSevenDayInfo.getContext(), R.color.color_222222)), indexOf, length, 33);
                }
            }
        }
        if (isRefund || isRefundInDelivery) {
            refundReturnViewHolder.tvSevenDayInfoForRefund.setText(spannableStringBuilder);
            refundReturnViewHolder.tvSevenDayInfoForRefund.setVisibility(View.VISIBLE);
            refundReturnViewHolder.tvSevenDayInfo.setVisibility(View.GONE);
            return;
        }
        refundReturnViewHolder.tvSevenDayInfo.setText(spannableStringBuilder);
        refundReturnViewHolder.tvSevenDayInfoForRefund.setVisibility(View.GONE);
        refundReturnViewHolder.tvSevenDayInfo.setVisibility(View.VISIBLE);
    }

    /**
     * A null address hides both lines. Otherwise the address line shows only when its text is
     * non-empty, and the name line unless hasNoNameAndPhone holds, formatted from name and phone.
     */
    private void bindSellerAddress(@NonNull RefundReturnViewHolder refundReturnViewHolder, RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "3cdc2de1a7484701fbb4ea2b444560e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "3cdc2de1a7484701fbb4ea2b444560e3");
            return;
        }
        RetailReceiveAddress sellerReceiveAddress = retailReturnInfo.getSellerReceiveAddress();
        if (sellerReceiveAddress == null) {
            refundReturnViewHolder.returnAddress.setVisibility(View.GONE);
            refundReturnViewHolder.returnName.setVisibility(View.GONE);
            return;
        }
        boolean isEmpty = TextUtils.isEmpty(sellerReceiveAddress.getReturnAddress());
        refundReturnViewHolder.returnAddress.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty) {
            refundReturnViewHolder.returnAddress.setText(TextResources.getFormattedString(R.string.retail_order_return_address, sellerReceiveAddress.getReturnAddress()));
        }
        refundReturnViewHolder.returnName.setVisibility(!sellerReceiveAddress.hasNoNameAndPhone() ? View.VISIBLE : View.GONE);
        if (!sellerReceiveAddress.hasNoNameAndPhone()) {
            refundReturnViewHolder.returnName.setText(TextResources.getFormattedString(R.string.retail_order_return_name, sellerReceiveAddress.getReturnName(), sellerReceiveAddress.getReturnPhone()));
        }
    }

    /**
     * Company and number lines are decided separately, each hidden when its value is empty. The
     * copy button listener is attached only when a number exists.
     */
    private void bindExpressInfo(@NonNull RefundReturnViewHolder refundReturnViewHolder, @NonNull RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a20f08ea7cac16f9c60554f81010cc9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "a20f08ea7cac16f9c60554f81010cc9b");
            return;
        }
        if (((TextUtils.isEmpty(retailReturnInfo.getExpressCompany()) && TextUtils.isEmpty(retailReturnInfo.getExpressNumber())) ? 1 : 0) != 0) {
            refundReturnViewHolder.expressCompany.setVisibility(View.GONE);
            refundReturnViewHolder.expressNumber.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(retailReturnInfo.getExpressCompany())) {
            refundReturnViewHolder.expressCompany.setVisibility(View.GONE);
        } else {
            refundReturnViewHolder.expressCompany.setVisibility(View.VISIBLE);
            refundReturnViewHolder.expressCompany.setText(TextResources.getFormattedString(R.string.retail_order_return_express_company, retailReturnInfo.getExpressCompany()));
        }
        if (TextUtils.isEmpty(retailReturnInfo.getExpressNumber())) {
            refundReturnViewHolder.expressNumber.setVisibility(View.GONE);
            return;
        }
        refundReturnViewHolder.expressNumber.setVisibility(View.VISIBLE);
        refundReturnViewHolder.expressNumberValue.setText(TextResources.getFormattedString(R.string.retail_order_return_express_number, retailReturnInfo.getExpressNumber()));
        refundReturnViewHolder.btnExpressNumberCopy.setOnClickListener(new RetailReturnInfoVB$14(this, retailReturnInfo));
    }

    /**
     * Fills the return-rules block: style, time, fee, address, contact, merge-cycle index and the
     * weight-refund switch. Each line hides when isEmptyOrNull finds its text absent, so a
     * recycled row does not show the previous item's rules.
     */
    private void bindReturnRules(@NonNull RefundReturnViewHolder refundReturnViewHolder, @NonNull RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "1040b2f12ed11129cbf060863576d988", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "1040b2f12ed11129cbf060863576d988");
            return;
        }
        if (!TextStyleUtils.isEmptyOrNull(retailReturnInfo.getReturnWayDesc())) {
            refundReturnViewHolder.tvReturnStyle.setVisibility(View.VISIBLE);
            refundReturnViewHolder.tvReturnStyle.setText(String.format(TextResources.getString(R.string.retail_rules_of_return_style), retailReturnInfo.getReturnWayDesc()));
        } else {
            refundReturnViewHolder.tvReturnStyle.setVisibility(View.GONE);
        }
        if (!TextStyleUtils.isEmptyOrNull(retailReturnInfo.getReturnTime())) {
            refundReturnViewHolder.tvReturnTime.setVisibility(View.VISIBLE);
            refundReturnViewHolder.tvReturnTimePre.setVisibility(View.VISIBLE);
            // Return way 4 adds a tips icon beside the time, with its listener replaced on each
            // bind; other ways hide the icon.
            if (retailReturnInfo.getReturnWay() == 4) {
                refundReturnViewHolder.retailOrderReturnTimeIconTips.setVisibility(View.VISIBLE);
                refundReturnViewHolder.retailOrderReturnTimeIconTips.setOnClickListener(new RetailReturnInfoVB$15(this, retailReturnInfo));
            } else {
                refundReturnViewHolder.retailOrderReturnTimeIconTips.setVisibility(View.GONE);
            }
            refundReturnViewHolder.tvReturnTime.setText(String.format(TextResources.getString(R.string.retail_rules_of_return_time), retailReturnInfo.getReturnTime()));
        } else {
            refundReturnViewHolder.tvReturnTime.setVisibility(View.GONE);
            refundReturnViewHolder.tvReturnTimePre.setVisibility(View.GONE);
            refundReturnViewHolder.retailOrderReturnTimeIconTips.setVisibility(View.GONE);
        }
        if (!TextStyleUtils.isEmptyOrNull(retailReturnInfo.getRefundGoodShippingFeeDesc())) {
            refundReturnViewHolder.tvReturnFee.setVisibility(View.VISIBLE);
            refundReturnViewHolder.tvReturnFeePre.setVisibility(View.VISIBLE);
            refundReturnViewHolder.retailOrderReturnFeeIconTips.setVisibility(View.VISIBLE);
            refundReturnViewHolder.retailOrderReturnFeeIconTips.setOnClickListener(new RetailReturnInfoVB$16(this, retailReturnInfo));
            // Highlighted keywords are wrapped in b tags, the result goes into the fee template,
            // and Html.fromHtml parses it, so the description is read as HTML and markup
            // characters in it take effect.
            refundReturnViewHolder.tvReturnFee.setText(Html.fromHtml(String.format(TextResources.getString(R.string.retail_order_return_fee_template), highlightKeywords(retailReturnInfo.getRefundGoodShippingFeeDesc(), retailReturnInfo.getRefundGoodShippingFeeDescHighlights()))));
        } else {
            refundReturnViewHolder.tvReturnFee.setVisibility(View.GONE);
            refundReturnViewHolder.tvReturnFeePre.setVisibility(View.GONE);
            refundReturnViewHolder.retailOrderReturnFeeIconTips.setVisibility(View.GONE);
        }
        if (!TextStyleUtils.isEmptyOrNull(retailReturnInfo.getReturnAddress())) {
            refundReturnViewHolder.tvReturnAddress.setVisibility(View.VISIBLE);
            refundReturnViewHolder.tvReturnAddress.setText(String.format(TextResources.getString(R.string.retail_rules_of_return_address), retailReturnInfo.getReturnAddress()));
        } else {
            refundReturnViewHolder.tvReturnAddress.setVisibility(View.GONE);
        }
        if (!TextStyleUtils.isEmptyOrNull(retailReturnInfo.getReturnName())) {
            refundReturnViewHolder.tvReturnContact.setVisibility(View.VISIBLE);
            // The contact line starts with the name; with a phone it appends a space, the phone, a
            // space and the copy label, and only then becomes tappable through
            // bindContactListener.
            StringBuilder sb = new StringBuilder();
            sb.append(String.format(TextResources.getString(R.string.retail_rules_of_return_contact), retailReturnInfo.getReturnName()));
            if (!TextStyleUtils.isEmptyOrNull(retailReturnInfo.getReturnPhone())) {
                bindContactListener(refundReturnViewHolder, retailReturnInfo);
                sb.append(" ");
                sb.append(retailReturnInfo.getReturnPhone());
                sb.append(" ");
                sb.append(TextResources.getString(R.string.retail_order_return_phone_copy));
            }
            SpannableString spannableString = new SpannableString(sb.toString());
            // With a phone, the span bounds count from the end of the text. For a 20-char text, the
            // first style covers 0..17 and the second covers 18..20, so char 17 has neither style.
            if (!TextStyleUtils.isEmptyOrNull(retailReturnInfo.getReturnPhone())) {
                spannableString.setSpan(new TextAppearanceSpan(this.context, R.style.return_card_item_contact_forward), 0, sb.length() - 3, 33);
                spannableString.setSpan(new TextAppearanceSpan(this.context, R.style.return_card_item_contact_afterward), sb.length() - 2, sb.length(), 33);
            } else {
                spannableString.setSpan(new TextAppearanceSpan(this.context, R.style.return_card_item_contact_forward), 0, sb.length(), 33);
            }
            // BufferType.SPANNABLE keeps the TextAppearanceSpans on the text the view stores.
            refundReturnViewHolder.tvReturnContact.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            refundReturnViewHolder.tvReturnContact.setVisibility(View.GONE);
        }
        // The merge-cycle index is a string and is shown through its prefix format only when
        // non-empty.
        if (TextUtils.isEmpty(retailReturnInfo.getMergeRefundCycleIndex())) {
            refundReturnViewHolder.tvCycle.setVisibility(View.GONE);
        } else {
            refundReturnViewHolder.tvCycle.setVisibility(View.VISIBLE);
            refundReturnViewHolder.tvCycle.setText(TextResources.getFormattedString(R.string.retail_order_return_cycle_prefix, retailReturnInfo.getMergeRefundCycleIndex()));
        }
        // Weight refunds swap the price-rule entry for a difference-detail entry. This is the last
        // word on tvPriceRule visibility, after bindContent attached its listener.
        if (retailReturnInfo.isWeightRefund()) {
            refundReturnViewHolder.tvDiffRefundDetail.setVisibility(View.VISIBLE);
            refundReturnViewHolder.tvPriceRule.setVisibility(View.GONE);
            refundReturnViewHolder.tvDiffRefundDetail.setOnClickListener(new RetailReturnInfoVB$2(this, retailReturnInfo));
            return;
        }
        refundReturnViewHolder.tvDiffRefundDetail.setVisibility(View.GONE);
        refundReturnViewHolder.tvPriceRule.setVisibility(View.VISIBLE);
    }

    private void openFreeRefundDialog(View view, @NonNull RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {view, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "fc5a48ea19c899e0889deb22270b2ac9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "fc5a48ea19c899e0889deb22270b2ac9");
            return;
        }
        // Opens the free-refund page through the router, passing the shipping-fee info serialized
        // to JSON under key_bean_json and starting from the view's context.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_free_refund_bottom_dialog&flap_entry=FreeRefundBottomDialog&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                .putString("key_bean_json", JsonUtils2.toJson(retailReturnInfo.getRefundGoodShippingFeeInfo()))
                .start(view.getContext());
    }

    // Wraps every listed keyword of the text in <b> tags
    private CharSequence highlightKeywords(String str, List<String> list) {
        Object[] objArr = {str, list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "445da6409f7c1f085137f0e3baf654cd", 4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(objArr, this, redirect, false, "445da6409f7c1f085137f0e3baf654cd");
        }
        // A null or empty list returns the text unchanged; the text must be non-null whenever the
        // list has entries.
        if (list == null || list.size() == 0) {
            return str;
        }
        // Null keywords are skipped. String.replace wraps every occurrence, and keywords apply in
        // list order to the already tagged text: with "15" then "5", "15 yuan" becomes "<b>15</b>
        // yuan" and then "<b>1<b>5</b></b> yuan".
        for (String str2 : list) {
            if (str2 != null && str.contains(str2)) {
                str = str.replace(str2, String.format("<b>%s</b>", str2));
            }
        }
        return str;
    }

    private void bindContactListener(@NonNull RefundReturnViewHolder refundReturnViewHolder, @NonNull RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "eb07e8646138e667cbb5eb7213276b87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "eb07e8646138e667cbb5eb7213276b87");
            return;
        }
        // Replaces the contact line's listener with one built for this item; bindReturnRules calls
        // this only when a phone exists.
        refundReturnViewHolder.tvReturnContact.setOnClickListener(new RetailReturnInfoVB$3(this, retailReturnInfo));
    }

    private void copyPhone(@NonNull Context context, @Nullable String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "623ed25fbd96a15d03530faa34397ad2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "623ed25fbd96a15d03530faa34397ad2");
            return;
        }
        // The copy event is logged first, then str goes to the clipboard and a copied-phone toast
        // appears.
        RefundTrackingLogger.logRefundCopyClick();
        ClipboardUtils.copyToClipboard(context, str);
        ToastUtils2.showToastRes(R.string.retail_copy_phone_num);
    }

    /**
     * Appends the detail label to str and makes only that appended range clickable, coloured
     * 222222: for a 10-char reason and a 4-char label, the link spans 10..14. The caller must
     * install LinkMovementMethod for taps to reach the span.
     */
    private SpannableString appendDetailLink(String str, @NonNull final RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {str, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f6009f944a9c420a6b19417b156a9bb1", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, this, redirect, false, "f6009f944a9c420a6b19417b156a9bb1");
        }
        String str2 = str + TextResources.getString(R.string.retail_order_refund_detail_btn);
        SpannableString spannableString = new SpannableString(str2);
        spannableString.setSpan(new ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Without a return record detail the tap does nothing; otherwise the detail is
                // converted to a JSON string and passed as the mtf_data extra, a String being
                // Serializable.
                if (retailReturnInfo.getReturnRecordDetail() == null) {
                    return;
                }
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_return_goods_status_page&flap_entry=RetailReturnGoodsStatusPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                        .putSerializable("mtf_data", (Serializable) GsonProvider2.getGson().toJson(retailReturnInfo.getReturnRecordDetail()))
                        .start(view.getContext());
            }
        }, TextResources.getColor(R.color.retail_order_color_black_222222)), str.length(), str2.length(), 33);
        return spannableString;
    }

    /**
     * Joins the reason and, when present, the reject-refund reminder on a new line: reason
     * "Damaged" with reminder "Reply soon" gives the two on separate lines. An empty reason gives
     * an empty string, whatever the reminder.
     */
    private String buildReasonText(@NonNull RetailReturnInfo retailReturnInfo) {
        Object[] objArr = {retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "519a6fa733d4693a3253390d8ff13b7b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, false, "519a6fa733d4693a3253390d8ff13b7b");
        } else if (TextUtils.isEmpty(retailReturnInfo.getReason())) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(retailReturnInfo.getReason());
            sb.append(TextUtils.isEmpty(retailReturnInfo.getRejectRefundRemind()) ? "" : "\n" + retailReturnInfo.getRejectRefundRemind());
            return sb.toString();
        }
    }

    /**
     * Handles the refund flavour of the agree/reject controls, shown when isRefund or
     * isRefundInDelivery holds. A non-empty reason moves from returnReason to tvRefundReason with
     * the same optional detail link. The rider-position button and all three listeners are set
     * whatever the refund state.
     */
    private void bindRefundButtons(@NonNull RefundReturnViewHolder refundReturnViewHolder, @NonNull RetailReturnInfo retailReturnInfo) {
        String suffix;
        Object[] objArr = {refundReturnViewHolder, retailReturnInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a36e89df293a3a839d4a6147dbebc8cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "a36e89df293a3a839d4a6147dbebc8cc");
            return;
        }
        boolean isRefund = retailReturnInfo.isRefund();
        boolean isRefundInDelivery = retailReturnInfo.isRefundInDelivery();
        if (!isRefund && !isRefundInDelivery) {
            refundReturnViewHolder.tvRefundCountDown.setVisibility(View.GONE);
            refundReturnViewHolder.btnRefundAgree.setVisibility(View.GONE);
            refundReturnViewHolder.btnRefundReject.setVisibility(View.GONE);
            refundReturnViewHolder.tvRefundReason.setVisibility(View.GONE);
        } else {
            // Same remaining-millis sum as getCountdownMillis, so the countdown shows only while
            // the deadline lies ahead: deadline 1,000 s against server time 999,500 ms leaves 500
            // ms and shows; at 1,000,000 ms it hides.
            boolean z = retailReturnInfo.getRefundDeadlineTime() * 1000L - TimeUtil2.getServerTimeMillis() > 0L;
            if (!TextUtils.isEmpty(retailReturnInfo.getReason())) {
                refundReturnViewHolder.tvRefundReason.setVisibility(View.VISIBLE);
                refundReturnViewHolder.returnReason.setVisibility(View.GONE);
                String reasonText = buildReasonText(retailReturnInfo);
                if (retailReturnInfo.getDetailBtn() == 1) {
                    refundReturnViewHolder.tvRefundReason.setText(appendDetailLink(reasonText, retailReturnInfo));
                    refundReturnViewHolder.tvRefundReason.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    refundReturnViewHolder.tvRefundReason.setText(reasonText);
                }
            } else {
                refundReturnViewHolder.tvRefundReason.setVisibility(View.GONE);
            }
            // An empty prefix leaves nothing before the time; the suffix depends on whether the
            // refund is in delivery.
            refundReturnViewHolder.tvRefundCountDown.setPrefix("");
            if (!TextUtils.isEmpty(retailReturnInfo.agreeBtnName)) {
                refundReturnViewHolder.btnRefundAgree.setText(retailReturnInfo.agreeBtnName);
            }
            if (!TextUtils.isEmpty(retailReturnInfo.rejectBtnName)) {
                refundReturnViewHolder.btnRefundReject.setText(retailReturnInfo.rejectBtnName);
            }
            if (retailReturnInfo.getReturnWay() > 0) {
                refundReturnViewHolder.tvRefundCountDown.setShowType(1);
            }
            if (isRefundInDelivery) {
                suffix = TextResources.getString(R.string.retail_order_return_countdown_free_return_way_in_delivery_desc);
            } else {
                suffix = TextResources.getString(R.string.retail_order_return_countdown_free_return_way_desc);
            }
            refundReturnViewHolder.tvRefundCountDown.setSuffix(suffix);
            refundReturnViewHolder.tvRefundCountDown.setShowDay(true);
            refundReturnViewHolder.tvRefundCountDown.startCountDown(getCountdownMillis(retailReturnInfo.getRefundDeadlineTime()));
            refundReturnViewHolder.tvRefundCountDown.setVisibility(z ? View.VISIBLE : View.GONE);
            refundReturnViewHolder.btnRefundAgree.setVisibility(View.VISIBLE);
            refundReturnViewHolder.btnRefundReject.setVisibility(View.VISIBLE);
        }
        // Shown only when the rider-location flag is exactly 1, independent of whether this is a
        // refund.
        refundReturnViewHolder.btnViewRiderPosition.setVisibility(retailReturnInfo.getRiderLocBtn() == 1 ? View.VISIBLE : View.GONE);
        refundReturnViewHolder.btnViewRiderPosition.setOnClickListener(new RetailReturnInfoVB$5(this, retailReturnInfo));
        refundReturnViewHolder.btnRefundAgree.setOnClickListener(new RetailReturnInfoVB$6(this, isRefundInDelivery, retailReturnInfo));
        refundReturnViewHolder.btnRefundReject.setOnClickListener(new ReturnRejectClickListener(this, retailReturnInfo, isRefundInDelivery, isRefund));
    }

    /**
     * Creates the product adapter on the first bind of a holder, registering
     * RefundReturnItemFactory for RefundFoodItemInfo; later binds only swap the items, so a
     * recycled row reuses one adapter. The existing adapter is cast to DefaultMultiTypeAdapter, so
     * the list must not hold another adapter type.
     */
    private void setupFoodItems(RecyclerView recyclerView, List<RefundInfo.RefundFoodItemInfo> list) {
        Object[] objArr = {recyclerView, list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0d0d58cc4a4450e4b531faf2292de54e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0d0d58cc4a4450e4b531faf2292de54e");
            return;
        }
        DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            DefaultMultiTypeAdapter newAdapter = new DefaultMultiTypeAdapter();
            newAdapter.registerViewType(RefundInfo.RefundFoodItemInfo.class, new RefundReturnItemFactory(this));
            newAdapter.setItems(list);
            recyclerView.setAdapter(newAdapter);
        } else {
            adapter.setItems(list);
        }
        // Asks the list to re-measure for the new items.
        recyclerView.requestLayout();
    }

    /**
     * Same create-once, then swap pattern as setupFoodItems, applied to the picture grid; an
     * existing adapter must be a RefundPicAdapter2 for the cast to hold.
     */
    private void setupPictures(GridEntryView gridEntryView, List<RefundInfo.RefundPicture> list) {
        Object[] objArr = {gridEntryView, list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a1bebf8922e396eeea09dd3bf0be296c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "a1bebf8922e396eeea09dd3bf0be296c");
            return;
        }
        RefundPicAdapter2 refundPicAdapter = (RefundPicAdapter2) gridEntryView.getAdapter();
        if (refundPicAdapter == null) {
            gridEntryView.setAdapter(new RefundPicAdapter2(gridEntryView.getContext(), list));
        } else {
            refundPicAdapter.setPictures(list);
        }
        gridEntryView.requestLayout();
    }

    // Converts a deadline in seconds to the milliseconds left until it
    private long getCountdownMillis(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "37fc1e67af5dde86e6c8aa628a186912", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(objArr, this, redirect, false, "37fc1e67af5dde86e6c8aa628a186912");
        }
        // Deadline 1,000 s with server time 400,000 ms gives 1,000,000 − 400,000 = 600,000 ms. A
        // past deadline gives a negative number, and a deadline of 0 gives minus the server time.
        return j * 1000L - TimeUtil2.getServerTimeMillis();
    }
}
