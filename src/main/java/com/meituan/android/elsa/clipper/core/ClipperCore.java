package com.meituan.android.elsa.clipper.core;

import android.content.Context;

import com.meituan.elsa.bean.resource.ElsaResourceInfo;
import com.meituan.elsa.intf.resource.ResourceListener;

/**
 * Clipper entry the ugc effect task downloads filter resources through; the work is done by the
 * ElsaResourceLoader it is built with.
 */
public class ClipperCore {
    public final ElsaResourceLoader resourceLoader;

    public ClipperCore(ElsaResourceLoader resourceLoader) {
        this.resourceLoader = resourceLoader;
    }

    /** Resolves the resource to a local path; the callback gets the path or an error code. */
    public void downloadResource(Context context, ElsaResourceInfo resourceInfo, ResourceListener<String> callback) {
        resourceLoader.loadResource(context, resourceInfo, callback);
    }
}
