/*
 * Forms the common base of a Mach preview container that mirrors what a rendered template does
 * into tabs of a MachConsoleView. configureBuilder wires the builder: tag processors and native
 * methods are added, the shared environment map and an SntpClock-based server clock are set, HTTP
 * calls are logged to the network tab and passed to the subclass's RequestHandler, and tracking
 * events are logged to the report tab. onMachReady marks the instance rendered, attaches render
 * and JS error logging, and registers a weakly held debug logger that onActivityDestroyed
 * unregisters. Exposure reporting runs on container updates and on index or expose events.
 * Children of swiper and index-providing parents are reported only while shown and once per UUID.
 */
package com.sankuai.waimai.mach.assistant.playground;

import android.app.Activity;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.waimai.mach.ITagProcessor;
import com.sankuai.waimai.mach.ActionDispatcher;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.PageContext;
import com.sankuai.waimai.mach.assistant.playground.console.MachConsoleView;
import com.sankuai.waimai.mach.assistant.playground.console.PlaygroundTab;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.component.interf.ServerTimeProvider;
import com.sankuai.waimai.mach.component.scroller.IndexProvider;
import com.sankuai.waimai.mach.component.swiper.SwiperComponent;
import com.sankuai.waimai.mach.container.ContainerUpdateListener;
import com.sankuai.waimai.mach.container.MachContainer;
import com.sankuai.waimai.mach.js.HttpJSNativeMethod;
import com.sankuai.waimai.mach.js.JSInvokeNativeMethod;
import com.sankuai.waimai.mach.js.debug.DebugLogListener;
import com.sankuai.waimai.mach.node.RenderNode;
import com.sankuai.waimai.mach.utils.StringUtils2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public abstract class PlaygroundBase extends MachContainer {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * UUIDs of nodes already exposed under a Swiper or IndexProvider parent; reportNodeOnce consults
   * and fills it.
   */
  public ReportedSet<String> reportedUuids;
  public MachConsoleView<?> console;
  /**
   * The same map object is handed to the builder in configureBuilder; updateEnvironment replaces
   * its contents in place rather than swapping the reference.
   */
  public Map<String, Object> environment;
  /**
   * Set by onMachReady; until then updateEnvironment only stores values and does not synchronize
   * them.
   */
  public boolean machRendered;
  /**
   * Reads the console field only when called, so it can be created before console is assigned
   * below.
   */
  public PageContext jsErrorListener;
  public WeakDebugLogger debugLogger;

  public PlaygroundBase(Activity activity, final MachConsoleView<?> console) {
    super(activity, "");
    // When PatchProxy reports a patch, the call goes to accessDispatch and the rest of the body,
    // here including all field setup, is skipped; most methods below open with the same guard.
    if (PatchProxy.isSupport(
            new Object[] {activity, console}, this, changeQuickRedirect, false,
            "c78e3670d0151f5d8fe71871528842e5", 6917529027641081856L)) {
      PatchProxy.accessDispatch(
          new Object[] {activity, console}, this, changeQuickRedirect, false,
          "c78e3670d0151f5d8fe71871528842e5");
      return;
    }
    this.reportedUuids = new ReportedSet<>();
    this.environment = new HashMap<>();
    this.machRendered = false;
    this.jsErrorListener = new PageContext() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onJsError(Throwable e) {
        PlaygroundBase.this.console.findConsole(PlaygroundTab.renderTabId)
            .append2("JS 错误，" + e.getMessage(), 0xFFFF0000, 1);
      }
    };
    this.debugLogger = new WeakDebugLogger(this);

    this.console = console;
    // Re-run exposure reporting whenever the container notifies an update.
    setUpdateListener(new ContainerUpdateListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onUpdate() {
        // Reporting is queued through console.post rather than run inside the update callback
        // itself.
        console.post(new Runnable() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public final void run() {
            PlaygroundBase.this.reportVisibleViews();
          }
        });
      }
    });
  }

  @Override
  public void configureBuilder(Mach.Builder builder) {
    // Each non-null, non-empty list obtained for ITagProcessor is added to the builder one element
    // at a time; the same is done for JSInvokeNativeMethod below.
    List<ITagProcessor> processors = com.sankuai.waimai.router.b.a(ITagProcessor.class);
    if (processors != null && processors.size() > 0) {
      for (ITagProcessor processor : processors) {
        builder.addTagProcessor(processor);
      }
    }
    List<JSInvokeNativeMethod> jsMethods = com.sankuai.waimai.router.b.a(JSInvokeNativeMethod.class);
    if (jsMethods != null && jsMethods.size() > 0) {
      for (JSInvokeNativeMethod method : jsMethods) {
        builder.addNativeMethod(method);
      }
    }

    // Shares the reference, not a copy, so later updateEnvironment calls change the very map the
    // builder was given.
    builder.environment = this.environment;

    // 注册服务器时间获取服务
    builder.serverTimeProvider = new ServerTimeProvider() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public long currentTimeMillis() {
        // Server time is taken from SntpClock rather than the device clock.
        return SntpClock.currentTimeMillis();
      }
    };

    Mach.Builder configured = builder.setHttpNativeMethod(new HttpJSNativeMethod() {
              public static ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void httpRequest(final String path,
                                      final Map<String, String> params,
                                      final Subscriber<ResponseBody> subscriber) {
                if (PatchProxy.isSupport(
                        new Object[] {path, params, subscriber}, this, changeQuickRedirect, false,
                        "97b0a831787f0319dc5290b5aae5909a", 4611686018427387904L)) {
                  PatchProxy.accessDispatch(
                      new Object[] {path, params, subscriber}, this, changeQuickRedirect, false,
                      "97b0a831787f0319dc5290b5aae5909a");
                  return;
                }
                String paramsString;
                // Params are pretty-printed with 2-space indentation for the network tab; if
                // JSONObject rejects them, Map.toString is logged instead.
                try {
                  JSONObject paramsMap = new JSONObject(params);
                  paramsString = paramsMap.toString(2);
                } catch (JSONException e) {
                  paramsString = params.toString();
                }
                PlaygroundBase.this.console.findConsole(PlaygroundTab.networkTabId)
                    .append2("path: " + path + ", data: \n" + paramsString, 0xFFFFFF00, 0);
                // Without a handler the request is only logged and the subscriber receives no
                // callback.
                RequestHandler requestHandler = getRequestHandler();
                if (requestHandler != null) {
                  // This wrapper forwards every callback to the original subscriber and logs the
                  // outcome to the network tab.
                  requestHandler.request(path, params, new Subscriber<ResponseBody>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCompleted() {
                      subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                      // The caller is notified first; only then is the stack trace formatted and
                      // appended to the network tab in red.
                      subscriber.onError(e);

                      StringWriter writer = new StringWriter();
                      e.printStackTrace(new PrintWriter(writer));
                      PlaygroundBase.this.console.findConsole(PlaygroundTab.networkTabId)
                          .append2(writer.toString(), 0xFFFF0000, 1);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                      if (PatchProxy.isSupport(new Object[] {responseBody}, this, changeQuickRedirect,
                                               false, "a9a5001f0d3bc40bc6ace7381c805399",
                                               4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[] {responseBody}, this,
                                                  changeQuickRedirect, false,
                                                  "a9a5001f0d3bc40bc6ace7381c805399");
                        return;
                      }
                      String responseString;
                      try {
                        // string() consumes the body, so it is read once here and a fresh body is
                        // built from the text for the downstream subscriber; a read failure goes
                        // through onError.
                        responseString = responseBody.string();
                      } catch (IOException e) {
                        onError(e);
                        return;
                      }
                      String contentString;
                      // The pretty form is for the console only; the raw text is what downstream
                      // receives.
                      try {
                        JSONObject content = new JSONObject(responseString);
                        contentString = content.toString(2);
                      } catch (JSONException e) {
                        contentString = responseString;
                      }
                      ResponseBody.Builder responseBuilder = responseBody.newBuilder();
                      // getBytes uses the platform default charset to turn the text back into
                      // bytes.
                      responseBuilder.body = new ByteArrayInputStream(responseString.getBytes());
                      subscriber.onNext(responseBuilder.build());
                      PlaygroundBase.this.console.findConsole(PlaygroundTab.networkTabId)
                          .append2("data: \n" + contentString, 0xFF00FF00, 1);
                    }
                  });
                }
              }
            });
    configured.actionDispatcher = new ActionDispatcher() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void dispatchEvent(String event, String source, int mode,
                                    Map<String, Object> properties, RenderNode node) {
            if (PatchProxy.isSupport(
                    new Object[] {event, source, Integer.valueOf(mode), properties, node}, this,
                    changeQuickRedirect, false, "d4747a818956cefc153311c9dae25387",
                    4611686018427387904L)) {
              PatchProxy.accessDispatch(
                  new Object[] {event, source, Integer.valueOf(mode), properties, node}, this,
                  changeQuickRedirect, false, "d4747a818956cefc153311c9dae25387");
              return;
            }
            // Properties are pretty-printed the same way as HTTP params, falling back to
            // Map.toString.
            String propertiesString;
            try {
              JSONObject propertiesJSONObject = new JSONObject(properties);
              propertiesString = propertiesJSONObject.toString(2);
            } catch (JSONException e) {
              propertiesString = properties.toString();
            }
            // Mode 2 is labelled view and every other value click; for example, mode 1 logs as
            // click.
            PlaygroundBase.this.console.findConsole(PlaygroundTab.reportTabId)
                .append2("source: " + source + ", mode: " + ((mode == 2) ? "view" : "click") + ", data: \n" + propertiesString, 0xAAFFFFFF, 1);
          }
        };
    configured.build();
  }

  /**
   * Non-null, non-empty input replaces the whole map, so {a:1,b:2} followed by {b:3} leaves only
   * b=3. Null or empty input changes nothing, so this cannot clear the environment.
   */
  void updateEnvironment(Map<String, Object> environment) {
    if (PatchProxy.isSupport(
            new Object[] {environment}, this, changeQuickRedirect, false,
            "9b9a91aeff0fbf361b1fd3d46dcbcf5d", 4611686018427387904L)) {
      PatchProxy.accessDispatch(
          new Object[] {environment}, this, changeQuickRedirect, false,
          "9b9a91aeff0fbf361b1fd3d46dcbcf5d");
      return;
    }
    if (environment != null && !environment.isEmpty()) {
      this.environment.clear();
      this.environment.putAll(environment);
      // The change is pushed to the running instance only after onMachReady has set machRendered
      // and a Mach exists; earlier updates stay only in the map.
      if (this.machRendered) {
        if (this.mach != null) {
          this.mach.synchronizeEnvironment();
        }
      }
    }
  }

  @CallSuper
  @Override
  public final void onMachReady(Mach mach) {
    if (PatchProxy.isSupport(new Object[] {mach}, this, changeQuickRedirect, false,
                             "1853d504be5ea19b84a2711d443e7abd", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] {mach}, this, changeQuickRedirect, false,
                                "1853d504be5ea19b84a2711d443e7abd");
      return;
    }
    // Turns on live environment synchronization in updateEnvironment.
    this.machRendered = true;
    mach.addRenderListener(new PageContext() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void onJsError(Throwable e) {
        PlaygroundBase.this.console.findConsole(PlaygroundTab.renderTabId)
            .append2("JS 错误, " + e.getMessage(), 0xFFFF0000, 1);
      }

      @Override
      public void onExpressionError(String key, String value) {
        PlaygroundBase.this.console.findConsole(PlaygroundTab.renderTabId)
            .append2("表达式解析失败: key=" + key + ",value=" + value, 0xFFFF0000, 1);
      }

      @Override
      public void onRenderFailed(int i, Throwable e) {
        PlaygroundBase.this.console.findConsole(PlaygroundTab.renderTabId)
            .append2("渲染失败, " + e.getMessage(), 0xFFFF0000, 1);
      }

      @Override
      public void onRenderSuccess() {
        PlaygroundBase.this.console.findConsole(PlaygroundTab.renderTabId)
            .append2("渲染成功", 0xFF00FF00, 1);
      }
    });
    // The logger is registered with the shared debug manager and removed again in
    // onActivityDestroyed; it keeps only a weak reference to this container.
    ContextHolder.getInstance().debugManager.register(mach, debugLogger);
    console.setMach(mach);
  }

  @Override
  public final void onReceiveEvent(@NonNull String key, @Nullable Map<String, Object> params) {
    super.onReceiveEvent(key, params);
    // Both an index change and an explicit expose trigger rerun exposure reporting. Every event,
    // matched or not, is then logged to the event tab, and a null params map prints as null.
    if (TextUtils.equals("indexChanged", key)) {
      reportVisibleViews();
    } else if (TextUtils.equals("std_trigger_expose_event", key)) {
      reportVisibleViews();
    }
    PlaygroundBase.this.console.findConsole(PlaygroundTab.eventTabId)
        .append2("event key: " + key + ", params: " + params, 0xFF00FF00, 1);
  }

  @Override
  public void onActivityDestroyed() {
    // Unregisters using the current mach field, matching the registration made in onMachReady.
    ContextHolder.getInstance().debugManager.unregister(this.mach, debugLogger);
  }

  /**
   * Supplies the transport used by the HTTP bridge; a null result makes HTTP calls log-only.
   */
  public abstract RequestHandler getRequestHandler();

  @Override
  public final void reportVisibleViews() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                             "3e2787516445d8160d98c02f43703500", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                "3e2787516445d8160d98c02f43703500");
      return;
    }
    // Nothing is reported while the container is hidden or before a Mach exists; a null or empty
    // node list from searchNodeWithViewReport ends the pass.
    if (isVisible() && this.mach != null) {
      List<RenderNode> renderNodes = this.mach.searchNodeWithViewReport();
      if (CollectionUtils2.isEmpty(renderNodes)) {
        return;
      }
      for (RenderNode node : renderNodes) {
        reportNode(node);
      }
    }
  }

  /**
   * Emptying the set lets nodes under Swiper and IndexProvider parents be reported again on the
   * next pass.
   */
  void clearReportedUuids() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                             "3144198549385988dc7dd0892504f0f2", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                "3144198549385988dc7dd0892504f0f2");
      return;
    }
    this.reportedUuids.clear();
  }

  /**
   * Chooses a rule by the parent component. Under a Swiper only the child at currentIndex counts:
   * with children [a, b, c] and currentIndex 1, only b is reported. Under an IndexProvider a child
   * counts when its position is in getVisibleIndexes, so visible [0, 2] reports a and c. Both
   * cases go through reportNodeOnce, so repeated passes skip nodes already reported. Any other
   * node is passed to triggerViewReport on every pass, with no deduplication.
   */
  private void reportNode(RenderNode<?> node) {
    if (PatchProxy.isSupport(new Object[] {node}, this, changeQuickRedirect, false,
                             "71dab643a9277fca708325ca1b89c5b0", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] {node}, this, changeQuickRedirect, false,
                                "71dab643a9277fca708325ca1b89c5b0");
      return;
    }
    if (node == null) {
      return;
    }
    if (StringUtils2.isParentComponent(node, SwiperComponent.class)) {
      SwiperComponent component = (SwiperComponent) node.getParent().getMachComponent();
      int index = node.getParent().getChildren().indexOf(node);
      if (index == component.currentIndex) {
        reportNodeOnce(node);
      }
    } else if (StringUtils2.isParentComponent(node, IndexProvider.class)) {
      IndexProvider indexProvider = (IndexProvider) node.getParent().getMachComponent();
      // A null or empty visible list means no child of this parent is reported.
      if (CollectionUtils2.isEmpty(indexProvider.getVisibleIndexes())) {
        return;
      }

      List<Integer> indexes = indexProvider.getVisibleIndexes();
      int index = node.getParent().getChildren().indexOf(node);
      // indexOf returns -1 when the node is not among its parent's children, and this check
      // excludes that case.
      if (index >= 0 && indexes.contains(index)) {
        reportNodeOnce(node);
      }
    } else {
      this.mach.triggerViewReport(node);
    }
  }

  private void reportNodeOnce(RenderNode<?> node) {
    if (PatchProxy.isSupport(new Object[] {node}, this, changeQuickRedirect, false,
                             "6e73fe5f9564681fd1fef36bfd039a5c", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] {node}, this, changeQuickRedirect, false,
                                "6e73fe5f9564681fd1fef36bfd039a5c");
      return;
    }
    // A node whose UUID is null is reported on every pass, because add ignores null and contains
    // therefore never finds it.
    if (node != null && this.reportedUuids != null && !this.reportedUuids.contains(node.getUUID()) &&
        canReport()) {
      // The UUID is recorded only after the report has been triggered.
      this.mach.triggerViewReport(node);
      this.reportedUuids.add(node.getUUID());
    }
  }

  private boolean canReport() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                             "b06fc84a8c2caf02efaf14abb470ea60", 4611686018427387904L)) {
      return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                             "b06fc84a8c2caf02efaf14abb470ea60");
    }
    // Repeats the visibility and Mach checks from reportVisibleViews at the moment each node is
    // reported.
    return (this.mach != null && isVisible());
  }

  /**
   * Implementations deliver the response or error to the given subscriber, which the HTTP bridge's
   * wrapper forwards and logs.
   */
  public interface RequestHandler {
    void request(String path, Map<String, String> params, Subscriber<ResponseBody> subscriber);
  }

  /**
   * Thin HashSet wrapper whose add drops null items; clear is reached through clearReportedUuids.
   */
  private static final class ReportedSet<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HashSet<T> items;

    public ReportedSet() { items = new HashSet<>(); }

    public final boolean contains(T item) {
      if (PatchProxy.isSupport(new Object[] {item}, this, changeQuickRedirect, false,
                               "632c05d7fb8b556e1974afb396502dea", 4611686018427387904L)) {
        return (boolean)PatchProxy.accessDispatch(new Object[] {item}, this, changeQuickRedirect,
                               false, "632c05d7fb8b556e1974afb396502dea");
      }
      return items.contains(item);
    }

    public final void add(T item) {
      if (PatchProxy.isSupport(new Object[] {item}, this, changeQuickRedirect, false,
                               "c25f1ff12af232d2c9703f9987bbf107", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[] {item}, this, changeQuickRedirect, false,
                                  "c25f1ff12af232d2c9703f9987bbf107");
        return;
      }
      if (item != null) {
        items.add(item);
      }
    }

    private void clear() {
      items.clear();
    }
  }

  /**
   * Holds the container weakly, so its registration with the debug manager does not keep it
   * reachable; messages that arrive after the container is collected are dropped.
   */
  public static final class WeakDebugLogger implements DebugLogListener {
      public static ChangeQuickRedirect changeQuickRedirect;

      public WeakReference<PlaygroundBase> playgroundRef;

      private WeakDebugLogger(PlaygroundBase playground) {
          if (PatchProxy.isSupport(new Object[]{playground}, this, changeQuickRedirect, false, "b541c2f119563d70f2361b4f45131fe0", 6917529027641081856L)) {
              PatchProxy.accessDispatch(new Object[]{playground}, this, changeQuickRedirect, false, "b541c2f119563d70f2361b4f45131fe0");
              return;
          }
          this.playgroundRef = new WeakReference<>(playground);
      }

      @Override
      public final void onLog(String info) {
          PlaygroundBase playground = this.playgroundRef.get();
          if (playground != null) {
              playground.console.findConsole(PlaygroundTab.logTabId)
                      .append2(info, 0xAAFFFFFF, 1);
          }
      }
  }
}
