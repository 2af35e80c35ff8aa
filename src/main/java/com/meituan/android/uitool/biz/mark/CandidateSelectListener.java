/*
 * Listener for CandidateView item clicks that passes the chosen CandidateItemInfo to
 * PxeMarkFragment.setDescFromCandidate for the fragment it holds.
 */
package com.meituan.android.uitool.biz.mark;

import com.meituan.android.uitool.model.CandidateItemInfo;
import com.meituan.robust.ChangeQuickRedirect;

public final class CandidateSelectListener implements CandidateView.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PxeMarkFragment fragment;

    public CandidateSelectListener(PxeMarkFragment fragment) {
        this.fragment = fragment;
    }

    private static CandidateView.OnItemClickListener create(PxeMarkFragment fragment) {
        return new CandidateSelectListener(fragment);
    }

    @Override
    public void onItemClick(CandidateItemInfo selectedItem) {
        // The fragment is passed in explicitly because setDescFromCandidate is static. The
        // selected item is handed on exactly as received.
        PxeMarkFragment.setDescFromCandidate(fragment, selectedItem);
    }
}
