/*
 * Handles an open-main request by starting RetailTransferActivity, ignoring both the uri and the
 * intent passed in.
 */
package com.sankuai.meituan.retail.transfer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.router.IRouterMainApi;

import pnf.this_.object.does.not.Exist;

public class TransferManager implements IRouterMainApi {
    /**
     * Checked by PatchProxy.isSupport in the constructor and openMain; when supported,
     * accessDispatch runs instead of the body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * A public constant that nothing in this class reads.
     */
    public static final String routerTransferName = "router_transfer";

    public TransferManager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9d70d849f9b5aac48472bc5851a398f2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9d70d849f9b5aac48472bc5851a398f2", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void openMain(Context context, @Nullable Uri uri, @Nullable Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, uri, intent}, this, patchRedirect, false, "71bb9b6a8ffabcf6725141fbeeaeda99", 4611686018427387904L, new Class[]{Context.class, Uri.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, intent}, this, patchRedirect, false, "71bb9b6a8ffabcf6725141fbeeaeda99", new Class[]{Context.class, Uri.class, Intent.class}, Void.TYPE);
        } else {
            // A new explicit Intent is built, so extras, flags and data from the supplied intent
            // and uri are not carried over. context must be non-null because it is dereferenced
            // here.
            context.startActivity(new Intent(context, RetailTransferActivity.class));
        }
    }
}
