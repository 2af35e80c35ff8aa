/*
 * Holds one process-wide registry that, when the class is initialised, wraps four command sources
 * in CommandTarget objects keyed by group name. The same targets are later handed either to
 * CommandHandler for Context-based registration or to DevUriHandler's handler list, so that
 * intents can reach them.
 */
package com.meituan.msc.dev.command;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.DebugIntentHandler;
import com.meituan.msc.dev.devtools.LoganCommands;
import com.meituan.msc.dev.perf.PerfTraceCommands;
import com.meituan.msc.dev.performance.PerformanceCommands;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 命令注册中心
 */
public final class CommandRegistry {

    public static final CommandRegistry INSTANCE;

    static {
        Paladin.record(2716175610753145412L);
        INSTANCE = new CommandRegistry();
    }

    /**
     * Keyed by CommandTarget.getGroupName(); if two sources share a group name, only the later one
     * is kept.
     */
    public final Map<String, CommandTarget> commands = new ConcurrentHashMap<>();

    public static CommandRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Instances and Class objects are mixed here, and each is passed unchanged to CommandTarget.
     */
    public CommandRegistry() {
        register(
                new PerfTraceCommands(),
                DebugIntentHandler.getInstance(),
                LoganCommands.class,
                PerformanceCommands.class
        );
    }

    private void register(Object... objects) {
        for (Object object : objects) {
            registerSingle(object);
        }
    }

    private void registerSingle(Object object) {
        CommandTarget registry = new CommandTarget(object);
        commands.put(registry.getGroupName(), registry);
    }

    @Deprecated
    public void registerHandlers(Context context) {
        for (CommandTarget commandRegistry : commands.values()) {
            CommandHandler.registerHandlers(context, commandRegistry);
        }
    }

    /**
     * Must run before DevUriHandler.handleIntent can dispatch anything, because that handler list
     * starts empty; each call appends all targets again.
     */
    public void registerUriCommands(Context context) {
        for (CommandTarget commandRegistry : commands.values()) {
            DevUriHandler.getInstance().handlers.add(commandRegistry);
        }
    }

    private Map<String, CommandTarget> getCommands() {
        return commands;
    }
}
