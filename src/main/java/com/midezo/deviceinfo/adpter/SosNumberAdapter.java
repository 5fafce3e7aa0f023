/*
 * Lists SOS phone numbers as editable rows on the project's BaseAdapter, which supplies mData,
 * mInflater and context. Each row is a KeyValueView switched to a centred editable number field
 * whose edits are written straight back into the SosNumber at that row, so the list itself holds
 * the user's input.
 */
package com.midezo.deviceinfo.adpter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.adapter.BaseAdapter;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.SosNumber;

import java.util.List;

public class SosNumberAdapter extends BaseAdapter<SosNumber> {
    public SosNumberAdapter(Context ctx, List<SosNumber> sosNumbers) {
        super(ctx, sosNumbers);
    }

    @Override
    protected BaseViewHolder getHolder(ViewGroup parent, int vewType) {
        return new SosNumberHolder(mInflater.inflate(R.layout.holder_sos_number, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SosNumberHolder hd = (SosNumberHolder) holder;
        // With several numbers each label gets a 1-based suffix, e.g. position 0 shows the label
        // followed by 1; a single number shows the bare label and no hint is set.
        if (mData.size() > 1) {
            hd.kvvItem.setKey(UIUtils.getString(context, R.string.sos_number_key) + (position + 1));
            hd.kvvItem.setHint(UIUtils.getString(context, R.string.sos_number_key) + (position + 1));
        } else {

            hd.kvvItem.setKey(R.string.sos_number_key);
        }
        // The field starts from the stored phone of this row.
        hd.kvvItem.setValue(mData.get(position).getPhone());
    }

    public class SosNumberHolder extends BaseViewHolder implements KeyValueView.OnValueClickListener{
        @BindView(R.id.sos_number_kvv)
        public KeyValueView kvvItem;

        public SosNumberHolder(View itemView) {
            super(itemView);
            // initView runs after super(itemView), so kvvItem must already be bound by the base
            // holder by then.
            initView();
        }

        private void initView() {
            kvvItem.setOnValueClickListener(this);
            kvvItem.setEtValueVisible(View.VISIBLE);
            kvvItem.setTvValueVisible(View.INVISIBLE);
            kvvItem.getEtView().setGravity(Gravity.CENTER);
            kvvItem.setOnTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke stores the whole current text into the SosNumber at the
                    // holder's adapter position.
                    mData.get(getAdapterPosition()).setPhone(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Numeric keypad only, with a limit of 15 passed to UIUtils.etInputLimited.
            kvvItem.getEtView().setInputType(InputType.TYPE_CLASS_NUMBER);
            UIUtils.etInputLimited(kvvItem.getEtView(), 15, null);
        }

        @Override
        public void onValueClick(KeyValueView kv) {
            kv.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) kv.getContext());
        }
    }
}
