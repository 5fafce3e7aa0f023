/*
 * Lists contact groups, one row per inner list, and each row holds its own ContactAdapter inside a
 * ContactGroupItemHolder. onBindViewHolder gives the row its position and the whole outer list,
 * applies the two delete flags, and refreshes the inner adapter with that group. It then passes on
 * any listeners set here. The flag setters and refresh redraw every row, so changes reach every
 * inner adapter on the next bind.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.holder.ContactGroupItemHolder;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;

import java.util.List;

public class ContactGroupItemAdapter extends RecyclerView.Adapter<ContactGroupItemHolder> {
    private List<List<WhiteContactInfoUtli>> whiteContactInfoUtliList;
    private Context context;
    private boolean isShowDelete = false;
    private boolean isCurrentDelteStatus = false;
    
    /**
     * The outer list may be null; getItemCount then returns 0 until refresh supplies one.
     */
    public ContactGroupItemAdapter(List<List<WhiteContactInfoUtli>> whiteContactInfoUtliList, Context context){
        this.whiteContactInfoUtliList = whiteContactInfoUtliList;
        this.context = context;
    }



    private ContactGroupItemHolder.OnTransferListener onTransferListener;

    public void setOnTransferListener(ContactGroupItemHolder.OnTransferListener onTransferListener) {
        this.onTransferListener = onTransferListener;
    }
    private ContactGroupItemHolder.OnDeleteContact onDeleteContact;

    public void setOnDeleteContact(ContactGroupItemHolder.OnDeleteContact onDeleteContact) {
        this.onDeleteContact = onDeleteContact;
    }

    private ContactGroupItemHolder.OnDeleteContactFromListListener onDeleteContactFromListListener;

    public ContactGroupItemHolder.OnDeleteContactFromListListener getOnDeleteContactFromListListener() {
        return onDeleteContactFromListListener;
    }

    public void setOnDeleteContactFromListListener(ContactGroupItemHolder.OnDeleteContactFromListListener onDeleteContactFromListListener) {
        this.onDeleteContactFromListListener = onDeleteContactFromListListener;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    /**
     * Changes only the current-delete flag and keeps isShowDelete, then rebinds every row so each
     * holder receives both flags again.
     */
    public void setCurrentDelteStatus(boolean currentDelteStatus) {
        isCurrentDelteStatus = currentDelteStatus;
        notifyDataSetChanged();
    }

    public void  setDelteStatus(){

    }

    public void setShowDelete(boolean showDelete, boolean currentstatus) {
        isShowDelete = showDelete;
        isCurrentDelteStatus = currentstatus;
        notifyDataSetChanged();
    }

    @Override
    public ContactGroupItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ContactGroupItemHolder(LayoutInflater.from(context).inflate(R.layout.contact_group_item_layout, viewGroup, false),context);
    }

    @Override
    public void onBindViewHolder(ContactGroupItemHolder groupViewHolder, int position) {
        // Rows whose group entry is null are skipped, so a recycled holder keeps whatever group it
        // showed before.
        if (whiteContactInfoUtliList != null && whiteContactInfoUtliList.size() != 0&& whiteContactInfoUtliList.get(position)!= null){
            groupViewHolder.bindData(position,whiteContactInfoUtliList);
            groupViewHolder.setIsShowDelte(isShowDelete,isCurrentDelteStatus);
            // groupRefresh runs on every bind, which swaps the inner adapter's list and resets its
            // cached unbound count.
            groupViewHolder.getContactAdapter().groupRefresh(whiteContactInfoUtliList.get(position));
            // Listeners are forwarded only when set; a null one here leaves any listener the
            // holder already had in place.
            if (onDeleteContact != null){
                groupViewHolder.setOnDeleteContact(onDeleteContact);
            }
            if (onTransferListener != null){
                groupViewHolder.setOnTransferListener(onTransferListener);
            }
            if (onDeleteContactFromListListener != null){
                groupViewHolder.setOnDeleteContactFromListListener(onDeleteContactFromListListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        return   whiteContactInfoUtliList == null ? 0:whiteContactInfoUtliList.size();
    }
    /**
     * Keeps the given list by reference, null included, and rebinds everything.
     */
    public void refresh( List<List<WhiteContactInfoUtli>> whiteContactInfoUtlis){
        whiteContactInfoUtliList = whiteContactInfoUtlis;
        notifyDataSetChanged();
    }
}
