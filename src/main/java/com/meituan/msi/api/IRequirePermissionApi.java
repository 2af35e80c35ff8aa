package com.meituan.msi.api;

/**
 * An API whose privacy permissions depend on the call: before the call runs, MSI asks the user
 * for the permissions returned here (none when null or empty).
 */
public interface IRequirePermissionApi {

    String[] requirePermissions(String scope, Object args);
}
