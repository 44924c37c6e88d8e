// Stand-in for the B4A GooglePlayBilling library's BillingClient: the store's answers come from a catalogue on this device, and no purchase is ever made.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

public class BillingClientWrapper {
    /** Play Billing's response codes used here. */
    public static final int OK = 0, USER_CANCELED = 1, BILLING_UNAVAILABLE = 3;
    /** The store's products; null while no store app is on the device, so connecting fails. */
    public static ArrayList<ProductDetails> catalogue;

    public static class BillingResultWrapper extends AbsObjectWrapper<Integer> {
        public boolean getIsSuccess() { return getObject() == OK; }
        public int getResponseCode() { return getObject(); }
        public String getDebugMessage() { return getIsSuccess() ? "" : "response code " + getObject(); }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
        public String getSku() { return getObject().getProductId(); }
    }

    private String eventName;

    public void Initialize(BA ba, String eventName) { this.eventName = eventName.toLowerCase(); }

    private static BillingResultWrapper result(int code) {
        BillingResultWrapper r = new BillingResultWrapper();
        r.setObject(code);
        return r;
    }

    /** Raises <event>_connected with the connection's result. */
    public Object ConnectIfNeeded(BA ba) {
        Object sender = new Object();
        ba.raiseEventFromUI(sender, eventName + "_connected", result(catalogue == null ? BILLING_UNAVAILABLE : OK));
        return sender;
    }

    /** Raises <event>_skuquerycompleted with the result and the catalogue's products of these ids. */
    public Object QuerySkuDetails(BA ba, String type, List ids) {
        Object sender = new Object();
        List found = new List();
        found.Initialize();
        if (catalogue != null)
            for (ProductDetails p : catalogue)
                if (ids.IndexOf(p.getProductId()) > -1 && type.equals(p.getProductType())) found.Add(p);
        ba.raiseEventFromUI(sender, eventName + "_skuquerycompleted", result(catalogue == null ? BILLING_UNAVAILABLE : OK), found);
        return sender;
    }

    /** Shows the store's purchase flow for the offer; it ends without payment: <event>_purchasesupdated with USER_CANCELED and no purchases. */
    public BillingResultWrapper LaunchBillingFlow(BA ba, SkuDetailsWrapper product, String offerToken) {
        if (catalogue == null || !catalogue.contains(product.getObject())) return result(BILLING_UNAVAILABLE);
        List none = new List();
        none.Initialize();
        ba.raiseEventFromUI(this, eventName + "_purchasesupdated", result(USER_CANCELED), none);
        return result(OK);
    }
}
