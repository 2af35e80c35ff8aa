package com.meituan.elsa.bean.resource;

import android.support.annotation.Keep;

/**
 * One Elsa resource from the resource list (parsed by Gson): its DD bundle, the SDK version it is
 * compatible with, its default effect value and its icon. Written for the build: no version of it
 * exists in the tree; the fields are the ones the callers read.
 */
@Keep
public class ElsaResourceInfo {
    public String ddBundleName;
    public String compatVersion;
    public float defaultValue;
    public String iconPicUrl;
    public String iconText;
}
