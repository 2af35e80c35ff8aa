package com.sankuai.meituan.switchtestenv;

/**
 * Told by SwitchTestEnv when the test environment is switched or reset. The flag is true when
 * the selection was cleared (reset), false when an environment's rules were applied.
 */
public interface EnvChangeListener {

    void onEnvChanged(boolean reset);
}
