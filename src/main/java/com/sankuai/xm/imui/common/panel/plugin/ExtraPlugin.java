package com.sankuai.xm.imui.common.panel.plugin;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * The "more" button of the send panel: while open, the panel shows a row of further plugins (photo,
 * camera, ...), set with {@link #setPlugins} or named in an array resource of class names
 * ({@link #setOptionConfigResource}).
 */
public class ExtraPlugin extends Plugin {

    private final List<Plugin> mPlugins = new ArrayList<>();

    public ExtraPlugin(Context context) {
        super(context);
    }

    public ExtraPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void setPlugins(List<? extends Plugin> plugins) {
        mPlugins.clear();
        if (plugins != null) {
            mPlugins.addAll(plugins);
        }
    }

    public List<Plugin> getPlugins() {
        return mPlugins;
    }

    /**
     * The plugins are those of the class names in the string array resource.
     */
    public void setOptionConfigResource(int arrayRes) {
        List<Plugin> plugins = new ArrayList<>();
        for (String className : getResources().getStringArray(arrayRes)) {
            try {
                Constructor<?> constructor = Class.forName(className).getConstructor(Context.class);
                plugins.add((Plugin) constructor.newInstance(getContext()));
            } catch (Exception e) {
                // a name that is no plugin is left out
            }
        }
        setPlugins(plugins);
    }

    @Override
    public View onCreateOptionView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (Plugin plugin : mPlugins) {
            if (plugin.getParent() instanceof ViewGroup) {
                ((ViewGroup) plugin.getParent()).removeView(plugin);
            }
            row.addView(plugin, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // plugins shown in the panel get the result from the panel itself
        for (Plugin plugin : mPlugins) {
            if (plugin.getWindowToken() == null) {
                plugin.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
