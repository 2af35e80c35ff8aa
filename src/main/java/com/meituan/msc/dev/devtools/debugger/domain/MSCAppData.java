/*
 * Lets devtools inspect and edit the mini-app's active page and its component tree by running
 * JavaScript snippets in the service JS runtime through the global __appWorker. Each getter posts
 * its script through evaluateScript and returns an empty result at once. The real response is sent
 * later from the callback on the service executor's thread, with the script's JSON text parsed and
 * wrapped under a single key. Setters format the request's values into a script and run it with no
 * callback, so they send no response.
 */
package com.meituan.msc.dev.devtools.debugger.domain;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.EmptyResult;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.modules.engine.AppServiceModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.ServiceExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class MSCAppData implements ChromeDevtoolsDomain {

    public static final String DOMAIN_TAG = "CDP::MSCAppData";
    public final EngineContext engine;
    /**
     * Builds a tree from the active page's root view. The root becomes a node named 'page' with
     * its definition name as "path", and other views take their vnode type as name and their props
     * as attributes. Plain strings become 'row-text' nodes holding the text. A child with neither
     * a component nor text contributes its own children directly to the parent's list, flattening
     * wrappers. The leading semicolon keeps the wrapped function from being read as part of an
     * earlier expression.
     */
    public static final String GET_COMPONENTS_SCRIPT = ";" +
            "(function () {\n" +
            "    const handleChild = (child) => {\n" +
            "        let components = [];\n" +
            "        if (child.component) {\n" +
            "            components.push(recursiveComponent(child.component));\n" +
            "        } else if (typeof child === 'string') {\n" +
            "            components.push({\n" +
            "                name: 'row-text',\n" +
            "                attributes: {\n" +
            "                    value: child\n" +
            "                },\n" +
            "                children: []\n" +
            "            });\n" +
            "        } else if (child.children) {\n" +
            "            components = components.concat(recursiveChildren(child.children));\n" +
            "        }\n" +
            "        return components;\n" +
            "    };\n" +
            "    \n" +
            "    const recursiveChildren = (children) => {\n" +
            "        let components = [];\n" +
            "        if (!children) {\n" +
            "            return components;\n" +
            "        }\n" +
            "    \n" +
            "        if (Array.isArray(children)) {\n" +
            "            children.forEach((child) => {\n" +
            "                if (child) {\n" +
            "                    components = components.concat(handleChild(child));\n" +
            "                }\n" +
            "            });\n" +
            "        } else {\n" +
            "            components = components.concat(handleChild(children));\n" +
            "        }\n" +
            "        return components;\n" +
            "    };\n" +
            "    \n" +
            "    const recursiveComponent = (view) => {\n" +
            "        const node = {};\n" +
            "        node.id = view.id;\n" +
            "        if (view.type === 'root') {\n" +
            "            node.name = 'page';\n" +
            "            node.attributes = {\n" +
            "                path: view.definition.name\n" +
            "            };\n" +
            "        } else {\n" +
            "            node.name = view.vnode.type;\n" +
            "            node.attributes = view.vnode.props || {};\n" +
            "        }\n" +
            "        node.children = [];\n" +
            "    \n" +
            "        if (view.subTree) {\n" +
            "            node.children = node.children.concat(handleChild(view.subTree));\n" +
            "        }\n" +
            "    \n" +
            "        return node;\n" +
            "    };\n" +
            "    \n" +
            "    const rootView = __appWorker.getActivePage().view.renderer.rootView;\n" +
            "    return JSON.stringify(recursiveComponent(rootView));\n" +
            "})();";
    /**
     * Returns the active page instance's id, route and data as one JSON string, which
     * getActivePage parses into the "page" object.
     */
    public static final String GET_ACTIVE_PAGE_SCRIPT =
            "(function() {" +
                    "        var page = __appWorker.getActivePage().pageInstance;" +
                    "        return JSON.stringify({ id: page.__$id, path: page.__route__, data: page.data });" +
                    "    })();";
    /**
     * The "data" string is pasted in as source text, so it must be a JS object literal. For
     * example, {"count":1} becomes setData({"count":1}).
     */
    public static final String SET_PAGE_DATA_SCRIPT = "__appWorker.getActivePage().pageInstance.setData(%s)";
    public static final String GET_PAGE_DATA_SCRIPT = "__appWorker.getActivePage().pageInstance.data";
    /**
     * Both placeholders are pasted in unquoted: componentId "12" and data {"a":1} give
     * components[12].publicInstance.setData({"a":1}).
     */
    public static final String SET_COMPONENT_DATA_SCRIPT =
            "__appWorker.getActivePage().view.renderer.components[%s].publicInstance.setData(%s)";
    public static final String GET_COMPONENT_DATA_SCRIPT =
            "JSON.stringify(__appWorker.getActivePage().view.renderer.components[%s].publicInstance.data)";

    static {
        Paladin.record(6294157945568126780L);
    }

    public MSCAppData(EngineContext engine) {
        this.engine = engine;
    }

    @ChromeDevtoolsMethod
    public void enable(DevToolsBridge bridge, long requestId, String param, JSONObject jsonObject, String sessionId) {
        // Only logs; this domain needs no setup and sends no response.
        ReporterLogger.d(DOMAIN_TAG, "enable called:" + jsonObject.toString());
    }

    @ChromeDevtoolsMethod
    public EmptyResult getActivePage(final DevToolsBridge bridge, final long requestId, String param, JSONObject jsonObject, final String sessionId) {
        ReporterLogger.d(DOMAIN_TAG, "getActivePage called:" + jsonObject.toString());
        evaluateScript(GET_ACTIVE_PAGE_SCRIPT, new ResultCallback() {
            @Override
            public void onResult(String result) {
                JSONObject resultJson = new JSONObject();
                try {
                    // A null or non-JSON result throws here and is caught, so an empty object
                    // without "page" is still sent.
                    resultJson.put("page", new JSONObject(result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bridge != null) {
                    // The response goes out with an empty session id rather than the caller's
                    // sessionId.
                    bridge.sendResponse(requestId, resultJson, null, "", null);
                }
            }
        });
        return EmptyResult.INSTANCE;
    }

    @ChromeDevtoolsMethod
    public EmptyResult getComponents(DevToolsBridge caller, long requestId, String param, JSONObject jsonObject, String sessionId) {
        ReporterLogger.d(DOMAIN_TAG, "getComponents called:" + jsonObject.toString());
        evaluateScript(GET_COMPONENTS_SCRIPT, new ResultCallback() {
            @Override
            public void onResult(String result) {
                JSONObject resultJson = new JSONObject();
                try {
                    // The component tree arrives as one JSON string from the script and is parsed
                    // back into an object under "component".
                    resultJson.put("component", new JSONObject(result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (caller != null) {
                    caller.sendResponse(requestId, resultJson, null, "", null);
                }
            }
        });
        return EmptyResult.INSTANCE;
    }

    @ChromeDevtoolsMethod
    public void setPageData(DevToolsBridge bridge, long requestId, String param, JSONObject jsonObject, String sessionId) {
        ReporterLogger.d(DOMAIN_TAG, "setPageData called:" + jsonObject.toString());
        // No callback is passed, so the client gets no reply after the data is applied.
        evaluateScript(String.format(SET_PAGE_DATA_SCRIPT, jsonObject.optString("data")), null);
    }

    @ChromeDevtoolsMethod
    public EmptyResult getPageData(DevToolsBridge bridge, long requestId, String param, JSONObject jsonObject, String sessionId) {
        ReporterLogger.d(DOMAIN_TAG, "getPageData called:" + jsonObject.toString());
        evaluateScript(GET_PAGE_DATA_SCRIPT, new ResultCallback() {
            @Override
            public void onResult(String result) {
                JSONObject resultJson = new JSONObject();
                try {
                    // Parse failures are caught, and the reply is then an empty object without
                    // "pageData".
                    resultJson.put("pageData", new JSONObject(result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bridge != null) {
                    bridge.sendResponse(requestId, resultJson, null, "", null);
                }
            }
        });
        return EmptyResult.INSTANCE;
    }

    @ChromeDevtoolsMethod
    public void setComponentData(DevToolsBridge caller, long requestId, String param, JSONObject jsonObject, String sessionId) {
        ReporterLogger.d(DOMAIN_TAG, "setComponentData called:" + jsonObject.toString());
        // Fire-and-forget like setPageData; an unknown componentId fails inside the JS runtime
        // with no reply sent.
        evaluateScript(String.format(SET_COMPONENT_DATA_SCRIPT, jsonObject.optString("componentId"), jsonObject.optString("data")), null);
    }

    @ChromeDevtoolsMethod
    public EmptyResult getComponentData(DevToolsBridge caller, long requestId, String param, JSONObject jsonObject, String sessionId) {
        ReporterLogger.d(DOMAIN_TAG, "getComponentData called:" + jsonObject.toString());
        evaluateScript(String.format(GET_COMPONENT_DATA_SCRIPT, jsonObject.optString("componentId")), new ResultCallback() {
            @Override
            public void onResult(String result) {
                JSONObject resultJson = new JSONObject();
                try {
                    // The component's data is stringified by the script itself, and a parse
                    // failure leaves "componentData" out of the reply.
                    resultJson.put("componentData", new JSONObject(result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (caller != null) {
                    caller.sendResponse(requestId, resultJson, null, "", null);
                }
            }
        });
        return EmptyResult.INSTANCE;
    }

    // Runs the script in the service JS context and hands the "result" field of its answer to the callback.
    private void evaluateScript(final String script, final ResultCallback callback) {
        try {
            // If this lookup throws, the callback gets null at once on the calling thread. If the
            // executor is null, the callback is never called and no response is sent.
            final ServiceExecutor serviceExecutor = engine.getModule(AppServiceModule.class).getServiceExecutor();
            if (serviceExecutor != null) {
                serviceExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the service executor's thread, so the callback and the response
                        // it sends also run there.
                        final String evaluateResult = serviceExecutor.jsRuntime.evaluateJavaScript(script, null, null, null);
                        String result = "";
                        try {
                            // The runtime's answer is a JSON object whose "result" field carries
                            // the script's value. An answer that is not JSON, or lacks "result",
                            // passes "" to the callback.
                            result = new JSONObject(evaluateResult).optString("result", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    /**
     * Receives the script's value as a string: "" when no value could be read, or null when the
     * service executor could not be reached.
     */
    private interface ResultCallback {
        void onResult(String result);
    }
}
