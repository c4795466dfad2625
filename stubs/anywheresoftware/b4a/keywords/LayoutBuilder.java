// Stand-in for the B4A runtime's LayoutBuilder, which no registry serves: loads res/layout/<name>.xml into a parent
// and runs its designer script, designerscripts.LS_<name>.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.HashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;
	private static LayoutValues current;

	public static class ViewWrapperAndAnchor {
		public B4XViewWrapper vw;
	}

	/** Returns the views that have an id, by the id's name. A parent not laid out yet has the screen's size. */
	public static HashMap<String, ViewWrapperAndAnchor> loadLayout(BA ba, ViewGroup parent, String name) throws Exception {
		Context c = ba.context;
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, true);
		HashMap<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
		// Only direct children of parent are listed in this stub, unlike B4A, whose map also holds
		// views nested in panels.
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			if (v.getId() == View.NO_ID)
				continue;
			ViewWrapperAndAnchor w = new ViewWrapperAndAnchor();
			w.vw = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
			views.put(c.getResources().getResourceEntryName(v.getId()), w);
		}
		DisplayMetrics dm = c.getResources().getDisplayMetrics();
		current = new LayoutValues();
		current.Width = parent.getWidth() > 0 ? parent.getWidth() : dm.widthPixels;
		current.Height = parent.getHeight() > 0 ? parent.getHeight() : dm.heightPixels;
		current.Scale = dm.density;
		Class.forName(c.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, current, new HashMap<String, Object>(), views, current.Width, current.Height, current.Scale);
		return views;
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** The designer's rule: 320 x 480 at scale 1 keeps each view as it is. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * ((current.Width + current.Height) / ((320 + 480) * current.Scale) - 1);
		for (ViewWrapperAndAnchor w : views.values())
			w.vw.SetLayoutAnimated(0, (int) (w.vw.getLeft() * f), (int) (w.vw.getTop() * f), (int) (w.vw.getWidth() * f), (int) (w.vw.getHeight() * f));
	}
}
