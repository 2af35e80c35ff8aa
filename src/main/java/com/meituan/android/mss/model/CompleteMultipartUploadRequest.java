/*
 * Request to complete a multipart upload: the bucket and object key are stored in fields of
 * MssBaseRequest, and the request also carries the upload id and a CompleteMultipartUpload whose
 * parts are added one by one and then ordered by sortParts. The part container is never null after
 * construction, so the add and sort steps need no null check.
 */
package com.meituan.android.mss.model;

import com.meituan.android.mss.net.MssBaseRequest;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.Comparator;

/**文件的分片上报需要
 * */
public final class CompleteMultipartUploadRequest extends MssBaseRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String uploadId;
	public com.meituan.android.mss.model.CompleteMultipartUpload multipartUpload;

	static {
		Paladin.record(-7724257358538626185L);
	}
	private CompleteMultipartUploadRequest(String bucket, String objectKey, String uploadId) {
		this(bucket, objectKey, uploadId, null);
	}

	/**
	 * A null multipartUpload is replaced by an empty one; a given one is kept as the same object,
	 * so parts added here show up in the caller's instance too.
	 */
	private CompleteMultipartUploadRequest(String bucket, String objectKey, String uploadId, com.meituan.android.mss.model.CompleteMultipartUpload multipartUpload) {
		if (PatchProxy.isSupport(new Object[]{bucket, objectKey, uploadId, multipartUpload}, this, changeQuickRedirect, false, "2e9c34966d6a981cee686ffbb506ef0c", 6917529027641081856L)) {
			PatchProxy.accessDispatch(new Object[]{bucket, objectKey, uploadId, multipartUpload}, this, changeQuickRedirect, false, "2e9c34966d6a981cee686ffbb506ef0c");
			return;
		}
		this.bucket = bucket;
		this.objectKey = objectKey;
		this.uploadId = uploadId;
		if (multipartUpload == null) {
			this.multipartUpload = new com.meituan.android.mss.model.CompleteMultipartUpload();
		} else {
			this.multipartUpload = multipartUpload;
		}

	}

	private String getUploadId() {
		return uploadId;
	}

	private com.meituan.android.mss.model.CompleteMultipartUpload getMultipartUpload() {
		return multipartUpload;
	}

	/**
	 * 提供添加分片信息的方法
	 * */
	private void addPart(Part part){
		if (PatchProxy.isSupport(new Object[]{part}, this, changeQuickRedirect, false, "11665f45a8ec4ba2cb6afe1ea67ce9a2", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{part}, this, changeQuickRedirect, false, "11665f45a8ec4ba2cb6afe1ea67ce9a2");
			return;
		}
		// Appends without checking for duplicates; two parts with the same number are both kept.
		multipartUpload.parts.add(part);
	}

	/**
	 * Sorts the parts in place by PartNumber ascending, e.g. parts numbered 3, 1, 2 become 1, 2,
	 * 3; Collections.sort is stable, so equal numbers keep their insertion order.
	 */
	public void sortParts(){
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35e31be0736cd428fb4009eb04bbbf01", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35e31be0736cd428fb4009eb04bbbf01");
			return;
		}
		//part升序排列
		Collections.sort(multipartUpload.parts, new Comparator<Part>() {
			@Override
			public int compare(Part part1, Part part2) {
				if (PatchProxy.isSupport(new Object[]{part1, part2}, this, changeQuickRedirect, false, "1196414d47b6d6d975869ea37ace372f", 4611686018427387904L)) {
					return ((Integer)PatchProxy.accessDispatch(new Object[]{part1, part2}, this, changeQuickRedirect, false, "1196414d47b6d6d975869ea37ace372f")).intValue();
				}
				// Long.compare gives the order without subtracting, so numbers far apart cannot
				// overflow the result.
				return Long.compare(part1.PartNumber, part2.PartNumber);
			}
		});
	}

}
