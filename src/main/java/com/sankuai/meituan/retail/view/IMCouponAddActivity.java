/*
 * Extends the coupon form with a stock field and a validity field. The two fields are inflated
 * into a separate block and inserted into the inherited content layout. The inherited expire-date
 * row is hidden, and the button and prompt get add-specific texts. Each new field gets a
 * LimitTextWatcher from the AddCouponPresenter, which the presenter factory here supplies. The
 * getters expose the two values through the CouponInputView contract, and checkInputInfoNull
 * combines them with the inherited fields into one completeness check.
 */
package com.sankuai.meituan.retail.view;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CouponInputContract2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.widget.clearedit.ClearEditText;
import com.sankuai.meituan.retail.presenter.AddCouponPresenter;
import com.sankuai.meituan.retail.presenter.CouponSendPresenter;
import com.sankuai.wme.utils.text.TextResources;

public class IMCouponAddActivity extends IMCouponActivity implements CouponInputContract2.CouponInputView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated block holding the stock and validity inputs. It stays null until initCouponAddViews
     * runs, and both field lookups search only inside it.
     */
    public View mCouponCountView;
    public LinearLayout mContentLayout;
    public ClearEditText mStockEditText;
    public ClearEditText mValidityEditText;

    static {
        Paladin.record(-8736931756100999057L);
    }

    /**
     * Runs the add-specific setup before the inherited one. That setup reads mSendBtn, mPromptText
     * and the presenter, so view binding and presenter creation must be done before initViews is
     * called.
     */
    @Override
    public void initViews() {
        initCouponAddViews();
        super.initViews();
    }

    private void initCouponAddViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88fad61dbce751426501ab76b1156401", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88fad61dbce751426501ab76b1156401");
            return;
        }
        // Inflated with no parent, so the root's layout attributes are not applied. The next line
        // supplies match_parent width (-1) and wrap_content height (-2) instead.
        this.mCouponCountView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_im_coupon_add_input_layout), null);
        this.mCouponCountView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.mContentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        // Index 3 makes the block the fourth child. addView throws if contentLayout has fewer than
        // three children at this point.
        this.mContentLayout.addView(this.mCouponCountView, 3);
        // Hides the inherited expire-date row; mExpireDateEdit stays bound.
        findViewById(R.id.expireDateLayout).setVisibility(View.GONE);
        // Both init calls search inside mCouponCountView, so they must come after the inflation
        // above.
        initValidityView();
        initStockView();
        this.mSendBtn.setText(R.string.retail_im_coupon_add_commit_btn_text);
        this.mPromptText.setText(R.string.retail_im_coupon_add_prompt_text);
    }

    public void initStockView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc8eba52a533c70f9e6c56659a36b974", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc8eba52a533c70f9e6c56659a36b974");
            return;
        }
        this.mStockEditText = (ClearEditText) this.mCouponCountView.findViewById(R.id.stock);
        initClearEditTextView(this.mStockEditText, 2, "", getString(R.string.retail_im_coupon_add_stock_hint_text));
        ClearEditText stockEditText = this.mStockEditText;
        // The cast holds because getPresenterFactory supplies an AddCouponPresenter. Any other
        // presenter type fails here with a ClassCastException.
        AddCouponPresenter presenter = (AddCouponPresenter) getPresenter();
        EditText inputText = this.mStockEditText.getInputText();
        // the presenter's stock watcher factory, patchable through the presenter's redirect
        stockEditText.addTextWatcher(PatchProxy.isSupport(new Object[]{inputText}, presenter, AddCouponPresenter.changeQuickRedirect, false, "e7ab12fa8e7f466735e80b0d318e0a91", 4611686018427387904L)
                ? (TextWatcher) PatchProxy.accessDispatch(new Object[]{inputText}, presenter, AddCouponPresenter.changeQuickRedirect, false, "e7ab12fa8e7f466735e80b0d318e0a91")
                : presenter.new LimitTextWatcher(TextResources.getString(R.string.retail_im_coupon_add_stock_tip), inputText, 500));
        initInputViewListener(this.mStockEditText);
    }

    public void initValidityView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "330dbd9e6aedf6b31c6ddb5a1875b959", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "330dbd9e6aedf6b31c6ddb5a1875b959");
            return;
        }
        this.mValidityEditText = (ClearEditText) this.mCouponCountView.findViewById(R.id.validity);
        // Same setup as the stock field, but with the validity hint. Its watcher differs only in
        // tip text and in the limit argument, 31 instead of 500.
        initClearEditTextView(this.mValidityEditText, 2, "", getString(R.string.retail_im_coupon_add_validity_hint_text));
        ClearEditText validityEditText = this.mValidityEditText;
        AddCouponPresenter presenter = (AddCouponPresenter) getPresenter();
        EditText inputText = this.mValidityEditText.getInputText();
        // the presenter's validity watcher factory, patchable through the presenter's redirect
        validityEditText.addTextWatcher(PatchProxy.isSupport(new Object[]{inputText}, presenter, AddCouponPresenter.changeQuickRedirect, false, "645034bcef939c7434171cf68347971d", 4611686018427387904L)
                ? (TextWatcher) PatchProxy.accessDispatch(new Object[]{inputText}, presenter, AddCouponPresenter.changeQuickRedirect, false, "645034bcef939c7434171cf68347971d")
                : presenter.new LimitTextWatcher(TextResources.getString(R.string.retail_im_coupon_add_validity_tip), inputText, 31));
        initInputViewListener(this.mValidityEditText);
    }

    @Override
    public void initFocusState() {
        super.initFocusState();
    }

    /**
     * Each getPresenter call on this provider builds a new AddCouponPresenter. That is the type
     * the casts in initStockView and initValidityView expect.
     */
    @Override
    public PresenterProvider2<CouponSendPresenter> getPresenterFactory() {
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private CouponSendPresenter newPresenter() {
                return new AddCouponPresenter();
            }

            @Override
            public final BasePresenter2 getPresenter() {
                return new AddCouponPresenter();
            }
        };
    }

    @Override
    public String getCouponStock() {
        // Needs initStockView to have run; otherwise mStockEditText is null and this throws.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08fd7ae4ca1b13227c369939b80fb8ad", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08fd7ae4ca1b13227c369939b80fb8ad") : this.mStockEditText.getContent();
    }

    @Override
    public String getValidity() {
        // Needs initValidityView to have run, for the same reason as the stock getter.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5020a0c72012fd9da5f89cec2e435f5c", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5020a0c72012fd9da5f89cec2e435f5c") : this.mValidityEditText.getContent();
    }

    /**
     * Returns true only when price, limit price, validity and stock are all non-empty and the
     * agreement image is selected. For example, price 10, limit 50, validity 7 and stock 100 with
     * the agreement unselected gives false. Evaluation stops at the first empty value, so the
     * getters may not be reached.
     */
    @Override
    public boolean checkInputInfoNull() {
        String content = this.mPriceEdit.getContent();
        String content2 = this.mLimitPriceEdit.getContent();
        return !TextUtils.isEmpty(content) && !TextUtils.isEmpty(content2) && !TextUtils.isEmpty(getValidity()) && !TextUtils.isEmpty(getCouponStock()) && this.mAgreementCheckBox.isSelected();
    }
}
