/*
 * Scales all views, then centers three labels on the screen width. It also centers four image
 * buttons across the width of pnlimgtopleft. Every vertical position stays as scaling left it.
 */
package app.lcs.megabook.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_layprintbottom {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues change, java.util.Map userDimensions, java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// With width 720 and a 300-wide label, the left is 360-150=210. The same formula is used for
// label5 and label9.
views.get("label1").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*.5-(views.get("label1").vw.getWidth()/(double)2)));
views.get("label5").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*.5-(views.get("label5").vw.getWidth()/(double)2)));
views.get("label9").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(width)))*.5-(views.get("label9").vw.getWidth()/(double)2)));
// the image buttons are centered by the width of pnlimgtopleft
views.get("btnimgtopleft").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(views.get("pnlimgtopleft").vw.getWidth())))/(double)2-(views.get("btnimgtopleft").vw.getWidth()/2)));
views.get("btnimgtopcenter").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(views.get("pnlimgtopleft").vw.getWidth())))/(double)2-(views.get("btnimgtopcenter").vw.getWidth()/2)));
views.get("btnimgtopright").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(views.get("pnlimgtopleft").vw.getWidth())))/(double)2-(views.get("btnimgtopright").vw.getWidth()/2)));
// This button is also measured against pnlimgtopleft. Changing that panel's width therefore moves
// all four buttons.
views.get("btnimgbottomcenter").vw.setLeft((int) ((double)(Double.parseDouble(BA.NumberToString(views.get("pnlimgtopleft").vw.getWidth())))/(double)2-(views.get("btnimgbottomcenter").vw.getWidth()/2)));
return;
}
}
