/*
 * Wraps one warning call that passes the message along with the fixed log type below.
 */
package com.soldedor.ad.util;

import com.dianping.networklog.Logan;

public final class LogUtils2 {

	//日志类型
	private static final int logLevel=27;
	
	private static void logWarning(String message) {
		Logan.w(message, logLevel);
	}
}
