/*
 * Shows the xml_offlineplayer layout and plays, in its vv_offline VideoView, the file named by the
 * static _current_videofilename inside starter's helper folder. The caller sets that name before
 * starting the activity. starter's helper must already be initialized, because onCreate reads both
 * values once and starts playback at once.
 */
package vhst.videodownloaderforkwai.withoutwatermark;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsoluteLayout;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

// Plays the copy that myfile.OpenShareFile made in the helper's downloads dir.
@SuppressWarnings("deprecation")
public class act_kwvideoplayer extends Activity {
public static String _current_videofilename = "";
public BA activityBA;
public VideoView _vv_offline;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The activity's BA points at main's process BA, so main has to have run in this process
	// first.
	activityBA = new BA(this, this, main.processBA, "vhst.videodownloaderforkwai.withoutwatermark.act_kwvideoplayer");
	AbsoluteLayout layout = new AbsoluteLayout(this);
	setContentView(layout);
	try {
		_vv_offline = (VideoView) LayoutBuilder.loadLayout(activityBA, layout, "xml_offlineplayer").get("vv_offline").vw.getObject();
	} catch (Exception e) {
		// A failed layout load, or a missing vv_offline (get returns null, then .vw throws), is
		// rethrown unchecked and stops onCreate.
		throw new RuntimeException(e);
	}
	_vv_offline.setVideoPath(Common.File.Combine(starter._helper._downloadsdir, _current_videofilename));
	_vv_offline.start();
}
public static Class<?> getObject() {
	return act_kwvideoplayer.class;
}
}
