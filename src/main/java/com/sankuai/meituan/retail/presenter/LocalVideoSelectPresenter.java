/*
 * Presenter for a local video picker: attaching a view hands it the shared adapter, wires the
 * click listener and at once starts loading videos through PresenterManager, with results flowing
 * back through VideoListCallback into the adapter. Item clicks go through VideoItemClickListener,
 * which reports the click and then picks a destination screen from the page path the view reads
 * from its intent. Each step that touches the view or adapter first checks isViewDetached, so a
 * null view field turns loads and clicks into no-ops. The use case, adapter and listener are
 * created once in the constructor and shared by the inner classes.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.VideoSelectContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.usecase.ProductVideoUseCase;
import com.sankuai.meituan.retail.view.LocalVideoSelectActivity;
import com.sankuai.meituan.retail.view.adapter.LocalVideoAdapter;

import java.util.ArrayList;

public final class LocalVideoSelectPresenter extends BasePresenter2<VideoSelectContract.VideoSelectView> implements VideoSelectContract.VideoSelectPresenter {

    /**
     * Static patch hook read at the top of every method; when PatchProxy reports a patch for that
     * method, the dispatched call runs and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to PresenterManager on every onConfirm call; this one instance is reused for each
     * load request.
     */
    public ProductVideoUseCase videoUseCase;
    /**
     * Handed to the view in bindAdapter and filled by VideoListCallback, so the view shows
     * whatever list this presenter last set.
     */
    public LocalVideoAdapter videoAdapter;
    public VideoItemClickListener itemClickListener;

    static {
        com.meituan.android.paladin.Paladin.record(-1238997289080419150L);
    }

    public LocalVideoSelectPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02243539ea82dd36d9f576df06079641", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02243539ea82dd36d9f576df06079641");
            return;
        }
        // All three are built before any attach, because bindAdapter and onConfirm use them
        // without null checks.
        this.videoUseCase = new ProductVideoUseCase();
        this.videoAdapter = new LocalVideoAdapter();
        this.itemClickListener = new VideoItemClickListener();
    }

    @Override
    public final void attachView(VideoSelectContract.VideoSelectView videoSelectView, @Nullable Bundle bundle) {
        Object[] objArr = {videoSelectView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88ad0946b835f9cf5f58ed7e3676bfc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88ad0946b835f9cf5f58ed7e3676bfc4");
            return;
        }
        // The work lives in initView, which runs the base attach, adapter binding and first load
        // in that order.
        initView(videoSelectView, bundle);
    }

    private void initView(VideoSelectContract.VideoSelectView videoSelectView, @Nullable Bundle bundle) {
        Object[] objArr = {videoSelectView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88ad0946b835f9cf5f58ed7e3676bfc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88ad0946b835f9cf5f58ed7e3676bfc4");
            return;
        }
        // The base attach comes first; onConfirm below loads nothing while the view field is still
        // null.
        super.attachView(videoSelectView, bundle);
        bindAdapter(videoSelectView);
        // Starts the first load only after the adapter is bound, so the result has a bound adapter
        // to fill.
        onConfirm();
    }

    @Override
    public final void onConfirm() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ce4651dfd97dd43721cc9420edf19c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ce4651dfd97dd43721cc9420edf19c2");
        } else if (!isViewDetached()) {
            // Each call attaches the use case again with a new callback, so every onConfirm issues
            // a fresh request whose result lands in VideoListCallback.onResult.
            PresenterManager.getInstance().attach(this.videoUseCase, new VideoListCallback());
        }
    }

    private void bindAdapter(VideoSelectContract.VideoSelectView videoSelectView) {
        Object[] objArr = {videoSelectView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "658cfa20cd6e80b18cebc1a669df66a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "658cfa20cd6e80b18cebc1a669df66a5");
            return;
        }
        // With a null view nothing is bound and the adapter's listener stays unset, so item clicks
        // never reach this presenter.
        if (videoSelectView != null) {
            videoSelectView.initRecyclerViewAdapter(this.videoAdapter);
            // The listener is set on the same adapter the view now holds, so clicks in the list
            // come back to VideoItemClickListener.
            this.videoAdapter.listener = this.itemClickListener;
        }
    }

    /**
     * Receives use-case results for one load; it reads the outer presenter's adapter and view
     * state rather than holding any of its own.
     */
    private final class VideoListCallback implements BasePresenter3.PresenterCallback<ProductVideoUseCase.ProductVideoResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private VideoListCallback() {
            Object[] objArr = {LocalVideoSelectPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d9a39550f57b3861a081ea701644a41", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d9a39550f57b3861a081ea701644a41");
            }
        }

        @Override
        public final void onResult(@NonNull ProductVideoUseCase.ProductVideoResult productVideoResult) {
            Object[] objArr = {productVideoResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c5f884b1f0fbb9a185bdc1bc221e1ad", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c5f884b1f0fbb9a185bdc1bc221e1ad");
            } else {
                // All result handling, including the detached check, is in updateVideoList.
                updateVideoList(productVideoResult);
            }
        }

        @Override
        public final void onComplete() {
        }

        private void updateVideoList(@NonNull ProductVideoUseCase.ProductVideoResult productVideoResult) {
            Object[] objArr = {productVideoResult};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c5f884b1f0fbb9a185bdc1bc221e1ad", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c5f884b1f0fbb9a185bdc1bc221e1ad");
            } else if (!isViewDetached()) {
                // The cast requires the result's videos list to be an ArrayList at runtime; the
                // adapter receives that same list object.
                videoAdapter.setVideos((ArrayList) productVideoResult.videos);
            }
        }
    }

    /**
     * Routes a tapped video to the next screen, based on which page the current screen was opened
     * from.
     */
    private final class VideoItemClickListener implements LocalVideoAdapter.OnVideoClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private VideoItemClickListener() {
            Object[] objArr = {LocalVideoSelectPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ed09bc42b37d65948f6dc6f7f661193", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ed09bc42b37d65948f6dc6f7f661193");
            }
        }

        @Override
        public final void onVideoClick(View view, ProductVideoBean productVideoBean) {
            Object[] objArr = {view, productVideoBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03c25d9943294a9496c177f995cca061", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03c25d9943294a9496c177f995cca061");
                return;
            }
            // Clicks after the view is gone are ignored, with no report and no navigation.
            if (!isViewDetached()) {
                ((VideoSelectContract.VideoSelectView) LocalVideoSelectPresenter.this.view).clickItemOceanReport();
                // Equals is called on the literal, so a null path goes to the else branch; for
                // example a path of "/retail/video/manage" has the view open the select activity
                // with the bean, while any other path opens the preview through the static helper,
                // which is given that path.
                if ("/retail/video/manage".equals(((VideoSelectContract.VideoSelectView) LocalVideoSelectPresenter.this.view).getPagePathFromIntent())) {
                    ((VideoSelectContract.VideoSelectView) LocalVideoSelectPresenter.this.view).startLocalVideoSelectActivity(productVideoBean);
                } else {
                    LocalVideoSelectActivity.jump2LocalVideoPreviewActivity(view.getContext(), ((VideoSelectContract.VideoSelectView) LocalVideoSelectPresenter.this.view).getPagePathFromIntent(), productVideoBean);
                }
            }
        }
    }

    private boolean isViewDetached() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7548d6fef35d11e1b093ed31e0dd2ff2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7548d6fef35d11e1b093ed31e0dd2ff2")).booleanValue();
        }
        // Detached means only that the view field is null; no other lifecycle state is checked.
        return ((VideoSelectContract.VideoSelectView) this.view) == null;
    }
}
