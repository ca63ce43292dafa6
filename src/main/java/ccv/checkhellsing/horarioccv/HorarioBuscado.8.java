package ccv.checkhellsing.horarioccv;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {

    private Button bt_preview_1, bt_preview_1_1, bt_preview_1_2, bt_preview_1_3, bt_preview_1_4, bt_preview_1_5, bt_preview_1_6, bt_preview_1_7, bt_preview_1_8, bt_preview_1_9, bt_preview_1_10, bt_preview_1_11, bt_preview_1_12, bt_preview_1_13, bt_preview_1_14, bt_preview_1_15;

    private ViewPager pager;

    private TextView ttt, ttt_1, ttt_2, ttt_3, ttt_4, ttt_5, ttt_6, ttt_7, ttt_8, ttt_9, ttt_10, ttt_11, ttt_12, ttt_13, ttt_14 , ttt_15;

    private LinearLayout ly_etiqueta_horas;

    /////////////// Desde aquí pongo las etiquetas (TextView) de las horas. ///////////////

    private void crearBotonHora(int media, float scale, int hora_inicial_visible) {
        // Sizes are converted from dp to pixels by multiplying by the density scale and adding 0.5
        // to round to the nearest pixel; at scale 2.0, 80 dp gives 160 px. The height is 0 so the
        // weight set below decides the share of space in ly_etiqueta_horas.
        LayoutParams layoutParams33 = new LayoutParams((int) (80 * scale + 0.5f), 0);
        // Only labels after the first get the 1 dp top gap, so the first label sits flush with the
        // top of the column.
        if (media > 0)
            layoutParams33.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);
        TextView t = new TextView(this);
        t.setBackgroundColor(Color.parseColor("#ffe0c079"));
        t.setGravity(Gravity.CENTER);
        t.setPadding((int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f));
        t.setTextColor(Color.WHITE);
        // Label ids are media + 33, so each label in the column gets its own id.
        t.setId(media + 33);
        t.setMinHeight((int) (43 * scale + 0.5f));
        // The sum picks one half-hour slot, from 1 for 07:00 am up to 31 for 10:00 pm. For
        // example, hora_inicial_visible 2 and media 3 give case 5, which is 09:00 am. A sum
        // outside 1..31 leaves the label with no text.
        switch (hora_inicial_visible + media) {
            case 1:
                t.setText(" 07:00 am ");// 7:00, 
                break;
            case 2:
                t.setText(" 07:30 am ");// 7:30, 
                break;
            case 3:
                t.setText(" 08:00 am ");// 8:00, 
                break;
            case 4:
                t.setText(" 08:30 am ");// 8:30, 
                break;
            case 5:
                t.setText(" 09:00 am ");// 9:00, 
                break;
            case 6:
                t.setText(" 09:30 am ");// 9:30, 
                break;
            case 7:
                t.setText(" 10:00 am ");// 10:00, 
                break;
            case 8:
                t.setText(" 10:30 am ");// 10:30, 
                break;
            case 9:
                t.setText(" 11:00 am ");// 11:00, 
                break;
            case 10:
                t.setText(" 11:30 am ");// 11:30, 
                break;
            case 11:
                t.setText(" 12:00 pm ");// 12:00, 
                break;
            case 12:
                t.setText(" 12:30 pm ");// 12:30, 
                break;
            case 13:
                t.setText(" 01:00 pm ");// 13:00, 
                break;
            case 14:
                t.setText(" 01:30 pm ");// 13:30, 
                break;
            case 15:
                t.setText(" 02:00 pm ");// 14:00, 
                break;
            case 16:
                t.setText(" 02:30 pm ");// 14:30, 
                break;
            case 17:
                t.setText(" 03:00 pm ");// 15:00, 
                break;
            case 18:
                t.setText(" 03:30 pm ");// 15:30, 
                break;
            case 19:
                t.setText(" 04:00 pm ");// 16:00, 
                break;
            case 20:
                t.setText(" 04:30 pm ");// 16:30, 
                break;
            case 21:
                t.setText(" 05:00 pm ");// 17:00, 
                break;
            case 22:
                t.setText(" 05:30 pm ");// 17:30,
                break;
            case 23:
                t.setText(" 06:00 pm ");// 18:00, 
                break;
            case 24:
                t.setText(" 06:30 pm ");// 18:30, 
                break;
            case 25:
                t.setText(" 07:00 pm ");// 19:00, 
                break;
            case 26:
                t.setText(" 07:30 pm ");// 19:30, 
                break;
            case 27:
                t.setText(" 08:00 pm ");// 20:00, 
                break;
            case 28:
                t.setText(" 08:30 pm ");// 20:30, 
                break;
            case 29:
                t.setText(" 09:00 pm ");// 21:00, 
                break;
            case 30:
                t.setText(" 09:30 pm ");// 21:30,
                break;
            case 31:
                t.setText(" 10:00 pm ");// 22:00,
                break;
        }
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        layoutParams33.weight = 1.0f;
        t.setLayoutParams(layoutParams33);
        t.setTypeface(Typeface.SERIF, Typeface.BOLD);

        ly_etiqueta_horas.addView(t);
    }

    // Hasta aquí pongo las etiquetas (TextView) de las horas.

    // Datos para buscar el horario.

    String datos_busca_horario;
    private String queHaceWebView;

    // Hasta acá los datos para buscar el horario.

    private String color1 = "#FF7E8C8D", color2 = "#FF19BD9B", color3 = "#FF2DCC70", color4 = "#A1521238", color5 = "#FF0A3938", color6 = "#FFF3495E", color7 = "#FF34495E", color8 = "#FF390E22", color9 = "#FF163616", color10 = "#FF487E36", color11 = "#FF100F39", color12 = "#FF39281A", color13 = "#FF487E36", color14 = "#FF8f38", color15 = "#9E5F00", kolor, codigo, seccion;

    private String bd_horario_del_alumno = "";

    private SharedPreferences preferenciasCCV;
    private SharedPreferences.Editor editor;

    private String colorLibreHex = "#ff711f1f";

    private int totalMaterias;

    private void cambi() {
        String colorcolor;
        // Page 0 holds the free-hours colour and pages 1 to 15 hold the colours of each subject.
        // Each case stores kolor in its own field and repaints only that page's sample view and
        // button.
        switch (pager.getCurrentItem()) {
            case 0:
                colorLibreHex = kolor;
                colorcolor = colorLibreHex;
                // Color.parseColor throws IllegalArgumentException on a string it cannot read. In
                // that case the new value is already stored in the field, but nothing is saved to
                // the preferences.
                ttt.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 1:
                color1 = kolor;
                colorcolor = color1;
                ttt_1.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_1.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_1.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 2:
                color2 = kolor;
                colorcolor = color2;
                ttt_2.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_2.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_2.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 3:
                color3 = kolor;
                colorcolor = color3;
                ttt_3.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_3.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_3.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 4:
                color4 = kolor;
                colorcolor = color4;
                ttt_4.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_4.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_4.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 5:
                color5 = kolor;
                colorcolor = color5;
                ttt_5.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_5.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_5.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 6:
                color6 = kolor;
                colorcolor = color6;
                ttt_6.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_6.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_6.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 7:
                color7 = kolor;
                colorcolor = color7;
                ttt_7.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_7.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_7.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 8:
                color8 = kolor;
                colorcolor = color8;
                ttt_8.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_8.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_8.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 9:
                color9 = kolor;
                colorcolor = color9;
                ttt_9.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_9.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_9.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 10:
                color10 = kolor;
                colorcolor = color10;
                ttt_10.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_10.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_10.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 11:
                color11 = kolor;
                colorcolor = color11;
                ttt_11.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_11.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_11.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 12:
                color12 = kolor;
                colorcolor = color12;
                ttt_12.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_12.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_12.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 13:
                color13 = kolor;
                colorcolor = color13;
                ttt_13.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_13.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_13.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 14:
                color14 = kolor;
                colorcolor = color14;
                ttt_14.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_14.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_14.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 15:
                color15 = kolor;
                colorcolor = color15;
                ttt_15.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_15.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_15.setText("Color Anterior: " + colorcolor.toUpperCase());

                break;
        }

        // Guardo los colores modificados.
        String colores_modificados = colorLibreHex + "-" + color1 + "-" + color2 + "-" + color3 + "-" + color4 + "-" + color5 + "-" + color6 + "-" + color7 + "-" + color8 + "-" + color9 + "-" + color10 + "-" + color11 + "-" + color12 + "-" + color13 + "-" + color14 + "-" + color15;

        editor = preferenciasCCV.edit();
        editor.putString("colores" + codigo, colores_modificados);
        // apply() writes the change in the background and does not report failure.
        editor.apply();

        cambiarTextosDeBotones();
    }

    private void cambiarColorHorasLibres() {
        String color = colorLibreHex;
        // bd_horario_del_alumno is a record split on "---". Field 4 holds the day letters and
        // field 3 holds the number of rows. Field 3 must be a whole number, or parseInt throws.
        String di = bd_horario_del_alumno.split("---")[4];
        int totalFilas = Integer.parseInt(bd_horario_del_alumno.split("---")[3]);

        for (int x = 0; x < totalFilas; x++) {
            // The checks are separate ifs, not else-ifs, so every day letter found in di gets
            // painted in the same row.
            if (di.contains("L")) {
                // Each day's cells use their own id base plus the row index. All the cells for the
                // days listed must already be in the layout, because findViewById returns null for
                // an id it cannot find.
                TextView t = ((TextView) findViewById(x + 333));// 333 Lunes
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("M")) {
                TextView t = ((TextView) findViewById(x + 3333));// 3333
                // Martes
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("I")) {
                TextView t = ((TextView) findViewById(33333 + x));// 33333
                // Miercoles
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("J")) {
                TextView t = ((TextView) findViewById(333333 + x));// 333333
                // Jueves
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("V")) {
                TextView t = ((TextView) findViewById(6666666 + x));// 6666666
                // Viernes
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("S")) {
                TextView t = ((TextView) findViewById(33333333 + x));// 33333333
                // Sabado
                t.setBackgroundColor(Color.parseColor(color));
            }
        }
    }

    private String carga_este_horario = "";
    private int nrc_cargados;

    private void actualizarListaAlumnos() {

        // The preference key is the part of datos_busca_horario after the first "#" plus
        // carga_este_horario. datos_busca_horario must contain a "#". If nothing is stored, the
        // empty string is read and the split below fails.
        bd_horario_del_alumno = preferenciasCCV.getString(datos_busca_horario.split("#")[1] + carga_este_horario, "").trim();
        nrc_cargados = 0;
        seccion = preferenciasCCV.getString(codigo + "seccion", "");
        // The record must have at least 39 "---" fields. The text "null" is removed, so a stored
        // null turns into an empty NRC list.
        String nrcc = bd_horario_del_alumno.split("---")[38].trim().replace("null", "");
        Log.v("nrcc", nrcc);

        // This is set before the page loads so that the WebView callbacks can tell what this load
        // was for.
        queHaceWebView = "LISTA ALUMNOS";
        // The cycle letter is turned into its number: A becomes 10, B becomes 20 and V becomes 80.
        // For example, "2015A" becomes "201510". Only the first NRC, the one before any "#", is
        // sent in crnp.
        String url = "http://siiauescolar.siiau.udg.mx/wal/sfpcons.registro?cup=" + seccion + "&ciclop=" + carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80") + "&carrerap=X&deptop=X&crnp=" + nrcc.split("#")[0].trim() + "&secp=T&ordenp=CM&gpop=C&mostrarp=1&tipop=D";

        wv_horario.loadUrl(url);

    }

    private WebView wv_horario;

    /**
     * This is the pager adapter. It gives one page for the free-hours colour plus one page for
     * each subject, which matches the page numbers handled in cambi.
     */
    class ContactPagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
        View view;

        /**
         * The array size is fixed when the adapter is built, so totalMaterias must already be set
         * by then. Entries stay 0 unless they are filled in somewhere else.
         */
        final int[] ICONS = new int[totalMaterias + 1];

        public ContactPagerAdapter() {

        }

        @Override
        public int getCount() {
            // The page count always equals totalMaterias + 1.
            return ICONS.length;
        }

        @Override
        public int getPageIconResId(int position) {
            return ICONS[position];
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // A page matches only when the object kept for it is the page view itself.
            return arg0 == arg1;
        }

    }

}
