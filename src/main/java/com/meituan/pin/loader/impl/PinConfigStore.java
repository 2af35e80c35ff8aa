/*
 * Holds a single process-wide map from string keys to string values, where each value comes from
 * passing a byte array through ByteDecoder.decode before it is stored. The nested holder class
 * creates the single instance the first time getInstance reaches it, using Java's lazy class
 * initialization. putDecodedValue writes into the map and getValue reads from it, both through the
 * public values field.
 */
package com.meituan.pin.loader.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.pin.loader.impl.biz.ByteDecoder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class PinConfigStore
{

    /**
     * The JVM initializes this class, and so builds INSTANCE, only on first access, so the store
     * is created lazily without explicit locking.
     */
    private static final class InstanceHolder
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PinConfigStore INSTANCE = new PinConfigStore();

        public InstanceHolder() {
        }

        public static PinConfigStore getInstance() {
            return INSTANCE;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static PinConfigStore getInstance() {
        Object[] arrayOfObject = new Object[0];
        ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport((Object[])arrayOfObject, null, (ChangeQuickRedirect)localChangeQuickRedirect, (boolean)true, (String)"3b346534de1f54ac05948cf7c1b314cc", (long)4611686018427387904L)) {
            return (PinConfigStore)PatchProxy.accessDispatch((Object[])arrayOfObject, (Object)null, (ChangeQuickRedirect)localChangeQuickRedirect, (boolean)true, (String)"3b346534de1f54ac05948cf7c1b314cc");
        }
        return PinConfigStore.InstanceHolder.getInstance();
    }

    static {
        Paladin.record(-547101979559758975L);
    }

    private PinConfigStore() {
        this.values = new HashMap();
    }

    /**
     * Decodes the bytes and stores the result under the key, replacing any earlier value for that
     * key.
     */
    private void putDecodedValue(final String key, final byte[] bytes) {
        if (PatchProxy.isSupport(new Object[] { key, (byte[]) bytes }, this, changeQuickRedirect, false, "bc1b9e7e0e1a3a12af3f0f91b91e7c48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { key, (byte[]) bytes }, this, changeQuickRedirect, false, "bc1b9e7e0e1a3a12af3f0f91b91e7c48");
            return;
        }
        this.values.put(key, ByteDecoder.decode((byte[]) bytes));
    }

    private String getValue(final String s) {
        String s2;
        if (PatchProxy.isSupport(new Object[] { s }, this, changeQuickRedirect, false, "311bb7214d65624f153e023beb5890f2", 4611686018427387904L)) {
            s2 = (String)PatchProxy.accessDispatch(new Object[] { s }, this, changeQuickRedirect, false, "311bb7214d65624f153e023beb5890f2");
        }
        else {
            // A key that was never stored gives null.
            s2 = this.values.get(s);
        }
        return s2;
    }

    /**
     * A plain HashMap created in the constructor and open to any caller.
     */
    public Map<String, String> values;
}
