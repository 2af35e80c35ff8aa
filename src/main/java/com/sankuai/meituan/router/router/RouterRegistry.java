/*
 * Holds a static, fixed set of router classes that is filled once when this class loads and
 * contains only RouterInitializer.
 */
package com.sankuai.meituan.router.router;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.router.RouterInitializer;

import java.util.HashSet;
import java.util.Set;

public final class RouterRegistry {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(752476047737222488L);

    }

    /**
     * This is a raw HashSet, so readers get its elements back as plain Object.
     */
    public static final Set routerClasses = new HashSet();

    static {
        routerClasses.add(RouterInitializer.class);
    }

}
