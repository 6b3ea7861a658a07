package com.caldario.tp.widget;

/**
 * Whether a SinkingView animates.
 */
public enum SinkingStatus
{
	NONE, RUNNING
}
