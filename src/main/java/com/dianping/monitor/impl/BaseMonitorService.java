package com.dianping.monitor.impl;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.dianping.monitor.CatInfo;
import com.dianping.monitor.MonitorService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口监控的基础实现：每条 pv 按采样率取舍后记为 {@link CatInfo}，写入 logcat，并在内存中保留最近的若干条。
 * 没有可用的 Cat 服务端，不往外发送。子类给出 unionid，可以改写 {@link #getCommand(String)} 归并命令。
 * <p>
 * 页面测速事件：startEvent 记起点，addEvent 记各步耗时，sendEvent 把各步作为一条 pv 记下。
 */
public abstract class BaseMonitorService implements MonitorService {

    public static boolean DEBUG = false;

    private static final String TAG = "CatMonitor";
    private static final int MAX_RECENT_RECORDS = 200;

    protected final Context context;
    protected final int appId;
    /** 监控名称（如渠道名），可为 null。 */
    protected final String name;

    private final ArrayDeque<CatInfo> recentRecords = new ArrayDeque<>();
    private final Map<String, Long> eventStartTimes = new HashMap<>();
    private final Map<String, List<String>> eventSteps = new HashMap<>();

    public BaseMonitorService(Context context) {
        this(context, 1);
    }

    public BaseMonitorService(Context context, int appId) {
        this(context, appId, null);
    }

    public BaseMonitorService(Context context, int appId, String name) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
        this.name = name;
    }

    public abstract String getUnionid();

    /** 崩溃上报次数上限与上报间隔（秒）；没有 Cat 服务端，只记下设置值。 */
    protected int crashMonitorTimes;
    protected int duration;

    public void setCrashMonitorTimes(int crashMonitorTimes) {
        this.crashMonitorTimes = crashMonitorTimes;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAppId() {
        return appId;
    }

    /**
     * 上报前对命令（多为 url）的归并，默认原样返回。
     */
    @Override
    public String getCommand(String command) {
        return command;
    }

    /**
     * 记录所属的容器类型，默认 0（原生）。
     */
    public int containerType() {
        return 0;
    }

    @Override
    public void pv(long time, String command, int network, int tunnel, int code, int requestBytes,
            int responseBytes, int responseTime) {
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, responseTime, null, null, 100);
    }

    @Override
    public void pv3(long time, String command, int network, int tunnel, int code, int requestBytes,
            int responseBytes, int responseTime, String ip) {
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, responseTime, ip, null, 100);
    }

    @Override
    public void pv3(long time, String command, int network, int tunnel, int code, int requestBytes,
            int responseBytes, int responseTime, String ip, int samplingRate) {
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, responseTime, ip, null,
                samplingRate);
    }

    @Override
    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes,
            int responseBytes, int responseTime, String ip, String extra) {
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, responseTime, ip, extra, 100);
    }

    @Override
    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes,
            int responseBytes, int responseTime, String ip, String extra, int samplingRate) {
        CatInfo catInfo = new CatInfo();
        catInfo.time = time;
        catInfo.command = getCommand(command);
        catInfo.network = network;
        catInfo.tunnel = tunnel;
        catInfo.code = code;
        catInfo.requestBytes = requestBytes;
        catInfo.responseBytes = responseBytes;
        catInfo.responseTime = responseTime;
        catInfo.ip = ip;
        catInfo.extra = extra;
        catInfo.samplingRate = samplingRate;
        pv4(catInfo);
    }

    /**
     * Shark 通道的 pv：按 pv4 记下前几项，其余字段只随调用传入，不另作记录。
     */
    public void pvShark(long time, String command, int network, int tunnel, int subTunnel, int retry, int code,
            int requestBytes, int responseBytes, int responseTime, String ip, String extra, int samplingRate,
            String url, String traceId, String method, String tag1, String tag2, String tag3, String tag4,
            String abInfo) {
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, responseTime, ip, extra, samplingRate);
    }

    @Override
    public void pvCat(long time, String command, int network, int tunnel, int code, int requestBytes,
            int responseBytes, int responseTime, int samplingRate, String ip, String extra, int level,
            String category, String tag, String message, HashMap<String, String> tags,
            HashMap<String, String> extras, String traceId, String url) {
        StringBuilder sb = new StringBuilder();
        if (extra != null) {
            sb.append(extra);
        }
        sb.append(" level=").append(level)
                .append(" category=").append(category)
                .append(" tag=").append(tag)
                .append(" message=").append(message)
                .append(" tags=").append(tags)
                .append(" extras=").append(extras)
                .append(" traceId=").append(traceId)
                .append(" url=").append(url);
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, responseTime, ip, sb.toString(),
                samplingRate);
    }

    /**
     * 记录都已在本地，没有待发送的数据。
     */
    @Override
    public void flush() {
        synchronized (recentRecords) {
            if (DEBUG) {
                Log.d(TAG, "flush appId=" + appId + " records=" + recentRecords.size());
            }
        }
    }

    public void pv4(CatInfo catInfo) {
        if (catInfo == null || catInfo.command == null) {
            return;
        }
        // 采样率为百分比：100 全部记录，0 不记录。
        if (catInfo.samplingRate < 100 && Math.random() * 100 >= catInfo.samplingRate) {
            return;
        }
        if (catInfo.time <= 0) {
            catInfo.time = System.currentTimeMillis();
        }
        synchronized (recentRecords) {
            if (recentRecords.size() >= MAX_RECENT_RECORDS) {
                recentRecords.pollFirst();
            }
            recentRecords.addLast(catInfo);
        }
        if (DEBUG) {
            Log.d(TAG, "pv appId=" + appId + " name=" + name + " container=" + containerType()
                    + " unionid=" + getUnionid() + " command=" + catInfo.command
                    + " code=" + catInfo.code + " network=" + catInfo.network + " tunnel=" + catInfo.tunnel
                    + " request=" + catInfo.requestBytes + " response=" + catInfo.responseBytes
                    + " cost=" + catInfo.responseTime + " ip=" + catInfo.ip + " extra=" + catInfo.extra);
        }
    }

    /**
     * 记录一次域名解析结果。
     */
    public void uploadDNS(String domain, List<String> dnsIps) {
        if (domain == null) {
            return;
        }
        Log.d(TAG, "dns " + domain + " -> " + dnsIps);
    }

    /**
     * 记录一条错误日志（时间、分类、标签、内容），与其他记录一样只写入 logcat。
     */
    public void uploadCrashLog(long time, String category, String tag, String message) {
        if (message == null) {
            return;
        }
        Log.e(TAG, "crash appId=" + appId + " time=" + time + " category=" + category + " tag=" + tag
                + " message=" + message);
    }

    public void startEvent(String key) {
        startEvent(key, SystemClock.elapsedRealtime());
    }

    public void startEvent(String key, long startTime) {
        synchronized (eventStartTimes) {
            eventStartTimes.put(key, startTime);
            eventSteps.put(key, new ArrayList<String>());
        }
    }

    /**
     * 第 step 步，耗时为距 startEvent 的时间。
     */
    public void addEvent(String key, int step) {
        synchronized (eventStartTimes) {
            Long start = eventStartTimes.get(key);
            if (start != null) {
                addEvent(key, step, SystemClock.elapsedRealtime() - start);
            }
        }
    }

    public void addEvent(String key, int step, long duration) {
        synchronized (eventStartTimes) {
            List<String> steps = eventSteps.get(key);
            if (steps != null) {
                steps.add(step + ":" + duration);
            }
        }
    }

    /**
     * 结束事件，把各步耗时作为一条 pv 记下。
     */
    public void sendEvent(String key) {
        List<String> steps;
        synchronized (eventStartTimes) {
            eventStartTimes.remove(key);
            steps = eventSteps.remove(key);
        }
        if (steps == null || steps.isEmpty()) {
            return;
        }
        pv4(System.currentTimeMillis(), key, 0, 0, 200, 0, 0, 0, null, steps.toString(), 100);
    }
}
