package ccv.checkhellsing.horarioccv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

// ScrollView que avisa a su listener de cada desplazamiento
public class ObservableScrollView extends ScrollView {

    /**
     * Null until a listener is set, so scrolls before then notify no one.
     */
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There is only one listener: a new call replaces the previous one, and null stops the
     * notices.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The view's own handling runs first; the listener is told afterwards with the same
        // offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    // Publico para que las demas columnas se muevan a la misma posicion
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Only forwards to ScrollView; the override exists just to make the method callable from
        // outside the view.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
