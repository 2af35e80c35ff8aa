/*
 * Carries events both ways between JavaScript and native code for one Mach instance. The
 * constructor sets this object as the Mach event listener. When JS calls exec with an event id and
 * an optional JSON string, exec forwards them to that listener, and onReceiveEvent posts them
 * through Mach's main handler to the receive-JS-event listener. sendEvent goes the other way,
 * calling the JS function onReceiveEvent with a name and a JSON object.
 */
package com.sankuai.waimai.mach.js.jsinterface;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dianping.jscore.JavaScriptInterface;
import com.dianping.jscore.Value;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.utils.JsonUtil2;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/**
 * js-native事件发送/接收接口
 */
@Keep
public class SendEventJSInterface extends JavaScriptInterface implements Mach.EventListener {

    /**
     * Checked at the start of every method below; when PatchProxy reports a redirect, the call is
     * dispatched through it and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * js的回调函数名
     */
    private static final String JS_RECEIVE_EVENT_FUNCTION_NAME = "onReceiveEvent";

    /**
     * Shared by all methods for its listeners and JS engine; it must be non-null because the
     * constructor calls it straight away.
     */
    private Mach mMach;

    static {
        PaladinResolver.resolve("a1a6ef21406a3a4597b1c58c215f31e1");
    }

    public SendEventJSInterface(Mach mach) {
        if (PatchProxy.isSupport(new Object[]{mach}, this, changeQuickRedirect, false, "f180f299074e4d2e52938c6e14fabf14",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mach}, this, changeQuickRedirect, false, "f180f299074e4d2e52938c6e14fabf14");
            return;
        }
        this.mMach = mach;
        // Until some other listener replaces it, this makes exec's call to getEventListener come
        // back to this object's onReceiveEvent.
        this.mMach.setEventListener(this);
    }

    /**
     * 调用Native方法
     * js->native 调用
     *
     * @param args js传递过来的参数
     * @return js调用Native方法的返回值
     */
    @Override
    public Value exec(Value[] args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "fbf0793d17e33854fbeb9111b29763c1",
                4611686018427387904L)) {
            return (Value) PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "fbf0793d17e33854fbeb9111b29763c1");
        }
        // Every path returns null, so JS never gets a value back from this call.
        if (args == null) {
            //接口没有返回值，可以不传递任何数据
            return null;
        }

        // An empty array, a null element or a parse failure throws inside this block and is
        // swallowed, so exec still returns null.
        try {
            // For example, args of "click" and "{\"id\":1}" give eventId "click", and the second
            // string is then parsed into parameters by JsonUtil2.
            String eventId = args[0].isNULL() ? null : args[0].string();
            if (null == eventId) {
                return null;
            }
            // The JSON argument is optional; if it is missing or JS null, the listener gets null
            // parameters.
            String arguments = args.length > 1 && !args[1].isNULL()
                    ? args[1].string() : null;

            Map<String, Object> parameters = null;
            if (null != arguments) {
                parameters = JsonUtil2.parseJsonToMap(arguments);
            }
            // The listener is read twice, so a change between the check and the call could still
            // take effect.
            if (this.mMach.getEventListener() != null) {
                this.mMach.getEventListener().onReceiveEvent(eventId, parameters);
            }
        } catch (Exception exception) {
        }
        return null;
    }

    /**
     * 接收来自js的event
     */
    @Override
    public void onReceiveEvent(@NonNull final String eventName,
                               @Nullable final Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{eventName, params}, this, changeQuickRedirect, false, "48073927b8913e1a46542f6894187d90",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventName, params}, this, changeQuickRedirect, false, "48073927b8913e1a46542f6894187d90");
            return;
        }
        // Posting defers delivery past the current exec call, and the listener is looked up only
        // when the task runs.
        Mach.getMainHandler().post(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a06395fb61934c1cbb1f2d10be11da3",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a06395fb61934c1cbb1f2d10be11da3");
                    return;
                }
                if (SendEventJSInterface.this.mMach.getReceiveJsEventListener() != null) {
                    SendEventJSInterface.this.mMach.getReceiveJsEventListener().onReceiveJsEvent(eventName, params);
                }
            }
        });
    }

    /**
     * native通知js, 谁有需要谁调用
     */
    @Override
    public void sendEvent(@NonNull String eventName, @Nullable Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{eventName, params}, this, changeQuickRedirect, false, "c82368d9bf173abdc1a917d338f12eb8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventName, params}, this, changeQuickRedirect, false, "c82368d9bf173abdc1a917d338f12eb8");
            return;
        }
        // With no JS engine the event is dropped without notice.
        if (this.mMach.getJSEngine() != null) {

            Value[] arguments = {
                    new Value(eventName),
                    new Value(params == null ? new JSONObject(Collections.<String, Object>emptyMap()) : new JSONObject(params))
            };

            this.mMach.getJSEngine().callJsFunction(JS_RECEIVE_EVENT_FUNCTION_NAME, arguments);
        }
    }
}
