package com.sankuai.waimai.touchmatrix.dialog;

/**
 * Listener a popup content view is bound with (DialogContentViewNew.bindAlert); no view in the
 * sources calls into it, so it declares no methods.
 */
public interface AlertListener {
}
