package com.sankuai.meituan.mtlive.core;

/**
 * Progress callback handed to a dynamically loaded engine's init (see CompatMRNScene); the engine
 * keeps it to report its loading.
 */
public interface projection {
}
