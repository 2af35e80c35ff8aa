/*
 * Provides a session identifier through the Invoker interface: the static initializer generates it
 * once at class load, and invoke ignores its input and returns that same stored value.
 */
package com.meituan.android.common.unionid.oneid.session;

import com.android.meituan.multiprocess.invoker.Invoker;
import com.meituan.android.common.unionid.oneid.util.TempIDGenerator;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SessionIdInvoker implements Invoker<Void, String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SESSIONID;
    static {
        Paladin.record("926b1cae74a4aea5f2cc200e52b8abca");
        // Assigned here so the ID stays fixed for as long as the class stays loaded.
        SESSIONID = TempIDGenerator.generate();
    }

    @Override
    public String invoke(Void input) {
        return SESSIONID;
    }
}
