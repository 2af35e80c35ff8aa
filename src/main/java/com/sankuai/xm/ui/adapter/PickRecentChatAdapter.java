package com.sankuai.xm.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.rosterlist.PickRecentChatItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the recent chats to pick one from: each row is drawn by the
 * {@link PickRecentChatItemFragment} (added once to the fragment manager), checked when it is
 * the chosen chat.
 */
public class PickRecentChatAdapter extends BaseAdapter {

    private static final String ITEM_FRAGMENT_TAG = "PickRecentChatItemFragment";

    private final FragmentManager mFragmentManager;
    private List<UIChatlistInfo> mChatList;
    private UIChatlistInfo mChooseInfo;

    public PickRecentChatAdapter(List<UIChatlistInfo> chatList, FragmentManager fragmentManager) {
        mChatList = chatList == null ? new ArrayList<UIChatlistInfo>() : chatList;
        mFragmentManager = fragmentManager;
    }

    public void setRecentChatList(List<UIChatlistInfo> chatList) {
        mChatList = chatList == null ? new ArrayList<UIChatlistInfo>() : chatList;
    }

    public void setChooseInfo(UIChatlistInfo chooseInfo) {
        mChooseInfo = chooseInfo;
    }

    public UIChatlistInfo getChooseInfo() {
        return mChooseInfo;
    }

    @Override
    public int getCount() {
        return mChatList.size();
    }

    @Override
    public UIChatlistInfo getItem(int position) {
        return mChatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UIChatlistInfo info = getItem(position);
        return getItemFragment().getContentView(convertView, info, info == mChooseInfo);
    }

    private PickRecentChatItemFragment getItemFragment() {
        Fragment fragment = mFragmentManager.findFragmentByTag(ITEM_FRAGMENT_TAG);
        if (fragment instanceof PickRecentChatItemFragment) {
            return (PickRecentChatItemFragment) fragment;
        }
        PickRecentChatItemFragment itemFragment = new PickRecentChatItemFragment();
        mFragmentManager.beginTransaction().add(itemFragment, ITEM_FRAGMENT_TAG).commitNowAllowingStateLoss();
        return itemFragment;
    }

    public static class ViewHolder {
        public TextView tvNick;
        public View imgPortrait;
        public CheckBox radioButton;
        public View imgSeparate;
    }
}
