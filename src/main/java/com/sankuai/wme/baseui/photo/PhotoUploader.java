/*
 * Packs one image upload into three string maps and hands them to an ImageUploadTask2, whose
 * results arrive through the caller's callback.
 */
package com.sankuai.wme.baseui.photo;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.utils.ImageUploadTask2;

import java.io.File;
import java.util.HashMap;

public final class PhotoUploader {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8144720371637243616L);
    }

    public static void upload(String path, File imageFile, String photoType, ImageUploadTask2.UploadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{path, imageFile, photoType, callback}, null, changeQuickRedirect, true, "f59a38dbc9f3abf7d01ab0b67f6262f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path, imageFile, photoType, callback}, null, changeQuickRedirect, true, "f59a38dbc9f3abf7d01ab0b67f6262f4");
            return;
        }
        // An empty path or a null file returns without calling the callback, so the caller hears
        // of neither success nor failure.
        if (TextUtils.isEmpty(path) || imageFile == null) {
            return;
        }
        ImageUploadTask2 task = new ImageUploadTask2(callback, false);
        HashMap<String, String> url = new HashMap<>();
        // The path is appended directly to the base URL, with no separator added.
        url.put("url", WMNetwork.getInstance().getBaseUrl() + path);
        // The common params are copied into a new HashMap, so adding "type" changes only this
        // copy.
        HashMap<String, String> textMap = new HashMap<>(WMNetwork.getInstance().getCommonParams(path));
        if (!TextUtils.isEmpty(photoType)) {
            textMap.put("type", photoType);
        }

        HashMap<String, String> fileMap =null;
        // The file is passed by its path string under the key "imageFile"; fileMap stays null only
        // if that string is empty.
        if (!TextUtils.isEmpty(imageFile.toString())) {
            fileMap = new HashMap<>();
            fileMap.put("imageFile", imageFile.toString());
        }

        task.execute(url, textMap, fileMap);
    }

}
