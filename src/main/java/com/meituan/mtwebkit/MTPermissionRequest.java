package com.meituan.mtwebkit;

import android.net.Uri;

/**
 * A page's request for resources such as camera or microphone; answer with grant or deny.
 */
public abstract class MTPermissionRequest {
    public abstract Uri getOrigin();

    public abstract String[] getResources();

    public abstract void grant(String[] resources);

    public abstract void deny();
}
