/*
 * Renders the directory rows of the bundle tree. The adapter supplies the directory row layout and
 * builds a holder that looks up the arrow and name views once. On bind it sets the arrow's
 * rotation from the node's expanded flag, shows the directory's file name, and hides the arrow for
 * hidden nodes. Each method first asks PatchProxy whether a redirect is registered for its key,
 * and if so it returns the dispatched result instead of running its own body.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 文件夹类型数据适配器
 */
public final class DirItemAdapter extends BundleItemAdapter {
    /**
     * PatchProxy.isSupport consults this field, and when it holds a redirect for a method's key,
     * accessDispatch runs instead of that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-859140876994708119L);
    }

    @Override
    public final int getLayoutId() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff26b8d2954c30d90ccdaca54a265ccd", 4611686018427387904L)){return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff26b8d2954c30d90ccdaca54a265ccd");}
        return Paladin.trace(R.layout.mach_assistant_bundle_manager_item_dir);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        return PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d38e0c0964021115fe9a8f9c9c13b9ac", 4611686018427387904L) ? (DirViewHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d38e0c0964021115fe9a8f9c9c13b9ac") : new DirViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int position, BundleNode node) {
        DirItemAdapter.DirViewHolder dirHolder = (DirItemAdapter.DirViewHolder) holder;
        if(PatchProxy.isSupport(new Object[]{dirHolder, new Integer(position), node}, this, changeQuickRedirect, false, "ec2c12669a53451d78e08b12b964b816", 4611686018427387904L)){PatchProxy.accessDispatch(new Object[]{dirHolder, new Integer(position), node}, this, changeQuickRedirect, false, "ec2c12669a53451d78e08b12b964b816");return;}
            // Holders are recycled, so the arrow is reset to an upright right-pointing state
            // before this node's values are applied.
            dirHolder.getArrow().setRotation(0);
            dirHolder.getArrow().setImageResource(Paladin.trace(R.drawable.mach_assistant_bundle_manager_keyboard_arrow_right_black));
            // An expanded node turns the right arrow 90 degrees to point down, and a collapsed
            // node leaves it at 0, pointing right.
            int rotation = node.expanded ? 90 : 0;
            dirHolder.getArrow().setRotation(rotation);
            // The cast assumes this adapter is only bound to nodes whose item is a BundleDirItem,
            // and any other item type throws ClassCastException here.
            BundleDirItem dirItem = (BundleDirItem) node.item;
            dirHolder.getName().setText(dirItem.fileName);
            // INVISIBLE rather than GONE keeps the arrow's space, so the name stays in the same
            // column as on rows with a visible arrow.
            if (node.isHidden()) {
                dirHolder.getArrow().setVisibility(View.INVISIBLE);
            } else {
                dirHolder.getArrow().setVisibility(View.VISIBLE);
            }

    }

    public static final class DirViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView arrowView;
        public TextView nameView;

        /**
         * The views are looked up once per holder, so each bind reuses them without searching the
         * row again.
         */
        public DirViewHolder(View view) {
            super(view);
            arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
            nameView = (TextView) view.findViewById(R.id.tv_name);
        }

        private ImageView getArrow() {
            return arrowView;
        }

        private TextView getName() {
            return nameView;
        }
    }
}
