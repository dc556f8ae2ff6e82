// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

/** Shows and hides the soft keyboard. */
public class IME {
    public void Initialize(String eventName) {
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void HideKeyboard(BA ba) {
        manager(ba.context).hideSoftInputFromWindow(ba.vg.getWindowToken(), 0);
    }

    public void ShowKeyboard(View view) {
        manager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
