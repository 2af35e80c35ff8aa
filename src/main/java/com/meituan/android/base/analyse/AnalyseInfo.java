/*
 * Mutable holder for the current session id and location; SessionTracker reads, replaces and
 * persists sessionId through it.
 */
package com.meituan.android.base.analyse;

import android.location.Location;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AnalyseInfo {

	public static ChangeQuickRedirect changeQuickRedirect;

	public String sessionId;
	public Location location;

	static {
		Paladin.record(-7495534873877088020L);
	}
}
