/*
 * Runs the single-screen drip rate calculator as an Android activity. The lifecycle methods at the
 * top create the runtime objects, poll until the first layout has a size, then raise globals and
 * activity_create. Those load the layout, apply the colours and text sizes saved in settings.txt,
 * and build the options menu, including any presets read from saveddrugs.lst. Button, field,
 * spinner, radio and menu events then reach the underscore-prefixed handlers. Several of these
 * validate fields with _test_parameter and recompute concentration, infusion rate and drops per
 * minute in Calculate_Dosage. All state lives in static fields reached through mostCurrent, so the
 * handlers assume _globals and activity_create have already run.
 */
package com.WeldaVel.DripRateCalc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds both the Android lifecycle glue and the calculator's event handlers; the handlers are
 * static and reach views through mostCurrent, never through this.
 */
public class main extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing, kept so that a later
     * onCreate can finish it and leave only one live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked active and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * The instance every static handler works on. onCreate and onResume set it; onPause clears it
     * unless dontPause is set.
     */
    public static main mostCurrent;
	/**
	 * Created once per process by the first onCreate and reused by every later instance, so static
	 * state outlives any single activity.
	 */
	public static BA processBA;
    BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
    /**
     * Filled by addMenuItem while activity_create runs; onCreateOptionsMenu turns each entry into
     * a real menu item.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Null until the first key press, then caches whether an activity_keypress handler exists so
     * the lookup runs only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// A null processBA means this is the first activity of the process, so the shared runtime
		// and the device scale are set up here.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.WeldaVel.DripRateCalc", "com.WeldaVel.DripRateCalc.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process stays marked as paused, and the activity-level reference is cleared, until
        // afterFirstLayout builds the new activity BA.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // The flag is static, so it is reset here for each new instance; otherwise a second
        // instance's layout poll would return at once and never call afterFirstLayout.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poller wl is handed to startFromActivity either way. Only when that call returns
        // true is the first poll posted from here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Shared by every instance; once it is true, further WaitForLayout runs exit without doing
	 * anything.
	 */
	static boolean afterFirstLayout;
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its size and starts the real
	 * creation sequence exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The instance may have been paused, which clears mostCurrent, before the layout was
			// measured; the poll then stops.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so the poll re-posts itself
			// and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the root layout keeps that fixed
			// size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A callback that reaches an instance that has since been replaced does nothing.
        if (this != mostCurrent)
			return;
		// This activity-level BA is built from the now-sized layout and is shared with the process
		// BA through a weak reference.
		activityBA = new BA(this, layout, processBA, "com.WeldaVel.DripRateCalc", "com.WeldaVel.DripRateCalc.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new instance's layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first run only) and CREATE events are raised and the activity
        // wrapper is reinitialised before the normal sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.WeldaVel.DripRateCalc.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run once per process. Globals runs per instance and allocates the
        // wrappers that activity_create fills; reversing this order would leave those fields null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is true only for the first activity_create in the process and is cleared right
        // after the event.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can open dialogs or finish; if another instance became current in the
		// meantime, this one skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and later, so the menu is
        // rebuilt from the items that activity_create just added.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily on the first item; a screen with no menu items keeps it null.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; both getActionBar and setHomeButtonEnabled are called through
            // reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android to show no menu at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    // Items flagged addToBar are called through reflection because setShowAsAction
                    // exists only from API 11.
                    if (bmi.addToBar) {
				        // SHOW_AS_ACTION_IF_ROOM puts the item in the action bar when there is space.
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The click event name is the item's event prefix lowercased plus _click; for example
			// "MenuHelps" raises menuhelps_click, which runs _menuhelps_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other id goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 @Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook may edit the menu, but the menu is always shown because true is returned whatever
    // the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Passes the item title as the event sender. That is why menu handlers such as
	 * _menuhelps_click and _menucolor_click compare Sender with titles like "Help" or "Screen
	 * Color".
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * True while some instance is current, which holds from onCreate or onResume until a pausing
     * onPause.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }
    /**
     * Starts true for the process and is cleared after the first activity_create, so later
     * instances report isFirst = false.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// When a keypress handler exists, Back on API 18 and later is consumed at once and
			// handled in a posted HandleKeyDelayed run. Whether the activity finishes is then
			// decided outside this call.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Every other key runs the handler synchronously, and its result decides whether
				// the key is consumed or passed to the default handling.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	// Raises activity_keypress; finishes the activity when Back is not consumed.
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result or true counts as consumed. An explicit false for Back finishes the
			// activity here; for any other key it returns false so that key gets default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up follows the same rule as key-down: hook first, then activity_keyup, where a null
        // or true result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so no pause event is raised for this
        // instance.
        if (_activity == null)
            return;
        // A stale instance pausing after another became current raises nothing.
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the process as paused and clears mostCurrent; with dontPause
        // both stay as they were.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, an instance is no longer a candidate for being finished by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set before the resume event is posted, so handlers that run later see
        // this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the next message loop pass, but only if the same instance is still
     * current by then.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The weak reference keeps a queued message from holding on to a destroyed activity; a
			// cleared or different current instance skips the event.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // Results are forwarded to the process BA first; the hook receives only the request and
        // result codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises the per-instance globals event with no arguments, which runs _globals.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are read with the same index, so both arrays are taken to
        // have the same length.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _moabmp = null;
/**
 * Semicolon-separated settings, for example
 * "Background:0,0,0;Button:128,128,128;Text:255,255,255;EDT:14;BTN:14": three colours as
 * red,green,blue, then the EditText and Button text sizes.
 */
public static String _usersettings = "";
/**
 * Holds the settings split at ";". Indexes 0 to 2 are the Background, Button and Text colours, 3
 * is the EDT size and 4 is the BTN size; only those five are written back to settings.txt.
 */
public static String[] _preferences = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_values = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldrugamt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndrugamt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtdrugamt = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spndrugamt = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlvolsol = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvolsol = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtvolsol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvolsol = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldoseord = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndoseord = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtdoseord = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spndoseord = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlweight = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnweight = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtweight = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnweight = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncalc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreset = null;
/**
 * While true, EditText_Entry neither clears fields nor shows the keyboard; the Reset branch sets
 * it for the length of its field-clearing loop.
 */
public static boolean _resetwaspressed = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlradio = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblchoose = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rad10gtts = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rad15gtts = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rad20gtts = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rad60gtts = null;
/**
 * Drops per millilitre of the chosen drip set, read from the checked radio button's tag and used
 * in every drop-rate formula.
 */
public static int _gttspermilvalue = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlconcen = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnconcen = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtconcen = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconcen = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlrate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrate = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtrate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrate = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmanual = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmanual = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtmanual = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmanual = null;
public anywheresoftware.b4a.objects.PanelWrapper _htpanel = null;
public anywheresoftware.b4a.objects.WebViewWrapper _htweb = null;
/**
 * HTML body for the help panel, set by the handler that opens it and rendered by _msgboxweb.
 */
public static String _helptext = "";
/**
 * Fixed CSS and the opening of the page up to the heading's icon; _msgboxweb appends the title,
 * closes the heading and adds the body.
 */
public static String _htmlheader = "";
/**
 * Border drawable shown on a field that fails _test_parameter; _set_usercolors("Background")
 * builds it with a border in the inverted screen colour.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _valuemissing = null;
/**
 * Border drawable for a field that passed validation; its border uses the fill colour, so no
 * outline shows.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _valuevalid = null;
/**
 * One saved preset. Measure is an index into the drug-amount spinner and AdminMeasure an index
 * into the dose spinner, so reordering either spinner list changes what old presets restore.
 */
public static class _mydrugs{
public boolean IsInitialized;
public String DrugName;
public int Amount;
public int Measure;
public int Volume;
public int DoseOrdered;
public int AdminMeasure;
/**
 * Clears every field and sets IsInitialized to true; PresetDefine calls it before filling a slot.
 */
public void Initialize() {
IsInitialized = true;
DrugName = "";
Amount = 0;
Measure = 0;
Volume = 0;
DoseOrdered = 0;
AdminMeasure = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Fixed pool of preset slots allocated in _globals. A slot whose DrugName is null or empty counts
 * as free and is left out of saveddrugs.lst.
 */
public main._mydrugs[] _allsaved = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntextsizeok = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltextsizeadjust = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltextsize = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seektextsizepick = null;
/**
 * Current text size chosen with the seek bar; Text Size Ok saves it to settings.
 */
public static double _fontsize = 0;
public static double _oldfontsize = 0;
/**
 * Holds the title of the menu item that opened the size panel, "Text Size" or "Number Size", which
 * decides whether buttons or EditTexts are resized.
 */
public static String _fieldstomodify = "";
/**
 * Last button colour as red, green and blue, stored by _set_usercolors so the button background
 * can be rebuilt after a text size change.
 */
public static int[] _buttoncolorvalues = null;
public static boolean _textsizechanged = false;
/**
 * Set by Clear A Preset; the next preset chosen from the menu is then offered for deletion instead
 * of being loaded.
 */
public static boolean _deletethispreset = false;
/**
 * Builds the screen once the layout is ready: title, menu, saved settings and presets, spinner
 * lists, input types, the default drip set and the help page header. Every field it uses must
 * already be allocated by _globals.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _mytitle = null;
String[] _settings = null;
String[] _keyvalue = null;
String[] _rgb = null;
int _i = 0;
anywheresoftware.b4a.objects.Accessibility _accessibility = null;
mostCurrent._activity.LoadLayout("DripRateCalc_Layout",mostCurrent.activityBA);
_mytitle = new anywheresoftware.b4a.objects.CSBuilder();
// The title is a rich string with the asset icon at 40x40 dip followed by the app name.
_mytitle.Initialize().Size(20).Typeface(TypefaceWrapper.DEFAULT).Image(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moadriprate.png").getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.DipToCurrent(40),anywheresoftware.b4a.keywords.Common.False).Append(BA.ObjectToCharSequence("   MedTools Drip Rate Calc")).Append(BA.ObjectToCharSequence("\n")).PopAll();
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_mytitle.getObject()));
// Several titles share one event prefix, for example Help and About both raise menuhelps_click,
// and the shared handler tells them apart by the sender, which is the menu title.
mostCurrent._activity.AddMenuItem("Help","MenuHelps");
mostCurrent._activity.AddMenuItem("About","MenuHelps");
mostCurrent._activity.AddMenuItem("Screen Color","MenuColor");
mostCurrent._activity.AddMenuItem("Button Color","MenuColor");
mostCurrent._activity.AddMenuItem("Text Color","MenuColor");
mostCurrent._activity.AddMenuItem("Text Size","TextSizeMod");
mostCurrent._activity.AddMenuItem("Number Size","TextSizeMod");
mostCurrent._activity.AddMenuItem("Add Preset","PresetDefine");
// "Invalid" is a placeholder that fails the "Background" prefix test below when settings.txt does
// not exist.
mostCurrent._usersettings = "Invalid";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.txt")) { 
mostCurrent._usersettings = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.txt");
 };
// Any content that does not start with "Background", including a missing file, is replaced by the
// defaults, which are also written back to settings.txt.
if (mostCurrent._usersettings.startsWith("Background")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._usersettings = "Background:0,0,0;Button:128,128,128;Text:255,255,255;EDT:14;BTN:14";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.txt",mostCurrent._usersettings);
 };
// For example "Background:0,0,0;…;BTN:14" splits into five entries such as "Background:0,0,0" and
// "BTN:14".
_settings = Regex.Split(";",mostCurrent._usersettings);
_textsizechanged = anywheresoftware.b4a.keywords.Common.False;
// first three entries are colors, the last two are text sizes
for (_i = 0; _i <= _settings.length-1; _i++) {
_keyvalue = Regex.Split(":",_settings[_i]);
// Picks the first true condition: index 0 to 2 gives case 0 (colour) and index 3 or more gives
// case 1 (text size).
switch (BA.switchObjectToInt(true, _i<3, _i>2)) {
case 0: {
// "Background:0,0,0" yields key "Background" and red, green and blue 0, 0, 0. Background comes
// first in the string, so the valid and missing border drawables exist before any field is
// validated.
_rgb = Regex.Split(",",_keyvalue[1]);
_set_usercolors(_keyvalue[0],(int) (Double.parseDouble(_rgb[0])),(int) (Double.parseDouble(_rgb[1])),(int) (Double.parseDouble(_rgb[2])));
break; }
case 1: {
BA.IterableList _views = mostCurrent._activity.GetAllViewsRecursive();
int _viewcount = _views.getSize();
for (int _cvcnt = 0; _cvcnt < _viewcount; _cvcnt++) {
ConcreteViewWrapper _cv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_views.Get(_cvcnt)));
// The EDT entry at index 3 resizes every EditText; the BTN entry at index 4 resizes every Button.
if (_cv.getObjectOrNull() instanceof EditText && _i==3) { 
((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_cv.getObject()))).setTextSize((float) (Double.parseDouble(_keyvalue[1])));
 }else if (_cv.getObjectOrNull() instanceof Button && _i==4) { 
((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_cv.getObject()))).setTextSize((float) (Double.parseDouble(_keyvalue[1])));
 }
}
break; }
default:
break;
}
}
// Copies the entries into _preferences. Menu colour and size changes rewrite single slots there
// and then rebuild settings.txt from slots 0 to 4.
for (_i = 0; _i <= _settings.length-1; _i++) {
mostCurrent._preferences[_i] = _settings[_i];
}
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveddrugs.lst")) { 
String _saved = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveddrugs.lst");
// A preset file that exists but is empty adds neither Clear A Preset nor any preset items.
if (_saved.length()>0) { 
// Entries end with "]", and fields inside an entry are separated by ",". Preset names therefore
// must not contain either character, and Add Preset drops both from them.
String[] _entries = Regex.Split("]",_saved);
if (_entries.length>0) { 
mostCurrent._activity.AddMenuItem("Clear A Preset","PresetClear");
// Entry k is loaded into slot k, for example "ASPIRIN,5,0,10,3,2" gives name ASPIRIN, amount 5,
// measure 0, volume 10, dose 3 and admin measure 2. Each name also becomes a menu item that raises
// presetselect_click.
for (int _k = 0; _k <= _entries.length-1; _k++) {
String[] _d = Regex.Split(",",_entries[_k]);
mostCurrent._allsaved[_k].DrugName = _d[0];
mostCurrent._allsaved[_k].Amount = (int) (Double.parseDouble(_d[1]));
mostCurrent._allsaved[_k].Measure = (int) (Double.parseDouble(_d[2]));
mostCurrent._allsaved[_k].Volume = (int) (Double.parseDouble(_d[3]));
mostCurrent._allsaved[_k].DoseOrdered = (int) (Double.parseDouble(_d[4]));
mostCurrent._allsaved[_k].AdminMeasure = (int) (Double.parseDouble(_d[5]));
mostCurrent._activity.AddMenuItem(mostCurrent._allsaved[_k].DrugName,"PresetSelect");
 }
 };
 };
 };
// Exit is added after the preset items, so it stays the last entry in the menu.
mostCurrent._activity.AddMenuItem("Exit","MenuExit");
// The plain number class allows whole numbers only. Drug amount, volume and weight therefore take
// no decimals.
mostCurrent._edtdrugamt.setInputType(InputType.TYPE_CLASS_NUMBER);
// The position in this list is what a preset stores as Measure; Calculate_Dosage uses the first
// two letters of the selected text, such as "mg", "mc", "gr" or "un".
mostCurrent._spndrugamt.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"mg","MCG","grams","units"}));
mostCurrent._edtvolsol.setInputType(InputType.TYPE_CLASS_NUMBER);
// The signed and decimal flags let the dose ordered take fractions such as 0.5.
mostCurrent._edtdoseord.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
// Blank strings act as separators between the mg, MCG and units groups; choosing one resets the
// selection to 0. The position here is what a preset stores as AdminMeasure.
mostCurrent._spndoseord.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"mg/hr","mg/min","mg DOSE","mg/kg/hr","mg/kg/min","mg/kg DOSE","","MCG/hr","MCG/min","MCG DOSE","MCG/kg/hr","MCG/kg/min","MCG/kg DOSE","","units/hr","units/min","units DOSE","units/kg/hr","units/kg/min","units/kg DOSE","","HOURS","MINUTES"}));
mostCurrent._edtweight.setInputType(InputType.TYPE_CLASS_NUMBER);
mostCurrent._spnweight.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Kilograms","Pounds"}));
mostCurrent._moabmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moadriprate.png");
mostCurrent._ime1.Initialize("IME");
// The 10-drop set is checked by default, and its tag supplies the starting drops per millilitre.
mostCurrent._rad10gtts.setChecked(anywheresoftware.b4a.keywords.Common.True);
_gttspermilvalue = (int) (BA.ObjectToNumber(mostCurrent._rad10gtts.getTag()));
// The weight panel stays hidden until a "/kg" dose is chosen; the text size panel stays hidden
// until a size menu item opens it.
mostCurrent._pnlweight.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltextsize.setVisible(anywheresoftware.b4a.keywords.Common.False);
_accessibility = new anywheresoftware.b4a.objects.Accessibility();
// The starting size is the user's system font scale times the current EditText text size; it also
// becomes the seek bar's starting value.
_oldfontsize = _accessibility.GetUserFontScale()*mostCurrent._edtdrugamt.getTextSize();
_fontsize = _oldfontsize;
mostCurrent._seektextsizepick.setValue((int) (_fontsize));
mostCurrent._seektextsizepick.setMax(60);
mostCurrent._htmlheader = ("<html><head><style>\n"+"body {\n"+"   color: black;\n"+"   background-color:white;\n"+"   height: auto;\n"+"   width: auto; }\n"+"table, th, td {\n"+"align: center;\n"+"border: 1px solid black;\n"+"border-collapse: collapse;\n"+"width: 80%;\n"+"padding: 5px;\n"+"\t}\n"+"\t.grey {\n"+"\tbackground-color: rgba(128,128,128,.25);\n"+"   }\n"+"\t.red {\n"+"\tbackground-color: rgba(255,105,80,.25);\n"+"\t}\n"+"\t.blue {\n"+"\tbackground-color: rgba(0,191,255,.25);\n"+"\t}\n"+"\ttable.center {\n"+"\tmargin-left: auto;\n"+"\tmargin-right: auto;\n"+"\t}\n"+"img {\n"+"\twidth: 15%;\n"+"   display: inline-block;\n"+"\tvertical-align: middle;\n"+"\t}\n"+".greentxt { color: green; }\n"+".bluetxt { color: blue; }\n"+".redtxt { color: red; }\n"+".orangetxt { color: orange; }\n"+"</style>\n"+"</head>");
// The header ends inside an open h3 that holds the icon. _msgboxweb closes it after the title, so
// every help page starts with icon and title on one line.
mostCurrent._htmlheader = mostCurrent._htmlheader+("<body><h3><img src="+(_webviewassetfile("moadriprate.png"))+">&nbsp;");
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back first closes the help panel if it is open; otherwise it closes the menu and finishes.
// Either way true is returned, so HandleKeyDelayed does not finish again.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._htpanel.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._htpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._htpanel.SendToBack();
 }else {
mostCurrent._activity.CloseMenu();
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
 }
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A pause the user caused also finishes the activity, rather than leaving it in the background.
if (_userclosed) { 
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btntextsizeok_click() throws Exception{
// The confirmed size becomes the new baseline. "Number Size" stores it in slot 3 as "EDT:size";
// any other title stores it in slot 4 as "BTN:size".
_oldfontsize = _fontsize;
if ((mostCurrent._fieldstomodify).equals("Number Size")) { 
mostCurrent._preferences[3] = "EDT:"+BA.NumberToString(_fontsize);
 }else {
mostCurrent._preferences[4] = "BTN:"+BA.NumberToString(_fontsize);
 };
// Settings are rebuilt from the first five preference slots in their fixed order, so the colour
// entries stay first and the file still starts with "Background".
mostCurrent._usersettings = mostCurrent._preferences[0]+";"+mostCurrent._preferences[1]+";"+mostCurrent._preferences[2]+";"+mostCurrent._preferences[3]+";"+mostCurrent._preferences[4];
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.txt",mostCurrent._usersettings);
mostCurrent._pnltextsize.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static void  _buttons_click() throws Exception{
// The parent passed is null. Expressions like parent._resetwaspressed and parent.mostCurrent still
// work because Java resolves static members by type, not by the reference.
ResumableSub_Buttons_Click rsub = new ResumableSub_Buttons_Click(null);
rsub.resume(processBA, null);
}
// Each resumable sub is a state machine; it returns while waiting and is resumed with the result.
public static class ResumableSub_Buttons_Click extends BA.ResumableSub {
public ResumableSub_Buttons_Click(com.WeldaVel.DripRateCalc.main parent) {
this.parent = parent;
}
com.WeldaVel.DripRateCalc.main parent;
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
int _result = 0;
anywheresoftware.b4a.objects.PanelWrapper _testpnl = null;
anywheresoftware.b4a.objects.EditTextWrapper _testet = null;
BA.IterableList _tviews = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
int _cvcnt = 0;
int _cvtotal = 0;
int _volsol = 0;
double _infrat = 0;
double _minutestorun = 0;
int _hourspart = 0;
int _minutespart = 0;
String _prettymsg = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and then breaks out of the switch, and the loop dispatches
    // again. Reaching -1 ends the sub; a bare return leaves it waiting.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The sender is the pressed button; all main buttons share this one handler.
_button = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
parent._resetwaspressed = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
this.state = 53;
// Dispatch is by the button's visible text. "Infusion Rate" only matches while
// _spndoseord_itemclick has not relabelled that button "Administer:", so a DOSE order turns off
// the run-time estimate.
switch (BA.switchObjectToInt(true, _button.getText().equals("Drug Amount"), _button.getText().equals("Volume of Solution"), _button.getText().equals("Dose Ordered"), _button.getText().equals("Patient Weight"), _button.getText().equals("Calculate"), _button.getText().equals("Reset"), _button.getText().equals("Infusion Rate"))) {
case 0: {
this.state = 3;
 break;}
case 1: {
this.state = 5;
 break;}
case 2: {
this.state = 7;
 break;}
case 3: {
this.state = 9;
 break;}
case 4: {
this.state = 11;
 break;}
case 5: {
this.state = 13;
 break;}
case 6: {
this.state = 34;
 break;}
default:
 break;
}
if (true) break;

case 3:
this.state = 53;
parent.mostCurrent._edtdrugamt.RequestFocus();
 if (true) break;

case 5:
this.state = 53;
parent.mostCurrent._edtvolsol.RequestFocus();
 if (true) break;

case 7:
this.state = 53;
parent.mostCurrent._edtdoseord.RequestFocus();
 if (true) break;

case 9:
this.state = 53;
parent.mostCurrent._edtweight.RequestFocus();
 if (true) break;

case 11:
this.state = 53;
_calculate_dosage();
 if (true) break;

case 13:
parent.mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
// Asks for confirmation and suspends; state 54 resumes with the chosen button in result[0].
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This resets all fields"),BA.ObjectToCharSequence("Are you sure?"),"Yes","Cancel","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 54;
return;
case 54:
this.state = 14;
_result = (Integer) result[0];
if (true) break;

case 14:
this.state = 32;
// Only Yes clears the fields. Cancel or any other result skips straight to the end state.
if (_result==DialogResponse.POSITIVE) { 
this.state = 16;
}
if (true) break;

case 16:
this.state = 17;
parent._resetwaspressed = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 17:
this.state = 55;
// Walks every view in the activity, clearing EditTexts and making panels visible.
_tviews = parent.mostCurrent._activity.GetAllViewsRecursive();
_cvcnt = 0;
_cvtotal = _tviews.getSize();
 if (true) break;

case 55:
this.state = 31;
if (_cvcnt < _cvtotal) { 
this.state = 20;
_cv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_tviews.Get(_cvcnt)));
}
if (true) break;

case 20:
this.state = 23;
// Every EditText is emptied, including the result fields for concentration, rate and manual rate.
if (_cv.getObjectOrNull() instanceof android.widget.EditText) { 
this.state = 22;
}
if (true) break;

case 22:
this.state = 23;
_testet = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_cv.getObject()));
_testet.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 23:
this.state = 56;
// Every ViewGroup except the one tagged "ht" is made visible, which restores panels hidden by the
// dose-type choice.
if (_cv.getObjectOrNull() instanceof android.view.ViewGroup && !_cv.getTag().equals("ht")) { 
this.state = 28;
}
if (true) break;

case 28:
this.state = 56;
_testpnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_cv.getObject()));
_testpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The text size panel is also a ViewGroup, so it is hidden again right after the loop may have
// shown it.
parent.mostCurrent._pnltextsize.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 56:
this.state = 55;
_cvcnt++;
 if (true) break;

case 31:
this.state = 32;
// The dose list goes back to its first entry, the weight panel is hidden again, and the reset flag
// is cleared so field taps behave normally.
parent.mostCurrent._spndoseord.setSelectedIndex(0);
parent.mostCurrent._pnlweight.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._resetwaspressed = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 32:
this.state = 53;
 if (true) break;

case 34:
this.state = 35;
// The run-time estimate needs both the volume and the infusion rate; a blank field in either ends
// the sub without a message.
_volsol = 0;
_infrat = 0;
_minutestorun = 0;
_hourspart = 0;
_minutespart = 0;
if (true) break;

case 35:
this.state = 40;
if (parent.mostCurrent._edtvolsol.getText().length()>0) { 
this.state = 37;
}else {
return;
}
if (true) break;

case 37:
this.state = 40;
// The cast drops any fraction of the volume, so "250.9" counts as 250.
_volsol = (int) (Double.parseDouble(parent.mostCurrent._edtvolsol.getText()));
 if (true) break;

case 40:
this.state = 45;
if (parent.mostCurrent._edtrate.getText().length()>0) { 
this.state = 42;
}else {
return;
}
if (true) break;

case 42:
this.state = 45;
// Rounds the rate to two decimal places. A rate of 0 gives an infinite run time in the next step.
_infrat = anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(parent.mostCurrent._edtrate.getText()),2);
 if (true) break;

case 45:
this.state = 46;
// Example: 500 ml at 120 ml/hr gives 60/120*500 = 250 minutes, hours part (int) 4.17 = 4, minutes
// part 250 - 240 = 10, so the message reads "4 hours 10 minutes".
_minutestorun = anywheresoftware.b4a.keywords.Common.Round2((60/_infrat)*_volsol,2);
_hourspart = (int) (anywheresoftware.b4a.keywords.Common.Round2(_minutestorun/60,2));
_minutespart = (int) (_minutestorun-anywheresoftware.b4a.keywords.Common.Round(_hourspart*60));
_prettymsg = "";
if (true) break;

case 46:
this.state = 49;
// A zero hours part is left out, and so is a zero minutes part, so 60 ml at 60 ml/hr gives just "1
// hours".
if (_hourspart>0) { 
this.state = 48;
}
if (true) break;

case 48:
this.state = 49;
_prettymsg = _prettymsg+(BA.NumberToString(_hourspart))+" hours";
 if (true) break;

case 49:
this.state = 52;
if (_minutespart>0) { 
this.state = 51;
}
if (true) break;

case 51:
this.state = 52;
_prettymsg = _prettymsg+" "+BA.NumberToString(_minutespart)+" minutes";
 if (true) break;

case 52:
this.state = 53;
// The message goes into the shared help text, and the panel is placed next to the Infusion Rate
// button.
parent._helptext = ("Time to infuse")+" "+BA.NumberToString(_volsol)+(" ml at")+" "+BA.NumberToString(_infrat)+(" ml/hr:<br><br>")+_prettymsg+(".");
_msgboxweb("Estimated Run Time",(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), parent.mostCurrent._btnrate.getObject()));
 if (true) break;

case 53:
this.state = -1;
if (true) break;

default:
if (true) break;
            }
        }
    }
}
/**
 * Empty target for the msgbox_result event; the resumable subs receive that result through WaitFor
 * instead.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _buttons_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
_button = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Each long-pressed button gets its own help text; a label not listed keeps the previous help
// text, which is then shown under this button's title.
switch (BA.switchObjectToInt(true, _button.getText().equals("Drug Amount"), _button.getText().equals("Volume of Solution"), _button.getText().equals("Dose Ordered"), _button.getText().equals("Patient Weight"), _button.getText().equals("Calculate"), _button.getText().equals("Reset"), _button.getText().equals("Ratio"), _button.getText().equals("Infusion Rate"), _button.getText().equals("Manual Rate"))) {
case 0: {
mostCurrent._helptext = "Enter the drug amount, then select the measure from the list to the right.";
break; }
case 1: {
mostCurrent._helptext = "Enter the volume of solution.<br>The volume is ALWAYS measured in milliliters.";
break; }
case 2: {
mostCurrent._helptext = "Enter the dosage ordered, then select the measure ordered from the list to the right.<br>If the dosage ordered is based on patient weight, a weight entry field will become available.";
break; }
case 3: {
mostCurrent._helptext = "Patient weight. Enter a number and select either Kilograms or Pounds.<br>If you select Pounds, the value will be converted to Kilograms automatically prior to dosage calculation.";
break; }
case 4: {
mostCurrent._helptext = "Tapping this button forces a recalculation based on the current numbers.";
break; }
case 5: {
mostCurrent._helptext = "This button resets all values to blank, and the dosage to mg/hr.";
break; }
case 6: {
mostCurrent._helptext = "This is the drug concentration based on the drug amount added and the volume of solution.";
break; }
case 7: {
mostCurrent._helptext = "This is the infusion rate required to achieve the ordered dosage, measured in millilitres per hour.";
break; }
case 8: {
mostCurrent._helptext = "This is the manual drip rate required to achieve the ordered dosage, measured in drops per minute.";
break; }
default:
break;
}
;
// The sender is a Button, so _msgboxweb places the help panel next to it rather than centering it.
_msgboxweb(_button.getText(),(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
return "";
}
public static void  _calculate_dosage() throws Exception{
// Runs synchronously until it reaches its only wait, the units mismatch message box.
ResumableSub_Calculate_Dosage rsub = new ResumableSub_Calculate_Dosage(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Calculate_Dosage extends BA.ResumableSub {
public ResumableSub_Calculate_Dosage(com.WeldaVel.DripRateCalc.main parent) {
this.parent = parent;
}
com.WeldaVel.DripRateCalc.main parent;
float _simpledrop = 0f;
float _simpleinfusion = 0f;
boolean _needweight = false;
String _drugdosetype = "";
String _orderdosetype = "";
int _result = 0;
float _conversionfactor = 0f;
double _concentration = 0;
String _wantedamount = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Hides the keyboard so the results are visible.
parent.mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
if (true) break;

case 1:
this.state = 6;
// Volume and dose ordered are needed by every calculation; _test_parameter also marks a failing
// field with the missing border before the sub stops.
if (_test_parameter(parent.mostCurrent._edtvolsol)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (_test_parameter(parent.mostCurrent._edtdoseord)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
return;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 30;
// HOURS and MINUTES are plain volume-over-time jobs that need no drug amount; any other dose type
// continues at state 30.
switch (BA.switchObjectToInt(parent.mostCurrent._spndoseord.getSelectedItem(), "HOURS", "MINUTES")) {
case 0: {
this.state = 15;
 break;}
case 1: {
this.state = 23;
 break;}
default:
 break;
}
if (true) break;

case 15:
this.state = 16;
// HOURS example: 800 ml over 5 hours with a 15-drop set gives rate 800/5 = 160.00 ml/hr and drops
// round(800*15/(5*60)) = 40 per minute.
_simpleinfusion = (float) (Double.parseDouble(parent.mostCurrent._edtvolsol.getText())/Double.parseDouble(parent.mostCurrent._edtdoseord.getText()));
parent.mostCurrent._edtrate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_simpleinfusion,1,2,2,false)));
_simpledrop = (float) (anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(parent.mostCurrent._edtvolsol.getText())*parent._gttspermilvalue/(Double.parseDouble(parent.mostCurrent._edtdoseord.getText())*60)));
 if (true) break;

case 16:
// A drop rate that rounds to 0 is shown as "< 1" rather than 0.
if (_simpledrop>0) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
parent.mostCurrent._edtmanual.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(_simpledrop)));
 if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._edtmanual.setText(BA.ObjectToCharSequence("< 1"));
 if (true) break;

case 21:
return;

case 23:
this.state = 24;
_simpleinfusion = (float) (Double.parseDouble(parent.mostCurrent._edtvolsol.getText())/Double.parseDouble(parent.mostCurrent._edtdoseord.getText()));
parent.mostCurrent._edtrate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_simpleinfusion*60f,1,2,2,false)));
_simpledrop = (float) (anywheresoftware.b4a.keywords.Common.Round((Double.parseDouble(parent.mostCurrent._edtvolsol.getText())*parent._gttspermilvalue)/Double.parseDouble(parent.mostCurrent._edtdoseord.getText())));
 if (true) break;

case 24:
if (_simpledrop>0) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
parent.mostCurrent._edtmanual.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(_simpledrop)));
 if (true) break;

case 28:
this.state = 29;
parent.mostCurrent._edtmanual.setText(BA.ObjectToCharSequence("< 1"));
 if (true) break;

case 29:
return;

case 30:
this.state = 35;
// The drug amount is checked only for drug-dose orders, after the time-only cases have already
// returned.
if (_test_parameter(parent.mostCurrent._edtdrugamt)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 32;
}if (true) break;

case 32:
return;

case 35:
this.state = 36;
_needweight = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 36:
this.state = 45;
// Any order containing "/kg" needs a valid weight; a missing weight stops the calculation.
if (parent.mostCurrent._spndoseord.getSelectedItem().contains("/kg")) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
_needweight = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 39:
this.state = 45;
if (_test_parameter(parent.mostCurrent._edtweight)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 41;
}if (true) break;

case 41:
return;

case 45:
this.state = 46;
// Only the first two letters are compared: "mg", "MCG" to "mc", "grams" to "gr" and "units" or
// "units/…" to "un".
_drugdosetype = parent.mostCurrent._spndrugamt.getSelectedItem().substring(0,2).toLowerCase();
_orderdosetype = parent.mostCurrent._spndoseord.getSelectedItem().substring(0,2).toLowerCase();
if (true) break;

case 46:
this.state = 53;
// Units cannot be converted to a mass, so a units drug with a mass order, or the reverse, raises
// the mismatch message.
if ((_drugdosetype.equals("un") && _orderdosetype.equals("un")==anywheresoftware.b4a.keywords.Common.False) || (_orderdosetype.equals("un") && _drugdosetype.equals("un")==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 48;
}if (true) break;

case 48:
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Drug Amount and Dosage Ordered must match when using Units!"),BA.ObjectToCharSequence("Concentration Mismatch"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 102;
return;
case 102:
this.state = 49;
_result = (Integer) result[0];
if (true) break;

case 49:
this.state = 53;
// Pressing OK, the only button offered, stops the calculation; any other result carries on with
// the default factor of 1.
if (_result==DialogResponse.POSITIVE) { 
this.state = 51;
}if (true) break;

case 51:
return;

case 53:
this.state = 54;
_conversionfactor = 1f;
if (true) break;

case 54:
this.state = 67;
// Converts the drug amount into the order's unit, for example 5 mg in 10 ml with an MCG order
// gives 0.5 mg/ml times 1000 = 500 MCG/ml.
switch (BA.switchObjectToInt(true, _drugdosetype.equals("mg") && _orderdosetype.equals("mc"), _drugdosetype.equals("mg") && _orderdosetype.equals("gr"), _drugdosetype.equals("mc") && _orderdosetype.equals("mg"), _drugdosetype.equals("mc") && _orderdosetype.equals("gr"), _drugdosetype.equals("gr") && _orderdosetype.equals("mg"), _drugdosetype.equals("gr") && _orderdosetype.equals("mc"))) {
case 0: {
this.state = 56;
 break;}
case 1: {
this.state = 58;
 break;}
case 2: {
this.state = 60;
 break;}
case 3: {
this.state = 62;
 break;}
case 4: {
this.state = 64;
 break;}
case 5: {
this.state = 66;
 break;}
default:
 break;
}
if (true) break;

case 56:
this.state = 67;
_conversionfactor = 1000f;
 if (true) break;

case 58:
this.state = 67;
_conversionfactor = 0.001f;
 if (true) break;

case 60:
this.state = 67;
_conversionfactor = 0.001f;
 if (true) break;

case 62:
this.state = 67;
_conversionfactor = 0.000001f;
 if (true) break;

case 64:
this.state = 67;
_conversionfactor = 1000f;
 if (true) break;

case 66:
this.state = 67;
_conversionfactor = 1000000f;
 if (true) break;

case 67:
this.state = 68;
// Example: 100 MCG in 2 ml with a MCG order gives 50, rounded to six decimals and shown with at
// most three as 50.00.
_concentration = Double.parseDouble(parent.mostCurrent._edtdrugamt.getText())/Double.parseDouble(parent.mostCurrent._edtvolsol.getText());
_concentration = anywheresoftware.b4a.keywords.Common.Round2(_concentration*_conversionfactor,6);
parent.mostCurrent._edtconcen.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_concentration,1,3,2,false)));
if (true) break;

case 68:
this.state = 73;
// The concentration label uses the order unit spelled out: "un" becomes units, "mc" MCG and "gr"
// gram, and "mg" stays as it is.
if (_orderdosetype.equals("un")) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 73;
_orderdosetype = "units";
 if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 79;
if (_orderdosetype.equals("mc")) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 79;
_orderdosetype = "MCG";
 if (true) break;

case 79:
this.state = 80;
if (true) break;

case 80:
this.state = 85;
if (_orderdosetype.equals("gr")) { 
this.state = 82;
}if (true) break;

case 82:
this.state = 85;
_orderdosetype = "gram";
 if (true) break;

case 85:
this.state = 86;
parent.mostCurrent._lblconcen.setText(BA.ObjectToCharSequence(_orderdosetype+"/ml"));
_wantedamount = parent.mostCurrent._edtdoseord.getText();
if (true) break;

case 86:
this.state = 89;
if (_needweight) { 
this.state = 88;
}if (true) break;

case 88:
this.state = 89;
// For weight-based orders the dose is multiplied by the weight in kg, for example 0.5 MCG/kg times
// 62 = 31 MCG.
_wantedamount = BA.NumberToString(Double.parseDouble(_wantedamount)*Double.parseDouble(parent.mostCurrent._edtweight.getText()));
 if (true) break;

case 89:
this.state = 90;
// Dose divided by concentration gives ml per hour for "/hr" orders and ml to give for DOSE orders,
// for example 31/50 = 0.62 ml.
parent.mostCurrent._edtrate.setText(BA.ObjectToCharSequence(Double.parseDouble(_wantedamount)/_concentration));
if (true) break;

case 90:
this.state = 95;
// A per-minute order gives ml per minute, so the value is read back from the field and multiplied
// by 60 to get ml/hr.
if (parent.mostCurrent._spndoseord.getSelectedItem().contains("/min")) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 95;
parent.mostCurrent._edtrate.setText(BA.ObjectToCharSequence(Double.parseDouble(parent.mostCurrent._edtrate.getText())*60));
 if (true) break;

case 95:
this.state = 96;
// The rate is shown with exactly two decimals. Drops are then rate times drops per ml divided by
// 60, for example 60 ml/hr with a 20-drop set gives 20 per minute.
parent.mostCurrent._edtrate.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent.mostCurrent._edtrate.getText()),1,2,2,false)));
_simpledrop = (float) (anywheresoftware.b4a.keywords.Common.Round((Double.parseDouble(parent.mostCurrent._edtrate.getText())*parent._gttspermilvalue)/60));
if (true) break;

case 96:
if (_simpledrop>0) { 
this.state = 98;
}else {
this.state = 100;
}if (true) break;

case 98:
this.state = 101;
parent.mostCurrent._edtmanual.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(_simpledrop)));
 if (true) break;

case 100:
this.state = 101;
parent.mostCurrent._edtmanual.setText(BA.ObjectToCharSequence("< 1"));
 if (true) break;

case 101:
this.state = -1;
if (true) break;

default:
if (true) break;
            }
        }
    }
}
public static void  _edittext_entry(anywheresoftware.b4a.objects.EditTextWrapper _edt) throws Exception{
// Runs whenever an input field is tapped or gains focus.
ResumableSub_EditText_Entry rsub = new ResumableSub_EditText_Entry(null,_edt);
rsub.resume(processBA, null);
}
public static class ResumableSub_EditText_Entry extends BA.ResumableSub {
public ResumableSub_EditText_Entry(com.WeldaVel.DripRateCalc.main parent,anywheresoftware.b4a.objects.EditTextWrapper _edt) {
this.parent = parent;
this._edt = _edt;
}
com.WeldaVel.DripRateCalc.main parent;
anywheresoftware.b4a.objects.EditTextWrapper _edt;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 8;
// During Reset the whole sub is skipped, so fields are neither cleared again nor highlighted.
if (parent._resetwaspressed==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Entering any input field clears the three results and that field's own text, so a tapped value
// must be typed again.
parent.mostCurrent._edtconcen.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._edtrate.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._edtmanual.setText(BA.ObjectToCharSequence(""));
_edt.setText(BA.ObjectToCharSequence(""));
if (true) break;

case 4:
this.state = 7;
// After a text size change, the button backgrounds are rebuilt from the stored colour and the flag
// is cleared, so this happens once.
if (parent._textsizechanged==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_set_usercolors("Button",parent._buttoncolorvalues[0],parent._buttoncolorvalues[1],parent._buttoncolorvalues[2]);
parent._textsizechanged = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 7:
this.state = 8;
// Sleep(0) gives up control and resumes on a later message, so the missing border and the keyboard
// are applied after the current event has finished.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 9;
return;
case 9:
this.state = 8;
_edt.setBackground(parent.mostCurrent._valuemissing.getObject());
parent.mostCurrent._ime1.ShowKeyboard(_edt.getObject());
if (true) break;

case 8:
this.state = -1;
if (true) break;

default:
if (true) break;
            }
        }
    }
}
public static String  _edtdoseord_click() throws Exception{
_edittext_entry(mostCurrent._edtdoseord);
return "";
}
/**
 * Enter only validates and marks the field; it does not recalculate.
 */
public static String  _edtdoseord_enterpressed() throws Exception{
_test_parameter(mostCurrent._edtdoseord);
return "";
}
/**
 * Losing focus validates the field; gaining focus clears it through EditText_Entry.
 */
public static String  _edtdoseord_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus!=anywheresoftware.b4a.keywords.Common.True) { 
_test_parameter(mostCurrent._edtdoseord);
 }else {
_edittext_entry(mostCurrent._edtdoseord);
 };
return "";
}
public static String  _edtdrugamt_click() throws Exception{
_edittext_entry(mostCurrent._edtdrugamt);
return "";
}
public static String  _edtdrugamt_enterpressed() throws Exception{
_test_parameter(mostCurrent._edtdrugamt);
return "";
}
public static String  _edtdrugamt_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus!=anywheresoftware.b4a.keywords.Common.True) { 
_test_parameter(mostCurrent._edtdrugamt);
 }else {
_edittext_entry(mostCurrent._edtdrugamt);
 };
return "";
}
public static String  _edtvolsol_click() throws Exception{
_edittext_entry(mostCurrent._edtvolsol);
return "";
}
public static String  _edtvolsol_enterpressed() throws Exception{
_test_parameter(mostCurrent._edtvolsol);
return "";
}
public static String  _edtvolsol_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus!=anywheresoftware.b4a.keywords.Common.True) { 
_test_parameter(mostCurrent._edtvolsol);
 }else {
_edittext_entry(mostCurrent._edtvolsol);
 };
return "";
}
public static String  _edtweight_click() throws Exception{
// A tap is treated like gaining focus, and Enter like losing it, so the weight field also gets the
// pounds conversion.
_edtweight_focuschanged(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _edtweight_enterpressed() throws Exception{
_edtweight_focuschanged(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _edtweight_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
_edittext_entry(mostCurrent._edtweight);
 }else {
_test_parameter(mostCurrent._edtweight);
// a valid weight entered in pounds is converted to kilograms
if (mostCurrent._edtweight.getBackground().equals(mostCurrent._valuevalid.getObject()) && mostCurrent._spnweight.getSelectedIndex()==1) { 
mostCurrent._spnweight.setSelectedIndex(0);
mostCurrent._edtweight.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._edtweight.getText())/2.2)));
 };
 };
return "";
}
/**
 * Allocates every per-instance wrapper and array before activity_create fills them from the layout
 * and the settings file.
 */
public static String  _globals() throws Exception{
int _poolsize = 0;
mostCurrent._usersettings = "";
// Six slots, each set to "", hold the split settings.
mostCurrent._preferences = new String[6];
java.util.Arrays.fill(mostCurrent._preferences,"");
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._moabmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pnl_values = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldrugamt = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btndrugamt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtdrugamt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spndrugamt = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._pnlvolsol = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnvolsol = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtvolsol = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblvolsol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnldoseord = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btndoseord = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtdoseord = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spndoseord = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._pnlweight = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnweight = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtweight = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spnweight = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btncalc = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnreset = new anywheresoftware.b4a.objects.ButtonWrapper();
_resetwaspressed = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pnlradio = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblchoose = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rad10gtts = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rad15gtts = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rad20gtts = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rad60gtts = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_gttspermilvalue = 0;
mostCurrent._pnlconcen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnconcen = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtconcen = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblconcen = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlrate = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnrate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtrate = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblrate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlmanual = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnmanual = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtmanual = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblmanual = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._htpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._htweb = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._helptext = "";
mostCurrent._htmlheader = "";
mostCurrent._valuemissing = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._valuevalid = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The preset pool has 20 slots, each filled with an empty record so later code can read DrugName
// without a null slot.
_poolsize = 20;
mostCurrent._allsaved = new com.WeldaVel.DripRateCalc.main._mydrugs[_poolsize];
{
int d0 = mostCurrent._allsaved.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._allsaved[i0] = new com.WeldaVel.DripRateCalc.main._mydrugs();
}
}
;
mostCurrent._btntextsizeok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltextsizeadjust = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltextsize = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._seektextsizepick = new anywheresoftware.b4a.objects.SeekBarWrapper();
_fontsize = 0f;
_oldfontsize = 0f;
mostCurrent._fieldstomodify = "";
// Holds the last button colour; _set_usercolors("Button") fills it while the settings are applied.
mostCurrent._buttoncolorvalues = new int[3];
_textsizechanged = anywheresoftware.b4a.keywords.Common.False;
_deletethispreset = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static boolean  _htweb_overrideurl(String _url) throws Exception{
if ((_url).equals("file:///openActivity?")) { 
_menuhelps_click();
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
 };
if ((_url).equals("file:///OK?")) { 
mostCurrent._htpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static void  _menucolor_click() throws Exception{
ResumableSub_MenuColor_Click rsub = new ResumableSub_MenuColor_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_MenuColor_Click extends BA.ResumableSub {
public ResumableSub_MenuColor_Click(com.WeldaVel.DripRateCalc.main parent) {
this.parent = parent;
}
com.WeldaVel.DripRateCalc.main parent;
String _whichmenu = "";
InputDialog.ColorDialog _cd = null;
Object _sf = null;
int _result = 0;
int _prefposition = 0;
String _titletext = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// The sender is the menu title, which decides whether the screen, button or text colour is
// changed.
_whichmenu = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
parent.mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
_cd = new InputDialog.ColorDialog();
// The colour dialog uses the menu title as its prompt and suspends until dialog_result arrives
// with the pressed button.
_sf = _cd.ShowAsync(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)),"Ok","Cancel","",mostCurrent.activityBA,(Bitmap) Common.Null,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 16;
return;
case 16:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 15;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_prefposition = -1;
_titletext = "";
if (true) break;

case 4:
this.state = 11;
// The menu title picks the settings key and slot: Screen Color gives Background and slot 0, Button
// Color gives Button and slot 1, Text Color gives Text and slot 2.
switch (BA.switchObjectToInt(_whichmenu, "Screen Color", "Button Color", "Text Color")) {
case 0: {
this.state = 6;
 break;}
case 1: {
this.state = 8;
 break;}
case 2: {
this.state = 10;
 break;}
default:
 break;
}
if (true) break;

case 6:
this.state = 11;
_titletext = "Background";
_prefposition = 0;
 if (true) break;

case 8:
this.state = 11;
_titletext = "Button";
_prefposition = 1;
 if (true) break;

case 10:
this.state = 11;
_titletext = "Text";
_prefposition = 2;
 if (true) break;

case 11:
this.state = 14;
// Any other title leaves the slot at -1, and the sub ends without saving anything.
if (_prefposition<0) { 
this.state = 13;
}if (true) break;

case 13:
return;

case 14:
this.state = 15;
// Picking pure red for Button Color, for example, stores "Button:255,0,0" in slot 1. The rebuilt
// settings are written to settings.txt and applied at once.
parent.mostCurrent._preferences[_prefposition] = _titletext+":"+BA.NumberToString(_cd.getRed())+","+BA.NumberToString(_cd.getGreen())+","+BA.NumberToString(_cd.getBlue());
parent.mostCurrent._usersettings = parent.mostCurrent._preferences[0]+";"+parent.mostCurrent._preferences[1]+";"+parent.mostCurrent._preferences[2]+";"+parent.mostCurrent._preferences[3]+";"+parent.mostCurrent._preferences[4];
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.txt",parent.mostCurrent._usersettings);
_set_usercolors(_titletext,_cd.getRed(),_cd.getGreen(),_cd.getBlue());
 if (true) break;

case 15:
this.state = -1;
if (true) break;

default:
if (true) break;
            }
        }
    }
}
/**
 * Empty target for dialog_result; MenuColor and PresetDefine receive the result through WaitFor.
 */
public static void  _dialog_result(int _result) throws Exception{
}
public static String  _menuexit_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _menuhelps_click() throws Exception{
// The sender is the menu item title. Help and About each set their own page; any other sender
// leaves the help text as it was.
if ((anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)).equals("Help")) { 
mostCurrent._helptext = ("<h3>Quick Start</h3>\n"+"Specify the drug amount, the amount of fluid in the bag/bottle/syringe, the dosage ordered, and if needed, patient weight, then \n"+"tap Calculate to get the correct infusion rate. If your dosage ordered is over time, the Manual Rate shows how many drops per minute \n"+"should appear in the drip chamber, based on the dripset (10, 20, 60, etc).\n"+"<ul><li>Values don't need to be added in any particular order;</li>\n"+"<li>Patient weight can be entered when the dosage ordered contains \"/kg\" criteria, otherwise the weight field is unnecessary, and tucked away;</li>\n"+"<li>Tap the Infusion Rate button if you'd like to see how long an infusion will take, based on (60 minutes/Volume) x Rate</li>\n"+"<li>Please keep your local protocols in mind - no limits or restrictions are imposed by this app.</li></ul>\n"+"<h3>Presets</h3>\n"+"If your service routinely uses drugs with standardized concentrations and dosing, you can now save this information as a preset using Menu - Add Preset.\n"+"<p>\n"+"The Menu where presets are created and become available is not dynamic; new presets will appear as options the next time you use the app; \n"+"deleted presets will still show in the menu until the next time. This is a bit clunky, yes.\n"+"<p>\n"+"To create a preset, enter at least the Drug Amount, the Volume of Solution, and the Dose Ordered measure (mg/kg, units/kg/min, etc). \n"+"<p>\n"+"For instance:\n"+"<p>\n"+"You enter a \n"+"<ul>\n"+"<li><span class=greentxt><b>Drug Amount</b></span> of 5 <span class=greentxt><b>mg</b></span>,</li> \n"+"<li><span class=greentxt><b>Volume of Solution</b></span> 10 ML, and</li>\n"+"<li><span class=greentxt><b>Dose Ordered</b></span> of 3 <span class=greentxt><b>mg Dose</b></span>,</li>\n"+"</ul>\n"+"then Menu -> Add Preset and name it MyDrug. These values will be restored each time you select preset MyDrug. Both Drug Amount and Volume must be \n"+"defined, but Dose Ordered number can be left blank if you want to enter that manually each time you re-use MyDrug.\n"+"<p>\n"+"If your Dose Ordered includes a weight-based order, the same values will be restored, but patient weight MUST be entered manually each time.\n"+"<p>\n"+"<b>You can also simply use the app normally, get your dosing information first, and then select Add Preset afterwards.</b>\n"+"<p>\n"+"Change an existing preset by entering the new information, then re-using that preset name.\n"+"<p>\n"+"Please be careful to inspect any drug concentration changes made by your pharmacy, and verify that your presets reflect any new information!\n"+"<h3>For Single Dose Draws:</h3>\n"+"You can calculate the amount of drug to draw up and inject based on patient parameters.\n"+"<h4>Example:</h4>\n"+"A patient weighing <span class=greentxt><b>62kg</b></span> requires <span class=redtxt><b>0.5mcg/kg</b></span> of fentanyl, \n"+"drawn from an ampule containing <span class=bluetxt><b>100mcg</b></span> in <span class=orangetxt><b>2ml</b></span>.\n"+"<ul>\n"+"<li>Drug Amount <span class=bluetxt><b>100</b></span>, select <span class=bluetxt><b>MCG</b></span> from list.</li>\n"+"<li>Volume of solution <span class=orangetxt><b>2 (ML)</b></span></li>\n"+"<li>Dosage Ordered <span class=redtxt><b>0.5</b></span>, select <span class=redtxt><b>MCG/kg DOSE</b></span> from list (Be sure to include \"DOSE\"!)</li>\n"+"<li>Patient weight As <span class=greentxt><b>62</b></span>, select <span class=greentxt><b>kg</b></span> from list.</li>\n"+"</ul>\n"+"The correct amount to draw up and inject (0.62ml) is shown at the bottom.\n"+"<p>\n"+"<b>IMPORTANT NOTES ABOUT THIS FUNCTION:</b>\n"+"<ol><li>The app <i>does not accept a range</i> of acceptable values, nor does it enforce minimum or maximum values. \n"+"For instance, If your patient needs <i>0.5 - 1.0 mcg/kg of fentanyl, Max 100mcg</i> - that maximum number must be enforced by you, manually.</li>\n"+"<li>The app cannot tell you if the injection should be <i>slow IV push</i> or <i>over 10 minutes</i>, or <i>slam it in</i>!</li>\n"+"<li>If you modify any value, be sure to press the Calculate button again!</li></ol>\n"+"<h3>For Volume-over-Time Calculations</h3>\n"+"The app displays the infusion rate (ml/hour) and drop rate (gtts/Min) to achieve the desired dose in the specified time.\n"+"<h4>Example:</h4>\n"+"How many drops per minute are needed to infuse <span class=orangetxt><b>800ml</b></span> over <span class=bluetxt><b>5 hours</b></span> using a 15-drop set?\n"+"<ul>\n"+"<li>Drug Amount blank (not needed)</li>\n"+"<li>Volume of solution <span class=orangetxt><b>800 (ML)</b></span></li>\n"+"<li>Dosage Ordered <span class=bluetxt><b>5</b></span>, Select <span class=bluetxt><b>HOURS</b></span> from list.</li>\n"+"</ul>\n"+"Tap <b>15</b> under <i>Choose a Dripset</i>\n"+"<h3>Volume of Solution</h3>\n"+"At this time the app does not accept anything less than one milliliter, and only accepts whole numbers, e.g. you cannot specify \"0.5ml\" or \"10.6\" ml.\n"+"<br>These same restrictions apply to Drug Amount, but in that field you can easily adjust by switching units. For instance, instead of requiring \"0.5 grams\" you can specify \"500 mg\".\n"+"<h3>A Quick Note about Weight</h3>\n"+"Patient weight conversions from pounds to kilograms occur automatically when you tap Calculate.\n"+"If you enter a number in the patient weight field, say <i>220</i>, and change the spinner to the right from <i>pounds</i> to <i>kilograms</i>, this <b>does not</b> \n"+"convert <i>220 pounds</i> to <i>100 kg</i>.\n"+"<p>Instead, the app supposes that you have a 220kg patient!");
 };
if ((anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)).equals("About")) { 
mostCurrent._helptext = ("Changes for this version include:\n"+"<ul>\n"+"<li>The ability to add drug and dosage presets;</li>\n"+"<li>All data entry and results on a single screen;</li>\n"+"<li>Volume-over-time calculations ( X ml in Y minutes/hours)</li>\n"+"<li>Single-dose draws</li>\n"+"</ul>Details in Menu > Help\n"+"<p>\n"+"As the saying goes, <i>It is easier to put drugs in than to get them back out!</i>.\n"+"<p>\n"+"<b>PLEASE</b> confirm that all parameters are correct before administering any medication!\n"+"<h3>NOTICE & DISCLAIMER of WARRANTY</h3>\n"+"<h6>This software is intended solely as a portable source of general information for trained professionals. All content, including text, graphics, images and information, \n"+"contained in or provided by this software is for general information purposes only and is provided on an \u201cas is\u201d basis with no guarantees of completeness, accuracy, \n"+"usefulness or timeliness. The information provided by this software is not intended or implied to be a substitute for professional medical advice, diagnosis or treatment. \n"+"The authors assume no responsibility or liability for any errors or omissions in the content of this software, or its use. The user of this software acknowledges that \n"+"he/she uses it at his/her own risk. The user of this software is responsible for complying with all applicable local protocols, laws, regulations, codes, rules or guidelines.\n"+"<br>THERE ARE NO EXPRESS OR IMPLIED WARRANTIES REGARDING THE INFORMATION CONTAINED IN THE SOFTWARE OR THE EFFECTIVENESS OR ACCURACY THEREOF.\n"+"<br>In no event shall the user of this software or those receiving treatment be entitled to recover from the publisher or authors any special, consequential, incidental, or \n"+"indirect damages of any kind arising directly or indirectly from the use of this software. The user of this software agrees that he/she has no right of or claim for indemnity \n"+"or contribution against the publisher arising from or in any way relating to the use of this software.\n"+"<br>This software may contain copyrighted material the use of which has not always been specifically authorized by the copyright owner.</h6>\n"+"So there.\n"+"<p>Comments made on the Play Store are not automatically forwarded to the author!\n"+"<p>This is BetterWare - completely free, and if you have an idea, comment, or suggestion to make it better, please send it along to feedback@medtools.example\n"+"<br>As always, Thank you!");
 };
// The values panel is not a Button, so _msgboxweb centres the help panel on the screen.
_msgboxweb("MedTools Drip Rate Calc V3.1",(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), mostCurrent._pnl_values.getObject()));
return "";
}
/**
 * Shows the current help text as an HTML page in the help panel, placed next to a Button sender or
 * centred for any other view, and brings it to the front.
 */
public static String  _msgboxweb(String _msgtitle,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
int _top = 0;
int _bottomheight = 0;
int _centerx = 0;
String _str = "";
ButtonWrapper _senderbtn = null;
PanelWrapper _senderpnl = null;
_str = mostCurrent._htmlheader;
_str = _str+_msgtitle+"</h3>"+mostCurrent._helptext+("<p><center><form action='OK'><input type='submit' value='OK'></form></center>")+"</body></html>";
// a button sender places the panel next to the button, anything else centers it
if (_cv.getObjectOrNull() instanceof android.widget.Button) { 
_senderbtn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_cv.getObject()));
_senderpnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_senderbtn.getParent()));
// Top and bottom add the parent panel's top to the button's, one level of nesting only; the
// horizontal centre uses the button's left edge within its parent.
_top = _senderbtn.getTop()+_senderpnl.getTop();
_bottomheight = _senderbtn.getTop()+_senderpnl.getTop()+_senderbtn.getHeight();
_centerx = (int) (_senderbtn.getLeft()+(_senderbtn.getWidth()/(double)2));
// Example on a 1000 px wide screen: a button at left 100 and width 300 has centre 250, so the
// panel runs from 250 to 900, ending at 90% of the width.
mostCurrent._htpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(90f,mostCurrent.activityBA)-_centerx);
mostCurrent._htpanel.setLeft(_centerx);
mostCurrent._htpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent(35f,mostCurrent.activityBA));
// A button in the top half gets the panel 2 dip below it. Otherwise the panel sits 2 dip above it,
// but its top never goes above 5% of the screen height.
if (_top<anywheresoftware.b4a.keywords.Common.PerYToCurrent(50f,mostCurrent.activityBA)) { 
mostCurrent._htpanel.setTop(_bottomheight+anywheresoftware.b4a.keywords.Common.DipToCurrent(2));}
else {
mostCurrent._htpanel.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(_top-mostCurrent._htpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA))));};
 }else {
// Any other sender gets a panel covering 90% of the screen, with 5% margins.
mostCurrent._htpanel.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(5f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(90f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(90f,mostCurrent.activityBA));
 };
mostCurrent._htweb.LoadHtml(_str);
mostCurrent._htweb.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._htpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The WebView is sized 20 dip smaller than the panel in each direction, after the panel itself has
// been sized.
mostCurrent._htweb.setWidth(mostCurrent._htpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
mostCurrent._htweb.setHeight(mostCurrent._htpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
mostCurrent._htpanel.BringToFront();
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static void  _presetclear_click() throws Exception{
ResumableSub_PresetClear_Click rsub = new ResumableSub_PresetClear_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_PresetClear_Click extends BA.ResumableSub {
public ResumableSub_PresetClear_Click(com.WeldaVel.DripRateCalc.main parent) {
this.parent = parent;
}
com.WeldaVel.DripRateCalc.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// Explains the two-step delete and asks to go on; the actual deletion happens in PresetSelect when
// the user then taps a preset.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Open the menu again and tap the previously defined drug preset you wish to clear. Continue?"),BA.ObjectToCharSequence("Clear A Preset"),"Yes","Cancel","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
// Only Cancel disarms deletion; Yes or any other result arms it for the next preset tap.
if (_result==DialogResponse.CANCEL) { 
this.state = 3;
}
if (true) break;

case 3:
parent._deletethispreset = anywheresoftware.b4a.keywords.Common.False;
return;

case 4:
this.state = -1;
parent._deletethispreset = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

default:
if (true) break;
            }
        }
    }
}
public static void  _presetdefine_click() throws Exception{
ResumableSub_PresetDefine_Click rsub = new ResumableSub_PresetDefine_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_PresetDefine_Click extends BA.ResumableSub {
public ResumableSub_PresetDefine_Click(com.WeldaVel.DripRateCalc.main parent) {
this.parent = parent;
}
com.WeldaVel.DripRateCalc.main parent;
int _result = 0;
InputDialog _namedialog = null;
Object _sf = null;
int _defineslot = 0;
int _index = 0;
int step21;
int limit21;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// A preset needs both a drug amount and a volume; for each one missing, a message box is shown.
if ((parent.mostCurrent._edtdrugamt.getText()).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Drug Amount not defined"),BA.ObjectToCharSequence("Need to Define Drug First"),"Ok","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 31;
return;
case 31:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 7;
// With OK, the only button, the sub stops; any other result goes on to the next check.
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
return;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 15;
if ((parent.mostCurrent._edtvolsol.getText()).equals("")) { 
this.state = 10;
}if (true) break;

case 10:
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Volume of Solution not defined"),BA.ObjectToCharSequence("Need to Define Drug First"),"Ok","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 32;
return;
case 32:
this.state = 11;
_result = (Integer) result[0];
if (true) break;

case 11:
this.state = 14;
if (_result==DialogResponse.POSITIVE) { 
this.state = 13;
}if (true) break;

case 13:
return;

case 14:
this.state = 15;
if (true) break;

case 15:
_namedialog = new InputDialog();
// Asks for a name; the Ok button gives POSITIVE and Cancel is passed in the negative position.
_sf = _namedialog.ShowAsync("","Enter a unique drug name","Ok","","Cancel",mostCurrent.activityBA,(Bitmap) Common.Null,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 33;
return;
case 33:
this.state = 16;
_result = (Integer) result[0];
if (true) break;

case 16:
this.state = 30;
if (_result==DialogResponse.POSITIVE) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// Names are stored upper-case, so "mydrug" and "MyDrug" refer to the same preset. "," and "]"
// separate the fields and entries of saveddrugs.lst, so they are dropped from the name.
_namedialog.setInput(_namedialog.getInput().toUpperCase().replace(",", "").replace("]", ""));
// Slot 0 is the default; it is used when the search finds neither a matching name nor a free slot.
_defineslot = 0;
if (true) break;

case 19:
this.state = 34;
step21 = 1;
limit21 = parent.mostCurrent._allsaved.length-1;
_index = 0;
if (true) break;

case 34:
this.state = 29;
// Walks the slots in order and stops at the first one that already holds this name or is empty, so
// an earlier free slot wins over a later slot with the same name.
if ((step21 > 0 && _index <= limit21) || (step21 < 0 && _index >= limit21)) this.state = 22;
if (true) break;

case 22:
this.state = 25;
if ((_namedialog.getInput()).equals(parent.mostCurrent._allsaved[_index].DrugName)) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 29;
_defineslot = _index;
if (true) break;

case 25:
this.state = 35;
if (parent.mostCurrent._allsaved[_index].DrugName== null || (parent.mostCurrent._allsaved[_index].DrugName).equals("")) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 29;
_defineslot = _index;
if (true) break;

case 35:
this.state = 34;
_index = _index + step21;
if (true) break;

case 29:
// The slot is cleared and refilled from the fields. The casts drop fractions, so an amount or dose
// of 2.5 is saved as 2, and a blank dose is saved as 0.
parent.mostCurrent._allsaved[_defineslot].Initialize();
parent.mostCurrent._allsaved[_defineslot].DrugName = _namedialog.getInput();
parent.mostCurrent._allsaved[_defineslot].Amount = (int) (Double.parseDouble(parent.mostCurrent._edtdrugamt.getText()));
parent.mostCurrent._allsaved[_defineslot].Measure = parent.mostCurrent._spndrugamt.getSelectedIndex();
parent.mostCurrent._allsaved[_defineslot].Volume = (int) (Double.parseDouble(parent.mostCurrent._edtvolsol.getText()));
if (parent.mostCurrent._edtdoseord.getText().trim().length()==0) { 
parent.mostCurrent._allsaved[_defineslot].DoseOrdered = 0;
}else {
parent.mostCurrent._allsaved[_defineslot].DoseOrdered = (int) (Double.parseDouble(parent.mostCurrent._edtdoseord.getText()));
}
parent.mostCurrent._allsaved[_defineslot].AdminMeasure = parent.mostCurrent._spndoseord.getSelectedIndex();
// The name is added to the menu as a preset item, and then the whole pool is written to
// saveddrugs.lst.
parent.mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(parent.mostCurrent._allsaved[_defineslot].DrugName),"PresetSelect");
_userdefineddrugs_write();
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Preset will be available from this menu next time you run the app."),BA.ObjectToCharSequence("Preset "+_namedialog.getInput()+" Defined"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 36;
return;
case 36:
this.state = 30;
_result = (Integer) result[0];
 if (true) break;

case 30:
this.state = -1;
if (true) break;

default:
if (true) break;
            }
        }
    }
}
public static void  _presetselect_click() throws Exception{
ResumableSub_PresetSelect_Click rsub = new ResumableSub_PresetSelect_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_PresetSelect_Click extends BA.ResumableSub {
public ResumableSub_PresetSelect_Click(com.WeldaVel.DripRateCalc.main parent) {
this.parent = parent;
}
com.WeldaVel.DripRateCalc.main parent;
String _drugname = "";
int _result = 0;
int _index = 0;
int step8;
int limit8;
int step19;
int limit19;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The sender is the tapped menu title, which is the preset's upper-case name.
_drugname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
if (true) break;

case 1:
this.state = 15;
// When Clear A Preset has armed deletion, the tap asks whether to remove this preset instead of
// loading it.
if (parent._deletethispreset==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(("Remove ")+_drugname+(" from predefined list?")),BA.ObjectToCharSequence("Discard Predefined Drug"),"Delete","","Cancel",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 26;
return;
case 26:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 7;
// Cancel, passed in the negative position, ends the sub without clearing the flag, so the next
// preset tap asks again.
if (_result==DialogResponse.NEGATIVE) { 
this.state = 6;
}if (true) break;

case 6:
return;

case 7:
this.state = 27;
step8 = 1;
limit8 = parent.mostCurrent._allsaved.length-1;
_index = 0;
if (true) break;

case 27:
this.state = 14;
if ((step8 > 0 && _index <= limit8) || (step8 < 0 && _index >= limit8)) this.state = 10;
if (true) break;

case 10:
this.state = 13;
// The first slot with this name is emptied and the file rewritten without it. The menu item stays
// until the next launch, when the menu is built from the file again.
if (_drugname.equals(parent.mostCurrent._allsaved[_index].DrugName)) { 
this.state = 12;
}if (true) break;

case 12:
parent.mostCurrent._allsaved[_index].DrugName = "";
_userdefineddrugs_write();
parent._deletethispreset = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_drugname+" removed, although it will still be available during this session."),BA.ObjectToCharSequence("Predefined Drug Removed"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 29;
return;
case 29:
this.state = 13;
_result = (Integer) result[0];
// The sub ends after the confirmation, so the deleted preset is not loaded.
return;

case 13:
this.state = 27;
_index = _index + step8;
if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 30;
step19 = 1;
limit19 = parent.mostCurrent._allsaved.length-1;
_index = 0;
if (true) break;

case 30:
this.state = 22;
if ((step19 > 0 && _index <= limit19) || (step19 < 0 && _index >= limit19)) this.state = 18;
if (true) break;

case 18:
this.state = 21;
// The first matching slot fills drug amount, measure, volume, dose and dose type. A name that
// matches no slot changes none of the fields.
if (_drugname.equals(parent.mostCurrent._allsaved[_index].DrugName)) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 22;
parent.mostCurrent._edtdrugamt.setText(BA.ObjectToCharSequence(parent.mostCurrent._allsaved[_index].Amount));
parent.mostCurrent._spndrugamt.setSelectedIndex(parent.mostCurrent._allsaved[_index].Measure);
parent.mostCurrent._edtvolsol.setText(BA.ObjectToCharSequence(parent.mostCurrent._allsaved[_index].Volume));
parent.mostCurrent._edtdoseord.setText(BA.ObjectToCharSequence(parent.mostCurrent._allsaved[_index].DoseOrdered));
parent.mostCurrent._spndoseord.setSelectedIndex(parent.mostCurrent._allsaved[_index].AdminMeasure);
 if (true) break;

case 21:
this.state = 30;
_index = _index + step19;
if (true) break;

case 22:
this.state = 25;
// A restored weight-based dose type reopens the weight panel, but the weight itself must still be
// entered.
if (parent.mostCurrent._spndoseord.getSelectedItem().contains("/kg")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
parent.mostCurrent._pnlweight.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 25:
this.state = -1;
if (true) break;

default:
if (true) break;
            }
        }
    }
}
/**
 * Runs _process_globals at most once per process, even when activities are recreated; a failure is
 * rethrown as an unchecked exception.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
	    try {
	        _process_globals();
        } catch (Exception e) {
		    throw new RuntimeException(e);
	    }
    }
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Only the radio button being checked acts, so the uncheck event of the previous button is
 * ignored.
 */
public static String  _rad_dripset_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb = null;
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
_rb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag gives drops per ml, for example 15 for the 15-drop set, and the results are recalculated
// with it at once.
_gttspermilvalue = (int) (BA.ObjectToNumber(_rb.getTag()));
_calculate_dosage();
 };
return "";
}
public static String  _seektextsizepick_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
BA.IterableList _tviews = null;
int _viewcount = 0;
int _cvcnt = 0;
// The seek bar value is clamped to at least 10, so values from 0 to 9 give size 10.
_fontsize = anywheresoftware.b4a.keywords.Common.Max(_value,10);
_tviews = mostCurrent._activity.GetAllViewsRecursive();
_viewcount = _tviews.getSize();
for (_cvcnt = 0; _cvcnt < _viewcount; _cvcnt++) {
_cv = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_tviews.Get(_cvcnt)));
if (_cv.getObjectOrNull() instanceof android.widget.EditText) { 
// Number Size resizes every EditText, and Text Size resizes every Button.
if ((mostCurrent._fieldstomodify).equals("Number Size")) { 
((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_cv.getObject()))).setTextSize((float) (_fontsize));}}
;
if (_cv.getObjectOrNull() instanceof android.widget.Button) { 
if ((mostCurrent._fieldstomodify).equals("Text Size")) { 
((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_cv.getObject()))).setTextSize((float) (_fontsize));
// After each button is resized, the stored button colour is applied again to all buttons.
_set_usercolors("Button",_buttoncolorvalues[0],_buttoncolorvalues[1],_buttoncolorvalues[2]);
 };};
}
return "";
}
/**
 * Applies one colour to every matching view. The target "Text", "Background" or "Button" decides
 * which views change and which property is set; any other target does nothing.
 */
public static String  _set_usercolors(String _target,int _red,int _green,int _blue) throws Exception{
int _maincolor = 0;
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
anywheresoftware.b4a.objects.SpinnerWrapper _sp = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _invert = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _bc = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
BA.IterableList _tviews = null;
int _viewcount = 0;
int _cvcnt = 0;
// The colour is always fully opaque.
_maincolor = Colors.ARGB(255,_red,_green,_blue);
if ((_target).equals("Text")) { 
_tviews = mostCurrent._activity.GetAllViewsRecursive();
_viewcount = _tviews.getSize();
for (_cvcnt = 0; _cvcnt < _viewcount; _cvcnt++) {
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_tviews.Get(_cvcnt)));
if (_c.getObjectOrNull() instanceof android.widget.EditText) { 
_et = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_c.getObject()));
_et.setTextColor(_maincolor);}
;
if (_c.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_sp = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_c.getObject()));
_sp.setDropdownTextColor(_maincolor);
_sp.setTextColor(_maincolor);}
;
if (_c.getObjectOrNull() instanceof android.widget.Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_c.getObject()));
_btn.setTextColor(_maincolor);}
;
// EditText and Button are both TextView subclasses, so they also pass this test and get the same
// text colour a second time, along with plain labels.
if (_c.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_c.getObject()));
_lbl.setTextColor(_maincolor);}
;
 }
 };
if ((_target).equals("Background")) { 
// The missing border uses the inverted screen colour, for example white on a black screen, while
// the valid border matches the fill and so stays invisible. Both have 5 dip corners and a 2 dip
// border.
_invert = Colors.ARGB(255,255-_red,255-_green,255-_blue);
mostCurrent._valuemissing.Initialize2(_maincolor,anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),_invert);
mostCurrent._valuevalid.Initialize2(_maincolor,anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),_maincolor);
_tviews = mostCurrent._activity.GetAllViewsRecursive();
_viewcount = _tviews.getSize();
for (_cvcnt = 0; _cvcnt < _viewcount; _cvcnt++) {
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_tviews.Get(_cvcnt)));
// Every panel except the one tagged "ht" takes the screen colour.
if (_c.getObjectOrNull() instanceof android.view.ViewGroup && (_c.getTag().equals("ht") == false)) { 
_c.setColor(_maincolor);}
;
if (_c.getObjectOrNull() instanceof android.widget.EditText) { 
_et = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_c.getObject()));
_et.setColor(_maincolor);}
;
if (_c.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_sp = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_c.getObject()));
// Transparent dropdowns show through to the screen colour.
_sp.setDropdownBackgroundColor(android.graphics.Color.TRANSPARENT);}
;
// Radio buttons take the screen colour as their background; the Button branch below leaves them
// out.
if (_c.getObjectOrNull() instanceof android.widget.RadioButton) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (RadioButton)(_c.getObject()));
_btn.setColor(_maincolor);}
;
 }
 };
if ((_target).equals("Button")) { 
// The colour is stored so size changes and field entry can rebuild button backgrounds later.
_buttoncolorvalues[0] = _red;
_buttoncolorvalues[1] = _green;
_buttoncolorvalues[2] = _blue;
_bc = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The enabled state gets a rounded fill with 8 dip corners.
_bc.Initialize(_maincolor,anywheresoftware.b4a.keywords.Common.DipToCurrent(8));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_sld.AddState(android.R.attr.state_enabled,_bc.getObject());
_tviews = mostCurrent._activity.GetAllViewsRecursive();
_viewcount = _tviews.getSize();
for (_cvcnt = 0; _cvcnt < _viewcount; _cvcnt++) {
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_tviews.Get(_cvcnt)));
// RadioButton extends Button, so it is excluded here by name to keep radio buttons from getting
// the button background.
if (_c.getObjectOrNull() instanceof android.widget.Button && anywheresoftware.b4a.keywords.Common.Not(_c.getObjectOrNull() instanceof android.widget.RadioButton)) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_c.getObject()));
_btn.setBackground(_sld.getObject());
_btn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
;
 }
 };
return "";
}
public static String  _spndoseord_itemclick(int _position,Object _value) throws Exception{
String _thingselected = "";
// Every choice first restores the defaults: weight hidden, Infusion Rate and ML/HR labels, and the
// manual, drug amount, drip set and concentration panels shown. The case below then hides what it
// does not need.
_thingselected = mostCurrent._spndoseord.getSelectedItem();
mostCurrent._pnlweight.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrate.setText(BA.ObjectToCharSequence("Infusion Rate"));
mostCurrent._lblrate.setText(BA.ObjectToCharSequence("ML/HR"));
mostCurrent._pnlmanual.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnldrugamt.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlradio.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlconcen.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The first true test wins, so "mg/kg DOSE" is handled as a DOSE order, with the weight shown
// inside that case, not by the "/kg" case.
switch (BA.switchObjectToInt(true, _thingselected.equals(""), _thingselected.contains("DOSE"), _thingselected.contains("HOURS") || _thingselected.contains("MINUTES"), _thingselected.contains("/kg"))) {
case 0: {
// A separator entry is not a valid choice, so the selection returns to mg/hr.
mostCurrent._spndoseord.setSelectedIndex(0);
mostCurrent._pnlradio.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
// single doses need no drip rate
mostCurrent._pnlradio.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrate.setText(BA.ObjectToCharSequence("Administer:"));
mostCurrent._lblrate.setText(BA.ObjectToCharSequence("ML"));
mostCurrent._pnlmanual.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_thingselected.contains("/kg")) { 
mostCurrent._pnlweight.setVisible(anywheresoftware.b4a.keywords.Common.True);}
;
 break; }
case 2: {
// Time-only orders need neither drug amount, concentration nor weight, so those panels are hidden
// and only the drip set stays.
mostCurrent._pnldrugamt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlweight.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlconcen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlradio.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._pnlweight.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
default:
 break;
}
;
// Each dose type change recalculates at once with the new layout.
_calculate_dosage();
return "";
}
public static String  _spndrugamt_itemclick(int _position,Object _value) throws Exception{
_calculate_dosage();
return "";
}
public static String  _spnweight_itemclick(int _position,Object _value) throws Exception{
// With a weight entered and Pounds chosen, the value is turned into kilograms, for example 154 lb
// to round(154/2.2) = 70 kg, and the spinner goes back to Kilograms.
if (mostCurrent._edtweight.getText().trim().length()>0) { 
if ((mostCurrent._spnweight.getSelectedItem()).equals("Pounds")) { 
mostCurrent._spnweight.setSelectedIndex(0);
mostCurrent._edtweight.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(mostCurrent._edtweight.getText())/2.2)));
 };
mostCurrent._edtweight.setBackground(mostCurrent._valuevalid.getObject());
 };
_calculate_dosage();
return "";
}
public static boolean  _test_parameter(anywheresoftware.b4a.objects.EditTextWrapper _edt) throws Exception{
// Fails on text that is not a number, on blank text, and on text exactly "0"; "0.0" and "-3" pass.
// A valid field also hides the keyboard.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_edt.getText())==anywheresoftware.b4a.keywords.Common.False || _edt.getText().trim().length()==0 || (_edt.getText()).equals(BA.NumberToString(0))) { 
_edt.setBackground(mostCurrent._valuemissing.getObject());
return anywheresoftware.b4a.keywords.Common.False;
 }else {
_edt.setBackground(mostCurrent._valuevalid.getObject());
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
return anywheresoftware.b4a.keywords.Common.True;
 }
}
public static String  _textsizemod_click() throws Exception{
// The sender is the menu title, "Text Size" or "Number Size". It becomes the panel label and tells
// the seek bar which views to resize.
mostCurrent._lbltextsizeadjust.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pnltextsize.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Marks that button backgrounds must be rebuilt the next time a field is entered.
_textsizechanged = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._fieldstomodify = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
return "";
}
public static String  _userdefineddrugs_write() throws Exception{
String _d = "";
int _index = 0;
// one entry per preset: name,amount,measure,volume,dose,adminmeasure]
{
final int step26 = 1;
final int limit26 = mostCurrent._allsaved.length-1;
_index = 0;
for (;_index <= limit26 ;_index = _index + step26 ) {
// Skips free slots, so a deleted preset is left out of the file.
if (mostCurrent._allsaved[_index].DrugName!= null && (mostCurrent._allsaved[_index].DrugName).equals("") == false) { 
_d = _d+mostCurrent._allsaved[_index].DrugName+","+BA.NumberToString(mostCurrent._allsaved[_index].Amount)+","+BA.NumberToString(mostCurrent._allsaved[_index].Measure)+","+BA.NumberToString(mostCurrent._allsaved[_index].Volume)+","+BA.NumberToString(mostCurrent._allsaved[_index].DoseOrdered)+","+BA.NumberToString(mostCurrent._allsaved[_index].AdminMeasure)+"]";
 };
 }
};
// The file is always overwritten; with no named presets it becomes empty, and the next launch then
// adds no preset menu items.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"saveddrugs.lst",_d);
return "";
}
/**
 * Builds a URL the WebView can load for an asset. Without a virtual assets folder it points into
 * android_asset, with the name lowercased; otherwise it points to the unpacked copy in that
 * folder.
 */
public static String  _webviewassetfile(String _file) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
if (_jo.GetField("virtualAssetsFolder")== null) { 
return "file:///android_asset/"+_file.toLowerCase();
 }else {
return "file://"+anywheresoftware.b4a.keywords.Common.File.Combine(BA.ObjectToString(_jo.GetField("virtualAssetsFolder")),BA.ObjectToString(_jo.RunMethod("getUnpackedVirtualAssetFile",new Object[]{_file})));
 }
}
}
