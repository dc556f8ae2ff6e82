package com.WeldaVel.DripRateCalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;

/** Drives main as a user would: launch, type into fields, tap, pick, answer dialogs, use the menu. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screen {
    protected ActivityController<main> controller;
    protected main app;

    /** Each test is a new process: main builds its process state again. */
    @Before
    public void newProcess() {
        main.processBA = null;
        main.isFirst = true;
    }

    /** Starts main and runs the main looper until the first layout has happened and Activity_Create ran. */
    protected main launch() {
        controller = Robolectric.buildActivity(main.class).setup();
        while (!main.afterFirstLayout)
            idle(5);
        idle(500);
        return app = main.mostCurrent;
    }

    /** Closes main and starts it again; the files folder stays. */
    protected main relaunch() {
        controller.pause().stop().destroy();
        return launch();
    }

    protected static void idle(long milliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    /** Enters the field (it takes the focus) and types text into it. */
    protected void type(EditTextWrapper field, String text) {
        field.getObject().requestFocus();
        idle(10);
        field.getObject().setText(text);
    }

    /** Fills the drug rows: amount and its measure, volume, dose and the measure ordered. */
    protected void drug(String amount, String measure, String volume, String dose, String order) {
        type(app._edtdrugamt, amount);
        pick(app._spndrugamt, measure);
        type(app._edtvolsol, volume);
        type(app._edtdoseord, dose);
        pick(app._spndoseord, order);
    }

    protected void tap(View view) {
        view.performClick();
        idle(10);
    }

    /** A finger put down and lifted at x, y of view, through the window: it reaches what shows there. */
    protected void touch(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            app.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0));
        idle(10);
    }

    /** The window as it shows, with each drawable in its current state (needs native graphics). */
    protected Bitmap screen() {
        View window = app.getWindow().getDecorView();
        window.jumpDrawablesToCurrentState();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        return shot;
    }

    /** Whether each opaque pixel that view draws of itself shows in the window, nothing drawn over it. */
    protected boolean showsWhole(View view) {
        Bitmap screen = screen();
        Bitmap alone = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(alone));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int x = 0; x < alone.getWidth(); x++)
            for (int y = 0; y < alone.getHeight(); y++)
                if (alone.getPixel(x, y) >>> 24 == 0xff
                        && alone.getPixel(x, y) != screen.getPixel(at[0] + x, at[1] + y))
                    return false;
        return true;
    }

    protected void pick(SpinnerWrapper spinner, String item) {
        for (int i = 0; i < spinner.getObject().getCount(); i++)
            if (item.equals(spinner.getObject().getItemAtPosition(i)))
                spinner.getObject().setSelection(i);
        idle(10);
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps a button of the dialog on screen: AlertDialog.BUTTON_POSITIVE, _NEUTRAL or _NEGATIVE. */
    protected static void answer(int button) {
        dialog().getButton(button).performClick();
        idle(10);
    }

    protected RoboMenu menu() {
        RoboMenu menu = new RoboMenu(app);
        app.onCreateOptionsMenu(menu);
        return menu;
    }

    protected void menu(String title) {
        ((RoboMenuItem) menu().findMenuItem(title)).click();
        idle(10);
    }

    protected String file(String name) throws IOException {
        return new String(Files.readAllBytes(app.getFilesDir().toPath().resolve(name)), StandardCharsets.UTF_8);
    }

    protected static String text(TextViewWrapper<?> view) {
        return view.getText();
    }
}
