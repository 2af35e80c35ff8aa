/*
 * Shadow node that rebuilds its children from rich-text content whenever that content changes. The
 * nodes and space setters mark the node dirty on a real change. onAfterUpdateTransaction then
 * removes all existing children and has a parser add new ones: XML for string content, JSON for
 * array content. classPrefix is passed to the parser but does not trigger a rebuild on its own.
 */
package com.meituan.msc.mmpviews.richtext;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.MSCReadableArray;
import com.meituan.msc.jse.bridge.MSCWritableArray;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.jse.bridge.WritableArray;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;

public class MPRichTextShadowNode extends MPLayoutShadowNode {
    static {
        Paladin.record(2788323813961775771L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public Dynamic nodes;
    public String space;
    public String classPrefix;
    /**
     * Set by the setters and cleared at the start of a rebuild, so each batch of changes causes at
     * most one rebuild.
     */
    public boolean dirty;

    @ReactProp(name = "nodes")
    public void setNodes(Dynamic nodes) {
        if (PatchProxy.isSupport(new Object[]{nodes}, this, changeQuickRedirect, false, "55197166be8ce41cf1224d8e47a18ae5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{nodes}, this, changeQuickRedirect, false, "55197166be8ce41cf1224d8e47a18ae5");
            return;
        }
        // Null to non-null, non-null to null and a type change always count as changes. Strings
        // compare by content and arrays by their underlying JSON data; any other type never marks
        // the node dirty.
        if (this.nodes == null) {
            if (nodes != null) {
                this.nodes = nodes;
                dirty = true;
            }
        } else {
            if (nodes == null) {
                this.nodes = null;
                dirty = true;
            } else if (this.nodes.getType() != nodes.getType()) {
                this.nodes = nodes;
                dirty = true;
            } else if (this.nodes.getType() == ReadableType.String) {
                if (!this.nodes.asString().equals(nodes.asString())) {
                    this.nodes = nodes;
                    dirty = true;
                }

            } else if (this.nodes.getType() == ReadableType.Array) {
                if (!((MSCReadableArray) this.nodes.asArray()).getRealData().equals(((MSCReadableArray) nodes.asArray()).getRealData())) {
                    this.nodes = nodes;
                    dirty = true;
                }
            }
        }
        this.nodes = nodes;
    }


    @ReactProp(name = "space")
    public void setSpace(String space) {
        if (PatchProxy.isSupport(new Object[]{space}, this, changeQuickRedirect, false, "d4880db401dcc3e373eb5e40ce2034fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{space}, this, changeQuickRedirect, false, "d4880db401dcc3e373eb5e40ce2034fa");
            return;
        }
        // TextUtils.equals treats two nulls as equal, so going from null to null does not mark the
        // node dirty.
        if (!TextUtils.equals(this.space, space)) {
            dirty = true;
            this.space = space;
        }
    }

    @Override
    @ReactProp(name = "classPrefix")
    public void setClassPrefix(String classPrefix) {
        if (PatchProxy.isSupport(new Object[]{classPrefix}, this, changeQuickRedirect, false, "a6cc1ee36f459fbb12d07fab9b4d0775", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{classPrefix}, this, changeQuickRedirect, false, "a6cc1ee36f459fbb12d07fab9b4d0775");
            return;
        }
        // Null or empty values keep the previous prefix.
        if (!TextUtils.isEmpty(classPrefix)) {
            this.classPrefix = classPrefix;
        }
    }

    @Override
    public final void onAfterUpdateTransaction() {
        super.onAfterUpdateTransaction();
        if (!dirty) return;
        dirty = false;
        final WritableArray removedTags = new MSCWritableArray();
        // Collects indices 0 to childCount-1, so every current child is removed before the new
        // ones are built.
        for (int i = 0; i < getChildCount(); i++) {
            removedTags.pushInt(i);
        }
        MSCContext context = getThemedContext();
        // The runtime flag chooses whether removal goes through the UI manager module or straight
        // through the UI implementation; the parser below always uses the UI implementation.
        if (context.getRuntimeDelegate().enableRichTextCmdFix()) {
            context.getUIManagerModule().manageChildren(this.reactTag, null, null, null, null, removedTags);
        } else {
            context.getUIImplementation().manageChildren(this.reactTag, null, null, null, null, removedTags);
        }
        RichTextParser parser = null;
        // With null nodes, or a type other than string or array, no parser is created and the node
        // is left with no children.
        if (nodes != null && nodes.getType() == ReadableType.String) {
            String data = nodes.asString();
            parser = new XmlRichTextParser(context, space, classPrefix, inLazyScroll);
            parser.setSource((Object) data);
        } else if (nodes != null && nodes.getType() == ReadableType.Array) {
            JSONArray data = ((MSCReadableArray) nodes.asArray()).getRealData();
            parser = new JsonRichTextParser(context, space, classPrefix, inLazyScroll);
            parser.setSource(data);
        }
        if (parser != null) {
            parser.flushNodes(context.getUIImplementation(), this.reactTag);
        }
    }
}
