/*
 * Shows a list of posters fetched from DecorateApi and lets the user delete them, move one up or
 * down, or open the add-poster page. onCreate binds the views and wires the adapter's action
 * listener, and each onStart reloads the list through initData. mPosterItemBeans is the single
 * list shared by every callback: fetch results replace its contents, and delete and sort change it
 * only after the server reports success. notifyDataChanged then pushes it to the adapter. Every
 * method first asks PatchProxy whether a patched replacement exists and, if so, runs that instead
 * of its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter.SpecialPosterListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.api.DecorateApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.PosterItemBean;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action0;

/**
 * onCreate must run before onStart, because the fetch started in onStart ends in
 * notifyDataChanged, which uses the adapter created in onCreate.
 */
public class SpecialPosterListActivity extends BaseTitleBackActivity {

    /**
     * Patch redirect consulted by each PatchProxy check in this class; each anonymous class below
     * declares its own field of the same name for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int MAX_SIGN_COUNT = 5;

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.boss_question_list)
    public EmptyRecyclerView mPosterList;
    @BindView(R.id.tv_choose_food_count)
    public PullToRefreshView mPullToLoadPosterView;
    @BindView(R.id.ll_good_food_layout)
    public EmptyView mRefreshEmpty;
    @BindView(R.id.tv_good_foods)
    public LinearLayout mLlEmpty;


    /**
     * Created in onCreate and receives data only through notifyDataChanged, never directly from
     * the network callbacks.
     */
    private SpecialPosterListAdapter mPosterListAdapter;
    /**
     * Local copy of the server's poster order; it is assigned only in the constructor and
     * afterwards only cleared, refilled, shrunk or swapped, so the callbacks below always see the
     * same instance.
     */
    private ArrayList<PosterItemBean> mPosterItemBeans;

    public SpecialPosterListActivity() {
        // When a patch is registered for this method, accessDispatch runs it and the early return
        // skips the original body; the same guard opens every method in this file.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac571a76e618744829546ac6f04606cc",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac571a76e618744829546ac6f04606cc", new Class[0], Void.TYPE);
            return;
        }
        // The list exists before onCreate, so clicks and callbacks never find it null.
        this.mPosterItemBeans = new ArrayList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ac70d34b3d8ba3eed3cc7d8b0fa4dc08",
                4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ac70d34b3d8ba3eed3cc7d8b0fa4dc08", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_special_poster_list);
        // Must come before the adapter and empty-view setup, since those lines dereference the
        // injected views.
        ButterKnife.bind(this);
        this.mPosterListAdapter = new SpecialPosterListAdapter(this);
        // The adapter reports row actions here; each action is turned into a server request rather
        // than a direct edit of the list.
        this.mPosterListAdapter.setListener(new SpecialPosterListAdapter.PosterActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDeleteClick(PosterItemBean bean, int pos) {
                if (PatchProxy.isSupport(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false,
                        "9499e0b110256c638bd8305ba7b4eac6", 4611686018427387904L,
                        new Class[]{PosterItemBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false,
                            "9499e0b110256c638bd8305ba7b4eac6", new Class[]{PosterItemBean.class, Integer.TYPE},
                            Void.TYPE);
                    return;
                }
                // The request is sent at once, and the row stays in the list until the server
                // confirms the deletion.
                SpecialPosterListActivity.this.deletePoster(bean);
            }

            @Override
            public final void onMoveUpClick(PosterItemBean bean, int pos) {
                if (PatchProxy.isSupport(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false,
                        "5e21efea7a760402770360b78665de70", 4611686018427387904L,
                        new Class[]{PosterItemBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false,
                            "5e21efea7a760402770360b78665de70", new Class[]{PosterItemBean.class, Integer.TYPE},
                            Void.TYPE);
                    return;
                }
                // The position is recomputed from the shared list with indexOf (equals-based)
                // rather than taken from pos, and it is -1 when the bean is no longer in the list.
                int position = SpecialPosterListActivity.this.mPosterItemBeans.indexOf(bean);
                // With three posters, position 2 swaps with 1, while position 0 (already first) or
                // -1 (not found) sends nothing.
                if (SpecialPosterListActivity.this.mPosterItemBeans.size() > position && position > 0) {
                    SpecialPosterListActivity.this.sortPoster(position, position - 1);
                }
            }

            @Override
            public final void onMoveDownClick(PosterItemBean bean, int pos) {
                if (PatchProxy.isSupport(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false,
                        "d1d66cc747d794d70a586a7986faf1e2", 4611686018427387904L,
                        new Class[]{PosterItemBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false,
                            "d1d66cc747d794d70a586a7986faf1e2", new Class[]{PosterItemBean.class, Integer.TYPE},
                            Void.TYPE);
                    return;
                }
                // Same lookup as for moving up; a missing bean gives -1 and is rejected by the
                // position >= 0 test.
                int position = SpecialPosterListActivity.this.mPosterItemBeans.indexOf(bean);
                // With three posters, position 1 swaps with 2, while position 2 (already last)
                // fails 3 > 3 and sends nothing.
                if (SpecialPosterListActivity.this.mPosterItemBeans.size() > position + 1 && position >= 0) {
                    SpecialPosterListActivity.this.sortPoster(position, position + 1);
                }
            }
        });
        this.mPosterList.setAdapter(this.mPosterListAdapter);
        // Run after the adapter is attached, so the empty callback is bound to a list that already
        // has its adapter.
        initPullToRefreshView();
    }

    private void initPullToRefreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ccf96795f87068b25ceb4b836b86cb3",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ccf96795f87068b25ceb4b836b86cb3", new Class[0], Void.TYPE);
            return;
        }
        // Sets the image and hint shown in place of the list when it has no rows.
        this.mRefreshEmpty.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.icon_sign_empty_medium,
                getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.special_post_gif_hint));
        this.mPosterList.setEmptyCallback(this.mRefreshEmpty);
        // Both pull directions are turned off, so loading happens only in initData and never by a
        // pull gesture.
        this.mPullToLoadPosterView.setHeaderRefreshable(false);
        this.mPullToLoadPosterView.setFooterRefreshale(false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3be5759c6f564045d8c6dd5521323907",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3be5759c6f564045d8c6dd5521323907", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every start, not only the first, so returning from the add-poster page or
        // another screen reloads the list from the server.
        initData();
    }

    @OnClick({R.id.tv_choose_food_complete})
    public void navigateToAddPosterPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "416b498d8df3c8b9f8cfa67f43053c18",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "416b498d8df3c8b9f8cfa67f43053c18", new Class[0], Void.TYPE);
        } else if (this.mPosterItemBeans.size() >= 5) {
            DialogHelper.showAlert(this, com.sankuai.meituan.meituanwaimaibusiness.R.string.special_sign_prompt,
                    com.sankuai.meituan.meituanwaimaibusiness.R.string.special_sign_max_poster, null);
        } else {
            // After the add page closes, this activity's onStart fetches the list again, so a
            // newly added poster appears without any result handling here.
            Router.getInstance().build("/shopDecoration/addPoster").navigate(this);
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b5baa85e15e362590ad96ca60866a88",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b5baa85e15e362590ad96ca60866a88", new Class[0], Void.TYPE);
            return;
        }
        // The progress shown here is hidden in both onSuccess and onErrorResponse.
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading);
        ResponseCallback<BaseResponse<ArrayList<PosterItemBean>>> callback = new ResponseCallback<BaseResponse<ArrayList<PosterItemBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<ArrayList<PosterItemBean>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "38909b4011970d1d2c705e1170360e6c",
                        4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "38909b4011970d1d2c705e1170360e6c", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                SpecialPosterListActivity.this.hideProgress();
                // The list is cleared before the null check, so a success with null data leaves it
                // empty rather than stale.
                SpecialPosterListActivity.this.mPosterItemBeans.clear();
                if (response.data != null) {
                    SpecialPosterListActivity.this.mPosterItemBeans.addAll(response.data);
                }
                // Pushes the new contents to the adapter even when the list is empty.
                SpecialPosterListActivity.this.notifyDataChanged();
            }

            @Override
            public final void onErrorResponse(@NonNull ResponseError<BaseResponse<ArrayList<PosterItemBean>>> error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "5e8a71b94898d1c80073c1781f516c5f",
                        4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "5e8a71b94898d1c80073c1781f516c5f", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                // The base error handling runs first, then the progress is hidden;
                // mPosterItemBeans keeps whatever it held before the request.
                super.onErrorResponse(error);
                SpecialPosterListActivity.this.hideProgress();
            }
        };
        WMNetwork.request(WMNetwork.getService(DecorateApi.class).fetchPostList(), callback, getNetWorkTag());
    }

    /**
     * Toggles between the empty layout and the pull-to-refresh container, so exactly one of the
     * two is visible after each call.
     */
    private void initView(boolean isHasData) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isHasData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "0036c35684189a3b18a6963192e12fd5", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isHasData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0036c35684189a3b18a6963192e12fd5", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (isHasData) {
            this.mLlEmpty.setVisibility(View.GONE);
            this.mPullToLoadPosterView.setVisibility(View.VISIBLE);
        } else {
            this.mLlEmpty.setVisibility(View.VISIBLE);
            this.mPullToLoadPosterView.setVisibility(View.GONE);
        }
    }

    private void deletePoster(@NonNull final PosterItemBean posterItemBean) {
        if (PatchProxy.isSupport(new Object[]{posterItemBean}, this, changeQuickRedirect, false, "54301c929d8e6795a8e8c61dd5405ea8",
                4611686018427387904L, new Class[]{PosterItemBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{posterItemBean}, this, changeQuickRedirect, false, "54301c929d8e6795a8e8c61dd5405ea8", new Class[]{PosterItemBean.class}, Void.TYPE);
            return;
        }
        // The id sent is the bean's posterId; the bean itself is kept so the same object can be
        // removed from the list on success.
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.deleting);
        // doOnTerminate hides the progress whether the request completes or errors, so neither
        // callback needs to do it.
        WMNetwork.request(WMNetwork.getService(DecorateApi.class).deletePoster(posterItemBean.posterId).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa1da61737e0919a15c25cf2d128bac4",
                        4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa1da61737e0919a15c25cf2d128bac4", new Class[0], Void.TYPE);
                } else {
                    SpecialPosterListActivity.this.hideProgress();
                }
            }
        }), new ResponseCallback<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(StringResponse stringResponse) {
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false,
                        "0308dd3023052e82b036e6431a82d9e6", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "0308dd3023052e82b036e6431a82d9e6", new Class[]{StringResponse.class}, Void.TYPE);
                    return;
                }
                // Removal uses equals on the captured bean, so nothing is removed if the list was
                // reloaded and no longer holds an equal item.
                SpecialPosterListActivity.this.mPosterItemBeans.remove(posterItemBean);
                SpecialPosterListActivity.this.notifyDataChanged();
            }
        }, getNetWorkTag());
    }

    private void sortPoster(final int firstPosition, final int secondPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(firstPosition), new Integer(secondPosition)}, this,
                changeQuickRedirect, false, "53c4ba6916cb718f5140c6f00bc7f10a", 4611686018427387904L,
                new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(firstPosition), new Integer(secondPosition)}, this,
                    changeQuickRedirect, false, "53c4ba6916cb718f5140c6f00bc7f10a", new Class[]{Integer.TYPE, Integer.TYPE},
                    Void.TYPE);
            return;
        }
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.setting);
        // Builds the full id order from the current list, so the server receives the whole
        // sequence and not just the two moved items.
        List<String> postIds = new ArrayList<>();
        for (PosterItemBean item : this.mPosterItemBeans) {
            postIds.add(String.valueOf(item.posterId));
        }
        // Only the id copy is swapped here; for ids 11, 22, 33 and positions 1 and 2 the request
        // carries "11,33,22".
        Collections.swap(postIds, firstPosition, secondPosition);
        // The comma-joined string is the only argument, and progress is again hidden by
        // doOnTerminate on completion or error.
        WMNetwork.request(WMNetwork.getService(DecorateApi.class).sortPoster(TextUtils.join(",", postIds)).doOnTerminate(new Action0() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5b36fd11da7ff2d4d045daaea183749",
                        4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5b36fd11da7ff2d4d045daaea183749", new Class[0], Void.TYPE);
                } else {
                    SpecialPosterListActivity.this.hideProgress();
                }
            }
        }), new ResponseCallback<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(StringResponse stringResponse) {
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false,
                        "efb859581e7e137a5cce856d705558fb", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "efb859581e7e137a5cce856d705558fb", new Class[]{StringResponse.class}, Void.TYPE);
                    return;
                }
                // The local list is swapped with the same two positions only after success, so on
                // failure the shown order stays unchanged.
                Collections.swap(SpecialPosterListActivity.this.mPosterItemBeans, firstPosition, secondPosition);
                SpecialPosterListActivity.this.notifyDataChanged();
            }
        }, getNetWorkTag());
    }

    private void notifyDataChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "008609e660acb344aee1d34dc7ae750b",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "008609e660acb344aee1d34dc7ae750b", new Class[0], Void.TYPE);
            return;
        }
        // The adapter derives its row data from the shared list through buildExtra and then
        // replaces its contents with setData.
        SpecialPosterListAdapter specialPosterListAdapter = this.mPosterListAdapter;
        SpecialPosterListAdapter specialPosterListAdapter2 = this.mPosterListAdapter;
        specialPosterListAdapter.setData(specialPosterListAdapter2.buildExtra(this.mPosterItemBeans));
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db09fc11785f6e70dfd1357eac9b402f",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db09fc11785f6e70dfd1357eac9b402f", new Class[0], Void.TYPE);
            return;
        }
        // Records a page view under a fixed page identifier each time the activity resumes, before
        // the base class's onResume runs.
        OceanTracker.trackPageView(this, "c_waimai_e_ppamvhhy");
        super.onResume();
    }
}
