/*
 * Keeps one tag group (RaptorContext) per trace in a concurrent map and turns incoming native and
 * web events into RaptorLog reports. Every public entry point except getInstance and getTags
 * queues its real work on the executor, so group creation, tag merging, pending-point flushing and
 * removal run off the caller's thread. Native "knb" tags create groups and store pending start
 * points as LinkerPayloads. Web points later match those pending points by end-point name and
 * report the elapsed time. Every report passes through reportLog, which asks HornConfigManager
 * whether the project and tag are sampled in; when PatchProxy.isSupport returns true, each method
 * hands its call to PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.raptor.linker;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class ContainerLinker {

  /**
   * Groups are keyed by trace id, or by the native tag's message for native events. Within this
   * class, entries are put only by doAddGlobalTag and doAddNativeGlobalTags and removed only by
   * removeTagGroupInternal.
   */
  public final ConcurrentHashMap<String, RaptorContext> tagGroups = new ConcurrentHashMap<>();
  public static volatile ContainerLinker instance;
  /**
   * Work submitted through runAsync runs here instead of on the caller's thread.
   */
  public final ExecutorService executor = Jarvis.newSingleThreadExecutor("ContainerLinker");
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(6532859896466537777L);
  }

  /**
   * Lazy creation with double-checked locking; the volatile instance field makes the fully built
   * object visible to threads that skip the lock.
   */
  public static ContainerLinker getInstance() {
    if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
        "d6b0daf1d56f59b74805488df889f346", 4611686018427387904L)) {
      if (instance == null) {
        synchronized (ContainerLinker.class) {
          if (instance == null) {
            instance = new ContainerLinker();
          }
        }
      }
      return instance;
    }
    return (ContainerLinker)
        PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
            "d6b0daf1d56f59b74805488df889f346");
  }

  /**
   * execute can throw, for example RejectedExecutionException once the executor is shut down. The
   * error is reported and the task is dropped rather than thrown back to the public caller.
   */
  private void runAsync(Runnable runnable) {
    if (!PatchProxy.isSupport(
            new Object[] {runnable}, this, changeQuickRedirect, false,
            "adc57420d57d339d6e6eaf9a847c06d3", 4611686018427387904L)) {
      try {
        executor.execute(runnable);
      } catch (Exception e) {
        LinkerErrorReporter.reportError("Task execution error", e.getMessage());
      }
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {runnable}, this, changeQuickRedirect, false,
        "adc57420d57d339d6e6eaf9a847c06d3");
  }

  /**
   * Moves the group's current contextId into fromContextId only when the new id differs. With
   * contextId "a" and input "b", the group ends with from "a" and current "b"; input "a" again
   * changes nothing. Empty ids and unknown traces are ignored.
   */
  private void updateContextId(String traceId, String contextId) {
    if (!PatchProxy.isSupport(
            new Object[] {traceId, contextId}, this, changeQuickRedirect, false,
            "cbe52385d2ec508de37305bdf755c2fe", 4611686018427387904L)) {
      if (TextUtils.isEmpty(contextId)) {
        return;
      }

      RaptorContext group = getTagGroup(traceId);
      if (group == null) {
        return;
      }

      // 更新 fromContextId
      if (!group.contextId.equals(contextId)) {
        group.fromContextId = group.contextId;
        group.contextId = contextId;
      }
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {traceId, contextId}, this, changeQuickRedirect, false,
        "cbe52385d2ec508de37305bdf755c2fe");
  }

  private RaptorContext getTagGroup(String traceId) {
    if (!PatchProxy.isSupport(
            new Object[] {traceId}, this, changeQuickRedirect, false,
            "e85672533275f1f866d8cb214a7c12de", 4611686018427387904L)) {
      return tagGroups.get(traceId);
    }
    return (RaptorContext)
        PatchProxy.accessDispatch(
            new Object[] {traceId}, this, changeQuickRedirect, false,
            "e85672533275f1f866d8cb214a7c12de");
  }

  /**
   * Only existing groups are updated, and putParams gets a copy so later changes to the caller's
   * map do not reach the group.
   */
  private void addTags(String traceId, HashMap<String, Object> tags) {
    if (!PatchProxy.isSupport(
            new Object[] {traceId, tags}, this, changeQuickRedirect, false,
            "8231484e9ae1449b5c3ad34436829f60", 4611686018427387904L)) {
      if (tags == null || tags.isEmpty()) {
        return;
      }
      RaptorContext group = tagGroups.get(traceId);
      if (group != null) {
        group.putParams(new HashMap<>(tags));
      }
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {traceId, tags}, this, changeQuickRedirect, false,
        "8231484e9ae1449b5c3ad34436829f60");
  }

  /**
   * Returns a new empty map for unknown traces so callers can merge without null checks. Otherwise
   * it returns the group's fields as produced by RaptorContext.toMap.
   */
  public final Map<String, Object> getTags(String traceId) {
    if (!PatchProxy.isSupport(
            new Object[] {traceId}, this, changeQuickRedirect, false,
            "318c6fc0eea73a33c83a81b555168e5a", 4611686018427387904L)) {
      RaptorContext group = tagGroups.get(traceId);
      if (group == null) {
        return new HashMap<>();
      }

      // 将 RaptorContext 转换为 Map 返回
      return group.toMap();
    }
    return (Map<String, Object>)
        PatchProxy.accessDispatch(
            new Object[] {traceId}, this, changeQuickRedirect, false,
            "318c6fc0eea73a33c83a81b555168e5a");
  }

  /**
   * For every payload in the group, each pending point whose endPoint equals the web point's name
   * is reported once and then removed. For example, a payload timestamp of 1000 and a point
   * createMs of 1450 give a duration of 450, logged under the pending point's startPoint. Points
   * with other end names stay pending.
   */
  private void flushPendingPoints(String traceId, WebPointInfo info) {
    if (!PatchProxy.isSupport(
            new Object[] {traceId, info}, this, changeQuickRedirect, false,
            "05c252ffe127488c48098480ef2513f2", 4611686018427387904L)) {
      if (info == null) {
        return;
      }

      RaptorContext group = tagGroups.get(traceId);
      if (group == null) {
        return;
      }

      // 遍历所有 links 中的 payload
      HashMap<String, LinkerPayload> links = group.links;
      for (Map.Entry<String, LinkerPayload> entry : links.entrySet()) {
        String payloadName = entry.getKey();
        LinkerPayload payload = entry.getValue();

        boolean hasFlushed = false;
        List<PendingPoint> remaining = new ArrayList<>();

        for (PendingPoint item : payload.items) {
          if (item.endPoint.equals(info.getName())) {
            hasFlushed = true;
            // 计算 duration
            long duration = info.getCreateMs() - payload.timestamp;

            // When the web point carries tags, createMs is written into that same map before
            // merging.
            Map<String, Object> optional = info.getTags();
            if (optional == null) {
              optional = new HashMap<>();
            }
            optional.put("createMs", info.getCreateMs());

            Map<String, Object> extras = payload.extras == null ? new HashMap<>() : payload.extras;
            // The log's optional tags combine the point's tags, the group's fields and the payload
            // extras via LinkerUtils.mergeMaps.
            Map<String, Object> mergedTags = LinkerUtils.mergeMaps(optional, Arrays.asList(group.toMap(), extras));

            RaptorLog log =
                new RaptorLog(
                    LinkerUtils.getChannelName(group.name),
                    item.startPoint, // A 点名称
                    duration,
                    mergedTags);

            reportLog(log);
          } else {
            remaining.add(item);
          }
        }

        // Replacing the value of an existing key does not change the HashMap's structure, so the
        // outer iteration over links continues. The new payload keeps the original timestamp, so
        // later matches still measure from the same start.
        if (hasFlushed) {
          // 更新 payload 的 items
          LinkerPayload newPayload = new LinkerPayload(payload.timestamp, payload.name, remaining, payload.extras != null ? payload.extras : new HashMap<>());
          links.put(payloadName, newPayload);
        }
      }
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {traceId, info}, this, changeQuickRedirect, false,
        "05c252ffe127488c48098480ef2513f2");
  }

  /**
   * Removal goes through the same executor as the writers rather than touching the map on the
   * caller's thread.
   */
  public final void removeTagGroup(String traceId) {
    if (!PatchProxy.isSupport(
            new Object[] {traceId}, this, changeQuickRedirect, false,
            "9c6ccf5b67adb3168f5cb344708e3525", 4611686018427387904L)) {
      runAsync(() -> removeTagGroupInternal(traceId));
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {traceId}, this, changeQuickRedirect, false,
        "9c6ccf5b67adb3168f5cb344708e3525");
  }

  private void removeTagGroupInternal(String traceId) {
    if (!PatchProxy.isSupport(
            new Object[] {traceId}, this, changeQuickRedirect, false,
            "c99889c36c309f8de3316c79e8eb9f8b", 4611686018427387904L)) {
      tagGroups.remove(traceId);
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {traceId}, this, changeQuickRedirect, false,
        "c99889c36c309f8de3316c79e8eb9f8b");
  }

  public final void sendRaptorLogs(SendRaptorLogsParam param) {
    if (!PatchProxy.isSupport(
            new Object[] {param}, this, changeQuickRedirect, false,
            "0904d8e52932ab74cc8db30512e1a1d8", 4611686018427387904L)) {
      // A null param is dropped here, before anything is queued.
      if (param == null) {
        return;
      }

      runAsync(() -> doSendRaptorLogs(param));
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {param}, this, changeQuickRedirect, false,
        "0904d8e52932ab74cc8db30512e1a1d8");
  }

  private void doSendRaptorLogs(SendRaptorLogsParam param) {
    if (!PatchProxy.isSupport(
            new Object[] {param}, this, changeQuickRedirect, false,
            "210b5f49747e3daf615f3bccae2f77d8", 4611686018427387904L)) {
      try {
        String traceId = param.getTraceId();
        // A missing globalTags map becomes empty so the contextId lookup and the merges below need
        // no null checks.
        HashMap<String, Object> globalTags = param.getGlobalTags() != null ? param.getGlobalTags() : new HashMap<>();
        List<RaptorLog> logs = param.getLogs();

        // Without a trace id no group is consulted. Each log gets only the request's global tags
        // merged with its own optional tags.
        if (TextUtils.isEmpty(traceId)) {
          for (RaptorLog log : logs) {
            Map<String, Object> optional = log.getOptional();
            if (optional == null) {
              optional = new HashMap<>();
            }

            Map<String, Object> mergedTags =
                LinkerUtils.mergeMaps(new HashMap<>(), Arrays.asList(globalTags, optional));
            log.setOptional(mergedTags);

            reportLog(log);
          }
          return;
        }

        // 传递新的 contextId 给新的流程
        String contextId = (String) globalTags.get("contextId");
        updateContextId(traceId, contextId);

        // Order matters here. The context id and global tags are written into the group first, so
        // getTags returns the updated fields that every log below is merged with.
        addTags(traceId, globalTags);
        Map<String, Object> tags = getTags(traceId);

        for (RaptorLog log : logs) {
          Map<String, Object> optional = log.getOptional();
          if (optional == null) {
            optional = new HashMap<>();
          }

          Map<String, Object> mergedTags =
              LinkerUtils.mergeMaps(new HashMap<>(), Arrays.asList(tags, optional));
          log.setOptional(mergedTags);

          reportLog(log);
        }
      } catch (Exception e) {
        LinkerErrorReporter.reportError("send_raptor_logs_err", e.getMessage());
      }
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {param}, this, changeQuickRedirect, false,
        "210b5f49747e3daf615f3bccae2f77d8");
  }

  public final void addWebPoints(AddWebPointParam param) {
    if (!PatchProxy.isSupport(
            new Object[] {param}, this, changeQuickRedirect, false,
            "768d5a4e7bc557855b6af7a66e65a923", 4611686018427387904L)) {
      // There is no null check here; a null param fails inside doAddWebPoints and is reported as
      // send_web_points_err.
      runAsync(() -> doAddWebPoints(param));
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {param}, this, changeQuickRedirect, false,
        "768d5a4e7bc557855b6af7a66e65a923");
  }

  private void doAddWebPoints(AddWebPointParam param) {
    if (!PatchProxy.isSupport(
            new Object[] {param}, this, changeQuickRedirect, false,
            "645c9e6279c4502fa770f5c8c46ac335", 4611686018427387904L)) {
      try {
        String traceId = param.getTraceId();
        List<WebPointInfo> speed = param.getSpeed();
        HashMap<String, Object> globalTags = param.getGlobalTags() != null ? param.getGlobalTags() : new HashMap<>();

        // 传递新的 contextId 给新的流程
        String contextId = (String) globalTags.get("contextId");
        // The same context and tag update as in doSendRaptorLogs runs before flushing, so the
        // reports built in flushPendingPoints see the new group fields.
        updateContextId(traceId, contextId);
        addTags(traceId, globalTags);

        // 调用 flushPendingPoints
        if (speed != null) {
          // Null entries in the speed list are skipped. Each remaining point is matched against
          // every payload of the trace.
          for (WebPointInfo speedPoint : speed) {
            if (speedPoint != null) {
              flushPendingPoints(traceId, speedPoint);
            }
          }
        }
      } catch (Exception e) {
        LinkerErrorReporter.reportError("send_web_points_err", e.getMessage());
      }
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {param}, this, changeQuickRedirect, false,
        "645c9e6279c4502fa770f5c8c46ac335");
  }

  public final void addGlobalTag(RaptorTag globalTag) {
    if (!PatchProxy.isSupport(
            new Object[] {globalTag}, this, changeQuickRedirect, false,
            "f99050d62dff8e9c45f3da87030a4b34", 4611686018427387904L)) {
      runAsync(() -> doAddGlobalTag(globalTag));
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {globalTag}, this, changeQuickRedirect, false,
        "f99050d62dff8e9c45f3da87030a4b34");
  }

  private void doAddGlobalTag(RaptorTag globalTag) {
    if (!PatchProxy.isSupport(
            new Object[] {globalTag}, this, changeQuickRedirect, false,
            "af547c63eabb9ba164b658c9c2f4b1ba", 4611686018427387904L)) {
      try {
        String traceId = globalTag.name;
        // Only the "knb" group with a non-empty name is handled; the name is the trace id. A
        // missing group is created with the name "knb".
        if (globalTag.group.equals("knb") && !TextUtils.isEmpty(traceId)) {
          RaptorContext group = tagGroups.get(traceId);
          if (group == null) {
            group = new RaptorContext("knb");
          }
          // A null values map is treated as empty. The group receives a copy rather than
          // globalTag.values itself.
          Map<String, Object> tags = globalTag.values != null ? globalTag.values : new HashMap<>();

          // 转换 tags 参数以适应 putParams 方法的类型
          HashMap<String, Object> tagsHashMap = new HashMap<>(tags);
          group.putParams(tagsHashMap);

          // The put is needed for a newly created group; for an existing group it stores the same
          // reference again.
          tagGroups.put(traceId, group);
        }
      } catch (Exception e) {
        LinkerErrorReporter.reportError("add_global_tag_err", e.getMessage());
      }
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {globalTag}, this, changeQuickRedirect, false,
        "af547c63eabb9ba164b658c9c2f4b1ba");
  }

  public final void addNativeGlobalTags(RaptorLog2 nativeTag) {
    if (!PatchProxy.isSupport(
            new Object[] {nativeTag}, this, changeQuickRedirect, false,
            "c2a6e72c1dc80d9bacdb13f36abdd4de", 4611686018427387904L)) {
      runAsync(() -> doAddNativeGlobalTags(nativeTag));
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {nativeTag}, this, changeQuickRedirect, false,
        "c2a6e72c1dc80d9bacdb13f36abdd4de");
  }

  /**
   * The native tag's message is used as the group key. For "knb" tags one log with duration 1 is
   * reported first, tagged with the group's fields and the extras. Spans, if present, are then
   * stored as a pending payload keyed by category, replacing any earlier payload with that
   * category.
   */
  private void doAddNativeGlobalTags(RaptorLog2 nativeTag) {
    if (!PatchProxy.isSupport(
            new Object[] {nativeTag}, this, changeQuickRedirect, false,
            "cfb67e866138736d969741e2eea20046", 4611686018427387904L)) {
      try {
        String contextId = nativeTag.message;
        Map<String, Object> extras = nativeTag.extras != null ? nativeTag.extras : new HashMap<>();
        // createMs goes into the native tag's own extras map when it has one. The same map is both
        // merged into the log and stored as the payload extras.
        extras.put("createMs", nativeTag.timestamp);
        if (nativeTag.name.equals("knb")) {

          // For an unknown key getTags returns an empty map, so the report carries only the
          // extras.
          Map<String, Object> tags = getTags(contextId);
          Map<String, Object> mergedTags = LinkerUtils.mergeMaps(new HashMap<>(), Arrays.asList(tags, extras));

          RaptorLog raptorLog =
              new RaptorLog(
                  LinkerUtils.getChannelName("knb"),
                  nativeTag.category,
                  1L,
                  mergedTags);

          reportLog(raptorLog);

          List<PendingPoint> spans = nativeTag.spans;
          if (spans == null || spans.isEmpty()) {
            return;
          }

          // A missing group is created here as well, so spans can arrive before any doAddGlobalTag
          // for the same key.
          RaptorContext group = tagGroups.get(contextId);
          if (group == null) {
            group = new RaptorContext("knb");
          }

          HashMap<String, LinkerPayload> links = group.links;
          if (links == null) {
            links = new HashMap<>();
          }

          LinkerPayload newPayload =
              new LinkerPayload(nativeTag.timestamp, nativeTag.category, spans, extras);
          links.put(nativeTag.category, newPayload);

          group.links = links;

          tagGroups.put(contextId, group);
        }
      } catch (Exception e) {
        LinkerErrorReporter.reportError("add_native_global_tags_err", e.getMessage());
      }
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {nativeTag}, this, changeQuickRedirect, false,
        "cfb67e866138736d969741e2eea20046");
  }

  /**
   * Logs without a tag are never reported. The project comes from the optional "project" entry and
   * may be null, in which case shouldReport keeps the log.
   */
  private void reportLog(RaptorLog log) {
    if (!PatchProxy.isSupport(
            new Object[] {log}, this, changeQuickRedirect, false,
            "ab0abb13d2dc1df14bcf8dd6d7bf36eb", 4611686018427387904L)) {
      Map<String, Object> optional = log.getOptional();
      String project = optional != null ? (String) optional.get("project") : null;
      String tag = log.getTag();
      if (tag == null) {
        return;
      }

      if (HornConfigManager.getInstance().shouldReport(project, tag)) {
        LinkerUtils.logEvent(log);
      }
      return;
    }
    PatchProxy.accessDispatch(
        new Object[] {log}, this, changeQuickRedirect, false,
        "ab0abb13d2dc1df14bcf8dd6d7bf36eb");
  }
}
