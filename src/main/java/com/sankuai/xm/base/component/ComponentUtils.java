/*
 * Packs a fixed number of arguments, from one to nine, into an Object[] of that length, in
 * argument order. Each newArrayN first copies its arguments into os and asks PatchProxy.isSupport
 * whether changeQuickRedirect takes over. If it does, the dispatched value is returned; otherwise
 * the call falls through to the varargs newArray.
 */
package com.sankuai.xm.base.component;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComponentUtils {
	/**
	 * Shared by all nine newArrayN methods; each reads it once into a local before consulting
	 * PatchProxy, and nothing in this class assigns it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(8543305769115820579L);
	}

	/**
	 * Because a0 is typed Object, newArray1(null) yields a one-element array holding null, and
	 * newArray1 given an Object[] wraps it as the single element rather than returning it.
	 */
	public static Object[] newArray1(Object a0) {
		Object[] os = {a0};
		ChangeQuickRedirect changeQuickRedirect = ComponentUtils.changeQuickRedirect;
		if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "8a7453e827096694f14493cd87fce199",
				6917529027641081856L)) {
			return (Object[]) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
					"8a7453e827096694f14493cd87fce199");
		}
		// The compiler creates a fresh one-element array for this varargs call, so the result is
		// never the os array built above.
		return newArray(a0);
	}

	/**
	 * Same shape as newArray1 with two arguments; isSupport receives os, so a patch sees both
	 * values.
	 */
	public static Object[] newArray2(Object a0, Object a1) {
		Object[] os = {a0, a1};
		ChangeQuickRedirect changeQuickRedirect = ComponentUtils.changeQuickRedirect;
		if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "465ec987f480e5bd88844a92ec93cf4d",
				6917529027641081856L)) {
			return (Object[]) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
					"465ec987f480e5bd88844a92ec93cf4d");
		}
		return newArray(a0, a1);
	}

	public static Object[] newArray3(Object a0, Object a1, Object a2) {
		Object[] os = {a0, a1, a2};
		ChangeQuickRedirect changeQuickRedirect = ComponentUtils.changeQuickRedirect;
		if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b865dba29d91ef1fc9c03886dc235aa7",
				6917529027641081856L)) {
			return (Object[]) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
					"b865dba29d91ef1fc9c03886dc235aa7");
		}
		return newArray(a0, a1, a2);
	}

	public static Object[] newArray4(Object a0, Object a1, Object a2, Object a3) {
		Object[] os = {a0, a1, a2, a3};
		ChangeQuickRedirect changeQuickRedirect = ComponentUtils.changeQuickRedirect;
		if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c9cd03181fde4737a4255837d042de94",
				6917529027641081856L)) {
			return (Object[]) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
					"c9cd03181fde4737a4255837d042de94");
		}
		return newArray(a0, a1, a2, a3);
	}

	public static Object[] newArray5(Object a0, Object a1, Object a2, Object a3, Object a4) {
		// The os array is built even when no patch applies, so each call allocates two arrays of
		// the same length: os and the one returned.
		Object[] os = {a0, a1, a2, a3, a4};
		ChangeQuickRedirect changeQuickRedirect = ComponentUtils.changeQuickRedirect;
		if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "ddaf18d5f9437b4bc55927da5c441263",
				6917529027641081856L)) {
			return (Object[]) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
					"ddaf18d5f9437b4bc55927da5c441263");
		}
		return newArray(a0, a1, a2, a3, a4);
	}

	public static Object[] newArray6(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
		Object[] os = {a0, a1, a2, a3, a4, a5};
		ChangeQuickRedirect changeQuickRedirect = ComponentUtils.changeQuickRedirect;
		if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "7476e1699b1fbdeb6191c54b57843e63",
				6917529027641081856L)) {
			return (Object[]) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
					"7476e1699b1fbdeb6191c54b57843e63");
		}
		return newArray(a0, a1, a2, a3, a4, a5);
	}

	public static Object[] newArray7(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
		Object[] os = {a0, a1, a2, a3, a4, a5, a6};
		ChangeQuickRedirect changeQuickRedirect = ComponentUtils.changeQuickRedirect;
		if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "db5d4b56f79b0e67c1764f2f9afa6087",
				6917529027641081856L)) {
			return (Object[]) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
					"db5d4b56f79b0e67c1764f2f9afa6087");
		}
		return newArray(a0, a1, a2, a3, a4, a5, a6);
	}

	/**
	 * Argument order is kept: newArray8(a, b, c, d, e, f, g, h) returns an array whose index 0 is
	 * a and index 7 is h.
	 */
	public static Object[] newArray8(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7) {
		Object[] os = {a0, a1, a2, a3, a4, a5, a6, a7};
		ChangeQuickRedirect changeQuickRedirect = ComponentUtils.changeQuickRedirect;
		if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "5f732dbe7175fd9ed7b2e1985c405711",
				6917529027641081856L)) {
			return (Object[]) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
					"5f732dbe7175fd9ed7b2e1985c405711");
		}
		return newArray(a0, a1, a2, a3, a4, a5, a6, a7);
	}

	/**
	 * Nine is the largest fixed arity here; longer lists have to call the varargs newArray
	 * directly.
	 */
	public static Object[] newArray9(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8) {
		Object[] os = {a0, a1, a2, a3, a4, a5, a6, a7, a8};
		ChangeQuickRedirect changeQuickRedirect = ComponentUtils.changeQuickRedirect;
		if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "56ac7a804addd82273e26c7921d15e64",
				6917529027641081856L)) {
			return (Object[]) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
					"56ac7a804addd82273e26c7921d15e64");
		}
		return newArray(a0, a1, a2, a3, a4, a5, a6, a7, a8);
	}

	/**
	 * Returns the varargs array itself: for a spread call Java builds a new array, but a caller
	 * passing an Object[] gets that same array back, and newArray((Object[]) null) returns null.
	 */
	public static Object[] newArray(Object... args) {
		return args;
	}
}
