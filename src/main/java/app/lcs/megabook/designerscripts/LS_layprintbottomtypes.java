/*
 * Scales every view with the rate set to 0.3, then centers label19 on the screen width. For
 * example, width 720 and a 300-wide label give a left of 210.
 */
package app.lcs.megabook.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_layprintbottomtypes {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues change, java.util.Map userDimensions, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("label19").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*.5-(views.get("label19").vw.getWidth()/(double)2)));
return;
}
}
