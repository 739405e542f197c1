// Stand-in for Google's native ad templates (com.google.android.ads.nativetemplates): a plain
// stand-in. The app only builds the default style.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
