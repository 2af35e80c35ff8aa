/*
 * Holds no constants; its body has only the patch field and a Paladin.record call.
 */
package com.meituan.android.mss.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ModelConstants {
	public static ChangeQuickRedirect changeQuickRedirect;
	static {
		Paladin.record(4620997617473486782L);
	}
}
