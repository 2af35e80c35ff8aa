/*
 * Keeps one process-wide manager whose config holds a callback that creates playground containers,
 * plus an optional list of console tabs. ContainerBuilder fills that config, and createInstance
 * builds the manager from it and replaces the static instance. getInstance creates a default
 * manager on first use; its callback builds a MachPlayground with an API base URL chosen by an app
 * check. Both static methods are synchronized on the class, so lazy creation and replacement never
 * interleave.
 */
package com.sankuai.waimai.mach.assistant;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.waimai.mach.assistant.playground.MachPlayground;
import com.sankuai.waimai.mach.assistant.playground.PlaygroundBase;
import com.sankuai.waimai.mach.assistant.playground.console.MachConsoleView;
import com.sankuai.waimai.mach.assistant.playground.console.PlaygroundTab;
import com.sankuai.waimai.mach.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 沙盒容器工厂类
 */
public final class MachPlaygroundManager {

    static {
        Paladin.record(6110900569131870554L);
    }

    /**
     * MachPlayground对象创建器，需要注入MachPlayground类对象
     */
    public interface MachContainerCreator {
        /**
         * Called with the host Activity and a console view; the result is the container the
         * playground shows.
         */
        PlaygroundBase createContainer(Activity host, MachConsoleView<?> consoleView);
    }

    public static final class ContainerConfig {
        public MachContainerCreator creator;
        public List<PlaygroundTab> consoles;

        /**
         * The constructor is private, so a config only comes from a ContainerBuilder, which owns
         * exactly one.
         */
        private ContainerConfig() {}
    }

    public static final class ContainerBuilder {
        /**
         * build hands over this same object rather than a copy, so setter calls made after build
         * still change the built manager's config.
         */
        public ContainerConfig config = new ContainerConfig();

        /**
         * 注入MachPlayground类对象生成器
         */
        public final ContainerBuilder setCreator(MachContainerCreator creator) {
            this.config.creator = creator;
            return this;
        }

        /**
         * Null or empty input is ignored, and the list is created only on the first non-empty
         * call, so consoles stays null until then; repeated tabs are appended again, not merged.
         */
        private ContainerBuilder addConsoles(List<PlaygroundTab> contributions) {
            if (contributions == null || contributions.isEmpty()) {
                return this;
            }
            if (this.config.consoles == null) {
                this.config.consoles = new ArrayList<>();
            }
            this.config.consoles.addAll(contributions);
            return this;
        }

        private MachPlaygroundManager build() {
            // A manager without a creator is rejected here, so every built manager has a non-null
            // creator.
            if (this.config.creator == null) {
                throw new IllegalStateException("please set PlaygroundMachContainerCreator!");
            }
            return new MachPlaygroundManager(this.config);
        }
    }

    public ContainerConfig config;

    private MachPlaygroundManager(ContainerConfig config) {
        this.config = config;
    }


    /**
     * The field is public and can be read without the lock; only getInstance guarantees a non-null
     * value.
     */
    public static MachPlaygroundManager instance;

    public static synchronized void createInstance(ContainerBuilder containerBuilder) {
        // Replaces any earlier instance; if build throws, the old instance is kept.
        instance = containerBuilder.build();
    }

    public static synchronized MachPlaygroundManager getInstance() {
        if (instance == null) {
            createInstance(new MachPlaygroundManager.ContainerBuilder()
                    .setCreator(new MachPlaygroundManager.MachContainerCreator() {
                        @Override
                        public PlaygroundBase createContainer(Activity host, MachConsoleView<?> consoleView) {
                            // Starts from the regular base URL and switches to the test base URL
                            // only when StringUtils2.isWaimaiApp is true for the application
                            // context.
                            String apiHostUrl = MachPlayground.apiBaseUrl;
                            if (StringUtils2.isWaimaiApp(ContextHolder.getContext())) {
                                apiHostUrl = MachPlayground.testApiBaseUrl;
                            }
                            return new MachPlayground(host, consoleView, apiHostUrl);
                        }
                    })
            );
        }
        return instance;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private MachContainerCreator getCreator() {
        return config.creator;
    }


    @NonNull
    private List<PlaygroundTab> getConsoleViews() {
        // Callers get a fresh copy, so changing it cannot alter the config; with no tabs added
        // they get an immutable empty list.
        return this.config.consoles == null ? Collections.<PlaygroundTab>emptyList() : new ArrayList<>(this.config.consoles);
    }

}
