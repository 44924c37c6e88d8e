/*
 * Centres panel1 horizontally and places it 20 scaled units above the vertical centre, after every
 * view has been scaled.
 */
package app.lcs.megabook.designerscripts;

public class LS_laysetpitch{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int)(0   +w*1.0/2.0-(views.get("panel1").vw.getWidth())/2.0));
// With h=1000, a panel height of 400 and scale 2, top is 500-200-40=260.
views.get("panel1").vw.setTop((int)(0 +h*1.0/2.0-(views.get("panel1").vw.getHeight())/2.0-20.0*scale));
}
}
