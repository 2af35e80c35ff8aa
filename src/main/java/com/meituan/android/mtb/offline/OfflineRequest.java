/*
 * Holds the name, version and load mode of an offline package query and converts it to and from
 * the FFI OfflineInfo record. On the way in, the bundle id becomes the name and the sub-path
 * becomes the version. On the way out they are mapped back.
 */
package com.meituan.android.mtb.offline;

import com.meituan.android.paladin.Paladin;

import com.belnonex.lib.SimpleOptional;

import uniffi.offline_rs_ffi.OfflineInfo;

/**
 * Offline 查询请求
 */
public final class OfflineRequest {
    static {
        Paladin.record(1782130130644586104L);
    }

    public String name;
    /**
     * Carries the FFI sub-path. An absent sub-path comes in as the empty string, while a null
     * version goes out as an empty optional, so null and "" are not sent the same way.
     */
    public String version;
    /**
     * A missing FFI mode arrives here as SpecifiedOnly.
     */
    public OfflineLoadMode loadMode;

    public OfflineRequest(String name, String version, OfflineLoadMode loadMode) {
        this.name = name;
        this.version = version;
        this.loadMode = loadMode;
    }

    private String getName() {
        return this.name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private String getVersion() {
        return this.version;
    }

    private void setVersion(String version) {
        this.version = version;
    }

    private OfflineLoadMode getLoadMode() {
        return this.loadMode;
    }

    private void setLoadMode(OfflineLoadMode loadMode) {
        this.loadMode = loadMode;
    }

    /**
     * 从 FFI 的 OfflineInfo 转换为 OfflineRequest
     */
    public static OfflineRequest fromRustRequest(OfflineInfo info) {
        //noinspection UnnecessaryLocalVariable
        OfflineRequest request =
                new OfflineRequest(
                        info.getBundleId(),
                        !info.getSubPath().isEmpty() ? info.getSubPath().get() : "",
                        LoadModeConverter.fromRequestMode(info.getRequestMode()));
        return request;
    }

    /**
     * 将 OfflineRequest 转换为 FFI 的 OfflineInfo
     */
    public static OfflineInfo toRustRequest(OfflineRequest request) {
        //noinspection UnnecessaryLocalVariable
        OfflineInfo offlineInfo =
                new OfflineInfo(
                        request.name,
                        SimpleOptional.ofNullable(request.version),
                        SimpleOptional.ofNullable(
                                LoadModeConverter.toRequestMode(request.loadMode)));
        // Every return path of toRequestMode yields a constant, so the outgoing mode optional is
        // not empty.
        return offlineInfo;
    }
}
