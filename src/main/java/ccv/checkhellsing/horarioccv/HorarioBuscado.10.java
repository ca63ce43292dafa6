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

/**
 * Screen with one ColorPicker per pager page. Its preview button shows the chosen colour and its
 * hex code.
 */
public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {

    private ButtonFloatSmall dialog_ayuda, dialog_palomita;
    private Button bt_preview_2, bt_preview_2_1, bt_preview_2_2, bt_preview_2_3, bt_preview_2_4, bt_preview_2_5, bt_preview_2_6, bt_preview_2_7, bt_preview_2_8, bt_preview_2_9, bt_preview_2_10, bt_preview_2_11, bt_preview_2_12, bt_preview_2_13, bt_preview_2_14, bt_preview_2_15;

    private ColorPicker picker, picker_1, picker_2, picker_3, picker_4, picker_5, picker_6, picker_7, picker_8, picker_9, picker_10, picker_11, picker_12, picker_13, picker_14, picker_15;
    /**
     * Controls the polling in actualizaBoton. Setting it to false stops the chain on the next
     * check.
     */
    private Boolean boolean_actualiza_boton = false;

    private ViewPager pager;


    /**
     * Shared by every page. It holds the last value written by actualizaBoton, as "#RRGGBB" in
     * upper case.
     */
    private String kolor; //lectura del int del picker

    /**
     * Fixed colours for the two floating buttons, one per page. These strings go to
     * Color.parseColor, which accepts "#RRGGBB" or "#AARRGGBB". color14 has six digits, so it is
     * read as RRGGBB and is opaque. color4 has an alpha of A1, so it is partly transparent.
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
     * Adapter for the colour pages. Each position matches one ColorPicker and one preview button
     * in actualizaBoton.
     */
    class ContactPagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider {


        // se vuelve a programar cada 300 ms mientras boolean_actualiza_boton siga activo
        void actualizaBoton() {
            // Each call while the flag is true starts a new 300 ms chain. If this is called twice,
            // two chains update the same buttons at the same time.
            if (boolean_actualiza_boton) {
                // postDelayed runs the Runnable on the main thread, so views can be changed
                // directly inside it. Each run schedules the next one, so the call stack does not
                // grow. The flag is only checked when a run is scheduled. After it is set to
                // false, one run that is already posted still executes once.
                dialog_ayuda.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page index picks the matching picker_N, bt_preview_2_N and colorN.
                        // Page 0 uses picker, bt_preview_2 and colorLibreHex. Adding or reordering
                        // pages means changing all three together.
                        switch (pager.getCurrentItem()) {
                            case 0:
                                // The hex text comes from dropping the first two hex digits, the
                                // alpha byte. For 0xFF711F1F this gives "ff711f1f", then
                                // "#711F1F", which parseColor reads as opaque. This only works
                                // when the top hex digit of the alpha is nonzero. With alpha 0x00
                                // or 0x05, toHexString returns fewer than eight digits,
                                // substring(2) also cuts colour digits, and parseColor either
                                // throws or gives a different colour.
                                kolor = "#" + Integer.toHexString(picker.getColor()).substring(2).toUpperCase();
                                bt_preview_2.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2.setText(kolor);
                                // The help and confirm buttons take the fixed colour of the
                                // current page, not the picked colour.
                                dialog_ayuda.setBackgroundColor(Color.parseColor(colorLibreHex));
                                dialog_palomita.setBackgroundColor(Color.parseColor(colorLibreHex));
                                break;
                            case 1:
                                kolor = "#" + Integer.toHexString(picker_1.getColor()).substring(2).toUpperCase();
                                bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_1.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color1));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color1));
                                break;
                            case 2:
                                kolor = "#" + Integer.toHexString(picker_2.getColor()).substring(2).toUpperCase();
                                bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_2.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color2));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color2));
                                break;
                            case 3:
                                kolor = "#" + Integer.toHexString(picker_3.getColor()).substring(2).toUpperCase();
                                bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_3.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color3));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color3));
                                break;
                            case 4:
                                kolor = "#" + Integer.toHexString(picker_4.getColor()).substring(2).toUpperCase();
                                bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_4.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color4));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color4));
                                break;
                            case 5:
                                kolor = "#" + Integer.toHexString(picker_5.getColor()).substring(2).toUpperCase();
                                bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_5.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color5));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color5));
                                break;
                            case 6:
                                kolor = "#" + Integer.toHexString(picker_6.getColor()).substring(2).toUpperCase();
                                bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_6.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color6));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color6));
                                break;
                            case 7:
                                kolor = "#" + Integer.toHexString(picker_7.getColor()).substring(2).toUpperCase();
                                bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_7.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color7));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color7));
                                break;
                            case 8:
                                kolor = "#" + Integer.toHexString(picker_8.getColor()).substring(2).toUpperCase();
                                bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_8.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color8));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color8));
                                break;
                            case 9:
                                kolor = "#" + Integer.toHexString(picker_9.getColor()).substring(2).toUpperCase();
                                bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_9.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color9));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color9));
                                break;
                            case 10:
                                kolor = "#" + Integer.toHexString(picker_10.getColor()).substring(2).toUpperCase();
                                bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_10.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color10));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color10));
                                break;
                            case 11:
                                kolor = "#" + Integer.toHexString(picker_11.getColor()).substring(2).toUpperCase();
                                bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_11.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color11));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color11));
                                break;
                            case 12:
                                kolor = "#" + Integer.toHexString(picker_12.getColor()).substring(2).toUpperCase();
                                bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_12.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color12));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color12));
                                break;
                            case 13:
                                kolor = "#" + Integer.toHexString(picker_13.getColor()).substring(2).toUpperCase();
                                bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_13.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color13));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color13));
                                break;
                            case 14:
                                kolor = "#" + Integer.toHexString(picker_14.getColor()).substring(2).toUpperCase();
                                bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_14.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color14));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color14));
                                break;
                            case 15:
                                kolor = "#" + Integer.toHexString(picker_15.getColor()).substring(2).toUpperCase();
                                bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_15.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color15));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color15));
                                break;
                            // Any page after 15 changes nothing, but the chain still reschedules
                            // itself below.
                            default:
                                break;
                        }
                        // Schedules the next update. This keeps the preview and hex text following
                        // the picker about every 300 ms while the page is shown.
                        actualizaBoton();
                    }
                }, 300L);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Only removes the view when the view itself was used as the page key.
            // isViewFromObject below relies on the same rule.
            container.removeView((View) view);

        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // Compares by identity, so instantiateItem must return the exact View it added to the
            // container.
            return v == o;
        }
    }








}
