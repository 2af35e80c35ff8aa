package com.meituan.msc.modules.api.msi.permission;

import com.meituan.msi.privacy.permission.MsiPermissionStore;

/**
 * The permission store of one MSC runtime's PermissionModule.
 */
public class PermissionStore implements MsiPermissionStore {
}
