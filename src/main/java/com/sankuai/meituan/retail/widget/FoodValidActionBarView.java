/*
 * An action bar with a title and a submit-audit entry whose visibility follows a PoiAuditStatus.
 * Only the FragmentActivity constructor builds content: it stores the activity, inflates the
 * layout into this view, binds txtActionbarTitle and txtFoodAudit through ButterKnife, applies the
 * status and wires the entry's click to the AuditSubmitListener. The other three constructors
 * inflate and bind nothing. setTitle and setAuditStatus therefore need a view built through the
 * activity constructor. A click before setOnSubmitAuditListener reaches no listener.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.contract.PoiAuditStatus;

public class FoodValidActionBarView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FragmentActivity activity;
    @BindView(R.id.txt_actionbar_title)
    public TextView txtActionbarTitle;
    @BindView(R.id.txt_food_audit)
    public TextView txtFoodAudit;
    public AuditSubmitListener submitAuditListener;
    public PoiAuditStatus auditStatus;

    static {
        Paladin.record(2704719131229772357L);
    }

    public FoodValidActionBarView(Context context) {
        this(context, null);
    }

    public FoodValidActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodValidActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FoodValidActionBarView(FragmentActivity activity, PoiAuditStatus poiAuditStatus) {
        this(activity);
        Object[] objArr = {activity, poiAuditStatus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch claims this constructor, the return below skips inflation, binding and status
        // setup, and the bound fields stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e18299b3d2c0d95f1072fd751bbb0a21", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e18299b3d2c0d95f1072fd751bbb0a21");
            return;
        }
        this.activity = activity;
        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so ButterKnife finds both ids among the children just added.
        ButterKnife.bind(this, LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_actionbar_food_valid_view), this));
        // This runs after binding because initAuditStatus reads txtFoodAudit.
        initAuditStatus(poiAuditStatus);
    }

    private void initAuditStatus(PoiAuditStatus poiAuditStatus) {
        Object[] objArr = {poiAuditStatus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8b268620222707a60d7c9541f206237", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8b268620222707a60d7c9541f206237");
            return;
        }
        setAuditStatus(poiAuditStatus);
        // The listener is attached whatever the status, so it stays in place while the entry is
        // hidden and works again once a later status shows it.
        this.txtFoodAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field is read at click time, so a listener set after construction still
                // receives clicks.
                if (submitAuditListener != null) {
                    submitAuditListener.onSubmitAudit2();
                }
            }
        });
    }

    public void setTitle(String str) {
        // This needs txtActionbarTitle to be bound, which only the FragmentActivity constructor
        // does.
        this.txtActionbarTitle.setText(str);
    }

    /**
     * This is public so callers can re-apply a changed status later. poiAuditStatus must be
     * non-null, because getStatus is called on it.
     */
    public final void setAuditStatus(PoiAuditStatus poiAuditStatus) {
        Object[] objArr = {poiAuditStatus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e03e419935a939eba4f3f7c1c835837", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e03e419935a939eba4f3f7c1c835837");
            return;
        }
        // The status is stored before the visibility check, so auditStatus always holds the last
        // value passed here.
        this.auditStatus = poiAuditStatus;
        // Status 2 hides the submit-audit entry
        if (poiAuditStatus.getStatus() == 2) {
            this.txtFoodAudit.setVisibility(View.GONE);
        } else {
            // Every status other than 2 shows the entry; for example, 0 and 1 both land here.
            this.txtFoodAudit.setVisibility(View.VISIBLE);
        }
    }

    public interface AuditSubmitListener {
        void onSubmitAudit2();
    }

    /**
     * This replaces any earlier listener, and passing null stops clicks from reaching one.
     */
    public void setOnSubmitAuditListener(AuditSubmitListener auditSubmitListener) {
        this.submitAuditListener = auditSubmitListener;
    }
}
