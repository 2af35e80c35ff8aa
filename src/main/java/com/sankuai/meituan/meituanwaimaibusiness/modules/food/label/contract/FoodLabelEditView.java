package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.contract;

import android.app.Activity;
import android.content.Context;

/** The label edit screen as its presenter sees it. */
public interface FoodLabelEditView {

    Context getContext();

    Activity getActivity();
}
