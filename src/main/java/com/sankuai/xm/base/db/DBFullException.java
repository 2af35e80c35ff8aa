/*
 * Another DBException subtype wrapping its cause, so callers can tell this failure from corruption
 * and other database errors.
 */
package com.sankuai.xm.base.db;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DBFullException extends DBException {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2075651863576906000L);
    }

    public DBFullException(Exception e) {
        super(e);
    }
}
