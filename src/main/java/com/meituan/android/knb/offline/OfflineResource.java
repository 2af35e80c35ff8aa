package com.meituan.android.knb.offline;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * 离线包中的一条资源：url对应离线包目录localPath下的fileName文件，以及返回时使用的mime和headers
 */
public class OfflineResource {
    public static final String TAG = "OfflineResource";

    public String url;
    public boolean noQuery;
    public String mimeType;
    public String contentType;
    public Map<String, String> headers;
    public String localPath;
    public String fileName;
    public String md5;
    public String packageName;
    public String version;

    /**
     * Opens the resource file; null when the file is missing or can't be read.
     */
    public InputStream getResourceStream() {
        if (TextUtils.isEmpty(localPath) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        File file = new File(localPath, fileName);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (Exception e) {
            Log.e(TAG, "getResourceStream failed", e);
            return null;
        }
    }

    @Override
    public String toString() {
        return "OfflineResource{url='" + url + "', fileName='" + fileName + "', packageName='" + packageName
                + "', version='" + version + "', mimeType='" + mimeType + "'}";
    }
}
