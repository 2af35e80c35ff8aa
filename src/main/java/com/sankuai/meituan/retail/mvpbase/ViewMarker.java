/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.sankuai.meituan.retail.mvpbase;

public interface ViewMarker {
}
