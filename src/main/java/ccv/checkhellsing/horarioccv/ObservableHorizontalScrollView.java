/*
 * Extends HorizontalScrollView so that a single registered listener hears every scroll change. The
 * listener gets the view and its new and previous offsets after the platform has applied the
 * scroll. Setting a new listener replaces the old one.
 */
package ccv.checkhellsing.horarioccv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

// HorizontalScrollView que avisa a su listener de cada desplazamiento
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    private HorizontalScrollViewListener horizontalScrollViewListener = null;

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalScrollViewListener(HorizontalScrollViewListener horizontalScrollViewListener) {
        this.horizontalScrollViewListener = horizontalScrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, the scroll still happens and only the callback is skipped.
        if (horizontalScrollViewListener != null) {
            horizontalScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    // Publico para mover la otra tabla a la misma posicion
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
