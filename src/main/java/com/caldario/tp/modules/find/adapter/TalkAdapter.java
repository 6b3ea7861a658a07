/*
 * Feeds post rows to a list view, either one post (single-item mode) or a list of posts, and binds
 * each row's author, text, pictures, voice, forwarded original and like, comment and forward
 * counts. Row clicks go to TalkClickListener, which calls back into toggleLike, confirmDelete and
 * playAudio here. Voice playback uses one MediaPlayer per adapter, while the download sets, the
 * requested and playing voice ids and the playing icon are static, so every adapter instance and
 * the download and completion callbacks share them. A voice whose file is missing is downloaded
 * first and played when the download finishes, if it is still the voice last requested.
 */
package com.caldario.tp.modules.find.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.DownloadListener;
import com.caldario.libs.utils.DownloadManager;
import com.caldario.libs.utils.DateFormatter;
import com.caldario.libs.utils.HashUtils;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.ui.FindActivity;
import com.caldario.tp.modules.find.util.FindUtils;
import com.caldario.tp.modules.find.util.MsgUtils;
import com.caldario.tp.modules.find.util.PicturePreviewHelper;
import com.caldario.tp.modules.find.widget.CollapsibleTextView;
import com.caldario.tp.modules.find.widget.PlayVoiceView;
import com.caldario.tp.modules.find.widget.VoicePlayState;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.tp.widget.ImageViewChangeBg;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.modules.friendcircle.before.facade.ShuoShuoManager;
import com.caldario.xixinbase.modules.friendcircle.widget.MultyPicView;
import com.caldario.xixinbase.modules.friendcircle.widget.VisibilityState;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.caldario.xixinbase.util.RemoteApi;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 说说item
 */
public class TalkAdapter extends BaseAdapter {
    /**
     * In list mode this is the caller's list itself, not a copy, so rows follow changes to that
     * list after notifyDataSetChanged.
     */
    private List<ShuoShuo> talkList;
    FindActivity activity;
    /**
     * Ids of posts whose voice file is downloading; static, so shared by every adapter instance
     * and updated by VoiceDownloadCallback.
     */
    static Set<Long> downloadingIds = new HashSet<Long>();
    /**
     * Ids of posts whose last voice download failed; an id leaves this set when a new download
     * starts or a download succeeds.
     */
    static Set<Long> downloadFailedIds = new HashSet<Long>();
    /**
     * Post id the user last asked to play, or -1. A finished download plays its file only if its
     * id still matches, so clearing this cancels a pending auto-play.
     */
    static long currentVoiceId = -1;
    /**
     * Animation icon of the voice view last started, rewound whenever playback is stopped.
     */
    private static ImageView playingIcon;
    /**
     * Passed on when a list row opens the post info screen.
     */
    boolean commentEnabled = false;
    /**
     * True only for the one-post constructor; it changes where comment, forward and profile clicks
     * lead.
     */
    boolean singleItem = false;
    /**
     * Post id whose audio the player last started; a second tap on the same post stops it instead
     * of restarting it.
     */
    private static long playingVoiceId = -1;
    /**
     * Created on the first play and reused for every later voice.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Refreshed on each bind; TalkClickListener compares post owners against it, so it is only set
     * once a row has been bound.
     */
    UserInfo currentUser;

    public TalkAdapter(ShuoShuo data, FindActivity activity) {
        this.talkList = new ArrayList<ShuoShuo>();
        singleItem = true;
        this.talkList.add(data);
        this.activity = activity;
    }

    public TalkAdapter(List<ShuoShuo> data, FindActivity activity,
                       boolean commentEnabled) {
        this.talkList = data;
        singleItem = false;
        this.activity = activity;
        this.commentEnabled = commentEnabled;
    }

    @Override
    public int getCount() {
        return talkList.size();
    }

    @Override
    public Object getItem(int position) {
        return talkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay with a post when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up the row's views once, then keep them in a ViewHolder set as the tag
        // so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_talk, null);
            holder = new ViewHolder();
            holder.avatarView = (ImageViewChangeBg) convertView
                    .findViewById(R.id.person_head_img);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.talk_user_name);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.item_talk_content);
            holder.contentView.setMaxLines(Integer.MAX_VALUE);
            holder.imagesView = (MultyPicView) convertView
                    .findViewById(R.id.find_item_image);
            // At most 9 pictures are shown in the post's picture grid; the forwarded grid below
            // uses the same limit.
            holder.imagesView.setMaxChildCount(9);
            holder.imagesView.setMode(VisibilityState.GONE);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.talk_time);
            holder.voiceView = (PlayVoiceView) convertView
                    .findViewById(R.id.play_voice_view);
            holder.transferLayout = convertView
                    .findViewById(R.id.transfer_layout);
            holder.transferContentView = (TextView) convertView
                    .findViewById(R.id.transfer_content);
            holder.transferImagesView = (MultyPicView) convertView
                    .findViewById(R.id.transfer_image);
            holder.transferImagesView.setMaxChildCount(9);
            holder.transferImagesView.setMode(VisibilityState.GONE);
            holder.transferVoiceView = (PlayVoiceView) convertView
                    .findViewById(R.id.transfer_play_voice_view);
            holder.sexView = (ImageView) convertView
                    .findViewById(R.id.person_sex);
            holder.roleView = (TextView) convertView
                    .findViewById(R.id.person_role);
            holder.schoolView = (TextView) convertView
                    .findViewById(R.id.person_school);

            holder.likeButton = (TextView) convertView
                    .findViewById(R.id.ope_like);
            holder.commentButton = (TextView) convertView
                    .findViewById(R.id.btn_comment);
            holder.transferButton = (TextView) convertView
                    .findViewById(R.id.btn_transfer);
            holder.deleteButton = (TextView) convertView
                    .findViewById(R.id.tv_delete);

            holder.collapsibleContentView = (CollapsibleTextView) convertView
                    .findViewById(R.id.desc_collapse_tv);
            holder.tipView = convertView.findViewById(R.id.tip_view);
            holder.tipText = (TextView) convertView.findViewById(R.id.tv_tip);
            holder.failTipView = convertView.findViewById(R.id.fail_tip);
            holder.sendingTipView = convertView.findViewById(R.id.sending_tip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShuoShuo item = talkList.get(position);
        // Listeners are rebuilt on every call because a recycled row may now show a different
        // post.
        TalkClickListener clickListener = new TalkClickListener(this, item);
        holder.avatarView.setOnClickListener(clickListener);
        holder.nameView.setOnClickListener(clickListener);
        holder.likeButton.setOnClickListener(clickListener);
        holder.commentButton.setOnClickListener(clickListener);
        holder.transferButton.setOnClickListener(clickListener);
        holder.deleteButton.setOnClickListener(clickListener);
        PicturePreviewHelper pictureHelper = new PicturePreviewHelper(activity);
        holder.imagesView.setClickCallback(pictureHelper);
        holder.transferImagesView.setClickCallback(pictureHelper);
        holder.contentView.setOnLongClickListener(pictureHelper);
        holder.transferContentView.setOnLongClickListener(pictureHelper);
        holder.voiceView.setOnClickListener(new TalkClickListener(this, holder.voiceView, item));
        // The forwarded voice view plays the original post's audio; getOrigint may be null, which
        // the listener checks before playing.
        holder.transferVoiceView.setOnClickListener(new TalkClickListener(this, holder.transferVoiceView, item.getOrigint()));

        bindItem(holder, item);
        return convertView;
    }

    private void bindItem(ViewHolder holder, ShuoShuo item) {
        this.currentUser = activity.getUserInfo();
        // Own posts show the delete button and a send-state tip: 1 means sending, 2 means failed,
        // and any other value is drawn as sent.
        if (item.getUid() == currentUser.getUserId()) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            switch (item.getSendState()) {
                default:
                    holder.tipView.setVisibility(View.GONE);
                    holder.likeButton.setEnabled(true);
                    holder.commentButton.setEnabled(true);
                    holder.transferButton.setEnabled(true);
                    break;
                // Failed: the tip becomes clickable and resends the post through
                // TalkClickListener, while like, comment and forward are disabled.
                case 2:
                    holder.tipView.setVisibility(View.VISIBLE);
                    holder.tipText.setText(R.string.send_fail_tip);
                    holder.failTipView.setVisibility(View.VISIBLE);
                    holder.sendingTipView.setVisibility(View.GONE);
                    TalkClickListener clickListener = new TalkClickListener(this, item);
                    holder.tipView.setOnClickListener(clickListener);
                    holder.likeButton.setEnabled(false);
                    holder.commentButton.setEnabled(false);
                    holder.transferButton.setEnabled(false);
                    break;
                case 1:
                    holder.tipView.setVisibility(View.VISIBLE);
                    holder.tipText.setText(R.string.sending_tip);
                    holder.failTipView.setVisibility(View.GONE);
                    holder.sendingTipView.setVisibility(View.VISIBLE);
                    // Clears a listener left from a failed state on this recycled row, so a post
                    // that is already sending cannot be resent.
                    holder.tipView.setOnClickListener(null);
                    holder.likeButton.setEnabled(false);
                    holder.commentButton.setEnabled(false);
                    holder.transferButton.setEnabled(false);
                    break;
            }
        } else {
            holder.tipView.setVisibility(View.GONE);
            holder.likeButton.setEnabled(true);
            holder.commentButton.setEnabled(true);
            holder.transferButton.setEnabled(true);
            holder.deleteButton.setVisibility(View.GONE);
        }
        // Disabled buttons are drawn at half opacity.
        holder.likeButton.setAlpha(holder.likeButton.isEnabled() ? 1 : 0.5f);
        holder.commentButton.setAlpha(holder.commentButton.isEnabled() ? 1 : 0.5f);
        holder.transferButton.setAlpha(holder.transferButton.isEnabled() ? 1 : 0.5f);
        // Prefer the avatar the activity knows for this user and fall back to the one stored in
        // the post.
        String avatarUrl = activity.getUserAvatar(item.getUid());
        String img = avatarUrl == null ? item.getAvatar() : avatarUrl;
        ImageLoaderEngine.getInstance().displayImage(img, new ImageViewAware(holder.avatarView),
                DisplayOptions.mediumSize, DisplayOptions.getIconOptions(), null);
        String name = activity.getUserNameById(item.getUid());
        // The name falls back to the post's account, then to the user id as text, e.g. uid 1024
        // with no account shows "1024".
        if (TextUtils.isEmpty(name)) {
            name = TextUtils.isEmpty(item.getAccount()) ? "" + item.getUid()
                    : item.getAccount();
        }
        holder.nameView.setText(name);
        holder.nameView.setTextColor(Color.BLACK);
        String role = FindUtils.getRoleName(item.getUserRole());
        holder.roleView.setText(role);
        holder.roleView
                .setVisibility(TextUtils.isEmpty(role) ? View.GONE : View.VISIBLE);
        holder.schoolView.setHint(item.getSchoolName());
        holder.schoolView
                .setVisibility(TextUtils.isEmpty(item.getSchoolName()) ? View.GONE
                        : View.VISIBLE);
        int sexImgId = FindUtils.getRoleIcon(item.getSex());
        // android.R.id.empty is the "no icon" value from getRoleIcon and hides the view.
        if (sexImgId == android.R.id.empty) {
            holder.sexView.setVisibility(View.GONE);
        } else {
            holder.sexView.setVisibility(View.VISIBLE);
            holder.sexView.setImageResource(sexImgId);
        }
        // Liked posts show the count as coloured text; unliked posts show it as the hint with
        // empty text, matching how LikeRequestCallback redraws after a toggle.
        if (item.isIsLike()) {
            holder.likeButton.setText(MsgUtils.formatCount(item.getLike()));
            holder.likeButton.setTextColor(activity.getResources().getColor(
                    R.color.find_send_like_pressed));
            holder.likeButton.setCompoundDrawablesWithIntrinsicBounds(
                    activity.getResources()
                            .getDrawable(R.drawable.talk_like_pressed), null,
                    null, null);
        } else {
            holder.likeButton.setText("");
            holder.likeButton.setHint(MsgUtils.formatCount(item
                    .getLike()));
            holder.likeButton.setCompoundDrawablesWithIntrinsicBounds(
                    activity.getResources().getDrawable(
                            R.drawable.talk_like_selector), null, null, null);
        }
        holder.commentButton.setHint(MsgUtils.formatCount(item
                .getmCount()));
        holder.transferButton.setHint(MsgUtils.formatCount(item
                .getCount()));
        holder.transferButton.setVisibility(View.VISIBLE);
        // Collapse state is reset because the row may be recycled from an expanded one.
        holder.collapsibleContentView.resetExpansion();
        holder.contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(activity.getResources().getInteger(R.integer.grade_talk_max_length))});
        // Nonzero only while the fragment tagged gradeCircle is visible; it is passed to
        // MsgUtils.showContent together with the text.
        int gradeTipResId = getGradeTipResId();
        MsgUtils.showContent(activity, holder.contentView,
                item.getTxt(), gradeTipResId, true, !singleItem);

        ShuoShuo origin = item.getOrigint();
        // Forwarded post: the original is drawn as "account: text" and the account length is
        // passed along, a null account counting as empty.
        if (origin != null) {
            holder.transferLayout.setVisibility(View.VISIBLE);
            String account = origin.getAccount() == null ? "" : origin.getAccount();
            MsgUtils.showContent(activity, holder.transferContentView,
                    account + ": " + origin.getTxt(), gradeTipResId, true, !singleItem,
                    account.length());
            String[] pictures = origin.getPictures();
            if (pictures != null && pictures.length > 0) {
                holder.transferImagesView.setImgs(pictures);
                holder.transferImagesView.setVisibility(View.VISIBLE);
            } else {
                holder.transferImagesView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(origin.getAudio())) {
                holder.transferVoiceView.setVisibility(View.VISIBLE);
            } else {
                holder.transferVoiceView.setVisibility(View.GONE);
            }
        } else if (item.getType() == 2) {
            holder.transferLayout.setVisibility(View.VISIBLE);
            holder.transferContentView.setText(R.string.transfer_msg_deleted);
            holder.transferImagesView.setVisibility(View.GONE);
            holder.transferVoiceView.setVisibility(View.GONE);
        } else {
            // Not a forward: the text is cleared so a recycled row does not keep an old forward.
            holder.transferContentView.setText("");
            holder.transferLayout.setVisibility(View.GONE);
        }
        holder.timeView.setHint(DateFormatter
                .formatRelativeTime(item.getCreateDate()));
        String[] pictures = item.getPictures();
        if (pictures != null
                && pictures.length > 0) {
            holder.imagesView.setVisibility(View.VISIBLE);
            holder.imagesView.setImgs(pictures);
        } else {
            holder.imagesView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getAudio())) {
            holder.voiceView.setVisibility(View.VISIBLE);
        } else {
            holder.voiceView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the grade-circle string id while the fragment tagged gradeCircle is visible,
     * otherwise 0.
     */
    private int getGradeTipResId() {
        int gradeTipResId = 0;
        if (activity.isFragmentVisible("gradeCircle")) {
            gradeTipResId = R.string.grade_circle;
        }
        return gradeTipResId;
    }

    /**
     * Plays a local audio file, or stops playback when the same post is tapped again while
     * playing. The player is shared by all rows, so starting a voice first stops whatever is
     * playing and rewinds its icon.
     */
    void playVoice(String audioPath, PlayVoiceView voiceView,
                           long voiceId) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // The completion listener is replaced on each call so it reports to the latest voice view
        // and id.
        mediaPlayer
                .setOnCompletionListener(new VoiceCompletionListener(this, voiceId, voiceView));
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                rewindPlayingIcon();

                voiceView.setState(VoicePlayState.STOP);
                // Same post tapped again acts as stop, and currentVoiceId is cleared so no pending
                // download auto-plays it.
                if (playingVoiceId == voiceId) {
                    currentVoiceId = -1;
                    return;
                }
            }
            // reset is needed before setDataSource on a player that was stopped or already had a
            // source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioPath);
            // prepare blocks until the file is ready; a failure here or in setDataSource ends in
            // the play-failed toast.
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Remember the icon and id so the next call or stopVoice can rewind the icon and
            // compare the id.
            playingIcon = voiceView.animView;
            playingVoiceId = voiceId;
            voiceView.setState(VoicePlayState.PLAY);
        } catch (Exception e) {
            activity.showToastError(R.string.play_failed);
        }
    }

    /**
     * Stops and resets the shared player only if it is playing, and then also clears the requested
     * voice id.
     */
    public void stopVoice() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                currentVoiceId = -1;
                mediaPlayer.stop();
                mediaPlayer.reset();
                rewindPlayingIcon();
            }
        }
    }

    /**
     * Rewinds the playing voice's animation to its first frame so it does not freeze
     * mid-animation.
     */
    private static void rewindPlayingIcon() {
        if (playingIcon != null) {
            AnimationDrawable animation = (AnimationDrawable) playingIcon
                    .getDrawable();
            if (animation != null) {
                animation.stop();
                animation.selectDrawable(0);
            }
        }
    }

    /**
     * Returns true only when a local file exists and playback was started. A missing file starts a
     * download and returns false, and a null URL shows the play-failed toast.
     */
    boolean playAudio(ShuoShuo feed, PlayVoiceView voiceView) {
        if (feed == null) {
            return false;
        }
        String audioUrl = feed.getAudio();
        if (audioUrl != null) {
            String audioPath = null;
            // URLs beginning with http are cached under the voice directory, with a file name from
            // HashUtils.hash of the URL; anything else is taken as a local path.
            if (audioUrl.indexOf("http") == 0) {
                audioPath = PreferenceUtil.getVoiceDir()
                        + File.separator + HashUtils.hash(audioUrl);
            } else {
                audioPath = audioUrl;
            }
            File file = new File(audioPath);
            if (file.exists()) {
                playVoice(audioPath, voiceView, feed.getId());
                return true;
            } else {
                // An empty URL has nothing to download, so it just returns false.
                if ("".equals(audioUrl)) {
                    return false;
                }
                downloadVoice(feed, voiceView, audioPath);
                return false;
            }
        } else {
            activity.showToastError(R.string.play_failed);
            return false;
        }
    }

    /**
     * Starts downloading the post's voice to audioPath and marks it as the requested voice, so
     * VoiceDownloadCallback plays it on completion unless another voice was requested in between.
     */
    private void downloadVoice(ShuoShuo feed, PlayVoiceView voiceView,
                               String audioPath) {
        long id = feed.getId();
        currentVoiceId = id;
        DownloadManager downloadManager = DownloadManager.getInstance();
        downloadingIds.add(id);
        downloadFailedIds.remove(id);
        voiceView.setState(VoicePlayState.DOWNLOADING);
        String fileType = "voice";
        DownloadListener listener = new VoiceDownloadCallback(this, id, audioPath, voiceView);
        downloadManager.addTask(RemoteApi.identity(feed.getAudio()), null,
                audioPath, listener, fileType);
        // Redraws all rows after the download sets changed.
        notifyDataSetChanged();
    }

    /**
     * Passes the current like state as 1 (liked) or 0; LikeRequestCallback receives that same
     * state and flips it on success.
     */
    void toggleLike(ShuoShuo data, TextView tv_like) {
        boolean isLike = data.isIsLike();//开始状态
        ShuoShuoManager.getInstance().setLike(data, isLike ? 1 : 0,
                new LikeRequestCallback(this, data, isLike, tv_like));
    }

    /**
     * A null post is ignored; otherwise a dialog asks for confirmation, and only its OK button
     * reaches DeleteClickListener.
     */
    final void confirmDelete(ShuoShuo item) {
        if (item == null) {
            return;
        }
        CustomAlertDialog dialog = new CustomAlertDialog(activity, false, false);
        dialog.setMessage(activity.getString(R.string.confirm_del));
        dialog.setTitle(R.string.tip);
        dialog.setTitleColor(Color.BLACK);
        dialog.setOkButton(R.string.confirm, new DeleteClickListener(this, item));
        dialog.setCancelButton(R.string.cancel, null);
        dialog.show();
    }

}
