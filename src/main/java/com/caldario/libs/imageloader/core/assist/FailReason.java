package com.caldario.libs.imageloader.core.assist;

/**
 * Why a load failed: the kind of failure (the ordinal of the loader's fail type, or a download
 * result code) and the error behind it, if any.
 */
public class FailReason
{
  private final int type;
  private final Throwable cause;

  public FailReason(int type, Throwable cause)
  {
    this.type = type;
    this.cause = cause;
  }
}
