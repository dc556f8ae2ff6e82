// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/** The dialog on screen; each answer raises an event with the button's DialogResponse. */
public class Msgbox {
    public static boolean isDismissing;
    private static Dialog shown;
    /** Removes the waiter for the answer of the dialog on screen. */
    private static Runnable forget;

    /** Closes the dialog on screen, which then raises nothing and leaves nothing waiting for its answer. */
    public static void dismiss(boolean unused) {
        if (shown != null && shown.isShowing()) {
            isDismissing = true;
            shown.dismiss();
            forget.run();
        }
        shown = null;
    }

    static Activity activity(BA ba) {
        return ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA.get().activity;
    }

    public static AlertDialog.Builder builder(BA ba, CharSequence title) {
        return new AlertDialog.Builder(activity(ba)).setTitle(title);
    }

    /** Shows the non-empty buttons; an answer runs answer, then raises event for sender. Back is CANCEL. */
    public static void show(BA ba, AlertDialog.Builder b, String positive, String cancel, String negative,
            boolean cancelable, Object sender, String event, Runnable answer) {
        DialogInterface.OnClickListener l = (d, which) -> {
            if (answer != null)
                answer.run();
            ba.raiseEvent(sender, event, which);
        };
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        b.setCancelable(cancelable).setOnCancelListener(d -> l.onClick(d, DialogInterface.BUTTON_NEUTRAL));
        shown = b.show();
        forget = () -> ba.sharedProcessBA.waiters.removeIf(w -> w[0].equals(event) && w[1] == sender);
    }
}
