/*
 * Hook bodies that record and replay the batches of native module calls sent from JS, driven by an
 * action read from the launching Activity's intent data. initTestCommands builds a
 * JSCommandsManager when that action is not NONE and publishes it as lastManager. dispatchCommands
 * then either copies each call of a batch into that manager (RECORD) or drains its queue into the
 * message interface and blocks the original dispatch (REPLAY). replayUiCommands and scheduleReplay
 * restore recorded view user states as UIBlocks; scheduleReplay only queues a restore after
 * replayUiCommands has set the manager's dirty flag. HookResult.proceed lets the hooked method's
 * body run, and intercept skips it.
 */
package com.meituan.msc.dev.aop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.renderer.recordreply.JSCommand;
import com.meituan.msc.dev.renderer.recordreply.JSCommandAction;
import com.meituan.msc.dev.renderer.recordreply.JSCommandsManager;
import com.meituan.msc.dev.renderer.recordreply.RecordReplyHelper;
import com.meituan.msc.dev.renderer.recordreply.UserStateProvider;
import com.meituan.msc.dev.renderer.recordreply.ViewRecord;
import com.meituan.msc.jse.bridge.CatalystInstanceImpl;
import com.meituan.msc.jse.bridge.IMessageInterface;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.viewmanager.MSCUIManagerModule;
import com.meituan.msc.render.rn.MSCReactInstanceManager;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.ShadowNodeRegistry;
import com.meituan.msc.uimanager.UIBlock;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.uimanager.UIManagerModule;
import com.meituan.msc.dev.utils.ReflectUtils;
import com.meituan.msc.views.MSCRNView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.runtime.HookResult;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

public final class JSCommandHooks {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2075141035435486483L);
    }

    /**
     * Always returns proceed, so the hooked method runs; the manager the helper may create is kept
     * only through JSCommandsManager.lastManager, and the returned value is dropped.
     */
    public static HookResult<Void> initTestCommands(
        MSCReactInstanceManager mscReactInstanceManager, String appId, long startTime) {
        Object[] objArr = {mscReactInstanceManager, appId, new Long(startTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9e5dfde0000996045649728a7b0192fa", 4611686018427387904L)) {
            return (HookResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9e5dfde0000996045649728a7b0192fa");
        }

        // 如果intent scheme中动作是RECORD或者REPLAY, 创建JSCommandManager
        getCommandsManagerInTestFlow(mscReactInstanceManager, appId);
        return HookResult.proceed();
    }

    /**
     * commandsJsonArray holds three parallel arrays of module names, method names and parameter
     * arrays; for example [["ModA","ModB"],["m1","m2"],[[1],[2]]] yields the commands ModA.m1([1])
     * and ModB.m2([2]).
     */
    public static HookResult<Void> dispatchCommands(CatalystInstanceImpl instance, String commandsJsonArray) {
        Object[] objArr = {instance, commandsJsonArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "17846fff869a387fcf5e46b4cb927338", 4611686018427387904L)) {
            return (HookResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "17846fff869a387fcf5e46b4cb927338");
        }

        com.meituan.msc.dev.renderer.recordreply.JSCommandsManager jsCommandsManager;
        // Uses the most recently created manager rather than one matched to this instance, so only
        // the last manager set up records or replays.
        jsCommandsManager = JSCommandsManager.lastManager;
        if (jsCommandsManager == null) {
            return HookResult.proceed();
        }

        if (jsCommandsManager.action == JSCommandAction.RECORD) {
            try {
                // optString and optJSONArray don't throw for a short method or params array,
                // giving an empty method name or null params instead; a JSONException from
                // malformed text keeps the commands already queued and falls through to proceed.
                JSONArray uiCommands = new JSONArray(commandsJsonArray);
                JSONArray moduleList = uiCommands.optJSONArray(0);
                JSONArray methodList = uiCommands.optJSONArray(1);
                JSONArray paramsList = uiCommands.optJSONArray(2);
                for (int i = 0; i < moduleList.length(); i++) {
                    final String module = moduleList.optString(i);
                    final String method = methodList.optString(i);
                    final JSONArray params = paramsList.optJSONArray(i);
                    // Once the manager is stopped, intercept skips the original body for the whole
                    // batch, including the commands before index i that were already enqueued.
                    if (!jsCommandsManager.stopped) {
                        JSCommand jsCommand = new JSCommand(module, method, params);
                        jsCommandsManager.enqueueCommand(jsCommand);
                    } else {
                        return HookResult.intercept();
                    }
                }
            } catch (JSONException e) { // NOSONAR
            }
        } else if (jsCommandsManager.action == JSCommandAction.REPLAY) {
            IMessageInterface messageInterface;
            try {
                // The message interface is read reflectively from the instance's messageInterface
                // field; if that fails, replay is abandoned and the original dispatch runs.
                messageInterface = (IMessageInterface) ReflectUtils.getField(instance, "messageInterface");
            } catch (Exception e) {
                e.printStackTrace();
                messageInterface = null;
            }
            if (messageInterface == null) {
                return HookResult.proceed();
            }
            String uiModuleName = null;
            JSCommand jsCommand;
            // Every queued command is replayed in this one call, and the incoming batch's content
            // is not used in replay mode.
            while ((jsCommand = jsCommandsManager.pollCommand()) != null) {
                // The first module whose name contains UIManager is remembered, so that a single
                // finish notification can be sent to it after the queue is drained.
                if (TextUtils.isEmpty(uiModuleName) && jsCommand.module.contains("UIManager")) {
                    uiModuleName = jsCommand.module;
                }
                messageInterface.invoke(jsCommand.module, jsCommand.method, jsCommand.params);
            }
            if (!TextUtils.isEmpty(uiModuleName)) {
                // tell the UI module that the replayed commands are done
                messageInterface.invoke(uiModuleName, "commandReplyFinish", new JSONArray());
            }
            // disable original body
            return HookResult.intercept();
        }
        return HookResult.proceed();
    }

    /**
     * Runs for the UI manager module and always returns proceed. It marks the context's replaying
     * manager dirty and, only if every root node already has both measure specs, queues a UIBlock
     * restoring the recorded user states.
     */
    public static HookResult<Void> replayUiCommands(MSCUIManagerModule mscuiManagerModule) {
        Object[] objArr = {mscuiManagerModule};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b159f1a56d1f01431a728a92ce96582f", 4611686018427387904L)) {
            return (HookResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b159f1a56d1f01431a728a92ce96582f");
        }
        ReactApplicationContext context = mscuiManagerModule.contextHolder != null ? mscuiManagerModule.contextHolder.getReactApplicationContext() : null;
        if (context == null) {
            return HookResult.proceed();
        }
        final JSCommandsManager commandsManager = JSCommandsManager.findByContext(context);
        if (commandsManager == null || commandsManager.action != JSCommandAction.REPLAY) {
            return HookResult.proceed();
        }

        // Set before the measure check, so that even when this call bails out on unmeasured roots,
        // scheduleReplay can still queue the restore later.
        commandsManager.dirty = true;

        UIImplementation uiImp = context.getUIImplementation();
        ShadowNodeRegistry registry = uiImp.shadowNodeRegistry;
        boolean allSet = true;
        // With zero root nodes, allSet stays true and the restore is queued anyway.
        for (int i = 0; i < registry.getRootNodeCount(); i++) {
            ShadowNode node = registry.getNode(registry.getRootTag(i));
            // A single root lacking either spec defers the restore entirely to scheduleReplay.
            if (node.getWidthMeasureSpec() == null || node.getHeightMeasureSpec() == null) {
                allSet = false;
                break;
            }
        }
        if (!allSet) {
            return HookResult.proceed();
        }
        // The restore runs when queued UI operations are executed, after the blocks already added
        // before it.
        uiImp.addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                RecordReplyHelper.restoreRecords(commandsManager.userStates, uiImp);
            }
        });
        return HookResult.proceed();
    }

    /**
     * The dirty flag is checked on the native modules queue thread when the runnable runs, not at
     * the time of this call, and nothing is queued until replayUiCommands has set it.
     */
    public static void scheduleReplay(final UIManagerModule uiManager) {
        Object[] objArr = {uiManager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7913cea408b260e9b4bef14306a8b727", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7913cea408b260e9b4bef14306a8b727");
            return;
        }
        ReactApplicationContext context = uiManager.getReactApplicationContext();
        final JSCommandsManager commandsManager = JSCommandsManager.findByContext(context);
        if (commandsManager == null || commandsManager.action != JSCommandAction.REPLAY) {
            return;
        }
        uiManager.getReactApplicationContext().runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                if (!commandsManager.dirty) {
                    return;
                }
                uiManager.addUIBlock(new UIBlock() {
                    @Override
                    public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                        RecordReplyHelper.restoreRecords(commandsManager.userStates, uiManager.getUIImplementation());
                    }
                });
            }
        });
    }

    /**
     * Returns null when there is no activity, intent or intent data, or when the parsed action is
     * NONE. Otherwise it configures the app's manager with the action, the context and page id,
     * and a user state provider, then makes it lastManager.
     */
    private static JSCommandsManager getCommandsManagerInTestFlow(MSCReactInstanceManager mscReactInstanceManager, String appId) {
        Object[] objArr = {mscReactInstanceManager, appId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e0d0ebfe71a045e4844ef1f1fe2025b3", 4611686018427387904L)) {
            return (JSCommandsManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e0d0ebfe71a045e4844ef1f1fe2025b3");
        }
        Activity activity = mscReactInstanceManager.getCurrentActivity();
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        Intent intent = activity.getIntent();
        Uri data = intent.getData();
        if (data == null) {
            return null;
        }
        ReporterLogger.d("JSCommands", "getCommandsManagerInTestFlow");
        JSCommandAction jsCommandAction = JSCommandsManager.parseAction(data);
        ReporterLogger.d("JSCommands", "jsCommandAction:", jsCommandAction);
        if (jsCommandAction == JSCommandAction.NONE) {
            return null;
        }
        JSCommandsManager jsCommandsManager = JSCommandsManager.getOrCreate(appId);
        // 开始记录或回放
        jsCommandsManager.setAction(mscReactInstanceManager.getContext(), jsCommandAction, mscReactInstanceManager.getPageId());
        // 提供记录回放的能力
        jsCommandsManager.userStateProvider = new UserStateProvider() {
            // Records are collected each time the manager asks for user states, from whatever
            // renderer view the instance manager holds then, cast to MSCRNView.
            @Override
            public List<ViewRecord> getUserStates() {
                return RecordReplyHelper.collectRecords((MSCRNView) mscReactInstanceManager.getRendererView());
            }
        };
        // 最新的js命令管理器
        JSCommandsManager.lastManager = jsCommandsManager;
        // initTestCommands ignores this return value and relies on lastManager instead.
        return jsCommandsManager;
    }
}
