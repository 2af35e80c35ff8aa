/*
 * Supplies list rows for a collection of description strings, one TextView row per string.
 * getCount and getItem read the descriptions list. getView inflates a row layout only when no
 * recycled view is passed in, and caches a ViewHolder in the view's tag so reused rows skip the
 * view lookup. getCount, getItem and getView first ask PatchProxy whether a patch handles the
 * call, and if so they return the dispatched result instead.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

/**
 * Adapter showing a list of description texts.
 */
public final class LogoDescriptionAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Starts empty in the constructor and is replaced as a whole by setDescriptions, so the
     * adapter reads the caller's list itself rather than a copy.
     */
    private ArrayList<String> descriptions;
    public LayoutInflater inflater;

    static {
        com.meituan.android.paladin.b.a("d4cec700f3c3e5a367c24c9a03a12f9b");
    }

    private LogoDescriptionAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "30ce864d4a60337e856876629331022c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "30ce864d4a60337e856876629331022c");
            return;
        }
        descriptions = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e32ace4a0be50503a2a02794e81c8f71", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e32ace4a0be50503a2a02794e81c8f71");
        }
        return descriptions.size();
    }

    @Override
    public final Object getItem(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "98e52866d21558c04cbde02ed03c0cc7", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "98e52866d21558c04cbde02ed03c0cc7");
        }
        // Positions outside 0 to size minus one make ArrayList.get throw
        // IndexOutOfBoundsException.
        return descriptions.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Object[] objArr = {new Integer(position), convertView, parent};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d17e173976e64d9153860ced85d9d217", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d17e173976e64d9153860ced85d9d217");
        }
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag set below, so only new rows are
        // inflated and bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // attachToRoot is false because the list adds the returned row to parent itself.
            convertView = inflater.inflate(com.meituan.android.paladin.b.a(R.layout.item_restaurant_description_item), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The text is set on every call, whether the row is reused or not, so a recycled row never
        // keeps the previous position's string.
        holder.mDescriptionText.setText((String)getItem(position));
        return convertView;
    }

    static class ViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        @BindView(R.id.description_text)
        public TextView mDescriptionText;

        /**
         * ButterKnife.bind fills mDescriptionText from containerView through the generated binding
         * class.
         */
        public ViewHolder(View containerView) {
            ButterKnife.bind(this, containerView);
        }
    }

    private void setDescriptions(ArrayList<String> descriptions) {
        this.descriptions = descriptions;
    }

}
