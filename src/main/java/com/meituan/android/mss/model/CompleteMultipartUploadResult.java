package com.meituan.android.mss.model;

import android.support.annotation.Keep;

/**
 * Answer to completing a multipart upload; field names match the elements of the XML response.
 */
@Keep
public class CompleteMultipartUploadResult {
	public String location;
	public String bucket;
	public String key;
	public String eTag;
}
