/*
 * Collects log writes, warn logs, upload ("send") requests and flush requests from any thread and
 * turns each into a LogRequest that waits in a queue for one background LoganThread worker.
 * initContextInBackground has to run first. It stores the app context, then on a new thread either
 * starts the worker and the setup steps or, if the process is not allowed or setup throws,
 * disables logging. The worker gets cacheLogQueue and cacheLogCount when it is built, and each
 * enqueue here adds to the queue, bumps the counter and wakes the worker if it exists. Before the
 * worker exists, requests still pile up as long as loganAvailable is true. Upload results come
 * back through a main-thread Handler to Logan's listener.
 */
package com.dianping.networklog;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.report.LoganReporter;
import com.dianping.networklog.report.StatusReporter;
import com.dianping.networklog.util.CacheFileUtils;
import com.dianping.networklog.util.DateUtil2;
import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.LogConfig;
import com.dianping.networklog.util.LogIndex;
import com.dianping.networklog.util.ProcessHelper;
import com.dianping.networklog.util.Sampler;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.NetworkUtils2;

import dianping.com.nvlinker.NVLinker;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class LoganCenter {
  /**
   * Volatile so the double-checked locking in getInstance never hands out a partly built instance.
   */
  public static volatile LoganCenter instance;

  public static LoganCenter getInstance() {
    if (instance == null) {
      synchronized (LoganCenter.class) {
        if (instance == null) instance = new LoganCenter();
      }
    }
    return instance;
  }

  /**
   * Public so tests can build independent instances outside the singleton.
   */
  @VisibleForTesting public LoganCenter() {}

  /**
   * Main FIFO queue of write, send and flush requests, passed to the LoganThread constructor and
   * drained there.
   */
  public final ConcurrentLinkedQueue<LogRequest> cacheLogQueue = new ConcurrentLinkedQueue<>();
  /**
   * Kept in step with cacheLogQueue on every add and passed to the worker too.
   * ConcurrentLinkedQueue.size() walks the whole queue, so writeLog can read this counter instead
   * when the config flag is on.
   */
  public final AtomicInteger cacheLogCount = new AtomicInteger(0);
  /**
   * Makes initContextInBackground do its work only once, even under concurrent calls.
   */
  public final AtomicBoolean contextInitStarted = new AtomicBoolean();
  /**
   * Stays true until disableLogan. Writes are dropped only when this is false and no worker
   * exists, so a worker that is already running keeps accepting work.
   */
  @VisibleForTesting public volatile boolean loganAvailable = true;
  /**
   * These three timestamps start at construction time, so each rate-limited warning can first fire
   * only after 60 seconds have passed since then.
   */
  public final AtomicLong lastNullThreadWarnTime = new AtomicLong(DateUtil2.currentTime());
  public final AtomicLong lastCacheFullWarnTime = new AtomicLong(DateUtil2.currentTime());
  public final AtomicLong lastWarnQueueFullTime = new AtomicLong(DateUtil2.currentTime());
  @VisibleForTesting public LoganThread loganThread;
  public Context appContext;
  /**
   * Bounded queue for warn logs, separate from the main queue, handed to the worker through
   * setExtraQueue on each add.
   */
  public final ConcurrentLinkedQueue<LogRequest> warnLogQueue = new ConcurrentLinkedQueue<>();

  /**
   * Returns an empty string until startLoganThread has created the worker.
   */
  public String getLogPath() {
    if (loganThread != null) {
      return loganThread.getLogDir();
    }
    return "";
  }

  @VisibleForTesting
  public void registerNetworkReceiver(Context context) {
    // A failure to register is swallowed, so later network changes just go unnoticed and init
    // carries on.
    IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    try {
      context.registerReceiver(new NetworkChangeReceiver(), intentFilter);
    } catch (Exception e) {
      // no op
    }
  }

  @VisibleForTesting
  public void setupLogan(Handler handler, Context context) {
    // The store is initialised on the calling thread before posting, so it is ready when the
    // posted retry reads it on the handler's thread.
    final UploadRecordStore store = UploadRecordStore.getInstance();
    store.init(context);
    handler.post(
        new Runnable() {
          @Override
          public void run() {
            // Retrying uploads, the connectivity receiver and VIP reporting are limited to the
            // main process. The background listener and log-path callback below are registered in
            // every allowed process.
            if (ProcessHelper.isMainProcess(context)) {
              retryCachedUploads(store);
              registerNetworkReceiver(context);
              if (LoganConfig2.isVipReportEnabled()) {
                VipReporter.onInit();
              }
            }
            registerBackgroundListener();
            registerLogPathCallback();
          }
        });
  }

  @VisibleForTesting
  public void retryCachedUploads(UploadRecordStore store) {
    // With the shard-fix flag on and a known context, a missing network skips the whole retry
    // pass. Without a context the check is bypassed.
    if (LoganConfig2.isShardFixEnabled()) {
      if (appContext != null && !NetworkUtils2.isNetworkConnected(appContext)) {
        DebugLog.log("LoganCenter", "LoganCenter -> readCachePushFetchInfo 当前无网络，不进行回捞重试");
        return;
      }
    }
    List<LogStatus> statuses = store.getPendingRecords();
    // Each pending record is resubmitted as a single-date send carrying its file list, with the
    // status's fields passed positionally into send's parameters and contentMaxLength -1.
    for (LogStatus status : statuses) {
      writeImportLog(
          String.format(
              "LoganCenter 上报/回捞重试: SendDate - %s; TaskId - %s; Files - %s",
              status.fileDate, status.taskId, status.files.toString()));

      send(
          new String[] {status.fileDate},
          status.taskId,
          status.mustWifi,
          status.maxFileSize,
          status.sendType,
          true,
          status.isForce,
          status.source,
          null,
          null,
          status.files,
          -1);
    }
  }

  public void writeImportLog(String log) {
    // Skips writeLog's empty, availability and maxQueue checks, so internal diagnostics are queued
    // even when normal logs are being dropped. The record is type 1, with start and end both set
    // to now.
    cacheLogQueue.add(
        LogRequestFactory.buildWriteModel(
            1, log, null, DateUtil2.currentTime(), DateUtil2.currentTime()));
    cacheLogCount.incrementAndGet();
    if (loganThread != null) {
      loganThread.notifyWorker();
    }
    // Also mirrors the text into the warn-log queue under bizId "logan-import".
    writeWarnLog("logan-import", log, 1, null);
  }

  public void writeLog(
      String log, int loganType, String[] tags, long startTime_ms, long endTime_ms) {
    if (TextUtils.isEmpty(log)) {
      DebugLog.log("LoganCenter", "LoganCenter -> write log is empty");
      return;
    }

    // With no worker and logging disabled, the write is dropped. At most one diagnostic is emitted
    // per 60 s: if the last warning was at t=0, a drop at t=30000 is silent and one at t=60001
    // warns and resets the timestamp.
    if (loganThread == null && !loganAvailable) {
      long currentTime = DateUtil2.currentTime();
      if (currentTime - lastNullThreadWarnTime.get() > 60000L) {
        lastNullThreadWarnTime.set(currentTime);
        DebugLog.log("LoganCenter", "LoganCenter -> write mLoganThread is null");
        writeImportLog("LoganCenter -> write mLoganThread is null");
      }
      return;
    }
    LoganReporter.reportWithKeyAndType("logan_loganType_input_write", loganType, -1);
    String sizeKey =
        "logan_seperate_space_used_time" + LogConfig.normalizeType(loganType);
    // Records the first time each normalised type was written, and below the first write overall.
    // put is skipped when a record exists, so the earliest time is kept.
    if (!LogConfig.hasSizeRecord(sizeKey)) {
      LogConfig.putSizeRecord(sizeKey, DateUtil2.currentTime());
    }
    String sizeAvailKey = "logan_seperate_space_available_time";
    if (!LogConfig.hasSizeRecord(sizeAvailKey)) {
      LogConfig.putSizeRecord(sizeAvailKey, DateUtil2.currentTime());
    }

    String content = log;
    int logSize = content.length();
    // A limit of zero or less disables truncation. With a limit of 1000 and a 1500-char log, the
    // first 1000 chars are kept and 1500, 1000, true are reported.
    boolean truncated =
        LoganConfig.contentMaxLength > 0 && logSize > LoganConfig.contentMaxLength;
    if (truncated) {
      content = content.substring(0, LoganConfig.contentMaxLength);
    }
    LoganReporter.reportLogLength(loganType, logSize, content.length(), truncated);

    // The counter and the queue's own size should match, since every add and clear here updates
    // both. The flag only picks the cheaper read.
    int count =
        LoganConfig2.isCacheLogQueueSizeEnabled() ? cacheLogCount.get() : cacheLogQueue.size();
    // Once the queue is full, new logs are discarded rather than blocking the caller, with the
    // same 60 s rate limit on the warning.
    if (count < LoganConfig.maxQueue) {
      cacheLogQueue.add(
          LogRequestFactory.buildWriteModel(loganType, content, tags, startTime_ms, endTime_ms));
      cacheLogCount.incrementAndGet();
      if (loganThread != null) {
        loganThread.notifyWorker();
      }
    } else {
      long currentTime = DateUtil2.currentTime();
      if (currentTime - lastCacheFullWarnTime.get() > 60000L) {
        lastCacheFullWarnTime.set(currentTime);
        DebugLog.log("LoganCenter", "LoganCenter -> write cacheLogQueue is full");
        writeImportLog("LoganCenter -> write 缓存队列已满，进行丢弃");
      }
    }
  }

  public void writeWarnLog(String bizId, final String log, int loganType, String[] tags) {
    if (TextUtils.isEmpty(bizId) || TextUtils.isEmpty(log)) {
      DebugLog.log("LoganCenter", "LoganCenter -> writeWarnLog log is empty or bizId is empty");
      return;
    }
    // When disabled without a worker, any warn logs already queued are discarded along with this
    // one.
    if (loganThread == null && !loganAvailable) {
      DebugLog.log("LoganCenter", "LoganCenter -> writeWarnLog mLoganThread 不可用，子进程不可用:" + log);
      if (!warnLogQueue.isEmpty()) {
        warnLogQueue.clear();
      }
      return;
    }

    final String finalBizId = bizId;
    LoganReporter.reportWithDay(
        "logan_loganType_input_write-" + bizId,
        new Runnable() {
          @Override
          public void run() {
            // The per-bizId input count is sampled at warnInputWriteRate, so only a share of calls
            // report.
            if (!Sampler.sample(LoganConfig2.warnInputWriteRate)) {
              return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("bizId", finalBizId);
            map.put("LoganType", 50001);
            LoganReporter.reportWithValue("logan_loganType_input_write", map, 1L);
          }
        });
    // The queue is handed to the worker again on every add, which wakes it to drain both queues.
    // Past warnMaxQueue, entries are dropped with a 60 s rate-limited warning.
    if (warnLogQueue.size() < LoganConfig2.warnMaxQueue) {
      warnLogQueue.add(
          LogRequestFactory.buildWriteModelWithExtra(loganType, log, tags, true, bizId));
      if (loganThread != null) {
        loganThread.setExtraQueue(warnLogQueue);
        loganThread.notifyWorker();
      }
    } else {
      long currentTime = DateUtil2.currentTime();
      if (currentTime - lastWarnQueueFullTime.get() > 60000L) {
        lastWarnQueueFullTime.set(currentTime);
        DebugLog.log("LoganCenter", "LoganCenter -> write warnCacheLogQueue is full");
        writeImportLog("LoganCenter -> write warnCacheLogQueue 缓存队列已满，进行丢弃");
      }
    }
  }

  public void reportReceivePush(
      final String fileDate,
      final String taskId,
      final boolean mustWifi,
      final boolean isForce,
      final String source,
      final int sendStatus) {
    // Runs on its own thread because parsing the date and calling the service should stay off the
    // caller's thread.
    Jarvis.newThread(
            "LoganReportReceivePush",
            new Runnable() {
              @Override
              public void run() {
                long date = DateUtil2.parseMillis(fileDate);

                SendAction action = new SendAction();
                // Falls back to taskId as the union id when NVLinker has not been initialised.
                action.unionId = NVLinker.isLinkerInit() ? NVLinker.getUnionID() : taskId;
                action.fileName = String.valueOf(date);
                action.taskId = taskId;
                // Marked as a non-retry status report with no file upload, so only sendStatus is
                // called and nothing is queued for the worker.
                action.sendType = 2;
                action.isRetry = false;
                action.isMustWifi = mustWifi;
                action.fileDate = fileDate;
                action.isForce = isForce;
                action.source = source;
                action.isUploadFile = false;
                action.sendStatus = sendStatus;

                LoganService.getInstance()
                    .sendStatus(action.toStatusBody(), action.toBizTaskParams());
              }
            })
        .start();
  }

  public void send(
      String[] dates,
      String unionId,
      boolean useRtTunnel,
      int maxSize,
      int sendType,
      boolean mustWifi,
      boolean isForce,
      String source,
      LoganEnvironment environment,
      String environmentId) {
    // Delegates with no file list and a contentMaxLength of -1.
    send(
        dates,
        unionId,
        useRtTunnel,
        maxSize,
        sendType,
        mustWifi,
        isForce,
        source,
        environment,
        environmentId,
        null,
        -1);
  }

  public void send(
      String[] dates,
      String unionId,
      boolean useRtTunnel,
      int maxSize,
      int sendType,
      boolean mustWifi,
      boolean isForce,
      String source,
      LoganEnvironment environment,
      String environmentId,
      List<String> files,
      long contentMaxLength) {
    // Checks run in order: missing unionId or dates is logged; a non-main process returns
    // silently; unavailable logging is logged. appContext is null before init, and the process
    // check receives it as is.
    if (TextUtils.isEmpty(unionId) || dates == null || dates.length == 0) {
      DebugLog.log("LoganCenter", "LoganCenter -> send 日期或 unionId 参数为空");
      writeImportLog("LoganCenter -> send 日期或 unionId 参数为空");
      return;
    }

    if (!ProcessHelper.isMainProcess(appContext)) {
      DebugLog.log("LoganCenter", "LoganCenter -> send 非主进程");
      return;
    }

    if (loganThread == null && !loganAvailable) {
      DebugLog.log("LoganCenter", "LoganCenter -> send mLoganThread 不可用");
      writeImportLog("LoganCenter -> send mLoganThread 不可用");
      return;
    }

    // Each non-empty date becomes its own request. For {"d1", "", "d2"}, up to two requests are
    // queued, and a null model from the factory is skipped.
    for (String date : dates) {
      if (TextUtils.isEmpty(date)) {
        continue;
      }
      LogRequest model =
          LogRequestFactory.buildSendModel(
              date,
              unionId,
              useRtTunnel,
              maxSize,
              sendType,
              mustWifi,
              isForce,
              source,
              environment,
              environmentId,
              files,
              contentMaxLength);
      if (model != null) {
        DebugLog.log(
            "LoganCenter",
            "LoganCenter -> send 回捞/上报 数据添加到队列中 networkLogModel - " + model.toString());
        writeImportLog("LoganCenter -> send 回捞/上报 数据添加到队列中");
        cacheLogQueue.add(model);
        cacheLogCount.incrementAndGet();
        if (loganThread != null) {
          loganThread.notifyWorker();
        }
      }
    }
    if (LoganConfig.printActionStackTrace) {
      // Only send types 1 and 3 get a trace. It goes through writeLog, so it obeys the same
      // truncation and queue limit as other logs.
      if (sendType == 1 || sendType == 3) {
        Throwable throwable = new Throwable();
        DebugLog.log("LoganCenter", Log.getStackTraceString(throwable));
        writeLog(
            Log.getStackTraceString(throwable),
            1,
            null,
            DateUtil2.currentTime(),
            DateUtil2.currentTime());
      }
    }
  }

  @VisibleForTesting
  public void startLoganThread(Context context) {
    // Forwards upload status messages to the registered listener on the main thread
    final Handler uploadHandler =
        new Handler(Looper.getMainLooper()) {
          @Override
          public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 273) {
              int resultCode = msg.arg1;
              Logan.onListenerUploadLogStatus((String) msg.obj, resultCode);
            }
          }
        };

    // The worker is created and submitted only when none exists yet, so a second call reuses it.
    // setupLogan still runs on every call.
    if (loganThread == null) {
      loganThread =
          new LoganThread(
              cacheLogQueue,
              new NetworkInfoHelper(context),
              uploadHandler,
              LoganService.getInstance(),
              cacheLogCount);
      Jarvis.newSingleThreadExecutor("LoganCenter::LoganThread", "bfe_logan", 30L)
          .execute(loganThread);
    }
    setupLogan(uploadHandler, context);
  }

  public void initContextInBackground() {
    // A null context returns before the flag is set, so a later call can try again once Logan has
    // a context.
    final Context context = Logan.getContext();
    if (context == null) {
      return;
    }
    if (!contextInitStarted.compareAndSet(false, true)) {
      return;
    }
    // Set before the thread starts so that send's main-process check and retryCachedUploads see a
    // context right away.
    appContext = context;
    Jarvis.newThread(
            "LoganCenter.checkContext",
            new Runnable() {
              @Override
              public void run() {
                String processName = ProcessHelper.getProcessSuffix(context);
                try {
                  if (!isProcessAllowed(context)) {
                    DebugLog.log(
                        "LoganCenter",
                        "LoganCenter -> checkContext 当前进程不可用: processName - " + processName);
                    disableLogan();
                    return;
                  }
                  startLoganThread(context);
                  // initEnd is set only after the worker has been submitted and setup has been
                  // posted without throwing. Any exception instead disables logging and clears
                  // both queues.
                  Logan.initEnd = true;
                } catch (Exception e) {
                  DebugLog.log(
                      "LoganCenter",
                      "LoganCenter -> checkContext 初始化失败: processName - "
                          + processName
                          + "; e - "
                          + e.getMessage());
                  disableLogan();
                }
              }
            })
        .start();
  }

  @VisibleForTesting
  public boolean isProcessAllowed(Context context) {
    // The main process is always allowed. Other processes need their suffix enabled in
    // LoganConfig.
    return ProcessHelper.isMainProcess(context)
        || LoganConfig.isProcessEnabled(ProcessHelper.getProcessSuffix(context));
  }

  @VisibleForTesting
  public void registerLogPathCallback() {
    // Gives StatusReporter a way to measure one day's log files under Logan.getPath(), with the
    // day formatted from date_ms.
    StatusReporter.getInstance()
        .init(
            appContext,
            new StatusReporter.DateSizeProvider() {
              @Override
              public long sizeOf(long date_ms) {
                return CacheFileUtils.sizeOfPath(Logan.getPath(), DateUtil2.formatDate(date_ms));
              }
            });
  }

  @VisibleForTesting
  public void registerBackgroundListener() {
    NVLinker.registerBackgroundStateListener(
        new NVLinker.AppBackgroundStateListener() {
          @Override
          public void onBackgroundStateChanged(boolean background) {
            // Going to the background saves indexes and prefs so progress survives the process
            // being killed, then optionally flushes the queued logs.
            if (background) {
              writeImportLog("app enter background");
              LogIndex.saveIndex();
              LogConfig.saveToPrefs();
              if (LoganConfig2.isCurrentProcessConfigured()) {
                WarnLogManager.getInstance().getIndexProducer().persistIndex();
              }
              if (LoganConfig2.enableBackgroundFlush) {
                flush();
              }
            }

            // VIP reporting hears about both background and foreground transitions.
            if (LoganConfig2.isVipReportEnabled()) {
              VipReporter.onBackgroundStateChanged(background);
            }
          }
        });
  }

  public void disableLogan() {
    // The counter is reset together with the queue clears so that the two stay in agreement.
    // Flipping the flag alone does not stop an existing worker from receiving new writes.
    loganAvailable = false;
    cacheLogQueue.clear();
    warnLogQueue.clear();
    cacheLogCount.set(0);
  }

  public void flush() {
    try {
      if (loganThread == null && !loganAvailable) {
        return;
      }
      LogRequest request = new LogRequest();
      // The flush goes through the same FIFO queue, so it sits behind writes already queued. Any
      // throwable is swallowed so callers such as the background listener never fail.
      request.action = LogRequest.Action.FLUSH;
      cacheLogQueue.add(request);
      cacheLogCount.incrementAndGet();
      if (loganThread != null) {
        loganThread.notifyWorker();
      }
    } catch (Throwable tr) {
      // no op
    }
  }
}
