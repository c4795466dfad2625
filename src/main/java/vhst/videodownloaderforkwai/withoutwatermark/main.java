/*
 * Launcher activity that sets up process-wide state once and then shows xml_main. On the first
 * creation in a process it builds processBA from the application context and runs
 * initializeProcessGlobals. That call resets the globals of main, starter and xuiviewsutils and
 * then runs starter._service_create. Later activities reuse that BA. _isactive is true only
 * between onResume and onPause.
 */
package vhst.videodownloaderforkwai.withoutwatermark;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class main extends Activity {
public static BA processBA;
public BA activityBA;
public static boolean _isactive = false;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// A new application is a new process: its globals are set once, before the first layout loads.
	if (processBA == null || processBA.context != getApplicationContext()) {
		processBA = new BA(getApplicationContext(), null, null, "vhst.videodownloaderforkwai.withoutwatermark.main");
		initializeProcessGlobals();
	}
	// Each activity instance gets its own BA on top of the shared process BA; layouts and designer
	// scripts use this one for the activity context.
	activityBA = new BA(this, this, processBA, "vhst.videodownloaderforkwai.withoutwatermark.main");
	AbsoluteLayout layout = new AbsoluteLayout(this);
	setContentView(layout);
	try {
		LayoutBuilder.loadLayout(activityBA, layout, "xml_main");
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
public static void initializeProcessGlobals() {
	try {
		main._process_globals();
		starter._process_globals();
		xuiviewsutils._process_globals();
		// Must come after starter._process_globals, which creates the _helper this call
		// initializes, and after processBA is assigned, since _service_create passes
		// main.processBA to the helper.
		starter._service_create();
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
@Override
public void onResume() {
	super.onResume();
	_isactive = true;
}
@Override
public void onPause() {
	super.onPause();
	_isactive = false;
}
public static String _process_globals() throws Exception{
_isactive = false;
return "";
}
}
