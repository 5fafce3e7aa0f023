/*
 * Shows a focusable popup holding a vertical RecyclerView list with dividers, backed by a
 * SpinerAdapter built in the constructor. Callers pass strings and a selected index through
 * setData and get taps through setItemListener. Both calls are forwarded to that adapter.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lk.baselibrary.R;
import com.lk.baselibrary.adapter.SpinerAdapter;

import java.util.List;

public class SpinnerPopWindow extends PopupWindow {
    private Context mContext;
    private RecyclerView mListView;
    private SpinerAdapter adapter;


    public SpinnerPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }


    /**
     * Forwards to the adapter, which exists from construction on, so this can be called at any
     * time.
     */
    public void setItemListener(IOnItemSelectListener listener) {
        adapter.setItemClickListener(listener);
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_spinner, null);
        setContentView(view);
        // The popup sizes to the list's content, and setFocusable(true) lets it take focus while
        // shown.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A fully transparent background, so what shows is the list's own background from
        // setBackgroudn or the layout.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        mListView = view.findViewById(R.id.spinner_listview);
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        mListView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new SpinerAdapter(mContext);
        mListView.setAdapter(adapter);
    }

    public void setBackgroudn(int drawableId) {
        mListView.setBackgroundResource(drawableId);
    }


    /**
     * showIndex is passed to the adapter along with the list, and notifyDataSetChanged then
     * rebinds every row.
     */
    public void setData(List<String> list, int showIndex) {
        adapter.refreshData(list, showIndex);
        adapter.notifyDataSetChanged();
    }

    public interface IOnItemSelectListener {
        void onItemClick(View view, int pos);
    }
}
