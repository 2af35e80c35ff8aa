/*
 * A single order-list page built on RetailOrderBaseFragment2 that limits its orders to one day
 * chosen elsewhere in the activity. Once the presenter is ready, the fragment subscribes to the
 * activity-scoped DateViewModel, and that observer writes the day range into
 * HealthTransOrderPresenter and re-enters the page. createPresenter supplies that presenter and
 * createAdapter supplies the card adapter. onAttach installs a HealthOrderHeaderHolder as
 * cardHelper, which setSummary later casts and fills. The autoLoad flag decides whether
 * showProgress6 re-enters the page, and enterPageWithoutAutoLoad clears it only for the length of
 * one onPageEnter call.
 */
package com.sankuai.meituan.retail.workbench2.health.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.card2.health.HealthOrderHeaderHolder;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench2.common.DateViewModel;
import com.sankuai.meituan.retail.workbench2.common.RefreshCallback;
import com.sankuai.meituan.retail.workbench2.common.Condition2;
import com.sankuai.meituan.retail.workbench2.health.presenter.HealthContract;
import com.sankuai.meituan.retail.workbench2.health.presenter.HealthTransOrderPresenter;
import com.sankuai.meituan.retail.workbench2.presenter.BasePagingPresenter;
import com.sankuai.meituan.retail.workbench2.view.RetailOrderBaseFragment2;

public class HealthTransOrderFragment extends RetailOrderBaseFragment2 implements HealthContract.HealthContractView, RefreshCallback {

    static {
        Paladin.record(6806531083062619899L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True outside enterPageWithoutAutoLoad. While it is false, showProgress6 does not call
     * onPageEnter.
     */
    public boolean autoLoad;
    /**
     * Assigned by HealthTransPagerAdapter.getItem right after construction; this class does not
     * read it.
     */
    public Condition2 config;

    public HealthTransOrderFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ec9b79f16f471690827808a58596844", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ec9b79f16f471690827808a58596844");
            return;
        }
        // Auto loading starts enabled, so showProgress6 enters the page by default.
        this.autoLoad = true;
    }

    /**
     * Both onPresenterReady overloads cast to HealthTransOrderPresenter and share attachPresenter,
     * so a presenter of any other type fails with ClassCastException.
     */
    @Override
    public final void onPresenterReady(@NonNull BasePresenter2 basePresenter2) {
        attachPresenter((HealthTransOrderPresenter) basePresenter2);
    }

    @Override
    public final void onPresenterReady(@NonNull BasePagingPresenter basePagingPresenter) {
        attachPresenter((HealthTransOrderPresenter) basePagingPresenter);
    }

    private void attachPresenter(@NonNull HealthTransOrderPresenter healthTransOrderPresenter) {
        Object[] objArr = {healthTransOrderPresenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec0e89a7556c2666ff5706bd69192ec6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec0e89a7556c2666ff5706bd69192ec6");
            return;
        }
        // The base class receives the presenter before the date observer is registered. LiveData
        // hands its latest value to a new observer once the owner is active, and that observer
        // reads getPresenter().
        super.onPresenterReady(healthTransOrderPresenter);
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // Inline copy of refreshData under the same PatchProxy key.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "fce9be3e4c82c4b0fa2deea9408e7798", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "fce9be3e4c82c4b0fa2deea9408e7798");
        } else if (getActivity() != null) {
            // The view model is scoped to the activity, so every observer in that activity sees
            // the same date. The fragment is the lifecycle owner, so deliveries stop once it is
            // destroyed.
            ViewModelProviders.of(getActivity()).get(DateViewModel.class).dateLiveData.observe(this, new HealthTransOrderFragment$1(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd389f43dc21f037db0f7c629ab72c49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd389f43dc21f037db0f7c629ab72c49");
            return;
        }
        super.onAttach(context);
        // setSummary casts cardHelper to HealthOrderHeaderHolder, so it depends on this assignment
        // having run in onAttach first.
        this.cardHelper = new HealthOrderHeaderHolder(context);
    }

    /**
     * Registers a fresh date observer, the same steps that attachPresenter runs after the base
     * presenter setup. It has no effect while the fragment has no activity.
     */
    private void refreshData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fce9be3e4c82c4b0fa2deea9408e7798", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fce9be3e4c82c4b0fa2deea9408e7798");
        } else if (getActivity() == null) {
        } else {
            ViewModelProviders.of(getActivity()).get(DateViewModel.class).dateLiveData.observe(this, new HealthTransOrderFragment$1(this));
        }
    }

    @Override
    public final PresenterProvider2<HealthTransOrderPresenter> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d69c83ec3b9af856cb61eb0895dee339", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d69c83ec3b9af856cb61eb0895dee339");
        }
        // Each getPresenter call builds a new HealthTransOrderPresenter; no instance is cached
        // here.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "bad6e96d244bd16f434636790f9c6d53", 4611686018427387904L) ? (HealthTransOrderPresenter) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "bad6e96d244bd16f434636790f9c6d53") : new HealthTransOrderPresenter();
            }

            // Same result as getPresenter, under the same PatchProxy key.
            private HealthTransOrderPresenter buildPresenter() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "bad6e96d244bd16f434636790f9c6d53", 4611686018427387904L)) {
                    return (HealthTransOrderPresenter) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "bad6e96d244bd16f434636790f9c6d53");
                }
                return new HealthTransOrderPresenter();
            }
        };
    }

    @Override
    public final int getEmptyIconRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns the empty-state drawable id after passing it through Paladin.trace.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70ae53d927c8763c7b88516218585a84", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70ae53d927c8763c7b88516218585a84")).intValue() : Paladin.trace(R.drawable.retail_order_ic_order_empty_serven);
    }

    @Override
    @NonNull
    public final OrderCardAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The adapter is built on the current activity with the arguments 1 and true, where 1 is
        // the same value getCardType returns.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19c83d32ba7c11b6d7e587398893bd68", 4611686018427387904L) ? (OrderCardAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19c83d32ba7c11b6d7e587398893bd68") : new OrderCardAdapter(getActivity(), 1, true);
    }

    @Override
    public final void showProgress6() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e8471332518535626a596b6113325bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e8471332518535626a596b6113325bd");
        } else if (!this.autoLoad) {
        } else {
            onPageEnter();
        }
    }

    @Override
    public final void setSummary(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab9a50d46d14a0eec80187b5e2b69687", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab9a50d46d14a0eec80187b5e2b69687");
        } else if (TextUtils.isEmpty(str)) {
            this.cardHelper.setSelected(false);
        } else {
            // The cast relies on onAttach having installed a HealthOrderHeaderHolder.
            HealthOrderHeaderHolder healthOrderHeaderHolder = (HealthOrderHeaderHolder) this.cardHelper;
            Object[] objArr2 = {str};
            ChangeQuickRedirect changeQuickRedirect3 = HealthOrderHeaderHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, healthOrderHeaderHolder, changeQuickRedirect3, false, "3f597a41dfffd0c4098d3d9904d21f4e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, healthOrderHeaderHolder, changeQuickRedirect3, false, "3f597a41dfffd0c4098d3d9904d21f4e");
            } else {
                // The text is set before setSelected(true), so the header becomes selected only
                // with the new summary in place.
                healthOrderHeaderHolder.descText.setText(str);
            }
            this.cardHelper.setSelected(true);
        }
    }

    @Override
    public void hideProgress() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4f0759229fd27f73e79702de3caafc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4f0759229fd27f73e79702de3caafc0");
        } else {
            // Delegates to the inherited showLoading3.
            showLoading3();
        }
    }

    @Override
    public final int getCardType() {
        // Same value that createAdapter passes to OrderCardAdapter.
        return 1;
    }

    // Re-enters the page while the automatic refresh is suppressed.
    public final void enterPageWithoutAutoLoad() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ea03910606d207708cb38759be49969", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ea03910606d207708cb38759be49969");
            return;
        }
        // autoLoad is set back to true as soon as onPageEnter returns, so only calls made during
        // that single entry see it false.
        this.autoLoad = false;
        onPageEnter();
        this.autoLoad = true;
    }

    @Override
    public final int getEmptyTextRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // String resource shown when the list has no orders.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a33ccc8ebabf6f4475ddebce4b334b1", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a33ccc8ebabf6f4475ddebce4b334b1")).intValue() : R.string.retail_order_empty_trans;
    }
}
