/*
 * Static helpers for the camera component: building a file path inside a directory that is created
 * on demand, random file names, File to Uri conversion, null-tolerant equality, tagged logging and
 * a set of boolean switches. Every method except generateFileName, isEqual and log first asks
 * PatchProxy whether a replacement is registered on changeQuickRedirect and, if so, returns the
 * dispatched result instead of running its own body. The switches combine a device-model list
 * checked against Build.MODEL with named FeatureSwitch keys, so the take-photo switch is forced
 * off on listed models whatever its key says.
 */
package com.meituan.msi.api.component.camera;

import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.FeatureSwitch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public final class CameraUtils {
    /**
     * Shared by every PatchProxy check in this class; each method passes it together with its own
     * key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5668550924171652066L);
    }

    /**
     * 不启用拍照修复开关的机型
     */
    public static final String[] takePhotoBugModels = {
            "PLA-AL10"
    };

    /**
     * Matched by isPreviewBugModel; it holds the same single model as takePhotoBugModels, but the
     * two arrays are separate, so editing one does not change the other check.
     */
    public static final String[] previewBugModels = {
            "PLA-AL10"
    };

    public static String getFilePath(File directory, String name) throws IOException {
        Object[] args = {directory, name};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fe64e2d1d44700764560003ed380e41d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "fe64e2d1d44700764560003ed380e41d");
        }
        // ensureDirectory runs first, so either the parent exists or an IOException has already
        // been thrown; the name is appended unchecked with the platform separator, so directory
        // /a/b and name x.jpg give /a/b/x.jpg.
        ensureDirectory(directory);
        return directory + File.separator + name;
    }

    private static File ensureDirectory(@NonNull File dir) throws IOException {
        Object[] args = {dir};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5d35dca4e157acdf6763ece3928d1ee3",
                4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "5d35dca4e157acdf6763ece3928d1ee3");
        }
        // An existing directory is returned as is; otherwise mkdirs creates it with any missing
        // parents, and a false result, such as when a regular file already occupies the path,
        // becomes an IOException.
        if (!dir.isDirectory()) {
            boolean dirs = dir.mkdirs();
            if (!dirs) {
                throw new IOException("Couldn't create directory '" + dir + "'");
            }
        }
        return dir;
    }

    /**
     * 生成随机文件名
     */
    public static String generateFileName(String fileType) {
        // fileType is appended verbatim and must carry its own dot; ".jpg" yields the 36-character
        // UUID string followed by .jpg.
        return UUID.randomUUID().toString() + fileType;
    }

    public static Uri toUri(File f) {
        Object[] args = {f};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2d27dedaeff6f2ecd163f8f94f3c0582",
                4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "2d27dedaeff6f2ecd163f8f94f3c0582");
        }
        return Uri.fromFile(f);
    }

    public static boolean isEqual(Object s1, Object s2) {
        // True when both are null; otherwise the answer comes from s1.equals, so it follows s1's
        // equals implementation.
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    public static void log(String msg) {
        // Every message gets the "MSICamera " prefix so camera entries can be picked out of the
        // shared log.
        MsiLogger.log("MSICamera " + msg);
    }

    public static boolean isFixTakePhotoBugEnabled() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "255e3b3b24afffee14e690f08de3aee5",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "255e3b3b24afffee14e690f08de3aee5");
        }
        // The model list is checked before the feature switch, so a listed device gets false even
        // when the switch is on.
        if (Arrays.asList(takePhotoBugModels).contains(Build.MODEL)) {
            return false;
        }
        return FeatureSwitch.isEnabled("1241400_91099196_camera_fix_takePhoto_bug");
    }

    public static boolean isPreviewBugModel() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f8279564f6248928e03a266613235d21",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "f8279564f6248928e03a266613235d21");
        }
        // An exact, case-sensitive match of Build.MODEL against the list.
        return Arrays.asList(previewBugModels).contains(Build.MODEL);
    }

    public static boolean isFixTakePhotoBugOtherEnabled() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6e5e644e2cff663a49eb73916a1de84c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "6e5e644e2cff663a49eb73916a1de84c");
        }
        // Unlike isFixTakePhotoBugEnabled, this reads only its switch and excludes no device
        // models.
        return FeatureSwitch.isEnabled("1244200_91587323_camera_fix_takePhoto_bug_other");
    }

    public static boolean isFixBackgroundResumeBugEnabled() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "284ad9cab4b7e695b56d862e026915a1",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "284ad9cab4b7e695b56d862e026915a1");
        }
        // This and the two switches below return the FeatureSwitch result for their keys directly.
        return FeatureSwitch.isEnabled("1241400_91220727_camera_fix_background_resume_bug_new");
    }

    public static boolean isOptimizeStartWhiteScreenEnabled() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "97320e9750448b18dd4a9f8a58d2b1a7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "97320e9750448b18dd4a9f8a58d2b1a7");
        }
        return FeatureSwitch.isEnabled("1242200_91220727_camera_optimize_start_white_screen_bug");
    }

    public static boolean isResolutionAlignWithWechatEnabled() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3fa46896216e876f7ba6a1d125ede3fc",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3fa46896216e876f7ba6a1d125ede3fc");
        }
        return FeatureSwitch.isEnabled("1243200_91381750_fix_resolution_align_with_wechat");
    }

}
