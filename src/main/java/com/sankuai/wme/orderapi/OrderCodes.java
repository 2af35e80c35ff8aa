/*
 * Groups integer code constants and two lookup tables that map an int key from 1 to 7 onto those
 * codes.
 */
package com.sankuai.wme.orderapi;

import java.util.HashMap;
import java.util.Map;

public interface OrderCodes {

    int CODE_58000 = 58000;
    int CODE_70000 = 70000;
    int CODE_90000 = 90000;
    int CODE_90100 = 90100;

    int CODE_21200 = 21200;

    int CODE_21201 = 21201;
    int CODE_21301 = 21301;
    int CODE_21401 = 21401;
    int CODE_21501 = 21501;

    int CODE_21202 = 21202;
    int CODE_21203 = 21203;

    int CODE_21204 = 21204;
    int CODE_21304 = 21304;
    int CODE_21404 = 21404;
    int CODE_21504 = 21504;

    int CODE_21205 = 21205;
    int CODE_21206 = 21206;

    int CODE_23000 = 23000;

    int CODE_30000 = 30000;
    int CODE_31000 = 31000;
    int CODE_40100 = 40100;
    int CODE_40200 = 40200;
    int CODE_40300 = 40300;
    int CODE_40800 = 40800;
    int CODE_40900 = 40900;
    int CODE_40700 = 40700;
    int CODE_41000 = 41000;
    int CODE_41200 = 41200;
    int CODE_40500 = 40500;
    int CODE_60100 = 60100;

    /**
     * Keys 2 and 5 both map to CODE_21201; e.g. get(5) yields 21201, and a key outside 1..7 yields
     * null, which throws NullPointerException if unboxed to int.
     */
    Map<Integer, Integer> ORDER_TYPE_CODES = new HashMap<Integer, Integer>() {
        {
            put(2, CODE_21201);
            put(5, CODE_21201);
            put(3, CODE_21301);
            put(4, CODE_21401);
            put(7, CODE_21501);
            put(1, CODE_21202);
            put(6, CODE_21203);
        }
    };

    /**
     * Uses the same seven keys as ORDER_TYPE_CODES, with 2 and 5 sharing CODE_21204; both tables
     * are HashMaps filled in an instance initializer block and remain mutable.
     */
    Map<Integer, Integer> ORDER_STATUS_CODES = new HashMap<Integer, Integer>() {
        {
            put(2, CODE_21204);
            put(5, CODE_21204);
            put(3, CODE_21304);
            put(4, CODE_21404);
            put(7, CODE_21504);
            put(1, CODE_21205);
            put(6, CODE_21206);
        }
    };
}
