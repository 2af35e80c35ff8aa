/*
 * Wraps a URL string in an image loader UrlModel and exposes it through a public final field.
 */
package com.sankuai.wme.machpro;

import com.sankuai.meituan.mtimageloader.utils.UrlModel;

public class UrlHolder extends UrlModel {
    public final String url;

    public UrlHolder(String url) {
        this.url = url;
    }

    private String getUrl() {
        return url;
    }
}
