package com.caldario.libs.media;

import android.media.MediaPlayer;

import com.caldario.libs.utils.Logger;

import java.io.IOException;

public class AudioPlayer
{
  private MediaPlayer player = new MediaPlayer();
  private boolean stopped;

  /**
   * The argument is a directory; "/Track.mp3" is appended. Always returns true: an IOException is
   * only logged.
   */
  public boolean setSource(String paramString)
  {
    Logger.d("audio_reader", paramString);
    try
    {
      this.stopped = false;
      this.player.setDataSource(paramString + "/Track.mp3");
      prepare();
    }
    catch (IOException localIOException)
    {
      Logger.d("audio_reader", localIOException.getMessage());
      localIOException.printStackTrace();
    }
    return true;
  }

  public boolean prepare()
  {
    this.stopped = false;
    try
    {
      this.player.prepare();
      return true;
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    return false;
  }

  /**
   * No-op after stop until setSource or prepare clears the flag.
   */
  public void play()
  {
    if (!this.stopped)
      this.player.start();
  }

  public void pause()
  {
    this.player.pause();
  }

  /**
   * Synchronized so concurrent stops call player.stop only once.
   */
  public void stop()
  {
    synchronized (this)
    {
      if (!this.stopped)
      {
        this.player.stop();
        this.stopped = true;
      }
    }
  }

  public void reset()
  {
    this.player.reset();
  }

  public void release()
  {
    this.player.release();
  }

  /**
   * Any exception from the player is reported as not playing.
   */
  public boolean isPlaying()
  {
    try
    {
      return this.player.isPlaying();
    }
    catch (Exception localException)
    {
      return false;
    }
  }

  public long getDuration()
  {
    return this.player.getDuration();
  }
}
