package com.meituan.pin.loader.impl.bean;

import android.support.annotation.Keep;

/**
 * Resource part of SafeSoLoaderResponse, filled by Gson: the so's name and version, its download
 * token (file url) and the textra the request carried.
 */
@Keep
public class SafeResponseResourceInfo {
    public String name;
    public String version;
    public String token;
    public String textra;
}
