/*
 * String helpers for URL detection, a digit check, parsing a long with a fallback and trimming
 * trailing newlines. Three methods first ask PatchProxy.isSupport and, when it agrees, return
 * PatchProxy.accessDispatch's result instead of running their own logic.
 */
package com.sankuai.xm.base.util;

import android.text.TextUtils;
import android.util.Patterns;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StringUtils {
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(5440491374847446603L);
	}

	/**
	 * True only when both the prefix test and the Patterns.WEB_URL match pass; a null url fails
	 * the first test, so it never reaches the second.
	 */
	public static boolean isHttpUrl(final String url) {
		return startWithHttp(url) && isUrl(url);
	}

	public static boolean startWithHttp(final String url) {
		Object[] objects = new Object[]{url};
		ChangeQuickRedirect changeQuickRedirect = StringUtils.changeQuickRedirect;
		return PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "569a4f40b8a3e91d1067c058075a138d",
				6917529027641081856L)?(boolean)PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "569a4f40b8a3e91d1067c058075a138d"):url == null ? false : (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("Http://") || url.startsWith("Https://"));
	}

	public static boolean isUrl(final String url) {
		Object[] objects = new Object[]{url};
		ChangeQuickRedirect changeQuickRedirect = StringUtils.changeQuickRedirect;
		return PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "de2032bb2823e849e0e2c627af638feb",
				6917529027641081856L)?(boolean)PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "de2032bb2823e849e0e2c627af638feb"):url == null ? false : Patterns.WEB_URL.matcher(url).matches();
	}

	public static boolean isNumeric(final String str) {
		// An empty string returns true because the loop never runs; Character.isDigit also accepts
		// non-ASCII Unicode digits.
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static long optLong(final String str, final long def) {
		try {
			// Any failure, such as null, non-numeric text or a value outside the long range,
			// returns def.
			return Long.valueOf(str);
		} catch (Exception e) {
			return def;
		}
	}

	public static String trimEndNewLine(String str) {
		Object[] objects = new Object[]{str};
		ChangeQuickRedirect changeQuickRedirect = StringUtils.changeQuickRedirect;
		if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "0c110353fb18fe7c96a052bf055843aa",
				6917529027641081856L)) {
			return (String)PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true,
					"0c110353fb18fe7c96a052bf055843aa");
		}
		if (TextUtils.isEmpty(str)) {
			return str;
		}
		int pos = str.length();
		char[] val = str.toCharArray();
		// Only '\n' is stripped, so a trailing "\r\n" keeps its '\r'; for "ab\n\n", pos goes from
		// 4 to 2 and the result is "ab".
		while (pos > 0 && val[pos-1] == '\n') {
			pos--;
		}
		// When nothing was trimmed, the same instance is returned.
		return pos < str.length() ? str.substring(0, pos) : str;
	}
}
