/*
 * Binds a list of UserInfo rows for either a class or group member screen or a family member
 * screen, and which constructor runs fixes the mode. Each row holds a SlideView whose revealed
 * action removes that member, and getView fills in the catalog header, name, role label, online
 * status and avatar. In class mode the constructor starts asynchronous role and admin lookups,
 * whose callbacks fill isTeacher, adminList and inGroup. onSlideLongClick reads these to decide
 * whether the action may open. onItemToggle then sends the removal through RelationManager, and
 * the callbacks in this package redraw the list.
 */
package com.caldario.tp.modules.relation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.ui.ClassMemberListFragment;
import com.caldario.tp.modules.relation.ui.FamilyMemberFragment;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.widget.listview.SlideController;
import com.caldario.xixinbase.widget.listview.SlideItemListener;
import com.caldario.xixinbase.widget.listview.SlideLongClickListener;
import com.caldario.xixinbase.widget.listview.SlideView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberListAdapter extends BaseAdapter implements
        SlideItemListener, SlideLongClickListener {
    /**
     * Set only by the class-mode constructor and null in family mode, where familyFragment is set
     * instead; MemberSlideClickListener tells the two modes apart by that null.
     */
    ClassMemberListFragment fragment;
    FamilyMemberFragment familyFragment;
    /**
     * Compared with 1, 4 and 9 to pick the role labels, the lookups the constructor starts, and
     * what a slide or a long press does.
     */
    private int memberType;
    /**
     * Shared with the slide click listener and shrunk in place by onItemToggle, deleteItem and
     * bindCatalog, so positions shift after any removal.
     */
    List<UserInfo> users;
    private ImageDisplayOptions avatarOptions;
    private ImageDisplayOptions offlineAvatarOptions;
    private final static int FAMILY_MEMBER_CELL = 1;
    private final static int CLASS_MEMBER_CELL = 2;
    private int viewMode;
    private SlideController slideListView;
    /**
     * Null until ClassMemberCallback stores the admin query result. onSlideLongClick walks it only
     * when inGroup is true, and that callback sets inGroup true only after assigning this list.
     */
    List<UserInfo> adminList;
    private boolean avatarDisabled;
    /**
     * Holds the text colours of a freshly inflated status view; bindStatus restores them so a
     * recycled row does not keep the online colour.
     */
    private ColorStateList defaultStatusColors;
    private String roleNames[] = null;
    private int roleValues[] = null;
    /**
     * Maps a role value to its display name, built from the two parallel resource arrays; a role
     * with no entry maps to null.
     */
    private Map<Integer, String> roleNameMap = new HashMap<Integer, String>();

    private LayoutInflater inflater;
    Context context;
    GroupInfo groupInfo;
    /**
     * isTeacher and inGroup stay false until RoleCheckCallback and ClassMemberCallback answer, so
     * any long press before then is judged with false.
     */
    boolean isTeacher;
    boolean inGroup;

    public MemberListAdapter(ClassMemberListFragment fragment,
                             List<UserInfo> list, int memberType, GroupInfo groupInfo,
                             SlideController slideListView) {
        viewMode = CLASS_MEMBER_CELL;
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.users = list;
        this.groupInfo = groupInfo;
        this.slideListView = slideListView;
        inflater = LayoutInflater.from(this.fragment.getActivity());
        this.memberType = memberType;
        roleNames = fragment.getResources().getStringArray(
                R.array.all_family_array);
        roleValues = fragment.getResources().getIntArray(
                R.array.all_family_array_value);
        // Pairs names and values by index, so the values array must be at least as long as the
        // names array.
        for (int i = 0; i < roleNames.length; i++) {
            roleNameMap.put(roleValues[i], roleNames[i]);
        }

        avatarOptions = ImageOptions.getIconOptions();
        offlineAvatarOptions = ImageOptions.getIconFadeOptions();
        // memberType 4 only starts the role check, while 1 also loads the admin list. Any other
        // value starts no lookup, so isTeacher stays false.
        if (this.memberType == 4) {
            loadMemberRoles();
        } else if (this.memberType == 1) {
            loadMemberRoles();
            loadAdmins();
        }
    }

    public MemberListAdapter(FamilyMemberFragment fragment,
                             List<UserInfo> list, int memberType, SlideController slideListView) {
        viewMode = FAMILY_MEMBER_CELL;
        this.memberType = memberType;
        this.users = list;
        this.slideListView = slideListView;
        this.familyFragment = fragment;
        this.context = fragment.getActivity();
        inflater = LayoutInflater.from(context);
        // Without an attached activity the role map stays empty, so memberType 9 rows get a null
        // role name.
        if (context != null) {
            roleNames = context.getResources().getStringArray(
                    R.array.all_family_array);
            roleValues = context.getResources().getIntArray(
                    R.array.all_family_array_value);
            for (int i = 0; i < roleNames.length; i++) {
                roleNameMap.put(roleValues[i], roleNames[i]);
            }
        }

        avatarOptions = ImageOptions.getIconOptions();
        offlineAvatarOptions = ImageOptions.getIconFadeOptions();
    }

    @Override
    public int getCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end give null instead of throwing.
        return (users != null && users.size() > position) ? users
                .get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the user id, or 0 past the end.
        return (users != null && users.size() > position) ? users.get(position)
                .getUserId() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SlideViewHolder holder;
        // A new row inflates the outer item layout and, separately, the content layout that the
        // SlideView hosts; a recycled row reuses the holder stored in its tag.
        if (convertView == null) {
            holder = new SlideViewHolder(this);
            convertView = inflater.inflate(R.layout.adapter_member_item, null);
            holder.catalogView = (TextView) convertView
                    .findViewById(R.id.contactitem_catalog);
            holder.catalogLayout = (LinearLayout) convertView.findViewById(R.id.contactitem_catalog_layout);
            SlideView slideView = (SlideView) convertView
                    .findViewById(R.id.group_list_del_notifications_btn);
            View slideItemContentView = inflater.inflate(
                    R.layout.layout_member_item_content, null);
            holder.nameView = (TextView) slideItemContentView
                    .findViewById(R.id.family_member_name_tv);
            holder.roleView = (TextView) slideItemContentView
                    .findViewById(R.id.family_member_relation_tv);
            holder.avatarView = (ImageView) slideItemContentView
                    .findViewById(R.id.family_memeber_avtor_iv);
            holder.descView = (TextView) slideItemContentView
                    .findViewById(R.id.groupItem_olinestate_tv);
            // Every new row overwrites this with its own default colours, which match because all
            // rows inflate the same layout.
            defaultStatusColors = holder.descView.getTextColors();
            slideView.setContentView(slideItemContentView);
            // New rows start with the action view hidden, and this adapter is handed to the
            // SlideView as its slide and long-press listener.
            slideView.hideDeleteView();
            slideView.setISlideListView(slideListView);
            slideView.setOnSlideClickListener(this);
            slideView.setSlideSwitch(this);
            holder.slideView = slideView;
            convertView.setTag(holder);
        } else {
            holder = (SlideViewHolder) convertView.getTag();
        }

        // Guards against a position that no longer exists after a removal from users.
        if (position < users.size()) {
            UserInfo item = users.get(position);
            holder.slideView.setSlideSwitch(this);

            String catalog = item.getFirstPingYin();
            // First pass at the header, shown on row 0 and wherever the first letter differs from
            // the row above: for letters A, A, B, rows 0 and 2 show it. bindCatalog repeats this
            // decision later and also toggles the header layout.
            if (position == 0) {
                holder.catalogView.setVisibility(View.VISIBLE);
                holder.catalogView.setText(catalog);
                holder.catalogView.setTag(catalog);
            } else {
                UserInfo lastInfo = users.get(position - 1);
                String lastFirstCatalog = lastInfo.getFirstPingYin();
                if (catalog != null && catalog.equals(lastFirstCatalog)) {
                    holder.catalogView.setVisibility(View.GONE);
                    holder.catalogView.setTag(catalog);
                } else {
                    holder.catalogView.setVisibility(View.VISIBLE);
                    holder.catalogView.setText(catalog);
                    holder.catalogView.setTag(catalog);
                }
            }

            holder.nameView.setText(item.getUserName());
            // With 9 the label is the family role name from roleNameMap. With 4, roles 2 and 6 get
            // the teacher string and role 4 the role_jiazhang string. With 1, roles 1 and 3 get
            // group_admin and group_main. Any other role hides the label.
            if (memberType == 9) {
                holder.roleView.setVisibility(View.VISIBLE);
                holder.roleView.setText(roleNameMap.get(item.getUserRole()));
            } else if (memberType == 4) {
                if (item.getUserRole() == 2 || item.getUserRole() == 6) {
                    holder.roleView.setVisibility(View.VISIBLE);
                    holder.roleView.setText(context
                            .getString(R.string.role_teacher));
                } else if (item.getUserRole() == 4) {
                    holder.roleView.setVisibility(View.VISIBLE);
                    holder.roleView.setText(context
                            .getString(R.string.role_jiazhang));
                } else {
                    holder.roleView.setVisibility(View.GONE);
                    holder.roleView.setText("");
                }
            } else if (memberType == 1) {
                if (item.getUserRole() == 1) {
                    holder.roleView.setVisibility(View.VISIBLE);
                    holder.roleView
                            .setText(context.getString(R.string.group_admin));
                } else if (item.getUserRole() == 3) {
                    holder.roleView.setVisibility(View.VISIBLE);
                    holder.roleView
                            .setText(context.getString(R.string.group_main));
                } else {
                    holder.roleView.setVisibility(View.GONE);
                }
            }

            // A new listener is attached on every bind, and it uses the position passed to it at
            // tap time.
            holder.slideView
                    .setSlideItemOnClickListener(new MemberSlideClickListener(
                            this));

            // bindCatalog runs last, so it overrides the header set above and sets the name again.
            bindStatus(holder, item);
            bindCatalog(holder, position);
        }

        return convertView;
    }

    private void loadMemberRoles() {
        // memberType 4 checks roles 2, 6, 3 and 7, and any other type checks only 3;
        // RoleCheckCallback stores the answer in isTeacher. It needs groupInfo and fragment, which
        // only the class constructor sets.
        int[] roleTypes = memberType == 4 ? new int[]{
                2, 6, 3, 7} : new int[]{3};

        RelationManager.getInstance().checkUserRoles(groupInfo.getQunType(),
                fragment.getUserInfo().getUserId(),
                groupInfo.getGroupId(), new RoleCheckCallback(this),
                roleTypes);
    }

    private void loadAdmins() {
        // Roles 1 and 3 are the ones getView labels group_admin and group_main;
        // ClassMemberCallback turns the answer into adminList and inGroup.
        int[] roleTypes = new int[]{1, 3};
        RelationManager.getInstance().asyncQueryUsersByRole(
                groupInfo.getQunType(),
                groupInfo.getGroupId(),
                new ClassMemberCallback(this), roleTypes);
    }

    public void removeFromGroup(final UserInfo removeUser) {
        // RemoveMemberCallback posts a system message on success and redraws the list either way.
        RelationManager.getInstance().removeDiscussionMember(fragment.getActivity(),
                groupInfo.getGroupId(), removeUser.getUserId(),
                new RemoveMemberCallback(this, removeUser));
    }

    @Override
    public void onItemClick(int id, View view) {
        Logger.log("debug", "点击了第一个按钮。。。。");

    }

    @Override
    public void onItemToggle(int position, View view, boolean isOpen) {
        // Same as position >= 0.
        if (position > 0 || position == 0) {
            UserInfo user = users.get(position);
            if (viewMode == FAMILY_MEMBER_CELL) {
                int userId = user.getUserId();
                // Family mode leaves the row in users here and passes only the user id on to the
                // deletion request.
                loadFamilyMember(userId);
            } else if (viewMode == CLASS_MEMBER_CELL) {
                if (memberType == 4) {
                    fragment.showTitleProgressBar();
                    // Class mode drops the row from users before the request, so the next redraw
                    // leaves it out whatever the server answers. memberType 4 also shows the title
                    // progress bar first.
                    users.remove(user);
                    removeFromClass(user);
                } else if (memberType == 1) {
                    users.remove(user);
                    removeFromGroup(user);
                }
            }
            ((SlideView) view).closeSlide();
        }
    }

    private void removeFromClass(final UserInfo removeUser) {

        // Uses the group's class id rather than its group id, and reports to
        // RemoveStudentCallback.
        RelationManager.getInstance().removeClassMember(groupInfo.getClassId(),
                removeUser.getUserId(),
                new RemoveStudentCallback(this, removeUser));
    }

    private void loadFamilyMember(final int userId) {
        // Sends the family deletion for this user, and DeleteItemCallback is given the same id.
        RelationManager.getInstance().deleteFamily((Activity) context, userId,
                new DeleteItemCallback(this, userId));
    }

    /**
     * Takes the member with this user id out of the list; the caller redraws.
     */
    void deleteItem(int userId) {
        for (UserInfo user : users) {
            if (user.getUserId() == userId) {
                // Breaking right after the removal keeps the for-each from advancing over a
                // changed list, which would throw ConcurrentModificationException.
                users.remove(user);
                break;
            }
        }
    }

    void loadMemberDetail(final int userId) {
        // Asks whether this user has relations of types 4, 9 or 5, and ExitGroupCallback handles
        // the answer.
        RelationManager.getInstance().asyncCheckRelationsExist(userId,
                new ExitGroupCallback(this, userId),
                new int[]{4, 9, 5});
    }

    @Override
    public boolean onSlideLongClick(SlideView slideView, int position, long id) {
        Logger.log("debug", "position = " + position);
        UserInfo item = users.get(position);
        boolean allowed = true;
        // The return value decides whether the slide action opens. In family mode every path
        // returns true and only the button text is set.
        if (viewMode == FAMILY_MEMBER_CELL) {
            slideView.setFirstViewText(R.string.delete_family);
            if (memberType == 4) {
                return true;
            }
        } else if (viewMode == CLASS_MEMBER_CELL) {
            // With memberType 4 the user can never target their own row, and can target others
            // only when isTeacher is set.
            if (memberType == 4) {
                slideView.setFirstViewText(R.string.delete_class);
                allowed = item.getUserId() == fragment.getUserInfo().getUserId() ? false
                        : isTeacher;
            } else if (memberType == 1) {
                slideView.setFirstViewText(R.string.delete_group);
                allowed = item.getUserId() == fragment.getUserInfo().getUserId() ? false
                        : isTeacher;
                // memberType 1 adds a path for non-teachers who are in the group: any member
                // outside adminList may be removed. For example, such a user long-pressing a plain
                // member gets true and pressing an admin gets false, and a user outside the group
                // always gets false.
                if (allowed || item.getUserId() == fragment.getUserInfo().getUserId()) {
                    // is teacher
                } else {
                    // check if is in group
                    if (inGroup) {
                        // admins of the group cannot be removed
                        for (UserInfo admin : adminList) {
                            if (admin.getUserId() == item.getUserId()) {
                                return false;
                            }
                        }
                        return true;
                    } else {
                        // not in group
                        return false;
                    }
                }
            }
        }
        // Reached by teachers and by own rows in memberType 1, by memberType 4, and by other
        // class-mode types, where allowed stays true.
        return allowed;
    }

    private void bindStatus(SlideViewHolder holder, UserInfo user) {

        // Status 1 is online, 3 busy, 2 hidden, and 0 or anything else is not online. Text color
        // is the layout default unless status 1 sets the online color.
        holder.descView.setTextColor(defaultStatusColors);
        switch (user.getCstatus()) {
            case 1:
                holder.descView.setTextColor(context.getResources().getColor(
                        R.color.online_color));
                holder.descView.setText("[" + context.getString(R.string.online)
                        + "]");
                break;
            case 3:
                holder.descView.setText("["
                        + context.getString(R.string.busy) + "]");
                break;
            case 2:
                holder.descView.setText("["
                        + context.getString(R.string.hide) + "]");
                break;
            case 0:
                holder.descView.setText("["
                        + context.getString(R.string.not_online) + "]");
                break;
            default:
                holder.descView.setText("["
                        + context.getString(R.string.not_online) + "]");
                break;

        }
        // Only status 0 fades the avatar, while 1 to 3 and any other value keep the normal
        // options: status 5 shows the not-online text with an unfaded avatar.
        ImageDisplayOptions options = avatarOptions;
        switch (user.getCstatus()) {
            case 0:
                options = offlineAvatarOptions;
                break;
            case 1:
            case 2:
            case 3:
                options = avatarOptions;
                break;
        }

        // When avatarDisabled is set, no avatar is requested.
        if (!avatarDisabled) {
            ImageLoaderEngine.getInstance().displayImage(
                    user.getAvatar(), new ImageViewAware(holder.avatarView),
                    ImageOptions.thumbSize, options, null);
        }
    }

    private void bindCatalog(SlideViewHolder holder, int position) {

        // Sets the name again and makes the final header decision for the row.
        UserInfo user = users.get(position);
        holder.nameView.setText(user.getUserName());
        String groupCatalog = user.getFirstPingYin();
        switch (user.getCstatus()) {
            // Status 1 rows share one fixed header text, shown only on row 0 and hidden on every
            // later row whatever the row above holds.
            case 1:
                if (position == 0) {
                    showCatalog(holder, "在线");
                } else {
                    hideCatalog(holder, "在线");
                }
                break;
            default:
                // Other statuses compare first letters with the previous row as getView did, but
                // also show or hide the header layout.
                if (position == 0) {
                    showCatalog(holder, groupCatalog);
                } else {
                    UserInfo lastRoster = users.get(position - 1);
                    // The comparison needs a non-blank name on the previous row. Otherwise the
                    // previous entry is removed from users and the list redrawn, leaving this
                    // row's header as it was.
                    if (lastRoster.getUserName() != null && lastRoster.getUserName().trim().length() != 0) {
                        String lastFirstCatalog = lastRoster.getFirstPingYin();
                        if (groupCatalog != null && groupCatalog.equals(lastFirstCatalog)) {
                            hideCatalog(holder, groupCatalog);
                        } else {
                            showCatalog(holder, groupCatalog);
                        }
                    } else {
                        users.remove(lastRoster);
                        notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    private void showCatalog(SlideViewHolder holder, String text) {
        holder.catalogLayout.setVisibility(View.VISIBLE);
        holder.catalogView.setVisibility(View.VISIBLE);

        // Only the fixed status 1 header gets a 100 px width and 10 sp text.
        if ("在线".equals(text)) {
            holder.catalogView.setWidth(100);
            holder.catalogView.setTextSize(10);
        }
        holder.catalogView.setText(text);
        holder.catalogView.setTag(text);
    }

    private void hideCatalog(SlideViewHolder holder, String text) {
        // Hides the layout as well as the text, and still sets the tag so the row keeps its
        // catalog text.
        holder.catalogView.setVisibility(View.GONE);
        holder.catalogLayout.setVisibility(View.GONE);
        holder.catalogView.setTag(text);
    }

}
