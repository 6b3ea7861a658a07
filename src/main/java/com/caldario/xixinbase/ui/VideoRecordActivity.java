/*
 * Video recording screen: findViews adds a CameraPreview to the sv_contain container, init wires
 * the VideoRecorder and CameraManager singletons and the preview callbacks, and once the preview
 * starts the recorder is configured. The record button toggles recording, progress updates rewrite
 * the button text on the UI thread, and pausing stops recording and releases the camera.
 */
package com.caldario.xixinbase.ui;

import android.hardware.Camera;
import android.widget.Button;
import android.widget.FrameLayout;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.util.CameraManager;
import com.caldario.xixinbase.util.RecordCallback;
import com.caldario.xixinbase.util.RecorderConfig;
import com.caldario.xixinbase.util.VideoRecorder;
import com.caldario.xixinbase.widget.CameraPreview;
import com.caldario.xixinbase.widget.CameraStateListener;

public class VideoRecordActivity extends BaseActivity implements RecordCallback, CameraStateListener{

    private CameraManager cameraHelper;
    /**
     * Package-visible so that VideoRecordButtonClick can start and stop it.
     */
    VideoRecorder recorder;
    private CameraPreview preview;
    private final String tag = VideoRecordActivity.class.getSimpleName();
    /**
     * Shared with the click handler and the countdown runnable, both of which rewrite its text.
     */
    Button recordButton;

    @Override
    protected int setView() {
        return LayoutIds.activity_record_video;
    }

    @Override
    protected void findViews() {
        FrameLayout frameLayout = (FrameLayout) findViewById(ViewIds.sv_contain);
        preview = new CameraPreview(this);
        frameLayout.addView(preview);

        recordButton = (Button) findViewById(ViewIds.btn_start_recoder);
    }

    @Override
    protected void initEvent() {
        recordButton.setOnClickListener(new VideoRecordButtonClick(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping comes before releaseCamera so that recording ends while the camera is still
        // held.
        recorder.stop();
        recorder.releaseCamera();
    }

    @Override
    protected void init() {
        recorder = VideoRecorder.getInstance();
        recorder.setListener(this);
        // preview is assigned in findViews, so findViews must have run before init or this line
        // dereferences null.
        preview.setAutoFocusEnabled(true);
        preview.setCreatedListener(this);
        cameraHelper = CameraManager.getInstance();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onCameraOpened() {
    }

    @Override
    public void onCameraClosed() {

    }

    @Override
    public void onPreviewStarted() {
        // 预览就绪后用当前相机和预览控件配置录像器
        Camera camera = cameraHelper.getCamera();
        RecorderConfig config = recorder.createDefaultConfig().setCamera(camera).setSurfaceView(preview);
        recorder.setConfig(config);

    }

    @Override
    public void onRecordFinished(String path) {
        Logger.debug(tag, "video path is " + path);
    }

    @Override
    public void onRecordError() {

    }

    @Override
    public void onProgress(final int progress) {
        // Posted to the UI thread because the button is a view, whatever thread reports the
        // progress.
        runOnUiThread(new VideoRecordCountdownRunnable(this, progress));
    }
}
