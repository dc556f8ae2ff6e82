/*
 * Checks Reset and the drug presets stored in saveddrugs.lst, each of which also appears as a menu
 * item. Add Preset needs an amount and a volume, asks for a name and saves the rows under it.
 * Picking a preset fills the rows back in. Clear A Preset arms a mode in which the next preset
 * picked is offered for removal. A dialog closed by a pause must leave no pending answer behind.
 */
package com.WeldaVel.DripRateCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** Reset and the drug presets kept in saveddrugs.lst. */
public class PresetTest extends Screen {
    /**
     * Each entry ends with ']' and holds six comma-separated values: name, amount, amount-measure
     * position, volume, dose and order position. For example, 400 mg in 250 ml at 5 MCG/kg/min is
     * stored as DOPA,400,0,250,5,11.
     */
    static final String SAVED = "DOPA,400,0,250,5,11]FENT,100,1,2,0,12]";

    private String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /** Adds a preset under the name typed; it is defined as name. */
    private void addPreset(String typed, String name) {
        menu("Add Preset");
        ((EditText) shadowOf(dialog()).getView()).setText(typed);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Preset " + name + " Defined", shadowOf(dialog()).getTitle().toString());
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    private void savePresets() throws Exception {
        // This writes the file straight into the app's files folder, so it takes effect at the
        // next launch.
        Files.write(RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("saveddrugs.lst"),
                SAVED.getBytes());
    }

    @Test
    public void resetAsksThenClearsEveryField() {
        launch();
        drug("100", "MCG", "2", "0.5", "MCG/kg DOSE");
        type(app._edtweight, "62");
        tap(app._btncalc.getObject());
        tap(app._btnreset.getObject());
        assertEquals("Are you sure?", shadowOf(dialog()).getTitle().toString());
        // The neutral button cancels the reset: the values and the weight row stay.
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("0.62", text(app._edtrate));
        assertTrue(app._pnlweight.getVisible());

        tap(app._btnreset.getObject());
        answer(AlertDialog.BUTTON_POSITIVE);
        for (String field : new String[] {text(app._edtdrugamt), text(app._edtvolsol), text(app._edtdoseord),
            text(app._edtweight), text(app._edtconcen), text(app._edtrate), text(app._edtmanual)})
            assertEquals("", field);
        // The order spinner goes back to mg/hr, and the panels return to their state at start.
        assertEquals("mg/hr", app._spndoseord.getSelectedItem());
        assertFalse(app._pnlweight.getVisible());
        assertTrue(app._pnlradio.getVisible());
        assertTrue(app._pnlmanual.getVisible());
        assertFalse(app._htpanel.getVisible());
        assertFalse(app._pnltextsize.getVisible());
    }

    @Test
    public void aDialogClosedByAPauseLeavesNothingWaitingForItsAnswer() {
        launch();
        menu("Add Preset");
        assertEquals("Drug Amount not defined", message());
        // The pause and resume close the open dialog. The Reset confirmation that follows must
        // then act as a reset, not answer the closed Add Preset dialog.
        controller.pause().resume();
        idle(10);
        assertFalse(dialog().isShowing());
        type(app._edtdrugamt, "5");
        type(app._edtvolsol, "100");
        tap(app._btnreset.getObject());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", text(app._edtdrugamt));
        assertEquals("", text(app._edtvolsol));
    }

    @Test
    public void addPresetNeedsAmountAndVolumeAndSavesByName() throws Exception {
        launch();
        menu("Add Preset");
        assertEquals("Drug Amount not defined", message());
        answer(AlertDialog.BUTTON_POSITIVE);
        type(app._edtdrugamt, "400");
        menu("Add Preset");
        assertEquals("Volume of Solution not defined", message());
        answer(AlertDialog.BUTTON_POSITIVE);
        // Neither refusal writes the preset file.
        assertFalse(app.getFileStreamPath("saveddrugs.lst").exists());

        drug("400", "mg", "250", "5", "MCG/kg/min");
        addPreset("dopa", "DOPA");
        // The typed name is stored in upper case.
        assertEquals("DOPA,400,0,250,5,11]", file("saveddrugs.lst"));
        // The empty dose is stored as 0.
        drug("100", "MCG", "2", "", "MCG/kg DOSE");
        addPreset("Fent", "FENT");
        drug("800", "mg", "250", "5", "MCG/kg/min");
        // Redefining a name replaces its entry in place: DOPA now holds 800 and stays ahead of
        // FENT.
        addPreset("Dopa", "DOPA");
        assertEquals("DOPA,800,0,250,5,11]FENT,100,1,2,0,12]", file("saveddrugs.lst"));

        menu("Add Preset");
        // The negative button on the name dialog leaves the file unchanged.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("DOPA,800,0,250,5,11]FENT,100,1,2,0,12]", file("saveddrugs.lst"));

        drug("25000", "units", "250", "10", "units/hr");
        // Commas and ']' are the file's separators, so they are removed from the name, which is
        // also upper-cased.
        addPreset("Hep, 25k]", "HEP 25K");
        relaunch();
        menu("HEP 25K");
        assertEquals("25000", text(app._edtdrugamt));
    }

    @Test
    public void savedPresetsAreMenuItemsOnTheNextStart() throws Exception {
        launch();
        assertEquals(null, menu().findMenuItem("DOPA"));
        savePresets();
        relaunch();
        RoboMenu menu = menu();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++)
            titles.add(menu.getItem(i).getTitle().toString());
        // Items 7 to 11 are Add Preset, then Clear A Preset (shown only when presets exist), then
        // the presets in file order, then Exit.
        assertEquals("[Add Preset, Clear A Preset, DOPA, FENT, Exit]", titles.subList(7, 12).toString());

        menu("DOPA");
        assertEquals("400", text(app._edtdrugamt));
        assertEquals("mg", app._spndrugamt.getSelectedItem());
        assertEquals("250", text(app._edtvolsol));
        assertEquals("5", text(app._edtdoseord));
        assertEquals("MCG/kg/min", app._spndoseord.getSelectedItem());
        // DOPA's order is per kilogram, so loading it shows the weight row.
        assertTrue(app._pnlweight.getVisible());
    }

    @Test
    public void clearAPresetDeletesTheNextPresetPicked() throws Exception {
        savePresets();
        launch();
        menu("Clear A Preset");
        // The neutral button cancels: the next pick just loads the preset.
        answer(AlertDialog.BUTTON_NEUTRAL);
        menu("FENT");
        assertEquals("100", text(app._edtdrugamt));

        menu("Clear A Preset");
        assertEquals("Clear A Preset", shadowOf(dialog()).getTitle().toString());
        answer(AlertDialog.BUTTON_POSITIVE);
        menu("FENT");
        assertEquals("Remove FENT from predefined list?", message());
        // Declining keeps the file, but the mode stays armed, so picking FENT again asks once
        // more.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(SAVED, file("saveddrugs.lst"));

        menu("FENT");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Predefined Drug Removed", shadowOf(dialog()).getTitle().toString());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("DOPA,400,0,250,5,11]", file("saveddrugs.lst"));
        // After a removal, picking a preset loads it again.
        menu("DOPA");
        assertEquals("400", text(app._edtdrugamt));
    }
}
