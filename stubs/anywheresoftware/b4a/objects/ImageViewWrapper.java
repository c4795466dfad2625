// Stand-in for the B4A runtime's ImageView (ImageViewWrapper), which no registry serves.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Gravity;

public class ImageViewWrapper extends AbsObjectWrapper<ImageView> {
	/** FILL stretches the bitmap over the view, any other gravity centres it. */
	public void setGravity(int gravity) {
		getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
	}
}
