package com.meituan.msi.privacy.permission;

/**
 * Where an MSI host keeps the permission decisions of its pages.
 */
public interface MsiPermissionStore {
}
