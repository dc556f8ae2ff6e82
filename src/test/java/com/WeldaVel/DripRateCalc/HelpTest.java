/*
 * Checks the help panel, a web page that main fills with HTML and shows above the form. It is
 * opened by a long press on a row button, by Help or About in the menu, and by the rate button,
 * which shows how long the bag will run. The page's OK form or the Back key hides the panel. With
 * no panel open, Back or Exit finishes the activity.
 */
package com.WeldaVel.DripRateCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;

/** The help panel, the run time, Exit and Back. */
public class HelpTest extends Screen {
    @Before
    public void start() {
        launch();
    }

    private String page() {
        // Returns the HTML of the last page loaded and checks that it was loaded against the root
        // of the file scheme.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(app._htweb.getObject()).getLastLoadDataWithBaseURL();
        assertEquals("file:///", page.baseUrl);
        return page.data;
    }

    /** Taps the page's OK button, which posts its form to file:///OK?. */
    private void ok() {
        WebView web = app._htweb.getObject();
        // Submitting the form is simulated by handing its target address to the page's client. It
        // must consume the address, which means returning true, and the panel must then be hidden.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///OK?"));
        assertFalse(app._htpanel.getVisible());
    }

    private void back() {
        // Only the key-down event is sent; the idle lets any work main posts in response run.
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(10);
    }

    @Test
    public void infusionRateShowsTheRunTime() {
        type(app._edtvolsol, "500");
        type(app._edtrate, "125");
        tap(app._btnrate.getObject());
        assertTrue(app._htpanel.getVisible());
        // Worked example: 500 ml at 125 ml/hr takes 500 / 125 = 4 hours.
        assertTrue(page().contains("Estimated Run Time</h3>Time to infuse 500 ml at 125 ml/hr:<br><br>4 hours."));
        ok();

        type(app._edtvolsol, "250");
        type(app._edtrate, "100");
        tap(app._btnrate.getObject());
        // 250 ml at 100 ml/hr is 2.5 hours, written as 2 hours 30 minutes.
        assertTrue(page().contains("<br><br>2 hours 30 minutes."));
        ok();

        type(app._edtrate, "");
        // With no rate entered, the rate button opens nothing.
        tap(app._btnrate.getObject());
        assertFalse(app._htpanel.getVisible());
    }

    @Test
    public void longPressShowsTheButtonsHelpBesideIt() {
        Object[][] buttons = {{app._btndrugamt, "select the measure"}, {app._btnvolsol, "ALWAYS measured"},
            {app._btndoseord, "weight entry field"}, {app._btnweight, "Kilograms or Pounds"},
            {app._btncalc, "forces a recalculation"}, {app._btnreset, "resets all values"},
            {app._btnconcen, "drug concentration"}, {app._btnrate, "millilitres per hour"},
            {app._btnmanual, "drops per minute"}};
        for (Object[] b : buttons) {
            ButtonWrapper button = (ButtonWrapper) b[0];
            // Each page is headed by the button's own text and carries a phrase from that button's
            // help.
            button.getObject().performLongClick();
            idle(10);
            assertTrue(page().contains(button.getText() + "</h3>"));
            assertTrue(page().contains((String) b[1]));
        }
        // The last, Manual Rate, sits in the lower half: the panel is above it.
        int top = app._pnlmanual.getTop() + app._btnmanual.getTop();
        // The panel's bottom sits 2 dip above the button. The button's top in the window is its
        // panel's top plus its own top within that panel.
        assertEquals(top - app._htpanel.getHeight() - Common.DipToCurrent(2), app._htpanel.getTop());
        app._btndrugamt.getObject().performLongClick();
        // A button in the upper half gets the panel 2 dip below it, with its left edge at the
        // button's horizontal centre.
        assertEquals(app._pnldrugamt.getTop() + app._btndrugamt.getHeight() + Common.DipToCurrent(2),
                app._htpanel.getTop());
        assertEquals(app._btndrugamt.getLeft() + app._btndrugamt.getWidth() / 2, app._htpanel.getLeft());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void helpAndAboutOpenInTheCentreAndCloseWithOkOrBack() {
        // setText is used instead of type so that no field takes the focus.
        app._edtdrugamt.setText("250");
        app._edtvolsol.setText("500");
        app._edtdoseord.setText("10");
        menu("Help");
        assertTrue(app._htpanel.getVisible());
        // The page covers Calculate and Reset, and takes the taps on them.
        for (View button : new View[] {app._btncalc.getObject(), app._btnreset.getObject()}) {
            int[] at = new int[2];
            button.getLocationInWindow(at);
            int x = button.getWidth() / 2, y = button.getHeight() / 2;
            // Native graphics are needed to read this pixel: the page's grey covers the button's
            // centre. The touch is then sent through the window at that same point.
            assertEquals(0xffc0c0c0, screen().getPixel(at[0] + x, at[1] + y));
            touch(button, x, y);
        }
        // The touches reached neither button: there is no rate, so Calculate did not run, and no
        // dialog, so Reset did not ask.
        assertEquals("", text(app._edtrate));
        assertEquals(null, dialog());
        // The Help page is not placed next to a button. Its left edge is 5% of the layout width.
        assertEquals(app.layout.getWidth() * 5 / 100, app._htpanel.getLeft());
        assertTrue(page().contains("<img src=file:///android_asset/moadriprate.png>&nbsp;MedTools Drip Rate Calc V3.1</h3>"));
        assertTrue(page().contains("<h3>Quick Start</h3>"));
        assertTrue(page().contains("<form action='OK'>"));
        ok();

        menu("About");
        assertTrue(page().contains("NOTICE & DISCLAIMER of WARRANTY"));
        // Back closes an open panel without finishing the activity.
        back();
        assertFalse(app._htpanel.getVisible());
        assertFalse(app.isFinishing());
    }

    @Test
    public void backWithNoPanelOpenOrExitCloses() {
        // Back with no panel open finishes the activity. relaunch then starts it again so that
        // Exit can be checked.
        back();
        assertTrue(app.isFinishing());
        relaunch();
        menu("Exit");
        assertTrue(app.isFinishing());
    }
}
