// Stand-in for MRN's MRNBaseJsHandler (com.meituan.android.mrn.module.jshandler, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.module.jshandler;

import com.dianping.titans.js.jshandler.BaseJsHandler;

/**
 * Base of the KNB bridge handlers MRN registers (mrn.getStorage and the like): a plain KNB
 * handler; subclasses implement exec() and answer through jsCallback.
 */
public abstract class MRNBaseJsHandler extends BaseJsHandler {
}
