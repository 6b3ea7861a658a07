/*
 * Custom camera screen. It opens the camera in onResume and releases it in onPause, so the device
 * is held only while the screen is in the foreground. The shutter goes through CameraManager,
 * which reports to PhotoTakenCallback. The gallery uses request code 0, and cropping uses request
 * code 1. finishWithPath either starts cropping when jumpType is 1 or returns the path to the
 * caller under PAHT_FLAG_PATH. The flash mode (1 auto, 2 on, 3 off) is stored in the
 * FLASHLIGHT_MODE preference and in the flash button's tag, and the options panel reads that tag
 * to offer the two other modes.
 */
package com.caldario.xixinbase.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.AnimRes;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.R;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.util.CameraManager;
import com.caldario.xixinbase.util.IntentHelper;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.caldario.xixinbase.widget.ToucheFocusCameraPreview;

public class CameraActivity extends BaseActivity implements View.OnClickListener
{
    
    /**
     * Singleton fetched in findViews, so initEvent can register the picture callback on it.
     */
    private CameraManager cameraManager;
    
    private ToucheFocusCameraPreview cameraPreview;
    
    ImageView sourceView;
    
    ImageView takePhotoView;
    
    private Button cancelButton;
    
    private TextView flashlightButton;
    
    private TextView flashlightOption1;
    
    private TextView flashlightOption2;
    
    /**
     * Flash options panel. Its visibility decides whether the flash button opens the panel or
     * closes it.
     */
    View flashlightContainer;
    
    private Animation enterAnimation;
    
    private Animation exitAnimation;
    
    /**
     * Set in preCreate from INTENT_FLAG_JUMP_TYPE, and -1 when that extra is absent. Only 1 makes
     * finishWithPath crop before returning.
     */
    private int jumpType = -1;
    
    private ImageView selectCameraView;
    
    @Override
    protected void preCreate()
    {
        jumpType = getIntent().getIntExtra("INTENT_FLAG_JUMP_TYPE", -1);
    }
    
    @Override
    public int setView()
    {
        return LayoutIds.camera;
    }
    
    @Override
    public void findViews()
    {
        cameraManager = CameraManager.getInstance();
        sourceView = (ImageView) findViewById(ViewIds.camera_source);
        takePhotoView = (ImageView) findViewById(ViewIds.camera_take_photo);
        cameraPreview = (ToucheFocusCameraPreview) findViewById(ViewIds.camera_camera);
        cancelButton = (Button) findViewById(ViewIds.camera_cancel);
        flashlightButton = (TextView) findViewById(ViewIds.flashlight);
        flashlightContainer = findViewById(ViewIds.flashlightContainer);
        flashlightOption1 = (TextView) findViewById(ViewIds.flashlightTyp1);
        flashlightOption2 = (TextView) findViewById(ViewIds.flashlightTyp2);
        
        // Title view, looked up through R.id. It is hidden while the flash panel is open and shown
        // again when a mode is picked or the panel is closed.
        titleView = (TextView) findViewById(R.id.cameraTitle);
        selectCameraView = (ImageView) findViewById(ViewIds.selectCamera);
    }
    
    @Override
    public void initEvent()
    {
        sourceView.setOnClickListener(this);
        takePhotoView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        flashlightButton.setOnClickListener(this);
        flashlightOption1.setOnClickListener(this);
        flashlightOption2.setOnClickListener(this);
        selectCameraView.setOnClickListener(this);
        cameraManager.setPictureCallback(new PhotoTakenCallback(this));
    }
    
    @Override
    public void init()
    {
        setFlingFinish(false);
        hideTitleBar();
        
        loadRecentPhoto();
        
        // Restores the saved mode, which is 1 (auto) by default. refresh is false, so startup does
        // not play the panel's exit animation.
        int flashlightMode = AppStorage.getIntPref("FLASHLIGHT_MODE", 1);
        setFlashMode(flashlightMode, false);
        
        // Without a front camera the switch button is hidden, so the camera-switch branch of
        // onClick cannot be reached.
        if (!CameraManager.getInstance().hasFrontCamera())
        {
            selectCameraView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void loadData()
    {
        
    }
    
    private TextView titleView;
    
    /**
     * The enter animation is loaded once and reused. Any running animation is cleared before the
     * panel is forced visible, so the panel is on screen when the enter animation starts.
     */
    private void showFlashlightOptions()
    {
        if (enterAnimation == null)
        {
            enterAnimation = AnimationUtils.loadAnimation(this, AnimRes.left_enter);
        }
        
        flashlightContainer.clearAnimation();
        flashlightContainer.setVisibility(View.VISIBLE);
        flashlightContainer.startAnimation(enterAnimation);
    }
    
    /**
     * The panel stays visible while the slide-out plays. The listener, attached once when the
     * animation is first loaded, sets it to GONE when the animation ends.
     */
    private void hideFlashlightOptions()
    {
        if (exitAnimation == null)
        {
            exitAnimation = AnimationUtils.loadAnimation(this, AnimRes.left_exit);
            exitAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                
                @Override
                public void onAnimationStart(Animation animation)
                {
                    
                }
                
                @Override
                public void onAnimationRepeat(Animation animation)
                {
                    
                }
                
                @Override
                public void onAnimationEnd(Animation animation)
                {
                    flashlightContainer.setVisibility(View.GONE);
                }
            });
        }
        
        flashlightContainer.clearAnimation();
        flashlightContainer.setVisibility(View.VISIBLE);
        flashlightContainer.startAnimation(exitAnimation);
    }
    
    /**
     * Counterpart of resumeCamera. Autofocus is turned off before the camera is released, and the
     * focus sensors are stopped too.
     */
    private void pauseCamera()
    {
        cameraPreview.getCameraPreview().setAutoFocusEnabled(false);
        cameraManager.releaseCamera();
        cameraPreview.stopSensorListening();
    }
    
    /**
     * Runs on every onResume, so the camera is reopened each time the screen returns to the
     * foreground.
     */
    private void resumeCamera()
    {
        cameraPreview.getCameraPreview().setAutoFocusEnabled(true);
        cameraManager.openCamera(this);
        cameraPreview.startSensorListening();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        pauseCamera();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        resumeCamera();
    }
    
    /**
     * The tag is parsed through toString, so both Integer tags and string tags work. A missing tag
     * or a non-numeric tag falls back to 1 (auto). For example, tag 3 gives 3, and no tag gives 1.
     */
    private int getTagValue(View v)
    {
        int value = 1;
        try
        {
            value = Integer.parseInt(v.getTag().toString());
        }
        catch (Exception e)
        {
            
        }
        return value;
    }
    
    /**
     * 1: auto, 2: on, 3: off
     */
    private void setFlashMode(int mode, boolean refresh)
    {
        switch (mode)
        {
        case 1:
            flashlightButton.setText(StringResIds.flashlight_auto);
            CameraManager.getInstance().setFlashMode("auto");
            break;
        case 2:
            flashlightButton.setText(StringResIds.flashlight_open);
            CameraManager.getInstance().setFlashMode("on");
            break;
        case 3:
            flashlightButton.setText(StringResIds.flashlight_close);
            CameraManager.getInstance().setFlashMode("off");
            break;
        default:
            // do nothing
            break;
        }
        flashlightButton.setTag(mode);
        AppStorage.putIntPref("FLASHLIGHT_MODE", mode);
        if (refresh)
        {
            hideFlashlightOptions();
        }
        titleView.setVisibility(View.VISIBLE);
    }
    
    /**
     * The tag holds the Boolean set after each successful switch. A null tag, as at startup,
     * counts as the back camera.
     */
    final boolean isFrontCamera()
    {
        if (selectCameraView.getTag() != null)
        {
            return Boolean.parseBoolean(selectCameraView.getTag().toString());
        }
        else
        {
            return false;
        }
    }
    
    @Override
    @SuppressWarnings("unused")
    public void onClick(View v)
    {
        int id = v.getId();
        
        if (id == ViewIds.camera_source)
        {
            // Request code 0 is handled by the gallery branch of onActivityResult.
            IntentHelper.openGallery(this, 0);
        }
        else if (id == ViewIds.camera_take_photo)
        {
            // The shutter is disabled so repeated taps cannot start a second takePicture before
            // the callback runs.
            takePhotoView.setEnabled(false);
            cameraManager.takePicture();
        }
        else if (id == ViewIds.camera_cancel)
        {
            finish();
        }
        else if (id == ViewIds.selectCamera)
        {
            boolean isFront = isFrontCamera();
            // The current camera is released before switching. The tag changes only after the
            // other camera opens, so isFrontCamera reports the camera actually in use.
            CameraManager.getInstance().releaseCamera();
            if (!isFront)
            { // 切换前置摄像头
                try
                {
                    if (CameraManager.getInstance().useFrontCamera())
                    {
                        CameraManager.getInstance().openCamera(this);
                        selectCameraView.setTag(true);
                    }
                }
                catch (Exception e)
                {
                    PreferenceUtil.showConfirmDialog(this, StringResIds.tips, StringResIds.no_camera_permission,
                            StringResIds.confirm_finish, new CameraExitListener(this));
                }
            }
            else
            { // 切换后置摄像头
                try
                {
                    if (CameraManager.getInstance().useBackCamera())
                    {
                        CameraManager.getInstance().openCamera(this);
                        selectCameraView.setTag(false);
                    }
                }
                catch (Exception e)
                {
                    PreferenceUtil.showConfirmDialog(this, StringResIds.tips, StringResIds.no_camera_permission,
                            StringResIds.confirm_finish, new CameraCloseListener(this));
                }
            }
        }
        else if (id == ViewIds.flashlight)
        {
            if (flashlightContainer.getVisibility() == View.VISIBLE)
            {
                hideFlashlightOptions();
                titleView.setVisibility(View.VISIBLE);
            }
            else
            {
                titleView.setVisibility(View.GONE);
                int curTag = getTagValue(flashlightButton);
                // The panel offers the two modes other than the current one. Current 1 offers on
                // (2) and off (3). Current 3 offers auto (1) and on (2). Anything else, which is
                // normally 2, offers auto (1) and off (3).
                if (curTag == 1)
                {
                    flashlightOption1.setText(StringResIds.flashlight_open);
                    flashlightOption1.setTag(2);
                    flashlightOption2.setText(StringResIds.flashlight_close);
                    flashlightOption2.setTag(3);
                }
                else if (curTag == 3)
                {
                    flashlightOption1.setText(StringResIds.flashlight_auto);
                    flashlightOption1.setTag(1);
                    flashlightOption2.setText(StringResIds.flashlight_open);
                    flashlightOption2.setTag(2);
                }
                else
                {
                    flashlightOption1.setText(StringResIds.flashlight_auto);
                    flashlightOption1.setTag(1);
                    flashlightOption2.setText(StringResIds.flashlight_close);
                    flashlightOption2.setTag(3);
                }
                
                showFlashlightOptions();
            }
        }
        else if (id == ViewIds.flashlightTyp1)
        {
            // The chosen mode comes from the tag set when the panel was built.
            setFlashMode(getTagValue(flashlightOption1), true);
        }
        else if (id == ViewIds.flashlightTyp2)
        {
            setFlashMode(getTagValue(flashlightOption2), true);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            // Gallery result: the URI becomes a path through the DATA column, falling back to the
            // URI's own path. Any exception is only logged and the screen stays open.
            if (requestCode == 0)
            {
                try
                {
                    Uri originalUri = data.getData();
                    String[] proj = { MediaStore.Images.Media.DATA };
                    Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
                    String actuallyPath;
                    if (cursor != null && cursor.moveToNext())
                    {
                        actuallyPath = cursor.getString(0);
                        cursor.close();
                    }
                    else
                    {
                        actuallyPath = originalUri.getPath();
                        if (cursor != null)
                        {
                            cursor.close();
                        }
                    }
                    finishWithPath(actuallyPath);
                    
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    
                }
            }
            else if (requestCode == 1)
            {
                // Crop result: cropedImagePath is passed back under PAHT_FLAG_PATH, the same key
                // the non-crop path uses, so the caller reads a single key either way.
                String cropPath = data.getStringExtra("cropedImagePath");
                Intent toIntent = new Intent();
                toIntent.putExtra("PAHT_FLAG_PATH", cropPath);
                setResult(RESULT_OK, toIntent);
                finish();
            }
        }
    }
    
    /**
     * When jumpType is 1, this starts the crop screen with request code 1, and its result then
     * arrives in the requestCode 1 branch of onActivityResult.
     */
    void finishWithPath(String path)
    {
        if (jumpType == 1)
        {
            IntentHelper.cropImage(CameraActivity.this, StringResIds.go_back, path, 1, 1);
        }
        else
        {
            Intent toIntent = new Intent();
            toIntent.putExtra("PAHT_FLAG_PATH", path);
            setResult(RESULT_OK, toIntent);
            finish();
        }
    }
    
    /**
     * 加载最近的相册
     */
    private void loadRecentPhoto()
    {
        // The last gallery image is queried only while the thumbnail is still empty. The query
        // runs through executeDBThread.
        if (sourceView.getDrawable() == null)
        {
            executeDBThread(new LoadLastImageTask(this), 5);
        }
    }
}
