package com.meituan.android.common.mtguard.wtscore.plugin.sign.core;

import java.net.URI;
import java.util.Map;

/**
 * The parts of a request that go into its signature; CandyBaseMaterial derives the URI parts.
 */
public interface CandyOriginalMaterial {
    URI getOriginalUri();

    String getPath();

    String getScheme();

    String getHost();

    int getPort();

    String getHttpMethod();

    Map<String, String> getOriginalHeaders();

    byte[] getPostContent();

    String getUserAgent();

    String getContentType();
}
