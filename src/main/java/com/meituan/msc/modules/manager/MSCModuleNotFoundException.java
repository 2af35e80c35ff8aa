/*
 * Unchecked exception for a module lookup that finds nothing. WxsModule's UI-manager lookup
 * catches it, logs it and falls back to null.
 */
package com.meituan.msc.modules.manager;

import com.meituan.android.paladin.Paladin;

public class MSCModuleNotFoundException extends RuntimeException{
    static {
        Paladin.record(4576094802717744941L);
    }

    public MSCModuleNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
    public MSCModuleNotFoundException(String message) {
        super(message);
    }
    public MSCModuleNotFoundException(Throwable cause) {
        super(cause);
    }
}
