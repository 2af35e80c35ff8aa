/*
 * Supplies a fragment pager with one preview fragment per PhotoInfo. setData stores the list and
 * notifies the pager, getCount reports the list's size, and getItem builds a new fragment for a
 * position. The fragment is a GIF or a still-image fragment, paired with a matching presenter,
 * depending on the item's type. Every method first asks PatchProxy whether a redirect is
 * registered and, if one is, hands the call to accessDispatch instead of running its own body.
 */
package com.sankuai.xm.imui.preview.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ImageUtils;
import com.sankuai.xm.imui.preview.base.BasePreviewContract;
import com.sankuai.xm.imui.preview.entity.PhotoInfo;
import com.sankuai.xm.imui.preview.fragment.BasePreviewFragment;
import com.sankuai.xm.imui.preview.fragment.PreviewGifFragment;
import com.sankuai.xm.imui.preview.fragment.PreviewImgFragment;
import com.sankuai.xm.imui.preview.presenter.BasePreviewPresenter;
import com.sankuai.xm.imui.preview.presenter.PreviewGifPresenter;
import com.sankuai.xm.imui.preview.presenter.PreviewImgPresenter;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class PreviewImgAdapter extends FragmentStatePagerAdapter {

    public static final String TAG = "PreviewImgAdapter";
    public static final String PHOTO_INFO = "photo";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backs both getCount and getItem. It is null until setData runs and holds the caller's list
     * by reference, so later changes to that list show through here.
     */
    private List<PhotoInfo> mAllMsg;

    public PreviewImgAdapter(FragmentManager fm) {
        super(fm);
        if (PatchProxy.isSupport(new Object[]{fm}, this, changeQuickRedirect, false, "86624d467fb22e8fbc2c5052745ca712", 6917529027641081856L, new Class[]{FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm}, this, changeQuickRedirect, false, "86624d467fb22e8fbc2c5052745ca712", new Class[]{FragmentManager.class}, Void.TYPE);
        }
    }


    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "271e6197d648ecc132d1ee794651c87d", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "271e6197d648ecc132d1ee794651c87d", new Class[0], Integer.TYPE)).intValue();
        }
        // A null list counts as zero pages, so the pager asks getItem for nothing before setData
        // supplies data.
        return mAllMsg != null ? mAllMsg.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "192f65443c38e4f1e4f53f08d2012776", 6917529027641081856L, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "192f65443c38e4f1e4f53f08d2012776", new Class[]{Integer.TYPE}, Fragment.class);
        }
        // The pager only passes positions below getCount. The item itself may be null, which the
        // type check below tolerates.
        PhotoInfo info = mAllMsg.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable(PHOTO_INFO, info);
        BasePreviewFragment<BasePreviewContract.Presenter> fragment;
        BasePreviewPresenter presenter;
        // A null item, or a type that ImageUtils.isGif rejects, falls through to the still-image
        // pair. An item whose type isGif accepts gets PreviewGifFragment with PreviewGifPresenter.
        if (info != null && ImageUtils.isGif(info.getType())) {
            fragment = new PreviewGifFragment();
            presenter = new PreviewGifPresenter();
        } else {
            fragment = new PreviewImgFragment();
            presenter = new PreviewImgPresenter();
        }
        // The fragment carries its PhotoInfo in its arguments under PHOTO_INFO, while the
        // presenter is attached by a plain setter call.
        fragment.setArguments(bundle);
        fragment.setPresenter(presenter);
        return fragment;
    }

    public void setData(List<PhotoInfo> photoInfoList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{photoInfoList}, this, changeQuickRedirect, false, "1ddecf6b4b761eabf997cd49d98d8633", 6917529027641081856L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{photoInfoList}, this, changeQuickRedirect, false, "1ddecf6b4b761eabf997cd49d98d8633", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Calling notifyDataSetChanged after the swap makes the pager re-read getCount and request
        // fragments for the new items.
        mAllMsg = photoInfoList;
        notifyDataSetChanged();
    }
}
