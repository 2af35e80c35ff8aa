package com.sankuai.ehcore.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dianping.titansmodel.TTActionSheet;

import org.json.JSONArray;

/**
 * The page's action sheet: a list of buttons and a cancel button; the chosen index goes back to
 * the page.
 */
public final class ActionSheetDialog {

    public interface ActionSheetCallback {
        void onResult(Object result);

        void onOpenFailed();
    }

    private ActionSheetDialog() {
    }

    public static void show(Activity activity, String title, String cancel, JSONArray buttons, final ActionSheetCallback callback) {
        if (activity == null || activity.isFinishing() || buttons == null) {
            callback.onOpenFailed();
            return;
        }
        String[] items = new String[buttons.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = buttons.optString(i);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TTActionSheet result = new TTActionSheet();
                result.selectedIndex = which;
                callback.onResult(result.writeToJSON());
            }
        });
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.onOpenFailed();
                }
            });
        }
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onOpenFailed();
            }
        });
        try {
            builder.show();
        } catch (Exception e) {
            callback.onOpenFailed();
        }
    }
}
