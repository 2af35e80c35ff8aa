/*
 * Shows four fixed status explanations, each in its own TextView, with a colored label at the
 * start of each text. onCreate sets the layout and binds the four fields by id, then init builds
 * each text. For each one it fills the %1$s placeholder through PoiLabelHelper.formatLabel with
 * argument 1 and colors the leading characters with a span.
 */
package com.sankuai.wme.me.restaurant.poistatus;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.common.PoiLabelHelper;

@Deprecated
public class PoiStatusExplanationActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreate, and null before that.
     */
    @BindView(R.id.tv_poi_status_explanation_yyz)
    public TextView mYyz;
    @BindView(R.id.tv_poi_status_explanation_jjsyd)
    public TextView mJjsyd;
    @BindView(R.id.tv_poi_status_explanation_dksyy)
    public TextView mDksyy;
    @BindView(R.id.tv_poi_status_explanation_ytzyy)
    public TextView mYtzyy;

    static {
        com.meituan.android.paladin.b.a("b84ea5d0c2d837a6a5e008f85685ef43");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = new Object[]{savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = PoiStatusExplanationActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dfc03e7e9f745265bb972c899fdb3b7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dfc03e7e9f745265bb972c899fdb3b7b");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.meituan.android.paladin.b.a(R.layout.activity_poi_status_explanation));
        // Must follow setContentView so the ids resolve; init must follow bind because it writes
        // to the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiStatusExplanationActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "17cb70322a4d9854c0217aad60f71584", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "17cb70322a4d9854c0217aad60f71584");
            return;
        }
        // Three colors serve four texts: the first two texts share the green one.
        int colorYyz = getResources().getColor(R.color.text_green);
        int colorJjsyd = getResources().getColor(R.color.text_secondary);
        int colorDksyy = getResources().getColor(R.color.red_FF5F59);

        // Span ends count characters of the formatted text, so they stay valid only while the text
        // before the placeholder is at least that long; an end past the text's length makes
        // setSpan throw.
        SpannableStringBuilder spY = new SpannableStringBuilder(PoiLabelHelper.formatLabel("\u8425\u4e1a\u4e2d\uff1a\u5f53\u524d%1$s\u5904\u4e8e\u8bbe\u7f6e\u7684\u8425\u4e1a\u65f6\u95f4\u5185\uff0c\u6b63\u5e38\u63a5\u6536\u65b0\u8ba2\u5355", 1));
        // Range 0 to 3 colors characters 0, 1 and 2. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted
        // later at index 3 would take the color, while text inserted at 0 would not.
        spY.setSpan(new ForegroundColorSpan(colorYyz), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mYyz.setText(spY);

        SpannableStringBuilder spJ = new SpannableStringBuilder(PoiLabelHelper.formatLabel("\u4ec5\u63a5\u53d7\u9884\u5b9a\uff1a\u5f53\u524d%1$s\u5904\u4e8e\u8bbe\u7f6e\u7684\u8425\u4e1a\u65f6\u95f4\u5916\uff0c\u4e14\u8bbe\u7f6e\u4e86\u63a5\u6536\u9884\u8ba2\u5355\uff0c\u65b0\u8ba2\u5355\u4f1a\u4ee5\u9884\u8ba2\u5355\u5f62\u5f0f\u63d0\u793a", 1));
        // Same green as the first text, but over five characters, indices 0 through 4.
        spJ.setSpan(new ForegroundColorSpan(colorYyz), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mJjsyd.setText(spJ);

        SpannableStringBuilder spD = new SpannableStringBuilder(PoiLabelHelper.formatLabel("\u5f85\u5f00\u59cb\u8425\u4e1a\uff1a\u5f53\u524d%1$s\u5904\u4e8e\u8bbe\u7f6e\u7684\u8425\u4e1a\u65f6\u95f4\u5916\uff0c\u4e14\u8bbe\u7f6e\u4e86\u4e0d\u63a5\u6536\u9884\u8ba2\u5355", 1));
        // Secondary text color over the first five characters.
        spD.setSpan(new ForegroundColorSpan(colorJjsyd), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mDksyy.setText(spD);

        SpannableStringBuilder spY2 = new SpannableStringBuilder(PoiLabelHelper.formatLabel("\u5df2\u505c\u6b62\u8425\u4e1a\uff1a\u5f53\u524d%1$s\u505c\u6b62\u63d0\u4f9b\u670d\u52a1\uff0c\u4e0d\u63a5\u6536\u4efb\u4f55\u8ba2\u5355\uff0c\u624b\u52a8\u6062\u590d\u8425\u4e1a\u540e\u53ef\u6b63\u5e38\u63a5\u6536\u65b0\u8ba2\u5355", 1));
        // Red over the first five characters, shown in mYtzyy.
        spY2.setSpan(new ForegroundColorSpan(colorDksyy), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mYtzyy.setText(spY2);
    }
}
