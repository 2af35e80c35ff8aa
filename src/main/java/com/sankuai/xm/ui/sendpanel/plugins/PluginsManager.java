/*
 * Keeps one process-wide registry of which send-panel plugin types each channel (a short) shows.
 * The constructor builds the list of built-in types. registerPluginType stores a channel's custom
 * PluginDetail objects, keeping only types 101 to 200. installPlugins filters a requested type
 * list against both sets and stores the result for the channel, so custom types must be registered
 * before installation or they are dropped. getAllPlugins and getCompatPlugins then walk the stored
 * list in order and turn each type into a Plugin, using built-in classes or CompatPlugin wrappers.
 * All four methods share the three collections held by the single instance.
 */
package com.sankuai.xm.ui.sendpanel.plugins;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.chatkit.util.UiUtils;
import com.sankuai.xm.imui.common.panel.plugin.CameraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.FilePlugin;
import com.sankuai.xm.imui.common.panel.plugin.PhotoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.panel.plugin.VideoPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class PluginsManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static PluginsManager sPluginsManager;
    /**
     * Built-in types in panel order. With video support this is [6, 4, 1, 2, 5, 3]; without it,
     * [4, 1, 2, 5, 3]. It is filled only in the constructor.
     */
    private ArrayList<Integer> mDefaultPluginsTypes;
    /**
     * Installed type list per channel. installPlugins writes it, and getCurrentChannelPluginTypes
     * adds an empty list on first lookup of an unknown channel.
     */
    private Map<Short, ArrayList<Integer>> mCurrentChannelPluginTypes;
    /**
     * Custom plugins per channel, keyed by type. Every key is between 101 and 200, so none
     * overlaps a built-in type.
     */
    private Map<Short, HashMap<Integer, PluginDetail>> mCustomPluginsMap;

    /**
     * The CUSTOMIZE bounds match the literals 100 and 200 that isAvailableType uses.
     */
    public class PluginType {
        public static final int CALENDAR = 1;
        public static final int CAMERA = 2;
        private static final int CUSTOMIZE_BEGIN = 100;
        private static final int CUSTOMIZE_END = 200;
        public static final int FILE = 3;
        public static final int LINK = 4;
        public static final int PHOTO = 5;
        public static final int VIDEO = 6;

        public PluginType() {
        }
    }

    /**
     * The instance is created in this class's static initializer, which the JVM runs once, on
     * first access of HOLDER.sInstance from getInstance.
     */
    private static final class HOLDER {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static PluginsManager sInstance;

        public HOLDER() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8e113f97504bd414cd95e5cdd729021", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8e113f97504bd414cd95e5cdd729021", new Class[0], Void.TYPE);
            }
        }

        static {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "65fb9d626bbccee63468e64904f15a3d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "65fb9d626bbccee63468e64904f15a3d", new Class[0], Void.TYPE);
            } else {
                sInstance = new PluginsManager();
            }
        }
    }

    public PluginsManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57e93927dd69e69154ae22ff9952969c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57e93927dd69e69154ae22ff9952969c", new Class[0], Void.TYPE);
            return;
        }
        this.mDefaultPluginsTypes = new ArrayList<>();
        this.mCurrentChannelPluginTypes = new HashMap();
        this.mCustomPluginsMap = new HashMap();
        // Video (6) is listed, and so can be installed, only when the device check passes. On
        // other devices a request for 6 is filtered out.
        if (UiUtils.isSupportVideo()) {
            this.mDefaultPluginsTypes.add(6);
        }
        this.mDefaultPluginsTypes.add(4);
        this.mDefaultPluginsTypes.add(1);
        this.mDefaultPluginsTypes.add(2);
        this.mDefaultPluginsTypes.add(5);
        this.mDefaultPluginsTypes.add(3);
    }

    public static PluginsManager getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        // Without a patch redirect, this returns the holder's single instance, creating it on
        // first call.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1f75790c7708471423cddf4a2cdf63a0", 6917529027641081856L, new Class[0], PluginsManager.class) ? (PluginsManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1f75790c7708471423cddf4a2cdf63a0", new Class[0], PluginsManager.class) : HOLDER.sInstance;
    }

    private boolean isAvailableType(int type) {
        Exist.b(Exist.a() ? 1 : 0);
        // Accepts 101 through 200. For example, 100 is rejected and 200 is accepted.
        return type > 100 && type <= 200;
    }

    /**
     * hashMap must be non-null, because its keySet is read directly.
     */
    public void registerPluginType(short channel, HashMap<Integer, PluginDetail> hashMap) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Short(channel), hashMap}, this, changeQuickRedirect, false, "731ef50a0e449f49837ce6091ead43a2", 6917529027641081856L, new Class[]{Short.TYPE, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(channel), hashMap}, this, changeQuickRedirect, false, "731ef50a0e449f49837ce6091ead43a2", new Class[]{Short.TYPE, HashMap.class}, Void.TYPE);
            return;
        }
        HashMap<Integer, PluginDetail> validPlugins = new HashMap<>();
        for (Integer num : hashMap.keySet()) {
            int intValue = num.intValue();
            PluginDetail pluginDetail = hashMap.get(Integer.valueOf(intValue));
            // Entries with an out-of-range key or a null value are dropped. For example, {100: a,
            // 101: b, 201: c} keeps only 101.
            if (isAvailableType(intValue) && pluginDetail != null) {
                validPlugins.put(Integer.valueOf(intValue), pluginDetail);
            }
        }
        // A new map replaces the channel's previous registration only if at least one entry is
        // valid. Otherwise the earlier registration stays in place.
        if (!validPlugins.isEmpty()) {
            this.mCustomPluginsMap.put(Short.valueOf(channel), validPlugins);
        }
    }

    public void installPlugins(short channel, int... types) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Short(channel), types}, this, changeQuickRedirect, false, "ac1e9be48db455edeee50b414d97db3a", 6917529027641081856L, new Class[]{Short.TYPE, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(channel), types}, this, changeQuickRedirect, false, "ac1e9be48db455edeee50b414d97db3a", new Class[]{Short.TYPE, int[].class}, Void.TYPE);
            return;
        }
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (types != null && types.length != 0) {
            HashMap<Integer, PluginDetail> hashMap = this.mCustomPluginsMap.get(Short.valueOf(channel));
            for (int type : types) {
                UILog.d("PluginsManager.installPlugins plugin:" + type);
                // A type is kept if it is built in or registered for this channel. For example,
                // with 101 registered, requesting (5, 101, 150) stores [5, 101], in the requested
                // order. Duplicates in the request are kept.
                if (this.mDefaultPluginsTypes.contains(Integer.valueOf(type))) {
                    arrayList.add(Integer.valueOf(type));
                } else if ((hashMap == null ? null : hashMap.get(Integer.valueOf(type))) != null) {
                    arrayList.add(Integer.valueOf(type));
                }
            }
            // If nothing survives the filter, for example requesting only (150), the channel gets
            // a copy of the full built-in list.
            if (arrayList.size() == 0) {
                arrayList.addAll(this.mDefaultPluginsTypes);
            }
            this.mCurrentChannelPluginTypes.put(Short.valueOf(channel), arrayList);
            return;
        }
        // On a null or empty request, nothing is stored for the channel, and the channel's earlier
        // installed list, if any, stays as it was.
        UILog.e("PluginsManager.installPlugins's param is invalid");
        arrayList.addAll(this.mDefaultPluginsTypes);
    }

    public List<Plugin> getAllPlugins(short channel, Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Short(channel), context}, this, changeQuickRedirect, false, "749504bb3f20aea524dbf34c78fd9b0f", 6917529027641081856L, new Class[]{Short.TYPE, Context.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Short(channel), context}, this, changeQuickRedirect, false, "749504bb3f20aea524dbf34c78fd9b0f", new Class[]{Short.TYPE, Context.class}, List.class);
        }
        // A channel with no installed list gets an empty one here, so the method returns an empty
        // list.
        ArrayList<Integer> currentChannelPluginTypes = getCurrentChannelPluginTypes(channel);
        HashMap<Integer, PluginDetail> hashMap = this.mCustomPluginsMap.get(Short.valueOf(channel));
        ArrayList arrayList = new ArrayList();
        Iterator<Integer> it = currentChannelPluginTypes.iterator();
        while (it.hasNext()) {
            int intValue = it.next().intValue();
            // Built-in types go through createPlugin, which returns null for 1 and 4. Only types
            // 2, 3, 5 and 6 produce an entry on this path.
            if (this.mDefaultPluginsTypes.contains(Integer.valueOf(intValue))) {
                Plugin createPlugin = createPlugin(intValue, context);
                if (createPlugin != null) {
                    arrayList.add(createPlugin);
                }
            } else {
                PluginDetail pluginDetail = null;
                if (hashMap != null) {
                    pluginDetail = hashMap.get(Integer.valueOf(intValue));
                }
                // A custom type whose registration has since been replaced or lacks this key is
                // skipped without error.
                if (pluginDetail != null) {
                    arrayList.add(new CompatPlugin(pluginDetail, context));
                }
            }
        }
        return arrayList;
    }

    /**
     * Unlike getAllPlugins, only custom types yield entries here. Built-in types never match a key
     * in the custom map, so installed [5, 101] gives just one CompatPlugin, for 101.
     */
    public List<CompatPlugin> getCompatPlugins(Context context, short channel) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Short(channel)}, this, changeQuickRedirect, false, "1a2bc16d3269115a73f7e63a95502927", 6917529027641081856L, new Class[]{Context.class, Short.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context, new Short(channel)}, this, changeQuickRedirect, false, "1a2bc16d3269115a73f7e63a95502927", new Class[]{Context.class, Short.TYPE}, List.class);
        }
        ArrayList<Integer> currentChannelPluginTypes = getCurrentChannelPluginTypes(channel);
        HashMap<Integer, PluginDetail> hashMap = this.mCustomPluginsMap.get(Short.valueOf(channel));
        ArrayList arrayList = new ArrayList();
        Iterator<Integer> it = currentChannelPluginTypes.iterator();
        while (it.hasNext()) {
            int intValue = it.next().intValue();
            PluginDetail pluginDetail = null;
            if (hashMap != null) {
                pluginDetail = hashMap.get(Integer.valueOf(intValue));
            }
            if (pluginDetail != null) {
                arrayList.add(new CompatPlugin(pluginDetail, context));
            }
        }
        return arrayList;
    }

    /**
     * The plugin types installed for the channel, in installed order (empty if never installed).
     */
    public List<Integer> getPluginTypes(short channel) {
        // Returns the stored list itself, not a copy. Calling this for an unknown channel also
        // stores a new empty list for it.
        return getCurrentChannelPluginTypes(channel);
    }

    @NonNull
    private ArrayList<Integer> getCurrentChannelPluginTypes(short channel) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Short(channel)}, this, changeQuickRedirect, false, "46b0847aa49e13f340f6e2d7c03de373", 6917529027641081856L, new Class[]{Short.TYPE}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{new Short(channel)}, this, changeQuickRedirect, false, "46b0847aa49e13f340f6e2d7c03de373", new Class[]{Short.TYPE}, ArrayList.class);
        }
        // The list returned is the one held in the map, so later installPlugins calls replace it
        // rather than change it.
        ArrayList<Integer> arrayList = this.mCurrentChannelPluginTypes.get(Short.valueOf(channel));
        if (arrayList == null) {
            ArrayList<Integer> newList = new ArrayList<>();
            this.mCurrentChannelPluginTypes.put(Short.valueOf(channel), newList);
            return newList;
        }
        return arrayList;
    }

    private Plugin createPlugin(int type, Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(type), context}, this, changeQuickRedirect, false, "ccc2506d75476924cc6dfb6c0df04c5c", 6917529027641081856L, new Class[]{Integer.TYPE, Context.class}, Plugin.class)) {
            return (Plugin) PatchProxy.accessDispatch(new Object[]{new Integer(type), context}, this, changeQuickRedirect, false, "ccc2506d75476924cc6dfb6c0df04c5c", new Class[]{Integer.TYPE, Context.class}, Plugin.class);
        }
        // Each call builds a new plugin object from the context. Any type other than camera, file,
        // photo or video returns null, and callers skip null results.
        switch (type) {
            case 2:
                return new CameraPlugin(context);
            case 3:
                return new FilePlugin(context);
            case 5:
                return new PhotoPlugin(context);
            case 6:
                return new VideoPlugin(context);
            default:
                return null;
        }
    }
}
