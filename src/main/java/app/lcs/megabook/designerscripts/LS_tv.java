/*
 * Computes a menu width as w minus pnlasad's width and 15 scaled units, capped at 400 scaled
 * units, and gives it to pnlbottomleft. Three equal buttons are set to that width over 4.5, less 2
 * units, and laid out left to right with 2-unit gaps. pnlsearch fills the space up to
 * pnlbottomleft's right edge, and edtsearch, btnclear, lblrowcount and edtborder are placed inside
 * it.
 */
package app.lcs.megabook.designerscripts;

public class LS_tv{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The width is held as a string and parsed back each time it is used.
String __pnlmenuwidth__ =anywheresoftware.b4a.BA.NumberToString( 0+w*1.0-(views.get("pnlasad").vw.getWidth())-15.0*scale);
// the bottom-left panel is capped at 400 scaled units
if (Double.parseDouble( __pnlmenuwidth__ )>400.0*scale) {
// With w=1200, pnlasad 300 wide and scale 2, 1200-300-30=870 exceeds 800, so the width becomes
// 800.
__pnlmenuwidth__ = anywheresoftware.b4a.BA.NumberToString( 400.0*scale );
}
views.get("pnlbottomleft").vw.setWidth((int)(Double.parseDouble( __pnlmenuwidth__ )));
// With 800 and scale 2, 800/4.5-4 is about 173.8, and the int casts below truncate it to 173.
String __pnlbuttonswidth__ =anywheresoftware.b4a.BA.NumberToString( Double.parseDouble( __pnlmenuwidth__ )/4.5-2.0*scale);
views.get("btnprev").vw.setWidth((int)(Double.parseDouble( __pnlbuttonswidth__ )));
views.get("btnmenu").vw.setWidth((int)(Double.parseDouble( __pnlbuttonswidth__ )));
views.get("btnnext").vw.setWidth((int)(Double.parseDouble( __pnlbuttonswidth__ )));
views.get("btnprev").vw.setLeft((int)(0  +0*scale));
views.get("btnmenu").vw.setLeft((int)(0   +(views.get("btnprev").vw.getLeft()+views.get("btnprev").vw.getWidth())+2.0*scale));
views.get("btnnext").vw.setLeft((int)(0   +(views.get("btnmenu").vw.getLeft()+views.get("btnmenu").vw.getWidth())+2.0*scale));
views.get("pnlsearch").vw.setLeft((int)(0   +(views.get("btnnext").vw.getLeft()+views.get("btnnext").vw.getWidth())+2.0*scale));
// The width reaches pnlbottomleft's left plus its width, measured from 2 scaled units past
// btnnext's right edge.
views.get("pnlsearch").vw.setWidth((int)(0   +(views.get("pnlbottomleft").vw.getLeft()+views.get("pnlbottomleft").vw.getWidth())-(views.get("btnnext").vw.getLeft()+views.get("btnnext").vw.getWidth()+2.0*scale)));
views.get("edtsearch").vw.setLeft((int)(0));
views.get("edtsearch").vw.setWidth((int)(0   +(views.get("pnlsearch").vw.getWidth())-0  -40.0*scale-0));
views.get("btnclear").vw.setLeft((int)(0   +(views.get("pnlsearch").vw.getWidth())-0  -8.0*scale-(views.get("btnclear").vw.getWidth())));
// The right edge lands 5 scaled units past edtsearch's right edge.
views.get("lblrowcount").vw.setLeft((int)(0   +(views.get("edtsearch").vw.getLeft()+views.get("edtsearch").vw.getWidth())+5.0*scale-(views.get("lblrowcount").vw.getWidth())));
views.get("edtborder").vw.setLeft((int)(0));
views.get("edtborder").vw.setWidth((int)(0   +(views.get("pnlsearch").vw.getWidth())-0));
}
}
