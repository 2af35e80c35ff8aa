package com.meituan.android.mss.model;

import android.support.annotation.Keep;

/**
 * One uploaded part of a multipart upload: its number and the ETag the server returned for it, and
 * optionally its last-modified time and size as text. Field names match the elements of the
 * CompleteMultipartUpload request body.
 */
@Keep
public class Part {
	public long PartNumber;
	public String ETag;
	public String lastModified;
	public String size;
}
