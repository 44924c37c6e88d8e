/*
 * Centres dasdfasdf horizontally and places it 20 scaled units above the vertical centre, after
 * the views are scaled.
 */
package app.lcs.megabook.designerscripts;

public class LS_sbsync{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("dasdfasdf").vw.setLeft((int)(0   +w*0.5-(views.get("dasdfasdf").vw.getWidth())/2));
// With h=800, a height of 200 and scale 2, top is 400-40-100=260.
views.get("dasdfasdf").vw.setTop((int)(0   +h*0.5-20.0*scale-(views.get("dasdfasdf").vw.getHeight())/2));
}
}
