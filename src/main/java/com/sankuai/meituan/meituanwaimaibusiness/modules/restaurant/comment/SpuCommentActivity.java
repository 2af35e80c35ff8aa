/*
 * Shows comments for one spu id by hosting a SpuCommentFragment under a fixed title. Callers open
 * it through startActivity, which passes the id as the long extra spu_id. onCreate reads that
 * extra back and closes the screen when it is zero. Otherwise it hands the id to the fragment in
 * its arguments under the same key.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.LogUtils;

public class SpuCommentActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SpuCommentFragment mSpuCommentFragment;
    private long mSpuId;

    static {
        PaladinResolver.register("e2dc0d9673934da8ab3e75ca2568e527");
    }

    public static void startActivity(Context context, long wmSpuId) {
        Object[] objArr = {context, new Long(wmSpuId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "41b94769034357b95810b10f1352227a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "41b94769034357b95810b10f1352227a");
            return;
        }
        Intent intent = new Intent(context, SpuCommentActivity.class);
        intent.putExtra("spu_id", wmSpuId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64480d1d74ad4a59e6963939cec2c414", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64480d1d74ad4a59e6963939cec2c414");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolveLayout(R.layout.activity_spu_comment));
        setTitle(getString(R.string.spu_comment_title));
        // The default is the field's initial 0, so an intent without spu_id reads as 0 and is
        // rejected below.
        this.mSpuId = getIntent().getLongExtra("spu_id", this.mSpuId);
        LogUtils.info("SpuComment", "wmSpuId:" + this.mSpuId);
        if (this.mSpuId == 0) {
            LogUtils.info("SpuComment", "invalid spuId");
            // finish() does not return from onCreate, so return here to skip creating and
            // committing the fragment below.
            finish();
            return;
        }
        // The fragment receives the id only through its arguments bundle, which the framework
        // keeps when it recreates the fragment.
        this.mSpuCommentFragment = new SpuCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("spu_id", this.mSpuId);
        this.mSpuCommentFragment.setArguments(bundle);
        // replace swaps out whatever sits in fl_content, including a fragment restored after
        // recreation. commitAllowingStateLoss lets the commit go through instead of throwing when
        // the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, this.mSpuCommentFragment).commitAllowingStateLoss();
    }
}
