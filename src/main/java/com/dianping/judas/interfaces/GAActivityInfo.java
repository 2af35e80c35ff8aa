package com.dianping.judas.interfaces;

import android.view.View;

import com.dianping.widget.view.GAUserInfo;

import java.util.List;
import java.util.Map;

/**
 * Implemented by a page (activity) that reports statistics through GAHelperDp: its page name and
 * user info, the views it tracks and marks, and the screen, header and footer sizes used to decide
 * which views are exposed.
 */
public interface GAActivityInfo {

    GAUserInfo getCloneUserInfo();

    int getGAFooterHeight();

    int getGAHeaderHeight();

    int getGAScreenHeight();

    int getGAScreenWidth();

    List<String> getGAViewMarked();

    Map<View, String> getGAViews();

    String getPageName();

    boolean needShowGAView();
}
