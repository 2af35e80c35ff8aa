/*
 * Holds a bucket's name as a plain public field.
 */
package com.meituan.android.mss.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class Bucket {
	public static ChangeQuickRedirect changeQuickRedirect;
	//bucket信息
	public String name;

	static {
		Paladin.record(7781436760807522003L);
	}
}
