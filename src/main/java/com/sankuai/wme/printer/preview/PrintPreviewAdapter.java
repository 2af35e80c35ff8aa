package com.sankuai.wme.printer.preview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.wme.print.template.esc.Esc;
import com.sankuai.wme.print.template.esc.EscBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per preview line: monospaced text placed by the line's alignment, twice as large for the
 * big, high and wide fonts.
 */
public final class PrintPreviewAdapter extends BaseAdapter {
    private static final int TEXT_SIZE_SP = 12;

    private final Context context;
    private List<EscBuffer.Line> items = new ArrayList<>();

    public PrintPreviewAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list shows no rows. The caller calls notifyDataSetChanged.
     */
    public void setItems(List<EscBuffer.Line> items) {
        this.items = items == null ? new ArrayList<EscBuffer.Line>() : items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTypeface(Typeface.MONOSPACE);
        }
        EscBuffer.Line line = items.get(position);
        textView.setText(line.text);
        if (line.align == Esc.AlignEnum.CENTER) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (line.align == Esc.AlignEnum.RIGHT) {
            textView.setGravity(Gravity.RIGHT);
        } else {
            textView.setGravity(Gravity.LEFT);
        }
        int size = line.font == null || line.font == Esc.FontStyleEnum.DEFAULT ? TEXT_SIZE_SP : TEXT_SIZE_SP * 2;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return textView;
    }
}
