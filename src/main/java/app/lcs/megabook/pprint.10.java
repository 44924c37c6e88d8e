package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Holds the text, background and header/footer colours and opacities read from main._kvs, plus the
 * hex colour editor panel.
 */
public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public IME ime = null;
	public SQL database = null;
	public int pageColor = 0;
	public int sectionColor = 0;
	public int numberColor = 0;
	public int titleColor = 0;
	public int artistColor = 0;
	public int sectionBackground = 0;
	public int numberBackground = 0;
	public int titleBackground = 0;
	public int artistBackground = 0;
	public int topLeftColor = 0;
	public int topCenterColor = 0;
	public int topRightColor = 0;
	public int bottomCenterColor = 0;
	public int bottomRightColor = 0;
	public int topBgColor = 0;
	public int bottomBgColor = 0;
	public String fileName = "";
	public int opacityTop = 0;
	public int opacityBottom = 0;
	public PanelWrapper _pnlhex = null;
	public EditTextWrapper _edthex = null;

	/**
	 * Each setting falls back to its listed default when its key is absent; stored values are
	 * narrowed to int.
	 */
	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);

		fileName = starter._provider._sharedfolder;
		database = b4xpages._mainpage(this.ba)._sql;

		// Must run before anything in this class uses the XUI data folder.
		B4XViewWrapper.XUI.SetDataFolder("B4Xpdf");

		// stored colour settings, with their defaults
		numberColor = (int) BA.ObjectToNumber(main._kvs._getdefault("cNumberColorInt", Colors.Black));
		numberBackground = (int) BA.ObjectToNumber(main._kvs._getdefault("cNumberBackgroundInt", Colors.LightGray));

		titleColor = (int) BA.ObjectToNumber(main._kvs._getdefault("cTitleColorInt", Colors.Black));
		titleBackground = (int) BA.ObjectToNumber(main._kvs._getdefault("cTitleBackgroundInt", Colors.White));

		artistColor = (int) BA.ObjectToNumber(main._kvs._getdefault("cArtistColorInt", Colors.Black));
		artistBackground = (int) BA.ObjectToNumber(main._kvs._getdefault("cArtistBackgroundInt", Colors.White));

		sectionColor = (int) BA.ObjectToNumber(main._kvs._getdefault("cSectionColorInt", Colors.White));
		sectionBackground = (int) BA.ObjectToNumber(main._kvs._getdefault("cSectionBackgroundInt", -10855522));

		topLeftColor = (int) BA.ObjectToNumber(main._kvs._getdefault("cTopLeftColorInt", Colors.Black));
		topCenterColor = (int) BA.ObjectToNumber(main._kvs._getdefault("cTopCenterColorInt", Colors.Black));
		topRightColor = (int) BA.ObjectToNumber(main._kvs._getdefault("cTopRightColorInt", Colors.Black));
		bottomCenterColor = (int) BA.ObjectToNumber(main._kvs._getdefault("cBottomCenterColorInt", Colors.Black));
		bottomRightColor = (int) BA.ObjectToNumber(main._kvs._getdefault("cBottomRightColorInt", Colors.Black));
		// This key lacks the "c…Int" form the other colour keys use, so it must be read and
		// written under exactly this name.
		pageColor = (int) BA.ObjectToNumber(main._kvs._getdefault("pageColor", Colors.White));
		topBgColor = (int) BA.ObjectToNumber(main._kvs._getdefault("cTopBgColorInt", Colors.Black));
		bottomBgColor = (int) BA.ObjectToNumber(main._kvs._getdefault("cBottomBgColorInt", Colors.Black));

		opacityTop = (int) BA.ObjectToNumber(main._kvs._getdefault("opacityTop", 34));
		opacityBottom = (int) BA.ObjectToNumber(main._kvs._getdefault("opacityBottom", 34));


		return this;
	}

	public String _label3_click() throws Exception {

		_b4xpage_closerequest();

		return "";
	}
	public String _lblartistna_click() throws Exception {

		Common.LogImpl("693782017","lblArtistNA_Click",0);

		return "";
	}

	public String _lbledtcolors_click() throws Exception {
		String hex;
		Common.LogImpl("695289345","lblEdtColors_Click",0);
		_pnlhex.setVisible(true);

		// Hex text of the colour; with the alpha byte set it has eight digits, e.g. "ff112233".
		hex=Bit.ToHexString(selectedColor);
		// left-pad the hex string to at least six digits
		int padCount = 6 - hex.length();
		// Runs zero times when the string already has six or more digits.
		for (int i1 = 1; i1 <= padCount; i1++) {
			hex = "0" + hex;
		}
		Common.LogImpl("695289353","lblEdtColors_Click " + hex,0);
		// Assumes an eight-digit string: drops the two alpha digits, so "FF112233" becomes
		// "112233".
		_edthex.setText(BA.ObjectToCharSequence(hex.toUpperCase().substring(2,8)));
		// Puts the cursor after the last digit so typing appends.
		_edthex.setSelectionStart(_edthex.getText().length());
		ime.ShowKeyboard((android.widget.EditText)(_edthex.getObject()));


		return "";
	}

}
