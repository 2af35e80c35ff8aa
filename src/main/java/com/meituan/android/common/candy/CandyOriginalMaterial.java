// Stand-in for the candy signing SDK's request material (outside code no registry serves; not the original): the request parts callers supply for signing.
package com.meituan.android.common.candy;

import java.net.URI;

public interface CandyOriginalMaterial {
    URI getOriginalUri();

    String getHttpMethod();

    byte[] getPostContent();

    String getUserAgent();

    String getContentType();

    CandyVersion _getVersion();

    IWhiteListFilter _getFilter();

    String getBasicAuthUserName();

    String getBasicAuthPassWD();
}
