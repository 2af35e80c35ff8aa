/*
 * Callback that supplies the connection for an upload URL and a domain for a local path.
 */
package com.dianping.imagemanager.utils;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public interface UploaderHook {

	URLConnection hookConnection(URL url) throws IOException;
	String getDomain(String localPath);
}
