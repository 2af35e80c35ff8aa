/*
 * Builds the bottom panel fragment for the task page. newInstance3 packs the selected products
 * into the arguments Bundle, and rebuildItems turns the inherited products list into the displayed
 * items list, grouped by first-level category.
 */
package com.sankuai.meituan.retail.taskCube.activity.bottom.view;

import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.rubikCube.activity.bottom.view.RubikCubeBottomFragment;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class TaskCubeBottomFragment extends RubikCubeBottomFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3804715387964751880L);
    }

    public static TaskCubeBottomFragment newInstance3(List<RubikCubeProduct> items) {
        Object[] args = {items};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7e75a1d78c110ea87585d92bc5221695",
                4611686018427387904L)) {
            return (TaskCubeBottomFragment) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "7e75a1d78c110ea87585d92bc5221695");
        }
        TaskCubeBottomFragment fragment = new TaskCubeBottomFragment();
        Bundle data = new Bundle();
        // A null list is stored as an empty one and a non-null list is copied, so the caller's
        // list and the stored arguments never share one ArrayList.
        data.putParcelableArrayList("bundle_key_product_list",
                items == null ? new ArrayList<>() : new ArrayList<>(items));
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public final void rebuildItems() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8302298048330334d88324de79c00f2a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8302298048330334d88324de79c00f2a");
            return;
        }
        // items is rebuilt from scratch on each call, so calling this twice gives the same list
        // instead of duplicates.
        items.clear();

        // 按一级分类分组，保持分类出现的顺序
        LinkedHashMap<MagicCubeCategoryBean, LinkedList<RubikCubeProduct>> map = new LinkedHashMap<>();
        for (RubikCubeProduct product : products) {
            MagicCubeCategoryBean categoryBean = product.getFirstCategory();
            // Products without a first category are left out of the panel entirely.
            if (categoryBean == null) {
                continue;
            }
            if (!map.containsKey(categoryBean)) {
                LinkedList<RubikCubeProduct> newList = new LinkedList<>();
                newList.add(product);
                map.put(categoryBean, newList);
            } else {
                LinkedList<RubikCubeProduct> list = map.get(categoryBean);
                list.add(product);
            }
        }

        // With products A(c1), B(c2), C(c1) the groups are c1=[A, C] and c2=[B], so items becomes
        // A, C, B, and each group keeps its input order.
        for (MagicCubeCategoryBean categoryBean : map.keySet()) {
            items.addAll(map.get(categoryBean));
        }
        // A trailing ModelConfig2 is added only when more than six products are listed, so seven
        // products make eight items while six products stay at six.
        if (items.size() > 6) {
            items.add(new ModelConfig2());
        }
    }
}
