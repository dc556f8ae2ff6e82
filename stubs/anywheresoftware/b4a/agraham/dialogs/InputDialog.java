// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from its
// callers in main.java and the designer script.
package anywheresoftware.b4a.agraham.dialogs;

import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/** A text field in a dialog; the answer raises dialog_result with the object that ShowAsync returned as sender. */
public class InputDialog {
    private String input = "";

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public Object ShowAsync(String input, String title, String positive, String cancel, String negative, BA ba,
            Bitmap icon, boolean cancelable) {
        final EditText field = new EditText(ba.context);
        field.setText(input);
        Msgbox.show(ba, Msgbox.builder(ba, title).setView(field), positive, cancel, negative, cancelable, this,
                "dialog_result", () -> this.input = field.getText().toString());
        return this;
    }

    /** Red, green and blue seek bars (0 to 255) in a dialog; the colour is read after the answer. */
    public static class ColorDialog {
        private int red, green, blue;

        public int getRed() {
            return red;
        }

        public int getGreen() {
            return green;
        }

        public int getBlue() {
            return blue;
        }

        public Object ShowAsync(String title, String positive, String cancel, String negative, BA ba, Bitmap icon,
                boolean cancelable) {
            final LinearLayout bars = new LinearLayout(ba.context);
            bars.setOrientation(LinearLayout.VERTICAL);
            for (int value : new int[] {red, green, blue}) {
                SeekBar bar = new SeekBar(ba.context);
                bar.setMax(255);
                bar.setProgress(value);
                bars.addView(bar);
            }
            Msgbox.show(ba, Msgbox.builder(ba, title).setView(bars), positive, cancel, negative, cancelable, this,
                    "dialog_result", () -> {
                        red = ((SeekBar) bars.getChildAt(0)).getProgress();
                        green = ((SeekBar) bars.getChildAt(1)).getProgress();
                        blue = ((SeekBar) bars.getChildAt(2)).getProgress();
                    });
            return this;
        }
    }
}
