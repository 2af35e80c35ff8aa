package com.meituan.android.mss.model;

import android.support.annotation.Keep;

/**
 * Answer to starting a multipart upload: the upload id later parts and the completion refer to,
 * and, for a resumed upload, the bytes already uploaded.
 */
@Keep
public class InitiateMultipartUploadResult {
	public String bucket;
	public String key;
	public String uploadId;
	public long contentLength;
}
