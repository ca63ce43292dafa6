package ccv.checkhellsing.horarioccv;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.astuetz.PagerSlidingTabStrip;
import com.gc.materialdesign.views.ButtonFloatSmall;
import com.larswerkman.holocolorpicker.ColorPicker;

public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener {

    /**
     * Controls whether the 300 ms preview refresh loop in ContactPagerAdapter keeps rescheduling
     * itself.
     */
    private Boolean boolean_actualiza_boton = false;

    /**
     * Background for the floating buttons on page 0. color1 to color15 hold the same thing for
     * pages 1 to 15, and each string is passed to Color.parseColor.
     */
    private String colorLibreHex = "#ff711f1f";
    private String color1 = "#FF7E8C8D";
    private String color2 = "#FF19BD9B";
    private String color3 = "#FF2DCC70";
    private String color4 = "#A1521238";
    private String color5 = "#FF0A3938";
    private String color6 = "#FFF3495E";
    private String color7 = "#FF34495E";
    private String color8 = "#FF390E22";
    private String color9 = "#FF163616";
    private String color10 = "#FF487E36";
    private String color11 = "#FF100F39";
    private String color12 = "#FF39281A";
    private String color13 = "#FF487E36";
    private String color14 = "#FF8f38";
    private String color15 = "#9E5F00";

    /**
     * Holds the most recent "#RRGGBB" text read from the picker of the current page. It is
     * overwritten on every refresh tick.
     */
    private String kolor;

    private ViewPager pager;
    /**
     * picker and picker_1 to picker_15 pair by index with bt_preview_2 and bt_preview_2_1 to
     * bt_preview_2_15. Each pair belongs to the pager page of the same number, with the unsuffixed
     * pair on page 0.
     */
    private ColorPicker picker, picker_1, picker_2, picker_3, picker_4, picker_5, picker_6, picker_7, picker_8, picker_9, picker_10, picker_11, picker_12, picker_13, picker_14, picker_15;
    private Button bt_preview_2, bt_preview_2_1, bt_preview_2_2, bt_preview_2_3, bt_preview_2_4, bt_preview_2_5, bt_preview_2_6, bt_preview_2_7, bt_preview_2_8, bt_preview_2_9, bt_preview_2_10, bt_preview_2_11, bt_preview_2_12, bt_preview_2_13, bt_preview_2_14, bt_preview_2_15;
    private ButtonFloatSmall dialog_ayuda, dialog_palomita;


    /**
     * Adapter for the sixteen color pages. Each page's view is the object returned for it, which
     * is why isViewFromObject compares by identity.
     */
    class ContactPagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

        // Refreshes the preview of the current page and re-schedules itself every 300 ms
        // while boolean_actualiza_boton stays set.
        void actualizaBoton(){
            // Nothing is posted while the flag is false. This makes actualizaBoton a no-op until
            // the flag is set.
            if(boolean_actualiza_boton){
                // The runnable is posted through a view, so it runs on that view's UI thread. That
                // is why it can touch the pickers and buttons directly. Only one chain exists per
                // call of actualizaBoton, so calling it again while the flag is set starts a
                // second, parallel chain.
                dialog_ayuda.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Page index selects both the picker/preview pair and the fixed background
                        // shared by the two floating buttons. Page 0 uses colorLibreHex, and page
                        // n uses colorN for n from 1 to 15. An index outside 0 to 15 matches no
                        // case, so nothing is updated, but the loop still reschedules.
                        switch(pager.getCurrentItem()){
                            case 0:
                                // Drops the alpha byte of the picked color and uppercases the
                                // rest. For example, 0xFF3366CC gives "ff3366cc", then "3366CC",
                                // then "#3366CC". The preview shows this as an opaque color and
                                // writes the same text onto the button.
                                kolor = "#"+Integer.toHexString(picker.getColor()).substring(2).toUpperCase();
                                bt_preview_2.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2.setText(kolor);
                                // Both floating buttons always receive the same color, so they
                                // match the background of the page being shown.
                                dialog_ayuda.setBackgroundColor(Color.parseColor(colorLibreHex));
                                dialog_palomita.setBackgroundColor(Color.parseColor(colorLibreHex));
                                break;
                            case 1:
                                kolor = "#"+Integer.toHexString(picker_1.getColor()).substring(2).toUpperCase();
                                bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_1.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color1));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color1));
                                break;
                            case 2:
                                kolor = "#"+Integer.toHexString(picker_2.getColor()).substring(2).toUpperCase();
                                bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_2.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color2));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color2));
                                break;
                            case 3:
                                kolor = "#"+Integer.toHexString(picker_3.getColor()).substring(2).toUpperCase();
                                bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_3.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color3));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color3));
                                break;
                            case 4:
                                kolor = "#"+Integer.toHexString(picker_4.getColor()).substring(2).toUpperCase();
                                bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_4.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color4));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color4));
                                break;
                            case 5:
                                kolor = "#"+Integer.toHexString(picker_5.getColor()).substring(2).toUpperCase();
                                bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_5.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color5));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color5));
                                break;
                            case 6:
                                kolor = "#"+Integer.toHexString(picker_6.getColor()).substring(2).toUpperCase();
                                bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_6.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color6));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color6));
                                break;
                            case 7:
                                kolor = "#"+Integer.toHexString(picker_7.getColor()).substring(2).toUpperCase();
                                bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_7.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color7));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color7));
                                break;
                            case 8:
                                kolor = "#"+Integer.toHexString(picker_8.getColor()).substring(2).toUpperCase();
                                bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_8.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color8));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color8));
                                break;
                            case 9:
                                kolor = "#"+Integer.toHexString(picker_9.getColor()).substring(2).toUpperCase();
                                bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_9.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color9));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color9));
                                break;
                            case 10:
                                kolor = "#"+Integer.toHexString(picker_10.getColor()).substring(2).toUpperCase();
                                bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_10.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color10));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color10));
                                break;
                            case 11:
                                kolor = "#"+Integer.toHexString(picker_11.getColor()).substring(2).toUpperCase();
                                bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_11.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color11));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color11));
                                break;
                            case 12:
                                kolor = "#"+Integer.toHexString(picker_12.getColor()).substring(2).toUpperCase();
                                bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_12.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color12));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color12));
                                break;
                            case 13:
                                kolor = "#"+Integer.toHexString(picker_13.getColor()).substring(2).toUpperCase();
                                bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_13.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color13));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color13));
                                break;
                            case 14:
                                kolor = "#"+Integer.toHexString(picker_14.getColor()).substring(2).toUpperCase();
                                bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_14.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color14));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color14));
                                break;
                            case 15:
                                kolor = "#"+Integer.toHexString(picker_15.getColor()).substring(2).toUpperCase();
                                bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_15.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color15));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color15));
                                break;
                        }
                        // Re-entering actualizaBoton re-checks the flag before posting again.
                        // Clearing boolean_actualiza_boton therefore ends the loop after at most
                        // the one run already queued. Leaving the flag set keeps a run posted
                        // every 300 ms for as long as the view lives.
                        actualizaBoton();
                    }

                }, 300);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // The object handed back for a page is its view, so destroying the page just detaches
            // that view from the pager.
            container.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // Identity comparison holds only because the page view itself is used as the key
            // object.
            return v == o;
        }

    }
}
