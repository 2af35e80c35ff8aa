/*
 * Keeps one listener per Horn key for the whole process. register finds or creates that key's
 * listener under the registry lock, adds the caller's event dispatcher to the listener's weak set,
 * and calls Horn.register. When Horn reports a change, onChanged copies the dispatchers under the
 * listener's lock and sends each one an onMSIDefaultHornValueChange event carrying the key,
 * content and enable flag.
 */
package com.meituan.msi.api.horn;

import android.support.annotation.GuardedBy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Horn callback管理, 单例, 按Horn key注册回调, Horn回调时通知业务线代码
 */
public class HornRegistry {
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	public static volatile HornRegistry instance;

	static {
		Paladin.record(6329271463322294987L);
	}

	public static HornRegistry getInstance() {
		if (instance == null) {
			synchronized (HornRegistry.class) {
				if (instance == null) {
					instance = new HornRegistry();
				}
			}
		}

		return instance;
	}

	@VisibleForTesting
	public HornRegistry() {
	}

	@GuardedBy("this")
	public final Map<String, HornTypeListener> callbacks = new HashMap<>();

	void register(@NonNull String type, @NonNull MsiCallback callback, @Nullable Map<String, Object> params) {
		HornTypeListener listener;
		synchronized (this) {
			// Read under the registry lock so two first-time registrations for the same
			// type end with a single listener in the map.
			listener = callbacks.get(type);
			if (listener == null) {
				listener = new HornTypeListener(type);
				callbacks.put(type, listener);
			}
		}

		// Called outside the registry lock, so Horn.register never runs while the registry monitor
		// is held.
		listener.register(callback, params);
	}

	static final class HornTypeListener implements HornCallback {
		@NonNull
		public String hornKey;
		// 保留用
		@Nullable
		public String lastContent;

		@GuardedBy("this")
		public WeakHashMap<EventDispatcher, Boolean> listeners = new WeakHashMap<>();

		public HornTypeListener(@NonNull String key) {
			hornKey = key;
		}

		public final void register(@NonNull MsiCallback callback, @Nullable Map<String, Object> params) {
			synchronized (this) {
				listeners.put(callback.getEventDispatcher(), Boolean.TRUE);
			}

			// Runs on every call, even for a key already registered, passing this call's params.
			Horn.register(hornKey, this, params);
		}

		@Override
		public final void onChanged(boolean enable, String content) {
			LinkedList<EventDispatcher> list;
			synchronized (this) {
				// Copied under the lock so dispatching holds no monitor and concurrent
				// registrations cannot disturb iteration.
				list = new LinkedList<>(listeners.keySet());
			}

			// One event object is shared by all dispatchers for this change.
			OnMSIDefaultHornValueChange
					callback = new OnMSIDefaultHornValueChange();
			callback.type = hornKey;
			callback.content = content;
			callback.enable = enable;
			for (EventDispatcher dispatcher : list) {
				dispatcher.dispatchEvent("default", "onMSIDefaultHornValueChange", callback);
			}
		}
	}

}
