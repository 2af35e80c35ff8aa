package com.dianping.base.push.pushservice;

import android.app.Activity;

/**
 * Records the steps of a push task (service start, connection) for a report; reached through
 * {@link TaskRecorderManager}.
 */
public interface ITaskRecorder {

    void createTaskRecorder(String taskId);

    void removeTaskRecorder(String taskId);

    void recordStep(String taskId, String stepName);

    void report(String taskId);

    void startSampling(Activity activity);

    void stopSampling(Activity activity);
}
