/*
 * Keeps forward rules in step with storage. Once init() has created the single instance, it
 * listens to the mtplatform_oneclick CIP storage; whenever the forward_rules key changes, it
 * rereads that string set and hands it to SwitchTestEnv.parseForwardRules.
 * SwitchTestEnv.appContext must be set before init(), since both the constructor and the callback
 * use it.
 */
package com.sankuai.meituan.switchtestenv;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageChangeListener;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;

import java.util.Collections;
import java.util.Set;

/**
 * 监听cip的更改，同步到本地
 */
public final class ForwardRuleListener implements StorageChangeListener {

    public static final String FORWARD_RULES_KEY = "forward_rules";

    static {
        Paladin.record(2716031898254505659L);
    }

    public static void init() {
        SingletonHolder.getInstance();
    }

    /**
     * The instance is built when this holder class is first used, so only the first init()
     * registers the listener and later calls reuse the same object.
     */
    private static final class SingletonHolder {
        public static ForwardRuleListener INSTANCE = new ForwardRuleListener();

        public SingletonHolder() {
        }

        public static ForwardRuleListener getInstance() {
            return INSTANCE;
        }
    }

    private ForwardRuleListener() {
        CIPStorageCenter.instance(SwitchTestEnv.appContext, "mtplatform_oneclick",
                2).registerCIPStorageChangeListener(this);
    }

    @Override
    public final void onStorageChanged(String logicalName, StorageConfig config, String realName) {
        if (FORWARD_RULES_KEY.equals(realName)) {
            Set<String> rules = CIPStorageCenter.instance(SwitchTestEnv.appContext, logicalName).getStringSet(FORWARD_RULES_KEY, Collections.<String>emptySet());
            SwitchTestEnv.parseForwardRules(rules);
        }
    }

    @Override
    public final void onAllRemoved(String s, StorageConfig storageConfig) {
    }
}
