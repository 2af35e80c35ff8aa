/*
 * Serves the Flutter channel "com.wme.retail.product/common", through which Dart reads and writes
 * native state shared across the product-creation pages. onMethodCall matches each call name and
 * maps it to one action. Trace calls go to the OceanAcrossPageUtil singleton, and report fields
 * are assigned on the CreateProductReport singleton. Switch and limit values come from
 * RetailInfoHelper.getLocalSPForPoi(), and permission checks go to ProductPermissionManager.
 * Because these are process-wide instances, a value set by one call (for example setCreateMode)
 * stays for later reports until another call overwrites it. onAttachedToEngine or registerWith
 * binds the channel, and onDetachedFromEngine releases only the one bound by onAttachedToEngine.
 */
package com.sankuai.meituan.retail.flutter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.meituan.retail.report.CreateProductReport;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * 松鼠统一获取公共信息插件
 */
public class RetailProductCommonInfoPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5927037962817270062L);
    }/*
    **    通用获取Block
    * */
    //获取创建来源和TraceID
    public static final String GET_TRACE_IDS = "getTraceIds";
    /**
     * Each of these strings must match the method name Dart sends exactly, case included.
     * renderTrace, replaceTrace, renderSpareTrace and renderTraceWithoutJudge each expect an int
     * "createSource" argument.
     */
    public static final String GET_TRACE_CREATE_SOURCES = "getTraceCreateSources";
    public static final String RENDER_TRACE = "renderTrace";
    public static final String CLEAR_TRACE = "clearTrace";
    public static final String REPLACE_TRACE = "replaceTrace";
    public static final String RENDER_SPARE_TRACE = "renderSpareTrace";
    public static final String RENDER_TRACE_WITHOUT_JUDGE = "renderTraceWithoutJudge";
    //picker
    public static final String SET_PICTURE_SOURCE = "setPictureSource";
    //PictureRecord
    public static final String PICTURE_RECORD_CLICK_SCENE = "pictureRecordClickScene";

    /**
     * setSearchSource and setSearchSelectPosition read the string arguments "source" and
     * "position" and store them on CreateProductReport as entryPage and searchClickLabel.
     */
    public static final String SET_SEARCH_SOURCE = "setSearchSource";
    public static final String SET_SEARCH_SELECT_POSITION = "setSearchSelectPosition";
    //getSwitch
    public static final String GET_SWITCH_STATUS = "getSwitchStatus";
    public static final String SET_SWITCH_STATUS = "setSwitchStatus";
    //TraceTime
    public static final String GET_TRACE_TIME = "getTraceTime";
    //TaskCenterInfo
    public static final String GET_TASK_CENTER_INFO = "getTaskCenterInfo";
    public static final String SET_CURRENT_TRACE = "setCurrentTrace";
    public static final String GET_TAG_LIST_MAX_COUNT = "getTagListMaxCount";
    //新建入口
    public static final String GET_SCAN_CREATE_ENTRY = "getScanCreateEntry";
    // 设置魔方的商品推荐标签
    public static final String SET_CUBE_PRODUCT_RECOMMEND_LABEL = "setCubeProductRecommendLabel";
    // 设置新建商品的新建方式
    public static final String SET_CREATE_MODE = "setCreateMode";
    // 获取并生成 traceId
    public static final String BUILD_AND_GET_MAGIC_CUBE_TRACE_ID_STRING = "buildAndGetMagicCubeTraceIdString";
    public static final String SET_PRODUCT_RECOMMEND_LABEL = "setProductRecommendLabel";

    /**
     * hasPermission expects an int "permission" and a bool "showToast", and replies with the
     * boolean that ProductPermissionManager returns.
     */
    public static final String HAS_PERMISSION = "hasPermission";


    /**
     * Set by onAttachedToEngine and cleared on detach; registerWith keeps its channel in a local,
     * so after that path this field stays null.
     */
    public MethodChannel channel;
    /**
     * registerWith repeats this name as a literal, so both must be changed together or the two
     * binding paths listen on different channels.
     */
    public final String channelName = "com.wme.retail.product/common";

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The null check makes a second detach, or a detach after registerWith-only setup, do
        // nothing; clearing the handler stops the engine from routing calls to this instance.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // The names are tested in a fixed chain and the first match replies exactly once; any
        // unlisted name falls through to notImplemented, which Dart receives as a
        // MissingPluginException.
        String method = call.method;
        if (CLEAR_TRACE.equals(method)) {
            // clearTrace replies with an empty string rather than null once the pages are cleared.
            OceanAcrossPageUtil.getInstance().clearPages();
            result.success("");
        } else if (GET_TRACE_IDS.equals(method)) {
            result.success(OceanAcrossPageUtil.getInstance().getPageIds());
        } else if (HAS_PERMISSION.equals(method)) {
            // The casts unbox the values, so the Dart side must send an int and a bool under these
            // keys.
            int permission = (int) call.argument("permission");
            boolean showToast = (boolean) call.argument("showToast");
            boolean hasPermission = ProductPermissionManager.getInstance().hasPermission(permission, showToast);
            result.success(hasPermission);
        } else if (GET_TRACE_CREATE_SOURCES.equals(method)) {
            result.success(OceanAcrossPageUtil.getInstance().getPageTypes());
        } else if (SET_PICTURE_SOURCE.equals(method)) {
            // setPictureSource reads no arguments; every call resets selectCount to 1.
            OceanAcrossPageUtil.getInstance().selectCount = 1;
            result.success(null);
        } else if (RENDER_TRACE_WITHOUT_JUDGE.equals(method)) {
            int createSource = (int) call.argument("createSource");
            // renderTraceWithoutJudge and renderTrace take the same createSource argument and
            // differ only in calling replacePage versus switchPage.
            OceanAcrossPageUtil.getInstance().replacePage(createSource);
            result.success(null);
        } else if (RENDER_TRACE.equals(method)) {
            int createSource = (int) call.argument("createSource");
            OceanAcrossPageUtil.getInstance().switchPage(createSource);
            result.success(null);
        } else if (REPLACE_TRACE.equals(method)) {
            int createSource = (int) call.argument("createSource");
            OceanAcrossPageUtil.getInstance().promoteSecondaryPage(createSource);
            result.success(null);
        } else if (RENDER_SPARE_TRACE.equals(method)) {
            int createSource = (int) call.argument("createSource");
            OceanAcrossPageUtil.getInstance().setSecondaryPage(createSource);
            result.success(null);
        } else if (SET_CREATE_MODE.equals(method)) {
            String createMode = (String) call.argument("createMode");
            // This branch and the four after it are plain assignments on the shared
            // CreateProductReport instance; a missing argument stores null, and the value persists
            // until the next set.
            CreateProductReport.getInstance().createMode = createMode;
            result.success(null);
        } else if (SET_CUBE_PRODUCT_RECOMMEND_LABEL.equals(method)) {
            String cubeProductRecommendLabel = (String) call.argument("cubeProductRecommendLabel");
            // The cube label is stored as referrer, whereas setProductRecommendLabel stores its
            // label as subSource.
            CreateProductReport.getInstance().referrer = cubeProductRecommendLabel;
            result.success(null);
        } else if (SET_PRODUCT_RECOMMEND_LABEL.equals(method)) {
            String productRecommendLabel = (String) call.argument("productRecommendLabel");
            CreateProductReport.getInstance().subSource = productRecommendLabel;
            result.success(null);
        } else if (SET_SEARCH_SOURCE.equals(method)) {
            String source = (String) call.argument("source");
            CreateProductReport.getInstance().entryPage = source;
            result.success(null);
        } else if (SET_SEARCH_SELECT_POSITION.equals(method)) {
            String position = (String) call.argument("position");
            CreateProductReport.getInstance().searchClickLabel = position;
            result.success(null);
        }  else if (PICTURE_RECORD_CLICK_SCENE.equals(method)) {
            // pictureRecordClickScene ignores its arguments and only fires the manual-create
            // report.
            MagicCubeReport.reportManualCreate();
            result.success(null);
        } else if (GET_SWITCH_STATUS.equals(method)) {
            String key = (String) call.argument("key");
            boolean defaultValue = (boolean) call.argument("defaultValue");
            // getSwitchStatus needs a String "key" and a bool "defaultValue"; both are passed to
            // the per-POI storage and its boolean is returned as is.
            result.success(RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(key, defaultValue));
        } else if (SET_SWITCH_STATUS.equals(method)) {
            String key = (String) call.argument("key");
            boolean value = (boolean) call.argument("value");
            // setSwitchStatus writes under the same keys that getSwitchStatus reads, so a set
            // followed by a get with the same key sees the new value.
            RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(key, value);
            result.success(null);
        } else if (GET_TRACE_TIME.equals(method)) {
            result.success(OceanAcrossPageUtil.getInstance().getPageElapsed());
        } else if (GET_TASK_CENTER_INFO.equals(method)) {
            // The reply puts pendingStoreId under "taskGroupId" and pendingTaskId under "taskId",
            // read from the static fields at call time; pendingStoreId 12 and pendingTaskId 34
            // reply {taskGroupId: 12, taskId: 34}.
            long pendingStoreId = TaskChangeHelper.pendingStoreId;
            long pendingTaskId = TaskChangeHelper.pendingTaskId;
            Map<String, Object> map = new HashMap<>();
            map.put("taskGroupId", pendingStoreId);
            map.put("taskId", pendingTaskId);
            result.success(map);
        } else if (SET_CURRENT_TRACE.equals(method)) {
            // startPage runs only when both keys are present and non-null, otherwise nothing is
            // recorded; the call still replies success(null), so Dart cannot tell a skipped call
            // from a recorded one.
            if (call.hasArgument("traceId") && call.hasArgument("createSource")) {
                if (call.argument("traceId") != null && call.argument("createSource") != null) {
                    String traceId = (String) call.argument("traceId");
                    int createSource = (int) call.argument("createSource");
                    OceanAcrossPageUtil.getInstance().startPage(traceId, createSource);
                }
            }
            result.success(null);
        } else if (GET_TAG_LIST_MAX_COUNT.equals(method)) {
            result.success(RetailInfoHelper.getLocalSPForPoi().getMaxTagNum());
        } else if (GET_SCAN_CREATE_ENTRY.equals(method)) {
            // Replies with sourceType as currently held, without recomputing it.
            result.success(OceanAcrossPageUtil.getInstance().sourceType);
        } else if (BUILD_AND_GET_MAGIC_CUBE_TRACE_ID_STRING.equals(method)) {
            // initPageId must run before pageId is read, so the reply carries the id set by this
            // call rather than an earlier one.
            OceanAcrossPageUtil.getInstance().initPageId();
            result.success(OceanAcrossPageUtil.getInstance().pageId);
        } else {
            result.notImplemented();
        }
    }

    /**
     * 注册原生feature
     */
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // The v1 registration keeps this channel only in a local, so onDetachedFromEngine has
        // nothing to release for it.
        MethodChannel channel = new MethodChannel(registrar.messenger(), "com.wme.retail.product/common");
        channel.setMethodCallHandler(this);
    }
}
