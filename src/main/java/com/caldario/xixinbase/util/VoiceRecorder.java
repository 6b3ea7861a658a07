package com.caldario.xixinbase.util;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.caldario.libs.media.AudioRecorder;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.StringResIds;

import java.io.File;

/**
 * @ClassName: VoiceRecorder
 * @Description: a util for voice recorder and show the recorder view
 */
public class VoiceRecorder {
    Button button;
    ImageView volumeIcon;
    RecordListener listener;
    String filePath;
    boolean cancelled;
    boolean started = false;
    int duration = 0;
    private long startTime;
    boolean recording;
    private AudioRecorder recorder;
    private Context context;

    /**
     * Built with the current thread's Looper, so the recorder must be constructed on a thread that
     * has one, such as the UI thread.
     */
    private Handler handler = new VolumeHandler(this);

    public VoiceRecorder(Context context, Button button, ImageView volumeIcon) {
        this.context = context;
        this.button = button;
        this.volumeIcon = volumeIcon;
        bindListeners();
    }

    /**
     * Does nothing while already started. Each recording gets a new file named by the current
     * time, without an extension.
     */
    final void startRecording() {
        if (!started) {
            duration = 0;
            recording = true;
            started = true;
            cancelled = false;
            filePath = PreferenceUtil.getVoiceDir() + File.separator
                    + System.currentTimeMillis();

            recorder = new AudioRecorder(filePath, 8000, handler);
            recorder.start();

            if (listener != null) {
                listener.onStart();
            }
            // Set after start and onStart, so their time is not counted in duration.
            startTime = SystemClock.elapsedRealtime();
            Logger.info("time", startTime + " ");
        }
    }

    /**
     * start must have run first, or recorder is null. duration is the elapsed time in seconds
     * before AppHelper.roundToInt; 2300 ms gives 2.3.
     */
    public void stopRecording() {
        Logger.info("time", SystemClock.elapsedRealtime() + " ");
        duration = AppHelper.roundToInt((SystemClock.elapsedRealtime() - startTime) / 1000f, 0);
        Logger.info("time", duration + " ");
        // onFinish fires for every stop, including short or cancelled recordings, so the listener
        // must check duration and isCancelled.
        if (listener != null) {
            listener.onFinish(filePath, duration);
            button.setClickable(true);
            filePath = null;
        }

        recorder.stop();
        recording = false;
        started = false;
        // Under 1 second, only the "too short" toast shows. Otherwise, while filePath is still held,
        // the button stays unclickable until VolumeHandler re-enables it.
        if (duration < 1) {
            CustomToast.makeText(context, StringResIds.record_short, Toast.LENGTH_SHORT, true).show();
        } else if (filePath != null) {
            button.setClickable(false);

        }
        // Drops queued volume updates so the icon stops changing after the stop.
        handler.removeMessages(9);
    }

    private void bindListeners() {
        this.button.setOnLongClickListener(new RecordLongClickListener(this));
        this.button.setOnTouchListener(new RecordTouchListener(this));
    }

    /**
     * @Title: cancelRecording
     * @Description: Cancel Recording
     * void
     * @throws
     */
    public void cancelRecording() {
        if (listener != null) {
            listener.onCancel();
        }
        stopRecording();
        button.setText(StringResIds.send_dictation);
    }

    /**
     * @return boolean
     * @Title: isCancelled
     * @Description: Make sure whether it is cancelled or not
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * @param listener void
     * @Title: setListener
     * @Description: a method for set Listener of RecorderListener
     */
    public void setListener(RecordListener listener) {
        this.listener = listener;
    }
}
