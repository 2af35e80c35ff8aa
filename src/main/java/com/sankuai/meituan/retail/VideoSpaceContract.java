package com.sankuai.meituan.retail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.bean.VideoSpaceBean;

/**
 * 视频space页面
 */
public interface VideoSpaceContract {
    /**
     * updateVideo takes the position of the item together with its new ProductVideoBean.
     */
    public interface Presenter extends MarkerInterface {
        //加载视频空间
        void loadVideoSpace();
        //加载更多 (no implementer or caller yet; default no-op)
        default void loadMore() {
        }
        //设置可刷新 (no implementer or caller yet; default no-op)
        default void setRefreshing(boolean isRefreshing) {
        }
        //更新视频
        void updateVideo(int position, ProductVideoBean productVideo);
        //设置加载状态 (no implementer or caller yet; default no-op)
        default void setLoading(boolean isLoading) {
        }
        //首次加载：列表与视频空间
        void loadData();
        //刷新列表
        void refresh(boolean fromUser);
        //加载更多
        void loadMore(boolean fromUser);
    }
    /**
     * The view takes the adapter through initRecyclerViewAdapter and supplies the page Context and
     * the request tag.
     */
    public interface View2 extends ViewHost {
        //展示进度条
        void showLoading();
        //关闭进度条
        void dismissLoading();
        //刷新视频空间
        void refreshVideoSpace(VideoSpaceBean videoSpaceBean);
        //初始化RecyclerView的Adapter
        void initRecyclerViewAdapter(RecyclerView.Adapter adapter);
        //刷新完成
        void onRefreshComplete();
        //加载更多完成
        void onLoadMoreComplete();
        //页面加载结束
        void onLoadPageEnd(boolean end);
        //获取当前页面的Context
        Context getPageContext();
        //获取当前页面的网络请求tag
        String getNetworkTag();
    }
}
