// Stand-in for the Adjust SDK 4.x (com.adjust.sdk:adjust-android): a plain stand-in with only the
// members this app calls. It records nothing and answers nothing: no listener is ever called.
// The app reads the revenue field, which the real SDK keeps package-private; here it is public.
package com.adjust.sdk;

public class AdjustAdRevenue {
    public Double revenue;

    public AdjustAdRevenue(String source) {
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
    }
}
