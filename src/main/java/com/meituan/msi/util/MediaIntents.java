/*
 * Builds Android intents that open an external camera or album activity for picking images, videos
 * or mixed media, asks for the runtime permissions that picking needs, and reads the picked
 * results back. The three choose*Intent methods turn their parameter objects into count, duration,
 * camera and size values. They pass these to createCameraIntent or createAlbumIntent, which both
 * start from buildBaseIntent, and then to resolveIntent, which returns null when no installed
 * activity handles the intent. After the activity returns, parseMediaList turns its JSON
 * "mediaList" extra into MediaInfo records, and resolveFilePath copies a path or content URI into
 * the callback's temp directory.
 */
package com.meituan.msi.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.image.ChooseImageParam;
import com.meituan.msi.api.video.ChooseMediaParam;
import com.meituan.msi.api.video.ChooseVideoParam;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;
import com.meituan.msi.privacy.permission.PermissionResultUtil;
import com.meituan.msi.util.file.FileUtils2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaIntents {

    /**
     * Receives the outcome of requestMediaPermissions: allGranted is false on an empty result or
     * on any denial other than location, and errorCode is 0 with a null errorMessage only when
     * everything needed was granted.
     */
    public interface PermissionCallback {
        void onResult(boolean allGranted, boolean needLocation, int errorCode, String errorMessage);
    }

    static {
        Paladin.record(5510556048914141053L);
    }

    /**
     * Used as the intent action by buildBaseIntent, so resolveIntent succeeds only if some
     * installed activity declares the matching action.
     */
    public static final String UGC_CAMERA_ACTION = "com.sankuai.waimai.ugc.creator.UGC_CAMERA";
    public static final String UGC_ALBUM_ACTION = "com.sankuai.waimai.ugc.creator.UGC_ALBUM";
    public static final String UGC_IMAGE_EDIT_ACTION = "com.sankuai.waimai.ugc.creator.UGC_IMAGE_EDIT";

    /**
     * Has two roles: it is compared case-insensitively with the source argument to choose camera
     * over album, and it is the extra key that carries the camera facing.
     */
    public static final String CAMERA_TYPE = "camera";
    public static final int BIZ_ID = 1002;

    /**
     * Values written to the "mediaType" extra and produced by parseMediaTypes.
     */
    public static final int MEDIA_TYPE_MIX = 0;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * Size flag written when both or neither size is requested, as decided by sizeTypeFlag.
     */
    public static final int SIZE_TYPE_DEFAULT = 0;

    public static final int CAMERA_BACK = 0;

    public static final int SAVE_TO_ALBUM_DEFAULT = 0;

    public static final int CAMERA_FRONT = 1;
    public static final int CAMERA_COMPRESSED = 2;

    public static final int SIZE_TYPE_ORIGINAL = 1;
    public static final int SIZE_TYPE_COMPRESSED = 1;

    /**
     * Album selection limit that chooseMediaIntent uses when the caller's count is zero or
     * negative.
     */
    public static final int MAX_IMAGE_COUNT = 9;

    public static final int MIN_CAPTURE_DEFAULT = 0;
    public static final int MAX_CAPTURE_DEFAULT = 1;

    /**
     * Upper bound that chooseMediaIntent clamps maxDuration to.
     */
    public static final int MAX_VIDEO_DURATION = 180;

    public static final String CROP_WIDTH = "crop_width";
    public static final String CROP_HEIGHT = "crop_height";
    public static final String CROP_X = "crop_x";
    public static final String CROP_Y = "crop_y";
    public static final String CROP_SCALE = "cropScale";

    /**
     * Album intent: adds the selection limit and the allowed duration range to the shared base
     * extras.
     */
    private static Intent createAlbumIntent(String token, int mediaType, int sizeType,
                                             int maxMediaCount, int minDuration, int maxDuration) {
        Intent intent = buildBaseIntent(UGC_ALBUM_ACTION, token, mediaType, sizeType);
        intent.putExtra("maxMediaCount", maxMediaCount);
        intent.putExtra("minSelectDuration", minDuration);
        intent.putExtra("maxSelectDuration", maxDuration);
        return intent;
    }

    /**
     * The "saveToAlbum" extra is the inverse of saveToSandbox, so a sandboxed capture asks the
     * activity not to write to the album.
     */
    private static Intent createCameraIntent(String token, int mediaType, int sizeType,
                                              boolean saveToSandbox, int minDuration,
                                              int maxDuration, int camera) {
        Intent intent = buildBaseIntent(UGC_CAMERA_ACTION, token, mediaType, sizeType);
        intent.putExtra("minCaptureDuration", minDuration);
        intent.putExtra("maxCaptureDuration", maxDuration);
        intent.putExtra(CAMERA_TYPE, camera);
        intent.putExtra("saveToAlbum", !saveToSandbox);
        return intent;
    }

    public static Intent chooseImageIntent(Context context, ChooseImageParam param, String source, String token) {
        // The List form of sizeType is reduced to a single flag, for example ["compressed"] gives
        // 2 and an empty list gives 0.
        int sizeTypeFlags = sizeTypeFlags(param.sizeType);
        // A missing _mt block means saveToSandbox is false, so captures are saved to the album.
        boolean saveToSandbox = param._mt != null && param._mt.saveToSandbox;

        if (isCameraType(source)) {
            // Image capture always uses the back camera and a maximum duration of 0, whatever the
            // parameter holds.
            Intent intent = createCameraIntent(token, MEDIA_TYPE_IMAGE, sizeTypeFlags,
                    saveToSandbox, MIN_CAPTURE_DEFAULT, 0, CAMERA_BACK);
            return resolveIntent(context, intent);
        } else {
            // A zero or negative count falls back to a single pick; album durations are 0 for
            // images.
            int maxMediaCount = param.count > 0 ? param.count : 1;
            Intent intent = createAlbumIntent(token, MEDIA_TYPE_IMAGE, sizeTypeFlags,
                    maxMediaCount, 0, 0);
            return resolveIntent(context, intent);
        }
    }

    public static Intent chooseVideoIntent(Context context, @NonNull ChooseVideoParam param, String source,
                                            String token) {
        // A zero or negative maxDuration becomes 60; for example 0 gives 60 and 15 stays 15.
        int maxDuration = param.maxDuration > 0 ? param.maxDuration : 60;
        int cameraFront;
        int sizeTypeFlags;
        // Calling equals on the literal keeps a null camera from throwing; any value other than
        // "front" selects the back camera.
        if ("front".equals(param.camera)) {
            cameraFront = CAMERA_FRONT;
        } else {
            cameraFront = CAMERA_BACK;
        }
        // Video always sends a single size flag, 2 for compressed and 1 for original, never the
        // default 0 that sizeTypeFlag can return.
        if (param.compressed) {
            sizeTypeFlags = 2;
        } else {
            sizeTypeFlags = SIZE_TYPE_ORIGINAL;
        }
        boolean saveToSandbox = param._mt != null && param._mt.saveToSandbox;

        if (isCameraType(source)) {
            // A negative minDuration is raised to 0 before it reaches the intent.
            Intent intent = createCameraIntent(token, MEDIA_TYPE_VIDEO, sizeTypeFlags,
                    saveToSandbox, Math.max(param.minDuration, 0), maxDuration, cameraFront);
            return resolveIntent(context, intent);
        } else {
            // The album path for video allows exactly one selection.
            Intent intent = createAlbumIntent(token, MEDIA_TYPE_VIDEO, sizeTypeFlags,
                    1, Math.max(param.minDuration, 0), maxDuration);
            return resolveIntent(context, intent);
        }
    }

    public static Intent chooseMediaIntent(Context context, ChooseMediaParam param, String source, String token) {
        // Clamps maxDuration to the range 3 to MAX_VIDEO_DURATION; for example 0 gives 3, 500
        // gives 180 and 30 stays 30.
        int maxDuration = Math.max(param.maxDuration, 3);
        if (maxDuration > MAX_VIDEO_DURATION) {
            maxDuration = MAX_VIDEO_DURATION;
        }
        boolean saveToSandbox = param._mt != null && param._mt.saveToSandbox;
        // Only the integer half of the pair is used here.
        Pair<Integer, String> mediaTypeResult = parseMediaTypes(param.mediaType);
        int mediaType = mediaTypeResult.first;
        int cameraFront;
        if ("front".equals(param.camera)) {
            cameraFront = CAMERA_FRONT;
        } else {
            cameraFront = CAMERA_BACK;
        }
        // Same flag rules as chooseImageIntent, but the parameter holds an array rather than a
        // List.
        int sizeTypeFlags = sizeTypeFlagsFromArray(param.sizeType);

        if (isCameraType(source)) {
            Intent intent = createCameraIntent(token, mediaType, sizeTypeFlags,
                    saveToSandbox, MIN_CAPTURE_DEFAULT, maxDuration, cameraFront);
            return resolveIntent(context, intent);
        } else {
            // Mixed picking defaults to MAX_IMAGE_COUNT items when no positive count is given.
            int maxMediaCount = param.count > 0 ? param.count : MAX_IMAGE_COUNT;
            Intent intent = createAlbumIntent(token, mediaType, sizeTypeFlags,
                    maxMediaCount, MIN_CAPTURE_DEFAULT, maxDuration);
            return resolveIntent(context, intent);
        }
    }

    /**
     * Extras shared by camera and album intents; the permission token passes through unchanged to
     * the launched activity.
     */
    private static Intent buildBaseIntent(String action, String token, int mediaType, int sizeType) {
        Intent intent = new Intent(action);
        intent.putExtra("biz", BIZ_ID);
        intent.putExtra("permissionToken", token);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("sizeType", sizeType);
        intent.putExtra("is_ugc_new", true);
        return intent;
    }

    // Returns the intent only if some activity can handle it.
    private static Intent resolveIntent(Context context, Intent intent) {
        // A null context or intent yields null, the same result as an intent that nothing can
        // handle, so callers need only one null check.
        if (context == null || intent == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        return !IntentUtil.canResolve(pm, intent) ? null : intent;
    }

    /**
     * Null gives mix, as does any "mix" entry or more than one entry; a single "image" gives
     * image, and anything else, including an empty array or an unknown word, gives video. For
     * example ["IMAGE"] gives image and ["image","video"] gives mix by length alone.
     */
    public static Pair<Integer, String> parseMediaTypes(String[] mediaType) {
        if (mediaType == null) {
            return new Pair<>(MEDIA_TYPE_MIX, "mix");
        }

        boolean hasMix = containsIgnoreCase(mediaType, "mix") || mediaType.length > 1;
        if (hasMix) {
            return new Pair<>(MEDIA_TYPE_MIX, "mix");
        }

        boolean hasImage = containsIgnoreCase(mediaType, "image");
        return hasImage ? new Pair<>(MEDIA_TYPE_IMAGE, "image") : new Pair<>(MEDIA_TYPE_VIDEO, "video");
    }

    /**
     * Null entries and unknown words are skipped, so ["original", null, "foo"] gives 1 and
     * ["original","compressed"] gives 0.
     */
    private static int sizeTypeFlags(List<String> sizeType) {
        if (sizeType == null || sizeType.isEmpty()) {
            return SIZE_TYPE_DEFAULT;
        }
        boolean hasOriginal = false;
        boolean hasCompressed = false;
        for (String s : sizeType) {
            if (s == null) {
                continue;
            }
            if ("original".equalsIgnoreCase(s)) {
                hasOriginal = true;
            } else if ("compressed".equalsIgnoreCase(s)) {
                hasCompressed = true;
            }
        }
        return sizeTypeFlag(hasOriginal, hasCompressed);
    }

    /**
     * Array twin of sizeTypeFlags with the same results for the same words.
     */
    private static int sizeTypeFlagsFromArray(String[] sizeType) {
        if (sizeType == null || sizeType.length == 0) {
            return SIZE_TYPE_DEFAULT;
        }
        boolean hasOriginal = containsIgnoreCase(sizeType, "original");
        boolean hasCompressed = containsIgnoreCase(sizeType, "compressed");
        return sizeTypeFlag(hasOriginal, hasCompressed);
    }

    /**
     * Returns false for a null array or null value and skips null items instead of throwing.
     */
    public static boolean containsIgnoreCase(String[] arr, String value) {
        if (arr == null || value == null) {
            return false;
        }
        for (String item : arr) {
            if (item != null && item.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null intent, a missing or empty extra, or malformed JSON all give an empty immutable list,
     * so callers must not add to the result; entries that are not objects or that lack localPath
     * are dropped.
     */
    public static List<MediaInfo> parseMediaList(Intent data) {
        if (data == null) {
            return Collections.emptyList();
        }
        String mediaListJson = data.getStringExtra("mediaList");
        if (TextUtils.isEmpty(mediaListJson)) {
            return Collections.emptyList();
        }
        try {
            JSONArray array = new JSONArray(mediaListJson);
            // Sized to the JSON length, which is the upper bound once invalid entries are dropped.
            List<MediaInfo> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                MediaInfo info = parseMediaItem(array.optJSONObject(i));
                if (info != null) {
                    list.add(info);
                }
            }
            return list;
        } catch (JSONException e) {
            // The raw JSON is logged with the error to help diagnose what the activity returned.
            MsiLogger.log("parseMediaList failed: " + e.getMessage() + ", raw=" + mediaListJson);
            return Collections.emptyList();
        }
    }

    /**
     * Returns null for a null object or an empty localPath. A missing mediaType becomes -1 and
     * missing numbers become 0.
     */
    @Nullable
    private static MediaInfo parseMediaItem(@Nullable JSONObject mediaJson) {
        if (mediaJson == null) {
            return null;
        }
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.mediaType = mediaJson.optInt("mediaType", -1);
        mediaInfo.localIdentifier = mediaJson.optString("localIdentifier");
        mediaInfo.localPath = mediaJson.optString("localPath");
        if (TextUtils.isEmpty(mediaInfo.localPath)) {
            return null;
        }
        mediaInfo.fileSize = mediaJson.optLong("fileSize");
        mediaInfo.width = mediaJson.optInt("width");
        mediaInfo.height = mediaJson.optInt("height");
        mediaInfo.duration = mediaJson.optInt("duration");
        mediaInfo.videoCoverPath = mediaJson.optString("videoCoverPath");
        mediaInfo.videoCoverId = mediaJson.optString("videoCoverId");
        return mediaInfo;
    }

    /**
     * Plain holder whose fields mirror the keys read by parseMediaItem.
     */
    public static final class MediaInfo {
        public int mediaType;
        public String localIdentifier;
        public String localPath;
        public long fileSize;
        public int width;
        public int height;
        public int duration;
        public String videoCoverPath;
        public String videoCoverId;
    }

    /**
     * Returns "" for an empty path, a null resolver, a null stream or any failure while opening;
     * returns the temp path after a successful copy, and otherwise "file:" plus the original path.
     * Content URIs are read through a privacy content resolver tied to the token; other paths are
     * copied by file path.
     */
    public static String resolveFilePath(String path, MsiCallback callback, String token) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        String fileNameExt = "";
        // The temp name is the current time in milliseconds written in hex.
        String name = Long.toHexString(new Date().getTime());
        InputStream inputStream = null;
        try {
            if (path.startsWith("content://")) {
                PrivacyContentResolver contentResolver =
                        Privacy.createContentResolver(MsiEnvironment.getContext(), token);
                if (contentResolver == null) {
                    return "";
                }
                Uri normalUri = Uri.parse(path);
                inputStream = contentResolver.openInputStream(normalUri);
                // For content URIs the extension comes from the resolver rather than from the URI
                // text.
                fileNameExt = contentResolver.getFileExtension(normalUri);
                if (inputStream == null) {
                    return "";
                }
            } else {
                fileNameExt = FileUtils2.getFileExtension(path);
            }
        } catch (Exception e) {
            MsiLogger.log("getPath open stream failed: " + e.getMessage());
            // Closes the stream here because this return skips the later finally block.
            RenewalCallback.closeQuietly(inputStream);
            return "";
        }

        // Despite the variable name, this is the file name inside the temp directory; the
        // extension is appended with no separator added here.
        String folder = "tmp_" + name + (TextUtils.isEmpty(fileNameExt) ? "" : fileNameExt);
        File outputFile = new File(callback.getFileManager().getTempDir(), folder);
        boolean saved;
        try {
            // The stream is non-null only for content URIs; plain paths are copied file to file.
            saved = (inputStream != null)
                    ? FileUtils2.copyStreamToFile(inputStream, outputFile.getAbsolutePath())
                    : FileUtils2.copyFile(path, outputFile.getAbsolutePath(),
                            ErrorDescriber.describe(callback.getContainer()));
        } finally {
            // Closes the content stream whether the copy succeeds or throws.
            RenewalCallback.closeQuietly(inputStream);
        }

        if (saved) {
            // Converts the file name into the callback's temp path form.
            return callback.getFileManager().toTempPath(folder);
        }

        // When the copy fails, the caller gets the source path with a "file:" prefix.
        return "file:" + path;
    }

    /**
     * A null source gives false, which sends callers down the album path.
     */
    private static boolean isCameraType(String type) {
        return CAMERA_TYPE.equalsIgnoreCase(type);
    }

    /**
     * Builds the permission list from the request. For example, camera with "video", no sandbox,
     * count 9 and location gives Camera, Storage, Microphone, MultiImgPicker, Media.Location,
     * while album with "image" and count 1 gives only Storage.read.
     */
    public static void requestMediaPermissions(MsiCallback callback, String source, String mediaType,
                                                boolean saveToSandbox, int maxImageCount,
                                                String useTypes, boolean includeLocation,
                                                final PermissionCallback permissionCallback) {
        List<String> permissions = new ArrayList<>();
        boolean isCamera = isCameraType(source);
        // mediaType here is the label string, matching the labels returned by parseMediaTypes.
        boolean hasVideo = "video".equalsIgnoreCase(mediaType) || "mix".equalsIgnoreCase(mediaType);

        if (isCamera) {
            permissions.add("Camera");
            if (!saveToSandbox) {
                permissions.add("Storage");
            }
            if (hasVideo) {
                permissions.add("Microphone");
            }
        } else {
            permissions.add("Storage.read");
        }

        if (maxImageCount > 1) {
            permissions.add("MultiImgPicker");
        }

        if (includeLocation) {
            permissions.add("Media.Location");
        }

        callback.requestPermissions(permissions.toArray(new String[0]), useTypes,
                new MsiPermissionGuard.PermissionListener() {
            @Override
            public void onPermissionResult(String requestCode, String[] permissions, int[] grantResults,
                                           String source) {
                // An empty or missing result counts as a full failure, with the error code and
                // message taken from the results.
                if (grantResults == null || grantResults.length == 0) {
                    permissionCallback.onResult(false, false,
                            PermissionResultUtil.getErrorCode(grantResults),
                            PermissionResultUtil.getErrorMessage(grantResults));
                    return;
                }

                // A denied location permission is not fatal; any other denial is.
                boolean needLocation = true;
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    // Only a positive result counts as granted; 0 or a negative value is a denial.
                    boolean granted = grantResults[i] > 0;
                    if (permission.equals("Media.Location")) {
                        needLocation = granted;
                    } else if (!granted) {
                        // needLocation here reflects only entries already seen, so a location
                        // result listed after the failing entry is not included.
                        permissionCallback.onResult(false, needLocation,
                                PermissionResultUtil.getErrorCode(grantResults),
                                PermissionResultUtil.getErrorMessage(grantResults));
                        return;
                    }
                }

                // Reached only when every non-location permission was granted.
                permissionCallback.onResult(true, needLocation, 0, null);
            }
        });
    }

    // 0 = both or neither requested, 1 = original only, 2 = compressed only.
    private static int sizeTypeFlag(boolean hasOriginal, boolean hasCompressed) {
        if (hasOriginal && hasCompressed) {
            return SIZE_TYPE_DEFAULT;
        }
        if (hasOriginal) {
            return SIZE_TYPE_ORIGINAL;
        }
        if (hasCompressed) {
            return 2;
        }
        return SIZE_TYPE_DEFAULT;
    }
}
