/*
 * Shows a bottom popup menu for one device contact with transfer, edit, delete and cancel rows,
 * and reports the chosen action through PopupWindowOnClickListener. Each showPopWin call inflates
 * a fresh layout and decides row visibility from the admin and contact identifiers. It then dims
 * the hosting window and shows a new PopupWindow; dismissing it restores full brightness. The
 * context must be an Activity, because the window and layout inflater are taken from it by cast.
 * popupWindow stays null until the first showPopWin, so closePopWin needs a prior show.
 */
package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.dao.UserInfo;

public class DeviceContactUtils {

    public interface PopupWindowOnClickListener {
        /**
         * Receives 1 for transfer, 2 for edit and 3 for delete; cancel sends nothing.
         */
        void onClick(int type);
    }

    /**
     * Replaced on every show; the previous instance is not kept.
     */
    private PopupWindow popupWindow;
    private Context context;
    private PopupWindowOnClickListener listener;

    public DeviceContactUtils(Context context, PopupWindowOnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void initPopupWindow(UserInfo selectAdmin, String selectContactOpenId, String name, String adminUUID, String contactUUID, int binding_status) {
        View popupWindowContentView = LayoutInflater.from(context).inflate(R.layout.ui_popup_device_contact, null, false);
        // The prefix is three characters plus a full-width space, so the span starting at index 4
        // colors only the name.
        SpannableString spannableString = new SpannableString("联系人　" + name);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(colorSpan, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tvName = popupWindowContentView.findViewById(R.id.tv_dc_name);
        tvName.setText(spannableString);
        //transfer
        TextView tvTransfer = popupWindowContentView.findViewById(R.id.tv_transfer);
        View line = popupWindowContentView.findViewById(R.id.view_line);
        // Transfer is hidden unless adminUUID is "admin", contactUUID is not, and the contact has
        // an openid that differs from selectAdmin's openid.
        if (!adminUUID.equals("admin") || contactUUID.equals("admin") ||  TextUtils.isEmpty(selectContactOpenId) || selectAdmin.getOpenid().equals(selectContactOpenId)){
            tvTransfer.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else if (binding_status == 1) {
            if (!TextUtils.isEmpty(selectContactOpenId)) {
                tvTransfer.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
        }
        tvTransfer.setOnClickListener(popupWindowOnClickListener);
        //edit
        TextView edit = popupWindowContentView.findViewById(R.id.tv_dc_edit);
        View view_deit_line = popupWindowContentView.findViewById(R.id.view_edit);
        // Editing is offered for a contact without an openid, or for the entry that belongs to
        // selectAdmin.
        if (TextUtils.isEmpty(selectContactOpenId)) {
            edit.setVisibility(View.VISIBLE);
            view_deit_line.setVisibility(View.VISIBLE);
        } else {
            //如果登陆的用户和选择的用户一样可编辑，否则不可编辑
            // 监护人修改自己的信息
            if (selectAdmin.getOpenid().equals(selectContactOpenId)) {
                edit.setVisibility(View.VISIBLE);
                view_deit_line.setVisibility(View.VISIBLE);

            } else {
                edit.setVisibility(View.GONE);
                view_deit_line.setVisibility(View.GONE);
            }
        }
        edit.setOnClickListener(popupWindowOnClickListener);
        //delete
        TextView delete = popupWindowContentView.findViewById(R.id.tv_dc_delete);
        delete.setOnClickListener(popupWindowOnClickListener);
        //cancle
        View tvCancel = popupWindowContentView.findViewById(R.id.tv_dc_cancle);
        tvCancel.setOnClickListener(popupWindowOnClickListener);


        // This reduces to: adminUUID is "admin" or the openid is empty, and the contact is not
        // selectAdmin's own entry. It runs after the edit block, so view_deit_line ends up
        // following the delete rule.
        if ((adminUUID.equals("admin") || TextUtils.isEmpty(selectContactOpenId) || selectAdmin.getOpenid().equals(selectContactOpenId)) && !selectAdmin.getOpenid().equals(selectContactOpenId)) {
            delete.setVisibility(View.VISIBLE);
            view_deit_line.setVisibility(View.VISIBLE);
        }else {
            delete.setVisibility(View.GONE);
            view_deit_line.setVisibility(View.GONE);
        }
        // new一个PopupWindow
        popupWindow = new PopupWindow(popupWindowContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置进入退出动画效果
        popupWindow.setAnimationStyle(R.style.popup_window_anim_style);
        // 设置PopupWindow是否能响应触摸事件
        popupWindow.setTouchable(true);
        // Returning false lets every touch continue to normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 这个是为了点击“返回Back”也能使popupWindow消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 消失时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the Activity window's alpha, adding FLAG_DIM_BEHIND for values below 1 and clearing it
     * again at 1.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        ((Activity) context).getWindow().setAttributes(params);
    }


    /**
     * selectContactLocation is a layout resource; it is inflated only to serve as the parent view
     * for showAtLocation.
     */
    public void showPopWin(UserInfo admin, String contactOpenId, String name, String adminUUID, String contactUUID, int binding_status, int selectContactLocation) {

        // Must run first, because it creates the popupWindow that is shown below.
        initPopupWindow(admin, contactOpenId, name, adminUUID, contactUUID, binding_status);
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        //在底部显示
        popupWindow.showAtLocation(((Activity) context).getLayoutInflater().inflate(selectContactLocation, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void closePopWin() {
        popupWindow.dismiss();
    }

    /**
     * Shared by all four rows; the view id picks the action code, and every click, cancel
     * included, dismisses the popup, which also restores the background.
     */
    View.OnClickListener popupWindowOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_transfer) {
                listener.onClick(1);
            } else if (v.getId() == R.id.tv_dc_edit) {
                listener.onClick(2);
            } else if (v.getId() == R.id.tv_dc_delete) {
                listener.onClick(3);
            }
            closePopWin();
        }
    };

}
