/*
 * Background launch task that initializes MTGuard with the app context from AppEnv instead of the
 * Application passed in. A nested holder keeps two fixed test file names and picks one of two test
 * app IDs based on the current environment.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;

/**
 * 安全组件 MTGuard 初始化任务
 */
public final class MTGuardInitTask extends BackgroundLaunchTask {
    public MTGuardInitTask(String name) {
        super(name);
    }

    private MTGuardInitTask(String name, int priority) {
        super(name, priority);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(7231593814546860313L);
    }

    @Override
    public final void runTask(Application application) {
        // The context comes from AppEnv.getAppContext(), so AppEnv must already be set up before
        // this task runs.
        MTGuard.init(AppEnv.getAppContext());
    }

    static final class MtgTestConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final String TEST_SEC_FILE_NAME = "mtg_sec_test.xbt";
        public static final String TEST_PIC_NAME = "mtg_pic_test.png";

        public MtgTestConfig() {}

        /**
         * Returns the first ID when AppEnv.isCurrentEnv() is true and the second otherwise.
         */
        private static String selectTestAppId() {
            if(AppEnv.isCurrentEnv()) {
                return "YOUR_MTGUARD_TEST_APP_ID_1";
            } else {
                return "YOUR_MTGUARD_TEST_APP_ID_2";
            }
        }
    }
}
