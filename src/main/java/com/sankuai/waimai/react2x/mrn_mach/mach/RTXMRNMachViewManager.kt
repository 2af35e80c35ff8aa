/*
 * Exposes the R2XMRNMachView React Native component. Each view instance gets its own
 * MachContainer, which is wired with the report, click, lifecycle and view-tree listeners and kept
 * in a map until the view is dropped. Props set ids and flags on the view or custom env on the
 * container. The JS commands renderData and updateData then either load a template bundle
 * asynchronously or re-render an already loaded one with new data. Results go back to JS as the
 * direct events declared in the exported constants.
 */
package com.sankuai.waimai.react2x.mrn_mach.mach

import android.text.TextUtils
import android.util.Log
import com.facebook.common.logging.FLog
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSApplicationIllegalArgumentException
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.meituan.android.mrn.utils.YellowBox
import com.sankuai.waimai.mach.manager.load.LoadRequest
import com.sankuai.waimai.mach.utils.StringUtils2
import com.sankuai.waimai.react2x.mrn_mach.report.ReportParams
import com.sankuai.waimai.react2x.mrn_mach.report.ReportUtils
import com.sankuai.waimai.react2x.mrn_mach.utils.ObjectIdentity

public class RTXMRNMachViewManager: SimpleViewManager<WMMRNMachView>() {

    /**
     * Links each live view to its container. It is filled in createViewInstance and cleared in
     * onDropViewInstance; a view missing from it ignores commands and customEnv.
     */
    @JvmField var mMachViewContainerMap: MutableMap<WMMRNMachView, MachContainer>

    init {
        mMachViewContainerMap = HashMap()
    }

    companion object {
        const val TAG = "RTXMRNMachViewManager"
        // 渲染时传给Mach容器的宽度
        const val FAKE_WIDTH = 300

        /**
         * Command ids returned by getCommandsMap: renderData maps to 1 and updateData to 2, both
         * handled in receiveCommand.
         */
        const val RENDER_DATA_WITH_TEMPLATE = 1
        const val RENDER_DATA = 2
    }

    @ReactProp(name = "interceptClick")
    fun setInterceptClick(view: WMMRNMachView, interceptClick: Boolean) {
        view.setInterceptClick(interceptClick)
    }

    @ReactProp(name = "interceptLongClick")
    fun setInterceptLongClick(view: WMMRNMachView, interceptLongClick: Boolean) {
        view.setInterceptLongClick(interceptLongClick)
    }

    @ReactProp(name = "moduleID")
    fun setModuleId(view: WMMRNMachView, moduleID: String) {
        view.moduleId = moduleID
    }

    @ReactProp(name = "business")
    fun setBusiness(view: WMMRNMachView, business: String) {
        view.business = business
    }

    /**
     * Copies each non-null entry of the customEnv map onto this view's container. A null map or
     * null values are skipped, and nothing happens if the view has no container in the map.
     */
    @ReactProp(name = "customEnv")
    fun setMrnBundleVersion(view: WMMRNMachView, envParam: ReadableMap?) {
        if (envParam == null) {
            return
        }

        val entryIterator: Iterator<MutableMap.MutableEntry<String, Any?>> =
            envParam.entryIterator ?: return
        while (entryIterator.hasNext()) {
            val (key1, value1) = entryIterator.next()
            if (value1 == null) {
                continue
            }
            mMachViewContainerMap[view]?.setCustomEnv(key1, value1)
        }
    }

    @ReactProp(name = "presetTemplateId")
    fun setPresetTemplateId(view: WMMRNMachView, presetTemplateId: String) {
        view.presetTemplateId = presetTemplateId
    }

    @ReactProp(name = "workPositionID")
    fun setWorkPositionId(view: WMMRNMachView, workPositionId: String) {
        // The work position id only goes into the report data, not to the Mach container.
        view.reportData.workPositionId = workPositionId
    }

    override fun getName(): String = "R2XMRNMachView"

    /**
     * Builds the view and its container together. The container's error callback forwards the code
     * and message to JS through onStateHandler and shows them in a yellow box.
     */
    override fun createViewInstance(themedReactContext: ThemedReactContext): WMMRNMachView {
        ReportUtils.init(themedReactContext)
        val view = WMMRNMachView(themedReactContext, ReportParams())
        // Every container made by this manager is given the same identity key, derived from the
        // manager object.
        val container = MachContainer(themedReactContext.currentActivity, ObjectIdentity.identityKey(this@RTXMRNMachViewManager)) { code: Int?, msg: String ->
            val errorInfo = "code: $code, msg: $msg"
            FLog.d(TAG, "mach error:$errorInfo")
            sendStateHandler(view, code, msg)
            YellowBox.show(themedReactContext as ReactContext, errorInfo)
        }
        // Custom Mach events reach JS as onCustomEventHandler with their type and data.
        container.setMachEvent { type, data -> sendEntryClick(view, type, data) }
        //注册上报的监听器
        container.setMachConfig(MachReportListener(view, this@RTXMRNMachViewManager, themedReactContext))
        //注册点击事件的监听器
        container.setMachHandler(MachClickListener(view, this@RTXMRNMachViewManager, themedReactContext))
        //注册生命周期的监听器
        container.registerLifecycleListener(MachLifecycleAdapter(view, this@RTXMRNMachViewManager, themedReactContext))
        //注册view树结构监听器
        val treeObserver = MachViewTreeObserver(container, view, this@RTXMRNMachViewManager, themedReactContext)
        // If the container has no Mach instance yet, the observer goes onto its pending list
        // instead.
        if (container.mach != null) {
            container.mach?.addViewTreeObserver(treeObserver)
        } else {
            container.pendingViewTreeListeners.add(treeObserver)
        }
        // Registering here lets receiveCommand and customEnv find the container later.
        mMachViewContainerMap[view] = container
        return view
    }

    override fun onDropViewInstance(view: WMMRNMachView) {
        super.onDropViewInstance(view)
        // Removing the entry drops the manager's reference to the container.
        mMachViewContainerMap.remove(view)
    }

    override fun getCommandsMap(): Map<String, Int>? {
        return MapBuilder.of(
            "renderData",
            RENDER_DATA_WITH_TEMPLATE,
            "updateData",
            RENDER_DATA
        )
    }

    /**
     * Commands for views with no registered container are ignored silently.
     */
    override fun receiveCommand(root: WMMRNMachView, commandId: Int, args: ReadableArray?) {
        val container: MachContainer? = mMachViewContainerMap[root]
        if (container == null) {
            return
        }

        when (commandId) {
            // Expects exactly two args: a template id and a data map. For example,
            // renderData('card', {a:1}) loads 'card' on the first call and only re-renders when
            // called again with the same id.
            RENDER_DATA_WITH_TEMPLATE -> {
                if (args == null || args.size() != 2) {
                    throw JSApplicationIllegalArgumentException(
                        "Illegal number of arguments for 'RENDER_DATA' command"
                    )
                }
                val templateId = args.getString(0)
                root.reportData.templateId = templateId

                // Counted on every renderData call before any validation, so it serves as the
                // baseline for the failure reports below.
                ReportUtils.reportEvent("R2XMRNMachTotal", root.reportData)

                // An empty or null template id is reported with page-view code 1401, and the
                // command stops.
                if (TextUtils.isEmpty(templateId)) {
                    ReportUtils.reportEvent(
                        "R2XMRNMachPropsTemplateID",
                        root.reportData
                    )
                    ReportUtils.reportPv(1401)

                    Log.e(TAG, "mach templateId is null")
                    return
                }
                // The stored bundle and templateId are set only by the load callback, so a second
                // call made before the first load finishes also starts a load.
                if (root.machBundle == null || templateId != root.templateId) {
                    //本地bundle未加载，或者本次要加载的bundle和之前加载的bundle不同
                    val businessId = root.business
                    val moduleId = root.moduleId
                    // A missing business or moduleID is reported and shown, but loading still goes
                    // ahead with the empty values.
                    if (businessId.isNullOrEmpty()) {
                        ReportUtils.reportEvent(
                            "R2XMRNMachPropsBusiness",
                            root.reportData
                        )
                        ReportUtils.reportPv(1403)

                        YellowBox.show(root.context as ReactContext, "business 不能为空")
                    }
                    if (moduleId.isNullOrEmpty()) {
                        ReportUtils.reportEvent(
                            "R2XMRNMachPropsModuleID",
                            root.reportData
                        )
                        ReportUtils.reportPv(1404)

                        YellowBox.show(root.context as ReactContext, "moduleID 不能为空")
                    }

                    container.attach(root, moduleId, businessId)
                    val request = LoadRequest.Builder()
                        .templateId(templateId)
                        .presetTemplateId(root.presetTemplateId)
                        .business(businessId)
                        .timeout(5000)
                        .build()

                    // Data is checked after attach, so an empty map leaves the container attached
                    // but loads nothing; unlike the re-render branch, this case is not reported.
                    val params = args.getMap(1)?.toHashMap()
                    if (params == null || StringUtils2.isEmpty(params)) {
                        Log.e(TAG, "mach data is null")
                        return
                    }

                    // The callback captures params, so the first render uses this call's data once
                    // the bundle arrives.
                    container.asyncLoadBundle(request, MachBundleLoadCallback(root, templateId, container, params))

                } else {
                    // The same template is already loaded, so render directly with the new data;
                    // an empty map is reported with code 1402.
                    val params = args.getMap(1)?.toHashMap()
                    if (params == null || StringUtils2.isEmpty(params)) {
                        ReportUtils.reportEvent(
                            "R2XMRNMachPropsJsonData",
                            root.reportData
                        )
                        ReportUtils.reportPv(1402)

                        Log.e(TAG, "mach data is null")
                        return
                    }
                    // The width passed is always FAKE_WIDTH (300), and the height argument is 0.
                    container.render(root.machBundle, params, FAKE_WIDTH, 0)
                }
            }
            // updateData takes one data map and only re-renders the loaded bundle. If no bundle
            // has loaded yet, it returns quietly before checking args.
            RENDER_DATA -> {
                if (root.machBundle == null) {
                    Log.e(TAG, "mach bundle not ready yet！")
                    return
                }
                if (args == null || args.size() != 1) {
                    throw JSApplicationIllegalArgumentException(
                        "Illegal number of arguments for 'RENDER_DATA_WITH_TEMPLATE' command"
                    )
                }
                val params = args.getMap(0)?.toHashMap()
                if (params == null || StringUtils2.isEmpty(params)) {
                    Log.e(TAG, "mach data is null")
                    return
                }
                container.render(root.machBundle, params, FAKE_WIDTH, 0)
            }
        }
    }

    /**
     * 发送模板状态事件
     *
     * @param root View
     * @param code 状态码，为空时发送-1
     * @param msg  状态描述
     */
    public fun sendStateHandler(root: WMMRNMachView, code: Int?, msg: String) {
        val event = Arguments.createMap()
        // A null code, which the container's error callback may pass, becomes -1.
        event.putInt("code", code ?: -1)
        event.putString("msg", msg)
        root.sendEvent("onStateHandler", event)
    }

    /**
     * 发送模板点击事件
     *
     * @param root View
     * @param type 事件类型
     * @param data 事件内容
     */
    public fun sendEntryClick(root: WMMRNMachView, type: String, data: WritableMap?) {
        // Wraps a container custom event; data may be null and is put as given.
        val event = Arguments.createMap()
        event.putString("type", type)
        event.putMap("data", data)
        root.sendEvent("onCustomEventHandler", event)
    }

    /**
     * Each event the view sends must be listed here with its registration name, which is the JS
     * prop that receives it.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        return MapBuilder.of(
            "onClickView", MapBuilder.of(
                "registrationName", "onClickView"
            ),
            "onLongPressView", MapBuilder.of(
                "registrationName", "onLongPressView"
            ),
            "onMachSizeChanged", MapBuilder.of(
                "registrationName", "onMachSizeChanged"
            ),
            "onLxReport", MapBuilder.of(
                "registrationName", "onLxReport"
            ),
            "onShReport", MapBuilder.of(
                "registrationName", "onShReport"
            ),
            "onStateHandler", MapBuilder.of(
                "registrationName", "onStateHandler"
            ),
            "onCustomEventHandler", MapBuilder.of(
                "registrationName", "onCustomEventHandler"
            )
        )
    }
}
