/*
 * Checks whether unionId appears in a downloaded device list. It unzips the resource's local file
 * into a string, parses that as a JSON array and marks DDManager fetched at the first equal
 * element; it runs on DDManager's ioExecutor.
 */
package com.meituan.android.common.statistics.dd;

import android.text.TextUtils;

import com.meituan.android.common.statistics.utils.LXAppUtils;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

import org.json.JSONArray;

public final class UnzipTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final DDResource resource;
    public final String unionId;
    public final DDManager manager;

    public UnzipTask(DDManager manager, DDResource resource, String unionId) {
        this.manager = manager;
        this.resource = resource;
        this.unionId = unionId;
    }

    @Override
    public final void run() {
        try {
            String localPath = resource.getLocalPath();
            // An empty path or an empty unzip result ends the task without changing fetched.
            if (TextUtils.isEmpty(localPath)) {
                return;
            }
            String unzipFile = LXAppUtils.unzipFile(new File(localPath));
            if (TextUtils.isEmpty(unzipFile)) {
                return;
            }
            if (!TextUtils.isEmpty(unionId)) {
                JSONArray array = new JSONArray(unzipFile);
                for (int i = 0; i < array.length(); i++) {
                    // array.get returns an Object, so only a String element with the same text
                    // matches; for example, ["a","b"] with unionId "b" matches at index 1, while a
                    // numeric element never matches.
                    if (unionId.equals(array.get(i))) {
                        DDManager.markFetched(true);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Unzip or JSON parse errors are logged here and leave fetched unchanged.
            LogUtil.logE(e);
        }
    }
}
