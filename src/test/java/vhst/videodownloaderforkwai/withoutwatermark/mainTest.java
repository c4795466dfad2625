/*
 * Starts main under Robolectric and checks two things: that process setup filled starter's
 * folders, its helper and xuiviewsutils.xui, and that the designer scripts placed views by the
 * expected arithmetic, at scale 1 and at xhdpi.
 */
package vhst.videodownloaderforkwai.withoutwatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AbsoluteLayout;
import android.widget.VideoView;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class mainTest {
	/**
	 * Finds a view of main by its id name and returns its absolute position; the cast holds
	 * because every layout is loaded into an AbsoluteLayout.
	 */
	static AbsoluteLayout.LayoutParams place(main m, String name) {
		return (AbsoluteLayout.LayoutParams) m.findViewById(m.getResources().getIdentifier(name, "id", m.getPackageName())).getLayoutParams();
	}

	@Test
	public void startsFromTheLauncherAndLaysOutXmlMain() {
		// Uses the launcher intent, as a device start would.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		main m = Robolectric.buildActivity(main.class, launch).setup().get();
		assertEquals(m.getFilesDir().toString(), starter._rootfolder);
		assertEquals("VideoDownloader", starter._appfolder);
		assertEquals(starter._rootfolder + "/downloads", starter._helper._downloadsdir);
		assertNotNull(xuiviewsutils.xui);
		assertTrue(main._isactive);
		// 320 x 470 at scale 1: scaleAll takes each view to 0.99625, the header to 55 high
		assertEquals(55 + 52, place(m, "tb_main").y);
		// tb_main fills the height left below its top: 470 - 107 = 363.
		assertEquals(470 - 107, place(m, "tb_main").height);
		// 99 / 2 is integer division, 49, so the 99-wide logo is centred at left 111 on the 320
		// width.
		assertEquals(160 - 99 / 2, place(m, "imglogo_loading").x);
		assertEquals(160 - 39 / 2, place(m, "loading_circle").x);
		// Centred vertically on 470: 235 - 19 = 216.
		assertEquals(235 - 39 / 2, place(m, "lbl_titleapp_splash").y);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void loadsTheSevenLayoutsAndRunsTheirScripts() throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		HashMap<String, HashMap<String, LayoutBuilder.ViewWrapperAndAnchor>> all = new HashMap<>();
		// Each fresh parent has not been laid out, so loadLayout hands the designer script the
		// whole 640 x 940 screen.
		for (String name : new String[] {"xml_main", "xml_spl", "xml1", "xml2", "xml3", "searchtemplate", "xml_offlineplayer"})
			all.put(name, LayoutBuilder.loadLayout(m.activityBA, new AbsoluteLayout(m), name));
		assertEquals(5, all.get("xml_main").size());
		// loadLayout maps only direct children that have an id, so these three layouts have none
		// at their top level.
		assertTrue(all.get("xml1").isEmpty() && all.get("xml3").isEmpty() && all.get("searchtemplate").isEmpty());
		assertTrue(all.get("xml_offlineplayer").get("vv_offline").vw.getObject() instanceof VideoView);
		// 640 x 940 at scale 2: imgemty 400 x 200 at (120, 120) scaled to 398 x 199 at (119, 119), then 8:6
		B4XViewWrapper img = all.get("xml2").get("imgemty").vw, button = all.get("xml2").get("btn_howtouse").vw;
		// 8:6 sets height from width: 398 * 6 / 8 = 298.5, truncated to 298.
		assertEquals(298, img.getHeight());
		// The button sits 20 px below the image's bottom edge: 119 + 298.
		assertEquals(119 + 298 + 20, button.getTop());
		// The 239-wide button is centred on 640: 320 - 119 = 201.
		assertEquals(320 - 239 / 2, button.getLeft());
		// xml_spl is not scaled, only centred
		assertEquals(320 - 100, all.get("xml_spl").get("img_logoapp").vw.getLeft());
		assertEquals(200, all.get("xml_spl").get("img_logoapp").vw.getWidth());
		// loading_circle is also centred, half its width being 40.
		assertEquals(320 - 40, all.get("xml_spl").get("loading_circle").vw.getLeft());
	}
}
