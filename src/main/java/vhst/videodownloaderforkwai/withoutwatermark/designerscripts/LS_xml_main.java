/*
 * Scales all views, then stacks the main view under the header and stretches it to the bottom of
 * the screen. It also centres the loading logo and circle horizontally and the splash title
 * vertically. The two main-view steps repeat the same header-bottom sum, so both must change
 * together.
 */
package vhst.videodownloaderforkwai.withoutwatermark.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_xml_main {

public static void LS_general(BA parent, View _rootpanel, LayoutValues _defaultlayoutvalues, java.util.Map _namedvariables,Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views_map, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_views_map);
 // place the main toolbar below the header and let it fill the rest of the screen
_views_map.get("tb_main").vw.setTop((int) (_views_map.get("pnl_header").vw.getTop()+_views_map.get("pnl_header").vw.getHeight()+scale*52.0));
// The height is the screen height minus the top computed just above. For example, header top 0,
// header height 100, scale 2 and screen height 1000 give a top of 204 and a height of 796.
_views_map.get("tb_main").vw.setHeight((int) (height*1.0-(_views_map.get("pnl_header").vw.getTop()+_views_map.get("pnl_header").vw.getHeight()+scale*52.0)));
 // center the loading views
_views_map.get("imglogo_loading").vw.setLeft((int) (width*0.5-_views_map.get("imglogo_loading").vw.getWidth()/2));
_views_map.get("loading_circle").vw.setLeft((int) (width*0.5-_views_map.get("loading_circle").vw.getWidth()/2));
// Only the top is set, so the label is centred vertically and its left edge stays where it was.
// getHeight()/2 is integer division before the subtraction.
_views_map.get("lbl_titleapp_splash").vw.setTop((int) (height*0.5-_views_map.get("lbl_titleapp_splash").vw.getHeight()/2));
 }
}
