/*
 * Turns doubles into short decimal strings. Each value goes through a BigDecimal built from
 * String.valueOf, so the printed decimal form is rounded, not the binary value.
 */
package com.sankuai.wme.im.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;

public final class NumberFormatUtils {

	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(6562725766349584153L);
	}

	/**
	 * 去掉末尾多余的0
	 */
	private static String toPlainDecimalString(double number) {

		// When a patch is registered in changeQuickRedirect, PatchProxy runs it instead of the
		// body below.
		if (PatchProxy.isSupport(new Object[]{number}, null, changeQuickRedirect, true, "731c9d59c6d5b1d1f77e52053fe74b60", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(new Object[]{number}, null,  changeQuickRedirect, true, "731c9d59c6d5b1d1f77e52053fe74b60");
		}
		BigDecimal bigDecimal = new BigDecimal(String.valueOf(number));
		// toPlainString avoids exponent form. For example, 2.50 gives "2.5" and 3.0 gives "3".
		return bigDecimal.stripTrailingZeros().toPlainString();
	}

	public static String formatMoney(double number) {

		if (PatchProxy.isSupport(new Object[]{number}, null, changeQuickRedirect, true, "691ca45888ba3ebf5c986baffc5948a1", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(new Object[]{number}, null,  changeQuickRedirect, true, "691ca45888ba3ebf5c986baffc5948a1");
		}
		// -0.0 also equals 0, so it prints "0".
		if (number == 0) {
			return "0";
		}
		// For NaN and infinities, String.valueOf produces text that BigDecimal rejects, so those
		// values return "-".
		try {
			// String.valueOf keeps the short decimal form, so 1.005 rounds to "1.01", not "1".
			BigDecimal bigDecimal = new BigDecimal(String.valueOf(number));
			// Rounds to two places half-up, then drops trailing zeros: 12.345 gives "12.35" and
			// 2.10 gives "2.1".
			BigDecimal result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
			return result.stripTrailingZeros().toPlainString();
		} catch (Exception e) {
			return "-";
		}
	}

}
