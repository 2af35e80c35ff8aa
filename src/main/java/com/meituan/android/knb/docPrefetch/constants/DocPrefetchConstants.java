/*
 * Defines the string marker that identifies a main-document prefetch, kept as one shared constant.
 */
package com.meituan.android.knb.docPrefetch.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DocPrefetchConstants {
    // 主文档预拉取的标识
    public static final String MAIN_DOCUMENT = "knb_prefetch_main_document";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(591592350032167017L);
    }
}
