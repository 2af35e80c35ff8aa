/*
 * Shows middle and bad reviews of one category, with a title picked by category and a tip counting
 * reviews left out of the list. onCreate reads the total count and neg_type from the intent
 * extras, sets the title through getTitleStr, then creates a CommentFragment with neg_type as its
 * argument and puts it into fl_content. The fragment reports how many reviews it holds through
 * CountListener; the gap between the passed-in total and that count decides whether the tip and
 * its divider are shown.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

public class CommentBadStatisticsActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommentFragment mCommentFragment;
    private View mTipsDivider;
    /**
     * Total passed in under statistic_count; it stays 0 when the intent carries no extras, and
     * Bundle.getInt also gives 0 when the key is absent.
     */
    private long mTotalCount;
    private TextView mTvCommentTips;

    static {
        PaladinResolver.register("d3857390919e4d90f48779b43b2d8498");
    }

    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6fd49cfc4f7c4cf210ee26deb104189", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6fd49cfc4f7c4cf210ee26deb104189");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_comment_bad_statistics));
        this.mTvCommentTips = (TextView) findViewById(R.id.tv_statistic_tips);
        this.mTipsDivider = findViewById(R.id.tips_divider);
        // Default category 1 applies both when there are no extras and when neg_type is missing
        // from them.
        int negType = 1;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.mTotalCount = (long) bundle.getInt("statistic_count");
            negType = bundle.getInt("neg_type", 1);
        }
        setTitle(getTitleStr(negType));
        this.mCommentFragment = new CommentFragment();
        this.mCommentFragment.setCountListener(new CommentFragment.CountListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCountChanged(long totalCount) {
                Object[] objArr = {new Long(totalCount)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffee91a18f1057ec4c441fc0bdffbe47", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffee91a18f1057ec4c441fc0bdffbe47");
                    return;
                }
                // Example: total 12 and fragment count 9 give 3, so the tip shows with 3; a
                // fragment count of 12 or more gives 0 or less, and the tip and divider are
                // hidden.
                long notShowCount = CommentBadStatisticsActivity.this.mTotalCount - totalCount;
                if (notShowCount > 0) {
                    CommentBadStatisticsActivity.this.mTvCommentTips.setVisibility(View.VISIBLE);
                    CommentBadStatisticsActivity.this.mTipsDivider.setVisibility(View.VISIBLE);
                    CommentBadStatisticsActivity.this.mTvCommentTips.setText(String.format("有%1s条中差评被删除或屏蔽,用户及商家不可见", new Object[]{Long.valueOf(notShowCount)}));
                    return;
                }
                CommentBadStatisticsActivity.this.mTvCommentTips.setVisibility(View.GONE);
                CommentBadStatisticsActivity.this.mTipsDivider.setVisibility(View.GONE);
            }
        });
        // The same neg_type that chose the title goes to the fragment, so title and listed reviews
        // name the same category.
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putInt("neg_type", negType);
        this.mCommentFragment.setArguments(fragmentBundle);
        // replace runs on every onCreate, so after recreation it swaps out any restored fragment;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, this.mCommentFragment).commitAllowingStateLoss();
    }

    /**
     * Fills the shared template with a category word for neg_type 1 to 4; for 2 the word depends
     * on PoiLicenseHelper.isRestaurantPoi. Any other value returns the template with its %1s
     * placeholder left unfilled.
     */
    private String getTitleStr(int negType) {
        Object[] objArr = {Integer.valueOf(negType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1325cdf94239fc91a7213abce82a2720", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1325cdf94239fc91a7213abce82a2720");
        }
        String titleText = "近30天%1s中差评";
        switch (negType) {
            case 1:
                return String.format("近30天%1s中差评", new Object[]{"商家"});
            case 2:
                return String.format("近30天%1s中差评", new Object[]{PoiLicenseHelper.isRestaurantPoi() ? "口味" : "质量"});
            case 3:
                return String.format("近30天%1s中差评", new Object[]{"包装"});
            case 4:
                return String.format("近30天%1s中差评", new Object[]{"配送"});
            default:
                return titleText;
        }
    }
}
