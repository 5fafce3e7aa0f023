/*
 * Shows photos grouped by date: each RecyclerView row holds a date title and a grid, and each grid
 * is filled by a nested GridAdapter that loads thumbnails with Picasso. Grid cells read and write
 * the outer adapter's state, so the select mode, the two total-selection flags and the
 * selected-photo list set from outside decide how every cell is drawn, and cell toggles update
 * that same list. A thumbnail click reports a position counted across all groups through
 * photoCallback. The context must be a TakePhotoActivity, because cells cast it to Activity for
 * the screen width and to TakePhotoActivity when a toggle changes.
 */
package com.midezo.deviceinfo.adpter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.bean.PhotoInfo;
import com.midezo.deviceinfo.customview.PhotoGridView;
import com.midezo.deviceinfo.customview.SquareImageView;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
    private List<PhotoInfo> datas;
    private LayoutInflater inflater;

    private Context ctx;
    private Picasso picasso;
    private photoCallback callback;
    private boolean isTotalSelection;//是否全选

    /**
     * Holds the same PhotoData objects the groups hold, so membership here and each object's
     * isCheck flag are kept side by side.
     */
    private List<PhotoResponse.PhotoData> seletePhotos;//选中的集合
    private boolean isSelect;//是否选择模式
    /**
     * isTotalSelection decides how cells are drawn, while mTotalSelection is also cleared by any
     * manual toggle, so both being true means select-all is on and no cell has been toggled since.
     */
    private boolean mTotalSelection;
    /**
     * After every toggle this is compared with the selection size to decide whether the activity
     * shows the all-chosen state.
     */
    private int all_item_size;//所有数据的size
    /**
     * Counts cells drawn in total-selection mode; at 0 the next such cell clears the list first,
     * so a fresh select-all pass starts from empty.
     */
    private int code;

    public void setCallback(photoCallback callback) {
        this.callback = callback;
    }

    public PhotoAdapter(Context ctx, List<PhotoInfo> datas, Picasso picasso) {
        this.ctx = ctx;
        this.picasso = picasso;
        this.datas = datas;
        inflater = LayoutInflater.from(ctx);
        seletePhotos = new ArrayList<>();
        code = 0;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new PhotoHolder(inflater.inflate(R.layout.item_gridview, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        holder.tvTitle.setText(datas.get(position).getDate());
        List<PhotoResponse.PhotoData> photoDatas = datas.get(position).getDatas();
        // Sums the sizes of all earlier groups to get a flat offset: with groups of 3 and 5
        // photos, row 2 gets all = 8, so its first photo reports 8.
        int all = 0;
        for (int i=0;i<holder.getLayoutPosition();i++){
            all += datas.get(i).getDatas().size();
        }
        // Each bind replaces gridAdapter, so it refers to the grid of the row bound most recently
        // and notifyGridAdapter refreshes only that grid.
        gridAdapter = new GridAdapter(ctx, photoDatas,all);
        holder.gbGridView.setAdapter(gridAdapter);

    }

    public GridAdapter gridAdapter;

    public void notifyGridAdapter() {
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    public List<PhotoResponse.PhotoData> getDeleteList() {
        // Only when select-all is on and no toggle has cleared mTotalSelection is the list rebuilt
        // from the isCheck flags of every group; otherwise the list built up by cell toggles is
        // returned as is. The caller gets the adapter's own list, not a copy.
        if (isTotalSelection && mTotalSelection) {
            seletePhotos.clear();
            for (int i=0;i<datas.size();i++){
                List<PhotoResponse.PhotoData> photoDatas = datas.get(i).getDatas();
                for (int j=0;j<photoDatas.size();j++){
                    if (photoDatas.get(j).isCheck()){
                        seletePhotos.add(photoDatas.get(j));
                    }
                }
            }
        }
        return seletePhotos;
    }

    public void clearSelected() {
        seletePhotos.clear();
    }


    /**
     * Sets both flags together; a later toggle in any cell clears only mTotalSelection, so
     * getDeleteList then stops rebuilding.
     */
    public void setTotalSelection(boolean mTotalSelection) {
        this.isTotalSelection = mTotalSelection;
        this.mTotalSelection = mTotalSelection;
    }

    public void setSelectSize(int size) {
        this.all_item_size = size;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setSelectStyle(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_date)
        TextView tvTitle;
        @BindView(R.id.gb_item_photo)
        PhotoGridView gbGridView;

        public PhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface photoCallback {
        void show(int position);
    }

    public class GridAdapter extends BaseAdapter {
        private Context mContext;
        private List<PhotoResponse.PhotoData> mDatas;
        private LayoutInflater mInflater;
        private int index;
        private int index2;


        public GridAdapter(Context context, List<PhotoResponse.PhotoData> datas,int index) {
            this.mContext = context;
            this.mDatas = datas;
            mInflater = LayoutInflater.from(mContext);
            this.index = index;

        }


        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {

            // Ids are positions within this one group.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            GridViewHolder viewHolder = null;

            // A new cell is sized for four across: on a 1080 px wide screen, (1080 - 30) / 4 gives
            // 262 px, with -2 meaning wrap content for height. Recycled cells reuse the holder
            // stored in the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_photo, null);


                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;

                convertView.setLayoutParams(new AbsListView.LayoutParams((width - 30) / 4, -2)); //此方法是用于设置GridView里面的条目view


                viewHolder = new GridViewHolder();
                viewHolder.imageView = convertView.findViewById(R.id.item_square_imageview);
                viewHolder.tog = convertView.findViewById(R.id.item_square_tog);

                convertView.setTag(viewHolder);
            } else {

                viewHolder = (GridViewHolder) convertView.getTag();
            }

            // Image and click listener are set on every call because a recycled cell may now show
            // a different photo; index + position is the flat position.
            picasso.load(mDatas.get(position).getThumbURL()).into(viewHolder.imageView);
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null)
                        callback.show(index+position);
                }
            });

            //判断是否选择按钮，和选择按钮选择的状态

            if (isSelect) {
                viewHolder.tog.setVisibility(View.VISIBLE);
                // The listener is detached before setChecked so the state forced from the
                // total-selection flag does not fire the toggle handler left over from a recycled
                // cell.
                viewHolder.tog.setOnCheckedChangeListener(null);
                viewHolder.tog.setChecked(isTotalSelection);//判断是否选中,是全选，还是全不选的状态
                // The item's check flag is overwritten with the total-selection value each time
                // the cell is drawn, replacing any manual toggle.
                mDatas.get(position).setCheck(isTotalSelection);
                // The tag carries the position so the handler knows which item to flag.
                viewHolder.tog.setTag(position);
                // In total-selection mode the first cell drawn after code was reset empties the
                // list, then each cell adds its item once thanks to the contains check, so
                // redrawing adds no duplicates; otherwise code goes back to 0 and the list is
                // emptied.
                if (isTotalSelection){
                    if (code==0){
                        seletePhotos.clear();
                    }
                    if (!seletePhotos.contains(mDatas.get(position))) {
                        seletePhotos.add(mDatas.get(position));
                    }
                    code++;
                }else {
                    code = 0;
                    seletePhotos.clear();
                }

                final GridViewHolder holder = viewHolder;

                viewHolder.tog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Stores the new state on the item at the tagged position and adds or
                        // removes it; if the selection size equals all_item_size and is not zero
                        // the activity is told all are chosen, e.g. all_item_size 4 and a fourth
                        // toggle on gives 4 == 4. Both branches clear mTotalSelection.
                        boolean isSelecte = holder.tog.isChecked();//判断本条是否选中

                        mDatas.get((Integer) holder.tog.getTag()).setCheck(isSelecte);//赋值

                        if (isSelecte) {
                            seletePhotos.add(mDatas.get(position));
                        } else {
                            seletePhotos.remove(mDatas.get(position));
                        }
                        if (all_item_size == seletePhotos.size() && seletePhotos.size() != 0) {
                            ((TakePhotoActivity) mContext).setChoiceText(true);
                            mTotalSelection = false;
                        } else {
                            ((TakePhotoActivity) mContext).setChoiceText(false);
                            mTotalSelection = false;
                        }

                    }
                });

                // Outside total-selection mode, drawing any cell leaves the shared list empty.
                if (!isTotalSelection) {//不是全选的状态时，清空选中的集合
                    seletePhotos.clear();
                }
            } else {
                // Outside select mode the toggle is hidden and its listener and check state are
                // left untouched.
                viewHolder.tog.setVisibility(View.GONE);
            }


            return convertView;
        }

        public class GridViewHolder {
            SquareImageView imageView;//展示图片
            ToggleButton tog;//切换按钮
        }
    }
}
