/*
 * Pass-through LaunchHandler that accepts every app id and container type and returns the given
 * intent unchanged, so it never throws the declared ApiException. The class and both methods are
 * final, so subclasses cannot change this.
 */
package com.meituan.msi.defaultcontext;

import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.context.LaunchHandler;
import com.meituan.robust.ChangeQuickRedirect;

public final class DefaultLaunchHandler implements LaunchHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6137172791636320640L);
    }

    @Override
    public final Intent resolveIntent(String appId, Intent intent, String containerType) throws ApiException {
        return intent;
    }

    @Override
    public final boolean canHandle(String appId, String containerType) {
        return true;
    }

}
