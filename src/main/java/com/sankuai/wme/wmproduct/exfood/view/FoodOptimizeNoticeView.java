/*
 * Banner summarizing products to optimize: it builds a partly red title and an info line from a
 * FoodOptimizeData, hides itself when the data is incomplete, and on tap opens the shop_assistant
 * route. After a valid summary is bound, it posts a request to show a notice popup anchored under
 * the detail button. A flag persisted through SpHelper, read in initView and written in
 * showFreeNotice, keeps that popup from showing again. noticePopup is created lazily and shared by
 * showFreeNotice, onClick and dismissNotice, and dismissPopup lets the host close it.
 */
package com.sankuai.wme.wmproduct.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.PopupDialog;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproduct.food.data.FoodOptimizeData;
import com.sankuai.wme.wmproduct.util.ActivityHelper;

import java.util.Arrays;

public class FoodOptimizeNoticeView extends ConstraintLayout {
    public static ChangeQuickRedirect patchRedirect;

    @BindView(R.id.btnDetail)
    public Button btnDetail;

    @BindView(R.id.tvOptimizeTitle)
    public TextView tvOptimizeTitle;

    @BindView(R.id.tvOptimizeInfo)
    public TextView tvOptimizeInfo;

    @BindView(R.id.imv_label)
    public ImageView imvLabel;

    /**
     * Tag used when logging a summary that is null or missing a text.
     */
    public static final String summaryLogTag = "productOptimizeSummaryf";

    /**
     * Null until the first showFreeNotice that passes its checks, then reused for later shows.
     */
    public PopupWindow noticePopup;
    /**
     * Mirrors the stored edit_food_free_notice flag so showFreeNotice does not read storage on
     * each call.
     */
    private boolean noticeShown;

    static {
        PaladinResolver.register("074f8b1b64374f5b64ca620c44acdaa6");
    }

    public FoodOptimizeNoticeView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "0b459dce2110a1ab5e50d786149144f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "0b459dce2110a1ab5e50d786149144f0");
            return;
        }
        initView(context);
    }

    public FoodOptimizeNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "383b3785c5e5fdd8c39fc0055c5155ac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "383b3785c5e5fdd8c39fc0055c5155ac");
            return;
        }
        initView(context);
    }

    private void initView(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "856a3102e5779379c36c0c475f516f48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "856a3102e5779379c36c0c475f516f48");
            return;
        }
        View outView = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.view_food_product_optimize_summary), this);
        ButterKnife.bind(this, outView);
        ImageLoader2.getInstance().with(context).load(PaladinResolver.resolve(R.drawable.ic_dynamic_notification)).into(imvLabel);

        // Read once per view instance; true, written by an earlier showFreeNotice in this or
        // another instance, suppresses the popup.
        noticeShown = SpHelper.getInstance().getBoolean("edit_food_free_notice", false);
    }

    /**
     * Shows the summary of the products to be completed; a summary missing its texts hides the
     * banner.
     */
    public void setOptimizeData(FoodOptimizeData summary) {
        bindSummary(summary);
    }

    private void bindSummary(FoodOptimizeData summary) {
        if (PatchProxy.isSupport(new Object[]{summary}, this, patchRedirect, false, "36df0fb1ec75dd7578c118fe93bbc370", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{summary}, this, patchRedirect, false, "36df0fb1ec75dd7578c118fe93bbc370");
            return;
        }

        // Any missing piece hides the whole banner, so a banner shown for an earlier summary
        // disappears when an incomplete one arrives.
        if (summary == null || StringUtils2.isEmpty(summary.infoHead) || StringUtils2.isEmpty(summary.infoTail)
                || StringUtils2.isEmpty(summary.question)) {
            LogUtils.printTagged(summaryLogTag, "ProductOptimizeSummary null");
            setVisibility(GONE);
            return;
        }

        final String titleFront = TextFormatUtils.getString(R.string.dialog_optimize_product_title);
        // The two info parts are joined by a comma, for example "A" and "B" give "A,B".
        String info = summary.infoHead + "," + summary.infoTail;

        // The regex escapes $ because a bare $ matches end of input. String.split drops trailing
        // empty parts, so "a$b$" yields two parts and is rejected, while "$b$c" yields three with
        // an empty first part.
        String[] question = summary.question.split("\\$");
        if (question.length != 3) {
            LogUtils.print("product question str " + Arrays.toString(question));
            setVisibility(GONE);
            return;
        }

        // Example: "a$bc$d" splits into a, bc and d, and the first part is not used. The title
        // becomes titleFront + "bc" + "d", so with a 4-character titleFront the red span covers
        // indices 4 to 6, which is "bc".
        int colorstart = titleFront.length();
        int colorlength = question[1].length();
        String title = titleFront + question[1] + question[2];

        SpannableString spannableString = new SpannableString(title);
        ForegroundColorSpan fFontColorSpan = new ForegroundColorSpan(TextFormatUtils.getColor(R.color.red_FF5F59));

        // INCLUSIVE_INCLUSIVE lets the red span grow over text later inserted at either of its
        // edges.
        spannableString.setSpan(fFontColorSpan, colorstart, colorstart + colorlength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvOptimizeTitle.setText(spannableString);
        tvOptimizeInfo.setText(info);
        // Set before posting, since while the banner is GONE btnDetail gets no layout and the
        // popup has no position to anchor to.
        setVisibility(VISIBLE);
        // 等btnDetail布局完成后再显示气泡
        btnDetail.post(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9c6c4cce1f053854af4cf9c5fecd9557", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9c6c4cce1f053854af4cf9c5fecd9557");
                    return;
                }
                showFreeNotice();
            }
        });

    }

    public final void showFreeNotice() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aa6055fb87a7e94812d2a3a0704e1d5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aa6055fb87a7e94812d2a3a0704e1d5a");
            return;
        }

        // 免费声明气泡页
        if (noticeShown) {
            return;
        }
        // A popup needs a live Activity window; a non-Activity context or a finishing Activity
        // returns without setting the flag, so a later call can still show it.
        if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing()) {
            return;
        }

        if (noticePopup == null) {
            // Inflated with no parent because the PopupWindow supplies its own window.
            View noticeView = inflate(getContext(), PaladinResolver.resolve(R.layout.dialog_food_free_notice), null);
            noticePopup = new PopupDialog(noticeView, -2, -2, false);
            noticePopup.setOutsideTouchable(false);
        }
        // Shifts the bubble 130 dp left and 5 dp down from its drop-down position under btnDetail.
        noticePopup.showAsDropDown(btnDetail,
                -DensityUtils2.dpToPx(130.0F), DensityUtils2.dpToPx(5.0F), Gravity.BOTTOM);

        // 免费升级声明只显示1次
        SpHelper.getInstance().putBoolean("edit_food_free_notice", true);
        // Both the stored flag and the field are written only after showAsDropDown has been
        // called.
        noticeShown = true;
    }

    @OnClick({R.id.btnDetail, R.id.root})
    public void onClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b891f246286f0b3e61087d8f5f2227f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b891f246286f0b3e61087d8f5f2227f");
            return;
        }

        // The bubble is closed before navigating so it is not left over the banner.
        if (noticePopup != null && noticePopup.isShowing()) {
            noticePopup.dismiss();
        }

        // Runs for taps on both btnDetail and the root layout.
        ActivityHelper.onOptimizeDetailClick(getContext());
        Router.getInstance().route("shop_assistant").open(getContext());
    }

    /** Closes the free-edit notice popup if it is open. */
    public void dismissPopup() {
        // Does nothing when the popup was never created or is already hidden.
        dismissNotice();
    }

    private void dismissNotice() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "201c3e54734520056f9e8a961920b9a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "201c3e54734520056f9e8a961920b9a5");
            return;
        }

        if (noticePopup != null && noticePopup.isShowing()) {
            noticePopup.dismiss();
        }
    }
}
