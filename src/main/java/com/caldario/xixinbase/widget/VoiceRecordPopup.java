/*
 * Full-screen popup that runs one voice recording session. The constructor finds the views,
 * creates a VoiceRecorder bound to the say button and mic icon, and registers itself as the
 * recorder's listener; the recorder's callbacks then switch the mic, the delete icon and the tip
 * text and start or stop the chronometer. TimerTickListener counts ticks into elapsed and cancels
 * the recording at maxSeconds. A finished recording stores its path and duration and dismisses the
 * popup, while a cancelled one deletes its file and leaves the popup open.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.util.RecordListener;
import com.caldario.xixinbase.util.VoiceRecorder;

import java.io.File;

/**
 * VoiceRecorder recording popup view 模拟dialog形式popup，实现录音效果
 */
public class VoiceRecordPopup extends PopupWindow implements View.OnClickListener, RecordListener {

    private View contentView;

    private ImageView micIcon;
    private ImageView deleteIcon;
    private Button sayButton;
    private TextView tipView;
    private Chronometer timer;

    /**
     * Package-visible so that TimerTickListener can cancel the recording at the limit.
     */
    VoiceRecorder recorder;

    private String voicePath;
    private int voiceDuration;

    private Context context;

    private View rootView;

    /**
     * start at zero，achieve maximum 60s
     */
    int elapsed = 0;
    /**
     * max seconds，default 60s
     */
    int maxSeconds = 60;

    /**
     * The given view is both the root that is searched for views and the content, sized to match
     * its parent in both directions. initContext must run before setupTimer, because the timer is
     * only found in initViews; in the reverse order timer would be null and no tick listener would
     * be set.
     */
    public VoiceRecordPopup(View view, Context context) {
        super(view, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        rootView = view;
        initContext(context);
        setupTimer();

    }

    private void initViews(View populView) {
        populView.findViewById(ViewIds.iv_close_pop).setOnClickListener(this);
        contentView = populView.findViewById(ViewIds.ll_content);
        sayButton = (Button) populView.findViewById(ViewIds.btn_say);

        timer = (Chronometer) populView.findViewById(ViewIds.chronometer);
        micIcon = (ImageView) populView.findViewById(ViewIds.iv_micro_state);
        deleteIcon = (ImageView) populView.findViewById(ViewIds.iv_del_state);

        tipView = (TextView) populView.findViewById(ViewIds.tv_voice_tip);

        recorder = new VoiceRecorder(context, sayButton, micIcon);
        recorder.setListener(this);
    }

    /**
     * Requires the content view's parent to be a LinearLayout, because its params are cast to
     * LinearLayout.LayoutParams.
     */
    public void setContentWidth(int width) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.contentView.getLayoutParams();
        params.width = width;
        this.contentView.setLayoutParams(params);
    }

    private void initContext(Context context) {
        this.context = context;
        setFocusable(true);
        initViews(rootView);
        setContentView(rootView);
    }

    @SuppressWarnings("deprecation")
    private void setupTimer() {
        if (timer != null) {
            timer.setOnChronometerTickListener(new TimerTickListener(this));
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Each show resets the session UI: the mic is visible with its first frame, the timer is
        // stopped at "00:00" and elapsed is zero.
        super.showAtLocation(parent, gravity, x, y);
        if (!micIcon.isShown()) {
            micIcon.setVisibility(View.VISIBLE);
        }
        micIcon.setBackgroundResource(DrawableIds.voice_laba0);
        timer.stop();
        timer.setText("00:00");
        elapsed = 0;
        Logger.d("ssvoice", timer.getText().toString() + "  | " + elapsed);

    }

    public void onClick(View v) {
        if (v.getId() == ViewIds.iv_close_pop) {
            dismiss();
        }
    }

    public String getVoicePath() {
        return voicePath;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoicePath(String path) {
        voicePath = path;
    }

    public void setVoiceDuration(int duration) {
        voiceDuration = duration;
    }

    /**
     * Shows the cancel state: the mic is swapped for the delete icon and the tip switches to the
     * cancel prompt; onMoveInside reverses this.
     */
    @Override
    public void onMoveOutside() {

        micIcon.setVisibility(View.GONE);
        tipView.setText(StringResIds.cancel_dictation);
        deleteIcon.setVisibility(View.VISIBLE);
        deleteIcon.setImageResource(DrawableIds.state_delete);

    }

    @Override
    public void onMoveInside() {
        micIcon.setVisibility(View.VISIBLE);
        tipView.setText(StringResIds.move_cancel);
        deleteIcon.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
        micIcon.setVisibility(View.VISIBLE);
        deleteIcon.setVisibility(View.GONE);
        tipView.setText(StringResIds.send_dictation);
    }

    @Override
    public void onStart() {
        // The base is set to now so the display counts from 00:00, and elapsed restarts so the
        // limit counts from this recording.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        elapsed = 0;
    }

    @Override
    public void onFinish(String voicePath, int voiceDuration) {
        // The voicePath parameter shadows the field, so the file below is still found after the
        // field is set to null.
        timer.stop();
        // Complete record
        this.voicePath = voicePath;
        this.voiceDuration = voiceDuration;
        elapsed = 0;
        tipView.setText(StringResIds.move_cancel);
        micIcon.setBackgroundResource(DrawableIds.laba0);
        // When cancelled, the stored path and duration are cleared, the file is deleted, the timer
        // base is reset and the popup stays open. Otherwise the popup dismisses, and the result
        // can be read through getVoicePath and getVoiceDuration.
        if (recorder.isCancelled()) {
            this.voicePath = null;
            this.voiceDuration = 0;
            File file = new File(voicePath);
            if (file.exists()) {
                file.delete();
            }
            timer.setBase(SystemClock.elapsedRealtime());
        } else {
            dismiss();
        }
    }
}
