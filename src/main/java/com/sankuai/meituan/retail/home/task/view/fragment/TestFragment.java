/*
 * Shows a fixed list of nine strings in a RecyclerView through TaskAdapter and passes the adapter
 * a tag string taken from the fragment arguments. newInstance stores the tag under the "tag" key,
 * and onCreate copies it into tag unless it is missing or empty, in which case "Default" stays.
 * onViewCreated runs after onCreate, so the adapter always gets the already-resolved tag.
 */
package com.sankuai.meituan.retail.home.task.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.home.task.view.adapter.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fallback kept whenever no non-empty "tag" argument is supplied.
     */
    public String tag = "Default";
    public RecyclerView recyclerView;
    public TaskAdapter adapter;

    static {
        Paladin.record(-3414011054952816208L);
    }

    /**
     * Unless a redirect is taken, the fragment is built with an arguments bundle whose "tag" key
     * is the one onCreate reads.
     */
    private static TestFragment newInstance(String tag) {
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8919631a0ff0617587471773005abef9", 4611686018427387904L)) {
            return (TestFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8919631a0ff0617587471773005abef9");
        }
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override // android.support.v4.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a null bundle as well as a missing or empty value; for example, an
        // argument of "" leaves tag as "Default".
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("tag"))) {
            this.tag = getArguments().getString("tag");
        }
    }

    @Override // android.support.v4.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager adds the inflated view to container
        // itself.
        return inflater.inflate(Paladin.trace(R.layout.retail_product_fragment_test), container, false);
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<String> list = new ArrayList<>();
        // i runs from 1001 to 1009, giving nine items: "10011", "10021", and so on up to "10091".
        for (int i = 1001; i < 1010; i++) {
            list.add(String.valueOf(i) + "1");
        }
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new TaskAdapter(getContext(), list);
        // Set before setAdapter so the adapter already carries the tag when it first binds items.
        this.adapter.tag = this.tag;
        this.recyclerView.setAdapter(this.adapter);
    }
}
