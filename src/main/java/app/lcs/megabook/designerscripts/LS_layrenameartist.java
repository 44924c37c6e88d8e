/*
 * Arranges the rename artist dialog after scaling. pnlrenameartist is centered and lifted, and its
 * proper case button is centered across the panel. pnlassugg is stretched over the whole area
 * given by width and height.
 */
package app.lcs.megabook.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_layrenameartist {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues change, java.util.Map userDimensions, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// center pnlrenameartist, lifted by 40 scaled units
views.get("pnlrenameartist").vw.setTop((int) (((double)(Double.parseDouble(BA.NumberToString(height)))*1 / (double)2-((double)(Double.parseDouble(BA.NumberToString(views.get("pnlrenameartist").vw.getHeight())))/(double)2)-scale*40d)));
views.get("pnlrenameartist").vw.setLeft((int) (((double)(Double.parseDouble(BA.NumberToString(width)))*1 / (double)2-((double)(Double.parseDouble(BA.NumberToString(views.get("pnlrenameartist").vw.getWidth())))/(double)2))));
// The button is centered across the panel's width, using an integer half of its own width. It
// reads only the panel's width, so the panel's move above does not change the result.
views.get("btnrenameartistpropercase").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(views.get("pnlrenameartist").vw.getWidth())))/(double)2-(views.get("btnrenameartistpropercase").vw.getWidth()/2)));
// pnlassugg fills the whole screen
views.get("pnlassugg").vw.setLeft((int) (0));
views.get("pnlassugg").vw.setWidth((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*1-(0)));
views.get("pnlassugg").vw.setTop((int) (0));
views.get("pnlassugg").vw.setHeight((int) ((double)(Double.parseDouble(BA.NumberToString(height)))*1-(0)));
return;
}
}
