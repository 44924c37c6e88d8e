package app.lcs.megabook;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class pmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public UltimateListViewWrapper _ulvcm = null;

    public List songTypes = null;
    public B4XViewWrapper.B4XBitmapWrapper bitmap = null;
    public String selectedName = "";

    public boolean midiIconChanged = false;
    public boolean movieIconChanged = false;
    public boolean mtvIconChanged = false;
    public boolean mp3IconChanged = false;
    public boolean rsIconChanged = false;
    public boolean prsIconChanged = false;
    public boolean olsIconChanged = false;
    public boolean trainingIconChanged = false;
    public boolean multiplexIconChanged = false;
    public boolean chorusIconChanged = false;
    public boolean sqsIconChanged = false;

    // Loads the picked image, crops it to a 100x55 icon, saves it as <selectedName>.png
    // and updates the matching song type entries and icon-changed flags.
    public String loadIcon(filehandler._loadresult result, String selectedName) throws Exception{
        // When the pick did not succeed, nothing is changed.
        if (result.Success == true) {

            Common.LogImpl("699287042", "Result.FileName: " + result.FileName, 0);
            try {
                // The image is scaled to fit within 1000x550 with its aspect ratio kept, so the
                // later crop works on a bounded size.
                bitmap = B4XViewWrapper.XUI.LoadBitmapResize(result.Dir,result.FileName, 1000, 550, true);
            } catch (Exception e) {
                ba.setLastException(e);
                Common.MsgboxAsync(BA.ObjectToCharSequence("Failed to load image."), BA.ObjectToCharSequence("Error"), ba);
                // The method returns an empty string on every path, including this failure.
                return "";
            }
            //Crop
            Common.LogImpl("699287050", BA.NumberToString(bitmap.getWidth()) + "\t" + BA.NumberToString(bitmap.getHeight()), 0);
            int cDiam = (int) ((double) (bitmap.getWidth()) );
            // The crop height is 0.55 of the width, which matches the 100x55 icon ratio. For
            // example, a width of 1000 gives a height of 550.
            int cDiam2 = (int) (cDiam * 0.55);
            Common.LogImpl("699287053", BA.NumberToString(cDiam) + "\t" + BA.NumberToString(cDiam2), 0);
            // This centres the crop band vertically. For a 1000x750 bitmap, cTop = 375 - 275 =
            // 100.
            int cTop = (int)(bitmap.getHeight()/2.0 - cDiam2/2.0);
            Common.LogImpl("699287056", "cTop: " + BA.NumberToString(cTop), 0);
            // cTop is negative when the image is flatter than 100:55, so the band is pinned to the
            // top edge.
            if (cTop < 0){
                cTop = 0;
            }
            bitmap = bitmap.Crop(0, cTop, cDiam, cDiam2);
            bitmap = bitmap.Resize(100, 55, false);
            updateIconPreview((float) (0.2));
            File.Delete(b4xpages.mainPage(ba).iconFolder, selectedName + ".png");
            File.OutputStreamWrapper Out = new File.OutputStreamWrapper();
            Out = File.OpenOutput(b4xpages.mainPage(ba).iconFolder, selectedName + ".png", false);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.WriteToStream(Out.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
            Out.Close();

            // The field changes only after the icon file has been written.
            this.selectedName = selectedName;

            // Update the matching entry in this list and, if found, in the main page's list
            for (int i = 0; i <= songTypes.getSize()-1; i++) {
                main._songtypetype item = (main._songtypetype) songTypes.Get(i);
                if (item.Keyword.equals(selectedName)) {
                    item.Icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper( new CanvasWrapper.BitmapWrapper(), (Bitmap) bitmap.getObject());

                    BA.IterableList group = b4xpages.mainPage(ba).songTypeItems;
                    for (int j = 0, n = group.getSize(); j < n; j++) {
                        main._songtypetype mainItem = (main._songtypetype) group.Get(j);
                        if (mainItem.Keyword.equals(selectedName)) {
                            // This wraps the same bitmap that was given to the local entry.
                            mainItem.Icon = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper( new CanvasWrapper.BitmapWrapper(), (Bitmap) bitmap.getObject());
                            break;
                        }
                    }
                    // Only the first entry with this keyword is updated in each list.
                    break;
                }
            }

            Common.LogImpl("699287085", BA.NumberToString(bitmap.getWidth()) + "\t" + BA.NumberToString(bitmap.getHeight()), 0);
            // The case numbers follow the order of the names in this call, not the order of the
            // fields, so MP3 is 1 and Movie is 3. Matching is exact and case-sensitive. A name not
            // in the list sets no flag.
            switch (BA.switchObjectToInt(selectedName,"MIDI","MP3","MTV","Movie","RS","PRS", "OLS", "Training", "Multiplex", "Chorus", "SQS")) {
                case 0:{
                    midiIconChanged = true;
                    // Each flag is stored in settings under "iconChanged" plus the type name.
                    main.settings.setBoolean("iconChangedMIDI",midiIconChanged);
                    break;
                }
                case 1:{
                    mp3IconChanged = true;
                    main.settings.setBoolean("iconChangedMP3",mp3IconChanged);
                    break;
                }
                case 2:{
                    mtvIconChanged = true;
                    main.settings.setBoolean("iconChangedMTV",mtvIconChanged);
                    break;
                }
                case 3:{
                    movieIconChanged = true;
                    main.settings.setBoolean("iconChangedMovie",movieIconChanged);
                    break;
                }
                case 4:{
                    rsIconChanged = true;
                    main.settings.setBoolean("iconChangedRS",rsIconChanged);
                    break;
                }
                case 5:{
                    prsIconChanged = true;
                    main.settings.setBoolean("iconChangedPRS",prsIconChanged);
                    break;
                }
                case 6:{
                    olsIconChanged = true;
                    main.settings.setBoolean("iconChangedOLS",olsIconChanged);
                    break;
                }
                case 7:{
                    trainingIconChanged = true;
                    main.settings.setBoolean("iconChangedTraining",trainingIconChanged);
                    break;
                }
                case 8:{
                    multiplexIconChanged = true;
                    main.settings.setBoolean("iconChangedMultiplex",multiplexIconChanged);
                    break;
                }
                case 9:{
                    chorusIconChanged = true;
                    main.settings.setBoolean("iconChangedChorus",chorusIconChanged);
                    break;
                }
                case 10:{
                    sqsIconChanged = true;
                    main.settings.setBoolean("iconChangedSQS",sqsIconChanged);
                    break;
                }
            }
            main.isPlaying = true;
            _ulvcm.RefreshContent();

        }
        return "";
    }}
