/*
 * Screen where the user reports a delivery problem for one order by choosing whether the rider has
 * arrived, attaching photos and submitting. The order view id comes in as an intent extra and is
 * given, together with this view, to LogisticExceptionPresenter. Row clicks and submit go to the
 * presenter, and the activity hands back checkbox setters, uploaded image URLs and its context.
 * Setup order matters: content view, then presenter, then view binding, then gallery init from the
 * presenter's config. onDestroy releases the gallery and destroys the presenter.
 */
package com.sankuai.meituan.retail.card.prepare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.waimai.gallery.widget.SingleLineGalleryUploadView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.ArrayList;

public class LogisticExceptionActivity extends RetailBaseActivity implements LogisticExceptionContract.View2 {

    public static final String TAG = LogisticExceptionActivity.class.getSimpleName();

    /**
     * Required intent extra. Without it onCreate logs an error and finishes before any setup runs.
     */
    public static final String KEY_ORDER_VIEW_ID = "orderViewId";
    /**
     * Stays null until onCreate passes the extra check, and remains null if the activity finishes
     * early.
     */
    public LogisticExceptionContract.Presenter presenter = null;

    @BindView(R.id.ck_rider_not_arrive)
    public CheckBox ckRiderNotArrive;

    @BindView(R.id.ck_rider_arrived)
    public CheckBox ckRiderArrived;

    @BindView(R.id.rl_rider_not_arrive)
    public RelativeLayout rlRiderNotArrive;

    @BindView(R.id.rl_rider_arrived)
    public RelativeLayout rlRiderArrived;

    @BindView(R.id.tv_rider_arrived)
    public TextView tvRiderArrived;

    @BindView(R.id.tv_rider_not_arrive)
    public TextView tvRiderNotArrive;

    @BindView(R.id.tv_report_images_title)
    public TextView tvReportImagesTitle;

    @BindView(R.id.tv_report_reason_title)
    public TextView tvReportReasonTitle;

    @BindView(R.id.mGalleryLayout)
    public SingleLineGalleryUploadView mGalleryLayout;

    @BindView(R.id.tv_report_image_tip)
    public TextView tvReportImageTip;

    @BindView(R.id.ll_report_image_container)
    public LinearLayout llReportImageContainer;

    @BindView(R.id.btn_report_submit)
    public Button btnReportSubmit;

    static {
        Paladin.record(-7919431080700912753L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, otherwise the bound view fields
        // cannot be found.
        setContentView(Paladin.trace(R.layout.retail_order_activity_logistics_exception));

        Intent intent = getIntent();
        // Early exit leaves the presenter and every bound view null, which is why onDestroy
        // null-checks them.
        if (intent == null || !intent.hasExtra(KEY_ORDER_VIEW_ID)) {
            AppLogger.logError(TAG, "orderViewId is empty");
            finish();
            return;
        }
        String orderViewId = intent.getStringExtra(KEY_ORDER_VIEW_ID);
        presenter = new LogisticExceptionPresenter(this, orderViewId);
        ButterKnife.bind(this);

        setRedSymbol();

        // This needs both the presenter and the bound gallery view, so it must come after
        // presenter creation and ButterKnife.bind.
        mGalleryLayout.init(presenter.getGalleryConfig());

        mGalleryLayout.setEnable(true);
    }

    // Colors the "*" required marker in both section titles red.
    private void setRedSymbol() {
        // Falls back to the plain string when the colored result is empty, so the title is never
        // left blank.
        CharSequence titleText = StringUtils2.applyColorSpan(getString(R.string.retail_order_logistics_report_images_title), "*", getResources().getColor(R.color.red));
        tvReportImagesTitle.setText(TextUtils.isEmpty(titleText) ? getString(R.string.retail_order_logistics_report_images_title) : titleText);

        CharSequence reasonText = StringUtils2.applyColorSpan(getString(R.string.retail_order_logistics_report_reason_title), "*", getResources().getColor(R.color.red));
        tvReportReasonTitle.setText(TextUtils.isEmpty(reasonText) ? getString(R.string.retail_order_logistics_report_reason_title) : reasonText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery result handling runs between PrivacyAspect.beforeActivityResult and afterActivityResult. Keep exit as the last
        // call so the pair stays balanced.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        mGalleryLayout.handleActivityResult(requestCode, resultCode, data);
        PrivacyAspect.afterActivityResult();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.rl_rider_not_arrive)
    public void onRiderNotArriveClicked() {
        presenter.onRiderNotArriveClicked();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.rl_rider_arrived)
    public void onRiderArrivedClicked() {
        presenter.onRiderArrivedClicked();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_report_submit)
    public void onSubmitClicked() {
        // Submitting while images are still uploading would send an incomplete URL list, so it is
        // refused with a toast.
        if (mGalleryLayout.getController().isUploading()) {
            showToast("还有图片在上传中，请稍后再试。");
            return;
        }
        // Only the rider-arrived checkbox state is sent. The not-arrived choice is implied when
        // this box is unchecked.
        presenter.submit(ckRiderArrived.isChecked());
    }

    @Override
    public void displayRiderNotArrive(boolean displayRiderNotArrive) {
        // Checkbox states are set only through these view callbacks. Row clicks go to the
        // presenter rather than toggling the boxes directly.
        ckRiderNotArrive.setChecked(displayRiderNotArrive);
    }

    @Override
    public void displayRiderArrived(boolean displayRiderArrived) {
        ckRiderArrived.setChecked(displayRiderArrived);
    }

    @Override
    public void onReportSuccess() {
        // A successful report simply closes the screen.
        finish();
    }

    @Override
    public ArrayList<String> getAllUploadedUrls() {
        // Read from the gallery controller at call time, so the list reflects uploads finished so
        // far.
        return mGalleryLayout.getController().getUploadedUrls();
    }

    @Override
    public FragmentActivity getActivity() {
        return LogisticExceptionActivity.this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Views and presenter are not set up when onCreate finished early
        if (mGalleryLayout != null) {
            mGalleryLayout.release();
        }
        if (presenter != null) {
            // The presenter is destroyed and the reference cleared, so no later call reaches it.
            presenter.destroy();
            presenter = null;
        }
    }
}
