/*
 * Declares one lookup that maps a request URL to a rule URL, given a context.
 */
package com.dianping.prenetwork.debug;

import android.content.Context;

public interface ISwitchEnv {
    String getRuleUrl(Context context, String requestUrl);
}
