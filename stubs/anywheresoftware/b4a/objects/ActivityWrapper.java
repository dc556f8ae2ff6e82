// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper {
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba);
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    /** Items are added to the options menu when it is next built. */
    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
    }

    /** Every view of the activity, each panel before its children. */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> views = new ArrayList<>();
        collect(ba.vg, views);
        return new BA.IterableList() {
            public int getSize() {
                return views.size();
            }

            public Object Get(int index) {
                return views.get(index);
            }
        };
    }

    /** Adds every view below parent, each panel before its children (a spinner's rows are not its views). */
    public static void collect(ViewGroup parent, ArrayList<View> views) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            views.add(v);
            if (v instanceof ViewGroup && !(v instanceof SpinnerWrapper.B4ASpinner))
                collect((ViewGroup) v, views);
        }
    }

    public void CloseMenu() {
        ba.activity.closeOptionsMenu();
    }

    public void Finish() {
        ba.activity.finish();
    }
}
