/*
 * Shows a red envelope reward screen built from an IMPoiRedEnvelopeInfo passed in the launching
 * intent. onCreate finds the views, wires the back button, has initView fill a RecyclerView
 * through RedEnvelopePresenter, and then sets an OK result that carries the message uuid the
 * screen was started with. The list starts with a header bean whose binder depends on the info's
 * state. When the info's list is non-empty, the header is followed by the activity detail text and
 * one row per entry. Only when state is 2005 does a scroll listener fade the title in, using the
 * running scroll offset kept in total.
 */
package com.sankuai.meituan.retail.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.RedEnvelopeContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.domain.bean.IMGetRedEnvelopePoiInfo;
import com.sankuai.meituan.retail.domain.bean.IMPoiRedEnvelopeInfo;
import com.sankuai.meituan.retail.domain.bean.IMRewardTitleBean;
import com.sankuai.meituan.retail.presenter.RedEnvelopePresenter;
import com.sankuai.meituan.retail.view.adapter.vh.FailRedBagHeaderAdapter;
import com.sankuai.meituan.retail.view.adapter.vh.LargeRedBagHeaderAdapter;
import com.sankuai.meituan.retail.view.adapter.vh.ProgressRedBagItem;
import com.sankuai.meituan.retail.view.adapter.vh.RewardRedBagItem;
import com.sankuai.meituan.retail.view.adapter.vh.SmallHeaderViewHolderVB;
import com.sankuai.wme.utils.ObjectIdentity;

/**
 * Acts as the View2 side of RedEnvelopeContract: the presenter reaches back through
 * getRecyclerView to attach its adapter, and skips building the list when that returns null.
 */
public class IMRedEnvelopeRewardActivity extends RetailMVPActivity<RedEnvelopePresenter> implements RedEnvelopeContract.View2 {
    /**
     * Read by every PatchProxy.isSupport guard in this class; when a guard reports support, the
     * call goes to PatchProxy.accessDispatch and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Key of the IMPoiRedEnvelopeInfo parcelable that onCreate reads from the launching intent and
     * hands to initView.
     */
    public static final String BUNDLE_KEY_RED_ENVELOPE_INFO = "bundle_key_red_envelope_info";
    /**
     * Key of a string that is read from the launching intent and copied unchanged into the result
     * intent by setResult.
     */
    public static final String BUNDLE_KEY_RED_MSG_UUID = "bundle_key_red_msg_uuid";

    static {
        Paladin.record(-622660360245126945L);
    }

    //toolBar 透明度背景渐变高度
    public static final int MAX_MOVE = 800;
    /**
     * Assigned in onCreate before initView runs; until then getRecyclerView returns null, and the
     * presenter would skip building the list.
     */
    public RecyclerView recyclerView;
    public ConstraintLayout rootView;
    /**
     * Running sum of every dy passed to onScrolled, so scrolling back up lowers it again; starts
     * at 0 and is fed to getAlpha.
     */
    public int total;

    public IMRedEnvelopeRewardActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46efca57ec24ba32532dcd7d16b17b0a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46efca57ec24ba32532dcd7d16b17b0a");
            return;
        }
        this.total = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ef361bdd9059a797d76a64fb286a9c9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ef361bdd9059a797d76a64fb286a9c9f");
            return;
        }
        super.onCreate(savedInstanceState);
        // The recycler view must be found before initView, because the presenter reads it back
        // through getRecyclerView.
        this.recyclerView = (RecyclerView) findViewById(R.id.rcv);
        this.rootView = (ConstraintLayout) findViewById(R.id.root_view);
        // The back arrow behaves like the system back key, so the result set at the end of
        // onCreate still reaches the caller.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                IMRedEnvelopeRewardActivity.this.onBackPressed();
            }
        });
        // initView is reached only when a presenter exists, while setResult below runs either way.
        if (getPresenter() != null) {
            initView((IMPoiRedEnvelopeInfo) getIntent().getParcelableExtra(BUNDLE_KEY_RED_ENVELOPE_INFO));
        }
        setResult();
    }

    /**
     * Builds the list, the title fade and the root background from the info. The list part needs
     * presenter.view to expose a non-null recycler view; otherwise only the title animation and
     * background are set up.
     */
    private void initView(IMPoiRedEnvelopeInfo iMPoiRedEnvelopeInfo) {
        Object[] objArr = {iMPoiRedEnvelopeInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d8dfab395ab4d5d6497dbab1e03ea66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d8dfab395ab4d5d6497dbab1e03ea66");
            return;
        }
        if (getPresenter() == null) {
            return;
        }
        RedEnvelopePresenter presenter = getPresenter();
        Object[] objArr2 = {iMPoiRedEnvelopeInfo};
        ChangeQuickRedirect changeQuickRedirect3 = RedEnvelopePresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, presenter, changeQuickRedirect3, false, "61f084f16275902010d0d72e628fe32d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, presenter, changeQuickRedirect3, false, "61f084f16275902010d0d72e628fe32d");
        } else if (!(presenter.view == null || presenter.view.getRecyclerView() == null)) {
            // The adapter is created first and attached to the recycler view only after all of its
            // view types are registered.
            presenter.adapter = new DefaultMultiTypeAdapter();
            Object[] objArr3 = {iMPoiRedEnvelopeInfo};
            ChangeQuickRedirect changeQuickRedirect4 = RedEnvelopePresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr3, presenter, changeQuickRedirect4, false, "b189daef64a339e7e77b0734ba05255f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, presenter, changeQuickRedirect4, false, "b189daef64a339e7e77b0734ba05255f");
            } else {
                IMRewardTitleBean iMRewardTitleBean = new IMRewardTitleBean();
                iMRewardTitleBean.poiGetNum = iMPoiRedEnvelopeInfo.poiGetNum;
                iMRewardTitleBean.activityDetail = iMPoiRedEnvelopeInfo.activityDetail;
                iMRewardTitleBean.activityName = iMPoiRedEnvelopeInfo.activityName;
                iMRewardTitleBean.activityUnit = iMPoiRedEnvelopeInfo.activityUnit;
                iMRewardTitleBean.poiActivityMsg = iMPoiRedEnvelopeInfo.poiActivityMsg;
                // The header binder is chosen by state: 2002 gives SmallHeaderViewHolderVB, 2003
                // gives FailRedBagHeaderAdapter(false), 2005 gives LargeRedBagHeaderAdapter, and
                // every other value, e.g. 2004, falls to FailRedBagHeaderAdapter(true).
                int i2 = iMPoiRedEnvelopeInfo.state;
                if (i2 == 2002) {
                    presenter.adapter.registerViewType(IMRewardTitleBean.class, new SmallHeaderViewHolderVB());
                } else if (i2 == 2003) {
                    presenter.adapter.registerViewType(IMRewardTitleBean.class, new FailRedBagHeaderAdapter(false));
                } else if (i2 != 2005) {
                    presenter.adapter.registerViewType(IMRewardTitleBean.class, new FailRedBagHeaderAdapter(true));
                }else {
                    presenter.adapter.registerViewType(IMRewardTitleBean.class, new LargeRedBagHeaderAdapter());
                }
                // The header bean is added before anything else, so it sits at position 0.
                presenter.items.add(iMRewardTitleBean);
                // With a non-empty list the items become the header, the activityDetail string,
                // then the entries, so a list of three yields five items. The detail string is
                // drawn by ProgressRedBagItem because that binder is registered for String.class.
                if (!CollectionUtils2.isEmpty(iMPoiRedEnvelopeInfo.list)) {
                    presenter.adapter.registerViewType(String.class, new ProgressRedBagItem(presenter.getItemHeight(iMPoiRedEnvelopeInfo.state)));
                    presenter.items.add(iMPoiRedEnvelopeInfo.activityDetail);
                    presenter.adapter.registerViewType(IMGetRedEnvelopePoiInfo.class, new RewardRedBagItem(presenter.getItemHeight(iMPoiRedEnvelopeInfo.state), iMPoiRedEnvelopeInfo.activityUnit));
                    presenter.items.addAll(iMPoiRedEnvelopeInfo.list);
                }
            }
            // The adapter is attached first, and setItems then hands it the assembled list.
            presenter.view.getRecyclerView().setAdapter(presenter.adapter);
            presenter.adapter.setItems(presenter.items);
        }
        initCustomActionBarAnimation(iMPoiRedEnvelopeInfo);
        hideTitleView();
        this.rootView.setBackgroundResource(getPresenter().getItemHeight(iMPoiRedEnvelopeInfo.state));
    }

    /**
     * Called at the end of onCreate, so the OK result (-1 is RESULT_OK) with the uuid is in place
     * however the screen is left. A missing uuid extra is passed on as null.
     */
    private void setResult() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64e7d3d352b383ac73c2a75af4b88be1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64e7d3d352b383ac73c2a75af4b88be1");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(BUNDLE_KEY_RED_MSG_UUID, getIntent().getStringExtra(BUNDLE_KEY_RED_MSG_UUID));
        setResult(-1, intent);
    }

    private void initCustomActionBarAnimation(IMPoiRedEnvelopeInfo iMPoiRedEnvelopeInfo) {
        Object[] objArr = {iMPoiRedEnvelopeInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6620a62891cf429f1be57cebc199f156", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6620a62891cf429f1be57cebc199f156");
        } else if (iMPoiRedEnvelopeInfo.state == 2005) {
            TextView textView = (TextView) findViewById(R.id.title);
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
                    super.onScrolled(recyclerView, i, i2);
                    // dy is added whatever its sign, so total tracks the net vertical scroll since
                    // the listener was added.
                    IMRedEnvelopeRewardActivity.this.total = IMRedEnvelopeRewardActivity.this.total + i2;
                    textView.setAlpha(getAlpha((float) IMRedEnvelopeRewardActivity.this.total));
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab1cf4ecef44bdc507f15bae2199a924", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab1cf4ecef44bdc507f15bae2199a924")).intValue();
        }
        // The layout id is passed through Paladin.trace and its result is returned as the content
        // layout.
        return Paladin.trace(R.layout.retail_product_layout_reward);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public String getNetTag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d5736a45f07aa2777d2de86454e7069", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d5736a45f07aa2777d2de86454e7069");
        }
        // The network tag is derived from this instance's identity through ObjectIdentity.
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public PresenterProvider2<RedEnvelopePresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38f8f07f5a5997a038676c6652fd0df9", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38f8f07f5a5997a038676c6652fd0df9");
        }
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private RedEnvelopePresenter newPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "39568224a4e6ba44dc0532aab4a4784e", 4611686018427387904L)) {
                    return (RedEnvelopePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "39568224a4e6ba44dc0532aab4a4784e");
                }
                return new RedEnvelopePresenter();
            }

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "39568224a4e6ba44dc0532aab4a4784e", 4611686018427387904L)) {
                    return (RedEnvelopePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "39568224a4e6ba44dc0532aab4a4784e");
                }
                return new RedEnvelopePresenter();
            }
        };
    }

    /**
     * Maps the scroll offset to an alpha in [0, 1]. Above 800 gives 1, and 0 or less gives 0.
     * Otherwise the result is 1 - (800 - total) / 800, which equals total / 800; for example 200
     * gives 1 - 600/800 = 0.25, and 800 gives 1.
     */
    private float getAlpha(float total) {
        Object[] objArr = {Float.valueOf(total)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "432abc69f8d1439a3c4482acbe951235", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "432abc69f8d1439a3c4482acbe951235")).floatValue();
        } else if (total > 800.0f) {
            return 1.0f;
        } else {
            if (total <= 0.0f) {
                return 0.0f;
            }
            return 1.0f - ((800.0f - total) / 800.0f);
        }
    }
}
