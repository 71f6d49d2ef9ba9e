/*
 * Backs list adapters with an in-memory list. Subclasses supply getView, while count, item lookup
 * and ids all read mList, and appendData grows that list and asks attached views to redraw.
 */
package com.garnorio.lionbarsdk.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<T>();

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void appendData(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
