/*
 * Holder for the path, query and scene that travel with a prefetch config into the manager's
 * executePrefetch. The fields are public and mutable, and @Keep keeps the class through code
 * shrinking.
 */
package com.meituan.mmp.lib.engine;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class RequestPrefetchParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String path;
    public String query;
    public int scene;

    static {
        Paladin.record(-549401812343790097L);
    }

    public RequestPrefetchParams(String path, String query, int scene) {
        Object[] objArr = new Object[]{path, query, new Integer(scene)};
        ChangeQuickRedirect changeQuickRedirect = RequestPrefetchParams.changeQuickRedirect;
        // When a patch is registered for this constructor, it runs instead, and the three field
        // assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7bb84283aaa707e5f84b33004dee0550", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7bb84283aaa707e5f84b33004dee0550");
            return;
        }
        this.path = path;
        this.query = query;
        this.scene = scene;
    }
}
