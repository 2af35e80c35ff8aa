/*
 * Decode task over a file path. Validation requires a non-empty path that names an existing
 * regular file. Type sniffing (with the token), bounds-only and full decodes, orientation reading
 * and raw byte reads all work from that same path or its File.
 */
package com.dianping.imagemanager.imagedecode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dianping.imagemanager.utils.FileUtils;
import com.dianping.imagemanager.utils.ImageTypeHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

public class FileDecodeTask extends DecodeTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4980167204074656442L);
    }

    public String rawFilePath;

    public String token;

    public final File rawFile;

    public FileDecodeTask(String path, String token) {
        rawFilePath = path;
        // rawFile is null only for a null path; an empty path still yields a File object.
        rawFile = rawFilePath != null ? new File(rawFilePath) : null;
        dataType = 0;
        this.token = token;
    }

    public FileDecodeTask(String path) {
        // The one-argument form passes an empty token.
        this(path, "");
    }

    @Override
    public boolean isValidTarget() {
        // A null or empty path gives 9000. A missing file or a directory gives 9001; for example,
        // a directory exists but fails isFile.
        if (TextUtils.isEmpty(rawFilePath)) {
            errorCode = 9000;
            return false;
        }

        if (rawFile == null
                || !rawFile.exists() || !rawFile.isFile()) {
            errorCode = 9001;
            return false;
        }
        return true;
    }

    @Override
    public ImageTypeHelper.ImageType getImageTypeInternal() {
        return ImageTypeHelper.getType(rawFilePath, token);
    }


    @Override
    public BitmapFactory.Options getOptionsForJustDecodeBounds() {
        // 计算Bitmap.size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // In this bounds pass decodeFile returns no bitmap and fills only the size fields of
        // options.
        BitmapFactory.decodeFile(rawFilePath, options);
        return options;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(rawFilePath, options);
    }

    @Override
    public int readPictureDegreeInternal() {
        return readPictureDegree(rawFilePath);
    }

    @Override
    public byte[] getRawData(boolean isAnimatedNeedCache) {
        // Reads the whole file on every call and ignores the flag; LoaderFileDecodeTask wraps this
        // call with its cache.
        return FileUtils.getBytes(rawFile);
    }
}
