package com.meituan.msi.api;

/**
 * Marker for an API class supplied by the host app rather than by MSI; it is found and called
 * the same way as an {@link IMsiApi}.
 */
public interface IMsiCustomApi extends IMsiApi {
}
