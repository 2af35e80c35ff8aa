package com.meituan.msi.provider;

/**
 * A container's own way of granting permissions to its calls
 * ({@link com.meituan.msi.context.MsiContext#getPermissionProvider()}).
 */
public interface PermissionProvider {
}
