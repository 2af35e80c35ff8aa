/*
 * Binds the four view fields of PeriodContainerAdapter.PeriodViewHolder to the views of a period
 * card, and clears them again. ButterKnife.inject in the holder's constructor reaches inject here,
 * and reset drops the references. Each static method hands its call to PatchProxy when a
 * replacement is reported and otherwise does the binding itself.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.SimpleListView;

import pnf.this_.object.does.not.Exist;

public class PeriodContainerAdapter$PeriodViewHolder$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PeriodContainerAdapter$PeriodViewHolder$$ViewInjector() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fb3e1f6a3eb2b4032d019b769eb7c4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fb3e1f6a3eb2b4032d019b769eb7c4d", new Class[0], Void.TYPE);
      }
    }

    /**
     * Each id must be present in period_container_item_view, the layout inflated for view type 1.
     * findRequiredView fails on a missing id and names the quoted field in its error.
     */
    public static void inject(ButterKnife.Finder finder, final PeriodContainerAdapter.PeriodViewHolder periodViewHolder, Object object) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, periodViewHolder, object}, null, changeQuickRedirect, true, "bda5e46dcd8d9194f649ce59a1471323", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, PeriodContainerAdapter.PeriodViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, periodViewHolder, object}, null, changeQuickRedirect, true, "bda5e46dcd8d9194f649ce59a1471323", new Class[]{ButterKnife.Finder.class, PeriodContainerAdapter.PeriodViewHolder.class, Object.class}, Void.TYPE);
        } else {
            // Cast to the project's SimpleListView, which bindData later fills with a
            // LogisticsPeriodAdapter.
            periodViewHolder.mSimpleListView = (SimpleListView) finder.findRequiredView(object, R.id.period_list, "field 'mSimpleListView'");
            // Kept as a plain View with no cast, because bindData only toggles its visibility
            // together with the add button.
            periodViewHolder.mLogisticsAddSpecialPeriodDivider = finder.findRequiredView(object, R.id.logistics_add_special_period_divider, "field 'mLogisticsAddSpecialPeriodDivider'");
            periodViewHolder.mLogisticsAddSpecialPeriod = (TextView) finder.findRequiredView(object, R.id.logistics_add_special_period, "field 'mLogisticsAddSpecialPeriod'");
            periodViewHolder.mLogisticsMoreContactBd = (TextView) finder.findRequiredView(object, R.id.logistics_more_contact_bd, "field 'mLogisticsMoreContactBd'");
        }
    }

    /**
     * After this the holder must not be bound again, since bindData writes to these fields without
     * null checks.
     */
    public static void reset(PeriodContainerAdapter.PeriodViewHolder periodViewHolder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{periodViewHolder}, null, changeQuickRedirect, true, "dc3f31d6b7e45190d60d570f3b7c9a11", 4611686018427387904L, new Class[]{PeriodContainerAdapter.PeriodViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{periodViewHolder}, null, changeQuickRedirect, true, "dc3f31d6b7e45190d60d570f3b7c9a11", new Class[]{PeriodContainerAdapter.PeriodViewHolder.class}, Void.TYPE);
        } else {
            periodViewHolder.mSimpleListView = null;
            periodViewHolder.mLogisticsAddSpecialPeriodDivider = null;
            periodViewHolder.mLogisticsAddSpecialPeriod = null;
            periodViewHolder.mLogisticsMoreContactBd = null;
        }
    }
}
