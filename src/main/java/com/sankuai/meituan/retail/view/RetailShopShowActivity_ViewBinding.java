/*
 * Connects the activity's view fields to views in the given layout and routes taps on the two
 * cards to clickListCard and clickBigImageCard. The constructor looks up each required view by id,
 * casts it and assigns it to the activity's public fields. It also keeps both card views so their
 * listeners can be detached later. unbind clears all of these and can run only once per binding.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailShopShowActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(-179648690337307834L);
    }

    public RetailShopShowActivity activity;

    public View listCardView;
    public View bigImageCardView;

    @UiThread
    private RetailShopShowActivity_ViewBinding(RetailShopShowActivity activity) {
        // Binds against the window's decor view, so lookups search the whole content the activity
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RetailShopShowActivity_ViewBinding(final RetailShopShowActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        activity.mTvModeList = Utils.findRequiredViewAsType(source, R.id.tv_mode_list, "field 'mTvModeList'", TextView.class);
        activity.mCbList = Utils.findRequiredViewAsType(source, R.id.cb_list, "field 'mCbList'", CheckBox.class);
        activity.mTvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'mTvList'", TextView.class);
        activity.mTvListDesc = Utils.findRequiredViewAsType(source, R.id.tv_list_desc, "field 'mTvListDesc'", TextView.class);
        View listCard = Utils.findRequiredView(source, R.id.cv_list, "field 'mCvList' and method 'clickListCard'");
        activity.mCvList = Utils.castView(listCard, R.id.cv_list, "field 'mCvList'", CardView.class);
        // The card is kept in a field so unbind can remove its click listener later.
        listCardView = listCard;
        // The debouncing listener drops further clicks that arrive before the current one has been
        // handled, so a double tap does not start two requests.
        listCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                activity.clickListCard();
            }
        });
        activity.mTvModeBigImage = Utils.findRequiredViewAsType(source, R.id.tv_mode_big_image, "field 'mTvModeBigImage'", TextView.class);
        activity.mCbBigImage = Utils.findRequiredViewAsType(source, R.id.cb_big_image, "field 'mCbBigImage'", CheckBox.class);
        activity.mTvBigImage = Utils.findRequiredViewAsType(source, R.id.tv_big_image, "field 'mTvBigImage'", TextView.class);
        activity.mTvBigImageDesc = Utils.findRequiredViewAsType(source, R.id.tv_big_image_desc, "field 'mTvBigImageDesc'", TextView.class);
        View bigImageCard = Utils.findRequiredView(source, R.id.cv_big_image, "field 'mCvBigImage' and method 'clickBigImageCard'");
        activity.mCvBigImage = Utils.castView(bigImageCard, R.id.cv_big_image, "field 'mCvBigImage'", CardView.class);
        bigImageCardView = bigImageCard;
        bigImageCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                activity.clickBigImageCard();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailShopShowActivity target = activity;
        // activity is set to null below, so a second unbind call throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // After the fields are cleared, the activity's null checks in refreshShowType skip the
        // check boxes.
        target.mTvModeList = null;
        target.mCbList = null;
        target.mTvList = null;
        target.mTvListDesc = null;
        target.mCvList = null;
        target.mTvModeBigImage = null;
        target.mCbBigImage = null;
        target.mTvBigImage = null;
        target.mTvBigImageDesc = null;
        target.mCvBigImage = null;

        // Removing the listeners stops the card views from holding the activity through the
        // anonymous listeners that call its click methods.
        listCardView.setOnClickListener(null);
        listCardView = null;
        bigImageCardView.setOnClickListener(null);
        bigImageCardView = null;
    }
}
