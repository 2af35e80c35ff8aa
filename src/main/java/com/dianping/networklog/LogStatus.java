package com.dianping.networklog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload state of one task, kept by UploadRecordStore (as JSON in preferences) so that an upload
 * that failed or was cut off is tried again later.
 */
public class LogStatus {

    public enum Status {
        NONE, UPLOAD_ING, UPLOAD_SUCCESS, UPLOAD_FAIL
    }

    public String taskId;
    /** Day of the files, yyyy-MM-dd. */
    public String fileDate;
    public boolean mustWifi;
    public int maxFileSize;
    public int sendType;
    public boolean isForce;
    public String source;
    /** Folders the upload was collected from. */
    public List<String> files = new ArrayList<>();
    public Status status = Status.NONE;
    public int retryCount;

    /**
     * A record needs a task id and a day to be retried.
     */
    public boolean isValid() {
        return taskId != null && taskId.length() > 0 && fileDate != null && fileDate.length() > 0;
    }

    /**
     * A null object gives an empty, invalid record.
     */
    public static LogStatus parse(JSONObject json) {
        LogStatus status = new LogStatus();
        if (json == null) {
            return status;
        }
        status.taskId = json.has("taskId") ? json.optString("taskId") : null;
        status.fileDate = json.has("fileDate") ? json.optString("fileDate") : null;
        status.mustWifi = json.optBoolean("mustWifi");
        status.maxFileSize = json.optInt("maxFileSize");
        status.sendType = json.optInt("sendType");
        status.isForce = json.optBoolean("isForce");
        status.source = json.has("source") ? json.optString("source") : null;
        status.retryCount = json.optInt("retryCount");
        try {
            status.status = Status.valueOf(json.optString("status", Status.NONE.name()));
        } catch (IllegalArgumentException e) {
            status.status = Status.NONE;
        }
        JSONArray array = json.optJSONArray("files");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                status.files.add(array.optString(i));
            }
        }
        return status;
    }

    public static JSONObject toJson(LogStatus status) {
        if (status == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("taskId", status.taskId);
            json.put("fileDate", status.fileDate);
            json.put("mustWifi", status.mustWifi);
            json.put("maxFileSize", status.maxFileSize);
            json.put("sendType", status.sendType);
            json.put("isForce", status.isForce);
            if (status.source != null) {
                json.put("source", status.source);
            }
            json.put("retryCount", status.retryCount);
            json.put("status", (status.status == null ? Status.NONE : status.status).name());
            JSONArray array = new JSONArray();
            if (status.files != null) {
                for (String file : status.files) {
                    array.put(file);
                }
            }
            json.put("files", array);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }
}
