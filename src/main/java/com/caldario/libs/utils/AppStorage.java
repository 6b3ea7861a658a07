/*
 * Static helpers built on one shared Context. They find an app folder named "caldario" under
 * external storage when it is mounted, falling back to the context's files dir or the data dir.
 * They serialize objects into and out of a ".hidefolder" subfolder, give SharedPreferences access,
 * and hide the keyboard. setContext must run before getPrefs, the typed pref helpers or
 * hideKeyboard, because those dereference the stored context; getStorageRoot alone tolerates a
 * null context. Each folder getter creates missing directories, so saveObject and loadObject run
 * through getHiddenFolder, getHiddenFolderPath, getAppPath, getAppDir and getStorageRoot in turn.
 */
package com.caldario.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

public class AppStorage {
    /**
     * Used by every method that needs system services or preferences; held statically until
     * setContext replaces it.
     */
    protected static Context context;

    public static void setContext(Context context) {
        AppStorage.context = context;
    }

    public static String getAppPath() {
        return getAppDir().getAbsolutePath();
    }

    public static File getAppDir() {
        // Runs on every access; the mkdirs result is not checked, so the returned File can still
        // be absent if creation failed.
        File dir = new File(getStorageRoot(),
                "caldario");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getStorageRoot() {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            // Without mounted external storage, the app's private files dir is used when a context
            // was set, otherwise the system data directory.
            dir = context != null ? context.getFilesDir() : Environment.getDataDirectory();
        }
        return dir;
    }

    public static String getHiddenFolderPath() {
        String bbFolderPath = getAppPath() + File.separator + ".hidefolder";
        File folder = new File(bbFolderPath);
        if (!folder.exists()) {
            // mkdir is enough here because getAppPath has already created the parent folder.
            folder.mkdir();
        }
        return bbFolderPath;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard() {
        try {
            InputMethodManager im = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus is checked so the call is made only when some view holds focus; a
            // context that is not an Activity fails the cast and lands in the catch.
            if (((Activity) context).getCurrentFocus() != null
                    && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(((Activity) context)
                        .getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A non-null key picks a private named preference file; null picks the default preferences,
     * which every typed get/put helper below uses.
     */
    public static SharedPreferences getPrefs(String key) {
        SharedPreferences prefs;
        if (key != null) {
            prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        } else {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs;
    }

    public static String getStringPref(String key) {
        // Returns null when the key is absent.
        return getPrefs(null).getString(key, null);
    }

    public static int getIntPref(String key, int defaultValue) {
        return getPrefs(null).getInt(key, defaultValue);
    }

    public static long getLongPref(String key, long defaultValue) {
        return getPrefs(null).getLong(key, defaultValue);
    }

    public static boolean getBooleanPref(String key, boolean defaultValue) {
        return getPrefs(null).getBoolean(key, defaultValue);
    }

    public static void putIntPref(String key, int value) {
        SharedPreferences.Editor editor = getPrefs(null).edit();
        editor.putInt(key, value);
        // commit writes synchronously and its boolean result is dropped, so a failed write goes
        // unreported; the same holds for the other put helpers.
        editor.commit();
    }

    public static void putLongPref(String key, long value) {
        SharedPreferences.Editor editor = getPrefs(null).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putBooleanPref(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(null).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putStringPref(String key, String value) {
        SharedPreferences.Editor editor = getPrefs(null).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void saveObject(String filename, Serializable obj)
            throws IOException {
        // filename is resolved inside the hidden folder, which getHiddenFolder creates if needed.
        File f = new File(getHiddenFolder(), filename);
        writeObjectFile(f, obj);
    }

    public static Object loadObject(String filename) throws IOException,
            ClassNotFoundException {
        // Reads what saveObject wrote under the same filename; a missing file throws
        // FileNotFoundException.
        File f = new File(getHiddenFolder(), filename);
        return readObjectFile(f);
    }

    public static File getHiddenFolder() {
        return new File(getHiddenFolderPath());
    }

    public static Object readObjectAt(String path) throws IOException,
            ClassNotFoundException {
        FileInputStream fis = new FileInputStream(path);
        try {
            // The folder is shared storage, so only the app's own classes and the JDK's values and
            // collections are read back.
            ObjectInputStream os = new ObjectInputStream(fis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException,
                        ClassNotFoundException {
                    // Example: "com.caldario.X", "java.util.ArrayList", "[Ljava.lang.String;" and
                    // "[I" pass; "android.os.Bundle" throws before its class is loaded, which
                    // aborts readObject.
                    if (!desc.getName().matches("(\\[+L)?(com\\.caldario|java\\.lang|java\\.util)\\..*|\\[+[BCDFIJSZ]")) {
                        throw new InvalidClassException(desc.getName(), "not a stored class");
                    }
                    return super.resolveClass(desc);
                }
            };
            Object result = os.readObject();
            // Closing the object stream also closes fis; the finally still closes fis when
            // readObject throws.
            os.close();

            return result;
        } finally {
            fis.close();
        }
    }

    public static Object readObjectFile(File f) throws IOException,
            ClassNotFoundException {
        return readObjectAt(f.getAbsolutePath());
    }

    /**
     * Overwrites f if it exists; a graph with a non-Serializable member makes writeObject throw,
     * and the finally closes the file stream on any failure.
     */
    public static void writeObjectFile(File f, Object obj) throws IOException {
        FileOutputStream fos = new FileOutputStream(f);
        try {
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(obj);
            os.flush();
            os.close();
        } finally {
            fos.close();
        }
    }
}
