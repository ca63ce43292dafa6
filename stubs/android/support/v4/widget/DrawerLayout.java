// Stand-in for support-v4's DrawerLayout, which the served support-v4 (r7) lacks: it holds the
// content and one drawer child (layout_gravity start) that opens over it and closes again, and
// tells its DrawerListener. Only the members the app calls.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    private View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != -1 && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return child;
            }
        }
        return null;
    }

    public boolean isDrawerOpen() {
        View drawer = findDrawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /**
     * Shows the drawer at once with no slide and takes no argument, unlike support-v4, whose
     * openDrawer takes the drawer view or gravity and animates it.
     */
    public void openDrawer() {
        View drawer = findDrawer();
        if (drawer != null && !isDrawerOpen()) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (listener != null) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    public void closeDrawer() {
        View drawer = findDrawer();
        if (isDrawerOpen()) {
            drawer.setVisibility(GONE);
            if (listener != null) {
                listener.onDrawerClosed(drawer);
            }
        }
    }
}
