/*
 * Records the monitoring data for one resource load. It holds the start and end timestamps,
 * strategy, download type, sizes, a result code and source, and the foreground activity and URI.
 * It also keeps two lists of timing records, one per request and one per download task. clone()
 * builds fresh lists of cloned elements, so a snapshot taken with copy() can be handed off while
 * the original keeps changing. DDLoadPhaseData.fromMonitorData later turns these timestamps into
 * durations. In each method, the PatchProxy check runs first and lets a hot patch installed in
 * changeQuickRedirect take over the whole call.
 */
package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.sankuai.common.utils.JsonUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DDDMonitorData implements Cloneable {

  public static ChangeQuickRedirect changeQuickRedirect;

  public long loadStart;

  public DDLoadStrategy loadStrategy;

  public String downloadType;

  /**
   * Starts at -1 so an unset value can be told apart from a real length of 0.
   */
  public long downloadLengthForSuccess = -1;

  public long bundleSize = -1;

  /**
   * One entry per recorded request. clone() copies this list element by element and drops null
   * entries.
   */
  public List<RequestData> requestData;

  public long requestCost;

  public String source;

  public String curResumedActivityName;

  public String curUriForActivity;

  public List<DownloadTaskMonitorData> downloadTaskData;

  public long downloadTaskCost;

  /**
   * Set together with source through setFailReason. Its default is 0.
   */
  public int code;

  public long loadEnd;

  /**
   * Overwrites code and source as a pair. The timestamps and lists are left untouched.
   */
  public void setFailReason(int code, String source) {
    this.code = code;
    this.source = source;
  }

  /**
   * super.clone copies fields shallowly, so both lists would otherwise be shared between original
   * and copy. Each list is rebuilt here with clones of its elements, so edits to the copy's
   * entries do not reach the original. Null elements are skipped: a list [a, null, b] comes back
   * as [a', b'] with size 2. A null list stays null in the clone.
   */
  @Override
  public DDDMonitorData clone() throws CloneNotSupportedException {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "746b80c2bd70c425d3febc5eb0f3ad2b", 4611686018427387904L)) {
      return (DDDMonitorData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "746b80c2bd70c425d3febc5eb0f3ad2b");
    }
    DDDMonitorData clone = (DDDMonitorData) super.clone();
    if (requestData != null) {
      List<RequestData> newList = new ArrayList<>(requestData.size());
      for (RequestData r : requestData) {
        if (r != null) {
          newList.add(r.clone());
        }
      }
      clone.requestData = newList;
    }
    if (downloadTaskData != null) {
      List<DownloadTaskMonitorData> newList = new ArrayList<>(downloadTaskData.size());
      for (DownloadTaskMonitorData d : downloadTaskData) {
        if (d != null) {
          newList.add(d.clone());
        }
      }
      clone.downloadTaskData = newList;
    }
    return clone;
  }

  /**
   * Returns null instead of throwing CloneNotSupportedException. This class and both nested types
   * implement Cloneable, so Object.clone does not throw for them.
   */
  @Nullable
  public DDDMonitorData copy() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fadc080dc47fc83f5509df638fb479c2", 4611686018427387904L)) {
      return (DDDMonitorData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fadc080dc47fc83f5509df638fb479c2");
    }
    try {
      return clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }

  /**
   * Labels the resumed activity name as curActName and the URI as curUri, not by their field
   * names.
   */
  @Override
  public String toString() {
    return "DDDMonitorData{" +
        "loadStart=" + loadStart +
        ", loadStrategy=" + loadStrategy +
        ", downloadType='" + downloadType + '\'' +
        ", downloadLengthForSuccess=" + downloadLengthForSuccess +
        ", bundleSize=" + bundleSize +
        ", requestData=" + requestData +
        ", requestCost=" + requestCost +
        ", source='" + source + '\'' +
        ", curActName=" + curResumedActivityName +
        ", curUri=" + curUriForActivity +
        ", downloadTaskData=" + downloadTaskData +
        ", downloadTaskCost=" + downloadTaskCost +
        ", code=" + code +
        ", loadEnd=" + loadEnd +
        '}';
  }

  /**
   * On any exception it returns the exception's toString, so a failure yields that text instead of
   * JSON.
   */
  public String toJson() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f032a0aa5defe688f8087d1a65cf74e4", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f032a0aa5defe688f8087d1a65cf74e4");
    }
    try {
      return JsonUtils2.toJson(this);
    } catch (Exception e) {
      return e.toString();
    }
  }

  /**
   * One download task's phases, recorded as start and end timestamp pairs for queueing, file
   * download, patch and unzip. The two MD5 fields already hold costs, not timestamps.
   */
  @Keep
  public static class DownloadTaskMonitorData implements Cloneable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String taskType;

    public long downloadTaskEnqueued;

    public long downloadTaskStart;

    public long downloadFileStart;

    public long downloadFileEnd;

    public long patchStart;

    public long patchEnd;

    public long unzipStart;

    public long unzipEnd;

    public long downloadTaskEnd;

    public long finalMD5Cost;

    public long downloadMD5Cost;

    /**
     * -1 marks an unset length, the same as the outer class's size fields.
     */
    public long downloadedLength = -1;

    public long bundleSize = -1;

    public int code;

    public String message;

    /**
     * A shallow copy suffices because every field is a primitive or an immutable String.
     */
    @Override
    public DownloadTaskMonitorData clone() throws CloneNotSupportedException {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1cde896dfeef0de8feb61ec75855ad5", 4611686018427387904L)) {
        return (DownloadTaskMonitorData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1cde896dfeef0de8feb61ec75855ad5");
      }
      return (DownloadTaskMonitorData) super.clone();
    }

    @Override
    public String toString() {
      return "DownloadTaskMonitorData{" +
          "taskType=" + taskType +
          ", downloadTaskEnqueued=" + downloadTaskEnqueued +
          ", downloadTaskStart=" + downloadTaskStart +
          ", downloadFileStart=" + downloadFileStart +
          ", downloadFileEnd=" + downloadFileEnd +
          ", patchStart=" + patchStart +
          ", patchEnd=" + patchEnd +
          ", unzipStart=" + unzipStart +
          ", unzipEnd=" + unzipEnd +
          ", downloadTaskEnd=" + downloadTaskEnd +
          ", finalMD5Cost=" + finalMD5Cost +
          ", downloadMD5Cost=" + downloadMD5Cost +
          ", downloadedLength=" + downloadedLength +
          ", bundleSize=" + bundleSize +
          ", code=" + code +
          ", message='" + message + '\'' +
          '}';
    }
  }

  /**
   * Enqueue, start and end timestamps for one request. fromMonitorData derives queue time as start
   * minus enqueued, and request time as end minus start.
   */
  @Keep
  public static class RequestData implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long requestEnqueued;

    public long requestStart;

    public long requestEnd;

    public String source;

    /**
     * A shallow copy suffices because the fields are longs and a String.
     */
    @Override
    public RequestData clone() throws CloneNotSupportedException {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fa6e3fa2439e3f6fbfde6762a847f54", 4611686018427387904L)) {
        return (RequestData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fa6e3fa2439e3f6fbfde6762a847f54");
      }
      return (RequestData) super.clone();
    }

    /**
     * source is not included in this text.
     */
    @Override
    public String toString() {
      return "RequestData{" +
          "requestEnqueued=" + requestEnqueued +
          ", requestStart=" + requestStart +
          ", requestEnd=" + requestEnd +
          '}';
    }
  }

  static {
    Paladin.record(-4060071820622533904L);
  }
}
