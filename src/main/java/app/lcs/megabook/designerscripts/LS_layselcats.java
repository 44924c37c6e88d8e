/*
 * Centres panel1 on both axes of the w by h area, then centres lblseclection horizontally within
 * panel1's width.
 */
package app.lcs.megabook.designerscripts;

public class LS_layselcats{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setTop((int)(0   +h*0.500-(views.get("panel1").vw.getHeight())/2.0));
views.get("panel1").vw.setLeft((int)(0   +w*0.500-(views.get("panel1").vw.getWidth())/2));
// The offset uses panel1's width, not w: with panel1 600 wide and the label 200 wide, left is
// 300-100=200.
views.get("lblseclection").vw.setLeft((int)(0+(views.get("panel1").vw.getWidth())/2.0-(views.get("lblseclection").vw.getWidth())/2));
}
}
