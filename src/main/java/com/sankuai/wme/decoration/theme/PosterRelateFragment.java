/*
 * Shows one poster from a poster list shared by the host activity. It reads its index from the
 * "position" argument and observes the relate info LiveData of the activity-scoped
 * PosterRelateViewModel. Each non-empty poster list that arrives is rendered at that index: image,
 * one-based number, related products or an empty-state hint. The edit and empty buttons both open
 * the goods-selection route with the poster's products and index, then send a tracking event.
 */
package com.sankuai.wme.decoration.theme;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.decoration.theme.ViewModel.PosterRelateViewModel;
import com.sankuai.wme.decoration.theme.adapter.ThemeProductAdapter;
import com.sankuai.wme.decoration.theme.model.PosterRelateInfo;
import com.sankuai.wme.decoration.theme.model.ThemePosterInfo;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class PosterRelateFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    private static final long NO_ID = 0;
    private static final int NO_INDEX = 0;

    @BindView(R.id.empty_bt)
    public TextView mEmptyBt;

    @BindView(R.id.empty_hint)
    public TextView mEmptyHint;

    @BindView(R.id.empty_relate_ll)
    public LinearLayout mEmptyRelateLl;

    @BindView(R.id.poster_count)
    public TextView mPosterCount;

    @BindView(R.id.poster_edit)
    public TextView mPosterEdit;

    @BindView(R.id.poster_img)
    public ImageView mPosterImg;

    @BindView(R.id.poster_msg)
    public TextView mPosterMsg;

    @BindView(R.id.poster_recycle)
    public RecyclerView mPosterRecycle;
    /**
     * Index into themePosterList. It stays 0 when the fragment has no arguments.
     */
    private int position;
    /**
     * Null until bindPosters finds a poster at position, and goToRelate allows for that.
     */
    private ThemePosterInfo posterInfo;
    private ThemeProductAdapter productAdapter;

    static {
        b.a("8d6d1e9d72fe3476343c06b786c5204b");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "74ced152f7a6d506dff404d52b217d87", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "74ced152f7a6d506dff404d52b217d87");
        }
        View inflate = layoutInflater.inflate(b.a(R.layout.fragment_poster_relate), viewGroup, false);
        // Binding has to happen before the observer is registered, because bindPosters writes to
        // the bound views and LiveData can deliver a value as soon as this fragment becomes
        // active.
        ButterKnife.bind(this, inflate);
        if (getArguments() != null) {
            this.position = getArguments().getInt("position");
        }
        if (!(getActivity() == null)) {
            // The ViewModel is scoped to the activity, so every fragment in it observes the same
            // data and each one picks its own entry by position. Observing with this fragment as
            // owner delivers values only while the fragment is active.
            ViewModelProviders.of(getActivity()).get(PosterRelateViewModel.class).getRelateInfoData().observe(this, new Observer<PosterRelateInfo>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onChanged(@Nullable PosterRelateInfo posterRelateInfo) {
                    Object[] objArr2 = {posterRelateInfo};
                    ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "6d7727882e1664b4f4f80060a338d8c5", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "6d7727882e1664b4f4f80060a338d8c5");
                    } else if (posterRelateInfo != null && !CollectionUtils2.isEmpty(posterRelateInfo.themePosterList)) {
                        bindPosters(posterRelateInfo.themePosterList);
                    }
                }
            });
        }
        return inflate;
    }

    private void bindPosters(List<ThemePosterInfo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "52062f5bd75cf917da667e0bc054a0e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "52062f5bd75cf917da667e0bc054a0e2");
        } else if (!(getActivity() == null || getActivity().isFinishing()) && !CollectionUtils2.isEmpty(list) && list.size() > this.position) {
            this.posterInfo = list.get(this.position);
            if (this.posterInfo != null) {
                if (!TextUtils.isEmpty(this.posterInfo.posterUrl)) {
                    // The image is requested only when the URL is non-empty. Otherwise mPosterImg
                    // keeps its current content.
                    ImageLoader2.getInstance().with(getActivity()).load(this.posterInfo.posterUrl).setEnabled(true).defaultImage(b.a(R.drawable.ic_food_default)).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).into(this.mPosterImg);
                }
                // Shown one-based: position 0 is formatted with "1".
                this.mPosterCount.setText(getResources().getString(R.string.string_poster_count, this.position + 1 + ""));
                this.mPosterRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A fresh layout manager and adapter are set on every update, even when
                // productList is empty.
                this.productAdapter = new ThemeProductAdapter(this.posterInfo.productList, getActivity());
                this.mPosterRecycle.setAdapter(this.productAdapter);
                // With products, the list and edit button are shown along with the product count,
                // for example "3" for three items.
                if (!CollectionUtils2.isEmpty(this.posterInfo.productList)) {
                    this.mEmptyRelateLl.setVisibility(View.GONE);
                    this.mPosterRecycle.setVisibility(View.VISIBLE);
                    this.mPosterEdit.setVisibility(View.VISIBLE);
                    this.mPosterMsg.setText(getResources().getString(R.string.string_poster_msg, this.posterInfo.productList.size() + ""));
                    return;
                }
                this.mPosterRecycle.setVisibility(View.GONE);
                this.mEmptyRelateLl.setVisibility(View.VISIBLE);
                this.mPosterEdit.setVisibility(View.GONE);
                // With no products, isBinding decides the hint. A value of 0 picks the empty text,
                // and any other value picks the disabled text, each with the one-based poster
                // number.
                if (this.posterInfo.isBinding == 0) {
                    this.mEmptyHint.setText(getResources().getString(R.string.string_poster_empty, (this.position + 1) + ""));
                } else {
                    this.mEmptyHint.setText(getResources().getString(R.string.string_poster_disabled, (this.position + 1) + ""));
                }
                this.mPosterMsg.setText(getResources().getString(R.string.string_poster_msg, "0"));
            }
        }
    }

    @OnClick({R.id.poster_edit, R.id.empty_bt})
    public void goToRelate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "be2941c839038fcc7f543adf7466aaad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "be2941c839038fcc7f543adf7466aaad");
        } else if (getActivity() != null) {
            // Before any poster is bound, an empty list is sent instead of the products.
            ArrayList arrayList = this.posterInfo == null ? new ArrayList() : (ArrayList) this.posterInfo.productList;
            // The poster id is always 0L. The route starts from the host activity with request
            // code 1001 and carries the position, so the caller can tell which poster the result
            // is for.
            Router.getInstance().build("/shopDecoration/poster/selectGoods").withLong("key_poster_id", 0L).withList("products", arrayList).withInt("key_position", this.position).navigateForResult(getActivity(), 1001);
            // The tracking event is sent after navigation starts, once per accepted click.
            OceanTracker.obtain(this, "c_waimai_e_9q417qxj ", "b_waimai_e_vmw9ugz1_mc").build().send();
        }
    }
}
