// Stand-in for the DynLoader SDK's download request (outside code no registry serves; not the original).
package com.meituan.android.loader;

import java.util.ArrayList;
import java.util.List;

/**
 * What toggleDownload should fetch: native libraries by name and other dynamic resources by name.
 */
public final class DownloadRequestBuilder {
    public final List<String> soNames = new ArrayList<>();
    public final List<String> resourceNames = new ArrayList<>();

    public static final class DownloadRequestOptions {
        public final DownloadRequestBuilder request = new DownloadRequestBuilder();

        public DownloadRequestOptions setNames(List<String> names) {
            if (names != null) {
                request.soNames.addAll(names);
            }
            return this;
        }

        public DownloadRequestOptions soList(List<String> names) {
            return setNames(names);
        }

        public DownloadRequestOptions setResourceNames(List<String> names) {
            if (names != null) {
                request.resourceNames.addAll(names);
            }
            return this;
        }
    }
}
