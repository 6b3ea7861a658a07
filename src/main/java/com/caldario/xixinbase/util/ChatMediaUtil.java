/*
 * Static helpers for chat screens: they add an image to favorites or offer to remove it, copy an
 * image to the gallery on a background pool, and play or stop a short packaged sound. Remote image
 * paths are first mapped to their local cached copy, so favorites are keyed by a local path. One
 * MediaPlayer is shared across calls: playSound reuses it, and stopSound releases it so the next
 * playSound builds a fresh one.
 */
package com.caldario.xixinbase.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.caldario.libs.utils.DateFormatter;
import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.ui.BaseActivity;
import com.caldario.xixinbase.ui.BaseActivityGroup;
import com.caldario.xixinbase.widget.CustomAlertDialog;

/**
 * @ClassName: ChatMediaUtil
 * @Description: a util for chat medias
 */
public class ChatMediaUtil {

    /**
     * playSound creates this lazily and stopSound sets it back to null. It is reset before each
     * playback, so a second call replaces the sound that is playing.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * @param imgPath
     * @param context void
     * @Title: addFavorite
     * @Description: save a img to favorite
     */
    public static void addFavorite(Context context, String imgPath) {
        // An IP address or http/https URL is swapped for the path of its local cached image, so
        // the lookup and the saved record both use that local path.
        if (AppHelper.isIpAddress(imgPath) || URLUtil.isHttpUrl(imgPath) || URLUtil.isHttpsUrl(imgPath)) {
            imgPath = ImageCacheManager.getInstance().getLocalImagePath(imgPath);
        }
        // If the path is already a favorite, a dialog offers removal instead of saving a
        // duplicate.
        boolean isFavorite = FavoriteDao.isFavorite(imgPath);
        if (isFavorite) {
            CustomAlertDialog dialog = new CustomAlertDialog(context);
            dialog.setTitle("取消收藏");
            dialog.setMessage("收藏夹中已经存在此资源，是否取消收藏？");
            dialog.setOkButton("删除收藏",
                    new RemoveFavoriteListener(context, imgPath));
            dialog.setCancelButton("关闭",null);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            // A null or empty path, which the cache lookup above can return, saves nothing and
            // shows no toast.
            if (null != imgPath && !"".equals(imgPath)) {
                Favorite favorite = new Favorite();
                favorite.setcContentType(1);
                favorite.setDwCreateTime(System.currentTimeMillis());
                // The display name is the formatted current time, the same path fills both
                // filePath and fileUrl, and size is left at 0.
                favorite.setFileName(DateFormatter.formatDateTime(System.currentTimeMillis()));
                favorite.setFilePath(imgPath);
                favorite.setFileSize(0);
                favorite.setFileUrl(imgPath);
                FavoriteDao.save(favorite, imgPath);
                CustomToast.makeText(context, StringResIds.collect_success, Toast.LENGTH_SHORT, true).setType(2).show();
            }
        }
    }

    /**
     * @param context
     * @Title: saveImage
     * @Description: 保存图片
     * void
     * @throws
     */
    public static void saveImage(Context context, String imgPath) {
        // The copy runs later on the pool, so the success toast shows before it finishes and even
        // if it fails. The context must be a BaseActivity or a BaseActivityGroup; any other type
        // makes the cast throw ClassCastException.
        ThreadPoolManager.getInstance().submitLow(new SaveImageTask(imgPath, context), 10);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showToastSuccess(StringResIds.save_success);
        } else {
            ((BaseActivityGroup) context).showToastSuccess(StringResIds.save_success);
        }
    }

    /**
     * @param context
     * @param resId   void
     * @Title: playSound
     * @Description: play sound of id
     */
    public static void playSound(int resId, Context context) {
        try {
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);    //获取声音
            // Nothing plays when the ringer is silent or on vibrate, or when the music stream
            // volume is 0.
            if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT    //静音
                    || mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE
                    || streamVolume <= 0) {
                return;
            }
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns the reused player to idle, which makes setDataSource legal again after
            // an earlier playback.
            mediaPlayer.reset();
            // An android.resource URI built from the package name and the raw resource id lets
            // MediaPlayer read the clip from the app's own resources.
            Uri uri = Uri.parse("android.resource://"
                    + context.getPackageName() + "/" + resId);
            mediaPlayer.setDataSource(context, uri);
            // prepare blocks until the clip is ready. Any failure here or above is printed and
            // swallowed, so the caller never sees it.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @Title: stopSound
     * @Description: stop the playing sound
     * void
     * @throws
     */
    public static void stopSound() {
        if (mediaPlayer != null) {
            // Releasing and clearing the field means the next playSound allocates a new player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


}
