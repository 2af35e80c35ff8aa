/*
 * Holds the string keys under which fields of configuration maps, view infos and callback payloads
 * are read and written, as compile-time constants so that callers share one spelling per key. The
 * class has no methods and no instance state. Its only runtime behaviour is a static initializer
 * that passes one long value to Paladin.record, plus one mutable static ChangeQuickRedirect field.
 * Each key is a static final String set from a literal, so the compiler copies its value into
 * every class that reads it, and a changed value here reaches only callers that are recompiled.
 */
package com.dianping.shield.dynamic.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries
 * nothing, because every member is static.
 */
public class DMKeys {

    /**
     * Callback keys are matched by exact, case-sensitive text. Their endings are not uniform: this
     * value ends in "CallBack", the next in "Callback", and others use "Callbacks"-free forms such
     * as "cancelPrefetchingViewCallback". When adding or looking up a sibling, copy the literal
     * rather than inferring it from the constant name.
     */
    public static final String KEY_HOVER_STATUS_CHANGED_CALLBACK = "hoverStatusChangedCallBack";
    public static final String KEY_TAB_SELECTED_STATUS_CHANGED_CALLBACK = "tabSelectedStatusChangedCallback";
    public static final String KEY_SCROLL_ATTACH_STATUS_CHANGED_CALLBACK = "attachStatusChangedCallback";
    public static final String KEY_ACTION_CALLBACK = "actionCallBack";
    public static final String KEY_PAGE_CHANGED_CALLBACK = "pageChangedCallBack";
    public static final String KEY_PREFETCH_VIEW_CALLBACK = "prefetchViewCallback";
    public static final String KEY_CANCEL_PREFETCH_VIEW_CALLBACK = "cancelPrefetchingViewCallback";
    public static final String KEY_WILL_DISPLAY_CALLBACK = "willDisplayCallback";
    public static final String KEY_DID_END_DISPLAY_CALLBACK = "didEndDisplayingCallback";
    /**
     * The value is "attachTriggeredCallBack", with a capital B. It differs from the
     * "attachStatusChangedCallback" value above, so the two scroll-attach callbacks arrive under
     * distinct names.
     */
    public static final String KEY_SCROLL_ATTACH_CALLBACK= "attachTriggeredCallBack";
    public static final String KEY_EXPOSE_CALLBACK = "exposeCallback";
    public static final String KEY_DISAPPEAR_FROM_SCREEN_CALLBACK = "disappearFromScreenCallback";
    /**
     * Although the constant names carry POP_VIEW_INFO, the values are the short forms
     * "tapMaskCallback" and "dismissCallback". They only stay apart from other keys within the map
     * they are looked up in.
     */
    public static final String KEY_POP_VIEW_INFO_TAP_MASK_CALLBACK = "tapMaskCallback";
    public static final String KEY_POP_VIEW_INFO_DISMISS_CALLBACK = "dismissCallback";
    public static final String KEY_DID_SELECT_CALLBACK = "didSelectCallback";
    public static final String KEY_APPEAR_ON_SCREEN_CALLBACK = "appearOnScreenCallback";




    /**
     * The page-change payload fields use the bare words "total" and "current". They are
     * distinguished only by the map that holds them, not by any prefix.
     */
    public static final String KEY_PAGE_INDEX = "pageIndex";
    public static final String KEY_PAGE_CHANGED_CALLBACK_INFO_TOTAL = "total";
    public static final String KEY_PAGE_CHANGED_CALLBACK_INFO_CURRENT = "current";
    public static final String KEY_PAGE_SCROLL_ENABLED = "scrollEnabled";

    public static final String KEY_HOVER_CHANGED_INFO_STATUS = "hoverStatus";

    /**
     * These three values are top-level section names: "vcSetting", "events" and "labs".
     */
    public static final String KEY_VC_SETTING = "vcSetting";
    public static final String KEY_EVENTS = "events";
    public static final String KEY_LABS = "labs";

    /**
     * In this tab configuration group, KEY_TAB_EXTRA_INFO has the value "extraInfo".
     * KEY_CALLBACK_EXTRA_INFO has the same value, so both constants find the same entry in any one
     * map.
     */
    public static final String KEY_TAB_EXTRA_CONFIG_KEY = "extraConfigKey";
    public static final String KEY_TAB_MIN_SHOW_TAB_COUNT = "minShowTabCount";
    public static final String KEY_TAB_HEIGHT = "tabHeight";
    public static final String KEY_TAB_MAX_LOADED_TAB_COUNT = "maxLoadedTabCount";
    public static final String KEY_TAB_TITLE_COLOR = "titleColor";
    public static final String KEY_TAB_SELECTED_TITLE_COLOR = "selectedTitleColor";
    public static final String KEY_TAB_EXTRA_INFO = "extraInfo";
    public static final String KEY_TAB_ANCHOR_INDEX_PATH = "anchorIndexPath";
    public static final String KEY_TAB_ENABLE_HOVER = "enableHover";
    public static final String KEY_TAB_INDEPENDENT_WHITEBOARD = "independentWhiteBoard";
    public static final String KEY_TAB_RATIO_FOR_SLIDE_BAR_WIDTH = "ratioForSlideBarWidth";
    public static final String KEY_TAB_CONFIGS = "tabConfigs";
    public static final String KEY_TAB_CONTENT_BACKGROUND_COLOR = "contentBackgroundColor";

    /**
     * These four values name nested info blocks: settingInfo, mptInfo, titleBarInfo and
     * dragRefreshInfo.
     */
    public static final String KEY_VC_INFO_SETTING_INFO = "settingInfo";
    public static final String KEY_VC_INFO_MPT_INFO = "mptInfo";
    public static final String KEY_VC_INFO_TITLE_BAR_INFO = "titleBarInfo";
    public static final String KEY_VC_INFO_DRAG_REFRESH_INFO = "dragRefreshInfo";

    /**
     * KEY_TITLE ("title") equals KEY_SIMPLE_MESSAGE_TITLE, and KEY_STYLE ("style") equals
     * KEY_TITLE_BAR_STYLE. Equal literals are interned, so each such pair is one String instance.
     */
    public static final String KEY_BID = "bid";
    public static final String KEY_PAGE_BACKGROUND_COLOR = "pageBackgroundColor";
    public static final String KEY_TITLE = "title";
    public static final String KEY_STYLE = "style";

    public static final String KEY_TITLE_BAR_BAR_COLOR = "barColor";
    public static final String KEY_TITLE_BAR_BAR_ALPHA_THRESHOLD = "barAlphaThreshold";
    /**
     * This holds the same "style" value as KEY_STYLE. Editing only one of the two lets them drift
     * apart, and any map read through the other constant would then miss the entry.
     */
    public static final String KEY_TITLE_BAR_STYLE = "style";

    /**
     * The extra first-section header height and extra last-section footer height are read under
     * these two keys.
     */
    public static final String KEY_VC_SETTING_HEIGHT_FOR_EXTRA_FIRST_SECTION_HEADER = "heightForExtraFirstSectionHeader";
    public static final String KEY_VC_SETTING_HEIGHT_FOR_EXTRA_LAST_SECTION_FOOTER = "heightForExtraLastSectionFooter";

    public static final String KEY_VIEW_INFOS = "viewInfos";

    /**
     * These are three different margin keys: "fixedMarginInfo", "marginInfo" and
     * "contentMarginInfo". Each is read separately, and the sub-keys topMargin, bottomMargin,
     * leftMargin and rightMargin below apply inside them.
     */
    public static final String KEY_FIXED_MARGIN_INFO = "fixedMarginInfo";
    public static final String KEY_MARGIN_INFO = "marginInfo";
    public static final String KEY_CONTENT_MARGIN_INFO = "contentMarginInfo";
    public static final String KEY_SECTION_HEADER_HEIGHT = "sectionHeaderHeight";
    public static final String KEY_SECTION_FOOTER_HEIGHT = "sectionFooterHeight";
    public static final String KEY_IDENTIFIER = "identifier";
    /**
     * "data" is also the value of KEY_CALLBACK_DATA and KEY_SIMPLE_MESSAGE_DATA. The three
     * constants are interchangeable wherever string equality decides.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_CELL_INFOS = "cellInfos";
    public static final String KEY_REUSE_IDENTIFIER = "reuseIdentifier";
    public static final String KEY_SECTION_INDEX_TITLE = "sectionIndexTitle";
    public static final String KEY_ESTIMATED_HEIGHT = "estimatedHeight";

    /**
     * These are the module list and config keys, plus the reserveUnUsedModule flag, whose value
     * keeps the "UnUsed" casing.
     */
    public static final String KEY_MODULE_KEYS = "moduleKeys";
    public static final String KEY_CONFIG_KEY = "configKey";
    public static final String KEY_RESERVE_UN_USED_MODULE = "reserveUnUsedModule";

    //cell cfg keys
    public static final String KEY_SECTION_HEADER_BACKGROUND_COLOR = "sectionHeaderBackgroundColor";
    /**
     * The remaining cell config keys cover header and footer colours, on-screen notice, auto
     * expose type, delay, repeat and click info.
     */
    public static final String KEY_SECTION_FOOTER_BACKGROUND_COLOR = "sectionFooterBackgroundColor";
    public static final String KEY_ENABLE_ON_SCREEN_NOTICE = "enableOnScreenNotice";
    public static final String KEY_AUTO_EXPOSE_VIEW_TYPE = "autoExposeViewType";
    public static final String KEY_EXPOSE_DELAY = "exposeDelay";
    public static final String KEY_CAN_REPEAT_EXPOSE = "canRepeatExpose";
    public static final String KEY_CLICK_MGE_INFO = "clickMgeInfo";

    //view info keys
    public static final String KEY_VIEW_INFO = "viewInfo";
    /**
     * These are view info keys. KEY_BACKGROUND_COLOR and KEY_GRADIENT_BACKGROUND_COLOR are
     * separate entries, and the gradient entry uses the orientation, startColor and endColor
     * sub-keys that follow.
     */
    public static final String KEY_VIEW_TYPE = "viewType";
    public static final String KEY_VIEW_MGE_INFO = "viewMgeInfo";
    public static final String KEY_VIEW_REACT_TAG = "viewReactTag";
    public static final String KEY_VIEW_CLIP_TO_BOUNDS = "clipToBounds";
    public static final String KEY_BACKGROUND_COLOR = "backgroundColor";
    public static final String KEY_GRADIENT_BACKGROUND_COLOR = "gradientBackgroundColor";
    public static final String KEY_USER_INTERACTION_ENABLED = "userInteractionEnabled";
    public static final String KEY_SELECTED = "selected";

    //gradient color info keys
    public static final String KEY_GRADIENT_COLOR_INFO_ORIENTATION = "orientation";
    /**
     * The start and end colours of a gradient sit beside "orientation" in the same map.
     */
    public static final String KEY_GRADIENT_COLOR_INFO_START_COLOR = "startColor";
    public static final String KEY_GRADIENT_COLOR_INFO_END_COLOR = "endColor";

    //receivedEvent info keys
    public static final String KEY_ON_ACTION = "onAction";
    /**
     * Scroll event names follow the "on" prefix of "onAction": drag begin and end, then momentum
     * begin and end.
     */
    public static final String KEY_ON_SCROLL = "onScroll";
    public static final String KEY_ON_SCROLL_BEGIN_DRAG = "onScrollBeginDrag";
    public static final String KEY_ON_SCROLL_END_DRAG = "onScrollEndDrag";
    public static final String KEY_ON_MOMENTUM_SCROLL_BEGIN = "onMomentumScrollBegin";
    public static final String KEY_ON_MOMENTUM_SCROLL_END = "onMomentumScrollEnd";

    //shareInfo
    public static final String KEY_SHARE_INFO_TYPE = "type";
    /**
     * KEY_SHARE_INFO_TYPE ("type") above has the same value as the general KEY_TYPE further down.
     */
    public static final String KEY_SHARE_INFO_URL = "url";
    public static final String KEY_SHARE_INFO_DESC = "desc";
    public static final String KEY_SHARE_INFO_IMAGE = "image";
    public static final String KEY_SHARE_INFO_SOURCE = "source";
    public static final String KEY_SHARE_INFO_ANIMATED = "animated";

    /**
     * A pop view's show animation and dismiss animation are configured under separate keys.
     */
    public static final String KEY_POP_VIEW_INFO_SHOW_ANIMATION_TYPE = "showAnimationType";
    public static final String KEY_POP_VIEW_INFO_DISMISS_ANIMATION_TYPE = "dismissAnimationType";

    //statask keys
    public static final String KEY_CONTEXT = "context";
    /**
     * Grouped under the statask heading, these keys are context, linkType and category.
     */
    public static final String KEY_LINK_TYPE = "linkType";
    public static final String KEY_CATEGORY = "category";

    //header/footer info keys
    public static final String KEY_HEADER_CELL_INFO = "headerCellInfo";
    /**
     * Header and footer cells are each described by their own cell info map.
     */
    public static final String KEY_FOOTER_CELL_INFO = "footerCellInfo";

    //marginInfo keys
    public static final String KEY_MARGIN_TOP_MARGIN = "topMargin";
    /**
     * These are the side margins inside a margin info map. All four are separate keys, so a map
     * may carry any subset.
     */
    public static final String KEY_MARGIN_BOTTOM_MARGIN = "bottomMargin";
    public static final String KEY_MARGIN_LEFT_MARGIN = "leftMargin";
    public static final String KEY_MARGIN_RIGHT_MARGIN = "rightMargin";

    //tab info keys
    public static final String KEY_TAB_TITLE_STYLE = "titleFont";
    /**
     * KEY_TAB_TITLE_STYLE above reads "titleFont". Three slide bar keys follow: height, width and
     * colour.
     */
    public static final String KEY_TAB_SLIDEBAR_HEIGHT = "slideBarHeight";
    public static final String KEY_TAB_SLIDEBAR_WIDTH = "slideBarWidth";
    public static final String KEY_TAB_SLIDEBAR_COLOR = "slideBarColor";
    public static final String KEY_TAB_SELECT_INDEX = "selectIndex";
    /**
     * The slide bar flags are stored as "slideBarIsRounded" and "slideBarWrapTitle". The second
     * constant name drops "Title", but the value keeps it.
     */
    public static final String KEY_TAB_SLIDE_BAR_IS_ROUNDED = "slideBarIsRounded";
    public static final String KEY_TAB_SLIDE_BAR_WRAP = "slideBarWrapTitle";
    public static final String KEY_TAB_SLIDE_BAR_VIEW_INFO = "slideBarViewInfo";
    public static final String KEY_TAB_BUTTON_TITLES = "buttonTitles";
    public static final String KEY_TAB_TEXT_SIZE = "textSize";
    public static final String KEY_TAB_SELECTED_TEXT_SIZE = "selectedTextSize";
    public static final String KEY_TAB_EXTRA_MODULE_KEYS = "extraModuleKeys";
    public static final String KEY_TAB_INITIAL_SELECTED_INDEX = "initialSelectedIndex";
    public static final String KEY_TAB_DISABLE_HORIZONTAL_SCROLL = "disableHorizontalScroll";
    public static final String KEY_TAB_LAZY_LOAD = "lazyLoad";
    /**
     * The value is "selectedTitleFont", the selected-state counterpart of the "titleFont" value
     * above.
     */
    public static final String KEY_TAB_TITLE_SELECTED_STYLE = "selectedTitleFont";
    public static final String KEY_TAB_WIDTH = "tabWidth";

    //drag refresh keys
    public static final String KEY_DRAG_INFO_OFFSET = "offset";
    /**
     * In the drag refresh group, the bare "offset" value holds only inside the drag info map. The
     * threshold key is "cancelPullToRefreshThreshold".
     */
    public static final String KEY_DRAG_INFO_HAS_DRAG_REFRESH = "hasDragRefresh";
    public static final String KEY_CANCEL_PULL_TO_REFRESH_THRESHOLD = "cancelPullToRefreshThreshold";

    //RequestFailInfo Keys
    public static final String KEY_REQUEST_FAIL_INFO = "info";

    //vc info
    public static final String KEY_VIEW_WIDTH = "viewWidth";
    /**
     * These page-level size and loading-state keys belong to vc info. The related view infos
     * follow, each value ending in "ViewInfo".
     */
    public static final String KEY_VIEW_HEIGHT = "viewHeight";
    public static final String KEY_LOADING_STATUS = "loadingStatus";
    public static final String KEY_LOADING_MORE_STATUS = "loadingMoreStatus";
    public static final String KEY_IS_EMPTY = "isEmpty";
    public static final String KEY_LOADING_VIEW = "loadingViewInfo";
    public static final String KEY_LOADING_FAIL_VIEW = "loadingFailViewInfo";
    public static final String KEY_LOADING_MORE_VIEW = "loadingMoreViewInfo";
    public static final String KEY_LOADING_MORE_FAIL_VIEW = "loadingMoreFailViewInfo";
    public static final String KEY_EMPTY_VIEW = "emptyViewInfo";
    public static final String KEY_EMPTY_MESSAGE = "emptyMessage";
    /**
     * The two hide-background flags are stored with an "is" prefix,
     * "isLoadingMoreCellHideBackground" and "isLoadingMoreFailCellHideBackground", unlike their
     * constant names.
     */
    public static final String KEY_HIDE_LOADING_MORE_VIEW_BACKGROUND = "isLoadingMoreCellHideBackground";
    public static final String KEY_HIDE_LOADING_MORE_FAIL_VIEW_BACKGROUND = "isLoadingMoreFailCellHideBackground";
    public static final String KEY_BACKGROUND_VIEW_INFO = "backgroundViewInfo";
    public static final String KEY_PAGE_BACKGROUND_VIEW_INFO = "pageBackgroundViewInfo";
    public static final String KEY_MASK_VIEW_INFO = "maskViewInfo";
    /**
     * "needFollowScroll" is named as a float view info setting but sits among the page view info
     * keys.
     */
    public static final String KEY_FLOAT_VIEW_INFO_NEED_FOLLOW_SCROLL = "needFollowScroll";
    public static final String KEY_PAGE_MASK_VIEW_INFO = "pageMaskViewInfo";
    public static final String KEY_HOVER_VIEW_INFO = "hoverViewInfo";

    //separator line info
    public static final String KEY_SEPARATOR_LINE_INFO = "separatorLineInfo";
    /**
     * The separator line info map and the separator line style are two different keys. The colour
     * and margin sub-keys follow.
     */
    public static final String KEY_SEPARATOR_LINE_STYLE = "separatorLineStyle";

    //line info keys
    public static final String KEY_LINE_TOP_LINE_COLOR = "topLineColor";
    /**
     * The top, middle and bottom line colours are separate entries, next to the left and right
     * separator margins.
     */
    public static final String KEY_LINE_MIDDLE_LINE_COLOR = "middleLineColor";
    public static final String KEY_LINE_BOTTOM_LINE_COLOR = "bottomLineColor";
    public static final String KEY_LINE_LEFT_SEPARATOR_MARGIN = "leftSeparatorMargin";
    public static final String KEY_LINE_RIGHT_SEPARATOR_MARGIN = "rightSeparatorMargin";

    //Svc Info Keys
    public static final String KEY_SECTION_INFOS = "sectionInfos";

    //hover info keys
    public static final String KEY_HOVER_SHOW_TOP_LINE = "showTopLine";
    /**
     * These hover keys cover lines, shadow, zPosition, offsets and stop behaviour. autoStopHover
     * and autoStopHoverType are two distinct entries.
     */
    public static final String KEY_HOVER_SHOW_BOTTOM_LINE = "showBottomLine";
    public static final String KEY_HOVER_SHOW_SHADOW = "showShadow";
    public static final String KEY_HOVER_Z_POSITION = "zPosition";
    public static final String KEY_HOVER_OFFSET = "hoverOffset";
    public static final String KEY_HOVER_AUTO_OFFSET = "autoOffset";
    public static final String KEY_HOVER_AUTO_STOP_HOVER = "autoStopHover";
    public static final String KEY_HOVER_AUTO_STOP_HOVER_TYPE = "autoStopHoverType";
    public static final String KEY_HOVER_ALWAYS = "alwaysHover";

    //request fail keys
    public static final String KEY_REQUEST_FAIL_ERROR_CODE = "errCode";
    /**
     * Request failures use the "errCode" and "errMsg" keys.
     */
    public static final String KEY_REQUEST_FAIL_ERROR_MSG = "errMsg";

    //callback data keys
    public static final String KEY_CALLBACK_DATA = "data";

    //callback cell info
    public static final String KEY_CALLBACK_INDEX = "index";
    /**
     * Cell callbacks locate a cell by index, section, row and column.
     */
    public static final String KEY_CALLBACK_SECTION = "section";
    public static final String KEY_CALLBACK_ROW = "row";
    public static final String KEY_CALLBACK_COLUMN = "column";
    /**
     * KEY_CALLBACK_HEIGHT ("height") equals KEY_GRID_HEIGHT, and KEY_CALLBACK_EXTRA_INFO equals
     * KEY_TAB_EXTRA_INFO.
     */
    public static final String KEY_CALLBACK_WIDTH = "width";
    public static final String KEY_CALLBACK_HEIGHT = "height";
    public static final String KEY_CALLBACK_EXTRA_INFO = "extraInfo";
    /**
     * The identifier of the chosen contextual action travels under "contextualActionId".
     */
    public static final String KEY_CALLBACK_CONTEXTUAL_ACTION_ID = "contextualActionId";

    // simple message
    public static final String KEY_SIMPLE_MESSAGE_TITLE = "title";
    /**
     * Simple message fields are content, data, flag and statusCode, beside "title" above. Both
     * "title" and "data" repeat values of other constants.
     */
    public static final String KEY_SIMPLE_MESSAGE_CONTENT = "content";
    public static final String KEY_SIMPLE_MESSAGE_DATA = "data";
    public static final String KEY_SIMPLE_MESSAGE_FLAG = "flag";
    public static final String KEY_SIMPLE_MESSAGE_STATUS_CODE = "statusCode";

    /**
     * The bare "type" value is shared with KEY_SHARE_INFO_TYPE.
     */
    public static final String KEY_TYPE = "type";

    //Labs
    public static final String KEY_CID = "cid";

    //slide bar gradient colors
    public static final String KEY_SLIDE_BAR_GRADIENT_COLOR = "slideBarGradientColor";

    //auto loop config
    public static final String KEY_AUTO_LOOP_INTERVAL = "autoLoopInterval";
    /**
     * These keys are read alongside autoLoopInterval: autoMargin and autoTopHoverOffset.
     */
    public static final String KEY_AUTO_MARGIN = "autoMargin";
    public static final String KEY_AUTO_TOP_HOVER_OFFSET = "autoTopHoverOffset";

    //send event info
    public static final String KEY_SEND_EVENT_INFO_METHOD = "method";

    //select View
    public static final String KEY_SELECTION_STYLE = "selectionStyle";

    //grid
    public static final String KEY_GRID_SEPARATOR_LINE_STYLE = "gridSeparatorLineStyle";
    /**
     * These grid keys cover separator style and colour, selection style, the x and y gaps, and
     * column and row counts. The counts use the casing "colCount" and "rowCount".
     */
    public static final String KEY_GRID_SEPARATOR_LINE_COLOR = "gridSeparatorLineColor";
    public static final String KEY_GRID_SELECTION_STYLE = "gridSelectionStyle";
    public static final String KEY_YGAP = "yGap";
    public static final String KEY_XGAP = "xGap";
    public static final String KEY_COLCOUNT = "colCount";
    public static final String KEY_ROWCOUNT = "rowCount";

    /**
     * This is the only value here written with an underscore, "gdm_reuseId". It must be matched
     * exactly as written.
     */
    public static final String KEY_GDM_REUSEID = "gdm_reuseId";

    //expand
    public static final String KEY_ENABLE_BOUNCE = "enableBounce";
    /**
     * These are scroll container settings, with the event throttle stored as
     * "scrollEventThrottle". The pop view info and jump URL keys share this group.
     */
    public static final String KEY_SCROLL_STYLE = "scrollStyle";
    public static final String KEY_SCROLL_DIRECTION = "scrollDirection";
    public static final String KEY_THROTTLE = "scrollEventThrottle";
    public static final String KEY_SHOW_SCROLL_INDICATOR = "showScrollIndicator";
    public static final String KEY_POP_VIEW_INFO = "popViewInfo";
    public static final String KEY_JUMP_URL = "jumpUrl";

    //section loading
    public static final String KEY_SCROLL_ATTACH_VIEW_INFO = "attachViewInfo";
    /**
     * Section loading attach keys cover the triggered flag, the trigger distance and the sub view
     * width. They sit beside the "attachViewInfo" map key.
     */
    public static final String KEY_SCROLL_ATTACH_TRIGGERED = "triggered";
    public static final String KEY_SCROLL_ATTACH_TRIGGER_DISTANCE = "attachTriggerDistance";
    public static final String KEY_SCROLL_ATTACH_SUB_VIEW_WIDTH = "subViewWidth";

    //midas
    public static final String KEY_MIDAS_EXTRA = "extra";
    /**
     * These midas keys cover extra, feedback, the click and view URL lists, and the midasInfo
     * container.
     */
    public static final String KEY_MIDAS_FEEDBACK = "feedback";
    public static final String KEY_MIDAS_CLICK_URLS = "clickURLs";
    public static final String KEY_MIDAS_VIEW_URLS = "viewURLs";
    public static final String KEY_MIDAS_INFO = "midasInfo";

    //picasso
    public static final String KEY_PICASSO_JSNAME = "jsName";
    /**
     * Image data is carried as text under "imageBase64", next to the "jsName" key.
     */
    public static final String KEY_IMAGE_BASE64 = "imageBase64";

    //pop view
    public static final String KEY_SHOW_ARROW = "showArrow";
    /**
     * Arrow and adaptive height settings for pop views include a separate flag for animating
     * adaptive cell height.
     */
    public static final String KEY_ARROW_OFFSET = "arrowOffset";
    public static final String KEY_ARROW_TINT_COLOR = "arrowTintColor";
    public static final String KEY_ENABLE_ADAPTIVE_CELL_HEIGHT = "enableAdaptiveCellHeight";
    public static final String KEY_ENABLE_ADAPTIVE_CELL_HEIGHT_ANIMATION = "enableAdaptiveCellHeightAnimation";
    //arrow position
    public static final String KEY_ARROW_POSITION_TYPE = "arrowPositionType";
    /**
     * The arrow position type and the general animationType are separate keys.
     */
    public static final String KEY_ANIMATION_TYPE = "animationType";

    //grid item info
    public static final String KEY_GRID_ITEM_INFO = "gridItemInfo";
    /**
     * A grid item is placed by a start column and span, and a start row and span.
     */
    public static final String KEY_GRID_COLUMN_START = "colStart";
    public static final String KEY_GRID_COLUMN_SPAN = "colSpan";
    public static final String KEY_GRID_ROW_START = "rowStart";
    public static final String KEY_GRID_ROW_SPAN = "rowSpan";

    //grid
    public static final String KEY_GRID_AREA_TAG = "gridAreaTag";
    /**
     * Grid layout keys cover area tags, areas, column widths and row heights. KEY_GRID_HEIGHT
     * reuses the plain "height" value.
     */
    public static final String KEY_GRID_AREAS = "gridAreas";
    public static final String KEY_GRID_COLUMN_WIDTHS = "gridColWidths";
    public static final String KEY_GRID_ROW_HEIGHTS = "gridRowHeights";
    public static final String KEY_GRID_HEIGHT = "height";

    //scrollview slide
    public static final String KEY_SCROLL_GALLERY_GAP = "galleryGap";

    //swipe to action
    public static final String KEY_TRAILING_ACITONS_CONFIGURATION = "trailingActionsConfiguration";
    /**
     * The constant names are spelled ACITONS, while the values read "leadingActionsConfiguration"
     * and "trailingActionsConfiguration". The list itself is under "actions".
     */
    public static final String KEY_LEADING_ACITONS_CONFIGURATION = "leadingActionsConfiguration";
    public static final String KEY_ACTIONS = "actions";

    /**
     * The field is public, static and not final, so any code may assign it, and one value is
     * shared by every user of the class. As a static reference it is null until something sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This runs once when the class is initialized. Reading only the constant keys does not
        // trigger initialization, because their values are inlined into callers. Accessing
        // changeQuickRedirect, or creating an instance, does.
        Paladin.record(7572920748210289266L);
    }
}
