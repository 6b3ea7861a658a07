/*
 * Plays one video chosen by intent extras. A local path extra wins over a URL extra. HTTP URLs and
 * TCP-format paths are first downloaded into a cache file named by a hash of the URL, then played
 * from disk like any local file. State is kept in view tags and flags: the play/pause button's
 * Boolean tag says whether playback is running, the menu button's tag says whether the video is a
 * favourite, and `playing` records the user's choice so onPause and onResume can pause and resume
 * around it. Helper listeners and download callbacks are built with this activity, and the
 * non-private methods such as onDownloaded, showDownloadError and stop stay reachable from them.
 */
package com.caldario.xixinbase.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.caldario.libs.utils.ImageUtils;
import com.caldario.libs.utils.DownloadManager;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.utils.HashUtils;
import com.caldario.libs.widget.CustomToast;
import com.caldario.media.libs.media.listener.PlaybackListener;
import com.caldario.media.libs.media.play.CWMediaPlayerView;
import com.caldario.media.libs.media.play.PlayItem;
import com.caldario.msgcloud.upload.DownloadTask;
import com.caldario.xixinbase.R;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.dao.favorite.FavoriteDao;
import com.caldario.xixinbase.modules.msgcloud.MsgCloudManager;
import com.caldario.xixinbase.util.DateFormatUtils;
import com.caldario.xixinbase.util.FileFormatUtils;
import com.caldario.xixinbase.util.StorageUtils;

import java.io.File;

/**
 * Serves as the click listener for its panels and buttons, and as the change listener for both the
 * volume and progress seek bars.
 */
public class VideoPlayActivity extends BaseActivity implements
        OnClickListener, OnSeekBarChangeListener {
    /**
     * Its Boolean tag mirrors the favourite state; toggleFavorite parses it, so init must set it
     * before any click.
     */
    ImageButton menuButton;
    private CWMediaPlayerView playerView;
    private PlayItem player;
    SeekBar volumeBar;
    SeekBar progressBar;
    private ViewGroup titlePanel;
    private ViewGroup controlPanel;
    /**
     * Its tag is true while playback runs and false after pause or stop; onClick parses it to
     * choose pause or play.
     */
    ImageButton playPauseButton;
    TextView playTimeView;
    private View progressLayout;
    TextView percentText;
    TextView totalTimeView;
    private Button backButton;
    private TextView recordButton;
    private ViewGroup mainPanel;
    private AnimationSet hideControlsAnim;
    private AnimationSet showControlsAnim;
    private AnimationSet showTitleAnim;
    private AnimationSet hideTitleAnim;
    private Animation volumeShowAnim;
    private Animation volumeHideAnim;

    private ImageView voiceIndicator;

    /**
     * Key of the pending remote or TCP download; cancelTasks uses it to remove that task from
     * DownloadManager.
     */
    private String currentPath;
    private DownloadTask downloadTask;

    /**
     * Taken in onResume while `playing` is true and released in onPause, so the screen stays
     * bright only while the activity is in front.
     */
    private WakeLock wakeLock;

    private final String tag = "VideoPlayActivity";

    /**
     * Starts true, so the first onResume takes the wake lock before the user has pressed anything;
     * only the play/pause button changes it.
     */
    private boolean playing = true;
    private AudioManager audioManager;
    /**
     * While true, the play/pause button only shows a decode error toast and never touches the
     * player.
     */
    boolean decodeError = false;

    private PlaybackListener playerListener = new VideoPlayerListener(this);

    public VideoPlayActivity() {

    }

    @Override
    protected int setView() {
        return R.layout.cw_media_play;
    }

    @Override
    protected void findViews() {
        playerView = (CWMediaPlayerView) findViewById(R.id.playPanel);
        volumeBar = (SeekBar) findViewById(R.id.videoVoice);
        progressBar = (SeekBar) findViewById(R.id.seekbarProgress);
        titlePanel = (ViewGroup) findViewById(R.id.titlePanel);
        controlPanel = (ViewGroup) findViewById(R.id.controlPanel);
        playPauseButton = (ImageButton) findViewById(R.id.playOrPause);
        playTimeView = (TextView) findViewById(R.id.playerTime);
        progressLayout = findViewById(R.id.media_player_pro);
        percentText = (TextView) findViewById(R.id.media_player_text);
        totalTimeView = (TextView) findViewById(R.id.totalTime);
        backButton = (Button) findViewById(R.id.back);
        recordButton = (TextView) findViewById(R.id.recordButton);
        menuButton = (ImageButton) findViewById(R.id.menu);
        mainPanel = (ViewGroup) findViewById(R.id.mainPanel);
        voiceIndicator = (ImageView) findViewById(R.id.voiceIndicate);
    }

    @Override
    protected void initEvent() {
        volumeBar.setOnSeekBarChangeListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        mainPanel.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        titlePanel.setOnClickListener(this);
        controlPanel.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        voiceIndicator.setOnClickListener(this);
        menuButton.setOnClickListener(this);
    }

    @Override
    protected void init() {
        hideTitleBar();
        // Every video starts as not a favourite; init sets the tag to true further down if
        // FavoriteDao already lists it.
        menuButton.setTag(false);
        // onClick reads this button's tag, which play(), restart(), resume(), pause() and stop()
        // set.
        playPauseButton.setEnabled(false);
        // When the extra is missing it defaults to true, so the record button is hidden unless the
        // caller passes false.
        if (getIntent().getBooleanExtra("FLAG_IS_SELF", true)) {
            recordButton.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(this);

        PowerManager pm = (PowerManager) this
                .getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright while held. ON_AFTER_RELEASE
        // restarts the user-activity timer on release, so the screen does not dim at once.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ON_AFTER_RELEASE, this.getPackageName());
        volumeShowAnim = AnimationUtils.loadAnimation(VideoPlayActivity.this,
                R.anim.player_voice_in);
        volumeHideAnim = AnimationUtils.loadAnimation(VideoPlayActivity.this,
                R.anim.player_voice_out);
        progressBar.setOnTouchListener(new ProgressTouchListener(this));
        // player and playerView are the same object; player is used through the PlayItem type for
        // playback calls.
        player = playerView;
        playerView.setOnPlayListener(playerListener);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The bar's range matches the music stream, e.g. a maximum of 15 and a current volume of 7
        // put the thumb at 7 of 15.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeBar.setMax(maxVolume);
        volumeBar.setProgress(currentVolume);
        if (currentVolume > 0) {
            voiceIndicator.setImageResource(R.drawable.video_voice);
        } else {
            voiceIndicator.setImageResource(R.drawable.voice_mute);
        }

        if (isFavorite()) {
            menuButton.setBackgroundResource(R.drawable.more1);
            menuButton.setTag(true);
        }
    }

    @Override
    protected void loadData() {
        playFromIntent();
    }

    private void play() {
        player.play();
        playPauseButton.setTag(true);
        playPauseButton.setBackgroundResource(R.drawable.video_pause_selector);
    }

    private void restart() {
        player.reset();
        player.replay();
        playPauseButton.setTag(true);
        playPauseButton.setBackgroundResource(R.drawable.video_pause_selector);
    }

    private void resume() {
        player.resume();
        playPauseButton.setBackgroundResource(R.drawable.video_pause_selector);
        playPauseButton.setTag(true);
    }

    private void pause() {
        player.pause();
        playPauseButton.setBackgroundResource(R.drawable.video_player_selector);
        playPauseButton.setTag(false);
    }

    final void stop() {
        player.stop();
        playPauseButton.setBackgroundResource(R.drawable.video_player_selector);
        playPauseButton.setTag(false);
    }

    /**
     * Order matters: reset clears any earlier source before setData, and prepare must follow the
     * new data. Does nothing while player is null.
     */
    private void setSource(String url) {
        if (player != null) {
            player.reset();
            player.setData(url);
            player.prepare();
        }
    }

    private void playFromIntent() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("FLAG_PATH_URL");
        if (url == null || "".equals(url)) {
            url = null;
        }
        String path = intent.getStringExtra("FLAG_PATH_PATH");
        if (path != null && !"".equals(path)) {
            url = path;
        }
        if (url != null) {
            if (URLUtil.isHttpUrl(url)) {
                playRemoteUrl(url);
            } else if (FileFormatUtils.isTCPFileFormat(url)) {
                downloadAndPlay(url);
            } else if (new File(url).exists()) {
                playLocalFile(url);
            } else {
                CustomToast.makeText(this,
                        R.string.vedio_path_wrong, 0).show();
            }
        }
    }

    /**
     * Used for every source once a file is on disk; restart resets and replays, so playback begins
     * from the start.
     */
    private void playLocalFile(String url) {
        if (player != null) {
            setSource(url);
            restart();
        }
    }

    /**
     * Static entry point that lets other classes in the package format a seconds count with this
     * activity's formatter.
     */
    static String access$900(VideoPlayActivity activity, int totalSeconds) {
        return activity.formatTime(totalSeconds);
    }

    /**
     * Splits seconds into hours, minutes and seconds, e.g. 3725 gives 1, 2 and 5, so "01:02:05".
     * Hours are not capped, so 360000 seconds gives "100:00:00".
     */
    private String formatTime(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        String timeStr = padTwoDigits(hours) + ":"
                + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        return timeStr;
    }

    /**
     * Adds a leading zero below 10, so 7 becomes "07" and 12 stays "12".
     */
    private String padTwoDigits(int value) {
        return value >= 10 ? ("" + value) : ("0" + value);
    }

    /**
     * onPause calls player.pause directly, leaving the button tag and `playing` untouched. This
     * lets the video pick up again here; a user pause sets `playing` to false and keeps it paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (playing) {
            wakeLock.acquire();
            if (player.isPaused()) {
                player.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        // The lock may have been taken while playing and the video paused since
        super.onPause();
        // The lock may have been taken while playing and the video paused since
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Only pauses when the user had playback running; a video the user paused is already
        // paused.
        if (playing) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    /**
     * Stops and releases the player, then cancels any download still running for this screen, so
     * no callback later plays into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stop();
        player.release();
        cancelTasks();
        System.gc();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mainPanel) {
            // The tag is true while the panels are shown: true hides them and stores false.
            // Boolean.parseBoolean treats any text other than "true", ignoring case, as false.
            boolean tag = Boolean.parseBoolean(mainPanel.getTag().toString());
            setControlsVisible(!tag);
            mainPanel.setTag(!tag);

        } else if (id == R.id.playOrPause) {
            if (decodeError) {
                CustomToast.makeText(this, R.string.vidoe_decode_error).show();
            } else {
                // Setting `playing` to false keeps onResume from restarting a video the user
                // paused.
                boolean playTag = Boolean.parseBoolean(playPauseButton.getTag().toString());
                if (playTag) {
                    pause();
                    playing = false;
                } else {
                    playing = true;
                    // A paused player continues from its position; otherwise play() starts it, for
                    // example after stop().
                    if (player.isPaused()) {
                        resume();
                    } else {
                        play();
                    }
                }
            }
        } else if (id == R.id.back) {
            finish();
        } else if (id == R.id.recordButton) {
            captureFrame();

        } else if (id == R.id.voiceIndicate) {
            toggleVolumePanel();
        } else if (id == R.id.menu) {
            toggleFavorite();
        }
    }

    /**
     * Saves the current frame to a fixed temp file that each capture overwrites, then recycles the
     * bitmap and stops playback. It returns RESULT_OK with type 2 and the file path to the caller
     * and finishes. The intent is only result data and is never started. Without a frame it shows
     * an error and stays open.
     */
    private void captureFrame() {
        Bitmap bmp = player.getCurBitmap();
        if (bmp != null) {
            String path = StorageUtils.getTempDir() + "/answertmp";
            ImageUtils.saveBitmapToFile(bmp, path);
            bmp.recycle();
            stop();
            Intent i = new Intent(VideoPlayActivity.this, P1PActivity.class);
            i.putExtra("p1p_type", 2);
            i.putExtra("p1p_path", path);
            setResult(RESULT_OK, i);
            finish();
        } else {
            showToastError(R.string.cut_screen_error);
        }
    }

    /**
     * Showing makes the bar visible, runs the in animation and hides the play/pause button. Hiding
     * runs the out animation and leaves the rest to HideVolumeBarTask, posted 250 ms later on this
     * thread's Handler.
     */
    private void toggleVolumePanel() {
        if (volumeBar.getVisibility() == View.GONE) {
            volumeBar.setVisibility(View.VISIBLE);
            volumeBar.startAnimation(volumeShowAnim);
            playPauseButton.setVisibility(View.INVISIBLE);
        } else {
            volumeBar.startAnimation(volumeHideAnim);
            new Handler().postDelayed(new HideVolumeBarTask(this), 250);
        }
    }

    /**
     * After either volume key the system has already changed the stream, so the bar is set to the
     * new volume to stay in step.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        boolean flag = super.onKeyUp(keyCode, event);

        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            volumeBar.setProgress(volume);
        }
        return flag;
    }

    /**
     * Each of the four animations is built on first use for its direction and then reused. Each
     * gets a PanelAnimationListener holding its panel and target state. Both panels are cleared
     * and made visible first, so the new animation replaces a running one and is drawn even if a
     * panel was hidden.
     */
    private void setControlsVisible(boolean visible) {
        if (hideControlsAnim == null && !visible) {
            hideControlsAnim = loadAnimation(R.anim.slide_down_bottom);
            hideControlsAnim.setAnimationListener(new PanelAnimationListener(this,
                    controlPanel, false));
        }
        if (showTitleAnim == null && visible) {
            showTitleAnim = loadAnimation(R.anim.slide_down_top);
            showTitleAnim
                    .setAnimationListener(new PanelAnimationListener(this, titlePanel, true));
        }
        if (showControlsAnim == null && visible) {
            showControlsAnim = loadAnimation(R.anim.slide_up_bottom);
            showControlsAnim.setAnimationListener(new PanelAnimationListener(this,
                    controlPanel, true));
        }
        if (hideTitleAnim == null && !visible) {
            hideTitleAnim = loadAnimation(R.anim.slide_up_top);
            hideTitleAnim
                    .setAnimationListener(new PanelAnimationListener(this, titlePanel, false));
        }
        titlePanel.clearAnimation();
        titlePanel.setVisibility(View.VISIBLE);
        controlPanel.setVisibility(View.VISIBLE);
        controlPanel.clearAnimation();
        if (visible) {
            titlePanel.startAnimation(showTitleAnim);
            controlPanel.startAnimation(showControlsAnim);
        } else {
            titlePanel.startAnimation(hideTitleAnim);
            controlPanel.startAnimation(hideControlsAnim);
        }
    }

    /**
     * The cast needs each animation resource to have a set as its root; anything else throws
     * ClassCastException.
     */
    private AnimationSet loadAnimation(int id) {
        return (AnimationSet) AnimationUtils.loadAnimation(
                VideoPlayActivity.this, id);
    }

    /**
     * Only user drags on the volume bar count. Each callback moves the stream by one step toward
     * the bar, so a jump from 5 to 8 raises it to 6 and later callbacks catch up. Dragging to 0
     * mutes it in one step. Flag 0 shows no system volume UI.
     */
    @Override
    public void onProgressChanged(SeekBar seekBark, int progress,
            boolean fromUser) {

        if (fromUser && seekBark == volumeBar) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (progress > volume) {

                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, 0);

            } else if (progress < volume) {
                if (progress <= 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
                            0);
                } else {

                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER, 0);

                }
            }
            // The icon follows the bar, not the stream, so it shows mute as soon as the thumb
            // reaches 0.
            if (progress > 0) {
                voiceIndicator.setImageResource(R.drawable.video_voice);
            } else {
                voiceIndicator.setImageResource(R.drawable.voice_mute);
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The bar is visible while being dragged, so toggling here hides it when the finger lifts.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == volumeBar) {
            toggleVolumePanel();
        }
    }

    /**
     * Cancels both kinds of download: the URL task by its key in DownloadManager, and the TCP task
     * through MsgCloudManager.
     */
    private void cancelTasks() {
        if (currentPath != null) {
            DownloadManager.getInstance().removeTask(currentPath, true);
        }
        if (downloadTask != null) {
            MsgCloudManager.getInstance().cancelTask(
                    downloadTask);
        }
    }

    /**
     * A cached file plays at once. Otherwise the URL becomes the task key, the progress view
     * starts at 0% and the file downloads to the cache path handed to UrlDownloadCallback.
     */
    final void playRemoteUrl(String url) {
        String path = getCachePath(url);
        if (new File(path).exists()) {
            playLocalFile(path);
        } else {
            currentPath = url;
            showProgress();
            DownloadManager.getInstance().addTask(url, null, path,
                    new UrlDownloadCallback(this, path), currentPath, 1);
        }
    }

    /**
     * The existence check locks on an interned string literal, shared by any code that
     * synchronizes on the same literal. On a cache miss the menu button is disabled, so the
     * favourite cannot change during the download, and a DownloadTask writing to the cache path is
     * queued with MsgCloudManager.
     */
    final void downloadAndPlay(String url) {
        final String path = getCachePath(url);

        synchronized ("FILE_ASYNC_TAG") {
            if (new File(path).exists()) {
                playLocalFile(path);
                return;
            }
        }
        menuButton.setEnabled(false);
        showProgress();
        currentPath = url;
        downloadTask = new DownloadTask(url, MsgCloudManager.getInstance()
                .getClientInfo().getTermType(),
                2, 0, 0, 2001, path,
                "xixin", new TcpDownloadCallback(this,
                        path));
        MsgCloudManager.getInstance().addTask(downloadTask);
    }

    /**
     * The clickable retry span runs from just after the first comma to the end of the message;
     * with no comma, indexOf gives -1, so the whole text becomes clickable. The progress view is
     * hidden and the failure view shown.
     */
    final void showDownloadError() {
        String message = getString(R.string.download_failed);
        SpannableString str = new SpannableString(message);
        TextView tipView = (TextView) findViewById(R.id.media_player_download_tip);
        tipView.setClickable(true);
        tipView.setOnClickListener(new DownloadTipClickListener(this));
        str.setSpan(new RetryClickSpan(this), message.indexOf(",") + 1,
                message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        findViewById(R.id.media_player_download_failed).setVisibility(
                View.VISIBLE);
        tipView.setText(str);
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Skipped once the activity is finishing, so a late download does not start playback on a
     * screen that is closing.
     */
    final void onDownloaded(String path) {
        if (!isFinishing()) {
            playLocalFile(path);
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Any RESULT_OK from a child activity, whatever the request code, is passed to this activity's
     * caller and this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Resets the percentage to "0%" each time, so a retry does not show an earlier download's
     * progress.
     */
    private void showProgress() {
        percentText.setText("0%");
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.debug("", " ");
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.debug("", " ");
        }
    }

    /**
     * Looks up the same key getMediaPath gives, so a remote video is matched by its cache path.
     */
    private boolean isFavorite() {
        return FavoriteDao.isCollected(getMediaPath());
    }

    /**
     * Removing uses the same key as adding. A new entry stores content type 3, the current time
     * and a file name made from it, the media path and the URL extra. The duration extra, default
     * 0, is truncated to int and stored as the file size.
     */
    private void toggleFavorite() {
        if (Boolean.parseBoolean(menuButton.getTag().toString())) {
            FavoriteDao.removeFavorite(getMediaPath());
            menuButton.setBackgroundResource(R.drawable.more);

            menuButton.setTag(false);
            showToastSuccess(R.string.discollect_success);
        } else {
            String path = getMediaPath();
            Favorite video = new Favorite();
            video.setcContentType(3);
            video.setDwCreateTime(System.currentTimeMillis());
            video.setFileName(DateFormatUtils.formatFileName(video.getDwCreateTime()));
            video.setFilePath(path);
            video.setFileUrl(getIntent().getStringExtra("FLAG_PATH_URL"));
            video.setFileSize((int) getIntent()
                    .getLongExtra("FLAG_VIDEO_DURATION", 0l));

            FavoriteDao.addFavorite(video, path);
            menuButton.setBackgroundResource(R.drawable.more1);
            menuButton.setTag(true);
            showToastSuccess(R.string.collect_success);
        }
    }

    /**
     * A non-empty local path extra is returned as is; otherwise the URL extra is mapped to its
     * cache file, so favourites of remote videos point at the downloaded copy.
     */
    private String getMediaPath() {
        Intent intent = this.getIntent();
        String localPath = intent.getStringExtra("FLAG_PATH_PATH");
        if (localPath == null || "".equals(localPath)) {
            String remotePath = intent.getStringExtra("FLAG_PATH_URL");
            localPath = getCachePath(remotePath);
        }
        return localPath;
    }

    /**
     * The same URL always maps to the same file in the video cache directory, which is how
     * playRemoteUrl and downloadAndPlay find an earlier download.
     */
    public static String getCachePath(String url) {
        return StorageUtils.getVideoCacheDir() + File.separator
                + HashUtils.hash(url);
    }
}
