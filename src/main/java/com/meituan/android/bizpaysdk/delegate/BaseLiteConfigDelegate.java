/*
 * Empty abstract base for MTBizPayLiteConfigDelegate implementations; it adds only the patch
 * field.
 */
package com.meituan.android.bizpaysdk.delegate;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseLiteConfigDelegate implements MTBizPayLiteConfigDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseLiteConfigDelegate() {
    }
}
