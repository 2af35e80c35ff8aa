/*
 * Collects the string keys and a few integer codes that the component layer compares against,
 * grouped by kind into static nested classes: element type names, attribute and event names,
 * native module names, lifecycle and performance marker names. Every field is a public static
 * final constant with a literal initializer, so javac copies its value into each class that reads
 * it, and a changed value only reaches a caller once that caller is recompiled. Many groups hold
 * one key in two spellings, camelCase and all-lowercase or dash-separated. The same literal also
 * appears under several groups, for example "content", "text", "placeholder" and "change".
 */
package com.sankuai.waimai.machpro.component;

import com.meituan.android.paladin.Paladin;

/**
 * 组件相关属性等常量
 */
public final class ComponentConstants {
    static {
        // Runs once, when the JVM initializes this class. Reading the constants below does not
        // trigger that initialization, because compile-time constants are inlined into the reading
        // class, so this call does not run merely because a caller uses one of them. Loading a
        // nested group class does not initialize this outer class either.
        Paladin.record(6630474556451485865L);
    }

    /**
     * Kept at the top level rather than in a group, so it is referenced as
     * ComponentConstants.dataChangedEvent.
     */
    public final static String dataChangedEvent = "dataChanged";

    /**
     * Element type names. Multiword values are dash-separated, as in "rich-text", while the field
     * names are camelCase. A String.equals comparison against these is exact, so "richText" or
     * "Rich-Text" would not match.
     */
    public static final class ViewTypes {
        public final static String view = "view";
        public final static String text = "text";
        public final static String richText = "rich-text";
        public final static String image = "image";
        public final static String list = "list";
        public final static String cellContainer = "cell-container";
        public final static String headerFooterContainer = "header-footer-container";
        public final static String swiper = "swiper";
        /**
         * Paired with swiper the same way viewPagerContainer is paired with viewPager: the value
         * differs only by the "-container" suffix.
         */
        public final static String swiperContainer = "swiper-container";
        public final static String scroller = "scroller";
        public final static String body = "body";
        /**
         * Same literal as TextStyleAttrs.content, so an equals check cannot tell the two apart.
         */
        public final static String content = "content";
        public final static String modal = "modal";
        public final static String viewPager = "view-pager";
        public final static String viewPagerContainer = "view-pager-container";
        public final static String imageBackground = "image-background";
        public final static String waterfallCellContainer = "waterfall-cell-container";
        public final static String waterfallHeaderContainer = "waterfall-header-container";
        public final static String datePicker = "date-picker";
        public final static String timePicker = "time-picker";
        public final static String picker = "picker";
    }

    /**
     * Unlike the other groups, these values are PascalCase or upper-case words. They must match
     * the registered module names character for character.
     */
    public static final class ModuleNames {
        public final static String wmFont = "WMFont";
        public final static String machNativeModule = "MachNativeModule";
        public final static String backPressModule = "BackPressModule";
        public static final String knb = "KNB";
        public static final String msiModule = "MSIModule";
        public static final String logan = "Logan";
        public static final String raptor = "Raptor";
        public static final String metrics = "Metrics";
    }

    /**
     * The value keeps its leading colon, so appending it to a key needs no separator. For example,
     * DatePickerAttrs.date + suffix gives "date:8601".
     */
    public static final class Iso8601Suffix {
        public final static String suffix = ":8601";
    }

    /**
     * date picker mach element attr
     */
    public static final class DatePickerAttrs {
        /**
         * start and end hold the same literals as AnimationKeys.start and AnimationKeys.end.
         */
        public final static String start = "start";
        public final static String end = "end";
        public final static String date = "date";
        //date change event.
        public final static String change = "change";
    }

    /**
     * Mixes all-lowercase keys such as "scrollenabled", "initialpage" and "maxcachecount" with
     * camelCase names such as "pageCount" and "scrollStart". A lookup must use the exact stored
     * case of each one.
     */
    public static final class PagerAttrs {
        public static final String scrollEnabled = "scrollenabled";
        public static final String initialPage = "initialpage";
        public static final String pageCount = "pageCount";
        public static final String scroll = "scroll";
        public static final String scrollStart = "scrollStart";
        public static final String scrollEnd = "scrollEnd";
        public static final String createPage = "createPage";
        public static final String maxCacheCount = "maxcachecount";

        /**
         * Each listen key is the lowercase form of "listen" plus the event name above it, for
         * example scrollStart and "listenscrollstart".
         */
        public static final String listenScroll = "listenscroll";
        public static final String listenScrollStart = "listenscrollstart";
        public static final String listenScrollEnd = "listenscrollend";

        public static final String cacheEnabled = "cacheenabled";
        public static final String offsetLimit = "offsetlimit";
    }

    /**
     * The field names shorten "application" to "app", but the values keep the full word:
     * appDidBecomeActive holds "applicationDidBecomeActive".
     */
    public static final class LifecycleEvents {
        public static final String pageWillAppear = "pageWillAppear";
        public static final String pageDidAppear = "pageDidAppear";
        public static final String pageDidSwitched = "pageDidSwitched";
        public static final String pageWillDisappear = "pageWillDisappear";
        public static final String pageDidDisappear = "pageDidDisappear";
        public static final String appDidBecomeActive = "applicationDidBecomeActive";
        public static final String appWillResignActive = "applicationWillResignActive";
        public static final String appDidEnterBackground = "applicationDidEnterBackground";
        public static final String appWillEnterForeground = "applicationWillEnterForeground";
        public static final String ffpResult = "FFPResult";
    }

    /**
     * Mixes attribute keys, event names such as click, longPress and doubleClick, and plain value
     * words such as hidden and none.
     */
    public static final class ViewAttrs {
        //用于控制键盘弹起后是否调整页面位置
        public final static String adjustPositionForKeyboardAvoid = "adjustPositionForKeyboardAvoid";
        public final static String standardization = "standardization";
        public final static String disallowInterceptTouch = "disallowInterceptTouch";
        public final static String flexibleWidth = "flexibleWidth";
        public final static String flexibleHeight = "flexibleHeight";
        /**
         * Dash-separated, unlike most keys in this group.
         */
        public final static String pointerEvents = "pointer-events";
        public final static String classAttr = "class";
        public static final String click = "click";
        public static final String longPress = "longPress";
        public static final String doubleClick = "doubleClick";
        public static final String dispatchEvent = "dispatchEvent";
        public final static String overflow = "overflow";
        /**
         * overflow is a key, while hidden and none are bare value words. none is the same literal
         * as TextStyleAttrs.none.
         */
        public final static String hidden = "hidden";
        public final static String none = "none";
        //拖拽
        public final static String drag = "drag";
        public final static String dragStart = "dragStart";
        public final static String dragEnd = "dragEnd";
        public final static String shouldStartDrag = "shouldStartDrag";
        //无障碍
        public final static String accessible = "accessible";
        /**
         * Each accessibility key comes as a lowercase and a camelCase pair with separate fields.
         * Changing one spelling does not change the other.
         */
        public final static String lowercaseAccessibilityLabel = "accessibilitylabel";
        public final static String accessibilityLabel = "accessibilityLabel";
        public final static String lowercaseAccessibilityHint = "accessibilityhint";
        public final static String accessibilityHint = "accessibilityHint";
        public final static String accessibilityClick = "accessibilityClick";
        public static final String importantForAccessibility = "importantForAccessibility";
        // importantForAccessibility可选属性
        public static final int optionOne = 1;
        /**
         * optionOne and optionTwo are the only int constants here, 1 and 2. They are compared as
         * numbers, not as strings.
         */
        public static final int optionTwo = 2;
        public final static String layout = "layout";
        /**
         * The value capitalizes "ID" ("nativeID"), while idAttr holds plain "id". The two keys are
         * distinct.
         */
        public final static String nativeId = "nativeID";
        public final static String idAttr = "id";
        //点击热区与 hover 点击态
        public final static String hitSlop = "hitSlop";
        public final static String hoverClass = "hoverClass";
    }

    /**
     * Most keys come as a lowercase and a camelCase pair, for example "disablecdnoptimization" and
     * "disableCdnOptimization".
     */
    public static final class ImageAttrs {
        public final static String src = "src";
        public final static String placeholder = "placeholder";

        public final static String lowercaseDisableCdnOptimization = "disablecdnoptimization";
        public final static String disableCdnOptimization = "disableCdnOptimization";

        public final static String lowercaseCdnOptimizationSize = "cdnoptimizationsize";
        public final static String cdnOptimizationSize = "cdnOptimizationSize";

        /**
         * The lowercase form of resizeMode is dash-separated ("resize-mode") rather than just
         * lowercased. mode is a third, separate key.
         */
        public final static String lowercaseResizeMode = "resize-mode";
        public final static String resizeMode = "resizeMode";
        public final static String mode = "mode";

        public final static String capInsets = "capInsets";
        public final static String tintColor = "tintColor";

        public final static String loadSuccess = "loadSuccess";
        public final static String loadError = "loadError";
        public final static String load = "load";
        /**
         * errorEvent and error (below) hold the same literal "error", so either field compares
         * equal to the same incoming name.
         */
        public final static String errorEvent = "error";

        //用于控制占位图是否使用子线程优化
        public final static String placeholderThreadOpt = "placeholderThreadOpt";
        public final static String bundleName = "bundleName";
        /**
         * http holds the bare scheme word with no colon or slashes, while assetsPrefix includes
         * the full "://" separator.
         */
        public final static String http = "http";
        public final static String assetsPrefix = "assets://";

        public final static String clipRect = "clipRect";
        public final static String blurRadius = "blurRadius";

        public final static String error = "error";

        /**
         * 图片同步更新、同步加载开关
         */
        public final static String syncUpdate = "syncUpdate";
        /**
         * Kept as a key separate from syncUpdate. The two names are distinct strings.
         */
        public final static String syncLoad = "syncLoad";

        /**
         * gif播放属性
         */
        public static final String playing = "playing";
        /**
         * playing and loopCount use camelCase with no lowercase twin.
         */
        public static final String loopCount = "loopCount";
    }

    /**
     * Text style keys use CSS-like dash names such as "font-size" and "line-height". The group
     * also holds value words: left, center and right for alignment, bold, italic, normal and
     * medium for weight or style, and head, middle, tail and clip.
     */
    public static final class TextStyleAttrs {
        public final static String content = "content";
        public final static String text = "text";
        public final static String color = "color";
        public final static String fontSize = "font-size";
        public final static String fontWeight = "font-weight";
        public final static String fontStyle = "font-style";
        public final static String fontFamily = "font-family";
        public final static String textAlign = "text-align";
        public final static String left = "left";
        public final static String center = "center";
        public final static String right = "right";
        public final static String bold = "bold";
        public final static String italic = "italic";
        public final static String normal = "normal";
        public final static String medium = "medium";
        public final static String lineHeight = "line-height";
        /**
         * lineSpacing is camelCase, unlike the dash-separated lineHeight above it.
         */
        public final static String lineSpacing = "lineSpacing";
        public final static String textDecoration = "text-decoration";
        public final static String underline = "underline";
        public final static String lineThrough = "line-through";
        public final static String none = "none";
        public final static String textIndent = "text-indent";
        public final static String maxLines = "max-lines";
        /**
         * The ellipsize key comes in a dash form and a camelCase form with separate fields.
         */
        public final static String lowercaseEllipsizeMode = "ellipsize-mode";
        public final static String ellipsizeMode = "ellipsizeMode";
        public final static String head = "head";
        public final static String middle = "middle";
        public final static String tail = "tail";
        public final static String clip = "clip";
        public final static String wordWrap = "word-wrap";
        public final static String charWrap = "char-wrap";
        /**
         * The field name ends in "Style", but the value is just "baseline-offset".
         * SpanAttrs.baselineOffset is the camelCase "baselineOffset", a different string.
         */
        public final static String baselineOffsetStyle = "baseline-offset";
        public final static String letterSpacing = "letter-spacing";
        public final static String textOverflow = "text-overflow";
    }

    /**
     * input and textarea are element names. The remaining fields are attribute keys, mostly
     * camelCase.
     */
    public static final class InputAttrs {
        public final static String input = "input";
        public final static String textarea = "textarea";

        /**
         * Dash-separated, unlike the camelCase keys that follow.
         */
        public final static String keyboardAvoid = "keyboard-avoid";
        public final static String keyboardAccessory = "keyboard-accessory";
        public final static String type = "type";
        public final static String confirmType = "confirmType";
        public final static String defaultValue = "defaultValue";
        public final static String confirmHold = "confirmHold";
        public final static String password = "password";
        public final static String placeholder = "placeholder";
        public final static String placeholderColor = "placeholderColor";
        public final static String maxLength = "maxLength";
        public final static String disabled = "disabled";
        public final static String cursorColor = "cursorColor";
        /**
         * camelCase "textAlign", which is not equal to TextStyleAttrs.textAlign "text-align".
         */
        public final static String textAlign = "textAlign";
        public final static String adjustPosition = "adjustPosition";
        public final static String selectTextOnFocus = "selectTextOnFocus";

        public static final class InputEvents {
            /**
             * Same literal as DatePickerAttrs.change.
             */
            public final static String change = "change";
            public final static String focus = "focus";
            public final static String blur = "blur";
            public final static String confirm = "confirm";
            public final static String keyboardHeightChanged = "keyboardHeightChanged";
        }

        public static final class ConfirmTypes {
            public final static String send = "send";
            public final static String search = "search";
            public final static String next = "next";
            public final static String done = "done";
            /**
             * "default" and "continue" are Java keywords, so the fields carry a "Type" suffix
             * while the values stay bare.
             */
            public final static String defaultType = "default";
            public final static String continueType = "continue";
        }

        public static final class KeyboardTypes {
            /**
             * Same literal as ConfirmTypes.defaultType.
             */
            public final static String defaultKeyboard = "default";
            public final static String numberPad = "numberPad";
            public final static String decimalPad = "decimalPad";
            public final static String emailAddress = "emailAddress";
            public final static String phonePad = "phonePad";
        }

        /**
         * Same three literals as TextStyleAttrs.left, center and right.
         */
        public static final class TextAlignments {
            public final static String left = "left";
            public final static String center = "center";
            public final static String right = "right";
        }
    }

    /**
     * Most list events come as a triple: the event name, a lowercase listen key and a camelCase
     * listen key. For example cellAppear, "listencellappear" and "listenCellAppear".
     */
    public static final class ListAttrs {
        public final static String cellHeightCacheKey = "cellHeightCacheKey";
        public static final String listenHeaderView = "listenHeaderView";
        public static final String listenFooterView = "listenFooterView";
        public static final String showScrollIndicator = "showScrollIndicator";
        public final static String lowercaseShowScrollIndicator = "showscrollindicator";
        public final static String cellAppear = "cellAppear";
        public final static String lowercaseListenCellAppear = "listencellappear";
        public final static String listenCellAppear = "listenCellAppear";
        public final static String cellDisappear = "cellDisappear";
        public final static String lowercaseListenCellDisappear = "listencelldisappear";
        public final static String listenCellDisappear = "listenCellDisappear";
        public final static String sectionHeaderAppear = "sectionHeaderAppear";
        public final static String lowercaseListenSectionHeaderAppear = "listensectionheaderappear";
        public final static String listenSectionHeaderAppear = "listenSectionHeaderAppear";
        public final static String sectionHeaderDisappear = "sectionHeaderDisappear";
        public final static String lowercaseListenSectionHeaderDisappear = "listensectionheaderdisappear";
        public final static String listenSectionHeaderDisappear = "listenSectionHeaderDisappear";
        public final static String sectionFooterAppear = "sectionFooterAppear";
        public final static String listenSectionFooterAppear = "listenSectionFooterAppear";
        public final static String sectionFooterDisappear = "sectionFooterDisappear";
        public final static String lowercaseListenSectionFooterDisappear = "listensectionfooterdisappear";
        public final static String listenSectionFooterDisappear = "listenSectionFooterDisappear";

        /**
         * Lowercase and camelCase spellings of the same sticky-header key.
         */
        public final static String lowercaseStickySectionHeaders = "stickysectionheaders";
        public final static String stickySectionHeaders = "stickySectionHeaders";
        public static final String scrollEnabled = "scrollEnabled";
        public static final String nestedScrollingEnabled = "nestedScrollingEnabled";
        public static final String forbidLoadMoreRefresh = "forbidLoadMoreRefresh";
        /**
         * Section and item count keys, followed by a type, create and update triple each for
         * cells, section headers and section footers.
         */
        public static final String numberOfSections = "numberOfSections";
        public static final String numberOfItemsInSection = "numberOfItemsInSection";
        public static final String cellType = "cellType";
        public static final String createCell = "createCell";
        public static final String updateCell = "updateCell";
        public static final String sectionHeaderType = "sectionHeaderType";
        public static final String createSectionHeader = "createSectionHeader";
        public static final String updateSectionHeader = "updateSectionHeader";
        public static final String sectionFooterType = "sectionFooterType";
        public static final String createSectionFooter = "createSectionFooter";
        public static final String updateSectionFooter = "updateSectionFooter";
        public static final String headerView = "headerView";
        public static final String footerView = "footerView";
        //滚动相关的事件与监听属性
        public static final String scroll = "scroll";
        /**
         * Same lowercase value as PagerAttrs.listenScroll, and the same holds for
         * PagerAttrs.listenScrollStart and listenScrollEnd.
         */
        public static final String lowercaseListenScroll = "listenscroll";
        public static final String listenScroll = "listenScroll";
        public static final String dragEnd = "dragEnd";
        public static final String lowercaseListenDragEnd = "listendragend";
        public static final String listenDragEnd = "listenDragEnd";
        public static final String scrollStart = "scrollStart";
        public static final String lowercaseListenScrollStart = "listenscrollstart";
        public static final String listenScrollStart = "listenScrollStart";
        public static final String scrollEnd = "scrollEnd";
        public static final String lowercaseListenScrollEnd = "listenscrollend";
        public static final String listenScrollEnd = "listenScrollEnd";
    }

    /**
     * start and end match DatePickerAttrs.start and DatePickerAttrs.end as strings.
     */
    public static final class AnimationKeys {
        public final static String mpAnim = "MPAnim";
        public final static String start = "start";
        public final static String end = "end";
        public final static String state = "state";

        public final static class AnimationStates {
            /**
             * Consecutive values, so stateFirst < stateSecond < stateThird holds for numeric
             * comparison.
             */
            public final static int stateFirst = 1;
            public final static int stateSecond = 2;
            public final static int stateThird = 3;
        }
    }

    /**
     * Markers come as name_start and name_end pairs, such as "yogaLayout_start" and
     * "yogaLayout_end". fsEnd is the only one with no start partner. The values spell "JS" in
     * capitals, while the field names use "Js".
     */
    public static final class PerfMarkers {
        public final static String downloadBundleStart = "downloadBundle_start";
        public final static String downloadBundleEnd = "downloadBundle_end";
        public final static String loadBundleStart = "loadBundle_start";
        public final static String loadBundleEnd = "loadBundle_end";
        public final static String createJsEngineStart = "createJSEngine_start";
        public final static String createJsEngineEnd = "createJSEngine_end";
        public final static String executeJsStart = "executeJS_start";
        public final static String executeJsEnd = "executeJS_end";
        public final static String yogaLayoutStart = "yogaLayout_start";
        public final static String yogaLayoutEnd = "yogaLayout_end";
        public final static String fsEnd = "fs_end";
    }

    public static final class CarouselAttrs {
        /**
         * cellType, createCell and updateCell hold the same literals as the ListAttrs fields of
         * the same names.
         */
        public static final String cellType = "cellType";
        public static final String itemCount = "itemCount";
        public static final String createCell = "createCell";
        public static final String updateCell = "updateCell";
        /**
         * The listen keys pair with the events below: listenWillScrollTo with willScrollToItem,
         * and listenDidScrollTo with didScrollToItem.
         */
        public static final String listenWillScrollTo = "listenWillScrollTo";
        public static final String listenDidScrollTo = "listenDidScrollTo";
        public static final String direction = "direction";
        public static final String itemSpace = "itemSpace";
        public static final String unselectedScale = "unselectedScale";
        public static final String alignment = "alignment";
        public static final String infinite = "infinite";
        public static final String willScrollToItem = "willScrollToItem";
        public static final String didScrollToItem = "didScrollToItem";
        public static final String autoPlay = "autoPlay";
        public static final String interval = "interval";
        public static final String scrollable = "scrollable";
    }

    /**
     * Most style keys come as a camelCase and a dash pair, for example backgroundColor and
     * "background-color".
     */
    public static final class SpanAttrs {
        public static final String text = "text";
        public static final String type = "type";
        public static final String color = "color";
        public static final String backgroundColor = "backgroundColor";
        public static final String backgroundColorDash = "background-color";
        public static final String fontFamily = "fontFamily";
        public static final String fontFamilyDash = "font-family";
        public static final String fontSize = "fontSize";
        public static final String fontSizeDash = "font-size";
        public static final String fontWeight = "fontWeight";
        public static final String fontWeightDash = "font-weight";
        public static final String fontStyle = "fontStyle";
        public static final String fontStyleDash = "font-style";
        public static final String textDecoration = "textDecoration";
        public static final String textDecorationDash = "text-decoration";
        public static final String src = "src";
        public static final String width = "width";
        public static final String height = "height";
        public static final String imageAlign = "imageAlign";
        public static final String baselineOffset = "baselineOffset";
        public static final String verticalAlignment = "verticalAlignment";
        /**
         * baseline, top, center and bottom are value words, not keys. center is the same literal
         * as TextStyleAttrs.center.
         */
        public static final String baseline = "baseline";
        public static final String top = "top";
        public static final String center = "center";
        public static final String bottom = "bottom";

        public static final String onClick = "onClick";
        /**
         * Same literal as ImageAttrs.placeholder and InputAttrs.placeholder.
         */
        public static final String placeholderKey = "placeholder";
        public static final String image = "image";
    }
}
