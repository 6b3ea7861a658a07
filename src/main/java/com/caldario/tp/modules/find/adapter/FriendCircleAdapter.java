/*
 * Adapts a list of feed posts into rows that show the author, text, time, an optional picture
 * grid, voice clip or link card, and a praise and comment block. getView inflates one shared
 * layout and fixes which media section is visible from the row's view type; bindItem then fills
 * content and send state, and bindPraise fills the praise and comment area. Voice clips go through
 * playOrDownloadVoice, which either plays a cached file through the shared AudioPlayer or queues a
 * download, tracking keys in playingPath and the static downloadingPaths so rebinding shows the
 * right clip state. Click, span and network callbacks call back into the package-private methods
 * here. currentUser is assigned only in bindItem, so the methods that read it expect at least one
 * row to have been bound first.
 */
package com.caldario.tp.modules.find.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.libs.audio.AudioPlayer;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.DateFormatter;
import com.caldario.libs.utils.DownloadManager;
import com.caldario.libs.utils.HashUtils;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.ui.FindActivity;
import com.caldario.tp.modules.find.ui.FriendCircleFragment;
import com.caldario.tp.modules.find.util.FindUtils;
import com.caldario.tp.modules.find.util.PicturePreviewHelper;
import com.caldario.tp.modules.find.util.SpanLinkMovement;
import com.caldario.tp.modules.find.widget.CollapsibleTextView;
import com.caldario.tp.modules.find.widget.PlayVoiceView;
import com.caldario.tp.modules.find.widget.VoicePlayState;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.utils.ListSelectDialog;
import com.caldario.tp.widget.ImageViewChangeBg;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.friendcircle.adapter.ImageUtils;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.modules.friendcircle.adapter.IndexRange;
import com.caldario.xixinbase.modules.friendcircle.adapter.PraiseCommentUtils;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.PraiseAndCommentData;
import com.caldario.xixinbase.modules.friendcircle.bean.Resource;
import com.caldario.xixinbase.modules.friendcircle.bean.Url;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendCircleMsgSender;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendGroupMsgManager;
import com.caldario.xixinbase.modules.friendcircle.widget.MultyPicView;
import com.caldario.xixinbase.modules.friendcircle.widget.SpanTextView;
import com.caldario.xixinbase.modules.friendcircle.widget.VisibilityState;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.caldario.xixinbase.util.RemoteApi;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class FriendCircleAdapter extends BaseAdapter {

    /**
     * Media keys of voice clips whose download is queued. The set is static, so every adapter
     * instance shares it; bindItem shows the downloading state for any row whose key is in it.
     */
    static Set<String> downloadingPaths = new HashSet<String>();
    /**
     * Held by reference, not copied, so deleteMsg's removals change the caller's list as well.
     */
    List<FriendGroupMsg> messages;
    FindActivity activity;
    UserInfo currentUser;
    FriendCircleFragment fragment;
    AudioPlayer audioPlayer;
    /**
     * Written to playingPath by stopPlaying in place of a clip key.
     */
    String defaultPath = "-1";
    PlayVoiceView voiceView;
    private ListView listView;
    ListSelectDialog itemMenu;
    private final int refreshDelay = 1000;

    public ListView getListView() {
        return listView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * After the normal refresh, a PullRefreshListView hides its footer when there are no messages
     * (null or empty) and shows it otherwise.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (getListView() != null && getListView() instanceof PullRefreshListView) {
            PullRefreshListView refreshListView = (PullRefreshListView) getListView();
            if (messages == null || messages.isEmpty()) {
                refreshListView.hideFooter();
            } else {
                refreshListView.showFooter();
            }
        }
    }

    /**
     * The fragment's activity is cast to FindActivity, so the adapter can only be built for a
     * fragment hosted by that activity.
     */
    public FriendCircleAdapter(List<FriendGroupMsg> publicfications, FriendCircleFragment fragment) {
        this.messages = publicfications;
        this.fragment = fragment;
        this.activity = (FindActivity) fragment.getActivity();
        // One preview helper serves every row as the picture-grid click callback and the text
        // long-click listener; release() frees it.
        this.clickHelper = new PicturePreviewHelper(activity);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indexes give null here, while getItemViewType and getView index the list
        // directly.
        return index >= 0 && index < messages.size() ? messages.get(index) : null;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    /**
     * Maps the resource type to a row layout type: 1 (pictures) gives 2, 2 (voice) gives 4, 4
     * gives 5, 3 gives 3, and any other type or no resource gives 1. Every result must stay below
     * getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        Resource res = messages.get(position).getResource();
        if (res != null) {
            switch (res.getType()) {
                case 1:
                    return 2;
                case 2:
                    return 4;
                case 4:
                    return 5;
                case 3:
                    return 3;
                default:
                    return 1;
            }
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Returned types run from 1 to 5, so six slots cover them all; slot 0 is never used.
        return 6;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The type is read before the recycle check because it fixes section visibility only when
        // a row is inflated. A recycled view can be reused here because ListView only hands back a
        // convert view of the same type.
        final int type = getItemViewType(position);
        final FriendCircleViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_talk, null);
            viewHolder = new FriendCircleViewHolder();
            viewHolder.background = (ImageViewChangeBg) view.findViewById(R.id.person_head_img);
            viewHolder.nameText = (TextView) view.findViewById(R.id.talk_user_name);
            viewHolder.dateText = (TextView) view.findViewById(R.id.item_talk_content);
            viewHolder.dateText.setMovementMethod(new SpanLinkMovement());
            viewHolder.replyText = (TextView) view.findViewById(R.id.talk_time);
            viewHolder.picGrid = (MultyPicView) view.findViewById(R.id.find_item_image);
            // Limits the grid to nine pictures.
            viewHolder.picGrid.setMaxChildCount(9);
            viewHolder.picGrid.setMode(VisibilityState.GONE);
            viewHolder.bottomDivider = (TextView) view.findViewById(R.id.tv_share_tip);
            viewHolder.topDivider = view.findViewById(R.id.share_layout);
            viewHolder.avatar = (ImageView) view.findViewById(R.id.iv_share_icon);
            viewHolder.deleteText = (TextView) view.findViewById(R.id.tv_share_title);
            viewHolder.voiceView = (PlayVoiceView) view.findViewById(R.id.play_voice_view);
            // Visibility is decided once per inflated view. Type 2 shows the picture grid, 4 the
            // voice view, and 5 the two views bound in case 4 of bindItem; all other types hide
            // every media section.
            if (type == 2) {
                ImageUtils.setVisible(viewHolder.picGrid, true);
                ImageUtils.setVisible(viewHolder.voiceView, false);
                ImageUtils.setVisible(viewHolder.topDivider, false);
                ImageUtils.setVisible(viewHolder.bottomDivider, false);
            } else if (type == 5) {
                ImageUtils.setVisible(viewHolder.picGrid, false);
                ImageUtils.setVisible(viewHolder.voiceView, false);
                ImageUtils.setVisible(viewHolder.topDivider, true);
                ImageUtils.setVisible(viewHolder.bottomDivider, true);
            } else if (type == 4) {
                ImageUtils.setVisible(viewHolder.picGrid, false);
                ImageUtils.setVisible(viewHolder.voiceView, true);
                ImageUtils.setVisible(viewHolder.topDivider, false);
                ImageUtils.setVisible(viewHolder.bottomDivider, false);
            } else {
                ImageUtils.setVisible(viewHolder.picGrid, false);
                ImageUtils.setVisible(viewHolder.voiceView, false);
                ImageUtils.setVisible(viewHolder.topDivider, false);
                ImageUtils.setVisible(viewHolder.bottomDivider, false);
            }

            viewHolder.praiseText = (TextView) view.findViewById(R.id.ope_like);
            viewHolder.commentText = (TextView) view.findViewById(R.id.btn_comment);
            viewHolder.moreText = (TextView) view.findViewById(R.id.tv_delete);
            viewHolder.operateLayout = view.findViewById(R.id.like_and_comment);
            viewHolder.quoteText = (SpanTextView) view.findViewById(R.id.talk_like_person);
            viewHolder.quoteText.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.contentText = (SpanTextView) view.findViewById(R.id.tv_comment);
            viewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.morePanel = view.findViewById(R.id.line_view);
            viewHolder.collapsibleText = (CollapsibleTextView) view.findViewById(R.id.desc_collapse_tv);
            viewHolder.shareLayout = view.findViewById(R.id.desc_op_tv);
            viewHolder.extraLayout = view.findViewById(R.id.tip_view);
            viewHolder.sendStateText = (TextView) view.findViewById(R.id.tv_tip);
            viewHolder.footerLayout = view.findViewById(R.id.fail_tip);
            viewHolder.bottomLayout = view.findViewById(R.id.sending_tip);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FriendCircleViewHolder) view.getTag();
        }
        // Listeners are recreated on every bind because a recycled row still carries the previous
        // message's listeners. Praise, comment and voice listeners also carry the position.
        FriendGroupMsg msg = messages.get(position);
        ItemClickListener listener = new ItemClickListener(this, msg);
        viewHolder.background.setOnClickListener(listener);
        viewHolder.nameText.setOnClickListener(listener);
        viewHolder.praiseText.setOnClickListener(new ItemClickListener(this, msg, position));
        viewHolder.commentText.setOnClickListener(new ItemClickListener(this, msg, position));
        viewHolder.moreText.setOnClickListener(listener);
        viewHolder.picGrid.setClickCallbackMul(clickHelper);
        viewHolder.contentText.setEventCallBack(new ItemActionListener(this, position));
        viewHolder.quoteText.setEventCallBack(new ItemActionListener(this));
        viewHolder.dateText.setOnLongClickListener(clickHelper);
        viewHolder.topDivider.setOnClickListener(listener);
        viewHolder.voiceView.setOnClickListener(new ItemClickListener(this, viewHolder, msg, position));
        // Resets the voice view to stopped before bindItem, which sets downloading or playing only
        // for the matching clip.
        viewHolder.voiceView.setState(VoicePlayState.STOP);
        bindItem(viewHolder, msg, position);
        return view;
    }

    private void bindItem(FriendCircleViewHolder viewHolder, FriendGroupMsg msg, int position) {
        // Refreshed on each bind, so the owner checks follow whatever user the fragment currently
        // reports.
        currentUser = fragment.getUserInfo();
        if (msg.isHasSpan()) {
            viewHolder.dateText.setText(msg.getSpanContent());
        } else {
            viewHolder.dateText.setText(msg.getContent());
        }
        // The text section is shown only when the text is non-blank after trimming. Only a
        // fragment tagged "friendCircle" uses collapsing; any other fragment shows every line and
        // hides shareLayout.
        if (!TextUtils.isEmpty(viewHolder.dateText.getText().toString().trim())) {
            viewHolder.collapsibleText.setVisibility(View.VISIBLE);
            if ("friendCircle".equals(fragment.getTag())) {
                viewHolder.collapsibleText.resetExpansion();
            } else {
                viewHolder.dateText.setMaxLines(Integer.MAX_VALUE);
                viewHolder.shareLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.collapsibleText.setVisibility(View.GONE);
        }
        // Times are stored in seconds. The 1000L literal makes the product a long, so
        // 2,000,000,000 s becomes 2,000,000,000,000 ms without wrapping in int arithmetic.
        viewHolder.replyText.setHint(DateFormatter.formatRelativeTime(msg.getTime() * 1000L));
        Resource res = msg.getResource();
        if (res != null) {
            switch (res.getType()) {
                case 1:
                    // Prefers the message's own paths and falls back to the resource's URLs.
                    String[] paths = msg.getPath();
                    if (paths == null) {
                        paths = ImageUtils.getUrls(1, msg.getResource());
                    }
                    IndexRange bitMapSize = res.getBitmapSize();
                    // Several pictures, or a single picture without a valid size, go through the
                    // plain grid. Only one picture with a valid size passes the size's start and
                    // end values to the grid.
                    if ((paths != null && paths.length > 1) || !ImageUtils.isValidSize(bitMapSize)) {
                        viewHolder.picGrid.setImgs(paths);
                    } else {
                        viewHolder.picGrid.setImgsWithSize(paths, bitMapSize.start, bitMapSize.end);
                    }
                    break;
                case 2:
                    String key = getMediaKey(msg);
                    // Order matters. A clip that is still downloading shows the downloading state
                    // even if its key is also playingPath, because downloadVoice sets both. Only a
                    // stopped clip, or one still downloading, shows its duration.
                    if (downloadingPaths.contains(key)) {
                        viewHolder.voiceView.setState(VoicePlayState.DOWNLOADING);
                        // The play time is in seconds; 12 shows as 00:12.
                        viewHolder.voiceView.setTime(AppHelper.formatDuration(res.getPlayTime()));
                    } else if (playingPath.equals(key)) {
                        viewHolder.voiceView.setState(VoicePlayState.PLAY);
                    } else {
                        viewHolder.voiceView.setState(VoicePlayState.STOP);
                        viewHolder.voiceView.setTime(AppHelper.formatDuration(res.getPlayTime()));
                    }
                    break;
                case 4:
                    viewHolder.deleteText.setText(res.getTitle());
                    FindUtils.loadThumbnail(viewHolder.avatar, res);
                    break;
                default:
                    break;
            }
        }
        // Only the author's own posts show moreText and the send state. Send state 1 shows the
        // sending tip with a non-clickable tip area. State 2 shows the failure tip and makes the
        // tip area clickable. Both states disable praise and comment, and any other state hides
        // the tip.
        if ((int) msg.getUserID() == currentUser.getUserId()) {
            viewHolder.moreText.setVisibility(View.VISIBLE);
            switch (msg.getSendState()) {
                case 1:
                    viewHolder.extraLayout.setVisibility(View.VISIBLE);
                    viewHolder.sendStateText.setText(R.string.sending_tip);
                    viewHolder.bottomLayout.setVisibility(View.VISIBLE);
                    viewHolder.footerLayout.setVisibility(View.GONE);
                    viewHolder.extraLayout.setOnClickListener(null);
                    viewHolder.praiseText.setEnabled(false);
                    viewHolder.commentText.setEnabled(false);
                    break;
                case 2:
                    viewHolder.extraLayout.setVisibility(View.VISIBLE);
                    viewHolder.sendStateText.setText(R.string.send_fail_tip);
                    viewHolder.footerLayout.setVisibility(View.VISIBLE);
                    viewHolder.bottomLayout.setVisibility(View.GONE);
                    viewHolder.extraLayout.setOnClickListener(new ItemClickListener(this, msg));
                    viewHolder.praiseText.setEnabled(false);
                    viewHolder.commentText.setEnabled(false);
                    break;
                default:
                    viewHolder.extraLayout.setVisibility(View.GONE);
                    viewHolder.praiseText.setEnabled(true);
                    viewHolder.commentText.setEnabled(true);
                    break;
            }
        } else {
            viewHolder.extraLayout.setVisibility(View.GONE);
            viewHolder.praiseText.setEnabled(true);
            viewHolder.commentText.setEnabled(true);
            viewHolder.moreText.setVisibility(View.GONE);
        }
        // Disabled praise and comment buttons are drawn at half opacity.
        viewHolder.praiseText.setAlpha(viewHolder.praiseText.isEnabled() ? 1f : 0.5f);
        viewHolder.commentText.setAlpha(viewHolder.commentText.isEnabled() ? 1f : 0.5f);
        viewHolder.nameText.setText(activity.getDisplayName(msg.getUserID()));
        ImageLoaderEngine.getInstance().displayImage(activity.getUserAvatar(msg.getUserID()),
                new ImageViewAware(viewHolder.background), DisplayOptions.mediumSize,
                DisplayOptions.getIconOptions(), null);
        bindPraise(msg.getPraiseAndCommentData(), viewHolder, position);
    }

    /**
     * Resets the praise hint and animation first, because a recycled row may carry the previous
     * message's state. operateLayout is shown when there is praise text or comment text, and
     * hidden when the data is null or both are empty.
     */
    public void bindPraise(PraiseAndCommentData datas, FriendCircleViewHolder viewHolder, int position) {
        boolean hasData = false;
        viewHolder.praiseText.setHint(R.string.like);
        // highlightPosition fires only once: if showPraiseResult set it to 3, the next bind of row
        // 3 animates with true and resets it to -1, and later binds animate with false.
        if (position == highlightPosition) {
            activity.animateView(viewHolder.praiseText, true);
            highlightPosition = -1;
        } else {
            activity.animateView(viewHolder.praiseText, false);
        }
        if (datas != null) {

            if (!TextUtils.isEmpty(datas.getPraiseBuild())) {
                hasData = true;
                viewHolder.praiseText.setHint(datas.isPraise() ? R.string.liked : R.string.like);
                viewHolder.operateLayout.setVisibility(View.VISIBLE);
                viewHolder.quoteText.setVisibility(View.VISIBLE);
                viewHolder.quoteText.setText(datas.getPraiseBuild());
                viewHolder.quoteText.setClickable(true);
                viewHolder.quoteText.setFocusable(true);
            } else {
                viewHolder.quoteText.setVisibility(View.GONE);
                viewHolder.morePanel.setVisibility(View.GONE);
            }
            SpannableStringBuilder commentBuilder = datas.getCommentBuild();
            // Comments shown after praises set morePanel visible; comments without praises leave
            // it untouched. Empty comments hide both the comment text and morePanel.
            if (!TextUtils.isEmpty(commentBuilder)) {
                viewHolder.operateLayout.setVisibility(View.VISIBLE);
                viewHolder.contentText.setVisibility(View.VISIBLE);
                viewHolder.contentText.setText(commentBuilder);
                viewHolder.contentText.setClickable(true);
                viewHolder.contentText.setFocusable(true);
                // The divider is only needed when praises are shown above the comments
                if (hasData) {
                    viewHolder.morePanel.setVisibility(View.VISIBLE);
                }
                hasData = true;
            } else {
                viewHolder.contentText.setVisibility(View.GONE);
                viewHolder.morePanel.setVisibility(View.GONE);
            }
            if (!hasData) {
                viewHolder.operateLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.operateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Because the set is static, this clears the pending keys of every adapter instance.
     */
    public void clearDownloadingPaths() {
        if (downloadingPaths != null) {
            downloadingPaths.clear();
        }
    }

    /**
     * Does nothing unless audio is actually playing; otherwise it stops playback and replaces
     * playingPath so no row binds as playing.
     */
    public void stopPlaying() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            playingPath = defaultPath;
        }
    }

    /**
     * Key of the clip being played or downloaded; downloadVoice sets it before the file exists.
     */
    String playingPath = "";
    /**
     * Adapter index of the playing clip, checked against the visible rows by isPlayingVisible.
     */
    int playingPosition = 0;
    /**
     * Row whose praise view should animate on its next bind; -1 means none.
     */
    int highlightPosition = -1;

    /**
     * Toggles playback. If any clip is playing, the call only stops it and does not start the
     * requested one. Otherwise it registers a callback for this clip and starts it from a file
     * URI. Any exception from the start marks the clip failed and shows a toast.
     */
    void playVoice(final String path, final FriendCircleViewHolder viewHolder, String mediaKey, int playTime) {
        audioPlayer = AudioPlayer.getInstance();
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        } else {
            audioPlayer.setListener(new FriendCircleVoicePlayCallback(this, mediaKey, viewHolder, playTime));
            try {
                audioPlayer.playAutoStart("file://" + path, true);
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.voiceView.setState(VoicePlayState.FAIL);
                fragment.showToast(R.string.play_failed);
            }
        }
    }

    /**
     * Visible positions from ListView include header rows, so the header count is subtracted to
     * get adapter indexes. With 2 headers and visible positions 5 to 10, rows 3 to 8 are visible,
     * and playingPosition 4 gives true.
     */
    final boolean isPlayingVisible() {
        boolean hasView = false;
        if (getListView() != null) {
            int headerCount = getListView().getHeaderViewsCount();
            int first = getListView().getFirstVisiblePosition() - headerCount;
            int last = getListView().getLastVisiblePosition() - headerCount;
            if (playingPosition >= first && playingPosition <= last) {
                hasView = true;
            }
        }
        return hasView;
    }

    // Plays the local voice file if it exists, otherwise starts downloading it; true only when playback started
    boolean playOrDownloadVoice(FriendGroupMsg msg, FriendCircleViewHolder viewHolder) {
        if (msg != null) {
            String url = "";
            Resource res = msg.getResource();
            // A missing resource or an empty URL list is caught here. In that case url stays "",
            // the row is marked failed, and execution continues below.
            try {
                url = res.getUrlList().get(0).getUrl();
            } catch (Exception e) {
                viewHolder.voiceView.setState(VoicePlayState.FAIL);
                fragment.showToast(R.string.invalidate_voice);
                e.printStackTrace();
            }
            if (url != null) {
                String localPath;
                // A URL starting with "http" maps to a file in the voice directory named by the
                // URL's hash; any other value is treated as a local path already.
                if (url.indexOf("http") == 0) {
                    localPath = PreferenceUtil.getVoiceDir() + File.separator + HashUtils.hash(url);
                } else {
                    localPath = url;
                }
                File file = new File(localPath);
                String key = getMediaKey(msg);
                // A cached file plays at once and is the only case that returns true; a pending
                // download returns false.
                if (file.exists()) {
                    playVoice(localPath, viewHolder, key, res.getPlayTime());
                    return true;
                }
                // The empty URL left by a caught failure gives a path that does not exist and
                // skips the download, so only the failure state remains.
                if (!"".equals(url)) {
                    downloadVoice(msg, localPath, viewHolder, key);
                }
            } else {
                viewHolder.voiceView.setState(VoicePlayState.FAIL);
                fragment.showToast(R.string.file_is_error);
            }
        }
        return false;
    }

    /**
     * Uses the message's first local path when there is one, otherwise its message ID; a null
     * message gives "".
     */
    String getMediaKey(FriendGroupMsg msg) {
        return msg == null ? "" : ((msg.getPath() == null || msg.getPath().length <= 0) ? msg.getMessageID() : msg.getPath()[0]);
    }

    private void downloadVoice(FriendGroupMsg msg, String path, FriendCircleViewHolder viewHolder, String key) {
        DownloadManager manager = DownloadManager.getInstance();
        // The key is recorded in playingPath and downloadingPaths before the task is queued, so
        // the refresh at the end redraws the row as downloading. The listener receives the target
        // path and the key.
        playingPath = key;
        downloadingPaths.add(key);
        viewHolder.voiceView.setState(VoicePlayState.DOWNLOADING);
        String url = null;
        try {
            url = msg.getResource().getUrlList().get(0).getUrl();
        } catch (Exception e) {
            viewHolder.voiceView.setState(VoicePlayState.FAIL);
            fragment.showToast(R.string.invalidate_voice);
            e.printStackTrace();
        }
        manager.addTask(RemoteApi.identity(url), null, path,
                new FriendCircleDownloadListener(this, viewHolder, key, msg, path), "voice");
        notifyDataSetChanged();
    }

    /**
     * Own messages offer copy and delete, and others offer copy only. The same array goes to the
     * menu listener so it can match the chosen entry.
     */
    final void showItemMenu(FriendGroupMsg msg) {
        String[] items;
        if (msg.getUserID() == currentUser.getUserId()) {
            items = new String[] {fragment.getString(R.string.copy), fragment.getString(R.string.delete)};
        } else {
            items = new String[] {fragment.getString(R.string.copy)};
        }
        itemMenu = new ListSelectDialog(activity, items);
        itemMenu.showSelectDialog().setOnItemClickListener(new ItemMenuClickListener(this, items, msg));
    }

    /**
     * When the "friendCircleInfo" fragment is showing and the first message's author is the
     * requested user, the method goes back instead of opening that user again. Otherwise it opens
     * the current user's page by object, or another user's page by ID. Names and avatars missing
     * from the user object are looked up by uid.
     */
    void openProfile(BaseUserInfo user, long uid) {
        if (activity.isFragmentVisible("friendCircleInfo") && !messages.isEmpty()) {
            long userId = user == null ? uid : user.getUserId();
            FriendGroupMsg msg = messages.get(0);
            if (msg != null && (int) userId == msg.getUserID()) {
                activity.goBackFragment();
                return;
            }
        }
        if (user == null) {
            if ((int) uid == currentUser.getUserId()) {
                activity.openPersonHome(currentUser, 0, null, null);
            } else {
                activity.openPersonHome(null, (int) uid, activity.getDisplayName(uid), activity.getUserAvatar(uid));
            }
        } else if (user.getUserId() == currentUser.getUserId()) {
            activity.openPersonHome(currentUser, 0, null, null);
        } else {
            String name = TextUtils.isEmpty(user.getUserName()) ? activity.getDisplayName(uid) : user.getUserName();
            String avator = TextUtils.isEmpty(user.getAvatar()) ? activity.getUserAvatar(uid) : user.getAvatar();
            activity.openPersonHome(null, user.getUserId(), name, avator);
        }
    }

    /**
     * Returns the first message written by the current user, or null when there is none or the
     * list is null.
     */
    FriendGroupMsg findOwnMessage(LinkedList<FriendGroupMsg> msgs) {
        if (msgs != null) {
            Iterator<FriendGroupMsg> itor = msgs.iterator();
            while (itor.hasNext()) {
                FriendGroupMsg msg = itor.next();
                if (msg.getUserID() == currentUser.getUserId()) {
                    return msg;
                }
            }
        }
        return null;
    }

    /**
     * Confirming runs ResendDialogListener for the message; cancelling has no listener. A null
     * message shows no dialog.
     */
    final void showDeleteConfirm(final FriendGroupMsg msg) {
        if (msg != null) {
            CustomAlertDialog dialog = new CustomAlertDialog(activity, false, false);
            dialog.setMessage(fragment.getString(R.string.confirm_del));
            dialog.setTitle(R.string.tip);
            dialog.setTitleColor(Color.BLACK);
            dialog.setOkButton(R.string.confirm, new ResendDialogListener(this, msg));
            dialog.setCancelButton(R.string.cancel, null);
            dialog.show();
        }
    }

    private PicturePreviewHelper clickHelper;

    /**
     * The praise targets the message's author, or the current user when the author ID is 0. The
     * callback gets the praising user, the view and the position so the result can update the row.
     */
    void praiseMsg(FriendGroupMsg msg, TextView praiseView, int position) {
        if (msg != null) {
            long self = currentUser.getUserId();
            long to = msg.getUserID();
            long followId = to == 0 ? self : to;
            FriendCircleMsgSender.getInstance().sendPraise(3,
                    msg.getMessageID(), followId, new PraiseCallback(this, msg, self, praiseView, position));
        }
    }

    final void loadPraiseComment(FriendGroupMsg msg, TextView praiseView, int position) {
        if (msg != null) {
            // Passes the message to the sender's deleteMsg along with a CommentCallback for the
            // view and position.
            FriendCircleMsgSender.getInstance().deleteMsg(msg, new CommentCallback(this, msg, praiseView, position));
        }
    }

    /**
     * Removes the message from the shared list and saves the fragment's cache. For a voice
     * resource it first deletes the local file for its first URL and stops any clip that is
     * playing, not only this one.
     */
    final void deleteMsg(FriendGroupMsg msg) {
        messages.remove(msg);
        Resource res = msg.getResource();
        if (res != null && res.getType() == 2) {
            List<Url> urls = res.getUrlList();
            if (urls != null && !urls.isEmpty()) {
                Url url = urls.get(0);
                if (url != null) {
                    FindUtils.deleteLocalFile(url.getUrl());
                    stopPlaying();
                }
            }
        }
        fragment.saveCache();
    }

    /**
     * Finds the parent post with a probe that carries only equal type 1 and the parent's message
     * ID, relying on FriendGroupMsg.equals for the match. A target of type 2 removes a comment
     * from the parent's data. A type 3 target removes the current user's praise, resets the hint
     * to "like" and marks the row for the one-time animation in bindPraise.
     */
    void showPraiseResult(FriendGroupMsg target, List<FriendGroupMsg> msgs, TextView praiseTextView,
            int position) {
        FriendGroupMsg probe = new FriendGroupMsg();
        probe.setEqualType(1);
        probe.setMessageID(target.getParentID());
        int index = msgs.indexOf(probe);
        int result = target.getType();
        if (index != -1 && index >= 0 && index < msgs.size()) {
            FriendGroupMsg msg = msgs.get(index);
            PraiseAndCommentData data = msg.getPraiseAndCommentData();
            if (data != null) {
                if (result == 2) {
                    PraiseCommentUtils.removeComment(activity, FriendGroupMsgManager.getInstance().getUserInfoCache(),
                            target, data, msg.getUserID());
                } else if (result == 3) {
                    PraiseCommentUtils.removePraise(FriendGroupMsgManager.getInstance().getUserInfoCache(), target,
                            currentUser.getUserId(), data);
                    if (praiseTextView != null) {
                        highlightPosition = position;
                        praiseTextView.setHint(R.string.like);
                    }
                }
            }
        }
    }

    /**
     * Frees the shared preview helper; the adapter should not be bound again afterwards.
     */
    public void release() {
        clickHelper.release();
    }
}
