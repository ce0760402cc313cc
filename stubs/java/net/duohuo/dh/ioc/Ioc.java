// Stand-in for the duohuo "dh" library's IoC (net.duohuo.dh.ioc): only what the app calls.
package net.duohuo.dh.ioc;

import android.app.Application;

/** Process-wide IoC state: the application, set once at start-up (nothing in the app reads it back). */
public class Ioc {

    private static Application sApplication;

    private Ioc() {
    }

    public static void initApplication(Application application) {
        sApplication = application;
    }
}
