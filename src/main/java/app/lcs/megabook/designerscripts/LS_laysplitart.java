/*
 * Centres btnsearch and panel1 horizontally, lifts panel1 15 scaled units above the vertical
 * centre, and centres edtnew within panel1's width.
 */
package app.lcs.megabook.designerscripts;

public class LS_laysplitart{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("btnsearch").vw.setLeft((int)(0   +w*0.5-(views.get("btnsearch").vw.getWidth())/2));
views.get("panel1").vw.setLeft((int)(0  +w*0.5-(views.get("panel1").vw.getWidth())/2));
views.get("panel1").vw.setTop((int)(0   +h*0.5-15.0*scale-(views.get("panel1").vw.getHeight())/2));
// The left is relative to panel1, not the screen: panel1 500 wide and edtnew 300 wide give
// 250-150=100.
views.get("edtnew").vw.setLeft((int)(0+(views.get("panel1").vw.getWidth())/2.0-(views.get("edtnew").vw.getWidth())/2));
}
}
