/*
 * Holds string constants that serve as names for performance trace events and as keys for their
 * arguments. They cover list templates and data commands, engine script injection, CSS parsing and
 * cascade, layout, and view and UI operations. Fields declared in an interface are implicitly
 * public, static and final, so any implementing class can use them without qualification.
 */
package com.meituan.msc.util.perf;

public interface PerfTraceKeys {

    /**
     * Each of these keys has a value identical to its field name.
     */
    String className = "className";
    String typeCount = "typeCount";

    /**
     * The value begins with listLoadPrefix, like the other list_load_ keys below.
     */
    String listLoadTemplateDecode = "list_load_template_decode";

    String listLoadExpression = "list_load_expression";
    String listDiffVirtualDom = "list_diff_virtual_dom";
    String listCreateCell = "list_create_cell";
    String listBindCell = "list_bind_cell";

    String rEngineInjectBase = "r_engine_inject_base";
    String rEngineInjectBuz = "r_engine_inject_buz";

    String rListCreate = "r_list_create";
    String rListDataCmd = "r_list_data_cmd";
    String rListDataCmdRender = "r_list_data_cmd_render";
    String listLoadAppend = "list_load_append";
    /**
     * The value ends with an underscore, so this string is only the start of a key and is not a
     * complete event name.
     */
    String rListDataHandlePrefix = "r_list_data_handle_"; // 前缀
    String rListDataChange = "r_list_data_change";

    /**
     * Unlike the underscore-separated keys around it, this value uses a dotted namespace.
     */
    String renderTextLayoutError = "msc.render.text.layout.error";

    // 样式解析
    String parseCssString = "parse_css_string";
    String readCssFile = "read_css_file";
    String parseCssFile = "parse_css_file";

    String cascade = "cascade";
    String cascadeProcess = "cascade_process";
    String cascadeSetValue = "cascade_setValue";
    /**
     * This value is camelCase with no prefix, unlike the three cascade keys above.
     */
    String updateStyleProperties = "updateStyleProperties";
    // layout
    String layout = "layout";
    String layoutBefore = "layout_before";
    String layoutProcess = "layout_process";
    String layoutSetValue = "layout_setValue";
    String layoutMeasureText = "layout_measure_text";
    String findTargetForTouch = "findTargetForTouch";
    String layoutUpdateFinished = "layoutUpdateFinished";
    String sendAccessibilityEvent = "sendAccessibilityEvent";
    String clearKeyframesAnimation = "clearKeyframesAnimation";
    // 与 clearKeyframesAnimation 取值相同
    String clearKeyframesAnimationAlias = "clearKeyframesAnimation";

    String listPreloadTemplates = "list_preload_templates";
    String listLoadTemplateConfig = "list_load_template_config";
    String listLoadTemplate = "list_load_template";
    String listLoadVirtualDom = "list_load_virtual_dom";
    String listCreateShadowNode = "list_create_shadow_node";
    /**
     * The values of listLoadTemplateDecode, listLoadExpression, listLoadAppend and the five keys
     * just above all begin with this string. For example, "list_load_" followed by "virtual_dom"
     * gives listLoadVirtualDom.
     */
    String listLoadPrefix = "list_load_";

    String rListLoadConfig = "r_list_load_config";
    String rListPrecreate = "r_list_precreate";
    /**
     * The part after r_list_ keeps camelCase here, while most other r_list_ values use
     * underscores.
     */
    String rListExecJs = "r_list_execJs";
    String rListExecRenderCommands = "r_list_execRenderCommands";
    String rListCacheItemNode = "r_list_cache_item_node";
    String rListCreateNewItem = "r_list_create_new_item";
    String rListExecUiOperation = "r_list_exec_ui_operation";
    String rListDiffViewNode = "r_list_diff_view_node";

    String rListOnDataChange = "r_list_onDataChange";
    String rListOnDataChangeDecode = "r_list_onDataChange_decode";
    String rListOnDataChangeJs2shadow = "r_list_onDataChange_js2shadow";
    String rListOnDataChangeShadow2ui = "r_list_onDataChange_shadow2ui";

    String rListDataCmdInject = "r_list_data_cmd_inject";
    String rListDataAppend = "r_list_data_append";
    String rListDataSplice = "r_list_data_splice";
    String rListDataRemove = "r_list_data_remove";
    String rListDataUpdate = "r_list_data_update";
    String rListRenderItem = "r_list_render_item";
    /**
     * The value is the name of listCreateCell with an r_ in front, and it does not contain the
     * word "task" from the field name.
     */
    String rListCreateCellTask = "r_list_create_cell";
    String rListPrepare = "r_list_prepare";

    /**
     * Each of these groups holds three keys for one operation: a base name, the same name with
     * _queue, and the same name with _impl.
     */
    String rListReloadItem = "r_list_reload_item";
    String rListReloadItemQueue = "r_list_reload_item_queue";
    String rListReloadItemImpl = "r_list_reload_item_impl";

    String rListScrollToIndex = "r_list_scrollToIndex";
    String rListScrollToIndexQueue = "r_list_scrollToIndex_queue";
    String rListScrollToIndexImpl = "r_list_scrollToIndex_impl";

    String rListQuery = "r_list_query";
    String rListQueryQueue = "r_list_query_queue";
    String rListQueryImpl = "r_list_query_impl";

    String rListQueryListItemVisibility = "r_list_queryListItemVisibility";
    String rListQueryListItemVisibilityQueue = "r_list_queryListItemVisibility_queue";
    String rListQueryListItemVisibilityImpl = "r_list_queryListItemVisibility_impl";

    String rListOnNativeEventProcessed = "r_list_onNativeEventProcessed";
    String rListCreateTimer = "r_list_createTimer";
    String rListTimerCallback = "r_list_timerCallback";
    String rListReportException = "r_list_reportException";
    String rListImportScripts = "r_list_importScripts";
    // arg key
    String itemRenderType = "itemRenderType";

    String isList = "isList";

    String lazyLoadIndex = "lazyLoadIndex";

    /**
     * The field name and the value differ, so any search by value must use "new".
     */
    String isNew = "new";

    String batchId = "batchId";

    String renderBatch = "render_batch";
    String renderBatchUi = "render_batch_ui";

    String emitOnLayoutEvent = "emitOnLayoutEvent";
    /**
     * The value spells JS in capitals, while the field name does not.
     */
    String changeJsResponder = "changeJSResponder";
    String reuseShadowTree = "reuseShadowTree";
    String reuseShadowAndViewTree = "reuseShadowAndViewTree";
    String lookBack = "lookBack";
    String isReuseCell = "isReuseCell";

    String createView = "createView";
    String updateView = "updateView";
    String setChildren = "setChildren";
    /**
     * Keys ending in _ui name the UI-side counterpart of the key with the same stem, for example
     * setChildren and setChildren_ui.
     */
    String setChildrenUi = "setChildren_ui";
    String manageChildren = "manageChildren";
    String manageChildrenUi = "manageChildren_ui";
    String measure = "measure";
    String measureInWindow = "measureInWindow";
    String removeRootViewUi = "removeRootView_ui";
    String queryUi = "query_ui";
    String queryViewportUi = "queryViewport_ui";
    String configureLayoutAnimationUi = "configureLayoutAnimation_ui";
    String dispatchCommandUi = "dispatchCommand_ui";
    String dispatchStringCommandUi = "dispatchStringCommand_ui";
    String showPopupMenuUi = "showPopupMenu_ui";
    String dismissPopupMenuUi = "dismissPopupMenu_ui";


    /**
     * These keys follow the same _ui suffix rule, and most of them pair with keys above that have
     * no suffix.
     */
    String createViewUi = "createView_ui";
    String updateInstanceHandleUi = "updateInstanceHandle_ui";
    String updateViewPropertiesUi = "updateViewProperties_ui";
    String updateViewExtraUi = "updateViewExtra_ui";
    String updateLayoutUi = "updateLayout_ui";
    /**
     * reactId holds one value and reactIds holds a plural form, so the two keys must not be
     * swapped.
     */
    String reactId = "reactId";
    String reactIds = "reactIds";

    String batchDidComplete = "batchDidComplete";

    String commandId = "commandId";

    /**
     * This value differs from frame only by the hitch_ prefix.
     */
    String hitchFrame = "hitch_frame";

    String frame = "frame";

    String updateId = "updateId";
}
