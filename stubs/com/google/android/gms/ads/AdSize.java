// Stand-in for AdMob's AdSize (ad services are not rebuilt): an anchored adaptive banner is the given width by 50 dip.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width, height;
    public AdSize(int width, int height) { this.width = width; this.height = height; }
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) { return new AdSize(width, 50); }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getWidthInPixels(Context context) { return Math.round(width * context.getResources().getDisplayMetrics().density); }
    public int getHeightInPixels(Context context) { return Math.round(height * context.getResources().getDisplayMetrics().density); }
    @Override
    public String toString() { return width + "x" + height + "_as"; }
}
