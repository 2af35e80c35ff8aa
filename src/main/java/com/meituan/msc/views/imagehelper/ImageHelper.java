package com.meituan.msc.views.imagehelper;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.ae;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Requests for image sources the loader does not take as they are: a data: uri is decoded to a
 * file in the cache directory (named by the uri's hash, so a repeated source is written once) and
 * that file is loaded.
 */
public final class ImageHelper {

    private ImageHelper() {
    }

    public static ae createRequest(Context context, Uri uri) {
        String text = uri.toString();
        int comma = text.indexOf(',');
        if (!text.startsWith("data:") || comma < 0) {
            return Picasso.k(context).a(uri);
        }
        String header = text.substring(0, comma);
        String payload = text.substring(comma + 1);
        byte[] data = header.endsWith(";base64") ? Base64.decode(payload, Base64.DEFAULT) : Uri.decode(payload).getBytes();
        File file = new File(context.getCacheDir(), "msc_data_image_" + Integer.toHexString(text.hashCode()));
        if (!file.exists() || file.length() != data.length) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                return null;
            }
        }
        return Picasso.k(context).a(file);
    }
}
