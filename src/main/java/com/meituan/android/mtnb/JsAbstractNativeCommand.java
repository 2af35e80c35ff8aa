/*
 * Base for a command that runs synchronously and returns its result as JSON. execute stores the
 * message and lets onExecute fill a fresh JsCommandResult and return data. toNotify then attaches
 * that data, fills in a missing result id from the message's callback id or the handlerId in its
 * data, and passes the result to each registered listener. execute serialises the result with Gson
 * afterwards. Listeners are held through weak references, so a listener that has been
 * garbage-collected is skipped.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.interfaces.JsBridge;
import com.meituan.android.interfaces.JsCommand;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.interfaces.JsMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class JsAbstractNativeCommand implements JsCommand {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak references kept in the order they were added; cleared entries stay in the list and are
     * only skipped, and a listener added twice is notified twice.
     */
    protected List<WeakReference<JsCommand.Listener>> listenerList;
    /**
     * The last message passed to execute; toNotify and the id lookups read it, so it is null until
     * execute runs.
     */
    protected JsMessage message;

    @Override
    public void setJsBridge(JsBridge jsBridge) {
    }

    public abstract Object onExecute(JsCommandResult jsCommandResult);

    @Override
    public void init() {
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    /**
     * The list must exist before addListener or toNotify run, because both use it without null
     * checks.
     */
    public JsAbstractNativeCommand() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7d1027949d3866a784d24dca35a2fe5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7d1027949d3866a784d24dca35a2fe5");
            return;
        }
        this.listenerList = new ArrayList();
    }

    @Override
    public String execute(JsMessage jsMessage) {
        Object[] objArr = {jsMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e02e64b719483b5f59e424bfa5777b78", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e02e64b719483b5f59e424bfa5777b78");
        } else if (jsMessage == null) {
            return "";
        } else {
            this.message = jsMessage;
            JsCommandResult jsCommandResult = new JsCommandResult();
            // Listeners are notified before serialisation, on the same result object, so any
            // changes a listener makes show up in the returned JSON.
            toNotify(jsCommandResult, onExecute(jsCommandResult));
            String json = "";
            try {
                // A serialisation failure is swallowed and execute returns an empty string, even
                // though listeners have already been notified.
                json = new Gson().toJson((Object) jsCommandResult);
            } catch (Exception unused) {
            }
            return json;
        }
    }

    @Override
    public void addListener(JsCommand.Listener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8afc287c4f331d4527977868f8f17392", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8afc287c4f331d4527977868f8f17392");
        } else if (listener != null) {
            this.listenerList.add(new WeakReference(listener));
        }
    }

    /**
     * Public, so a result can also be delivered outside execute. A null result does nothing, and a
     * null obj keeps any data already on the result.
     */
    public void toNotify(JsCommandResult jsCommandResult, Object obj) {
        Object[] objArr = {jsCommandResult, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "15d2fd0c4e99fd422f1c770e244ae299", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "15d2fd0c4e99fd422f1c770e244ae299");
            return;
        }
        if (jsCommandResult != null) {
            if (obj != null) {
                jsCommandResult.data = obj;
            }
            toNotify(jsCommandResult);
        }
    }

    private void toNotify(JsCommandResult jsCommandResult) {
        Object[] objArr = {jsCommandResult};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77640c0f665c34953b5d444e05c86ba8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77640c0f665c34953b5d444e05c86ba8");
            return;
        }
        // Only an empty id is filled: first from the message's callback id, then from the
        // handlerId field of its JSON data. For example, callback id "" and data
        // {"handlerId":"h1"} give id "h1"; if both are empty, the id stays unset.
        if (jsCommandResult != null && TextUtils.isEmpty(jsCommandResult.id)) {
            String callbackId = getCallbackId();
            if (TextUtils.isEmpty(callbackId)) {
                callbackId = getHandlerId();
            }
            if (!TextUtils.isEmpty(callbackId)) {
                jsCommandResult.id = callbackId;
            }
        }
        // size is read once before the loop, so a listener added during notification is not called
        // in this round.
        int size = this.listenerList.size();
        for (int i = 0; i < size; i++) {
            JsCommand.Listener listener = this.listenerList.get(i).get();
            if (listener != null) {
                listener.onCommandResult(jsCommandResult, this.message);
            }
        }
    }

    private String getCallbackId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d7a815b43798538f441bedf1235512a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d7a815b43798538f441bedf1235512a");
        } else if (this.message == null) {
            return "";
        } else {
            return this.message.getCallbackId();
        }
    }

    private String getHandlerId() {
        CommandData commandData;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99979a9404f3539d71b9a4b1f2f7d3b4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99979a9404f3539d71b9a4b1f2f7d3b4");
        }
        try {
            // A null message, or data that is null or malformed, leaves commandData null, so the
            // method returns "" instead of throwing.
            commandData = new Gson().fromJson(this.message.getData(), CommandData.class);
        } catch (Exception unused) {
            commandData = null;
        }
        return commandData != null ? commandData.getHandlerId() : "";
    }

    /**
     * Gson target used only to read the handlerId key from the message data.
     */
    private class CommandData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String handlerId;

        public CommandData() {
        }

        public String getHandlerId() {
            return this.handlerId;
        }

        public void setHandlerId(String handlerId) {
            this.handlerId = handlerId;
        }
    }
}
