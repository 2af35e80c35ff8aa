/*
 * Product-report screen: the user enters a product name and adds at least two pictures, which
 * upload as they are added. The grid is fed by CorrectPicAdapter, and tapping an entry of type
 * TYPE_UNKNOWN opens the base class's picture popup. addPic puts each new picture before the
 * adapter's last entry and starts its upload through the base uploadPic. A failed upload removes
 * that picture again. Submitting checks the name, then the picture count, then the joined URLs,
 * before ReportPresenter.report runs. The presenter reports back through reportSuccess or
 * reportFailed. Leaving by the back key or the up button asks for confirmation while there is any
 * input.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.modules.exfood.correct.adapter.CorrectPicAdapter;
import com.sankuai.meituan.retail.modules.exfood.presenter.ReportPresenter;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.photo.BasePhotoActivity;
import com.sankuai.wme.baseui.photo.PhotoItem;

public class RetailReportProductActivity extends BasePhotoActivity implements ReportPresenter.ReportCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Picture type sent with every upload started in addPic.
     */
    public static final String PIC_TYPE = "1001";
    public static final String TAG;
    public CorrectPicAdapter mPicAdapter;
    @BindView(2131496390)
    public EditText mProductNameET;
    @BindView(2131496652)
    public GridView mProductPicsGV;
    /**
     * Built at field initialization with this activity's network tag; its callback is attached in
     * onCreate.
     */
    public final ReportPresenter mProductPresenter = new ReportPresenter(getNetWorkTag());

    static {
        Paladin.record(-3340724857415246767L);
        TAG = RetailReportProductActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Marked before super.onCreate and paired with recordPause in onDestroy.
        OceanAcrossPageUtil.getInstance().markPauseStart();
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.retail_activity_retail_report_product));
        // Must run before the grid and the name field are used below; until then those fields are
        // null.
        ButterKnife.bind(this);
        setActionBarTitle(getString(R.string.retail_report_product));
        this.mPicAdapter = new CorrectPicAdapter(this);
        this.mProductPresenter.callback = this;
        this.mProductPicsGV.setAdapter(this.mPicAdapter);
        this.mProductPicsGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                RetailReportProductActivity.this.hideSoftInput();
                if (RetailReportProductActivity.this.mPicAdapter.getPhoto(i).type == PhotoItem.TYPE_UNKNOWN) {
                    RetailReportProductActivity.this.showPopWindow();
                }
            }
        });
    }

    /**
     * Each failed check shows its own toast and sends nothing. The order is name, then picture
     * count, then joined URLs.
     */
    public void onClickReportProduct(@Nullable View view) {
        if (checkProductName()) {
            // Number of pictures: the adapter's list size minus its last entry
            CorrectPicAdapter picAdapter = this.mPicAdapter;
            // Examples: a photos list of size 3 gives 2 and passes; size 2 gives 1 and shows the
            // not-enough toast; size 1 or a null list gives 0.
            int picCount = 0;
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = CorrectPicAdapter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, picAdapter, changeQuickRedirect2, false, "7547c5140619cf1d3c508c7c907838e3", 4611686018427387904L)) {
                picCount = (Integer) PatchProxy.accessDispatch(objArr, picAdapter, changeQuickRedirect2, false, "7547c5140619cf1d3c508c7c907838e3");
            } else if (picAdapter.photos != null) {
                int size = picAdapter.photos.size();
                if (size > 1) {
                    picCount = size - 1;
                }
            }
            if (picCount < 2) {
                showToast(R.string.retail_report_product_pic_size_not_enough);
                return;
            }
            String joinPhotoUrls = this.mProductPresenter.joinPhotoUrls(this.mPicAdapter);
            // The presenter decides when the join yields null; that case shows the picture tip
            // instead of reporting.
            if (joinPhotoUrls != null) {
                this.mProductPresenter.report(this.mProductNameET.getText().toString(), joinPhotoUrls);
            } else {
                showToast(getString(R.string.retail_correct_pic_tip));
            }
        } else {
            showToast(R.string.retail_report_product_name_needed);
        }
    }

    private boolean checkProductName() {
        // Checks the untrimmed text of the name field.
        return !TextStyleUtils.isEmptyOrNull(this.mProductNameET.getText().toString());
    }

    private void showPopWindow() {
        // The popup is shown only when the base class has created it and it is not already
        // visible. It is anchored at the bottom center of the report layout.
        if (this.mPicPopupWindow != null && !this.mPicPopupWindow.isShowing()) {
            this.mPicPopupWindow.showAtLocation((View) findViewById(R.id.retail_ll_report_product), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void addPic(PhotoItem photoItem) {
        // With an empty adapter nothing is inserted and nothing is uploaded.
        if (this.mPicAdapter.getCount() == 0) {
            return;
        }
        // Inserts before the last entry so that entry stays at the end. For example, a count of 3
        // inserts at index 2.
        this.mPicAdapter.insertPhoto(this.mPicAdapter.getCount() - 1, photoItem);
        int count = this.mPicAdapter.getCount();
        // Once the count passes 5, the first TYPE_UNKNOWN entry is removed. For example, a count
        // of 6 after the insert drops to 5, and the grid no longer offers that entry to tap.
        if (count > 5) {
            int i = 0;
            while (true) {
                if (i >= count) {
                    break;
                } else if (this.mPicAdapter.getPhoto(i).type == PhotoItem.TYPE_UNKNOWN) {
                    this.mPicAdapter.removePhotoAt(i);
                    break;
                } else {
                    i++;
                }
            }
        }
        // The upload starts after the adapter already shows the picture, which is why a failure
        // has to remove it again.
        uploadPic(photoItem, PIC_TYPE);
    }

    @Override
    public void uploadPicFail(PhotoItem photoItem) {
        showToast(R.string.retail_report_upload_pic_failed);
        this.mPicAdapter.removePhoto(photoItem);
    }

    @Override
    public void uploadPicSuccess(PhotoItem photoItem) {
    }

    @Override
    public String uploadPath() {
        // Relative upload path that the base photo activity uses for uploadPic.
        return "api/system/picture/upload";
    }

    private void hideSoftInput() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the keyboard is hidden only
        // when the manager exists and is active.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (inputMethodManager == null || !inputMethodManager.isActive()) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(this.mProductPicsGV.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OceanAcrossPageUtil.getInstance().recordPause();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. When needTip holds, the back press is consumed and
        // only the dialog appears.
        if (i == 4 && needTip()) {
            showDialog();
            return true;
        } else {
            return super.onKeyDown(i, keyEvent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action-bar up button gets the same confirmation as the back key.
        if (menuItem.getItemId() == android.R.id.home && needTip()) {
            showDialog();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    private void showDialog() {
        // The negative button, labelled as confirm, finishes the screen. The positive button has a
        // null listener and only closes the dialog.
        new WmAlertDialog.Builder(this).setCancelable(true).setMessageRes(R.string.retail_message_keycode_back_warning).setNegativeButtonRes(R.string.retail_message_keycode_back_confirm, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (!RetailReportProductActivity.this.isFinishing()) {
                    RetailReportProductActivity.this.finish();
                }
            }
        }).setPositiveButtonRes(R.string.retail_message_keycode_back_cancel, null).create().show();
    }

    /**
     * True when the name is not empty, or when the name is empty but the adapter holds more than
     * one entry. For example, an empty name with a count of 1 returns false, so the screen closes
     * without asking.
     */
    private boolean needTip() {
        if (TextStyleUtils.isEmptyOrNull(this.mProductNameET.getText().toString())) {
            return this.mPicAdapter.getCount() > 1;
        }
        return true;
    }

    @Override
    public void reportSuccess() {
        finish();
    }

    @Override
    public void reportFailed() {
        showToast(R.string.retail_report_product_failed);
    }
}
