// Stand-in for the B4A runtime's File, which no registry serves. The async copies raise "complete" with the success
// flag later, through the main looper, their sender being the object that they return.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class File {
	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		return AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), new FileInputStream(Combine(dir, fileName)));
	}

	public static Object CopyAsync(BA ba, String dirSource, String fileSource, String dirTarget, String fileTarget) {
		return async(ba, () -> {
			InputStream in = OpenInput(dirSource, fileSource).getObject();
			try (OutputStream out = new FileOutputStream(Combine(dirTarget, fileTarget))) {
				return Copy2(in, out);
			}
		});
	}

	/** Closes the input stream; the output stream stays open. */
	public static Object Copy2Async(BA ba, InputStream in, OutputStream out) {
		return async(ba, () -> Copy2(in, out));
	}

	private static long Copy2(InputStream in, OutputStream out) throws IOException {
		try (in) {
			return in.transferTo(out);
		}
	}

	/**
	 * The copy runs on the main thread through the handler, unlike B4A, which copies on a
	 * background thread.
	 */
	private static Object async(BA ba, Callable<?> copy) {
		Object sender = new Object();
		ba.handler.post(() -> {
			boolean success = true;
			try {
				copy.call();
			} catch (Exception e) {
				success = false;
			}
			ba.raiseEvent2(sender, false, "complete", false, success);
		});
		return sender;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
}
