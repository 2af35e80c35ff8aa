/*
 * Holds a single MachConfig, created in the constructor, and builder-style setters that fill in
 * its ocean parameters, business parameters and image loader. The one builder instance sits in the
 * nested InstanceHolder, whose static initializer runs on first access. That first access happens
 * through getInstance, and JVM class initialization makes the construction happen once even across
 * threads. Each setter rejects null with IllegalArgumentException, overwrites any earlier value
 * and returns the same builder so calls can be chained.
 */
package com.sankuai.wme.react.reactx;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.MachImageLoader;

import java.util.HashMap;

public final class ReactXConfigBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2909761163543757050L);
    }

    /**
     * Filled in place by the setters below; because the field is public, it can also be read or
     * replaced directly.
     */
    public MachConfig config;

    private ReactXConfigBuilder() {
        config = MachConfig.create();
    }

    /**
     * Returns the holder's shared instance unless the redirect handles the call and supplies its
     * own result.
     */
    private static ReactXConfigBuilder getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dc6978327ee8663756e4d10d7e423ee8", 4611686018427387904L)) {
            return (ReactXConfigBuilder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dc6978327ee8663756e4d10d7e423ee8");
        } else {
            return ReactXConfigBuilder.InstanceHolder.getInstance();
        }
    }

    private ReactXConfigBuilder setOceanParams(HashMap oceanParams) {
        if (PatchProxy.isSupport(new Object[]{oceanParams}, this, changeQuickRedirect, false, "f827d8a9d0f32178ef827e46d1cb189e", 4611686018427387904L)) {
            return (ReactXConfigBuilder) PatchProxy.accessDispatch(new Object[]{oceanParams}, this, changeQuickRedirect, false, "f827d8a9d0f32178ef827e46d1cb189e");
        } else if (oceanParams == null) {
            throw new IllegalArgumentException("oceanParams is null");
        } else {
            // The map is stored as given, so later changes made by the caller show through the
            // config.
            this.config.oceanParams = oceanParams;
            return this;
        }
    }

    private ReactXConfigBuilder setBusinessParams(HashMap businessParams) {
        if (PatchProxy.isSupport(new Object[]{businessParams}, this, changeQuickRedirect, false, "a670d386207975b959ea119fdb37a158", 4611686018427387904L)) {
            return (ReactXConfigBuilder) PatchProxy.accessDispatch(new Object[]{businessParams}, this, changeQuickRedirect, false, "a670d386207975b959ea119fdb37a158");
        } else if (businessParams == null) {
            throw new IllegalArgumentException("businessParams is null");
        } else {
            this.config.businessParams = businessParams;
            return this;
        }
    }

    private ReactXConfigBuilder setImageLoader(MachImageLoader imageLoader) {
        if (PatchProxy.isSupport(new Object[]{imageLoader}, this, changeQuickRedirect, false, "32cb3bb64151a2cbfbd1963df4ec5853", 4611686018427387904L)) {
            return (ReactXConfigBuilder) PatchProxy.accessDispatch(new Object[]{imageLoader}, this, changeQuickRedirect, false, "32cb3bb64151a2cbfbd1963df4ec5853");
        } else if (imageLoader == null) {
            throw new IllegalArgumentException("imageLoader is null");
        } else {
            // Stored without wrapping; the config keeps the caller's loader object.
            this.config.imageLoader = imageLoader;
            return this;
        }
    }

    /**
     * Lazy-holder singleton: INSTANCE is built only when this class is first used, which happens
     * on the first getInstance call.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ReactXConfigBuilder INSTANCE;

        static {
            INSTANCE = new ReactXConfigBuilder();
        }

        public InstanceHolder() {
        }

        public static ReactXConfigBuilder getInstance() {
            return INSTANCE;
        }
    }
}
