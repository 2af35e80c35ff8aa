/*
 * Shows one top-level food label as a title above a two-column grid of its child labels, and
 * relays selection events from that grid to an outer listener. The constructor inflates the
 * layout, binds the views and wires the grid adapter. setData then supplies the label and its
 * children, and bindListener supplies the listener and the selection limit. The callback installed
 * by bindListener reads the listener and the stored label each time an event arrives, so the
 * parent it reports is whatever setData stored last, or null before any setData.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.multi;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.TextViewDrawableUtils;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class FoodLabelMultiChoiceItemView extends LinearLayout {
    /**
     * Set once in the static block below from the simple class name, unless a patch replaces that
     * block. setData uses it as the log tag.
     */
    private static String TAG;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The label last given to setData, null until then. The grid callbacks hand it outward as the
     * parent label.
     */
    private FoodLabelKeyInfo keyInfo;
    /**
     * Null until bindListener, which is also where the adapter callback that reads it is
     * installed.
     */
    private FoodLabelSelectListener listener;
    @BindView(R.id.largeLabel)
    public RecyclerView subRecycler;
    private FoodLabelMultiChoiceSubAdapter subAdapter;
    @BindView(com.sankuai.meituan.shell.R.id.tv_offline_amount)
    public TextView tvTitle;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9fb8612ec5fea1aff91f76cf33b95088", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9fb8612ec5fea1aff91f76cf33b95088", new Class[0], Void.TYPE);
        } else {
            TAG = FoodLabelMultiChoiceItemView.class.getSimpleName();
        }
    }

    public FoodLabelMultiChoiceItemView(final Context context) {
        super(context);
        this.keyInfo = null;
        this.listener = null;
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "e5b8b5b7a784534ddc4ac02fed0f2083", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "e5b8b5b7a784534ddc4ac02fed0f2083", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout and
        // returns this view, so ButterKnife fills tvTitle and subRecycler on this object. Both
        // must be set before the grid setup below dereferences subRecycler.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.item_food_label_multi_choice_top, this, true));
        this.subAdapter = new FoodLabelMultiChoiceSubAdapter(context);
        this.subRecycler.setAdapter(this.subAdapter);
        // Two spans place two child labels per row. The expandable manager measures with a
        // near-unbounded height, so every row is laid out instead of being cut off.
        this.subRecycler.setLayoutManager(new ExpandableGridLayoutManager(context, 2));
        this.subRecycler.addItemDecoration(new FoodLabelDividerDecoration(TextViewDrawableUtils.getDrawable(context, R.drawable.settings_divider)));
        this.subAdapter.notifyDataSetChanged();
    }

    /**
     * Call after construction. Calling again replaces both the stored listener and the adapter
     * callback. maxSelectCount is handed to the adapter unchanged, and nothing here checks its
     * range.
     */
    public final void bindListener(@NonNull final FoodLabelSelectListener listener, final int maxSelectCount) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{listener, new Integer(maxSelectCount)}, this, patchRedirect, false, "e68182d8fe0e9a668cf6aac73d98b4a4", 4611686018427387904L, new Class[]{FoodLabelSelectListener.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener, new Integer(maxSelectCount)}, this, patchRedirect, false, "e68182d8fe0e9a668cf6aac73d98b4a4", new Class[]{FoodLabelSelectListener.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.subAdapter.setMaxCount(maxSelectCount);
        this.listener = listener;
        // Forward sub-label callbacks to the outer listener, with this view's label as parent.
        this.subAdapter.setCallback(new FoodLabelSelectListener() {
            public static ChangeQuickRedirect patchRedirect;

            // Forwards the event but drops the adapter's parent argument and passes this view's
            // stored label instead, so the outer listener sees the top-level label.
            @Override
            public final void onLabelChecked(final boolean isSelected, @NonNull final FoodLabelKeyInfo selected, final FoodLabelKeyInfo parent) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Byte(isSelected ? (byte) 1 : 0), selected, parent}, this, patchRedirect, false, "4d73a40f9d9baa68b30f26ee282c48fa", 4611686018427387904L, new Class[]{Boolean.TYPE, FoodLabelKeyInfo.class, FoodLabelKeyInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(isSelected ? (byte) 1 : 0), selected, parent}, this, patchRedirect, false, "4d73a40f9d9baa68b30f26ee282c48fa", new Class[]{Boolean.TYPE, FoodLabelKeyInfo.class, FoodLabelKeyInfo.class}, Void.TYPE);
                    return;
                }
                FoodLabelMultiChoiceItemView.getListener(FoodLabelMultiChoiceItemView.this).onLabelChecked(isSelected, selected, FoodLabelMultiChoiceItemView.getKeyInfo(FoodLabelMultiChoiceItemView.this));
            }

            // The adapter's info is discarded. The outer listener gets the stored label plus the
            // adapter's position, so position 3 reports (stored label, 3).
            @Override
            public final void onLabelClick(final FoodLabelKeyInfo info, final int position) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{info, new Integer(position)}, this, patchRedirect, false, "c361f18694321209e28c2b4de9b6d42c", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{info, new Integer(position)}, this, patchRedirect, false, "c361f18694321209e28c2b4de9b6d42c", new Class[]{FoodLabelKeyInfo.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                FoodLabelMultiChoiceItemView.getListener(FoodLabelMultiChoiceItemView.this).onLabelClick(FoodLabelMultiChoiceItemView.getKeyInfo(FoodLabelMultiChoiceItemView.this), position);
            }

            // Keeps the child info and position from the adapter but, as in the other forwards,
            // substitutes the stored label for the parent.
            @Override
            public final void onSubLabelClick(@NonNull final FoodLabelKeyInfo info, final FoodLabelKeyInfo parent, final int position) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{info, parent, new Integer(position)}, this, patchRedirect, false, "0bebbc6d92c3b754e1005590844941cc", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class, FoodLabelKeyInfo.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{info, parent, new Integer(position)}, this, patchRedirect, false, "0bebbc6d92c3b754e1005590844941cc", new Class[]{FoodLabelKeyInfo.class, FoodLabelKeyInfo.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                FoodLabelMultiChoiceItemView.getListener(FoodLabelMultiChoiceItemView.this).onSubLabelClick(info, FoodLabelMultiChoiceItemView.getKeyInfo(FoodLabelMultiChoiceItemView.this), position);
            }

            // Same substitution as onLabelChecked, applied to the follow-up event.
            @Override
            public final void afterLabelChecked(final boolean isSelected, @NonNull final FoodLabelKeyInfo selected, final FoodLabelKeyInfo parent) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Byte(isSelected ? (byte) 1 : 0), selected, parent}, this, patchRedirect, false, "07b7a3022b1465d6c91f561a81937bbd", 4611686018427387904L, new Class[]{Boolean.TYPE, FoodLabelKeyInfo.class, FoodLabelKeyInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(isSelected ? (byte) 1 : 0), selected, parent}, this, patchRedirect, false, "07b7a3022b1465d6c91f561a81937bbd", new Class[]{Boolean.TYPE, FoodLabelKeyInfo.class, FoodLabelKeyInfo.class}, Void.TYPE);
                    return;
                }
                FoodLabelMultiChoiceItemView.getListener(FoodLabelMultiChoiceItemView.this).afterLabelChecked(isSelected, selected, FoodLabelMultiChoiceItemView.getKeyInfo(FoodLabelMultiChoiceItemView.this));
            }

            // Passes info through unchanged, so the answer comes entirely from the outer listener.
            @Override
            public final boolean isLabelSelectable(@NonNull final FoodLabelKeyInfo info) {
                Exist.b(Exist.a() ? 1 : 0);
                return PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, "073ccf260d9e506ec04795ab6c224759", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false, "073ccf260d9e506ec04795ab6c224759", new Class[]{FoodLabelKeyInfo.class}, Boolean.TYPE)).booleanValue() : FoodLabelMultiChoiceItemView.getListener(FoodLabelMultiChoiceItemView.this).isLabelSelectable(info);
            }
        });
    }

    /**
     * Replaces the stored label on every call, so callbacks from then on report the new label as
     * parent.
     */
    public void setData(@NonNull final FoodLabelKeyInfo keyInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{keyInfo}, this, patchRedirect, false, "1185a297b7c9e0d9adf3468c1fbec9d0", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyInfo}, this, patchRedirect, false, "1185a297b7c9e0d9adf3468c1fbec9d0", new Class[]{FoodLabelKeyInfo.class}, Void.TYPE);
            return;
        }
        this.keyInfo = keyInfo;
        // showTitle makes the title visible, undoing any earlier hideTitle. To keep the title
        // hidden, call hideTitle after setData.
        showTitle(keyInfo.labelName);
        final ArrayList<FoodLabelKeyInfo> child = keyInfo.child;
        // A null or empty child list is only logged, for example "empty level info :
        // labelId=7\tlabelName=Spicy". The list, null included, still goes to the adapter below.
        if (child == null || child.isEmpty()) {
            LogUtils.log(FoodLabelMultiChoiceItemView.TAG, "empty level info : labelId=" + keyInfo.labelId + "\tlabelName=" + keyInfo.labelName);
        }
        this.subAdapter.setLabelList(child);
    }

    /**
     * GONE removes the title from layout entirely, and the next setData shows it again.
     */
    public final void hideTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2c7b0df20cc1be9d76b896e424e6efe3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2c7b0df20cc1be9d76b896e424e6efe3", new Class[0], Void.TYPE);
        } else {
            this.tvTitle.setVisibility(View.GONE);
        }
    }

    private void showTitle(final CharSequence text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "4d67f29817b89a19ceb8da1b5b894272", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "4d67f29817b89a19ceb8da1b5b894272", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        this.tvTitle.setText(text);
        this.tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors the bindListener callback uses to read the current listener and label when
     * each event fires, instead of capturing them when the callback is built.
     */
    public static FoodLabelSelectListener getListener(final FoodLabelMultiChoiceItemView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.listener;
    }

    public static FoodLabelKeyInfo getKeyInfo(final FoodLabelMultiChoiceItemView view) {
        Exist.b(Exist.a() ? 1 : 0);
        return view.keyInfo;
    }
}
