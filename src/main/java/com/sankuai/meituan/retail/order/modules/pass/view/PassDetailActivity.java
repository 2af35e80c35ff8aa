/*
 * Shows the items of one pass order one at a time so each can be checked and the pass confirmed.
 * The order comes from the launching intent and is handed to the presenter, whose currentDetail
 * LiveData drives the rendering of the name, a CODE_128 barcode of the UPC, the count, the price
 * and a tip. Next, previous and finish clicks go back to the presenter, which reports the position
 * through onSetIndex and the end through onFinishPass. When the intent carries no order, the
 * activity finishes, skips wiring the UI and its presenter factory yields no presenter.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.BarcodeUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrder;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderDetail;
import com.sankuai.meituan.retail.order.modules.pass.presenter.PassOrderContract;
import com.sankuai.meituan.retail.order.modules.pass.presenter.PassOrderPresenter;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.AppLogger;

/**
 * View side of the pass-order contract; it holds no navigation state of its own and asks the
 * presenter for position checks such as isFirst and isLast.
 */
public class PassDetailActivity extends RetailMVPActivity<PassOrderPresenter> implements PassOrderContract.PassView {

    static {
        Paladin.record(3307414459886317102L);
    }

    @BindView(2131429846)
    public ImageView mBarcodeIV;

    @BindView(2131429847)
    public TextView mEmptyBarcodeTV;

    @BindView(2131429857)
    public TextView mProductCountTV;

    @BindView(2131429856)
    public TextView mPriceTV;

    @BindView(2131429849)
    public View mDividerView;

    @BindView(2131429852)
    public TextView mNameTV;

    @BindView(2131429923)
    public TextView mUpcTV;

    @BindView(2131429854)
    public TextView mOrderNumTV;

    @BindView(2131429851)
    public Button mFinishBtn;

    @BindView(2131429853)
    public Button mNextBtn;

    @BindView(2131429855)
    public TextView mPreviousBtn;

    @BindView(2131429848)
    public TextView mCurrentTV;

    @BindView(2131429860)
    public TextView mTotalCountTV;

    @BindView(2131429859)
    public TextView mTipTV;

    /**
     * Built once in the constructor and reused for every barcode drawn as the user moves between
     * items.
     */
    public BarcodeUtils mBarcodeEncoder;
    /**
     * Null means the intent lacked the order extra; initUI and presenter creation both depend on
     * this check.
     */
    public PassOrder mPassOrder;

    /**
     * Read from the intent with a default of false and passed unchanged to every confirmPass call.
     */
    public boolean mIsPass;


    public PassDetailActivity() {
        mBarcodeEncoder = new BarcodeUtils();
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_activity_pass_detail);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Binding has to happen before initUI, because initUI touches the bound views.
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this);
        // initData may call finish(), but that does not stop this method, so the null check below
        // is what keeps initUI from running without an order.
        initData();
        if (mPassOrder == null) {
            return;
        }
        initUI();
    }

    private void initUI () {
        mOrderNumTV.setText(String.format(getString(R.string.retail_pass_detail_num), mPassOrder.getOrderNum()));
        // Both primary buttons get the same 3dp elevation, converted to pixels for the current
        // screen density.
        int elevation = ViewUtils2.dpToPx(3.0F);
        ViewCompat.setElevation(mNextBtn, elevation);
        ViewCompat.setElevation(mFinishBtn, elevation);

        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter() != null) {
                    getPresenter().next();
                }
            }
        });

        mPreviousBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter() != null) {
                    getPresenter().previous();
                }
            }
        });

        mFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter() != null) {
                    // ask first when some details still need handling
                    if (getPresenter().hasRefundedDetails()) {
                        showConfirmDialog();
                    } else {
                        getPresenter().confirmPass(mIsPass);
                    }
                }
            }
        });
    }

    /**
     * Only reached from the finish listener after its presenter null check. The "no need" button
     * confirms the pass with mIsPass, while the "need" button calls next() instead of confirming.
     */
    private void showConfirmDialog() {
        WmAlertDialog dialog = new WmAlertDialog(this);
        dialog.setTitle(getPresenter().getConfirmDialogTitle(this));
        dialog.setNegativeButtonRes(R.string.retail_pass_dialog_finish_no_need, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().confirmPass(mIsPass);
            }
        });

        dialog.setPositiveButtonRes(R.string.retail_pass_dialog_finish_need, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().next();
            }
        });
        dialog.show();
    }

    /**
     * finish() only schedules closing, so execution continues and mIsPass is still read from the
     * same intent.
     */
    private void initData() {
        mPassOrder = getIntent().getParcelableExtra("key_pass_order_intent_data");
        if (mPassOrder == null) {
            finish();
        }
        mIsPass = getIntent().getBooleanExtra("key_pass_order_is_pass", false);
    }


    @Override
    public void onGetPresenter() {
        if (getPresenter() != null) {
            getPresenter().setPassOrder(mPassOrder);
            // Observing with this activity as lifecycle owner ties the LiveData updates to the
            // activity's lifecycle; null values are skipped so a cleared detail leaves the last
            // rendering in place.
            getPresenter().currentDetail.observe(this, new Observer<PassOrderDetail>() {
                @Override
                public void onChanged(@Nullable PassOrderDetail detail) {
                    if (detail == null) {
                        return;
                    }
                    setUI(detail);
                }
            });
        }
    }

    /**
     * Button visibility follows the presenter's position. With three items, index 0 hides Previous
     * but keeps its space (INVISIBLE) and shows Next; index 2 shows Previous, removes Next (GONE)
     * and shows Finish in its place.
     */
    private void setUI (@NonNull PassOrderDetail detail) {
        mNameTV.setText(detail.getName());
        createBarcode(detail.getUpcCode());
        mUpcTV.setText(detail.getUpcCode());
        mProductCountTV.setText(String.valueOf(detail.getActualCount()));

        setTip(detail);

        mPriceTV.setText(String.format(getString(R.string.retail_pass_detail_price), detail.getActualPrice()));
        mPreviousBtn.setVisibility(getPresenter().isFirst() ? View.INVISIBLE : View.VISIBLE);
        mNextBtn.setVisibility(getPresenter().isLast() ? View.GONE : View.VISIBLE);
        mFinishBtn.setVisibility(getPresenter().isLast() ? View.VISIBLE : View.GONE);
    }

    private void createBarcode (final String upcCode) {
        // A null or empty UPC shows the placeholder text and hides the image while keeping its
        // space, without trying to encode.
        if (TextUtils.isEmpty(upcCode)) {
            mEmptyBarcodeTV.setVisibility(View.VISIBLE);
            mBarcodeIV.setVisibility(View.INVISIBLE);
            return;
        }

        // wait for layout so the image view has its real size
        mBarcodeIV.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The barcode is encoded at the view's current pixel size, so the bitmap fills
                    // the image view.
                    Bitmap bitmap = mBarcodeEncoder.toBitmap(mBarcodeEncoder.encode2(
                            upcCode,
                            BarcodeFormat.CODE_128,
                            mBarcodeIV.getWidth(),
                            mBarcodeIV.getHeight()));

                    // A missing bitmap or one with a zero dimension is handled exactly like an
                    // encoding failure.
                    if (bitmap == null || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
                        mEmptyBarcodeTV.setVisibility(View.VISIBLE);
                        mBarcodeIV.setVisibility(View.INVISIBLE);
                    } else {
                        mEmptyBarcodeTV.setVisibility(View.INVISIBLE);
                        mBarcodeIV.setVisibility(View.VISIBLE);
                        mBarcodeIV.setImageBitmap(bitmap);
                    }

                } catch (Exception e) {
                    // Any exception from encoding is logged and the placeholder is shown instead
                    // of letting the error escape the posted runnable.
                    AppLogger.logThrowable(e);
                    mEmptyBarcodeTV.setVisibility(View.VISIBLE);
                    mBarcodeIV.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Type 0 hides the tip and its divider, keeping their space, while any other type shows both;
     * the tip text is set either way.
     */
    private void setTip (PassOrderDetail detail) {
        mTipTV.setVisibility(detail.getType() == 0 ? View.INVISIBLE : View.VISIBLE);
        mDividerView.setVisibility(detail.getType() == 0 ? View.INVISIBLE : View.VISIBLE);
        mTipTV.setText(getPresenter().getDetailTip(this, detail));
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(R.string.retail_pass_detail_title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onSetIndex(int curIndex, int totalCount) {
        // curIndex is zero-based and shown one-based, so index 0 of 5 displays "1" next to a total
        // built from 5.
        mCurrentTV.setText(String.valueOf(curIndex + 1));
        mTotalCountTV.setText(String.format(getString(R.string.retail_pass_detail_total_count), totalCount));
    }

    /**
     * Called by the presenter once the pass has been confirmed; it simply closes the screen.
     */
    @Override
    public void onFinishPass() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On the first item Up falls through to the default handling; past it, the exit dialog
        // opens and the event is consumed by returning true.
        if (item.getItemId() == android.R.id.home) {
            if (!getPresenter().isFirst()) {
                showExitDialog();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the Up button: leaving from any item after the first needs confirmation through
        // the exit dialog.
        if (!getPresenter().isFirst()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitDialog() {
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(this)
                .setTitleRes(R.string.retail_pass_detail_exit_title);
        // The negative button carries the exit label and closes the activity, dropping the
        // progress made through the items.
        builder.setNegativeButtonRes(R.string.retail_pass_detail_exit_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // The cancel button has no listener of its own, so it does nothing beyond what the dialog
        // does by default.
        builder.setPositiveButtonRes(R.string.retail_pass_detail_exit_cancel, null);
        builder.create().show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public PresenterProvider2<PassOrderPresenter> getPresenterFactory() {
        // Each call to this provider's getPresenter builds a new PassOrderPresenter while an order
        // is present.
        return new PresenterProvider2<PassOrderPresenter>() {
            @Override
            public PassOrderPresenter getPresenter() {
                // Without the order extra the activity is finishing, so no presenter is attached.
                return mPassOrder == null ? null : new PassOrderPresenter();
            }
        };
    }
}
