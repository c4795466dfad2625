/*
 * Scales all views at rate 0.3, then sizes the empty-state image from its width and places the
 * button below it, centred on the screen. Each step reads values that the step before it wrote, so
 * the three setters must run in this order.
 */
package vhst.videodownloaderforkwai.withoutwatermark.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_xml2 {

public static void LS_general(BA parent, View _rootpanel, LayoutValues _defaultlayoutvalues, java.util.Map _namedvariables,Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views_map, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views_map);
 // keep the empty-state image at a 8:6 aspect ratio
_views_map.get("imgemty").vw.setHeight((int) (6.0/8*_views_map.get("imgemty").vw.getWidth()));
// This runs after the height change, so it reads the new height. The button top is the image
// bottom plus 10 scaled units; for example, top 50, height 150 and scale 2 give 220.
_views_map.get("btn_howtouse").vw.setTop((int) (_views_map.get("imgemty").vw.getTop()+_views_map.get("imgemty").vw.getHeight()+scale*10.0));
 // center horizontally
_views_map.get("btn_howtouse").vw.setLeft((int) (width*0.5-_views_map.get("btn_howtouse").vw.getWidth()/2));
 }
}
