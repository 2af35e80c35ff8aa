package com.meituan.epassport.base;

import android.support.v4.app.Fragment;

/**
 * One tab of BaseTabActivity: its title string, its icon drawable and the fragment it shows.
 */
public interface ITabHostContent {
    int getResName();

    int getResIcon();

    Class<? extends Fragment> getClz();
}
