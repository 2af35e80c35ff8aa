package com.meituan.android.recce.views.base.viewmanager;

import java.util.List;

/**
 * Supplies view managers to Recce; RecceManager wraps it as a package without custom APIs and
 * asks it again each time a context registers its view managers.
 */
public interface RecceViewManagerProvider {
    List<RecceViewManager> getViewManagers();
}
