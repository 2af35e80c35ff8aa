/*
 * Binds one return or refund record of an order to a row of a timeline list, acting as the
 * view-holder adapter for a fixed layout. onBindViewHolder casts the item to RetailReturnInfo, and
 * bindItemView then runs a fixed series of bind steps that set visibility, text, spans, countdowns
 * and click listeners on the RefundReturnViewHolder fields. Several steps show or hide the same
 * views, so the last step to touch a view decides what is shown. Button clicks open other pages
 * through PageRouter with ids read from the public order field, which must be set before any
 * click, and closing the free-return intro stores a per-store flag through SpManager.
 * Package-level static accessors at the end let other classes reach private members and helpers.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.refund.OutOfStockAlertInfo;
import com.sankuai.meituan.retail.card.refund.RetailRefundResponseInfo;
import com.sankuai.meituan.retail.card2.refundreturn.RefundPicAdapter2;
import com.sankuai.meituan.retail.card2.refundreturn.RetailReturnFoodItemInfoVB;
import com.sankuai.meituan.retail.common.util.ClipboardUtils;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.modules.exfood.view.ClickableLinkSpan;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.order.modules.order.utils.RefundTrackingLogger;
import com.sankuai.meituan.retail.order.modules.order.widget.GridEntryView;
import com.sankuai.meituan.retail.order.modules.order.widget.RetailRooDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.PageRouter;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.orderapi.retail.RetailReceiveAddress;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;
import com.sankuai.wme.sp.SpManager;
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

public final class ReturnInfoHealthItem extends BaseViewHolderAdapter {

    /**
     * Set from the item view each time a view holder is created, so it holds the context of the
     * most recently created row. The contact text styles use it, and the contact copy click checks
     * it for null before use.
     */
    public Context context;
    /**
     * Created once in the constructor. In the shown code it is read only through getRefundHelper.
     */
    public OrderRefundHelper orderServer;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000. bindAgreeButtons uses three of these as the in-delivery
     * window, and 3 * 86,400,000 = 259,200,000 still fits in an int.
     */
    public static final int ONE_DAY_MILLIS = 86400000;
    /**
     * Sent as rejectReasonType by openRejectReasonPage, which the refund reject button opens.
     */
    public static final int REJECT_REASON_TYPE_FIRST = 1;
    /**
     * Sent as rejectReasonType by openRejectReturnPage, which the return reject button opens.
     */
    public static final int REJECT_REASON_TYPE_SECOND = 2;
    /**
     * The store id is appended to this prefix to form the SpManager key that records whether the
     * free-return intro was closed for that store. With store id 123 the key is this prefix
     * followed by "123".
     */
    public static final String FREE_INTRO_BLOCK_KEY_PREFIX = "retail_order_return_free_intro_block_";
    public String typeOneCode = "1";
    public String typeTwoCode = "2";
    public String typeThreeCode = "3";
    public String typeFourCode = "4";
    public int defaultCount = 4;

    /**
     * Read with a null check in bindAgreeButtons, but the open*Page methods dereference it
     * directly. It is public and must be assigned before a button on the row can be clicked.
     */
    @NonNull
    public Order order;
    /**
     * Formats times as zero-padded month-day followed by 24-hour hour:minute, in the device's
     * default time zone. One instance is shared by every row this adapter binds.
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Holds the free-return tips dialog most recently built by a return-time icon click. Each
     * click replaces it with a new dialog.
     */
    public AlertDialog dialog;

    /**
     * The only work at construction is creating the refund helper. context and order start as null
     * until a view is created and an order is assigned.
     */
    public ReturnInfoHealthItem() {
        orderServer = new OrderRefundHelper();
    }

    /**
     * Assigns the order that the routing methods read ids from.
     */
    private void setOrder(@NonNull Order order) {
        this.order = order;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        context = itemView.getContext();
        return createViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // The cast requires holders made by this adapter. An item that is not a RetailReturnInfo
        // throws ClassCastException, and a null item passes the cast so that bindItemView hides
        // the row.
        RefundReturnViewHolder viewHolder = (RefundReturnViewHolder) holder;
        RetailReturnInfo returnInfo = (RetailReturnInfo) item;
        // The list position goes in as the third argument, which bindTimelineNode receives under
        // the name size.
        bindItemView(viewHolder, returnInfo, position);
    }

    @Override
    public final int getLayout() {
        // Returns the row layout id after passing it through Paladin.trace. This is the same
        // wrapping applied to the drawables below.
        return Paladin.trace(R.layout.retail_order_return_normal_item_health);
    }

    @NonNull
    private RefundReturnViewHolder createViewHolder(View itemView) {
        // Sets context again here, so callers that reach this path without onCreateViewHolder
        // still get it.
        context = itemView.getContext();
        return new RefundReturnViewHolder(itemView);
    }

    /**
     * A null record hides the whole row and skips every step. Otherwise the steps run in a fixed
     * order, and later ones override earlier ones. bindAgreeButtons can show time again after
     * bindTime, bindRiderButtons hides returnReason when it shows its own reason, and
     * bindReturnDetails can hide both time and returnReason.
     */
    private void bindItemView(@NonNull RefundReturnViewHolder viewHolder, RetailReturnInfo returnInfo, int size) {
        if (returnInfo == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        viewHolder.itemView.setVisibility(View.VISIBLE);

        // 流程描述
        bindTimelineNode(viewHolder, returnInfo, size);
        // 申请时间
        bindTime(viewHolder, returnInfo);
        // 退货详情
        bindRefundDetails(viewHolder, returnInfo);
        // 退款操作按钮
        bindRiderButtons(viewHolder, returnInfo);
        // 退货地址、物流与规则
        bindReturnDetails(viewHolder, returnInfo);
        // 描述
        bindTitleDescription(viewHolder, returnInfo);
    }

    private void bindTimelineNode(@NonNull RefundReturnViewHolder viewHolder, @NonNull RetailReturnInfo returnInfo, int size) {
        // Only the first row in the adapter hides the upper connector line, so the timeline starts
        // at its dot.
        if (viewHolder.getAdapterPosition() == 0) {
            viewHolder.viewLineTop.setVisibility(View.GONE);
        } else {
            viewHolder.viewLineTop.setVisibility(View.VISIBLE);
        }

        // The row whose adapter position equals the passed value minus one drops its bottom line
        // and padding. Every other row keeps a 20dp bottom gap that the connecting line passes
        // through.
        if (viewHolder.getAdapterPosition() == size - 1) {
            viewHolder.returnInfo.setPadding(0, 0, 0, 0);
            viewHolder.viewLineBottom.setVisibility(View.GONE);
        } else {
            viewHolder.viewLineBottom.setVisibility(View.VISIBLE);
            viewHolder.returnInfo.setPadding(0, 0, 0, DisplayUtil2.dpToPx(20.0F));
        }

        viewHolder.itemView.setVisibility(View.VISIBLE);
        // The first row gets a black dot and every later row a grey one, which marks the newest
        // node.
        viewHolder.viewPoint.setBackgroundResource(Paladin.trace(viewHolder.getAdapterPosition() == 0 ? R.drawable.retail_order_black_point : R.drawable.retail_order_grey_point));

        int blackColor = TextResources.getColor(R.color.retail_order_color_black_222222);
        int grayColor = TextResources.getColor(R.color.retail_order_color_gray_666666);
        // Same rule as the dot: black title text for position 0 and grey for the rest.
        viewHolder.returnTitle.setTextColor(viewHolder.getAdapterPosition() == 0 ? blackColor : grayColor);
        viewHolder.returnTitle.setText(returnInfo.getTitle());
    }

    private void bindTime(@NonNull RefundReturnViewHolder viewHolder, @NonNull RetailReturnInfo returnInfo) {
        // getTime is in seconds, and zero means there is no time, which hides the field. A value
        // of 1,000 becomes 1,000,000 ms before formatting.
        if (returnInfo.getTime() != 0) {
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText(dateFormat.format(new Date(returnInfo.getTime() * 1000)));
        } else {
            viewHolder.time.setVisibility(View.GONE);
        }
    }

    private void bindRefundDetails(@NonNull RefundReturnViewHolder viewHolder, @NonNull RetailReturnInfo returnInfo) {
        boolean foodItemInfoListEmpty = CollectionUtils2.isEmpty(returnInfo.getRefundFoodItemInfolist());
        // The money row hides only when the amount is zero and there are no items. Either one
        // alone keeps it visible, so a zero amount with items still shows.
        if (NumberUtils.doubleEquals(returnInfo.getMoney(), 0.0) && foodItemInfoListEmpty) {
            viewHolder.returnMoney.setVisibility(View.GONE);
        } else {
            viewHolder.returnMoney.setVisibility(View.VISIBLE);
            // String.valueOf uses Java's default number text, so an amount of 12.0 reaches the
            // prefix as "12.0" and not as "12".
            viewHolder.returnMoneyValue.setText(FormatUtils.prefixYuan(String.valueOf(returnInfo.getMoney())));
            viewHolder.priceRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // Runs even for an empty or null list, so a recycled row's product adapter always receives
        // this record's items.
        bindFoodItems(viewHolder.productList, returnInfo.getRefundFoodItemInfolist());

        viewHolder.returnProduct.setVisibility(foodItemInfoListEmpty ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(returnInfo.getReason())) {
            viewHolder.returnReason.setVisibility(View.GONE);
        } else {
            viewHolder.returnReason.setVisibility(View.VISIBLE);

            String baseReason = buildReasonText(returnInfo);
            // A detailBtn of exactly 1 appends a tappable detail link. Any other value shows only
            // the reason text.
            if (returnInfo.getDetailBtn() == 1) {
                SpannableString spannableString = buildDetailLink(baseReason, returnInfo);
                viewHolder.returnReason.setText(spannableString);
                // LinkMovementMethod is what sends taps on the TextView to the ClickableLinkSpan.
                // Without it the link would draw but could not be clicked.
                viewHolder.returnReason.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                viewHolder.returnReason.setText(baseReason);
            }
        }

        // Like the product list, the picture adapter is updated before its visibility is decided,
        // so a reused row drops the pictures of its previous record.
        bindPictures(viewHolder.returnPics, returnInfo.getPictures());

        viewHolder.returnPics.setVisibility(CollectionUtils2.isEmpty(returnInfo.getPictures()) ? View.GONE : View.VISIBLE);

        bindAgreeButtons(viewHolder, returnInfo);
    }

    private void bindAgreeButtons(@NonNull RefundReturnViewHolder viewHolder, @NonNull RetailReturnInfo returnInfo) {
        // The standard handle flag and either in-delivery flag can each bring up the agree and
        // reject buttons and the countdown.
        boolean returnable = returnInfo.isHandle();
        boolean returnInDelivery = returnInfo.isReturnInDelivery();
        boolean greyReturnInDelivery = returnInfo.isGreyReturnInDelivery();
        boolean inDelivery = returnInDelivery || greyReturnInDelivery;
        boolean returnOnlyRefund = returnInfo.isShowOnlyRefund();
        boolean returnOnlyRefundInDelivery = returnInfo.isShowOnlyRefundInDelivery();
        // The order's return way is compared as the string "4", while bindReturnDetails compares
        // the record's own return way as the int 4.
        boolean returnFree = order != null && "4".equals(order.returnWay);

        // This default is the record's deadline in seconds turned into milliseconds remaining. The
        // in-delivery branch can replace it.
        long leftTime = remainingMillis(returnInfo.getRefundDeadlineTime());

        if (!returnable && !inDelivery) {
            viewHolder.returnCountDown.setVisibility(View.GONE);
            viewHolder.returnAgree.setVisibility(View.GONE);
            viewHolder.returnReject.setVisibility(View.GONE);
        } else {
            if (inDelivery) {
                viewHolder.returnAgree.setText(TextResources.getString(R.string.retail_order_return_btn_agree_in_delivery));
                // If the refund status is not 2, the in-delivery window runs three days from the
                // record time in place of the deadline. For a time of 1,000 s it ends at 1,000,000
                // + 259,200,000 = 260,200,000 ms, minus server time.
                if (returnInfo.getRefundStatus() != 2) {
                    leftTime = returnInfo.getTime() * 1000L + 3 * ONE_DAY_MILLIS - TimeUtil2.getServerTimeMillis();
                }
                // When both in-delivery flags are true, the orange style wins because of the
                // else-if, and the grey style applies only to the grey-only case.
                if (returnInDelivery) {
                    viewHolder.returnAgree.setBackgroundResource(Paladin.trace(R.drawable.roo_btn_orange_bg_drawable_selector));
                    viewHolder.returnCountDown.setSuffix(TextResources.getString(R.string.retail_order_return_countdown_in_delivery_desc));
                } else if (greyReturnInDelivery) {
                    viewHolder.returnAgree.setBackgroundResource(Paladin.trace(R.drawable.retail_order_btn_grey_bg));
                    viewHolder.returnCountDown.setSuffix(TextResources.getString(R.string.retail_order_return_countdown_after_delivery_desc));
                }
            } else {
                viewHolder.returnAgree.setText(TextResources.getString(R.string.retail_order_return_btn_agree));
                viewHolder.returnAgree.setBackgroundResource(Paladin.trace(R.drawable.roo_btn_orange_bg_drawable_selector));
                viewHolder.returnCountDown.setSuffix(TextResources.getString(R.string.retail_order_return_countdown_desc));
                // For free return the suffix set two lines above is overwritten, so the
                // free-return text is the one shown.
                if (returnFree) {
                    viewHolder.returnCountDown.setSuffix(TextResources.getString(R.string.retail_order_return_countdown_free_return_way_desc));
                }
            }
            viewHolder.returnCountDown.setShowDay(true);
            // The countdown is started even when leftTime is zero or negative. The next line then
            // hides it, so an expired window shows only the buttons.
            viewHolder.returnCountDown.startCountDown(leftTime);
            viewHolder.returnCountDown.setVisibility(leftTime > 0 ? View.VISIBLE : View.GONE);
            viewHolder.returnAgree.setVisibility(View.VISIBLE);
            viewHolder.returnReject.setVisibility(View.VISIBLE);
        }

        // This makes time visible and formats getTime() only when it is not 0, so the hide in
        // bindTime, which runs earlier, is kept. bindReturnDetails runs later and can hide time
        // again, so the step order in bindItemView decides what is shown.
        if (returnInfo.getTime() != 0) {
            String dateFormatText = dateFormat.format(new Date(returnInfo.getTime() * 1000));
            viewHolder.time.setText(dateFormatText);
            viewHolder.time.setVisibility(View.VISIBLE);
        }

        // The only-refund button shows when either only-refund flag is set, whatever the return
        // buttons do.
        if (returnOnlyRefund || returnOnlyRefundInDelivery) {
            viewHolder.onlyRefund.setVisibility(View.VISIBLE);
        } else {
            viewHolder.onlyRefund.setVisibility(View.GONE);
        }

        // The three listeners are attached on every bind, even when their buttons are hidden, so
        // each one reaches the order set at click time.
        viewHolder.returnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRejectReturnPage(v.getContext());
            }
        });
        viewHolder.returnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAgreeReturnPage(v.getContext());
            }
        });
        viewHolder.onlyRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a confirm dialog with no listener on the confirm button, and false keeps
                // the dialog's default layout.
                showConfirmDialog(v.getContext(), TextResources.getString(R.string.retail_order_return_only_refund_dialog_title), TextResources.getString(R.string.retail_order_return_only_refund_dialog_msg), TextResources.getString(R.string.retail_order_return_operate_confirm), null, false);
            }
        });
    }

    private void bindReturnDetails(@NonNull RefundReturnViewHolder viewHolder, @NonNull RetailReturnInfo returnInfo) {
        // When neither the reject nor the agree flag is set but a deadline exists, the row
        // switches to a waiting state. The time is hidden, and the reason becomes the suffix of a
        // separate countdown in place of the reason line.
        if ((returnInfo.getRejectBtn() == 0 && returnInfo.getAgreeBtn() == 0) && returnInfo.getRefundDeadlineTime() != 0) {
            viewHolder.time.setVisibility(View.GONE);
            viewHolder.submitNumber.setVisibility(View.VISIBLE);
            viewHolder.submitCountDown.setSuffix(returnInfo.getReason());
            viewHolder.returnReason.setVisibility(View.GONE);
            viewHolder.submitCountDown.setShowDay(true);
            // Uses the same seconds-to-remaining conversion as the agree countdown, with no
            // visibility check on the remaining value.
            viewHolder.submitCountDown.startCountDown(remainingMillis(returnInfo.getRefundDeadlineTime()));
        } else {
            viewHolder.submitNumber.setVisibility(View.GONE);
        }

        RetailReceiveAddress receiveAddress = returnInfo.getSellerReceiveAddress();
        // With no address object, both the address line and the name-and-phone line hide.
        if (receiveAddress == null) {
            viewHolder.returnAddress.setVisibility(View.GONE);
            viewHolder.returnName.setVisibility(View.GONE);
        } else {
            boolean addressEmpty = TextUtils.isEmpty(receiveAddress.getReturnAddress());
            viewHolder.returnAddress.setVisibility(addressEmpty ? View.GONE : View.VISIBLE);
            if (!addressEmpty) {
                viewHolder.returnAddress.setText(TextResources.getFormattedString(R.string.retail_order_return_address, receiveAddress.getReturnAddress()));
            }
            // hasNoNameAndPhone controls the name line by itself, so a missing address can still
            // show a name and phone line.
            viewHolder.returnName.setVisibility(receiveAddress.hasNoNameAndPhone() ? View.GONE : View.VISIBLE);
            if (!receiveAddress.hasNoNameAndPhone()) {
                viewHolder.returnName.setText(TextResources.getFormattedString(R.string.retail_order_return_name, receiveAddress.getReturnName(), receiveAddress.getReturnPhone()));
            }
        }

        if (TextUtils.isEmpty(returnInfo.getExpressCompany()) && TextUtils.isEmpty(returnInfo.getExpressNumber())) {
            viewHolder.expressCompany.setVisibility(View.GONE);
            viewHolder.expressNumber.setVisibility(View.GONE);
        }

        // Company and number each show on their own, so a record with only a company shows just
        // the company line.
        if (TextUtils.isEmpty(returnInfo.getExpressCompany())) {
            viewHolder.expressCompany.setVisibility(View.GONE);
        } else {
            viewHolder.expressCompany.setVisibility(View.VISIBLE);
            viewHolder.expressCompany.setText(TextResources.getFormattedString(R.string.retail_order_return_express_company, returnInfo.getExpressCompany()));
        }

        if (TextUtils.isEmpty(returnInfo.getExpressNumber())) {
            viewHolder.expressNumber.setVisibility(View.GONE);
        } else {
            viewHolder.expressNumber.setVisibility(View.VISIBLE);
            viewHolder.expressNumberValue.setText(TextResources.getFormattedString(R.string.retail_order_return_express_number, returnInfo.getExpressNumber()));
            viewHolder.expressNumberCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this record, so each bind replaces the copied number
                    // with that of the record now bound.
                    ClipboardUtils.copyToClipboard(v.getContext(), returnInfo.getExpressNumber());
                }
            });
        }

        // A return-way text always resets the free tag and intro to hidden first, so a reused row
        // does not keep them from an earlier free-return record.
        if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnWayDesc())) {
            viewHolder.returnStyle.setVisibility(View.VISIBLE);
            viewHolder.returnFreeTag.setVisibility(View.GONE);
            viewHolder.freeIntroTop.setVisibility(View.GONE);
            viewHolder.freeIntroContent.setVisibility(View.GONE);

            // Way 4 adds the free tag and may show the one-time intro. Other ways show only the
            // return-way text.
            if (returnInfo.getReturnWay() == 4) {
                viewHolder.returnFreeTag.setVisibility(View.VISIBLE);

                // With no current store info, no key can be built and the intro stays hidden.
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                if (poiInfo != null) {
                    String storageKey = FREE_INTRO_BLOCK_KEY_PREFIX + poiInfo.wmPoiId;
                    SpManager spManager = SpManager.getInstance();
                    // A stored true means the intro was closed before for this store, so it stays
                    // hidden on every later bind.
                    if (spManager.getBoolean(storageKey, false)) {
                        viewHolder.freeIntroTop.setVisibility(View.GONE);
                        viewHolder.freeIntroContent.setVisibility(View.GONE);
                    } else {
                        viewHolder.freeIntroTop.setVisibility(View.VISIBLE);
                        viewHolder.freeIntroContent.setVisibility(View.VISIBLE);

                        viewHolder.freeIntroJump.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openFreeRefundDialog(v, returnInfo);
                            }
                        });

                        viewHolder.freeIntroClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is written before the views are hidden, so every later
                                // bind for the same store reads true and keeps the intro closed.
                                spManager.putBoolean(storageKey, true);

                                viewHolder.freeIntroTop.setVisibility(View.GONE);
                                viewHolder.freeIntroContent.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
            // The return-way text fills the template's format argument via String.format.
            viewHolder.returnStyle.setText(String.format(TextResources.getString(R.string.retail_rules_of_return_style), returnInfo.getReturnWayDesc()));
        } else {
            viewHolder.returnStyle.setVisibility(View.GONE);
            viewHolder.returnFreeTag.setVisibility(View.GONE);
            viewHolder.freeIntroTop.setVisibility(View.GONE);
            viewHolder.freeIntroContent.setVisibility(View.GONE);
        }

        if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnTime())) {
            viewHolder.returnTime.setVisibility(View.VISIBLE);
            viewHolder.returnTimePre.setVisibility(View.VISIBLE);
            // The info icon beside the return time appears only for way 4.
            if (returnInfo.getReturnWay() == 4) {
                viewHolder.returnTimeIcon.setVisibility(View.VISIBLE);
                viewHolder.returnTimeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh tips dialog is built on each tap, with a confirm button that
                        // only closes it, and is stored in the dialog field.
                        dialog = new AlertDialog.Builder(v.getContext())
                                .setTitle(R.string.retail_order_refund_return_way_free_tips_title)
                                .setMessage(R.string.retail_order_refund_return_way_free_tips_message)
                                .setPositiveButton(R.string.retail_order_refund_return_way_free_tips_confirm, null)
                                .create();
                        dialog.show();
                    }
                });
            } else {
                viewHolder.returnTimeIcon.setVisibility(View.GONE);
            }
            viewHolder.returnTime.setText(String.format(TextResources.getString(R.string.retail_rules_of_return_time), returnInfo.getReturnTime()));
        } else {
            viewHolder.returnTime.setVisibility(View.GONE);
            viewHolder.returnTimePre.setVisibility(View.GONE);
            viewHolder.returnTimeIcon.setVisibility(View.GONE);
        }

        if (!TextStyleUtils.isEmptyOrNull(returnInfo.getRefundGoodShippingFeeDesc())) {
            viewHolder.returnFee.setVisibility(View.VISIBLE);
            viewHolder.returnFeePre.setVisibility(View.VISIBLE);
            // The fee icon is shown with the fee text whenever a fee description exists, and it
            // opens the same free-return sheet as the intro link.
            viewHolder.returnFeeIcon.setVisibility(View.VISIBLE);
            viewHolder.returnFeeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFreeRefundDialog(v, returnInfo);
                }
            });
            // highlightKeywords wraps highlights in b tags, the result fills the template, and
            // Html.fromHtml turns those tags into bold spans. Bold therefore appears only through
            // this HTML path.
            viewHolder.returnFee.setText(Html.fromHtml(String.format(TextResources.getString(R.string.retail_order_return_fee_template), highlightKeywords(returnInfo.getRefundGoodShippingFeeDesc(), returnInfo.getRefundGoodShippingFeeDescHighlights()))));
        } else {
            viewHolder.returnFee.setVisibility(View.GONE);
            viewHolder.returnFeePre.setVisibility(View.GONE);
            viewHolder.returnFeeIcon.setVisibility(View.GONE);
        }

        if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnAddress())) {
            viewHolder.returnAddressText.setVisibility(View.VISIBLE);
            viewHolder.returnAddressText.setText(String.format(TextResources.getString(R.string.retail_rules_of_return_address), returnInfo.getReturnAddress()));
        } else {
            viewHolder.returnAddressText.setVisibility(View.GONE);
        }

        // The contact line needs a name. Without one the whole line hides, even when a phone is
        // present.
        if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnName())) {
            viewHolder.returnContact.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append(String.format(TextResources.getString(R.string.retail_rules_of_return_contact), returnInfo.getReturnName()));
            if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnPhone())) {
                // The copy listener is attached only when a phone exists, and it uses the
                // adapter's context field instead of the clicked view's context.
                viewHolder.returnContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context != null) {
                            copyPhoneNumber(context, returnInfo.getReturnPhone());
                        }
                    }
                });
                // Builds "contact text, space, phone, space, copy label". The span offsets below
                // count from the end of this string.
                builder.append(" ");
                builder.append(returnInfo.getReturnPhone());
                builder.append(" ");
                builder.append(TextResources.getString(R.string.retail_order_return_phone_copy));
            }

            SpannableString spannableString = new SpannableString(builder.toString());
            // With a phone, the first style covers everything except the last three characters.
            // The second style covers only the last two, so it lines up with the copy label only
            // when that label is two characters long. The character at length - 3, the separating
            // space, gets neither style. Without a phone the first style covers the whole text.
            if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnPhone())) {
                // For a built text of 20 characters, this style covers indices 0 to 17, leaving 17
                // to 20 for the space and the label.
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.return_card_item_contact_forward), 0, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.return_card_item_contact_afterward), builder.length() - 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.return_card_item_contact_forward), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.returnContact.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            viewHolder.returnContact.setVisibility(View.GONE);
        }

        // An empty cycle index hides the merged-refund cycle line, and any other value fills the
        // prefix template.
        if (TextUtils.isEmpty(returnInfo.getMergeRefundCycleIndex())) {
            viewHolder.cycle.setVisibility(View.GONE);
        } else {
            viewHolder.cycle.setVisibility(View.VISIBLE);
            String text = TextResources.getFormattedString(R.string.retail_order_return_cycle_prefix, returnInfo.getMergeRefundCycleIndex());
            viewHolder.cycle.setText(text);
        }

        // Weight refunds swap views: the difference detail entry shows and the price rule hides.
        // Every other record does the opposite.
        if (returnInfo.isWeightRefund()) {
            viewHolder.diffRefundDetail.setVisibility(View.VISIBLE);
            viewHolder.priceRule.setVisibility(View.GONE);
            viewHolder.diffRefundDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            viewHolder.diffRefundDetail.setVisibility(View.GONE);
            viewHolder.priceRule.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the free-return bottom sheet page and passes the record's shipping-fee info as a JSON
     * string under "key_bean_json". The route is launched with the clicked view's context.
     */
    private void openFreeRefundDialog(View v, @NonNull RetailReturnInfo returnInfo) {
        String originUrl = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_free_refund_bottom_dialog&flap_entry=FreeRefundBottomDialog&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
        RouteBuilder builder = MemoryGcHook.createRoute(PageRouter.getInstance(), originUrl)
                .putString("key_bean_json", JsonUtils2.toJson10(returnInfo.getRefundGoodShippingFeeInfo()));

        builder.launch(v.getContext());
    }

    /**
     * Wraps every occurrence of each highlight in b tags, applying them in list order, each on the
     * text the previous one produced. "Fee 5" with highlight "5" becomes "Fee <b>5</b>". A null or
     * empty list returns the text unchanged. Otherwise originText must be non-null, because
     * contains is called on it.
     */
    private CharSequence highlightKeywords(String originText, List<String> highlights) {
        if (highlights == null || highlights.size() == 0) {
            return originText;
        }

        for (String highlight : highlights) {
            // Null entries are skipped, and entries not found leave the text as it is.
            if (highlight != null && originText.contains(highlight)) {
                originText = originText.replace(highlight, String.format("<b>%s</b>", highlight));
            }
        }
        return originText;
    }

    private void parseRefundResponse(BaseResponse<JSONObject> baseResponse, FragmentActivity activity) {
        // A null response or null data does nothing, so no dialog appears.
        if (baseResponse != null && baseResponse.data != null) {
            try {
                JSONObject dataStr = baseResponse.data;
                RetailRefundResponseInfo refundResponseInfo = new RetailRefundResponseInfo();
                // getJSONObject throws when "orderVo" or "outOfStockAlertInfo" is missing. The
                // catch below then logs, and no dialog is shown.
                Order orderVo = Order.createFromJSON(dataStr.getJSONObject("orderVo"));
                JSONObject outOfStockAlertInfoStr = dataStr.getJSONObject("outOfStockAlertInfo");
                OutOfStockAlertInfo outOfStockAlertInfo = GsonProvider2.getGson().fromJson(outOfStockAlertInfoStr.toString(), OutOfStockAlertInfo.class);
                // optInt returns 0 when a key is absent, so the two counters default to zero and
                // do not fail the parse.
                int orderFlag = dataStr.optInt("hasAppealRefundOrder");
                int refundCount = dataStr.optInt("refundCount");
                refundResponseInfo.hasAppealRefundOrder = orderFlag;
                refundResponseInfo.refundCount = refundCount;
                refundResponseInfo.outOfStockAlertInfo = outOfStockAlertInfo;
                refundResponseInfo.orderVo = orderVo;
                // The dialog is shown only after all four fields are filled, from this activity.
                OrderUtils.showOutOfStockDialog(activity, refundResponseInfo);
            } catch (Exception e) {
                AppLogger.logInfo("RetailReturnInfoVB parse RetailRefundResponseInfo failed.");
            }
        }
    }

    /**
     * Builds a two-button dialog whose cancel button has no listener and which can be dismissed by
     * back or outside tap. The right button runs the given listener, if any.
     */
    private void showConfirmDialog(Context context, String title, String message, String rightBtn, DialogInterface.OnClickListener listener, boolean isRighGravity) {
        RetailRooDialog.Builder mBuilder = new RetailRooDialog.Builder(context);
        mBuilder.title(title);
        mBuilder.message(message);
        mBuilder.leftButton(TextResources.getString(R.string.retail_order_return_operate_cancel), null);
        mBuilder.rightButton(rightBtn, listener);
        mBuilder.cancelable(true);
        RetailRooDialog rooDialog = mBuilder.create();
        rooDialog.show();

        // The full-screen layout is applied only after show(), and only when the flag is true.
        if (isRighGravity) {
            rooDialog.applyFullScreenLayout();
        }
    }

    /**
     * Binds the return-rule rows with the same steps and results as the second half of
     * bindReturnDetails, from the return-way text through the weight-refund switch.
     */
    private void bindReturnRules(@NonNull RefundReturnViewHolder viewHolder, @NonNull RetailReturnInfo returnInfo) {
        if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnWayDesc())) {
            viewHolder.returnStyle.setVisibility(View.VISIBLE);
            viewHolder.returnFreeTag.setVisibility(View.GONE);
            viewHolder.freeIntroTop.setVisibility(View.GONE);
            viewHolder.freeIntroContent.setVisibility(View.GONE);

            // As in bindReturnDetails, only return way 4 brings in the free tag and the
            // store-keyed intro.
            if (returnInfo.getReturnWay() == 4) {
                viewHolder.returnFreeTag.setVisibility(View.VISIBLE);

                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                if (poiInfo != null) {
                    String storageKey = FREE_INTRO_BLOCK_KEY_PREFIX + poiInfo.wmPoiId;
                    SpManager spManager = SpManager.getInstance();
                    if (spManager.getBoolean(storageKey, false)) {
                        viewHolder.freeIntroTop.setVisibility(View.GONE);
                        viewHolder.freeIntroContent.setVisibility(View.GONE);
                    } else {
                        viewHolder.freeIntroTop.setVisibility(View.VISIBLE);
                        viewHolder.freeIntroContent.setVisibility(View.VISIBLE);

                        viewHolder.freeIntroJump.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openFreeRefundDialog(v, returnInfo);
                            }
                        });

                        // Closing stores the per-store flag and hides the intro at once, the same
                        // as in bindReturnDetails.
                        viewHolder.freeIntroClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                spManager.putBoolean(storageKey, true);

                                viewHolder.freeIntroTop.setVisibility(View.GONE);
                                viewHolder.freeIntroContent.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
            viewHolder.returnStyle.setText(String.format(TextResources.getString(R.string.retail_rules_of_return_style), returnInfo.getReturnWayDesc()));
        } else {
            viewHolder.returnStyle.setVisibility(View.GONE);
            viewHolder.returnFreeTag.setVisibility(View.GONE);
            viewHolder.freeIntroTop.setVisibility(View.GONE);
            viewHolder.freeIntroContent.setVisibility(View.GONE);
        }

        if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnTime())) {
            viewHolder.returnTime.setVisibility(View.VISIBLE);
            viewHolder.returnTimePre.setVisibility(View.VISIBLE);
            if (returnInfo.getReturnWay() == 4) {
                viewHolder.returnTimeIcon.setVisibility(View.VISIBLE);
                viewHolder.returnTimeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog = new AlertDialog.Builder(v.getContext())
                                .setTitle(R.string.retail_order_refund_return_way_free_tips_title)
                                .setMessage(R.string.retail_order_refund_return_way_free_tips_message)
                                .setPositiveButton(R.string.retail_order_refund_return_way_free_tips_confirm, null)
                                .create();
                        dialog.show();
                    }
                });
            } else {
                viewHolder.returnTimeIcon.setVisibility(View.GONE);
            }
            viewHolder.returnTime.setText(String.format(TextResources.getString(R.string.retail_rules_of_return_time), returnInfo.getReturnTime()));
        } else {
            viewHolder.returnTime.setVisibility(View.GONE);
            viewHolder.returnTimePre.setVisibility(View.GONE);
            viewHolder.returnTimeIcon.setVisibility(View.GONE);
        }

        if (!TextStyleUtils.isEmptyOrNull(returnInfo.getRefundGoodShippingFeeDesc())) {
            viewHolder.returnFee.setVisibility(View.VISIBLE);
            viewHolder.returnFeePre.setVisibility(View.VISIBLE);
            viewHolder.returnFeeIcon.setVisibility(View.VISIBLE);
            viewHolder.returnFeeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFreeRefundDialog(v, returnInfo);
                }
            });
            viewHolder.returnFee.setText(Html.fromHtml(String.format(TextResources.getString(R.string.retail_order_return_fee_template), highlightKeywords(returnInfo.getRefundGoodShippingFeeDesc(), returnInfo.getRefundGoodShippingFeeDescHighlights()))));
        } else {
            viewHolder.returnFee.setVisibility(View.GONE);
            viewHolder.returnFeePre.setVisibility(View.GONE);
            viewHolder.returnFeeIcon.setVisibility(View.GONE);
        }

        if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnAddress())) {
            viewHolder.returnAddressText.setVisibility(View.VISIBLE);
            viewHolder.returnAddressText.setText(String.format(TextResources.getString(R.string.retail_rules_of_return_address), returnInfo.getReturnAddress()));
        } else {
            viewHolder.returnAddressText.setVisibility(View.GONE);
        }

        if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnName())) {
            viewHolder.returnContact.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            builder.append(String.format(TextResources.getString(R.string.retail_rules_of_return_contact), returnInfo.getReturnName()));
            if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnPhone())) {
                viewHolder.returnContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context != null) {
                            copyPhoneNumber(context, returnInfo.getReturnPhone());
                        }
                    }
                });
                builder.append(" ");
                builder.append(returnInfo.getReturnPhone());
                builder.append(" ");
                builder.append(TextResources.getString(R.string.retail_order_return_phone_copy));
            }

            SpannableString spannableString = new SpannableString(builder.toString());
            if (!TextStyleUtils.isEmptyOrNull(returnInfo.getReturnPhone())) {
                // Uses the same span offsets as bindReturnDetails, counted back from the end of
                // the built text.
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.return_card_item_contact_forward), 0, builder.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.return_card_item_contact_afterward), builder.length() - 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new TextAppearanceSpan(context, R.style.return_card_item_contact_forward), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.returnContact.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            viewHolder.returnContact.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(returnInfo.getMergeRefundCycleIndex())) {
            viewHolder.cycle.setVisibility(View.GONE);
        } else {
            viewHolder.cycle.setVisibility(View.VISIBLE);
            String text = TextResources.getFormattedString(R.string.retail_order_return_cycle_prefix, returnInfo.getMergeRefundCycleIndex());
            viewHolder.cycle.setText(text);
        }

        if (returnInfo.isWeightRefund()) {
            viewHolder.diffRefundDetail.setVisibility(View.VISIBLE);
            viewHolder.priceRule.setVisibility(View.GONE);
            viewHolder.diffRefundDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            viewHolder.diffRefundDetail.setVisibility(View.GONE);
            viewHolder.priceRule.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the free-return intro unless this store's closed flag is set, and wires the link and
     * close buttons. It does not touch the free tag or the return-way text.
     */
    private void bindFreeIntroBlock(@NonNull RefundReturnViewHolder viewHolder, @NonNull RetailReturnInfo returnInfo) {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            String storageKey = FREE_INTRO_BLOCK_KEY_PREFIX + poiInfo.wmPoiId;
            SpManager spManager = SpManager.getInstance();
            // The stored flag defaults to false, so a store that never closed the intro sees it.
            if (spManager.getBoolean(storageKey, false)) {
                viewHolder.freeIntroTop.setVisibility(View.GONE);
                viewHolder.freeIntroContent.setVisibility(View.GONE);
            } else {
                viewHolder.freeIntroTop.setVisibility(View.VISIBLE);
                viewHolder.freeIntroContent.setVisibility(View.VISIBLE);

                viewHolder.freeIntroJump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openFreeRefundDialog(v, returnInfo);
                    }
                });

                viewHolder.freeIntroClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        spManager.putBoolean(storageKey, true);

                        viewHolder.freeIntroTop.setVisibility(View.GONE);
                        viewHolder.freeIntroContent.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    private void bindContactClick(@NonNull RefundReturnViewHolder viewHolder, @NonNull RetailReturnInfo returnInfo) {
        // Attaches the copy action with no phone check. A null phone is passed straight to
        // copyPhoneNumber, which accepts null.
        viewHolder.returnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    copyPhoneNumber(context, returnInfo.getReturnPhone());
                }
            }
        });
    }

    /**
     * Logs the copy click first, then copies and shows the toast. The toast appears whatever was
     * copied.
     */
    private void copyPhoneNumber(@NonNull Context context, @Nullable String phoneNumber) {
        RefundTrackingLogger.logRefundCopyClick();
        ClipboardUtils.copyToClipboard(context, phoneNumber);
        ToastUtils2.showToastRes(R.string.retail_copy_phone_num);
    }

    private SpannableString buildDetailLink(String baseReason, @NonNull RetailReturnInfo returnInfo) {
        // The link label is appended straight after the reason, so the clickable span covers
        // exactly the label. A 10-character reason with a 4-character label gives a span from 10
        // to 14.
        final String linkText = TextResources.getString(R.string.retail_order_refund_detail_btn);
        String fullText = baseReason + linkText;
        SpannableString spannableString = new SpannableString(fullText);
        ClickableLinkSpan clickableSpan = new ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no return record detail, the tap does nothing.
                if (returnInfo.getReturnRecordDetail() == null) {
                    return;
                }

                String originUrl = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_order_return_goods_status_page&flap_entry=RetailReturnGoodsStatusPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
                RouteBuilder builder = MemoryGcHook.createRoute(PageRouter.getInstance(), originUrl)
                        .putSerializable("mtf_data", (Serializable) GsonProvider2.getGson().toJson(returnInfo.getReturnRecordDetail()));
                builder.launch(v.getContext());
            }
        }, TextResources.getColor(R.color.retail_order_color_black_222222));
        // EXCLUSIVE_EXCLUSIVE stops the span from growing if text is later inserted at its edges.
        spannableString.setSpan(clickableSpan, baseReason.length(), fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private String buildReasonText(@NonNull RetailReturnInfo returnInfo) {
        // An empty reason gives "", even when a remind text exists.
        if (TextUtils.isEmpty(returnInfo.getReason())) {
            return "";
        }
        // A non-empty remind goes on its own line: reason "R" and remind "M" give "R\nM".
        final String highlight = TextUtils.isEmpty(returnInfo.getRejectRefundRemind()) ? "" : "\n" + returnInfo.getRejectRefundRemind();
        return returnInfo.getReason() + highlight;
    }

    /**
     * Drives the refund-side buttons and countdown, separate from the return-side ones in
     * bindAgreeButtons. Its reason line replaces the return reason when shown.
     */
    private void bindRiderButtons(@NonNull RefundReturnViewHolder viewHolder, @NonNull RetailReturnInfo returnInfo) {
        boolean refundable = returnInfo.isRefund();
        boolean refundRider = returnInfo.isRefundInDelivery();

        // With neither the refund flag nor the in-delivery refund flag set, the countdown, both
        // buttons and the refund reason hide.
        if (!refundable && !refundRider) {
            viewHolder.refundCountDown.setVisibility(View.GONE);
            viewHolder.refundAgree.setVisibility(View.GONE);
            viewHolder.refundReject.setVisibility(View.GONE);
            viewHolder.refundReason.setVisibility(View.GONE);
        } else {
            // Gives the same value as remainingMillis on the deadline, and only decides whether
            // the countdown is visible.
            long leftTime = returnInfo.getRefundDeadlineTime() * 1000L - TimeUtil2.getServerTimeMillis();
            if (!TextUtils.isEmpty(returnInfo.getReason())) {
                viewHolder.refundReason.setVisibility(View.VISIBLE);
                // Hides the reason that bindRefundDetails showed, so the reason appears once,
                // under the refund buttons.
                viewHolder.returnReason.setVisibility(View.GONE);

                String baseReason = buildReasonText(returnInfo);
                if (returnInfo.getDetailBtn() == 1) {
                    SpannableString spannableString = buildDetailLink(baseReason, returnInfo);
                    viewHolder.refundReason.setText(spannableString);
                    viewHolder.refundReason.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    viewHolder.refundReason.setText(baseReason);
                }
            } else {
                viewHolder.refundReason.setVisibility(View.GONE);
            }
            // Clears any prefix so a reused countdown shows only the suffix chosen next.
            viewHolder.refundCountDown.setPrefix("");
            viewHolder.refundCountDown.setSuffix(refundRider ? TextResources.getString(R.string.retail_order_return_countdown_free_return_way_in_delivery_desc) : TextResources.getString(R.string.retail_order_return_countdown_free_return_way_desc));
            viewHolder.refundCountDown.setShowDay(true);
            viewHolder.refundCountDown.startCountDown(remainingMillis(returnInfo.getRefundDeadlineTime()));
            viewHolder.refundCountDown.setVisibility(leftTime > 0 ? View.VISIBLE : View.GONE);
            viewHolder.refundAgree.setVisibility(View.VISIBLE);
            viewHolder.refundReject.setVisibility(View.VISIBLE);
        }

        // The rider-position entry shows only when the flag equals 1.
        viewHolder.viewRiderPosition.setVisibility(returnInfo.getRiderLocBtn() == 1 ? View.VISIBLE : View.GONE);

        viewHolder.viewRiderPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        viewHolder.refundAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero deadline blocks agreement with a toast, before any page is opened.
                if (returnInfo.getRefundDeadlineTime() == 0) {
                    ToastUtils2.showToastRes(R.string.retail_order_refund_deadline_empty_toast);
                    return;
                }

                openAgreeReturnPage(v.getContext());
            }
        });
        viewHolder.refundReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund reject opens the reason page with reason type 1, unlike the return
                // reject, which sends 2.
                openRejectReasonPage(v.getContext());
            }
        });
    }

    private void bindFoodItems(RecyclerView productList, List<RefundInfo.RefundFoodItemInfo> refundFoodItemInfolist) {
        // Each product list gets one adapter on its first bind, and later binds only swap items.
        // Any adapter already on the view must be a DefaultMultiTypeAdapter, or the cast throws.
        DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) productList.getAdapter();
        if (adapter == null) {
            adapter = new DefaultMultiTypeAdapter();
            // Registers the view binder for food-item rows before the items are set, so the first
            // layout pass can bind them.
            adapter.registerViewType(RefundInfo.RefundFoodItemInfo.class, new RetailReturnFoodItemInfoVB());
            adapter.setItems(refundFoodItemInfolist);
            productList.setAdapter(adapter);
        } else {
            adapter.setItems(refundFoodItemInfolist);
        }
        // Asks for a new layout so the list's height follows the new item count inside the row.
        productList.requestLayout();
    }

    private void bindPictures(GridEntryView returnPics, List<RefundInfo.RefundPicture> pictures) {
        // As with products, the picture adapter is created once per view and then only handed new
        // pictures. An existing adapter must be a RefundPicAdapter2.
        RefundPicAdapter2 adapter = (RefundPicAdapter2) returnPics.getAdapter();
        if (adapter == null) {
            adapter = new RefundPicAdapter2(returnPics.getContext(), pictures);
            returnPics.setAdapter(adapter);
        } else {
            adapter.setPictures(pictures);
        }
        returnPics.requestLayout();
    }

    // deadline is in seconds; result is the remaining time in milliseconds
    private long remainingMillis(long seconds) {
        // A deadline of 2,000 s at a server time of 1,500,000 ms leaves 500,000 ms. A passed
        // deadline gives a negative value, and callers hide the countdown when the value is not
        // positive.
        return seconds * 1000L - TimeUtil2.getServerTimeMillis();
    }

    /**
     * Sends the order's view id, reason type 1 and the apply-refund type. refundViewId and
     * serviceType are added only when refundOtherInfos exists. Throws if order is null.
     */
    private void openRejectReasonPage(Context context) {
        RouteBuilder builder = MemoryGcHook.createRoute(PageRouter.getInstance(),
                "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=yiyao_oto_order&flap_entry=ConfirmRejectGoodsReasonPage&moduleName=yiyao_fe_shangjia_flutter&flap_min_version=6.92.0&mtf_opaque=false");
        builder.putString("orderId", String.valueOf(order.view_id));
        builder.putInt("rejectReasonType", REJECT_REASON_TYPE_FIRST);
        builder.putInt("applyRefundType", order.apply_refund_type);
        if (order.refundOtherInfos != null) {
            builder.putString("refundViewId", String.valueOf(order.refundOtherInfos.getRefundViewId()));
        }
        if (order.refundOtherInfos != null) {
            builder.putInt("serviceType", order.refundOtherInfos.getServiceType());
        }
        PageRouter.getInstance().openPage(context, builder);
    }

    /**
     * The agree page needs only the order id and, when refundOtherInfos exists, the refund view
     * id. No reason type or service type is sent.
     */
    private void openAgreeReturnPage(Context context) {
        RouteBuilder builder = MemoryGcHook.createRoute(PageRouter.getInstance(),
                "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=yiyao_oto_order&flap_entry=ConfirmAgreeReturnPage&moduleName=yiyao_fe_shangjia_flutter&flap_min_version=6.92.0&mtf_opaque=false");
        builder.putString("orderId", String.valueOf(order.view_id));
        if (order.refundOtherInfos != null) {
            builder.putString("refundViewId", String.valueOf(order.refundOtherInfos.getRefundViewId()));
        }
        PageRouter.getInstance().openPage(context, builder);
    }

    /**
     * Same page and parameters as openRejectReasonPage except that rejectReasonType is 2.
     */
    private void openRejectReturnPage(Context context) {
        RouteBuilder builder = MemoryGcHook.createRoute(PageRouter.getInstance(),
                "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=yiyao_oto_order&flap_entry=ConfirmRejectGoodsReasonPage&moduleName=yiyao_fe_shangjia_flutter&flap_min_version=6.92.0&mtf_opaque=false");
        builder.putString("orderId", String.valueOf(order.view_id));
        builder.putInt("rejectReasonType", REJECT_REASON_TYPE_SECOND);
        builder.putInt("applyRefundType", order.apply_refund_type);
        if (order.refundOtherInfos != null) {
            builder.putString("refundViewId", String.valueOf(order.refundOtherInfos.getRefundViewId()));
        }
        if (order.refundOtherInfos != null) {
            builder.putInt("serviceType", order.refundOtherInfos.getServiceType());
        }
        PageRouter.getInstance().openPage(context, builder);
    }

    // Title and description bind
    private void bindTitleDescription(@NonNull final RefundReturnViewHolder viewHolder, RetailReturnInfo item) {
        // An empty description hides both description views and returns, so neither keeps text
        // from a reused row.
        final String titleDescription = item.titleDescription;
        if (TextUtils.isEmpty(titleDescription)) {
            viewHolder.sevenDayInfo.setVisibility(View.GONE);
            viewHolder.sevenDayInfoForRefund.setVisibility(View.GONE);
            return;
        }

        boolean isRefund = item.isRefund();
        boolean isRefundInDelivery = item.isRefundInDelivery();

        SpannableStringBuilder builder = new SpannableStringBuilder(titleDescription);
        List<String> boldList = item.titleDescriptionBoldList;
        if (!CollectionUtil.isEmpty(boldList)) {
            for (String bold : boldList) {
                // Each bold entry must be non-null, since contains is called with it. Only its
                // first occurrence is styled because indexOf finds the first one: in "Return
                // within 7 days", "7 days" spans 14 to 20.
                if (titleDescription.contains(bold)) {
                    int index = titleDescription.indexOf(bold);
                    int verticalSlash = bold.length() + index;

                    // bold
                    StyleSpan styleBoldSpan = new StyleSpan(Typeface.BOLD);
                    builder.setSpan(styleBoldSpan, index, verticalSlash, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // color
                    int color = ContextCompat.getColor(viewHolder.sevenDayInfo.getContext(), R.color.color_222222);
                    ForegroundColorSpan sp = new ForegroundColorSpan(color);
                    builder.setSpan(sp, index, verticalSlash, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // The description goes to one of two views: the plain one when no refund mode is active,
        // and the refund one when either refund flag is set. The other view is hidden.
        if (!isRefund && !isRefundInDelivery) {
            viewHolder.sevenDayInfo.setText(builder);
            viewHolder.sevenDayInfoForRefund.setVisibility(View.GONE);
            viewHolder.sevenDayInfo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sevenDayInfoForRefund.setText(builder);
            viewHolder.sevenDayInfoForRefund.setVisibility(View.VISIBLE);
            viewHolder.sevenDayInfo.setVisibility(View.GONE);
        }
    }

    // Seller address info
    private void bindSellerAddress(@NonNull final RefundReturnViewHolder viewHolder, RetailReturnInfo item) {
        RetailReceiveAddress receiveAddress = item.getSellerReceiveAddress();
        if (receiveAddress == null) {
            viewHolder.returnAddress.setVisibility(View.GONE);
            viewHolder.returnName.setVisibility(View.GONE);
            return;
        }

        boolean addressEmpty = TextUtils.isEmpty(receiveAddress.getReturnAddress());
        viewHolder.returnAddress.setVisibility(addressEmpty ? View.GONE : View.VISIBLE);
        if (!addressEmpty) {
            viewHolder.returnAddress.setText(TextResources.getFormattedString(R.string.retail_order_return_address, receiveAddress.getReturnAddress()));
        }

        viewHolder.returnName.setVisibility(receiveAddress.hasNoNameAndPhone() ? View.GONE : View.VISIBLE);
        if (!receiveAddress.hasNoNameAndPhone()) {
            viewHolder.returnName.setText(TextResources.getFormattedString(R.string.retail_order_return_name,
                    receiveAddress.getReturnName(), receiveAddress.getReturnPhone()));
        }
    }

    // Express info
    private void bindExpressInfo(@NonNull final RefundReturnViewHolder viewHolder, @NonNull RetailReturnInfo item) {
        // When both express fields are empty, both lines hide here. The per-field checks below
        // give each line its own visibility.
        boolean isCompanyEmpty = TextUtils.isEmpty(item.getExpressCompany()) && TextUtils.isEmpty(item.getExpressNumber());
        if (isCompanyEmpty) {
            viewHolder.expressCompany.setVisibility(View.GONE);
            viewHolder.expressNumber.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getExpressCompany())) {
            viewHolder.expressCompany.setVisibility(View.GONE);
        } else {
            viewHolder.expressCompany.setVisibility(View.VISIBLE);
            viewHolder.expressCompany.setText(TextResources.getFormattedString(R.string.retail_order_return_express_company, item.getExpressCompany()));
        }

        if (TextUtils.isEmpty(item.getExpressNumber())) {
            viewHolder.expressNumber.setVisibility(View.GONE);
        } else {
            viewHolder.expressNumber.setVisibility(View.VISIBLE);
            viewHolder.expressNumberValue.setText(TextResources.getFormattedString(R.string.retail_order_return_express_number, item.getExpressNumber()));
            viewHolder.expressNumberCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the number of the record captured at bind time, using the clicked
                    // view's context.
                    ClipboardUtils.copyToClipboard(v.getContext(), item.getExpressNumber());
                }
            });
        }
    }

    // Accessors for the separate listener files ReturnInfoHealthItem$N.
    static Order getOrder(ReturnInfoHealthItem item) {
        // Lets code outside the class read the order without going through a field access on the
        // instance.
        return item.order;
    }

    static OrderRefundHelper getRefundHelper(ReturnInfoHealthItem item) {
        return item.orderServer;
    }

    /**
     * Passes a refund operation response to parseRefundResponse, which may show the out-of-stock
     * dialog.
     */
    static void handleOperateResponse(ReturnInfoHealthItem item, BaseResponse<JSONObject> baseResponse, FragmentActivity activity) {
        item.parseRefundResponse(baseResponse, activity);
    }

    static void showConfirmDialog(ReturnInfoHealthItem item, Context context, String title, String message, String rightBtn, DialogInterface.OnClickListener listener, boolean isRighGravity) {
        item.showConfirmDialog(context, title, message, rightBtn, listener, isRighGravity);
    }

    static void handleReturnInfoClick(ReturnInfoHealthItem item, View v, RetailReturnInfo returnInfo) {
        item.openFreeRefundDialog(v, returnInfo);
    }

    /**
     * Opens the reject-reason page with reason type 1, the same as the refund reject button.
     */
    static void performRefundAction(ReturnInfoHealthItem item, FragmentActivity activity) {
        item.openRejectReasonPage(activity);
    }

    /**
     * Opens the reject page with reason type 2, the same as the return reject button.
     */
    static void performReturnAction(ReturnInfoHealthItem item, FragmentActivity activity) {
        item.openRejectReturnPage(activity);
    }

    /**
     * Opens the agree page, the same as the agree buttons.
     */
    static void performOrderAction(ReturnInfoHealthItem item, FragmentActivity activity) {
        item.openAgreeReturnPage(activity);
    }
}
