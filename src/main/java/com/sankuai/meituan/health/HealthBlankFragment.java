/*
 * Shows a blank placeholder page whose two text lines depend on an int type carried through the
 * fragment arguments. newInstance(int) stores the type under ARG_FROM, onCreate reads it back into
 * blankType, and onViewCreated fills the texts from it. Types 1 and 2 get their own messages, and
 * any other value keeps the text that the inflated layout already has.
 */
package com.sankuai.meituan.health;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class HealthBlankFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ARG_FROM = "from";
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_MIGRATED = 1;
    public static final int TYPE_UNDER_CONSTRUCTION = 2;
    /**
     * Stays TYPE_DEFAULT when the fragment has no arguments, for example when it is constructed
     * directly instead of through a factory.
     */
    public int blankType = TYPE_DEFAULT;
    static {
        Paladin.record(7086159099541879613L);
    }

    public static HealthBlankFragment newInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Unless PatchProxy reports a redirect for this method, it delegates to
        // newInstance(TYPE_DEFAULT).
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a64e2748d0918b146eac1c8bd92b3a49", 4611686018427387904L) ? (HealthBlankFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a64e2748d0918b146eac1c8bd92b3a49") : newInstance(TYPE_DEFAULT);
    }

    public static HealthBlankFragment newInstance(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the result of accessDispatch is returned
        // and the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8ae4cbb200c9b157b041e770cdca201c", 4611686018427387904L)) {
            return (HealthBlankFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8ae4cbb200c9b157b041e770cdca201c");
        }
        HealthBlankFragment healthBlankFragment = new HealthBlankFragment();
        Bundle bundle = new Bundle();
        // ARG_FROM is the same key that onCreate reads. Because fragment arguments are kept when
        // the system recreates a fragment, the type survives recreation.
        bundle.putInt(ARG_FROM, i);
        healthBlankFragment.setArguments(bundle);
        return healthBlankFragment;
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // A bundle without the key falls back to TYPE_DEFAULT.
            this.blankType = getArguments().getInt(ARG_FROM, TYPE_DEFAULT);
        }
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the container attaches the returned view itself.
        return layoutInflater.inflate(Paladin.trace(R.layout.retail_fragment_health_blank), viewGroup, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) view.findViewById(R.id.retail_health_blank_desc);
        TextView textView2 = (TextView) view.findViewById(R.id.retail_health_blank_sub_desc);
        int i = this.blankType;
        // The literals 1 and 2 equal TYPE_MIGRATED and TYPE_UNDER_CONSTRUCTION. With 0 or an
        // unknown value such as 5, neither branch runs.
        if (i == 1) {
            textView.setText("数据已迁移至PC端\n请登录【示例商家中心-PC端-经营指导】查看数据");
            textView2.setText("为提供更方便全面的商家数据\n现已将此页面数据迁移至PC端");
        } else if (i == 2) {
            textView.setText("功能建设中");
            textView2.setText("敬请期待");
        }
    }
}
