/*
 * Describes a media processing item and resolves the local file path for it. getTrackPath asks
 * getAssertInstallDir for a base directory, which is read by reflection from a public static field
 * of a dynamic loader class, and joins it with fileName. A reflection failure, a null field value
 * or the value "assets" yields no directory, and getTrackPath then returns null instead of a path.
 */
package com.sankuai.wme.video.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.lang.reflect.Field;

public class VideoProcessBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2070890993477541224L);
    }

    public static final int TYPE_VIDEO = 0;

    public static final int TYPE_AUDIO = 1;

    public String name;
    public int status;
    public String url;
    public int flag;
    public String fileName;

    @Keep
    public String getAssertInstallDir() {
        ChangeQuickRedirect changeQuickRedirect = VideoProcessBean.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5298c7587f4256c40c76c0aab5af7dfa", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5298c7587f4256c40c76c0aab5af7dfa");
        }
        String installDir = null;
        try {
            // Class.forName and getField throw when the class or public field is absent; those
            // exceptions land in the catch below, leaving installDir null.
            Class classDynLoaderManager = Class.forName("com.meituan.android.loader.impl.DynLoaderManager");
            Field field = classDynLoaderManager.getField("LOCAL_ASSETS_DIR");
            field.setAccessible(true);
            // The null receiver relies on the field being static; an instance field would throw
            // here and be caught below.
            Object result = field.get(null);
            if (result != null) {
                AppLogger.logError("VideoProcessBean result not null", result.toString());
            } else {
                AppLogger.logError("VideoProcessBean result is null");
            }
            // A value equal to "assets" is treated as having no install directory, so the method
            // returns null for it just as for a missing value.
            if (result != null && !"assets".equals(result)) {
                installDir = result.toString();
                AppLogger.logError("VideoProcessBean installDir is", installDir);
            }
        } catch (Exception e) {
            AppLogger.e("VideoProcessBean exception", e);
        }
        return installDir;
    }

    public String getTrackPath() {
        ChangeQuickRedirect changeQuickRedirect = VideoProcessBean.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "7b0ee79f34b025b5ae5bc0ecdddbbb65", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7b0ee79f34b025b5ae5bc0ecdddbbb65");
        }
        String installDir = getAssertInstallDir();
        if (installDir == null) {
            AppLogger.logError("VideoProcessBean getTrackPath", "installDir is null");
            return null;
        }
        // For example, an install directory of /data/app/dyn and a fileName of clip.mp4 give
        // /data/app/dyn/clip.mp4 where the separator is a slash.
        String path = installDir + File.separator + fileName;
        AppLogger.logError("VideoProcessBean getTrackPath", path);
        return path;
    }

    private int getFlag() {
        return flag;
    }

    private void setFlag(int flag) {
        this.flag = flag;
    }

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private int getStatus() {
        return status;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }
}
