/*
 * Base for list adapters that keep their own copy of the rows and give subclasses the context,
 * Picasso instance and inflater set up in the constructor. Rows enter through setItems or
 * addItems, which copy or append and then call notifyDataSetChanged so the list redraws. getCount
 * and getItem read the same list and treat a null list as empty. Most methods first ask PatchProxy
 * whether a patch replaces them, and if so return the dispatched result instead of running their
 * body. maxIndex is separate state that only grows until resetIndex sets it back to zero.
 */
package com.sankuai.android.spawn.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.ListUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public abstract class PicassoListAdapter<T> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Null until a non-null list arrives. Once set, it is an ArrayList copy owned by the adapter,
     * so appends and clears here never touch a caller's list.
     */
    public List<T> items;
    public Picasso picasso;
    /**
     * Largest value passed to updateMaxIndex since the last reset; starts at 0.
     */
    public int maxIndex;
    public LayoutInflater inflater;

    private PicassoListAdapter(final Context context) {
        // The two-argument constructor runs in full first, so the fields are already set before
        // this constructor's own patch check. items stays null because the list passed on is null.
        this(context, null);
        Object[] objects = {context};
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "60b937093fb70bcbc52280b27e99b774", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "60b937093fb70bcbc52280b27e99b774");
            return;
        }
    }

    private PicassoListAdapter(final Context context, final List<T> list) {
        super();
        Object[] objects = {context, list};
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "8874aafd1290ecc60f4439d61fb00d2c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "8874aafd1290ecc60f4439d61fb00d2c");
            return;
        }
        this.context = context;
        // context must be non-null, since its application context is read here to get the Picasso
        // instance.
        this.picasso = Picasso.k(context.getApplicationContext());
        // A null list leaves items null rather than empty; getCount and getItem both handle that
        // case.
        if (list != null) {
            this.items = new ArrayList<T>(list);
        }
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Shows the text in the given TextView, or hides the view when the text is empty.
    private static void bindText(final View view, final int idRes, String text) {
        Object[] objects = {view, idRes, text};
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "7c31339182ef39d73458c28a0516a7ab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "7c31339182ef39d73458c28a0516a7ab");
            return;
        }
        // The view must hold a TextView under idRes. TextUtils.isEmpty treats both null and "" as
        // empty, so either one hides the view with GONE, which also frees its layout space.
        final TextView textView = (TextView) view.findViewById(idRes);
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "b600abb103e43e42fe38ae2082a0b6f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "b600abb103e43e42fe38ae2082a0b6f4");
            return;
        }
        super.notifyDataSetChanged();
    }

    private List<T> getItems() {
        return this.items;
    }

    public final void setItems(final List<T> list) {
        Object[] objects = {list};
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "89e51c756fdfc001d516713d65a1f024", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "89e51c756fdfc001d516713d65a1f024");
            return;
        }
        // Null is kept as null, not turned into an empty list. A non-null list is copied, so later
        // changes to the caller's list do not reach the adapter.
        if (list == null) {
            this.items = null;
        } else {
            this.items = new ArrayList<T>(list);
        }
        notifyDataSetChanged();
    }

    private void addItems(final List<T> list) {
        Object[] objects = {list};
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "ac5a4e1489e0557e4a67037b8ffd79f9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "ac5a4e1489e0557e4a67037b8ffd79f9");
            return;
        }
        // When the current list is empty by ListUtils, the call goes through setItems, which
        // copies list and notifies. Otherwise the rows are appended in place to the existing copy,
        // and on that path list must be non-null because addAll reads it.
        if (ListUtils.isEmpty(this.items)) {
            this.setItems(list);
        } else {
            this.items.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    private void clearItems() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "64739934ce671dc567f836f3a4168146", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "64739934ce671dc567f836f3a4168146");
            return;
        }
        // With no list ever set there is nothing to clear and no notification. Otherwise the copy
        // is emptied but kept, so a later addItems goes through setItems.
        if (this.items == null) {
            return;
        }
        this.items.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, matching the null check in getItem.
        return (this.items == null) ? 0 : this.items.size();
    }

    @Override
    public T getItem(final int index) {
        Object[] objects = {index};
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "aa5098b134a6242138e55084b3f0e3be", 6917529027641081856L)) {
            return (T) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "aa5098b134a6242138e55084b3f0e3be");
        }
        // Only a null list yields null. Positions outside 0 to getCount()-1 make List.get throw
        // IndexOutOfBoundsException.
        return (this.items == null) ? null : this.items.get(index);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so an id follows the slot, not the row, when rows are
        // added or reordered.
        return position;
    }

    private String getString(final int id) {
        Object[] objects = {id};
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "b285ff651252cf3c9db45c4097fc2b8f", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "b285ff651252cf3c9db45c4097fc2b8f");
        }
        return this.context.getString(id);
    }

    private String getFormattedString(final int id, final Object... formatArgs) {
        Object[] objects = {id, formatArgs};
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "ba964b067c1265cadaff62f7a0342dbd", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "ba964b067c1265cadaff62f7a0342dbd");
        }
        // Context.getString fills the resource string's format specifiers from formatArgs.
        return this.context.getString(id, formatArgs);
    }

    private int getColor(final int n) {
        Object[] objects = {n};
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "37da86ddc1b5e2e1f3528a34fa59fa43", 6917529027641081856L)) {
            return (int) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "37da86ddc1b5e2e1f3528a34fa59fa43");
        }
        return this.context.getResources().getColor(n);
    }

    private int getMaxIndex() {
        return this.maxIndex;
    }

    private void updateMaxIndex(final int n) {
        Object[] objects = {n};
        ChangeQuickRedirect changeQuickRedirect = PicassoListAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "a3bba277ebdfbdfc40f5a4f4f25fd39e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "a3bba277ebdfbdfc40f5a4f4f25fd39e");
            return;
        }
        // Keeps the maximum: after updateMaxIndex(3), then (1), then (5), maxIndex is 5. Because
        // it starts at 0, negative values never change it.
        if (this.maxIndex < n) {
            this.maxIndex = n;
        }
    }

    private void resetIndex() {
        this.maxIndex = 0;
    }
}
