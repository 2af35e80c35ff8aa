/*
 * Adapts CIPStorageCenter to the StorageBackend interface. One of the init methods must run first
 * to create the storage center, and every later read, write, contains or remove call goes straight
 * to that instance. put chooses the typed setter from the runtime class of the value.
 */
package com.meituan.banma.databoard.storage;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CipsStorage implements StorageBackend {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Channel used by the one-argument init; the two-argument init takes any channel instead.
     */
    public static final String DEFAULT_CHANNEL = "banma";
    /**
     * Stays null until an init method runs, so calling any other method before init dereferences
     * null.
     */
    public CIPStorageCenter storageCenter;

    static {
        Paladin.record(-1703765988394615900L);
    }

    @Override
    public void init(Context context) {
        // CIPStorageCenter.init is called before instance on every init, and a repeated init call
        // reassigns storageCenter to the instance returned for the new channel.
        CIPStorageCenter.init(context);
        this.storageCenter = CIPStorageCenter.instance(context, DEFAULT_CHANNEL, 2);
        Logger2.logDebug("databoard cips inited in channel " + DEFAULT_CHANNEL);
    }

    @Override
    public void init(Context context, String channel) {
        CIPStorageCenter.init(context);
        this.storageCenter = CIPStorageCenter.instance(context, channel, 2);
        Logger2.logDebug("databoard cips inited in channel " + channel);
    }

    @Override
    public boolean contains(String key) {
        // StorageBoard.isChanged relies on this to tell a first write of a key from a repeat
        // write.
        return this.storageCenter.isExist(key);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return this.storageCenter.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return this.storageCenter.getInteger(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return this.storageCenter.getBoolean(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return this.storageCenter.getLong(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return this.storageCenter.getFloat(key, defaultValue);
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        return this.storageCenter.getDouble(key, defaultValue);
    }

    @Override
    public void put(final String key, final Object val) {
        // When PatchProxy.isSupport reports a redirect registered in changeQuickRedirect, the call
        // goes to PatchProxy.accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{key, val}, this, changeQuickRedirect, false, "a446efa057e111c14f8df4e8d11feac3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, val}, this, changeQuickRedirect, false, "a446efa057e111c14f8df4e8d11feac3");
            return;
        }
        // The branch is picked by the boxed runtime type. A value of any other class, or null,
        // matches no branch, so nothing is written and no error is raised.
        if (val instanceof String) {
            this.storageCenter.setString(key, String.valueOf(val));
        } else if (val instanceof Integer) {
            this.storageCenter.setInteger(key, (int) val);
        } else if (val instanceof Long) {
            this.storageCenter.setLong(key, (long) val);
        } else if (val instanceof Boolean) {
            this.storageCenter.setBoolean(key, (boolean) val);
        } else if (val instanceof Float) {
            this.storageCenter.setFloat(key, (float) val);
        } else if (val instanceof Double) {
            this.storageCenter.setDouble(key, (double) val);
        }
    }

    @Override
    public void remove(String key) {
        this.storageCenter.remove(key);
    }
}
