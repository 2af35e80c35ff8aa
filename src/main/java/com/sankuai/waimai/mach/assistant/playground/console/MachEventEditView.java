/*
 * An editor for a named event with a list of name/value parameter rows. Rows live as child views
 * of a container, and each row view carries its ParamRow as its tag, so deleting and submitting
 * can map children back to their rows. Adding, removing or loading an event keeps each row's index
 * equal to its position. On send, rows become a typed parameter map, the event is saved to the
 * history store, and both are handed to the registered callback. Several methods first ask
 * PatchProxy; when it reports support, the call is dispatched there and the local body is skipped.
 */
package com.sankuai.waimai.mach.assistant.playground.console;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MachEventEditView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6041499869496697210L);
    }

    /**
     * Holds the event name; submitEvent refuses to send while it is empty.
     */
    public EditText eventNameEdit;
    /**
     * Every child is a row view whose tag is a ParamRow, and the child's position equals that
     * row's index.
     */
    public ViewGroup paramContainer;

    /**
     * Receives the name and the typed parameter map built by submitEvent.
     */
    public interface EventSendCallback {
        void onSend(String eventName, Map<String, Object> params);
    }

    public MachEventEditView(@NonNull Context context) {
        this(context, null);
    }

    public MachEventEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before initViews, because initViews looks up its views by id
        // inside it.
        inflate(context, Paladin.trace(R.layout.mach_assistant_playground_console_event_edit_layout), this);
        initViews();
    }

    /**
     * While this is null, pressing send builds the map but neither saves the event to history nor
     * reports it.
     */
    public EventSendCallback callback;

    public void setCallback(EventSendCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces all rows with the event's parameters, converted back to strings. An event with no
     * params leaves zero rows, unlike a fresh view, which starts with one empty row.
     */
    public final void setEvent(MachEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b89a39c326055bf8ef80e30b8fb43622", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b89a39c326055bf8ef80e30b8fb43622");
            return;
        }
        paramContainer.removeAllViews();
        this.eventNameEdit.setText(event.name);
        for (Map.Entry<String, Object> entry : event.params.entrySet()) {
            addParam(entry.getKey(), entry.getValue().toString());
        }
    }

    private void initViews() {
        eventNameEdit = findViewById(R.id.et_event_name);
        paramContainer = findViewById(R.id.event_edit_layout_container);
        final View addParamBtn = findViewById(R.id.btn_add_param);
        final View sendBtn = findViewById(R.id.btn_send_event);
        addParamBtn.setOnClickListener(v -> addParam("", ""));
        sendBtn.setOnClickListener(v -> submitEvent());
        // Starts the form with one blank row, hinted with index 0.
        addParam("", "");
    }

    private void addParam(String name, String value) {
        Object[] objArr = {name, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "659bdaefd4734a8dd1a0310a8bece537", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "659bdaefd4734a8dd1a0310a8bece537");
            return;
        }
        // The new row's index is the current child count, so it matches the position it gets when
        // appended below.
        ParamRow row = new ParamRow(paramContainer.getChildCount());
        row.fillParam(name, value);
        paramContainer.addView(row.rowView);
    }

    /**
     * Deletes the row at the given position and renumbers the rows after it. For example, removing
     * index 1 of rows 0,1,2 moves old row 2 to index 1, and its delete button and hints then use
     * 1.
     */
    private void removeParamAt(int index) {
        Object[] objArr = {Integer.valueOf(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb64808d8bbe20cb28e961ee02b664ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb64808d8bbe20cb28e961ee02b664ed");
            return;
        }
        paramContainer.removeViewAt(index);
        // Without this renumbering, a later row's delete button would remove the wrong child, or
        // an out-of-range one.
        for (int i = index; i < paramContainer.getChildCount(); i++) {
            View rowView = paramContainer.getChildAt(i);
            ParamRow row = (ParamRow) rowView.getTag();
            row.setIndex(i);
        }
    }

    /**
     * Reads the name and every row, then saves and reports the event. An empty name only flags the
     * field with an error and stops.
     */
    private void submitEvent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63d9ff5f23e890652f49193978850aa5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63d9ff5f23e890652f49193978850aa5");
            return;
        }
        String eventName = eventNameEdit.getText().toString();
        if (TextUtils.isEmpty(eventName)) {
            eventNameEdit.setError("事件名不可为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < paramContainer.getChildCount(); i++) {
            View rowView = paramContainer.getChildAt(i);
            ParamRow row = (ParamRow) rowView.getTag();
            // Incomplete rows add nothing. If two rows share a name, the later row's value
            // overwrites the earlier one.
            params.putAll(row.buildParam());
        }
        if (callback != null) {
            MachEvent event = new MachEvent();
            event.name = eventName;
            event.params = params;
            // The event is stored before the callback runs, and only when a callback is set.
            EventHistoryStore.getInstance().saveEvent(event);
            callback.onSend(eventName, params);
        }
    }

    /**
     * Wraps one inflated parameter row and its widgets. The row view's tag points back here.
     */
    private class ParamRow {

        public static ChangeQuickRedirect changeQuickRedirect;
        public View rowView;
        public EditText nameEdit;
        public EditText valueEdit;
        public TextInputLayout nameLayout;
        public TextInputLayout valueLayout;
        public ImageView deleteButton;
        /**
         * The row's current position in the container, read by the delete button at click time.
         */
        public int index;

        public ParamRow(int index) {
            Object[] objArr = {MachEventEditView.this, Integer.valueOf(index)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b393197a7be495bef8cbfa884b7bf3e6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b393197a7be495bef8cbfa884b7bf3e6");
                return;
            }
            this.index = index;
            rowView = View.inflate(getContext(),
                    Paladin.trace(R.layout.mach_assistant_playground_console_event_param_edit_layout), null);
            // Lets the outer view recover this row from a container child.
            rowView.setTag(this);
            this.nameEdit = rowView.findViewById(R.id.et_event_param_name);
            this.valueEdit = rowView.findViewById(R.id.et_event_param_value);
            this.nameLayout = rowView.findViewById(R.id.til_event_param_name_container);
            this.valueLayout = rowView.findViewById(R.id.til_event_param_value_container);
            this.deleteButton = rowView.findViewById(R.id.iv_delete);
            // Reads this.index at click time rather than the constructor's argument, so
            // renumbering in removeParamAt changes which child is removed.
            this.deleteButton.setOnClickListener(v -> removeParamAt(this.index));
            setIndex(index);
        }

        private void fillParam(String name, String value) {
            Object[] objArr = {name, value};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6dcfac3c45418bdffd79067c06dde32", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6dcfac3c45418bdffd79067c06dde32");
                return;
            }
            this.nameEdit.setText(name);
            this.valueEdit.setText(value);
        }

        /**
         * Returns a single-entry map, or an empty map when the name or the value is empty. Both
         * results are immutable and are only copied into the caller's map.
         */
        private Map<String, Object> buildParam() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9992166557d14ed33405ab2eb4c8056", 4611686018427387904L)) {
                return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9992166557d14ed33405ab2eb4c8056");
            }
            String paramName = nameEdit.getText().toString();
            String paramValue = valueEdit.getText().toString();
            if (!TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(paramValue)) {
                // Try int, then double, then boolean; otherwise keep the raw string
                Object value = paramValue;
                // Examples: "42" gives Integer 42, "3.5" gives Double 3.5, "TRUE" gives Boolean
                // true, and "abc" stays a String. "2147483648" overflows int, so it becomes Double
                // 2.147483648E9. "1e3" becomes Double 1000.0.
                try {
                    value = Integer.parseInt(paramValue);
                } catch (NumberFormatException e1) {
                    try {
                        value = Double.parseDouble(paramValue);
                    } catch (NumberFormatException e2) {
                        if (paramValue.equalsIgnoreCase("true")) {
                            value = true;
                        } else if (paramValue.equalsIgnoreCase("false")) {
                            value = false;
                        }
                    }
                }
                return Collections.singletonMap(paramName, value);
            }
            return Collections.emptyMap();
        }

        /**
         * Stores the index and shows it in both hints, so the first row's hints end in 0.
         */
        private void setIndex(int index) {
            Object[] objArr = {Integer.valueOf(index)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "56cf9c3f5d53c0939d6c50d323860a1f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "56cf9c3f5d53c0939d6c50d323860a1f");
                return;
            }
            this.index = index;
            nameLayout.setHint("参数名" + index);
            valueLayout.setHint("参数值" + index);
        }
    }
}
