/*
 * Arranges the manager screen after scaling. The main, import, export and sheet selector panels
 * are centered and lifted, and they share one left edge. A busy panel covers the whole screen, and
 * some controls are centered inside their panels. Later steps read values set by earlier ones, so
 * the order matters. Each named view must be in the map, or the lookup returns null and the call
 * throws.
 */
package app.lcs.megabook.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_laymanager {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues change, java.util.Map userDimensions, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// pnlsbmanager is made visible before it is placed, because BA.parseBoolean of this literal yields
// true.
views.get("pnlsbmanager").vw.setVisible(BA.parseBoolean("true"));
// center pnlsbmanager, lifted by 20 scaled units
views.get("pnlsbmanager").vw.setTop((int) ((double)(Double.parseDouble(BA.NumberToString(height)))*.5-((double)(Double.parseDouble(BA.NumberToString(views.get("pnlsbmanager").vw.getHeight())))/(double)2)-scale*20d));
views.get("pnlsbmanager").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*.5-((double)(Double.parseDouble(BA.NumberToString(views.get("pnlsbmanager").vw.getWidth())))/(double)2)));
// These three copy the left edge computed just above, so they must run after pnlsbmanager is
// centered.
views.get("pnlmanagerexport").vw.setLeft(views.get("pnlsbmanager").vw.getLeft());
views.get("pnlmanagerimport").vw.setLeft(views.get("pnlsbmanager").vw.getLeft());
views.get("pnlsheetselectorinner").vw.setLeft(views.get("pnlsbmanager").vw.getLeft());
// Import and export use the same formula as pnlsbmanager, but each uses its own height, so each is
// centered on its own size.
views.get("pnlmanagerimport").vw.setTop((int) ((double)(Double.parseDouble(BA.NumberToString(height)))*.5-((double)(Double.parseDouble(BA.NumberToString(views.get("pnlmanagerimport").vw.getHeight())))/(double)2)-scale*20d));
views.get("pnlmanagerexport").vw.setTop((int) ((double)(Double.parseDouble(BA.NumberToString(height)))*.5-((double)(Double.parseDouble(BA.NumberToString(views.get("pnlmanagerexport").vw.getHeight())))/(double)2)-scale*20d));
// pnlbusy fills the whole screen
views.get("pnlbusy").vw.setLeft((int) (0));
views.get("pnlbusy").vw.setWidth((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*1-(0)));
views.get("pnlbusy").vw.setTop((int) (0));
views.get("pnlbusy").vw.setHeight((int) ((double)(Double.parseDouble(BA.NumberToString(height)))*1-(0)));
// btnimportinfo is centered across the width of pnlmanagerimport, not across the screen.
views.get("btnimportinfo").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(views.get("pnlmanagerimport").vw.getWidth())))/(double)2-((double)(Double.parseDouble(BA.NumberToString(views.get("btnimportinfo").vw.getWidth())))/(double)2)));
// This is a second lift of 10 scaled units. With height 1200, a 600-high panel and scale 2, the
// top goes from 600-300-40=260 to 240. The left edges copied earlier are not affected.
views.get("pnlsbmanager").vw.setTop((int) (views.get("pnlsbmanager").vw.getTop()-scale*10d));
// This takes the top already computed for pnlmanagerimport, so it must stay after that line.
views.get("pnlsheetselectorinner").vw.setTop(views.get("pnlmanagerimport").vw.getTop());
// Half of lblucinfo's width uses integer division, so a 151-wide label gives 75. The label is
// centered across pnlsheetselectorinner.
views.get("lblucinfo").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(views.get("pnlsheetselectorinner").vw.getWidth())))/(double)2-(views.get("lblucinfo").vw.getWidth()/2)));
// pnlinfox is centered on the screen width, also using an integer half of its own width.
views.get("pnlinfox").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*.5-(views.get("pnlinfox").vw.getWidth()/2)));
return;
}
}
