/*
 * Binds one group of device contacts (family members or other contacts) into a row with a header
 * showing the group's size and a nested vertical list of its entries. bindData picks the group by
 * position and stores it as the list that item-click handling and the identity lookup both read,
 * and it builds the inner ContactAdapter only once. A tap on an inner item does one of two things.
 * In delete mode it reports the contact for deletion. Otherwise it opens an action popup whose
 * choices lead to an admin-transfer confirmation, an edit screen or a delete confirmation. Results
 * leave the holder only through the three listener interfaces set by the owner.
 */
package com.midezo.deviceinfo.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.adpter.ContactAdapter;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.utils.DeviceContactUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;

import java.util.List;

/**
 * 联系人分组布局，也就是家庭成员和联系人布局
 */
public class ContactGroupItemHolder extends RecyclerView.ViewHolder {

    /**
     * Kept from the constructor and used to build the adapter, show dialogs and start the edit
     * activity.
     */
    private Context context;
    private ContactAdapter contactAdapter;
    private TextView tvType;
    private RecyclerView rvGroup;
    private OnTransferListener onTransferListener;
    /**
     * The group currently shown, replaced on every bindData; positions reported by the inner
     * adapter index into this list.
     */
    private List<WhiteContactInfoUtli> whiteContactInfoUtlis;
    private OnDeleteContact onDeleteContact;
    private OnDeleteContactFromListListener onDeleteContactFromListListener;


    /**
     * When true, item taps go to onDeleteContactFromListListener instead of the action popup; only
     * setIsShowDelte changes it.
     */
    private boolean isShowDelete = false;

    public ContactGroupItemHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        tvType = itemView.findViewById(R.id.tv_contact_type);
        rvGroup = itemView.findViewById(R.id.list_item_rv_contact);
    }

    public void setOnDeleteContactFromListListener(OnDeleteContactFromListListener onDeleteContactFromListListener) {
        this.onDeleteContactFromListListener = onDeleteContactFromListListener;
    }

    public void setOnDeleteContact(OnDeleteContact onDeleteContact) {
        this.onDeleteContact = onDeleteContact;
    }

    /**
     * Returns without changes when the outer list is null or empty or the chosen group is null. A
     * non-null group must hold at least one entry, because get(0) is read unguarded. Only the
     * first entry's type picks the header: a group of 3 whose first entry has type 1 gets
     * "家庭成员（3人）" (family members, 3 people), and any other type gets the contacts header with the
     * same count.
     */
    public void bindData(int position, List<List<WhiteContactInfoUtli>> whiteContactInfoUtlisList) {
        if (whiteContactInfoUtlisList == null || whiteContactInfoUtlisList.size() == 0) return;
        if (whiteContactInfoUtlisList.get(position) == null) {
            return;
        }
        WhiteContactInfoUtli whiteContactInfoUtli = whiteContactInfoUtlisList.get(position).get(0);
        String type;
        if (whiteContactInfoUtli.getType() == 1) {
            type = String.format("家庭成员（%d人）", whiteContactInfoUtlisList.get(position).size());
        } else {
            type = String.format("联系人（%d人）", whiteContactInfoUtlisList.get(position).size());
        }
        // Stored before the adapter is created so the adapter and the click handler start from the
        // same list.
        this.whiteContactInfoUtlis = whiteContactInfoUtlisList.get(position);
        tvType.setText(type);
        //适配器只在首次绑定时创建
        if (contactAdapter == null) {
            contactAdapter = new ContactAdapter(context, this.whiteContactInfoUtlis);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvGroup.setLayoutManager(linearLayoutManager);
            rvGroup.setAdapter(contactAdapter);
            rvGroup.addItemDecoration(new LineDecoration(context, context.getResources().getColor(R.color.line_color), 1));
            // The click listener is attached only here, so item taps are handled only after the
            // first bindData that reaches this block.
            contactAdapter.setOnItemClickListener(onItemClickListener);
        }
    }

    public OnTransferListener getOnTransferListener() {
        return onTransferListener;
    }

    public void setOnTransferListener(OnTransferListener onTransferListener) {
        this.onTransferListener = onTransferListener;
    }

    /**
     * Handles taps from the inner adapter; position indexes whiteContactInfoUtlis.
     */
    ContactAdapter.OnItemClickListener onItemClickListener = new ContactAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            WhiteContactInfoUtli contactInfo = whiteContactInfoUtlis.get(position);
            // In delete mode the method always returns here, so the popup never opens. The dot is
            // refreshed and the contact reported with currentIsDelte false only when a listener is
            // set.
            if (isShowDelete) {
                if (onDeleteContactFromListListener != null) {
                    contactAdapter.showDeleteDot(true, false);
                    onDeleteContactFromListListener.deleteContactByList(whiteContactInfoUtlis.get(position), false);
                }
                return;
            }
            // The popup opens only when the tapped entry has no openid, the current user's
            // identity in this group is "admin", or the tapped entry is the first in the group.
            // Any other tap does nothing.
            if (TextUtils.isEmpty(whiteContactInfoUtlis.get(position).getOpenid()) || getUserIndentity().equals("admin") || position == 0) {
                new DeviceContactUtils(context, new DeviceContactUtils.PopupWindowOnClickListener() {
                    @Override
                    public void onClick(int actionFlag) {

                        String des;
                        // Only flags 1, 2 and 3 lead anywhere; any other flag from the popup is
                        // ignored.
                        switch (actionFlag) {
                            case 1:
                                // Asks to confirm handing the admin role to this contact; the
                                // transfer is reported only from the dialog callback.
                                des = "确认将管理员转让给" + contactInfo.getName() + "吗?";
                                DialogUtils.showNormalDialog(context, R.string.administrator_setting, des, new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        if (onTransferListener != null) {
                                            // actionFlag is always 1 at this point.
                                            onTransferListener.transferAdmin(contactInfo, actionFlag);
                                        }
                                    }
                                }, null);
                                break;
                            case 2:
                                int type;
                                // type2 is 1 when the tapped contact is the logged-in user
                                // (matching openid) and 2 otherwise.
                                if (MyApplication.getAppComponent().getDataCache().getUser().getOpenid().equals(contactInfo.getOpenid())) {
                                    type = 1;
                                } else {
                                    type = 2;
                                }
                                Intent intent = new Intent(context, AddContactActivity.class);
                                // "type" is fixed at 2 and "type2" carries the value above; the
                                // other extras prefill the edit screen with this contact's id,
                                // device imei, relationship image, name and phone.
                                intent.putExtra("type", 2);
                                intent.putExtra("type2", type);
                                intent.putExtra("id", contactInfo.getId());
                                intent.putExtra("imei", MyApplication.getAppComponent().getDataCache().getDevice().getImei());
                                intent.putExtra("relationship_image_id", contactInfo.getRelationship_image_id());
                                intent.putExtra("name", contactInfo.getName());
                                intent.putExtra("phone", contactInfo.getPhone());
                                context.startActivity(intent);
                                break;
                            case 3:
                                String desText = "确认删除" + contactInfo.getName() + "吗?";
                                DialogUtils.showNormalDialog(context, R.string.delete_contact, desText, new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        if (onDeleteContact != null) {
                                            // The toast is shown even when no delete listener is
                                            // set.
                                            onDeleteContact.deleteContact(contactInfo);
                                        }
                                        ToastUtil.showShortToast("删除成员");
                                    }
                                }, null);
                                break;
                        }
                    }
                }).showPopWin(MyApplication.getAppComponent().getDataCache().getUser(), contactInfo.getOpenid(), contactInfo.getName(), getUserIndentity(), contactInfo.getIdentity(), contactInfo.getType(), R.layout.activity_contact);

            }
        }
    };

    /**
     * Scans the whole current group and returns the identity of the last entry whose openid equals
     * the logged-in user's. Entries with a null openid are skipped, and an empty group or no match
     * gives "".
     */
    private String getUserIndentity() {

        String identify = "";
        for (int i = 0; i < whiteContactInfoUtlis.size(); i++) {
            UserInfo userInfo = MyApplication.getAppComponent().getDataCache().getUser();
            if (whiteContactInfoUtlis.get(i).getOpenid() != null) {
                if (whiteContactInfoUtlis.get(i).getOpenid().equals(userInfo.getOpenid())) {
                    identify = whiteContactInfoUtlis.get(i).getIdentity();
                }
            }
        }
        return identify;
    }

    /**
     * Requires that bindData has already created contactAdapter; before that this call throws a
     * NullPointerException. isShow is passed straight through as the dot visibility, and
     * currentIsDelte is forwarded unchanged.
     */
    public void setIsShowDelte(boolean isShow, boolean currentIsDelte) {
        this.isShowDelete = isShow;
        if (isShow) {
            contactAdapter.showDeleteDot(true, currentIsDelte);
        } else {
            contactAdapter.showDeleteDot(false, currentIsDelte);
        }
    }

    /**
     * Null until the first bindData that reaches adapter creation.
     */
    public ContactAdapter getContactAdapter() {
        return contactAdapter;
    }

    public interface OnTransferListener {
        /**
         * Called after the transfer confirmation with the tapped contact and action flag 1.
         */
        void transferAdmin(WhiteContactInfoUtli whiteContactInfoUtli, int type);
    }

    public interface OnDeleteContactFromListListener {
        /**
         * Called in delete mode; this holder always passes false for currentIsDelte.
         */
        void deleteContactByList(WhiteContactInfoUtli whiteContactInfoUtli, boolean currentIsDelte);
    }


    public interface OnDeleteContact {
        /**
         * Called from the delete confirmation dialog with the contact that was tapped.
         */
        void deleteContact(WhiteContactInfoUtli whiteContactInfoUtli);
    }
}
