package com.caldario.xixinbase.util;

/**
 * @ClassName: RecordListener
 * @Description: The listener of VoiceRecorder
 */
public interface RecordListener {
    /**
     * onMoveOutside and onMoveInside can fire on every move event. On release, onCancel comes
     * before onFinish.
     */
    void onStart();

    void onFinish(String filePath, int duration);

    void onCancel();

    void onMoveOutside();

    void onMoveInside();
}
