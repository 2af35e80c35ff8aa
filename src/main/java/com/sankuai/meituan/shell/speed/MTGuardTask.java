/*
 * Launch task that starts MTGuard: run calls the base run, then MTGuard.init with the application
 * context, a key that GuardConfig picks by environment, and two fixed file names. It reports
 * priority 0, is always enabled, names itself "MTGuardTask", and lets an installed Robust patch
 * take over its constructor, run and getGuardKey.
 */
package com.sankuai.meituan.shell.speed;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.wme.common.AppContextProvider;

public class MTGuardTask extends LaunchTask {
    public static ChangeQuickRedirect quickRedirect;

    static {
        b.a("7a2fae85d516b4e4ea14e859e21f6843");
    }
    public MTGuardTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f12ff110e539a692dee1be2626c09be9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f12ff110e539a692dee1be2626c09be9");
        }
    }
    /**
     * Same priority value NVLinkerTask reports.
     */
    @Override
    public final int priority() {
        return 0;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "46d1eb0cae3ae0e875a00724ec3d7a83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "46d1eb0cae3ae0e875a00724ec3d7a83");
            return;
        }
        super.run();
        // The file names are literals equal to GuardConfig.picFileName and secFileName, not
        // references to them, so editing those constants alone leaves this call unchanged.
        MTGuard.init(AppContextProvider.getContext(), GuardConfig.getGuardKey(), "mtg_pic_test.png", "mtg_sec_test.xbt");
    }

    @Override
    public final String getTaskName() {
        return "MTGuardTask";
    }

    public static final class GuardConfig {
        public static ChangeQuickRedirect quickRedirect;
        public static final String picFileName = "mtg_pic_test.png";
        public static final String secFileName = "mtg_sec_test.xbt";

        /**
         * Static, so the patch check passes null as the instance and true for static. Without a
         * patch, AppContextProvider.isProdEnv decides at call time: the prod key in production,
         * the test key otherwise.
         */
        private static String getGuardKey() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = quickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "382048b3dc1a61b72d88153f4e8f9b74", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "382048b3dc1a61b72d88153f4e8f9b74");
            } else if (AppContextProvider.isProdEnv()) {
                return "YOUR_MTGUARD_PROD_APP_KEY";
            } else {
                return "YOUR_MTGUARD_TEST_APP_KEY";
            }
        }
    }
}
