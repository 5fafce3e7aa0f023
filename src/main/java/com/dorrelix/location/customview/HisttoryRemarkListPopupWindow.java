package com.dorrelix.location.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dorrelix.location.R;
import com.dorrelix.location.function.school_guardian.adapter.HistoryRemarkAdapter;
import com.lk.baselibrary.dao.HistoryRemark;

import java.util.List;

public class HisttoryRemarkListPopupWindow extends PopupWindow implements HistoryRemarkAdapter.OnRemarkItemClick {

    private Context context;
    private View traget;
    private RecyclerView recyclerView;
    private List<HistoryRemark> types;
    private HistoryRemarkAdapter adapter;
    private LayoutInflater layoutInflater;
    private ImageView btnDeltete;
    private OnBtnDeleteClick onBtnDeleteClick;
    private OnRemarkItemClick onRemarkItemClick;
    private HistoryRemarkAdapter.OnRemarkItemClick listener;

    public List<HistoryRemark> getTypes() {
        return types;
    }

    public void setTypes(List<HistoryRemark> types) {
        this.types = types;
    }

    private RelativeLayout headerLL;

    public HisttoryRemarkListPopupWindow(Context context, View tragetView) {
        super();
        this.context = context;
        this.traget = tragetView;
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.historyremark_llayout,null);
        setContentView(view);
        initPop(view);
    }

    public void setOnBtnDeleteClick(OnBtnDeleteClick onBtnDeleteClick) {
        this.onBtnDeleteClick = onBtnDeleteClick;
    }

    public void setOnRemarkItemClick(OnRemarkItemClick onRemarkItemClick) {
        this.onRemarkItemClick = onRemarkItemClick;
    }

    private void initPop(View view) {
        headerLL = view.findViewById(R.id.rl_search_header);
        btnDeltete = view.findViewById(R.id.iv_clear_all_remark);
        recyclerView = view.findViewById(R.id.recy_history);
        // The list is filled later through refresh().
        adapter = new HistoryRemarkAdapter(context,this.types);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        //分割线
        recyclerView.addItemDecoration(new LineDecoration(context,R.color.c_333333,1));

        // These display metrics are only read here; the size comes from the two setters below.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        // A non-null background lets the popup handle the back key and dismissal on older platform
        // versions.
        this.setBackgroundDrawable(new BitmapDrawable());

        //条目点击回调
        adapter.setOnRemarkItemClick(this);
        //删除多有的搜备注标签
        btnDeltete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtnDeleteClick!=null)
                    onBtnDeleteClick.btnDelteClick();
            }
        });
    }

    public void showPosition(){
        // Anchors the popup directly below the view passed to the constructor.
        showAsDropDown(traget);//在这里选择显示的位置
    }

    /**
     * Empties the adapter's list before hiding, so the next show starts with no remarks until
     * refresh() is called.
     */
    public void clear(){
      adapter.clear();
      dismiss();//弹窗 消失了
    }

    /**
     * The list-item listener is called without a null check, so setOnRemarkItemClick must be
     * called before any item can be clicked. The delete button checks for null and simply does
     * nothing without a listener.
     */
    @Override
    public void remarkItemClick(int position) {
        onRemarkItemClick.remarkItemClick(position);
    }

    public interface OnRemarkItemClick{
        void remarkItemClick(int pos);
    }
    public interface OnBtnDeleteClick{
        void btnDelteClick();
    }

    /**
     * Shows or fully removes the search header; GONE also frees its layout space.
     */
    public void isShowHeader(boolean isHead){
        if (isHead){
            headerLL.setVisibility(View.VISIBLE);
        }else{
            headerLL.setVisibility(View.GONE);
        }
    }

    public void refresh(List<HistoryRemark> list){
        adapter.refresh(list);
    }
}
