/*
 * Holds one offline file's key, path, checksum, source and version, and converts between that form
 * and the OfflineSpec record used on the FFI side. The constructor is private, so instances come
 * only from fromFfi. toFfi reads the public fields directly rather than the private getters. Both
 * directions convert the source with OfflineSource.convert.
 */
package com.meituan.android.mtb.offline;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import uniffi.offline_rs_ffi.OfflineSpec;

public final class OfflineFileConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String key;
    public String path;
    public String checksum;
    public OfflineSource source;
    public String version;

    static {
        Paladin.record(-90197345345975869L);
    }

    private OfflineFileConfig(String key, String path, String checksum, OfflineSource source, String version) {
        Object[] args = {key, path, checksum, source, version};
        // When PatchProxy.isSupport reports a redirect, PatchProxy.accessDispatch runs instead and
        // the field assignments below are skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "66894e93a5ed42066124cb4fc6c126c3",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "66894e93a5ed42066124cb4fc6c126c3");
            return;
        }
        this.key = key;
        this.path = path;
        this.checksum = checksum;
        this.source = source;
        this.version = version;
    }

    private String getKey() {
        return key;
    }

    private String getPath() {
        return path;
    }

    private String getChecksum() {
        return checksum;
    }

    private OfflineSource getSource() {
        return source;
    }

    private String getVersion() {
        return version;
    }

    public static OfflineFileConfig fromFfi(OfflineSpec spec) {
        Object[] args = {spec};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "720906ff954580b8944ffc2ab102cfab",
                4611686018427387904L)) {
            return (OfflineFileConfig) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "720906ff954580b8944ffc2ab102cfab");
        }
        // A null spec throws NullPointerException at the first getter. The source goes through
        // OfflineSource.convert, and the other four getters fill the constructor's key, path,
        // checksum and version slots in the order written.
        return new OfflineFileConfig(spec.getName(), spec.getLabel(), spec.getVersion(),
                OfflineSource.convert(spec.getSource()), spec.getPath());
    }

    public static OfflineSpec toFfi(OfflineFileConfig config) {
        Object[] args = {config};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0e7a644ee1a6454d10bdee164bd9f7da",
                4611686018427387904L)) {
            return (OfflineSpec) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "0e7a644ee1a6454d10bdee164bd9f7da");
        }
        // Fields go into OfflineSpec in declaration order: key, path, checksum, converted source,
        // version. A null config throws NullPointerException.
        return new OfflineSpec(
                config.key,
                config.path,
                config.checksum,
                OfflineSource.convert(config.source),
                config.version
        );
    }
}
