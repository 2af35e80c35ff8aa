/*
 * Declares an empty interface with no methods, used only as a type tag.
 */
package com.sankuai.meituan.waimaib.account.mvpbase;

public interface MvpMarker {
}
