/*
 * Runs media playback on its own thread. It waits until the surface is ready, then walks the
 * controller's frames by index: drawable frames are posted to the surface, and delay frames pace
 * playback against wall-clock time while an audio player is kept in step. Pause, wait and stop are
 * coordinated through playerView.LOCK together with isStop and playStatus, which other threads can
 * read or set. When the loop ends it resets the audio, closes the controller, cancels the timer
 * and reposts the last bitmap. If every frame was reached, it also sends message 3 to the view's
 * handler.
 */
package com.caldario.libs.media;

import android.graphics.Canvas;
import android.os.SystemClock;

import com.caldario.libs.media.drawing.BlankTool;
import com.caldario.libs.media.drawing.DelayTool;
import com.caldario.libs.media.drawing.DrawTool;
import com.caldario.libs.utils.Logger;

import java.util.ArrayList;
import java.util.List;

// 播放线程
class PlaybackThread extends Thread {

    /**
     * View whose fields this thread reads and writes throughout playback; run() dereferences it at
     * once, so it must be assigned before start().
     */
    CWMediaPlayerView playerView;

    /**
     * Read under playerView.LOCK at several points in the loop so a stop takes effect between
     * steps; run() clears it again on exit.
     */
    boolean isStop;
    /**
     * Index of the next frame to fetch from the controller; after the loop it is compared with the
     * decoder's frame count to decide whether playback finished.
     */
    int curFrameIndex;
    
    /**
     * State codes used here: 1 stop, 2 auto-pause (blocks on LOCK until notified), 4 play, 5 frame
     * missing inside the loaded range, 6 waiting for more frames to load.
     */
    int playStatus;

    @Override
    public void run() {
        // Subtracted from wall-clock elapsed time so that pacing ignores the gaps spent paused or
        // waiting.
        long totalTime = 0;// 暂停和等待累计的时间
        playerView.elapsedTime = 0;
        boolean isTip = false;
        if (playerView.videoDecoder == null) {
            return;
        }
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        // If the surface is not ready, block until notified; isPlayAsyncWait records that a waiter
        // exists, and the same flag makes run() notify LOCK on exit. Only one wait is made, so any
        // notify lets playback continue.
        synchronized (playerView.LOCK) {
            if (!playerView.surfaceReady) {
                playerView.surfaceReady = false;
                playerView.isPlayAsyncWait = true;
                try {
                    playerView.LOCK.wait();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }

        playerView.drawFrame();

        Logger.d("player", "mTimer" + playerView.timer);
        if (playerView.timer == null) {
            isTip = true;
        }
        if (playerView.audioPlayer != null) {
            playerView.lastPosition = playerView.audioPlayer.getCurrentPosition();
            // Positions above 1000000 are replaced with the decoder duration multiplied by 1000.
            if (playerView.lastPosition > 1000000) { // 获取到的值过大时做个矫正
                playerView.lastPosition = (long) (playerView.videoDecoder.getDuration() * 1000);
            }
        }
        List<DrawTool> drawList = new ArrayList<DrawTool>();
        Logger.d("player", "temp" + isTip);
        Logger.verbose("player", "mCanvas1:" + playerView.canvas + "     header:" + playerView.videoDecoder);
        long sleep_time = 0;// 休眠时间
        while (playerView.mediaController != null) {
            synchronized (playerView.LOCK) {
                if (isStop) {
                    break;
                }
            }
            Logger.d("debug", "run1");
            // Classify the current index: a frame gives status 4; no frame past the loaded count
            // gives 1 once loading is complete or 6 while more may arrive; no frame inside the
            // loaded range gives 5.
            playerView.overlayDrawer = playerView.mediaController.getFrame(curFrameIndex);
            if (playerView.overlayDrawer == null) {
                if (curFrameIndex >= playerView.mediaController.getLoadedFrameCount()) {// 如果超出范围了
                    if (playerView.mediaController.isLoadComplete()) {// 判断是否已全部加载
                        playStatus = 1;// 停止
                    }
                    else{
                        playStatus = 6;// 等待
                    }
                }
                else {
                    playStatus = 5;
                }
            }
            else{
                playStatus = 4;// 播放
            }
            Logger.d("debug", "run2");
            synchronized (playerView.LOCK) {
                if (isStop) {
                    break;
                }
            }
            Logger.d("player", "playStatus:" + playStatus + "     isStop:" + isStop + "    curFrameIndex:" + curFrameIndex);
            Logger.d("debug", "run3");
            if (playStatus == 4) {
                Logger.d("debug", "run4");
                // The first frame fixes the reference start time, clears the canvas to the
                // background colour and starts the 500 ms timer and the audio together, so audio
                // and frames share one origin.
                if (curFrameIndex == 0) {
                    playerView.totalDuration = System.currentTimeMillis();// 第一帧的时间，作为参
                                                                          // 考时间
                    Logger.verbose("player", "mCanvas2:" + playerView.canvas + "     header:" + playerView.videoDecoder);
                    if (playerView.canvas == null) {
                        break;
                    }
                    playerView.canvas.drawColor(playerView.videoDecoder.getBackgroundColor());
                    if (playerView.timer != null && playerView.timerTask != null) {
                        playerView.timer.schedule(playerView.timerTask, 0, 500);
                    }
                    if (playerView.audioPlayer != null) {
                        playerView.audioPlayer.start();
                    }
                }
                Logger.d("debug", "run5");

                sleep_time = 0;
                long[] result = new long[2];
                if (playerView.overlayDrawer != null) {
                    Logger.d("debug", "run6");
                    // Delay frames draw nothing; they compare elapsed play time, excluding paused
                    // time, with the frame's delay through divideTime using a 20 ms frame length,
                    // and the sign of result[0] decides between sleeping and catching up.
                    if (playerView.overlayDrawer instanceof DelayTool) {
                        playerView.elapsedTime = System.currentTimeMillis()
                                - playerView.totalDuration - totalTime;
                        result = playerView.divideTime(playerView.elapsedTime
                                , playerView.overlayDrawer.getDelay(), 20);// 20代表一帧的时间
                        sleep_time = result[0];
                        curFrameIndex++;
                    } else {
                        drawList.clear();
                        drawList.add(playerView.overlayDrawer);
                        drawFrames(drawList);
                        curFrameIndex++;
                    }
                    Logger.d("debug", "run7");
                    // Positive lag: sleep that time plus one 20 ms frame, but any total over 50
                    // falls back to 20. For example, 10 becomes 30, while 40 becomes 60 and is
                    // reset to 20.
                    if (sleep_time > 0) {
                        sleep_time += 20;// 正常情况

                        if (sleep_time > 50) {// 不大于50
                            sleep_time = 20;
                        }

                    } else if (sleep_time != 0) { // 如图像绘制时间过慢，则直接绘制后面的图像
                        // A negative result[0] is used as a count of frames to skip ahead. For
                        // example, -3 gathers up to three following frames into drawList and posts
                        // them in one surface update, stopping early with status 1 or 6 when
                        // frames run out.
                        int sleep = 0;
                        drawList.clear();
                        Logger.d("debug", "run8");
                        while (sleep < -sleep_time) {
                            playerView.overlayDrawer = playerView.mediaController.getFrame(curFrameIndex);
                            if (curFrameIndex > playerView.mediaController.getLoadedFrameCount()
                                    || playerView.overlayDrawer == null) {
                                if (playerView.mediaController.isLoadComplete()) {
                                    playStatus = 1;
                                    Logger.info("debug", "playStatus play stop");
                                }
                                else{
                                    playStatus = 6;
                                }
                                break;
                            }
                            else {
                                drawList.add(playerView.overlayDrawer);
                                curFrameIndex++;
                                sleep++;
                            }
                        }
                        Logger.d("debug", "run9");
                        drawFrames(drawList);
                        // After catching up, the next sleep is one frame plus result[1], clamped
                        // below at zero.
                        sleep_time = 20 + result[1];
                    } else { // sleep_time等于0时，表示没有超过正常时间，也没有落后于计划时间
                        sleep_time = 20;
                    }
                    if (sleep_time < 0) {
                        sleep_time = 0;
                    }
                } else {
                    playStatus = 5;
                    curFrameIndex++;
                    sleep_time = 0;
                }
            }
            Logger.d("debug", "run10");
            synchronized (playerView.LOCK) {
                if (isStop) {
                    break;
                }
            }
            // Only the playing state sleeps for the computed time; other states use the 20 ms poll
            // below or the LOCK waits.
            if (playStatus == 4) {
                SystemClock.sleep(sleep_time);
            }
            Logger.d("debug", "run11");
            try{
                // Audio is paused while waiting for frames or auto-paused, and restarted once
                // playing resumes. Any exception here ends playback.
                if ((playStatus == 6 || playStatus == 2) && playerView.audioPlayer != null && playerView.audioPlayer.isPlaying()) {
                    playerView.audioPlayer.pause();
                    Logger.d("player", "mAudioReader puase");
                }
                else if (playStatus == 4 && playerView.audioPlayer != null && !playerView.audioPlayer.isPlaying()) {
                    playerView.audioPlayer.start();
                }
                else{
                    // Status 1 leaves the loop; states other than 4 poll again after 20 ms.
                    if (playStatus == 1) {
                        Logger.d("player", "------ mAudioReader stop");
                        break;
                    }
                    if (playStatus != 4) {
                        SystemClock.sleep(20);
                    }
                }
            }catch(Exception e){
                Logger.d("debug", "run12");
                break;
            }
            Logger.d("debug", "run13");
            // Time blocked in either wait is added to totalTime, so the next delay frame's elapsed
            // time continues from where it stopped; a 3000 ms auto-pause adds 3000. Status 2 waits
            // until notified, while status 6 rechecks at least once a second.
            synchronized (playerView.LOCK) {
                if (playStatus == 2) {
                    try {
                        Logger.info("player", "PLAY_AUTO_PUASE");
                        long puaseTime=System.currentTimeMillis();
                        playerView.LOCK.wait();
                        totalTime+=(System.currentTimeMillis()-puaseTime);
                        Logger.d("debug", "run14");
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
                else if (playStatus == 6) {
                    try {
                        long waitTime=System.currentTimeMillis();
                        playerView.LOCK.wait(1000);
                        totalTime+=(System.currentTimeMillis()-waitTime);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }
                Logger.d("debug", "run15");
            }
            Logger.d("player", "isStop:" + isStop+"    run16");
            synchronized (playerView.LOCK) {
                if (isStop) {
                    break;
                }
            }
        }
        // Frames gathered by an interrupted catch-up pass are posted before cleanup; drawFrames
        // still returns early while isStop is set.
        if (drawList != null && !drawList.isEmpty()) {
            drawFrames(drawList);
        }

        // Cleared here so a stop request does not carry over.
        isStop = false;
        Logger.info("player", "curFrameIndex:" + curFrameIndex);
        Logger.verbose("player", "mCanvas3:" + playerView.canvas + "     header:" + playerView.videoDecoder);
        // Audio is stopped, reset and prepared again from the first file in cacheFile so it can
        // start from the beginning next time; any failure is only printed.
        if (playerView.audioPlayer != null) {
            try {
                if (playerView.audioPlayer.isPlaying()) {
                    playerView.audioPlayer.stop();
                }
                playerView.audioPlayer.reset();
                playerView.audioPlayer.prepare(playerView.cacheFile.listFiles()[0].getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (playerView.mediaController != null) {
            playerView.mediaController.close();
        }
        if (playerView.timer != null) {
            playerView.timer.cancel();
            playerView.timer.purge();
            playerView.timer = null;
        }
        // Posts the persistent frame bitmap so the surface keeps showing the final image.
        try {
            Canvas canvas = playerView.surfaceHolder.lockCanvas();
            canvas.drawBitmap(playerView.frameBitmap, 0, 0, null);
            playerView.surfaceHolder.unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Releases a caller waiting on LOCK, as signalled by isPlayAsyncWait.
        synchronized (playerView.LOCK) {
            if (playerView.isPlayAsyncWait) {
                playerView.LOCK.notify();
            }
        }
        playerView.canvas = null;
        playerView.player = null;
        // Message 3 is sent only when the index reached the decoder's frame count, so stopping
        // before the end does not report completion.
        if (curFrameIndex >= playerView.videoDecoder.getFrameCount()) {
            playerView.messageHandler.obtainMessage(
                    3).sendToTarget();
        }
    }

    private void setPlayStatus(int mPlayStatus){
        playStatus=mPlayStatus;
    }
    
    final int getPlayStatus(){
        return playStatus;
    }
    
    /**
     * 绘制列表中的画
     * 
     * @param list
     *            需要绘制的列表
     */
    private void drawFrames(List<DrawTool> list) {
        // A stop request skips drawing and leaves the list as it is.
        synchronized (playerView.LOCK) {
            if (isStop) {
                return;
            }
        }
        // lockCanvas can return null, and nothing is drawn then.
        Canvas surfaceCanvas = playerView.surfaceHolder.lockCanvas();
        if (surfaceCanvas == null) {
            return;
        }
        // Each tool is drawn over a fresh copy of frameBitmap, so the surface shows the
        // accumulated bitmap plus that tool's output. A BlankTool instead replaces frameBitmap
        // with a blank bitmap of the same size in the background colour and rebinds
        // playerView.canvas to it. The list is cleared only when frameBitmap exists.
        if (list != null && playerView.frameBitmap != null) {
            for (DrawTool temp : list) {
                surfaceCanvas.drawBitmap(playerView.frameBitmap, 0, 0, playerView.paint);// 不断更新背景图
                if (temp == null) {
                    continue;
                }
                if (temp instanceof BlankTool) {
                    int w = playerView.frameBitmap.getWidth();
                    int h = playerView.frameBitmap.getHeight();
                    playerView.frameBitmap.recycle();
                    playerView.frameBitmap = null;
                    playerView.frameBitmap = ((BlankTool) temp)
                            .createBlankBitmap(w, h,
                                    playerView.videoDecoder.getBackgroundColor());
                    playerView.canvas.setBitmap(playerView.frameBitmap);
                    continue;
                }
                // DrawTool's static canvas is set to playerView.canvas before each tool draws onto
                // the surface canvas.
                DrawTool.setCanvas(playerView.canvas);
                temp.drawContent(surfaceCanvas);
            }
            list.clear();
        }
        playerView.surfaceHolder.unlockCanvasAndPost(surfaceCanvas);
    }
    
}
