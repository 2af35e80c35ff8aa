package com.meituan.met.mercury.load.core;

import android.text.TextUtils;

import com.meituan.met.mercury.load.bean.DDDMonitorData;
import com.meituan.met.mercury.load.bean.DDLoadPhaseData;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * A resource delivered by the loader: what it is (business, name, version, md5, tags), where it
 * came from (url, network or preset) and the local file it was stored in.
 */
public class DDResource {
    private final String business;
    private final String name;
    private final String version;
    private final String md5;
    private final String tags;
    private final String url;
    private final String localPath;
    private final int mode;
    private final boolean fromNet;
    private final boolean preset;
    private DDDMonitorData monitorData;
    private DDLoadPhaseData loadPhaseData;

    public DDResource(String business, String name, String version, String md5, String tags, String url,
                      String localPath, int mode, boolean fromNet, boolean preset) {
        this.business = business;
        this.name = name;
        this.version = version;
        this.md5 = md5;
        this.tags = tags;
        this.url = url;
        this.localPath = localPath;
        this.mode = mode;
        this.fromNet = fromNet;
        this.preset = preset;
    }

    public String getBusiness() {
        return business;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMd5() {
        return md5;
    }

    public String getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getMode() {
        return mode;
    }

    /** True when this load fetched the resource from the network, false when it was cached. */
    public boolean isFromNet() {
        return fromNet;
    }

    /** True when the resource came from the copy preset in the app. */
    public boolean isPreset() {
        return preset;
    }

    public DDDMonitorData getMonitorData() {
        return monitorData;
    }

    public void setMonitorData(DDDMonitorData monitorData) {
        this.monitorData = monitorData;
    }

    public void setLoadPhaseData(DDLoadPhaseData loadPhaseData) {
        this.loadPhaseData = loadPhaseData;
    }

    /**
     * Whether the local file is still the delivered one: it exists and, when an md5 is known,
     * its content has that md5.
     */
    public boolean isLocalCacheValid() {
        if (TextUtils.isEmpty(localPath)) {
            return false;
        }
        File file = new File(localPath);
        if (!file.isFile()) {
            return false;
        }
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return md5.equalsIgnoreCase(hex.toString());
        } catch (Exception e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public String toString() {
        return "DDResource{business=" + business + ", name=" + name + ", version=" + version
                + ", localPath=" + localPath + ", fromNet=" + fromNet + ", preset=" + preset + "}";
    }
}
