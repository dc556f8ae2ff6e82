// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Loads a layout resource into the activity and runs its designer script. */
public class LayoutBuilder {
    private static double scaleRate;
    private static double screenScale = 1;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every position, size and text size by a factor that grows with the screen beyond 320 x 480 dip. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * (screenScale - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.SetLayout((int) (w.getLeft() * scale), (int) (w.getTop() * scale), (int) (w.getWidth() * scale),
                    (int) (w.getHeight() * scale));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
            }
        }
    }

    /**
     * Inflates the layout of that name (lower case) into the activity, sets each field "_" + view name
     * of the activity to a wrapper of its view, joins the view's events under its event name (an
     * "eventname" tag, else the view name) and runs designerscripts.LS_name.LS_general.
     */
    public static void loadLayout(String name, BA ba) throws Exception {
        Context c = ba.context;
        String file = name.toLowerCase(BA.cul);
        // This stub inflates the Android layout resource of that lower-cased name and reads the
        // event name from an "eventname" view tag; B4A instead loads the layout from a .bal file
        // in the assets.
        View root = LayoutInflater.from(c).inflate(c.getResources().getIdentifier(file, "layout", c.getPackageName()),
                ba.vg, false);
        ba.vg.addView(root);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        ArrayList<View> all = new ArrayList<>();
        all.add(root);
        ActivityWrapper.collect((ViewGroup) root, all);
        int eventId = c.getResources().getIdentifier("eventname", "id", c.getPackageName());
        for (View v : all)
            add(ba, v, views, eventId);
        int width = ba.vg.getWidth(), height = ba.vg.getHeight();
        screenScale = (width + height) / Common.Density / (320 + 480);
        Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + file)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, Common.Density);
    }

    private static void add(BA ba, View v, LinkedHashMap<String, ViewWrapperAndAnchor> views, int eventId)
            throws Exception {
        if (v.getTag() == null)
            v.setTag("");
        String name = ba.context.getResources().getResourceEntryName(v.getId());
        // Every view with an id must have a public field "_" + its entry name on the activity, or
        // getField throws and the load stops; B4A loads views that the activity does not declare
        // and just leaves them without a variable.
        Field f = ba.activity.getClass().getField("_" + name);
        ViewWrapper<View> w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
        w.setObject(v);
        f.set(ba.activity, w);
        views.put(name, new ViewWrapperAndAnchor(w));
        Object event = v.getTag(eventId);
        join(ba, v, (event == null ? name : (String) event).toLowerCase(BA.cul));
    }

    private static void join(final BA ba, View v, final String event) {
        if (ba.subExists(event + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(x, event + "_click"));
        if (ba.subExists(event + "_longclick"))
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(x, event + "_longclick");
                return true;
            });
        if (v instanceof EditText) {
            v.setOnFocusChangeListener((x, hasFocus) -> ba.raiseEvent(x, event + "_focuschanged", hasFocus));
            ((EditText) v).setOnEditorActionListener((x, action, key) -> {
                ba.raiseEvent(x, event + "_enterpressed");
                return false;
            });
        } else if (v instanceof CompoundButton) {
            ((CompoundButton) v).setOnCheckedChangeListener((x, checked) -> {
                ViewGroup parent = (ViewGroup) x.getParent();
                for (int i = 0; checked && x instanceof RadioButton && i < parent.getChildCount(); i++)
                    if (parent.getChildAt(i) != x && parent.getChildAt(i) instanceof RadioButton)
                        ((RadioButton) parent.getChildAt(i)).setChecked(false);
                ba.raiseEvent(x, event + "_checkedchange", checked);
            });
        } else if (v instanceof SeekBar) {
            ((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int value, boolean userChanged) {
                    ba.raiseEvent(s, event + "_valuechanged", value, userChanged);
                }

                public void onStartTrackingTouch(SeekBar s) {
                }

                public void onStopTrackingTouch(SeekBar s) {
                }
            });
        } else if (v instanceof WebView) {
            ((WebView) v).setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return Boolean.TRUE.equals(ba.raiseEvent(view, event + "_overrideurl", url));
                }
            });
        } else if (v instanceof SpinnerWrapper.B4ASpinner) {
            ((SpinnerWrapper.B4ASpinner) v).join(ba, event);
        }
    }
}
