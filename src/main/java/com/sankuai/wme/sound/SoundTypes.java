/*
 * Maintains a process-wide table from event type names to the integer sound type codes that
 * SoundManager2 looks items up by. A static block fills the defaults. putTypeCode adds or replaces
 * entries at runtime, getTypeCode maps a name to its code, and getTypeName maps a code back to a
 * name by scanning the table. Both lookups return a neutral result, 0 or an empty string, for
 * anything unmapped, rather than failing.
 */
package com.sankuai.wme.sound;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class SoundTypes {
    static {
        Paladin.record(2524305113694395002L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable: callers can also change it directly, and putTypeCode writes to the same
     * map.
     */
    public static HashMap<String, Integer> TYPE_CODES = new HashMap<>();

    static {
        TYPE_CODES.put("preOrder", 40);
        TYPE_CODES.put("newOrder", 110);
        TYPE_CODES.put("newOneVOneOrder", 111);
        TYPE_CODES.put("autoReceiveOrder", 100);
        TYPE_CODES.put("autoReceiveOrderWithoutPrinter", 101);
        TYPE_CODES.put("otherDeceiveOrder", 125);
        TYPE_CODES.put("remindOrder", 50);
        TYPE_CODES.put("cancelOrder", 90);
        TYPE_CODES.put("applyRefundOrder", 80);
        TYPE_CODES.put("deliveryException", 75);
        TYPE_CODES.put("autoPushOrderException", 105);
        TYPE_CODES.put("notCookOnTime", 146);

        TYPE_CODES.put("NetworkDisconnect", 70);
        TYPE_CODES.put("PrinterDisconnect", 60);
        TYPE_CODES.put("AutoAcceptOrderFailed", 120);

        TYPE_CODES.put("SlowMeal", 145);

        TYPE_CODES.put("largeAmountOrder", 150);
        TYPE_CODES.put("largeCountOrder", 170);
        TYPE_CODES.put("blockMealWaitIdentifiedOrder", 180);
        TYPE_CODES.put("multiSKUOrder", 160);
        TYPE_CODES.put("blockMealSceneTypeOther", 190);

        // 预订单
        TYPE_CODES.put("preNewOrder", 115);
        TYPE_CODES.put("preAutoAcceptOrder", 102);
        TYPE_CODES.put("preAutoReceiveOrderWithoutPrinter", 103);
        TYPE_CODES.put("preOtherDeviceConfirmOrder", 126);
        TYPE_CODES.put("preOrderRiderAccept", 128);

        TYPE_CODES.put("prepMealVoiceByRiderAccepted", 210);
        TYPE_CODES.put("prepMealVoiceByRiderWillArrived", 220);
        TYPE_CODES.put("mealOrderRemind", 230);
        // Because the empty name is registered to 0, getTypeName(0) returns the empty string
        // whether it finds this entry or falls through.
        TYPE_CODES.put("", 0);

    }

    public static void putTypeCode(String typeName, int typeCode) {
        Object[] args = {typeName, new Integer(typeCode)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3d0dec18aa151d6d4f52596cc1f3b3e0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "3d0dec18aa151d6d4f52596cc1f3b3e0");
            return;
        }
        // An existing name is overwritten. Example: putTypeCode("newOrder", 112) changes what
        // getTypeCode("newOrder") returns, from 110 to 112.
        TYPE_CODES.put(typeName, typeCode);
    }

    public static int getTypeCode(String typeName) {
        Object[] args = {typeName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d7bbc4ab10a461609f874a10a7b5dee3",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d7bbc4ab10a461609f874a10a7b5dee3");
        }
        // An empty name and an unmapped name both give 0. Example: "remindOrder" gives 50, while
        // an unregistered name gives 0. The containsKey check ensures the unboxing below never
        // sees a missing value.
        if (StringUtils.isEmpty(typeName) || !TYPE_CODES.containsKey(typeName)) {
            return 0;
        } else {
            return TYPE_CODES.get(typeName);
        }

    }

    public static String getTypeName(int code) {
        Object[] args = {new Integer(code)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7da305fe30c0cb5ede6ca5eb10154df0",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "7da305fe30c0cb5ede6ca5eb10154df0");
        }
        // Linear scan that returns the first key whose value equals code. If putTypeCode gives two
        // names the same code, which name comes back follows HashMap iteration order. An unknown
        // code such as 999 gives the empty string.
        for (String key : TYPE_CODES.keySet()) {
            if (TYPE_CODES.get(key) == code) {
                return key;
            }
        }
        return "";
    }
}
