/*
 * Maps a launch type and a page index to fixed page IDs and cids, and picks a verify event code
 * from the launch type alone. Each method first asks PatchProxy.isSupport whether the call is
 * redirected; if so, it returns whatever PatchProxy.accessDispatch gives and skips the branches
 * below. Only launch types 1 and 2 have entries in the two tables.
 */
package com.meituan.epassport.manage.forgot;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FindPasswordConst {
	
	static {
		 Paladin.record(8885637299225176065L);
	}
	
	public static final String LAUNCH_TYPE = "launch_type";
	public static final String PASSWORD_EVENT = "10";
	public static final String TENANT_ACCOUNT_AND_PASSWORD_EVENT = "11";
	
	public static final int REQUEST_CODE = 100;
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Any launch type other than 1 or 2 returns an empty string. Within a known type, index 0 and
	 * index 1 each have their own ID, and every other index falls to the third value, including
	 * negative ones. For example, (2, 5) returns the same ID as (2, 2).
	 */
	public static String getPageId(int launchType, int pageIndex) {
		Object[] args = {new Integer(launchType), new Integer(pageIndex)};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, null, redirect, true, "c1ac333cda154910542d6ba88eed062b", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(args, null, redirect, true, "c1ac333cda154910542d6ba88eed062b");
		} else if (launchType == 1) {
			if (pageIndex == 0) {
				return "40629561";
			} else if (pageIndex == 1) {
				return "40629565";
			} else {
				return "40629573";
			}
		} else if (launchType != 2) {
			return "";
		} else {
			if (pageIndex == 0) {
				return "40629587";
			} else if (pageIndex == 1) {
				return "40629592";
			} else {
				return "40629595";
			}
		}
	}
	
	/**
	 * Uses the same branch shape as getPageId, so a given (launchType, pageIndex) pair picks the
	 * same position in both tables. Unknown launch types again give an empty string.
	 */
	public static String getCid(int launchType, int pageIndex) {
		Object[] args = {new Integer(launchType), new Integer(pageIndex)};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, null, redirect, true, "f379591a4b1e00e01c615edae1a6d0d4", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(args, null, redirect, true, "f379591a4b1e00e01c615edae1a6d0d4");
		} else if (launchType == 1) {
			if (pageIndex == 0) {
				return "c_urq7mieh";
			} else if (pageIndex == 1) {
				return "c_fas57u0t";
			} else {
				return "c_r9unl5q4";
			}
		} else if (launchType != 2) {
			return "";
		} else {
			if (pageIndex == 0) {
				return "c_zcfttpbk";
			} else if (pageIndex == 1) {
				return "c_f67equv8";
			} else {
				return "c_pgewb66i";
			}
		}
	}
	
	public static String getVerifyEvent(int launchType) {
		Object[] args = {new Integer(launchType)};
		ChangeQuickRedirect redirect = changeQuickRedirect;
		if (PatchProxy.isSupport(args, null, redirect, true, "94cb7f0a011cc5daac4e12111686bda8", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(args, null, redirect, true, "94cb7f0a011cc5daac4e12111686bda8");
		}
		// Unlike the two lookups above, there is no empty result here. Type 1 gets PASSWORD_EVENT
		// ("10"), and every other value, including 2 and unknown types, gets
		// TENANT_ACCOUNT_AND_PASSWORD_EVENT ("11").
		return launchType != 1 ? TENANT_ACCOUNT_AND_PASSWORD_EVENT : PASSWORD_EVENT;
	}
}
