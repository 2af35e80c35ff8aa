/*
 * Renders one row of a product audit list from a WmProductSpuVo and forwards its three buttons to
 * an AuditClickListener. The constructor inflates the row layout into this ConstraintLayout, keeps
 * the child views in public fields, and wires the lookup, cancel and delete buttons to call the
 * listener whenever one is set. setSpuVo is the entry point for data. It fills in the name, UPC
 * code and audit time, and maps the numeric auditStatus through setStatus and the four show*Status
 * helpers to a status icon and button visibility. It also toggles the modified tip and hands the
 * image to FoodUtil. Every visibility it controls is rewritten on each call except the status icon
 * and cancel button, which change only for status codes 1 to 6, so a reused row can keep those two
 * from its previous product.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProductAuditItem extends ConstraintLayout {
    /**
     * Robust patch slot consulted by the PatchProxy guards in the methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setOnAuditClickListener is called; the click handlers check it on every click.
     */
    public AuditClickListener auditListener;
    public TextView auditTime;
    public TextView auditTip;
    public TextView cancelButton;
    public TextView deleteButton;
    public ImageView productImage;
    public TextView productModifiedTip;
    public TextView productName;
    public ImageView reviewStatusImage;
    public TextView upcCode;

    /**
     * One callback per button. None of them passes the product, so the listener has to know which
     * row it serves.
     */
    public interface AuditClickListener {
        void onCancelClick();

        void onDeleteClick();

        void onLookupClick();
    }

    static {
        Paladin.record(-4127516161933835043L);
    }

    /**
     * The click handlers read the field through this accessor at click time, so they pick up a
     * listener that is set or replaced after construction.
     */
    public static AuditClickListener getAuditListener(ProductAuditItem productAuditItem) {
        return productAuditItem.auditListener;
    }

    /**
     * Chains to the two-argument constructor with null attrs and then to the three-argument one
     * with style 0, so all setup happens there.
     */
    public ProductAuditItem(Context context) {
        this(context, null);
    }

    public ProductAuditItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductAuditItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the row's views to this layout. The lookup,
        // cancel and delete ids must exist in it, because listeners are set on them right away and
        // a null view would throw a NullPointerException here.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_audit_list_item), this);
        this.productImage = (ImageView) findViewById(R.id.img_product);
        this.reviewStatusImage = (ImageView) findViewById(R.id.img_review_status);
        this.productName = (TextView) findViewById(R.id.product_name);
        this.upcCode = (TextView) findViewById(R.id.upc_code);
        this.productModifiedTip = (TextView) findViewById(R.id.product_modified_tip);
        this.auditTime = (TextView) findViewById(R.id.audit_time);
        // Kept only as a local: nothing later changes its visibility, so it stays as the layout
        // defines it.
        TextView lookupBtn = (TextView) findViewById(R.id.lookup_button);
        this.cancelButton = (TextView) findViewById(R.id.cancel_button);
        this.auditTip = (TextView) findViewById(R.id.audit_tip);
        this.deleteButton = (TextView) findViewById(R.id.delete_button);
        // Each handler looks up the listener when clicked and does nothing if it is null.
        lookupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getAuditListener(ProductAuditItem.this) != null) {
                    getAuditListener(ProductAuditItem.this).onLookupClick();
                }
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getAuditListener(ProductAuditItem.this) != null) {
                    getAuditListener(ProductAuditItem.this).onCancelClick();
                }
            }
        });
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getAuditListener(ProductAuditItem.this) != null) {
                    getAuditListener(ProductAuditItem.this).onDeleteClick();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null makes all three buttons ignore clicks.
     */
    public void setOnAuditClickListener(AuditClickListener auditClickListener) {
        this.auditListener = auditClickListener;
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_audit_list_item), this);
        this.productImage = (ImageView) findViewById(R.id.img_product);
        this.reviewStatusImage = (ImageView) findViewById(R.id.img_review_status);
        this.productName = (TextView) findViewById(R.id.product_name);
        this.upcCode = (TextView) findViewById(R.id.upc_code);
        this.productModifiedTip = (TextView) findViewById(R.id.product_modified_tip);
        this.auditTime = (TextView) findViewById(R.id.audit_time);
        TextView lookupBtn = (TextView) findViewById(R.id.lookup_button);
        this.cancelButton = (TextView) findViewById(R.id.cancel_button);
        this.auditTip = (TextView) findViewById(R.id.audit_tip);
        this.deleteButton = (TextView) findViewById(R.id.delete_button);
        lookupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getAuditListener(ProductAuditItem.this) != null) {
                    getAuditListener(ProductAuditItem.this).onLookupClick();
                }
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getAuditListener(ProductAuditItem.this) != null) {
                    getAuditListener(ProductAuditItem.this).onCancelClick();
                }
            }
        });
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getAuditListener(ProductAuditItem.this) != null) {
                    getAuditListener(ProductAuditItem.this).onDeleteClick();
                }
            }
        });
    }

    /**
     * spuVo must not be null, because its fields are read directly. Each field is pushed to its
     * own setter, and the image is loaded last.
     */
    public void setSpuVo(WmProductSpuVo spuVo) {
        Object[] objArr = {spuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // z starts true and is cleared unless isModified is exactly 1: a value of 1 shows the tip,
        // while 0 or 2 hides it.
        boolean z = true;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b6a8f883e58e0607c6bb3496da98657", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b6a8f883e58e0607c6bb3496da98657");
            return;
        }
        setProductName(spuVo.name);
        setStatus(spuVo.auditStatus);
        setUpcCode(spuVo.upcCode);
        setAuditTime(spuVo.auditTime);
        if (spuVo.isModified != 1) {
            z = false;
        }
        setModifiedTipVisible(z);
        // Passes the whole spuVo, so FoodUtil decides which image to load into productImage, not
        // this class.
        FoodUtil.displayFoodImage(getContext(), spuVo, this.productImage);
    }

    /**
     * TextView.setText treats null as empty text, so a null name clears the field.
     */
    private void setProductName(String name) {
        Object[] objArr = {name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bae4f1a2a39502ad813d69f8755f80b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bae4f1a2a39502ad813d69f8755f80b4");
            return;
        }
        this.productName.setText(name);
    }

    private void setUpcCode(String code) {
        Object[] objArr = {code};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18d04ab749cdc1f200f546875759b864", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18d04ab749cdc1f200f546875759b864");
            return;
        }
        this.upcCode.setText(code);
    }

    /**
     * time is in milliseconds since the epoch, as new Date(long) expects, and 0 hides the field.
     * The text fills the retail_product_audit_time string with a four-digit year, month and day
     * separated by dots, then a 24-hour hour and minute in the default locale. A new formatter is
     * made on each call, so rows share no formatter state.
     */
    private void setAuditTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3774fb94c90cf6abc1bbd22e24f7858d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3774fb94c90cf6abc1bbd22e24f7858d");
            return;
        }
        this.auditTime.setVisibility(time == 0 ? View.GONE : View.VISIBLE);
        this.auditTime.setText(getContext().getString(R.string.retail_product_audit_time, new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(new Date(time))));
    }

    private void setModifiedTipVisible(boolean visible) {
        int i;
        // The flag is boxed as a Byte, 1 or 0, because the patch argument array holds only
        // objects.
        Object[] objArr = {new Byte(visible ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab085178bd0da45f4c1d8e63874ef7be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab085178bd0da45f4c1d8e63874ef7be");
            return;
        }
        TextView textView = this.productModifiedTip;
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (visible) {
            i = 0;
        } else {
            i = 8;
        }
        textView.setVisibility(i);
    }

    /**
     * Sets the icon, cancel button, audit tip and delete button for one status code. For example,
     * 6 shows the pending icon, cancel and the tip, with delete hidden; 4 shows the turn-down icon
     * and delete, with cancel and the tip hidden.
     */
    private void setStatus(int status) {
        // i defaults to 8 (GONE) for the delete button and becomes 0 (VISIBLE) only for status 3
        // or 4.
        int i = 8;
        Object[] objArr = {new Integer(status)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8353feb9540a252cce469ef1b15feb46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8353feb9540a252cce469ef1b15feb46");
            return;
        }
        // Codes 1 and 6 share the pending look and 3 and 4 share the turn-down look. Any other
        // code matches no case, so the icon and cancel button are left as they were.
        switch (status) {
            case 1:
            case 6:
                showPendingStatus();
                break;
            case 2:
                showPassStatus();
                break;
            case 3:
            case 4:
                showTurnDownStatus();
                break;
            case 5:
                showCanceledStatus();
                break;
        }
        // Only status 6 shows the audit tip, which is the one visible difference from status 1.
        this.auditTip.setVisibility(6 == status ? View.VISIBLE : View.GONE);
        TextView textView = this.deleteButton;
        if (status == 4 || status == 3) {
            i = 0;
        }
        textView.setVisibility(i);
    }

    /**
     * Pending is the only state whose helper shows the cancel button.
     */
    private void showPendingStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "946681bb6bd6db364a9dc70c3fa01196", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "946681bb6bd6db364a9dc70c3fa01196");
            return;
        }
        this.reviewStatusImage.setImageResource(Paladin.trace(R.drawable.retail_ic_audit_status_pending));
        this.cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * Turn-down icon; cancel is hidden, and setStatus shows the delete button for these codes.
     */
    private void showTurnDownStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e71abea8c43456eb7d50f697bc8d012", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e71abea8c43456eb7d50f697bc8d012");
            return;
        }
        this.reviewStatusImage.setImageResource(Paladin.trace(R.drawable.retail_ic_audit_status_turn_down));
        this.cancelButton.setVisibility(View.GONE);
    }

    /**
     * Pass icon with the cancel button hidden.
     */
    private void showPassStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f246115df1462b2e1490c144200d76a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f246115df1462b2e1490c144200d76a");
            return;
        }
        this.reviewStatusImage.setImageResource(Paladin.trace(R.drawable.retail_ic_audit_status_pass));
        this.cancelButton.setVisibility(View.GONE);
    }

    /**
     * Canceled icon with the cancel button hidden, so a canceled item cannot be canceled again
     * from this row.
     */
    private void showCanceledStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "894f8267f457012448387e8c8172fdc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "894f8267f457012448387e8c8172fdc8");
            return;
        }
        this.reviewStatusImage.setImageResource(Paladin.trace(R.drawable.retail_ic_audit_status_canceled));
        this.cancelButton.setVisibility(View.GONE);
    }
}
