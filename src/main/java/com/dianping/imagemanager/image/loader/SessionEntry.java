/*
 * Pairs one image request with the listener to notify for it, and holds a slot for downloaded
 * content that code outside the constructor has to fill in.
 */
package com.dianping.imagemanager.image.loader;

import com.dianping.imagemanager.utils.downloadphoto.BaseImageRequest;
import com.dianping.imagemanager.utils.downloadphoto.DownloadContent;
import com.dianping.imagemanager.utils.downloadphoto.ImageDownloadListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SessionEntry<Request extends BaseImageRequest> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Request request;
    public ImageDownloadListener callbackListener;
    /**
     * The constructor never assigns this, so it starts as null.
     */
    public DownloadContent downloadContent;

    static {
        Paladin.record(-8306282266447699235L);
    }

    /**
     * Either hands the call to the patch dispatcher and returns, skipping the assignments below,
     * or stores both arguments as given, with no null checks.
     */
    public SessionEntry(Request request, ImageDownloadListener callbackListener) {
        Object[] args = {request, callbackListener};
        ChangeQuickRedirect redirect = SessionEntry.changeQuickRedirect;
        // Hand construction over to a hot patch when one is installed
        if (PatchProxy.isSupport(args, this, redirect, false, "82122a1691fd90f6100ac7477de7ab2f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "82122a1691fd90f6100ac7477de7ab2f");
            return;
        }
        this.request = request;
        this.callbackListener = callbackListener;
    }
}
