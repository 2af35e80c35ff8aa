/*
 * Integer codes that tell personal customers (1) apart from enterprise customers (2).
 */
package com.meituan.epassport.manage.customer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class Constants {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(843069932417640616L);
    }

    public static final int PERSONAL_TYPE = 1;
    public static final int ENTERPRISE_TYPE = 2;
}
