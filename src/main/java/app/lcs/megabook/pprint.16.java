package app.lcs.megabook;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.SpinnerWrapper;

public class pprint extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public String fontTopLeftName = "";
    public String fontTopCenterName = "";
    public String fontTopRightName = "";
    public String fontBottomCenterName = "";
    public String fontBottomRightName = "";
    public int pageColor = 0;
    public SpinnerWrapper _spnpaper=null;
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
    public int topBackgroundColor = 0;
    public int bottomBackgroundColor = 0;
    public SpinnerWrapper _spntopcentersize=null;

// Stores the current print settings in the preferences store.
public String  _saveSettings() throws Exception{
// Spinners are saved by selected position, not by item text, so each spinner must keep its item
// order or a restored index will pick a different entry.
main.prefsStore.printing("spnPaper",_spnpaper.getSelectedIndex());
main.prefsStore.printing("spnMargins",_spnmargins.getSelectedIndex());
// The string key is the only link to a stored setting, so renaming any key here leaves values
// saved earlier under the old name.
main.prefsStore.printing("cNumberColorInt",numberColor);
main.prefsStore.printing("cNumberBackgroundInt",numberBackground);
main.prefsStore.printing("cTitleColorInt",titleColor);
main.prefsStore.printing("cTitleBackgroundInt",titleBackground);
main.prefsStore.printing("cArtistColorInt",artistColor);
main.prefsStore.printing("cArtistBackgroundInt",artistBackground);
main.prefsStore.printing("cSectionColorInt",sectionColor);
main.prefsStore.printing("cSectionBackgroundInt",sectionBackground);
main.prefsStore.printing("cTopLeftColorInt",topLeftColor);
main.prefsStore.printing("cTopCenterColorInt",topCenterColor);
main.prefsStore.printing("cTopRightColorInt",topRightColor);
main.prefsStore.printing("cBottomCenterColorInt",bottomCenterColor);
main.prefsStore.printing("cBottomRightColorInt",bottomRightColor);
main.prefsStore.printing("pageColor",pageColor);
main.prefsStore.printing("cTopBgColorInt",topBackgroundColor);
main.prefsStore.printing("cBottomBgColorInt",bottomBackgroundColor);
main.prefsStore.printing("opacityTop",opacityTop);
main.prefsStore.printing("opacityBottom",opacityBottom);
main.prefsStore.printing("spnTopLeftSize",_spntopleftsize.getSelectedIndex());
// Each header and footer slot stores its size index beside its checkbox state, so both parts of a
// slot are saved together.
main.prefsStore.printing("chkTopLeft",_chktopleft.getChecked());
main.prefsStore.printing("spnTopCenterSize",_spntopcentersize.getSelectedIndex());
main.prefsStore.printing("chkTopCenter",_chktopcenter.getChecked());
main.prefsStore.printing("spnTopRightSize",_spntoprightsize.getSelectedIndex());
main.prefsStore.printing("chkTopRight",_chktopright.getChecked());
main.prefsStore.printing("spnBottomCenterSize",_spnbottomcentersize.getSelectedIndex());
main.prefsStore.printing("chkBottomCenter",_chkbottomcenter.getChecked());
main.prefsStore.printing("spnBottomRightSize",_spnbottomrightsize.getSelectedIndex());
main.prefsStore.printing("chkBottomRight",_chkbottomright.getChecked());
main.prefsStore.printing("chkMirror",_chkmirror.getChecked());
main.prefsStore.printing("chkNumber",_chknumber.getChecked());
// These font keys carry a "P" prefix, while the header and footer font keys below reuse the field
// names unchanged. Keep each key spelled exactly as already stored.
main.prefsStore.printing("PfontNumberName",fontNumberName);
main.prefsStore.printing("PfontTitleName",fontTitleName);
main.prefsStore.printing("PfontArtistName",fontArtistName);
main.prefsStore.printing("PfontSectionName",fontSectionName);
main.prefsStore.printing("fontTopLeftName",fontTopLeftName);
main.prefsStore.printing("fontTopCenterName",fontTopCenterName);
main.prefsStore.printing("fontTopRightName",fontTopRightName);
main.prefsStore.printing("fontBottomCenterName",fontBottomCenterName);
main.prefsStore.printing("fontBottomRightName",fontBottomRightName);
return "";
}
}
