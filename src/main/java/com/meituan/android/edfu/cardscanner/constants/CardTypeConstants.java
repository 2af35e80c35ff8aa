/*
 * Numbers each card or image type the scanner handles and maps those numbers to the lowercase
 * names that getCardTypeName returns. The static initializer fills the map, so lookups work once
 * the class has loaded. The front, back, other and extra ID-card types all share the name
 * "idcard".
 */
package com.meituan.android.edfu.cardscanner.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class CardTypeConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_ID_CARD_FRONT = 1;
    public static final int TYPE_ID_CARD_BACK = 2;
    public static final int TYPE_BILL = 3;
    public static final int TYPE_BUSINESS_LICENSE = 4;
    public static final int TYPE_PERMISSION = 5;
    public static final int TYPE_ID_CARD_OTHER = 6;
    public static final int TYPE_ID_CARD_EXTRA = 7;
    public static final int TYPE_PLATE = 8; //车牌
    public static final int TYPE_SIGNBOARD = 9; //招牌
    public static final int TYPE_HMT_PERMIT = 10; //港澳通行证
    public static final int TYPE_PASSPORT = 11; //护照
    public static final int TYPE_FULL_LOAD = 12; //满载率
    public static final int TYPE_CAR_TYPE = 13; //品牌车型
    public static final int TYPE_INSULATED = 14; //保温
    public static final int TYPE_CAR_TYPE_INSULATED = 15; //品牌车型及保温
    public static final int TYPE_OTHER = 16; // 其他类型图片

    /**
     * The calibrator types sit at 100 and 101, outside the 0 to 16 card range, and have no entry
     * in the name map.
     */
    public final static int TYPE_CAMERA_CALIBRATOR = 100;
    public final static int TYPE_CAMERA_CALIBRATOR_V2 = 101;

    /**
     * Result codes are offsets from 20000, so timeout is 20009 and no-network is 20006. These are
     * separate from the 2003 timeout code in ErrorCodes.
     */
    public static final int RESULT_CODE_BASE = 20000;
    public static final int RESULT_CODE_TIMEOUT = RESULT_CODE_BASE + 9;
    public static final int RESULT_CODE_NO_NETWORK = RESULT_CODE_BASE + 6;

    /**
     * The map is public and mutable, so entries added or replaced elsewhere change what
     * getCardTypeName returns.
     */
    public static HashMap<Integer, String> cardTypeNames = new HashMap<Integer, String>();
    /**
     * The int is boxed for the map lookup, and types with no entry, such as 0, 16, 100 or 101,
     * give null. For example, 2 returns "idcard" and 11 returns "passport". A registered
     * PatchProxy replacement supplies the result instead.
     */
    public static String getCardTypeName(int cardType) {
        Object[] os = {new Integer(cardType)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "4fd92e577245eff0bd10e54e6901d905",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true,
                    "4fd92e577245eff0bd10e54e6901d905");
        }
        return cardTypeNames.get(cardType);
    }
    
    static {
        Paladin.record(-1043365748183959158L);
        cardTypeNames.put(TYPE_ID_CARD_FRONT, "idcard");
        cardTypeNames.put(TYPE_ID_CARD_BACK, "idcard");

        cardTypeNames.put(TYPE_BILL, "bill");
        cardTypeNames.put(TYPE_BUSINESS_LICENSE, "businesslicense");
        cardTypeNames.put(TYPE_PERMISSION, "permission");
        cardTypeNames.put(TYPE_ID_CARD_OTHER, "idcard");
        cardTypeNames.put(TYPE_ID_CARD_EXTRA, "idcard");


        cardTypeNames.put(TYPE_PLATE, "plate");
        cardTypeNames.put(TYPE_SIGNBOARD, "signboard");
        cardTypeNames.put(TYPE_HMT_PERMIT, "hmt_permit");
        cardTypeNames.put(TYPE_PASSPORT, "passport");
        cardTypeNames.put(TYPE_FULL_LOAD, "full_load");
        cardTypeNames.put(TYPE_CAR_TYPE, "car_type");
        cardTypeNames.put(TYPE_INSULATED, "insulated");
        cardTypeNames.put(TYPE_CAR_TYPE_INSULATED, "car_type_insulated");
    }
}
