/*
 * Checks xuiviewsutils' view helpers at xhdpi, density 2, with the BA of a freshly set-up main
 * activity. The cases are filling a short customlistview with a coloured panel, an image view on a
 * grey base, label helpers and bitmap centring.
 */
package vhst.videodownloaderforkwai.withoutwatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example3.customlistview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class xuiviewsutilsTest {
	/**
	 * A field initializer, so each test builds its own main activity.
	 */
	BA ba = Robolectric.buildActivity(main.class).setup().get().activityBA;

	/** A list 600 x 800 px with items 200 high; its divider is 2 dip, 4 px. */
	customlistview list(int items) {
		B4XViewWrapper base = B4XViewWrapper.XUI.CreatePanel(ba, "");
		base.SetLayoutAnimated(0, 0, 0, 600, 800);
		customlistview clv = new customlistview();
		clv._initialize(ba, base);
		for (int i = 0; i < items; i++) {
			B4XViewWrapper item = B4XViewWrapper.XUI.CreatePanel(ba, "");
			item.SetLayoutAnimated(0, 0, 0, 600, 200);
			// Each item gets its index as its value.
			clv._add(item, i);
		}
		return clv;
	}

	@Test
	public void addFillerPanelFillsOnlyAShortList() throws Exception {
		customlistview clv = list(2);
		xuiviewsutils.addFillerPanel(ba, clv, Color.BLUE);
		// The filler is added as a third item.
		assertEquals(3, clv._getsize());
		customlistview._clvitem filler = clv._getrawlistitem(2);
		// Worked number: the second item starts at 204 (200 plus the 4 px divider) and ends at
		// 404, so the filler gets 800 - 404 - 6 = 390 px.
		assertEquals(800 - (204 + 200) - 6, filler.Panel.getHeight());
		assertEquals(Color.BLUE, ((ColorDrawable) filler.Panel.getObject().getBackground()).getColor());
		// The scroll content ends exactly at the filler's bottom.
		assertEquals(filler.Offset + filler.Panel.getHeight(), clv._sv.getScrollViewContentHeight());
		customlistview full = list(4), empty = list(0);
		xuiviewsutils.addFillerPanel(ba, full, Color.BLUE);
		xuiviewsutils.addFillerPanel(ba, empty, Color.BLUE);
		// Four items at 204 px each already pass the 800 px height, so no filler is added; an
		// empty list gets none either.
		assertEquals(4, full._getsize());
		assertEquals(0, empty._getsize());
	}

	@Test
	public void createImageViewOnAGreyPanel() throws Exception {
		b4ximageview xiv = xuiviewsutils.createImageView(ba);
		// 200 x 200 px.
		assertEquals(200, xiv._mbase.getWidth());
		assertEquals(200, xiv._mbase.getHeight());
		ViewGroup base = (ViewGroup) xiv._mbase.getObject();
		assertEquals(ImageView.ScaleType.FIT_CENTER, ((ImageView) base.getChildAt(0)).getScaleType());
		assertEquals(-5592406, ((GradientDrawable) base.getBackground()).getColor().getDefaultColor());
	}

	@Test
	public void viewHelpers() throws Exception {
		B4XViewWrapper label = xuiviewsutils.createLabelView(ba);
		assertTrue(label.getObject() instanceof TextView);
		xuiviewsutils.performHapticFeedback(ba, label);
		xuiviewsutils.setViewAlpha(ba, label, 0.5f);
		xuiviewsutils.setViewText(ba, label, 12);
		// 1 is HapticFeedbackConstants.VIRTUAL_KEY.
		assertEquals(1, shadowOf(label.getObject()).lastHapticFeedbackPerformed());
		assertEquals(0.5f, label.getObject().getAlpha(), 0);
		// The int 12 is written as the text "12".
		assertEquals("12", ((TextView) label.getObject()).getText().toString());
	}

	@Test
	public void setBitmapCenteredCentresOnlyAnImageView() throws Exception {
		B4XViewWrapper.B4XBitmapWrapper bmp = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		ImageView iv = new ImageView(ba.context);
		xuiviewsutils.setBitmapCentered(ba, AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), iv), bmp);
		// assertSame: the view holds the same Bitmap instance, not a copy.
		assertSame(bmp.getObject(), ((BitmapDrawable) iv.getDrawable()).getBitmap());
		assertEquals(ImageView.ScaleType.CENTER, iv.getScaleType());
		// A label is a TextView, so the helper's cast to ImageView fails.
		assertThrows(ClassCastException.class, () -> xuiviewsutils.setBitmapCentered(ba, xuiviewsutils.createLabelView(ba), bmp));
	}
}
