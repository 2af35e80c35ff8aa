/*
 * Defines the playground's console tabs. Each tab pairs a view id and a title with a factory that
 * builds that tab's console view. Five fixed tabs are created as anonymous subclasses and
 * collected in tabs in display order.
 */
package com.sankuai.waimai.mach.assistant.playground.console;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public abstract class PlaygroundTab {

    /**
     * Package-private, so tabs can only be defined inside this package.
     */
    PlaygroundTab(@IdRes int tabId, String title) {
        this.tabId = tabId;
        this.title = title;
    }

    @IdRes
    private int getTabId() {
        return tabId;
    }

    @IdRes
    int tabId;

    String title;

    private String getTitle() {
        return title;
    }

    /**
     * The result must be both a View and a MachPlaygroundConsole; the subclasses below cast their
     * concrete view to T unchecked.
     */
    @NonNull
    public abstract<T extends View & MachPlaygroundConsole> T createView(Context context);

    public static final int logTabId = R.id.mach_assistant_playground_tab_id_log;
    public static final int reportTabId = R.id.mach_assistant_playground_tab_id_report;
    public static final int networkTabId = R.id.mach_assistant_playground_tab_id_network;
    public static final int renderTabId = R.id.mach_assistant_playground_tab_id_render;
    public static final int eventTabId = R.id.mach_assistant_playground_tab_id_event;
    /**
     * Filled by the static block below in the order log, report, network, render, event.
     */
    static final List<PlaygroundTab> tabs = new ArrayList<>();

    static final PlaygroundTab logTab = new PlaygroundTab(logTabId, "日志") {
        @NonNull
        @Override
        public <T extends View & MachPlaygroundConsole> T createView(Context context) {
            return (T)new MachConsoleTabView(context);
        }
    };

    static final PlaygroundTab reportTab = new PlaygroundTab(reportTabId, "埋点") {
        @NonNull
        @Override
        public <T extends View & MachPlaygroundConsole> T createView(Context context) {
            return (T)new MachConsoleTabView(context);
        }
    };

    static final PlaygroundTab networkTab = new PlaygroundTab(networkTabId, "网络") {
        @NonNull
        @Override
        public <T extends View & MachPlaygroundConsole> T createView(Context context) {
            // Only this tab passes two extra strings to the console view.
            return (T)new MachConsoleTabView(context, "↑", "↓");
        }
    };

    static final PlaygroundTab renderTab = new PlaygroundTab(renderTabId, "渲染") {
        @NonNull
        @Override
        public <T extends View & MachPlaygroundConsole> T createView(Context context) {
            return (T)new MachConsoleTabView(context);
        }
    };

    static final PlaygroundTab eventTab = new PlaygroundTab(eventTabId, "事件") {
        @NonNull
        @Override
        public <T extends View & MachPlaygroundConsole> T createView(Context context) {
            // Only the event tab uses a separate view class.
            return (T)new MachConsoleEventTabView(context);
        }
    };

    static {
        // Static initializers run in textual order, so this block must stay below the tab fields,
        // or it would add nulls.
        tabs.add(logTab);
        tabs.add(reportTab);
        tabs.add(networkTab);
        tabs.add(renderTab);
        tabs.add(eventTab);
    }
}
