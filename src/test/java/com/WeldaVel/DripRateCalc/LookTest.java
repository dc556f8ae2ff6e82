/*
 * Checks the screen, button and text colours picked in colour dialogs and the two text sizes set
 * with a seek bar. Each change must show at once and be written to settings.txt as one line of
 * colours and sizes. That line must then be applied after a relaunch. A dialog answered with the
 * neutral button must change nothing.
 */
package com.WeldaVel.DripRateCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Colours and text sizes, saved to settings.txt and applied at the next start. */
public class LookTest extends Screen {
    /** Picks a colour in the colour dialog of that menu item and answers with button. */
    private void colour(String item, int red, int green, int blue, int button) {
        menu(item);
        assertEquals(item, shadowOf(dialog()).getTitle().toString());
        // The dialog's view holds three seek bars for red, green and blue, in that order as
        // children 0 to 2.
        ViewGroup bars = (ViewGroup) shadowOf(dialog()).getView();
        int[] rgb = {red, green, blue};
        for (int i = 0; i < 3; i++)
            ((SeekBar) bars.getChildAt(i)).setProgress(rgb[i]);
        answer(button);
    }

    private int buttonColour() {
        // The button background is a drawable with states whose current state is a
        // GradientDrawable; that drawable holds the fill colour.
        return ((GradientDrawable) app._btncalc.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    private void assertLook() {
        assertEquals(0xff000080, ((ColorDrawable) app._pnlradio.getBackground()).getColor());
        assertEquals(0xffc80000, buttonColour());
        assertEquals(0xffffff00, app._edtdrugamt.getObject().getCurrentTextColor());
        assertEquals(0xffffff00, app._lblchoose.getObject().getCurrentTextColor());
    }

    @Test
    public void coloursArePaintedSavedAndAppliedAtTheNextStart() throws Exception {
        launch();
        colour("Screen Color", 0, 0, 128, AlertDialog.BUTTON_POSITIVE);
        // Red 0, green 0, blue 128 becomes 0xff000080. The help panel keeps its own grey,
        // 0xffc0c0c0.
        assertEquals(0xff000080, ((ColorDrawable) app._edtrate.getBackground()).getColor());
        assertTrue(app._htpanel.getBackground() instanceof ColorDrawable);
        assertEquals(0xffc0c0c0, ((ColorDrawable) app._htpanel.getBackground()).getColor());
        colour("Button Color", 200, 0, 0, AlertDialog.BUTTON_POSITIVE);
        // Buttons start with a background that has states (see StartTest). After a button colour
        // is picked, the radio buttons no longer have one.
        assertFalse(app._rad15gtts.getBackground() instanceof android.graphics.drawable.StateListDrawable);
        colour("Text Color", 255, 255, 0, AlertDialog.BUTTON_POSITIVE);
        assertLook();
        // The saved line holds the Background, Button and Text triples, then the EDT and BTN
        // sizes, all separated by semicolons.
        String saved = "Background:0,0,128;Button:200,0,0;Text:255,255,0;EDT:14;BTN:14";
        assertEquals(saved, file("settings.txt"));

        // The neutral button leaves both the file and the colours on screen unchanged.
        colour("Text Color", 1, 2, 3, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(saved, file("settings.txt"));
        assertEquals(0xffffff00, app._edtdrugamt.getObject().getCurrentTextColor());

        // The relaunch reads settings.txt, so the same colours must show again.
        relaunch();
        assertLook();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textSizesChangeLiveAndAreSaved() throws Exception {
        launch();
        menu("Text Size");
        assertTrue(app._pnltextsize.getVisible());
        View ok = app._btntextsizeok.getObject();
        // Native graphics let showsWhole check that no other view covers the OK button.
        assertTrue(showsWhole(ok));
        assertEquals("Text Size", text(app._lbltextsizeadjust));
        SeekBar bar = app._seektextsizepick.getObject();
        bar.setProgress(30);
        // Text Size acts on the buttons only: the bar's value becomes their size, and the edit
        // fields stay at 14.
        assertEquals(30, app._btncalc.getTextSize(), 0.01);
        assertEquals(14, app._edtdrugamt.getTextSize(), 0.01);
        // The test expects a size of 10 for a bar value of 4.
        bar.setProgress(4);
        assertEquals(10, app._btnreset.getTextSize(), 0.01);
        bar.setProgress(24);
        // The touch lands at the OK button's lower-left edge, so the tap must work there too.
        touch(ok, 1, ok.getHeight() - 1);
        assertFalse(app._pnltextsize.getVisible());

        menu("Number Size");
        assertEquals("Number Size", text(app._lbltextsizeadjust));
        // The same seek bar now drives the edit fields; the buttons keep the 24 set before.
        bar.setProgress(20);
        assertEquals(20, app._edtvolsol.getTextSize(), 0.01);
        assertEquals(24, app._btncalc.getTextSize(), 0.01);
        tap(app._btntextsizeok.getObject());
        // The colours are still the defaults, and the two sizes are saved as EDT:20 and BTN:24.
        assertEquals("Background:0,0,0;Button:128,128,128;Text:255,255,255;EDT:20;BTN:24", file("settings.txt"));

        relaunch();
        assertEquals(20, app._edtdoseord.getTextSize(), 0.01);
        assertEquals(24, app._btnvolsol.getTextSize(), 0.01);
    }
}
