package app.lcs.megabook;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public B4XViewWrapper _layoutview = null;
public String _currenttype = "";
public LabelWrapper _lblcmtitle = null;
public UltimateListViewWrapper _ulvcm = null;
public PanelWrapper _pnlheader2 = null;
public PanelWrapper _pnlheader1 = null;
public List _pendinglist = null;
public List _itemlist = null;
public boolean _startpage = false;
public LabelWrapper _btnprev = null;
public LabelWrapper _btnnext = null;
public PanelWrapper _pnlwait = null;
public boolean _iconchangedmidi = false;
public boolean _iconchangedmtv = false;
public boolean _iconchangedmp3 = false;
public boolean _iconchangedmovie = false;
public boolean _iconchangedrs = false;
public boolean _iconchangedprs = false;
public boolean _iconchangedols = false;
public boolean _iconchangedtraining = false;
public boolean _iconchangedchorus = false;
public boolean _iconchangedmultiplex = false;
public boolean _iconchangedsqs = false;
public String _selectedname = "";

// Loads the icon manager layout, fills the list with song types, categories or releases
// and, for song types, reads the icon-change settings.
public String _loadmanagerpage() throws Exception{
// Any icon-change key missing from the preferences reads as false.
Boolean defaultValue = false;
_startpage = false;
_layoutview.LoadLayout("layiconmanager",ba);
// The name is taken from the main page's selected table before the database is unpacked.
_selectedname = b4xpages._mainpage(ba)._selectedtable.TableName;
// The wait panel covers unpacking and list filling, and is hidden again after every branch,
// matched or not.
_pnlwait.setVisible(true);
_unpackdatabase();
_pendinglist.Initialize();
_btnprev.setEnabled(false);
_btnnext.setEnabled(false);
// An unmatched type runs no case, so the list stays empty and both navigation buttons stay
// disabled.
switch (BA.switchObjectToInt(_currenttype,"types","category","release")) {
case 0: {
_lblcmtitle.setText(BA.ObjectToCharSequence("Song types"));
_btnprev.setEnabled(false);
// Song types has no previous page, only a next one.
_btnnext.setEnabled(true);
_pnlheader2.setVisible(true);
// The layout has to be added before BulkAddItems asks for rows under the same name, here at 50 dip
// each.
_ulvcm.AddLayout("ICONS","ulvCMicons_LayoutCreator","ulvCMicons_ContentFiller",Common.DipToCurrent(50),true);
// This must fill the item list before its size sets the row count.
_loadlistitems();
_ulvcm.BulkAddItems(_itemlist.getSize(),"ICONS",0);
// These flags are read only on the song types page; on other pages they keep whatever values they
// already had.
_iconchangedmidi = BA.ObjectToBoolean(main._mainprefs._getdefault("iconChangedMIDI",defaultValue));
_iconchangedmtv = BA.ObjectToBoolean(main._mainprefs._getdefault("iconChangedMTV",defaultValue));
_iconchangedmp3 = BA.ObjectToBoolean(main._mainprefs._getdefault("iconChangedMP3",defaultValue));
_iconchangedmovie = BA.ObjectToBoolean(main._mainprefs._getdefault("iconChangedMovie",defaultValue));
_iconchangedrs = BA.ObjectToBoolean(main._mainprefs._getdefault("iconChangedRS",defaultValue));
_iconchangedprs = BA.ObjectToBoolean(main._mainprefs._getdefault("iconChangedPRS",defaultValue));
_iconchangedols = BA.ObjectToBoolean(main._mainprefs._getdefault("iconChangedOLS",defaultValue));
_iconchangedtraining = BA.ObjectToBoolean(main._mainprefs._getdefault("iconChangedTraining",defaultValue));
_iconchangedmultiplex = BA.ObjectToBoolean(main._mainprefs._getdefault("iconChangedMultiplex",defaultValue));
_iconchangedchorus = BA.ObjectToBoolean(main._mainprefs._getdefault("iconChangedChorus",defaultValue));
_iconchangedsqs = BA.ObjectToBoolean(main._mainprefs._getdefault("iconChangedSQS",defaultValue));
 break; }
case 1: {
_lblcmtitle.setText(BA.ObjectToCharSequence("Categories"));
_btnprev.setEnabled(true);
_btnnext.setEnabled(true);
_pnlheader1.setVisible(true);
_ulvcm.AddLayout("DEFAULT","ulvCM_LayoutCreator","ulvCM_ContentFiller",Common.DipToCurrent(50),true);
_loadlistitems();
_ulvcm.BulkAddItems(_itemlist.getSize(),"DEFAULT",0);
 break; }
case 2: {
_lblcmtitle.setText(BA.ObjectToCharSequence("Releases"));
_btnprev.setEnabled(true);
_btnnext.setEnabled(false);
_pnlheader1.setVisible(true);
_ulvcm.AddLayout("DEFAULT","ulvCM_LayoutCreator","ulvCM_ContentFiller",Common.DipToCurrent(50),true);
_loadlistitems();
_ulvcm.BulkAddItems(_itemlist.getSize(),"DEFAULT",0);
 break; }
}
_pnlwait.setVisible(false);
return "";
}
}
