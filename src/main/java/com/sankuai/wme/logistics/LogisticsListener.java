package com.sankuai.wme.logistics;

import android.support.v4.app.Fragment;

/**
 * Implemented by a list of orders whose rows send logistics requests (WaitingDiningOutDialogFragment's
 * adapter): hands out the fragment the requests are tagged with, null once the list is cleared.
 */
public interface LogisticsListener {
    Fragment getFragment();
}
