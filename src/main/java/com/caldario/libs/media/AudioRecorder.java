package com.caldario.libs.media;

import android.annotation.SuppressLint;
import android.os.Handler;

import java.security.InvalidParameterException;

@SuppressLint("NewApi")
public class AudioRecorder
{
  int sampleRate;
  String filePath;
  Handler handler;
  boolean recording = false;
  boolean paused = false;
  Object pauseLock = new Object();

  public AudioRecorder(String filePath, int sampleRate, Handler handler)
  {
    // The sample rate must be positive.
    if (sampleRate <= 0)
      throw new InvalidParameterException("Invalid sample rate specified.");
    this.filePath = filePath;
    this.sampleRate = sampleRate;
    this.handler = handler;
  }

  /**
   * The recording flag is set by RecordThread after its setup, not here.
   */
  public void start()
  {
    if (!this.recording)
      new RecordThread(this).start();
  }

  /**
   * Resumes first so a paused recording thread wakes and sees recording false.
   */
  public void stop()
  {
    resume();
    this.recording = false;
  }

  public boolean isRecording()
  {
    return this.recording;
  }

  public void resume()
  {
    synchronized (this.pauseLock)
    {
      if (this.paused)
      {
        this.paused = false;
        this.pauseLock.notify();
      }
    }
  }
}
