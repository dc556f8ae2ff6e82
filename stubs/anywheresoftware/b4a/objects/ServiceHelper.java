// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** This app has no starter service to run first, so the activity goes on at once (true). */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                boolean unused) {
            return true;
        }
    }
}
