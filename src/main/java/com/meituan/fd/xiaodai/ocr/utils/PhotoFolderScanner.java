package com.meituan.fd.xiaodai.ocr.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.fd.xiaodai.ocr.model.PhotoFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the device's images into folders by their media-store bucket, newest photos first; each
 * folder's thumbnail is its newest photo.
 */
public final class PhotoFolderScanner {

    private PhotoFolderScanner() {
    }

    public static List<PhotoFolder> scan(Context context) {
        Map<String, PhotoFolder> folders = new LinkedHashMap<>();
        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor == null) {
                return new ArrayList<>();
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                String bucket = cursor.getString(1);
                if (bucket == null) {
                    bucket = "";
                }
                PhotoFolder folder = folders.get(bucket);
                if (folder == null) {
                    folder = new PhotoFolder();
                    folder.setName(bucket);
                    folder.setThumbnail(path);
                    folders.put(bucket, folder);
                }
                folder.getPhotoList().add(path);
                folder.setCount(folder.getPhotoList().size());
            }
        } catch (Exception e) {
            // No permission or no media provider: no folders.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new ArrayList<>(folders.values());
    }
}
