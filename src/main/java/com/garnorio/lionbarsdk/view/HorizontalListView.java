/*
 * Mirrors an adapter as a row of child views, with no scrolling or recycling. setAdapter
 * subscribes to the adapter's changes, and every change drops all children and asks the adapter
 * for fresh views.
 */
package com.garnorio.lionbarsdk.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Lays its adapter's views out in a row, again each time the adapter's data change.
 */
public class HorizontalListView extends LinearLayout {

    private ListAdapter mAdapter;

    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutItems();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        // The adapter must be non-null, since it is used here and in layoutItems without a check.
        mAdapter.registerDataSetObserver(mDataSetObserver);
        layoutItems();
    }

    private void layoutItems() {
        // Passing null as the convert view means every row is built anew, so each
        // notifyDataSetChanged rebuilds all of the adapter's views.
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(i, null, this));
        }
    }
}
