/*
 * Feeds the titles to a ListView through ArrayAdapter, then colors each row from the list's own
 * checked state rather than keeping a selection of its own.
 */
package com.zenlano.chronixx02;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * One row a title. The row that the list has checked (the playing track) is drawn marked.
 */
public class CustomAdapter extends ArrayAdapter<String> {

    public CustomAdapter(Context context, String[] title) {
        // With only a layout id, ArrayAdapter needs R.layout.row to be a single TextView, which
        // the cast in getView relies on.
        super(context, R.layout.row, title);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        boolean checked = ((ListView) parent).isItemChecked(position);
        // Unchecked rows must be set transparent too, since a recycled convertView may still carry
        // the marked color.
        row.setBackgroundColor(checked ? getContext().getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
        row.setTextColor(checked ? Color.WHITE : Color.BLACK);
        return row;
    }
}
