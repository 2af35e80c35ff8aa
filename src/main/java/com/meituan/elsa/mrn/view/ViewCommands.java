/*
 * Maps JS command names to integer ids and routes each id to a CommandHandler method.
 * getCommandMap gives React Native the name-to-id table, and dispatchCommand switches on the id it
 * receives back. The two must use the same seven constants.
 */
package com.meituan.elsa.mrn.view;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class ViewCommands {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6350342886891756217L);
    }

    /**
     * One method per command; T is the view type the handler acts on.
     */
    public interface CommandHandler<T> {

        void loadElsaResource(T view);

        void setImagePath(T view, String imagePath);

        void setImageURL(T view, String imageURL);

        void elsaConfig(T view, ReadableMap elsaConfig);

        void startRender(T view);

        void stopRender(T view);

        void destroy(T view);
    }

    /**
     * For example, JS calling "setImagePath" arrives as id 2 and becomes
     * handler.setImagePath(view, args.getString(0)).
     */
    public static <T> void dispatchCommand(
            CommandHandler<T> handler,
            T view,
            int commandId,
            @Nullable ReadableArray args) {
        Object[] os = {handler, view, new Integer(commandId), args};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect1, true, "1d4a9fcc65bbba8472b90a32232daf36",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect1, true, "1d4a9fcc65bbba8472b90a32232daf36");
            return;
        }
        // Ids outside 0 to 6 match no case and are ignored without error.
        switch (commandId) {
            case COMMAND_ELSA_CONFIG:
                // The config, path and URL commands read element 0 of args, so callers must pass
                // at least one argument for them.
                handler.elsaConfig(view, args.getMap(0));
                break;
            case COMMAND_LOAD_ELSA_RESOURCE:
                handler.loadElsaResource(view);
                break;
            case COMMAND_SET_IMAGE_PATH:
                handler.setImagePath(view, args.getString(0));
                break;
            case COMMAND_SET_IMAGE_URL:
                handler.setImageURL(view, args.getString(0));
                break;
            case COMMAND_START_RENDER:
                handler.startRender(view);
                break;
            case COMMAND_STOP_RENDER:
                handler.stopRender(view);
                break;
            case COMMAND_DESTROY:
                handler.destroy(view);
                break;
        }
    }

    /**
     * Each name here must map to the constant its switch case expects; renaming a key changes the
     * command name JS has to use.
     */
    public static Map<String, Integer> getCommandMap() {
        Map<String, Integer> result = MapBuilder.a();
        result.put("elsaConfig", COMMAND_ELSA_CONFIG);
        result.put("loadElsaResource", COMMAND_LOAD_ELSA_RESOURCE);
        result.put("setImagePath", COMMAND_SET_IMAGE_PATH);
        result.put("setImageURL", COMMAND_SET_IMAGE_URL);
        result.put("startRender", COMMAND_START_RENDER);
        result.put("stopRender", COMMAND_STOP_RENDER);
        result.put("destroy", COMMAND_DESTROY);
        return result;
    }

    /**
     * Ids 0 to 6 are used both by the map and by the switch, so each value must stay unique.
     */
    public static final int COMMAND_ELSA_CONFIG = 0;
    public static final int COMMAND_LOAD_ELSA_RESOURCE = 1;
    public static final int COMMAND_SET_IMAGE_PATH = 2;
    public static final int COMMAND_SET_IMAGE_URL = 3;
    public static final int COMMAND_START_RENDER = 4;
    public static final int COMMAND_STOP_RENDER = 5;
    public static final int COMMAND_DESTROY = 6;
}
