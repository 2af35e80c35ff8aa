/*
 * Renders a customer-service chat message whose payload is JSON: the factory inflates the bubble
 * and stores a view holder in its tag, and binding takes that holder back out and fills it. The
 * holder decodes the payload bytes as UTF-8 JSON into a key/value sheet, a voucher image grid and
 * a row of quick-option buttons, and reads an order id from the message extension. When any quick
 * option has type "105", order info is loaded asynchronously before the order card and buttons are
 * drawn. The holder keeps the last bound message so that late callbacks for a reused view are
 * ignored. Buttons either open the order page or fetch private contact info and show an order
 * dialog.
 */
package com.sankuai.wme.im.view.generalMsg.customerservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.view.generalMsg.bean.IMCustomerServiceItem;
import com.sankuai.wme.im.view.generalMsg.MessageViewFactory;
import com.sankuai.wme.orderapi.bean.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Holds no state of its own; all per-message state lives in the holder made by createView2, so
 * bindView2 must only get views this factory created.
 */
public final class CustomerServiceMessageView implements MessageViewFactory {
    static {
        Paladin.record(-5447852429433984150L);
    }

    @Override
    public final View createView2(Context context, UIMessage<GeneralMessage> uiMessage, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the root layout params from the parent
        // without adding it; the holder constructor writes the bubble width into those params, so
        // it relies on them being set.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_customer_service), parent, false);
        view.setTag(new CustomerServiceViewHolder(view));
        return view;
    }

    @Override
    public final void bindView2(View view, UIMessage<GeneralMessage> uiMessage) {
        // The instanceof test also rejects a null raw message, so the holder's own null branch is
        // reached only by direct calls to bind.
        if (uiMessage == null || !(uiMessage.getRawMsg() instanceof GeneralMessage)) {
            return;
        }

        // The cast holds only because createView2 stored this holder in the tag.
        CustomerServiceViewHolder holder = (CustomerServiceViewHolder) view.getTag();
        GeneralMessage rawMsg = uiMessage.getRawMsg();
        holder.bind(rawMsg);
    }

    /**
     * Caches the child views of one bubble and the message last bound to it; the same holder is
     * rebound as the list reuses views, so every render step first resets what the previous
     * message drew.
     */
    static final class CustomerServiceViewHolder {
        public View rootView;
        public Context context;
        public ImageAdapter voucherAdapter;

        public LinearLayout msgSheetContainer;
        public GridView voucherGrid;
        public ViewStub orderInfoStub;
        public LinearLayout quickOptContainer;
        /**
         * Compared by reference inside async callbacks, so results loaded for an earlier message
         * are dropped once the view shows another one.
         */
        private GeneralMessage boundMsg;

        public CustomerServiceViewHolder(View rootView) {
            this.rootView = rootView;
            context = rootView.getContext();
            msgSheetContainer = (LinearLayout) rootView.findViewById(R.id.ll_msg_sheet_container);
            voucherGrid = (GridView) rootView.findViewById(R.id.grid_images);
            orderInfoStub = (ViewStub) rootView.findViewById(R.id.order_info_view);
            quickOptContainer = (LinearLayout) rootView.findViewById(R.id.ll_quick_opt_container);

            // set width
            DisplayMetrics displayMetrics = AppEnv.getAppContext().getResources().getDisplayMetrics();
            // Bubble width is 282/375 of the screen width, multiplied before dividing so
            // truncation happens once: on a 1080-pixel-wide screen, 1080 * 282 / 375 = 812 pixels.
            int messageWidth = displayMetrics.widthPixels * 282 / 375;
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // Mutates the params the inflater attached, so the width applies at the next layout;
            // it is set once per holder, not on each bind.
            layoutParams.width = messageWidth;
        }

        /**
         * Returns null when the message or its bytes are missing, when the JSON maps to null (Gson
         * does this for empty text), or when decoding or parsing throws, which is logged.
         */
        private IMCustomerServiceItem.Data parseCustomerServiceData(GeneralMessage rawMsg) {
            if (rawMsg == null || rawMsg.getData() == null) {
                return null;
            }

            IMCustomerServiceItem.Data data = null;
            try {
                // Naming the charset as a string can throw a checked exception, which the broad
                // catch below also covers.
                String json = new String(rawMsg.getData(), "utf-8");
                Gson gson = new Gson();
                IMCustomerServiceItem companyOriginPojo = gson.fromJson(json, IMCustomerServiceItem.class);
                if (companyOriginPojo != null) {
                    data = companyOriginPojo.data;
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                return null;
            }
            return data;
        }

        /**
         * Returns 0 when the extension is empty, is not valid JSON, has no order_id, or has a
         * non-numeric order_id.
         */
        private long parseOrderId(GeneralMessage rawMsg) {
            // Starts empty so that a missing extension, bad JSON or absent key all reach the early
            // return of 0.
            String extension = "";
            if (!TextHighlightUtils.isEmptyOrNullText(rawMsg.getExtension())) {
                try {
                    JSONObject jsonObject = new JSONObject(rawMsg.getExtension());
                    // optString turns a numeric value into text too, so both {"order_id":"123"}
                    // and {"order_id":123} give 123 after parsing.
                    extension = jsonObject.optString("order_id");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (TextHighlightUtils.isEmptyOrNullText(extension)) {
                return 0;
            }

            long orderId = 0;
            try {
                orderId = Long.parseLong(extension);
            } catch (NumberFormatException e) {
                AppLogger.logThrowableWithTag(e);
            }

            return orderId;
        }

        public final void bind(GeneralMessage rawMsg) {
            // Set before any early return, so even a hidden null bind invalidates callbacks still
            // pending for the previous message.
            boundMsg = rawMsg;
            if (rawMsg == null) {
                rootView.setVisibility(View.GONE);
                return;
            }

            IMCustomerServiceItem.Data data = parseCustomerServiceData(rawMsg);
            // The order id is parsed even when the data turns out to be null; a bad order_id
            // gives 0.
            final long orderId = parseOrderId(rawMsg);

            if (data == null) {
                rootView.setVisibility(View.GONE);
                return;
            }
            rootView.setVisibility(View.VISIBLE);

            List<IMCustomerServiceItem.MsgData> msgData = data.msgData;

            // The value text of the voucher title row is one fixed string or empty, picked by this
            // helper from the voucher list; the images themselves go to the grid.
            String vouchersValue = com.facebook.react.util.a.a(data.voucher) ? "无" : "";

            // The title row is appended to the parsed list itself, after the payload rows, and is
            // skipped when there are no rows or no title; each bind parses afresh, so rebinding
            // never adds it twice.
            if (msgData != null && !TextHighlightUtils.isEmptyOrNullText(data.voucherTitle))
                msgData.add(new IMCustomerServiceItem.MsgData(data.voucherTitle, vouchersValue));

            renderMsgData(msgData);

            renderVouchers(data.voucher);

            List<IMCustomerServiceItem.QuickOpt> quickOpts = data.quickOpt;
            // Only a type "105" option makes drawing wait on a network load; otherwise the order
            // card is hidden and buttons are drawn at once with no order info.
            boolean hasOrderCallOpt = hasOrderCallQuickOpt(quickOpts);
            if (hasOrderCallOpt) {
                OrderInfoLoader.loadOrderInfo(orderId, ObjectIdentity.identityOf(rootView.getContext()), new OrderInfoLoader.OrderInfoCallback() {
                    @Override
                    public void onLoaded(IMOrderInfo orderInfo) {
                        // The view may have been rebound before the load finished; the reference
                        // check keeps a stale result from drawing over the new message.
                        if (boundMsg != rawMsg) {
                            return;
                        }
                        renderOrderInfo(orderInfo);
                        renderQuickOpts(rawMsg, data.quickOpt, orderInfo, orderId);
                    }

                    @Override
                    public void onFailed() {
                        if (boundMsg != rawMsg) {
                            return;
                        }
                        // On failure the card is hidden but buttons are still drawn with null
                        // order info, so the phone button loads it again when tapped.
                        renderOrderInfo(null);
                        renderQuickOpts(rawMsg, data.quickOpt, null, orderId);
                    }
                });
            } else {
                renderOrderInfo(null);
                renderQuickOpts(rawMsg, data.quickOpt, null, orderId);
            }
        }

        // an option of type "105" needs the order info to be loaded first
        private boolean hasOrderCallQuickOpt(List<IMCustomerServiceItem.QuickOpt> quickOpts) {
            if (quickOpts == null || quickOpts.isEmpty()) {
                return false;
            }
            for (IMCustomerServiceItem.QuickOpt quickOpt : quickOpts) {
                if (quickOpt != null && quickOpt.type != null &&
                        quickOpt.type.equals("105")) {
                    return true;
                }
            }
            return false;
        }

        private void renderMsgData(List<IMCustomerServiceItem.MsgData> msgData) {
            // Cleared first because the holder is reused; without it rows from the previous
            // message would stay.
            msgSheetContainer.removeAllViews();
            if (msgData == null) {
                return;
            }
            for (IMCustomerServiceItem.MsgData msgDataItem : msgData) {
                View sheetItem = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_customer_service_sheet_item), msgSheetContainer, false);
                TextView title = (TextView) sheetItem.findViewById(R.id.tv_title);
                TextView value = (TextView) sheetItem.findViewById(R.id.tv_value);
                title.setText(msgDataItem.title);
                value.setText(msgDataItem.value);
                msgSheetContainer.addView(sheetItem);
            }
        }

        private void renderVouchers(List<String> vouchers) {
            if (vouchers == null || vouchers.size() == 0) {
                voucherGrid.setVisibility(View.GONE);
                return;
            }
            voucherGrid.setVisibility(View.VISIBLE);
            // A new adapter is made on every bind that has vouchers, replacing the one from the
            // previous message.
            voucherAdapter = new ImageAdapter();
            voucherGrid.setAdapter(voucherAdapter);
            voucherAdapter.setItems(vouchers);
        }

        private void renderOrderInfo(IMOrderInfo info) {
            if (info != null) {
                orderInfoStub.setVisibility(View.VISIBLE);
                // Making the stub visible inflates it on first use; later calls on the same stub
                // forward visibility to the inflated layout.
                new OrderInfoViewHolder(rootView).bindOrderInfo(info);
            } else {
                orderInfoStub.setVisibility(View.GONE);
            }
        }

        private void renderQuickOpts(final GeneralMessage rawMsg,
                                     List<IMCustomerServiceItem.QuickOpt> quickOpts,
                                     final IMOrderInfo orderInfo,
                                     final long orderId) {
            // With no options the container is only hidden, so its old buttons stay in place but
            // unseen until the next non-empty bind clears them.
            if (quickOpts != null && quickOpts.size() != 0) {
                quickOptContainer.removeAllViews();
                for (int i = 0; i < quickOpts.size(); i++) {
                    final IMCustomerServiceItem.QuickOpt opt = quickOpts.get(i);
                    if (opt == null) {
                        continue;
                    }
                    View optView;
                    // type "102" is shown as the phone icon for calling the customer
                    if (TextUtils.equals(opt.type, "102")) {
                        optView = createIconButton();
                        // The icon button is a fixed 36dp square, while text buttons have zero
                        // width and weight 1 so they share the rest of the row equally.
                        int w = DisplayUtil2.dpToPx(36.0F);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);
                        // The 8dp gap goes only before buttons after the first, so the row starts
                        // flush; null options add no child and so no gap.
                        if (quickOptContainer.getChildCount() > 0) {
                            layoutParams.leftMargin = DisplayUtil2.dpToPx(8.0F);
                        }
                        quickOptContainer.addView(optView, layoutParams);
                        optView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // orderInfo is what was known when the buttons were drawn; when it
                                // is null the tap loads it first, and only a failed load shows a
                                // toast. This inner load does not check the bound message.
                                if (orderInfo != null) {
                                    requestPrivateInfo(rootView.getContext(), orderInfo, rawMsg, opt);
                                } else {
                                    OrderInfoLoader.loadOrderInfo(orderId, ObjectIdentity.identityOf(rootView.getContext()),
                                            new OrderInfoLoader.OrderInfoCallback() {
                                                @Override
                                                public void onLoaded(IMOrderInfo orderInfo) {
                                                    requestPrivateInfo(rootView.getContext(), orderInfo, rawMsg, opt);
                                                }

                                                @Override
                                                public void onFailed() {
                                                    ToastUtils2.showToast("订单信息获取失败，无法联系顾客");
                                                }
                                            }
                                    );
                                }
                            }
                        });

                    } else {
                        // isPrimary compares with the last index of the whole list, so with
                        // options [A, B, "102"] no text button gets the yellow background, and a
                        // null last entry also leaves none primary.
                        optView = createTextButton(opt, i == quickOpts.size() - 1);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DisplayUtil2.dpToPx(36.0F), 1);
                        if (quickOptContainer.getChildCount() > 0) {
                            layoutParams.leftMargin = DisplayUtil2.dpToPx(8.0F);
                        }
                        quickOptContainer.addView(optView, layoutParams);
                        optView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                                // Uses the order id parsed at bind time, which is 0 when the
                                // extension had none; the reply is reported after the page is
                                // opened.
                                WmRouterHelper.getInstance().buildMtfPage("order/detail&mtf_channel=waimai_e_flutter_order&orderViewId=" + orderId)
                                        .open(activity);
                                OptionReport.reportReply(rawMsg, opt.type);
                            }
                        });
                    }
                }
                quickOptContainer.setVisibility(View.VISIBLE);
            } else {
                quickOptContainer.setVisibility(View.GONE);
            }
        }

        private View createIconButton() {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(Paladin.trace(R.drawable.im_order_btn_white_bg));
            imageView.setImageResource(Paladin.trace(R.drawable.order_basic_info_phone_icon));
            // Vertical padding of 9.5dp and horizontal 9dp inside the 36dp square set the size of
            // the phone icon.
            int py = DisplayUtil2.dpToPx((float) 9.5);
            int px = DisplayUtil2.dpToPx(9.0F);
            imageView.setPadding(px, py, px, py);
            return imageView;
        }

        private View createTextButton(IMCustomerServiceItem.QuickOpt opt, boolean isPrimary) {
            TextView btn = new TextView(context);
            btn.setText(opt.name);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btn.setTextColor(context.getResources().getColor(R.color.gray_FF222222));
            btn.setBackgroundResource(Paladin.trace(isPrimary ? R.drawable.im_order_btn_yellow_gradient_bg : R.drawable.im_order_btn_white_bg));
            btn.setGravity(Gravity.CENTER);
            return btn;
        }

        private void requestPrivateInfo(Context context, IMOrderInfo orderInfo, final GeneralMessage rawMsg, final IMCustomerServiceItem.QuickOpt opt) {
            // The dialog needs a support fragment manager, so anything other than a live
            // FragmentActivity makes the tap do nothing.
            if (!(context instanceof FragmentActivity) || (((FragmentActivity) context).isFinishing())) {
                return;
            }
            Activity activity = (Activity)context;
            // The spinner stays up until the fetch callback runs, which dismisses it before
            // anything else.
            final ProgressDialog progressDialog = showLoadingDialog(activity, context.getString(R.string.order_private_loading));
            OrderApi.getOrder().fetchPrivateInfo(context, orderInfo.view_id, new Action1<GetPrivateInformation>() {
                @Override
                public void call(GetPrivateInformation getPrivateInformation) {
                    showPrivateInfoDialog(getPrivateInformation);
                }

                private void showPrivateInfoDialog(GetPrivateInformation getPrivateInformation) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (getPrivateInformation != null) {
                        // The phone text on the order info, not the fetched response, decides
                        // whether to go on; when empty a network error toast is shown and nothing
                        // is reported.
                        if (TextUtils.isEmpty(orderInfo.phoneShow)) {
                            ToastUtils2.showToastById(context, R.string.network_error_toast);
                            return;
                        }
                        DialogFragment dialog = OrderApi.getOrder().getOrderDialog();
                        Bundle args = new Bundle();
                        args.putLong("orderId", orderInfo.view_id);
                        dialog.setArguments(args);

                        // The activity may have finished while the request was out; then no dialog
                        // is shown, but the reply is still reported below.
                        if (!((FragmentActivity) context).isFinishing()) {
                            // A dialog already added or visible is not shown twice, and this path
                            // returns before reporting.
                            if (dialog.isVisible() || dialog.isAdded()) {
                                return;
                            } else {
                                dialog.show(((FragmentActivity) context).getSupportFragmentManager(), dialog.getTag());
                            }
                        }
                        OptionReport.reportReply(rawMsg, opt.type);
                    }
                }
            });
        }

        private ProgressDialog showLoadingDialog(Activity activity, String message) {
            // Returns null for a null activity; the fetch callback checks for null before
            // dismissing.
            if (activity == null) return null;
            return ProgressDialog.show(activity, "", message);
        }
    }
}
