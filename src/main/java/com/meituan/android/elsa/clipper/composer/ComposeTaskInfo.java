package com.meituan.android.elsa.clipper.composer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.ObjectStringConverter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 一个合成任务的状态，按key存入"compose_task_map"。
 * runningState: 0 未开始, 1 合成中, 2 已取消, 3 已结束（composeResultCode为结果码）
 */
public class ComposeTaskInfo {

    public String key;
    public String protocol;
    public String rootDir;
    public String outputPath;
    public String coverPath;
    public long timeStamp;
    public int runningState;
    public int composeResultCode;
    public boolean isPublish;

    public boolean isRunning() {
        return runningState == 1;
    }

    /**
     * 任务表与json字符串互转，用于CIPStorageCenter.getObject/setObject
     */
    public static class TaskMapType implements ObjectStringConverter<ConcurrentHashMap<String, ComposeTaskInfo>> {

        private final Gson gson = new Gson();

        @Override
        public ConcurrentHashMap<String, ComposeTaskInfo> deserializeFromString(String s) {
            try {
                return gson.fromJson(s, new TypeToken<ConcurrentHashMap<String, ComposeTaskInfo>>() {
                }.getType());
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public String serializeAsString(ConcurrentHashMap<String, ComposeTaskInfo> value) {
            return gson.toJson(value);
        }
    }
}
