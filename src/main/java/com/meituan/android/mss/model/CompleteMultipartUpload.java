/*
 * Holds the parts sent to complete a multipart upload.
 */
package com.meituan.android.mss.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CompleteMultipartUpload {
	public static ChangeQuickRedirect changeQuickRedirect;
	static {
		Paladin.record(2016454532080235022L);
	}
	public List<Part> parts;

	/**
	 * The list starts empty rather than null, so parts can be added without a check.
	 */
	public CompleteMultipartUpload() {
		this.parts = new ArrayList<>();
	}
}
