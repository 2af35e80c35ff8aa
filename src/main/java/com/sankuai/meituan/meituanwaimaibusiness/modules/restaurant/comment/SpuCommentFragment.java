package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.fragment.RefreshListFragment;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.fragment.page.PagingResultListener;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The comments on one SPU (the "spu_id" argument), loaded page by page through
 * GetSpuCommentService and shown with CommentAdapter, as CommentFragment shows a shop's comments.
 */
public class SpuCommentFragment extends RefreshListFragment {
    private static final String TAG = SpuCommentFragment.class.getSimpleName();

    private long spuId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            spuId = getArguments().getLong("spu_id", 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getPagingLoader().reload();
    }

    @Override
    public final HeaderFooterAdapter<DelegateManager, PoiComment.PoiCommentItem> createAdapter() {
        return new CommentAdapter(getNetWorkTag(), this, null);
    }

    @Override
    @Nullable
    public final PagingResultListener createPagingCallback() {
        return new PagingResultListener() {
            @Override
            public final void onPagingLoadResult(final int page, final PagingLoader.PagingLoadType type, final boolean hasMore) {
                requestComments(page, type);
            }
        };
    }

    private void requestComments(final int pageNum, final PagingLoader.PagingLoadType type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("spuId", String.valueOf(spuId));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        WMNetwork.request(WMNetwork.getService(GetSpuCommentService.class).request(params), new ResponseCallback<BaseResponse<PoiComment>>() {
            @Override
            public void onError(@NonNull ResponseError<BaseResponse<PoiComment>> error) {
                super.onError(error);
                getPagingLoader().onLoadFinished(type, false);
            }

            @Override
            public void onSuccess(@NonNull BaseResponse<PoiComment> response) {
                PoiComment comment = response.data;
                // A reply for another page than the one asked for counts as a failed load.
                if (comment == null || comment.pageNum != pageNum) {
                    LogUtils.log(TAG, "spu comments of page " + pageNum + " not loaded");
                    getPagingLoader().onLoadFinished(type, false);
                    return;
                }
                ArrayList<PoiComment.PoiCommentItem> items = comment.commList;
                ((CommentAdapter) adapter).setReportFlag(comment.reportSwitch);
                if (type == PagingLoader.PagingLoadType.LOAD_MORE) {
                    ((CommentAdapter) adapter).addData(items);
                } else {
                    ((CommentAdapter) adapter).setData(items);
                }
                getPagingLoader().onLoadFinished(type, true);
            }
        }, getNetWorkTag());
    }
}
