/*
 * Centres pnlnewfont horizontally and puts its vertical centre at 45% of h, slightly above the
 * middle.
 */
package app.lcs.megabook.designerscripts;

public class LS_laysettings{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlnewfont").vw.setLeft((int)(0   +w*0.5-(views.get("pnlnewfont").vw.getWidth())/2));
// The height is halved with integer division: h=1000 and height 301 give 450-150=300.
views.get("pnlnewfont").vw.setTop((int)(0   +h*0.45-(views.get("pnlnewfont").vw.getHeight())/2));
}
}
