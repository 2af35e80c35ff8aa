/*
 * Runs a helper page that comes before video shooting. On creation it copies the "path_key" intent
 * extra into the presenter's videoPath. If that path is empty, it shows a toast and closes the
 * page. Otherwise a tap on the button opens the shooting screen with that path and then closes
 * this page. Rows come from an adapter passed to setDisplayAdapter, which inflates and binds one
 * item view per bean. Most methods first ask PatchProxy whether a redirect is registered and, when
 * one is, dispatch to it and skip their own body.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.DisplayContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.domain.bean.VideoHelperBean;
import com.sankuai.meituan.retail.presenter.VideoShootPresenter;
import com.sankuai.meituan.retail.view.adapter.VideoHelperAdapter;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public class VideoHelperActivity extends RetailMVPActivity<VideoShootPresenter> implements DisplayContract.View2 {
    /**
     * Passed as the redirect holder to every PatchProxy.isSupport check on this class's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by the binding class from the view with id jumpButton, so it is null before
     * ButterKnife.bind runs and again after unbind.
     */
    @BindView(R.layout.retail_product_grace_period_guide)
    public Button mBtn;
    /**
     * Assigned by the binding class from the view with id contentLayout, and used as the container
     * that setDisplayAdapter fills.
     */
    @BindView(R.layout.msc_open_platform_toolbar)
    public LinearLayout mContentLayout;

    static {
        Paladin.record(570530033432284798L);
    }

    /**
     * ButterKnife.bind must run before mBtn is used, or setOnClickListener would hit a null field.
     * The path must also be set here, because the click listener reads presenter.videoPath later.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7592f3cba68efb692d1d7819a9b9b53b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7592f3cba68efb692d1d7819a9b9b53b");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this);
        setTitle(R.string.retail_product_video_helper_title);
        mBtn.setOnClickListener(new ShootNavigateListener());
        if (getPresenter() != null) {
            VideoShootPresenter presenter = getPresenter();
            Intent intent = getIntent();
            // The presenter's intent-reading step is written out here, so the patch check uses the
            // presenter's own redirect holder rather than this class's.
            if (PatchProxy.isSupport(new Object[]{intent}, presenter, VideoShootPresenter.changeQuickRedirect, false, "34047322dbbd5f0ac641b39ca539b0a1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{intent}, presenter, VideoShootPresenter.changeQuickRedirect, false, "34047322dbbd5f0ac641b39ca539b0a1");
            } else {
                if (intent != null) {
                    // The key matches the one written by jump2VideoHelperActivity, so a page
                    // started that way always carries whatever string was passed, including null.
                    presenter.videoPath = intent.getStringExtra("path_key");
                }
                // Without a video path from the router there is nothing to shoot, so leave the page.
                if (TextUtils.isEmpty(presenter.videoPath) && presenter.view != null
                        && presenter.view.getPageContext() != null) {
                    // The page context is cast to Activity, so getPageContext must return the
                    // hosting activity for this finish to work.
                    ToastUtils2.showToast(TextResources.getString(R.string.retail_video_no_from_router_path));
                    ((Activity) presenter.view.getPageContext()).finish();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "595898ad9564a6cf0c23a43bd47a9103", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "595898ad9564a6cf0c23a43bd47a9103");
        }
        return Paladin.trace(R.layout.retail_product_video_helper_layout);
    }

    @Override
    public PresenterProvider2<VideoShootPresenter> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4c6df4269664ef70fad90009ca54f78", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4c6df4269664ef70fad90009ca54f78");
        }
        // Each call to this provider's getPresenter builds a new VideoShootPresenter instance.
        return new PresenterProvider2<VideoShootPresenter>() {
            @Override
            public final VideoShootPresenter getPresenter() {
                return new VideoShootPresenter();
            }
        };
    }

    /**
     * Reads the presenter at tap time, not at bind time. When presenter.view is null or videoPath
     * is empty, a tap does nothing.
     */
    private final class ShootNavigateListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            VideoShootPresenter presenter = getPresenter();
            Context context = view.getContext();
            if (PatchProxy.isSupport(new Object[]{context}, presenter, VideoShootPresenter.changeQuickRedirect, false, "313160004787cedf9647265065f0b5a3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context}, presenter, VideoShootPresenter.changeQuickRedirect, false, "313160004787cedf9647265065f0b5a3");
            } else if (presenter.view != null && !TextUtils.isEmpty(presenter.videoPath)) {
                RetailVideoShootActivity.jump2RetailVideoShootActivity(context, presenter.videoPath);
                // Once the shooting screen is started, closeActivity calls finish(), so this
                // helper page does not stay on the back stack.
                presenter.view.closeActivity();
            }
        }
    }

    /**
     * Static entry point. A null context starts nothing. A null or empty str still starts the
     * page, and onActivityCreated then shows the toast and finishes it.
     */
    public static void jump2VideoHelperActivity(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "c3cc992f11d364d7f55bc93a0981ba2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "c3cc992f11d364d7f55bc93a0981ba2a");
        } else if (context != null) {
            Intent intent = new Intent(context, VideoHelperActivity.class);
            intent.putExtra("path_key", str);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public Context getPageContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a6022c10efa064b45d428f8f3eb118d", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a6022c10efa064b45d428f8f3eb118d");
        }
        return getContext();
    }

    /**
     * A null adapter or null mContentLayout leaves the layout untouched. An adapter whose items
     * are null or empty also leaves the existing rows in place, because removeAllViews runs only
     * when count is non-zero. For example, three items clear the layout, then inflate and bind
     * rows at positions 0, 1 and 2.
     */
    @Override
    public void setDisplayAdapter(VideoHelperAdapter videoHelperAdapter) {
        if (PatchProxy.isSupport(new Object[]{videoHelperAdapter}, this, changeQuickRedirect, false, "25089b8eb58249b94252b051744879ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoHelperAdapter}, this, changeQuickRedirect, false, "25089b8eb58249b94252b051744879ef");
            return;
        }
        if (videoHelperAdapter != null) {
            LinearLayout contentLayout = this.mContentLayout;
            if (contentLayout != null) {
                if (PatchProxy.isSupport(new Object[]{contentLayout}, videoHelperAdapter, VideoHelperAdapter.changeQuickRedirect, false, "647bcb51e484847715112bf28e8e2b61", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{contentLayout}, videoHelperAdapter, VideoHelperAdapter.changeQuickRedirect, false, "647bcb51e484847715112bf28e8e2b61");
                } else {
                    int count;
                    if (videoHelperAdapter.items == null) {
                        count = 0;
                    } else {
                        count = videoHelperAdapter.items.size();
                    }
                    // count is read once before the loop, so position stays within 0..count-1 for
                    // the items.get call below.
                    if (contentLayout != null && count != 0) {
                        contentLayout.removeAllViews();
                        // One inflated item view per bean, bound in place.
                        for (int position = 0; position < count; position++) {
                            // Inflating with a null parent means the item root's own layout
                            // attributes are not applied, and addView gives the item the layout's
                            // default LinearLayout params instead.
                            View itemView = LayoutInflater.from(contentLayout.getContext())
                                    .inflate(Paladin.trace(R.layout.retail_product_video_helper_item_layout), null);
                            contentLayout.addView(itemView);
                            // The holder is built with the adapter.new syntax because
                            // VideoHelperViewHolder is an inner class of the adapter, so each
                            // holder is tied to this adapter instance.
                            VideoHelperAdapter.VideoHelperViewHolder holder = videoHelperAdapter.new VideoHelperViewHolder(itemView);
                            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, videoHelperAdapter, VideoHelperAdapter.changeQuickRedirect, false, "f6e5571e93373a0a463d011607024234", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, videoHelperAdapter, VideoHelperAdapter.changeQuickRedirect, false, "f6e5571e93373a0a463d011607024234");
                            } else {
                                VideoHelperBean bean;
                                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, videoHelperAdapter, VideoHelperAdapter.changeQuickRedirect, false, "d85e9421b9f9791681e557292ddaeb9c", 4611686018427387904L)) {
                                    bean = (VideoHelperBean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, videoHelperAdapter, VideoHelperAdapter.changeQuickRedirect, false, "d85e9421b9f9791681e557292ddaeb9c");
                                } else {
                                    bean = videoHelperAdapter.items.get(position);
                                }
                                holder.titleView.setText(bean.title);
                                holder.subTitleView.setText(bean.subTitle);
                                holder.rightTextView.setText(bean.rightImgText);
                                holder.leftTextView.setText(bean.leftImgText);
                                // leftImgRes and rightImgRes are used as drawable resource ids, so
                                // each must refer to a real resource.
                                holder.leftImageView.setImageResource(bean.leftImgRes);
                                holder.rightImageView.setImageResource(bean.rightImgRes);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from the click listener, through presenter.view, once the shooting screen has been
     * started.
     */
    @Override
    public void closeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9cd795b12ad47c0eddba8c31eb1cf85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9cd795b12ad47c0eddba8c31eb1cf85");
            return;
        }
        finish();
    }
}
