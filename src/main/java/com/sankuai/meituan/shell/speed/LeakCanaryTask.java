/*
 * Launch task that is always enabled, names itself "LeakCanaryTask" and whose run does nothing
 * beyond LaunchTask's own run; its constructor and run first let an installed Robust patch take
 * the call, and run then skips its own body.
 */
package com.sankuai.meituan.shell.speed;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;

public class LeakCanaryTask extends LaunchTask {
    /**
     * Robust patch hook read by the constructor and run; PatchProxy.isSupport decides for each
     * call whether a patch handles it.
     */
    public static ChangeQuickRedirect quickRedirect;

    static {
        b.a("1fa243dade542799af800c802af0b90c");
    }
    private LeakCanaryTask(String str, boolean z, int i) {
        super(str, z, i);
        // The boolean goes into the argument array as byte 1 or 0.
        Object[] objArr = {str, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2f97cd08c14ef475ea5e815579584868", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2f97cd08c14ef475ea5e815579584868");
        }
    }
    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "19bca49190d65630a354feb616ee22be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "19bca49190d65630a354feb616ee22be");
            return;
        }
        super.run();
    }

    @Override
    public final String getTaskName() {
        return "LeakCanaryTask";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
