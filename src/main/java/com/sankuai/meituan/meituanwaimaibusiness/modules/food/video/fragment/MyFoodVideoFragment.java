/*
 * Shows a list of WmProductVideo entries in a pull-to-refresh ListView, plus a summary line giving
 * the video count, the space used and the space limit. The constructor creates a VideoListLoader.
 * onCreateView binds the views with ButterKnife and wires up the adapter and both refresh
 * listeners. Each onStart shows a progress indicator, registers a VideoListCallbackImpl on the
 * loader and asks it to refresh. Results come back through that callback, which replaces or
 * extends the shared videoList field and tells the VideoAdapter to redraw. Pulling down refreshes
 * the list, pulling up asks for the next page, and tapping an enabled row opens EditVideoActivity
 * with that video.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.video.VideoListLoader;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.EditVideoActivity;
import com.sankuai.wme.video.api.GetAllProductVideoResponse;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoader;

import java.util.List;

public class MyFoodVideoFragment extends BaseFragment {

    /**
     * Each class in this file declares its own static patchRedirect, and its methods pass it to
     * PatchProxy.isSupport. When that returns true, the call goes to PatchProxy.accessDispatch
     * with the same arguments and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Divisor applied to the loader's sizeSum and sizeLimit before they are formatted for the
     * summary line; for example, a sizeSum of 2048 becomes 2.0 before MoneyUtils.formatDecimal
     * formats it.
     */
    private static final double KB_PER_MB = 1024.0d;

    private static final String TAG = MyFoodVideoFragment.class.getSimpleName();

    /** 下拉刷新回调监听 */
    private class HeaderRefreshListener implements PullToRefreshView.OnHeaderRefreshListener {
        public static ChangeQuickRedirect patchRedirect;
        /** 下拉刷新触发, */
        @Override
        public final void onHeaderRefresh(@NonNull final PullToRefreshView view) {
            // As a non-static inner class this listener reaches the fragment's presenter and
            // getNetWorkTag() directly. The result arrives later in
            // VideoListCallbackImpl.onRefresh, whose finishLoading call ends the header animation.
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "c1b60b1e078496e0492fc3b8784646db", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "c1b60b1e078496e0492fc3b8784646db", new Class[]{PullToRefreshView.class}, Void.TYPE);
            } else {
                // 刷新视频列表
                presenter.refresh(getNetWorkTag());
            }
        }
    }

    /** 视频商品列表请求回调 */
    private static class VideoListCallbackImpl implements VideoListLoader.LoadCallback {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Every callback path uses views that ButterKnife binds in onCreateView, such as
         * refreshView and tvVideoSpaceDesc, so callbacks act on the fragment's live view.
         */
        @NonNull
        private final MyFoodVideoFragment fragment;

        VideoListCallbackImpl(@NonNull final MyFoodVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onRefresh(@NonNull final GetAllProductVideoResponse.ProductVideoData data) {
            if(PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "2b1cb9ddbe2fcedb039de6a186d07482", 4611686018427387904L, new Class[]{GetAllProductVideoResponse.ProductVideoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "2b1cb9ddbe2fcedb039de6a186d07482", new Class[]{GetAllProductVideoResponse.ProductVideoData.class}, Void.TYPE);
            } else {
                // A refresh replaces the list reference outright with the response's
                // wmProductVideos rather than merging, so the adapter then shows exactly the
                // latest result.
                fragment.videoList = data.wmProductVideos;
                // videoAdapter stays null until setupListView runs, so notification is skipped in
                // that case.
                if(fragment.videoAdapter != null) {
                    fragment.videoAdapter.notifyDataSetChanged(); // 刷新列表
                }
                // Fills the summary with the count, the used size and the limit, each size divided
                // by KB_PER_MB. For example, sumCount 3, sizeSum 5120 and sizeLimit 102400 give
                // the arguments "3", formatDecimal(5.0) and formatDecimal(100.0).
                fragment.tvVideoSpaceDesc.setText(fragment.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_space_desc, String.valueOf(data.sumCount), MoneyUtils.formatDecimal(data.sizeSum / KB_PER_MB), MoneyUtils.formatDecimal(data.sizeLimit / KB_PER_MB)));
                // Turns pull-up loading back on, since onNoMore may have switched it off for the
                // previous list.
                fragment.refreshView.setFooterRefreshale(true);
                // Ends whichever refresh animation is running and hides the progress shown by
                // loadVideos.
                fragment.finishLoading();
            }
        }

        @Override
        public final void onLoadMore(@NonNull final GetAllProductVideoResponse.ProductVideoData data) {
            if(PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "86d28a6e9ebb51ac12fa76b0703a338f", 4611686018427387904L, new Class[]{GetAllProductVideoResponse.ProductVideoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "86d28a6e9ebb51ac12fa76b0703a338f", new Class[]{GetAllProductVideoResponse.ProductVideoData.class}, Void.TYPE);
            } else {
                // Appends the new page to the list that the latest onRefresh assigned, keeping the
                // earlier rows in place.
                fragment.videoList.addAll(data.wmProductVideos);
                if(fragment.videoAdapter != null) {
                    fragment.videoAdapter.notifyDataSetChanged(); // 刷新列表
                }
                fragment.finishLoading();
            }
        }

        @Override
        public final void onNoMore() {
            if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "84ed06c99c21047aba4e9e5d7c664553", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "84ed06c99c21047aba4e9e5d7c664553", new Class[0], Void.TYPE);
            } else {
                // Turns off pull-up loading, so FooterRefreshListener stops calling loadPage until
                // the next onRefresh turns it back on.
                fragment.refreshView.setFooterRefreshale(false);
            }
        }

        @Override
        public final void onError() {
            if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4d6d90d9a35fc95e71c24a27329c4338", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4d6d90d9a35fc95e71c24a27329c4338", new Class[0], Void.TYPE);
            } else {
                // On failure the list and the summary stay as they were; only the progress
                // indicator and the refresh animations are stopped.
                fragment.finishLoading();
            }
        }
    }

    /** 上拉加载回调监听 */
    private static class FooterRefreshListener implements PullToRefreshView.OnFooterRefreshListener {
        public static ChangeQuickRedirect patchRedirect;
        @NonNull
        private final MyFoodVideoFragment fragment;

        FooterRefreshListener(@NonNull final MyFoodVideoFragment fragment) {
            this.fragment = fragment;
        }

        /** 上拉加载触发 */
        @Override
        public final void onFooterRefresh(@NonNull final PullToRefreshView view) {
            if(PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "a68647b6f89c3ac6a3c185430d2f47d8", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "a68647b6f89c3ac6a3c185430d2f47d8", new Class[]{PullToRefreshView.class}, Void.TYPE);
            } else {
                // Asks the loader for the next page under this fragment's network tag. The data
                // comes back through VideoListCallbackImpl.onLoadMore or onNoMore.
                fragment.presenter.loadPage(fragment.getNetWorkTag());
            }
        }
    }

    /**
     * 视频适配器
     */
    final class VideoAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        @Override
        public final int getCount() {
            // Reports 0 while videoList is still null, before the first onRefresh has assigned it,
            // so the ListView shows emptyView and calls neither getItem nor getView.
            return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cbe9054827583601711343cfcdfdf488", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cbe9054827583601711343cfcdfdf488", new Class[0], Integer.TYPE)).intValue() : videoList != null ? videoList.size() : 0;
        }

        @Override
        public final Object getItem(final int position) {
            return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "aa1e31de3a4b2b05c3924540001c1d1e", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "aa1e31de3a4b2b05c3924540001c1d1e", new Class[]{Integer.TYPE}, Object.class) : videoList.get(position);
        }

        @Override
        public final long getItemId(final int position) {
            // The position itself serves as the row id, so ids are not stable across refreshes
            // that reorder the list.
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, final ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "f1e721e5f992612edb09cfc79c0b31d9", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "f1e721e5f992612edb09cfc79c0b31d9", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            ViewHolder viewHolder;
            // A row is inflated, and its child views are looked up once into a ViewHolder stored
            // as the row's tag, only when the ListView has no recycled row to offer. Recycled rows
            // reuse the cached views and skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(getActivity(), com.sankuai.meituan.meituanwaimaibusiness.R.layout.adapter_my_video, null);
                viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.rl_video_item);
                viewHolder.picView = (ImageView) convertView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.iv_video_pic);
                viewHolder.auditStatusText = (TextView) convertView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_video_audit_status);
                viewHolder.timeText = (TextView) convertView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_video_time);
                viewHolder.nameText = (TextView) convertView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_video_name);
                viewHolder.relationText = (TextView) convertView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_relation_foods);
                viewHolder.spaceText = (TextView) convertView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_video_space);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final WmProductVideo video = videoList.get(position);
            // Loads the cover image center-cropped and fitted to the view, applies
            // DefaultBitmapTransformation(10), and shows img_video_advice until the image arrives.
            ImageLoader.getInstance().with(getActivity()).load(video.videoPicUrl).centerCrop(true).fit(true)
                    .transform(new BitmapTransformation[]{new DefaultBitmapTransformation(10)}).placeholder(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.img_video_advice).into(viewHolder.picView);
            // Status 3 shows string_audit_fail with the row enabled, status 1 shows
            // string_video_auditing with the row disabled, and any other status hides the label.
            // Each branch sets both the visibility and the enabled state, because a recycled row
            // keeps the values from the previous row it showed.
            if (video.status == 3) {
                viewHolder.auditStatusText.setVisibility(View.VISIBLE);
                viewHolder.auditStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_audit_fail);
                viewHolder.itemLayout.setEnabled(true);
            } else if (video.status == 1) {
                viewHolder.auditStatusText.setVisibility(View.VISIBLE);
                viewHolder.auditStatusText.setText(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_video_auditing);
                viewHolder.itemLayout.setEnabled(false);
            } else {
                viewHolder.auditStatusText.setVisibility(View.GONE);
                viewHolder.itemLayout.setEnabled(true);
            }
            // A new listener is set on every bind, so a recycled row opens its current position.
            // At click time it takes the entry from videoList and passes it to EditVideoActivity
            // as the Parcelable extra "product_video". Rows disabled above deliver no clicks.
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(final View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "252eb6c7cac9438fcd59f7ef373dbcf8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "252eb6c7cac9438fcd59f7ef373dbcf8", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), EditVideoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("product_video", videoList.get(position));
                    intent.putExtras(bundle);
                    MyFoodVideoFragment.this.startActivity(intent);
                }
            });
            // Length is followed by the string_second text and size by a literal "M"; for example,
            // length 15 and size 2 show "15" plus that text, and "2M".
            viewHolder.timeText.setText(video.length + MyFoodVideoFragment.this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_second));
            viewHolder.nameText.setText(video.title);
            // INVISIBLE rather than GONE keeps the relation line's space in the row layout when
            // there is no related-product description.
            if (TextUtils.isEmpty(video.relateProductDesc)) {
                viewHolder.relationText.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.relationText.setVisibility(View.VISIBLE);
                final String relationStr = MyFoodVideoFragment.this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_relation_foods_title);
                viewHolder.relationText.setText(relationStr + video.relateProductDesc);
            }
            viewHolder.spaceText.setText(video.size + "M");
            return convertView;
        }

        /**
         * Holds the row's child views, found once when the row is inflated and kept as the row's
         * tag.
         */
        final class ViewHolder {
            public static ChangeQuickRedirect patchRedirect;
            public RelativeLayout itemLayout;

            public ImageView picView;

            public TextView auditStatusText;

            public TextView timeText;

            public TextView nameText;

            public TextView relationText;

            public TextView spaceText;

            public ViewHolder() {
            }
        }

        /**
         * Created only from setupListView. Apart from the patch check the constructor has no body,
         * and the adapter reads the fragment's videoList directly rather than holding its own
         * list.
         */
        private VideoAdapter() {
            if (PatchProxy.isSupport(new Object[]{MyFoodVideoFragment.this}, this, patchRedirect, false, "5a4955483cfed8b5899b936c2b886ac4", 6917529027641081856L, new Class[]{MyFoodVideoFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MyFoodVideoFragment.this}, this, patchRedirect, false, "5a4955483cfed8b5899b936c2b886ac4", new Class[]{MyFoodVideoFragment.class}, Void.TYPE);
            }
        }
    }

    /** ListView 控件 */
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.another_way_tv)
    public ListView lvMyVideo;
    /** * 空视图控件 */
    @BindView(R.id.id_appeal_pic)
    public View emptyView;
    /**
     * 刷新控件
     */
    @BindView(R.id.ll_order_auto_fail_content)
    public PullToRefreshView refreshView;




    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "acbc1d393d69d384e871313cdcea6262", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "acbc1d393d69d384e871313cdcea6262", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View view = inflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_my_video, null);
            // Binding must come first, because setupListView uses lvMyVideo, emptyView and
            // refreshView, which ButterKnife assigns here.
            ButterKnife.bind(this, view);
            setupListView();
            return view;
        }
    }

    /** 初始化 ListView */
    private void setupListView() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0fe0f3f69915494c725f39e5ed0689c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0fe0f3f69915494c725f39e5ed0689c4", new Class[0], Void.TYPE);
        } else {
            // Creates the adapter that the callbacks notify after each change to videoList.
            videoAdapter = new VideoAdapter();
            lvMyVideo.setAdapter(videoAdapter);
            // The ListView swaps to emptyView whenever getCount returns 0, including before any
            // data has arrived.
            lvMyVideo.setEmptyView(emptyView);
            // Both pull directions start enabled; later, onNoMore switches the footer off and
            // onRefresh switches it back on.
            refreshView.setHeaderRefreshable(true);
            refreshView.setOnHeaderRefreshListener(new HeaderRefreshListener());
            refreshView.setFooterRefreshale(true);
            refreshView.setOnFooterRefreshListener(new FooterRefreshListener(this));
        }
    }

    /** 加载视频列表 */
    private void loadVideos() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c4325de318eb217f06293a2706801616", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c4325de318eb217f06293a2706801616", new Class[0], Void.TYPE);
        } else {
            // Runs on every onStart, so returning to this fragment, for example from
            // EditVideoActivity, reloads the list. The progress indicator stays until a callback
            // calls finishLoading.
            showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_base_str);
            // Registers a fresh callback bound to this fragment before the refresh request, so the
            // response is routed to this instance.
            presenter.setListener(new VideoListCallbackImpl(this));
            presenter.refresh(getNetWorkTag());
        }
    }

    /** 停止正在刷新的状态 */
    private void finishLoading() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "964703a5a74006dd3a233470ffe201df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "964703a5a74006dd3a233470ffe201df", new Class[0], Void.TYPE);
        } else {
            // Completion is signalled only for the direction actually refreshing, so one method
            // serves refresh, load-more and error results alike.
            if (refreshView.isHeaderRefreshing()) {
                refreshView.onHeaderRefreshComplete();
            }
            if (refreshView.isFooterRefreshing()) {
                refreshView.onFooterRefreshComplete();
            }
            hideProgress();
        }
    }
    // ........................................................... 变量区域

    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.call_service)
    public TextView tvVideoSpaceDesc;
    /** 视频适配器 */
    private VideoAdapter videoAdapter;
    /** 视频列表 */
    private List<WmProductVideo> videoList;
    /** 视频列表 presenter */
    private VideoListLoader presenter;

    public MyFoodVideoFragment() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "966f9e59f227332cacd8ff9234565f21", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "966f9e59f227332cacd8ff9234565f21", new Class[0], Void.TYPE);
        } else {
            // The loader exists from construction, before any view, so the listeners and
            // loadVideos can use it at any later point.
            presenter = new VideoListLoader();
        }
    }


    @Override
    public void onStart() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dab19d0507d9725fb6b74c9853d4bd4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dab19d0507d9725fb6b74c9853d4bd4e", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            // super.onStart() runs before loadVideos, so the request starts only once the fragment
            // is started and its view from onCreateView exists.
            loadVideos();
        }
    }
}
