/*
 * Shows the result of a picture check: the original image, a title with the problem count, one tag
 * per problem, a vertical problem list and an appeal row whose text, icon and tap action depend on
 * the appeal state. A presenter supplies the data through the setter methods and receives user
 * actions (retry, save, open the normal-picture page, submit an appeal). ButterKnife.bind in the
 * constructor fills the view fields and wires the three button handlers, so the constructor must
 * finish before any setter runs. setPresenter should come before user taps, because two paths use
 * the presenter without a null check.
 */
package com.sankuai.wme.wmproduct.food.optimizepicture;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.flowlayout.LabelStyle;
import com.sankuai.wme.baseui.flowlayout.LabelViewFactory;
import com.sankuai.wme.Router;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 优化照片通用视图
 */

public class OptimizePictureView implements IOptimizePictureView {

    /**
     * Checked at the top of every method: when PatchProxy.isSupport reports a redirect, the call
     * goes to accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * Set only by setPresenter. onClickNormalIcon and the appeal dialog's confirm button call it
     * without a null check, while the retry and save handlers do check for null.
     */
    private IOptimizePicturePresenter presenter;
    private View view;

    /**
     * Created in the constructor and bound to mProblemList. It stays null only if the constructor
     * body was redirected.
     */
    private OptimizePicProblemAdapter problemAdapter;

    /**
     * The view fields are filled by ButterKnife.bind in the constructor. The binding's unbind()
     * sets them back to null, so they must not be used after that.
     */
    @BindView(R.id.origin_pic)
    public ImageView mOriginPic;
    @BindView(R.id.problem_title)
    public TextView mProblemTitle;
    @BindView(R.id.reason_tag)
    public FlowLayout mProblemTags;
    @BindView(R.id.optimize_normal)
    public TextView mOptimizeNormal;
    @BindView(R.id.direct_save)
    public TextView mDirectSave;
    @BindView(R.id.retry_upload)
    public TextView mRetryUpload;
    @BindView(R.id.problem_list)
    public RecyclerView mProblemList;
    @BindView(R.id.ll_complain)
    public LinearLayout mComplain;
    @BindView(R.id.tv_complain_tip)
    public TextView mComplainTip;

    static {
        b.a("8686de5455f1d5f8e5f098dadac9ac17");
    }

    public OptimizePictureView(Context context, View view) {
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "7377bf2e028290eaa4ebefb53beea306", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "7377bf2e028290eaa4ebefb53beea306");
            return;
        }
        this.context = context;
        this.view = view;
        // Must run before mProblemList is used below. Until this call every view field is still
        // null.
        ButterKnife.bind(this, this.view);

        problemAdapter = new OptimizePicProblemAdapter(this.context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProblemList.setLayoutManager(linearLayoutManager);
        mProblemList.setAdapter(problemAdapter);
    }

    @Override
    public final void setPresenter(IOptimizePicturePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void setProblemItems(ArrayList<VerifyPictureData.ProblemItem> problemItems) {
        if (PatchProxy.isSupport(new Object[]{problemItems}, this, changeQuickRedirect, false, "e9fff592a07014dc39e12f6430c1f590", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{problemItems}, this, changeQuickRedirect, false, "e9fff592a07014dc39e12f6430c1f590");
            return;
        }
        // The adapter owns the list contents. This view only hands it the items, including null or
        // empty lists.
        if (null != problemAdapter) {
            problemAdapter.setProblems(problemItems);
        }
    }

    @Override
    public final void setOriginPicture(String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{imageUrl}, this, changeQuickRedirect, false, "4cf004fa95f1cb5e7d298d24110f425d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl}, this, changeQuickRedirect, false, "4cf004fa95f1cb5e7d298d24110f425d");
            return;
        }
        // Loads asynchronously into mOriginPic with a rounded-corner transformation given the
        // argument 2. The image appears later and does not block this call.
        ImageLoader2.getInstance().load(imageUrl).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).into(mOriginPic);
    }

    @Override
    public final void setProblemCount(int count) {
        if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "114c8a0a42e60631274745778a317e0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "114c8a0a42e60631274745778a317e0a");
            return;
        }
        // The count is formatted into the string resource. The span then colours exactly one
        // character, the one at index 4 (end index 5 is exclusive). With a count of 3, the title
        // is formatted with "3" and index 4 of the result turns red. Which character sits at index
        // 4 depends on the resource text. A title shorter than five characters would make setSpan
        // throw.
        String title = TextFormatUtils.getString(R.string.optimize_pic_problem_title_with_num, String.valueOf(count));
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(TextFormatUtils.getColor(R.color.red_FF5F59)), 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (mProblemTitle != null) {
            mProblemTitle.setText(spannableString);
        }

    }

    /**
     * Each state sets the row's visibility, tip text, trailing icon and tap listener. An int
     * outside the four constants matches no branch and leaves the row as it was.
     */
    @Override
    public final void setAppealState(@AppealType int type, final String reason) {
        if (PatchProxy.isSupport(new Object[]{type, reason}, this, changeQuickRedirect, false, "b393c8557da10403b5acb35ad8d56ad4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, reason}, this, changeQuickRedirect, false, "b393c8557da10403b5acb35ad8d56ad4");
            return;
        }
        if (type == TYPE_HIDDEN) {
            // Only hides the row. The text, icon and listener from the previous state stay on the
            // hidden views.
            mComplain.setVisibility(View.GONE);
        } else if (type == TYPE_APPEAL_FAILED) {
            mComplain.setVisibility(View.VISIBLE);
            mComplainTip.setText(R.string.optimize_suggest_appeal_fail);
            // Returns after the text is already set but before the icon and listener are replaced.
            // The row then keeps whatever listener the previous state installed.
            if (context == null) {
                return;
            }
            Drawable dbPic = context.getResources().getDrawable(b.a(R.drawable.wmproduct_food_pic_normal));
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            dbPic.setBounds(0, 0, dbPic.getMinimumWidth(), dbPic.getMinimumHeight());
            mComplainTip.setCompoundDrawables(null, null, dbPic, null);
            // `reason` is captured as a final parameter, so a tap shows the reason that was passed
            // in when this state was set. The dialog has one confirm button and null listeners, so
            // tapping does nothing beyond what DialogHelper does with a null listener.
            mComplainTip.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6121111b949321443d3980fa6370da64", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6121111b949321443d3980fa6370da64");
                        return;
                    }
                    if (context == null) {
                        return;
                    }
                    // DialogHelper needs an Activity. With any other Context the tap is silently
                    // ignored.
                    if (context instanceof Activity) {
                        DialogHelper.showDialog((Activity) context,
                                "",
                                reason,
                                "\u786e\u8ba4",
                                null,
                                "",
                                null);
                    }
                }
            });
        } else if (type == TYPE_APPEALING) {
            mComplain.setVisibility(View.VISIBLE);
            mComplainTip.setText(R.string.optimize_suggest_appealing);
            // Removes the icon that the appeal or failed state may have set. The new listener
            // replaces the dialog-opening one, so a tap while appealing only logs.
            mComplainTip.setCompoundDrawables(null, null, null, null);
            mComplainTip.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9b99220ab60df8d0dad05ae58042231b", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9b99220ab60df8d0dad05ae58042231b");
                        return;
                    }
                    LogUtils.info("picture appealing ...");
                }
            });
        } else if (type == TYPE_APPEAL) {
            mComplain.setVisibility(View.VISIBLE);
            mComplainTip.setText(R.string.optimize_suggest_appeal);
            if (context == null) {
                return;
            }
            Drawable dbPic = context.getResources().getDrawable(b.a(R.drawable.wmproduct_food_pic_normal));
            dbPic.setBounds(0, 0, dbPic.getMinimumWidth(), dbPic.getMinimumHeight());
            mComplainTip.setCompoundDrawables(null, null, dbPic, null);
            mComplainTip.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6f868a6792bf888cbed83413aa7f86b9", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6f868a6792bf888cbed83413aa7f86b9");
                        return;
                    }
                    if (context == null) {
                        return;
                    }
                    if (context instanceof Activity) {
                        // Opens a confirm/cancel dialog built from string resources. Only the
                        // confirm button has a listener; cancel passes null.
                        DialogHelper.showDialog((Activity) context,
                                context.getString(R.string.optimize_suggest_appeal_title),
                                context.getString(R.string.optimize_suggest_appeal_content),
                                context.getString(R.string.optimize_suggest_appeal_affirm),
                                new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onClick(DialogInterface dialog, int which) {
                                        if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, "c225fd2d60577fe1b3f1262c17c37e85", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, "c225fd2d60577fe1b3f1262c17c37e85");
                                            return;
                                        }
                                        // Hands the appeal to the presenter. This throws if
                                        // setPresenter was never called.
                                        presenter.submitAppeal();
                                    }
                                }, context.getString(R.string.food_alert_cancel), null);
                    }
                }
            });
        }
    }

    /**
     * Reached through the debouncing listener installed by the binding class. A null or empty URI
     * from the presenter opens nothing.
     */
    @OnClick(R.id.optimize_normal)
    public void onClickNormalIcon() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a49b0e7963d44d499ffe150dcc67449d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a49b0e7963d44d499ffe150dcc67449d");
            return;
        }
        String uri = presenter.getNormalUri();
        if (!TextUtils.isEmpty(uri)) {
            Router.getInstance().uri(uri).open(context);
        }
    }

    @OnClick(R.id.retry_upload)
    public void onClickRetry() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4db27524c1464156052e3a12350d6b0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4db27524c1464156052e3a12350d6b0e");
            return;
        }
        // Taps that arrive before setPresenter are dropped.
        if (presenter != null) {
            presenter.retryUpload();
        }
    }

    @OnClick(R.id.direct_save)
    public void onSave() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "dae2fb188555ed1ca37000ef789c5a15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "dae2fb188555ed1ca37000ef789c5a15");
            return;
        }
        if (null != presenter) {
            presenter.save();
        }
    }

    @Override
    public final void setProblemTags(ArrayList<VerifyPictureData.ProblemItem> problemItems) {
        if (PatchProxy.isSupport(new Object[]{problemItems}, this, changeQuickRedirect, false, "82ad57d0fde9e5862fc676dec8b9d963", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{problemItems}, this, changeQuickRedirect, false, "82ad57d0fde9e5862fc676dec8b9d963");
            return;
        }
        // A null or empty list returns before removeAllViews, so the tags from the previous call
        // stay on screen. Otherwise the layout is cleared and rebuilt, so repeated calls do not
        // stack tags.
        if (CollectionUtils2.isEmpty(problemItems)) return;
        mProblemTags.removeAllViews();
        for (int i = 0; i < problemItems.size(); i++) {
            String tag = problemItems.get(i).title;
            // A new builder is made for each tag. Sizes are given in dp and converted to pixels,
            // e.g. 12dp text and 2dp margins on every side. Only the item's title is shown.
            LabelStyle.Builder builder = new LabelStyle.Builder(context);
            builder.text = tag;    //设置文字内容
            builder.backgroundRes = b.a(R.drawable.wmproduct_problem_tag_bg);    //设置item背景
            builder.textColorRes = TextFormatUtils.getColor(R.color.gray_676A78);    //设置文字颜色
            builder.textSize = DensityUtils2.dp2px(12.0F);    //设置文字大小
            builder.marginVertical = DensityUtils2.dp2px(2.0F);    //设置item间距（px）
            builder.marginHorizontal = DensityUtils2.dp2px(2.0F);    //设置item间距（px）
            LabelStyle item = builder.build();
            mProblemTags.addView(LabelViewFactory.createTextView(context, item));
        }
    }


    /**
     * Restricts the parameter of setAppealState to the four constants below. SOURCE retention
     * makes this a lint/IDE check only; nothing is checked at run time.
     */
    @IntDef({TYPE_APPEAL, TYPE_APPEALING, TYPE_APPEAL_FAILED, TYPE_HIDDEN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AppealType {
    }

    /**
     * Appeal states used by setAppealState. The values only need to be distinct.
     */
    public static final int TYPE_APPEAL = 0;
    public static final int TYPE_APPEALING = 1;
    public static final int TYPE_APPEAL_FAILED = 2;
    public static final int TYPE_HIDDEN = 3;

}
