/*
 * Scales all views, then puts pnlnewedit in the middle horizontally and 20 scaled units above the
 * vertical middle. The formulas read the panel's size as it is after scaling.
 */
package app.lcs.megabook.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_layneweditlist {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues change, java.util.Map userDimensions, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// center pnlnewedit, lifted by 20 scaled units
views.get("pnlnewedit").vw.setTop((int) (((double)(Double.parseDouble(BA.NumberToString(height)))*1 / (double)2-((double)(Double.parseDouble(BA.NumberToString(views.get("pnlnewedit").vw.getHeight())))/(double)2)-scale*20d)));
// With width 720 and a 600-wide panel, the left is 60.
views.get("pnlnewedit").vw.setLeft((int) (((double)(Double.parseDouble(BA.NumberToString(width)))*1 / (double)2-((double)(Double.parseDouble(BA.NumberToString(views.get("pnlnewedit").vw.getWidth())))/(double)2))));
return;
}
}
