/*
 * Holds four public integer code constants for use by other code, and passes a fixed number to
 * Paladin.record once when the class is loaded.
 */
package com.meituan.epassport.manage.customerv2;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CustomerFindConstants {
    public static final int VERFICATION_BIND_PHONE_CODE = 2002;
    public static final int VERFICATION_ELICENSE_CODE = 2029;
    public static final int VERFICATION_ELICENSE_FAIL_CODE = 2051;
    public static final int VERFICATION_FACE_CODE = 2031;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(493868533299556707L);
    }

}
