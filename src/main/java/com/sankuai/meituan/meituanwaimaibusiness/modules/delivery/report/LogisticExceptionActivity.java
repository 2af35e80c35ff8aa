/*
 * Shows a form for reporting a delivery exception on one order, with two reason rows, an image
 * upload gallery and a submit button. start launches it with the order id as a string extra. If
 * that extra is absent, onCreate logs and finishes. Otherwise it builds a
 * LogisticExceptionPresenter from this view and the id, binds the views through ButterKnife, marks
 * two titles with a red asterisk, and initialises the gallery with the presenter's upload config.
 * Row and submit clicks go to the presenter, and the ReportView methods set the checkboxes, hand
 * back uploaded URLs or finish. onDestroy releases the gallery and the presenter.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.widget.SingleLineGalleryUploadView;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.StringUtils2;

public class LogisticExceptionActivity extends BaseTitleBackActivity implements LogisticExceptionContract.ReportView {
    /**
     * Redirect handle shared by every PatchProxy check in this class, including the static
     * initializer and constructor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in the static block's else branch. It stays null when PatchProxy takes over
     * that block, and it is then passed as the tag to AppLogger in onCreate.
     */
    private static String TAG;
    /**
     * start stores the id under this key as a String, and onCreate reads it with getStringExtra. A
     * long stored here would come back null.
     */
    private static final String KEY_ORDER_VIEW_ID = "orderViewId";

    @InjectView(R.id.tv_logistics_report_reason_title)
    public TextView tvReportReasonTitle;
    @InjectView(R.id.tv_logistics_rider_not_arrive)
    public TextView tvRiderNotArrive;
    @InjectView(R.id.ck_logistics_rider_not_arrive)
    public CheckBox ckRiderNotArrive;
    @InjectView(R.id.rl_logistics_rider_not_arrive)
    public RelativeLayout rlRiderNotArrive;
    @InjectView(R.id.tv_logistics_rider_arrived)
    public TextView tvRiderArrived;
    @InjectView(R.id.ck_logistics_rider_arrived)
    public CheckBox ckRiderArrived;
    @InjectView(R.id.rl_logistics_rider_arrived)
    public RelativeLayout rlRiderArrived;
    @InjectView(R.id.tv_logistics_report_images_title)
    public TextView tvReportImagesTitle;
    @InjectView(R.id.tv_logistics_report_image_tip)
    public TextView tvReportImageTip;
    @InjectView(R.id.ll_logistics_report_image_container)
    public LinearLayout llReportImageContainer;
    @InjectView(R.id.btn_report_submit)
    public Button btnReportSubmit;
    @InjectView(R.id.grid_images)
    public SingleLineGalleryUploadView mGalleryLayout;
    /**
     * Set only in onCreate after the order id check passes. It is null before that, after an early
     * finish, and again after onDestroy.
     */
    private LogisticExceptionContract.Presenter presenter;

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e47877e18ee639393382f3e0dd0c8d34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e47877e18ee639393382f3e0dd0c8d34", new Class[0], Void.TYPE);
        } else {
            TAG = LogisticExceptionActivity.class.getSimpleName();
        }
    }

    public LogisticExceptionActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3db8d74841226c83f46e6360dc7f1903", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3db8d74841226c83f46e6360dc7f1903", new Class[0], Void.TYPE);
            return;
        }
        // Without a valid order id the presenter remains null, which is the case the checks in
        // onDestroy handle.
        presenter = null;
    }

    /**
     * j is turned into its decimal string, for example 12345 becomes "12345", to match the String
     * read in onCreate.
     */
    public static void start(Context context, long j) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Long(j)}, null, changeQuickRedirect, true, "9c9661705fa7a9c3be0215e1bf79e535", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(j)}, null, changeQuickRedirect, true, "9c9661705fa7a9c3be0215e1bf79e535", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, LogisticExceptionActivity.class);
        intent.putExtra(KEY_ORDER_VIEW_ID, String.valueOf(j));
        // Starting an activity from a non-Activity context, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK. An Activity context launches into its own task without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "bfb37d95bbad4928fac348406d521d29", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "bfb37d95bbad4928fac348406d521d29", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.inject below, because injection looks the ids
        // up in it.
        setContentView(R.layout.activity_logistics_exception);
        Intent intent = getIntent();
        // A missing intent or missing key skips presenter creation and injection entirely. Every
        // view field is then still null when onDestroy runs.
        if (intent == null || !intent.hasExtra(KEY_ORDER_VIEW_ID)) {
            AppLogger.log(TAG, "orderViewId is empty");
            finish();
            return;
        }
        // The view fields are still null at this moment and are bound on the next line. The
        // presenter receives this activity as its ReportView.
        this.presenter = new LogisticExceptionPresenter(this, intent.getStringExtra(KEY_ORDER_VIEW_ID));
        ButterKnife.inject(this);
        setRedSymbol();
        // This order is required: the gallery field exists only after inject, and the config comes
        // from the presenter created above. setEnable(true) runs after init.
        this.mGalleryLayout.init(this.presenter.getUploadConfig());
        this.mGalleryLayout.setEnable(true);
    }

    // Marks the section titles as required with a red asterisk, falling back to the plain title.
    private void setRedSymbol() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cca9c18574f9624dbc8cb193570ea2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cca9c18574f9624dbc8cb193570ea2c", new Class[0], Void.TYPE);
            return;
        }
        // The same resource is read twice, once to build the coloured version and again as the
        // plain fallback. TextUtils.isEmpty treats both null and zero-length results from
        // applyColorSpan as failure.
        CharSequence markRequired = StringUtils2.applyColorSpan(getString(R.string.logistics_report_images_title), "*", getResources().getColor(R.color.red));
        TextView textView = this.tvReportImagesTitle;
        if (TextUtils.isEmpty(markRequired)) {
            markRequired = getString(R.string.logistics_report_images_title);
        }
        textView.setText(markRequired);
        // markRequired is reused for the reason title. The reason title goes through the same
        // colour attempt and fallback as the image title.
        markRequired = StringUtils2.applyColorSpan(getString(R.string.logistics_report_reason_title), "*", getResources().getColor(R.color.red));
        TextView textView2 = this.tvReportReasonTitle;
        if (TextUtils.isEmpty(markRequired)) {
            markRequired = getString(R.string.logistics_report_reason_title);
        }
        textView2.setText(markRequired);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "74a682d2161deaee5c3feb7e5b938d28", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "74a682d2161deaee5c3feb7e5b938d28", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Every result is passed on whatever its request code or result code. This class itself
        // starts no activity for a result.
        this.mGalleryLayout.handleActivityResult(i, i2, intent);
    }

    @OnClick({R.id.rl_logistics_rider_not_arrive})
    public void onRiderNotArriveClicked() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51cc582a78747b0ad31f4322af89a506", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51cc582a78747b0ad31f4322af89a506", new Class[0], Void.TYPE);
        } else {
            // The row click is forwarded unchanged. In this class the checkbox changes only
            // through displayRiderNotArrive.
            this.presenter.onRiderNotArriveSelected();
        }
    }

    @OnClick({R.id.rl_logistics_rider_arrived})
    public void onRiderArrivedClicked() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f1142e313fa28e255c2fdbb9468b587", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f1142e313fa28e255c2fdbb9468b587", new Class[0], Void.TYPE);
        } else {
            // Forwarded the same way. ckRiderArrived is set only through displayRiderArrived, yet
            // onSubmitClicked reads it.
            this.presenter.onRiderArrivedSelected();
        }
    }

    @OnClick({R.id.btn_report_submit})
    public void onSubmitClicked() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59defd04ca57a4a7da4094489ee4375c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59defd04ca57a4a7da4094489ee4375c", new Class[0], Void.TYPE);
        } else if (this.mGalleryLayout.getController().isUploading()) {
            showToast("还有图片在上传中，请稍后再试。");
        } else {
            // Only the arrived box is sent. true means the rider arrived, and false covers both
            // the "not arrived" choice and neither box being checked.
            this.presenter.submitReport(this.ckRiderArrived.isChecked());
        }
    }

    @Override
    public void displayRiderNotArrive(boolean z) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The boolean is boxed as a Byte of 1 or 0 in the PatchProxy argument array, while the
        // declared parameter type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c0b82bb80cf390ea89c172a5f68d902", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c0b82bb80cf390ea89c172a5f68d902", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.ckRiderNotArrive.setChecked(z);
        }
    }

    @Override
    public void displayRiderArrived(boolean z) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aff939d65bfeab7b1c6dcf07ad1f9efa", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aff939d65bfeab7b1c6dcf07ad1f9efa", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.ckRiderArrived.setChecked(z);
        }
    }

    /**
     * Returns the activity itself as a Context. getActivity below does the same as an Activity.
     */
    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onReportSuccess() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "330e46a2494df6baca6e55dffd9a6f10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "330e46a2494df6baca6e55dffd9a6f10", new Class[0], Void.TYPE);
        } else {
            // finish leads to onDestroy, which releases the gallery and the presenter.
            finish();
        }
    }

    @Override
    public ArrayList<String> getAllUploadedUrls() {
        Exist.mark(Exist.check() ? 1 : 0);
        // The URL list is read from the gallery controller at each call, so it reflects only
        // uploads finished by then.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d35d265bff25ec34464d12eeba340533", 4611686018427387904L, new Class[0], ArrayList.class) ? (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d35d265bff25ec34464d12eeba340533", new Class[0], ArrayList.class) : this.mGalleryLayout.getController().getUploadedUrls();
    }

    @Override
    public void onDestroy() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64aadcd281eafe3c8f998adf68483a0d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64aadcd281eafe3c8f998adf68483a0d", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Views and presenter are not set up when onCreate finished early without an order id.
        if (this.mGalleryLayout != null) {
            // The gallery is released before the presenter, which leaves the gallery's own cleanup
            // independent of presenter state.
            this.mGalleryLayout.release();
        }
        if (this.presenter != null) {
            this.presenter.release();
        }
        // Cleared after release so the activity no longer refers to the presenter. A click handler
        // running after this would find it null.
        this.presenter = null;
    }
}
