/*
 * Shows the outcome page for a submitted complaint or appeal, chosen by a type code in the
 * launching intent. onCreate inflates the layout and binds the views with Butter Knife, then
 * initView reads the intent. initView sets the heading and action-bar title from the type code and
 * shows an optional tip. Two click handlers route away: one opens the complaint history route and
 * finishes this page, the other goes to the main route.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.Router;

public class ComplaintBusinessResultActivity extends BaseTitleBackActivity {
    /**
     * Type codes read from the KEY_TYPE extra; the switch in initView compares against the same
     * values, 1 and 2, as literals.
     */
    public static final int TYPE_APPEAL = 2;
    public static final int TYPE_COMPLAINT = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra name for the type code, assigned "type" in the static block; it is not final, so
     * reassigning it changes which extra initView reads.
     */
    public static String KEY_TYPE;
    @BindView(2131493402)
    public Button button;
    @BindView(2131493405)
    public TextView tv_tip;
    @BindView(2131493406)
    public TextView tv_title;

    static {
        Paladin.record("512da7938238b079bb9e32382b751f79");
        KEY_TYPE = "type";
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5ded60354a03cc1dc4dd970e3c4a2010", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5ded60354a03cc1dc4dd970e3c4a2010");
            return;
        }
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_complaint_business_result));
        ButterKnife.bind(this);
        // Runs after binding, since it writes to tv_title and tv_tip.
        initView();
    }

    private void initView() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "992d05aeaa145734364af42683976f99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "992d05aeaa145734364af42683976f99");
            return;
        }
        Intent intent = getIntent();
        // Without an intent, nothing is customised and the layout's default texts remain.
        if (intent == null) {
            return;
        }
        // A missing type extra defaults to 1, so a launch without one shows the complaint texts.
        int intExtra = intent.getIntExtra(KEY_TYPE, 1);
        String stringExtra = intent.getStringExtra("tip");
        // A null or empty tip leaves the layout's own tip text in place.
        if (!TextUtils.isEmpty(stringExtra)) {
            this.tv_tip.setText(stringExtra);
        }
        switch (intExtra) {
            case 1:
                this.tv_title.setText(R.string.bd_complaint_submit_success);
                setActionBarTitle(R.string.title_activity_complaint_business_result);
                return;
            case 2:
                this.tv_title.setText(R.string.bd_appeal_submit_success);
                setActionBarTitle(R.string.bd_appeal_submit);
                return;
            // Any other code, such as 3, keeps the layout's default heading and the inherited
            // action-bar title.
            default:
                return;
        }
    }

    @OnClick({2131493403})
    public void onClickHistory() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "940156cc681784bb0f71d3c9b3fcfae9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "940156cc681784bb0f71d3c9b3fcfae9");
        } else {
            Router.getInstance().build("/bd/complaint_history").navigate(this);
            // Finishing after navigating takes this page off the back stack, so going back from
            // the history screen does not return here.
            finish();
        }
    }

    @OnClick({2131493402})
    public void onClickButton() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "8aa30bc43e51116ec8e63e51e21972e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "8aa30bc43e51116ec8e63e51e21972e3");
        } else {
            // Unlike the history handler, this does not call finish; the flags given to withFlags
            // decide how the existing activity stack is treated.
            Router.getInstance().build("/main").withFlags(67108864).navigate(this);
        }
    }
}
