/*
 * Supplies three tab fragments to a ViewPager by position: IMAllChatListFragment,
 * IMUnreadChatListFragment and IMUnReplyChatListFragment.
 */
package com.sankuai.wme.im.chat.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ChatPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8240307748529360928L);
    }

    public ChatPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already held by
     * the FragmentManager, so a new instance is built only on first use.
     */
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls to the last fragment; getCount keeps positions
        // within 0 to 2.
        if (position == 0) {
            return new IMAllChatListFragment();
        } else if (position == 1) {
            return new IMUnreadChatListFragment();
        } else {
            return new IMUnReplyChatListFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
