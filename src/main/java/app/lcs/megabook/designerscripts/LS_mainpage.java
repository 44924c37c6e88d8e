/*
 * Centres btnmenu, then centres btnnavprev in the gap between btnfilter's right edge and btnmenu,
 * and btnnavnext in the gap between btnmenu and btnjumpt, each shifted 2 scaled units toward
 * btnmenu. It then sets lbltop to 60% of w and fills the rest of that row with the search border,
 * background and three search fields. Several panels are stretched to the full width, and pnltempo
 * covers the whole area.
 */
package app.lcs.megabook.designerscripts;

public class LS_mainpage{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("btnmenu").vw.setLeft((int)(0   +w*0.5-(views.get("btnmenu").vw.getWidth())/2));
// If btnfilter's right edge is 100, btnmenu's left is 300, scale is 2 and the width is 40, then
// left is 100+100+4-20=184.
views.get("btnnavprev").vw.setLeft((int)(0+(views.get("btnfilter").vw.getLeft()+views.get("btnfilter").vw.getWidth())+((views.get("btnmenu").vw.getLeft()-(views.get("btnfilter").vw.getLeft()+views.get("btnfilter").vw.getWidth()))/2.0)+scale*2.0-(views.get("btnnavprev").vw.getWidth())/2));
views.get("btnnavnext").vw.setLeft((int)(0+(views.get("btnmenu").vw.getLeft()+views.get("btnmenu").vw.getWidth())+((views.get("btnjumpt").vw.getLeft()-(views.get("btnmenu").vw.getLeft()+views.get("btnmenu").vw.getWidth()))/2.0)-scale*2.0-(views.get("btnnavnext").vw.getWidth())/2));
// This uses lbltop's width before the next line changes it to 60% of w.
views.get("lbltopmore").vw.setLeft((int)(0+views.get("lbltop").vw.getLeft()+views.get("lbltop").vw.getWidth()-views.get("lbltopmore").vw.getWidth()));
views.get("lbltop").vw.setWidth((int)(0+w*0.6));
views.get("lblsearchborder").vw.setLeft((int)(0+views.get("lbltop").vw.getLeft()+views.get("lbltop").vw.getWidth()+5.0*scale));
// The width runs from 5 scaled units past lbltop's right edge to 3 scaled units short of w.
views.get("lblsearchborder").vw.setWidth((int)(0+w*1.0-3.0*scale-(views.get("lbltop").vw.getLeft()+views.get("lbltop").vw.getWidth()+5.0*scale)));
views.get("lblsearchbg").vw.setLeft((int)(0+views.get("lblsearchborder").vw.getLeft()+5.0*scale));
// The background and the three search fields share one left edge and a width that ends 37 scaled
// units short of w.
views.get("lblsearchbg").vw.setWidth((int)(0+w*1.0-37.0*scale-(0+views.get("lblsearchborder").vw.getLeft()+5.0*scale)));
views.get("edtsearcht").vw.setLeft((int)(0+views.get("lblsearchborder").vw.getLeft()+5.0*scale));
views.get("edtsearcht").vw.setWidth((int)(0+w*1.0-37.0*scale-(0+views.get("lblsearchborder").vw.getLeft()+5.0*scale)));
views.get("edtsearcha").vw.setLeft((int)(0+views.get("lblsearchborder").vw.getLeft()+5.0*scale));
views.get("edtsearcha").vw.setWidth((int)(0+w*1.0-37.0*scale-(0+views.get("lblsearchborder").vw.getLeft()+5.0*scale)));
views.get("edtsearchf").vw.setLeft((int)(0+views.get("lblsearchborder").vw.getLeft()+5.0*scale));
views.get("edtsearchf").vw.setWidth((int)(0+w*1.0-37.0*scale-(0+views.get("lblsearchborder").vw.getLeft()+5.0*scale)));
views.get("pnlsetpitch").vw.setWidth((int)(0+w*1-0));
views.get("pnladdsong").vw.setWidth((int)(0+w*1-0));
views.get("pnlpopupbg").vw.setWidth((int)(0+w*1-0));
views.get("pnltempo").vw.setTop((int)(0));
views.get("pnltempo").vw.setHeight((int)(0+h*1-0));
views.get("pnltempo").vw.setLeft((int)(0));
views.get("pnltempo").vw.setWidth((int)(0+w*1-0));
}
}
