/*
 * DBException subtype that wraps the causing exception, letting handlers catch this case apart
 * from other DBException failures.
 */
package com.sankuai.xm.base.db;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DBCorruptException extends DBException {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1987667071961600161L);
    }

    public DBCorruptException(Exception e) {
        super(e);
    }
}
