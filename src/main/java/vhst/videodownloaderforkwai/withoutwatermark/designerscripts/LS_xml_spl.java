/*
 * Sets the scale rate and centres the logo and loading circle horizontally on the screen width. No
 * scaleAll call follows the rate here, so the views keep their sizes and only their left edges
 * move.
 */
package vhst.videodownloaderforkwai.withoutwatermark.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_xml_spl {

public static void LS_general(BA parent, View _rootpanel, LayoutValues _defaultlayoutvalues, java.util.Map _namedvariables,Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views_map, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 // center the logo and the loading circle horizontally
_views_map.get("img_logoapp").vw.setLeft((int) (1.0*width/2.0-_views_map.get("img_logoapp").vw.getWidth()/2));
_views_map.get("loading_circle").vw.setLeft((int) (width*0.5-_views_map.get("loading_circle").vw.getWidth()/2));
 }
}
