/*
 * Builds a reminder record from a server JSON object. A Reminder is an Order that also carries a
 * reminder id, a count, a list type and a list of ReminderOrder entries. createFromJson reads the
 * reminder part from the nested wmRemindOrderVo object, making one ReminderOrder per element of
 * its reminderOrderList array. It then passes the nested wmOrderVo object to
 * Order.updateOrderWithJSON along with the same instance.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.annotations.NoColumn;
import com.sankuai.wme.orderapi.bean.Order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Reminder extends Order implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ReminderManager.requestReminderList uses the value 1 the same way: it fetches the
     * unprocessed list for 1 and the processed list for any other value.
     */
    public static final int TYPE_RESOLVED = 2;
    public static final int TYPE_UNRESOLVED = 1;

    public static final long serialVersionUID = -5985766956347675749L;

    public int reminderCount;
    @NoColumn
    public List<ReminderOrder> reminderOrderList;
    public long reminderId;
    public int type; // 1 : 未处理     2: 已经处理列表

    /**
     * One reminder entry on an order. createFromJson fills every field; missing string keys are
     * read as empty strings and a missing stale is read as 0.
     */
    public static class ReminderOrder implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final long serialVersionUID = -6198618773951381811L;
        public String invalidReason;
        public String reminderTime;
        public String responseContent;
        public String responseTime;
        public int stale;

        public ReminderOrder() {
        }

    }

    public static Reminder createFromJson(JSONObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement, the whole call is dispatched to it and
        // its result is returned instead of running the body below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b9acae087155278052bf1da3b27312fe", 4611686018427387904L)) {
            return (Reminder) PatchProxy.accessDispatch(new Object[]{jsonObject}, null, changeQuickRedirect, true, "b9acae087155278052bf1da3b27312fe");
        } else if (jsonObject == null) {
            return null;
        } else {
            Reminder reminderOrder = new Reminder();
            JSONObject optJSONObject = jsonObject.optJSONObject("wmRemindOrderVo");
            reminderOrder.reminderId = optJSONObject.optLong("reminderId");
            reminderOrder.reminderCount = optJSONObject.optInt("reminderCount");
            // The list is created before parsing, so it is non-null even when the array is absent;
            // the loop's null check then runs zero iterations.
            reminderOrder.reminderOrderList = new ArrayList();
            JSONArray optJSONArray = optJSONObject.optJSONArray("reminderOrderList");
            for (int i = 0; optJSONArray != null && i < optJSONArray.length(); i++) {
                try {
                    JSONObject jSONObject = (JSONObject) optJSONArray.get(i);
                    ReminderOrder reminderOrder2 = new ReminderOrder();
                    reminderOrder2.reminderTime = jSONObject.optString("reminderTime");
                    reminderOrder2.stale = jSONObject.optInt("stale", 0);
                    reminderOrder2.invalidReason = jSONObject.optString("invalidReason");
                    reminderOrder2.responseContent = jSONObject.optString("responseContent");
                    reminderOrder2.responseTime = jSONObject.optString("responseTime");
                    reminderOrder.reminderOrderList.add(reminderOrder2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // This runs after the reminder fields are set and on the same instance, so the
            // returned object holds both parts.
            Order.updateOrderWithJSON(reminderOrder, jsonObject.optJSONObject("wmOrderVo"));
            return reminderOrder;
        }
    }

    static {
        Paladin.record(-4572464626878417004L);
    }
}
