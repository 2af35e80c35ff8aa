/*
 * Binds the seven view fields of PeriodContainerAdapter.EmptyViewHolder to the views of an
 * inflated empty-state layout, and clears them again. ButterKnife.inject, called from the holder's
 * constructor, finds this class by the holder's name and calls inject. reset is the counterpart
 * that drops the references. Each static method first offers its call to PatchProxy and does its
 * own work only when no replacement is reported.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class PeriodContainerAdapter$EmptyViewHolder$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PeriodContainerAdapter$EmptyViewHolder$$ViewInjector() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c060042f5df529ce5dcc4a6f68d4cdf", 4611686018427387904L, new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c060042f5df529ce5dcc4a6f68d4cdf", new Class[0], Void.TYPE);
      }
    }

    /**
     * finder resolves each id inside object, which here is the item view. findRequiredView fails
     * when an id is absent, and the quoted field name is what its error reports. Every id must
     * exist in logistics_period_empty_view, the layout onCreateViewHolder inflates for view type
     * 0.
     */
    public static void inject(ButterKnife.Finder finder, final PeriodContainerAdapter.EmptyViewHolder emptyViewHolder, Object object) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, emptyViewHolder, object}, null, changeQuickRedirect, true, "04173e7d1925af608167f4478eb05c32", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, PeriodContainerAdapter.EmptyViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, emptyViewHolder, object}, null, changeQuickRedirect, true, "04173e7d1925af608167f4478eb05c32", new Class[]{ButterKnife.Finder.class, PeriodContainerAdapter.EmptyViewHolder.class, Object.class}, Void.TYPE);
        } else {
            emptyViewHolder.mEmptyTitle = (TextView) finder.findRequiredView(object, R.id.empty_title, "field 'mEmptyTitle'");
            emptyViewHolder.mEmptyIcon = (ImageView) finder.findRequiredView(object, R.id.empty_icon, "field 'mEmptyIcon'");
            emptyViewHolder.mEmptyDesc = (TextView) finder.findRequiredView(object, R.id.empty_desc, "field 'mEmptyDesc'");
            emptyViewHolder.mEmptyAdd = (TextView) finder.findRequiredView(object, R.id.empty_add, "field 'mEmptyAdd'");
            emptyViewHolder.mEmptyTitleDesc = (TextView) finder.findRequiredView(object, R.id.empty_title_desc, "field 'mEmptyTitleDesc'");
            emptyViewHolder.mEmptyEdit = (TextView) finder.findRequiredView(object, R.id.empty_edit, "field 'mEmptyEdit'");
            // This field shares its id with PeriodViewHolder's contact field, because both layouts
            // carry the contact row that bindContactView fills in.
            emptyViewHolder.mContactBdView = (TextView) finder.findRequiredView(object, R.id.logistics_more_contact_bd, "field 'mContactBdView'");
        }
    }

    /**
     * Nulls every field that inject set, so the holder no longer references the views. bindData
     * must not run on the holder after this, since it writes to these fields without null checks.
     */
    public static void reset(PeriodContainerAdapter.EmptyViewHolder emptyViewHolder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{emptyViewHolder}, null, changeQuickRedirect, true, "6cccf320083c6d06419803b770205937", 4611686018427387904L, new Class[]{PeriodContainerAdapter.EmptyViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{emptyViewHolder}, null, changeQuickRedirect, true, "6cccf320083c6d06419803b770205937", new Class[]{PeriodContainerAdapter.EmptyViewHolder.class}, Void.TYPE);
        } else {
            emptyViewHolder.mEmptyTitle = null;
            emptyViewHolder.mEmptyIcon = null;
            emptyViewHolder.mEmptyDesc = null;
            emptyViewHolder.mEmptyAdd = null;
            emptyViewHolder.mEmptyTitleDesc = null;
            emptyViewHolder.mEmptyEdit = null;
            emptyViewHolder.mContactBdView = null;
        }
    }
}
