/*
 * Asynchronous launch task that ends the process when AppUtils2.hasValidOwnSignature rejects the
 * app's own signature.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.AsyncLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;
import com.sankuai.wme.utils.ToastUtils2;

public final class SignatureCheckAsyncTask extends AsyncLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7599065529669556082L);
    }

    public SignatureCheckAsyncTask(String str) {
        super(str);
    }

    @Override
    public final void execute(Application application) {
        if (!AppUtils2.hasValidOwnSignature(AppEnv.getAppContext())) {
            AppLogger.logError("SignatureCheckAsyncTask", "signature check failed, exit!", new Object[0]);
            ToastUtils2.showToastById(AppEnv.getAppContext(), R.string.signature_not_right);
            // After logging and requesting the signature_not_right toast, it kills its own pid and
            // then calls System.exit(0). A passing check returns with no side effects.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
