// Stand-in for the CustomListView library, which no registry serves: items stacked top-down in a scroll view with a
// divider between them, as far as xuiviewsutils calls it.
package b4a.example3;

import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class customlistview {
	public B4XViewWrapper _mbase = null;
	public B4XViewWrapper _sv = null;
	public int _dividersize = 0;
	public ArrayList<_clvitem> _items = new ArrayList<_clvitem>();

	public static class _clvitem {
		public B4XViewWrapper Panel;
		public Object Value;
		public int Offset;
	}

	/** The list fills base, a panel that has its size. */
	public String _initialize(BA ba, B4XViewWrapper base) {
		_mbase = base;
		ScrollView sv = new ScrollView(ba.context);
		sv.addView(new AbsoluteLayout(ba.context), new FrameLayout.LayoutParams(-1, 0));
		((ViewGroup) base.getObject()).addView(sv, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
		_sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
		// The divider is a fixed 2 dip here, while CustomListView reads its size from the designer
		// properties.
		_dividersize = Common.DipToCurrent(2);
		return "";
	}

	public String _add(B4XViewWrapper pnl, Object value) {
		_clvitem item = new _clvitem();
		// This stub stores pnl itself, while CustomListView wraps it in a new panel.
		item.Panel = pnl;
		item.Value = value;
		item.Offset = _sv.getScrollViewContentHeight();
		pnl.SetLayoutAnimated(0, 0, item.Offset, _mbase.getWidth(), pnl.getHeight());
		((ViewGroup) ((ViewGroup) _sv.getObject()).getChildAt(0)).addView(pnl.getObject());
		_items.add(item);
		_sv.setScrollViewContentHeight(item.Offset + pnl.getHeight() + _dividersize);
		return "";
	}

	public int _getsize() {
		return _items.size();
	}

	public _clvitem _getrawlistitem(int index) {
		return _items.get(index);
	}

	public B4XViewWrapper _asview() {
		return _mbase;
	}

	public int _getdividersize() {
		return _dividersize;
	}
}
