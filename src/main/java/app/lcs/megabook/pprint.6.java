package app.lcs.megabook;

import android.graphics.Paint;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Draws page text onto _canvas, sizing fonts from _fontscale and shrinking them in _fontstep steps
 * down to about _minfontsize.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public CanvasWrapper _canvas = null;
    public CanvasWrapper.PathWrapper _path = null;
    public long _topoffset = 0L;
    public float _fontscale = 0.0F;
    public float _minfontsize = 0.0F;
    public float _fontstep = 0.0F;
    public int _lineheight = 0;
    /**
     * Needs at least three entries: the fitted box is as wide as all three together, and centred
     * titles are shifted right by half of the first.
     */
    public int[] _padding = null;
    public int _textcolor = 0;
    public int _centertextcolor = 0;
    public int _fillcolor = 0;
    public TypefaceWrapper _titlefont = null;
    public TypefaceWrapper _font = null;
    public main._sizetype _size = null;

    // Loads a typeface by its display name: user fonts from internal storage first, then assets.
    public TypefaceWrapper _loadtypeface(String _fontname, boolean _bold) throws Exception {
        // Looked up before the "Default" check, so this value goes unused for "Default".
        String _file = BA.ObjectToString(main._fontmap.Get(_fontname));
        TypefaceWrapper _tf;
        if (_fontname.equals("Default")) {
            _tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
        } else {
            try {
                // A file in userfonts takes precedence over an asset with the same name.
                if (File.Exists(File.getDirInternal() + "/userfonts", _file)) {
                    // A failure inside this call is logged there and does not reach the catch
                    // below.
                    _tf = _loadtypefacefromfile(File.getDirInternal() + "/userfonts", _file);
                } else {
                    _tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                            TypefaceWrapper.LoadFromAssets(_file));
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("692209165", BA.ObjectToString(Common.LastException(ba)), 0);
                _tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
            }
        }
        // Bold is applied to whatever typeface was chosen, including the default fallback.
        if (_bold) {
            _tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    TypefaceWrapper.CreateNew(_tf.getObject(), Typeface.BOLD));
        }
        return _tf;
    }

    public void _createpage() throws Exception {
        // Runs as a resumable sub: this call returns once the sub first waits, and the rest
        // continues later.
        ResumableSub_createPage rsub = new ResumableSub_createPage(this);
        rsub.resume(ba, null);
    }

    public void _createpageartist() throws Exception {
        ResumableSub_createPageArtist rsub = new ResumableSub_createPageArtist(this);
        rsub.resume(ba, null);
    }

    public void _createpagecategoryorupdate() throws Exception {
        ResumableSub_createPageCategoryOrUpdate rsub = new ResumableSub_createPageCategoryOrUpdate(this);
        rsub.resume(ba, null);
    }

    public void _createpageuserlist() throws Exception {
        ResumableSub_createPageUserlist rsub = new ResumableSub_createPageUserlist(this);
        rsub.resume(ba, null);
    }

    // Draws a framed, filled box and fits the text into it, shrinking the font and finally cutting the text.
    public String _drawfittedtext(String _t, int _x, int _y) throws Exception {
        String _nt = _t;
        // Example: padding {10, 60, 30} gives a 100 px wide box.
        int _boxwidth = _padding[0] + _padding[1] + _padding[2];
        _path.Initialize((float) _x, (float) _y);
        _path.LineTo((float) _x, _lineheight + _y);
        _path.LineTo((float) (_x + _boxwidth), _lineheight + _y);
        _path.LineTo((float) (_x + _boxwidth), (float) _y);
        _path.LineTo((float) _x, (float) _y);
        // The outline is stroked first, and the fill below uses the same path.
        _canvas.DrawPath(_path.getObject(), Colors.Black, false, 0.2F);
        int _lx = _x - 1;
        int _ty = _y - 1;
        int _wi = _boxwidth - 2;
        // Starting size is truncated to a whole number, e.g. fontscale 1.5 gives 10.
        float _fontsize = (int) (16.0 / _fontscale);
        float _textwidth = _canvas.MeasureStringWidth(_t, _font.getObject(), _fontsize);
        float _maxwidth = _wi;
        if (_textwidth > _maxwidth) {
            while (_textwidth > _maxwidth) {
                _textwidth = _canvas.MeasureStringWidth(_t, _font.getObject(), _fontsize);
                if (_fontsize < _minfontsize) {
                    // smallest font reached: cut characters until the text fits
                    while (_textwidth > _maxwidth) {
                        _nt = _nt.substring(0, _nt.length() - 1);
                        _textwidth = _canvas.MeasureStringWidth(_nt, _font.getObject(), _fontsize);
                    }
                    break;
                }
                _fontsize -= _fontstep;
            }
        }
        _canvas.DrawPath(_path.getObject(), _fillcolor, true, 0.0F);
        // The height is measured on a fixed sample, so every string at this size shares the same
        // baseline.
        float _fontheight = _canvas.MeasureStringHeight("ABC", _font.getObject(), _fontsize);
        // Centres horizontally in the box: with x = 10 and a 100 px box, 9 + 49 + 2 = 60. The
        // baseline lands at y + lineheight/2 + fontheight/2 - 0.5.
        _canvas.DrawText(ba, _nt, (float) (_lx + _wi / 2.0 + 2.0),
                (float) (_ty + _lineheight - _lineheight / 2.0 + _fontheight / 2.0 + 0.5),
                _font.getObject(), _fontsize, _textcolor,
                BA.getEnumFromString(Paint.Align.class, "CENTER"));
        return "";
    }

    // Loads a typeface from a font file; returns an empty wrapper on failure.
    public TypefaceWrapper _loadtypefacefromfile(String _folder, String _filename) throws Exception {
        Reflection _r = new Reflection();
        try {
            return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                    (Typeface) _r.RunStaticMethod("android.graphics.Typeface", "createFromFile",
                            new Object[]{File.Combine(_folder, _filename)}, new String[]{"java.lang.String"}));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("692274695", BA.ObjectToString(Common.LastException(ba)), 0);
            return (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), (Typeface) Common.Null);
        }
    }

    // Draws centered text, shrinking the font until it fits the available width or reaches the minimum size.
    public String _drawcenteredtext(String _t, int _x, int _y) throws Exception {
        if (_t.equals("")) {
            return "";
        }
        float _ts = (float) (_size.currentSize / (double) _fontscale);
        int _xa = (int) (_x + _padding[0] / 2.0);
        // The title width limit comes from _topoffset, not from the padding.
        float _wi = _topoffset - 1L;
        float _tx = _canvas.MeasureStringWidth(_t, _titlefont.getObject(), _ts);
        while (_tx > _wi) {
            _tx = _canvas.MeasureStringWidth(_t, _titlefont.getObject(), _ts);
            _ts -= _fontstep;
            // The step is taken before this check, so the final size can be one step below
            // _minfontsize.
            if (_ts < _minfontsize) {
                break;
            }
        }
        // Measured on the actual title, so the vertical placement depends on its characters.
        float _theight = _canvas.MeasureStringHeight(_t, _titlefont.getObject(), _ts);
        int _ya = (int) (_y - _lineheight / 2.0 + _theight / 2.0);
        _canvas.DrawText(ba, _t, _xa, _ya, _titlefont.getObject(), _ts, _centertextcolor,
                BA.getEnumFromString(Paint.Align.class, "CENTER"));
        return "";
    }
}
