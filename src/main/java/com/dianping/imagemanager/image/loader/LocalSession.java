/*
 * Binds BaseSession to LocalImageRequest for local image loads, adding only the patch hook field
 * and a static registration call.
 */
package com.dianping.imagemanager.image.loader;

import com.dianping.imagemanager.utils.downloadphoto.LocalImageRequest;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LocalSession extends BaseSession<LocalImageRequest> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6278694438806019418L);
    }
}
