/*
 * Static helpers that work on cross-platform view wrappers. They pad a custom list with a filler
 * panel, build image and label views, trigger haptic feedback, and set alpha, a centred bitmap or
 * text. The static initialized flag and xui are shared state: _process_globals resets them, and
 * _initialize only sets the flag. Every helper returns an empty string.
 */
package vhst.videodownloaderforkwai.withoutwatermark;

import android.view.HapticFeedbackConstants;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
/**
 * Created when the class loads, and all of its instance fields stay null here.
 */
private static xuiviewsutils mostCurrent = new xuiviewsutils();
	public static boolean initialized = false;
	public static B4XViewWrapper.XUI xui = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public dateutils _dateutils=null;
	public main _main=null;
    public saveservice _saveservice=null;
    public saveservice_utils _saveservice_utils=null;
    public act_kwvideoplayer _act_kwvideoplayer=null;
    public frm_shareurl _frm_shareurl=null;
    public kwgetterupdate _kwgetterupdate=null;
    public starter _starter=null;
    public url_utils _url_utils=null;
    public httputils2service _httputils2service=null;
	/**
	 * Always throws, so callers cannot get an instance object from this module.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
//add a filler panel to prevent the need to post update layout for the scroll view.
public static String addFillerPanel(BA linkedActivity, customlistview clv, int backColor) throws Exception{
	// An empty list has no last item to measure from, so it returns without adding anything.
	if (clv._getsize() == 0) return "";
	customlistview._clvitem lastItem = clv._getrawlistitem(clv._getsize() - 1);
	// A filler is added only when the last item's bottom (Offset plus height) ends above the
	// bottom of the list view.
	if (lastItem.Offset + lastItem.Panel.getHeight() < clv._asview().getHeight()) {
		// Uses processBA when it is set and falls back to the given BA otherwise.
		B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(linkedActivity.processBA != null ? linkedActivity.processBA : linkedActivity, "stub");
		p.setColor(backColor);
		// For example, list height 800, last offset 500 and item height 200 leave 100 pixels, and
		// the next line takes 3 dip off that.
		int extraSpace = clv._asview().getHeight() - lastItem.Offset - lastItem.Panel.getHeight();
		extraSpace = extraSpace - Common.DipToCurrent(3);
		if (B4XViewWrapper.XUI.getIsB4J()) {
			extraSpace = extraSpace + 5;	//extra space in B4J
		}
		p.SetLayoutAnimated(0, 0, 0, clv._asview().getWidth(), extraSpace);
		clv._add(p, "");
		// After the add, the scroll content height is reduced by one divider size and written back
		// with an int cast.
		clv._sv.setScrollViewContentHeight((int) (clv._sv.getScrollViewContentHeight() - clv._getdividersize()));
	}
	return "";
}
public static b4ximageview createImageView(BA linkedActivity) throws Exception{
	b4ximageview iv = new b4ximageview();
	iv._initialize(linkedActivity, Common.Null, "");
	B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(linkedActivity.processBA != null ? linkedActivity.processBA : linkedActivity, "");
	p.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(100), Common.DipToCurrent(100));
	LabelWrapper lbl = new LabelWrapper();
	// Builds the image view on a 100x100 dip panel with a fresh label. The settings are: not
	// round, FIT resize, a fixed background colour, and a corner radius of 0.
	iv._designercreateview(p.getObject(), AbsObjectWrapper.ConvertToWrapper(lbl, Common.Null), Common.createMap(new Object[] {"Round", false, "ResizeMode", "FIT", "BackgroundColor", -5592406, "CornersRadius", 0}));
	return iv;
}
public static B4XViewWrapper createLabelView(BA linkedActivity) throws Exception{
	LabelWrapper lbl = new LabelWrapper();
	lbl.Initialize(linkedActivity, "");
	// Wraps the native label object in a B4XViewWrapper so callers can treat it as a generic view.
	return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject());
}
/**
 * Safe to call more than once; after the first call it only returns.
 */
public static String _initialize(BA ba) throws Exception {
	if (initialized)
		return "";
	initialized = true;
	return "";
}
public static String performHapticFeedback(BA linkedActivity,B4XViewWrapper control) throws Exception{
	xuiviewsutils._initialize(linkedActivity);
	JavaObject jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), control.getObject());
	// Calls the view's performHapticFeedback through reflection.
	jo.RunMethod("performHapticFeedback", new Object[] {HapticFeedbackConstants.VIRTUAL_KEY});
	return "";
}
/**
 * Sets the flag back to false and makes a new XUI, so the next _initialize call sets the flag
 * again.
 */
public static String _process_globals() throws Exception{
xuiviewsutils.initialized = false ;
xuiviewsutils.xui = new B4XViewWrapper.XUI();
return "";
}
public static String setViewAlpha(BA linkedActivity,B4XViewWrapper view,float alpha) throws Exception{
JavaObject jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), view.getObject());
// Passes the float alpha straight to the native view's setAlpha by reflection.
jo.RunMethod("setAlpha", new Object[]{alpha});
return "";
}
public static String setBitmapCentered(BA linkedActivity,B4XViewWrapper view, B4XViewWrapper.B4XBitmapWrapper bmp) throws Exception{
view.SetBitmap(bmp.getObject());
// The view object is cast to ImageView, so passing any other kind of view throws
// ClassCastException after the bitmap has already been set.
ImageViewWrapper iv = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) view.getObject());
iv.setGravity(Gravity.CENTER);
return "";
}
public static String setViewText(BA linkedActivity,B4XViewWrapper view,Object text) throws Exception{
 // Any object is accepted and turned into a CharSequence before it is set as the text.
 view.setText(BA.ObjectToCharSequence(text));
return "";
}
}
