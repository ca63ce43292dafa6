package ccv.checkhellsing.horarioccv;

// Recibe cada desplazamiento de un ObservableHorizontalScrollView
public interface HorizontalScrollViewListener {

    /**
     * x and y are the new scroll offsets in pixels; oldx and oldy are the previous ones.
     */
    void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
}
