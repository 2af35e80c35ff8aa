/*
 * Shows a list of label strings as a three-column vertical grid in a RecyclerView, inflated into
 * this FrameLayout, using MultiSelectLabelAdapter for the items. Callers chain setLabels,
 * setClickListener and setSelectVerifier, then call setupRecycler, which builds a new adapter from
 * whatever was stored. Listener and verifier changes made after setupRecycler do not reach the
 * attached adapter until setupRecycler runs again. The widget's own labels list is handed to the
 * adapter, so later setLabels calls change that list's contents, but no notify call is made here.
 */
package com.sankuai.wme.label.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;

/**
 * 标签选择控件。该控件使用 recyclerView 展示标签列表。
 */
public class MultiLabelSelectWidget extends FrameLayout {

    public static ChangeQuickRedirect redirect;

    /**
     * Created once in each constructor and never reassigned. setLabels copies elements into it,
     * and setupRecycler passes this same list object to the adapter.
     */
    private ArrayList<String> labels;

    /**
     * Filled by the ButterKnife binding during init, and set back to null by that binding's
     * unbind.
     */
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Held here only until setupRecycler passes it to a new adapter, and may still be null at that
     * point.
     */
    private MultiSelectLabelAdapter.ItemClickListener clickListener;
    /**
     * If this is null when setupRecycler runs, labels show only their text, with no selected state
     * and no click handling.
     */
    private MultiSelectLabelAdapter.ItemSelectVerifier selectVerifier;

    static {
        b.a("e7c8432ac578585445e3039d9ee273bb");
    }

    public MultiLabelSelectWidget(@NonNull Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        // When PatchProxy reports a redirect for this constructor, the call is dispatched there
        // and the list and layout setup below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0bf691fd340f6658b19473a4f688dc32", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0bf691fd340f6658b19473a4f688dc32");
            return;
        }
        // The list exists before any setter can run, so setLabels works straight after
        // construction.
        labels = new ArrayList<>();
        init(context);
    }

    /**
     * This is the constructor used for XML inflation and takes the same steps as the one-argument
     * constructor.
     */
    public MultiLabelSelectWidget(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d5aecc6e9060f7f3b656409378576016", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d5aecc6e9060f7f3b656409378576016");
            return;
        }
        labels = new ArrayList<>();
        init(context);
    }

    private void init(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "965011a675fbdc99c139b4a9832b8b15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "965011a675fbdc99c139b4a9832b8b15");
            return;
        }
        // Passing attachToRoot true makes the inflated views children of this FrameLayout.
        // ButterKnife.bind then finds R.id.recycler in them and assigns recycler, failing if that
        // view is missing.
        View rootView = LayoutInflater.from(context).inflate(b.a(R.layout.multi_label_select), this, true);
        ButterKnife.bind(this, rootView);
    }

    public final void setupRecycler() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0d345748b9a4ea9dfdcbae0f8119976e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0d345748b9a4ea9dfdcbae0f8119976e");
            return;
        }
        // With a span count of 3, seven labels fill rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        // A new adapter is built on each call, reading labels, clickListener and selectVerifier as
        // they are at this moment.
        MultiSelectLabelAdapter adapter = new MultiSelectLabelAdapter(getContext(), labels);
        adapter.setClickListener(clickListener);
        adapter.setSelectVerifier(selectVerifier);
        recycler.setAdapter(adapter);
    }

    public final MultiLabelSelectWidget setLabels(ArrayList<String> labels) {
        Object[] objArr = {labels};
        ChangeQuickRedirect changeQuickRedirect = redirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4541e8fb039899b1f7bff3dc617e5897", 4611686018427387904L)) {
            return (MultiLabelSelectWidget) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4541e8fb039899b1f7bff3dc617e5897");
        }
        // Clearing first means a null or empty argument leaves the widget with no labels. For
        // example, setLabels(null) leaves the list empty. Because elements are copied, later
        // changes to the caller's list do not affect the widget.
        this.labels.clear();
        if (!CollectionUtils2.isEmpty(labels)) {
            this.labels.addAll(labels);
        }
        return this;
    }

    /**
     * Returns this for chaining. The listener only takes effect at the next setupRecycler.
     */
    public final MultiLabelSelectWidget setClickListener(MultiSelectLabelAdapter.ItemClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public final MultiLabelSelectWidget setSelectVerifier(MultiSelectLabelAdapter.ItemSelectVerifier selectVerifier) {
        this.selectVerifier = selectVerifier;
        return this;
    }
}
