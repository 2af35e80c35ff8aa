/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package com.meituan.msc.dev.devtools;

public interface DevToolsMarker {
}
