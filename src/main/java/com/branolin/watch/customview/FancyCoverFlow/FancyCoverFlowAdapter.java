package com.branolin.watch.customview.FancyCoverFlow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of a FancyCoverFlow. Subclasses build their items in getCoverFlowItem; the cover flow
 * scales and fades them itself.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCoverFlowItem(position, convertView, parent);
    }

    /**
     * @param reusableView a view handed back for reuse, or null
     */
    public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
