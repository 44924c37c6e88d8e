package app.lcs.megabook;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SpinnerWrapper;

public class pprint extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    public float letterWidth=0;
    public float letterHeight=0;
    public float a4Width=0;
    public float a4Height=0;
    public float legalWidth=0;
    public float legalHeight=0;
    public float longWidth=0;
    public float longHeight=0;
    public int pageWidth=0;
    public int pageHeight=0;
    public int marginPts=0;
    public int pageHeightAlt=0;
    public int pageWidthAlt=0;
    public String paperName="";
    public SpinnerWrapper _spnpaper=null;
    public SpinnerWrapper _spnmargins=null;
    /**
     * Reads both spinners and stores the results in fields only. A margin item that is not a
     * number followed by " in" makes parseDouble throw before any size field changes.
     */
    public String pageInfo() throws Exception{
        paperName=_spnpaper.getSelectedItem();
        // margin text such as "0.25 in" converted to points (72 per inch)
        marginPts=(int) (Double.parseDouble(_spnmargins.getSelectedItem().replace(" in",""))*72.0);
        // Paper names must match these labels exactly, spaces and brackets included. If none
        // matches, no case runs, and the page and Alt fields keep their values from the last call
        // (0 at first).
        switch (BA.switchObjectToInt(paperName,"A4 (8.3x11.7 in)","Letter (8.5x11 in)","Long (8.5x13 in)","Legal (8.5x14 in)")) {
            case 0: {
                // Inches times 72 gives points, cut down to an int. For example, 8.3 gives 597.6,
                // which becomes 597. The size fields start at 0, so they must be set before this
                // call or the page is 0 by 0.
                pageWidth=(int) (a4Width*(float)(72));
                pageHeight=(int) (a4Height*(float)(72));
                // These Alt values are fixed for each paper and margin pair, not worked out from
                // the margin. A margin that parses but is not in this list leaves the Alt fields
                // from an earlier call.
                switch (BA.switchObjectToInt(_spnmargins.getSelectedItem(),"0.20 in","0.25 in","0.30 in","0.40 in","0.50 in")) {
                    case 0: {
                        this.pageWidthAlt= (int)39;
                        this.pageHeightAlt= (int)58;

                        break;
                    }
                    case 1: {
                        this.pageWidthAlt= (int)39;
                        this.pageHeightAlt= (int)58;

                        break;
                    }
                    case 2: {
                        this.pageWidthAlt= (int)39;
                        this.pageHeightAlt= (int)58;

                        break;
                    }
                    case 3: {
                        this.pageWidthAlt= (int)38;
                        this.pageHeightAlt= (int)68;

                        break;
                    }
                    case 4: {
                        this.pageWidthAlt= (int)37;
                        this.pageHeightAlt= (int)77;

                        break;
                    }
                }
                // This break leaves the paper switch. The inner breaks only leave the margin
                // switch.
                break;
            }
            case 1: {
                pageWidth=(int) (letterWidth*(float)(72));
                pageHeight=(int) (letterHeight*(float)(72));
                switch (BA.switchObjectToInt(_spnmargins.getSelectedItem(),"0.20 in","0.25 in","0.30 in","0.40 in","0.50 in")) {
                    case 0: {
                        this.pageWidthAlt= (int)37;
                        this.pageHeightAlt= (int)52;

                        break;
                    }
                    case 1: {
                        this.pageWidthAlt= (int)36;
                        this.pageHeightAlt= (int)62;

                        break;
                    }
                    case 2: {
                        this.pageWidthAlt= (int)36;
                        this.pageHeightAlt= (int)62;

                        break;
                    }
                    case 3: {
                        this.pageWidthAlt= (int)35;
                        this.pageHeightAlt= (int)72;

                        break;
                    }
                    case 4: {
                        this.pageWidthAlt= (int)35;
                        this.pageHeightAlt= (int)71;

                        break;
                    }
                }
                break;
            }
            case 2: {
                pageWidth=(int) (longWidth*(float)(72));
                pageHeight=(int) (longHeight*(float)(72));
                switch (BA.switchObjectToInt(_spnmargins.getSelectedItem(),"0.20 in","0.25 in","0.30 in","0.40 in","0.50 in")) {
                    case 0: {
                        this.pageWidthAlt= (int)44;
                        this.pageHeightAlt= (int)57;

                        break;
                    }
                    case 1: {
                        this.pageWidthAlt= (int)44;
                        this.pageHeightAlt= (int)58;

                        break;
                    }
                    case 2: {
                        this.pageWidthAlt= (int)44;
                        this.pageHeightAlt= (int)58;

                        break;
                    }
                    case 3: {
                        this.pageWidthAlt= (int)43;
                        this.pageHeightAlt= (int)67;

                        break;
                    }
                    case 4: {
                        this.pageWidthAlt= (int)42;
                        this.pageHeightAlt= (int)77;

                        break;
                    }
                }
                break;
            }
            case 3: {
                pageWidth=(int) (legalWidth*(float)(72));
                pageHeight=(int) (legalHeight*(float)(72));
                switch (BA.switchObjectToInt(_spnmargins.getSelectedItem(),"0.20 in","0.25 in","0.30 in","0.40 in","0.50 in")) {
                    case 0: {
                        this.pageWidthAlt= (int)48;
                        this.pageHeightAlt= (int)56;

                        break;
                    }
                    case 1: {
                        this.pageWidthAlt= (int)48;
                        this.pageHeightAlt= (int)56;

                        break;
                    }
                    case 2: {
                        this.pageWidthAlt= (int)47;
                        this.pageHeightAlt= (int)66;

                        break;
                    }
                    case 3: {
                        this.pageWidthAlt= (int)47;
                        this.pageHeightAlt= (int)65;

                        break;
                    }
                    case 4: {
                        this.pageWidthAlt= (int)46;
                        this.pageHeightAlt= (int)75;

                        break;
                    }
                }
                break;
            }
        }
        anywheresoftware.b4a.keywords.Common.LogImpl("689456726", "pageW: "+BA.NumberToString(pageWidth)+"   pageH: "+BA.NumberToString(pageHeight)+"   Margins: "+BA.NumberToString(marginPts), 0);

        // The result is always the empty string. Callers read pageWidth, pageHeight, marginPts and
        // the Alt fields instead.
        return "";
    }
}
