// Stand-in for the DynLoader SDK's download callback (outside code no registry serves; not the original).
package com.meituan.android.loader;

public interface DynDownloadCallback {

    void onDynDownloadSuccess();

    void onDynDownloadFailure();
}
