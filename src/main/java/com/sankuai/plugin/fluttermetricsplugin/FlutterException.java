/*
 * Wraps an error text in a checked exception whose message is always the fixed MSG, keeping the
 * text in info and printing it between two marker lines ahead of the normal Java stack trace. Both
 * the constructor and printStackTrace first offer their work to PatchProxy and return once a patch
 * has handled it.
 */
package com.sankuai.plugin.fluttermetricsplugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintStream;

/**
 * Flutter 异常
 */

public class FlutterException extends Exception {

    /**
     * Passed to super, so getMessage never carries the detail; that lives only in info.
     */
    private static final String MSG = "Flutter Exception Occurred!";

    public static ChangeQuickRedirect changeQuickRedirect;

    private String info;

    static {
        com.meituan.android.paladin.b.a("025c3395b366779266f59533a67a775d");
    }

    public FlutterException(String info) {
        super(MSG);
        Object[] args = {info};
        // 热修复补丁存在时转交给补丁实现
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3ac1d8557c175eed13a741d53ca218c2",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3ac1d8557c175eed13a741d53ca218c2");
            return;
        }
        // Skipped when a patch handles construction, so info stays null unless the patch sets it.
        this.info = info;
    }

    @Override
    public void printStackTrace(PrintStream s) {
        Object[] args = {s};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "70c3648a592d1d8807ae5f94bbd5f07d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "70c3648a592d1d8807ae5f94bbd5f07d");
            return;
        }
        // Output order is message, marker, info (printed as "null" if unset), marker, then the
        // Java trace from super on the same stream.
        s.println(MSG);
        s.println("Flutter Stacktrace:================");
        s.println(info);
        s.println("Flutter Stacktrace:================");
        super.printStackTrace(s);
    }

}
