/*
 * Registers the "MSCEditor" view type. Its three ReactProp setters turn Dynamic values into a
 * boolean or strings and hand them to the view, and its shadow nodes are plain MPLayoutShadowNode
 * instances. The first time an editor view is created with a tag, methodsByName is filled by
 * scanning MSCEditorView's public methods that carry EditorProp. That same map is then passed to
 * each new view.
 */
package com.meituan.msc.mmpviews.editor;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.mmpviews.editor.edit.EditorProp;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.uimanager.MSCContext;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MSCEditorViewManager extends MPShellDelegateViewManager {
    static {
        Paladin.record(-9171192707001772249L);
    }

    /**
     * Maps each EditorProp name to its method. It is shared by every view this manager creates,
     * filled only when still empty, and never cleared.
     */
    public Map<String, Method> methodsByName;

    public MSCEditorViewManager() {
        methodsByName = new HashMap<>();
    }

    @NonNull
    @Override
    public final String getName() {
        return "MSCEditor";
    }

    @ReactProp(name = "readOnly")
    public void setReadOnly(MSCEditorView view, Dynamic readOnly) {
        view.setReadOnly(MSCViewUtil.toBoolean(readOnly));
    }

    @ReactProp(name = "placeholder")
    public void setPlaceholder(MSCEditorView view, Dynamic placeholder) {
        view.setPlaceholder(MSCViewUtil.toStringValue(placeholder));
    }

    @ReactProp(name = "mtSceneToken")
    public void setSceneToken(MSCEditorView view, Dynamic sceneToken) {
        view.setSceneToken(MSCViewUtil.toStringValue(sceneToken));
    }

    @Override
    @NonNull
    public final View createViewInstance(@NonNull MSCContext context) {
        return createEmptyView(context);
    }

    @NonNull
    private MSCEditorView createEmptyView(@NonNull MSCContext context) {
        return null;
    }

    @Override
    public final View createViewInstance(int viewTag, @NonNull MSCContext context, EventPayload eventPayload) {
        return createEditorView(viewTag, context, eventPayload);
    }

    @Override
    public final ShadowNode createShadowNodeInstance() {
        return createShadowNode();
    }

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MPLayoutShadowNode.class;
    }

    /**
     * Unlike the final createShadowNodeInstance, this method can be overridden, so a subclass can
     * return another MPLayoutShadowNode instance.
     */
    public MPLayoutShadowNode createShadowNode() {
        return new MPLayoutShadowNode();
    }

    private MSCEditorView createEditorView(int viewTag, @NonNull MSCContext context, EventPayload eventPayload) {
        // The map is filled on demand rather than in the constructor. If MSCEditorView had no
        // EditorProp methods, the map would stay empty and this scan would repeat on every
        // creation.
        if (methodsByName.isEmpty()) {
            registerEditorProps();
        }
        // The view receives this manager's map itself, so every editor view looks up props in the
        // same instance.
        MSCEditorView mscEditorView = new MSCEditorView(viewTag, context, methodsByName);
        return mscEditorView;
    }

    // Collects the public MSCEditorView methods annotated with EditorProp, keyed by the annotation's name
    private void registerEditorProps() {
        // getMethods also returns inherited public methods, so annotated methods declared in
        // superclasses are collected too.
        Method[] methods = MSCEditorView.class.getMethods();
        for (Method method : methods) {
            EditorProp editorProp = method.getAnnotation(EditorProp.class);
            if (editorProp != null) {
                // If two methods share an annotation name, whichever comes later in getMethods'
                // unspecified order replaces the earlier one.
                methodsByName.put(editorProp.name(), method);
            }
        }
    }
}
