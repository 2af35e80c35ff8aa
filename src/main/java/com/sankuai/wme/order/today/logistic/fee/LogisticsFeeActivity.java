/*
 * Backs the logistics fee screen of an order. launchActivity picks one of three ways to open it: a
 * detail dialog, the retail router path, or this activity with the order stored under "order".
 * onCreate builds a LogisticsFeePresenter, starts it and hands it the launch intent, while the
 * activity supplies the View2 callbacks that swap fragments, set the title and finish after a
 * toast. For asynchronous third-party dispatch, showAsyncProgress shows a timed progress whose
 * timeout runnable and processAsyncPush share one follow-up: resubmit the tip fee on the shown
 * fragment or ask the presenter to query the fee. mHandler holds the delayed finish and is cleared
 * in onDestroy.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderLogisticsDetailView;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.dialog.CloseDialog;
import com.sankuai.wme.Router;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;

public class LogisticsFeeActivity extends BaseTitleBackActivity implements LogisticsFeeContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in onCreate; the progress timeout and processAsyncPush both call it, so they
     * must not run before onCreate.
     */
    private LogisticsFeePresenter mPresenter;
    /**
     * Holds the delayed finish posted by showToastAndFinish; onDestroy clears it so nothing runs
     * on a destroyed activity.
     */
    private Handler mHandler;

    static {
        com.meituan.android.paladin.b.a("d9348c07fb36e3f38458827812dced80");
    }

    public LogisticsFeeActivity() {
        // When PatchProxy reports a redirect for this member, accessDispatch runs in its place and
        // the body is skipped; every method below opens with the same guard. Here that path leaves
        // mHandler null, the case the null check in showToastAndFinish covers.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25e792ca5ddf7af2adc914e6805193ef", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25e792ca5ddf7af2adc914e6805193ef");
            return;
        }
        mHandler = new Handler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "372dceab2b5b6ccafbbeccd456c96264", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "372dceab2b5b6ccafbbeccd456c96264");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.meituan.android.paladin.b.a(R.layout.activity_logistics_fee_new));
        mPresenter = new LogisticsFeePresenter(this);
        // setPresenter calls presenter.start(), so start runs before handleIntent reads the launch
        // intent.
        setPresenter(mPresenter);
        mPresenter.handleIntent(getIntent());
    }

    @Override
    public void updateTitle(int title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(title)}, this, changeQuickRedirect, false, "6029d340a7357f3423f11211bdc996b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(title)}, this, changeQuickRedirect, false, "6029d340a7357f3423f11211bdc996b3");
            return;
        }
        // title is a string resource id, as ActionBar.setTitle(int) takes one.
        getSupportActionBar().setTitle(title);
    }

    /**
     * A null order is reported through LogUtils.reportException rather than thrown, and nothing is
     * opened.
     */
    public static void launchActivity(Context context, @NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, null, changeQuickRedirect, true, "c83bd52446fcc9c44dd1a97a7f38d95a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, null, changeQuickRedirect, true, "c83bd52446fcc9c44dd1a97a7f38d95a");
        } else if (order == null) {
            LogUtils.reportException(new RuntimeException("order is null"));
        } else {
            // The dialog is used only when the detail switch is on, the context is an Activity and
            // the logistics status is 10, 15, 20 or 40. It takes precedence over the retail route.
            if (AccountHelper.isShowLogisticsDetail() && context instanceof Activity && order.orderLogistics != null && order.orderLogistics.status.intValue() != -1 && order.orderLogistics.status.intValue() != 100 && order.orderLogistics != null && (order.orderLogistics.status.intValue() == 10 || order.orderLogistics.status.intValue() == 15 || order.orderLogistics.status.intValue() == 20 || order.orderLogistics.status.intValue() == 40)) {
                // CloseDialog needs an Activity, which is why the condition above requires one;
                // the dialog's title is the logistics_fee_detail string.
                OrderLogisticsDetailView orderLogisticsDetailView = OrderLogisticsDetailView.createView(context, order);
                new CloseDialog((Activity) context, context.getString(R.string.logistics_fee_detail), orderLogisticsDetailView, null).show();
            } else if (AccountHelper.isRetail()) {
                // Retail accounts leave through the router with the order attached under "order";
                // this activity is not started.
                Router.getInstance().build("/retail/delivery/LogisticsFeeActivity").with("order", order).navigate(context);
            } else {
                // The order travels as a Serializable extra under the same "order" key the router
                // path uses.
                Intent intent = new Intent(context, LogisticsFeeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", order);
                intent.putExtras(bundle);
                // Starting an activity from a non-Activity context, such as the application
                // context, needs FLAG_ACTIVITY_NEW_TASK or Android refuses the start.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void setPresenter(LogisticsFeeContract.Presenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, "ff668fc5417d892a72594a4af5418bf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, "ff668fc5417d892a72594a4af5418bf3");
        } else {
            // Only starts the presenter and does not keep it; the mPresenter field is set in
            // onCreate.
            presenter.start();
        }
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "8eecd1a8553def9d7c633c03bee3b7a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "8eecd1a8553def9d7c633c03bee3b7a0");
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment not yet added replaces whatever fills fragment_content; one already added is
        // only shown again.
        if (!fragment.isAdded()) {
            fragmentTransaction.replace(R.id.fragment_content, fragment);
        } else {
            fragmentTransaction.show(fragment);
        }
        // commitAllowingStateLoss lets the swap happen even after onSaveInstanceState, at the cost
        // that it may be lost if the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0589bef18ae8e020da2df88a7f0bf3b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0589bef18ae8e020da2df88a7f0bf3b7");
            return;
        }
        super.onDestroy();
        // Drops every pending callback, including the delayed finish, so finish is never called
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showToastAndFinish(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "ae9a3f6dd2ad71999e42422095cdc804", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "ae9a3f6dd2ad71999e42422095cdc804");
            return;
        }
        // The toast is shown first and the activity closes 1000 ms later, leaving time to read it.
        ToastUtils2.show(msg);
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2f0d72513d814244aa44a8a35ab502a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2f0d72513d814244aa44a8a35ab502a");
                    } else if (!LogisticsFeeActivity.this.isFinishing()) {
                        LogisticsFeeActivity.this.finish();
                    }
                }
            }, 1000L);
        }
    }

    @Override
    public BaseTitleBackActivity getActivity() {
        return this;
    }

    /**
     * Shows a loading progress for the duration PoiManager returns from getThirdDispatchAsynTime;
     * the runnable is the timeout path taken when no matching push arrived first.
     */
    public void showAsyncProgress(boolean isQueryFee) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isQueryFee ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4e867fe81d3f92f7c524d1bef115e8f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isQueryFee ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4e867fe81d3f92f7c524d1bef115e8f6");
        } else {
            showCertainDurationProgress(R.string.loading, PoiManager.getInstance().getThirdDispatchAsynTime(), new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd1296bddb6c435b4a7a5152ebdf20c6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd1296bddb6c435b4a7a5152ebdf20c6");
                    } else if (LogisticsFeeActivity.this.isLoading()) {
                        LogisticsFeeActivity.this.hideProgress();
                        LogUtils.log("showAsyncProgress", "- isQueryFee: " + isQueryFee);
                        if (isQueryFee) {
                            // With isQueryFee true, the tip fee is resubmitted only if the
                            // fragment in fragment_content is a LogisticsFeeThirdFragment; any
                            // other fragment, or none, means nothing happens.
                            Fragment f = LogisticsFeeActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
                            if (f instanceof LogisticsFeeThirdFragment) {
                                ((LogisticsFeeThirdFragment) f).submitTipFee(isQueryFee);
                                return;
                            }
                            return;
                        }
                        LogisticsFeeActivity.this.mPresenter.queryFee();
                    }
                }
            });
        }
    }

    /**
     * Handles the push that answers an asynchronous dispatch: it is ignored unless a progress is
     * showing and orderId equals the presenter's order id, so a push for order 123 while order 456
     * is open does nothing.
     */
    public void processAsyncPush(long orderId, boolean isQueryFee) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId), new Byte(isQueryFee ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9f363b76e2ea47457b1af1e6ec7c3cd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId), new Byte(isQueryFee ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9f363b76e2ea47457b1af1e6ec7c3cd1");
        } else if (!isLoading() || orderId != this.mPresenter.getOrderId()) {
        } else {
            LogUtils.log("processAsyncPush", "orderId: " + orderId + "- isQueryFee: " + isQueryFee);
            hideProgress();
            // Removing the progress runnable stops the timeout from repeating the same follow-up
            // after this push has handled it.
            removeProgressRunnable();
            // Same branch as the timeout path: true resubmits the tip fee on a
            // LogisticsFeeThirdFragment, false asks the presenter to query the fee again.
            if (isQueryFee) {
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_content);
                if (f instanceof LogisticsFeeThirdFragment) {
                    ((LogisticsFeeThirdFragment) f).submitTipFee(isQueryFee);
                    return;
                }
                return;
            }
            this.mPresenter.queryFee();
        }
    }
}
