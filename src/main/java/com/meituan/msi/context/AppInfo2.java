package com.meituan.msi.context;

/**
 * An object a container can put behind a call context to carry its own state
 * ({@link MsiContext#getContextDelegate()}).
 */
public interface AppInfo2 {
}
