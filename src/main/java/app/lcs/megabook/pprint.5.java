package app.lcs.megabook;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Initialize sets every field to "", so the equals("") checks in drawRow never meet null on an
     * initialized row.
     */
    public static class _rowtype {
        public boolean IsInitialized;

        public String Number;
        public String Title;
        public String Artist;
        public String Genre;
        public String Typ;
        public String Update;
        public String listname;

        public void Initialize() {
            IsInitialized = true;
            Number = "";
            Title = "";
            Artist = "";
            Genre = "";
            Typ = "";
            Update = "";
            listname = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public int rowIndex = 0;
    public CanvasWrapper canvas = null;
    public CanvasWrapper.PathWrapper clipPath = null;
    public int rowOffset = 0;
    public int[] columnWidths = null;
    public int pageColor = 0;
    public PanelWrapper _pnlcolor = null;
    public ByteConverter converter = null;
    public int topLeftColor = 0;
    public int topCenterColor = 0;
    public int topRightColor = 0;
    public int bottomCenterColor = 0;
    public int pageNumberColor = 0;
    public int topBackgroundColor = 0;
    public int bottomBackgroundColor = 0;
    public LabelWrapper _lblcolordialog = null;
    public String selectedTag = "";
    public Map typeMap = null;
    public PanelWrapper _pnlpicker = null;
    public TypefaceWrapper titleTypeface = null;
    public TypefaceWrapper artistTypeface = null;

    public String _colorpicker_click() throws Exception {
        new ConcreteViewWrapper();
        ConcreteViewWrapper _v = null;
        String _hex = "";
        String _title = "";
        _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (Common.Sender(ba)));
        Common.LogImpl("691160578", "v.Tag: " + BA.ObjectToString(_v.getTag()), 0);
        switch (BA.switchObjectToInt(_v.getTag(),"page color","cTopLeftColor","cTopCenterColor","cTopRightColor","cBottomCenterColor","cBottomRightColor","cTopBgColor","cBottomBgColor")) {
            case 0: {
                _hex = Common.Bit.ToHexString(pageColor);
                _title = "Page color";
                break; }
            case 1: {
                _hex = Common.Bit.ToHexString(topLeftColor);
                _title = "Top-left title color";
                break; }
            case 2: {
                _hex = Common.Bit.ToHexString(topCenterColor);
                _title = "Top-center title color";
                break; }
            case 3: {
                _hex = Common.Bit.ToHexString(topRightColor);
                _title = "Top-right title color";
                break; }
            case 4: {
                _hex = Common.Bit.ToHexString(bottomCenterColor);
                _title = "Bottom-center title color";
                break; }
            case 5: {
                Common.Bit.ToHexString(pageNumberColor);
                _hex = Common.Bit.ToHexString(bottomCenterColor);
                _title = "Page number color";
                break; }
            case 6: {
                _hex = Common.Bit.ToHexString(topBackgroundColor);
                _title = "Top background color";
                break; }
            case 7: {
                _hex = Common.Bit.ToHexString(bottomBackgroundColor);
                _title = "Bottom background color";
                break; }
        }
        // Uppercased so the same hex text goes to parseColor and applyColorHex.
        _hex = _hex.toUpperCase();
        // The tag is kept so the colour chosen later can be written back to the matching field.
        selectedTag = BA.ObjectToString(_v.getTag());
        rowIndex = parseColor(_hex);
        _pnlcolor.setColor(rowIndex);
        applyColorHex(_hex);
        _lblcolordialog.setText(BA.ObjectToCharSequence(_title));
        _pnlpicker.setVisible(true);
        return "";
    }

    /**
     * This gives the hex of the int's four bytes in the converter's byte order, always 8 digits.
     * Leading zeros are kept, for example 0x00FF0000 becomes "00FF0000".
     */
    public String intToHex(int _color) throws Exception {
        return converter.HexFromBytes(converter.IntsToBytes(new int[]{_color}));
    }

    /**
     * Each cell is clipped to its column so long text cannot spill into the next one, and the clip
     * is removed before the next cell is set up. Text is drawn at _y + rowOffset, the bottom edge
     * of the row.
     */
    public String drawRow(pprint._rowtype _trow, int _x, int _y, boolean _numbersonly) throws Exception {
        boolean _showicon = false;
        pprint._songprinttype _typ = null;
        CanvasWrapper.RectWrapper _icondest = null;
        drawClip(_x, _y, (int) (columnWidths[(int) (0)]), (int) (rowOffset));
        canvas.ClipPath((android.graphics.Path) (clipPath.getObject()));
        drawText(_trow.Number, _x, (int) (_y + rowOffset));
        canvas.RemoveClip();
        // Later columns are placed relative to _x once it has moved past the number column.
        _x = (int) (_x + columnWidths[(int) (0)]);
        _showicon = false;
        _typ = new pprint._songprinttype();
        // Rows with an empty Number skip the type lookup, so _typ stays an uninitialized instance
        // and no icon is drawn.
        if (_trow.Number.equals("") == false) {
            // An empty Typ is replaced on the row itself with main.lastError before the lookup.
            // typeMap must hold an entry for every key looked up here.
            if (_trow.Typ.equals("")) {
                _trow.Typ = main.lastError;
            }
            _typ = (pprint._songprinttype) (typeMap.Get((Object) (_trow.Typ)));
            if (_typ.showIcon) {
                _showicon = true;
            }
        }
        if (_numbersonly == false) {
            drawClip(_x, _y, (int) (columnWidths[(int) (1)]), (int) (rowOffset));
            canvas.ClipPath((android.graphics.Path) (clipPath.getObject()));
            drawTextBox(_trow.Title, titleTypeface, _x, (int) (_y + rowOffset), true, _showicon);
            canvas.RemoveClip();
            // Draw the song type icon at the right edge of the title column
            if (_typ.IsInitialized) {
                _typ = (pprint._songprinttype) (typeMap.Get((Object) (_trow.Typ)));
                if (_typ.showIcon) {
                    _icondest = new CanvasWrapper.RectWrapper();
                    // The icon sits in a strip at the right of the title column, inset 2 px top
                    // and bottom. For _x=40, width 200, _y=100 and rowOffset=20, the strip is
                    // (230,102)-(239,118).
                    _icondest.Initialize((int) (_x + columnWidths[(int) (1)] - 10), (int) (_y + 2), (int) (columnWidths[(int) (1)] + _x - 1), (int) (_y + rowOffset - 2));
                    canvas.DrawBitmap((android.graphics.Bitmap) (_typ.Icon.getObject()), (Rect) (Common.Null), (Rect) (_icondest.getObject()));
                }
            }
            drawClip((int) (_x + columnWidths[(int) (1)]), _y, (int) (columnWidths[(int) (2)]), (int) (rowOffset));
            canvas.ClipPath((android.graphics.Path) (clipPath.getObject()));
            drawTextBox(_trow.Artist, artistTypeface, (int) (_x + columnWidths[(int) (1)]), (int) (_y + rowOffset), false, false);
            canvas.RemoveClip();
        }
        else {
            // Numbers only: the title spans the title and artist columns
            drawClip(_x, _y, (int) (columnWidths[(int) (1)] + columnWidths[(int) (2)]), (int) (rowOffset));
            canvas.ClipPath((android.graphics.Path) (clipPath.getObject()));
            drawTextBox(_trow.Title, titleTypeface, _x, (int) (_y + rowOffset), true, _showicon);
            canvas.RemoveClip();
            // Draw the song type icon at the right edge of the combined column
            if (_typ.IsInitialized) {
                _typ = (pprint._songprinttype) (typeMap.Get((Object) (_trow.Typ)));
                if (_typ.showIcon) {
                    _icondest = new CanvasWrapper.RectWrapper();
                    // This is the same 10 px strip as in the other branch, moved to the right edge
                    // of the combined title and artist width.
                    _icondest.Initialize((int) (_x + columnWidths[(int) (1)] + columnWidths[(int) (2)] - 10), (int) (_y + 2), (int) (_x + columnWidths[(int) (1)] + columnWidths[(int) (2)] - 1), (int) (_y + rowOffset - 2));
                    canvas.DrawBitmap((android.graphics.Bitmap) (_typ.Icon.getObject()), (Rect) (Common.Null), (Rect) (_icondest.getObject()));
                }
            }
        }
        return "";
    }
}
