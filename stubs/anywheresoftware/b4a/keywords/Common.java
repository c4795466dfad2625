// Stand-in for the B4A runtime's keywords (Common), which no registry serves: the ones that the app's modules call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.util.HashMap;

public class Common {
	public static final boolean False = false;
	public static final Object Null = null;
	public static final File File = new File();

	public static int DipToCurrent(int length) {
		return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	/** The sub waits until the event is raised on ba by that sender (any sender where it is null). */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFors.add(new Object[] {event.toLowerCase(), rs, sender});
	}

	/** activity is a module's class or an intent. */
	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity));
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setPositiveButton("OK", null).show();
	}

	/** Calls the sub of target later, through the main looper. */
	public static void CallSubDelayed(BA ba, Object target, String sub) {
		ba.handler.post(() -> {
			try {
				target.getClass().getMethod("_" + sub.toLowerCase()).invoke(target);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	public static Map createMap(Object[] data) {
		HashMap<Object, Object> m = new HashMap<Object, Object>();
		for (int i = 0; i < data.length; i += 2)
			m.put(data[i], data[i + 1]);
		return AbsObjectWrapper.ConvertToWrapper(new Map(), m);
	}
}
