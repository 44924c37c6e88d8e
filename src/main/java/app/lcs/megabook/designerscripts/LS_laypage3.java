/*
 * Scales all views, then stretches pnltsugg over the whole area given by width and height. Any
 * other view keeps the place that scaling gave it.
 */
package app.lcs.megabook.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_laypage3 {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues change, java.util.Map userDimensions, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// pnltsugg fills the whole screen
views.get("pnltsugg").vw.setLeft((int) (0));
// The width and height are the passed-in screen values minus zero, so the panel matches them
// exactly.
views.get("pnltsugg").vw.setWidth((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*1-(0)));
views.get("pnltsugg").vw.setTop((int) (0));
views.get("pnltsugg").vw.setHeight((int) ((double)(Double.parseDouble(BA.NumberToString(height)))*1-(0)));
return;
}
}
