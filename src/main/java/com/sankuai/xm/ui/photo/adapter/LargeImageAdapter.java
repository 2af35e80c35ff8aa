/*
 * Collects the image messages from the current chat's message list and serves one
 * PhotoShowFragment per image to the pager. The constructor looks up the session listener for the
 * active chat and keeps only the ImageMessage entries, in list order. It finds the one whose uuid
 * matches the requested uuid and reports the total and that index back to ShowLargeImageActivity.
 * getItem converts a message to a PhotoInfo and passes it to a new fragment as an argument.
 * Because getItemPosition always answers POSITION_NONE, each notifyDataSetChanged makes the pager
 * drop and rebuild its fragments.
 */
package com.sankuai.xm.ui.photo.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.ui.session.SessionCenter;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.photo.ShowLargeImageActivity;
import com.sankuai.xm.ui.photo.bean.PhotoInfo;
import com.sankuai.xm.ui.photo.fragment.PhotoShowFragment;
import com.sankuai.xm.ui.service.ISessionFragmentListener;

import java.util.ArrayList;
import java.util.List;

public class LargeImageAdapter extends FragmentStatePagerAdapter {

    public static final String TAG = "LargeImageAdapter";

    public static ChangeQuickRedirect changeQuickRedirect;

    protected LayoutInflater mInflater;
    private ShowLargeImageActivity context;
    /**
     * Image messages in chat order; index i in this list is page i in the pager.
     */
    public ArrayList<ImageMessage> messages;

    public LargeImageAdapter(FragmentManager fm, ShowLargeImageActivity context, String uuid) {
        super(fm);
        if (PatchProxy.isSupport(new Object[]{fm, context, uuid}, this, changeQuickRedirect, false, "54ccf3f393dd97f49f8263c5edb2c7f7", 4611686018427387904L, new Class[]{FragmentManager.class, ShowLargeImageActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, context, uuid}, this, changeQuickRedirect, false, "54ccf3f393dd97f49f8263c5edb2c7f7", new Class[]{FragmentManager.class, ShowLargeImageActivity.class, String.class}, Void.TYPE);
            return;
        }
        messages = new ArrayList<ImageMessage>();
        this.context = context;
        // Starting page; it stays 0 when no image's uuid matches, and if several match, the last
        // one wins.
        int pos = 0;
        // The message list comes from the listener registered under the chat activity id held by
        // SessionCenter; with no listener or a null list, the activity is never given a total or a
        // position.
        ISessionFragmentListener listener = ListenerManager.getInstance().getISessionFragmentListener(SessionCenter.getInstance().getChatActivityID());
        if (listener != null) {
            List<IMMessage> msgs = listener.getMsgLists();
            if (msgs != null) {
                for (IMMessage msg : msgs) {
                    if (msg instanceof ImageMessage) {
                        if (msg.getMsgUuid().equals(uuid))
                            pos = messages.size();
                        messages.add((ImageMessage) msg);
                    }
                }
                // The total is passed before the position, since setPos formats the label from it.
                context.setPicAllNum(messages.size());
                context.setPos(pos);
            }
        }
    }

    public void setData(List<ImageMessage> images, int pos) {
        if (PatchProxy.isSupport(new Object[]{images, pos}, this, changeQuickRedirect, false, "b90018f1c34e9ecf3319d9720b129e04", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{images, pos}, this, changeQuickRedirect, false, "b90018f1c34e9ecf3319d9720b129e04", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the adapter's list is replaced here; the activity's total and position stay as they
        // were.
        messages.clear();
        messages.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{i}, this, changeQuickRedirect, false, "32a13c2ac31f8ad62f0f6646451c0945", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{i}, this, changeQuickRedirect, false, "32a13c2ac31f8ad62f0f6646451c0945", new Class[]{Integer.TYPE}, Fragment.class);
        }
        // A fresh fragment is built on every call; messages.get throws for i outside 0..size-1, so
        // getCount must keep matching this list.
        PhotoInfo photo = messageToPhotoInfo(messages.get(i));

        Bundle bundle = new Bundle();
        // The photo is stored under the "photo" key; fragment arguments are kept when the
        // framework recreates the fragment.
        bundle.putParcelable("photo", photo);
        PhotoShowFragment trialFragment = new PhotoShowFragment();
        trialFragment.setArguments(bundle);

        return trialFragment;
    }

    private PhotoInfo messageToPhotoInfo(ImageMessage msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "eac6bb3bee16cbeee8793261a3f0908d", 4611686018427387904L, new Class[]{ImageMessage.class}, PhotoInfo.class)) {
            return (PhotoInfo) PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "eac6bb3bee16cbeee8793261a3f0908d", new Class[]{ImageMessage.class}, PhotoInfo.class);
        }
        // Copies uuid, category, the three URLs, type and local path into a PhotoInfo, which must
        // be Parcelable for putParcelable, so the fragment never holds the message itself.
        PhotoInfo mPhotoInfo = new PhotoInfo();
        mPhotoInfo.setMsgUUid(msg.getMsgUuid());
        mPhotoInfo.setCategory(msg.getCategory());
        mPhotoInfo.setNormalUrl(msg.getNormalUrl());
        mPhotoInfo.setThumbnailUrl(msg.getThumbnailUrl());
        mPhotoInfo.setOriginUrl(msg.getOriginUrl());
        mPhotoInfo.setType(msg.getType());
        String path = msg.getPath();
        mPhotoInfo.setPath(path);
        return mPhotoInfo;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2287aa89cae6cf80a888899a50dce16f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2287aa89cae6cf80a888899a50dce16f", new Class[0], Integer.TYPE);
        }
        // messages is null only when the redirect branch skipped the constructor body.
        return (messages != null) ? messages.size() : 0;
    }

    /**
     * 每次更新完成ViewPager的内容后，会调用该接口，
     * 如果adapter的位置没有发生改变，
     * 会返回 POSITION_UNCHANGED，
     * 如果adapter认为该item已经不存在，会返回POSITION_NONE。
     * 当返回POSITION_NONE时，viewpager会对view进行remove。
     */
    @Override
    public int getItemPosition(Object object) {
        // Together with the notifyDataSetChanged call in ShowLargeImageActivity.onPageSelected,
        // every page change discards and recreates the pager's live fragments.
        return POSITION_NONE;
    }
}
