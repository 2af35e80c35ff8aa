/*
 * Adapter that shows a given page number within a Fragment.
 */
package com.sankuai.wme.orderapi;

import android.support.v4.app.Fragment;

import com.sankuai.wme.adapter.Adapter;

public interface IPageManager extends Adapter {

    void showPage(Fragment fragment, int page);
}
