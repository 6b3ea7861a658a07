package com.caldario.libs.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.caldario.libs.media.drawing.DrawTool;
import com.caldario.libs.media.drawing.EraserTool;
import com.caldario.libs.media.drawing.PenTool;
import com.caldario.libs.media.drawing.PhotoFrameTool;
import com.caldario.libs.media.drawing.VideoInfo;
import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.FileUtils;
import com.caldario.libs.utils.ImageUtils;
import com.caldario.zip.ZipUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The drawing surface of CWVideoPallete. bitmap holds the picture (photo and strokes); the pen
 * draws into it and the eraser clears it to the background colour; bufferBitmap is the frame
 * shown on the surface. While recording, CwdtRecorder takes the pen state every 20 ms through
 * nextFrame and the voice goes to Track.mp3 in the same folder; saveFile packs that folder into
 * a .cwpk file.
 */
public class PalleteView extends SurfaceView implements SurfaceHolder.Callback, FrameSource
{
  private static final int MAX_HISTORY = 10;

  final CWVideoPallete owner;

  Bitmap bitmap;

  Bitmap bufferBitmap;

  int paintWidth;

  private Canvas canvas;

  private Canvas bufferCanvas;

  private int penColor = Color.RED;

  private int bgColor = Color.WHITE;

  private DrawTool tool;

  private boolean eraser;

  private boolean touching;

  /**
   * Set on touch down and cleared once a recorded frame carried the press, so a tap shorter than
   * one frame is still recorded.
   */
  private boolean pressPending;

  private final List<Bitmap> undoList = new ArrayList<Bitmap>();

  private final List<Bitmap> redoList = new ArrayList<Bitmap>();

  private String outPath;

  /**
   * Folder of the recording in progress or the last one.
   */
  private String recordDir;

  private CwdtRecorder recorder;

  private VideoInfo info;

  private boolean recording;

  private boolean saving;

  private boolean failed;

  private String savePath;

  private long startTime;

  private long duration;

  private int frameCount;

  private long lastPhotoTime = -1;

  /**
   * Photo and clear items waiting for the next recorded frame.
   */
  private final List<FrameItem> pendingItems = new ArrayList<FrameItem>();

  public PalleteView(CWVideoPallete owner, Context context)
  {
    super(context);
    this.owner = owner;
    getHolder().addCallback(this);
    selectTool(false);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    if (w <= 0 || h <= 0)
      return;
    boolean first = this.bitmap == null;
    Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas pictureCanvas = new Canvas(picture);
    if (!first)
    {
      pictureCanvas.drawBitmap(this.bitmap, 0, 0, null);
      this.bitmap.recycle();
      this.bufferBitmap.recycle();
    }
    this.bitmap = picture;
    this.canvas = pictureCanvas;
    this.bufferBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    this.bufferCanvas = new Canvas(this.bufferBitmap);
    render();
    if (first && this.owner.callback != null)
    {
      this.owner.callback.onStart();
      this.owner.callback.onEnd();
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder)
  {
    render();
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
    render();
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder)
  {
  }

  /**
   * Composes background, picture and the stroke in progress into bufferBitmap and shows it.
   */
  private void render()
  {
    if (this.bitmap == null || this.bitmap.isRecycled())
      return;
    this.bufferCanvas.drawColor(this.bgColor);
    this.bufferCanvas.drawBitmap(this.bitmap, 0, 0, null);
    if (this.touching)
    {
      if (!this.eraser)
        this.tool.draw(this.bufferCanvas);
      this.tool.drawCursor(this.canvas, this.bufferCanvas);
    }
    SurfaceHolder holder = getHolder();
    Canvas surface = null;
    try
    {
      surface = holder.lockCanvas();
      if (surface != null)
        surface.drawBitmap(this.bufferBitmap, 0, 0, null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (surface != null)
        holder.unlockCanvasAndPost(surface);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (this.bitmap == null || this.bitmap.isRecycled())
      return false;
    float x = event.getX();
    float y = event.getY();
    switch (event.getAction())
    {
      case MotionEvent.ACTION_DOWN:
        pushHistory();
        synchronized (this)
        {
          this.tool.onPress(this.canvas, x, y);
          this.touching = true;
          this.pressPending = true;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (!this.touching)
          break;
        synchronized (this)
        {
          this.tool.onMove(x, y);
        }
        if (this.eraser)
          this.tool.draw(this.canvas);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        stopDrawing();
        break;
      default:
        break;
    }
    render();
    return true;
  }

  /**
   * The recorder's frame: the current pen point, pressed or not, or a waiting photo or clear.
   */
  @Override
  public synchronized FrameItem nextFrame()
  {
    FrameItem item;
    if (!this.pendingItems.isEmpty())
    {
      item = this.pendingItems.remove(0);
    }
    else
    {
      item = new FrameItem();
      item.type = this.eraser ? 3 : 0;
      item.data = this.tool.serialize(this.touching || this.pressPending);
      this.pressPending = false;
    }
    this.frameCount++;
    return item;
  }

  private void selectTool(boolean eraser)
  {
    stopDrawing();
    DrawTool next = eraser ? new EraserTool() : new PenTool();
    next.setColor(this.penColor);
    if (!eraser)
      next.setStrokeWidth(this.paintWidth);
    synchronized (this)
    {
      this.eraser = eraser;
      this.tool = next;
    }
  }

  /**
   * Selects the pen.
   */
  public void startDrawing()
  {
    selectTool(false);
  }

  /**
   * Selects the eraser.
   */
  public void clearCanvas()
  {
    selectTool(true);
  }

  /**
   * Ends the stroke in progress.
   */
  public void stopDrawing()
  {
    if (!this.touching)
      return;
    synchronized (this)
    {
      this.tool.endStroke(this.canvas);
      this.touching = false;
    }
    render();
  }

  /**
   * 1 selects the pen and 0 the eraser, as the line types of the recorded segments.
   */
  public void setTrackAction(int action)
  {
    selectTool(action == 0);
  }

  void setColor(int color)
  {
    this.penColor = color;
    this.tool.setColor(color);
  }

  public int getPenColor()
  {
    return this.penColor;
  }

  public void setWidth(int width)
  {
    this.paintWidth = width;
    if (!this.eraser)
      this.tool.setStrokeWidth(width);
  }

  public void setBgColor(int color)
  {
    this.bgColor = color;
    render();
  }

  /**
   * Background, photo and strokes as one new bitmap.
   */
  public Bitmap getBitmap()
  {
    if (this.bitmap == null || this.bitmap.isRecycled())
      return null;
    Bitmap screen = Bitmap.createBitmap(this.bitmap.getWidth(), this.bitmap.getHeight(),
      Bitmap.Config.ARGB_8888);
    Canvas screenCanvas = new Canvas(screen);
    screenCanvas.drawColor(this.bgColor);
    screenCanvas.drawBitmap(this.bitmap, 0, 0, null);
    return screen;
  }

  /**
   * Draws photo scaled to fit the palette and centred; clear empties the picture first.
   */
  void setBitmap(Bitmap photo, boolean clear)
  {
    if (photo == null || photo.isRecycled() || this.bitmap == null)
      return;
    pushHistory();
    if (clear)
      this.bitmap.eraseColor(Color.TRANSPARENT);
    float scale = Math.min((float) this.bitmap.getWidth() / photo.getWidth(),
      (float) this.bitmap.getHeight() / photo.getHeight());
    int w = (int) (photo.getWidth() * scale);
    int h = (int) (photo.getHeight() * scale);
    int left = (this.bitmap.getWidth() - w) / 2;
    int top = (this.bitmap.getHeight() - h) / 2;
    this.canvas.drawBitmap(photo, null, new Rect(left, top, left + w, top + h), null);
    recordPicture();
    render();
  }

  /**
   * Empties the picture; the undo history goes too.
   */
  public void clearAll()
  {
    stopDrawing();
    if (this.bitmap == null)
      return;
    save();
    this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    if (this.recording)
    {
      FrameItem item = new FrameItem();
      item.type = 2;
      item.data = "";
      synchronized (this)
      {
        this.pendingItems.add(item);
      }
    }
    render();
  }

  /**
   * Keeps the picture as it is: the undo and redo history is dropped.
   */
  public void save()
  {
    recycleAll(this.undoList);
    recycleAll(this.redoList);
  }

  public void undo()
  {
    restore(this.undoList, this.redoList);
  }

  public void redo()
  {
    restore(this.redoList, this.undoList);
  }

  private void pushHistory()
  {
    if (this.bitmap == null)
      return;
    this.undoList.add(Bitmap.createBitmap(this.bitmap));
    if (this.undoList.size() > MAX_HISTORY)
      this.undoList.remove(0).recycle();
    recycleAll(this.redoList);
  }

  private void restore(List<Bitmap> from, List<Bitmap> to)
  {
    stopDrawing();
    if (from.isEmpty() || this.bitmap == null)
      return;
    to.add(Bitmap.createBitmap(this.bitmap));
    Bitmap state = from.remove(from.size() - 1);
    this.bitmap.eraseColor(Color.TRANSPARENT);
    this.canvas.drawBitmap(state, 0, 0, null);
    state.recycle();
    recordPicture();
    render();
  }

  private static void recycleAll(List<Bitmap> list)
  {
    for (Bitmap b : list)
      b.recycle();
    list.clear();
  }

  /**
   * Ends the stroke in progress and resets the shared pen path.
   */
  public void release()
  {
    stopDrawing();
    this.tool.release();
    PenTool.resetPath();
  }

  void setOutPath(String path)
  {
    this.outPath = path;
  }

  /**
   * Starts recording strokes and voice (at sampleRate Hz); the recorder's messages go on to
   * handler.
   */
  void setMessageHandler(Handler handler, int sampleRate)
  {
    if (this.recording || this.saving || this.bitmap == null)
      return;
    this.recordDir = this.outPath != null ? this.outPath : AppStorage.getAppPath() + "/p1p/track";
    FileUtils.deletePath(this.recordDir);
    this.info = new VideoInfo();
    this.info.setWidth(this.bitmap.getWidth());
    this.info.setHeight(this.bitmap.getHeight());
    this.info.setBgColor(this.bgColor);
    this.info.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    synchronized (this)
    {
      this.pendingItems.clear();
      this.frameCount = 0;
      this.lastPhotoTime = -1;
      this.startTime = System.currentTimeMillis();
      this.recording = true;
      this.failed = false;
      this.recorder = new CwdtRecorder(this, this.info, this.recordDir);
    }
    // The clip opens with the picture as it is now.
    recordPicture();
    this.recorder.startWithRate(new RecordMessageHandler(this, handler), sampleRate);
  }

  /**
   * Saves the picture as a photo item of the recording, named by its time in the clip.
   */
  private void recordPicture()
  {
    if (!this.recording)
      return;
    long time = Math.max(System.currentTimeMillis() - this.startTime, this.lastPhotoTime + 1);
    this.lastPhotoTime = time;
    String name = String.format("%08d", time);
    Bitmap screen = getBitmap();
    ImageUtils.saveBitmapToFile(screen, this.recordDir + "/photo/" + name);
    FrameItem item = new FrameItem();
    item.type = 1;
    item.data = new PhotoFrameTool(screen, time, 0, 0, screen.getWidth(), screen.getHeight())
      .serialize(true);
    screen.recycle();
    synchronized (this)
    {
      this.pendingItems.add(item);
    }
  }

  /**
   * Ends the recording; once the voice is written, the folder is packed into path + ".cwpk"
   * and the callback told. clearHistory drops the undo and redo history.
   */
  void saveFile(String path, boolean clearHistory)
  {
    if (!this.recording)
      return;
    stopDrawing();
    this.savePath = path;
    this.saving = true;
    finishRecording();
    if (clearHistory)
      save();
    if (!this.recorder.isAudioRecording())
      onAudioEnd();
  }

  private void finishRecording()
  {
    this.recording = false;
    this.duration = System.currentTimeMillis() - this.startTime;
    this.info.setRecTime(this.duration / 1000f);
    this.info.setTotalFrames(this.frameCount);
    this.recorder.updateInfo(this.info);
  }

  /**
   * Ends a recording without keeping it.
   */
  public void reset()
  {
    stopDrawing();
    if (this.recording)
      finishRecording();
    this.saving = false;
  }

  final void onAudioEnd()
  {
    if (!this.saving || this.failed)
      return;
    this.saving = false;
    File dir = new File(this.recordDir);
    ZipUtils.zipFiles(Arrays.asList(dir), new File(this.savePath + ".cwpk"));
    if (this.owner.callback != null)
      this.owner.callback.onRecordFinish();
  }

  final void onRecordFailed()
  {
    if (this.failed || (!this.recording && !this.saving))
      return;
    this.failed = true;
    if (this.recording)
      finishRecording();
    this.saving = false;
    if (this.owner.callback != null)
      this.owner.callback.onRecordError();
  }

  public boolean isSaving()
  {
    return this.recording || this.saving;
  }

  /**
   * Length of the last recording in ms; while recording, the time so far.
   */
  public long getDuration()
  {
    return this.recording ? System.currentTimeMillis() - this.startTime : this.duration;
  }

  public void destroy()
  {
    reset();
    release();
    save();
  }
}
