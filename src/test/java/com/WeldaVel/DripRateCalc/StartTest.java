/*
 * Checks the first screen on a fixed 360 × 760 dp, xhdpi device and saves it as target/main.png.
 * The test compares positions from the designer script, the title, the spinner contents, the
 * defaults, the settings file written at first start and the menu. A second test shows that a
 * settings file not starting with Background is replaced by the defaults.
 */
package com.WeldaVel.DripRateCalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

/** The first screen. The start command runs start(), which saves target/main.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends Screen {
    /**
     * The default colours are black, grey and white, and both sizes are 14. This line is written
     * to settings.txt at first start.
     */
    static final String DEFAULTS = "Background:0,0,0;Button:128,128,128;Text:255,255,255;EDT:14;BTN:14";

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void start() throws Exception {
        launch();
        // The extra idle lets any work posted after the first layout finish before the screenshot
        // is drawn.
        idle(1000);
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The designer script placed the rows for this 720 x 1408 screen: 2.5%, 26% and 3% columns,
        // 8% rows with 1.5% gaps.
        assertEquals(1408, app.layout.getHeight());
        // Worked example on the 720-pixel width: 2.5% is 18, 26% is about 187 and 3% is about 21,
        // which makes 226.
        assertEquals(226, app._edtdrugamt.getObject().getLeft());
        assertEquals(463, app._spndoseord.getObject().getLeft());
        // A row is 8% of 1408 = 112.64 pixels, shown as 112.
        assertEquals(112, app._btnvolsol.getObject().getHeight());
        // The second row starts after a 1.5% gap, a row and another gap: 11% of 1408 = 154.88,
        // shown as 154.
        assertEquals(154, app._pnlvolsol.getObject().getTop());
        assertEquals(1261, app._pnlmanual.getObject().getTop());
        // The title carries exactly one image span before the app's name.
        assertEquals(1, ((Spanned) app.getTitle()).getSpans(0, app.getTitle().length(), ImageSpan.class).length);
        assertTrue(app.getTitle().toString().contains("MedTools Drip Rate Calc"));

        // The amount spinner has 4 measures, the order spinner 23 orders and the weight spinner 2
        // units.
        assertEquals(4, app._spndrugamt.getObject().getCount());
        assertEquals(23, app._spndoseord.getObject().getCount());
        assertEquals("mg/hr", app._spndoseord.getSelectedItem());
        assertEquals(2, app._spnweight.getObject().getCount());
        assertTrue(app._rad10gtts.getObject().isChecked());
        // The 10-drop set is checked, and the shared drops value agrees with it.
        assertEquals(10, main._gttspermilvalue);
        assertFalse(app._pnlweight.getVisible());
        assertFalse(app._pnltextsize.getVisible());
        assertFalse(app._htpanel.getVisible());

        assertEquals(DEFAULTS, file("settings.txt"));
        assertEquals(Color.BLACK, ((ColorDrawable) app._pnl_values.getBackground()).getColor());
        // Before any colour is picked, the buttons keep a background with states.
        assertTrue(app._btncalc.getBackground() instanceof StateListDrawable);
        assertEquals(Color.WHITE, app._btncalc.getObject().getCurrentTextColor());
        assertEquals(14, app._edtdrugamt.getTextSize(), 0.01);
        assertEquals(14, app._btnreset.getTextSize(), 0.01);

        RoboMenu menu = menu();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++)
            titles.add(menu.getItem(i).getTitle().toString());
        // With no saved presets the menu has nine items and no Clear A Preset entry.
        assertArrayEquals(new String[] {"Help", "About", "Screen Color", "Button Color", "Text Color", "Text Size",
            "Number Size", "Add Preset", "Exit"}, titles.toArray());
    }

    @Test
    public void settingsThatDoNotBeginWithBackgroundAreReplaced() throws Exception {
        // The file is written before launch, so main reads it at start and rewrites it because it
        // does not begin with Background.
        Files.write(RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("settings.txt"),
                "Text:1,2,3".getBytes());
        launch();
        assertEquals(DEFAULTS, file("settings.txt"));
        assertEquals(Color.WHITE, app._btncalc.getObject().getCurrentTextColor());
    }
}
