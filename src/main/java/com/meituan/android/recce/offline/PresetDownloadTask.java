/*
 * Prepares a list of preset bundles off the UI thread and runs a done callback on the UI thread
 * once every preset has reported back. doInBackground starts prepare on each preset with one
 * shared counter. Each completion goes through onPresetFinished, which increments the counter and
 * fires onDone when it reaches the list size.
 */
package com.meituan.android.recce.offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.ThreadUtils2;

import java.util.List;

public final class PresetDownloadTask extends AsyncTask<Void, Void, Void> {

    static {
        Paladin.record(-5630800392561107899L);
    }

    @SuppressLint("StaticFieldLeak")
    public Context appContext;
    public List<RecceOfflineFilePreset> presets;
    public Runnable onDone;

    public PresetDownloadTask(Context context, List<RecceOfflineFilePreset> presets, Runnable callback) {
        this.appContext = context.getApplicationContext();
        this.presets = presets;
        this.onDone = callback;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (presets != null && presets.size() > 0) {
            // A one-element array, so the separate callbacks can all change the same count.
            int[] counter = new int[] {
                    0
            };
            for (final RecceOfflineFilePreset preset : presets) {
                preset.prepare(appContext, preset.getPath(appContext), false, new PresetCompletionCallback(this, counter));
            }
        } else {
            // With no presets, no callback would ever arrive, so completion is signalled right
            // away.
            ThreadUtils2.runOnUiThread(onDone);
        }
        return null;
    }

    // 所有预置包都回调后再通知完成
    public static void onPresetFinished(
            PresetDownloadTask task, int[] counter, RecceOfflineFile file, boolean success) {
        counter[0] += 1;
        if (counter[0] == task.presets.size()) {
            ThreadUtils2.runOnUiThread(task.onDone);
        }
    }
}
