/*
 * Shows contacts in a swipe-menu RecyclerView, each row with a name, phone, avatar and selection
 * dot. onCreateContentView inflates holder_contact2 and onCompatCreateViewHolder wraps it in a
 * ContactHolder. onBindViewHolder marks admin and current-user rows by comparing openids with the
 * user in DataCache, sets the dot from the two select flags and loads the avatar with Picasso.
 * showDeleteDot and groupRefresh change state and redraw every row, and clicks go to the one
 * onItemClickListener.
 */
package com.midezo.deviceinfo.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends SwipeMenuAdapter<ContactAdapter.ContactHolder> {
	private final DataCache mDataCache;
	private static final int ITEM_TITLE = 0;
	private static final int ITEM_SPACE = 1;
	private static final int OTHERS_ITEM = 2;
	private Context ctx;
	private List<WhiteContactInfoUtli> mData;
	private boolean msgIds;
	public ContactAdapter.OnItemClickListener onItemClickListener;
	int size;
	/**
	 * Placeholder icons are indexed by the 1-based relationship image id minus one; index 8, the
	 * last entry, is the fallback whenever the id is missing or unusable.
	 */
	private int[] click_map = {R.mipmap.icon_click_father_head_portrait, R.mipmap.icon_click_mother_head_portrait
			, R.mipmap.icon_click_grandfatherr_head_portrait, R.mipmap.icon_click_grandmotherr_head_portrait
			, R.mipmap.icon_click_grandfa_head_portrait, R.mipmap.icon_click_grandmo_head_portrait
			, R.mipmap.icon_click_uncle_head_portrait, R.mipmap.icon_click_aunt_head_portrait
			, R.mipmap.icon_click_relative_head_portrait};

	private boolean isCuurentDeleteStatus = false;
	private boolean mIsShow =false;  //是否显示选择框
	@Deprecated
	private boolean showRightImg = false;//是否显示右侧图标

	public ContactAdapter(Context ctx, List<WhiteContactInfoUtli> data) {
		this.ctx = ctx;
		// The list is kept by reference; null becomes empty, so getItemCount returns 0.
		mData = data == null ? new ArrayList<>() : data;

		//使用 DataCache
		mDataCache = MyApplication.getAppComponent().getDataCache();
	}

	/**
	 * Both flags are read only in onBindViewHolder, so notifyDataSetChanged here makes every row
	 * re-evaluate its dot.
	 */
	public void showDeleteDot(boolean isShow,boolean currentDeletStatus){
		mIsShow = isShow;
		isCuurentDeleteStatus = currentDeletStatus;
		notifyDataSetChanged();
	}

	public void setShowRightImage(boolean issShow){
		showRightImg = issShow;
	}
	@Override
	public View onCreateContentView(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return inflater.inflate(R.layout.holder_contact2, parent, false);
	}

	@Override
	public ContactHolder onCompatCreateViewHolder(View realContentView, int viewType) {
		return new ContactHolder(realContentView);
	}
	@SuppressLint("NewApi")
	@Override
	public void onBindViewHolder(final ContactHolder holder, final int position) {
		// getIdentity() and the cached user's openid are dereferenced below, so both must be
		// non-null for every row.
		final WhiteContactInfoUtli whiteContactInfo = mData.get(position);

		//如果是管理员：姓名 (我) 管理员
		if (whiteContactInfo.getIdentity().equals("admin")
				&& !TextUtils.isEmpty(whiteContactInfo.getOpenid())) {
			String name = whiteContactInfo.getName();
			SpannableString spannableString;
			// Example: for the current user named "Tom" the text is "Tom (我) 管理员"; the span starts
			// at index 3, the name length, so only the suffix gets colorPrimary.
			if (mDataCache.getUser().getOpenid().equals(whiteContactInfo.getOpenid())) {
				spannableString = new SpannableString(name + " (我) 管理员");
			} else {
				spannableString = new SpannableString(name + " 管理员");
			}
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(
					ctx.getResources().getColor(R.color.colorPrimary));
			spannableString.setSpan(colorSpan, name.length(), spannableString.length(),
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			holder.tvName.setText(spannableString);
		} else if (mDataCache.getUser().getOpenid().equals(whiteContactInfo.getOpenid())) {
			//自己：姓名 (我)
			String name = whiteContactInfo.getName();
			SpannableString spannableString = new SpannableString(name + " (我)");
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(
					ctx.getResources().getColor(R.color.colorPrimary));
			spannableString.setSpan(colorSpan, name.length(), spannableString.length(),
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			holder.tvName.setText(spannableString);
		} else {
			holder.tvName.setText(whiteContactInfo.getName());
		}

		holder.tvPhoneNumber.setText(whiteContactInfo.getPhone());

		// A new listener is set on each bind; taps that land on rlHolderContact are handled here
		// with getLayoutPosition rather than by ContactHolder.onClick.
		holder.rlHolderContact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(holder.rlHolderContact, holder.getLayoutPosition());
				}
			}
		});

		if (!mData.get(0).getIdentity().equals("admin")
				&& !TextUtils.isEmpty(mData.get(position).getOpenid())) {
			int visibility = holder.ivRight.getVisibility();
			if (visibility == View.VISIBLE && position != 0) {
				holder.ivRight.setVisibility(View.VISIBLE);
			}
		}

		if (showRightImg) {
			holder.ivRight.setVisibility(View.VISIBLE);
		}

		String image_id = whiteContactInfo.getRelationship_image_id();
		String openid = whiteContactInfo.getOpenid();
		// In select mode the dot appears only for entries without an openid and is hidden for the
		// rest; outside delete status it is hidden and reset to unchecked; otherwise its visibility
		// stays as it was.
		if (mIsShow && TextUtils.isEmpty(openid)){//显示选择框
			holder.ivSelectDot.setVisibility(View.VISIBLE);
		}else if (!isCuurentDeleteStatus){//不在删除模式下 的状态
			holder.ivSelectDot.setVisibility(View.GONE);
			holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
		}else if (mIsShow){
			holder.ivSelectDot.setVisibility(View.GONE);
		}
		// In select mode the check image follows isSelect for every row, including rows whose dot
		// was just hidden.
		if (mIsShow ){//显示选择框的选中状态
			if (whiteContactInfo.isSelect()) {
				holder.ivSelectDot. setImageResource(R.drawable.check_box_charge_selected);
			}else {
				holder.ivSelectDot. setImageResource(R.drawable.check_box_charge_unselected);
			}
		}
		// Rows with an openid and an empty image_id get the fallback icon directly; all other rows
		// parse image_id and fall back on any failure.
		if (!TextUtils.isEmpty(openid)) {

			if (TextUtils.isEmpty(image_id)) {
				Picasso.with(ctx).load(whiteContactInfo.getAvator())
						.placeholder(click_map[8]).error(click_map[8])
						.into(holder.rivHead);
			} else {
				// Example: image_id "2" gives click_map[1]; "0" and "10" are out of range and
				// "abc" fails to parse, and each lands in the catch with click_map[8].
				try {
					Picasso.with(ctx).load(whiteContactInfo.getAvator())
							.placeholder(click_map[Integer.parseInt(image_id) - 1])
							.error(click_map[Integer.parseInt(image_id) - 1])
							.into(holder.rivHead);

				} catch (Exception e) {
					Picasso.with(ctx).load(whiteContactInfo.getAvator())
							.placeholder(click_map[8]).error(click_map[8])
							.into(holder.rivHead);
				}
			}
		} else {
			// image_id is not checked here, so a null or empty id throws NumberFormatException and
			// gets the fallback icon.
			try {
				Picasso.with(ctx).load(whiteContactInfo.getAvator())
						.placeholder(click_map[Integer.parseInt(image_id) - 1])
						.error(click_map[Integer.parseInt(image_id) - 1])
						.into(holder.rivHead);
			} catch (Exception e) {
				Picasso.with(ctx).load(whiteContactInfo.getAvator())
						.placeholder(click_map[8]).error(click_map[8])
						.into(holder.rivHead);
			}

		}


	}

	/**
	 * 获得通讯录中没有绑定的号码数量
	 */
	@Deprecated
	private int number=0;
	@Deprecated
	public int getNumber(){
		int size = mData.size();
		if (number==0 || this.size != size) {
			this.size = size;
			number=0;
			for (int i = 0; i < mData.size(); i++) {
				WhiteContactInfoUtli utli = mData.get(i);
				String image_id = utli.getOpenid();
				if (TextUtils.isEmpty(image_id)){
					number++;
				}
			}
		}
		return number;
	}
	public void setOnItemClickListener(ContactAdapter.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	public List getData() {
		return mData;
	}


	/**
	 * Replaces the list reference without a copy or null check and resets number, so the next
	 * getNumber rescans.
	 */
	public void groupRefresh(List<WhiteContactInfoUtli> whiteContactInfoUtlis) {
		mData = whiteContactInfoUtlis;
		number = 0;
		notifyDataSetChanged();
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
	/**
	 * Taps on the row not consumed by a child report the adapter position; the listener is read at
	 * click time, so setting it after holders exist still takes effect.
	 */
	public class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		@BindView(R.id.address_book_riv_head)
		RoundedImageView rivHead;
		@BindView(R.id.address_book_tv_name)
		TextView tvName;
		@BindView(R.id.address_book_tv_phone_number)
		TextView tvPhoneNumber;
		@BindView(R.id.rl_holder_contact)
		RelativeLayout rlHolderContact;
		@BindView(R.id.address_book_iv_right)
		CircleImageView civType;
		@BindView(R.id.iv_right)
		ImageView ivRight;
		@BindView(R.id.iv_isselect_delete)
		ImageView ivSelectDot;
		@BindView(R.id.address_book_tv_number)
		TextView tvNumber;
		public ContactHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (onItemClickListener!=null) {
				onItemClickListener.onItemClick(itemView, getAdapterPosition());
			}
		}
	}

}
