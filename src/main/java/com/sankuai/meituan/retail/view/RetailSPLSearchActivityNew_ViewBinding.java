/*
 * Looks up the search screen's views and assigns them to fields of RetailSPLSearchActivityNew,
 * then later releases them through Butter Knife's Unbinder contract. The two-argument constructor
 * searches under the given root view and sets a debounced click handler that forwards to
 * onClickReportProductWhenList. The one-argument constructor uses the window's decor view as that
 * root. unbind clears the same fields and the listener once, and a second call throws.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class RetailSPLSearchActivityNew_ViewBinding implements Unbinder {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Set only when the normal binding path runs, and reset to null by unbind, which reads null as
    * "already cleared".
    */
   public RetailSPLSearchActivityNew target;
   public View reportEntryView;

   static {
      Paladin.record(-1406274228282194957L);
   }

   @UiThread
   private RetailSPLSearchActivityNew_ViewBinding(RetailSPLSearchActivityNew target) {
      // this(...) finishes binding from the decor view before the PatchProxy check below, so a
      // redirect found here runs after every view is already assigned.
      this(target, target.getWindow().getDecorView());
      ChangeQuickRedirect redirect = changeQuickRedirect;
      if (PatchProxy.isSupport(new Object[]{target}, this, redirect, false, "5b73b996bb918c260519d0cfcc48eafe", 6917529027641081856L)) {
         PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "5b73b996bb918c260519d0cfcc48eafe");
      }
   }

   @UiThread
   public RetailSPLSearchActivityNew_ViewBinding(final RetailSPLSearchActivityNew target, View source) {
      Object[] objArray = new Object[]{target, source};
      ChangeQuickRedirect redirect = changeQuickRedirect;
      // When PatchProxy reports a redirect, accessDispatch runs it with the same arguments and the
      // else branch is skipped, so target and all activity fields stay unset.
      if (PatchProxy.isSupport(objArray, this, redirect, false, "63a226ede13a07461e4ee5703eb3d6d1", 6917529027641081856L)) {
         PatchProxy.accessDispatch(objArray, this, changeQuickRedirect, false, "63a226ede13a07461e4ee5703eb3d6d1");
      } else {
         this.target = target;
         // Each lookup throws IllegalStateException if the id is absent under source or the view
         // is not of the given class; the quoted text names the field in that message.
         target.mOperationTip = Utils.findRequiredViewAsType(source, R.id.retail_empty_operation_tip, "field 'mOperationTip'", TextView.class);
         target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.retail_cl_empty_view, "field 'mEmptyView'", ConstraintLayout.class);
         target.mReportTip = Utils.findRequiredViewAsType(source, R.id.retail_tv_report_tip, "field 'mReportTip'", TextView.class);
         target.mReportBtn = Utils.findRequiredViewAsType(source, R.id.retail_btn_report_product, "field 'mReportBtn'", Button.class);
         target.mNewProductBtn = Utils.findRequiredViewAsType(source, R.id.retail_btn_new_product, "field 'mNewProductBtn'", Button.class);
         target.mProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.retail_rv_search_result, "field 'mProductsRecyclerView'", RecyclerView.class);
         // No class is passed, so llReportWhenList receives a plain View without a cast check.
         target.llReportWhenList = Utils.findRequiredView(source, R.id.llReportWhenList, "field 'llReportWhenList'");
         target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.retail_spl_ptrv, "field 'mPullToRefreshView'", PullToRefreshView.class);
         target.mSearchHistoryRV = Utils.findRequiredViewAsType(source, R.id.retail_rv_spl_search_history, "field 'mSearchHistoryRV'", RecyclerView.class);
         target.mClearHistoryTV = Utils.findRequiredViewAsType(source, R.id.retail_tv_clear_search_history, "field 'mClearHistoryTV'", TextView.class);
         target.mEmptyViewFromLink = Utils.findRequiredViewAsType(source, R.id.retail_cl_empty_view_from_link, "field 'mEmptyViewFromLink'", ConstraintLayout.class);
         target.mParentView = Utils.findRequiredViewAsType(source, R.id.retail_spl_cv_parent, "field 'mParentView'", ConstraintLayout.class);
         View view = Utils.findRequiredView(source, R.id.btnReportEntryWhenList, "method 'onClickReportProductWhenList'");
         this.reportEntryView = view;
         // doClick is called instead of onClick, and a click arriving while an earlier debounced
         // click is still pending is dropped.
         view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
               // The anonymous listener captures the final target parameter, so it keeps the
               // activity reachable until unbind removes it.
               target.onClickReportProductWhenList(v);
            }
         });
      }
   }

   @Override
   @CallSuper
   public void unbind() {
      RetailSPLSearchActivityNew target = this.target;
      // Fails loudly on a repeated unbind, or after a redirected constructor left target null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mOperationTip = null;
         target.mEmptyView = null;
         target.mReportTip = null;
         target.mReportBtn = null;
         target.mNewProductBtn = null;
         target.mProductsRecyclerView = null;
         target.llReportWhenList = null;
         target.mPullToRefreshView = null;
         target.mSearchHistoryRV = null;
         target.mClearHistoryTV = null;
         target.mEmptyViewFromLink = null;
         target.mParentView = null;
         // Detaching the listener releases the handler and the activity it captured.
         // reportEntryView is kept only so this step can reach the view.
         this.reportEntryView.setOnClickListener(null);
         this.reportEntryView = null;
      }
   }
}
