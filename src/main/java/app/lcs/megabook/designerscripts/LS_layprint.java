/*
 * Arranges the print screen after scaling. The ad, status, color and size panels are centered
 * horizontally, with their middles at 45 percent of the screen height. prg2, btncancel and edthex
 * are centered inside their panels. pnlhexinner is centered on pnlhex and then lifted. pnlhex is
 * not moved here, so its scaled bounds are used.
 */
package app.lcs.megabook.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_layprint {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues change, java.util.Map userDimensions, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// With height 1000 and a 300-high panel, the top is 450-150=300, a little above the true center.
views.get("pnlloadad").vw.setTop((int) ((double)(Double.parseDouble(BA.NumberToString(height)))*.45-((double)(Double.parseDouble(BA.NumberToString(views.get("pnlloadad").vw.getHeight())))/(double)2)));
views.get("pnlloadad").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*.5-(views.get("pnlloadad").vw.getWidth()/(double)2)));
views.get("pnlstatus").vw.setTop((int) ((double)(Double.parseDouble(BA.NumberToString(height)))*.45-(views.get("pnlstatus").vw.getHeight()/(double)2)));
views.get("pnlstatus").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*.5-(views.get("pnlstatus").vw.getWidth()/(double)2)));
// prg2 is centered across the width of pnlstatus, not the screen. With pnlstatus 600 wide and prg2
// 400 wide, the left is 300-200=100.
views.get("prg2").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(views.get("pnlstatus").vw.getWidth())))/(double)2-(double)(Double.parseDouble(BA.NumberToString(views.get("prg2").vw.getWidth())))/(double)2));
views.get("pnlcolor").vw.setTop((int) ((double)(Double.parseDouble(BA.NumberToString(height)))*.45-((double)(Double.parseDouble(BA.NumberToString(views.get("pnlcolor").vw.getHeight())))/(double)2)));
views.get("pnlcolor").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*.5-(views.get("pnlcolor").vw.getWidth()/(double)2)));
// btncancel uses the same centering inside pnlstatus as prg2.
views.get("btncancel").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(views.get("pnlstatus").vw.getWidth())))/(double)2-(double)(Double.parseDouble(BA.NumberToString(views.get("btncancel").vw.getWidth())))/(double)2));
// Here both halves use integer division, so an odd width or height loses half a pixel before the
// subtraction.
views.get("pnlsizeinner").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*.5-((views.get("pnlsizeinner").vw.getWidth()/2))));
views.get("pnlsizeinner").vw.setTop((int) ((double)(Double.parseDouble(BA.NumberToString(height)))*.45-((views.get("pnlsizeinner").vw.getHeight()/2))));
// center pnlhexinner on pnlhex, lifted by 5% of the height
views.get("pnlhexinner").vw.setTop((int) ((views.get("pnlhex").vw.getTop()+(views.get("pnlhex").vw.getHeight()/2))-((double)(Double.parseDouble(BA.NumberToString(height)))*.05)-((views.get("pnlhexinner").vw.getHeight()/2))));
// Horizontally the inner panel is centered on the middle of pnlhex, with no lift.
views.get("pnlhexinner").vw.setLeft((int) ((views.get("pnlhex").vw.getLeft()+(views.get("pnlhex").vw.getWidth()/2))-((views.get("pnlhexinner").vw.getWidth()/2))));
// edthex is centered across the width of pnlhexinner. With 500 and 300, the left is 100.
views.get("edthex").vw.setLeft((int) (((double)(Double.parseDouble(BA.NumberToString(views.get("pnlhexinner").vw.getWidth())))/(double)2)-((double)(Double.parseDouble(BA.NumberToString(views.get("edthex").vw.getWidth())))/(double)2)));
return;
}
}
