// Stand-in for the candy signing SDK's base material (outside code no registry serves; not the original): derives the URI and method from getFinalUri and isPost.
package com.meituan.android.common.candy;

import java.net.URI;

public abstract class CandyBaseMaterial implements CandyOriginalMaterial {

    public abstract URI getFinalUri();

    public abstract boolean isPost();

    @Override
    public URI getOriginalUri() {
        return getFinalUri();
    }

    @Override
    public String getHttpMethod() {
        return isPost() ? "POST" : "GET";
    }
}
