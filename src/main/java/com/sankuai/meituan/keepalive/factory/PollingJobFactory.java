/*
 * Implements JobPollingIntentFactory with a fixed action: the constructor stores the action
 * string, and each createPendingIntent call builds a new Intent carrying just that action. Because
 * the interface is Serializable, mAction is the only field written out; the static
 * changeQuickRedirect is not.
 */
package com.sankuai.meituan.keepalive.factory;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.polling.JobPollingIntentFactory;

import pnf.this_.object.does.not.Exist;

public class PollingJobFactory implements JobPollingIntentFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mAction;

    public PollingJobFactory(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "e63a905fd4a39412c848ce3dba960ad4", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "e63a905fd4a39412c848ce3dba960ad4", new Class[]{String.class}, Void.TYPE);
        } else {
            this.mAction = str;
        }
    }

    @Override // com.sankuai.meituan.keepalive.polling.JobPollingIntentFactory
    public Intent createPendingIntent(int i, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "03a401b6c4acfc46500d3ab0e8017aa4", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{new Integer(i), bundle}, this, changeQuickRedirect, false, "03a401b6c4acfc46500d3ab0e8017aa4", new Class[]{Integer.TYPE, Bundle.class}, Intent.class);
        }
        Intent intent = new Intent();
        intent.setAction(this.mAction);
        return intent;
    }
}
