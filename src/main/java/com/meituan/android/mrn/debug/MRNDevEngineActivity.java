/*
 * Shows a debug screen listing every engine held by MRNEngineManager, with each engine's bundle
 * name, version, state, reference count and the loaders read reflectively from its
 * CatalystInstanceImpl. Each row has a button that destroys the engine unless it is in use.
 * EngineAdapter works from an array snapshot of the manager's engines, taken when the adapter is
 * built and taken again after each destroy attempt, followed by notifyDataSetChanged so the list
 * redraws. onCreate also wires a text field whose parsed integer is passed to
 * MRNEngine.setRecycleTime. Most methods first ask PatchProxy whether a replacement is registered
 * and, if so, delegate the call to it.
 */
package com.meituan.android.mrn.debug;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.o;
import com.meituan.android.mrn.R;
import com.meituan.android.mrn.engine.MRNEngine;
import com.meituan.android.mrn.engine.MRNEngineManager;
import com.meituan.android.mrn.engine.MRNInstanceState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.List;

public class MRNDevEngineActivity extends AppCompatActivity {
    /**
     * Passed to each PatchProxy check in the activity's own methods; the adapter and the click
     * listeners declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Button mRecycleBtn;
    private ListView mEngineListView;
    private View mEngineEmptyView;
    /**
     * Holds the text typed for the recycle time; it is read only when mRecycleBtn is clicked.
     */
    private EditText mEngineRecycleTime;

    public MRNDevEngineActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c06f7fb36ff6d5e79397fca3cd750bf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c06f7fb36ff6d5e79397fca3cd750bf", new Class[0], Void.TYPE);
        }
    }

    private static final class EngineAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        private Context context;
        /**
         * A snapshot, not a live view of the manager, so engines added or removed elsewhere appear
         * only after a recycle click replaces it. It stays null when the constructor's patched
         * branch returns early, which getCount and getItem guard against.
         */
        private Object[] items;

        public EngineAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "af30419880ffa132b80d7de6c9e0b383", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "af30419880ffa132b80d7de6c9e0b383", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            this.context = context;
            this.items = MRNEngineManager.getInstance().getEngines().toArray();
        }

        @Override
        public final int getCount() {
            // A null snapshot counts as zero rows, which makes the ListView show the empty view
            // set in onCreate.
            return items != null ? items.length : 0;
        }

        @Override
        public final Object getItem(int position) {
            return items != null ? items[position] : null;
        }

        @Override
        public final long getItemId(int position) {
            // The id is just the position, so it is not stable once a destroy refreshes the
            // snapshot and rows shift.
            return position;
        }

        @Override
        public final View getView(final int position, View view, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, "f820f9a7d283daafd34e2ec404a5357e", 4611686018427387904L, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, "f820f9a7d283daafd34e2ec404a5357e", new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            }
            // A recycled row is reused as is, so every field below must be reset for the new
            // engine rather than only set when data exists.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.mrn_common_engine_item, null);
            }
            final TextView nameView = (TextView) view.findViewById(R.id.mrn_engine_name);
            final TextView statusView = (TextView) view.findViewById(R.id.mrn_engine_status);
            final TextView referenceView = (TextView) view.findViewById(R.id.mrn_engine_reference);
            final TextView versionView = (TextView) view.findViewById(R.id.mrn_engine_version);
            final Button recycleBtn = (Button) view.findViewById(R.id.mrn_engine_recycle);
            final LinearLayout bundleListLayout = (LinearLayout) view.findViewById(R.id.mrn_engine_bundle_list);
            // Clearing is required because a recycled row still holds the previous engine's bundle
            // entries; without it they would pile up under the wrong engine.
            bundleListLayout.removeAllViews();

            final MRNEngine engine = (MRNEngine) items[position];
            if (engine != null) {
                // With no bundle, name and version are blanked instead of left alone, so a
                // recycled row does not keep another engine's text.
                if (engine.bundle != null) {
                    nameView.setText(engine.bundle.name);
                    versionView.setText(engine.bundle.version);
                } else {
                    nameView.setText("");
                    versionView.setText("");
                }

                statusView.setText(engine.state.name());
                referenceView.setText(String.valueOf(engine.getReferenceCount()));

                // Bundle entries are listed only once a React context exists; an engine still
                // starting up shows an empty bundle list.
                if (engine.getReactInstanceManager() != null && engine.getReactInstanceManager().getCurrentReactContext() != null) {

                    final List<o> loaders = getJsBundleLoaders(
                            (CatalystInstanceImpl) engine.getReactInstanceManager().getCurrentReactContext().getCatalystInstance());
                    // getJsBundleLoaders returns null when reflection fails, so both null and
                    // empty mean nothing is added.
                    if (loaders != null && loaders.size() > 0) {
                        for (o loader : loaders) {
                            TextView bundleItem = new TextView(context);
                            bundleItem.setText(loader.a());
                            bundleListLayout.addView(bundleItem);
                        }
                    }
                }
            }

            // The listener is set again on every getView call, replacing the one a recycled button
            // had, so each click acts on the engine bound to this row.
            recycleBtn.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "60bc72850cea8fe9c86169e681b828fe", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "60bc72850cea8fe9c86169e681b828fe", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (engine != null) {
                        // Only the USED state blocks destruction; an engine in any other state is
                        // destroyed and a success toast shown.
                        if (engine.state == MRNInstanceState.USED) {
                            Toast.makeText(EngineAdapter.this.context, "引擎正在使用，不可销毁", Toast.LENGTH_SHORT).show();
                        } else {
                            engine.destroy();
                            Toast.makeText(EngineAdapter.this.context, "销毁成功", Toast.LENGTH_SHORT).show();
                        }
                        // The snapshot is taken again after either branch so a destroyed engine
                        // disappears and changed states or counts are shown.
                        items = MRNEngineManager.getInstance().getEngines().toArray();
                        notifyDataSetChanged();
                    }
                }
            });

            return view;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dbfc3eb943c83b3e97584e9c8d817c9d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dbfc3eb943c83b3e97584e9c8d817c9d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        setTitle("引擎管理");
        setContentView(R.layout.mrn_common_dev_engine_list);

        if (getSupportActionBar() != null) {
            // The up arrow enabled here is handled in onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        mEngineListView = (ListView) findViewById(R.id.mrn_engine_list);
        mEngineEmptyView = findViewById(R.id.mrn_engine_empty);
        mEngineListView.setAdapter(new EngineAdapter(this));
        // The empty view is shown whenever the adapter reports zero rows.
        mEngineListView.setEmptyView(mEngineEmptyView);

        mEngineRecycleTime = (EditText) findViewById(R.id.mrn_bundle_recycle_time);
        mRecycleBtn = (Button) findViewById(R.id.mrn_bundle_recycle_btn);
        mRecycleBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d8b6a039e1825766539a867576239f40", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d8b6a039e1825766539a867576239f40", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                String timeStr = mEngineRecycleTime.getText().toString();
                // Empty input gets a prompt toast and setRecycleTime is not called.
                if (TextUtils.isEmpty(timeStr)) {
                    Toast.makeText(MRNDevEngineActivity.this, "请输入数字", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // For example "30" sets 30, while "abc", "3.5" or a value outside int
                        // range throws NumberFormatException, which the catch below turns into a
                        // format-error toast.
                        int time = Integer.parseInt(timeStr);
                        MRNEngine.setRecycleTime(time);
                        Toast.makeText(MRNDevEngineActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(MRNDevEngineActivity.this, "格式错误，请输入数字", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private static List<o> getJsBundleLoaders(
            final CatalystInstanceImpl catalystInstance) {
        // Being static, the method passes a null target and true to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{catalystInstance}, null, changeQuickRedirect, true, "ab638caf9634d29d7e99645449b11ab4", 4611686018427387904L, new Class[]{CatalystInstanceImpl.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{catalystInstance}, null, changeQuickRedirect, true, "ab638caf9634d29d7e99645449b11ab4", new Class[]{CatalystInstanceImpl.class}, List.class);
        }
        List<o> loaders = null;
        try {
            // The loaded bundle list is not exposed, so it is read via reflection.
            Field field = catalystInstance.getClass().getDeclaredField("mJSBundleHasLoaded");
            field.setAccessible(true);
            // The cast is unchecked, so element types are not verified here.
            loaders = (List<o>) field.get(catalystInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return loaders;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "9f57cc61ab34b42cbf428c12be15ae80", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "9f57cc61ab34b42cbf428c12be15ae80", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (item.getItemId()) {

            // The home id is the up arrow, which closes the screen; any other item goes to the
            // default handling.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
