/*
 * Callback that receives the account a user picked, with its view and position.
 */
package com.meituan.ssologin.view.widget;

import android.view.View;

import com.meituan.ssologin.entity.SelectAccountInfo;

public interface AccountSelectListener {
    void onAccountSelected(View view, SelectAccountInfo selectAccountInfo, int i);
}
