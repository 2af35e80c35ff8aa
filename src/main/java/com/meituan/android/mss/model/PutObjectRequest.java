/*
 * Upload request for one object: it carries the bucket, object key, an extra key, the content
 * bytes with their stated length, and headers. Missing headers default to a single Content-Type of
 * application/octet-stream, and getContentType reads the content type back from whichever headers
 * are present.
 */
package com.meituan.android.mss.model;

import android.support.annotation.NonNull;

import com.meituan.android.mss.net.Header;
import com.meituan.android.mss.net.MssBaseRequest;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

public final class PutObjectRequest extends MssBaseRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	public long contentLength;
	public String key;
	public byte[] content;
	/**
	 * Also used by ObjectRequest as its default Content-Type.
	 */
	public static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";

	static {
		Paladin.record(2133369835272227979L);
	}
	/**
	 * Java requires the this(...) call first, so the six-argument constructor has already filled
	 * the fields before this constructor's own patch check runs.
	 */
	private PutObjectRequest(String bucketName, String uploadFileKey, String key,long contentLength, @NonNull byte[] content){
		this(bucketName, uploadFileKey, key,contentLength, content, null);
		if (PatchProxy.isSupport(new Object[]{bucketName, uploadFileKey, key,new Long(contentLength), content}, this, changeQuickRedirect, false, "5f280738fbbcad5b94258ecc2ce8305f", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{bucketName, uploadFileKey, key,new Long(contentLength), content}, this, changeQuickRedirect, false, "5f280738fbbcad5b94258ecc2ce8305f");
		}
	}
	/**
	 * contentLength is stored as given and is not checked against content.length; headers that are
	 * null or empty become a single default Content-Type header.
	 */
	private PutObjectRequest(String bucketName, String uploadFileKey, String key,long contentLength, @NonNull byte[] content,List<Header> headers) {
		if (PatchProxy.isSupport(new Object[]{bucketName, uploadFileKey, key,new Long(contentLength), content,headers}, this, changeQuickRedirect, false, "49fe75ee31392a5083ac855baa5fd39b", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{bucketName, uploadFileKey, key,new Long(contentLength), content,headers}, this, changeQuickRedirect, false, "49fe75ee31392a5083ac855baa5fd39b");
			return;
		}
		this.bucket = bucketName;
		this.objectKey = uploadFileKey;
		this.key = key;
		this.contentLength = contentLength;
		this.content = content;
		if (headers != null && !headers.isEmpty()) {
			this.headers = headers;
		} else {
			this.headers = Collections.singletonList(new Header("Content-Type",DEFAULT_CONTENT_TYPE));
		}
	}

	private long getContentLength() {
		return contentLength;
	}

	private String getKey() {
		return key;
	}

	private byte[] getContent() {
		return content;
	}

	/**
	 * Returns the value of the first header whose key equals "Content-Type" ignoring case, e.g.
	 * ("content-type", "image/png") gives "image/png"; if the headers have no such key, the
	 * default octet-stream type is returned.
	 */
	public final String getContentType() {

		for (Header header : headers) {
			if ("Content-Type".equalsIgnoreCase(header.key)) {
				return header.value;
			}
		}
		return DEFAULT_CONTENT_TYPE;
	}

}
