// Stand-in for the B4A runtime's BA, which no registry serves: a module's context, its subs by name, events and Wait For.
package anywheresoftware.b4a;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static Application applicationContext;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final Context context;
	public final Object eventsTarget;
	public final BA processBA;
	public HashMap<String, Method> htSubs;
	/** Each entry: event name, the waiting ResumableSub, the sender it waits for (null for any). */
	public final ArrayList<Object[]> waitFors = new ArrayList<Object[]>();
	public Exception lastException;

	public BA(Context context, Object eventsTarget, BA processBA, String className) {
		this.context = context;
		this.eventsTarget = eventsTarget;
		this.processBA = processBA;
		applicationContext = (Application) context.getApplicationContext();
	}

	public BA(BA otherBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this(otherBA.context, eventsTarget, otherBA.processBA, className);
		this.htSubs = htSubs;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1), m);
	}

	/**
	 * A fixed false in this stub, so callers always take the non-shell path; the B4A runtime
	 * returns true when the app runs under its rapid debugger's shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** Resumes a Wait For on this event, else calls the sub of that name on the events target. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		try {
			for (Object[] w : waitFors)
				if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
					waitFors.remove(w);
					((ResumableSub) w[1]).resume(this, params);
					return null;
				}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			senderHolder.set(sender);
			return m.invoke(eventsTarget, params);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String TypeToString(Object type, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		try {
			for (Field f : type.getClass().getFields())
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(f.get(type));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return sb.append("]").toString();
	}
}
