package app.lcs.megabook;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class psettings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsubscription = null;
public app.lcs.megabook.main _main = null;
public app.lcs.megabook.ut _texthelpers = null;
public app.lcs.megabook.b4xpages _b4xpages = null;
/**
 * Resumable state machine. Each WaitFor stores the next state and returns, and the framework calls
 * resume again with the event's values in result. Every failure path falls through to state 20,
 * which ends the sub with a toast.
 */
public static class ResumableSub_btnSubscribe_Click extends BA.ResumableSub {
public ResumableSub_btnSubscribe_Click(app.lcs.megabook.psettings parent) {
this.parent = parent;
}
app.lcs.megabook.psettings parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;
anywheresoftware.b4a.objects.collections.List _offers = null;
anywheresoftware.b4j.object.JavaObject _offer = null;
String _offertoken = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
// The resumed state is set after WaitFor, so resume starts at 21 with the connection result.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", ba, this, app.lcs.megabook.b4xpages._getmainpage /*app.lcs.megabook.b4xmainpage*/ (ba).billingClient.ConnectIfNeeded(ba));
this.state = 21;
return;
case 21:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
// Defaults to 20, the error toast, unless the connection succeeded.
this.state = 20;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Queries subscription products for the single id held in _ads_sdk_id, so the result list has at
// most that one product.
_sf = app.lcs.megabook.b4xpages._getmainpage /*app.lcs.megabook.b4xmainpage*/ (ba).billingClient.QuerySkuDetails(ba,"subs",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{app.lcs.megabook.b4xpages._getmainpage /*app.lcs.megabook.b4xmainpage*/ (ba)._ads_sdk_id}));
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
this.state = 22;
return;
case 22:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 4:
this.state = 19;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 18;
// An empty list means the product is unknown. That case gets its own toast in state 17 rather than
// the generic error.
if (_skudetails.getSize()>0) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
_offers = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4j.object.JavaObject jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _skudetails.Get((int) (0)));
// Only the first product is used, and only the first entry of its subscription offers.
_offers = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(jo.RunMethod("getSubscriptionOfferDetails",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_offer = new anywheresoftware.b4j.object.JavaObject();
_offer = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _offers.Get((int) (0)));
_offertoken = BA.ObjectToString(_offer.RunMethod("getOfferToken",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// The offer token goes with the product details, so billing is launched for the offer read just
// above.
_result = app.lcs.megabook.b4xpages._getmainpage /*app.lcs.megabook.b4xmainpage*/ (ba).launchBilling(app.lcs.megabook.b4xpages._getmainpage /*app.lcs.megabook.b4xmainpage*/ (ba).billingClient,(anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper(), (com.android.billingclient.api.ProductDetails)(_skudetails.Get((int) (0)))),_offertoken);
 if (true) break;

case 10:
this.state = 15;
if (_result.getIsSuccess()) { 
this.state = 12;
}if (true) break;

case 12:
// billing flow started: nothing more to do
this.state = 15;
// This returns without reaching state 20, so a successful launch shows no error toast.
return;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error SKU not found"),anywheresoftware.b4a.keywords.Common.True);
// This returns here, so only one toast is shown and the generic error in state 20 is skipped.
return;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = -1;
// Reached on any failed connect, query or launch. This also ends the sub.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting billing process"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

            }
        }
    }
}
/**
 * Fills the subscription label with the price. A failed connection or query ends silently with the
 * label unchanged.
 */
public static class ResumableSub_getSkuDetails extends BA.ResumableSub {
public ResumableSub_getSkuDetails(app.lcs.megabook.psettings parent) {
this.parent = parent;
}
app.lcs.megabook.psettings parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;
String _sks = "";
String _currency = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", ba, this, app.lcs.megabook.b4xpages._getmainpage /*app.lcs.megabook.b4xmainpage*/ (ba).billingClient.ConnectIfNeeded(ba));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 8;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_sf = app.lcs.megabook.b4xpages._getmainpage /*app.lcs.megabook.b4xmainpage*/ (ba).billingClient.QuerySkuDetails(ba,"subs",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{app.lcs.megabook.b4xpages._getmainpage /*app.lcs.megabook.b4xmainpage*/ (ba)._ads_sdk_id}));
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
this.state = 10;
return;
case 10:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 4:
this.state = 7;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// the details list is turned into text and the price fields are cut out of it
_sks = BA.ObjectToString(_skudetails);
// Quotes are removed so the plain keys below match. For example, priceCurrencyCode:"USD", becomes
// priceCurrencyCode:USD, and the currency is read as USD, up to the next comma.
_sks = _sks.replace("\"","");
_currency = app.lcs.megabook.ut._substringbetween /*String*/ (ba,_sks,"priceCurrencyCode:",",",anywheresoftware.b4a.keywords.Common.False);
app.lcs.megabook.main._currentfilter /*String*/  = app.lcs.megabook.ut._substringbetween /*String*/ (ba,_sks,"formattedPrice:",",",anywheresoftware.b4a.keywords.Common.False);
// The price is kept both in main._currentfilter and in the store under skuPrice, so other code can
// read it after this sub ends.
app.lcs.megabook.main._prefsstore.Put("skuPrice",app.lcs.megabook.main._currentfilter /*String*/ );
parent._lblsubscription.setText(BA.ObjectToCharSequence("No ads for 6 months\nPrice:  "+app.lcs.megabook.main._currentfilter /*String*/ +" ("+_currency+")"));
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * The load result is passed in and kept for the whole restore. The step and limit pairs hold loop
 * bounds across resumes.
 */
public static class ResumableSub_HandleRestore extends BA.ResumableSub {
public ResumableSub_HandleRestore(app.lcs.megabook.psettings parent,app.lcs.megabook.filehandler._loadresult _result) {
this.parent = parent;
this._result = _result;
}
app.lcs.megabook.psettings parent;
app.lcs.megabook.filehandler._loadresult _result;
anywheresoftware.b4a.sql.SQL _sqb = null;
int _dbv = 0;
boolean _yesrestore = false;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _resultmsg = 0;
String _iconsfolder = "";
String _iconfname = "";
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _kdfjhg = null;
String _nm = "";
String _tb = "";
String[] _nums = null;
int step51;
int limit51;
int step70;
int limit70;
int step92;
int limit92;
}
}
