/*
 * Gives a fragment or an activity one holder fragment, found by a fixed tag in the fragment's
 * child manager or the activity's support manager. Each getHolderFragment overload first looks the
 * holder up by tag and creates one only when none is found. A new holder gets the page id in its
 * arguments. An existing holder is returned as it is, so a different pageId on a later call has no
 * effect on it.
 */
package com.sankuai.meituan.retail.common.notice.view.holder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.Paladin;

/**
 * Description: HolderFragment provider
 */

public final class HolderFragmentProvider {
    public static final String HOLDER_TAG = "Holder_tag";

    static {
        Paladin.record(-6095819657997104935L);
    }

    @NonNull
    public HolderFragment getHolderFragment(@NonNull Fragment fragment, int pageId) {
        FragmentManager fm = fragment.getChildFragmentManager();
        HolderFragment holderFragment = this.findHolderFragment(fm);
        return holderFragment != null ? holderFragment : this.createHolderFragment(fm, pageId);
    }

    @NonNull
    public HolderFragment getHolderFragment(@NonNull FragmentActivity activity, int pageId) {
        FragmentManager fm = activity.getSupportFragmentManager();
        HolderFragment holderFragment = this.findHolderFragment(fm);
        return holderFragment != null ? holderFragment : this.createHolderFragment(fm, pageId);
    }

    @Nullable
    public final HolderFragment findHolderFragment(@NonNull FragmentManager manager) {
        // A destroyed manager gives null here, so the get methods fall through to creating a
        // holder.
        if (manager.isDestroyed()) {
            return null;
        } else {
            Fragment fragmentByTag = manager.findFragmentByTag(HOLDER_TAG);
            // A fragment under the tag that is not a HolderFragment counts as absent.
            return (fragmentByTag instanceof HolderFragment ? (HolderFragment) fragmentByTag : null);
        }
    }

    @NonNull
    public final HolderFragment createHolderFragment(@NonNull FragmentManager manager, int pageId) {
        HolderFragment holderFragment = new HolderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageId", pageId);
        holderFragment.setArguments(bundle);
        // The holder has no view container. The commit runs at once, so findHolderFragment
        // sees it on the next call.
        manager.beginTransaction().add(holderFragment, HOLDER_TAG).commitNowAllowingStateLoss();
        return holderFragment;
    }
}
