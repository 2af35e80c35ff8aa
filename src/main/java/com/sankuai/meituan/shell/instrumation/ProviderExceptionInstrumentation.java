/*
 * Suppresses exceptions whose text contains lowercase "provider" together with
 * ClassNotFoundException or DeadSystemException. It logs each match and reports it as handled, and
 * anything else goes to the superclass.
 */
package com.sankuai.meituan.shell.instrumation;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;
import com.sankuai.wme.utils.AppLogger;

public final class ProviderExceptionInstrumentation extends MTInstrumentation {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5550660730707114740L);
    }

    public Context context;

    private ProviderExceptionInstrumentation(Context context) {
        this.context = context;
    }

    @Override
    public boolean onException(Object obj, Throwable e) {
        final String exception = e.toString();
        // The match is case-sensitive, so text such as "java.lang.ClassNotFoundException:
        // com.x.SomeProvider" fails because it lacks lowercase "provider". "Unable to get provider
        // ..." with the same exception passes.
        boolean classNotFoundEx = exception.contains("provider") && exception.contains("java.lang.ClassNotFoundException");
        boolean deadSystemEx = exception.contains("provider") && exception.contains("android.os.DeadSystemException");
        if (classNotFoundEx || deadSystemEx) {
            AppLogger.w("hasHandleProviderException: " + exception);
            return true;
        }
        return super.onException(obj, e);
    }

}
