/*
 * Describes one batch of files to make available; ensureFilesLoaded reads only its paths array.
 */
package com.meituan.msc.common.ensure;

import com.meituan.msc.modules.manager.Consumer2;

public final class EnsureTask {
    public boolean needsInject = false;

    public String[] paths;

    public Consumer2 runtime;

    public String basePath;

    public Consumer2 fallbackRuntime;

}
