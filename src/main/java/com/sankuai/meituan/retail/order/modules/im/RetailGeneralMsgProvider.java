/*
 * Renders two kinds of custom chat cards, a product card and an order card, from the UTF-8 JSON
 * payload of a general IM message. getViewType reads the payload's "type" field. createView
 * inflates the matching layout and stores a holder in the view's tag, and bindView reads the type
 * again and fills that same holder, so both calls must see the same message. Product cards are
 * filled at once from a Gson-parsed item. Order cards look the order up by its view id as a DB
 * task and apply the result in onPostExecute. Each method first asks PatchProxy whether a
 * replacement is registered on the static redirectTarget and, if so, returns that result instead
 * of running its own body.
 */
package com.sankuai.meituan.retail.order.modules.im;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.order.R;
import com.sankuai.wme.common.TimeOverrideUtils;
import com.sankuai.wme.Router;
import com.sankuai.wme.im.bean.IMFoodItem;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.PriceUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IGeneralMsgAdapter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * Tapping a filled card opens a page through the router on the activity at the top of the stack: a
 * web page for products and a detail page for orders.
 */
public class RetailGeneralMsgProvider implements IGeneralMsgAdapter {

    /**
     * Shared static hook read by every PatchProxy.isSupport check in this class; when it stays
     * null, the normal method bodies run.
     */
    public static ChangeQuickRedirect redirectTarget;

    /**
     * Values matched against the payload's "type" field; any other value, including the -1 failure
     * result, is drawn as a product card.
     */
    public static final int TYPE_FOOD = 0;
    public static final int TYPE_ORDER = 1;

    /**
     * Apart from the PatchProxy forwarding check, construction does nothing, and the provider
     * keeps no instance state.
     */
    public RetailGeneralMsgProvider() {

        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "ef95a36339888b96a56a7ff3464d1af8",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "ef95a36339888b96a56a7ff3464d1af8",
                    new Class[0], Void.TYPE);
        }
    }

    /**
     * Nothing to set up, because all per-row state lives in the view tags.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void release() {

    }

    /**
     * Declares every view type this adapter can return; a fresh set is built on each call, so
     * callers may change it.
     */
    @Override
    public Set<Integer> getViewTypes() {

        if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "fa478a9f9d740f647920fef3108e51f6",
                4611686018427387904L, new Class[0], Set.class)) {
            return (Set) PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "fa478a9f9d740f647920fef3108e51f6",
                    new Class[0], Set.class);
        }

        return new HashSet<>(Arrays.asList(TYPE_FOOD, TYPE_ORDER));
    }

    @Override
    public int getViewType(GeneralMessage message) {

        if (PatchProxy.isSupport(new Object[]{message}, this, redirectTarget, false, "4e296d7fe4c5f8551fb079577b238a81",
                4611686018427387904L, new Class[]{GeneralMessage.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{message}, this, redirectTarget, false, "4e296d7fe4c5f8551fb079577b238a81",
                    new Class[]{GeneralMessage.class}, Integer.TYPE)).intValue();
        }

        // A null message or payload skips parsing and falls through to -1.
        if (message != null && message.getData() != null) {
            try {
                String jsonStr = new String(message.getData(), "utf-8");
                JSONObject jsonObj = new JSONObject(jsonStr);

                // getInt throws if "type" is missing or not numeric, so such payloads also end in
                // the catch and return -1.
                int type = jsonObj.getInt("type");

                return type;

            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

        // -1 is not in getViewTypes, but createView and bindView still treat it as a product card.
        return -1;
    }

    /**
     * The holder type stored in the tag must match what bindView casts to later; both use the same
     * getViewType test, so an order message always gets an OrderViewHolder.
     */
    @NonNull
    @Override
    public View createView(Context context, UIMessage<GeneralMessage> msg, ViewGroup root) {

        View view;
        if (PatchProxy.isSupport(new Object[]{context, msg, root}, this, redirectTarget, false, "da292faaf5f2aa53bd2067951b38b3c5",
                4611686018427387904L, new Class[]{Context.class, UIMessage.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, msg, root}, this, redirectTarget, false, "da292faaf5f2aa53bd2067951b38b3c5",
                    new Class[]{Context.class, UIMessage.class, ViewGroup.class}, View.class);
        } else if (getViewType(msg.getRawMsg()) == TYPE_ORDER) {
            // Inflating with root but attachToRoot false applies the parent's layout params
            // without adding the view, leaving attachment to the list.
            view = LayoutInflater.from(context).inflate(R.layout.retail_order_im_chat_order_layout, root, false);

            // Caching the three lookups in the tag lets each later bind reuse them instead of
            // searching the view tree again.
            OrderViewHolder orderViewHolder = new OrderViewHolder();
            orderViewHolder.orderNum = (TextView) view.findViewById(R.id.tv_order_num);
            orderViewHolder.orderDesc = (TextView) view.findViewById(R.id.tv_order_desc);
            orderViewHolder.orderTime = (TextView) view.findViewById(R.id.tv_order_time);

            view.setTag(orderViewHolder);

        } else {
            view = LayoutInflater.from(context).inflate(R.layout.retail_order_im_chat_food_layout, root, false);

            FoodViewHolder foodViewHolder = new FoodViewHolder();
            foodViewHolder.foodPic = (ImageView) view.findViewById(R.id.iv_food_pic);
            foodViewHolder.foodName = (TextView) view.findViewById(R.id.tv_food_name);
            foodViewHolder.foodPrice = (TextView) view.findViewById(R.id.tv_food_price);

            view.setTag(foodViewHolder);
        }

        return view;
    }

    @Override
    public void bindView(View view, UIMessage<GeneralMessage> msg) {

        if (PatchProxy.isSupport(new Object[]{view, msg}, this, redirectTarget, false, "81d85dd8b10f62ca092b992aade5f7ca",
                4611686018427387904L, new Class[]{View.class, UIMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, msg}, this, redirectTarget, false, "81d85dd8b10f62ca092b992aade5f7ca",
                    new Class[]{View.class, UIMessage.class}, Void.TYPE);
            return;
        }

        // The instanceof test also rejects a null raw message, so a missing payload leaves the
        // view as it was.
        if (msg == null || !(msg.getRawMsg() instanceof GeneralMessage)) {
            return;
        }

        final GeneralMessage message = msg.getRawMsg();

        // The type is parsed again from the raw payload rather than kept from createView, because
        // a recycled view may now carry a different message.
        int viewType = getViewType(msg.getRawMsg());
        if (viewType == TYPE_ORDER) {

            // 0 here means the message had no usable view_id, and loadOrderAsync hides the card
            // for it.
            final long orderViewId = parseViewId(message);

            loadOrderAsync(view, orderViewId);

        } else {
            final IMFoodItem foodItem;

            foodItem = parseFoodItem(message);

            bindFoodView(view, foodItem);
        }
    }

    /**
     * Must only be called with a view built by the order branch of createView, because the tag is
     * cast to OrderViewHolder.
     */
    private void loadOrderAsync(final View view, final long orderViewId) {

        if (PatchProxy.isSupport(new Object[]{view, new Long(orderViewId)}, this, redirectTarget, false, "fd0b288df5c062a2500dd400265e3e02",
                4611686018427387904L, new Class[]{View.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Long(orderViewId)}, this, redirectTarget, false, "fd0b288df5c062a2500dd400265e3e02",
                    new Class[]{View.class, Long.TYPE}, Void.TYPE);
            return;
        }

        final OrderViewHolder orderViewHolder = (OrderViewHolder) view.getTag();
        // the view id is kept on the tag so a late result can be matched to this row
        orderViewHolder.orderNum.setTag(orderViewId);

        // No lookup is started for id 0. Setting the tag first still makes any earlier pending
        // lookup for this row drop its result.
        if (orderViewId == 0) {
            view.setVisibility(View.GONE);
        } else {

            // Until the query returns, the card keeps whatever visibility and text it had from its
            // previous bind.
            new ThreadManager.ThreadTask<Void, Order>() {

                @Override
                public Order doInBackground(Void v) {

                    if (PatchProxy.isSupport(new Object[]{v}, this, redirectTarget, false, "c0fc402f637997771017776e4835ecca",
                            4611686018427387904L, new Class[]{Void.class}, Order.class)) {
                        return (Order) PatchProxy.accessDispatch(new Object[]{v}, this, redirectTarget, false, "c0fc402f637997771017776e4835ecca",
                                new Class[]{Void.class}, Order.class);
                    }

                    return fetchOrder(v);

                }

                private Order fetchOrder(Void v) {

                    if (PatchProxy.isSupport(new Object[]{v}, this, redirectTarget, false, "c0fc402f637997771017776e4835ecca",
                            4611686018427387904L, new Class[]{Void.class}, Order.class)) {
                        return (Order) PatchProxy.accessDispatch(new Object[]{v}, this, redirectTarget, false, "c0fc402f637997771017776e4835ecca",
                                new Class[]{Void.class}, Order.class);
                    }

                    // Reads the locally stored order for the view id captured when the task was
                    // built; null means the order is not in the local store.
                    return OrderDbUtils.getOrderByViewId(orderViewId);
                }

                @Override
                public void onPostExecute(Order order) {

                    if (PatchProxy.isSupport(new Object[]{order}, this, redirectTarget, false, "0cc9184d1d583123a4e1b1919436c0f2",
                            4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{order}, this, redirectTarget, false, "0cc9184d1d583123a4e1b1919436c0f2",
                                new Class[]{Order.class}, Void.TYPE);
                        return;
                    }

                    showOrder(order);

                }

                private void showOrder(Order order) {

                    if (PatchProxy.isSupport(new Object[]{order}, this, redirectTarget, false, "0cc9184d1d583123a4e1b1919436c0f2",
                            4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{order}, this, redirectTarget, false, "0cc9184d1d583123a4e1b1919436c0f2",
                                new Class[]{Order.class}, Void.TYPE);
                        return;
                    }

                    // Drops stale results from recycled rows: if the row was bound to id 5 and
                    // then rebound to id 9 before the id-5 query returned, the tag holds 9, so the
                    // id-5 order is ignored.
                    if (!Long.valueOf(orderViewId).equals(orderViewHolder.orderNum.getTag())) {
                        return;
                    }

                    if (order != null) {
                        // 订单在数据库能找到
                        view.setVisibility(View.VISIBLE);

                        bindOrderView(view, orderViewHolder, order);

                    } else {
                        // An order that cannot be found locally hides the whole card instead of
                        // showing an empty one.
                        view.setVisibility(View.GONE);
                    }
                }
            }.execute(ThreadManager.ThreadType.DB);
        }
    }

    /**
     * Reads only the "view_id" field from the payload; the other fields are ignored here.
     */
    private long parseViewId(GeneralMessage message) {

        if (PatchProxy.isSupport(new Object[]{message}, this, redirectTarget, false, "2925c972da6553f331f089ce4cb22e06",
                4611686018427387904L, new Class[]{GeneralMessage.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{message}, this, redirectTarget, false, "2925c972da6553f331f089ce4cb22e06",
                    new Class[]{GeneralMessage.class}, Long.TYPE)).longValue();
        }

        if (message != null && message.getData() != null) {
            try {
                String jsonStr = new String(message.getData(), "utf-8");
                JSONObject jsonObj = new JSONObject(jsonStr);

                // optLong yields 0 when the key is absent or not numeric, the same value returned
                // after a parse failure, so callers cannot tell these cases apart.
                long viewId = jsonObj.optLong("view_id");
                return viewId;

            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

        return 0;
    }

    /**
     * Expects a view whose tag is a FoodViewHolder; a null item or one without data hides the
     * card.
     */
    private void bindFoodView(final View view, final IMFoodItem foodItem) {

        if (PatchProxy.isSupport(new Object[]{view, foodItem}, this, redirectTarget, false, "634e3e44fcf1ee393a06e39458bc9c6e",
                4611686018427387904L, new Class[]{View.class, IMFoodItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, foodItem}, this, redirectTarget, false, "634e3e44fcf1ee393a06e39458bc9c6e",
                    new Class[]{View.class, IMFoodItem.class}, Void.TYPE);
            return;
        }

        if (foodItem != null && foodItem.data != null) {
            view.setVisibility(View.VISIBLE);
            FoodViewHolder holder = (FoodViewHolder) view.getTag();

            // The placeholder shows while the image loads. Memory and disk caching let recycled
            // rows show a seen image without fetching it again.
            ImageLoader2.getInstance().with(holder.foodPic.getContext())
                    .load(foodItem.data.img_url)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .placeholder(R.drawable.icon_im_default_img)
                    .into(holder.foodPic);

            // An empty name or price clears the recycled card's text (setText(null) shows "").
            holder.foodName.setText(foodItem.data.name);
            // The formatter is only given non-empty prices; an empty or null price shows as a
            // blank field.
            holder.foodPrice.setText(TextUtils.isEmpty(foodItem.data.price) ? "" : PriceUtils.formatPrice(foodItem.data.price));
        } else {
            view.setVisibility(View.GONE);
        }

        // The listener is set even for hidden cards, so onClick checks foodItem and its data again
        // before using them.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (PatchProxy.isSupport(new Object[]{v}, this, redirectTarget, false, "8450413b046932d19aac9ba7b5ce74f2",
                        4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirectTarget, false, "8450413b046932d19aac9ba7b5ce74f2",
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }

                Activity topActivity = ActivityStackTracker.getTopActivity();
                if (topActivity != null && foodItem != null && foodItem.data != null) {
                    // Only a non-empty url opens the web route; otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(foodItem.data.url)) {
                        Router.getInstance().route("/web").withParam("url", foodItem.data.url).open(topActivity);
                    }
                }
            }
        });
    }

    /**
     * Maps the whole payload onto IMFoodItem with Gson, so the product fields are read from the
     * same JSON that carries "type".
     */
    private IMFoodItem parseFoodItem(GeneralMessage message) {

        if (PatchProxy.isSupport(new Object[]{message}, this, redirectTarget, false, "28e720eebb72365c7ad30f548aee2a2d",
                4611686018427387904L, new Class[]{GeneralMessage.class}, IMFoodItem.class)) {
            return (IMFoodItem) PatchProxy.accessDispatch(new Object[]{message}, this, redirectTarget, false, "28e720eebb72365c7ad30f548aee2a2d",
                    new Class[]{GeneralMessage.class}, IMFoodItem.class);
        }

        if (message != null && message.getData() != null) {
            try {
                String jsonStr = new String(message.getData(), "utf-8");
                IMFoodItem imFoodItem = new Gson().fromJson(jsonStr, IMFoodItem.class);

                return imFoodItem;

            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

        // Any read or parse failure is logged and turned into null, which bindFoodView treats as a
        // hidden card.
        return null;
    }

    /**
     * Called only from onPostExecute after the stale-result check, with a non-null order.
     */
    private void bindOrderView(View view, OrderViewHolder vh, Order order) {

        if (PatchProxy.isSupport(new Object[]{view, vh, order}, this, redirectTarget, false, "2a2a24148b8f37dd6be6757b95c077f4",
                4611686018427387904L, new Class[]{View.class, OrderViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, vh, order}, this, redirectTarget, false, "2a2a24148b8f37dd6be6757b95c077f4",
                    new Class[]{View.class, OrderViewHolder.class, Order.class}, Void.TYPE);
            return;
        }

        vh.orderNum.setText("#" + order.order_num);

        // Status 2 gets a fixed label; every other status shows the order's own status
        // description.
        if (order.order_status == 2) {
            vh.orderDesc.setText("新订单");
        } else {
            vh.orderDesc.setText(order.status_desc);
        }

        // Pickup orders always use the pickup time string with the preformatted delivery time,
        // whatever delivery_btime holds.
        if (OrderChecker.isSelfPickup(order)) {
            String deliveryBtimeFmt = String.format(view.getContext().getString(R.string.retail_order_fetch_food_child_time), order.delivery_btime_fmt);
            vh.orderTime.setText(deliveryBtimeFmt);

        } else {
            // A positive delivery_btime means a booked time, shown with its preformatted text;
            // otherwise the estimated arrival is shown instead.
            if (order.delivery_btime > 0L) {
                String deliveryBtimeFmt = String.format(view.getContext().getString(R.string.retail_order_logistics_pre_time_im),
                        order.delivery_btime_fmt);
                vh.orderTime.setText(deliveryBtimeFmt);
            } else {
                // estimateArrivalTime is in seconds and the formatter expects milliseconds: for
                // example, 1500 becomes 1,500,000 before being formatted as HH:mm.
                long fmtTime = order.estimateArrivalTime * 1000L;
                String deliveryBtimeFmt = String.format(view.getContext().getString(R.string.retail_order_logistics_time_im),
                        view.getContext().getString(R.string.retail_order_current_logistics_time),
                        TimeOverrideUtils.format("HH:mm", fmtTime));
                vh.orderTime.setText(deliveryBtimeFmt);
            }
        }

        // The listener captures this order, so a card rebound to another order must pass through
        // here again to update its target.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (PatchProxy.isSupport(new Object[]{v}, this, redirectTarget, false, "aeae6d30214eae475b402ff178ad5e6f",
                        4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirectTarget, false, "aeae6d30214eae475b402ff178ad5e6f",
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }

                Activity topActivity = ActivityStackTracker.getTopActivity();
                if (topActivity != null) {

                    // The view id is turned into a string by concatenation, because the route
                    // parameter is passed as text.
                    Router.getInstance().route("/comment/report/detail").withParam("orderViewId", ""+order.view_id).open(topActivity);
                }
            }
        });
    }

    /**
     * Caches the order card's three text views. orderNum's tag also holds the view id that the
     * current async lookup must match.
     */
    static class OrderViewHolder {

        public static ChangeQuickRedirect redirectTarget;

        public TextView orderNum;
        public TextView orderDesc;
        public TextView orderTime;

    }

    /**
     * Caches the product card's image and two text views so bindFoodView can fill them without
     * searching the view tree.
     */
    final static class FoodViewHolder {

        public static ChangeQuickRedirect redirectTarget;

        public ImageView foodPic;
        public TextView foodName;
        public TextView foodPrice;
    }
}
