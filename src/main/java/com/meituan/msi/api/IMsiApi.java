package com.meituan.msi.api;

/**
 * Marker for a class whose {@link com.meituan.msi.annotations.MsiApiMethod} methods are MSI APIs.
 * Implementations are listed in ServiceLoader under this interface's name, which is how
 * {@link ApiRegistry} finds them.
 */
public interface IMsiApi {
}
