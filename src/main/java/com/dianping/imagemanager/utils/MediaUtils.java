package com.dianping.imagemanager.utils;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.dianping.imagemanager.base.IMBaseEnvironment;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片StreamUtils, support content file mode
 *
 */
public class MediaUtils {
    static {
        Paladin.record(-1362878746280119192l);
    }
    public static int[] getImageSize(String path, String processorName) {
        if (path == null || path.length() == 0) {
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = getStreamFromFile(path, processorName);
            if (inputStream == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating a bitmap;
            // BitmapFactory reports -1 for dimensions it cannot read, so an undecodable file
            // yields {-1, -1} rather than null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            return new int[]{options.outWidth, options.outHeight};
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return null;
    }

    public static boolean isMediaExist(String path, String processorName){
        if (path == null || path.length() == 0) {
            return false;
        }
        if(isContentUrl(path)){
            try {
                // Opening a read-only descriptor shows the provider can serve the URI, and it is
                // closed at once since only success matters. Only FileNotFoundException is caught,
                // so other exceptions from the resolver reach the caller.
                ParcelFileDescriptor pfd = Privacy.createContentResolver(IMBaseEnvironment.getInstance().applicationContext, processorName)
                        .openFileDescriptor(Uri.parse(path), "r");
                closeQuietly(pfd);
               return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }else{
            File file = new File(path);
            // A directory at the path is not counted as media.
            if(file.exists() && file.isFile()){
                return true;
            }
        }
        return false;
    }

    public static boolean isMediaExist(ImageUri imageUri, String processorName){
        if(imageUri == null){
            return false;
        }
        // Same checks as the String overload, but the branch follows the parsed type: content uses
        // the full origin URI, any other type the URI with its prefix removed as a file path.
        if(imageUri.getType() == ImageUri.Type.CONTENT){
            try {
                ParcelFileDescriptor pfd = Privacy.createContentResolver(IMBaseEnvironment.getInstance().applicationContext, processorName)
                        .openFileDescriptor(Uri.parse(imageUri.getOriginUri()), "r");
                closeQuietly(pfd);
               return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }else{
            File file = new File(imageUri.getUriWithoutPrefix());
            if(file.exists() && file.isFile()){
                return true;
            }
        }
        return false;
    }

    public static InputStream getStreamFromFile(String path, String processorName) {
        InputStream inputStream = null;
        try {
            if (isContentUrl(path)) {
                inputStream = Privacy.createContentResolver(IMBaseEnvironment.getInstance().applicationContext, processorName)
                        .openInputStream(Uri.parse(path));
            } else {
                // The caller owns the returned stream and must close it; a missing file yields
                // null instead of an exception.
                inputStream = new FileInputStream(path);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    public static boolean isContentUrl(String path) {
        // Case-sensitive prefix test; null and empty paths give false.
        return !(path == null || path.length() == 0) && path.startsWith("content://");
    }

    /**
     * Tolerates null and only prints close errors, because the descriptor was opened just to test
     * access.
     */
    private static void closeQuietly(ParcelFileDescriptor pfd) {
        if (pfd != null) {
            try {
                pfd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
