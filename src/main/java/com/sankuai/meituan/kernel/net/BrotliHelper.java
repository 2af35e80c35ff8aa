/*
 * Static entry points for Brotli compression that pass the work to an IBrotliService found through
 * ServiceLoader under IBrotliService.NAME. Each call looks the service up again and uses only the
 * first entry of the list, without trying later entries if that one is null. With no usable
 * service, compress hands back its input and isAvailable reports false, so callers check
 * isAvailable to know whether compress did anything.
 */
package com.sankuai.meituan.kernel.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public final class BrotliHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1083876689809142578L);
    }

    public static byte[] compress(byte[] content)
            throws IBrotliService.BrotliException {
        Object[] objArr = {content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the result comes from that dispatch
        // and the lookup below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "88a57051054190ff3d4fc7bfc88d34f3", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "88a57051054190ff3d4fc7bfc88d34f3");
        }
        List<IBrotliService> brotliService = ServiceLoader
                .getServices(IBrotliService.class, IBrotliService.NAME);
        if (brotliService != null && brotliService.size() > 0) {
            IBrotliService service = brotliService.get(0);
            if (service != null) {
                // A BrotliException thrown by the service passes straight through to the caller.
                return service.compress(content);
            }
        }
        // The same array is returned uncompressed, so the result alone cannot show whether
        // compression ran.
        return content;
    }

    public static boolean isAvailable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1d4443a6f4ace0c1407e977a8091f830", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1d4443a6f4ace0c1407e977a8091f830");
        }
        List<IBrotliService> brotliService = ServiceLoader
                .getServices(IBrotliService.class, IBrotliService.NAME);
        if (brotliService != null && brotliService.size() > 0) {
            IBrotliService service = brotliService.get(0);
            if (service != null) {
                return service.isAvailable();
            }
        }
        return false;
    }
}
