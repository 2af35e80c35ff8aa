// Stand-in for com.quaretec.impl.HttpHelper: China Unicom auth SDK HTTP helper; the SDK's server is not bundled, so requests fail (not the original).
package com.quaretec.impl;

import java.io.IOException;
import java.util.HashMap;

public class HttpHelper {
    public static String request(boolean post, String url, Object body, HashMap<String, String> params, String contentType,
            boolean gzip, int connectTimeout, int readTimeout, Object headers) throws IOException {
        throw new IOException("China Unicom auth SDK server is not bundled: " + url);
    }
}
