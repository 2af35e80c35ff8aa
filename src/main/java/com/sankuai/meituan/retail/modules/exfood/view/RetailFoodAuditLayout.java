/*
 * Container that shows an audit tip when any bound EditText differs from its original text.
 * bindEditTexts pairs a list of original strings with EditTexts by index and attaches one shared
 * TextWatcher. After each edit the watcher reruns the comparison in updateAuditTips, which shows
 * or hides the tip view and notifies the listener. The pauseAudit and enableAudit flags gate both
 * the watcher and the listener. Because pauseAudit starts true, nothing reacts to typing until
 * setPauseAudit(false) is called.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;
import java.util.List;

public class RetailFoodAuditLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Edits recompute the tip, and the listener hears of changes, only while pauseAudit is false
     * and enableAudit is true.
     */
    public boolean pauseAudit = true;
    public boolean enableAudit = true;

    public View auditTipView;

    public AuditVisibleListener auditVisibleListener;

    @Nullable
    public List<String> originalTexts;

    @Nullable
    public List<EditText> editTexts;

    public interface AuditVisibleListener {
        void onAuditVisible(boolean visibility);
    }

    /**
     * One instance is shared by every bound EditText, so an edit in any of them reruns the full
     * comparison over all pairs.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!pauseAudit && enableAudit) {
                updateAuditTips();
            }
        }
    };

    static {
        Paladin.record(5914674277394581308L);
    }

    public RetailFoodAuditLayout(Context context) {
        super(context);
    }

    public RetailFoodAuditLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RetailFoodAuditLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RetailFoodAuditLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setOrientation(LinearLayout.VERTICAL);
        // Runs after the XML children are added, so the divider layout holding the tip view is
        // appended as the last child. auditTipView stays null until this point, and
        // setAuditTipsVisible does nothing before it.
        inflate(getContext(), Paladin.trace(R.layout.retail_view_audit_divider), this);
        auditTipView = findViewById(R.id.retail_product_audit_tip_view);
        setBackgroundColor(Color.WHITE);
    }

    public final void bindEditTexts(List<String> originalTexts, EditText... editTexts) {
        if (PatchProxy.isSupport(new Object[]{originalTexts, editTexts}, this, changeQuickRedirect, false, "8b35169a45ecca9bf9e5499419a19cd7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{originalTexts, editTexts}, this, changeQuickRedirect, false,
                    "8b35169a45ecca9bf9e5499419a19cd7");
            return;
        }
        // Both fields are stored even when their lengths differ. In that case updateAuditTips sees
        // the size mismatch and hides the tip instead of comparing.
        this.originalTexts = originalTexts;
        this.editTexts = editTexts == null || editTexts.length == 0 ? null
                : Arrays.asList(editTexts);

        if (originalTexts == null || editTexts == null
                || originalTexts.size() != editTexts.length) {
            return;
        }

        // Watchers are attached only when there is exactly one original text per EditText. Null
        // entries in the array are skipped.
        for (EditText et : editTexts) {
            if (et != null) {
                et.addTextChangedListener(textWatcher);
            }
        }
    }

    private void updateAuditTips() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4c6eb9ff9269a66d26bbf1dbd402094f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "4c6eb9ff9269a66d26bbf1dbd402094f");
            return;
        }

        if (originalTexts == null || editTexts == null
                || originalTexts.size() != editTexts.size()) {
            setAuditTipsVisible(false);
            return;
        }

        // Example: originals ["Apple", null] against fields showing "Apple" and "" compare equal
        // pair by pair, because null counts as "", so the tip hides. Typing "x" in the second
        // field gives "x" vs "" and shows it. A null EditText takes its original text and never
        // counts as changed.
        boolean changed = false;
        for (int i = 0; i < originalTexts.size(); i++) {
            String o = originalTexts.get(i);
            if (o == null) {
                o = "";
            }
            String n = editTexts.get(i) == null ? o : editTexts.get(i).getText().toString();
            if (n == null) {
                n = "";
            }

            if (!o.equals(n)) {
                changed = true;
            }
        }

        setAuditTipsVisible(changed);
    }

    public void setPauseAudit(boolean pauseAudit) {
        this.pauseAudit = pauseAudit;
    }

    public void setEnableAudit(boolean enableAudit) {
        this.enableAudit = enableAudit;
    }

    public void setAuditTipsVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "ecb7a9644fd5a263e26a5ca462c0cbf6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                    "ecb7a9644fd5a263e26a5ca462c0cbf6");
            return;
        }
        if (auditTipView == null) {
            return;
        }

        // The tip's visibility follows the argument whatever the flags are, but the listener is
        // told only while auditing is active.
        auditTipView.setVisibility(visible ? VISIBLE : GONE);
        if (!pauseAudit && enableAudit && auditVisibleListener != null) {
            auditVisibleListener.onAuditVisible(visible);
        }
    }

    public void setOnAuditVisibleListener(AuditVisibleListener auditVisibleListener) {
        this.auditVisibleListener = auditVisibleListener;
    }

}
