/*
 * Scales all views, then moves panel1 vertically so that its middle sits at 40 percent of the
 * screen height. Its horizontal position is left as scaling set it.
 */
package app.lcs.megabook.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_layiconmanager {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues change, java.util.Map userDimensions, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// center panel1 vertically at 40% of the height
views.get("panel1").vw.setTop((int) ((double)(Double.parseDouble(BA.NumberToString(height)))*.4-((double)(Double.parseDouble(BA.NumberToString(views.get("panel1").vw.getHeight())))/(double)2)));
return;
}
}
