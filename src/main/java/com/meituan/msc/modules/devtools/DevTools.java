package com.meituan.msc.modules.devtools;

/**
 * The developer tools attached to one engine runtime, as made by an IDevToolsProvider.
 */
public interface DevTools {
}
