/*
 * Shows a food-edit cell listing what still needs improving in the product being edited. On init
 * the cell asks its presenter, built through createPresenter, to fetch the data, and the presenter
 * calls back into showOptimizeInfo with the server result, or with null on error. showOptimizeInfo
 * either hides the whole cell or writes a title with the question count highlighted and fills the
 * flow layout with one inflated text view per question. The two view fields are filled by the
 * generated view binding.
 */
package com.sankuai.wme.wmproduct.food.edit.optimize;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproduct.food.edit.BaseEditFoodCell;

import java.util.Arrays;

public class EditFoodOptimizeCell extends BaseEditFoodCell<OptimizeInfoContract.IoptimizePresenter, OptimizeInfoContract.OptimizeInfoView> implements OptimizeInfoContract.OptimizeInfoView {
    /**
     * Static hook read by every PatchProxy guard below; when PatchProxy reports a replacement for
     * a method, the call is handed to it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tvImperfectTitle)
    public TextView tvImperfectTitle;
    @BindView(R.id.flImperfection)
    public FlowLayout flImperfection;

    static {
        PaladinResolver.register("8115e3a359740e9e29d58cd1bbba3167");
    }

    public EditFoodOptimizeCell(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "081794ff0a64b0aecc18b147af639b3f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "081794ff0a64b0aecc18b147af639b3f");
            return;
        }
    }

    public EditFoodOptimizeCell(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "bb5f6435c785cba3ed0e59098e788c23", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "bb5f6435c785cba3ed0e59098e788c23");
            return;
        }
    }

    @Override
    public final void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28d760a7e627ba79fbf8c98a2967bd9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28d760a7e627ba79fbf8c98a2967bd9c");
            return;
        }
        // getPresenter may return null, in which case nothing is fetched and the cell keeps
        // whatever visibility it had; otherwise the result arrives later through showOptimizeInfo.
        final OptimizeInfoContract.IoptimizePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.fetchOptimizeInfo();
        }
    }

    /**
     * Left empty, so the question list is loaded only from onInit and a refresh does not reload
     * it.
     */
    @Override
    public final void onRefresh() {

    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f2d2f972e829d283b7d353819b01a1a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f2d2f972e829d283b7d353819b01a1a")).intValue();
        }
        return PaladinResolver.resolve(R.layout.edit_food_cell_tobeoptimized);
    }

    private OptimizeInfoContract.IoptimizePresenter newPresenter(final OptimizeInfoContract.OptimizeInfoView infoView) {
        if (PatchProxy.isSupport(new Object[]{infoView}, this, changeQuickRedirect, false, "ef76d2337ece4f89506ce74517a64076", 4611686018427387904L)) {
            return (OptimizeInfoContract.IoptimizePresenter) PatchProxy.accessDispatch(new Object[]{infoView}, this, changeQuickRedirect, false, "ef76d2337ece4f89506ce74517a64076");
        }
        // Each call builds a fresh OptimizePresenter bound to the given view; createPresenter is
        // the only caller here.
        return new OptimizePresenter(infoView);
    }

    @Override
    public final OptimizeInfoContract.IoptimizePresenter createPresenter(final OptimizeInfoContract.OptimizeInfoView cellView) {
        if (PatchProxy.isSupport(new Object[]{cellView}, this, changeQuickRedirect, false, "ef76d2337ece4f89506ce74517a64076", 4611686018427387904L)) {
            return (OptimizeInfoContract.IoptimizePresenter) PatchProxy.accessDispatch(new Object[]{cellView}, this, changeQuickRedirect, false, "ef76d2337ece4f89506ce74517a64076");
        }
        return this.newPresenter(cellView);
    }

    @Override
    public final void showOptimizeInfo(final OptimizedInfoResponse infoResponse) {
        if (PatchProxy.isSupport(new Object[]{infoResponse}, this, changeQuickRedirect, false, "f0f0d36b4e4a37a9b23ad123144af816", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{infoResponse}, this, changeQuickRedirect, false, "f0f0d36b4e4a37a9b23ad123144af816");
            return;
        }
        // Hides the cell when there is no response, the count is zero or negative, or the question
        // array is null; a positive count with an empty array still shows the title over an empty
        // list.
        if (infoResponse == null || infoResponse.productQuestionsNum <= 0 || infoResponse.questionsStr == null) {
            this.setVisibility(View.GONE);
            return;
        }
        LogUtils.log("updateImperfectInfo", Arrays.toString(infoResponse.questionsStr));
        final String string = TextFormatUtils.getString(R.string.optimize_product_problem_title_with_num, infoResponse.productQuestionsNum);
        // Number of digits in the count, used as the span width: a count of 12 gives length 2, so
        // the color covers title characters 9 and 10 (end offset 11 is exclusive).
        final int length = String.valueOf(infoResponse.productQuestionsNum).length();
        final SpannableString spannableString = new SpannableString(string);
        // highlights the question count, which starts at a fixed offset in the title
        spannableString.setSpan(new ForegroundColorSpan(TextFormatUtils.getColor(R.color.red_FF5F59)), 9, 9 + length, 18);
        this.tvImperfectTitle.setText((CharSequence) spannableString);
        // Clears views from an earlier call so a second response replaces the list instead of
        // appending to it.
        this.flImperfection.removeAllViews();
        for (final String s : infoResponse.questionsStr) {
            // Stops at the first null or empty entry, so any questions after it are not shown;
            // non-empty entries are trimmed before display.
            if (StringUtils2.isEmpty(s)) {
                break;
            }
            this.flImperfection.addView(this.createImperfectView(s.trim()));
        }
        // Made visible only after the title and list are filled, since an earlier call may have
        // hidden the cell.
        this.setVisibility(View.VISIBLE);
    }

    private View createImperfectView(@NonNull final String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "0511bbc196d5b2402900e3268ea4ce8d", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "0511bbc196d5b2402900e3268ea4ce8d");
        }
        // Inflated against the flow layout so it gets that parent's layout params, but not
        // attached; the caller adds it.
        final TextView textView = (TextView) LayoutInflater.from(this.getContext()).inflate(PaladinResolver.resolve(R.layout.item_imperfection_text), this.flImperfection, false);
        textView.setText((CharSequence) s);
        return (View) textView;
    }
}
