/*
 * Fills the podium part of the step ranking: three slots, each with a medal icon, an avatar loaded
 * through Picasso, a name and a step count. ButterKnife binds the view fields in the constructor,
 * so they are usable only after it returns. bindData first sets slot visibility from the list
 * size. It then places each entry by its getRanking value rather than its list position.
 */
package com.midezo.deviceinfo.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.bean.StepBean;
import com.lk.baselibrary.customview.CircleImageView;
import com.squareup.picasso.Picasso;
import com.branolin.watch.R;

import java.util.List;

public class MocTopThreeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.civ_moc_first_header) CircleImageView  firstCiV;
    @BindView(com.midezo.deviceinfo.R.id.civ_moc_second_header) CircleImageView  secondCiV;
    @BindView(R.id.civ_moc_third_header) CircleImageView  thirdCiV;
    @BindView(R.id.iv_first_icon) ImageView  ivTopIcon;
    @BindView(com.midezo.deviceinfo.R.id.iv_sencond_icon) ImageView  ivSecondIocn;
    @BindView(R.id.iv_third_icon) ImageView  ivThirdIcon;
    @BindView(R.id.tv_moc_first_name) TextView  tvFirstName;
    @BindView(com.midezo.deviceinfo.R.id.tv_moc_second_name) TextView  tvSecondName;
    @BindView(R.id.tv_moc_third_name) TextView  tvThirdName;
    @BindView(R.id.tv_moc_first_count) TextView  tvFirstCount;
    @BindView(R.id.tv_moc_second_count) TextView  tvSecondCount;
    @BindView(R.id.tv_moc_third_count) TextView  tvThirdCount;
    @BindView(R.id.ll_top_one) LinearLayout  llTopOne;
    @BindView(R.id.ll_top_second) LinearLayout  llTopSecond;
    @BindView(R.id.ll_top_third) LinearLayout  llTopThree;
    /**
     * Last list given to bindData or refresh; refresh replaces it without touching the views.
     */
    private List<StepBean> listBeans;
    private Context context;

    public MocTopThreeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null or empty list hides all three slots with INVISIBLE, so the layout keeps their space.
     * Sizes 1 to 3 show that many slots counted from the first: a list of 2 shows the first and
     * second and hides the third. A list longer than 3 matches no branch and keeps the visibility
     * set by the previous bind.
     */
    public void bindData(final List<StepBean> rankingListBean, Context context) {
        this.context=context;
        listBeans=rankingListBean;
        if (listBeans == null || listBeans.size() == 0){
            llTopOne.setVisibility(View.INVISIBLE);
            llTopSecond.setVisibility(View.INVISIBLE);
            llTopThree.setVisibility(View.INVISIBLE);
            return;
        }
        if (listBeans.size()==1){
            llTopOne.setVisibility(View.VISIBLE);
            llTopSecond.setVisibility(View.INVISIBLE);
            llTopThree.setVisibility(View.INVISIBLE);
        }
        if (listBeans.size()==2){
            llTopOne.setVisibility(View.VISIBLE);
            llTopSecond.setVisibility(View.VISIBLE);
            llTopThree.setVisibility(View.INVISIBLE);
        }
        if (listBeans.size()==3){
            llTopOne.setVisibility(View.VISIBLE);
            llTopSecond.setVisibility(View.VISIBLE);
            llTopThree.setVisibility(View.VISIBLE);
        }
        // Each entry goes to the slot named by its ranking. An entry ranked 2 at index 0 still
        // fills the second slot, a ranking outside 1 to 3 is ignored, and a later entry with the
        // same ranking overwrites an earlier one. A slot that no entry matches keeps whatever
        // content the recycled row showed before.
        for (int i=0;i<listBeans.size();i++){
            switch (listBeans.get(i).getRanking()){
                case 1:
                    Picasso.with(context).load(com.midezo.deviceinfo.R.drawable.icon_first).into(ivTopIcon);
                    // The default portrait shows while the avatar loads and stays if loading
                    // fails.
                    Picasso.with(context).load(listBeans.get(i).getImage()).error(com.midezo.deviceinfo.R.drawable.icon_boy_head_portrait).placeholder(com.midezo.deviceinfo.R.drawable.icon_boy_head_portrait).into(firstCiV);
                    tvFirstName.setText(listBeans.get(i).getName());
                    // The count is shown as the number followed by "步" (steps).
                    tvFirstCount.setText(listBeans.get(i).getNum()+"步");
                    Log.d("tagX","第一名");
                    break;
                case 2:
                    Picasso.with(context).load(com.midezo.deviceinfo.R.drawable.icon_second).into(ivSecondIocn);
                    Picasso.with(context).load(listBeans.get(i).getImage()).error(com.midezo.deviceinfo.R.drawable.icon_boy_head_portrait).placeholder(com.midezo.deviceinfo.R.drawable.icon_boy_head_portrait).into(secondCiV);
                    tvSecondName.setText(listBeans.get(i).getName());
                    tvSecondCount.setText(listBeans.get(i).getNum()+"步");
                    Log.d("tagX","第二名");
                    break;
                case 3:
                    Picasso.with(context).load(com.midezo.deviceinfo.R.drawable.icon_third).into(ivThirdIcon);
                    Picasso.with(context).load(listBeans.get(i).getImage()).error(com.midezo.deviceinfo.R.mipmap.icon_boy_head_portrait).placeholder(com.midezo.deviceinfo.R.mipmap.icon_boy_head_portrait).into(thirdCiV);
                    tvThirdName.setText(listBeans.get(i).getName());
                    tvThirdCount.setText(listBeans.get(i).getNum()+"步");
                    Log.d("tagX","第三名");
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Only swaps the stored list; call bindData to redraw the podium.
     */
    public void refresh(List<StepBean> ranks) {
        this.listBeans = ranks;
    }

}
