package com.sankuai.wme.wmproduct.util;

import android.app.Activity;
import android.content.Context;

import com.sankuai.wme.baseui.activity.BaseActivity;

/**
 * Small page actions of the product screens: click reports with the ids the caller gives, closing
 * a page and showing its progress dialog. The onXxxClick hooks are called after a button's action;
 * their callers give no event ids, so they report nothing.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Sends a click event of page cid, element bid.
     */
    public static void reportClick(Context context, String cid, String bid) {
        WmOceanReporter.reportEvent(context, cid, bid);
    }

    public static void trackClick(Context context, String cid, String bid) {
        reportClick(context, cid, bid);
    }

    public static void logEvent(Context context, String cid, String bid) {
        reportClick(context, cid, bid);
    }

    public static void report(Context context, String cid, String bid) {
        reportClick(context, cid, bid);
    }

    /**
     * Finishes the page.
     */
    public static void closeActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Leaves the page for the screen below it (the home screen the page was opened from).
     */
    public static void backToHome(Activity activity) {
        closeActivity(activity);
    }

    /**
     * Shows the page's progress dialog, when the page is one of the app's BaseActivity screens.
     */
    public static void showProgress(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress("");
        }
    }

    public static void onAddClick(Activity activity) {
    }

    public static void onEditClick(Activity activity) {
    }

    public static void onAddFoodClick(Activity activity) {
    }

    public static void onAddWithMenuClick(Activity activity) {
    }

    public static void onVoiceClick(Activity activity) {
    }

    public static void onCancelClick(Activity activity) {
    }

    public static void onManuNewFoodClick(Activity activity) {
    }

    public static void onCategoryEditClick(Activity activity) {
    }

    public static void onFoodSortClick(Activity activity) {
    }

    public static void onEditCategoryClick(Activity activity) {
    }

    public static void onNewCategoryClick(Activity activity) {
    }

    public static void onOptimizeDetailClick(Context context) {
    }

    public static void onSellStatusTabClick(Context context, int sellStatus) {
    }

    public static void reportStockEditClick(Activity activity) {
    }

    public static void reportFoodEditClick(Activity activity) {
    }
}
