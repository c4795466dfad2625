// Stand-in for the XUI Views library's B4XImageView, which no registry serves: an image view filling its base panel,
// as far as xuiviewsutils calls it.
package vhst.videodownloaderforkwai.withoutwatermark;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class b4ximageview {
	public BA ba;
	public B4XViewWrapper _mbase = null;

	public String _initialize(BA _ba, Object _callback, String _eventname) {
		ba = _ba;
		return "";
	}

	/** The props: Round (a circle), ResizeMode (FIT keeps the bitmap's shape), BackgroundColor, CornersRadius in dip. */
	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		_mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
		ImageView iv = new ImageView(ba.context);
		iv.setScaleType("FIT".equals(_props.Get("ResizeMode")) ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
		((ViewGroup) _base).addView(iv, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		GradientDrawable background = new GradientDrawable();
		background.setColor((Integer) _props.Get("BackgroundColor"));
		background.setCornerRadius((Boolean) _props.Get("Round") ? Math.min(_mbase.getWidth(), _mbase.getHeight()) / 2f
				: Common.DipToCurrent((Integer) _props.Get("CornersRadius")));
		_mbase.getObject().setBackground(background);
		_mbase.getObject().setClipToOutline(true);
		return "";
	}
}
