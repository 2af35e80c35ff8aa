/*
 * Renders one parent label as a title above a RecyclerView of its child labels, which are served
 * by a FoodLabelMultiChoiceSubAdapter. Callers call bind() to supply the outer ItemCallback and
 * the selection limit, and setData() to supply the parent label and its children; hideTitle() is
 * optional and must come after setData(), because setData() shows the title again. Every child
 * event from the sub-adapter goes through an anonymous relay that reads the keyInfo and listener
 * fields at event time and forwards the event to the outer callback, replacing the adapter's
 * parent argument with this view's keyInfo. The relay dereferences listener, so bind() has to run
 * before the adapter can raise events.
 */
package com.sankuai.wme.label.input.multi;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.multi.FoodLabelDividerDecoration;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ViewDrawableUtils;

import java.util.ArrayList;

public class FoodLabelMultiChoiceItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = FoodLabelMultiChoiceItemView.class.getSimpleName();
    /**
     * This is the parent label currently shown; the relay reports it as the parent of every child
     * event, and it stays null until setData() runs.
     */
    private FoodLabelKeyInfo keyInfo;
    private ItemCallback listener;
    @BindView(R.id.sub_recycler)
    public RecyclerView subRecycler;
    /**
     * The adapter is created once per view and reused across bind() and setData() calls, so
     * rebinding a recycled row only swaps its limit, callback and items.
     */
    private FoodLabelMultiChoiceSubAdapter subAdapter;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    static {
        PaladinResolver.register("ea3759956ef08c732473760987ba2e3d");
    }

    public FoodLabelMultiChoiceItemView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "562078c17244cc891c2859159f52793e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "562078c17244cc891c2859159f52793e");
            return;
        }
        this.keyInfo = null;
        this.listener = null;
        // inflate with attachToRoot true returns this view, so ButterKnife.bind targets this view
        // and fills tvTitle and subRecycler through FoodLabelMultiChoiceItemView_ViewBinding; it
        // must precede the lines below, which use subRecycler.
        ButterKnife.bind(LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.item_food_label_multi_choice_top), this, true));
        this.subAdapter = new FoodLabelMultiChoiceSubAdapter(context);
        this.subRecycler.setAdapter(this.subAdapter);
        // The layout manager is given the context and 2.
        this.subRecycler.setLayoutManager(new ExpandableGridLayoutManager(context, 2));
        // Dividers between the child cells are drawn from the settings_divider drawable, resolved
        // through PaladinResolver like the layout above.
        this.subRecycler.addItemDecoration(new FoodLabelDividerDecoration(ViewDrawableUtils.getDrawable(context, PaladinResolver.resolve(R.drawable.settings_divider))));
        this.subAdapter.notifyDataSetChanged();
    }

    /**
     * Each call installs a new relay on the adapter, replacing the previous one, and sets the
     * adapter's limit to i. Because the relay reads listener through getListener at event time,
     * the callback passed last is the one that receives events.
     */
    public final void bind(@NonNull ItemCallback itemCallback, int i) {
        Object[] objArr = {itemCallback, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "730e2e71eab9741b15493a842ed299dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "730e2e71eab9741b15493a842ed299dc");
            return;
        }
        this.subAdapter.setMaxCount(i);
        this.listener = itemCallback;
        // Forwards child events to the listener, with this item's label as the parent
        this.subAdapter.setItemCallback(new ItemCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.wme.label.input.multi.ItemCallback
            public final void onChildClicked(@NonNull FoodLabelKeyInfo foodLabelKeyInfo, FoodLabelKeyInfo foodLabelKeyInfo2, int i2) {
                Object[] objArr2 = {foodLabelKeyInfo, foodLabelKeyInfo2, Integer.valueOf(i2)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "787184ea268206488d240f399fefb9bc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "787184ea268206488d240f399fefb9bc");
                } else {
                    FoodLabelMultiChoiceItemView.getListener(FoodLabelMultiChoiceItemView.this).onChildClicked(foodLabelKeyInfo, FoodLabelMultiChoiceItemView.getKeyInfo(FoodLabelMultiChoiceItemView.this), i2);
                }
            }

            @Override // com.sankuai.wme.label.input.multi.ItemCallback
            public final void onChildChecked(boolean z, @NonNull FoodLabelKeyInfo foodLabelKeyInfo, FoodLabelKeyInfo foodLabelKeyInfo2) {
                // The boolean flag is put into the PatchProxy argument array as a Byte, 1 for true
                // and 0 for false.
                Object[] objArr2 = {Byte.valueOf(z ? (byte) 1 : (byte) 0), foodLabelKeyInfo, foodLabelKeyInfo2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f1436f1e7d1d13fb1ecbe9b20d8a26b1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f1436f1e7d1d13fb1ecbe9b20d8a26b1");
                } else {
                    FoodLabelMultiChoiceItemView.getListener(FoodLabelMultiChoiceItemView.this).onChildChecked(z, foodLabelKeyInfo, FoodLabelMultiChoiceItemView.getKeyInfo(FoodLabelMultiChoiceItemView.this));
                }
            }

            @Override // com.sankuai.wme.label.input.multi.ItemCallback
            public final boolean isChecked(@NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
                Object[] objArr2 = {foodLabelKeyInfo};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // The relay forwards the question unchanged and returns the outer callback's
                // answer; on the patched path, the dispatched result is cast to Boolean and
                // unboxed.
                return PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "6ad6955efd604e7915c62be02bfae30f", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "6ad6955efd604e7915c62be02bfae30f") : FoodLabelMultiChoiceItemView.getListener(FoodLabelMultiChoiceItemView.this).isChecked(foodLabelKeyInfo);
            }

            @Override // com.sankuai.wme.label.input.multi.ItemCallback
            public final void onMaxCountReached(FoodLabelKeyInfo foodLabelKeyInfo, int i2) {
                Object[] objArr2 = {foodLabelKeyInfo, Integer.valueOf(i2)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "4723c02157d839486ff34ed4b40ddba3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "4723c02157d839486ff34ed4b40ddba3");
                } else {
                    // The adapter's label argument is replaced by this view's keyInfo, so the
                    // outer callback learns which parent hit its limit, together with the count i2
                    // the adapter passed.
                    FoodLabelMultiChoiceItemView.getListener(FoodLabelMultiChoiceItemView.this).onMaxCountReached(FoodLabelMultiChoiceItemView.getKeyInfo(FoodLabelMultiChoiceItemView.this), i2);
                }
            }

            @Override // com.sankuai.wme.label.input.multi.ItemCallback
            public final void onChildToggled(boolean z, @NonNull FoodLabelKeyInfo foodLabelKeyInfo, FoodLabelKeyInfo foodLabelKeyInfo2) {
                Object[] objArr2 = {Byte.valueOf(z ? (byte) 1 : (byte) 0), foodLabelKeyInfo, foodLabelKeyInfo2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b8ed865e62f3249ac6e249a073e8c25f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b8ed865e62f3249ac6e249a073e8c25f");
                } else {
                    FoodLabelMultiChoiceItemView.getListener(FoodLabelMultiChoiceItemView.this).onChildToggled(z, foodLabelKeyInfo, FoodLabelMultiChoiceItemView.getKeyInfo(FoodLabelMultiChoiceItemView.this));
                }
            }
        });
    }

    public void setData(@NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "257a80545991290eafd3e222ca5811a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "257a80545991290eafd3e222ca5811a2");
            return;
        }
        // keyInfo is stored before the items are handed to the adapter, so any event the adapter
        // raises while taking the new items already reports the new parent.
        this.keyInfo = foodLabelKeyInfo;
        // showTitle also makes the title visible, which undoes an earlier hideTitle(); a caller
        // that wants the title hidden must call hideTitle() after this.
        showTitle(foodLabelKeyInfo.labelName);
        ArrayList<FoodLabelKeyInfo> arrayList = foodLabelKeyInfo.child;
        // A null or empty child list is only logged with the label's id and name; it is still
        // passed to the adapter below, and how the adapter handles null is decided there.
        if (arrayList == null || arrayList.isEmpty()) {
            LogUtils.log(TAG, "empty level info : labelId=" + foodLabelKeyInfo.labelId + "\tlabelName=" + foodLabelKeyInfo.labelName);
        }
        this.subAdapter.setItems(arrayList);
    }

    public final void hideTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "773c79a79e766893332e2736178807aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "773c79a79e766893332e2736178807aa");
        } else {
            // GONE removes the title from the layout entirely, so the grid moves up into its
            // space.
            this.tvTitle.setVisibility(View.GONE);
        }
    }

    private void showTitle(CharSequence charSequence) {
        Object[] objArr = {charSequence};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68e68981c2ad027c79a08440fc531e5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68e68981c2ad027c79a08440fc531e5b");
            return;
        }
        this.tvTitle.setText(charSequence);
        this.tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * This static accessor is what the anonymous relay uses to read the current parent label; it
     * returns null before setData() runs.
     */
    public static FoodLabelKeyInfo getKeyInfo(FoodLabelMultiChoiceItemView foodLabelMultiChoiceItemView) {
        return foodLabelMultiChoiceItemView.keyInfo;
    }

    /**
     * This returns the callback from the most recent bind(), or null if bind() was never called.
     */
    public static ItemCallback getListener(FoodLabelMultiChoiceItemView foodLabelMultiChoiceItemView) {
        return foodLabelMultiChoiceItemView.listener;
    }
}
