package com.caldario.libs.media;

/**
 * Events of the palette; subclasses override the ones they need.
 */
public class PalleteCallback
{

  /**
   * The palette has its size and can take a picture.
   */
  public void onStart()
  {
  }

  /**
   * Follows onStart once the palette is ready for drawing.
   */
  public void onEnd()
  {
  }

  /**
   * A recording was saved by saveFile.
   */
  public void onRecordFinish()
  {
  }

  /**
   * A recording failed.
   */
  public void onRecordError()
  {
  }
}
