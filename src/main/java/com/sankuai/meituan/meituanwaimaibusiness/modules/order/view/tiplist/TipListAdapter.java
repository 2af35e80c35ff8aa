/*
 * Adapter that shows a list of TipItem rows, each with a title, an optional sub-description and up
 * to two action buttons. setTips copies the caller's tips into the adapter's own list and
 * refreshes the view. getView reuses recycled rows through a ViewHolder kept in the row's tag,
 * fills in the text, decides which buttons show from the item's display mode and type, and
 * attaches click listeners. The left button clears the item's ignore-shown flag and saves it. The
 * right button goes through performAction, which opens a settings screen or a route depending on
 * the item type.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.AppLogger;

public final class TipListAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used both to read strings in getView and as the launch context in performAction. Only an
     * Activity context can open the notification listener settings.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setTips copies into it rather than keeping the caller's list, so later
     * changes to that list reach the adapter only through another setTips call.
     */
    private List<TipItem> items;

    static class ViewHolder {
        @InjectView(R.id.tvActionLeft)
        public TextView mTvActionLeft;
        @InjectView(R.id.tvActionRight)
        public TextView mTvActionRight;
        @InjectView(R.id.tvSubDesc)
        public TextView mTvSubDesc;
        @InjectView(R.id.tvTitle)
        public TextView mTvTitle;
        @InjectView(R.id.viewLine)
        public View mViewLine;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Static and takes the adapter explicitly, so the anonymous listener calls it with
     * TipListAdapter.this. The switch on the item type picks one action, and types other than 8,
     * 16 and 32 do nothing.
     */
    public static void performAction(TipListAdapter tipListAdapter, TipItem tipItem) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tipItem}, tipListAdapter, patchRedirect, false, "1efe81b47e3a8d399edcb7e4b0c07adb", 4611686018427387904L, new Class[]{TipItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipItem}, tipListAdapter, patchRedirect, false, "1efe81b47e3a8d399edcb7e4b0c07adb", new Class[]{TipItem.class}, Void.TYPE);
            return;
        }
        switch (tipItem.getType()) {
            case 8:
                // startActivityForResult needs an Activity, so with a plain Context type 8 does
                // nothing.
                if (tipListAdapter.context instanceof Activity) {
                    // Request code 300 lets the calling Activity recognise the result. Any
                    // exception from the launch, such as no screen handling the settings action,
                    // is logged instead of propagating.
                    try {
                        ((Activity) tipListAdapter.context).startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 300);
                        return;
                    } catch (Exception e) {
                        AppLogger.logException(e);
                        return;
                    }
                }
                return;
            case 16:
                // Type 16 routes to the guides page through the app router without checking the
                // context type.
                com.sankuai.wme.Router.getInstance().build("/setting/guides").navigate(tipListAdapter.context);
                return;
            case 32:
                String schemeUrl = tipItem.getSchemeUrl();
                // An empty or missing scheme URL leaves the tip unchanged. Otherwise the route
                // opens first, then the tip's ignore-shown flag is cleared and saved through
                // ABTestConfigAdapter, the same update the left button makes.
                if (!StringUtils.isEmpty(schemeUrl)) {
                    com.sankuai.wme.Router.getInstance().url(schemeUrl).navigate(tipListAdapter.context);
                    tipItem.setIgnoreShown(false);
                    ABTestConfigAdapter.getInstance().updateTip(tipItem);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public TipListAdapter(Context context) {
        // A patched constructor returns early and skips the field setup below, leaving those
        // fields to the patch.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "da5d5f9f3e67bdcb7f9debe634f61c2e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "da5d5f9f3e67bdcb7f9debe634f61c2e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Starting with an empty list makes getCount return 0 before the first setTips call.
        this.items = new ArrayList();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public final void setTips(List<TipItem> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "0201aa947f7c3aa110d2d253bd02965a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "0201aa947f7c3aa110d2d253bd02965a", new Class[]{List.class}, Void.TYPE);
        } else if (list != null) {
            // A null argument is ignored and the current tips are kept. The list field is
            // recreated here if it is null.
            if (this.items == null) {
                this.items = new ArrayList();
            }
            // clear then addAll replaces the contents in place, so an empty argument empties the
            // adapter. notifyDataSetChanged makes the list view request new rows.
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Counts the adapter's own copy, so the value changes only through setTips.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5d109bfeec02675883c474dde5f1efd1", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5d109bfeec02675883c474dde5f1efd1", new Class[0], Integer.TYPE)).intValue() : this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns null instead of throwing when i is at or past the end. For example, i = 3 with
        // three tips gives null.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "cd2cae49aa77cc2f821ecacc921f384c", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "cd2cae49aa77cc2f821ecacc921f384c", new Class[]{Integer.TYPE}, Object.class) : (this.items == null || i >= this.items.size()) ? null : this.items.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // The position serves as the id, so an id can point to a different tip after setTips.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, patchRedirect, false, "8f4008ea8924c62c9835b24c07882b9b", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, patchRedirect, false, "8f4008ea8924c62c9835b24c07882b9b", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A recycled row already carries its ViewHolder in its tag. A new row is inflated and
        // given a fresh holder, so the view lookups run once per row rather than on every bind.
        ViewHolder viewHolder = view != null ? (ViewHolder) view.getTag() : null;
        if (view == null) {
            view = this.inflater.inflate(R.layout.view_toptip_list_item, (ViewGroup) null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // For a position outside the list, the row is returned without being filled in.
        if (this.items != null && this.items.size() > 0 && i < this.items.size()) {
            final TipItem tipItem = this.items.get(i);
            viewHolder.mTvTitle.setText(tipItem.getTitle());
            // INVISIBLE keeps the space of the sub-description, so rows keep the same layout
            // whether or not it has text.
            if (StringUtils.isEmpty(tipItem.getSubDesc())) {
                viewHolder.mTvSubDesc.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mTvSubDesc.setVisibility(View.VISIBLE);
                viewHolder.mTvSubDesc.setText(tipItem.getSubDesc());
            }
            int displayMode = tipItem.getDisplayMode();
            int type = tipItem.getType();
            // A patch registered under this separate key replaces only the button styling. The
            // click listeners below are attached either way.
            if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(displayMode), new Integer(type)}, this, patchRedirect, false, "ccc4956e265c3f32f49a2d41457364cd", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(displayMode), new Integer(type)}, this, patchRedirect, false, "ccc4956e265c3f32f49a2d41457364cd", new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                // 8 and 0 are View.GONE and View.VISIBLE. Both buttons and the divider start
                // hidden, so a display mode outside 1 to 3 shows no actions.
                int leftVisibility = 8;
                int rightVisibility = 8;
                int lineVisibility = 8;
                String string = this.context.getString(R.string.tip_list_action_ignore);
                String string2 = this.context.getString(R.string.tip_list_action_default);
                // 1: left action only, 2: right action only, 3: both actions with divider
                switch (displayMode) {
                    case 1:
                        leftVisibility = 0;
                        break;
                    case 2:
                        rightVisibility = 0;
                        break;
                    case 3:
                        leftVisibility = 0;
                        rightVisibility = 0;
                        lineVisibility = 0;
                        break;
                    default:
                        break;
                }
                // The right label depends only on the type: types 8 and 32 get their own strings,
                // and others keep the default. For example, mode 3 with type 32 shows
                // tip_list_action_ignore on the left, tip_list_action_me_import on the right and
                // the divider between them. Mode 2 with type 8 shows only the right button,
                // labelled tip_list_action_notification.
                if (type == 8) {
                    string2 = this.context.getString(R.string.tip_list_action_notification);
                } else if (type == 32) {
                    string2 = this.context.getString(R.string.tip_list_action_me_import);
                }
                viewHolder.mTvActionLeft.setVisibility(leftVisibility);
                viewHolder.mTvActionRight.setVisibility(rightVisibility);
                viewHolder.mViewLine.setVisibility(lineVisibility);
                // Both labels are set even on hidden buttons; visibility alone decides what the
                // user sees.
                viewHolder.mTvActionLeft.setText(string);
                viewHolder.mTvActionRight.setText(string2);
            }
            // Listeners are set again on every bind because each one captures the current tipItem.
            // A recycled row's old listener would act on the tip that row showed before.
            viewHolder.mTvActionLeft.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "559fac2d2a6f6849b178df79c2d9fbc1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "559fac2d2a6f6849b178df79c2d9fbc1", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Clears the flag on the item, saves the item through ABTestConfigAdapter,
                    // then stores false under the key_tiplist_ingor_show preference.
                    tipItem.setIgnoreShown(false);
                    ABTestConfigAdapter.getInstance().updateTip(tipItem);
                    PersistenceManager.getInstance().putBoolean("key_tiplist_ingor_show", false);
                }
            });
            viewHolder.mTvActionRight.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "ec63963cb1ca3f8ee674001c0f9c1055", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "ec63963cb1ca3f8ee674001c0f9c1055", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Passes the enclosing adapter to the static performAction, and that
                        // adapter's context decides whether type 8 can open its screen.
                        TipListAdapter.performAction(TipListAdapter.this, tipItem);
                    }
                }
            });
        }
        return view;
    }
}
