// Stand-in for the torch status the edfu mbar scan library reports (not the original; the app names it AppInfo2).
package com.meituan.android.edfu.mbar.camera.decode.impl;

public class AppInfo2 {
    public boolean torchOpen;

    public AppInfo2(boolean torchOpen) {
        this.torchOpen = torchOpen;
    }
}
