/*
 * Checked exception thrown by the model request handlers when a response cannot be decoded into
 * the requested model type.
 */
package com.dianping.dataservice.mapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ModelParseException extends Exception {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8485456756885957849L);
    }

    public ModelParseException(String str) {
        super(str);
    }
}
