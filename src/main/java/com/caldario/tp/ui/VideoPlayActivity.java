/*
 * Full-screen video player that picks a source from intent extras, plays a local file directly,
 * and first downloads a web or IP-address source into a cache file named by the URL's hash. The
 * views bound in findViews are used by init, so init must run after them. The playPauseButton and
 * collectButton tags hold Boolean playing and favorite states that onClick and toggleCollect read
 * back. The resumePlayback flag decides whether lifecycle callbacks take the wake lock and pause
 * or resume the player. showDownloadedVideo plays a finished cache file, and showDownloadFailed
 * shows a retry tip in place of the progress view.
 */
package com.caldario.tp.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.utils.DownloadManager;
import com.caldario.libs.utils.HashUtils;
import com.caldario.libs.utils.ImageUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.media.libs.media.listener.PlaybackListener;
import com.caldario.media.libs.media.play.CWMediaPlayerView;
import com.caldario.media.libs.media.play.PlayItem;
import com.caldario.msgcloud.upload.DownloadTask;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.ui.BaseActivity;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.caldario.xixinbase.util.TimeFormatter;

import java.io.File;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private final String logTag = "VideoPlayActivity";
    private CWMediaPlayerView playerView;
    SeekBar voiceSeekBar;
    SeekBar progressSeekBar;
    private Animation voiceInAnim;
    private Animation voiceOutAnim;
    private ViewGroup titlePanel;
    private ViewGroup controlPanel;
    ImageButton playPauseButton;
    TextView playerTimeView;
    private View progressView;
    TextView progressText;
    TextView totalTimeView;
    private Button backButton;
    private TextView recordButton;
    private ViewGroup mainPanel;
    private AudioManager audioManager; // 音频管理器
    private PowerManager.WakeLock wakeLock; // 电源锁
    private PlayItem player; // 播放器
    private AnimationSet slideDownBottomAnim;
    private AnimationSet slideUpTopAnim;
    private AnimationSet slideUpBottomAnim;
    private AnimationSet slideDownTopAnim;
    private ImageView voiceIndicator;
    /**
     * Cloud download in flight. releaseResources cancels it through ChatManager when the screen is
     * destroyed.
     */
    private DownloadTask cloudDownloadTask;
    ImageButton collectButton;
    /**
     * Key of the pending web or cloud download. releaseResources removes the DownloadManager task
     * under this key.
     */
    private String sourcePath;
    /**
     * Becomes false only when the user pauses with the button. onResume and onPause then leave the
     * player and wake lock alone, so a manual pause survives leaving the screen.
     */
    private boolean resumePlayback = true;
    /**
     * When true, the play/pause button only shows a decode-error toast and never toggles playback.
     */
    boolean decodeError = false;
    /**
     * Registered on the player in init.
     */
    private PlaybackListener playerStateListener = new VideoProgressListener(this);

    @Override
    protected int setView() {
        return R.layout.cw_media_play;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void findViews() {
        playerView = (CWMediaPlayerView) findViewById(R.id.playPanel);
        voiceSeekBar = (SeekBar) findViewById(R.id.videoVoice);
        progressSeekBar = (SeekBar) findViewById(R.id.seekbarProgress);
        titlePanel = (ViewGroup) findViewById(R.id.titlePanel);
        controlPanel = (ViewGroup) findViewById(R.id.controlPanel);
        playPauseButton = (ImageButton) findViewById(R.id.playOrPause);
        playerTimeView = (TextView) findViewById(R.id.playerTime);
        progressView = findViewById(R.id.media_player_pro);
        progressText = (TextView) findViewById(R.id.media_player_text);
        totalTimeView = (TextView) findViewById(R.id.totalTime);
        backButton = (Button) findViewById(R.id.back);
        recordButton = (TextView) findViewById(R.id.recordButton);
        collectButton = (ImageButton) findViewById(R.id.collect);
        mainPanel = (ViewGroup) findViewById(R.id.mainPanel);
        voiceIndicator = (ImageView) findViewById(R.id.voiceIndicate);
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initEvent() {
        voiceSeekBar.setOnSeekBarChangeListener(this);
        progressSeekBar.setOnSeekBarChangeListener(this);
        mainPanel.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        titlePanel.setOnClickListener(this);
        controlPanel.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        voiceIndicator.setOnClickListener(this);
        collectButton.setOnClickListener(this);
    }

    @Override
    protected void init() {
        hideTitleBar();

        // The tag holds the favorite state as a Boolean. toggleCollect calls toString on it, so it
        // must be set before the first click.
        collectButton.setTag(false);
        // Starts disabled. Its tag is only written by the playback helpers, and the playOrPause
        // branch of onClick calls toString on that tag.
        playPauseButton.setEnabled(false);

        Intent intent = getIntent();
        // Defaults to true, so the screenshot button stays hidden unless the caller passes false.
        boolean isMine = intent.getBooleanExtra("FLAG_IS_SELF", true);

        if (isMine) {
            recordButton.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(this); // 返回按钮

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on while it is held. ON_AFTER_RELEASE restarts
        // the user-activity timer on release, so the screen does not dim right after onPause.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                getPackageName());

        voiceInAnim = AnimationUtils.loadAnimation(this, R.anim.player_voice_in);
        voiceOutAnim = AnimationUtils.loadAnimation(this, R.anim.player_voice_out);
        progressSeekBar.setOnTouchListener(new VideoTouchBlocker(this));

        // All playback calls go through the PlayItem interface of playerView.
        player = playerView;
        player.setOnPlayListener(playerStateListener);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The bar's range equals the music stream's volume steps, so progress is a volume index.
        // For example, max 15 and current 7 put the thumb at 7 with the speaker icon.
        int maximumVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        voiceSeekBar.setMax(maximumVolume);
        voiceSeekBar.setProgress(currentVolume);
        if (currentVolume > 0) {
            voiceIndicator.setImageResource(R.drawable.video_voice);
        } else {
            voiceIndicator.setImageResource(R.drawable.voice_mute);
        }

        // The favorite lookup uses getSourcePath: the local path, or the hashed cache path of the
        // URL.
        if (isCollected()) {
            collectButton.setBackgroundResource(R.drawable.more1);
            collectButton.setTag(true);
        }
    }

    @Override
    protected void loadData() {
        loadMedia();
    }

    /**
     * Every playback helper writes the button's icon and its Boolean tag together, keeping the tag
     * that onClick parses in step with what is shown. This one plays without a reset.
     */
    private void startPlayback() {
        player.play();
        playPauseButton.setTag(true);
        playPauseButton.setBackgroundResource(R.drawable.video_pause_selector);
    }

    /**
     * Resets before playing. playLocalFile calls this right after setSourceAndPlay.
     */
    private void startPlaybackFromCurrent() {
        player.reset();
        player.play();
        playPauseButton.setTag(true);
        playPauseButton.setBackgroundResource(R.drawable.video_pause_selector);
    }

    private void resumeTogglePlayback() {
        player.resume();
        playPauseButton.setBackgroundResource(R.drawable.video_pause_selector);
        playPauseButton.setTag(true);
    }

    private void pausePlayback() {
        player.pause();
        playPauseButton.setBackgroundResource(R.drawable.video_player_selector);
        playPauseButton.setTag(false);
    }

    final void stopPlayback() {
        player.stop();
        playPauseButton.setBackgroundResource(R.drawable.video_player_selector);
        playPauseButton.setTag(false);
    }

    /**
     * Does nothing when player is null. Otherwise it replaces the source and prepares it.
     */
    private void setSourceAndPlay(String url) {
        if (player != null) {
            player.reset();
            player.setData(url);
            player.prepare();
        }
    }

    /**
     * Reads FLAG_PATH_URL first and FLAG_PATH_PATH second, so a non-empty file path wins when both
     * are given. If both are empty, nothing is played and no message is shown.
     */
    private void loadMedia() {
        Intent intent = getIntent();
        String path = null;

        String url = intent.getStringExtra("FLAG_PATH_URL");
        if (url != null && !"".equals(url)) {
            path = url;
        }

        String filePath = intent.getStringExtra("FLAG_PATH_PATH");
        if (filePath != null && !"".equals(filePath)) {
            path = filePath;
        }

        // Dispatch order: an http/https URL downloads through DownloadManager, an IP-address
        // string downloads through ChatManager, and anything else is treated as a file path that
        // must already exist.
        if (path != null) {
            if (URLUtil.isNetworkUrl(path)) {
                playHttpVideo(path);
            } else if (AppHelper.isIpAddress(path)) {
                playCloudVideo(path);
            } else {
                File file = new File(path);
                if (file.exists()) {
                    playLocalFile(path);
                } else {
                    CustomToast.makeText(this, R.string.vedio_path_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void playLocalFile(String path) {
        if (player != null) {
            setSourceAndPlay(path);
            startPlaybackFromCurrent();
        }
    }

    /**
     * Splits seconds into hh:mm:ss. For example, 3725 gives 1 h, 2 min and 5 s, so "01:02:05".
     * Hours do not wrap, so 360000 gives "100:00:00".
     */
    String formatTime(int time) {
        int hour = time / 3600;
        int minute = (time % 3600) / 60;
        int second = time % 60;
        return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
    }

    private String padTwoDigits(int value) {
        // Values below 10 get a leading zero, so 7 becomes "07". Values of 10 or more are printed
        // as they are.
        return value >= 10 ? "" + value : "0" + value;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skipped after a manual pause, so neither the wake lock nor playback returns until the
        // user presses play again.
        if (resumePlayback) {
            wakeLock.acquire();
            if (player.isPaused()) {
                player.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The release is guarded because onResume acquires only when resumePlayback is true, and
        // releasing an unheld wake lock throws.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (resumePlayback) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops and releases the player, then drops any download this screen started.
        player.stop();
        player.release();
        releaseResources();
        System.gc();
    }

    /**
     * 事件处理
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        boolean controlsVisible;
        if (id == R.id.mainPanel) {
            // mainPanel's tag holds whether the controls are visible, so a tag must exist before
            // the first tap. The new state is stored right after the toggle.
            controlsVisible = Boolean.parseBoolean(mainPanel.getTag().toString());
            toggleControls(!controlsVisible);
            mainPanel.setTag(!controlsVisible);
        } else if (id == R.id.playOrPause) {
            if (decodeError) {
                CustomToast.makeText(this, R.string.vidoe_decode_error).show();
            } else {
                // Reads the playing flag written by the playback helpers.
                boolean isPlaying = Boolean.parseBoolean(playPauseButton.getTag().toString());
                if (isPlaying) {
                    pausePlayback();
                    // Records the manual pause so onResume and onPause stop managing playback.
                    resumePlayback = false;
                } else {
                    resumePlayback = true;
                    // A paused player resumes where it stopped. Otherwise play starts with no
                    // reset.
                    if (player.isPaused()) {
                        resumeTogglePlayback();
                    } else {
                        startPlayback();
                    }
                }
            }

        } else if (id == R.id.back) {
            finish();

        } else if (id == R.id.recordButton) {
            captureScreenshot();

        } else if (id == R.id.voiceIndicate) {
            toggleVolumePanel();
        } else if (id == R.id.collect) {// 收藏
            toggleCollect();
            // Tells the caller that favorites changed, whether the item was added or removed.
            setResult(Activity.RESULT_OK); // 有收藏变更返回给调用页面
        }
    }

    private void captureScreenshot() {
        // Null means no frame is available, and then only an error toast is shown.
        Bitmap bitmap = player.getCurBitmap(); // 截取当前视频图片
        if (bitmap != null) {
            // Saves to a fixed file name in the temp directory, so each capture overwrites the
            // previous one.
            String filePath = PreferenceUtil.getTempDirectory() + "/answertmp";
            ImageUtils.saveBitmapToFile(bitmap, filePath);
            // The bitmap is freed right away because only the saved file is passed on.
            bitmap.recycle();
            stopPlayback();
            // The result intent carries type 2 and the saved path back to the caller before this
            // screen closes.
            Intent data = new Intent(this, P1PActivity.class);
            data.putExtra("p1p_type", 2);
            data.putExtra("p1p_path", filePath);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            showToastError(R.string.cut_screen_error);
        }
    }

    /**
     * Showing slides the volume bar in and hides the play button. Hiding starts the out animation
     * and posts VideoShowControlsRunnable 250 ms later instead of changing visibility at once.
     */
    private void toggleVolumePanel() {
        if (voiceSeekBar.getVisibility() == View.GONE) {
            voiceSeekBar.setVisibility(View.VISIBLE);
            voiceSeekBar.startAnimation(voiceInAnim);
            playPauseButton.setVisibility(View.INVISIBLE);
        } else {
            voiceSeekBar.startAnimation(voiceOutAnim);
            new Handler().postDelayed(new VideoShowControlsRunnable(this), 250);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Volume keys are handled by the system first. On key release the bar is resynced from the
        // stream's real volume.
        boolean handled = super.onKeyUp(keyCode, event);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            voiceSeekBar.setProgress(currentVolume);
        }
        return handled;
    }

    /**
     * Each slide animation is loaded only once, the first time its direction is needed, and gets
     * an AnimationEndHider for its panel. Both panels are made visible and their animations
     * cleared first, so a slide interrupted midway restarts from a visible state.
     */
    private void toggleControls(boolean show) {

        if (slideDownBottomAnim == null && !show) {
            slideDownBottomAnim = loadAnimationSet(R.anim.slide_down_bottom);
            slideDownBottomAnim.setAnimationListener(new AnimationEndHider(this, controlPanel, false));
        }
        if (slideDownTopAnim == null && show) {
            slideDownTopAnim = loadAnimationSet(R.anim.slide_down_top);
            slideDownTopAnim.setAnimationListener(new AnimationEndHider(this, titlePanel, true));
        }
        if (slideUpBottomAnim == null && show) {
            slideUpBottomAnim = loadAnimationSet(R.anim.slide_up_bottom);
            slideUpBottomAnim.setAnimationListener(new AnimationEndHider(this, controlPanel, true));
        }
        if (slideUpTopAnim == null && !show) {
            slideUpTopAnim = loadAnimationSet(R.anim.slide_up_top);
            slideUpTopAnim.setAnimationListener(new AnimationEndHider(this, titlePanel, false));
        }

        titlePanel.clearAnimation();
        titlePanel.setVisibility(View.VISIBLE);
        controlPanel.setVisibility(View.VISIBLE);
        controlPanel.clearAnimation();

        if (show) {
            titlePanel.startAnimation(slideDownTopAnim);
            controlPanel.startAnimation(slideUpBottomAnim);
        } else {
            titlePanel.startAnimation(slideUpTopAnim);
            controlPanel.startAnimation(slideDownBottomAnim);
        }
    }

    private AnimationSet loadAnimationSet(int id) {
        // The cast needs every referenced anim resource to have a set as its root. A lone
        // animation would throw ClassCastException.
        return (AnimationSet) AnimationUtils.loadAnimation(this, id);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags on the volume bar reach here. setProgress from init and onKeyUp passes
        // fromUser as false and is ignored.
        if (fromUser && seekBar == voiceSeekBar) { // 自己变化，才触发
            final int currentVolumeValue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Writes the stream only when progress differs from it. A flag of 0 means no system
            // volume panel appears, and any progress at or below 0 is written as 0.
            if (progress > currentVolumeValue) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            } else if (progress < currentVolumeValue) {
                if (progress <= 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }
            // The icon follows the new progress: mute at 0, the speaker icon otherwise.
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

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar is visible while it is dragged, so releasing it hides it again through
        // toggleVolumePanel.
        if (seekBar == voiceSeekBar) {
            toggleVolumePanel();
        }
    }

    private void releaseResources() {
        // sourcePath is set by both the web and the cloud download paths.
        if (sourcePath != null) {
            DownloadManager.getInstance().removeTask(sourcePath, true);
        }
        if (cloudDownloadTask != null) {
            ChatManager.getInstance().cancelDownload(cloudDownloadTask);
        }
    }

    final void playHttpVideo(String url) {
        // The cache name depends on the URL, so an earlier finished download plays with no new
        // request.
        String filePath = getCachePath(url);
        File file = new File(filePath);
        if (file.exists()) {
            playLocalFile(filePath);
        } else {
            sourcePath = url;
            showDownloadProgress();
            // The URL is both the download source and the task key kept in sourcePath. The
            // callback receives the target cache path.
            DownloadManager.getInstance().addTask(url, null, filePath, new VideoDownloadCallback(this, filePath),
                    sourcePath, 1);
        }
    }

    final void playCloudVideo(String url) {
        String filePath = getCachePath(url);
        // Locks on a string literal. Literals are interned, so every block that locks the same
        // literal shares one monitor during the cache-file check.
        synchronized ("FILE_ASYNC_TAG") {
            File file = new File(filePath);
            if (file.exists()) {
                playLocalFile(filePath);
                return;
            }
        }
        // The favorite button stays disabled while the cloud download runs.
        collectButton.setEnabled(false);
        showDownloadProgress();
        sourcePath = url;
        // The task object is kept so releaseResources can cancel it.
        cloudDownloadTask = new DownloadTask(url, ChatManager.getInstance().getApplyInfo().getTermType(), 2, 0, 0, 2001, filePath, "xixin", new CloudVideoDownloadCallback(this, filePath));
        ChatManager.getInstance().submitDownload(cloudDownloadTask);
    }

    final void showDownloadFailed() {
        String text = getString(R.string.download_failed);
        SpannableString string = new SpannableString(text);
        TextView textView = (TextView) findViewById(R.id.media_player_download_tip);
        textView.setClickable(true);
        textView.setOnClickListener(new VideoRetryClickListener(this));
        // The link span covers the text after the first comma. With no comma, indexOf returns -1,
        // and the span starts at 0 and covers the whole message.
        string.setSpan(new VideoLinkSpan(this), text.indexOf(",") + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        findViewById(R.id.media_player_download_failed).setVisibility(View.VISIBLE);
        textView.setText(string);
        progressView.setVisibility(View.GONE);
    }

    final void showDownloadedVideo(String path) {
        // Skipped once the activity is finishing, so a download that completes after leaving does
        // not start playback.
        if (!isFinishing()) {
            playLocalFile(path);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result from a started screen is passed on to this screen's caller, and then the
        // player closes.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private void showDownloadProgress() {
        // Resets the label to 0% each time a download starts.
        progressText.setText("0%");
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientations only write a blank debug log line. No layout is changed here.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.debug("", " ");
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.debug("", " ");
        }
    }

    private boolean isCollected() {
        return FavoriteDao.isFavorite(getSourcePath());
    }

    private void toggleCollect() {
        // true removes the stored record by path. false saves a new favorite and flips the tag and
        // icon.
        if (Boolean.parseBoolean(collectButton.getTag().toString())) {// 如果已收藏
            FavoriteDao.deleteByPath(getSourcePath());
            collectButton.setBackgroundResource(R.drawable.more);
            collectButton.setTag(false);
            showToastSuccess(R.string.discollect_success);
        } else {
            String path = getSourcePath();
            Favorite favorite = new Favorite();
            favorite.setcContentType(3);
            favorite.setDwCreateTime(System.currentTimeMillis());
            // The display name is the creation time formatted by TimeFormatter.
            favorite.setFileName(TimeFormatter.formatTime(favorite.getDwCreateTime()));
            favorite.setFilePath(path);
            favorite.setFileUrl(getIntent().getStringExtra("FLAG_PATH_URL"));
            // The duration extra is narrowed to int and stored in the size field. A missing extra
            // gives 0.
            favorite.setFileSize((int) getIntent().getLongExtra("FLAG_VIDEO_DURATION", 0));
            // The second argument is the raw FLAG_PATH_PATH extra, which is null for URL-only
            // sources. The favorite's own path comes from getSourcePath.
            FavoriteDao.save(favorite, getIntent().getStringExtra("FLAG_PATH_PATH"));
            collectButton.setBackgroundResource(R.drawable.more1);
            collectButton.setTag(true);
            showToastSuccess(R.string.collect_success);
        }
    }

    /**
     * Prefers the file extra. Otherwise it maps the URL extra to its cache path, so a URL's
     * favorite is keyed by the same file the downloads write.
     */
    private String getSourcePath() {
        Intent intent = getIntent();

        String path = intent.getStringExtra("FLAG_PATH_PATH");
        if (path == null || "".equals(path)) {
            path = intent.getStringExtra("FLAG_PATH_URL");
            path = getCachePath(path);
        }
        return path;
    }

    public static String getCachePath(String url) {
        // Files sit directly in the cache directory, named by HashUtils.hash of the URL.
        // playHttpVideo and playCloudVideo use this name to find an earlier download.
        return PreferenceUtil.getCacheDirectory() + File.separator + HashUtils.hash(url);
    }
}
