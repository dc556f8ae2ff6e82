// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a.keywords;

import android.view.KeyEvent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** The keywords: constants, number helpers, dialogs, resumable subs and screen units. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final File File = new File();

    public static class KeyCodes {
        public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
    }

    /** The sender of the event now running: the view, or the title of a menu item. */
    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static long Round(double number) {
        return Math.round(number);
    }

    public static double Round2(double number, int places) {
        double shift = Math.pow(10, places);
        return Math.round(number * shift) / shift;
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static boolean IsNumber(String text) {
        return text.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
            int minimumFractions, boolean groupingUsed) {
        NumberFormat f = NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        return f.format(number);
    }

    public static List<Object> ArrayToList(Object[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        BitmapWrapper b = new BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    /** Parks sub until event is raised (by senderFilter, when one is given), then resumes it with the event's arguments. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        ba.waitFor(event, sub, senderFilter);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                sub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    /** A dialog with its non-empty buttons; the answer raises msgbox_result with the DialogResponse. */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, BitmapWrapper icon, BA ba, boolean cancelable) {
        android.app.AlertDialog.Builder b = Msgbox.builder(ba, title).setMessage(message);
        if (icon.getObjectOrNull() != null)
            b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon.getObject()));
        Msgbox.show(ba, b, positive, cancel, negative, cancelable, null, "msgbox_result", null);
    }
}
