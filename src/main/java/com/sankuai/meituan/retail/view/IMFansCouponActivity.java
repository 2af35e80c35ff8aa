/*
 * Extends IMCouponActivity's coupon screen with a coupon-count field and an ImCouponPresenter.
 * initViews inserts the count row into the content layout before the parent's setup, then relabels
 * the send button and the prompt. The count is required by checkInputInfoNull and handed out as
 * text by getCouponCount. The delayed focus pass and the map from reportOceanParams are also
 * replaced for this screen.
 */
package com.sankuai.meituan.retail.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CouponInputContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.widget.clearedit.ClearEditText;
import com.sankuai.meituan.retail.presenter.CouponSendPresenter;
import com.sankuai.meituan.retail.presenter.ImCouponPresenter;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.HashMap;
import java.util.Map;

/**
 * 粉丝优惠券页面，在优惠券输入项之外增加券数量输入框
 */
public class IMFansCouponActivity extends IMCouponActivity implements CouponInputContract.View2{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in initCouponCountViews. The count field inside it, mCountEditText, is read by the
     * other overrides here, so they depend on initViews having run.
     */
    public View mCouponCountView;
    public ClearEditText mCountEditText;
    public LinearLayout mContentLayout;

    static {
        Paladin.record(1629755780116274824L);
    }

    @Override
    public void initViews() {
        // The count row is built before the parent's setup, so mCountEditText already exists while
        // super.initViews runs. The two label changes come after it, so they are applied last.
        initCouponCountViews();
        super.initViews();
        mSendBtn.setText("\u786e\u5b9a");
        mPromptText.setText(R.string.retail_im_fans_coupon_bottom_label);
    }

    @Override
    public void initFocusState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "866fb6d6a77c43ba806fa9749afa4226", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "866fb6d6a77c43ba806fa9749afa4226");
            return;
        }
        // After 500 ms, focus is requested on four fields in turn. Each request moves focus, so
        // the price field, asked last, ends up focused.
        mPriceEdit.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                mCountEditText.requestFocus();
                mLimitPriceEdit.requestFocus();
                mExpireDateEdit.requestFocus();
                mPriceEdit.requestFocus();
            }
        }, 500L);
    }

    public void initCouponCountViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8f279c7259171ab631841c57513cb3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8f279c7259171ab631841c57513cb3a");
            return;
        }
        this.mCouponCountView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_im_coupon_num_input_layout), null);
        // -1 is MATCH_PARENT, so the row spans the width. It is 36 dp tall and sits 20 dp below
        // the view before it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DisplayUtil2.dpToPx(36.0f));
        layoutParams.topMargin = DisplayUtil2.dpToPx(20.0f);
        this.mCouponCountView.setLayoutParams(layoutParams);
        this.mContentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        // Inserted at child index 3 of contentLayout, so that layout must already hold at least
        // three children; otherwise addView throws.
        mContentLayout.addView(this.mCouponCountView, 3);

        mCountEditText = (ClearEditText) this.mCouponCountView.findViewById(R.id.coupon_count);

        // Sets up the field through the parent's helper with TYPE_CLASS_NUMBER, an empty string
        // and the count hint text.
        initClearEditTextView(mCountEditText, EditorInfo.TYPE_CLASS_NUMBER, "",
            getString(R.string.retail_im_coupon_count_hint_text));
        // CouponCountWatcher is an inner class of ImCouponPresenter, so it is created on the
        // presenter instance. The cast expects the presenter built by getPresenterFactory below.
        mCountEditText.addTextWatcher(((ImCouponPresenter) getPresenter())
            .new CouponCountWatcher(TextResources.getString13(R.string.retail_im_coupon_count_tip),
            mCountEditText.getInputText()));

        initInputViewListener(mCountEditText);
    }

    /**
     * True only when the parent check passes and the count field is not empty. An empty count
     * makes it false, whatever the other fields hold.
     */
    @Override
    public boolean checkInputInfoNull() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3965b6f0efe8d9154429ce5172d0c84",
            4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
            false, "f3965b6f0efe8d9154429ce5172d0c84")).booleanValue() : super.checkInputInfoNull()
            && !TextUtils.isEmpty(mCountEditText.getContent());
    }

    /**
     * Returns the count as typed text without parsing it. It can be empty unless
     * checkInputInfoNull was checked first.
     */
    @Override
    public String getCouponCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cd841e4663899d35af8c0c3c4699a14",
                4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                false, "3cd841e4663899d35af8c0c3c4699a14") : mCountEditText.getContent();
    }

    /**
     * Each call to the provider's getPresenter builds a new ImCouponPresenter, the type that
     * initCouponCountViews casts to.
     */
    @Override
    public PresenterProvider2<CouponSendPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46469a9b8a627b3b60357d214d6212e0",
                4611686018427387904L) ? (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46469a9b8a627b3b60357d214d6212e0") : new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BasePresenter2 getPresenter() {
                return new ImCouponPresenter();
            }

            private CouponSendPresenter createPresenter() {
                return new ImCouponPresenter();
            }
        };
    }

    @Override
    public Map<String, Object> reportOceanParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d2bd557e4595fad9a034821a0a113b42", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d2bd557e4595fad9a034821a0a113b42");
        }
        // Builds a new map on each call, holding only "type" mapped to the integer 1.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        return map;
    }
}
