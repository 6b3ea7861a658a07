/*
 * Shows a class group's details on the more_detail layout, with chat, member, QR and popup-menu
 * actions. initData reads a GroupInfo from the arguments, sets its qun type to 4 and paints the
 * name, id and avatar URL from it. initTitleBar then requests fresh class info by classId and
 * builds the popup menu. The click, menu, dialog and request callbacks are separate classes built
 * with this fragment. The package-visible final methods, such as refreshClassInfo,
 * updateMenuItems, showDissolveDialog and quitClass, are what those classes can call back into.
 */
package com.caldario.tp.modules.relation.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.DateFormatter;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;

import java.util.ArrayList;
import java.util.List;

public class MoreDetailClassFragment extends TPBaseFragment {
    private ImageView avatarImage;
    private TextView classNameText;
    private TextView schoolNameText;
    private TextView memberText;
    private TextView createTimeText;
    private TextView descTitleText;
    private TextView memberTitleText;
    private TextView createTimeTitleText;
    private TextView numberText;
    private TextView descText;
    String avatarUrl;
    /**
     * Compared with the logged-in user's id in updateMenuItems to pick the menu title. It starts
     * at 0 and is package-visible.
     */
    int currentUserId = 0;
    Button chatButton;
    private RelativeLayout memberLayout;
    private RelativeLayout qrLayout;
    PopupMenuView popMenu;
    PopupMenuItem menuItem;
    /**
     * This is the list instance given to PopupMenuView in initPopMenu. updateMenuItems therefore
     * clears and refills it rather than assigning a new list.
     */
    List<PopupMenuItem> menuItems = new ArrayList<>();

    private Bundle arguments;
    GroupInfo groupInfo;

    private long classId;
    private int jumpType;
    /**
     * One listener instance serves the avatar, chat button, member row and QR row. It is built
     * with this fragment during field initialisation.
     */
    private SafeClickListener clickListener = new ClassDetailClickListener(this);

    @Override
    public int getLayoutId() {
        return R.layout.more_detail;
    }

    @Override
    public void initConfig() {
        setShowTitleBar(true);
    }

    @Override
    public void initViews() {
        chatButton = (Button) findContentView(R.id.mored_detail_send);
        chatButton.setText("进入班级聊天");
        avatarImage = (ImageView) findContentView(R.id.mored_detail_img);
        memberLayout = (RelativeLayout) findContentView(R.id.mored_detail_class_member_layout);
        qrLayout = (RelativeLayout) findContentView(R.id.more_detail_qr_layout);
        classNameText = (TextView) findContentView(R.id.mored_detail_class_name);
        numberText = (TextView) findContentView(R.id.mored_detail_number);
        schoolNameText = (TextView) findContentView(R.id.mored_detail_shool_name);
        memberText = (TextView) findContentView(R.id.class_member);
        createTimeText = (TextView) findContentView(R.id.create_time);
        descText = (TextView) findContentView(R.id.class_desc);
        memberTitleText = (TextView) findContentView(R.id.class_member_title);
        createTimeTitleText = (TextView) findContentView(R.id.create_time_title);
        descTitleText = (TextView) findContentView(R.id.class_desc_title);
    }

    @Override
    public void initData() {
        // Stays 0 when there are no arguments, and becomes -1 when the arguments lack GO_BACK_ID.
        // Either value is passed straight to setBackText.
        int goBackId = 0;
        arguments = getArguments();

        if (arguments != null) {
            jumpType = arguments.getInt("INTENT_FLAG_JUMP_TYPE", -1);
            groupInfo = (GroupInfo) arguments.getSerializable("INTENT_FLAG_OBJ");
            goBackId = arguments.getInt("GO_BACK_ID", -1);
        }

        // Writes qun type 4 onto the object taken from the arguments. MoreDetailGroupFragment
        // writes 1 onto its own.
        groupInfo.setQunType(4);

        setTitleText(R.string.group_details);
        setBackText(goBackId);

        memberTitleText.setText(R.string.class_member);
        createTimeTitleText.setText(R.string.class_createtime);
        descTitleText.setText(R.string.class_desc);

        // This sets classId, which loadClassInfo passes to fetchClassInfo. It must run before
        // initTitleBar, or the fetch is made with id 0.
        showInitialClassInfo();
    }

    /**
     * Paints only what the argument object already carries. School, member count, create date and
     * description stay empty until refreshClassInfo runs. A null groupInfo leaves classId at 0.
     */
    private void showInitialClassInfo() {
        if (groupInfo != null) {
            classId = groupInfo.getClassId();
            classNameText.setText(groupInfo.getClassName());
            // Formats the class id through the xixin_id string resource rather than a fixed
            // prefix. The group screen builds its id line by concatenation instead.
            numberText.setText(formatString(R.string.xixin_id, new Object[]{groupInfo.getClassId()}));
            avatarUrl = groupInfo.getClassAvatar();
        }
    }

    @Override
    public void initListeners() {
        avatarImage.setOnClickListener(clickListener);
        chatButton.setOnClickListener(clickListener);
        memberLayout.setOnClickListener(clickListener);
        qrLayout.setOnClickListener(clickListener);

        setTitleActionListener(new ClassDetailTitleActionListener(this));
    }

    /**
     * Needs getView() to be non-null, so it can only run once the fragment's view exists;
     * initTitleBar calls it after starting the fetch.
     */
    private void initPopMenu() {
        popMenu = new PopupMenuView(getView().getContext(), menuItems);
        popMenu.setBackgroundResource(getView().getContext(), R.drawable.base_right_popmenu_bg);
        popMenu.setFullWidthItems(true);
        popMenu.setOnItemClickListener(new ClassDetailMenuItemClickListener(this));
    }

    @Override
    public void initTitleBar() {
        showTitleProgressBar();
        loadClassInfo();

        initPopMenu();
    }

    /**
     * Sends whatever classId holds at call time. ClassInfoCallback gets this fragment so it can
     * act on the result.
     */
    private void loadClassInfo() {
        RelationManager.getInstance().fetchClassInfo(classId, new ClassInfoCallback(this));
    }

    /**
     * Repaints every visible field from the current groupInfo. It touches views, so it belongs on
     * the main thread. It also reads groupInfo.getSchool(), so it needs a school object to be
     * present.
     */
    final void refreshClassInfo() {
        classNameText.setText(groupInfo.getClassName());
        numberText.setText(formatString(R.string.xixin_id, new Object[]{groupInfo.getClassId()}));
        schoolNameText.setText(groupInfo.getSchool().getSchoolName());
        memberText.setText("" + groupInfo.getClassMemberNum());
        Logger.d("TPBaseFragment", "getCreateDate=" + groupInfo.getCreateDate());
        Logger.d("TPBaseFragment", "getClassDesc=" + groupInfo.getClassDesc());
        // Multiplies a seconds value by 1000L, which gives a long product, for example 1500000000
        // becomes 1500000000000 ms with no int overflow, before formatting.
        createTimeText.setText(DateFormatter.formatDate(groupInfo.getCreateDate() * 1000L));
        // Only a null description gets the fixed fallback text. An empty string is shown as is.
        descText.setText((groupInfo.getClassDesc() == null ? "没有班级描述" : groupInfo.getClassDesc()));
        Integer classType = groupInfo.getClassType();
        // The null test comes first, so the later == 1 and == 6 comparisons never unbox a null.
        // Types 1 and 6 hide the chat button, while a type such as 2 shows it.
        if(classType == null || classType == 1 || classType == 6){
            chatButton.setVisibility(View.GONE);
        }else{
            chatButton.setVisibility(View.VISIBLE);
        }

        avatarUrl = groupInfo.getClassAvatar();
        // Loads the avatar at thumbnail size using the class-group display options. avatarUrl is
        // refreshed from groupInfo just before.
        ImageLoaderEngine.getInstance().displayImage(avatarUrl, new ImageViewAware(avatarImage),
                ImageOptions.thumbSize, DisplayOptions.getClassGroupOptions(), null);
    }

    /**
     * The dialog is built with two false flags. OK goes to DissolveClassConfirmListener, and
     * cancel gets no listener.
     */
    final void showDissolveDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), false, false);
        dialog.setMessage(resolveString(R.string.comfirm_dissolve_class),
                16, Color.BLACK);
        dialog.setTitle(R.string.tips);
        dialog.setTitleColor(Color.BLACK);
        dialog.setOkButton(R.string.confirm, new DissolveClassConfirmListener(this));
        dialog.setCancelButton(R.string.cancel, null);
        dialog.show();

    }

    /**
     * Dissolving sends the destroyClass request. The remaining steps run in
     * DissolveClassCallback.
     */
    final void dissolveClass() {
        RelationManager.getInstance().destroyClass(groupInfo.getClassId(), new DissolveClassCallback(this));
    }

    /**
     * Same dialog shape as showDissolveDialog, but with the exit message, and OK goes to
     * ExitClassConfirmListener.
     */
    final void showExitDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), false, false);
        dialog.setMessage(resolveString(R.string.comfirm_exit_class),
                16, Color.BLACK);
        dialog.setTitle(R.string.tips);
        dialog.setTitleColor(Color.BLACK);
        dialog.setOkButton(R.string.confirm, new ExitClassConfirmListener(this));
        dialog.setCancelButton(R.string.cancel, null);
        dialog.show();

    }

    /**
     * Quitting sends the quitClass request. The remaining steps run in
     * ExitClassCallback.
     */
    final void quitClass() {
        RelationManager.getInstance().quitClass(groupInfo.getClassId(), new ExitClassCallback(this));
    }

    /**
     * Only class type 6 gets a popup item. A null class type gets no item.
     */
    final void updateMenuItems() {
        // Calling equals on a boxed 6 avoids unboxing the class type, so a null type simply fails
        // the test.
        if(Integer.valueOf(6).equals(groupInfo.getClassType())){
            Logger.debug("debug", "GroupInfo3: " + currentUserId);
            Logger.debug("debug", "getUserInfo().getUserInfo3: " + getUserInfo().getUserId());
            menuItem = new PopupMenuItem();
            Logger.debug("debug", "popMenuInfo:" + menuItem +  "getUserInfo().getUserId--" +getUserInfo().getUserId());
            // Example: with currentUserId 0 and a logged-in user id of 1234, the ids differ and
            // the item gets the exit_class_group title. Matching ids get quit_class_group.
            if(currentUserId == getUserInfo().getUserId()){
                // When the fragment is detached, the item keeps no title, but it can still be
                // added below.
                if(getActivity() != null){
                    menuItem.setTitle(resolveString(R.string.quit_class_group));
                }
            }else{
                if(getActivity() != null){
                    menuItem.setTitle(resolveString(R.string.exit_class_group));
                }
            }
            // The right icon and the list change only once popMenu exists. If this runs before
            // initPopMenu, the item built above is dropped.
            if(menuItems != null && popMenu != null){
                setRightIcon(R.drawable.more_right_bg_selector);
                menuItems.clear();
                menuItems.add(menuItem);
            }
        }
    }
}
