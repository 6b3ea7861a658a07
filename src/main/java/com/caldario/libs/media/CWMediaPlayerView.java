package com.caldario.libs.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.caldario.libs.media.drawing.DrawTool;
import com.caldario.libs.media.drawing.PenTool;
import com.caldario.libs.media.drawing.VideoInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.media.libs.storage.CacheDirProvider;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class CWMediaPlayerView extends SurfaceView
  implements SurfaceHolder.Callback, PlayerView
{
  File cacheFile;
  int state = 0;
  PlaybackThread playbackThread;
  boolean isPlayAsyncWait;
  Handler messageHandler = new PlayerHandler(this);
  UpdateListener updateListener;
  SurfaceHolder surfaceHolder;
  boolean surfaceReady;
  String dataSource;
  FrameReader mediaController;
  AudioPlayer audioPlayer;
  VideoInfo videoDecoder;
  Bitmap frameBitmap;
  Paint paint;
  Canvas canvas;
  int viewWidth;
  int viewHeight;
  int windowWidth;
  int windowHeight;
  int surfaceWidth;
  int surfaceHeight;
  float scaleFactor;
  long elapsedTime;
  long totalDuration;
  long lastPosition;
  Timer timer;
  TimerTask timerTask;
  static final Object LOCK = new Object();
  DrawTool overlayDrawer;

  /**
   * Returns a mutable ARGB_8888 copy with the overlay drawn on it, or null when no frame exists.
   * frameBitmap itself is left untouched.
   */
  public Bitmap getCurBitmap()
  {
    Bitmap localBitmap = null;
    if (this.frameBitmap != null)
    {
      localBitmap = this.frameBitmap.copy(Bitmap.Config.ARGB_8888, true);
      if (this.overlayDrawer != null)
      {
        Canvas localCanvas = new Canvas(localBitmap);
        this.overlayDrawer.draw(localCanvas);
      }
    }
    return localBitmap;
  }

  public CWMediaPlayerView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initSurface();
  }

  public CWMediaPlayerView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    initSurface();
  }

  /**
   * -2 and 2 are the raw format and type constants given to the holder. The cache file lives under
   * the provider's base directory.
   */
  private void initSurface()
  {
    this.surfaceHolder = getHolder();
    this.surfaceHolder.addCallback(this);
    this.surfaceHolder.setType(2);
    this.surfaceHolder.setFormat(-2);
    setZOrderMediaOverlay(true);
    this.cacheFile = new File(CacheDirProvider.getBaseDir(), "cache/temp");
  }

  /**
   * Size is recorded only while a dimension is still 0, so later resizes are ignored. The first
   * real size wakes one thread waiting on LOCK for layout.
   */
  protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    Logger.log("player", "w:" + paramInt1 + "    h:" + paramInt2 + "    oldW:" + paramInt3 + "      oldH:" + paramInt4);
    if ((this.viewWidth == 0) || (this.viewHeight == 0))
    {
      this.viewWidth = paramInt1;
      this.viewHeight = paramInt2;
      Logger.d("player", "isPlayAsyncWait:" + this.isPlayAsyncWait);
      if (this.isPlayAsyncWait)
      {
        synchronized (LOCK)
        {
          LOCK.notify();
        }
        this.isPlayAsyncWait = false;
      }
    }
  }

  public void recycleFrame()
  {
    if ((this.frameBitmap != null) && (!this.frameBitmap.isRecycled()))
    {
      this.frameBitmap.recycle();
      this.frameBitmap = null;
    }
  }

  /**
   * Releases and drops the old audio player and frame reader. getDuration returns 0 until new ones
   * exist.
   */
  public void setData(String paramString)
  {
    this.dataSource = paramString;
    Logger.d("debug", "----setData");
    if (this.audioPlayer != null)
      this.audioPlayer.release();
    this.audioPlayer = null;
    if (this.mediaController != null)
      this.mediaController.release();
    this.mediaController = null;
  }

  public int getVideoWidth()
  {
    if (this.videoDecoder == null)
      return 0;
    return this.videoDecoder.getWidth();
  }

  public int getVideoHeight()
  {
    if (this.videoDecoder == null)
      return 0;
    return this.videoDecoder.getHeight();
  }

  public float getDuration()
  {
    if (this.audioPlayer == null)
      return 0.0F;
    return (float)this.audioPlayer.getDuration();
  }

  public void setUpdateListenser(UpdateListener paramUpdateListener)
  {
    this.updateListener = paramUpdateListener;
  }

  /**
   * Replaces the frame with a blank one filled with the decoder's background, or opaque black
   * without a decoder. It does nothing until the window size is known. If the surface can't be
   * locked, the new frame is kept but not posted.
   */
  public void drawFrame()
  {
    recycleFrame();
    int i = this.videoDecoder == null ? -16777216 : this.videoDecoder.getBackgroundColor();
    if ((this.windowWidth > 0) && (this.windowHeight > 0))
    {
      this.frameBitmap = Bitmap.createBitmap(this.windowWidth, this.windowHeight, Bitmap.Config.ARGB_8888);
      this.canvas = new Canvas(this.frameBitmap);
      this.canvas.drawColor(i);
      Canvas localCanvas = null;
      if (this.surfaceHolder != null)
        localCanvas = this.surfaceHolder.lockCanvas();
      if (localCanvas != null)
      {
        localCanvas.drawBitmap(this.frameBitmap, 0.0F, 0.0F, this.paint);
        this.surfaceHolder.unlockCanvasAndPost(localCanvas);
      }
      PenTool.resetPath();
    }
  }

  /**
   * Keeps only the first reported size. The third argument is the width, the fourth the height.
   */
  public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int paramInt1, int paramInt2, int paramInt3)
  {
    if ((this.surfaceHeight == 0) && (this.surfaceWidth == 0))
    {
      this.surfaceHeight = paramInt3;
      this.surfaceWidth = paramInt2;
    }
    Logger.d("pallete", "2   windowWidth:" + this.windowWidth + "    windowHeight:" + this.windowHeight);
  }

  /**
   * Clears to white, then repaints the last frame so a recreated surface shows it again.
   * playbackThread is read only while isPlayAsyncWait is set.
   */
  public void surfaceCreated(SurfaceHolder paramSurfaceHolder)
  {
    Canvas localCanvas = paramSurfaceHolder.lockCanvas();
    localCanvas.drawColor(-1);
    if ((this.frameBitmap != null) && (!this.frameBitmap.isRecycled()))
      localCanvas.drawBitmap(this.frameBitmap, 0.0F, 0.0F, null);
    paramSurfaceHolder.unlockCanvasAndPost(localCanvas);
    if (!this.surfaceReady)
    {
      this.surfaceReady = true;
      synchronized (LOCK)
      {
        if ((this.isPlayAsyncWait) && (this.playbackThread.getPlayStatus() == 4))
          LOCK.notify();
      }
    }
  }

  /**
   * Taken under LOCK, like the notifies, and skipped when no playback thread exists.
   */
  public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder)
  {
    this.surfaceReady = false;
    Logger.d("player", "surfaceDestroyed");
    synchronized (LOCK)
    {
      if (this.playbackThread != null)
        PlaybackThread.access$800(this.playbackThread, 2);
    }
  }

  /**
   * Returns {end - start, 0} unless the difference is negative; only then is it split by
   * paramLong3. Example: (10, 3, 4) gives -7, so {-1, -3}, since Java truncates toward zero.
   */
  final long[] divideTime(long paramLong1, long paramLong2, long paramLong3)
  {
    long l = paramLong2 - paramLong1;
    long[] arrayOfLong = new long[2];
    arrayOfLong[0] = l;
    if (l < 0L)
    {
      arrayOfLong[0] = (l / paramLong3);
      arrayOfLong[1] = (l % paramLong3);
    }
    return arrayOfLong;
  }
}
