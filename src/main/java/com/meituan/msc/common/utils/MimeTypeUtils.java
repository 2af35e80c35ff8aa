/*
 * Maps resource URLs to MIME types through the platform's shared MimeTypeMap, and maps MIME types
 * back to file extensions. js and css get fixed answers, and anything not resolved falls back to a
 * generic binary type.
 */
package com.meituan.msc.common.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.meituan.android.paladin.Paladin;

public final class MimeTypeUtils {

  static {
    Paladin.record(-7679390095321502384L);
  }

  public static final MimeTypeMap mimeTypeMap;
  public static final String OCTET_STREAM_MIME_TYPE = "application/octet-stream";

  static {
    mimeTypeMap = MimeTypeMap.getSingleton();
  }

  /**
   * 根据资源URL获取对应的MIME类型
   * @param url 资源URL
   * @return 如果找到对应的MIME类型，则返回该类型；否则返回默认的MIME类型
   */
  public static String getMimeType(String url) {
    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
    String type = null;
    if (!TextUtils.isEmpty(extension)) {
      // js and css are answered before the platform table is consulted, so these two types never
      // depend on what the table holds for them.
      if ("js".equals(extension)) {
        // use for js mime type
        return "application/javascript";
      }
      if ("css".equals(extension)) {
        // use for css mime type
        return "text/css";
      }
      type = mimeTypeMap.getMimeTypeFromExtension(extension);
    }
    // A URL with no extension skips the lookup, and so does an extension the table doesn't know;
    // both get application/octet-stream instead of null.
    return (type == null) ? OCTET_STREAM_MIME_TYPE : type;
  }

  /**
   * 根据MIME类型获取对应的文件扩展名
   * @param mimeType MIME类型，不能为空
   * @return 如果找到对应的扩展名，则返回该扩展名；否则返回null
   */
  public static String getExtensionFromMimeType(@NonNull String mimeType) {
    return mimeTypeMap.getExtensionFromMimeType(mimeType);
  }
}
