/*
 * Describes a devtools session: title, URLs, process id, port, whether it is attached, and JSON
 * metadata.
 */
package com.meituan.msc.devsupport.interfaces;

import org.json.JSONObject;

public interface DevToolsSessionInfo {
    String getTitle();

    String getUrl();

    int getPid();

    int getPort();

    String getWebSocketUrl();

    boolean isAttached();

    JSONObject getMetadata();
}
