// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

/** The activity's content: children sit at absolute positions, as in every panel of the layout. */
public class BALayout extends AbsoluteLayout {
    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float scale) {
        Common.Density = scale;
    }
}
