/*
 * Defines a single string constant naming the customer account-finding intent key.
 */
package com.meituan.epassport.base.horn;

import com.meituan.android.paladin.Paladin;

public class EpassportCommonConfig {
    public static final String INTENT_KEY_FIND_CUSTOMER = "ep_customer_find_account";

    static {
        Paladin.record(7772521409634839096L);
    }
}
