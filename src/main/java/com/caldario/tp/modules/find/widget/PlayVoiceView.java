/*
 * Builds a voice message control from an inflated layout: an animated icon, a duration label, a
 * download spinner and a failure icon. setState maps each VoicePlayState to one combination in
 * which at most one of the animation, the spinner or the failure icon is active. setAnimating
 * starts or stops the frame animation.
 */
package com.caldario.tp.modules.find.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldario.tp.hd.R;

public class PlayVoiceView extends LinearLayout {
    private TextView timeText;
    public ImageView animView;
    private ImageView failIcon;

    public PlayVoiceView(Context context) {
        super(context);
        initView();
    }

    public PlayVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.voice_layout, this);
        bindViews();
    }

    public ProgressBar loadingBar;

    private void bindViews() {
        animView = (ImageView) findViewById(R.id.iv_voice_anim);
        timeText = (TextView) findViewById(R.id.tv_voice_timeout);
        loadingBar = (ProgressBar) findViewById(R.id.download_voice);
        failIcon = (ImageView) findViewById(R.id.iv_download_failed);
    }

    public void setTime(String time) {
        timeText.setText(time);
    }

    /**
     * A null state matches no branch and leaves every child as it was.
     */
    public void setState(VoicePlayState state) {
        if (state == VoicePlayState.PLAY) {
            setAnimating(true);
            // INVISIBLE rather than GONE keeps the hidden child's space reserved, so the row does
            // not shift between states.
            loadingBar.setVisibility(INVISIBLE);
            failIcon.setVisibility(INVISIBLE);
        } else if (state == VoicePlayState.STOP) {
            setAnimating(false);
            loadingBar.setVisibility(INVISIBLE);
            failIcon.setVisibility(INVISIBLE);
        } else if (state == VoicePlayState.DOWNLOADING) {
            loadingBar.setVisibility(VISIBLE);
            setAnimating(false);
            failIcon.setVisibility(INVISIBLE);
        } else if (state == VoicePlayState.FAIL) {
            failIcon.setVisibility(VISIBLE);
            loadingBar.setVisibility(INVISIBLE);
            setAnimating(false);
        }
    }

    /**
     * Requires the icon's drawable to be an AnimationDrawable, or the cast throws. Stopping also
     * selects frame 0, so the idle icon shows its first frame. Both start and stop are skipped
     * when the animation is already in the wanted state.
     */
    public void setAnimating(boolean animating) {
        if (animView != null) {
            AnimationDrawable drawable = (AnimationDrawable) animView
                    .getDrawable();
            if (animating) {
                if (!drawable.isRunning()) {
                    drawable.start();
                }
            } else {
                if (drawable.isRunning()) {
                    drawable.stop();
                    drawable.selectDrawable(0);
                }
            }
        }
    }
}
