package com.caldario.tp.modules.relation.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;

/**
 * Shows one public account's profile and lets the user follow it, unfollow it and toggle message
 * receipt. Values come from the fragment arguments first; updateAccountInfo then overwrites them
 * with the loaded account.
 */
public class PublicAccountInfoFragment extends TPBaseFragment {
    private ImageView headImageView;
    private TextView nameTextView;
    private TextView numberTextView;
    private TextView introduceTextView;
    private View historyView;
    CheckBox receiveMsgCheckBox;
    private View msgView;
    Button attentionButton;
    View msgLayout;
    /**
     * -1 means no id is known yet.
     */
    long accountId = -1;
    PublicAccountInfo accountInfo;

    int accountType;
    int jumpType;
    public Bundle arguments;

    private SafeClickListener clickListener = new PublicAccountInfoClickListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.public_account_info;
    }

    @Override
    public void initConfig() {
        setShowTitleBar(true);
    }

    @Override
    public void initViews() {
        headImageView = (ImageView) findContentView(R.id.publicInfo_head_iv);
        nameTextView = (TextView) findContentView(R.id.publicInfo_name_tv);
        numberTextView = (TextView) findContentView(R.id.publicInfo_no_tv);
        introduceTextView = (TextView) findContentView(R.id.publicInfo_Introduce);
        historyView = findContentView(R.id.publicInfo_LookHistory_rl);
        receiveMsgCheckBox = (CheckBox) findContentView(R.id.publicInfo_receiveMsg_iv);
        msgView = findContentView(R.id.publicInfo_LookMsg_rl);
        attentionButton = (Button) findContentView(R.id.publicInfo_attention_btn);
        msgLayout = findContentView(R.id.publicInfo_msg_ll);
    }

    @Override
    public void initData() {
        arguments = getArguments();
        accountInfo = (PublicAccountInfo) arguments.getSerializable("INTENT_FLAG_OBJ");
        // An explicit id or type extra wins. Without one, the value comes from the serialized
        // account, and it is -1 when neither is supplied.
        accountId = arguments.getLong("INTENT_FLAG_ID", accountInfo == null ? -1 : accountInfo.getPublicId());
        accountType = arguments.getInt("INTENT_FLAG_TYPE", accountInfo == null ? -1 : accountInfo.getType());
        jumpType = arguments.getInt("INTENT_FLAG_JUMP_TYPE");
        Logger.d("TPBaseFragment", "mAccountId=" + accountId);
        Logger.d("TPBaseFragment", "mAccountType=" + accountType);
        Logger.d("TPBaseFragment", "mAccountInfo=" + accountInfo);

        // The back label falls back to R.string.close when the caller passes no GO_BACK_ID.
        setBackText(arguments.getInt("GO_BACK_ID", R.string.close));
    }

    @Override
    public void initListeners() {
        historyView.setOnClickListener(clickListener);
        msgView.setOnClickListener(clickListener);
        receiveMsgCheckBox.setOnClickListener(clickListener);
        attentionButton.setOnClickListener(clickListener);
        headImageView.setOnClickListener(clickListener);
        receiveMsgCheckBox.setOnCheckedChangeListener(new PublicAccountCheckedListener(this));
    }
    
    /**
     * This also starts the load. An account whose get_id() is -1 goes through
     * loadPublicAccount, any other account through asyncQueryPublicAccountInfo by public id. With
     * no account object, the id from the arguments is used.
     */
    @Override
    public void initTitleBar() {
        if (accountInfo != null) {
            if (accountInfo.get_id() == -1) {
                RelationManager.getInstance().loadPublicAccount(
                        accountInfo.getPublicId(), new PublicAccountInfoCallback(this));
            }
            else {
                loadPublicAccount(accountInfo.getPublicId(), new PublicAccountInfoResultCallback(this));
            }
        }
        else {
            fetchAccountById();
        }
    }

    void loadPublicAccount(long accountId, ResultCallback callback) {
        requestPublicAccount(accountId, callback);
    }

    /**
     * Requires a non-null accountInfo. The id, type and message status are copied back before the
     * three update calls below, which read them.
     */
    final void updateAccountInfo() {
        // The follow type is boxed, so it is null-checked before comparing with 1. Follow type 1
        // hides the follow button.
        if (accountInfo.getFollowType() != null &&
                accountInfo.getFollowType() == 1) {
            attentionButton.setVisibility(View.GONE);
        }
        else {
            attentionButton.setVisibility(View.VISIBLE);
        }

        setTitleText(accountInfo.getPublicName());
        ImageLoaderEngine.getInstance().displayImage(accountInfo.getAvatar(),
                new ImageViewAware(headImageView), DisplayOptions.thumbSize, DisplayOptions.getCircleOptions(), null);

        nameTextView.setText(accountInfo.getPublicName());
        numberTextView.setText(resolveString(R.string.public_account)
                + "：" + accountInfo.getPublicId());
        introduceTextView.setText(accountInfo.getIntroduce());

        accountId = accountInfo.getPublicId();
        accountType = accountInfo.getType();
        msgStatus = accountInfo.getMsgStus();

        updateAttentionButton();
        updateMsgLayout();
        updateReceiveMsgState(msgStatus);
    }

    /**
     * Status 1 shows the "off" drawable and any other value the "on" one. Only the drawable
     * changes, not the checked state.
     */
    void updateReceiveMsgState(int status) {
        if (status == 1) {
            receiveMsgCheckBox.setButtonDrawable(R.drawable.check_off_normal);
        }
        else {
            receiveMsgCheckBox.setButtonDrawable(R.drawable.check_on_pressed);
        }
    }

    /**
     * True means the account is not yet followed, so the button offers "add". It starts true.
     */
    boolean attentionPending = true;
    int msgStatus;

    final void updateAttentionButton() {
        if (attentionPending) {
            attentionButton.setText(R.string.public_info_addAttention);
            // The text is always set, but the colour needs an attached activity.
            if (getActivity() != null) {
                attentionButton.setTextColor(getActivity().getResources().getColor(R.color.find_btn_text_normal_color));
            }
        }
        else {
            attentionButton.setText(R.string.public_info_cancelAttention);
            if (getActivity() != null) {
                attentionButton.setTextColor(getActivity().getResources().getColor(R.color.red));
            }
        }
    }

    final void updateMsgLayout() {
        // The message section stays hidden until the account is followed, and it is always hidden
        // for follow type 1.
        if (attentionPending || (accountInfo.getFollowType() != null && accountInfo.getFollowType() == 1)) {
            msgLayout.setVisibility(View.GONE);
        }
        else {
            msgLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True unfollows at once; false asks for confirmation first.
     */
    void handleUnfollow(boolean unfollow) {
        if (unfollow) {
            unfollowAccount();
        }
        else {
            showCancelAttentionDialog();
        }
    }

    private void requestPublicAccount(long uid, ResultCallback callback) {
        RelationManager.getInstance().asyncQueryPublicAccountInfo(uid, callback);
    }

    private void fetchAccountById() {
        ResultCallback callback = new PublicAccountInfoLoadCallback(this);
        requestPublicAccount(accountId, callback);
    }
    
    private void showCancelAttentionDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), false, false);
        dialog.setMessage(resolveString(R.string.cancel_attention_confirm),
                16, Color.BLACK);
        dialog.setTitle(R.string.tips);
        dialog.setTitleColor(Color.BLACK);
        dialog.setOkButton(R.string.attention_yet, new PublicAccountInfoConfirmListener(this));
        dialog.setCancelButton(R.string.not_attention, new PublicAccountInfoDismissListener(this));
        dialog.show();
    }
    
    final void addAttention() {
        // The button stays disabled and the progress bar shown until onAttentionResult restores
        // both, so repeated taps send no duplicate requests.
        attentionButton.setEnabled(false);
        showTitleProgressBar();

        // Account type 1 sends 17; every other type, including -1, sends 16.
        int msgType = accountType == 1 ? 17 : 16;
        RelationManager.getInstance().cancelFollowPublicAccount(getActivity(), accountId,
                msgType, new PublicAccountInfoCancelAttentionCallback(this));
    }

    private void unfollowAccount() {
        // Without an account object nothing is sent and the button stays enabled.
        if (accountInfo != null) {
            attentionButton.setEnabled(false);
            showTitleProgressBar();

            RelationManager.getInstance().followPublicAccount(getActivity(), accountInfo, new PublicAccountInfoAttentionCallback(this));
        }
    }

    void onAttentionResult(Object object) {
        attentionButton.setEnabled(true);
        hideTitleProgressBar();
        // A null result shows the generic failure toast; anything else is passed straight to
        // showToast.
        if (object == null) {
            showToast(R.string.operate_failed);
        }
        else {
            showToast(object);
        }
    }
}
