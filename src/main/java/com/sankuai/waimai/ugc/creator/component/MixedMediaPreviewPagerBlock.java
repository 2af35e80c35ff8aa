/*
 * Full-screen swipeable preview of a mixed list of images and videos. The block owns a ViewPager
 * whose FragmentStatePagerAdapter creates one MixedMediaPreviewFragment per item. Each fragment
 * passes its position, the starting position and its item through its argument bundle to a
 * MediaItemBlock, which builds either a zoomable PhotoView or a video player with a control panel.
 * On each page change the block reports the one-based position and the total to the
 * PreviewActionHandler, and shows the mute control only for video items. The fragment's visibility
 * callback prepares the player when the page becomes visible and stops it when hidden.
 */
package com.sankuai.waimai.ugc.creator.component;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.foundation.utils.CollectionUtils2;
import com.sankuai.waimai.foundation.utils.StatusBarUtils2;
import com.sankuai.waimai.ugc.components.video.WMVideoPlayerView;
import com.sankuai.waimai.ugc.creator.base.ComponentBase;
import com.sankuai.waimai.ugc.creator.entity.inner.ImageData;
import com.sankuai.waimai.ugc.creator.entity.inner.MediaData;
import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.framework.BaseFragment;
import com.sankuai.waimai.ugc.creator.framework.RootBlock;
import com.sankuai.waimai.ugc.creator.handler.PreviewActionHandler;
import com.squareup.picasso.Picasso;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public final class MixedMediaPreviewPagerBlock extends ComponentBase {
    static {
        Paladin.record(7408281458970530655L);
    }

    /**
     * The same list instance is handed to the adapter and read by isVideoItemAt.
     */
    public List<MediaData> mediaList;  // 传入的待预览媒体列表
    public int initialPosition;        // 初始位置，越界时置为0
    public ViewPager viewPager;

    public MixedMediaPreviewPagerBlock(List<MediaData> mediaList, int initialPos) {
        this.mediaList = mediaList;
        this.initialPosition = initialPos;
        // An out-of-range start falls back to the first item. With 3 items, initialPos 3 gives 0
        // while 2 is kept; a null list leaves the value as given.
        if (mediaList != null && mediaList.size() < initialPosition + 1) {
            initialPosition = 0;
        }
    }

    @Override
    public final String getBlockName() {
        return "MixedMediaPreviewPagerBlock";
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(Paladin.trace(R.layout.wm_ugc_creator_mixed_media_preview_pager_block), parent, false);
    }

    @Override
    public final void initViews(View root) {
        viewPager = (ViewPager) findView(R.id.vp_mixed_media_preview);
        // Keeps one page on each side of the current one alive, so neighbouring fragments and
        // their players are built ahead of a swipe.
        viewPager.setOffscreenPageLimit(1);

        MixedMediaPreviewPagerAdapter pagerAdapter = new MixedMediaPreviewPagerAdapter(getFragmentManager(), mediaList, initialPosition);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                if (CollectionUtils2.isNotEmpty(mediaList)) {
                    // Pager positions are zero-based and the indicator expects one-based values,
                    // so page 0 of 4 reports (1, 4).
                    getHandler(PreviewActionHandler.class).updateIndicator(position + 1, mediaList.size());
                    getHandler(PreviewActionHandler.class).setMuteVisibility(isVideoItemAt(position) ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the listener is attached. When the pager is already on that page, e.g.
        // initialPosition 0, ViewPager fires no selection event, so the mute visibility for the
        // starting item is set directly on the next line.
        viewPager.setCurrentItem(initialPosition);
        getHandler(PreviewActionHandler.class).setMuteVisibility(isVideoItemAt(initialPosition) ? View.VISIBLE : View.GONE);
    }

    private boolean isVideoItemAt(int pos) {
        // pos + 1 <= size is the index bound: with 2 items, positions 0 and 1 are checked and 2
        // returns false instead of throwing.
        return CollectionUtils2.isNotEmpty(mediaList) && pos + 1 <= mediaList.size() && mediaList.get(pos) instanceof VideoData;
    }

    /**
     * A state adapter destroys off-screen fragments and keeps only their saved state, rebuilding
     * pages through getItem when the user swipes back.
     */
    public static class MixedMediaPreviewPagerAdapter extends FragmentStatePagerAdapter {
        public List<MediaData> mediaList;
        public int initialPos;

        public MixedMediaPreviewPagerAdapter(FragmentManager fm, List<MediaData> mediaList, int initialPos) {
            super(fm);
            this.mediaList = mediaList;
            this.initialPos = initialPos;
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment receives its own item plus the starting position, which its block
            // compares with its own position to decide on autoplay.
            return MixedMediaPreviewFragment.newInstance(position, initialPos, mediaList.get(position));
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages, so the pager never asks getItem for an item.
            return CollectionUtils2.isEmpty(mediaList) ? 0 : mediaList.size();
        }
    }

    public static class MixedMediaPreviewFragment extends BaseFragment {
        public MediaItemBlock itemBlock;

        /**
         * The data goes into the arguments bundle, which the fragment framework restores when it
         * recreates the fragment. MediaItemBlock.applyIntent reads the same three keys, so the
         * names must match.
         */
        public static MixedMediaPreviewFragment newInstance(int position, int initialPos, MediaData mediaData) {
            MixedMediaPreviewFragment instance = new MixedMediaPreviewFragment();

            Bundle args = new Bundle();
            args.putInt("position", position);
            args.putParcelable("mediaData", mediaData);
            args.putInt("initialPos", initialPos);
            instance.setArguments(args);
            return instance;
        }

        @Override
        public final RootBlock createBlock() {
            // The block is kept so setUserVisible can reach it; it is null until createBlock runs,
            // which the null check there covers.
            itemBlock = new MediaItemBlock(this);
            return itemBlock;
        }

        @Override
        public final void setUserVisible(final boolean visible) {
            if (itemBlock != null) {
                // Becoming visible prepares the video and leaving stops it; image pages have no
                // player, so nothing happens for them.
                itemBlock.setPlaybackActive(visible);
            }
        }
    }

    public static final class MediaItemBlock extends ComponentBase {
        /**
         * Filled from the fragment arguments in applyIntent; videoView and photoView hold
         * whichever view createView built, and at most one is set at a time.
         */
        public int position;
        public MediaData media;
        public WMVideoPlayerView videoView;
        public PhotoView photoView;
        public int initialPosition;

        public MediaItemBlock(Fragment fragment) {
            super(fragment);
        }

        @Override
        public final String getBlockName() {
            return "MixedMediaPreviewFragmentBlock";
        }

        @Override
        public final void applyIntent(Intent bundle) {
            // Ignores the intent and reads the fragment arguments written by newInstance.
            final Bundle arguments = hostFragment.getArguments();
            position = arguments.getInt("position");
            media = arguments.getParcelable("mediaData");
            initialPosition = arguments.getInt("initialPos");
        }

        @Override
        public final View createView(LayoutInflater inflater, ViewGroup parent) {
            // Releases any player left from a previous view before building a new one, so a
            // recreated view does not keep an old player alive.
            releaseViews();

            // Image items get a PhotoView, video items get a player that autostarts only on the
            // page the preview opened on, and anything else gets an empty View.
            if (media instanceof ImageData) {
                photoView = createImageView((ImageData) media);
                return photoView;
            } else if (media instanceof VideoData) {
                videoView = createVideoView((VideoData) media, initialPosition == position);
                return videoView;
            } else {
                return new View(getContext());
            }
        }

        private PhotoView createImageView(ImageData imageData) {
            final PhotoView imageView = new PhotoView(getContext());
            imageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.wm_ugc_media_bg));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            StatusBarUtils2.setViewSize(imageView, -1, -1);

            // 加载图片，使用默认占位图
            Picasso.k(getContext()).d(imageData.url)
                   .a(Paladin.trace(R.drawable.wm_ugc_creator_img_placeholder_rect))
                   .b(Paladin.trace(R.drawable.wm_ugc_creator_img_placeholder_rect))
                   .a(imageView);
            // 单击大图退出
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
            return imageView;
        }

        private WMVideoPlayerView createVideoView(VideoData videoData, boolean autoStart) {
            // The control panel is added as a child block and also attached to the player; its
            // autoStart is true only for the opening page.
            VideoPlayControlPanel controlPanel = new VideoPlayControlPanel((VideoData) media, autoStart);
            addBlock(controlPanel);

            final WMVideoPlayerView videoView = new WMVideoPlayerView(getContext());
            videoView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.wm_ugc_media_bg));
            videoView.setVideoUrl(videoData.url);
            videoView.setDisplayMode(0);
            videoView.setControlPanel(controlPanel);
            return videoView;
        }

        /**
         * Called from the enclosing fragment; it is a no-op when there is no player, as for image
         * items or after release.
         */
        private void setPlaybackActive(boolean active) {
            if (videoView != null) {
                if (active) {
                    videoView.prepare();
                } else {
                    videoView.stop();
                }
            }
        }

        @Override
        public final void onViewDestroyed() {
            super.onViewDestroyed();
            releaseViews();
        }

        /**
         * Nulling the fields after release makes later setPlaybackActive calls no-ops and lets
         * createView start fresh.
         */
        private void releaseViews() {
            if (videoView != null) {
                videoView.release();
                videoView = null;
            }
            photoView = null;
        }
    }
}
