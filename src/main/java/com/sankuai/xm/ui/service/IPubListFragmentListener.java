/*
 * Listener type for the pub list screen; it declares no callbacks, so implementers need no
 * methods.
 */
package com.sankuai.xm.ui.service;

public interface IPubListFragmentListener {
}
