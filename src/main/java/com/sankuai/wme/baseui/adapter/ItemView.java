/*
 * Single-method contract for a row object that can return the View it renders into.
 */
package com.sankuai.wme.baseui.adapter;

import android.view.View;

public interface ItemView {
    View getView();
}
