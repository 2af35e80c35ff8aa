/*
 * Gives the one string a drop-down row shows for an item; a null or empty string shows as a blank
 * row.
 */
package com.meituan.epassport.widgets.dropdown;

public interface DropModelInterface {
    String getShowName();
}
