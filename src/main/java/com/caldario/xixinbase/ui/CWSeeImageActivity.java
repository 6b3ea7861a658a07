/*
 * Full-screen image viewer whose source depends on the JUMP_CODE extra: a path passed in the
 * intent, an image picked from the gallery, or one taken through the camera screen. init builds
 * the shared display options and then calls dispatchJump to choose the source. Picker and camera
 * results come back through onActivityResult, which turns them into a path and passes it to
 * loadImage. loadImage treats an existing file as local and anything else as remote, and keeps the
 * returned bitmap so releaseAndFinish can recycle it. Clicks, zoom changes and the permission
 * check are handled by helper classes that receive this activity.
 */
package com.caldario.xixinbase.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.IntentHelper;
import com.caldario.xixinbase.util.Stoppable;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CWSeeImageActivity extends BaseActivity implements Stoppable
{
    /**
     * activity的Tag
     */
    private final String tag = "CWSeeImageActivity";
    
    /**
     * Root container. releaseAndFinish empties it after finish() has been requested.
     */
    private RelativeLayout seePhotoLayout;
    
    /**
     * 显示的原图
     */
    private PhotoView photoView;
    
    /**
     * 关闭按钮
     */
    private ImageView closeView;
    
    /**
     * 发送和涂鸦的layout
     */
    private LinearLayout sendGraffLayout;
    
    /**
     * This view, graffView and sendView all share the single clickListener instance that initEvent
     * registers.
     */
    private ImageView patPatView;
    
    private ImageView graffView;
    
    private ImageView sendView;
    
    /**
     * Built once in init before dispatchJump runs, so loadImage always has options to use. They
     * cache in memory and on disk, show trans_icon while loading and show transparent on failure.
     */
    private ImageDisplayOptions displayOptions;
    
    /**
     * Read in dispatchJump and 3 when the extra is absent, so a plain launch shows the path extra.
     */
    private int jumpCode;
    
    /**
     * 原图的path
     */
    String path;
    
    /**
     * 原图的path
     */
    String albumPath;
    
    /**
     * Set on each loadImage call: 1 when the path names an existing file, 2 otherwise.
     */
    private int type;
    
    /**
     * Holds whatever bitmap the chosen loader returned. The public setter lets other classes
     * replace it, and releaseAndFinish recycles it.
     */
    Bitmap bitmap;
    
    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }
    
    /**
     * Only mode 3 loads at once. Modes 2 and 1 start another screen with request codes 2 and 1,
     * which match the branches in onActivityResult.
     */
    private void dispatchJump()
    {
        // 3: show the given path, 2: pick from the gallery, 1: take a photo
        jumpCode = getIntent().getIntExtra("JUMP_CODE", 3);
        switch (jumpCode)
        {
        case 3:
            path = getIntent().getStringExtra("path");
            loadImage(path);
            break;
        
        case 2:
            Intent pickIntent = new Intent(android.content.Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickIntent, 2);
            break;
        
        case 1:
            Intent intent = new Intent(this, CameraActivity.class);
            // Request code 1 sends the result to the branch of onActivityResult that reads the
            // PAHT_FLAG_PATH extra.
            IntentHelper.openCamera(this, StringResIds.chat, 1);
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result closes the viewer, including a cancelled pick or photo.
        if (resultCode == RESULT_OK)
        {
            
            if (requestCode == 1)
            {
                loadImage(data.getStringExtra("PAHT_FLAG_PATH"));
            }
            else if (requestCode == 2)
            {
                // Turns the picker's content URI into a file path through the MediaStore DATA
                // column.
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
                    // With no cursor or no row, the URI's own path is used instead. The cursor is
                    // closed on both branches.
                    actuallyPath = originalUri.getPath();
                    if (cursor != null)
                    {
                        cursor.close();
                    }
                }
                loadImage(actuallyPath);
            }
        }
        else
        {
            finish();
        }
    }
    
    /**
     * A null or empty path loads nothing and only hides the send/graffiti bar. Any other path
     * replaces this.path, and its type decides which loader runs.
     */
    private void loadImage(String path)
    {
        if (path != null && !TextUtils.isEmpty(path))
        {
            
            this.path = path;
            
            File file = new File(this.path);
            
            // 1: local file, 2: url
            if (file.exists())
            {
                type = 1;
            }
            else
            {
                type = 2;
            }
            
            Log.i(tag, "albumPath:" + path);
            Log.i(tag, "type:" + type);
            
            if (type == 1)
            {
                albumPath = this.path;
                
                bitmap = ImageLoaderEngine.getInstance().displayImage("file://" + this.path, new ImageViewAware(photoView), new ImageSize(600, 800), displayOptions, new SeeImageBitmapLoadListener(this));
                
            }
            else if (type == 2)
            {
                
                if (this.path != null && !TextUtils.isEmpty(this.path))
                {
                    albumPath = this.path;
                    bitmap = ImageCacheManager.getInstance().displayImage(this.path, photoView, new ImageSize(600, 800), displayOptions, new SeeImageLoadListener(this));
                    
                }
            }
            
        }
        else
        {
            // Only the bar is hidden here. No image is loaded.
            photoView.setVisibility(View.VISIBLE);
            sendGraffLayout.setVisibility(View.GONE);
            
        }
    }
    
    /**
     * Visibility rules are decided by AppHelper together with SeeImageRightChecker.
     */
    final boolean checkPermission()
    {
        return AppHelper.isActivityAllowed(this, new SeeImageRightChecker(this));
    }
    
    /**
     * Returns the path and type under the extras "path" and "type" with RESULT_OK, then releases
     * resources.
     */
    final void finishWithResult(String path, int type)
    {
        Intent dataIntent = new Intent();
        dataIntent.putExtra("path", path);
        dataIntent.putExtra("type", type);
        setResult(RESULT_OK, dataIntent);
        releaseAndFinish();
    }
    
    /**
     * finish() only schedules teardown, so the views are still cleared and the bitmap freed
     * afterwards. The image view is switched to trans_icon before recycle so it no longer draws a
     * recycled bitmap.
     */
    final void releaseAndFinish()
    {
        finish();
        seePhotoLayout.removeAllViews();
        if (bitmap != null && !bitmap.isRecycled())
        {
            photoView.setImageResource(DrawableIds.trans_icon);
            bitmap.recycle();
            bitmap = null;
        }
    }
    
    /**
     * Returned by isStopped. This class never changes it, so it stays true unless another class in
     * the package writes it.
     */
    boolean canMove = true;
    
    @Override
    public void activityAnimationComplete()
    {
        super.activityAnimationComplete();
        // This activity is registered as the Stoppable move handler only after the entry animation
        // ends.
        setActivityCanMoveHandler(this);
    }
    
    @Override
    public int setView()
    {
        return LayoutIds.see_photo;
    }
    
    @Override
    protected void findViews()
    {
        seePhotoLayout = (RelativeLayout) findViewById(ViewIds.see_photo_layout);
        photoView = (PhotoView) findViewById(ViewIds.show_image_large);
        closeView = (ImageView) findViewById(ViewIds.close_see_photo);
        sendGraffLayout = (LinearLayout) findViewById(ViewIds.send_graff_layout);
        patPatView = (ImageView) findViewById(ViewIds.pat_pat_iv);
        graffView = (ImageView) findViewById(ViewIds.graff_iv);
        sendView = (ImageView) findViewById(ViewIds.send_iv);
    }
    
    @Override
    protected void preCreate()
    {
        
    }
    
    private View.OnClickListener clickListener = new SeeImageClickListener(this);
    
    @Override
    protected void initEvent()
    {
        PhotoViewAttacher photoViewAttacher = photoView.getAttacher();
        // The listener gets the attacher as well, so it can read the current scale whenever the
        // matrix changes.
        photoViewAttacher.setOnMatrixChangeListener(new ScaleChangeListener(this, photoViewAttacher));
        
        closeView.setOnClickListener(clickListener);
        
        patPatView.setOnClickListener(clickListener);
        graffView.setOnClickListener(clickListener);
        sendView.setOnClickListener(clickListener);
        
        photoView.setOnClickListener(clickListener);
    }
    
    @Override
    protected void init()
    {
        displayOptions = ImageCacheManager.getInstance().newDisplayOptions().setCacheInMemory(true).setCacheOnDisk(true)
                .setLoadingImage(DrawableIds.trans_icon).considerExifParams(true)
                .setFailImage(android.R.color.transparent).build();
        
        dispatchJump();
        
        // The extra defaults to true, so only an explicit false hides the bar. This runs after
        // dispatchJump, so it applies even when loadImage showed the bar.
        if (!getIntent().getBooleanExtra("INTENT_FLAG_SHOW_MENU", true))
        {
            sendGraffLayout.setVisibility(View.GONE);
        }
        
    }
    
    @Override
    protected void loadData()
    {
        
    }
    
    @Override
    public boolean isStopped()
    {
        return canMove;
    }
}
