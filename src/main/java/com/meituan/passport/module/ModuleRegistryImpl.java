package com.meituan.passport.module;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ModuleRegistryImpl implements ModuleHost {
	static {
		Paladin.record(-1447603457495439781L);
	}

	public static ModuleRegistryImpl create() {
		return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect,
				true, "383624220c8f3bc63433c72d723825cb", 4611686018427387904L)
				? (ModuleRegistryImpl) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect,
						true, "383624220c8f3bc63433c72d723825cb") : new ModuleRegistryImpl();
	}

	/**
	 * Created lazily by bindModule and null until then. Entries are weak, so a listener
	 * referenced nowhere else can be collected.
	 */
	public List<WeakReference<Listener>> listeners;

	/** Notifies every live listener and drops the ones that have been collected. */
	public final void enableAll(boolean enable) {
		if (this.listeners != null) {
			final Iterator<WeakReference<Listener>> iterator = this.listeners.iterator();
			while (iterator.hasNext()) {
				final Listener listener = iterator.next().get();
				if (listener != null) {
					listener.enable(enable);
				} else {
					// Cleared references are removed through the iterator, so pruning during the
					// walk is allowed.
					iterator.remove();
				}
			}
		}
	}

	@Override
	public final void bindModule(final Listener listener) {
		if (this.listeners == null) {
			this.listeners = new ArrayList<>();
		}
		// Duplicates are not checked; a listener added twice is notified twice.
		this.listeners.add(new WeakReference<>(listener));
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
