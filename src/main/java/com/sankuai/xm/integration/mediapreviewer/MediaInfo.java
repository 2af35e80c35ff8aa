/*
 * Describes one previewable media item as five optional URIs and keeps a separate header map per
 * URI. putHeaders writes or clears the entry for a URI, and getHeaders reads it back; both work on
 * the same mHeadersMap.
 */
package com.sankuai.xm.integration.mediapreviewer;

import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class MediaInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7642178056455069764L);
    }

    public Uri normalUri;
    public Uri originalUri;
    public Uri localUri;
    public Uri holderUri;
    public Uri localHolderUri;

    /**
     * Holds one header map per URI; a later putHeaders with an equal Uri replaces the earlier map
     * rather than merging into it.
     */
    public HashMap<Uri, HashMap<String, String>> mHeadersMap = new HashMap<>();

    public void putHeaders(Uri uri, HashMap<String, String> headers) {
        if (PatchProxy.isSupport(new Object[]{uri, headers}, this, changeQuickRedirect, false, "488d86f149b39d5b268723a54cfd5406", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{uri, headers}, this, changeQuickRedirect, false, "488d86f149b39d5b268723a54cfd5406");
            return;
        }
        if (uri == null) return;
        if (headers != null) {
            mHeadersMap.put(uri, headers);
        } else {
            // Passing null headers clears any entry for that URI.
            mHeadersMap.remove(uri);
        }
    }

    public HashMap<String, String> getHeaders(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "99a0d4aad8358c07d35924739dad0c11", 6917529027641081856L)) {
            return (HashMap<String, String>) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "99a0d4aad8358c07d35924739dad0c11");
        }
        // Null comes back both for a null uri and for a URI that was never given headers.
        return uri == null ? null : mHeadersMap.get(uri);
    }
}
