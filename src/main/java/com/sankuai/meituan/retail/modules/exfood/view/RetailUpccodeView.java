/*
 * Shows and edits a product's UPC code as one form section, with a switch between having a UPC and
 * having none. Callers configure it with chained setters for the value, listeners, mode and
 * display source, then call initData. initData applies visibility, hint and styling from the
 * UpcCodeValueData and, when upcSource is 1, applies the switch state. upcSelected holds the
 * switch state and is changed by setUpcState, which restyles both choice labels, shows or hides
 * the input and create-from-library sections, and reports 0 or 1 to the UpcChangeListener.
 * onValidated and onSubmit read the code from mTvEditUpcCode.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.dianping.jscore.Value;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.UpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

public class RetailUpccodeView extends BaseView {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Values for mode. The code also treats mode 2 as a locked state: the field is dimmed, the
     * switch and input taps are ignored, and no required check is made.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_UPC_ONLY = 1;
    @BindDrawable(R.drawable.main_ic_arrow_down)
    public Drawable imgNoUpcChecked;
    @BindDrawable(R.drawable.main_ic_close)
    public Drawable imgNoUpcUnChecked;
    @BindDrawable(R.drawable.main_ic_input_error)
    public Drawable imgUpcChecked;
    @BindDrawable(com.sankuai.wme.flutter.R.drawable.main_ic_op_arrow_right)
    public Drawable imgUpcUnChecked;
    @BindView(R.id.setting_deliver)
    public View llCreateFromSp;
    private CreateFromSpListener createFromSpListener;
    /**
     * Stays true until initData runs with a value and upcSource 1; while true, applyModeState
     * derives the initial state from the data instead of from upcSelected.
     */
    private boolean firstBind;
    @BindView(R.id.legwork_toolbar_back_btn)
    public View mLlUpcChangeCode;
    private OceanReporter mOceanReporter;
    @BindView(R.id.quick_login_viewpager)
    public View mRelNoUpcCodeCreateHint;
    @BindView(R.id.suit_group)
    public ImageView mRetailUpcStarImg;
    /**
     * When null, initData only adjusts the source-dependent rows, updateSpTips hides the tips,
     * onValidated passes, onSubmit writes nothing and returns false, and hasUpcValue is false.
     */
    private UpcCodeValueData mToPostUpc;
    @BindView(R.id.setting_fetch)
    public TextView mTvEditUpcCode;
    @BindView(R.id.tip_not_open)
    public TextView mTvRetailUpcCodeLeft;
    /**
     * Read only by refresh, applyModeState, setUpcState, validate and onClickUpcCode. Changing it
     * has no visible effect until initData() runs.
     */
    private int mode;
    /**
     * Set by setUpcValue from the value's isRequire. It only decides whether setUpcState shows the
     * no-UPC create hint.
     */
    private boolean notRequired;
    @BindView(R.id.sliding_tabs)
    public TextView tvDescOfProductLib;
    @BindView(R.id.activity_message_center)
    public TextView tvNoUpccode;
    @BindView(R.id.legwork_toolbar_title)
    public TextView tvUpccode;
    @BindColor(com.sankuai.meituan.retail.R.color.retail_color_orange_deep)
    public int textChecked;
    @BindColor(com.sankuai.meituan.retail.R.color.retail_item_divider)
    public int textUnChecked;
    @BindView(R.id.notification_settings)
    public View viewUpcCode;
    /**
     * Read only on the first bind in mode 0, where true turns the UPC state on even when the value
     * is empty.
     */
    private boolean upcEnabledByDefault;
    private UpcChangeListener upcListener;
    /**
     * Written by setDisplayMode, not by setMode. Value 2 hides the change-code, library and hint
     * rows and derives upcSelected from the value, value 1 applies the switch state, and other
     * values do neither.
     */
    private int upcSource;
    private boolean upcSelected;

    public interface CreateFromSpListener {
        void onCreateFromSp();
    }

    public interface OceanReporter {
        void oceanUpcReport(int i);
    }

    public interface UpcChangeListener {
        void onUpcClick();

        void onUpcStateChangeButton(int i);

        void onUpccodeChange(boolean z);
    }

    public RetailUpccodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeRedirect, false, "2b58ce0ebad7d280e5acb2ae73b6d750", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeRedirect, false, "2b58ce0ebad7d280e5acb2ae73b6d750", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            // These defaults are set only when no patch replacement ran, so upcSelected starts
            // true.
            this.upcSelected = true;
            this.firstBind = true;
            this.upcEnabledByDefault = false;
        }
    }

    public RetailUpccodeView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "7e449e924852ae37983242b5dc8202fd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "7e449e924852ae37983242b5dc8202fd", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.upcSelected = true;
            this.firstBind = true;
            this.upcEnabledByDefault = false;
        }
    }

    /**
     * None of these chained setters redraws anything. Call initData() after configuring.
     */
    public final RetailUpccodeView setMode(int mode2) {
        this.mode = mode2;
        return this;
    }

    private RetailUpccodeView setNotRequired(boolean notRequired2) {
        this.notRequired = notRequired2;
        return this;
    }

    public final RetailUpccodeView setUpcEnabledByDefault(boolean upcEnabledByDefault2) {
        this.upcEnabledByDefault = upcEnabledByDefault2;
        return this;
    }

    public final RetailUpccodeView setOceanReporter(OceanReporter reporter) {
        this.mOceanReporter = reporter;
        return this;
    }

    @Override
    public final int getLayoutId() {
        return com.sankuai.meituan.retail.R.layout.retail_activity_upc_view;
    }

    public final RetailUpccodeView setUpcValue(UpcCodeValueData value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeRedirect, false, "d92323e6390843a5b13fb8a16434d0f0", 4611686018427387904L, new Class[]{UpcCodeValueData.class}, RetailUpccodeView.class)) {
            return (RetailUpccodeView) PatchProxy.accessDispatch(new Object[]{value}, this, changeRedirect, false, "d92323e6390843a5b13fb8a16434d0f0", new Class[]{UpcCodeValueData.class}, RetailUpccodeView.class);
        }
        // A null value leaves notRequired unchanged; a required value makes notRequired false,
        // which lets setUpcState show the create hint in mode 0.
        this.mToPostUpc = value;
        if (value != null) {
            this.notRequired = !value.isRequire();
        }
        return this;
    }

    public final RetailUpccodeView setUpcListener(UpcChangeListener listener) {
        this.upcListener = listener;
        return this;
    }

    public final RetailUpccodeView setCreateFromSpListener(CreateFromSpListener l) {
        this.createFromSpListener = l;
        return this;
    }

    @Override
    public final void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "0bac752015786f4bd6b036bbe1f60143", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "0bac752015786f4bd6b036bbe1f60143", new Class[0], Void.TYPE);
            return;
        }
        // Runs even without a value. Source 2 hides the three rows, and any other source shows the
        // change-code row.
        if (this.upcSource == 2) {
            this.llCreateFromSp.setVisibility(View.GONE);
            this.mLlUpcChangeCode.setVisibility(View.GONE);
            this.mRelNoUpcCodeCreateHint.setVisibility(View.GONE);
        } else {
            this.mLlUpcChangeCode.setVisibility(View.VISIBLE);
        }
        if (this.mToPostUpc != null) {
            // This visibility can be overridden at the end of the source-1 branch and by
            // setUpcState.
            this.viewUpcCode.setVisibility(this.mToPostUpc.isVisible() ? View.VISIBLE : View.GONE);
            updateSpTips();
            this.mTvEditUpcCode.setText(ProductUtil.toStringOrEmpty((CharSequence) this.mToPostUpc.getValue()));
            // Clears any error marker left on the field from an earlier pass.
            this.mTvEditUpcCode.setError(null);
            // Mode 2 uses the untouched style, the no-library hint and half opacity; every other
            // mode uses the touched style at full opacity.
            if (this.mode == 2) {
                ExFoodViewUtils.setUntouchedStyle(this.mRetailUpcStarImg, this.mTvRetailUpcCodeLeft, this.mTvEditUpcCode);
                this.mTvEditUpcCode.setHint(com.sankuai.meituan.retail.R.string.retail_product_create_edit_item_label_hint_upc_code_no_sp);
                this.mTvEditUpcCode.setAlpha(0.5f);
            } else {
                ExFoodViewUtils.setTouchedStyle(this.mRetailUpcStarImg, this.mTvRetailUpcCodeLeft, this.mTvEditUpcCode);
                this.mTvEditUpcCode.setHint(com.sankuai.meituan.retail.R.string.retail_product_create_edit_item_label_hint_upc_code_new);
                this.mTvEditUpcCode.setAlpha(1.0f);
            }
            // The star follows isRequire here, but setUpcState then forces it visible when the
            // state is on and hidden when it is off.
            this.mRetailUpcStarImg.setVisibility(this.mToPostUpc.isRequire() ? View.VISIBLE : View.GONE);
            if (this.upcSource == 1) {
                // firstBind must still be true while applyModeState runs, because it chooses the
                // data-derived branch from it. The flag is cleared only after that call, so later
                // binds keep the user's choice.
                if (this.firstBind) {
                    this.mRelNoUpcCodeCreateHint.setVisibility(View.GONE);
                    applyModeState();
                    this.firstBind = false;
                } else {
                    applyModeState();
                }
                // Re-applied after applyModeState so the input row matches the final switch state.
                this.viewUpcCode.setVisibility(this.upcSelected ? View.VISIBLE : View.GONE);
            } else if (this.upcSource == 2) {
                // No restyling happens for source 2; for example, an empty value gives false and
                // "123" gives true.
                this.upcSelected = !TextUtils.isEmpty(this.mToPostUpc.getValue());
            }
        }
    }

    /**
     * Picks the switch state: mode 2 forces it off and mode 1 forces it on. In other modes the
     * first bind turns it on if upcEnabledByDefault is set or the value is non-empty, and later
     * binds keep upcSelected. Example: mode 0, first bind, default off, value "" gives off, and
     * the create hint then depends on notRequired.
     */
    private void applyModeState() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "19ef25f9d21bfb10ce4dacb6888b7759", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "19ef25f9d21bfb10ce4dacb6888b7759", new Class[0], Void.TYPE);
        } else if (this.mode == 2) {
            setUpcState(false);
        } else if (this.mode == 1) {
            setUpcState(true);
        } else if (this.firstBind) {
            setUpcState(this.upcEnabledByDefault || (this.mToPostUpc != null && !TextUtils.isEmpty(this.mToPostUpc.getValue())));
        } else {
            setUpcState(this.upcSelected);
        }
    }

    /**
     * The library tips show only when the value asks for them. The click handler reads mToPostUpc
     * when tapped, so a later setUpcValue changes the page it opens.
     */
    private void updateSpTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "7134940dfd094870e22889cb0692c6f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "7134940dfd094870e22889cb0692c6f1", new Class[0], Void.TYPE);
        } else if (this.mToPostUpc == null) {
            this.tvDescOfProductLib.setVisibility(View.GONE);
        } else if (this.mToPostUpc.isShowSpTips()) {
            this.tvDescOfProductLib.setText(this.mToPostUpc.getSpUseTips());
            // Replaced on every call, so repeated initData calls leave a single listener.
            this.tvDescOfProductLib.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, "5456d04a415d247e4bf96207ec9e4946", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, "5456d04a415d247e4bf96207ec9e4946", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (RetailUpccodeView.this.mOceanReporter != null) {
                        // The reporter receives the tips view's id, so it can tell this tap apart
                        // from other reported views.
                        RetailUpccodeView.this.mOceanReporter.oceanUpcReport(RetailUpccodeView.this.tvDescOfProductLib.getId());
                    }
                    if (RetailUpccodeView.this.mToPostUpc != null) {
                        RetailRouter.openWebPage(RetailUpccodeView.this.getContext(), RetailUpccodeView.this.mToPostUpc.getSpUseTipsUrl());
                    }
                }
            });
            this.tvDescOfProductLib.setVisibility(View.VISIBLE);
        } else {
            this.tvDescOfProductLib.setVisibility(View.GONE);
        }
    }

    public final boolean hasUpcValue() {
        return this.mToPostUpc != null;
    }

    @Override
    public final boolean onValidated(boolean chk) {
        if (PatchProxy.isSupport(new Object[]{new Byte(chk ? (byte) 1 : 0)}, this, changeRedirect, false, "3f412b21c43cbe7fa5671aead88bde20", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(chk ? (byte) 1 : 0)}, this, changeRedirect, false, "3f412b21c43cbe7fa5671aead88bde20", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (this.mToPostUpc == null || !this.mToPostUpc.isRequire() || !StringUtil.isEmpty(this.mTvEditUpcCode.getText().toString()) || this.mode == 2) {
            return false;
        }
        if (chk) {
            ToastUtils2.show((Context) this.activity, this.activity.getString(com.sankuai.meituan.retail.R.string.retail_check_upc_code));
            this.mTvEditUpcCode.requestFocus();
        }
        return true;
    }

    @Override
    public final boolean onSubmit(boolean isPreLoad, JSONObject target) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isPreLoad ? (byte) 1 : 0), target}, this, changeRedirect, false, "e555e8cd0451c797d3020e036161f423", 4611686018427387904L, new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(isPreLoad ? (byte) 1 : 0), target}, this, changeRedirect, false, "e555e8cd0451c797d3020e036161f423", new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE)).booleanValue();
        } else if (this.mToPostUpc == null) {
            return false;
        } else {
            // The field text is written under "upc" into target, with the required flag and the
            // field passed along, and putValue's result is returned as the outcome.
            return RetailDataManager.getInstance().putValue("upc", new Value(this.mTvEditUpcCode.getText().toString()), target, this.mToPostUpc.isRequire(), this.mTvEditUpcCode);
        }
    }

    @Override
    public final void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "552058bd7f28f3e73f0ba45782a9e7ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "552058bd7f28f3e73f0ba45782a9e7ad", new Class[0], Void.TYPE);
        } else {
            // Only turns off touch focus; the text and the switch state are left as they are.
            this.mTvEditUpcCode.setFocusableInTouchMode(false);
        }
    }

    @OnClick({2131691593})
    public void onClickUpcCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "00878544ac4defe3124dd6bb771a9ba4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "00878544ac4defe3124dd6bb771a9ba4", new Class[0], Void.TYPE);
        } else if (this.mode != 2 && this.upcListener != null) {
            this.upcListener.onUpcClick();
        }
    }

    @OnClick({2131691597})
    public void createFromSp() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "d6b5265e33f3e26af00ffa67e5c743fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "d6b5265e33f3e26af00ffa67e5c743fb", new Class[0], Void.TYPE);
        } else if (this.createFromSpListener != null) {
            this.createFromSpListener.onCreateFromSp();
        }
    }

    @OnClick({2131691588, 2131691589})
    public void clickUpcCode(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "896d40ddd82a0c4f3caa7f4b304a3117", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "896d40ddd82a0c4f3caa7f4b304a3117", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (this.mode == 2) {
            return;
        }
        boolean select = view == this.tvUpccode;
        if (!(select == this.upcSelected || this.upcListener == null)) {
            this.upcListener.onUpccodeChange(select);
        }
        setUpcState(select);
    }

    /**
     * The single place that restyles the switch. On marks tvUpccode with the checked drawable and
     * color, shows the input and star, hides the library and hint rows, and reports 0. Off does
     * the reverse, shows the library row, and reports 1.
     */
    private void setUpcState(boolean isOn) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isOn ? (byte) 1 : 0)}, this, changeRedirect, false, "fe3850fdc22c3cbe6d8a34eec8661f51", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isOn ? (byte) 1 : 0)}, this, changeRedirect, false, "fe3850fdc22c3cbe6d8a34eec8661f51", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (isOn) {
            this.upcSelected = true;
            this.tvUpccode.setCompoundDrawablesWithIntrinsicBounds(null, this.imgUpcChecked, null, null);
            this.tvUpccode.setTextColor(this.textChecked);
            this.tvNoUpccode.setCompoundDrawablesWithIntrinsicBounds(null, this.imgNoUpcUnChecked, null, null);
            this.tvNoUpccode.setTextColor(this.textUnChecked);
            this.llCreateFromSp.setVisibility(View.GONE);
            this.viewUpcCode.setVisibility(View.VISIBLE);
            this.mRelNoUpcCodeCreateHint.setVisibility(View.GONE);
            this.mRetailUpcStarImg.setVisibility(View.VISIBLE);
            if (this.upcListener != null) {
                this.upcListener.onUpcStateChangeButton(0);
            }
        } else {
            this.upcSelected = false;
            this.tvUpccode.setCompoundDrawablesWithIntrinsicBounds(null, this.imgUpcUnChecked, null, null);
            this.tvUpccode.setTextColor(this.textUnChecked);
            this.tvNoUpccode.setCompoundDrawablesWithIntrinsicBounds(null, this.imgNoUpcChecked, null, null);
            this.tvNoUpccode.setTextColor(this.textChecked);
            this.llCreateFromSp.setVisibility(View.VISIBLE);
            this.viewUpcCode.setVisibility(View.GONE);
            // The create hint appears only in mode 0 with a required value; for example, mode 0
            // with notRequired false shows it, and mode 1 hides it.
            if (this.mode != 0 || this.notRequired) {
                this.mRelNoUpcCodeCreateHint.setVisibility(View.GONE);
            } else {
                this.mRelNoUpcCodeCreateHint.setVisibility(View.VISIBLE);
            }
            this.mRetailUpcStarImg.setVisibility(View.GONE);
            if (this.upcListener != null) {
                this.upcListener.onUpcStateChangeButton(1);
            }
        }
    }

    /**
     * Sets upcSource, not mode; takes effect on the next initData.
     */
    public final RetailUpccodeView setDisplayMode(int mode2) {
        this.upcSource = mode2;
        return this;
    }

    public final boolean isUpcSelected() {
        return this.upcSelected;
    }
}
