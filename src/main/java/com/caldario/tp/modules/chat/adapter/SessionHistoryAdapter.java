package com.caldario.tp.modules.chat.adapter;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.LaterFragment;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.util.TimeFormatter;
import com.caldario.xixinbase.widget.listview.SlideItemListener;
import com.caldario.xixinbase.widget.listview.SlideLongClickListener;
import com.caldario.xixinbase.widget.listview.SlideListView;
import com.caldario.xixinbase.widget.listview.SlideStatusListener;
import com.caldario.xixinbase.widget.listview.SlideView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the recent-session list. listMode 3 and 4 switch on keyword highlighting and, in
 * mode 4, catalog headers.
 */
public class SessionHistoryAdapter extends BaseAdapter implements SlideItemListener, SlideStatusListener, SlideLongClickListener {
    private LayoutInflater inflater;
    List<SessionHistory> sessions;
    private int listMode;
    private SlideListView listView;
    LaterFragment fragment;
    /**
     * User ids whose name or avatar lookup already finished or failed; they are not fetched again.
     */
    List<Integer> pendingUserIds;
    private final int pageSize = 8;
    private String keyWord = "";
    private boolean flag;

    public SessionHistoryAdapter(LaterFragment fragment, SlideListView listView, List<SessionHistory> sessions, int listMode) {
        this.listView = listView;
        this.sessions = sessions;
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(this.fragment.getActivity());
        this.pendingUserIds = new ArrayList();
        this.listMode = listMode;
    }

    @Override
    public int getCount() {
        return this.sessions.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position < this.sessions.size() ? this.sessions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions give id 0.
        return position < this.sessions.size() ? this.sessions.get(position).get_id() : 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SessionHistory session = this.sessions.get(position);
        // The keyword is read again on every bind, so highlights follow the fragment's current
        // search.
        this.keyWord = this.fragment.getSearchKeyword();
        SlideView slideView = (SlideView) convertView;
        LatelyViewHolder holder;
        if (slideView == null) {
            View itemView = this.inflater.inflate(R.layout.adapter_lately_item, null);
            slideView = new SlideView(this.fragment.getActivity());
            slideView.setContentView(itemView);
            holder = new LatelyViewHolder(slideView);
            holder.setChecked(false);
            holder.slideView = slideView;
            slideView.setTag(holder);
        } else if (((LatelyViewHolder) convertView.getTag()).isChecked()) {
            View itemView = this.inflater.inflate(R.layout.adapter_lately_item, null);
            slideView = new SlideView(this.fragment.getActivity());
            slideView.setContentView(itemView);
            holder = new LatelyViewHolder(slideView);
            holder.setChecked(false);
            holder.slideView = slideView;
            slideView.setTag(holder);
        } else {
            holder = (LatelyViewHolder) slideView.getTag();
        }

        // Slide state and listeners are reset on every bind because rows are recycled and may have
        // been left open.
        slideView.setSlideSwitch(this);
        slideView.setISlideListView(this.listView);
        slideView.closeSlide();
        slideView.setOnSlideClickListener(this);
        if (position < this.sessions.size()) {
            // The tip shows only when new-message notification is off, and never in mode 3.
            if (!session.isNewMsgNotify() && 3 != this.listMode) {
                holder.tipView.setVisibility(View.VISIBLE);
            } else {
                holder.tipView.setVisibility(View.GONE);
            }

            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(TimeFormatter.formatRelativeTime(session.getModifyTime(), this.fragment.getActivity()));
            if (this.listMode == 4) {
                holder.unreadCountView.setVisibility(View.GONE);
                holder.readerIcon.setVisibility(View.GONE);
                String catalog;
                if (session.getSearchCount() > 0) {
                    catalog = "聊天记录";
                } else {
                    catalog = "联系人";
                }

                // In mode 4, a header is shown only on the first row of each group, that is, when
                // its group differs from the previous row's.
                if (position == 0) {
                    holder.catalogView.setVisibility(View.VISIBLE);
                    holder.catalogView.setText(catalog);
                    holder.catalogView.setTag(catalog);
                } else {
                    SessionHistory previous = this.sessions.get(position - 1);
                    // A previous row with user id 0 or a blank name is dropped from the list
                    // during binding, and a refresh is requested.
                    if (previous.getUserId() == 0 || previous.getUserName() == null || previous.getUserName().trim().length() == 0) {
                        this.sessions.remove(previous);
                        this.notifyDataSetChanged();
                        return slideView;
                    }

                    String previousCatalog;
                    if (previous.getSearchCount() > 0) {
                        previousCatalog = "聊天记录";
                    } else {
                        previousCatalog = "联系人";
                    }

                    if (catalog != null && catalog.equals(previousCatalog)) {
                        holder.catalogView.setVisibility(View.GONE);
                        holder.catalogView.setTag(catalog);
                    } else {
                        holder.catalogView.setVisibility(View.VISIBLE);
                        holder.catalogView.setText(catalog);
                        holder.catalogView.setTag(catalog);
                    }
                }
            }

            this.bindUnreadState(session, holder);
            this.bindTitle(session, holder);
            String msgContent = session.getMsgContent();
            // bindContent runs next and overwrites this text.
            holder.contentView.setText(session.getContentSpannableStringBuilder() == null ? session.getMsgContent() : session.getContentSpannableStringBuilder());
            this.bindContent(session, holder);
            int start;
            // In mode 3 this runs after bindContent and finds the match again in the text it left
            // in the view, stripped of the null marker, for every session whatever its search count.
            if (3 == this.listMode && msgContent != null && this.keyWord != null && !"".equals(msgContent) && !"".equals(this.keyWord)) {
                msgContent = holder.contentView.getText().toString();
                start = msgContent.indexOf(this.keyWord);
                int keyLength = this.keyWord.length();
                if (start != -1) {
                    // Long prefixes are cut to "..." plus the 10 characters before the match
                    if (start > 15) {
                        int cutIndex = start - 10;
                        String shortened = "..." + msgContent.substring(cutIndex);
                        holder.contentView.setText(shortened);
                        start = 13;
                    }

                    this.highlightText(start, start + keyLength, holder.contentView);
                }
            }

            this.bindAvatar(session, holder);
            if (SessionHelper.isSessionTop(session.get_id())) {
                slideView.setFirstViewText(R.string.set_top_chat_cancel);
            } else {
                slideView.setFirstViewText(R.string.set_top_chat);
            }

            // A new click listener is attached on each bind.
            slideView.setSlideItemOnClickListener(new SlideItemClickListener(this));
            int selected = this.fragment.getSelectedPosition();
            // The fragment's selected position gets a fixed background; other rows use the
            // selector.
            if (position == selected) {
                holder.itemLayout.setBackgroundResource(R.color.contentbg_color);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.white_grayer_selector);
            }

            return slideView;
        } else {
            return convertView;
        }
    }

    /**
     * Count badge only when notification is on and the session type is not 18. Other unread
     * sessions show the reader icon instead.
     */
    private void bindUnreadState(SessionHistory session, LatelyViewHolder holder) {
        if (this.listMode == 4) {
            holder.unreadCountView.setVisibility(View.GONE);
            holder.readerIcon.setVisibility(View.GONE);
        } else if (session.getUnreadMsg() > 0) {
            if (session.isNewMsgNotify() && session.getSessionType() != 18) {
                holder.unreadCountView.setText("" + session.getUnreadMsg());
                holder.unreadCountView.setVisibility(View.VISIBLE);
                holder.readerIcon.setVisibility(View.GONE);
            } else {
                holder.unreadCountView.setVisibility(View.GONE);
                holder.readerIcon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.unreadCountView.setVisibility(View.GONE);
            holder.readerIcon.setVisibility(View.GONE);
        }
    }

    private void bindTitle(SessionHistory session, LatelyViewHolder holder) {
        // The top marker and its 3dp padding are cleared on the else branch, since recycled rows
        // may still carry them.
        if (session.getTopMsg() > 0) {
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.later_top_icon, 0);
            holder.nameView.setCompoundDrawablePadding(DeviceInfo.dpToPx(3.0F));
        } else {
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.nameView.setCompoundDrawablePadding(0);
        }

        if (session != null && session.getUserName() != null && !session.getUserName().equals("")) {
            String userName = session.getUserName();
            holder.nameView.setText(userName);
            // In mode 4, names are highlighted only on rows with search count 0, which are grouped
            // as contacts.
            if (4 == this.listMode && userName != null && this.keyWord != null && !"".equals(userName) && !"".equals(this.keyWord)) {
                int start = userName.indexOf(this.keyWord);
                int keyLength = this.keyWord.length();
                if (session.getSearchCount() == 0 && start != -1) {
                    this.highlightText(start, start + keyLength, holder.nameView);
                }
            }
        } else {
            // The user id stands in as the name until the lookup fills it in. The lookup is
            // skipped once isOnlne is above 0 or the id is in pendingUserIds.
            holder.nameView.setText("" + session.getUserId());
            if (session.getIsOnlne() <= 0 && !this.pendingUserIds.contains(session.getUserId())) {
                SessionHelper.fetchMembersByType(session.getUserId(), session.getSessionType(), new UserNameCallback(this, session));
            }
        }

    }

    private void bindContent(SessionHistory session, LatelyViewHolder holder) {
        if (session.getMsgContent() != null && !session.getMsgContent().equals("")) {
            String msgContent = session.getMsgContent();
            // Only one pattern is stripped: "null:" is removed only if ":null" does not occur.
            if (msgContent.contains(":null")) {
                msgContent = msgContent.replace(":null", "");
            } else if (msgContent.contains("null:")) {
                msgContent = msgContent.replace("null:", "");
            }

            holder.contentView.setText(msgContent);
            if ((3 == this.listMode || 4 == this.listMode) && msgContent != null && this.keyWord != null && !"".equals(msgContent) && !"".equals(this.keyWord)) {
                int start = msgContent.indexOf(this.keyWord);
                int keyLength = this.keyWord.length();
                // Content highlight here needs a positive search count, in mode 3 or 4.
                if (session.getSearchCount() > 0 && start != -1) {
                    if (start > 15) {
                        int cutIndex = start - 10;
                        String shortened = "..." + msgContent.substring(cutIndex);
                        holder.contentView.setText(shortened);
                        start = 13;
                    }

                    this.highlightText(start, start + keyLength, holder.contentView);
                }
            }
        } else {
            holder.contentView.setText("");
        }

    }

    private void bindAvatar(SessionHistory session, LatelyViewHolder holder) {
        String avatar = session.getAvatar();
        // The user id tag lets AvatarLoadCallback ignore results after the row has been recycled.
        holder.avatar.setTag(session.getUserId());

        if (avatar != null && !avatar.equals("")) {
            if (avatar.equals("class_school_avatar")) {
                holder.avatar.setImageResource(R.drawable.teacher_qun_avator);
            } else {
                String avatarPath = avatar;
                // Avatars longer than 8 characters drop their first 7 for the local file check.
                // For example, 20 characters leave a 13-character path.
                if (avatar.length() > 8) {
                    avatarPath = avatar.substring(7);
                }

                // Type 2 sessions with no local file show the default icon while the server lookup
                // runs.
                if (session.getSessionType() == 2 && !AppHelper.fileExists(avatarPath)) {
                    holder.avatar.setImageResource(R.drawable.cw_icon);
                    this.loadAvatarFromServer(session, holder);
                } else {
                    ImageLoaderEngine.getInstance().displayImage(avatar, new ImageViewAware(holder.avatar),
                            ImageOptions.thumbSize, ImageOptions.getIconOptions(), null);
                }
            }
        } else if (session.getSessionType() == 18) {
            holder.avatar.setImageResource(R.drawable.read_account_default);
        } else if (session.getSessionType() == 19) {
            holder.avatar.setImageResource(R.drawable.work_notice);
        } else if (session.getSessionType() == 20) {
            holder.avatar.setImageResource(R.drawable.app_mobile_broadcast);
        } else if (session.getSessionType() == 2) {
            holder.avatar.setImageResource(R.drawable.cw_icon);
            this.loadAvatarFromServer(session, holder);
        } else {
            holder.avatar.setImageResource(R.drawable.cw_icon);
        }

    }

    /**
     * Fetches once per user; later binds are blocked by isOnlne or pendingUserIds.
     */
    private void loadAvatarFromServer(SessionHistory session, LatelyViewHolder holder) {
        if (session.getIsOnlne() <= 0 && !this.pendingUserIds.contains(session.getUserId())) {
            SessionHelper.fetchSessionMembers(session.getUserId(),
                    new AvatarLoadCallback(this, holder, session));
        }

    }

    /**
     * Removes the row at once and shifts the selection, then deletes stored data through a delayed
     * task.
     */
    @Override
    public void onItemClick(int position, View view) {
        int selected = this.fragment.getSelectedPosition();
        SessionHistory session = this.sessions.get(position);
        this.sessions.remove(position);
        this.notifyDataSetChanged();
        int newSelected;
        // Example: with selected 3, removing 1 selects 2. Removing position 0 always selects 0.
        if (position <= selected) {
            newSelected = 0;
            if (position != 0) {
                newSelected = selected - 1;
            }

            this.fragment.onSessionItemClick(newSelected);
        }

        this.fragment.postRunnableTimed(new DeleteSessionTask(this, session), 10);
    }

    @Override
    public void onItemToggle(int position, View view, boolean delete) {
        long sessionId;
        // Only the delete action removes the row here. The other action touches stored data and
        // leaves the list as it is.
        if (delete) {
            this.deleteSession(position);
        } else {
            sessionId = this.sessions.get(position).get_id();
            if (SessionHelper.isSessionTop(sessionId)) {
                SessionHelper.cancelSessionTop(sessionId);
            } else {
                SessionHelper.setSessionTop(sessionId);
            }

            ((SlideView) view).setOnSlideListener(this);
            ((SlideView) view).closeSlide();
        }

    }

    /**
     * The row is removed before the server call; DeleteSessionCallback puts it back on failure.
     */
    private void deleteSession(int position) {
        this.flag = false;
        SessionHistory session = this.sessions.get(position);
        this.sessions.remove(position);
        this.notifyDataSetChanged();
        RelationManager.getInstance().cancelFollowPublicAccount(
                this.fragment.getActivity(), session.getUserId(),
                session.getSessionType(), new DeleteSessionCallback(this, session));
    }

    @Override
    public void onSlideScroll(SlideView view, int position, int state) {
        // The data is reloaded when the slide state reaches 0.
        if (state == 0) {
            this.fragment.fillData();
        }

    }

    @Override
    public boolean onSlideLongClick(SlideView view, int position, long id) {
        Logger.debug("debug", "position = " + position);
        // Returns false only in list mode 3.
        return 3 != this.listMode;
    }

    /**
     * Spans the text already on the view, so call it after setText. The end must not exceed the
     * text length.
     */
    private void highlightText(int start, int end, TextView textView) {
        SpannableString text = new SpannableString(textView.getText());
        text.setSpan(new ForegroundColorSpan(this.fragment.getResources().getColor(R.color.search_color)), start, end, 33);
        textView.setText(text);
    }
}
