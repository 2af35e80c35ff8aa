/*
 * Collects shared constants for the storage client: public and internal base endpoints, test and
 * image-upload endpoints, the default multipart part size, and header-name strings in two nested
 * holders.
 */
package com.meituan.android.mss;

public final class StorageUrls {
public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  static {
com.meituan.android.paladin.Paladin.record(4913840535244614816L);
  }

  /**
   * The public endpoint is reached over HTTPS, while the internal one below uses plain HTTP.
   */
  public final static String S3_PLUS_URL = "https://storage-public.example";

  public final static String S3_PLUS_CORP_URL = "http://storage-internal.example";

  public static final String EXTRA_UPLOADER_TEST_URL = "http://legacy-storage.qa.example/extrastorage";
  public static final String EXTRA_UPLOADER_NEW_TEST_URL = "http://legacy-storage.qa.example/extrastorage/new";
  public static final String UPLOADER_UPLOAD_TEST_URL = "http://upload-service.qa.example/storage/upload";

  public static final String PIC_UP_URL = "https://image-upload.example/extrastorage";

  /**
   * Same host and path as PIC_UP_URL, with one more /new segment.
   */
  public static final String PIC_UP_NEW_URL = "https://image-upload.example/extrastorage/new";

  /**
   * 5 * 1024 * 1024 = 5,242,880 bytes, 5 MiB per part.
   */
  public static final int DEFAULT_PART_SIZE = 5 * 1024 * 1024;

  /**
   * Standard HTTP header names, kept as constants so request code spells them one way.
   */
  public static final class HttpHeaders {
public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    public static final String HOST = "Host";

    public static final String CONTENT_TYPE = "Content-Type";

    public static final String RANGE = "Range";

    public static final String AUTHORIZATION = "Authorization";

    public static final String DATE = "Date";

    public static final String TIME = "Time";

    public static final String CONTENT_MD5 = "Content-MD5";

    public static final String CONTENT_RANGE = "Content-Range";
  }

  /**
   * Header names in the x-amz- form of the Amazon S3 REST API; the copy-source condition headers
   * make a server-side copy depend on the source's ETag or modification time.
   */
  public static final class AmzHeaders {
public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    public static final String X_AMZ_ACL = "x-amz-acl";
    public static final String X_AMZ_SECURITY_TOKEN = "x-amz-security-token";
    public static final String X_AMZ_COPY_SOURCE = "x-amz-copy-source";
    public static final String X_AMZ_METADATA_DIRECTIVE = "x-amz-metadata-directive";
    public static final String X_AMZ_COPY_SOURCE_IF_MATCH = "x-amz-copy-source-if-match";
    public static final String X_AMZ_COPY_SOURCE_IF_NONE_MATCH = "x-amz-copy-source-if-none-match";
    public static final String X_AMZ_COPY_SOURCE_IF_UNMODIFIED_SINCE = "x-amz-copy-source-if-unmodified-since";
    public static final String X_AMZ_COPY_SOURCE_IF_MODIFIED_SINCE = "x-amz-copy-source-if-modified-since";
  }
}
