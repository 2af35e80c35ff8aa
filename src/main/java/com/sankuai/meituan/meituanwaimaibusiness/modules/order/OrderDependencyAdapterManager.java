/*
 * Supplies the order module's IOrderDependency by handing out a gallery adapter for a given
 * position. Each member first asks PatchProxy whether a replacement is registered through the
 * static patchRedirect field; if one is, accessDispatch runs it instead of the local body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.UploadOrderAdapter;
import com.sankuai.waimai.gallery.adapter.GalleryAdapter;
import com.sankuai.wme.mainapi.IOrderDependency;

import pnf.this_.object.does.not.Exist;

public class OrderDependencyAdapterManager implements IOrderDependency {
    /**
     * This field is static, so every instance shares it, and both the constructor and
     * getGalleryItem pass it to PatchProxy.
     */
    public static ChangeQuickRedirect patchRedirect;

    public OrderDependencyAdapterManager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2e8808c4f0e148c08b759f769861939e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2e8808c4f0e148c08b759f769861939e", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.wme.mainapi.IOrderDependency
    public final GalleryAdapter getGalleryItem(int position) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The position is boxed into the argument array for the patch lookup. With no patch, a new
        // UploadOrderAdapter is built for that position on every call, and nothing is cached or
        // reused.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "d304408b052fde00becab663b44ef20e", 4611686018427387904L, new Class[]{Integer.TYPE}, GalleryAdapter.class) ? (GalleryAdapter) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "d304408b052fde00becab663b44ef20e", new Class[]{Integer.TYPE}, GalleryAdapter.class) : new UploadOrderAdapter(position);
    }
}
