/*
 * Renders a general chat message that carries an order as a card. createView2 inflates the card
 * layout and stores an OrderViewHolder as the root view's tag, and every later bind depends on
 * that tag. bindView2 decodes the message bytes as UTF-8 JSON, maps its "order" field to an
 * IMOrderInfo with Gson and hands the result to bindOrder. A missing "order" key or any failure
 * while decoding hides the card; otherwise bindOrderToHolder fills the number, time, status, food
 * and remark views and attaches an OrderClickListener. Each private method first asks PatchProxy
 * and, when it reports support, dispatches there instead of running its own body.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.ArrayList;

import org.json.JSONObject;

public final class OrderMessageViewProvider implements MessageViewFactory {
    /**
     * Passed to the PatchProxy checks in bindOrder, bindOrderToHolder and formatFoodList, which
     * decide whether each method runs its own body or is dispatched.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(89522670067295664L);
    }

    @Override
    public View createView2(Context context, UIMessage<GeneralMessage> msg, ViewGroup parent) {
        final OrderViewHolder holder = new OrderViewHolder();
        // The parent is passed only for layout parameters; attachToRoot is false, so the caller
        // adds the returned view itself.
        holder.rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_order_new), parent, false);
        holder.orderNumView = (TextView) holder.rootView.findViewById(R.id.tv_order_num);
        holder.orderStatusView = (TextView) holder.rootView.findViewById(R.id.tv_order_desc);
        holder.orderTimeView = (TextView) holder.rootView.findViewById(R.id.tv_order_time);
        holder.foodView = (TextView) holder.rootView.findViewById(R.id.tv_order_food);
        holder.remarkView = (TextView) holder.rootView.findViewById(R.id.tv_order_remark);
        // bindOrder reads the holder back from this tag and casts it, so a view that was not
        // created here would fail that cast.
        holder.rootView.setTag(holder);

        return holder.rootView;
    }

    @Override
    public void bindView2(View convertView, UIMessage<GeneralMessage> rawMsg) {
        if (rawMsg == null) {
            return;
        }

        GeneralMessage message = rawMsg.getRawMsg();
        // Only a non-null raw message passes this check; otherwise the view keeps whatever it
        // showed before.
        if (message instanceof GeneralMessage) {

            GeneralMessage tempMsg = message;

            String dataStr = null;

            try {
                // Decoding, JSON parsing and Gson mapping share one try block, so a failure in any
                // of them, such as null data or malformed JSON, lands in the catch and hides the
                // card.
                byte[] data = tempMsg.getData();
                dataStr = new String(data, "utf-8");
                JSONObject dataJson = new JSONObject(dataStr);

                // The "order" value is read back as a string with optString and parsed a second
                // time by Gson; a payload without this key hides the card.
                if (dataJson.has("order")) {
                    String orderInfo = dataJson.optString("order");
                    Gson gson = new Gson();

                    IMOrderInfo orderBean = gson.fromJson(orderInfo, IMOrderInfo.class);

                    bindOrder(convertView, orderBean);
                } else {
                    bindOrder(convertView, null);
                }

            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                bindOrder(convertView, null);
            }
        }
    }

    private void bindOrder(View rootView, IMOrderInfo orderInfo) {
        // When PatchProxy reports support for this call, the work is dispatched and the local body
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{rootView, orderInfo}, this, changeQuickRedirect,
                false, "10902af78cd0cdaf80f68b365564f75b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rootView, orderInfo},
                    this, changeQuickRedirect, false, "10902af78cd0cdaf80f68b365564f75b");
            return;
        }
        // The holder comes from the tag set in createView2; visibility is set on the whole card,
        // so a message without an order takes no space in the list.
        OrderViewHolder holder = (OrderViewHolder) rootView.getTag();
        if (orderInfo != null) {
            rootView.setVisibility(View.VISIBLE);
            bindOrderToHolder(rootView, holder, orderInfo);
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps references to the card's views so each bind sets text without searching the layout
     * again.
     */
    static final class OrderViewHolder {

        public TextView orderNumView;

        public TextView orderStatusView;

        public TextView orderTimeView;

        public TextView foodView;

        public TextView remarkView;

        public View rootView;

        /**
         * Inflates the same layout and looks up the same views as createView2, then tags the root
         * with this holder.
         */
        private View createView(Context context, ViewGroup parent) {
            rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_order_new), parent, false);
            orderNumView = (TextView) rootView.findViewById(R.id.tv_order_num);
            orderStatusView = (TextView) rootView.findViewById(R.id.tv_order_desc);
            orderTimeView = (TextView) rootView.findViewById(R.id.tv_order_time);
            foodView = (TextView) rootView.findViewById(R.id.tv_order_food);
            remarkView = (TextView) rootView.findViewById(R.id.tv_order_remark);
            rootView.setTag(this);

            return rootView;
        }

    }

    private void bindOrderToHolder(View rootView, OrderViewHolder holder, IMOrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{rootView, holder, orderInfo}, this, changeQuickRedirect,
                false, "25d0869022cc458d4b682d62ffddec4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rootView, holder, orderInfo},
                    this, changeQuickRedirect, false, "25d0869022cc458d4b682d62ffddec4d");
        } else {
            AppLogger.logDebug("OrderMessageProvider      "  + orderInfo.order_num);
            // The number gets a leading "#", so an order_num of 12 is shown as "#12".
            holder.orderNumView.setText("#"  + orderInfo.order_num);
            OrderApi.getOrder();
            // The time line uses one of three templates: isCustomerFetch uses the fetch template
            // with delivery_btime_fmt, a positive delivery_btime uses another template with the
            // same formatted string, and otherwise the estimated arrival time is shown as HH:mm.
            if (orderInfo.isCustomerFetch()) {
                String time = String.format(rootView.getContext().getString(R.string.order_fetch_food_child_time_im), orderInfo.delivery_btime_fmt);
                holder.orderTimeView.setText(time);
            } else if (orderInfo.delivery_btime > 0) {
                String time = String.format(rootView.getContext().getString(R.string.order_logistics_pre_time_im), orderInfo.delivery_btime_fmt);
                holder.orderTimeView.setText(time);
            } else {
                String time = String.format(rootView.getContext().getString(R.string.order_logistics_time_im), rootView.getContext().getString(R.string.order_current_logistics_time),
                        TimeUtil2.formatTime("HH:mm", orderInfo.estimateArrivalTime * 1000L));
                holder.orderTimeView.setText(time);
            }
            // Statuses 2, 8 and 9 get fixed labels and colors from resources. For 8 and 9 the time
            // line set above is replaced with utime formatted as MM.dd HH:mm, so this block must
            // run after the time branch. Any other status shows status_desc from the message.
            if (orderInfo.order_status == 2) {
                holder.orderStatusView.setText(TextResources.getString13(R.string.im_order_new));
                holder.orderStatusView.setTextColor(TextResources.getColor4(R.color.gray_36394D));
            } else if (orderInfo.order_status == 8) {
                holder.orderStatusView.setText(TextResources.getString13(R.string.im_order_finish));
                holder.orderStatusView.setTextColor(TextResources.getColor4(R.color.gray_676A78));
                String time = String.format(rootView.getContext().getString(R.string.order_finish_time_im), TimeUtil2.formatTime("MM.dd HH:mm", orderInfo.utime * 1000L));
                holder.orderTimeView.setText(time);
            } else if (orderInfo.order_status == 9) {
                holder.orderStatusView.setText(TextResources.getString13(R.string.im_order_cancel));
                holder.orderStatusView.setTextColor(TextResources.getColor4(R.color.gray_676A78));
                String time = String.format(rootView.getContext().getString(R.string.order_cancel_time_im), TimeUtil2.formatTime("MM.dd HH:mm", orderInfo.utime * 1000L));
                holder.orderTimeView.setText(time);
            } else {
                holder.orderStatusView.setText(orderInfo.status_desc);
                holder.orderStatusView.setTextColor(TextResources.getColor4(R.color.gray_36394D));
            }

            // Both a null list and an empty list hide the food line, so formatFoodList is only
            // reached with at least one item.
            if (orderInfo.foodList == null || orderInfo.foodList.size() == 0) {
                holder.foodView.setVisibility(View.GONE);
            } else {
                holder.foodView.setVisibility(View.VISIBLE);
                holder.foodView.setText(formatFoodList(orderInfo.foodList));
            }

            // The remark line is shown only for a non-empty customer_message, prefixed by a
            // resource label.
            if (TextUtils.isEmpty(orderInfo.customer_message)) {
                holder.remarkView.setVisibility(View.GONE);
            } else {
                holder.remarkView.setVisibility(View.VISIBLE);
                holder.remarkView.setText(AppEnv.getAppContext().getString(R.string.string_im_custom_remark) + orderInfo.customer_message);
            }

            // Each bind sets a new listener that holds this bind's orderInfo, so a reused view
            // opens the order it currently shows.
            rootView.setClickable(true);
            rootView.setOnClickListener(new OrderClickListener(this, orderInfo));
        }
    }

    /**
     * Builds a resource prefix followed by "name xcount" entries joined by the ideographic comma
     * U+3001, with no separator after the last entry. For example, rice with count 2 and soup with
     * count 1 gives prefix + "rice x2、soup x1". A null or empty list gives "".
     */
    private String formatFoodList(ArrayList<Food> foodList) {
        if (PatchProxy.isSupport(new Object[]{foodList}, this, changeQuickRedirect, false, "43683ce94df81d2874629a97e3b817a1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{foodList}, this, changeQuickRedirect, false, "43683ce94df81d2874629a97e3b817a1");
        } else if (foodList == null || foodList.size() == 0) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(AppEnv.getAppContext().getString(R.string.string_im_custom_general_food));
            for (int i = 0; i < foodList.size(); i++) {
                if (i == foodList.size() - 1) {
                    builder.append(foodList.get(i).food_name + " x" + foodList.get(i).food_count);
                } else {
                    builder.append(foodList.get(i).food_name + " x" + foodList.get(i).food_count + "\u3001");
                }
            }
            return builder.toString();
        }
    }

}
