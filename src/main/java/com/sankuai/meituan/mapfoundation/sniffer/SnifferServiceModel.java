/*
 * Holds a sniffer report's module, type, description, log text, weight and string map as public
 * mutable fields. Weight starts at 1, and toString lists all six fields. The nested Builder fills
 * one model instance through chained setters and returns that same instance from build. The
 * constructor, toString and setWeight first ask PatchProxy whether a redirect is installed for
 * their key and, if one is, run the dispatched code in place of their own body.
 */
package com.sankuai.meituan.mapfoundation.sniffer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class SnifferServiceModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3705042562145690171L);
    }

    public String module;
    public String type;
    public String describe;
    public String log;
    public long weight;
    public HashMap<String, String> map;

    public SnifferServiceModel() {
        // When redirected, the default of 1 is never assigned, so weight stays 0 unless the
        // dispatched code sets it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3e980b071a385e4a20b55611111c1ba", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3e980b071a385e4a20b55611111c1ba");
        } else {
            this.weight = 1L;
        }
    }

    @Override
    public final String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af39e0fe296b9649d15e8ff8697766d5",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af39e0fe296b9649d15e8ff8697766d5");
        }

        // Null fields print as null, and the map uses HashMap's own format, for example {k=v}.
        return "SnifferServiceModel{module='" + this.module + "', type='" + this.type + "', describe='" + this.describe
                + "', log='" + this.log + "', weight='" + this.weight + "', map='" + this.map + "'}";
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created once per Builder; every setter writes straight into this instance.
         */
        public final SnifferServiceModel model = new SnifferServiceModel();

        private Builder setModule(String module) {
            this.model.module = module;
            return this;
        }

        private Builder setType(String type) {
            this.model.type = type;
            return this;
        }

        private Builder setDescribe(String describe) {
            this.model.describe = describe;
            return this;
        }

        private Builder setLog(String log) {
            this.model.log = log;
            return this;
        }

        private Builder setWeight(long weight) {
            if (PatchProxy.isSupport(new Object[]{Long.valueOf(weight)}, this, changeQuickRedirect, false,
                    "d669e16ff916fefc97dc51ee22388fd0", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(
                        new Object[]{Long.valueOf(weight)}, this, changeQuickRedirect, false, "d669e16ff916fefc97dc51ee22388fd0");
            } else {
                // No range check is applied, so zero or negative weights are stored as given.
                this.model.weight = weight;
                return this;
            }
        }

        private Builder setMap(HashMap<String, String> map) {
            // Keeps the caller's map reference, so later changes to that map show up in the model.
            this.model.map = map;
            return this;
        }

        private SnifferServiceModel build() {
            // Returns the same instance on every call, so setters used after build change a model
            // that has already been handed out.
            return this.model;
        }
    }
}
