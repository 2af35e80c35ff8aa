/*
 * A custom action bar view that shows a title and an audit button, and sends an audit submission
 * request when the button is tapped. Only the constructor taking the activity and audit status
 * does real work: it stores both, inflates the layout into itself, binds the two text views, and
 * then calls refreshAuditState to set the button's visibility and click handler. The reply's
 * describe text reaches the host only through the listener set with setOnSubimtAuditListener. That
 * listener is read when the reply arrives, so it may be registered after construction.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.exfood.ExFoodActivity;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.search.FoodSearchApi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.TagUtils;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class FoodValidActionBarView extends RelativeLayout {
    /**
     * Hot-fix hook: when PatchProxy.isSupport reports a patch for a method, accessDispatch runs
     * the patch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.search_badge)
    public TextView txtActionbarTitle;
    @BindView(R.id.list)
    public TextView txtFoodAudit;
    /**
     * Null until setOnSubimtAuditListener is called; a reply that arrives while it is null is
     * dropped.
     */
    public OnSubmitAuditListener auditListener;
    /**
     * Set only by the activity-taking constructor, and used both as a guard on tap and as the
     * source of the request tag.
     */
    private ExFoodActivity activity;
    public WmAuditStatus auditStatus;

    public interface OnSubmitAuditListener {
        void onSubmitAudit(String describe);
    }

    public FoodValidActionBarView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "484596a3da21eac0b45c647db05b0c49", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "484596a3da21eac0b45c647db05b0c49", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FoodValidActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8209b40071eb4d7b99df6ada8fd29c0f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "8209b40071eb4d7b99df6ada8fd29c0f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FoodValidActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "64f8f4862ceab01fbbd727a123823da0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "64f8f4862ceab01fbbd727a123823da0", new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE);
        }
    }

    /**
     * Chains through the one-argument constructor to the three-argument one, so the base layout
     * exists before the fields are set. auditStatus must be non-null, because refreshAuditState
     * reads its status directly.
     */
    public FoodValidActionBarView(ExFoodActivity activity, WmAuditStatus auditStatus) {
        this(activity);
        if (PatchProxy.isSupport(new Object[]{activity, auditStatus}, this, changeQuickRedirect, false, "015bf74db4821be0f6b0865995d142df", 6917529027641081856L, new Class[]{ExFoodActivity.class, WmAuditStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, auditStatus}, this, changeQuickRedirect, false, "015bf74db4821be0f6b0865995d142df", new Class[]{ExFoodActivity.class, WmAuditStatus.class}, Void.TYPE);
            // A patched version has taken over, so inflation and binding are skipped.
            return;
        }

        this.activity = activity;
        this.auditStatus = auditStatus;
        // With this view as root, the layout is attached as its children and inflate returns this
        // view itself, which then becomes the root ButterKnife searches.
        View view = LayoutInflater.from(activity).inflate(R.layout.actionbar_food_valid_view, this);
        ButterKnife.bind(this, view);

        // Must run after binding, since it uses txtFoodAudit.
        refreshAuditState();
    }

    /**
     * Replaces any earlier listener; passing null stops describe text from being delivered.
     */
    public void setOnSubimtAuditListener(OnSubmitAuditListener listener) {
        auditListener = listener;
    }

    private void refreshAuditState() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edc8b5f5cc7aaa20a4cfabfcb65a3529", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edc8b5f5cc7aaa20a4cfabfcb65a3529", new Class[0], Void.TYPE);
            return;
        }

        // Status 2 hides the audit button, and every other value, including 0, shows it.
        if (auditStatus.status == 2) {
            txtFoodAudit.setVisibility(GONE);
        } else {
            txtFoodAudit.setVisibility(VISIBLE);
        }

        // Attached whatever the visibility is, but a GONE button receives no taps.
        txtFoodAudit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                // The activity is needed for the request tag below, so a null activity ends the
                // tap here.
                if (activity == null) {
                    return;
                }
                FoodSearchApi foodSearchApi = WMNetwork.getService(FoodSearchApi.class);
                // Only onSuccess is overridden here, so this view reacts only to a successful
                // reply.
                WMNetwork.sendRequest(foodSearchApi.submitFoodAudit(), new ResponseCallback<BaseResponse<JSONObject>>() {
                    @Override
                    public void onSuccess(BaseResponse<JSONObject> response) {
                        Exist.mark(Exist.check() ? 1 : 0);
                        if (response.data != null) {
                            // optString gives an empty string when the key is absent, so the
                            // listener may get an empty describe but not null.
                            String describe = response.data.optString("describe");
                            if (auditListener != null) {
                                auditListener.onSubmitAudit(describe);
                            }
                        }
                    }
                }, TagUtils.getTag(activity));
            }
        });
    }
}
