/*
 * Adapts the CodeLog interface to the NovaCodeLog static API for error and info calls. print
 * instead writes "tag msg" to standard output. Most methods first ask Robust whether a patch is
 * registered and, if so, run it instead of the body below.
 */
package com.dianping.video.log;

import com.dianping.codelog.NovaCodeLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NovaCodeLogImpl implements CodeLog{
    public static final String TAG = "CodeLogImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1500638227445984475L);
    }

    @Override
    public void e(Class clazz, String msg) {
        Object[] args = {clazz, msg};
        // When isSupport reports a registered patch, accessDispatch runs it with the packed
        // arguments and the NovaCodeLog call is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a0df32f73e443d7dce7b1f3eeffae3a9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a0df32f73e443d7dce7b1f3eeffae3a9");
            return;
        }
        NovaCodeLog.e(clazz, msg);
    }

    @Override
    public void e(Class clazz, String tag, String msg) {
        Object[] args = {clazz, tag, msg};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "29dfec0baf67aa49771a371bf1f22ef0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "29dfec0baf67aa49771a371bf1f22ef0");
            return;
        }
        NovaCodeLog.e(clazz, tag, msg);
    }

    @Override
    public void i(Class clazz, String msg) {
        Object[] args = {clazz, msg};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "06b6a531186f58b7e0d778482c3643ee",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "06b6a531186f58b7e0d778482c3643ee");
            return;
        }
        NovaCodeLog.i(clazz, msg);
    }

    /**
     * Calls NovaCodeLog directly, with no patch dispatch step before it.
     */
    @Override
    public void i(Class clazz, String tag, String msg) {
        NovaCodeLog.i(clazz, tag, msg);
    }

    @Override
    public void print(String tag, String msg) {
        Object[] args = {tag, msg};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4a7ebdc60ec57230853ec7680f9159f0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4a7ebdc60ec57230853ec7680f9159f0");
            return;
        }
        // Tag and message are joined with one space. For example, print("a", "b") outputs "a b" on
        // standard output, not through NovaCodeLog.
        System.out.println(tag + " " + msg);
    }
}
