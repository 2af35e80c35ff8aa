/*
 * Holds the parameters of one log send request and turns them into the forms the network layer
 * needs: a query-string status body, a form map for each uploaded file, a query map and a
 * business-task map. Callers fill the public fields directly, can check isValid first, and then
 * call the serializers. The serializers only read the fields, so they can be called in any order
 * and repeatedly. A sendType of 2 selects the task branch, which adds taskId and, when source is
 * set, bizTaskId; other types may carry an environment map instead.
 */
package com.dianping.networklog;

import android.text.TextUtils;

import com.dianping.networklog.util.CacheFileUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SendAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent to the server as kickCode in toStatusBody.
     */
    public int sendStatus;
    public String taskId;
    public String instanceId;
    /**
     * Passed through CacheFileUtils.toKb before sending; a value of 0 makes toStatusBody also
     * append filesInfo and buildID.
     */
    public long fileSize;
    public String filesInfo;
    public boolean isWifi;
    public boolean isUploadFile;
    public String fileName;
    public int maxFileSize;
    public String fileDate;
    public String unionId;
    /**
     * The value 2 makes toUploadParams send taskId instead of the environment, and is the only
     * type for which toBizTaskParams can return an entry.
     */
    public int sendType;
    public boolean isMustWifi;
    public List<FileInfo2> files;
    public String secureKey;
    public boolean isRetry;
    public boolean isForce;
    //日志上报触发源
    public String source;
    public String bizId;

    @Deprecated
    public LoganEnvironment environment;

    public List<File> sendFileDir;
    /**
     * 接收到上传指令的时间戳
     */
    public long receivePushTime;

    static {
        Paladin.record(7706657330910026021L);
    }

    public SendAction() {}

    /**
     * Needs a non-empty fileName and fileDate plus at least one of taskId or unionId;
     * TextUtils.isEmpty treats null and "" alike, so taskId null with unionId "u1" still passes.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(this.fileName) && !TextUtils.isEmpty(this.fileDate) && (!TextUtils.isEmpty(this.taskId) || !TextUtils.isEmpty(this.unionId));
    }

    public byte[] toStatusBody() {
        // When a Robust patch supports this method, PatchProxy runs the patch and its result is
        // returned without running the body; the other PatchProxy guards in this file work the
        // same way.
        ChangeQuickRedirect changeQuickRedirect = SendAction.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23d9a1ac88cf6758a1895eb87179e1f5", 6917529027641081856L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23d9a1ac88cf6758a1895eb87179e1f5");
        }
        boolean isAll = false;
        if (this.fileSize == 0) {
            isAll = true;
        }
        // Builds key=value pairs joined by &; with taskId "t1", sendStatus 3 and fileSize 0 the
        // body ends with "&kickCode=3&filesInfo=...&buildID=...".
        StringBuilder sbParams = new StringBuilder();
        sbParams.append("taskId=");
        sbParams.append(this.taskId);
        sbParams.append("&fileSize=");
        sbParams.append(CacheFileUtils.toKb(this.fileSize));
        sbParams.append("&upload=");
        sbParams.append(this.isUploadFile);
        sbParams.append("&isWifi=");
        sbParams.append(this.isWifi);
        sbParams.append("&client=");
        sbParams.append("android");
        sbParams.append("&kickCode=");
        sbParams.append(this.sendStatus);
        // Only the fileSize 0 case adds the file list and build id, so any non-zero size gives the
        // shorter body.
        if (isAll) {
            sbParams.append("&filesInfo=");
            sbParams.append(this.filesInfo);
            sbParams.append("&buildID=");
            sbParams.append(Logan.getBuildId());
        }
        return sbParams.toString().getBytes();
    }

    public Map<String, String> toUploadParams(String file, int max, int current, String processName) {
        ChangeQuickRedirect changeQuickRedirect = SendAction.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{file, new Integer(max), new Integer(current), processName}, this, changeQuickRedirect, false, "3fd5516058c6365f49cce85a428db87f", 6917529027641081856L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{file, new Integer(max), new Integer(current), processName}, this, changeQuickRedirect, false, "3fd5516058c6365f49cce85a428db87f");
        } else {
            // HashMap accepts null values, so unset fields such as unionId or filesInfo appear as
            // keys mapped to null rather than being left out.
            Map<String, String> params = new HashMap<>();

            params.put("unionId", this.unionId);
            params.put("fileDate", this.fileDate);
            // The file argument is sent under the md5 key, and the form version is fixed at 4.
            params.put("md5", file);
            params.put("version", "4");
            params.put("key", this.secureKey);
            params.put("fileName", this.fileName);
            params.put("filesInfo", this.filesInfo);

            params.put("uploadType", String.valueOf(this.sendType));

            if (!TextUtils.isEmpty(this.bizId)) {
                params.put("bizId", this.bizId);
            }
            params.put("instanceId", this.instanceId);
            // A null or empty process name is reported as main.
            params.put("processName", TextUtils.isEmpty(processName) ? "main" : processName);
            params.put("seqNum", String.valueOf(max));
            params.put("maxSeqNum", String.valueOf(current));
            // The bizTaskId copy of taskId is added only when a trigger source is recorded, the
            // same rule toBizTaskParams applies.
            if (this.sendType == 2) {
                params.put("taskId", this.taskId);
                if (!TextUtils.isEmpty(this.source)) {
                    params.put("bizTaskId", this.taskId);
                }
            } else if (this.environment != null) {
                try {
                    JSONObject jsonObject = new JSONObject(this.environment.getEnvironmentMap());
                    if (jsonObject.length() > 0) {
                        params.put("environment", jsonObject.toString());
                    }
                } catch (Exception ignore) {
                }
            }
            return params;
        }
    }

    public Map<String, String> toQueryParams() {
        // Carries only the app id, union id, optional bizId and log date; a null unionId or
        // fileDate stays as a null value.
        Map<String, String> params = new HashMap<>();

        params.put("appId", String.valueOf(Logan.appid));
        params.put("unionId", this.unionId);
        if (!TextUtils.isEmpty(this.bizId)) {
            params.put("bizId", this.bizId);
        }
        params.put("fileDate", this.fileDate);

        return params;
    }

    public Map<String, String> toBizTaskParams() {
        ChangeQuickRedirect changeQuickRedirect = SendAction.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f41f50cc5176a29dcc66629022f5581", 6917529027641081856L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f41f50cc5176a29dcc66629022f5581");
        } else {
            Map<String, String> params = new HashMap<>();
            // For any other send type, or an empty source, an empty non-null map is returned.
            if (this.sendType == 2 && !TextUtils.isEmpty(this.source)) {
                params.put("bizTaskId", this.taskId);
            }
            return params;
        }
    }

    @Override
    public String toString() {
        return "SendAction{" +
                "sendStatus=" + sendStatus +
                ", taskId='" + taskId + '\'' +
                ", instanceId='" + instanceId + '\'' +
                ", fileSize=" + fileSize +
                ", filesInfo='" + filesInfo + '\'' +
                ", isWifi=" + isWifi +
                ", isUploadFile=" + isUploadFile +
                ", date='" + fileName + '\'' +
                ", maxFileSize=" + maxFileSize +
                ", sendDate='" + fileDate + '\'' +
                ", unionId='" + unionId + '\'' +
                ", sendType=" + sendType +
                ", isMustWifi=" + isMustWifi +
                ", files=" + files +
                ", secureKey='" + secureKey + '\'' +
                ", isRetry=" + isRetry +
                ", isForce=" + isForce +
                ", source='" + source + '\'' +
                ", bizId='" + bizId + '\'' +
                ", environment=" + environment +
                ", sendFileDir=" + sendFileDir +
                ", receivePushTime=" + receivePushTime +
                '}';
    }

    /**
     * Pairs a log file with the process that wrote it and its name prefix; the constructor does
     * not set fileType, so it stays 0 until assigned.
     */
    public static class FileInfo2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int fileType;
        public File file;
        public String processName;
        public String fileNamePrefix;

        public FileInfo2(File file, String processName, String fileNamePrefix) {
            ChangeQuickRedirect changeQuickRedirect = FileInfo2.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{file, processName, fileNamePrefix}, this, changeQuickRedirect, false, "109333178eadae24ee6b7f9ca41c4933", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{file, processName, fileNamePrefix}, this, changeQuickRedirect, false, "109333178eadae24ee6b7f9ca41c4933");
                return;
            }
            this.file = file;
            this.processName = processName;
            this.fileNamePrefix = fileNamePrefix;
        }

        @Override
        public String toString() {
            return "FileInfo{" +
                    "file=" + file +
                    ", processName='" + processName + '\'' +
                    ", fileNamePrefix='" + fileNamePrefix + '\'' +
                    '}';
        }
    }
}
