/*
 * Session type for asset loads; it adds nothing to BaseSession except fixing the request type to
 * AssetImageRequest.
 */
package com.dianping.imagemanager.image.loader;

import com.dianping.imagemanager.utils.downloadphoto.AssetImageRequest;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class AssetSession extends BaseSession<AssetImageRequest> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("11797e021c569c789d030383d1217759");
    }
}
