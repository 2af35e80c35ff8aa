/*
 * Callback contract: ModuleRegistryImpl.enableAll pushes one enable flag to each live bound
 * listener.
 */
package com.meituan.passport.module;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Listener {
	void enable(boolean enable);
}
