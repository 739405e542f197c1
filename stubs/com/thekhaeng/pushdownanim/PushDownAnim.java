// Stand-in for PushDownAnim (com.github.thekhaeng:pushdown-anim-click): a plain stand-in with only
// the members this app calls. While the view is pressed it is scaled down to the given factor; on
// release or cancel it scales back. The touch listener returns false, so the view's own
// click listener still runs.
package com.thekhaeng.pushdownanim;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class PushDownAnim {
    private float scale = 0.97f;

    @SuppressLint("ClickableViewAccessibility")
    public static PushDownAnim setPushDownAnimTo(View view) {
        PushDownAnim pushDownAnim = new PushDownAnim();
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(pushDownAnim.scale).scaleY(pushDownAnim.scale).setDuration(50).start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(125).start();
            }
            return false;
        });
        return pushDownAnim;
    }

    /**
     * mode is ignored here, so scale is always a factor; the library reads it as a dp shrink under
     * MODE_STATIC_DP.
     */
    public PushDownAnim setScale(int mode, float scale) {
        this.scale = scale;
        return this;
    }
}
