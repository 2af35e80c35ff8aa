/*
 * Event type whose static sender notifies two audiences that the pre-order count changed:
 * in-process EventBus subscribers and broadcast receivers. The broadcast uses the
 * pre_order_count_change action and carries the event's fields in a map.
 */
package com.sankuai.wme.orderapi.event;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.BroadcastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

@Keep
public class RequestPreOrderEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4425801417291862299L);
    }

    public static final String PRE_ORDER_COUNT_CHANGE = "pre_order_count_change";

    public boolean needRequestFromNetwork;
    public String message;

    /**
     * When a patch is registered, the dispatch runs instead of this body and the method returns
     * early. Otherwise the event is posted on the default EventBus first, then a map is broadcast.
     * The map holds needRequestFromNetwork, plus message only when it is non-empty. The event must
     * be non-null because its fields are read.
     */
    public static void sendRequestPreOrder(RequestPreOrderEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, null, changeQuickRedirect, true, "bb23233b95de1b4e809ff8d951d13ec3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, null, changeQuickRedirect, true, "bb23233b95de1b4e809ff8d951d13ec3");
            return;
        }
        EventBus.getDefault().post(event);

        Map<String, Object> map = new HashMap<>();
        // Autoboxed to Boolean and always included, so receivers can read it even when message is
        // left out.
        map.put("needRequestFromNetwork", event.needRequestFromNetwork);
        if (!TextUtils.isEmpty(event.message)) {
            map.put("message", event.message);
        }

        // Logged at error level with the raw message, which prints as "null" when unset.
        Log.e("RequestPre", "sendRequestPreOrder: " + event.message);
        BroadcastUtil.sendMapBroadcast(RequestPreOrderEvent.PRE_ORDER_COUNT_CHANGE, map);
    }
}
