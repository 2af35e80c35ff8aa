package com.meituan.android.base.abtestsupport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * One row per ABTestBean: its title (or key) and a choice of its values. Choosing a value writes it
 * into the shared map under the bean's key.
 */
public final class ABTestConfigAdapter extends BaseAdapter {
    private final Context context;
    private final List list;
    private final Map<String, String> map;

    public ABTestConfigAdapter(Context context, List list, Map<String, String> map) {
        this.context = context;
        this.list = list;
        this.map = map;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ABTestBean getItem(int position) {
        return (ABTestBean) list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ABTestBean bean = getItem(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(bean.getTitle() != null ? bean.getTitle() + " (" + bean.getKey() + ")" : bean.getKey());
        row.addView(title);
        final String[] values = bean.getValues();
        Spinner spinner = new Spinner(context);
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, values));
        String current = map.get(bean.getKey());
        int selected = Arrays.asList(values).indexOf(current != null ? current : bean.getDefaultValue());
        spinner.setSelection(selected < 0 ? 0 : selected);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                map.put(bean.getKey(), values[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        row.addView(spinner);
        return row;
    }
}
