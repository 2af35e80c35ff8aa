/*
 * An action bar for the product screen with a title and a button that submits the product for
 * audit, built from an ExFoodActivity and a WmAuditStatus. The ExFoodActivity constructor stores
 * both values, inflates the layout, binds the annotated fields through
 * FoodValidActionBarView_ViewBinding, and then calls refreshAuditStatus to show or hide the button
 * and wire its click. A click sends a submitFoodAudit request through WMNetwork, tagged with the
 * activity. On success, the describe string from the response goes to the SubmitAuditListener. The
 * plain view constructors only chain to the superclass; they neither inflate nor bind.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.wmproduct.exfood.ExFoodActivity;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;

import org.json.JSONObject;

/**
 * Description : 提交商品审核的actionBar
 */
public class FoodValidActionBarView extends RelativeLayout {
    static {
        b.a("c222e99711c84df21f05e15f8db65e85");
    }

    /**
     * Checked at the start of every method, constructor and callback: when PatchProxy.isSupport
     * reports a replacement, accessDispatch runs it in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by the ExFoodActivity constructor. While it is null, a button click sends no
     * request.
     */
    private ExFoodActivity activity;

    @BindView(R.id.txt_actionbar_title)
    public TextView txtActionbarTitle;

    @BindView(R.id.txt_food_audit)
    public TextView txtFoodAudit;

    /**
     * Read once, by refreshAuditStatus during construction. Assigning a new value later does not
     * change the button's visibility.
     */
    public WmAuditStatus auditStatus;


    /**
     * Read when the response arrives, not when the button is clicked. A listener set after the
     * request was sent still receives the result, and a null listener means the result is dropped.
     */
    public SubmitAuditListener submitAuditListener;

    public FoodValidActionBarView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "919bf314527ae1e9d6809757a6837e19", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "919bf314527ae1e9d6809757a6837e19");
        }
    }

    public FoodValidActionBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53ca943e33cfd89d3f08f2dc10e57196", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53ca943e33cfd89d3f08f2dc10e57196");
        }
    }

    public FoodValidActionBarView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0fa90cb98246d9b60eba6d8519a16599", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0fa90cb98246d9b60eba6d8519a16599");
        }
    }

    public FoodValidActionBarView(ExFoodActivity exFoodActivity, WmAuditStatus wmAuditStatus) {
        // Chains through the one-argument and three-argument constructors, so the superclass is
        // fully built before the fields below are assigned.
        this(exFoodActivity);
        Object[] objArr = {exFoodActivity, wmAuditStatus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d85a852e7094e44878238b37f9461be0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d85a852e7094e44878238b37f9461be0");
            return;
        }
        this.activity = exFoodActivity;
        this.auditStatus = wmAuditStatus;
        // Binding must come before refreshAuditStatus, which uses txtFoodAudit and auditStatus. A
        // null status throws NullPointerException inside that call.
        ButterKnife.bind(this, LayoutInflater.from(exFoodActivity).inflate(b.a(R.layout.actionbar_food_valid_view), this));
        refreshAuditStatus();
    }

    public void setOnSubimtAuditListener(SubmitAuditListener submitAuditListener2) {
        this.submitAuditListener = submitAuditListener2;
    }

    private void refreshAuditStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "156973051e64b33b00ef8bd0ac3f1bc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "156973051e64b33b00ef8bd0ac3f1bc5");
            return;
        }
        // Status 2 sets the button to GONE, so it takes no space. Every other value, such as 0 or
        // 3, shows the button.
        if (this.auditStatus.status == 2) {
            this.txtFoodAudit.setVisibility(View.GONE);
        } else {
            this.txtFoodAudit.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the button is hidden, so it takes effect if the
        // button is made visible later.
        this.txtFoodAudit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "5c904a6e0ce039b394677dcedc80f66f", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "5c904a6e0ce039b394677dcedc80f66f");
                } else if (activity == null) {
                } else {
                    // The request takes no arguments from this view, including its status. Only
                    // onSuccess is overridden, so a failed request sends nothing to the listener.
                    WMNetwork.request(WMNetwork.getService(FoodSearchApi.class).submitFoodAudit(), new ResponseCallback<BaseResponse<JSONObject>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
                            Object[] objArr3 = {baseResponse};
                            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "a18904af1d938602d65ebf57e653eba9", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "a18904af1d938602d65ebf57e653eba9");
                            } else if (baseResponse.data != null) {
                                String optString = baseResponse.data.optString("describe");
                                if (submitAuditListener != null) {
                                    submitAuditListener.onSubmitAudit(optString);
                                }
                            }
                        }
                    }, RequestTagUtils.getTag(activity));
                }
            }
        });
    }


    /**
     * Receives the describe text from a successful submit response. The bar does not display this
     * text itself.
     */
    public interface SubmitAuditListener {
        void onSubmitAudit(String str);
    }
}
