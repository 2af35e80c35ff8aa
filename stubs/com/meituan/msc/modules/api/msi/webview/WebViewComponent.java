// Stand-in for MSC's web-view component (render piece absent from the tree; not the original): type only.
package com.meituan.msc.modules.api.msi.webview;

public interface WebViewComponent {
}
