package com.meituan.android.mrn.update;

import android.support.annotation.Keep;

import java.util.List;

/**
 * A bundle as the update server describes it: where to download it and the bundles it depends
 * on.
 */
@Keep
public class ResponseBundle {
    public String id;
    public String name;
    public String version;
    /** Download URL of the full package. */
    public String url;
    /** md5 of the unpacked bundle. */
    public String md5;
    /** md5 of the zip package. */
    public String zipMd5;
    public String tags;
    /** Patch from the installed version, when the server offers one. */
    public Diff diff;
    /** Bundles this one depends on. */
    public List<ResponseBundle> meta;

    /** A patch package to the bundle. */
    @Keep
    public static class Diff {
        public String url;
        public String md5;
    }
}
