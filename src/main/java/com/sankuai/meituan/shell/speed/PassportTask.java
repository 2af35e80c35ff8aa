/*
 * Starts the login flow as a launch task. run resolves the AccountManager instance and the
 * context, then checks AccountManager's own patch redirect with that context. If that redirect
 * applies, it runs instead of the login call; otherwise LoginHelper.startLogin receives the
 * context. TitansLiveTask names this class as one of its dependencies.
 */
package com.sankuai.meituan.shell.speed;

import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.meituan.waimaib.account.AccountManager;
import com.sankuai.meituan.waimaib.account.passport.login.LoginHelper;
import com.sankuai.wme.common.AppContextProvider;

public class PassportTask extends LaunchTask {

    static {
        b.a("690c9e650c4a42a7a4a67ac01e0468f1");
    }

    public static ChangeQuickRedirect changeRedirect;

    public PassportTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4c6ec1a405806184bece81af4c303bb6", 6917529027641081856L)) {
            // No field is set in this constructor, so the dispatch path needs no return.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4c6ec1a405806184bece81af4c303bb6");
        }
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e7550be543169d9cf0bd020f466a533c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e7550be543169d9cf0bd020f466a533c");
            return;
        }
        super.run();
        // The instance is only used as the target object for AccountManager's patch check below.
        AccountManager instance = AccountManager.getInstance();
        Context context = AppContextProvider.getContext();
        Object[] objArr2 = {context};
        ChangeQuickRedirect changeQuickRedirect2 = AccountManager.changeRedirect;
        // Uses AccountManager.changeRedirect and the AccountManager instance, so a patch
        // registered for AccountManager, not for this task, decides whether LoginHelper.startLogin
        // runs.
        if (PatchProxy.isSupport(objArr2, instance, changeQuickRedirect2, false, "5dd771ee0f56c1d594373fcb66a59da6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, instance, changeQuickRedirect2, false, "5dd771ee0f56c1d594373fcb66a59da6");
            return;
        }
        LoginHelper.startLogin(context);
    }

    @Override
    public final boolean isMainProcessOnly() {
        // Returns true, while TitansLiveTask, which depends on this task, returns false.
        return true;
    }

    @Override
    public final String getName() {
        return "PassportTask";
    }
}
