/*
 * Extends the group dump for views that dumpViewNode recognizes as DisplayNodeContainer, adding to
 * the usual group JSON an "mc" entry that pairs a module key with the node's rect. The key is read
 * from the display node's row, section and cell parents, then normalized. It is cached in
 * moduleKey once non-empty, and a configured maximum length read at construction caps it.
 */
package com.dianping.shield.component.shielder.dump.node;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dianping.shield.component.shielder.base.ReportConfig;
import com.dianping.shield.component.shielder.dump.filter.NodeInfoFilter;
import com.dianping.shield.monitor.ShieldMonitorUtil;
import com.dianping.shield.node.adapter.DisplayNodeContainer;
import com.dianping.shield.node.cellnode.ShieldDisplayNode;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class MRNModuleNode extends ViewGroupNode {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8643024756722570773L);
    }

    public String moduleKey;
    /**
     * A value of zero or less means no cap; the constructor overwrites the -1 with the configured
     * value.
     */
    public int moduleKeyMaxLength = -1;

    public MRNModuleNode(@NonNull ViewGroup view) {
        super(view);
        moduleKeyMaxLength = ReportConfig.getInstance().getModuleKeyMaxLength();
    }

    @Nullable
    @Override
    public JSONObject toJson(@Nullable NodeInfoFilter filter) {
        JSONObject jsonObject = super.toJson(filter);
        // Null means the view is invisible or filtered, so no module info is attached.
        if (jsonObject == null) {
            return null;
        }

        try {
            //模块对应的moduleKey，mc代表module code
            if(TextUtils.isEmpty(moduleKey)) {
                moduleKey = getModuleKey(getView());
            }

            // getRect here is the node's own rect, because super.toJson just returned non-null and
            // so cleared isFiltered.
            jsonObject.put("mc", new ModuleInfo(moduleKey, getRect()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    private String getModuleKey(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = MRNModuleNode.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b406be21a936752d4246cb96b9bc2603",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b406be21a936752d4246cb96b9bc2603");
        }
        // Any missing link in the container, node, row, section and cell chain, or an empty cell
        // key, yields an empty string.
        if (!(view instanceof DisplayNodeContainer)) {
            return "";
        }
        DisplayNodeContainer container = (DisplayNodeContainer) view;
        ShieldDisplayNode node = container.getNode();
        if (node == null || node.rowParent == null || node.rowParent.sectionParent == null || node.rowParent.sectionParent.cellParent == null) {
            return "";
        }
        String key = node.rowParent.sectionParent.cellParent.key;
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String formatKey = ShieldMonitorUtil.formatModuleKey(key);

        //容器类key只取"@"后的最后一段
        if(isModuleContainer(formatKey) && formatKey.contains("@")) {
            String[] keys = formatKey.split("@");
            if(keys != null && keys.length > 1 ) {
                String moduleKey = keys[keys.length - 1];
                if(!TextUtils.isEmpty(moduleKey)) {
                    formatKey = moduleKey;
                }
            }
        }

        if (TextUtils.isEmpty(formatKey)) {
            return "";
        }

        // Keeps only the part before the first "#", e.g. "b#2" becomes "b"; index 0 always exists,
        // though it is empty for a key starting with "#".
        formatKey = formatKey.split("#", -1)[0];

        // Example: with a cap of 5, "abcdefg" is cut to "abcde".
        if(moduleKeyMaxLength > 0 && formatKey.length() > moduleKeyMaxLength) {
            formatKey = formatKey.substring(0, moduleKeyMaxLength);
        }

        return formatKey;
    }

    private boolean isModuleContainer(String key) {
        return !TextUtils.isEmpty(key)
                &&(key.startsWith("mrncontainer_") || key.startsWith("mrntab_") || key.startsWith("mrnscrolltab_"));
    }


    /**
     * Value stored under the "mc" key: the module key and the rect it covers.
     */
    public static class ModuleInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final Rect rect;
        public final String moduleKey;

        public ModuleInfo(Rect rect) {
            this("", rect);
        }

        public ModuleInfo(String moduleKey, Rect rect) {
            this.moduleKey = moduleKey;
            this.rect = rect;
        }

        public Rect getRect() {
            return rect;
        }

        public String getModuleKey() {
            return moduleKey;
        }

        @Override
        public String toString() {

            return "";
        }
    }
}
