/*
 * Shows a swipeable preview of the media list passed in by the launching page. parseIntent fills
 * mediaList, the start index and the back-button flag from the intent. onViewCreated then builds
 * an action bar and a pager over that same list, so parseIntent must run first for either to see
 * the data. The block turns off ability init, supplies no permission list, reports itself as
 * immersive and finishes the page on back.
 */
package com.sankuai.waimai.ugc.creator.ability.preview.mixed;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.foundation.utils.StatusBarUtils2;
import com.sankuai.waimai.ugc.creator.base.BaseAbilityBlock;
import com.sankuai.waimai.ugc.creator.component.MediaPreviewActionBarBlock;
import com.sankuai.waimai.ugc.creator.component.MixedMediaPreviewPagerBlock;
import com.sankuai.waimai.ugc.creator.entity.inner.MediaData;
import com.sankuai.waimai.ugc.creator.utils.ActivityChecker;
import com.sankuai.waimai.ugc.creator.utils.MediaDataConverter;
import com.sankuai.waimai.ugc.creator.utils.StatusBarHelper;
import com.sankuai.waimai.ugc.creator.utils.UgcRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 混合媒资预览界面，可左右滑动查看传入的媒资
 */

public final class MixedMediaPreviewAbilityBlock extends BaseAbilityBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7217486216467868345L);
    }

    public MediaPreviewActionBarBlock actionBar;
    public MixedMediaPreviewPagerBlock pagerBlock;
    public int currentIndex = 0;
    public int hideBackButton = 0;
    //媒资,由上游的activity传入
    public final List<MediaData> mediaList = new ArrayList<>();

    public MixedMediaPreviewAbilityBlock() {
        // The flag is cleared in the constructor, before any lifecycle callback; all setup here
        // happens in onViewCreated, and there is no onAbilityInitSuccess override.
        needAbilityInit = false;
    }

    @Override
    public final void parseIntent(Intent intent) {
        currentIndex = UgcRouter.getIntentInt(intent, "index", 0);
        hideBackButton = UgcRouter.getIntentInt(intent, "hideBackButton", 0);
        // Clearing first stops a repeated parseIntent call from appending duplicates to the list
        // the pager is built from.
        mediaList.clear();
        // Both input forms use the same "media_data" key; the JSON string is read only when no
        // parcelable list is found under it.
        List<MediaData> mediaDataList = UgcRouter.getParcelableArrayListExtra(intent, "media_data");
        if (mediaDataList != null) {
            //传入的是Parcelable
            mediaList.addAll(mediaDataList);
        } else {
            String mediaStringList = UgcRouter.getIntentString(intent, "media_data", "");
            //传入的是json
            mediaList.addAll(MediaDataConverter.parseMediaDataList(mediaStringList));
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes only while the activity is still alive, so a back press during teardown does
        // nothing.
        if (ActivityChecker.isActivityAlive(getActivity())) {
            finishPage();
        }
    }

    @Override
    public final boolean isImmersive() {
        return true;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup parent) {
        return inflater.inflate(Paladin.trace(R.layout.wm_ugc_creator_mixed_media_preview_ability_block), parent, false);
    }

    @Override
    public final void onViewCreated(@NonNull final View view) {
        actionBar = new MediaPreviewActionBarBlock();
        addBlock(R.id.action_bar_container, actionBar);
        //设置返回按钮展示还是隐藏
        actionBar.setBackButtonHidden(hideBackButton);
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(getContext());
        // The action bar's root is padded by the status bar height on top so that on this
        // immersive screen it sits below the status bar.
        StatusBarUtils2.setViewPadding(actionBar.rootView, 0, statusBarHeight, 0, 0);
        // The indicator is 1-based: currentIndex 0 with three items shows 1 of 3.
        actionBar.updateIndicator(currentIndex + 1, mediaList.size());
        pagerBlock = new MixedMediaPreviewPagerBlock(mediaList, currentIndex);
        addBlock(R.id.media_preview_pager_container, pagerBlock);
    }

    @Override
    public final String[] getRequiredPermissions() {
        // Returns null rather than an array, so this screen supplies no permission list.
        return null;
    }

    @Override
    public final String getBlockName() {
        return "MixedMediaPreviewAbilityBlock";
    }

}
