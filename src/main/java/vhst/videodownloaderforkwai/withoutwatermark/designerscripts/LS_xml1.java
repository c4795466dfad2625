/*
 * Sets the scale rate to 0.3 and then scales every view in the map for this layout. The order
 * matters, since scaleAll uses the rate set just before it.
 */
package vhst.videodownloaderforkwai.withoutwatermark.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_xml1 {

public static void LS_general(BA parent, View _rootpanel, LayoutValues _defaultlayoutvalues, java.util.Map _namedvariables,Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views_map, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views_map);
 }
}
