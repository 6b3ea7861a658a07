package android.support.multidex;

import android.app.Application;

/**
 * Stand-in for the multidex library's application class (served only as an AAR): an Application.
 * Nothing is split into several dex files on this host, so there is nothing to install.
 */
public class MultiDexApplication extends Application {
}
