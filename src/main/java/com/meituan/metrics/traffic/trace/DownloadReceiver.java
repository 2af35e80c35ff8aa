/*
 * Listens for the system DownloadManager's download-complete broadcast and turns each finished
 * download into a traffic record. The receiver is registered eight seconds after the call, on the
 * metrics scheduler handler. onReceive checks the download id and then posts the work back to that
 * same handler. There, a persisted map of already-reported ids is checked and updated first. After
 * that, the download's row is queried and one record is added per usable row, holding the local
 * URI as key and the bytes downloaded as received bytes.
 */
package com.meituan.metrics.traffic.trace;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.common.metricx.helpers.ContextProvider;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.traffic.MetricsScheduler;
import com.meituan.metrics.traffic.TrafficRecord;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DownloadReceiver extends BroadcastReceiver {

  public static final String TAG = "DownloadReceiver";

  public static final String STORAGE_NAME = "metrics_traffic_download_listener";
  public static final String REPORTED_IDS_KEY = "reported_ids";

  public final CIPStorageCenter storage = CIPStorageCenter.instance(ContextProvider.getInstance().getContext(),
      STORAGE_NAME, 2);
  /**
   * Maps a download id to the wall-clock millis when it was first reported, stored as JSON through
   * Gson.
   */
  public final ObjectStringConverter<Map<Long, Long>> reportedIdsSerializer = new ObjectStringConverter<Map<Long, Long>>() {
    public final Gson gson = new Gson();

    @Override
    public final String serializeAsString(Map<Long, Long> object) {
      return serializeReportedIds(object);
    }

    @Override
    public final Map<Long, Long> deserializeFromString(String string) {
      return parseReportedIds(string);
    }

    private Map<Long, Long> parseReportedIds(String json) {
      try {
        return gson.fromJson(json, new TypeToken<Map<Long, Long>>() {
        }.getType());
      } catch (Throwable tr) {
        XLog.d(TAG, "deserializeFromString error:", tr.getLocalizedMessage());
        return null;
      }
    }

    private String serializeReportedIds(Map<Long, Long> reportedIds) {
      return gson.toJson(reportedIds);
    }
  };

  /**
   * Registration failures are swallowed, so the receiver may silently stay unregistered. Each call
   * registers a new instance, and the persisted id map keeps repeated broadcasts from producing
   * duplicate records.
   */
  public static void registerReceiverDelayed() {
    MetricsScheduler.handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          DownloadReceiver receiver = new DownloadReceiver();
          Context context = ContextProvider.getInstance().getContext();
          context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Throwable ignored) {
          // ignore
        }
      }
    }, TimeUnit.SECONDS.toMillis(8));
  }

  @Override
  public void onReceive(Context navi, Intent intent) {

    DownloadManager dm = (DownloadManager) navi.getSystemService(Context.DOWNLOAD_SERVICE);
    // A missing extra yields -1, which the check below rejects.
    final long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

    if (downloadId == -1 || dm == null) {
      return;
    }

    // Because every check-and-mark runs as a post to this one handler, the read-modify-write of
    // the stored map is not interleaved between broadcasts.
    MetricsScheduler.handler.post(new Runnable() {
      @Override
      public void run() {
        // The id is marked before the query runs, so a download whose query returns nothing is
        // still treated as reported.
        if (checkAndMarkReported(downloadId)) {
          // 已经上报过，忽略
          return;
        }

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = dm.query(query);

        if (c == null) {
          return;
        }

        // Each row has its own try block, so one bad row does not stop the rest. Rows without a
        // local URI or with zero bytes are skipped.
        while (c.moveToNext()) {
          try {
            String uri = "";
            int col = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            if (col != -1) {
              uri = c.getString(col);
            }
            long sizeSoFar = 0;
            col = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            if (col != -1) {
              sizeSoFar = c.getLong(col);
            }
            if (!TextUtils.isEmpty(uri) && sizeSoFar > 0) {
              TrafficRecord record = new TrafficRecord("");
              record.setKey(uri);
              record.rxBytes = sizeSoFar;
              TrafficRecord.Detail2 detail2 = new TrafficRecord.Detail2();
              detail2.source = "downloadManager";
              record.setDetail(detail2);
              MetricsScheduler.getInstance().addRecord(record);
            }
          } catch (Throwable ignored) {
            // ignore
          }
        }
        c.close();
      }
    });
  }

  /**
   * Returns true only when the id is already stored. Otherwise it prunes old entries, records the
   * id with the current time, persists the map, and returns false.
   */
  private boolean checkAndMarkReported(long downloadId) {
    Map<Long, Long> reportedIds = storage.getObject(REPORTED_IDS_KEY, reportedIdsSerializer, new HashMap<>());
    if (reportedIds.containsKey(downloadId)) {
      return true;
    }
    long currentTimeMillis = System.currentTimeMillis();
    // 删除一天之前的下载
    Iterator<Map.Entry<Long, Long>> iterator = reportedIds.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<Long, Long> next = iterator.next();
      // The comparison is strict. For example, an entry stored 25 hours ago exceeds 24 hours and
      // is removed, while one exactly 24 hours old is kept.
      if (currentTimeMillis - next.getValue() > TimeUnit.DAYS.toMillis(1)) {
        iterator.remove();
      }
    }
    // The new id is added after pruning, so its fresh timestamp is never removed in the same pass.
    reportedIds.put(downloadId, currentTimeMillis);
    storage.setObject(REPORTED_IDS_KEY, reportedIds, reportedIdsSerializer);
    return false;
  }
}
