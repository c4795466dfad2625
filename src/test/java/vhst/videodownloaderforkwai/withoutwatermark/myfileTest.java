/*
 * Drives myfile's subs for opening, sharing, saving to the gallery, MIME types and field lookup
 * against a Robolectric main activity, with clip.mp4 written into starter's root folder before
 * each test. Started intents are read from the activity's shadow once the main looper has idled.
 * Failures show up as the latest AlertDialog. Gallery saves are checked as delete and insert
 * statements recorded by the shadow content resolver. The pre-Android 10 save is checked through
 * the scanner shadow, which lets the test finish the scan itself.
 */
package vhst.videodownloaderforkwai.withoutwatermark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class myfileTest {
	main m;
	/**
	 * JUnit creates a new test instance for each test, so each test gets a fresh myfile.
	 */
	myfile mf = new myfile();

	/**
	 * Receives the save's completion: the test checks that _savetogallery_complete has run, so its
	 * name and public access must match what the save calls.
	 */
	public static class target {
		boolean completed;

		public void _savetogallery_complete() {
			completed = true;
		}
	}

	@Implements(MediaScannerConnection.class)
	public static class scanner {
		static String path;
		static MediaScannerConnection.OnScanCompletedListener listener;

		@Implementation
		protected static void scanFile(Context c, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener l) {
			path = paths[0];
			listener = l;
		}
	}

	@Before
	public void start() throws Exception {
		// FileProvider keeps its roots for the process; each test is a new one
		((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
		m = Robolectric.buildActivity(main.class).setup().get();
		// Initialized with the activity's BA, so the started intents and dialogs go through the
		// activity and can be read from its shadow.
		mf._initialize(m.activityBA);
		// The source lies in the root folder, not in downloads; the open tests check that a copy
		// reaches the helper's folder.
		Files.write(new File(starter._rootfolder, "clip.mp4").toPath(), "video".getBytes());
	}

	static void idle() {
		// Runs work posted to the main looper, such as delayed sub calls, before the test reads
		// results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens or shares clip.mp4; returns the intent started. */
	Intent started(boolean open, boolean builtIn) throws Exception {
		mf._opensharefile(open, builtIn, "clip.mp4", "video/*");
		idle();
		return shadowOf(m).getNextStartedActivity();
	}

	String alertAfterNoApp(boolean open) throws Exception {
		// With checkActivities on, startActivity throws when no activity resolves the intent,
		// which drives myfile into its error dialog.
		shadowOf(m.getApplication()).checkActivities(true);
		started(open, false);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void playsTheCopyInTheAppsPlayer() throws Exception {
		Intent started = started(true, true);
		File copy = new File(starter._helper._downloadsdir, "clip.mp4");
		assertEquals("video", new String(Files.readAllBytes(copy.toPath())));
		assertFalse(main._isactive);
		assertEquals("clip.mp4", act_kwvideoplayer._current_videofilename);
		// The player is built from the intent myfile started; its onCreate reads the static file
		// name myfile set.
		act_kwvideoplayer player = Robolectric.buildActivity(act_kwvideoplayer.class, started).setup().get();
		// onCreate joins the helper folder and the name, so the path is the copy, not the
		// root-folder file.
		assertEquals(copy.toString(), shadowOf(player._vv_offline).getVideoPath());
		assertEquals(ShadowVideoView.START, shadowOf(player._vv_offline).getCurrentVideoState());
	}

	@Test
	public void opensWithAnotherApp() throws Exception {
		Intent view = started(true, false);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("video/*", view.getType());
		// Equality means the grant is the only flag set.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
		assertFalse(main._isactive);
		// Reading through the content resolver shows the URI resolves, via FileProvider, to the
		// copied bytes.
		try (InputStream in = m.getContentResolver().openInputStream(view.getData())) {
			assertEquals("video", new String(in.readAllBytes()));
		}
		assertEquals("Error when open file", alertAfterNoApp(true));
	}

	@Test
	public void shares() throws Exception {
		Intent send = started(false, true);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("video/*", send.getType());
		// The shared stream is the helper's URI for the same name, so sharing also serves the copy
		// in downloads.
		assertEquals(starter._helper.fileUri("clip.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// 1 is FLAG_GRANT_READ_URI_PERMISSION alone.
		assertEquals(1, send.getFlags());
		assertEquals("Error when share file", alertAfterNoApp(false));
	}

	@Test
	public void aFileNotInRootfolderIsNeitherOpenedNorShared() throws Exception {
		// The three cases are: play in the app, open with another app, and share, all for a name
		// that is not in the root folder.
		mf._opensharefile(true, true, "none.mp4", "video/*");
		mf._opensharefile(true, false, "none.mp4", "video/*");
		mf._opensharefile(false, false, "none.mp4", "video/*");
		idle();
		assertNull(shadowOf(m).getNextStartedActivity());
		// No dialog either, so a missing source fails without a message, and main stays marked
		// active.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(main._isactive);
	}

	/** The MediaStore has no provider here: its delete and insert are recorded, the new row's stream registered. */
	ContentValues save(String name, Uri collection) throws Exception {
		// Each file holds its own name as bytes, so the gallery stream can be matched against it.
		Files.write(new File(starter._rootfolder, name).toPath(), name.getBytes());
		ShadowContentResolver cr = shadowOf(m.getContentResolver());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The inserted row's URI ends in 7, one past the id set here; the output stream is
		// registered for that URI so the copy has a target.
		cr.setNextDatabaseIdForInserts(6);
		cr.registerOutputStream(ContentUris.withAppendedId(collection, 7), out);
		target t = new target();
		mf._savetogallery(t, starter._rootfolder, name);
		// Completion is posted, not called inline: false before the looper runs, true after.
		assertFalse(t.completed);
		idle();
		assertTrue(t.completed);
		assertEquals(name, out.toString());
		int last = cr.getStatements().size() - 1;
		// The second-to-last statement removes any existing row with the same display name before
		// the new row is inserted.
		ShadowContentResolver.DeleteStatement delete = (ShadowContentResolver.DeleteStatement) cr.getStatements().get(last - 1);
		assertEquals(collection, delete.getUri());
		assertEquals("_display_name = ?", delete.getWhere());
		assertArrayEquals(new String[] {name}, delete.getSelectionArgs());
		ShadowContentResolver.InsertStatement insert = (ShadowContentResolver.InsertStatement) cr.getStatements().get(last);
		assertEquals(collection, insert.getUri());
		assertEquals(name, insert.getContentValues().getAsString("_display_name"));
		return insert.getContentValues();
	}

	@Test
	public void savesAVideoToTheGallery() throws Exception {
		ContentValues row = save("b.mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		assertEquals("video/*", row.getAsString("mime_type"));
		// The relative path is the Movies folder plus starter's app folder name.
		assertEquals("Movies/VideoDownloader", row.getAsString("relative_path"));
	}

	@Test
	public void savesEachTypeInItsCollection() throws Exception {
		// Extensions match regardless of case; a .txt file goes to the Downloads collection.
		assertEquals("Pictures/VideoDownloader", save("a.PNG", MediaStore.Images.Media.EXTERNAL_CONTENT_URI).getAsString("relative_path"));
		assertEquals("Music/VideoDownloader", save("a.m4a", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI).getAsString("relative_path"));
		assertEquals("Download/VideoDownloader", save("a.txt", MediaStore.Downloads.EXTERNAL_CONTENT_URI).getAsString("relative_path"));
	}

	@Test
	@Config(shadows = scanner.class)
	public void savesBeforeAndroid10ByAScan() throws Exception {
		// Pretends API 28, below Android 10, where the save goes through the media scanner;
		// finally restores 35 so later tests do not inherit 28.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		try {
			target t = new target();
			mf._savetogallery(t, starter._rootfolder, "clip.mp4");
			idle();
			assertEquals(new File(starter._rootfolder, "clip.mp4").toString(), scanner.path);
			// Nothing completes until the scan listener fires.
			assertFalse(t.completed);
			scanner.listener.onScanCompleted(scanner.path, null);
			idle();
			assertTrue(t.completed);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		}
	}

	@Test
	public void mimeTypeByEnding() throws Exception {
		String[] names = {"a.GIF", "a.jpg", "a.Png", "a.mp4", "a.TS", "a.mp3", "a.M4A", "a.txt", "gif"};
		// GIF keeps its exact type, while other images, video and audio get wildcards; case is
		// ignored, and an unknown ending or a name without a dot gives "".
		String[] types = {"image/gif", "image/*", "image/*", "video/*", "video/*", "audio/*", "audio/*", "", ""};
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], types[i], mf._getmimetypestr(names[i]));
	}

	@Test
	public void fieldByName() throws Exception {
		assertEquals("Movies", mf._getfieldbyname("DIRECTORY_MOVIES"));
		assertEquals("/", mf._getfieldbyname("separator"));
		// An unknown name throws instead of returning an empty string.
		assertThrows(NoSuchFieldException.class, () -> mf._getfieldbyname("DIRECTORY_NONE"));
	}
}
