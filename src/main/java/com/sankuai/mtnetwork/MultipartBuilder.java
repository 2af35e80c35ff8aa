/*
 * Turns plain maps into multipart pieces. buildFilePart reads one file description, resolves it to
 * a local File, fills in a missing file name and MIME type from that file, and wraps it as a named
 * part, throwing IllegalArgumentException for missing input or a file that does not exist.
 * buildTextParts converts each usable parameter into a text/plain body keyed by its name.
 */
package com.sankuai.mtnetwork;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.FileUtils2;
import com.sankuai.meituan.retrofit2.MediaType2;
import com.sankuai.meituan.retrofit2.NotificationBuilders;
import com.sankuai.meituan.retrofit2.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 生成Multipart的类
 */
public final class MultipartBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9207682871124056716L);
    }

    /**
     * 构造文件消息体
     *
     * @param context Context
     * @param file    file
     * @return 文件消息体
     */
    public static FileUtils2.Part buildFilePart(Context context, Map<String, String> file) {
        if (PatchProxy.isSupport(new Object[]{context, file}, null, changeQuickRedirect, true, "2306464745df65e633da9ca15404a1ad", 4611686018427387904L)) {
            return (FileUtils2.Part) PatchProxy.accessDispatch(new Object[]{context, file}, null, changeQuickRedirect, true, "2306464745df65e633da9ca15404a1ad");
        } else {
            if (file == null) {
                throw new IllegalArgumentException("uploadFiles content is empty");
            }
            // Expected keys are uri, fileName, mineType and fieldName; only uri and fieldName are
            // required, the other two are derived from the file when empty.
            String uri = file.get("uri");
            String fileName = file.get("fileName");
            String mimeType = file.get("mineType");
            String fieldName = file.get("fieldName");
            if (TextUtils.isEmpty(uri)) {
                throw new IllegalArgumentException("uri is empty");
            }
            if (TextUtils.isEmpty(fieldName)) {
                throw new IllegalArgumentException("fieldName is empty");
            }
            Uri fromFile = Uri.parse(uri);
            File localFile;
            if (TextUtils.equals(fromFile.getScheme(), "knb-media")) {
                localFile = MediaFileResolver.resolve(context, uri);
            } else {
                localFile = new File(fromFile.getPath());
            }
            if (localFile == null || !localFile.exists()) {
                // The message shows the resolved path when there is one and falls back to the raw
                // uri string when resolution returned null.
                throw new IllegalArgumentException("cannot find file: " + (localFile == null ? uri : localFile.getPath()));
            }
            if (TextUtils.isEmpty(fileName)) {
                fileName = localFile.getName();
            }
            if (TextUtils.isEmpty(mimeType)) {
                // The type is guessed from the extension, e.g. /sdcard/a.jpg gives jpg and then
                // image/jpeg; for an unknown extension mimeType can stay null and is passed on
                // like that.
                String extension = MimeTypeMap.getFileExtensionFromUrl(localFile.getPath());
                if (extension != null) {
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                }
            }
            return FileUtils2.Part.create(fieldName, fileName, NotificationBuilders.create(localFile, mimeType));
        }
    }

    /**
     * 构造文本消息体
     */
    public static Map<String, RequestBody> buildTextParts(Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "b65a756c687774b4ef808ac60cb94ff1", 4611686018427387904L)) {
            return (Map<String, RequestBody>) PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "b65a756c687774b4ef808ac60cb94ff1");
        } else {
            if (params == null) {
                // A null map yields null rather than an empty map, so callers have to check the
                // result.
                return null;
            }
            Map<String, RequestBody> parts = new HashMap<>();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Entries with an empty key or a null value are skipped; other values go through
                // toString, so an Integer 12 becomes the text 12.
                if (!TextUtils.isEmpty(key) && value != null) {
                    parts.put(key, new TextRequestBody(MediaType2.parse("text/plain"), value.toString()));
                }
            }
            return parts;
        }
    }
}
