/*
 * Builds absolute file-server URLs by joining the current HTTP host from the host manager's
 * setting, one of two base prefixes, and a relative path chosen from the constants below. Most
 * constants start with the version segment, so a full URL reads host + base + version + endpoint.
 * The host is read again on every call rather than stored, so a host change applies to every URL
 * built after it.
 */
package com.sankuai.xm.file.proxy;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.network.setting.HostManager;

/**
 * FileServer相关的url配置类
 */

public class FileServerConfig {

    /**
     * Both methods check this static field first; when the patch proxy reports support, the
     * dispatched result is returned and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Base prefix used by getServerApiUrl, while the upload prefix below is used by
     * getUploadApiUrl.
     */
    public static final String SERVER_API_PATH = "/pan/base";
    public static final String UPLOAD_API_PATH = "/pan/ul";

    /**
     * Prepended to most endpoint constants; for example SERVER_API_IM_SINGLE_FILE_CREATE resolves
     * to "/7/im/file/create.json".
     */
    public static final String SERVER_API_VERSION = "/7";

    public static final String SERVER_API_IM_SINGLE_FILE_CREATE = SERVER_API_VERSION + "/im/file/create.json";
    public static final String SERVER_API_IM_SINGLE_IMAGE_CREATE = SERVER_API_VERSION + "/im/image/create.json";
    public static final String SERVER_API_IM_SINGLE_AUDIO_CREATE = SERVER_API_VERSION + "/im/audio/create.json";
    public static final String SERVER_API_IM_SINGLE_TEXT_CREATE = SERVER_API_VERSION + "/im/text/create.json";
    public static final String SERVER_API_IM_SINGLE_VIDEO_CREATE = SERVER_API_VERSION + "/im/minivideo/create.json";

    /**
     * Multi-part counterparts of the single create endpoints above, under an extra "/multi"
     * segment.
     */
    public static final String SERVER_API_IM_PART_TEXT_CREATE = SERVER_API_VERSION + "/im/multi/text/create.json";
    public static final String SERVER_API_IM_PART_FILE_CREATE = SERVER_API_VERSION + "/im/multi/file/create.json";
    public static final String SERVER_API_IM_PART_VIDEO_CREATE = SERVER_API_VERSION + "/im/multi/minivideo/create.json";

    /**
     * Unlike its neighbours, this path carries no version segment.
     */
    public static final String SERVER_API_UPLOAD_COMMON = "/xs/file/v1";
    public static final String SERVER_API_UPLOAD_APPS_PART_IMAGE = SERVER_API_VERSION + "/apps/open/multi/image/create.json";
    public static final String SERVER_API_UPLOAD_APPS_PART_FILE = SERVER_API_VERSION + "/apps/open/multi/file/create.json";
    public static final String SERVER_API_UPLOAD_APPS_SINGLE_FILE = SERVER_API_VERSION + "/apps/open/file/create.json";
    public static final String SERVER_API_UPLOAD_APPS_SINGLE_IMAGE = SERVER_API_VERSION + "/apps/open/image/create.json";
    public static final String SERVER_API_UPLOAD_BLOCK_UPLOAD = SERVER_API_VERSION + "/ul/part/upload.json";
    public static final String SERVER_API_IM_VIDEO_SCREENSHOT_PART_FILE_CREATE = SERVER_API_VERSION + "/ul/part/addition-upload.json";
    public static final String SERVER_API_UPLOAD_MULTI_INIT = SERVER_API_VERSION + "/ul/multi/init.json";
    public static final String SERVER_API_IM_FILE_SAVE = SERVER_API_VERSION + "/im/files/transfer.json";
    public static final String SERVER_API_IM_FILE_COPY = SERVER_API_VERSION + "/im/files/copy.json";
    public static final String SERVER_API_SHARE_FILE_SAVE = SERVER_API_VERSION + "/link/transfer.json";
    public static final String SERVER_API_STORAGE_RHINO_SINGLE_CREATE = SERVER_API_VERSION + "/storage/create.json";
    public static final String SERVER_API_STORAGE_RHINO_PART_CREATE = SERVER_API_VERSION + "/storage/multi/create.json";
    public static final String SERVER_API_STORAGE_PATH_INFO = SERVER_API_VERSION + "/storage/path_info.json";
    public static final String SERVER_API_SHARE_PATH_INFO = SERVER_API_VERSION + "/link/path_info.json";
    public static final String SERVER_API_SWIFT_DOWNLOAD_TEMPURL = SERVER_API_VERSION + "/swift/download_tempurl.json";
    public static final String SERVER_API_SHARE_DOWNLOAD_TEMPURL = SERVER_API_VERSION + "/link/download_tempurl.json";

    /**
     * The report paths also skip the version segment, so they sit directly after whichever base
     * prefix they are joined to.
     */
    public static final String SERVER_API_UPLOAD_REPORT = "/file/upload.json";
    public static final String SERVER_API_DOWNLOAD_REPORT = "/file/download.json";

    static {
        Paladin.record(-3139070352023162143L);
    }

    /**
     * Concatenates without adding a separator, so the path must begin with "/"; for example
     * SERVER_API_IM_FILE_COPY gives host + "/pan/base/7/im/files/copy.json", and a null path
     * appends the text "null".
     */
    public static String getServerApiUrl(String path) {
        Object[] args = {path};
        ChangeQuickRedirect redirect = FileServerConfig.changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "f20657b566447efbc0c12769917abf8d",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "f20657b566447efbc0c12769917abf8d");
        }
        return HostManager.getInstance().getSetting().getHttpHost(false) + SERVER_API_PATH + path;
    }
    /**
     * Same joining as getServerApiUrl but under "/pan/ul"; for example
     * SERVER_API_UPLOAD_BLOCK_UPLOAD gives host + "/pan/ul/7/ul/part/upload.json".
     */
    public static String getUploadApiUrl(String path) {
        Object[] args = {path};
        ChangeQuickRedirect redirect = FileServerConfig.changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "5cb439de13797546976e77fa1a3dff0e",
                6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "5cb439de13797546976e77fa1a3dff0e");
        }
        return HostManager.getInstance().getSetting().getHttpHost(false) + UPLOAD_API_PATH + path;
    }
}
