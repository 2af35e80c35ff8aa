/*
 * Shows a list of string labels as a three-column vertical grid in which items can be selected.
 * Construction inflates the multi_label_select layout into this frame layout and binds its
 * RecyclerView. Callers then chain setLabels, setSelectListener and setSelectVerifier and finish
 * with setupAdapter, which builds a MultiSelectLabelAdapter from the stored labels, listener and
 * verifier. The adapter is given the widget's own labels list, so a later setLabels changes the
 * adapter's data in place. The listener and verifier are read only when setupAdapter runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class MultiLabelSelectWidget extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held only until setupAdapter passes it to the adapter; setting a new listener afterwards
     * does not reach an adapter already built.
     */
    private MultiSelectLabelAdapter.SelectListener selectListener;
    /**
     * Same as the listener: read once by setupAdapter, so it must be set before that call.
     */
    private MultiSelectLabelAdapter.SelectVerifier selectVerifier;
    /**
     * Filled by ButterKnife.bind in init, after the layout has been inflated into this widget.
     */
    @BindView(R.id.username_password_view)
    public RecyclerView recycler;

    /**
     * Owned by the widget and never replaced. setLabels clears and refills it, and setupAdapter
     * hands this same instance to the adapter.
     */
    private ArrayList<String> labels;

    public MultiLabelSelectWidget(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "68678502c46890e0ae0b639638c9a423", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "68678502c46890e0ae0b639638c9a423", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Created before init so that setLabels and setupAdapter have a list to work on.
        this.labels = new ArrayList<>();
        init(context);
    }

    public MultiLabelSelectWidget(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "3f9dad0bd3fce01c05c43c542a27be5d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "3f9dad0bd3fce01c05c43c542a27be5d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.labels = new ArrayList<>();
        // Same setup as the one-argument constructor; the attributes go only to the FrameLayout
        // superclass.
        init(context);
    }

    private void init(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "363d1faa796ffd163eae5670fa0c48d3", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "363d1faa796ffd163eae5670fa0c48d3", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // With attachToRoot true, inflate adds the layout's views as children of this widget and
        // returns the widget, so ButterKnife searches this widget's own hierarchy for the
        // recycler.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.multi_label_select, this, true));
    }

    public final void setupAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dffd0795f1df6d671802da5689735ff3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dffd0795f1df6d671802da5689735ff3", new Class[0], Void.TYPE);
            return;
        }
        // Span count 3 with orientation 1 (vertical) fills rows of three, left to right. For
        // example, seven labels take three rows, and the last row holds one label.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(1);
        this.recycler.setLayoutManager(layoutManager);
        // The adapter receives the widget's list itself, not a copy.
        MultiSelectLabelAdapter adapter = new MultiSelectLabelAdapter(getContext(), this.labels);
        // A null listener or verifier is passed through as is; with no verifier the adapter shows
        // only the label text, with no selection state or tap handling.
        adapter.setSelectListener(this.selectListener);
        adapter.setSelectVerifier(this.selectVerifier);
        this.recycler.setAdapter(adapter);
    }

    public final MultiLabelSelectWidget setLabels(ArrayList<String> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, patchRedirect, false, "829efdeab909b95cac3f50cd0523d799", 4611686018427387904L, new Class[]{ArrayList.class}, MultiLabelSelectWidget.class)) {
            return (MultiLabelSelectWidget) PatchProxy.accessDispatch(new Object[]{arrayList}, this, patchRedirect, false, "829efdeab909b95cac3f50cd0523d799", new Class[]{ArrayList.class}, MultiLabelSelectWidget.class);
        }
        // Clearing first means that an input CollectionUtils reports as empty leaves the widget
        // with no labels, not the previous ones. addAll copies the elements, so later changes to
        // the caller's list do not reach the widget.
        this.labels.clear();
        if (!CollectionUtils.isEmpty(arrayList)) {
            this.labels.addAll(arrayList);
        }
        // Returns this widget so the setters can be chained before setupAdapter.
        return this;
    }

    public final MultiLabelSelectWidget setSelectListener(MultiSelectLabelAdapter.SelectListener listener) {
        this.selectListener = listener;
        return this;
    }
    public final MultiLabelSelectWidget setSelectVerifier(MultiSelectLabelAdapter.SelectVerifier verifier) {
        this.selectVerifier = verifier;
        return this;
    }

}
