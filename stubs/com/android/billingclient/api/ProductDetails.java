// Stand-in for Play Billing's ProductDetails: a product of the store, read from its JSON as the store sends it.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ProductDetails {
    private final String json;
    private final JSONObject parsed;

    public ProductDetails(String json) throws JSONException {
        this.json = json;
        this.parsed = new JSONObject(json);
    }

    public String getProductId() { return parsed.optString("productId"); }
    public String getProductType() { return parsed.optString("type"); }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        JSONArray a = parsed.optJSONArray("subscriptionOfferDetails");
        if (a == null) return null;
        List<SubscriptionOfferDetails> l = new ArrayList<SubscriptionOfferDetails>();
        for (int i = 0; i < a.length(); i++) l.add(new SubscriptionOfferDetails(a.optJSONObject(i)));
        return l;
    }

    @Override
    public String toString() { return "ProductDetails{jsonString='" + json + "'}"; }

    public static final class SubscriptionOfferDetails {
        private final JSONObject o;
        SubscriptionOfferDetails(JSONObject o) { this.o = o; }
        public String getOfferToken() { return o.optString("offerToken"); }
    }
}
