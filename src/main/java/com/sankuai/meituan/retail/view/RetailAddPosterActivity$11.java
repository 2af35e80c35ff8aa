/*
 * Rx source that prepares the poster views for a snapshot when it is subscribed. It removes the
 * title's background and narrows the subtitle to the width of its text. It then posts
 * RetailAddPosterActivity$11$1, which takes the snapshot and undoes both changes.
 */
package com.sankuai.meituan.retail.view;

import android.graphics.Paint;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class RetailAddPosterActivity$11 implements Observable.OnSubscribe<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailAddPosterActivity activity;

    public RetailAddPosterActivity$11(RetailAddPosterActivity retailAddPosterActivity) {
        this.activity = retailAddPosterActivity;
    }

    @Override
    public final void call(Subscriber<? super String> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "2b2ef05b434336a721a7de073a8b2ce7", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "2b2ef05b434336a721a7de073a8b2ce7", new Class[]{Subscriber.class}, Void.TYPE);
            return;
        }
        this.activity.mPosterTitle.setBackground(null);
        // The width is read before resizing so that the posted runnable can restore it.
        int width = this.activity.mPosterSubTitle.getWidth();
        Paint paint = new Paint();
        paint.setTextSize(this.activity.mPosterSubTitle.getTextSize());
        float measureText = paint.measureText(this.activity.mPosterSubTitle.getText().toString());
        ViewGroup.LayoutParams layoutParams = this.activity.mPosterSubTitle.getLayoutParams();
        // The text is measured with a plain Paint at the subtitle's text size, and 10 px is added.
        // For example, 123.7 px of text gives (int) 123.7 + 10 = 133.
        layoutParams.width = (int) measureText + 10;
        this.activity.mPosterSubTitle.setLayoutParams(layoutParams);
        // Posting lets the new width be laid out before the snapshot is taken. Because these are
        // view calls, this method has to run on the UI thread.
        this.activity.mPosterSubTitle.post(new RetailAddPosterActivity$11$1(this, subscriber, layoutParams, width));
    }
}
