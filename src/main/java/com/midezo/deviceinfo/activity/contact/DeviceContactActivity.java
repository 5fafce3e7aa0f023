/*
 * Shows a watch's contact list split into family contacts (type 1) and ordinary contacts (type 2),
 * and lets the user pick contacts in a delete mode and send the chosen ids to the presenter for
 * deletion. The presenter pushes data in through setListData. It is copied into contactInfo,
 * converted item by item into WhiteContactInfoUtli entries in dateList, and grouped into
 * wcTypeInfos for the adapter. Selection state is kept in three places that have to move together:
 * each dateList item's select flag, the id strings in msgIds, and the isShowDelete, currentStatus
 * and isChoice flags handed to the adapter. Row actions come back from ContactGroupItemHolder
 * through deleteContact, transferAdmin and deleteContactByList.
 */
package com.midezo.deviceinfo.activity.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.activity.import_contact.LetterSortContactActivity;
import com.midezo.deviceinfo.activity.invite_member.InvitedMemActivity;
import com.midezo.deviceinfo.adpter.ContactGroupItemAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.holder.ContactGroupItemHolder;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.WhiteContactInfoUtli;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ToastUtil;
import com.branolin.watch.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 设备联系人
 */
public class DeviceContactActivity extends BasePresenterActivity<DeviceContactPresenter> implements DeviceContactContract.IView, ContactGroupItemHolder.OnDeleteContact, ContactGroupItemHolder.OnTransferListener, ContactGroupItemHolder.OnDeleteContactFromListListener {

    @BindView(R.id.contact_rv_list) //联系人列表
            RecyclerView rvList;

    @BindView(R.id.contact_btn_ensure) //邀请家庭成员按钮
            Button btnEnsure;

    @BindView(R.id.contact_pb) //进度条
            ProgressBar pb;

    @BindView(R.id.status_view) //缺省页
            StatusView statusView;

    /**
     * ll_add_contact and bottom_layout trade visibility: the add-contact area shows in normal
     * mode, and the bottom select-all/confirm bar shows in delete mode.
     */
    @BindView(R.id.ll_add_contact)
    LinearLayout ll_add_contact;

    @BindView(R.id.bottom_layout)
    View bottom_layout;

    /**
     * Tracks whether the tv_cancel button currently reads "全不选". When true, the next tap clears
     * the selection instead of selecting all.
     */
    private boolean isChoice;//是否全选

    private ContactGroupItemAdapter groupItemAdapter;

    /**
     * Passed as the second argument to every adapter.setShowDelete call. It is set true on
     * entering delete mode or tapping tv_cancel, and false when leaving through the title button
     * or in showDeleteAll.
     */
    private boolean currentStatus = false;

    /**
     * True while delete mode is on. It shares its name with the isShowDelete() method, which
     * answers a different question: whether any deletable contact exists.
     */
    private boolean isShowDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; msgEvent receives posted events on the main
        // thread.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_contact);
        DaggerDeviceContactComponent
                .builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        initTitle();
        initView();

        initBottomLayout();
        // Login type from the default shared preferences, or -1 when the key is absent.
        longinType = PreferenceManager.getDefaultSharedPreferences(this).getInt("LOGIN_TYPE", -1);
    }

    /**
     * 初始化顶部按钮变化
     */
    private void initTitle() {
        // Both callbacks of this listener are empty; the right button's behaviour comes from
        // setBtnRightClickListener below.
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {

            }
        });
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @SuppressLint("WrongViewCast")
            @Override
            public void onClick(View v) {
                // Delete mode is not entered when there are no contacts, or when every contact has
                // an openid and so nothing is deletable.
                if (contactInfo.size() == 0) return;
                if (isShowDelete()) return;

                // The first tap enters delete mode. The title button becomes "取消", and the add
                // area is hidden with INVISIBLE so it keeps its space while the bottom bar shows.
                // The next tap restores the delete icon, hides the bar and resets tv_cancel to
                // "全选".
                if (!isShowDelete) {//删除
                    isShowDelete = true;
                    isChoice = false;
                    currentStatus = true;
                    titlebarView.setRightBtnText(true, "取消");
                    ll_add_contact.setVisibility(View.INVISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                } else {//完成删除
                    titlebarView.setRightBtnImage(R.drawable.icon_delete);
                    isShowDelete = false;
                    currentStatus = false;
                    titlebarView.setRightBtn(true);
                    bottom_layout.setVisibility(View.GONE);
                    ll_add_contact.setVisibility(View.VISIBLE);
                    FilletButton view = findViewById(R.id.tv_cancel);
                    view.setText("全选").refresh();
                }
                // Clears msgIds and, when leaving delete mode, unselects every dateList item
                // before telling the adapter the new mode.
                showDeleteDot(isShowDelete);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including a return from the add or import screens, leaves delete mode with
        // nothing selected.
        hideBottomLayout();
        showDeleteDot(false);
    }

    private void initView() {
        // The adapter starts with the empty wcTypeInfos. Later data reaches it through refresh in
        // setListData, because that method assigns a new list to wcTypeInfos.
        groupItemAdapter = new ContactGroupItemAdapter(wcTypeInfos, context);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(groupItemAdapter);
        groupItemAdapter.setOnDeleteContact(this);
        groupItemAdapter.setOnTransferListener(this);
        groupItemAdapter.setOnDeleteContactFromListListener(this);
    }

    /**
     * Toggles one row's selection, but only in delete mode and only for a contact whose openid is
     * empty. A selected row is unselected and its id removed while msgIds is non-empty. An
     * unselected row is selected and added only when isdelete is false. The select-all label then
     * follows the counts: with 3 deletable contacts and 3 ids it shows "全不选", with 2 ids "全选".
     */
    private void addIds(WhiteContactInfoUtli infoUtli, boolean isdelete) {
        String openid = infoUtli.getOpenid();
        List<WhiteContactInfoUtli> contactInfoList = getOnlyContact(dateList);


        if (isShowDelete) {
            if (TextUtils.isEmpty(openid)) {
                if (infoUtli.isSelect() && msgIds.size() != 0) {
                    infoUtli.setSelect(false);
                    msgIds.remove(infoUtli.getId() + "");
                } else if (!infoUtli.isSelect() && !isdelete) {
                    infoUtli.setSelect(true);
                    msgIds.add(infoUtli.getId() + "");
                }

                if (contactInfoList != null) {
                    if (msgIds.size() == contactInfoList.size()) {
                        setChoiceText(true);
                    } else {
                        setChoiceText(false);
                    }
                }


            }
        }

    }

    /**
     * Keeps the entries whose openid is empty, the same test used for deletability elsewhere; an
     * empty input gives an empty list.
     */
    private List<WhiteContactInfoUtli> getOnlyContact(List<WhiteContactInfoUtli> dateList) {
        List<WhiteContactInfoUtli> whiteContactInfoUtlis = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            if (TextUtils.isEmpty(dateList.get(i).getOpenid())) {
                whiteContactInfoUtlis.add(dateList.get(i));
            }
        }
        return whiteContactInfoUtlis;
    }

    @Override
    public int getTitleText() {
        return R.string.title_address_book;
    }

    @Override
    public String getExtraData() {
        // The imei extra from the intent that opened this screen.
        return getIntent().getStringExtra("imei");
    }

    /**
     * contactInfo holds the presenter's list and dateList holds converted copies in the same
     * order. deleteSuccess uses an index found in contactInfo to remove from dateList, so that
     * order must be kept.
     */
    List<WhiteContactInfo> contactInfo = new ArrayList<>();
    List<WhiteContactInfoUtli> dateList = new ArrayList<>();


    /**
     * One inner list per non-empty group, family first, as built by diviceType.
     */
    private List<List<WhiteContactInfoUtli>> wcTypeInfos = new ArrayList<>();


    @Override
    public void setListData(List<WhiteContactInfo> Infos) {
        // The activity keeps its own list rather than Infos itself. After that it rebuilds
        // dateList, regroups, and refreshes the adapter. An empty result hides the list and shows
        // the NO_BOOK status.
        contactInfo.clear();
        contactInfo.addAll(Infos);
        init();
        wcTypeInfos = diviceType(dateList);
        groupItemAdapter.refresh(wcTypeInfos);


        if (contactInfo.size() != 0) {
            rvList.setVisibility(View.VISIBLE);
            titlebarView.setRightBtnImage(R.drawable.icon_delete);
        } else {
            rvList.setVisibility(View.GONE);
            statusView.show(LayoutStatus.NO_BOOK, false);
        }
    }

    /**
     * Builds at most two groups, type 1 first and then type 2. Empty groups are left out and items
     * of any other type are dropped. For example, types [2, 1, 2] give [[1], [2, 2]], and [2, 2]
     * gives a single group. Null or empty input returns an empty list.
     */
    private List<List<WhiteContactInfoUtli>> diviceType(List<WhiteContactInfoUtli> infos) {

        List<List<WhiteContactInfoUtli>> lists = new ArrayList<>();

        List<WhiteContactInfoUtli> familyContactInfos = new ArrayList<>();
        List<WhiteContactInfoUtli> contactInfos = new ArrayList<>();
        if (infos == null || infos.size() == 0) {
            return lists;
        }

        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).getType() == 1) {
                familyContactInfos.add(infos.get(i));
            } else if (infos.get(i).getType() == 2) {
                contactInfos.add(infos.get(i));
            }
        }
        if (familyContactInfos.size() != 0) {
            lists.add(familyContactInfos);
        }

        if (contactInfos.size() != 0) {
            lists.add(contactInfos);
        }


        return lists;
    }

    /**
     * Rebuilds dateList from contactInfo with every select flag false, so any earlier selection is
     * lost on each data update.
     */
    private void init() {
        dateList.clear();
        if (contactInfo.size() != 0) {
            for (int i = 0; i < contactInfo.size(); i++) {
                WhiteContactInfo whiteContactInfo = contactInfo.get(i);
                WhiteContactInfoUtli infoUtli = new WhiteContactInfoUtli();
                infoUtli.setAvator(whiteContactInfo.getAvator());
                infoUtli.setImei(whiteContactInfo.getImei());
                infoUtli.setPhone(whiteContactInfo.getPhone());
                infoUtli.setName(whiteContactInfo.getName());
                infoUtli.setSelect(false);
                infoUtli.setType(whiteContactInfo.getType());
                infoUtli.setId(whiteContactInfo.getId());
                infoUtli.setIdentity(whiteContactInfo.getIdentity());
                infoUtli.setRelationship_image_id(whiteContactInfo.getRelationship_image_id());
                infoUtli.setOpenid(whiteContactInfo.getOpenid());
                infoUtli.setTime(whiteContactInfo.getTime());
                dateList.add(infoUtli);


            }
        }
    }

    @Override
    public void showPB() {
    }

    @Override
    public void hidePB() {
        // Shows the list and the add area and hides the progress bar; showPB above does nothing.
        rvList.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        ll_add_contact.setVisibility(View.VISIBLE);

    }

    @Override
    public void showInvitedButton() {
    }

    @Override
    public void deleteSuccess(WhiteContactInfo whiteContactInfo) {
        // Finds the deleted contact's index in contactInfo and removes the entry at that same
        // index from dateList, then reloads through mPresenter.onStart. When the list empties, it
        // shows NO_BOOK and leaves delete mode. The title button stays enabled only while contacts
        // remain.
        int code = returnCode(whiteContactInfo);
        contactInfo.remove(whiteContactInfo);
        try {
            if (code < dateList.size()) {
                msgIds.remove(dateList.get(code).getId());
            }
        } catch (Exception e) {
        }
        dateList.remove(code);
        mPresenter.onStart();
        if (contactInfo.isEmpty()) {
            statusView.show(LayoutStatus.NO_BOOK, false);
            hideBottomLayout();
            showDeleteDot(false);
        }
        titlebarView.setRightBtn(contactInfo.size() != 0);
    }

    @Override
    public void deleteAllSuccess() {
        // Leaves delete mode, empties both local lists, then reloads through the presenter.
        hideBottomLayout();
        showDeleteAll(false);
        contactInfo.clear();
        dateList.clear();
        mPresenter.onStart();
        if (contactInfo.isEmpty()) {
            rvList.setVisibility(View.GONE);
            statusView.show(LayoutStatus.NO_BOOK, false);
        }
        titlebarView.setRightBtn(contactInfo.size() != 0);
    }

    @Override
    public StatusView getStatus() {
        return statusView;
    }

    @Override
    public void onFailure(String message) {
        DialogUtils.showTextDialog(this, message);
    }

    @OnClick({R.id.contact_btn_ensure, R.id.tv_import_address_book, R.id.tv_add_contact})
    public void onClick(View view) {
        // The three views are wired to this method by the binding class. Both contact screens
        // receive the presenter's imei, and the add screen also gets type 1.
        switch (view.getId()) {
            case R.id.contact_btn_ensure: //邀请联系人
                jump2activity(InvitedMemActivity.class);
                break;
            case R.id.tv_import_address_book: //从通讯录添加

                showPB();
                Intent intent = new Intent(this, LetterSortContactActivity.class);
                intent.putExtra("imei", mPresenter.getImei());
                jump2activity(intent);
                break;
            case R.id.tv_add_contact: //添加联系人
                intent = new Intent(this, AddContactActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("imei", mPresenter.getImei());
                jump2activity(intent);
                break;
        }
    }

    /**
     * Sends msgIds as a Gson JSON array of id strings, for example ["12","15"], together with
     * contactInfo. It turns the adapter's delete mode off right away instead of waiting for the
     * result.
     */
    public void deleteWhiteContact() {
        ToastUtil.toastShort(this, "正在删除...");
        Gson gson = new Gson();
        String json = gson.toJson(msgIds);
        mPresenter.deleteAllWhiteContact(contactInfo, json);
        groupItemAdapter.setShowDelete(false, currentStatus);

    }

    public void hideBottomLayout() {
        isShowDelete = false;
        bottom_layout.setVisibility(View.GONE);
        ll_add_contact.setVisibility(View.VISIBLE);
    }

    /**
     * Setting isShow false also unselects every dateList item. In both cases msgIds is emptied.
     */
    public void showDeleteDot(boolean isShow) {
        isShowDelete = isShow;
        msgIds.clear();
        if (!isShow) {
            for (int i = 0; i < dateList.size(); i++) {
                dateList.get(i).setSelect(false);
            }

        }

        groupItemAdapter.setShowDelete(isShow, currentStatus);


    }

    /**
     * Keeps delete mode on in both cases. False unselects everything; true selects every type-2
     * entry and records its id.
     */
    public void showDeleteChoice(boolean isShow) {
        isShowDelete = true;
        msgIds.clear();
        if (!isShow) {
            for (int i = 0; i < dateList.size(); i++) {
                dateList.get(i).setSelect(false);
            }

        } else {
            for (int i = 0; i < dateList.size(); i++) {
                if (dateList.get(i).getType() == 2) {
                    dateList.get(i).setSelect(true);
                    msgIds.add(dateList.get(i).getId());
                }

            }
        }


        groupItemAdapter.setShowDelete(isShowDelete, currentStatus);
    }

    /**
     * True selects every entry with an empty openid, whatever its type, and records its id as a
     * string. False only empties msgIds. In both cases currentStatus is set to false before the
     * adapter is updated.
     */
    public void showDeleteAll(boolean isShow) {
        isShowDelete = isShow;
        currentStatus = false;
        msgIds.clear();

        if (isShow) {
            for (int i = 0; i < dateList.size(); i++) {
                String openid = dateList.get(i).getOpenid();
                if (TextUtils.isEmpty(openid)) {
                    dateList.get(i).setSelect(true);
                    msgIds.add(dateList.get(i).getId() + "");
                }
            }
        }
        groupItemAdapter.setShowDelete(isShowDelete, currentStatus);

    }

    private void initBottomLayout() {
        final FilletButton view = findViewById(R.id.tv_cancel);
        // Toggles between select-all and select-none using isChoice, updating the label before
        // flipping the flag.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentStatus = true;
                if (!isChoice) {
                    view.setText("全不选");
                    showDeleteAll(true);
                } else {
                    view.setText("全选");
                    showDeleteChoice(false);
                }
                isChoice = !isChoice;
                view.refresh();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the user gets a toast and no dialog.
                if (msgIds.size() == 0) {
                    ToastUtil.toastShort(DeviceContactActivity.this, "请选择联系人");
                    return;
                }
                // For example, 2 selected ids give "确定要删除2个联系人?"; deletion runs only from the
                // dialog's positive callback.
                String desText = "确定要删除" + msgIds.size() + "个联系人?";
                DialogUtils.showNormalDialog(DeviceContactActivity.this,
                        R.string.delete_contact,
                        desText,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                deleteWhiteContact();
                            }
                        }, null);
            }
        });
    }

    /**
     * Ids of the selected contacts as strings; emptied whenever delete mode is switched.
     */
    private List<String> msgIds = new ArrayList<>();

    /**
     * Returns the index of the first equal element in contactInfo. It returns 0 both for a match
     * at the first position and when there is no match or the list is empty.
     */
    private int returnCode(WhiteContactInfo whiteContactInfo) {
        if (contactInfo.size() != 0) {
            for (int i = 0; i < contactInfo.size(); i++) {
                if (whiteContactInfo.equals(contactInfo.get(i))) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Keeps isChoice and the button label in step, so the next tv_cancel tap does the opposite
     * action.
     */
    public void setChoiceText(boolean choice) {
        FilletButton view = findViewById(R.id.tv_cancel);
        if (!choice) {
            isChoice = false;
            view.setText("全选");
        } else {
            isChoice = true;
            view.setText("全不选");


        }
        view.refresh();
    }

    //管理员转移
    void administratorTransfer(WhiteContactInfo info, int transfer) {
        // Passes the contact's id, phone, name, type and relationship image id with the transfer
        // value to the presenter.
        String id = info.getId();
        String phone = info.getPhone();
        String name = info.getName();
        int type = info.getType();
        String relationship_image_id = info.getRelationship_image_id();
        mPresenter.administratorTransfer(id, phone, name, type, relationship_image_id, transfer);

    }

    /**
     * 列表里没有可删除的联系人(openid为空)时返回true
     */
    private boolean isShowDelete() {
        // Stops at the first entry with an empty openid and returns false. An empty list gives
        // true.
        if (dateList.size() != 0) {
            for (int i = 0; i < dateList.size(); i++) {
                String openid = dateList.get(i).getOpenid();
                if (TextUtils.isEmpty(openid)) {//无openid的联系人可删除
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private int longinType = -1;

    /**
     * On "identityTransfered" the screen leaves delete mode, empties all local state, reloads
     * through the presenter and sets the identity to "admin"; other event types are ignored. The
     * null check skips all of this when the presenter is unset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent event) {
        switch (event.getType()) {
            case "identityTransfered":
                if (mPresenter != null) {
                    hideBottomLayout();
                    showDeleteDot(false);
                    contactInfo.clear();
                    dateList.clear();
                    msgIds.clear();
                    mPresenter.onStart();
                    mPresenter.setUserIdentity("admin");
                    if (contactInfo.isEmpty()) {
                        statusView.show(LayoutStatus.NO_BOOK, false);
                    }


                }
                break;


            default:
                break;
        }
    }

    @Override
    public void deleteContact(WhiteContactInfoUtli contactInfoUtli) {
        WhiteContactInfo whiteContactInfo = tranToWitheContactInfo(contactInfoUtli);
        mPresenter.deleteWhiteContact(whiteContactInfo);
    }

    private WhiteContactInfo tranToWitheContactInfo(WhiteContactInfoUtli contactInfoUtli) {
        // Copies the fields that init set, plus long_id; the select flag is not carried over.
        WhiteContactInfo info = new WhiteContactInfo();
        info.setAvator(contactInfoUtli.getAvator());
        info.setId(contactInfoUtli.getId());
        info.setIdentity(contactInfoUtli.getIdentity());
        info.setImei(contactInfoUtli.getImei());
        info.setLong_id(contactInfoUtli.getLong_id());
        info.setName(contactInfoUtli.getName());
        info.setOpenid(contactInfoUtli.getOpenid());
        info.setPhone(contactInfoUtli.getPhone());
        info.setRelationship_image_id(contactInfoUtli.getRelationship_image_id());
        info.setTime(contactInfoUtli.getTime());
        info.setType(contactInfoUtli.getType());
        return info;
    }

    @Override
    public void transferAdmin(WhiteContactInfoUtli contactInfoUtli, int status) {
        WhiteContactInfo whiteContactInfo = tranToWitheContactInfo(contactInfoUtli);
        administratorTransfer(whiteContactInfo, 1);
    }

    @Override
    public void deleteContactByList(WhiteContactInfoUtli contactInfoUtli, boolean isDelete) {
        addIds(contactInfoUtli, isDelete);
    }
}
