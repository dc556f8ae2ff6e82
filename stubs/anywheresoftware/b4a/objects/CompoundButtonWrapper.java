// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a.objects;

import android.widget.RadioButton;

public class CompoundButtonWrapper {
    /** Checking one radio button unchecks the others of its panel (see LayoutBuilder). */
    public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
        public void setChecked(boolean checked) {
            getObject().setChecked(checked);
        }
    }
}
