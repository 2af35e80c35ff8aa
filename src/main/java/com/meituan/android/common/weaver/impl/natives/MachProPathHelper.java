/*
 * Builds the configured page path for MachPro activities. A page that is also FFPNonFullPage gets
 * the bundle name alone, even if it is empty. Otherwise the result is the activity class name, a
 * slash and the bundle name. An empty bundle name, or an activity that is not MachPro, falls back
 * to the parent's path.
 */
package com.meituan.android.common.weaver.impl.natives;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.weaver.interfaces.ffp.FFPNonFullPage;
import com.meituan.android.common.weaver.interfaces.ffp.IFFPPageMachPro;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MachProPathHelper extends PagePathHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8654223029746956825L);
    }

    public MachProPathHelper(@NonNull Activity activity) {super(activity);    }

    @Override
    public String getConfigPagePath() {
        if (activity instanceof IFFPPageMachPro) {
            String path = ((IFFPPageMachPro) activity).getMachProBundleName();
            if (activity instanceof FFPNonFullPage) {
                return path;
            }
            if (!TextUtils.isEmpty(path)) {
                return getActivityClassName() + "/" + path;
            }
        }
        return super.getConfigPagePath();
    }

    @Override
    public boolean hasSpecialPagePath() {
        return true;
    }
}
