/*
 * Fixes the response type to ConfigInfo, so getDataObject parses data into a ConfigInfo.
 */
package com.sankuai.wme.test.info;

import android.support.annotation.Keep;

@Keep
public class ServerConfigInfo extends ServerResponseInfo<ConfigInfo> {
}
