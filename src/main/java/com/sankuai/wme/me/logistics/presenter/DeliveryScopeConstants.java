/*
 * Holds two int codes, 0 for the default type and 1 for the alternate one, grouped by TYPE_ENUM,
 * an annotation retained only in source.
 */
package com.sankuai.wme.me.logistics.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class DeliveryScopeConstants {
    public static ChangeQuickRedirect redirector;
    public static final int TYPE_ALTERNATE = 1;
    public static final int TYPE_DEFAULT = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE_ENUM {
    }

    static {
        com.meituan.android.paladin.b.a("e22a9fd38d83757e7aec2639be9a17da");
    }
}
