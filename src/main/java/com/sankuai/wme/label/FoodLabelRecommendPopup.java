/*
 * Shows a popup offering recommended label values, anchored below the label category view. show
 * turns the grouped-value map into text and shows nothing when that text is empty. The left button
 * always dismisses the popup. Until showFilledState is called, the right button passes the popup
 * to RecommendCallback.onConfirm. After showFilledState, the popup switches to a filled look, the
 * right button only dismisses, and a 10-second timer dismisses it automatically. Every dismissal
 * cancels any pending timer through the dismiss listener.
 */
package com.sankuai.wme.label;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sankuai.wme.baseui.dialog.PopupDialog;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FoodLabelRecommendPopup extends PopupDialog implements RecommendStateView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built by show from the value map and never empty, because show returns before construction
     * when it is empty.
     */
    @NonNull
    private String content;
    @NonNull
    private RecommendCallback listener;
    /**
     * Inflates the layout and supplies resources for the filled-state text color.
     */
    @NonNull
    private Activity anchorActivity;
    /**
     * Set to true only by showFilledState. It decides whether the right button confirms or just
     * closes the popup.
     */
    private boolean filled = false;
    /**
     * Null until showFilledState starts the auto-dismiss timer.
     */
    private Subscription timerSubscription;

    static {
        PaladinResolver.register("f1d8d95b4f1f8058b0872100bb9c7fd1");
    }

    /**
     * Returns without creating a popup when buildRecommendContent yields null or "".
     */
    public static void show(@NonNull Activity activity, @NonNull HashMap<String, ArrayList<FoodLabelValueInfo>> map,
                                                            @NonNull RecommendCallback listener) {
        Object[] objArr = {activity, map, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "569c842cf87f2c0e1b38bddb3f60961f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "569c842cf87f2c0e1b38bddb3f60961f");
            return;
        }
        String content = FoodLabelUtils.buildRecommendContent(map);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        FoodLabelRecommendPopup recommendPopup = new FoodLabelRecommendPopup(activity, content, listener);
        // Offsets of 4dp right and 33dp down from the category view. For
        // example, at density 3, the offsets are 12px and 99px.
        recommendPopup.showAsDropDown(activity.findViewById(R.id.ll_label_category),
                DensityUtils2.dp2px((float) 4), DensityUtils2.dp2px((float) 33));
    }

    /**
     * The order matters. ButterKnife.bind fills the view fields, and updateContent writes to
     * mTvContent and mTvTitle, so calling updateContent before the bind would hit null fields.
     */
    private FoodLabelRecommendPopup(@NonNull Activity activity, @NonNull String content,
                                    @NonNull RecommendCallback listener) {
        Object[] objArr = {activity, content, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cdaecfd769efdc1d28c9a74d37184fbe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cdaecfd769efdc1d28c9a74d37184fbe");
            return;
        }
        anchorActivity = activity;
        this.content = content;
        this.listener = listener;

        View view = LayoutInflater.from(activity)
                .inflate(PaladinResolver.resolve(R.layout.food_label_info_recommend_popup), null, false);
        setContentView(view);
        ButterKnife.bind(this, view);

        updateContent();

        // 320dp wide, which by the same conversion as the offsets in show is 960px at density 3.
        // The height follows the content.
        setWidth(DensityUtils2.dp2px((float) 320));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        // Focusable together with outside-touchable means a touch outside the popup dismisses it,
        // which also runs the dismiss listener below.
        setFocusable(true);
        setOutsideTouchable(true);
        // Applies the size and touch settings just changed to the popup window.
        update();

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "575b16ed82dc12687cb543565d5491a0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "575b16ed82dc12687cb543565d5491a0");
                    return;
                }
                // Runs on every dismissal: left button, right button, outside touch, or the timer
                // itself. Cancelling the timer keeps a pending timer from calling dismiss later.
                // The null check covers popups that never reached the filled state.
                if (timerSubscription != null) {
                    timerSubscription.unsubscribe();
                }
            }
        });
    }

    private void updateContent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea4ec5c82bf8618ff20a2c63a08659cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea4ec5c82bf8618ff20a2c63a08659cb");
            return;
        }
        mTvContent.setText(content);
        mTvTitle.setText(R.string.food_label_info_recommend);
    }

    /**
     * Public because the generated binding class assigns these fields directly.
     */
    @BindView(R.id.icon)
    public ImageView mIcon;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_left)
    public TextView mTvLeft;
    @BindView(R.id.tv_right)
    public TextView mTvRight;

    /**
     * Reached through RecommendStateView. It swaps the title and text to the filled message, hides
     * the left button and relabels the right one. It then sets filled, so later right-button
     * clicks only dismiss.
     */
    @Override
    public final void showFilledState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b95f2a58c31918f73a8afc5ffe091cd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b95f2a58c31918f73a8afc5ffe091cd3");
            return;
        }
        mIcon.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.food_label_info_recommend_filled);
        mTvContent.setText(R.string.food_label_info_recommend_tip);
        mTvContent.setTextColor(anchorActivity.getResources().getColor(R.color.gray_91949E));
        // Lets the tip text wrap across lines instead of staying on one.
        mTvContent.setSingleLine(false);
        mTvLeft.setVisibility(View.GONE);
        mTvRight.setText(R.string.known);
        filled = true;
        // The timer emits once after 10 seconds on a background scheduler. observeOn moves the
        // dismiss call to the main thread, which the popup window needs.
        timerSubscription = Observable.timer(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Long aLong) {
                Object[] objArr = {aLong};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a2c6644979d5a5c65fe0023ba878591", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a2c6644979d5a5c65fe0023ba878591");
                } else {
                    dismiss();
                }
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onTvLeftClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc48c86f96dee91e5c9d41ccfac66da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc48c86f96dee91e5c9d41ccfac66da4");
            return;
        }
        dismiss();
    }

    /**
     * Before the filled state, this calls listener.onConfirm(this). After showFilledState, the
     * same click only dismisses.
     */
    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1af4ba6d1fab2c511643cefcabf20356", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1af4ba6d1fab2c511643cefcabf20356");
            return;
        }
        if (filled) {
            dismiss();
        } else {
            listener.onConfirm(this);
        }
    }
}
