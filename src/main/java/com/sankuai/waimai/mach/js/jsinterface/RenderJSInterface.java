/*
 * Lets JavaScript trigger a re-render of the current template. exec reads API data, optional
 * script values and an optional callback name, and merges the script values into the template
 * found for the bundle's template id. It then posts a task to the main thread that reloads that
 * template and renders it with the parsed API data. A one-shot render listener reports success or
 * failure to the named JS function as a success flag through renderResultCallback. Mach is held
 * weakly and fetched again at each step, so once Mach is released the flow ends without effect.
 */
package com.sankuai.waimai.mach.js.jsinterface;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.jscore.JavaScriptInterface;
import com.dianping.jscore.Value;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.ASTTemplate;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.RenderListener;
import com.sankuai.waimai.mach.log.MachLog;
import com.sankuai.waimai.mach.utils.JsonUtil2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class RenderJSInterface extends JavaScriptInterface {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("50d50d6f557b3a329a1b35f0a237cda0");
    }

    /**
     * Held weakly so a pending JS call or posted task does not keep Mach alive; it is read only
     * through getMachRef.
     */
    private WeakReference<Mach> mMachRef;

    public RenderJSInterface(Mach mach) {
        if (PatchProxy.isSupport(new Object[]{mach}, this, changeQuickRedirect, false, "c5f2e88911078f79c24956f69499405f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mach}, this, changeQuickRedirect, false, "c5f2e88911078f79c24956f69499405f");
            return;
        }
        mMachRef = new WeakReference<>(mach);
    }

    @Override
    public Value exec(Value[] value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "e97073b6b748e725208a8159ade5807d", 4611686018427387904L)) {
            return (Value) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "e97073b6b748e725208a8159ade5807d");
        }

        // There is no minimum length here; only the first argument is required, and the rest are
        // read by index when present.
        if (value == null) {
            return null;
        }

        try {
            // For example, a call with a single API-data argument leaves jsValue and callback
            // null, so the script is left untouched and no result is reported.
            final String apiData = (value.length >= 1 && !value[0].isNULL()) ? value[0].string() : null;

            if (apiData == null) {
                return null;
            }

            String jsValue = (value.length >= 2 && !value[1].isNULL()) ? value[1].string() : null;
            MachLog.log("MachJS", new String[]{"js UI render call apiData:" + apiData, "jsValue:" + jsValue});

            Mach mach = getMachRef();
            if (mach == null || mach.getMachBundle() == null) {
                return null;
            }

            // Without a template for the bundle's current id the call is dropped, and the same
            // applies when Mach or its bundle is missing.
            ASTTemplate template = mach.getASTTemplateById(mach.getMachBundle().getTemplateId());

            if (template == null) {
                return null;
            }

            //根据传过来的js value构建模板上的script标签
            if (jsValue != null) {
                // Existing script value entries go in first and the keys parsed from jsValue
                // second, so the JS keys win; for example, existing {a:1,b:2} plus JS {b:3} gives
                // {a:1,b:3}.
                Map<String, Object> all = new HashMap<>();

                if (template.script != null) {
                    Object obj = template.script.get("value");
                    if (obj instanceof Map) {
                        all.putAll((Map) obj);
                    }
                }

                // A null parse result adds nothing, leaving only the existing entries.
                Map<String, Object> temp = JsonUtil2.parseJsonToMap(jsValue);
                if (temp != null) {
                    all.putAll(temp);
                }

                // If the merge is empty, script becomes an empty map with no value key, which
                // replaces whatever was there before.
                Map<String, Object> script = new HashMap<>();
                if (all.size() > 0) {
                    script.put("value", all);
                }
                // The template object returned above is changed here on the calling thread, before
                // the posted task runs.
                template.script = script;
            }

            // The API data is parsed now on the calling thread and captured, together with
            // callback, by the posted task.
            final Map<String, Object> apiMap = JsonUtil2.parseJsonToMap(apiData);
            final String callback = (value.length >= 3 && !value[2].isNULL()) ? value[2].string() : null;

            // The reload and render run later on the main handler; exec returns null straight away
            // without waiting for them.
            Mach.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb6db17edcc79448b6d39fcccf5041c6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb6db17edcc79448b6d39fcccf5041c6");
                        return;
                    }
                    // Mach is looked up again because it may have been released after the task was
                    // posted.
                    final Mach mach = getMachRef();
                    if (mach == null) {
                        return;
                    }

                    // The edited template is handed back under the bundle's current id before
                    // rendering starts.
                    mach.reloadASTTemplate(mach.getMachBundle().getTemplateId(), template);

                    // The listener is registered before renderWithType so that a result delivered
                    // during that call is still caught, and it removes itself on the first success
                    // or failure, so later renders are not reported to this callback.
                    mach.addRenderListener(new RenderListener() {
                        @Override
                        public final void onRenderSuccess() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e18cdf91ea1eb1cf6dace3e5e645cd0f", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e18cdf91ea1eb1cf6dace3e5e645cd0f");
                                return;
                            }
                            mach.removeRenderListener(this);
                            renderResultCallback(callback, true);
                        }

                        @Override
                        public final void onRenderFailed(int type, Throwable e) {
                            if (PatchProxy.isSupport(new Object[]{type, e}, this, changeQuickRedirect, false, "32e020943adb85cb70f8ff945427287c", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{type, e}, this, changeQuickRedirect, false, "32e020943adb85cb70f8ff945427287c");
                                return;
                            }
                            mach.removeRenderListener(this);
                            renderResultCallback(callback, false);
                        }
                    });
                    mach.renderWithType(apiMap, 1, null);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends {"success": true} or {"success": false} to the JS function named by callback; a null
     * or empty name skips this entirely.
     */
    final void renderResultCallback(String callback, boolean succeed) {
        if (PatchProxy.isSupport(new Object[]{callback, succeed ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "73793900a637a0047a76dac8355f67fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback, succeed ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "73793900a637a0047a76dac8355f67fe");
            return;
        }
        if (TextUtils.isEmpty(callback)) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // The catch only satisfies the checked JSONException that put declares.
        try {
            jsonObject.put("success", succeed);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Value jsValue = new Value(jsonObject);

        // The result is dropped without notice when Mach is gone or has no JS engine.
        Mach mach = getMachRef();
        if (mach != null) {
            if (mach.getJSEngine() != null) {
                mach.getJSEngine().callJs(callback, new Value[]{jsValue});
            }
        }
    }

    /**
     * Returns null when the reference was never set or Mach has been collected, so every caller
     * must check the result.
     */
    @Nullable
    final Mach getMachRef() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2fec59d2af25eabdac474f763738ae2", 4611686018427387904L)) {
            return (Mach) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2fec59d2af25eabdac474f763738ae2");
        }
        Mach mach = null;
        if (mMachRef != null) {
            mach = mMachRef.get();
        }
        return mach;
    }

}
