/*
 * Shows a native picker when this view is tapped and returns the user's choice to the JS layer as
 * view events. Supported kinds are single selector, multi-column selector, date, time and region.
 * Taps reach touchListener through the delegates set by setChildrenTouchListener. invokePicker
 * then builds an insert request from the fields the setters filled, and isTapEnabled later sends
 * per-column update requests while a picker is open; both go through buildPickerMessage and
 * invokePickerApi. Picker events arrive through dispatch, which renames them to onChange,
 * onColumnChange or onCancel. Region mode depends on RegionPicker data loaded in the background,
 * which onResult and applyRegionValue turn into range and regionValue; the dataChanged and
 * hasInserted flags decide when updates are sent.
 */
package com.meituan.msc.mmpviews.msiviews.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.MSCRenderException;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.DynamicFromObject;
import com.meituan.msc.jse.bridge.MSCReadableArray;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.mmpviews.msiviews.MSIVirtualEvent;
import com.meituan.msc.mmpviews.radio.TapDetector;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.BaseDynamicComponent;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.bean.ApiRequest3;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the EventDispatcher for picker results and as the RegionLoadListener for its own
 * regionPicker. Its context is used as a ReactContext by dispatch, buildPickerMessage and
 * invokePickerApi.
 */
public class MSCPicker extends MPViewGroup implements EventDispatcher, RegionPicker.RegionLoadListener {
    /**
     * Checked by each method that starts with a PatchProxy.isSupport test; when a patch is
     * registered, the call is handed to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MSCPicker";

    // constants
    public static final String MODE_SELECTOR = "selector";
    /**
     * The mode values handled below; updateFullClassNames accepts the same five, and any other
     * non-empty mode makes invokePicker do nothing.
     */
    public static final String MODE_MULTI_SELECTOR = "multiSelector";
    public static final String MODE_DATE = "date";
    public static final String MODE_TIME = "time";
    public static final String MODE_REGION = "region";
    /**
     * Sent as uiArgs.operation: insert opens a picker from invokePicker, and update refreshes one
     * column of an open picker from isTapEnabled.
     */
    public static final String ACTION_INSERT = "insert";
    public static final String ACTION_UPDATE = "update";
    /**
     * Only FIELD_DAY is used in this class, as the default fields value in date mode.
     */
    public static final String FIELD_YEAR = "year";
    public static final String FIELD_MONTH = "month";
    public static final String FIELD_DAY = "day";

    /**
     * Fallback bounds used by invokePicker when start or end is missing or does not parse with
     * DATE_FORMAT or TIME_FORMAT.
     */
    public static final String DATE_MIN = "1900-01-01";
    public static final String DATE_MAX = "2500-12-31";
    public static final String TIME_MIN = "00:00";
    public static final String TIME_MAX = "23:59";


    /**
     * isValidDate parses these formats non-leniently, so a month of 13 or an hour of 24 is
     * rejected.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String TIME_FORMAT = "HH:mm";

    /**
     * Decides in touchListener whether a MotionEvent sequence counts as a tap; one detector serves
     * every child that receives the listener.
     */
    public final TapDetector touchDetector = new TapDetector();

    /**
     * When true, invokePicker returns before building any request.
     */
    public boolean disabled = false;
    public String mode, headerText, fields;
    /**
     * range holds the column data, value the selection as set from outside, and regionValue the
     * province, city and area indexes used in region mode.
     */
    public Dynamic range, regionValue, value;
    public String rangeKey, start, end;

    /**
     * Extra region entry passed to regionPicker.addCustomRegion once region data has loaded.
     */
    public String customItem = "全部";
    public String level;

    /**
     * Set by setMode, setRange, setValue and setRegionValue. isTapEnabled sends updates only while
     * this is true and clears it when it finishes without a JSONException.
     */
    public boolean dataChanged = false;
    /**
     * True from an insert request in invokePicker until dispatch sees onPickerConfirm or
     * onPickerCancel; update requests are sent only in between.
     */
    public boolean hasInserted = false;

    /**
     * Ensures the picker's own delegate takes touchListener at most once when children that are
     * not MPBaseViewGroup are passed in.
     */
    public boolean touchListenerAttached = false;

    /**
     * Holds the region data and reports load results back to this picker through onResult.
     */
    public final RegionPicker regionPicker = new RegionPicker(this);

    static {
        Paladin.record(-745473656273041751L);
    }

    public MSCPicker(Context context) {
        super(context);

        // Queues the region download on TaskExecutor.mapView with zero delay instead of running it
        // inside the constructor. The result comes back through onResult, which acts only if mode
        // is region at that moment.
        TaskExecutor.mapView.schedule(new Runnable() {
            @Override
            public void run() {
                regionPicker.downloadRegionData(MSCPicker.this);
            }
        }, 0, TimeUnit.MINUTES);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * An MPBaseViewGroup child gets touchListener on its own delegate. Any other child makes the
     * picker's own delegate take the listener instead, once only.
     */
    public void setChildrenTouchListener(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e31a12b5f6929ec37d22dfa308c8924d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e31a12b5f6929ec37d22dfa308c8924d");
            return;
        }
        if (view instanceof MPBaseViewGroup) {
            ((MPBaseViewGroup) view).getDelegate().onTouchListener = touchListener;
        } else if (!touchListenerAttached) {
            touchListenerAttached = true;
            getDelegate().onTouchListener = touchListener;
        }
    }

    /**
     * Applies the single-view overload to each child in order; an empty list attaches nothing.
     */
    public void setChildrenTouchListener(List<View> children) {
        Object[] objArr = {children};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e1a8a44e3d8e49c2616b3075600e054", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e1a8a44e3d8e49c2616b3075600e054");
            return;
        }
        for (View view : children) {
            setChildrenTouchListener(view);
        }
    }

    /**
     * Checks the target view and converts the event data to JSON. It then re-sends the event to
     * the JS layer as an MSIVirtualEvent, with a renamed type and a value shaped by mode.
     */
    @Override
    public void dispatch(EventType type, String eventType, String msg, BroadcastEvent event) {
        // 获取和解析数据
        Map<String, String> uiData = event.getUiData();
        // Without a viewId the event cannot be routed, so it is logged and dropped.
        if (uiData == null || uiData.isEmpty() || !uiData.containsKey("viewId")) {
            ReporterLogger.logError(TAG, null, "[dispatch] uiData null,name:", eventType, ",msg:", msg, ",uiData:", uiData);
            return;
        }

        int viewId = -1;
        int pageId = -1;
        try {
            // viewId is parsed first, so a missing or bad pageId, which throws on the next line,
            // still leaves a valid viewId. pageId then stays -1, and it is used only in the error
            // log below.
            viewId = Integer.parseInt(uiData.get("viewId"));
            pageId = Integer.parseInt(uiData.get("pageId"));
        } catch (Throwable e) {
            ReporterLogger.logError(TAG, e, "[dispatch]");
        }

        // A viewId that failed to parse is still -1 here and ends dispatch with an exception
        // rather than a silent drop.
        if (viewId == -1) {
            throw new MSCRenderException("[MSCPicker@dispatchEvent] view tag null!");
        }

        // 业务数据
        Object data = event.getData();
        JSONObject param = null;
        // Data may be a JSONObject, null, or another object that ConversionUtil turns into a JSON
        // string. If conversion fails, param becomes an empty object, so each opt call below reads
        // defaults such as 0 or an empty string.
        try {
            if (data instanceof JSONObject) {
                param = (JSONObject) data;
            } else if (data == null) {
                param = new JSONObject();
            } else {
                param = new JSONObject(ConversionUtil.toJsonString(data));
            }
        } catch (Throwable e) {
            ReporterLogger.logError(TAG, e, "[dispatch]");
        }

        if (param == null) {
            param = new JSONObject();
        }

        // 发送事件到 js 层
        WritableMap writableMap = new MSCWritableMap();
        ReactContext reactContext = (ReactContext) getContext();
        if (reactContext instanceof ReactContext) {
            String newEventType = eventType;
            // A confirm becomes onChange. Selector sends the index as a string (index 3 becomes
            // "3"), multiSelector sends the current array, date and time send the chosen text, and
            // region turns its three indexes into names.
            if ("onPickerConfirm".equals(eventType)) {
                newEventType = "onChange";
                // mode is switched on directly, so it must be non-null here; invokePicker replaces
                // a null or empty mode with selector before any picker is shown.
                switch (mode) {
                    case MODE_SELECTOR:
                        // index
                        writableMap.putString("value", "" + param.optInt("index"));
                        break;
                    case MODE_MULTI_SELECTOR:
                        // array
                        JSONArray optJSONArray = param.optJSONArray("current");
                        writableMap.putArray("value", new MSCReadableArray(optJSONArray));
                        break;
                    case MODE_DATE:
                    case MODE_TIME:
                        // dateTime
                        String current = param.optString("value");
                        writableMap.putString("value", current);
                        break;
                    case MODE_REGION:
                        // region
                        JSONArray indexes = param.optJSONArray("current");
                        // With fewer than three indexes, no value is put. For [1, 2, 0] the names
                        // come from getNamesByIndexes(1, 2, 0), and the indexes are also stored as
                        // regionValue so the next opening starts from them.
                        if (indexes != null && indexes.length() >= 3) {
                            int province = indexes.optInt(0);
                            int city = indexes.optInt(1);
                            int area = indexes.optInt(2);
                            JSONArray names = regionPicker.getNamesByIndexes(province, city, area);
                            writableMap.putArray("value", new MSCReadableArray(names));
                            setRegionValue(new DynamicFromObject(new MSCReadableArray(indexes)));
                        }
                        break;
                }
                // The picker is closed after a confirm, so isTapEnabled must stop sending updates
                // to it.
                hasInserted = false;
            } else if ("onMultiPickerColumnChange".equals(eventType)) {
                Dynamic selectedValue = value;
                // In region mode a column change runs the cascade here and the event keeps the
                // name onMultiPickerColumnChange; other modes rename it to onColumnChange.
                if (MODE_REGION.equals(mode)) {
                    Dynamic indexes = regionValue;
                    // An unset regionValue becomes an empty array, so the loop runs zero times and
                    // only the event is sent.
                    if (indexes == null || indexes.getType() != ReadableType.Array) {
                        indexes = new DynamicFromObject(new MSCReadableArray());
                    }
                    JSONArray array = ((MSCReadableArray) indexes.asArray()).getRealData();
                    // Example: regionValue [3, 5, 2], column 1, current 4. Index 0 is kept, index
                    // 1 becomes 4 and index 2 resets to 0, giving [3, 4, 0]. Each pass rebuilds
                    // range and regionValue from the partly updated array, and isTapEnabled pushes
                    // the result to the open picker.
                    for (int i = 0; i < indexes.asArray().size(); i++) {
                        try {
                            int column = i;
                            if (column == param.optInt("column")) {
                                array.put(i, param.optInt("current"));
                            } else if (column > param.optInt("column")) {
                                array.put(i, 0);
                            }
                            // 处理级联
                            applyRegionValue(array.optInt(0), array.optInt(1), array.optInt(2));
                            isTapEnabled();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    newEventType = "onColumnChange";
                }
                // value and column are put in both branches of the column-change case, region
                // included.
                writableMap.putInt("value", param.optInt("current"));
                writableMap.putInt("column", param.optInt("column"));
            } else if ("onPickerCancel".equals(eventType)) {
                hasInserted = false;
                newEventType = "onCancel";
            }
            // Queued on the UI manager's event dispatcher, with this picker passed into the event.
            reactContext.getUIManagerModule()
                    .getEventDispatcher().dispatchEvent(new MSIVirtualEvent(newEventType, viewId, writableMap, MSCPicker.this));
        } else {
            ReporterLogger.logError(TAG, null, "dispatch msi view event ,but ReactContext null", pageId, eventType, viewId, writableMap);
        }
    }

    /**
     * Marks data as changed only when the mode text actually differs, so setting the same mode
     * again does not cause an update.
     */
    public void setMode(String mode) {
        Object[] objArr = {mode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8a193178a66eea7d9b9bca678adf596", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8a193178a66eea7d9b9bca678adf596");
            return;
        }
        if (!TextUtils.equals(this.mode, mode)) {
            this.mode = mode;
            dataChanged = true;
        }
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    /**
     * range, value and regionValue always mark data as changed, even when the new value equals the
     * old one. The plain setters do not, so changing only rangeKey, start, end, fields, customItem
     * or level leaves an open picker as it is.
     */
    public void setRange(Dynamic range) {
        this.range = range;
        dataChanged = true;
    }

    public void setValue(Dynamic value) {
        this.value = value;
        dataChanged = true;
    }

    public void setRegionValue(Dynamic regionValue) {
        this.regionValue = regionValue;
        dataChanged = true;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public void setCustomItem(String customItem) {
        this.customItem = customItem;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRangeKey(String rangeKey) {
        this.rangeKey = rangeKey;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /**
     * Opens the picker when a tap lands on a view inside this picker. It returns false every time,
     * so the touch is never consumed here.
     */
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            if (touchDetector.isTap(motionEvent)) {
                float[] xy = new float[2];
                // Resolves the tag of the view under the touch point, searching from this picker.
                int id = BaseDynamicComponent.findTargetTagForTouch(motionEvent.getX(), motionEvent.getY(), (ViewGroup) MSCPicker.this, xy, (int[]) null);

                // If the tag matches no view id in this picker's subtree, the picker stays closed.
                if (containsViewId(MSCPicker.this, id)) {
                    invokePicker();
                }
            }
            return false;
        }
    };

    // 检查是否包含触发器
    private boolean containsViewId(View view, int viewId) {
        Object[] objArr = {view, new Integer(viewId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "194ebfe60cb06361bfd0556de485f800", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "194ebfe60cb06361bfd0556de485f800")).booleanValue();
        }
        // Depth-first search: the view itself is checked first, then each child in order until one
        // subtree matches; a view that matches but is not a group ends that branch.
        if (view.getId() == viewId) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        boolean contains = false;
        int i = 0;
        while (true) {
            if (i >= group.getChildCount()) {
                break;
            }
            contains = containsViewId(group.getChildAt(i), viewId);
            if (contains) {
                break;
            }
            i++;
        }
        return contains;
    }

    private boolean updateFullClassNames() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6aecaec345025b73b845375ace26041", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6aecaec345025b73b845375ace26041")).booleanValue();
        }
        // Returns true when mode is empty, which invokePicker turns into selector, or is one of
        // the five known modes; for any other mode invokePicker shows nothing.
        boolean containsFlag = false;
        List<String> list = Arrays.asList(new String[]{"selector", "multiSelector", MODE_DATE, "time", "region"});
        if (TextUtils.isEmpty(this.mode) || list.contains(this.mode)) {
            containsFlag = true;
        }
        return containsFlag;
    }

    @Override  // com.meituan.msc.mmpviews.msiviews.picker.RegionPicker.RegionLoadListener
    public final void onResult(boolean success) {
        Object[] objArr = {new Byte(success ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2b0e956f17374cebc03100a7f049b56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2b0e956f17374cebc03100a7f049b56");
            return;
        }
        // Only a successful load in region mode changes state; a failure, or any other mode,
        // leaves range and regionValue as they were.
        if (success) {
            if (MODE_REGION.equals(mode)) {
                // Adds the customItem entry to the loaded region data before the starting position
                // is resolved.
                regionPicker.addCustomRegion(customItem);
                Dynamic value;
                int province = 0;
                int city = 0;
                int area = 0;
                // In region mode value holds names, not indexes; the three names are turned into
                // indexes through getIndexesByNames. Without an array value the picker starts at
                // 0, 0, 0.
                if (this.value != null && this.value.getType() == ReadableType.Array) {
                    value = this.value;
                    JSONArray targetIndexes = ((MSCReadableArray) value.asArray()).getRealData();
                    String provinceName = targetIndexes.optString(0);
                    String cityName = targetIndexes.optString(1);
                    String areaName = targetIndexes.optString(2);
                    JSONArray tmp = regionPicker.getIndexesByNames(provinceName, cityName, areaName);
                    province = tmp.optInt(0);
                    city = tmp.optInt(1);
                    area = tmp.optInt(2);
                }
                // Fills range and regionValue, and both setters mark data as changed.
                applyRegionValue(province, city, area);
            }
        }
    }

    private void applyRegionValue(int lastProvince, int lastCity, int lastArea) {
        Object[] objArr = {Integer.valueOf(lastProvince), Integer.valueOf(lastCity), Integer.valueOf(lastArea)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37ef5a1b86c2d49818cd8fa7e98348e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37ef5a1b86c2d49818cd8fa7e98348e0");
            return;
        }
        // range becomes the column data that regionPicker returns for this province and city. The
        // area index is used only in regionValue.
        JSONArray cityData = regionPicker.getChildNamesByIndex(lastProvince, lastCity);
        setRange(new DynamicFromObject(new MSCReadableArray(cityData)));
        JSONArray indexes = new JSONArray();
        indexes.put(lastProvince);
        indexes.put(lastCity);
        indexes.put(lastArea);
        setRegionValue(new DynamicFromObject(new MSCReadableArray(indexes)));
    }

    // 调起 picker
    private void invokePicker() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "693d74c3b91f20bcc76d44b357f80755", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "693d74c3b91f20bcc76d44b357f80755");
            return;
        }
        // Nothing is sent when disabled, or when mode is not a known picker mode.
        if (disabled || !updateFullClassNames()) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            // An empty mode is stored back as selector, so dispatch and isTapEnabled see selector
            // too.
            if (TextUtils.isEmpty(mode)) {
                mode = MODE_SELECTOR;
            }
            // The local mode is what is sent as data.mode; it differs from this.mode only in
            // region mode, which is shown as a multi-column selector.
            String mode = this.mode;
            Dynamic value = this.value;

            // data
            JSONObject params = new JSONObject();
            switch (this.mode) {
                case MODE_SELECTOR:
                    int current = 0;
                    // A value that is not a number starts at index 0.
                    if (value != null && value.getType() == ReadableType.Number) {
                        current = value.asInt();
                    }
                    params.put("current", current);
                    JSONArray selector = new JSONArray();
                    // Example: range [{name: a}, {name: b}] with rangeKey name sends array [a, b]
                    // plus arrayKey name. Without rangeKey the range is sent unchanged, and a
                    // range that is not an array sends an empty array.
                    if (range != null && range.getType() == ReadableType.Array) {
                        JSONArray array = ((MSCReadableArray) range.asArray()).getRealData();
                        if ((MODE_SELECTOR.equals(this.mode) || MODE_MULTI_SELECTOR.equals(this.mode)) && !TextUtils.isEmpty(rangeKey)) {
                            params.put("arrayKey", rangeKey);
                            JSONArray arrayK = new JSONArray();
                            collectByKey(array, arrayK, rangeKey);
                            selector = arrayK;
                        } else {
                            selector = array;
                        }
                    }
                    params.put("array", selector);
                    break;
                case MODE_MULTI_SELECTOR:
                    // current is the value array as given; any other value sends an empty
                    // selection.
                    if (value != null && value.getType() == ReadableType.Array) {
                        params.put("current", ((MSCReadableArray) value.asArray()).getRealData());
                    } else {
                        params.put("current", new JSONArray());
                    }
                    JSONArray multiSelector = new JSONArray();
                    if (range != null && range.getType() == ReadableType.Array) {
                        JSONArray array = ((MSCReadableArray) range.asArray()).getRealData();
                        if ((MODE_SELECTOR.equals(this.mode) || MODE_MULTI_SELECTOR.equals(this.mode)) && !TextUtils.isEmpty(rangeKey)) {
                            params.put("arrayKey", rangeKey);
                            JSONArray arrayK = new JSONArray();
                            collectByKey(array, arrayK, rangeKey);
                            multiSelector = arrayK;
                        } else {
                            multiSelector = array;
                        }
                    }
                    params.put("array", multiSelector);
                    break;
                case MODE_DATE:
                case MODE_TIME:
                    // Chooses the format and fallback bounds by mode: date uses yyyy-MM-dd with
                    // DATE_MIN and DATE_MAX, and time uses HH:mm with TIME_MIN and TIME_MAX.
                    String target = DATE_FORMAT;
                    if (!MODE_DATE.equals(this.mode)) {
                        target = TIME_FORMAT;
                    }
                    String startValue = DATE_MIN;
                    if (!MODE_DATE.equals(this.mode)) {
                        startValue = TIME_MIN;
                    }
                    String endValue = DATE_MAX;
                    if (!MODE_DATE.equals(this.mode)) {
                        endValue = TIME_MAX;
                    }
                    String currentValue = null;
                    if (value != null && value.getType() == ReadableType.String) {
                        currentValue = value.asString();
                    }
                    // A missing or unparsable value falls back to the current clock time in the
                    // same format.
                    if (currentValue == null || !isValidDate(currentValue, target)) {
                        currentValue = new SimpleDateFormat(target, Locale.getDefault()).format(Calendar.getInstance().getTime());
                    }

                    JSONObject r = new JSONObject();

                    boolean isRangeValid = true;
                    // check start
                    if (!isValidDate(start, target)) {
                        start = startValue;
                        isRangeValid = false;
                    }
                    r.put("start", start);

                    // check end
                    if (!isValidDate(end, target)) {
                        end = endValue;
                        isRangeValid = false;
                    }

                    // 如果 startDate > endDate
                    if (isRangeValid && compareDateTime(start, end, target) > 0) {
                        start = startValue;
                    }

                    // Clamps the selection into start and end. Example in time mode: start 25:00
                    // is invalid and becomes 00:00, end is 18:00, and value 20:30 is above end, so
                    // 18:00 is sent.
                    currentValue = compareDateTime(currentValue, start, target) >= 0 ? currentValue : start;
                    currentValue = compareDateTime(currentValue, end, target) <= 0 ? currentValue : end;

                    // apply
                    params.put("current", currentValue);  // 当前所选

                    r.put("end", end);
                    params.put("range", r);

                    if (MODE_DATE.equals(this.mode)) {
                        // Only date mode sends fields; it defaults to day and that default is
                        // stored in the field.
                        if (fields == null) {
                            fields = FIELD_DAY;
                        }
                        params.put("fields", fields);
                    }
                    break;
                case MODE_REGION:
                    // Region mode is shown as a multiSelector, with regionValue as the selected
                    // indexes and range as the columns built by applyRegionValue.
                    mode = MODE_MULTI_SELECTOR;
                    Dynamic regionValueTmp = regionValue;
                    // An unset regionValue, for example before region data has loaded, is logged
                    // and sent as an empty selection.
                    if (regionValueTmp == null || regionValueTmp.getType() != ReadableType.Array) {
                        regionValueTmp = new DynamicFromObject(new MSCReadableArray());
                        ReporterLogger.logError(TAG, null, "invokePicker: region value null", regionValue);
                    }

                    JSONArray cur = ((MSCReadableArray) regionValueTmp.asArray()).getRealData();
                    params.put("current", cur);

                    JSONArray rangeArray = new JSONArray();
                    if (range != null && range.getType() == ReadableType.Array) {
                        JSONArray array = ((MSCReadableArray) range.asArray()).getRealData();
                        // this.mode is region here, so the rangeKey branch is not taken and range
                        // is sent unchanged.
                        if ((MODE_SELECTOR.equals(this.mode) || MODE_MULTI_SELECTOR.equals(this.mode)) && !TextUtils.isEmpty(rangeKey)) {
                            params.put("arrayKey", rangeKey);
                            JSONArray arrayK = new JSONArray();
                            collectByKey(array, arrayK, rangeKey);
                            rangeArray = arrayK;
                        } else {
                            rangeArray = array;
                        }
                    }
                    params.put("array", rangeArray);
                    break;
                default:
                    break;
            }
            data.put("mode", mode);
            data.put("data", params);

            // The insert request carries this view's id, page id and layout bounds, which
            // buildPickerMessage adds.
            JSONObject message = buildPickerMessage(data, ACTION_INSERT);

            invokePickerApi(message);
            // Set only once the request has been handed off without a JSONException; it does not
            // wait for the asynchronous result.
            hasInserted = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 检查时间是否合法
    private static boolean isValidDate(String dateTime, String format) {
        Object[] objArr = {dateTime, format};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cfcf2024a2a8187b77148db4ac7c6524", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cfcf2024a2a8187b77148db4ac7c6524")).booleanValue();
        } else if (TextUtils.isEmpty(dateTime)) {
            return false;
        } else {
            // Null or empty text is invalid; otherwise a strict parse in the default locale
            // decides. parse(String) may stop before the end of the text, so 12:30xyz still counts
            // as valid.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            sdf.setLenient(false);
            try {
                sdf.parse(dateTime);
                return true;
            } catch (ParseException e) {
                return false;
            }
        }
    }

    // 比较时间
    private int compareDateTime(String firstDateTime, String secondDateTime, String format) {
        Object[] objArr = {firstDateTime, secondDateTime, format};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "242c6536388e0023a81050aa5d247f3b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "242c6536388e0023a81050aa5d247f3b")).intValue();
        }
        // Parses leniently. Callers pass only strings already accepted by isValidDate, since an
        // unparsable one ends in IllegalArgumentException. The result is negative, zero or
        // positive, as with Date.compareTo.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            Date date1 = sdf.parse(firstDateTime);
            Date date2 = sdf.parse(secondDateTime);
            return date1.compareTo(date2);
        } catch (ParseException e) {
            throw new IllegalArgumentException("One of the datetime strings is not parsable: " + e.getMessage());
        }
    }

    // 通过 key 获取 array 中的对应值
    private void collectByKey(JSONArray oldArray, JSONArray newArray, String key) {
        Object[] objArr = {oldArray, newArray, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e85e8313b92aaee6fe394ad635f3d3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e85e8313b92aaee6fe394ad635f3d3b");
            return;
        }
        // Example with key k: [{k: 1}, {j: 2}, [{k: 3}], 5] becomes [1, [3]]. Objects lacking the
        // key and plain values are dropped, and a nested array with no matches still adds an empty
        // array.
        for (int i = 0; i < oldArray.length(); i++) {
            Object val = oldArray.opt(i);
            if (val instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) val;
                if (jsonObject.has(key)) {
                    newArray.put(jsonObject.opt(key));
                }
            } else if (val instanceof JSONArray) {
                JSONArray array = new JSONArray();
                collectByKey((JSONArray) val, array, key);
                newArray.put(array);
            }
        }
    }

    // 更新 dataSet 数据
    public final void isTapEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b43ff0dbaddc4b70a348536a7ba1691", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b43ff0dbaddc4b70a348536a7ba1691");
        } else if (this.dataChanged && this.hasInserted) {
            // Sends one update request per column to an open picker after data has changed; it
            // does nothing unless both dataChanged and hasInserted are true.
            try {
                JSONObject data = new JSONObject();
                if (TextUtils.isEmpty(this.mode)) {
                    this.mode = MODE_SELECTOR;
                }
                String style = this.mode;
                Dynamic value = this.value;

                // Region mode is updated as a multiSelector, with regionValue as the selected
                // indexes.
                if (MODE_REGION.equals(this.mode)) {
                    value = regionValue;
                    style = MODE_MULTI_SELECTOR;
                }

                data.put("mode", style);

                // 各列共用同一个对象
                JSONObject tmpData = new JSONObject();

                // apply list
                if (MODE_MULTI_SELECTOR.equals(style) && range != null && range.getType() == ReadableType.Array) {
                    // Requests are sent only for multi-column styles with an array range.
                    JSONArray array = ((MSCReadableArray) range.asArray()).getRealData();

                    // Each column goes out as its own update message, built in the same reused
                    // tmpData object. An array column goes under array, and current is then set to
                    // the selected index for column i.
                    for (int i = 0; i < array.length(); i++) {
                        Object columnData = array.opt(i);

                        // array or list
                        if (columnData instanceof JSONArray) {
                            tmpData.put("array", columnData);
                        } else {
                            tmpData.put("current", columnData);
                        }

                        // columnIdx
                        tmpData.put("column", i);

                        // current
                        int idx = 0;
                        // Example: value [2, 1] gives current 2 for column 0, 1 for column 1 and 0
                        // for any later column; a number value applies the same index to every
                        // column.
                        if (value != null && value.getType() == ReadableType.Array) {
                            idx = value.asArray().size() > i ? value.asArray().getInt(i) : 0;
                        } else if (value != null && value.getType() == ReadableType.Number) {
                            idx = value.asInt();
                        }
                        tmpData.put("current", idx);

                        data.put("data", tmpData);

                        // invoke
                        JSONObject message = buildPickerMessage(data, ACTION_UPDATE);

                        invokePickerApi(message);
                    }
                }

                // Cleared even when no request was sent because of the style or the range. A
                // JSONException skips this line, so the flag stays set and a later call tries
                // again.
                dataChanged = false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private JSONObject buildPickerMessage(JSONObject data, String action) throws JSONException {
        Object[] objArr = {data, action};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "308464a6779ba3091d39d399d75c6537", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "308464a6779ba3091d39d399d75c6537");
        }
        // The envelope holds args from the caller, uiArgs identifying this view and its placement,
        // an empty innerArgs, a callbackId from a counter that increments on each message, and a
        // startTime metric.
        JSONObject message = new JSONObject();
        message.put("scope", "default");
        message.put("name", "picker");

        // args
        message.put("args", data);

        // uiArgs
        JSONObject uiArgs = new JSONObject();
        // Outside a ReactContext, uiArgs stays empty, with no view id, position or operation.
        if (getContext() instanceof ReactContext) {
            uiArgs.put("pageId", ((ReactContext) getContext()).getRuntimeDelegate().getPageId());
            uiArgs.put("viewId", "" + getId());

            JSONObject position = new JSONObject();
            // Position is this view's size and its offsets from its parent, in pixels.
            position.put("width", getWidth());
            position.put("height", getHeight());
            position.put("top", getTop());
            position.put("left", getLeft());
            uiArgs.put("position", position);

            uiArgs.put("operation", action);
        }

        message.put("uiArgs", uiArgs);

        // innerArgs
        message.put("innerArgs", new JSONObject());

        // callbackId
        message.put("callbackId", MSCPickerViewManager.pickerFlag++);

        // metrics
        JSONObject metrics = new JSONObject();
        // startTime is wall-clock milliseconds at the moment the message is built.
        metrics.put("startTime", System.currentTimeMillis());
        message.put("metrics", metrics);
        return message;
    }

    // invoke picker
    private void invokePickerApi(JSONObject msgJsonObject) {
        Object[] objArr = {msgJsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ee894d8afc3bbc4baa5cab144c034455", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ee894d8afc3bbc4baa5cab144c034455");
            return;
        }
        // The ApiPortal comes from the context's runtime delegate; if it is missing, the request
        // is logged and dropped.
        ApiPortal apiPortal = ((ReactContext) getContext()).getRuntimeDelegate().getApiPortal();
        if (apiPortal == null) {
            ReporterLogger.logError(TAG, null, "[invokePickerApiInner] apiPortal null, request:", msgJsonObject);
            return;
        }

        long requestTime = System.currentTimeMillis();
        // The whole envelope is sent as one JSON string in requestData, stamped with the send
        // time.
        String message = msgJsonObject.toString();
        ApiRequest3.Builder builder = new ApiRequest3.Builder();
        ApiRequest3.Builder req = builder.setTimestamp(requestTime);
        req.requestData = message;
        // The call is asynchronous: a success response is ignored and a failure is only logged, so
        // picker results are not read from this callback.
        apiPortal.invokeAsync(req.build(), new ApiCallback() {
            @Override
            public final void onFail(Object obj) {
                handleFail((String) obj);
            }

            private void handleFail(String response) {
                ReporterLogger.logError(TAG, null, "invokeAsync onFail:", response);
            }

            @Override
            public final void onSuccess(Object obj) {
                handleSuccess((String) obj);
            }

            private void handleSuccess(String response) {
            }
        });
    }

    /**
     * Inner events are ignored by this picker.
     */
    @Override
    public void dispatchInner(String name, String msg) {}
}
