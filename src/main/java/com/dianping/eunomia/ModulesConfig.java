package com.dianping.eunomia;

import com.dianping.archive.DecodingFactory;
import com.dianping.model.KV;

/**
 * The module config the modulesconfig.bin request answers with: the module keys and their
 * configs, and whether it holds data at all. Written from its callers (not the original).
 */
public class ModulesConfig {

    public static final DecodingFactory<ModulesConfig> DECODER = new DecodingFactory<ModulesConfig>() {
        @Override
        public ModulesConfig[] createArray(int arraySize) {
            return new ModulesConfig[arraySize];
        }

        @Override
        public ModulesConfig createInstance(int hashCode) {
            return new ModulesConfig();
        }
    };

    public boolean isPresent;

    public KV[] configs;

    public ModulesConfig() {
        this.isPresent = true;
        this.configs = new KV[0];
    }
}
