/*
 * Places the backup and restore buttons on either side of the horizontal centre with a
 * 60-scaled-unit gap between them. The subscription buttons are aligned under them, then the
 * section views are stacked top to bottom.
 */
package app.lcs.megabook.designerscripts;

public class LS_laysettingspage{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View vv, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("btndbbackup").vw.setLeft((int)(0   +w*0.5-30.0*scale-(views.get("btndbbackup").vw.getWidth())));
views.get("btndbrestore").vw.setLeft((int)(0+w*0.5+30.0*scale ));
// This reads the btndbbackup left set just above, so these two lines must come after the backup
// and restore placements.
views.get("btnsubscribe").vw.setLeft(views.get("btndbbackup").vw.getLeft());
views.get("btnrestoresubscription").vw.setLeft(views.get("btndbrestore").vw.getLeft());
// Each section starts at the previous one's bottom, so the order secgeneral, secfonts, secbackup,
// secads, secbottom must be kept.
views.get("secfonts").vw.setTop((int)(0+views.get("secgeneral").vw.getTop()+views.get("secgeneral").vw.getHeight()));
views.get("secbackup").vw.setTop((int)(0+views.get("secfonts").vw.getTop()+views.get("secfonts").vw.getHeight()));
views.get("secads").vw.setTop((int)(0+views.get("secbackup").vw.getTop()+views.get("secbackup").vw.getHeight()));
views.get("secbottom").vw.setTop((int)(0+views.get("secads").vw.getTop()+views.get("secads").vw.getHeight()));
}
}
