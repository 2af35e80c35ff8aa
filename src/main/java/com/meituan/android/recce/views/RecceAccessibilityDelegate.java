/*
 * Gives Recce views accessibility behaviour driven by view tags: setDelegate installs the delegate
 * on a view that has a role, state or actions tag, and onInitializeAccessibilityNodeInfo then
 * reads those tags plus the expanded and value tags into the node info. setRole and getValue turn
 * a role id into a class name and role description, and setState maps the state JSON onto the
 * selected, enabled and checked flags. Custom actions named in the actions tag get ids that are
 * remembered in mAccessibilityActionsMap, so performAccessibilityAction can turn them into
 * onAccessibilityAction events sent to the view through the Recce event dispatcher. For adjustable
 * views, scroll actions also schedule a delayed selected event through the handler.
 */
package com.meituan.android.recce.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.utils.RecceSuppressFBWarnings;
import com.meituan.android.recce.utils.RecceJsonUtils;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecceAccessibilityDelegate extends AccessibilityDelegateCompat {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps each action id added to a node to its action name. It is filled during
     * onInitializeAccessibilityNodeInfo and read by performAccessibilityAction, so an action is
     * forwarded as an event only after the node info that declared it has been built. Entries are
     * overwritten, not removed.
     */
    public final SparseArray<String> mAccessibilityActionsMap = new SparseArray<>();

    public static final String TAG = "AccessibilityDelegate";

    public final static String STATE_SELECTED = "selected";
    public final static String STATE_DISABLED = "disabled";
    public final static String STATE_CHECKED = "checked";

    /**
     * Next id handed to a custom action whose name is not in sActionIdMap. It is static, so all
     * delegates share it and it advances across every node initialization.
     */
    public static int sCounter = 0x3f000000;

    /**
     * Handler() binds to the looper of the thread that constructs the delegate, and it delivers
     * the delayed SEND_EVENT messages whose obj is the view.
     */
    public Handler mHandler = new HelpHandler();
    public static final int TIMEOUT_SEND_ACCESSIBILITY_EVENT = 200;
    public static final int SEND_EVENT = 1;

    /**
     * Maps standard action names to platform action ids, so those actions reuse built-in ids
     * instead of taking counter values.
     */
    public static final HashMap<String, Integer> sActionIdMap = new HashMap<>();

    static class HelpHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public HelpHandler() {
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ((View)msg.obj).sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    static {
        // Each name in sActionIdMap is registered here once, when the class loads.
        Paladin.record(-9022370337258797306L);
        sActionIdMap.put("activate", AccessibilityActionCompat.ACTION_CLICK.getId());
        sActionIdMap.put("longpress", AccessibilityActionCompat.ACTION_LONG_CLICK.getId());
        sActionIdMap.put("increment", AccessibilityActionCompat.ACTION_SCROLL_FORWARD.getId());
        sActionIdMap.put("decrement", AccessibilityActionCompat.ACTION_SCROLL_BACKWARD.getId());
        sActionIdMap.put("expand", AccessibilityActionCompat.ACTION_EXPAND.getId());
        sActionIdMap.put("collapse", AccessibilityActionCompat.ACTION_COLLAPSE.getId());
    }

    private void scheduleAccessibilityEventSender(View viewToBeScrolled) {
        Object[] patchArgs = {viewToBeScrolled};
        // When PatchProxy reports support for this call, the call goes to
        // PatchProxy.accessDispatch and the body below is skipped. The same guard opens every
        // patched method in this document.
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "7a282252065babc1696a0b688c7e5209",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "7a282252065babc1696a0b688c7e5209");
            return;
        }
        // Debounces the event: removing any pending message for the same view before posting a new
        // one means a burst of scroll actions yields one TYPE_VIEW_SELECTED event, 200 ms after
        // the last. Removal matches the view object, so messages for other views are untouched.
        if (this.mHandler.hasMessages(SEND_EVENT, viewToBeScrolled)) {
            this.mHandler.removeMessages(SEND_EVENT, viewToBeScrolled);
        }
        Message msg = mHandler.obtainMessage(SEND_EVENT, viewToBeScrolled);
        this.mHandler.sendMessageDelayed(msg, TIMEOUT_SEND_ACCESSIBILITY_EVENT);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        // The expanded tag adds exactly one of collapse or expand, offering the opposite of the
        // current state. performAccessibilityAction flips the tag when either action runs.
        if (host.getTag(R.id.recce_accessibility_state_expanded) != null) {
            boolean expanded = (Boolean) host.getTag(R.id.recce_accessibility_state_expanded);
            info.addAction(expanded ? AccessibilityActionCompat.ACTION_COLLAPSE.getId() : AccessibilityActionCompat.ACTION_EXPAND.getId()); }

        Object roleObject = host.getTag(R.id.recce_accessibility_role);
        // A missing or non-Integer role tag falls back to role 0, which getValue reports as a
        // plain View.
        int role = roleObject instanceof Integer ? (Integer) roleObject : 0;

        // setRole must run before setState, because setState compares the class name set here with
        // the Switch name when deciding whether to write on/off text.
        setRole(info, role, host.getContext());

        Object stateObject = host.getTag(R.id.recce_accessibility_state);
        if (stateObject instanceof JSONObject) {
            setState(info, (JSONObject) stateObject, host.getContext());
        }

        Object action = host.getTag(R.id.recce_accessibility_actions);
        if (action instanceof JSONArray) {
            JSONArray action_array = (JSONArray) action;
            for (int i = 0; i < action_array.length(); i++) {
                JSONObject jsonObject = action_array.optJSONObject(i);
                // Each entry starts with the current counter value as its id. Entries that are
                // null or lack a name are skipped without touching the counter, and a missing
                // label leaves the action unlabelled.
                int actionId = sCounter;
                String label = null;
                if (jsonObject != null && jsonObject.has("name")) {
                    if (jsonObject.has("label")) {
                        label = jsonObject.optString("label");
                    }
                    String actionName = jsonObject.optString("name");
                    // Known names such as increment get the standard id. Any other name, including
                    // an empty one, keeps the counter value and advances sCounter, e.g. the first
                    // custom action gets 0x3f000000 and the next gets 0x3f000001.
                    if (!TextUtils.isEmpty(actionName) && sActionIdMap.containsKey(actionName)) {
                        actionId = sActionIdMap.get(actionName);
                    } else {
                        sCounter++;
                    }
                    mAccessibilityActionsMap.put(actionId, actionName);
                    info.addAction(new AccessibilityActionCompat(actionId, label));
                }

            }
        }

        Object value = host.getTag(R.id.recce_accessibility_value);
        if (value instanceof JSONObject) {
            JSONObject jsonObject = ((JSONObject) value);
            if (jsonObject.has("min") && jsonObject.has("now") && jsonObject.has("max")) {
                int min = jsonObject.optInt("min");
                int now = jsonObject.optInt("now");
                int max = jsonObject.optInt("max");
                // The range is applied only when min is below max and now lies between them. For
                // example, min 0, now 3, max 10 is set, while min 5 with max 5, or now 11 with max
                // 10, is ignored.
                if (max > min && now >= min && max >= now) {
                    AccessibilityNodeInfoCompat.RangeInfoCompat rangeInfo = AccessibilityNodeInfoCompat.RangeInfoCompat.obtain(AccessibilityNodeInfoCompat.RangeInfoCompat.RANGE_TYPE_INT, min, max, now);
                    info.setRangeInfo(rangeInfo);
                }
            }
        }

    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);

        // Reads the same value tag as the node info and applies the same bounds check. With min 0,
        // now 3, max 10, the event reports 10 items and current index 3.
        JSONObject jsonObject = (JSONObject) host.getTag(R.id.recce_accessibility_value);
        if (jsonObject != null && jsonObject.has("min") && jsonObject.has("now") && jsonObject.has("max")) {
            int min = jsonObject.optInt("min");
            int now = jsonObject.optInt("now");
            int max = jsonObject.optInt("max");
            if (max > min && now >= min && max >= now) {
                event.setItemCount(max - min);
                event.setCurrentItemIndex(now);
            }
        }
    }

    @Override
    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Expand and collapse only update the tag here and then fall through. If the actions tag
        // also declared them, they are forwarded as events too.
        if (action == AccessibilityActionCompat.ACTION_COLLAPSE.getId()) {
            host.setTag(R.id.recce_accessibility_state_expanded, false);
        }
        if (action == AccessibilityActionCompat.ACTION_EXPAND.getId()) {
            host.setTag(R.id.recce_accessibility_state_expanded, true);
        }
        // Only ids recorded during node initialization are forwarded; any other action goes
        // straight to the default handling.
        if (mAccessibilityActionsMap.get(action) != null) {
            String eventData = new RecceJsonUtils.Builder().put("actionName", mAccessibilityActionsMap.get(action)).build();
            // The host's context is cast to RecceContext2, so views reaching this branch need that
            // context. When the UI manager or its dispatcher is absent, no event is sent but the
            // action still counts as handled.
            RecceContext2 recceContext = (RecceContext2) host.getContext();
            if (recceContext.getUIManagerModule() != null && recceContext.getUIManagerModule().getEventDispatcher() != null) {
                RecceUIManagerUtils.getRecceEventDispatcher(host).dispatchToView(RecceEventFactory.create(host.getId(),
                    206, "onAccessibilityAction",
                    eventData));
            }
            Object roleObject = host.getTag(R.id.recce_accessibility_role);
            int role = roleObject instanceof Integer ? (Integer) roleObject : 0;
            JSONObject value = (JSONObject) host.getTag(R.id.recce_accessibility_value);
            // role 10 is the adjustable (SeekBar) role
            if (role == 10) {
                // For an adjustable view, a forward or backward scroll also schedules the selected
                // event unless the value tag has a text entry, and the default handling still
                // runs. Every other mapped action returns true without it.
                if (action == AccessibilityActionCompat.ACTION_SCROLL_FORWARD.getId() || action == AccessibilityActionCompat.ACTION_SCROLL_BACKWARD.getId()) {
                    if (value != null && !value.has("text")) {
                        scheduleAccessibilityEventSender(host);
                    }
                    return super.performAccessibilityAction(host, action, args);
                }
            }
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }

    private static void setState(final AccessibilityNodeInfoCompat info, final JSONObject state, Context context) {
        Object[] patchArgs = {info, state, context};
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "8adbd9bcfbb5a770fc9cd34a776b9759",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "8adbd9bcfbb5a770fc9cd34a776b9759");
            return;
        }
        Iterator<String> iterator = state.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Keys are handled in the JSON's iteration order and unknown keys are ignored.
            // Disabled is inverted, so disabled true makes the node not enabled.
            if (key.equals(STATE_SELECTED)) {
                info.setSelected(state.optBoolean(key));
            } else if (key.equals(STATE_DISABLED)) {
                info.setEnabled(!state.optBoolean(key));
            } else if (key.equals(STATE_CHECKED) && state.opt(key) instanceof Boolean) {
                boolean checked = state.optBoolean(key);
                info.setCheckable(true);
                info.setChecked(checked);
                // Only nodes whose class name is the Switch name from role 11 get on/off text, and
                // that text replaces any text already on the node.
                if (info.getClassName().equals(getValue(11)))
                    info.setText(context.getString(checked ? R.string.recce_state_on_description : R.string.recce_state_off_description));
            }
        }
    }

    public static void setRole(AccessibilityNodeInfoCompat info, int role, Context context) {
        Object[] patchArgs = {info, new Integer(role), context};
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "9eaf49be61a97920f57c5d49a8725a09",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "9eaf49be61a97920f57c5d49a8725a09");
            return;
        }
        // Every role sets a class name first. Only the branches below add a role description,
        // clickability or collection info, so unlisted roles such as 4 or 7 get the class name
        // alone.
        info.setClassName(getValue(role));
        if (role == 2) {
            info.setRoleDescription(context.getString(R.string.recce_link_description));
            if (info.getContentDescription() != null) {
                CharSequence contentDesc = info.getContentDescription();
                SpannableString string = new SpannableString(contentDesc);
                // A URLSpan with an empty URL, covering the whole text from 0 to its length, marks
                // the content as a link. Content description and text are wrapped separately, and
                // each only when present.
                string.setSpan(new URLSpan(""), 0, string.length(), 0);
                info.setContentDescription(string);
            }
            if (info.getText() != null) {
                CharSequence text = info.getText();
                SpannableString string = new SpannableString(text);
                string.setSpan(new URLSpan(""), 0, string.length(), 0);
                info.setText(string);
            }
        } else if (role == 5) {
            info.setRoleDescription(context.getString(R.string.recce_image_description));
        } else if (role == 9) {
            info.setRoleDescription(context.getString(R.string.recce_imagebutton_description));
            // Roles 9 and 1 are marked clickable whatever the view itself reports.
            info.setClickable(true);
        } else if (role == 1) {
            info.setClickable(true);
        } else if (role == 8) {
            info.setRoleDescription(context.getString(R.string.recce_summary_description));
        } else if (role == 12) {
            info.setRoleDescription(context.getString(R.string.recce_alert_description));
        } else if (role == 14) {
            info.setRoleDescription(context.getString(R.string.recce_combobox_description));
        } else if (role == 16) {
            info.setRoleDescription(context.getString(R.string.recce_menu_description));
        } else if (role == 17) {
            info.setRoleDescription(context.getString(R.string.recce_menubar_description));
        } else if (role == 18) {
            info.setRoleDescription(context.getString(R.string.recce_menuitem_description));
        } else if (role == 19) {
            info.setRoleDescription(context.getString(R.string.recce_progressbar_description));
        } else if (role == 21) {
            info.setRoleDescription(context.getString(R.string.recce_radiogroup_description));
        } else if (role == 22) {
            info.setRoleDescription(context.getString(R.string.recce_scrollbar_description));
        } else if (role == 23) {
            info.setRoleDescription(context.getString(R.string.recce_spinbutton_description));
        } else if (role == 24) {
            info.setRoleDescription(context.getString(R.string.recce_tab_description));
        } else if (role == 25) {
            info.setRoleDescription(context.getString(R.string.recce_tablist_description));
        } else if (role == 26) {
            info.setRoleDescription(context.getString(R.string.recce_timer_description));
        } else if (role == 27) {
            info.setRoleDescription(context.getString(R.string.recce_toolbar_description));
        } else if (role == 3) {
            // Role 3 marks the node as a heading item at row 0, column 0, spanning one row and one
            // column.
            info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                    0, 1, 0, 1, true));
        }
    }

    public static void setDelegate(final View view) {
        Object[] patchArgs = {view};
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "7731a1126adff8f5c2b9c8d4dac9fdb1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "7731a1126adff8f5c2b9c8d4dac9fdb1");
            return;
        }
        // Installs a delegate only when the view has none and a role, state or actions tag is
        // present. A value or expanded tag alone does not install one.
        if (!ViewCompat.hasAccessibilityDelegate(view) && (view.getTag(R.id.recce_accessibility_role) != null
                || view.getTag(R.id.recce_accessibility_state) != null
                || view.getTag(R.id.recce_accessibility_actions) != null)) {
            ViewCompat.setAccessibilityDelegate(view, new RecceAccessibilityDelegate());
        }
    }

    // Maps a role id to the class name reported to accessibility services.
    public static String getValue(int value) {
        Object[] patchArgs = {new Integer(value)};
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "47d05ac0741b33f014fd2fde6173215e",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true,
                    "47d05ac0741b33f014fd2fde6173215e");
        }
        // Roles that differ only by the role description set in setRole share the plain View name.
        // Role 11 returns the Switch name that setState compares against.
        switch (value) {
            case 0:
            case 2:
            case 3:
            case 8:
            case 12:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
                return "android.view.View";
            case 1:
                return "android.widget.Button";
            case 4:
                return "android.widget.EditText";
            case 5:
                return "android.widget.ImageView";
            case 7:
                return "android.widget.TextView";
            case 9:
                return "android.widget.ImageButton";
            case 10:
                return "android.widget.SeekBar";
            case 11:
                return "android.widget.Switch";
            case 13:
                return "android.widget.CheckBox";
            case 15:
                return "android.inputmethodservice.Keyboard$Key";
            case 20:
                return "android.widget.RadioButton";
            case 23:
                return "android.widget.SpinButton";
            case 28:
                return "android.widget.GridView";
            // Id 6, and any unlisted value, land here.
            default:
                return "android.view.View";
        }
    }
}
