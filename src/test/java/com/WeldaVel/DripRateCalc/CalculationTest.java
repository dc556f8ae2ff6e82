/*
 * Checks the figures main shows once a drug, a dose and a drip set are entered. Most tests fill
 * the rows through Screen's helpers, tap Calculate or change a selection, and compare the
 * concentration, its label, the rate and the drops per minute. Worked values cover continuous
 * rates, per-kilogram orders, single doses, volume over time, unit conversion and each kind of
 * missing value. Other tests check the weight conversion, the field that clears the results, and
 * the dialog shown when the drug's measure cannot be turned into the ordered one.
 */
package com.WeldaVel.DripRateCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;

/** The numbers that main computes from what is typed, picked and tapped. */
public class CalculationTest extends Screen {
    /**
     * JUnit runs Screen's newProcess before this method, so each test launches main as a fresh
     * process.
     */
    @Before
    public void start() {
        launch();
    }

    /**
     * Compares the four result fields in screen order: concentration, its unit label, rate and
     * drops per minute.
     */
    private void results(String concentration, String label, String rate, String drops) {
        assertEquals(concentration, text(app._edtconcen));
        assertEquals(label, text(app._lblconcen));
        assertEquals(rate, text(app._edtrate));
        assertEquals(drops, text(app._edtmanual));
    }

    @Test
    public void continuousRate() {
        // Worked example: 400 mg in 250 ml gives 1.60 mg/ml, and 8 mg/hr divided by 1.60 gives
        // 5.00 ml/hr. On the default 10-drop set that is 5 × 10 / 60 ≈ 0.83 drops, shown rounded
        // as 1.
        drug("400", "mg", "250", "8", "mg/hr");
        tap(app._btncalc.getObject());
        results("1.60", "mg/ml", "5.00", "1");
    }

    @Test
    public void perKgOrderNeedsTheWeightAndScalesPerMinute() {
        // A per-kilogram order shows the weight row, and no rate is given until a weight is
        // entered. Until then the weight field wears the missing-value background.
        drug("400", "mg", "250", "5", "MCG/kg/min");
        assertTrue(app._pnlweight.getVisible());
        assertEquals("", text(app._edtrate));
        assertSame(app._valuemissing.getObject(), app._edtweight.getBackground());
        type(app._edtweight, "80");
        tap(app._btncalc.getObject());
        // 400 mg is 400000 MCG, which over 250 ml gives 1600 MCG/ml. 5 × 80 kg × 60 min is 24000
        // MCG/hr, and 24000 / 1600 gives 15 ml/hr. 15 × 10 / 60 = 2.5 drops, shown as 3.
        results("1600.00", "MCG/ml", "15.00", "3");
    }

    @Test
    public void poundsBecomeKilograms() {
        pick(app._spndoseord, "mg/kg/hr");
        pick(app._spnweight, "Pounds");
        type(app._edtweight, "220");
        // Entering the volume field moves the focus off the weight, and that is when 220 lb
        // becomes 100 kg. The units spinner then returns to Kilograms at index 0.
        type(app._edtvolsol, "1");
        assertEquals("100", text(app._edtweight));
        assertEquals(0, app._spnweight.getSelectedIndex());

        type(app._edtweight, "");
        pick(app._spnweight, "Pounds");
        // setText does not move the focus, so the editor action is what starts the conversion
        // here: 150 lb shows as 68.
        app._edtweight.setText("150");
        app._edtweight.getObject().onEditorAction(0);
        assertEquals("68", text(app._edtweight));

        type(app._edtweight, "220");
        // With a weight already typed, picking Pounds converts it at once.
        pick(app._spnweight, "Pounds");
        assertEquals("100", text(app._edtweight));
        assertEquals("Kilograms", app._spnweight.getSelectedItem());
    }

    @Test
    public void singleDose() {
        // A dose order yields millilitres to give, not a rate. 100 MCG in 2 ml is 50 MCG/ml, and
        // 0.5 × 62 kg = 31 MCG, so 31 / 50 gives 0.62 ml. The drip-set and drops panels are
        // hidden.
        drug("100", "MCG", "2", "0.5", "MCG/kg DOSE");
        type(app._edtweight, "62");
        tap(app._btncalc.getObject());
        assertEquals("50.00", text(app._edtconcen));
        assertEquals("0.62", text(app._edtrate));
        assertEquals("Administer:", text(app._btnrate));
        assertEquals("ML", text(app._lblrate));
        assertFalse(app._pnlradio.getVisible());
        assertFalse(app._pnlmanual.getVisible());
    }

    @Test
    public void volumeOverTime() {
        // No Calculate tap is made here: choosing the time unit is enough to produce the rate. The
        // drug amount and concentration rows are hidden.
        tap(app._rad15gtts.getObject());
        type(app._edtvolsol, "800");
        type(app._edtdoseord, "5");
        pick(app._spndoseord, "HOURS");
        assertFalse(app._pnldrugamt.getVisible());
        assertFalse(app._pnlconcen.getVisible());
        // 800 ml over 5 hours is 160 ml/hr, and on the 15-drop set 160 × 15 / 60 = 40 drops per
        // minute.
        assertEquals("160.00", text(app._edtrate));
        assertEquals("40", text(app._edtmanual));

        tap(app._rad10gtts.getObject());
        type(app._edtvolsol, "100");
        type(app._edtdoseord, "30");
        pick(app._spndoseord, "MINUTES");
        // 100 ml in 30 minutes is 200 ml/hr, and on the 10-drop set 200 × 10 / 60 ≈ 33.3 drops,
        // shown as 33.
        assertEquals("200.00", text(app._edtrate));
        assertEquals("33", text(app._edtmanual));
    }

    @Test
    public void dripSetRecalculates() {
        // 1.6 mg/ml at 24 mg/hr gives 15 ml/hr, which is 2.5 drops (shown as 3) on the 10-drop
        // set. The 60-drop set gives 15 and the 20-drop set gives 5. Choosing a set unchecks the
        // others and recomputes without Calculate.
        drug("400", "mg", "250", "24", "mg/hr");
        tap(app._btncalc.getObject());
        assertEquals("3", text(app._edtmanual));
        tap(app._rad60gtts.getObject());
        assertFalse(app._rad10gtts.getObject().isChecked());
        assertEquals("15", text(app._edtmanual));
        tap(app._rad20gtts.getObject());
        assertEquals("5", text(app._edtmanual));
    }

    @Test
    public void measuresConvertToTheOrderedUnit() {
        // The concentration is shown in the ordered unit. For example, 5000 MCG is 5 mg, and over
        // 100 ml that is 0.05 mg/ml. Drop rates under one show as "< 1": 2 ml/hr gives 2 × 10 / 60
        // ≈ 0.33.
        String[][] cases = {
            // amount, measure, volume, dose, order -> concentration, label, rate, drops on the 10 set
            {"1", "grams", "100", "20", "mg/hr", "10.00", "mg/ml", "2.00", "< 1"},
            {"2", "grams", "100", "50", "MCG/min", "20000.00", "MCG/ml", "0.15", "< 1"},
            {"5000", "MCG", "100", "3", "mg/hr", "0.05", "mg/ml", "60.00", "10"},
            {"25000", "units", "250", "1000", "units/hr", "100.00", "units/ml", "10.00", "2"},
        };
        for (String[] c : cases) {
            drug(c[0], c[1], c[2], c[3], c[4]);
            tap(app._btncalc.getObject());
            results(c[5], c[6], c[7], c[8]);
        }
    }

    @Test
    public void missingValuesStopTheCalculation() {
        // The valid baseline: 5 mg/kg/hr × 80 kg is 400 mg/hr, and 400 / 1.6 gives 250.00 ml/hr.
        drug("400", "mg", "250", "5", "mg/kg/hr");
        type(app._edtweight, "80");
        tap(app._btncalc.getObject());
        assertEquals("250.00", text(app._edtrate));

        // A blank field, a zero or a lone minus sign each count as missing. Every case refills all
        // the rows first, so only the named field is bad.
        String[][] cases = {{"volume", ""}, {"volume", "0"}, {"dose", "-"}, {"amount", ""}, {"weight", "0"}};
        for (String[] c : cases) {
            drug("400", "mg", "250", "5", "mg/kg/hr");
            type(app._edtweight, "80");
            // Turns the case name into the field to spoil. Any name not listed selects the weight
            // field.
            anywheresoftware.b4a.objects.EditTextWrapper field = c[0].equals("volume") ? app._edtvolsol
                    : c[0].equals("dose") ? app._edtdoseord : c[0].equals("amount") ? app._edtdrugamt : app._edtweight;
            type(field, c[1]);
            tap(app._btncalc.getObject());
            // The case name is passed as the assertion message, so a failure tells which case
            // broke.
            assertSame(c[0], app._valuemissing.getObject(), field.getBackground());
            assertEquals(c[0], "", text(app._edtrate));
        }
    }

    @Test
    public void enteringAFieldClearsItAndTheResults() {
        drug("400", "mg", "250", "8", "mg/hr");
        tap(app._btncalc.getObject());
        assertSame(app._valuevalid.getObject(), app._edtvolsol.getBackground());
        // Tapping a row's label button empties that field and the three results, and marks the
        // field missing. The other inputs stay as they were.
        tap(app._btnvolsol.getObject());
        assertEquals("", text(app._edtvolsol));
        assertEquals("", text(app._edtconcen) + text(app._edtrate) + text(app._edtmanual));
        assertSame(app._valuemissing.getObject(), app._edtvolsol.getBackground());
        assertEquals("400", text(app._edtdrugamt));
    }

    @Test
    public void unitsAgainstMassIsAMismatch() {
        drug("400", "units", "250", "8", "mg/hr");
        tap(app._btncalc.getObject());
        // A drug measured in units cannot meet a mass order. After the dialog is dismissed, the
        // results stay empty while the unit label still follows the order.
        assertEquals("Concentration Mismatch", shadowTitle());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog().isShowing());
        results("", "mg/ml", "", "");
    }

    /**
     * Reads the title of the latest dialog through its Robolectric shadow.
     */
    private static String shadowTitle() {
        return org.robolectric.Shadows.shadowOf(dialog()).getTitle().toString();
    }
}
