/*
 * Source of a CodecConfig, implemented by HornManager and its cached provider.
 */
package com.meituan.android.elsa.clipper.horn;

import com.meituan.elsa.bean.config.CodecConfig;

public interface ConfigProvider {
    CodecConfig getConfig();
}
