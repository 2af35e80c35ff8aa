/*
 * Wraps a download stream for an identifier and total length. Overloads also take an EXIF
 * orientation, or an orientation and a sampling size.
 */
package com.squareup.picasso;

import java.io.InputStream;

public interface ProgressiveStreamFactory {

    InputStream wrapStream(String identify, long totalLength, InputStream is);

    /***
     * exif方向纠正
     */
    InputStream wrapStream(String identify, long totalLength, InputStream is, int orientaion);

    /***
     * exif方向纠正 && Bitmap 采样
     */
    InputStream wrapStream(String identify, long totalLength, InputStream is, int orientaion, int sampleSize);

}
