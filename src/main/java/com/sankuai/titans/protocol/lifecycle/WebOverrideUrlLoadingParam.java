// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.lifecycle;

/** The url a web page navigates to, offered for overriding. */
public class WebOverrideUrlLoadingParam {
    public final String url;

    public WebOverrideUrlLoadingParam(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
