/*
 * Finishes the choice of products to relate to one video and hands them back to the caller as an
 * activity result. getPresenterFactory supplies a VideoRelateFoodPresenter. After
 * super.onActivityCreated the activity keeps that presenter, fills it from the launching intent,
 * and closes at once with result code 0 when the video id is not positive. initBottom adds a
 * bottom bar with two buttons, and onClick maps them to setResultFinish calls that return a
 * product list under the key_selected_product_list extra.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.ProductResultContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.mvp.GoodsListContract;
import com.sankuai.meituan.retail.mvp.presenter.SpuSelectPresenter;
import com.sankuai.meituan.retail.mvp.view.BaseFoodRelationActivity;
import com.sankuai.meituan.retail.presenter.VideoRelateFoodPresenter;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;

public class RetailVideoRelateFoodActivity extends BaseFoodRelationActivity implements ProductResultContract.View2, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoRelateFoodPresenter mPresenter;
    public TextView mTvConfirmFood;
    public TextView mTvNoChooseFood;

    static {
        Paladin.record(4825593763096631166L);
    }

    @Override
    public String getNetTag() {
        // The tag is the class's simple name, so it is the same for every instance of this screen.
        return RetailVideoRelateFoodActivity.class.getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // mPresenter stays null when the inherited presenter is of another type; onClick checks
        // for that before use.
        if (getPresenter() instanceof VideoRelateFoodPresenter) {
            this.mPresenter = (VideoRelateFoodPresenter) getPresenter();
        }
        VideoRelateFoodPresenter videoRelateFoodPresenter = this.mPresenter;
        Intent intent = getIntent();
        Object[] objArr = {intent};
        // The presenter's intent handling runs inline here, and the presenter's own PatchProxy
        // redirect takes over when present.
        ChangeQuickRedirect changeQuickRedirect2 = VideoRelateFoodPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, videoRelateFoodPresenter, changeQuickRedirect2, false, "a769b9a062456b342a9c8b3831b35923", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, videoRelateFoodPresenter, changeQuickRedirect2, false, "a769b9a062456b342a9c8b3831b35923");
        } else {
            if (intent != null) {
                // relatedProducts is replaced only when the extra exists and is left unchanged
                // otherwise; the video id becomes 0 when its extra is absent.
                if (intent.getParcelableArrayListExtra("key_related_product_list") != null) {
                    videoRelateFoodPresenter.relatedProducts = intent.getParcelableArrayListExtra("key_related_product_list");
                }
                videoRelateFoodPresenter.videoId = intent.getLongExtra("key_video_id", 0L);
            }
            // Without a valid video id there is nothing to relate products to, so the page closes.
            if (videoRelateFoodPresenter.videoId <= 0L && videoRelateFoodPresenter.view != null && videoRelateFoodPresenter.view instanceof RetailVideoRelateFoodActivity) {
                // Result code 0 is RESULT_CANCELED, which lets the caller tell this case apart
                // from the two buttons, both of which return RESULT_OK.
                ToastUtils2.showToast(TextResources.getString(R.string.retail_video_relate_food_videoid_null));
                ((RetailVideoRelateFoodActivity) videoRelateFoodPresenter.view).setResultFinish(0, new Intent(), true);
            }
        }
        // finish does not stop this method, so the title is still set when the page has just been
        // told to close.
        setTitle(R.string.retail_video_relate_food_title);
    }

    @Override
    public void setResultFinish(int i, Intent intent, boolean z) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        Object[] objArr = {new Integer(i), intent, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "366579b73aa0bed077c93970e2cea176", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "366579b73aa0bed077c93970e2cea176");
            return;
        }
        // Unless PatchProxy redirects, the result is always recorded; z only decides whether the
        // activity also closes.
        setResult(i, intent);
        if (z) {
            finish();
        }
    }

    @Override
    public Context getPageContext() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "460c4a74d4529f32e3e729a105e2a903", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "460c4a74d4529f32e3e729a105e2a903");
        }
        // Delegates to the inherited getContext; the confirm path in onClick builds its toast from
        // this context.
        return getContext();
    }

    @Override
    public void initBottom() {
        // When mLlRoot is null nothing is added and neither button gets a listener, so onClick is
        // never reached from them.
        if (mLlRoot != null) {
            // Inflated with no parent, so the bottom layout's own root layout_ attributes are not
            // applied and addView supplies default layout params.
            View inflate = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_layout_video_relate_food_bottom), null);
            mLlRoot.addView(inflate);
            this.mTvNoChooseFood = (TextView) inflate.findViewById(R.id.tv_no_choose_food);
            this.mTvConfirmFood = (TextView) inflate.findViewById(R.id.tv_confirm_food);
            // Both buttons share this activity as their listener; onClick tells them apart by view
            // id.
            this.mTvNoChooseFood.setOnClickListener(this);
            this.mTvConfirmFood.setOnClickListener(this);
        }
    }

    @Override
    public PresenterProvider2<SpuSelectPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a52a9912c9b58302c78277106eec390a", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a52a9912c9b58302c78277106eec390a");
        }
        // Each getPresenter call builds a new VideoRelateFoodPresenter, which onActivityCreated
        // later picks up by its type.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "62c7f070e887ce48e29408bbacb808ba", 4611686018427387904L)) {
                    return (VideoRelateFoodPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "62c7f070e887ce48e29408bbacb808ba");
                }
                return new VideoRelateFoodPresenter();
            }
        };
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than the two bottom buttons does nothing, and both paths are skipped while
        // mPresenter is null.
        if (id != R.id.tv_confirm_food) {
            if (id == R.id.tv_no_choose_food && this.mPresenter != null) {
                VideoRelateFoodPresenter videoRelateFoodPresenter = this.mPresenter;
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = VideoRelateFoodPresenter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, videoRelateFoodPresenter, changeQuickRedirect2, false, "4bc2fbe5e50d543ddf932a8402bf2382", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, videoRelateFoodPresenter, changeQuickRedirect2, false, "4bc2fbe5e50d543ddf932a8402bf2382");
                } else if (videoRelateFoodPresenter.view != null && (videoRelateFoodPresenter.view instanceof RetailVideoRelateFoodActivity)) {
                    Intent intent = new Intent();
                    // Skip path: an empty list is sent rather than no extra, so the caller always
                    // finds the key present.
                    intent.putParcelableArrayListExtra("key_selected_product_list", new ArrayList());
                    ((RetailVideoRelateFoodActivity) videoRelateFoodPresenter.view).setResultFinish(-1, intent, true);
                }
            }
        } else if (this.mPresenter != null) {
            VideoRelateFoodPresenter videoRelateFoodPresenter2 = this.mPresenter;
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = VideoRelateFoodPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, videoRelateFoodPresenter2, changeQuickRedirect3, false, "a67b62f64702021142aede76dc8d9a33", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, videoRelateFoodPresenter2, changeQuickRedirect3, false, "a67b62f64702021142aede76dc8d9a33");
            } else if (CollectionUtil.isEmpty(videoRelateFoodPresenter2.selectedSpus)) {
                ToastUtils2.showToast(((GoodsListContract.GoodsListView) videoRelateFoodPresenter2.view).getPageContext(), ((GoodsListContract.GoodsListView) videoRelateFoodPresenter2.view).getPageContext().getString(R.string.retail_string_choose_at_least_one_product));
            } else if (videoRelateFoodPresenter2.view != null && (videoRelateFoodPresenter2.view instanceof RetailVideoRelateFoodActivity)) {
                // Result code -1 is RESULT_OK, the same code the skip path uses, so callers can
                // tell the two apart only by whether the list is empty.
                Intent intent2 = new Intent();
                intent2.putParcelableArrayListExtra("key_selected_product_list", videoRelateFoodPresenter2.selectedSpus);
                ((RetailVideoRelateFoodActivity) videoRelateFoodPresenter2.view).setResultFinish(-1, intent2, true);
            }
        }
    }
}
