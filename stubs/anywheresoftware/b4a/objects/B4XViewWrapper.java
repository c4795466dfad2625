// Stand-in for B4A's XUI B4XView (B4XViewWrapper), which no registry serves: the members that the app's modules call.
// A view's place and size are the ones its absolute layout holds, as in B4A, so they are right before a layout pass.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class B4XViewWrapper extends AbsObjectWrapper<View> {
	public static class XUI {
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new AbsoluteLayout(ba.context));
		}

		public static boolean getIsB4J() {
			return false;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	private AbsoluteLayout.LayoutParams lp() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return lp().x;
	}

	public int getTop() {
		return lp().y;
	}

	public int getWidth() {
		return lp().width;
	}

	public int getHeight() {
		return lp().height;
	}

	public void setLeft(int left) {
		SetLayoutAnimated(0, left, getTop(), getWidth(), getHeight());
	}

	public void setTop(int top) {
		SetLayoutAnimated(0, getLeft(), top, getWidth(), getHeight());
	}

	public void setHeight(int height) {
		SetLayoutAnimated(0, getLeft(), getTop(), getWidth(), height);
	}

	/**
	 * The duration is ignored and the layout is set at once, unlike B4A, which animates the change
	 * over that time.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void SetBitmap(Bitmap bitmap) {
		((ImageView) getObject()).setImageBitmap(bitmap);
	}

	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	/** The height of the scroll view's inner panel. */
	public int getScrollViewContentHeight() {
		return ((ScrollView) getObject()).getChildAt(0).getLayoutParams().height;
	}

	public void setScrollViewContentHeight(int height) {
		((ScrollView) getObject()).getChildAt(0).setLayoutParams(new FrameLayout.LayoutParams(-1, height));
	}
}
