/*
 * Contract for the me module adapter, which MeApiFactory resolves via AdapterManager: page
 * opening, initialisation, fragment, tab index and refresh.
 */
package com.sankuai.wme.meapi;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.sankuai.wme.adapter.Adapter;

public interface IMe extends Adapter {

    void openPage(Activity activity, boolean isFromTab, String mine);

    void init(Context context);

    Fragment getFragment();

    void setTabIndex(int newTabIndex);

    void refresh();
}
