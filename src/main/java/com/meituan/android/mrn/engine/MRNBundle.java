package com.meituan.android.mrn.engine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.mrn.update.BundleSourceType;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * An installed MRN bundle, described by the meta.json in its folder.
 */
public class MRNBundle {
    public static final String META_FILE_NAME = "meta.json";

    public String name;
    public String biz;
    public String version;
    public String entry;
    public String rnVersion;
    public int bundleType;
    public long timestamp;
    public boolean isStandard;
    public List<MRNBundleDependency> dependencies = new ArrayList<>();

    /** Folder the bundle is unpacked in. */
    public transient String dir;
    /** Path of the zip the bundle is read from, when it is kept zipped. */
    public transient String mZipFilePath;
    public transient String host;
    public transient boolean isLocked;
    public transient boolean isUsed;
    public transient boolean isAssetInner;
    public transient String mDeleteSource;
    public transient BundleSourceType bundleSourceType = BundleSourceType.DOWNLOAD_DEFAULT;

    /**
     * Reads the bundle in folder {@code bundleDir} from its meta.json; null when the folder or
     * its meta.json is missing or unreadable.
     */
    public static MRNBundle fromFile(File bundleDir) {
        if (bundleDir == null || !bundleDir.isDirectory()) {
            return null;
        }
        File metaFile = new File(bundleDir, META_FILE_NAME);
        if (!metaFile.isFile()) {
            return null;
        }
        Reader reader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(metaFile), "UTF-8");
            MRNBundle bundle = new Gson().fromJson(reader, MRNBundle.class);
            if (bundle == null || TextUtils.isEmpty(bundle.name) || TextUtils.isEmpty(bundle.version)) {
                return null;
            }
            if (bundle.dependencies == null) {
                bundle.dependencies = new ArrayList<>();
            }
            if (bundle.bundleSourceType == null) {
                bundle.bundleSourceType = BundleSourceType.DOWNLOAD_DEFAULT;
            }
            bundle.dir = bundleDir.getAbsolutePath();
            return bundle;
        } catch (Throwable e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** name_version, also the name of the bundle's folder. */
    public String getName() {
        return name;
    }

    public String getCompleteName() {
        return name + "_" + version;
    }

    public String getBundlePath() {
        return dir;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isZipBundle() {
        return !TextUtils.isEmpty(mZipFilePath);
    }

    /** A bundle this one depends on, named by name and version. */
    public static class MRNBundleDependency {
        public String name;
        public String version;

        public String getCompleteName() {
            return name + "_" + version;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MRNBundleDependency)) {
                return false;
            }
            MRNBundleDependency other = (MRNBundleDependency) o;
            return TextUtils.equals(name, other.name) && TextUtils.equals(version, other.version);
        }

        @Override
        public int hashCode() {
            return (name == null ? 0 : name.hashCode()) * 31 + (version == null ? 0 : version.hashCode());
        }
    }
}
