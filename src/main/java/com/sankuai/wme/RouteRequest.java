package com.sankuai.wme;

import android.os.Bundle;

/**
 * The route that Router hands out: a RouteBuilder under the name its callers give it, so it fills
 * and launches the same way.
 */
public class RouteRequest extends RouteBuilder {

    public RouteRequest(String uri) {
        super(uri);
    }

    public RouteRequest(String uri, Bundle bundle) {
        super(uri, bundle);
    }
}
