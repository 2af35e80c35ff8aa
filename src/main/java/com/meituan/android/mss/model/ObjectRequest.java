/*
 * Request naming a stored object by bucket and key, with headers that default to a single
 * Content-Type of application/octet-stream.
 */
package com.meituan.android.mss.model;

import com.meituan.android.mss.net.Header;
import com.meituan.android.mss.net.MssBaseRequest;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

public final class ObjectRequest extends MssBaseRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	static {
		Paladin.record(-1292589745000078651L);
	}

	private ObjectRequest(String bucket, String objectKey) {
		this(bucket, objectKey,null);
	}

	/**
	 * A non-empty header list is stored as given, so later changes by the caller show through;
	 * null or empty gives a singleton list, which throws UnsupportedOperationException if anything
	 * is added later.
	 */
	private ObjectRequest(String bucket, String objectKey,List<Header> header) {
		if (PatchProxy.isSupport(new Object[]{bucket, objectKey, header}, this, changeQuickRedirect, false, "39c8dcb52ce158c92d82d0fe968775d9", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{bucket, objectKey, header}, this, changeQuickRedirect, false, "39c8dcb52ce158c92d82d0fe968775d9");
			return;
		}
		this.bucket = bucket;
		this.objectKey = objectKey;
		if (header != null && !header.isEmpty()) {
			headers = header;
		} else {
			headers = Collections.singletonList(new Header("Content-Type",PutObjectRequest.DEFAULT_CONTENT_TYPE));
		}
	}
}
