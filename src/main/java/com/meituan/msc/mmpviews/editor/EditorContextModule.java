/*
 * Bridges script calls onto native editor views. Each exposed method reads the target view's
 * nativeTag from the request JSON and queues a UIBlock on the UI manager instead of touching the
 * view directly. When the block runs, it resolves the tag to a view and acts only if that view
 * implements IEditor; otherwise the fail callback fires. Most replies are JSONObjects built by
 * okResult and failResult, which both go through errorResult to carry an errMsg of "ok" or "fail".
 * getContents is the exception: it replies with the editor's own contents, and its callbacks, like
 * every other method's, are invoked from inside the queued block rather than from the exposed
 * method itself.
 */
package com.meituan.msc.mmpviews.editor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.editor.edit.IEditor;
import com.meituan.msc.modules.manager.Consumer2;
import com.meituan.msc.modules.manager.MSCMethod;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

@ModuleName(name = "EditorContextModule")
public final class EditorContextModule extends ModuleBase {

    /**
     * Static redirect hook that each constructor and method checks through PatchProxy before
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source of the UI manager module that every exposed method queues its work on; assigned once
     * by the constructor.
     */
    public ReactContext reactContext;

    static {
        Paladin.record(-2107347115859492469L);
    }

    public EditorContextModule(ReactContext reactContext) {
        Object[] objArr = {reactContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a redirect for this constructor, the call is dispatched there and
        // reactContext is left unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d94d5fcfdc578119c59674c9f55035b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d94d5fcfdc578119c59674c9f55035b");
            return;
        }
        this.reactContext = reactContext;
    }

    @MSCMethod
    public void setContents(JSONObject data, Consumer2 failCallback, Consumer2 successCallback) {
        Object[] objArr = {data, failCallback, successCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The same PatchProxy guard opens every method in this file: when a redirect is
        // registered, the call goes through PatchProxy.accessDispatch and the body below is
        // skipped, so no UI block is queued and no callback fires from here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "578540723f2f784233c2f1e8073f7337", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "578540723f2f784233c2f1e8073f7337");
            return;
        }
        data.optInt("pageId");
        // optInt yields 0 when nativeTag is absent or not numeric, so a malformed request still
        // queues a block, for tag 0.
        int nativeTag = data.optInt("nativeTag");

        // The view is looked up only when the queued block runs, so the tag must still name a live
        // view at that point, not merely when setContents was called.
        reactContext.getUIManagerModule().addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager manager) {
                View view = manager.resolveView(nativeTag);
                if (view instanceof IEditor) {
                    String content;
                    // delta is forwarded as text: a string value passes through unchanged, while
                    // an object or array arrives as its JSON serialization, e.g. {"ops":[]}
                    // becomes the string {"ops":[]}.
                    if (data.has("delta")) {
                        content = data.opt("delta").toString();
                    } else {
                        content = null;
                    }
                    // content is null only when the delta key was absent, so such a request fails
                    // without touching the editor.
                    if (content != null) {
                        ((IEditor) view).setContents(content);
                        successCallback.accept(okResult());
                    } else {
                        failCallback.accept(failResult());
                    }
                } else {
                    failCallback.accept(failResult());
                }
            }
        });
    }

    @MSCMethod
    public void insertText(JSONObject data, Consumer2 failCallback, Consumer2 successCallback) {
        Object[] objArr = {data, failCallback, successCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8de15ab18af75984192b9e400c130835", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8de15ab18af75984192b9e400c130835");
            return;
        }
        int nativeTag = data.optInt("nativeTag");

        reactContext.getUIManagerModule().addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager manager) {
                View view = manager.resolveView(nativeTag);
                if (view instanceof IEditor) {
                    String content;
                    // optString converts a non-string value to its text, so content is non-null
                    // whenever the key exists; e.g. {"nativeTag":12,"text":"hi"} inserts "hi",
                    // "text":5 inserts "5", and omitting text takes the fail branch.
                    if (data.has("text")) {
                        content = data.optString("text");
                    } else {
                        content = null;
                    }
                    if (content != null) {
                        ((IEditor) view).insertText(content);
                        successCallback.accept(okResult());
                    } else {
                        failCallback.accept(failResult());
                    }
                } else {
                    failCallback.accept(failResult());
                }
            }
        });
    }

    @MSCMethod
    public void insertImage(JSONObject data, Consumer2 failCallback, Consumer2 successCallback) {
        Object[] objArr = {data, failCallback, successCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "127ac8bbe8b8e21e7e1e02243420554a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "127ac8bbe8b8e21e7e1e02243420554a");
            return;
        }
        int nativeTag = data.optInt("nativeTag");

        reactContext.getUIManagerModule().addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager manager) {
                View view = manager.resolveView(nativeTag);
                // The whole request object, nativeTag included, is handed to the editor, and
                // success is reported without checking what insertImage did with it.
                if (view instanceof IEditor) {
                    ((IEditor) view).insertImage(data);
                    successCallback.accept(okResult());
                } else {
                    failCallback.accept(failResult());
                }
            }
        });
    }

    @MSCMethod
    public void getContents(JSONObject data, Consumer2 failCallback, Consumer2 successCallback) {
        Object[] objArr = {data, failCallback, successCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0eca63a13bb43d2326d2325672f950b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0eca63a13bb43d2326d2325672f950b2");
            return;
        }
        int nativeTag = data.optInt("nativeTag");

        reactContext.getUIManagerModule().addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager manager) {
                View view = manager.resolveView(nativeTag);
                if (view instanceof IEditor) {
                    JSONObject contents = ((IEditor) view).getContents();
                    // A null from the editor is replaced by an empty object so the success
                    // callback always receives a JSONObject; unlike the other methods, this reply
                    // carries the contents themselves rather than an errMsg.
                    if (contents == null) {
                        contents = new JSONObject();
                    }
                    successCallback.accept(contents);
                } else {
                    failCallback.accept(failResult());
                }
            }
        });
    }

    @MSCMethod
    public void blur(JSONObject data, Consumer2 failCallback, Consumer2 successCallback) {
        Object[] objArr = {data, failCallback, successCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4f68be22df51d56f6f8a579996316ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4f68be22df51d56f6f8a579996316ff");
            return;
        }
        int nativeTag = data.optInt("nativeTag");

        reactContext.getUIManagerModule().addUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager manager) {
                View view = manager.resolveView(nativeTag);
                if (view instanceof IEditor) {
                    // Focus is cleared first, then the soft keyboard bound to this view's window
                    // token is hidden with no flags; both happen before success is reported.
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    successCallback.accept(okResult());
                } else {
                    failCallback.accept(failResult());
                }
            }
        });
    }

    /**
     * Reply used for every successful call except getContents: {"errMsg":"ok"}.
     */
    private JSONObject okResult() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b09aed750b21d6135bd47832bfa7522", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b09aed750b21d6135bd47832bfa7522");
        }
        return errorResult("ok");
    }

    /**
     * Reply for an unresolved or non-editor view, or for a request missing its delta or text:
     * {"errMsg":"fail"}.
     */
    private JSONObject failResult() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6562c1ca0a39e5c71d4f9d8dfbf85213", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6562c1ca0a39e5c71d4f9d8dfbf85213");
        }
        return errorResult("fail");
    }

    /**
     * Builds the single-key reply for both outcomes; status is stored under errMsg whatever its
     * value.
     */
    private JSONObject errorResult(String status) {
        Object[] objArr = {status};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "11d99ae76d22cab1fc58af5a38b47a62", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "11d99ae76d22cab1fc58af5a38b47a62");
        }
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is only printed, in which case the returned object is empty.
        try {
            jsonObject.put("errMsg", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
