/*
 * Collects a template node's event bindings into typed fields: bindEvents walks the node's events
 * map and passes each entry to bindEvent, which switches on the key. Plain "click" and
 * "long-press" keys store the value's string form, "@"-prefixed keys store the value only when it
 * is a ScriptAction, and the four report keys without "@" store it as a parameter map. bindEvent
 * never clears a field, so binding twice keeps earlier values for keys absent from the later map.
 */
package com.sankuai.waimai.mach.expose;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.TemplateNode;
import com.sankuai.waimai.mach.parser.ScriptAction;

import java.util.Map;

public final class NodeEventConfig {

    /**
     * Robust patch hook shared by all instances; the PatchProxy checks in bindEvents and bindEvent
     * consult it before doing any work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * String form of the "click" entry's value, so an Integer 5 becomes "5" and Boolean true
     * becomes "true".
     */
    public String clickEvent;
    public ScriptAction clickHandler;
    public String longPressEvent;
    public ScriptAction longPressHandler;
    public ScriptAction touchStartHandler;
    public ScriptAction touchCancelHandler;
    public ScriptAction touchEndHandler;

    /**
     * Each report handler pairs with the parameter map below that has the same key without the
     * leading "@".
     */
    public ScriptAction viewLxReportHandler;
    public ScriptAction clickLxReportHandler;
    public ScriptAction viewShReportHandler;
    public ScriptAction clickShReportHandler;

    /**
     * Filled by a cast to Map; a value of any other type throws ClassCastException inside
     * bindEvent.
     */
    public Map<String, Object> viewLxReportParams;
    public Map<String, Object> clickLxReportParams;
    public Map<String, Object> viewShReportParams;
    public Map<String, Object> clickShReportParams;

    /**
     * Keys of the events map, matched exactly and case-sensitively by the String switch in
     * bindEvent.
     */
    private static final String CLICK_EVENT = "click";
    private static final String CLICK_EVENT_HANDLER = "@click";
    private static final String TOUCH_START_EVENT_HANDLER = "@touch-start";
    private static final String TOUCH_END_EVENT_HANDLER = "@touch-end";
    private static final String TOUCH_CANCEL_EVENT_HANDLER = "@touch-cancel";
    private static final String LONG_PRESS_EVENT = "long-press";
    private static final String LONG_PRESS_EVENT_HANDLER = "@long-press";
    private static final String VIEW_LX_REPORT = "view-lx-report";
    private static final String VIEW_LX_REPORT_HANDLER = "@view-lx-report";
    private static final String CLICK_LX_REPORT = "click-lx-report";
    private static final String CLICK_LX_REPORT_HANDLER = "@click-lx-report";
    private static final String VIEW_SH_REPORT = "view-sh-report";
    private static final String VIEW_SH_REPORT_HANDLER = "@view-sh-report";
    private static final String CLICK_SH_REPORT = "click-sh-report";
    private static final String CLICK_SH_REPORT_HANDLER = "@click-sh-report";

    static {
        Paladin.record(-9177328370780720070L);
    }

    private String getClickEvent() {
        return clickEvent;
    }

    private ScriptAction getClickHandler() {
        return clickHandler;
    }

    private String getLongPressEvent() {
        return longPressEvent;
    }

    private ScriptAction getLongPressHandler() {
        return longPressHandler;
    }

    private ScriptAction getTouchStartHandler() {
        return touchStartHandler;
    }

    private ScriptAction getTouchCancelHandler() {
        return touchCancelHandler;
    }

    private ScriptAction getTouchEndHandler() {
        return touchEndHandler;
    }

    private ScriptAction getClickLxReportHandler() {
        return clickLxReportHandler;
    }

    private ScriptAction getClickShReportHandler() {
        return clickShReportHandler;
    }

    private ScriptAction getViewShReportHandler() {
        return viewShReportHandler;
    }

    private Map<String, Object> getClickLxReportParams() {
        return clickLxReportParams;
    }

    private Map<String, Object> getViewShReportParams() {
        return viewShReportParams;
    }

    private Map<String, Object> getClickShReportParams() {
        return clickShReportParams;
    }

    private Map<String, Object> getViewLxReportParams() {
        return viewLxReportParams;
    }

    private ScriptAction getViewLxReportHandler() {
        return viewLxReportHandler;
    }

    private void bindEvents(TemplateNode node) {
        Object[] args = {node};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If Robust has a patch for this method, the patch handles the call and the loop below
        // does not run.
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        // Nothing to bind for a missing node or an absent or empty events map, so every field
        // keeps its current value.
        if (node == null || node.events == null || node.events.isEmpty()) {
            return;
        }
        // Any exception from bindEvent ends the loop silently: entries already bound stay set and
        // the remaining ones are skipped. For example, a "view-lx-report" entry holding a String
        // fails the Map cast and later entries are never visited.
        try {
            for (Map.Entry<String, Object> event : node.events.entrySet()) {
                bindEvent(event);
            }
        } catch (Exception e) {
            // 异常直接忽略
        }
    }

    /**
     * Stores one event entry into the field chosen by its key; unknown keys reach the default
     * branch and are ignored.
     */
    private void bindEvent(Map.Entry<String, Object> event) {
        Object[] args = {event};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        String type = event.getKey();
        Object value = event.getValue();
        // A null value never overwrites a field, so a binding from an earlier call survives a null
        // entry.
        if (value == null) {
            return;
        }
        // Switching on a null key throws NullPointerException, which bindEvents catches and which
        // ends its loop.
        switch (type) {
            case CLICK_EVENT:
                clickEvent = value.toString();
                break;
            case CLICK_EVENT_HANDLER:
                // A non-ScriptAction value under a handler key is dropped without error, unlike
                // the report-parameter keys below.
                if (value instanceof ScriptAction) {
                    clickHandler = (ScriptAction) value;
                }
                break;
            case LONG_PRESS_EVENT:
                longPressEvent = value.toString();
                break;
            case LONG_PRESS_EVENT_HANDLER:
                if (value instanceof ScriptAction) {
                    longPressHandler = (ScriptAction) value;
                }
                break;
            case TOUCH_START_EVENT_HANDLER:
                if (value instanceof ScriptAction) {
                    touchStartHandler = (ScriptAction) value;
                }
                break;

            case TOUCH_CANCEL_EVENT_HANDLER:
                if (value instanceof ScriptAction) {
                    touchCancelHandler = (ScriptAction) value;
                }
                break;
            case TOUCH_END_EVENT_HANDLER:
                if (value instanceof ScriptAction) {
                    touchEndHandler = (ScriptAction) value;
                }
                break;
            case VIEW_LX_REPORT:
                // The cast checks only that the value is a Map; key and value types are not
                // checked, so a Map with non-String keys is stored as is.
                viewLxReportParams = (Map<String, Object>) value;
                break;
            case VIEW_LX_REPORT_HANDLER:
                if (value instanceof ScriptAction) {
                    viewLxReportHandler = (ScriptAction) value;
                }
                break;
            case CLICK_LX_REPORT:
                clickLxReportParams = (Map<String, Object>) value;
                break;
            case CLICK_LX_REPORT_HANDLER:
                if (value instanceof ScriptAction) {
                    clickLxReportHandler = (ScriptAction) value;
                }
                break;
            case VIEW_SH_REPORT:
                viewShReportParams = (Map<String, Object>) value;
                break;
            case VIEW_SH_REPORT_HANDLER:
                if (value instanceof ScriptAction) {
                    viewShReportHandler = (ScriptAction) value;
                }
                break;
            case CLICK_SH_REPORT:
                clickShReportParams = (Map<String, Object>) value;
                break;
            case CLICK_SH_REPORT_HANDLER:
                if (value instanceof ScriptAction) {
                    clickShReportHandler = (ScriptAction) value;
                }
                break;
            default:
                break;
        }
    }
}
