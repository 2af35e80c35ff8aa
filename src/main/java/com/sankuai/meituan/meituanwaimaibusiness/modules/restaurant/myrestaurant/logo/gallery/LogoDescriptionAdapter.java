/*
 * List adapter that shows a list of strings, one per row, each inflated from
 * item_restaurant_description_item. getView reuses a passed-in row when there is one and reads its
 * ViewHolder from the view tag. Otherwise it inflates a new row and stores a fresh ViewHolder as
 * its tag. Either way it then writes getItem(position) into mDescriptionText. The list starts
 * empty and setDescriptions replaces it as a whole.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.content.Context;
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

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public final class LogoDescriptionAdapter extends BaseAdapter {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * setDescriptions swaps in the caller's list by reference, so later changes the caller makes
     * to that list show here too. setDescriptions does not notify the list view, so the caller
     * must do that for rows to redraw.
     */
    private ArrayList<String> descriptions;
    public LayoutInflater inflater;

    public final int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4d79c5fe9bb933ce8b82926473274e5f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4d79c5fe9bb933ce8b82926473274e5f", new Class[0], Integer.TYPE)).intValue();
        }
        return this.descriptions.size();
    }

    public final Object getItem(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, quickRedirect, false, "eeb6d30da1ad473cb4834fb34240eab7", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, quickRedirect, false, "eeb6d30da1ad473cb4834fb34240eab7", new Class[]{Integer.TYPE}, Object.class);
        }
        return this.descriptions.get(i);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    public final long getItemId(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    public LogoDescriptionAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "64316652ebaf9ded1157a0002afcb322", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "64316652ebaf9ded1157a0002afcb322", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.descriptions = new ArrayList<>();
            this.inflater = LayoutInflater.from(context);
        }
    }

    /**
     * The list must not be null, since getCount and getItem call it directly.
     */
    public final void setDescriptions(ArrayList<String> descriptions2) {
        this.descriptions = descriptions2;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, "7378800bbcc64936524d12558a45b4a3", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, quickRedirect, false, "7378800bbcc64936524d12558a45b4a3", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder holder = null;
        // A reused row already carries its ViewHolder as tag, so the TextView is not looked up
        // again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = this.inflater.inflate(R.layout.item_restaurant_description_item, parent, false);
            holder = new ViewHolder(convertView);
            // Storing the holder as the tag lets the branch above recover it when this view comes
            // back as convertView.
            convertView.setTag(holder);
        }
        // getItem returns Object; the cast to String holds because descriptions is typed as a list
        // of String.
        holder.mDescriptionText.setText((String) getItem(position));
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.description_text)
        public TextView mDescriptionText;

        public ViewHolder(View view) {
            ButterKnife.inject((Object) this, view);
        }
    }
}
