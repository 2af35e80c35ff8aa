/*
 * Adapter contract for opening the login flow from a given activity.
 */
package com.sankuai.meituan.waimaib.account;

import android.app.Activity;

import com.sankuai.wme.adapter.Adapter;

public interface LoginService extends Adapter {
    void startLogin(Activity from);
}
