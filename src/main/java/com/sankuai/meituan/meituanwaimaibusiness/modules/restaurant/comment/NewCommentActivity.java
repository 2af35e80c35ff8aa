package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;

/**
 * The customer management screen ("/customer/manage"): a bottom nav bar with four buttons, bound by
 * NewCommentActivity_ViewBinding. Customer comment opens the comments screen (CommentActivity).
 * The analyse, portrait and marketing pages are web pages whose addresses depend on the current
 * host (see NewCommentActivity$1); those addresses are not in these sources, so those buttons open
 * nothing here.
 */
public class NewCommentActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout mBottomNavBar;
    public Button mCustomerComment;
    public Button mCustomerAnalyse;
    public Button mCustomerPortrait;
    public Button mAccurateMarketing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_new_comment));
        ButterKnife.bind(this);
    }

    public void clickCustomerComment() {
        startActivity(new Intent(this, CommentActivity.class));
    }

    /** The analyse page's per-host address is not in these sources; nothing opens. */
    public void clickCustomerAnalyse() {
    }

    /** The portrait page's per-host address is not in these sources; nothing opens. */
    public void clickCustomerPortrait() {
    }

    /** The marketing page's per-host address is not in these sources; nothing opens. */
    public void clickAccurateMarketing() {
    }
}
