/*
 * A header built on LinearLayoutCompat that inflates a layout holding a RecyclerView, a shadow
 * image and a right arrow area, then leaves list behaviour to subclasses. Construction always ends
 * in the three-argument constructor, which inflates the layout, looks up the four child views,
 * calls the subclass hook initSubViews and wires the arrow click. Callers then feed the list
 * through setupListAndAdapter, which calls the abstract setAdapter, setData and setListener in
 * that order. The final helpers scrollToPosition, notifyAdapter and getViewAtPosition act on the
 * shared recyclerView and adapter fields.
 */
package com.sankuai.meituan.retail.common.widget.recyclerpopup.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter.BasePopupAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.vh.PopupViewHolder;

import java.util.List;

/**
 * 带弹窗的头部
 * 底层接口和类只负责基本的中转、不负责业务逻辑
 */

public abstract class BaseHeaderRecyclerView<T, VH extends PopupViewHolder> extends LinearLayoutCompat {
    /**
     * Each method below first asks PatchProxy.isSupport whether this redirect handles the call; if
     * it does, PatchProxy.accessDispatch runs instead and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public ImageView shadowView;
    public RelativeLayout rightArrowLayout;
    public ImageView arrowView;
    /**
     * The base class never assigns this field itself, so notifyAdapter only reaches an adapter
     * that a subclass's setAdapter stores here; until then it stays null and notifyAdapter does
     * nothing.
     */
    public BasePopupAdapter adapter;
    /**
     * Read at click time, so it can be set or replaced at any point after construction; null means
     * arrow clicks are ignored.
     */
    public ArrowClickListener arrowClickListener;

    /**
     * Chains to the two-argument and then the three-argument constructor, so the views are already
     * inflated before the redirect check below runs.
     */
    public BaseHeaderRecyclerView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f8af9547e3249e8127addd16214d0444", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f8af9547e3249e8127addd16214d0444");
        }
    }

    public BaseHeaderRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "07e77b5f348a840a989c58ac3a5dccbc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "07e77b5f348a840a989c58ac3a5dccbc");
        }
    }

    public BaseHeaderRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d0ac5e1125906f596d253382c3f551a5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d0ac5e1125906f596d253382c3f551a5");
            return;
        }
        // Runs inside the base constructor, so getLayoutRes and initSubViews execute before a
        // subclass's own field initializers and constructor body; subclass fields set in their
        // declarations still hold default values there.
        inflateAndBindViews();
    }

    public void setOnArrowClick(ArrowClickListener listener) {
        arrowClickListener = listener;
    }

    public abstract void initSubViews();

    public abstract void setListener(final BasePopupAdapter.OnItemClickListener<T> listener);

    public abstract void setData(List<T> data);

    public abstract void setAdapter(BasePopupAdapter<T, VH> adapter);

    /**
     * Subclasses may return another layout, but it must contain rl_right_arrow, because
     * bindArrowClick calls setOnClickListener on it without a null check; the other three ids only
     * leave their fields null if missing.
     */
    @LayoutRes
    public int getLayoutRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "314851f8482a8c28a2b26ce7ba23f985", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "314851f8482a8c28a2b26ce7ba23f985");
        }
        return Paladin.trace(R.layout.retail_common_tab_rv_with_popup);
    }

    private void inflateAndBindViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2dcd248ea4037f369ddbdb4d38077c80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2dcd248ea4037f369ddbdb4d38077c80");
            return;
        }
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayoutCompat.
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this, true);
        recyclerView = findViewById(R.id.retail_popup_tab_rv);
        shadowView = findViewById(R.id.iv_shadow);
        rightArrowLayout = findViewById(R.id.rl_right_arrow);
        arrowView = findViewById(R.id.iv_arrow);
        // Called after all four lookups so subclasses can configure recyclerView and the other
        // views already found.
        initSubViews();
        bindArrowClick();
    }

    private void bindArrowClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1e52a181f876b6adeaa574047342264", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1e52a181f876b6adeaa574047342264");
        } else {
            rightArrowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrowClickListener != null) {
                        arrowClickListener.onArrowClick();
                    }
                }
            });
        }
    }

    /**
     * Passes a null adapter so setupListAndAdapter skips setAdapter and only pushes data and
     * listener.
     */
    private void setupList(final List<T> tabList, final BasePopupAdapter.OnItemClickListener<T> listener) {
        if (PatchProxy.isSupport(new Object[]{tabList, listener}, this, changeQuickRedirect, false, "6ee9c1b56c19fb386aab976d278210ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabList, listener}, this, changeQuickRedirect, false, "6ee9c1b56c19fb386aab976d278210ad");
            return;
        }
        setupListAndAdapter(tabList, null, listener);
    }

    /**
     * Order is fixed: setAdapter only when adapter is non-null, then setData, then setListener, so
     * a new adapter is in place before the data and listener calls reach the subclass.
     */
    public final void setupListAndAdapter(final List<T> tabList, BasePopupAdapter<T, VH> adapter,
                                    final BasePopupAdapter.OnItemClickListener<T> listener) {
        if (PatchProxy.isSupport(new Object[]{tabList, adapter, listener}, this, changeQuickRedirect, false, "02a0f32a8c745d1390eda1f897b2a363", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tabList, adapter, listener}, this, changeQuickRedirect, false, "02a0f32a8c745d1390eda1f897b2a363");
            return;
        }
        if (adapter != null) {
            setAdapter(adapter);
        }
        setData(tabList);
        setListener(listener);
    }

    public final void scrollToPosition(final int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "544f56b43398ba286f0fe06503740b76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "544f56b43398ba286f0fe06503740b76");
            return;
        }
        // Does nothing when recyclerView is null, which happens when the layout lacks
        // retail_popup_tab_rv.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    public final void notifyAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f95ae3636f1d84dab1aa3cc90204e5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f95ae3636f1d84dab1aa3cc90204e5d");
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns null when there is no recyclerView or layout manager, and also when the layout
     * manager has no laid-out view for that position, such as one scrolled off screen.
     */
    @Nullable
    public final View getViewAtPosition(final int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "262672676f0b844c337fe91a14e6b5af", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "262672676f0b844c337fe91a14e6b5af");
        }
        if (null != recyclerView && recyclerView.getLayoutManager() != null) {
            return recyclerView.getLayoutManager().findViewByPosition(position);
        } else {
            return null;
        }
    }

    /**
     * Callback for taps on the right arrow area, registered through setOnArrowClick.
     */
    public interface ArrowClickListener {
        void onArrowClick();
    }
}
