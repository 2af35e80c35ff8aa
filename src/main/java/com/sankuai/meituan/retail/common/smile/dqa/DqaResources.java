/*
 * Declares only the patch redirect field; loading the class runs its Paladin.record call.
 */
package com.sankuai.meituan.retail.common.smile.dqa;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DqaResources {

    static {
        Paladin.record(5533465649195495125L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
