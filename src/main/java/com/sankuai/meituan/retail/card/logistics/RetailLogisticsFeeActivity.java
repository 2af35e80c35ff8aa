/*
 * Hosts the logistics fee screen as the view side of a TipFee presenter, and offers a static entry
 * that chooses between a fee dialog and this screen. onCreate builds a TipFeePresenter and hands
 * it to setPresenter, which starts it; only after that does the presenter read the launching
 * intent, so start() runs before initFromIntent sees the order. The presenter then drives the
 * screen through showFragment, updateTitle and getActivity.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.dialog.CloseDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;

public class RetailLogisticsFeeActivity extends RetailBaseActivity implements TipFeeContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate and null until then.
     */
    public TipFeePresenter mPresenter;

    static {
        Paladin.record(8123091190606043099L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_order_activity_logistics_fee_new));
        mPresenter = new TipFeePresenter(this);
        // Unless PatchProxy takes over, setPresenter calls start() and does not keep its argument,
        // so the presenter is held only in mPresenter.
        setPresenter(mPresenter);
        mPresenter.initFromIntent(getIntent());
    }

    /**
     * With delivery enabled, an Activity context and a logistics status of 10, 15, 20 or 40, the
     * fee detail opens in a dialog and no activity starts. Any other case opens this screen with
     * the order under the key "order".
     */
    public static void launchActivity(final Context context, @NonNull final Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7614989ab8dc3faff21f9b64f7305232", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7614989ab8dc3faff21f9b64f7305232");
            return;
        }
        // Despite @NonNull, a null order is logged as a RuntimeException and nothing is shown.
        if (order == null) {
            AppLogger.logThrowableWithTag(new RuntimeException("order is null"));
            return;
        }
        if (PoiLicenseHelper.isDeliveryEnabled()) {
            int status;
            if (order.orderLogistics == null) {
                // -1 marks an order without logistics data. Like 100, it skips the dialog check.
                status = -1;
            } else {
                status = order.orderLogistics.status;
            }
            // Example: with delivery enabled, status 20 and an Activity context, the dialog opens.
            // Status 30 or 100, or an application context, falls through to starting this
            // activity.
            if (status != -1 && status != 100) {
                OrderLogistics orderLogistics = order.orderLogistics;
                // CloseDialog needs an Activity, which is why a non-Activity context never gets
                // the dialog, even for a matching status.
                if (context instanceof Activity && orderLogistics != null && (orderLogistics.status.intValue() == 10 || orderLogistics.status.intValue() == 15 || orderLogistics.status.intValue() == 20 || orderLogistics.status.intValue() == 40)) {
                    RetailOrderLogisticsDetailView create = RetailOrderLogisticsDetailView.create(context, order);
                    new CloseDialog((Activity) context, context.getString(R.string.retail_order_logistics_fee_detail), create, null).show();
                    return;
                }
            }
        }
        Intent intent = new Intent(context, RetailLogisticsFeeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        intent.putExtras(bundle);
        boolean isActivity = context instanceof Activity;
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK; an Activity context starts it without the flag.
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override // com.sankuai.meituan.retail.card.logistics.TipFeeContract.View2
    public void setPresenter(TipFeeContract.Presenter presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "104aed9c1772b86aef7084a8a5bec871", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "104aed9c1772b86aef7084a8a5bec871");
        } else {
            presenter.start();
        }
    }

    @Override // com.sankuai.meituan.retail.card.logistics.TipFeeContract.View2
    public void showFragment(BaseFragment fragment) {
        Object[] objArr = {fragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc64e09aae14f86ea1617786a8392154", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dc64e09aae14f86ea1617786a8392154");
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment not yet added replaces whatever fills fragment_content. One already added is
        // only shown, so it keeps its state and is never added twice.
        if (!fragment.isAdded()) {
            beginTransaction.replace(R.id.fragment_content, fragment);
        } else {
            beginTransaction.show(fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, at the price of losing the change if that saved state is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override // com.sankuai.meituan.retail.card.logistics.TipFeeContract.View2
    public RetailBaseActivity getActivity() {
        // Gives the presenter this activity as its context.
        return this;
    }

    @Override // com.sankuai.meituan.retail.card.logistics.TipFeeContract.View2
    public void updateTitle(int titleResId) {
        Object[] objArr = {new Integer(titleResId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "830262333c107dd845ce218380411b8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "830262333c107dd845ce218380411b8d");
        } else {
            getSupportActionBar().setTitle(titleResId);
        }
    }
}
