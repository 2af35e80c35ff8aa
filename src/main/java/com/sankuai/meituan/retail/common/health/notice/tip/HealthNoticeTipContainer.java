/*
 * Shows health tips from a sticky EventBus list as up to two rows inside a LinearLayout that a
 * subclass supplies. attachFragment keeps the fragment, builds the container hidden, and registers
 * a TipListSubscriber only when a container was made. detachFragment clears the fragment and
 * unregisters the subscriber. Each list delivered on the main thread rebuilds the rows, setting up
 * each row's icon, title, text and action click inline, reports a view per row, and reports a
 * click when a row is dismissed. The shared fragment field gates rendering: once it is null,
 * deliveries are ignored.
 */
package com.sankuai.meituan.retail.common.health.notice.tip;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.health.notice.HealthNoticeTracker;
import com.sankuai.meituan.retail.common.health.notice.model.HealthTipItem;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public abstract class HealthNoticeTipContainer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by attachFragment and nulled by detachFragment; the subscriber uses it both as the
     * source of the row context and as the signal to stop rendering.
     */
    public Fragment fragment;
    /**
     * Non-null only after an attach whose createContainer returned a container; detachFragment
     * unregisters it but leaves the reference in place.
     */
    public TipListSubscriber tipListSubscriber;
    /**
     * Holds createContainer's result, so that result must be a LinearLayout or the cast in
     * attachFragment throws ClassCastException.
     */
    public LinearLayout container;

    /**
     * Called once per attachFragment; returning null means no subscriber is registered and no tips
     * are ever shown.
     */
    public abstract ViewGroup createContainer();

    public void  attachFragment(Fragment fragment) {
        // When a Robust patch is installed, PatchProxy handles the call and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{fragment},this,changeQuickRedirect,false,"57623ce4fec4d9dbb13527d2f9310ebb",4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment},this,changeQuickRedirect,false,"57623ce4fec4d9dbb13527d2f9310ebb");
            return;
        }
        this.fragment = fragment;
        container = (LinearLayout) createContainer();
        if(container != null) {
            // Stays hidden until a non-empty list arrives.
            container.setVisibility(View.GONE);
            tipListSubscriber = new TipListSubscriber();
            // registerSticky also delivers the last sticky event of a matching type straight away,
            // so a list posted before attach is still shown.
            tipListSubscriber.register();
        }

    }

    public final void detachFragment() {
        // Cleared before unregistering, so a delivery already queued for the main thread returns
        // early instead of using a detached fragment.
        fragment = null;
        if (tipListSubscriber != null) {
            tipListSubscriber.unregister();
        }
    }


    /**
     * Fired when a row's action has opened its link; the container's listener hides that one row
     * and reports a click.
     */
    public interface OnDismissListener {
        void onDismiss();

    }

    public final class TipListSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TipListSubscriber() {
            if (PatchProxy.isSupport(new Object[]{HealthNoticeTipContainer.this}, this, changeQuickRedirect, false, "61125377b17c269e3f04406a179167d1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{HealthNoticeTipContainer.this}, this, changeQuickRedirect, false, "61125377b17c269e3f04406a179167d1");
                return;
            }
        }

        private void register() {
            // Guards against registering the same subscriber twice.
            if(!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().registerSticky(this);
            }
        }

        private void unregister() {
            EventBus.getDefault().unregister(this);
        }

        /**
         * Receives List events from the default EventBus on the main thread; the list replaces
         * whatever rows were shown before.
         */
        public final void onEventMainThread(List<HealthTipItem> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "20e263ddda95a25183d0b6afd963f5f1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "20e263ddda95a25183d0b6afd963f5f1");
                return;
            }
            AppLogger.logInfo("HealthNoticeConstants","收到tipList通知");
            if (fragment == null) {
                return;
            }
            // A null or empty list only hides the container; the previous rows stay inside it,
            // hidden, until a later non-empty list clears them.
            if(CollectionUtil.isEmpty(list)) {
                container.setVisibility(View.GONE);
                return;
            }
            container.setVisibility(View.VISIBLE);
            // Drops the rows from the previous delivery before rebuilding.
            container.removeAllViews();

            // 最多展示两条提示
            List<HealthTipItem> displayList;
            // With 5 items, subList(0,2) is a view of items 0 and 1 backed by the delivered list;
            // with 2 or fewer, the list is used as is.
            if (list.size() > 2) {
                displayList = list.subList(0,2);
            } else {
                displayList = list;
            }
            for (int i = 0; i < displayList.size(); i++) {
                // A new row view is built for every item on every delivery, using the fragment's
                // context.
                HealthNoticeTipView itemView = new HealthNoticeTipView(fragment.getContext());
                HealthTipItem item = displayList.get(i);
                // Captures this row and item, so dismissing hides only this row; the container
                // stays visible even if every row has been dismissed.
                OnDismissListener dismissListener = new OnDismissListener() {
                    @Override
                    public final void onDismiss() {
                        itemView.setVisibility(View.GONE);
                        HealthNoticeTracker.reportClick(item.msgId,
                                String.valueOf(item.targetId),
                                String.valueOf(item.targetType)
                        );
                    }
                };
                // Uses HealthNoticeTipView's patch slot and the same key as bindTip, so a patch
                // for that binding replaces the inline binding below.
                if (PatchProxy.isSupport(new Object[]{item, dismissListener}, itemView, HealthNoticeTipView.changeQuickRedirect, false, "10d0fa5dc20b1c7f67494aca991f0109", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{item, dismissListener}, itemView, HealthNoticeTipView.changeQuickRedirect, false, "10d0fa5dc20b1c7f67494aca991f0109");
                } else if (item == null) {
                    // A null item is still added as a hidden row, but no view is reported for it.
                    itemView.setVisibility(View.GONE);
                } else {
                    itemView.iconView.setVisibility(View.VISIBLE);
                    ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                    builder.context = itemView.getContext();
                    builder = builder.load("https://images.example/message-setting.png");
                    builder.cacheEnabled = true;
                    builder.placeholderRes = Paladin.trace(R.drawable.img_defalut);
                    builder = builder.transform(new BitmapTransformation[]{new RoundedBitmapTransform(2)});
                    builder.fadeIn = true;
                    builder.into(itemView.iconView);
                    // A click with an empty detailUrl does nothing: the row stays and no click is
                    // reported. Otherwise the URL is opened first, then the row is dismissed.
                    itemView.actionView.setOnClickListener(v -> {
                        if (TextUtils.isEmpty(item.detailUrl)) {
                            return;
                        }
                        RouterHelper.openUrl(itemView.getContext(), item.detailUrl, "", true);
                        dismissListener.onDismiss();
                    });
                    // Every row gets the same fixed title; only the content line comes from the
                    // item.
                    itemView.titleView.setText("重要通知");
                    itemView.contentView.setText(item.title);
                }
                container.addView(itemView);
                // A view is reported for each non-null row added, so a repeated delivery of the
                // same list reports the same tips again.
                if (item != null) {
                    HealthNoticeTracker.reportView(item.msgId,String.valueOf(item.targetId),
                            String.valueOf(item.targetType)
                            );
                }
            }
        }

    }
}
