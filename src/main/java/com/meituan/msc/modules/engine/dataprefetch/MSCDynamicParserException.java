/*
 * Unchecked exception thrown while resolving a prefetch URL template, for example when a path
 * segment is not literal.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MSCDynamicParserException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2641497263579380165L);
    }

    public MSCDynamicParserException(String args) {
        super(args);
    }
}
