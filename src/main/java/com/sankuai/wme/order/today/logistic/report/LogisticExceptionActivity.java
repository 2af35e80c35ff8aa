/*
 * Screen for reporting a problem with one order's delivery: the user picks whether the rider
 * arrived, attaches images, and submits. start packs the order id into the intent; onCreate then
 * builds a LogisticExceptionPresenter with that id, binds the views and prepares the image gallery
 * with the presenter's upload config. Taps on the two choice rows only notify the presenter, and
 * the checkboxes change only through displayRiderNotArrive and displayRiderArrived, which the
 * ReportView contract exposes to it. Submit hands the arrived flag to the presenter,
 * getAllUploadedUrls lets it read the image URLs, and onReportSuccess closes the screen. Most
 * methods first offer the call to PatchProxy and run their own body only when it declines.
 */
package com.sankuai.wme.order.today.logistic.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.widget.SingleLineGalleryUploadView;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.report.LogisticExceptionContract;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.report.LogisticExceptionPresenter;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.NumberTextUtil;

import java.util.ArrayList;

public class LogisticExceptionActivity extends BaseTitleBackActivity implements LogisticExceptionContract.ReportView {
    /**
     * Written by start and read back in onCreate; the order id travels as a String even though
     * start receives a long.
     */
    private static final String KEY_ORDER_VIEW_ID = "orderViewId";
    /**
     * Shared by every PatchProxy.isSupport check in this class; when a check succeeds,
     * PatchProxy.accessDispatch handles the call and the method's own body is skipped, with
     * getAllUploadedUrls returning the dispatched value instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = LogisticExceptionActivity.class.getSimpleName();

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared by the binding's
     * unbind; they are not private because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.tv_logistics_report_reason_title)
    public TextView tvReportReasonTitle;
    @BindView(R.id.tv_logistics_rider_not_arrive)
    public TextView tvRiderNotArrive;
    @BindView(R.id.ck_logistics_rider_not_arrive)
    public CheckBox ckRiderNotArrive;
    @BindView(R.id.rl_logistics_rider_not_arrive)
    public RelativeLayout rlRiderNotArrive;
    @BindView(R.id.tv_logistics_rider_arrived)
    public TextView tvRiderArrived;
    @BindView(R.id.ck_logistics_rider_arrived)
    public CheckBox ckRiderArrived;
    @BindView(R.id.rl_logistics_rider_arrived)
    public RelativeLayout rlRiderArrived;
    @BindView(R.id.tv_logistics_report_images_title)
    public TextView tvReportImagesTitle;
    @BindView(R.id.tv_logistics_report_image_tip)
    public TextView tvReportImageTip;
    @BindView(R.id.ll_logistics_report_image_container)
    public LinearLayout llReportImageContainer;
    @BindView(R.id.btn_report_submit)
    public Button btnReportSubmit;
    @BindView(R.id.grid_images)
    public SingleLineGalleryUploadView mGalleryLayout;

    /**
     * Null until onCreate gets past the order id check, and set back to null in onDestroy. The
     * click handlers use it unchecked; their listeners are attached by ButterKnife.bind, which
     * runs only after the presenter is created.
     */
    private LogisticExceptionContract.Presenter presenter = null;

    static {
        PaladinResolver.record("6b081d591523cd18dd0622281072d20e");
    }

    public LogisticExceptionActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Nothing else happens in this constructor, so the PatchProxy check is its only work.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9cd52f7f1a8a0721e1cfbe2f2ca23f29", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9cd52f7f1a8a0721e1cfbe2f2ca23f29");
        }
    }

    /**
     * Entry point for opening the screen for one order; the long id is stored as its decimal
     * string, so 12345 becomes "12345".
     */
    public static void start(Context context, long orderViewId) {
        Object[] objArr = {context, Long.valueOf(orderViewId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eb5ccaf4a957bc7a9fd31c324c3af866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eb5ccaf4a957bc7a9fd31c324c3af866");
            return;
        }
        Intent intent = new Intent(context, LogisticExceptionActivity.class);
        intent.putExtra(KEY_ORDER_VIEW_ID, String.valueOf(orderViewId));
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The order of steps matters: the presenter is built first because setRedSymbol's neighbours
     * need views from bind, and the gallery needs both the bound mGalleryLayout field and the
     * presenter's upload config.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97517309e8cd60016a7c9086b9f67116", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97517309e8cd60016a7c9086b9f67116");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_logistics_exception));
        Intent intent = getIntent();
        // An intent not created through start may lack the id; the screen then logs and closes
        // without binding views or creating a presenter, which is why onDestroy checks both for
        // null.
        if (intent == null || !intent.hasExtra(KEY_ORDER_VIEW_ID)) {
            LogUtils.log(TAG, "orderViewId is empty");
            finish();
            return;
        }
        String orderViewId = intent.getStringExtra(KEY_ORDER_VIEW_ID);
        // The presenter receives this activity as its view before the views are bound.
        presenter = new LogisticExceptionPresenter(this, orderViewId);
        ButterKnife.bind(this);
        setRedSymbol();
        mGalleryLayout.init(presenter.getUploadConfig());
        mGalleryLayout.setEnable(true);
    }

    // Marks both section titles with a red asterisk, falling back to the plain title
    private void setRedSymbol() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba98dd70eda8379b98fb710345d30a6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba98dd70eda8379b98fb710345d30a6b");
            return;
        }
        CharSequence reportImageTitle = NumberTextUtil.colorize(getString(R.string.logistics_report_images_title),
                "*",
                getResources().getColor(R.color.red));
        CharSequence reportReasonTitle = NumberTextUtil.colorize(getString(R.string.logistics_report_reason_title),
                "*",
                getResources().getColor(R.color.red));
        tvReportImagesTitle.setText(TextUtils.isEmpty(reportImageTitle) ? getString(R.string.logistics_report_images_title) : reportImageTitle);
        tvReportReasonTitle.setText(TextUtils.isEmpty(reportReasonTitle) ? getString(R.string.logistics_report_reason_title) : reportReasonTitle);
    }

    /**
     * Every result is forwarded to the gallery view without filtering on requestCode, so images
     * picked in another activity reach the upload view through this path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95ff501d44dba59d0677af33f1cd8071", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95ff501d44dba59d0677af33f1cd8071");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        mGalleryLayout.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The row click does not toggle the checkbox itself; the presenter decides the new state and
     * reports it back through the display methods.
     */
    @OnClick(R.id.rl_logistics_rider_not_arrive)
    public void onRiderNotArriveClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32549bd3017fa2f0d4105e336f28c655", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32549bd3017fa2f0d4105e336f28c655");
            return;
        }
        presenter.onRiderNotArriveSelected();
    }

    @OnClick(R.id.rl_logistics_rider_arrived)
    public void onRiderArrivedClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d84922169941ac8af8b0f83595b08222", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d84922169941ac8af8b0f83595b08222");
            return;
        }
        presenter.onRiderArrivedSelected();
    }

    /**
     * Called with the state chosen by the presenter; only the not-arrived checkbox is set here, so
     * keeping the two choices consistent is left to the presenter.
     */
    @Override
    public void displayRiderNotArrive(boolean checked) {
        Object[] objArr = {Byte.valueOf(checked ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2616095c454569b75dd8fe2497fcdcf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2616095c454569b75dd8fe2497fcdcf3");
            return;
        }
        ckRiderNotArrive.setChecked(checked);
    }

    @Override
    public void displayRiderArrived(boolean checked) {
        Object[] objArr = {Byte.valueOf(checked ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "39ac0796221c5f38cc6f27f9d29e324b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "39ac0796221c5f38cc6f27f9d29e324b");
            return;
        }
        ckRiderArrived.setChecked(checked);
    }

    /**
     * Reached through a debouncing click listener installed by the binding class.
     */
    @OnClick(R.id.btn_report_submit)
    public void onSubmitClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "484ccc38699f3380340c7f8513cdf802", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "484ccc38699f3380340c7f8513cdf802");
            return;
        }
        // While the gallery controller reports an upload in progress, submission is refused with a
        // toast and the user must tap again once uploads finish.
        if (mGalleryLayout.getController().isUploading()) {
            showToast("还有图片在上传中，请稍后再试。");
            return;
        }

        // Only the arrived checkbox is read: arrived checked gives submitReport(true); not-arrived
        // checked, or neither checked, gives submitReport(false).
        presenter.submitReport(ckRiderArrived.isChecked());
    }

    /**
     * Closes the screen without setting a result for the caller.
     */
    @Override
    public void onReportSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "325f27110028438fd9fa4f78a11a39c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "325f27110028438fd9fa4f78a11a39c4");
            return;
        }
        finish();
    }

    /**
     * Reads the URLs of finished uploads from the gallery controller at the moment of the call.
     */
    @Override
    public ArrayList<String> getAllUploadedUrls() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bed396213012678a5e76c1e4db96e561", 4611686018427387904L)) {
            return (ArrayList<String>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bed396213012678a5e76c1e4db96e561");
        }
        return mGalleryLayout.getController().getUploadedUrls();
    }

    /**
     * The superclass runs first, then the gallery and presenter are released.
     */
    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa05f02e7fbb64dfa44ebfb398666abb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa05f02e7fbb64dfa44ebfb398666abb");
            return;
        }
        super.onDestroy();
        // Views and presenter are missing when onCreate finished early without an order id
        if (mGalleryLayout != null) {
            mGalleryLayout.release();
        }
        if (presenter != null) {
            presenter.release();
        }
        // Clearing the field keeps later calls from reaching a released presenter.
        presenter = null;
    }

    /**
     * Both contract accessors return this activity and skip the PatchProxy check.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
