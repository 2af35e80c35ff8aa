/*
 * Renders two kinds of custom IM chat messages as cards: an order card and a food card.
 * getViewType reads the integer "type" from the message's UTF-8 JSON payload. createView inflates
 * the matching layout and stores a holder in the view's tag. bindView repeats the type check and
 * then follows one of two paths. For an order, it parses "view_id", loads the order from the local
 * order database on a background IM thread and fills the card. For food, it parses the payload
 * with Gson into an IMFoodItem. Each card's click opens a routed page from the top activity.
 */
package com.sankuai.wme.im.view;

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
import com.sankuai.wme.Router;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.im.bean.IMFoodItem;
import com.sankuai.wme.im.utils.IMChatStatistics;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.order.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.PriceFormatter;
import com.sankuai.wme.utils.text.DrawableUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IGeneralMsgAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * IM聊天页面，订单描述，菜品描述自定义消息provider类
 */
public class CustomGeneralMsgProvider implements IGeneralMsgAdapter {


    /**
     * Shared by every method below: when PatchProxy reports support for a call, the call is
     * forwarded to PatchProxy.accessDispatch and its result is returned instead of running the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Value of the JSON "type" field for a food card; createView and bindView treat every value
     * other than 1 this way.
     */
    public static final int VIEW_TYPE_FOOD = 0;

    /**
     * Value of the JSON "type" field for an order card; createView and bindView compare against
     * the literal 1, which equals this constant.
     */
    public static final int VIEW_TYPE_ORDER = 1;




    /**
     * Holds no state, so one instance can serve every message in the list.
     */
    public CustomGeneralMsgProvider() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1380cc32fc746222cb66ecef392ac63", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1380cc32fc746222cb66ecef392ac63", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * View holder for the order layout. createView fills it and stores it as the root view's tag,
     * and bindViewId and bindOrder read it back with a cast. orderNumView's own tag also carries
     * the view id being loaded, which is used for the stale-result check.
     */
    static class OrderHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView orderNumView;
        public TextView statusView;
        public TextView timeView;
        public TextView foodView;
        public TextView remarkView;

    }

    /**
     * View holder for the food layout. It is stored as the root view's tag by createView and cast
     * back in bindFoodItem, so the view passed to bindView must come from createView for the same
     * type.
     */
    static final class FoodHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView image;
        public TextView nameView;
        public TextView priceView;


    }

    /**
     * Nothing to prepare, because holders are created per inflated view.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Declares the two type values this adapter handles. getViewType can also return -1, and
     * createView still gives that case the food layout.
     */
    @Override
    public Set<Integer> getViewTypes() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a073d70064dd2f23344544e418bd4e6", 4611686018427387904L, new Class[0], Set.class)) {
            return (Set) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a073d70064dd2f23344544e418bd4e6", new Class[0], Set.class);
        }

        return new HashSet(Arrays.asList(VIEW_TYPE_FOOD, VIEW_TYPE_ORDER));

    }

    /**
     * Decodes the payload bytes as UTF-8 JSON and reads "type" with getInt. Any of the following
     * leaves the result at -1 after logging: a null message or null data, invalid JSON, a missing
     * "type" key, or a non-integer value. For example, a payload of {"type":1,"view_id":42} yields
     * 1.
     */
    @Override
    public int getViewType(GeneralMessage generalMessage) {

        if (PatchProxy.isSupport(new Object[]{generalMessage}, this, changeQuickRedirect, false, "9a470c62176388568b7ffb12f0010626", 4611686018427387904L, new Class[]{GeneralMessage.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{generalMessage}, this, changeQuickRedirect, false, "9a470c62176388568b7ffb12f0010626", new Class[]{GeneralMessage.class}, Integer.TYPE)).intValue();
        }

        int i = -1;
        if (generalMessage != null && generalMessage.getData() != null) {
            try {
                i = new JSONObject(new String(generalMessage.getData(), "utf-8")).getInt("type");
            } catch (Exception e) {
                LogUtils2.error(e);
            }
        }
        return i;
    }

    /**
     * Only the type decides the layout, so a message with an unreadable payload gets a food card,
     * which bindFoodItem then hides.
     */
    @Override
    @NonNull
    public View createView(Context context, UIMessage<GeneralMessage> uiMessage, ViewGroup viewGroup) {

        if (PatchProxy.isSupport(new Object[]{context, uiMessage, viewGroup}, this, changeQuickRedirect, false, "48f8f9ee795651fcab2be7d9c0ab1afe", 4611686018427387904L, new Class[]{Context.class, UIMessage.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, uiMessage, viewGroup}, this, changeQuickRedirect, false, "48f8f9ee795651fcab2be7d9c0ab1afe", new Class[]{Context.class, UIMessage.class, ViewGroup.class}, View.class);
        }

        if (getViewType(uiMessage.getRawMsg()) == 1) {
            // attachToRoot is false so the parent only supplies layout params; the list adds the
            // view itself.
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_im_chat_order_new, viewGroup, false);
            OrderHolder orderHolder = new OrderHolder();
            orderHolder.orderNumView = (TextView) inflate.findViewById(R.id.tv_order_num);
            orderHolder.statusView = (TextView) inflate.findViewById(R.id.tv_order_desc);
            orderHolder.timeView = (TextView) inflate.findViewById(R.id.tv_order_time);
            orderHolder.foodView = (TextView) inflate.findViewById(R.id.tv_order_food);
            orderHolder.remarkView = (TextView) inflate.findViewById(R.id.tv_order_remark);
            // Caching the looked-up children in the tag means binding does no findViewById calls
            // when a view is reused.
            inflate.setTag(orderHolder);
            return inflate;
        }
        View inflate2 = LayoutInflater.from(context).inflate(R.layout.layout_im_chat_food, viewGroup, false);
        FoodHolder foodHolder = new FoodHolder();
        foodHolder.image = (ImageView) inflate2.findViewById(R.id.iv_food_pic);
        foodHolder.nameView = (TextView) inflate2.findViewById(R.id.tv_food_name);
        foodHolder.priceView = (TextView) inflate2.findViewById(R.id.tv_food_price);
        inflate2.setTag(foodHolder);
        return inflate2;
    }

    /**
     * Binds an order card asynchronously. The view id is written to orderNumView's tag before the
     * load starts, so a later rebind of the same view overwrites it. A view id of 0 means
     * parseViewId found nothing usable, and the card is hidden without a database query.
     */
    private void bindViewId(View view, long j) {

        if (PatchProxy.isSupport(new Object[]{view, new Long(j)}, this, changeQuickRedirect, false, "2dd75444bfd671c93e3f1cb14e5a96b9", 4611686018427387904L, new Class[]{View.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Long(j)}, this, changeQuickRedirect, false, "2dd75444bfd671c93e3f1cb14e5a96b9", new Class[]{View.class, Long.TYPE}, Void.TYPE);
            return;
        }

        OrderHolder orderHolder = (OrderHolder) view.getTag();
        orderHolder.orderNumView.setTag(Long.valueOf(j));
        if (j == 0) {
            view.setVisibility(View.GONE);
        } else {
            // The query runs off the main thread on the IM thread type, and onPostExecute applies
            // the result.
            new ThreadManager.ThreadTask<Void, Order>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Order doInBackground(Void params) {

                    if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "893b707e510494821e31d6d050fd3997", 4611686018427387904L, new Class[]{Void.class}, Order.class)) {
                        return (Order) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "893b707e510494821e31d6d050fd3997", new Class[]{Void.class}, Order.class);
                    }

                    // Looks up the order by view id in local storage; a null result means the
                    // order isn't stored locally.
                    return OrderDbUtils.getOrderByViewId(j);
                }

                @Override
                public final void onPostExecute(Order order) {

                    if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "92ad7fe458bb289491ad6b6b0f7f5bf4", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "92ad7fe458bb289491ad6b6b0f7f5bf4", new Class[]{Order.class}, Void.TYPE);
                    } else if (!Long.valueOf(j).equals(orderHolder.orderNumView.getTag())) {
                        // The row was rebound to another message meanwhile; this result is stale.
                        return;
                    } else if (order != null) {
                        // Made visible again here because a recycled view may have been hidden by
                        // an earlier bind.
                        view.setVisibility(View.VISIBLE);
                        CustomGeneralMsgProvider.this.bindOrder(view, orderHolder, order);
                    } else {
                        // An order missing from local storage hides the whole card instead of
                        // showing an empty one.
                        view.setVisibility(View.GONE);
                    }
                }
            }.execute(ThreadManager.ThreadType.IM);
        }
    }

    /**
     * Fills every order field from the loaded Order and sets the click target. Each optional row
     * is shown or hidden explicitly so a reused view never keeps the previous order's state.
     */
    private void bindOrder(View view, OrderHolder orderHolder, Order order) {

        if (PatchProxy.isSupport(new Object[]{view, orderHolder, order}, this, changeQuickRedirect, false, "83c87a9c51729db68facd69161b4a313", 4611686018427387904L, new Class[]{View.class, OrderHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, orderHolder, order}, this, changeQuickRedirect, false, "83c87a9c51729db68facd69161b4a313", new Class[]{View.class, OrderHolder.class, Order.class}, Void.TYPE);
            return;
        }

        LogUtils2.debug("CustomGeneralMsgProvider      " + order.order_num);
        orderHolder.orderNumView.setText("#" + order.order_num);
        if (OrderChecker.isSelfPickup(order)) {
            // Time line, in priority order: self-pickup shows the pickup time text; otherwise a
            // positive delivery_btime shows the pre-set delivery time. Otherwise the current
            // estimate is shown, with estimateArrivalTime multiplied by 1000 to turn seconds into
            // milliseconds for HH:mm formatting.
            orderHolder.timeView.setText(String.format(view.getContext().getString(R.string.order_fetch_food_child_time_im), order.delivery_btime_fmt));
        } else if (order.delivery_btime > 0) {
            orderHolder.timeView.setText(String.format(view.getContext().getString(R.string.order_logistics_pre_time_im), order.delivery_btime_fmt));
        } else {
            orderHolder.timeView.setText(String.format(view.getContext().getString(R.string.order_logistics_time_im), view.getContext().getString(R.string.order_current_logistics_time), TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000)));
        }
        // Status 2 shows the "new" label in the darker gray, while 8 (finished) and 9 (cancelled)
        // show their labels in the lighter gray. These two also replace the time line chosen above
        // with the utime, converted from seconds to milliseconds and formatted as MM.dd HH:mm. Any
        // other status shows the order's own status_desc.
        if (order.order_status == 2) {
            orderHolder.statusView.setText(DrawableUtils.getString(R.string.im_order_new));
            orderHolder.statusView.setTextColor(DrawableUtils.getColor(R.color.gray_36394D));
        } else if (order.order_status == 8) {
            orderHolder.statusView.setText(DrawableUtils.getString(R.string.im_order_finish));
            orderHolder.statusView.setTextColor(DrawableUtils.getColor(R.color.gray_676A78));
            orderHolder.timeView.setText(String.format(view.getContext().getString(R.string.order_finish_time_im), TimeUtil2.formatTime("MM.dd HH:mm", order.utime * 1000L)));
        } else if (order.order_status == 9) {
            orderHolder.statusView.setText(DrawableUtils.getString(R.string.im_order_cancel));
            orderHolder.statusView.setTextColor(DrawableUtils.getColor(R.color.gray_676A78));
            orderHolder.timeView.setText(String.format(view.getContext().getString(R.string.order_cancel_time_im), TimeUtil2.formatTime("MM.dd HH:mm", order.utime * 1000L)));
        } else {
            orderHolder.statusView.setText(order.status_desc);
            orderHolder.statusView.setTextColor(DrawableUtils.getColor(R.color.gray_36394D));
        }
        // A null or empty food list hides the row, so buildFoodSummary's empty-string case is not
        // reached from here.
        if (order.foodList == null || order.foodList.size() == 0) {
            orderHolder.foodView.setVisibility(View.GONE);
        } else {
            orderHolder.foodView.setVisibility(View.VISIBLE);
            orderHolder.foodView.setText(buildFoodSummary(order.foodList));
        }
        if (TextUtils.isEmpty(order.customer_message)) {
            orderHolder.remarkView.setVisibility(View.GONE);
        } else {
            orderHolder.remarkView.setVisibility(View.VISIBLE);
            // The remark is the localized prefix followed directly by the customer's message, with
            // no separator added.
            orderHolder.remarkView.setText(AppContext.getContext().getString(R.string.string_im_custom_remark) + order.customer_message);
        }
        // The listener is replaced on every bind, so it always captures the order currently shown
        // on this view.
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {

                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5b00d9f6f146523f9eec43f1728fb916", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5b00d9f6f146523f9eec43f1728fb916", new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // Navigation starts from the topmost tracked activity rather than the view's
                // context; if none is tracked, the click does nothing, not even the statistics
                // report. The view id is passed as a string route parameter.
                Activity activity = ActivityStackTracker.getTopActivity();
                if (activity != null) {
                    IMChatStatistics.reportOrderClick(activity);
                    Router.getInstance().build("/comment/report/detail").withString("orderViewId", "" + order.view_id).navigate(activity);
                }
            }
        });
    }

    /**
     * Joins foods as "name xcount" separated by "、" after a localized prefix; only the last item
     * omits the separator. For example, [rice ×2, soup ×1] gives prefix + "rice x2、soup x1". A
     * null or empty list returns "".
     */
    private String buildFoodSummary(ArrayList<Food> arrayList) {

        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "3e794b8b728b011f296e2be2eaa2b27c", 4611686018427387904L, new Class[]{ArrayList.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "3e794b8b728b011f296e2be2eaa2b27c", new Class[]{ArrayList.class}, String.class);
        } else if (arrayList == null || arrayList.size() == 0) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(AppContext.getContext().getString(R.string.string_im_custom_general_food));
            for (int i = 0; i < arrayList.size(); i++) {
                sb.append(i == arrayList.size() - 1 ? arrayList.get(i).food_name + " x" + arrayList.get(i).food_count : arrayList.get(i).food_name + " x" + arrayList.get(i).food_count + "、");
            }
            return sb.toString();
        }
    }

    /**
     * Binds a food card from the parsed payload. A null item or a null data object hides the card.
     * Otherwise the image is loaded with memory and disk caching, and a placeholder is shown until
     * it arrives. A non-empty price string is passed through PriceFormatter, and an empty one
     * shows "".
     */
    private void bindFoodItem(View view, IMFoodItem iMFoodItem) {

        if (PatchProxy.isSupport(new Object[]{view, iMFoodItem}, this, changeQuickRedirect, false, "3f12bff74d8dde63ac281d6f8390f2b0", 4611686018427387904L, new Class[]{View.class, IMFoodItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, iMFoodItem}, this, changeQuickRedirect, false, "3f12bff74d8dde63ac281d6f8390f2b0", new Class[]{View.class, IMFoodItem.class}, Void.TYPE);
        } else if (iMFoodItem == null || iMFoodItem.data == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            FoodHolder foodHolder = (FoodHolder) view.getTag();
            ImageLoader2.getInstance().with(foodHolder.image.getContext()).load(iMFoodItem.data.img_url).cacheInMemory(true).cacheOnDisk(true).placeholder(R.drawable.icon_im_default_img).into(foodHolder.image);
            // An empty name or price clears the recycled card's text (setText(null) shows "").
            foodHolder.nameView.setText(iMFoodItem.data.name);
            foodHolder.priceView.setText(TextUtils.isEmpty(iMFoodItem.data.price) ? "" : PriceFormatter.format(iMFoodItem.data.price));
            view.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {

                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1f3c45c5416d170cb50c60c05acecb6f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1f3c45c5416d170cb50c60c05acecb6f", new Class[]{View.class}, Void.TYPE);
                        return;
                    }

                    // Rechecks the captured item and requires a non-empty url, so a card without a
                    // link is clickable but does nothing. The url is opened through the "/web"
                    // route from the top activity.
                    Activity activity = ActivityStackTracker.getTopActivity();
                    if (activity != null && iMFoodItem != null && iMFoodItem.data != null && !TextUtils.isEmpty(iMFoodItem.data.url)) {
                        Router.getInstance().build("/web").withString("url", iMFoodItem.data.url).navigate(activity);
                    }
                }
            });
        }
    }

    /**
     * The instanceof test also rejects a null raw message. The type is parsed from JSON again here
     * rather than read from the view, so the payload is decoded twice per bind: once for the type
     * and once for the fields.
     */
    @Override
    public void bindView(View view, UIMessage<GeneralMessage> uiMessage) {

        if (PatchProxy.isSupport(new Object[]{view, uiMessage}, this, changeQuickRedirect, false, "0d8b7bfe7a83a0f18211e6e91256e177", 4611686018427387904L, new Class[]{View.class, UIMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, uiMessage}, this, changeQuickRedirect, false, "0d8b7bfe7a83a0f18211e6e91256e177", new Class[]{View.class, UIMessage.class}, Void.TYPE);
        } else if (uiMessage != null && (uiMessage.getRawMsg() instanceof GeneralMessage)) {
            GeneralMessage rawMsg = uiMessage.getRawMsg();
            if (getViewType(uiMessage.getRawMsg()) == 1) {
                bindViewId(view, parseViewId(rawMsg));
            } else {
                bindFoodItem(view, parseFoodItem(rawMsg));
            }
        }
    }

    /**
     * No resources are held, so there is nothing to free.
     */
    @Override
    public void release() {

    }

    /**
     * optLong yields 0 when "view_id" is absent or not numeric, and a null message, null data or
     * invalid JSON also leaves 0. bindViewId reads 0 as "no order" and hides the card.
     */
    private long parseViewId(GeneralMessage generalMessage) {

        if (PatchProxy.isSupport(new Object[]{generalMessage}, this, changeQuickRedirect, false, "8f923f330e6b846d34d395f9f1ce93a6", 4611686018427387904L, new Class[]{GeneralMessage.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{generalMessage}, this, changeQuickRedirect, false, "8f923f330e6b846d34d395f9f1ce93a6", new Class[]{GeneralMessage.class}, Long.TYPE)).longValue();
        }

        long j = 0;
        if (generalMessage != null && generalMessage.getData() != null) {
            try {
                j = new JSONObject(new String(generalMessage.getData(), "utf-8")).optLong("view_id");
            } catch (Exception e) {
                LogUtils2.error(e);
            }
        }
        return j;
    }

    /**
     * Maps the whole UTF-8 payload onto IMFoodItem with a new Gson instance. Null input returns
     * null, and so does malformed JSON or a failed decode after logging; bindFoodItem hides the
     * card in those cases.
     */
    private IMFoodItem parseFoodItem(GeneralMessage generalMessage) {

        if (PatchProxy.isSupport(new Object[]{generalMessage}, this, changeQuickRedirect, false, "4bb03c03a828451b43c84fdf7a080d3d", 4611686018427387904L, new Class[]{GeneralMessage.class}, IMFoodItem.class)) {
            return (IMFoodItem) PatchProxy.accessDispatch(new Object[]{generalMessage}, this, changeQuickRedirect, false, "4bb03c03a828451b43c84fdf7a080d3d", new Class[]{GeneralMessage.class}, IMFoodItem.class);
        } else if (generalMessage == null || generalMessage.getData() == null) {
            return null;
        } else {
            try {
                return new Gson().fromJson(new String(generalMessage.getData(), "utf-8"), IMFoodItem.class);
            } catch (Exception e) {
                LogUtils2.error(e);
                return null;
            }
        }
    }
}
