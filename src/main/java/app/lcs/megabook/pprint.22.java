package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _rootview = null;
    public String _optionpage = "";
    public IME _ime = null;
    public AdViewWrapper _adview = null;
    public boolean _optionschanged = false;
    public boolean _reportbusy = false;
    public SQL _database = null;
    public int _pagecolor = 0;
    public SpinnerWrapper _spnpaper = null;
    public ScrollViewWrapper _scvbottom = null;
    public SpinnerWrapper _spncolumns = null;
    public LabelWrapper _lblpagecolor = null;
    public LabelWrapper _csectioncolor = null;
    public LabelWrapper _csectionbackground = null;
    public LabelWrapper _cnumberbackground = null;
    public LabelWrapper _cnumbercolor = null;
    public LabelWrapper _ctitlebackground = null;
    public LabelWrapper _ctitlecolor = null;
    public LabelWrapper _cartistbackground = null;
    public LabelWrapper _cartistcolor = null;
    public int _sectioncolor = 0;
    public int _numbercolor = 0;
    public int _titlecolor = 0;
    public int _artistcolor = 0;
    public int _sectionbackground = 0;
    public int _numberbackground = 0;
    public int _titlebackground = 0;
    public int _artistbackground = 0;
    public LabelWrapper _ctopleftcolor = null;
    public LabelWrapper _ctopcentercolor = null;
    public LabelWrapper _ctoprightcolor = null;
    public LabelWrapper _cbottomcentercolor = null;
    public int _topleftcolor = 0;
    public int _topcentercolor = 0;
    public EditTextWrapper _edttopleft = null;
    public EditTextWrapper _edttopcenter = null;
    public SpinnerWrapper _spntopcentersize = null;
    public SpinnerWrapper _spntopleftsize = null;

    public String _setuppage() throws Exception {
        main._currentposition = 99;
        // Boxed false used as the preference default for every checkbox below.
        Boolean defaultUnchecked = false;
        _optionschanged = false;
        _reportbusy = false;
        _selecteditems = b4xpages._mainpage(ba)._selecteditems;
        _tablename = b4xpages._mainpage(ba)._theme.TableName;
        _printlist.Initialize();

        // Every view used below comes from this layout, so it must load before any of them is
        // touched.
        _rootview.LoadLayout("layprint", ba);
        // hex colour input: at most 6 hex digits
        _ime.SetLengthFilter(_edthex.getObject(), 6);
        // Together with the length filter, only hex digits in either case are accepted.
        _ime.SetCustomFilter(_edthex.getObject(), 1, "0123456789ABCDEFabcdef");

        if (!main._isbusy) {
            Map adSize = new Map();
            adSize = _getadsize();
            Object width = adSize.Get("width");
            Object height = adSize.Get("height");
            Object nativeSize = adSize.Get("native");
            int adWidth = 0;
            int adHeight;
            try {
                // the native size reads as "<width>x<height>_..."
                adWidth = (int) Double.parseDouble(ut._substringbetween(ba, BA.ObjectToString(nativeSize), "", "x", false));
                adHeight = (int) Double.parseDouble(ut._substringbetween(ba, BA.ObjectToString(nativeSize), "x", "_", false));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("688145945", BA.ObjectToString(Common.LastException(ba)), 0);
                adHeight = 0;
            }
            Common.LogImpl("688145947", "native\"): " + BA.ObjectToString(nativeSize), 0);
            Common.LogImpl("688145948", "width\"): " + BA.ObjectToString(width) + "   DipToC(" + BA.NumberToString(adWidth) + "): "
                    + BA.NumberToString(Common.DipToCurrent(adWidth)) + "  Panel W: " + BA.NumberToString(_pnltitle.getWidth()), 0);
            Common.LogImpl("688145949", "height\"): " + BA.ObjectToString(height) + "   DipToC(" + BA.NumberToString(adHeight) + "): "
                    + BA.NumberToString(Common.DipToCurrent(adHeight)) + "  Panel H: " + BA.NumberToString(_pnltitle.getHeight()), 0);
            _adview.Initialize2(ba, "Ad3", "ca-app-pub-0000000000000000/0000000000", nativeSize);
            // The view's size comes from the map's "width" and "height" values as given, not from
            // the parsed native size.
            _pnltitle.AddView(_adview.getObject(), Common.DipToCurrent(0), Common.DipToCurrent(0),
                    (int) BA.ObjectToNumber(width), (int) BA.ObjectToNumber(height));
            _adview.LoadAd();
            // The ad is loaded but starts hidden. It is created only when main._isbusy is false.
            _adview.setVisible(false);
        }
        // Loaded into the scroll panel before its views' positions are read below.
        _scvbottom.getPanel().LoadLayout("layprintbottom", ba);

        // Read right after the bottom layout loads and before the page switch moves any view, so
        // these are layout values.
        _titlesheight = _pnltitles.getHeight();
        _bottomcentertop = _pnlbottomcenter.getTop();
        if (_optionpage.equals("user content")) {
            // On the "user content" page the types panel takes the checkbox's position.
            _pnltypes.setTop(_chkincludeusercontent.getTop());
        }

        // An option page matching none of these names loads no bottom views.
        switch (BA.switchObjectToInt(_optionpage, "artist", "title", "user content", "category", "release", "user list")) {
            case 0: {
                Common.LogImpl("688145968", "xxxxxxxxxxxxxxxx loadBottomViewsForArtist", 0);
                _loadbottomviewsforartist();
                break;
            }
            case 1: {
                // DISTINCT over all six columns collapses duplicate rows, so the count is of
                // unique entries. With zero rows the checkbox is disabled.
                SQL.CursorWrapper cursor = new SQL.CursorWrapper();
                cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        _database.ExecQuery("SELECT  DISTINCT number, title, artist, category, type, release FROM "
                                + _tablename + " WHERE release = 'user content'"));
                _chkincludeusercontent.setText(BA.ObjectToCharSequence("Include User content ("
                        + BA.NumberToString(cursor.getRowCount()) + ")"));
                if (cursor.getRowCount() == 0) {
                    _chkincludeusercontent.setEnabled(false);
                } else {
                    _chkincludeusercontent.setEnabled(true);
                }
                _loadbottomviewsfortitle();
                break;
            }
            case 2: {
                _loadbottomviewsfortitle();
                break;
            }
            case 3:
            case 4: {
                _loadsectionviews();
                _loadbottomviewsfortitle();
                break;
            }
            case 5: {
                _loadtitleviews();
                _loadbottomviewsfortitle();
                break;
            }
        }

        _lblpagecolor.setColor(_pagecolor);
        _lbltopbg.setColor(_pagecolor);
        _lblbottombg.setColor(_pagecolor);

        _csectioncolor.setColor(_sectioncolor);
        _cnumbercolor.setColor(_numbercolor);
        _ctitlecolor.setColor(_titlecolor);
        _cartistcolor.setColor(_artistcolor);

        _csectionbackground.setColor(_sectionbackground);
        _cnumberbackground.setColor(_numberbackground);
        _ctitlebackground.setColor(_titlebackground);
        _cartistbackground.setColor(_artistbackground);

        _ctopleftcolor.setColor(_topleftcolor);
        _ctopcentercolor.setColor(_topcentercolor);
        _ctoprightcolor.setColor(_toprightcolor);
        _cbottomcentercolor.setColor(_bottomcentercolor);
        _cbottomrightcolor.setColor(_bottomrightcolor);

        _ctopbgcolor.setColor(_topbgcolor);
        _cbottombgcolor.setColor(_bottombgcolor);

        _seekopacitytop.setValue(_topopacity);
        _seekopacitybottom.setValue(_bottomopacity);

        // Runs after the background colours are restored, so on the artist page the title
        // background overrides any stored artist background.
        if (_optionpage.equals("artist")) {
            _lblartistna.setVisible(true);
            // the artist column takes the title background
            _artistbackground = _titlebackground;
            _cartistbackground.setColor(_artistbackground);
            _lblartist.setEnabled(false);
            _lblsizeartist.setEnabled(false);
        } else {
            _lblartistna.setVisible(false);
            _lblartist.setEnabled(true);
            _lblsizeartist.setEnabled(true);
        }

        _spntopleftsize.AddAll(Common.ArrayToList(new String[]{"14", "17", "20", "23", "26"}));
        _spntopcentersize.AddAll(Common.ArrayToList(new String[]{"14", "17", "20", "23", "26"}));
        _spntoprightsize.AddAll(Common.ArrayToList(new String[]{"14", "17", "20", "23", "26"}));
        _spnbottomcentersize.AddAll(Common.ArrayToList(new String[]{"14", "17", "20"}));
        _spnbottomrightsize.AddAll(Common.ArrayToList(new String[]{"14", "17", "20"}));

        _spnpaper.AddAll(Common.ArrayToList(new String[]{"A4 (8.3x11.7 in)", "Letter (8.5x11 in)", "Long (8.5x13 in)", "Legal (8.5x14 in)"}));
        _spnmargins.AddAll(Common.ArrayToList(new String[]{"0.20 in", "0.25 in", "0.30 in", "0.40 in", "0.50 in"}));

        // Stored values are spinner indexes. The defaults 3 and 1 select "Legal (8.5x14 in)" and
        // "0.25 in".
        _setspinnerindex(_spnpaper, (int) BA.ObjectToNumber(main._prefsstore._getdefault("spnPaper", 3)));
        _setspinnerindex(_spnmargins, (int) BA.ObjectToNumber(main._prefsstore._getdefault("spnMargins", 1)));

        _spncolumns.AddAll(Common.ArrayToList(new String[]{"2", "3"}));
        // Index 2 exists only after "4" is added, so the add must come before the selection. The
        // artist page selects "4"; the others select "3" from {"2","3"}.
        if (_optionpage.equals("artist")) {
            _spncolumns.Add("4");
        }
        if (_optionpage.equals("artist")) {
            _spncolumns.setSelectedIndex(2);
        } else {
            _spncolumns.setSelectedIndex(1);
        }
        _chkmirror.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkMirror", defaultUnchecked)));

        _edttopcenter.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._theme.Name));

        // Without pdf.pdf in the folder, the save button keeps its layout state and _pdftitle is
        // not set.
        if (File.Exists(_pdffolder, "pdf.pdf")) {
            _btnsave.setEnabled(true);
            _pdftitle = "SONGBOOK";
        }

        // The "title" page has no case here, so its top-left text stays as the layout left it.
        switch (BA.switchObjectToInt(_optionpage, "artist", "user content", "category", "release", "user list")) {
            case 0: {
                _edttopleft.setText(BA.ObjectToCharSequence("Artists"));
                break;
            }
            case 1: {
                _edttopleft.setText(BA.ObjectToCharSequence("User content"));
                break;
            }
            case 2: {
                _edttopleft.setText(BA.ObjectToCharSequence(ut._pluralize(ba, _selecteditems.getSize(), "Category", "Categories")));
                break;
            }
            case 3: {
                _edttopleft.setText(BA.ObjectToCharSequence(ut._pluralize(ba, _selecteditems.getSize(), "Release", "Releases")));
                break;
            }
            case 4: {
                _edttopleft.setText(BA.ObjectToCharSequence(ut._pluralize(ba, _selecteditems.getSize(), "User list", "User lists")));
                break;
            }
        }

        // These are read after the "user content" move above, so on that page _typestop equals the
        // checkbox's top rather than the layout value.
        _usercontenttop = _chkincludeusercontent.getTop();
        _typestop = _pnltypes.getTop();
        _bottompanelheight = _scvbottom.getPanel().getHeight();

        // header and footer pictures; a missing file only sets the flag
        try {
            // The flag is cleared before each attempt, so a successful load resets an earlier
            // miss. On failure the bitmap field keeps its previous value. Each picture has its own
            // try, so one failure does not stop the others.
            _topleftmissing = false;
            _topleftbitmap = Common.LoadBitmap(File.getDirInternal(), "imgTopLeft");
            // Resize with true keeps the picture's aspect ratio within the image view's bounds.
            _imgtopleft.setBitmap(_topleftbitmap.Resize(_imgtopleft.getWidth(), _imgtopleft.getHeight(), true).getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            _topleftmissing = true;
            Common.LogImpl("688146072", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        try {
            _topcentermissing = false;
            _topcenterbitmap = Common.LoadBitmap(File.getDirInternal(), "imgTopCenter");
            _imgtopcenter.setBitmap(_topcenterbitmap.Resize(_imgtopcenter.getWidth(), _imgtopcenter.getHeight(), true).getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            _topcentermissing = true;
            Common.LogImpl("688146080", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        try {
            _toprightmissing = false;
            _toprightbitmap = Common.LoadBitmap(File.getDirInternal(), "imgTopRight");
            _imgtopright.setBitmap(_toprightbitmap.Resize(_imgtopright.getWidth(), _imgtopright.getHeight(), true).getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            _toprightmissing = true;
            Common.LogImpl("688146088", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        try {
            _bottomcentermissing = false;
            _bottomcenterbitmap = Common.LoadBitmap(File.getDirInternal(), "imgBottomCenter");
            _imgbottomcenter.setBitmap(_bottomcenterbitmap.Resize(_imgbottomcenter.getWidth(), _imgbottomcenter.getHeight(), true).getObject());
        } catch (Exception e) {
            ba.setLastException(e);
            _bottomcentermissing = true;
            Common.LogImpl("688146096", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        // The layout must be registered before the bulk add that names it. One 70 dip row is added
        // per entry in main._fontmap.
        _ulvp.AddLayout("PPP", "ulvP_LayoutCreator", "ulvP_ContentFiller", Common.DipToCurrent(70), true);
        _ulvp.BulkAddItems(main._fontmap.getSize(), "PPP", 0);

        _setlabelcolors();
        _setsectiontypes();
        _loadexistingoptionstitle();
        _loadexistingoptionsnumber();
        _loadexistingoptionsartist();
        _loadexistingoptionsheader();

        _setlabelfonts("number", 11, 15, (int) BA.ObjectToNumber(main._prefsstore._getdefault("textSizePrintNumber", 13)), 13);
        _setlabelfonts("title", 11, 15, (int) BA.ObjectToNumber(main._prefsstore._getdefault("textSizePrintTitle", 13)), 13);
        _setlabelfonts("artist", 11, 15, (int) BA.ObjectToNumber(main._prefsstore._getdefault("textSizePrintArtist", 13)), 13);

        // Read after _setlabelfonts, which sets currentSize from the stored size or 13 when none
        // is stored.
        _lblsizenumber.setText(BA.ObjectToCharSequence(Integer.valueOf(_currentlabelnumber.currentSize)));
        _lblsizetitle.setText(BA.ObjectToCharSequence(Integer.valueOf(_currentlabeltitle.currentSize)));
        _lblsizeartist.setText(BA.ObjectToCharSequence(Integer.valueOf(_currentlabelartist.currentSize)));

        _chkimgtopleft.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkImgTopLeft", defaultUnchecked)));
        _chkimgtopcenter.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkImgTopCenter", defaultUnchecked)));
        _chkimgtopright.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkImgTopRight", defaultUnchecked)));
        _chkimgbottomcenter.setChecked(BA.ObjectToBoolean(main._prefsstore._getdefault("chkImgBottomCenter", defaultUnchecked)));
        return "";
    }
}
