package com.dianping.eunomia.model.models;

import com.dianping.archive.DecodingFactory;

/**
 * An extra datum of a module config item (ModuleConfigItem.data). Written
 * from its callers (not the original).
 */
public class ExtraProp {

    public static final DecodingFactory<ExtraProp> DECODER = new DecodingFactory<ExtraProp>() {
        @Override
        public ExtraProp[] createArray(int arraySize) {
            return new ExtraProp[arraySize];
        }

        @Override
        public ExtraProp createInstance(int hashCode) {
            return new ExtraProp();
        }
    };
}
