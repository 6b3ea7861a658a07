package com.caldario.libs.imageloader.core.assist;

/**
 * The order in which waiting loads run.
 */
public enum QueueProcessingType
{
  /** The newest request first. */
  LIFO
}
