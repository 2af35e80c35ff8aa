/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.meituan.msc.modules.update;

public interface UpdateMarker {
}
