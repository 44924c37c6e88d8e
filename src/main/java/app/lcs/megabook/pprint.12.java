package app.lcs.megabook;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public static class _songprinttype {
        public boolean IsInitialized;
        public String Keyword;
        public String Name;
        public boolean showIcon;
        public CanvasWrapper.BitmapWrapper Icon;

        public void Initialize() {
            IsInitialized = true;
            Keyword = "";
            Name = "";
            showIcon = false;
            Icon = new CanvasWrapper.BitmapWrapper();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public String groupBy = "";
    public SQL database = null;
    public ScrollViewWrapper _scvbottom = null;

    public PanelWrapper _pnlbottom = null;
    public LabelWrapper _bordertypes = null;
    public LabelWrapper _lblinclude = null;
    public LabelWrapper _lblshowicon = null;
    public LabelWrapper _lblcount = null;
    public List typeList = null;
    public String tableName = "";
    public Map typeMap = null;
    public PanelWrapper _pnltypes = null;
    public LabelWrapper _lbltypename = null;

    public CompoundButtonWrapper.CheckBoxWrapper _chkincludeusercontent = null;

    public String _loadtypes() throws Exception {
        // User content and release groupings put the types panel at the checkbox's own top; every
        // other grouping puts it 5dp below the checkbox.
        switch (BA.switchObjectToInt(groupBy, "user content", "release")) {
            case 0:
            case 1:
                _pnltypes.setTop(_chkincludeusercontent.getTop());
                break;
            default:
                _pnltypes.setTop(_chkincludeusercontent.getTop() + _chkincludeusercontent.getHeight()
                        + Common.DipToCurrent(5));
                break;
        }
        // Clearing before reloading the layout keeps repeated calls from stacking a second set of
        // rows on the first.
        _pnltypes.RemoveAllViews();
        _pnltypes.LoadLayout("layprintbottomtypes", ba);

        // Query for the distinct song types of the current grouping
        String q;
        switch (BA.switchObjectToInt(groupBy, "title", "user content", "category", "release", "user list")) {
            case 0:
                if (_chkincludeusercontent.getChecked()) {
                    q = "SELECT DISTINCT type FROM " + tableName + " ORDER BY type " + main._sortclause;
                } else {
                    q = "SELECT DISTINCT type FROM " + tableName
                            + " WHERE release != 'user content' ORDER BY type " + main._sortclause;
                }
                break;
            case 1: {
                q = "SELECT DISTINCT type FROM " + tableName
                        + " WHERE release = 'user content' ORDER BY type " + main._sortclause;
                ColorDrawable border = new ColorDrawable();
                // Only the user content and release groupings get this border drawable; other
                // groupings keep whatever background the layout gives.
                border.Initialize2(0, Common.DipToCurrent(10), Common.DipToCurrent(1), -12895272);
                _bordertypes.setBackground(border.getObject());
                break;
            }
            case 2:
            case 3:
                if (_chkincludeusercontent.getChecked()) {
                    q = "SELECT DISTINCT type FROM tempor ORDER BY type " + main._sortclause;
                } else {
                    q = "SELECT DISTINCT type FROM tempor WHERE release != 'user content' ORDER BY type "
                            + main._sortclause;
                }
                if (groupBy.equals("release")) {
                    ColorDrawable border = new ColorDrawable();
                    border.Initialize2(0, Common.DipToCurrent(10), Common.DipToCurrent(1), -12895272);
                    _bordertypes.setBackground(border.getObject());
                }
                break;
            case 4:
                if (_chkincludeusercontent.getChecked()) {
                    q = "SELECT DISTINCT type FROM temporul ORDER BY type " + main._sortclause;
                } else {
                    q = "SELECT DISTINCT type FROM temporul WHERE release != 'user content' ORDER BY type "
                            + main._sortclause;
                }
                break;
            default:
                q = "";
                break;
        }

        SQL.CursorWrapper cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery(q));
        // Resetting the map on every load drops entries for types that no longer match the current
        // grouping or checkbox state.
        typeMap.Initialize();
        typeList.Initialize();
        int lastRow = cur.getRowCount() - 1;
        int thisTop = 0;
        int cnt = 0;
        for (int i = 0; i <= lastRow; i++) {
            cur.setPosition(i);
            LabelWrapper lbl = new LabelWrapper();
            lbl.Initialize(ba, "");
            lbl.setTextSize(16.0F);
            String keyword = cur.GetString("type");
            // Rows with a null type are skipped, and cnt is not advanced, so they leave no gap in
            // the layout.
            if (keyword == null) {
                continue;
            }
            String typeFull;
            // An empty type is shown and keyed as main._notypename, but the raw empty keyword is
            // still what gets bound to the per-type query.
            if (keyword.equals("")) {
                typeFull = main._notypename;
            } else {
                typeFull = keyword;
            }

            // Query for the songs of this type; an unmatched grouping keeps the previous query
            switch (BA.switchObjectToInt(groupBy, "title", "category", "release", "user list", "user content")) {
                case 0:
                    if (_chkincludeusercontent.getChecked()) {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM " + tableName
                                + " WHERE type = ?";
                    } else {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM " + tableName
                                + " WHERE type = ? AND release != 'user content'";
                    }
                    break;
                case 1:
                case 2:
                    if (_chkincludeusercontent.getChecked()) {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM tempor WHERE type = ?";
                    } else {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM tempor WHERE type = ? AND release != 'user content'";
                    }
                    break;
                case 3:
                    if (_chkincludeusercontent.getChecked()) {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM temporul WHERE type = ?";
                    } else {
                        q = "SELECT DISTINCT number, title, artist, category, type, release FROM temporul WHERE type = ? AND release != 'user content'";
                    }
                    break;
                case 4:
                    q = "SELECT DISTINCT number, title, artist, category, type, release FROM " + tableName
                            + " WHERE type = ? AND release = 'user content'";
                    break;
                default:
                    break;
            }
            SQL.CursorWrapper curType = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(), database.ExecQuery2(q, new String[]{keyword}));

            // A type with no matching songs gets no row and no typeMap entry, and cnt stays put.
            if (curType.getRowCount() >= 1) {
                lbl.setText(BA.ObjectToCharSequence(typeFull));
                lbl.setTag(typeFull);
                // CENTER_VERTICAL
                lbl.setGravity(16);
                int firstTop = _bordertypes.getTop() + Common.DipToCurrent(45);
                // Rows are 50dp apart, starting 45dp under the border's top. For example, with the
                // border top at 10dp, the third row (cnt 2) sits at 10 + 45 + 100 = 155dp.
                thisTop = firstTop + Common.DipToCurrent(50) * cnt;
                _pnltypes.AddView(lbl.getObject(), _lbltypename.getLeft(), thisTop, _lbltypename.getWidth(),
                        Common.DipToCurrent(50));

                CompoundButtonWrapper.CheckBoxWrapper chkInc = new CompoundButtonWrapper.CheckBoxWrapper();
                chkInc.Initialize(ba, "chkInclude");
                chkInc.setTag(typeFull);
                chkInc.setChecked(true);
                _pnltypes.AddView(chkInc.getObject(), _lblinclude.getLeft() + Common.DipToCurrent(15), thisTop,
                        Common.DipToCurrent(150), Common.DipToCurrent(50));

                LabelWrapper countLabel = new LabelWrapper();
                countLabel.Initialize(ba, "");
                countLabel.setTag(typeFull);
                // The count is shown as a whole number with grouping, so 1234 becomes "1,234".
                countLabel.setText(BA.ObjectToCharSequence(Common.NumberFormat2(curType.getRowCount(), 1, 0, 0, true)));
                // CENTER_VERTICAL + RIGHT
                countLabel.setGravity(21);
                _pnltypes.AddView(countLabel.getObject(), _lblcount.getLeft(), thisTop, _lblcount.getWidth(),
                        Common.DipToCurrent(50));

                CompoundButtonWrapper.CheckBoxWrapper chkShowIcon = new CompoundButtonWrapper.CheckBoxWrapper();
                chkShowIcon.Initialize(ba, "chkShowIcon");
                // The prefix gives this checkbox a different tag from the label, include checkbox,
                // count and image of the same row, which all carry the bare type name.
                chkShowIcon.setTag("chkShowIcon" + typeFull);
                // CENTER
                chkShowIcon.setGravity(17);
                // This centres the 50dp checkbox under lblshowicon and then shifts it 7dp right.
                // For example, left 200 and width 100 give 200 + 50 - 25 + 7 = 232dp.
                _pnltypes.AddView(chkShowIcon.getObject(),
                        (int) (_lblshowicon.getLeft() + _lblshowicon.getWidth() / 2.0
                                - Common.DipToCurrent(25) + Common.DipToCurrent(7)),
                        thisTop, Common.DipToCurrent(50), Common.DipToCurrent(50));

                ImageViewWrapper imgMin = new ImageViewWrapper();
                imgMin.Initialize(ba, "");
                imgMin.setTag(typeFull);
                // FILL_HORIZONTAL | FILL_VERTICAL
                imgMin.setGravity(119);

                main._songtypetype songType = b4xpages._mainpage(ba)._getsongtype(keyword);
                _songprinttype songPrintType = new _songprinttype();
                songPrintType.Initialize();
                songPrintType.Keyword = songType.Keyword;
                songPrintType.Name = songType.Name;
                // The stored icon is the rotated copy, and showIcon keeps its Initialize default
                // of false here.
                songPrintType.Icon = songType.Icon.Rotate(90.0F);
                typeMap.Put(typeFull, songPrintType);

                imgMin.setBitmap(songPrintType.Icon.getObject());
                // lbl's left is already _lbltypename's left from its AddView, so the 22x40dp icon
                // sits 30dp to the left of the type name.
                _pnltypes.AddView(imgMin.getObject(), lbl.getLeft() - Common.DipToCurrent(30),
                        thisTop + Common.DipToCurrent(4), Common.DipToCurrent(22), Common.DipToCurrent(40));

                if (typeFull.equals("MIDI")) {
                    // Only MIDI reads its initial state from the "showMidiIcon" setting, which
                    // defaults to false. Every other type starts checked.
                    chkShowIcon.setChecked(BA.ObjectToBoolean(main._prefsstore._getsetting("showMidiIcon", false)));
                } else {
                    chkShowIcon.setChecked(true);
                }
                cnt++;
            }
        }
        // With the last row at 155dp and the border top at 10dp, this gives 155 - 10 + 60 = 205dp,
        // which is the last 50dp row plus 10dp of margin. If no row was added, thisTop is still 0
        // and the height comes out as 60dp minus the border's top.
        _bordertypes.setHeight(thisTop - _bordertypes.getTop() + Common.DipToCurrent(60));
        // These heights depend on each other in this order, from the border to the panel to the
        // bottom panel to the scroll content. Reordering them would size a container from a stale
        // child height.
        _pnltypes.setHeight(_bordertypes.getHeight() + Common.DipToCurrent(20));
        _pnlbottom.setHeight(_pnltypes.getTop() + _pnltypes.getHeight() + Common.DipToCurrent(20));
        _scvbottom.getPanel().setHeight(_pnlbottom.getHeight());
        return "";
    }
}
