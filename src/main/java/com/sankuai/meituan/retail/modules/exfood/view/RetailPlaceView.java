/*
 * Drives the place-of-origin field on the product edit page. initData copies the value from the
 * OriginNameValueData given to setOriginNameValue into the text box, shows or removes the required
 * marker, and picks an editable or read-only style. Every later text change writes the trimmed
 * text back into that same data object and asks the title listener to rebuild the combined title.
 * onValidated warns with a toast and moves focus when a required value is blank, and onSubmit
 * hands the trimmed text to RetailDataManager under the key originName. setOriginNameValue has to
 * run before initData, which leaves the views untouched while the data is null.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.dianping.jscore.Value;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.OriginNameValueData;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

/**
 * 管理商品编辑页：产地
 */
public class RetailPlaceView extends BaseView {
    /**
     * Static hook passed to every PatchProxy check in this class; when PatchProxy reports a
     * replacement for a method, that replacement runs instead of the local body.
     */
    public static ChangeQuickRedirect quickRedirect;
    @BindView(R.id.ed_place_of_origin)
    public EditText mEdPlaceOfOrigin;
    @BindView(R.id.iv_place_of_origin)
    public ImageView mIvPlaceOfOrigin;
    @BindView(R.id.tv_place_of_origin)
    public TextView mTvPlaceOfOrigin;
    @BindView(R.id.ll_place_of_origin)
    public View rootView;
    /**
     * Shared with the caller: edits are written straight into this object, so the caller sees the
     * latest text without reading the EditText.
     */
    private OriginNameValueData originNameValue;
    /**
     * Optional; when set, it is called after each edit so a combined title elsewhere on the page
     * can be rebuilt.
     */
    private RetailTitleView.CombineTitleListener titleListener;

    public RetailPlaceView(Context context) {
        super(context);
        // Any redirected constructor body runs after super, so the base view is already built
        // either way.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "51d91871553b07847799dad550fa9c10", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "51d91871553b07847799dad550fa9c10", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public RetailPlaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "76836618463514b5542881cd0a224a17", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "76836618463514b5542881cd0a224a17", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public final int getLayoutId() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        return R.layout.retail_activity_place;
    }

    /**
     * Returns this so setup can be chained, e.g. view.setOriginNameValue(d).setTitleListener(l).
     */
    public final RetailPlaceView setOriginNameValue(OriginNameValueData originNameValue) {
        this.originNameValue = originNameValue;
        return this;
    }

    public final RetailPlaceView setTitleListener(RetailTitleView.CombineTitleListener titleListener) {
        this.titleListener = titleListener;
        return this;
    }

    @Override
    public final void initData() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b484e1ae9a20c01da6bd4c5613c229cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b484e1ae9a20c01da6bd4c5613c229cd", new Class[0], Void.TYPE);
        } else if (this.originNameValue != null) {
            this.mEdPlaceOfOrigin.setText(ProductUtil.toStringOrEmpty((CharSequence) this.originNameValue.getValue()));
            // An optional field removes the marker from layout with GONE instead of only hiding
            // it.
            this.mIvPlaceOfOrigin.setVisibility(this.originNameValue.isRequire() ? View.VISIBLE : View.GONE);
            // Both branches style the label and the box together; the value set just above stays
            // visible in either style.
            if (this.originNameValue.isEditable()) {
                ExFoodViewUtils.setEditableStyle(null, this.mTvPlaceOfOrigin, this.mEdPlaceOfOrigin, false);
            } else {
                ExFoodViewUtils.setUntouchedStyleAlt(null, this.mTvPlaceOfOrigin, this.mEdPlaceOfOrigin);
            }
        }
    }

    @Override
    public final boolean onValidated(boolean ignoreSensitiveWord) {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(ignoreSensitiveWord ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "792d2f9177378e61772a020612a4161e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(ignoreSensitiveWord ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "792d2f9177378e61772a020612a4161e", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (this.originNameValue != null && this.originNameValue.isRequire() && StringUtil.isEmpty(this.mEdPlaceOfOrigin.getText().toString().trim())) {
            ToastUtils2.show(this.activity, R.string.retail_check_place_empty);
            this.mEdPlaceOfOrigin.requestFocus();
        }
        // The result is false on both paths; the warning reaches the user only through the toast
        // and the focus change.
        return false;
    }

    @Override
    public final boolean onSubmit(boolean ignoreSensitiveWord, JSONObject pageJsonObj) {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(ignoreSensitiveWord ? (byte) 1 : (byte) 0), pageJsonObj}, this, quickRedirect, false, "6e53baafe9421ce9467a8e9ace67f488", 4611686018427387904L, new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(ignoreSensitiveWord ? (byte) 1 : (byte) 0), pageJsonObj}, this, quickRedirect, false, "6e53baafe9421ce9467a8e9ace67f488", new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE)).booleanValue();
        }
        // Submits the trimmed text under originName, passing the required flag and the box to
        // checkAndPut and returning its result unchanged. originNameValue is read here without a
        // null check, so setOriginNameValue must have been called first.
        return RetailDataManager.getInstance().checkAndPut("originName", new Value(this.mEdPlaceOfOrigin.getText().toString().trim()), pageJsonObj, this.originNameValue.isRequire(), this.mEdPlaceOfOrigin);
    }

    @Override
    public final void onReset() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "73b988e1719669274bb41ee546d23e4a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "73b988e1719669274bb41ee546d23e4a", new Class[0], Void.TYPE);
        } else {
            // Reset only stops the box from taking focus on touch; its text and the data object
            // keep their values.
            this.mEdPlaceOfOrigin.setFocusableInTouchMode(false);
        }
    }

    private void clearText() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "08fac7017c1e11bf62e308d693fcbd44", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "08fac7017c1e11bf62e308d693fcbd44", new Class[0], Void.TYPE);
        } else {
            // Setting empty text fires the bound text watcher, so onTextChangePlace also writes ""
            // into the data object when one is set.
            this.mEdPlaceOfOrigin.setText("");
        }
    }

    /**
     * True once setOriginNameValue has received a non-null object.
     */
    public final boolean hasOriginData() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        return this.originNameValue != null;
    }

    private String getInputText() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "91176ac9bda9775f1a084ccc7e04010a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "91176ac9bda9775f1a084ccc7e04010a", new Class[0], String.class);
        }
        return this.mEdPlaceOfOrigin.getText().toString().trim();
    }

    /**
     * Called through the TextWatcher that the generated binding attaches, so it runs after every
     * change, including the setText in initData.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = {R.id.ed_place_of_origin})
    public void onTextChangePlace() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "aaa34f1ac61aad363d58241587943165", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "aaa34f1ac61aad363d58241587943165", new Class[0], Void.TYPE);
        } else if (this.originNameValue != null) {
            // Only the trimmed form is stored, e.g. "  abc " typed in the box is kept as "abc" in
            // the data while the box still shows the spaces.
            this.originNameValue.setValue(this.mEdPlaceOfOrigin.getText().toString().trim());
            if (this.titleListener != null) {
                this.titleListener.onRefreshCombineTitle();
            }
        }
    }
}
