/*
 * Implements JobPollingIntentFactory by returning a bare Intent that carries only the polling-job
 * action string. The id and bundle are ignored, so every call yields an equivalent Intent with no
 * component, data or extras. The constructor and the method each hand off to
 * PatchProxy.accessDispatch when PatchProxy.isSupport answers true.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.polling.JobPollingIntentFactory;

public class PollingJobFactory implements JobPollingIntentFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PollingJobFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc0b4538063bbb16f435bf9272cf0336", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc0b4538063bbb16f435bf9272cf0336", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Intent createPendingIntent(int id, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), bundle}, this, changeQuickRedirect, false, "919f8d75006258da66e4c243e58f5205", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{new Integer(id), bundle}, this, changeQuickRedirect, false, "919f8d75006258da66e4c243e58f5205", new Class[]{Integer.TYPE, Bundle.class}, Intent.class);
        }
        Intent intent = new Intent();
        // The action string is the only thing that identifies this intent, so whatever handles it
        // must match the exact same string.
        intent.setAction("com.sankuai.meituan.meituanwaimaibusiness.action.ACTION_POLLING_JOB");
        return intent;
    }
}
