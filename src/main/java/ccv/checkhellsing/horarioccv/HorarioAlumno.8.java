package ccv.checkhellsing.horarioccv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener {

    private Button bt_preview_1, bt_preview_1_1, bt_preview_1_2, bt_preview_1_3, bt_preview_1_4, bt_preview_1_5, bt_preview_1_6, bt_preview_1_7, bt_preview_1_8, bt_preview_1_9, bt_preview_1_10, bt_preview_1_11, bt_preview_1_12, bt_preview_1_13, bt_preview_1_14, bt_preview_1_15;
    private TextView ttt, ttt_1, ttt_2, ttt_3, ttt_4, ttt_5, ttt_6, ttt_7, ttt_8, ttt_9, ttt_10, ttt_11, ttt_12, ttt_13, ttt_14, ttt_15;
    private String codigo;
    private SharedPreferences.Editor editor;
    private LinearLayout ly_etiqueta_horas;
    private ViewPager pager;
    private SharedPreferences preferenciasCCV;
    private String carga_este_horario = "";
    private String queHaceWebView;
    private String seccion;
    private int totalMaterias;

    private int nrc_cargados;
    private WebView wv_horario;
    private String bd_horario_del_alumno = "";


    private String colorLibreHex = "#ff711f1f", color1="#FF7E8C8D", color2="#FF19BD9B", color3="#FF2DCC70", color4="#A1521238", color5="#FF0A3938", color6="#FFF3495E", color7="#FF34495E", color8="#FF390E22", color9="#FF163616", color10="#FF487E36", color11="#FF100F39", color12="#FF39281A", color13="#FF487E36", color14="#FF8f38",color15="#9E5F00",kolor;




    /**
     * Adds one hour label to the left-hand column. Sizes are given in dp and turned into pixels
     * with +0.5 to round, e.g. 80 dp at scale 2.0 gives 160 px.
     */
    private void crearBotonHora(int media,float scale,int hora_inicial_visible){
        TextView t;
        // The height is 0 and the weight is 1, so every label gets an equal share of the column's
        // height.
        LinearLayout.LayoutParams layoutParams33=new LinearLayout.LayoutParams((int) (80 * scale + 0.5f), 0);
        // Every label after the first gets a 1 dp top gap.
        if(media>0)layoutParams33.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);
        t = new TextView(this);
        t.setBackgroundColor(Color.parseColor("#ffe0c079"));
        t.setGravity(Gravity.CENTER);
        t.setPadding((int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f));
        t.setTextColor(Color.WHITE);
        // IDs run from 33 upward, one per half-hour row, so rows can be found again with
        // findViewById(media + 33).
        t.setId(media + 33);
        t.setMinHeight((int) (43 * scale + 0.5f));
        // Slot 1 is 07:00 am and each step adds 30 minutes, so 31 is 10:00 pm. For example, a
        // start of 3 plus media 2 gives slot 5, 09:00 am. A sum outside 1..31 leaves the label
        // without text.
        switch(hora_inicial_visible + media) {
            case 1:
                t.setText(" 07:00 am ");
                break;
            case 2:
                t.setText(" 07:30 am ");
                break;
            case 3:
                t.setText(" 08:00 am ");
                break;
            case 4:
                t.setText(" 08:30 am ");
                break;
            case 5:
                t.setText(" 09:00 am ");
                break;
            case 6:
                t.setText(" 09:30 am ");
                break;
            case 7:
                t.setText(" 10:00 am ");
                break;
            case 8:
                t.setText(" 10:30 am ");
                break;
            case 9:
                t.setText(" 11:00 am ");
                break;
            case 10:
                t.setText(" 11:30 am ");
                break;
            case 11:
                t.setText(" 12:00 pm ");
                break;
            case 12:
                t.setText(" 12:30 pm ");
                break;
            case 13:
                t.setText(" 01:00 pm ");
                break;
            case 14:
                t.setText(" 01:30 pm ");
                break;
            case 15:
                t.setText(" 02:00 pm ");
                break;
            case 16:
                t.setText(" 02:30 pm ");
                break;
            case 17:
                t.setText(" 03:00 pm ");
                break;
            case 18:
                t.setText(" 03:30 pm ");
                break;
            case 19:
                t.setText(" 04:00 pm ");
                break;
            case 20:
                t.setText(" 04:30 pm ");
                break;
            case 21:
                t.setText(" 05:00 pm ");
                break;
            case 22:
                t.setText(" 05:30 pm ");
                break;
            case 23:
                t.setText(" 06:00 pm ");
                break;
            case 24:
                t.setText(" 06:30 pm ");
                break;
            case 25:
                t.setText(" 07:00 pm ");
                break;
            case 26:
                t.setText(" 07:30 pm ");
                break;
            case 27:
                t.setText(" 08:00 pm ");
                break;
            case 28:
                t.setText(" 08:30 pm ");
                break;
            case 29:
                t.setText(" 09:00 pm ");
                break;
            case 30:
                t.setText(" 09:30 pm ");
                break;
            case 31:
                t.setText(" 10:00 pm ");
                break;
        }
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        layoutParams33.weight = 1.0f;
        t.setLayoutParams(layoutParams33);
        t.setTypeface(Typeface.SERIF, Typeface.BOLD);
        ly_etiqueta_horas.addView(t);
    }




    /**
     * Applies the chosen colour in kolor to the slot of the visible page, then saves all sixteen
     * colours.
     */
    private  void cambi(){

        // Page 0 holds the free-hour colour (colorLibreHex). Pages 1 to 15 map to color1..color15
        // and to the matching ttt_N and bt_preview_1_N views. A page index above 15 changes
        // nothing, but the save below still runs.
        switch (pager.getCurrentItem()){
            case 0:
                colorLibreHex=kolor;
                String colorcolor=colorLibreHex;
                ttt.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1.setText("Color Anterior: "+colorcolor.toUpperCase());


                break;
            case 1:
                color1=kolor;
                String col=color1;
                ttt_1.setBackgroundColor(Color.parseColor(col));
                bt_preview_1_1.setBackgroundColor(Color.parseColor(col));
                bt_preview_1_1.setText("Color Anterior: "+col.toUpperCase());

                break;
            case 2:
                color2=kolor;
                String c2=color2;
                ttt_2.setBackgroundColor(Color.parseColor(c2));
                bt_preview_1_2.setBackgroundColor(Color.parseColor(c2));
                bt_preview_1_2.setText("Color Anterior: "+c2.toUpperCase());

                break;
            case 3:
                color3=kolor;
                String c3=color3;
                ttt_3.setBackgroundColor(Color.parseColor(c3));
                bt_preview_1_3.setBackgroundColor(Color.parseColor(c3));
                bt_preview_1_3.setText("Color Anterior: "+c3.toUpperCase());

                break;
            case 4:
                color4=kolor;
                String c4=color4;
                ttt_4.setBackgroundColor(Color.parseColor(c4));
                bt_preview_1_4.setBackgroundColor(Color.parseColor(c4));
                bt_preview_1_4.setText("Color Anterior: "+c4.toUpperCase());

                break;
            case 5:
                color5=kolor;
                String c5=color5;

                ttt_5.setBackgroundColor(Color.parseColor(c5));
                bt_preview_1_5.setBackgroundColor(Color.parseColor(c5));
                bt_preview_1_5.setText("Color Anterior: "+c5.toUpperCase());

                break;
            case 6:
                color6=kolor;
                String c6=color6;

                ttt_6.setBackgroundColor(Color.parseColor(c6));
                bt_preview_1_6.setBackgroundColor(Color.parseColor(c6));
                bt_preview_1_6.setText("Color Anterior: "+c6.toUpperCase());

                break;
            case 7:
                color7=kolor;
                String c7=color7;
                ttt_7.setBackgroundColor(Color.parseColor(c7));
                bt_preview_1_7.setBackgroundColor(Color.parseColor(c7));
                bt_preview_1_7.setText("Color Anterior: "+c7.toUpperCase());

                break;
            case 8:
                color8=kolor;
                String c8=color8;
                ttt_8.setBackgroundColor(Color.parseColor(c8));
                bt_preview_1_8.setBackgroundColor(Color.parseColor(c8));
                bt_preview_1_8.setText("Color Anterior: "+c8.toUpperCase());

                break;
            case 9:

                color9=kolor;
                String c9=color9;
                ttt_9.setBackgroundColor(Color.parseColor(c9));
                bt_preview_1_9.setBackgroundColor(Color.parseColor(c9));
                bt_preview_1_9.setText("Color Anterior: "+c9.toUpperCase());

                break;
            case 10:

                color10=kolor;
                String c10=color10;
                ttt_10.setBackgroundColor(Color.parseColor(c10));
                bt_preview_1_10.setBackgroundColor(Color.parseColor(c10));
                bt_preview_1_10.setText("Color Anterior: "+c10.toUpperCase());

                break;
            case 11:

                color11=kolor;
                String c11=color11;
                ttt_11.setBackgroundColor(Color.parseColor(c11));
                bt_preview_1_11.setBackgroundColor(Color.parseColor(c11));
                bt_preview_1_11.setText("Color Anterior: "+c11.toUpperCase());

                break;
            case 12:

                color12=kolor;
                String c12=color12;
                ttt_12.setBackgroundColor(Color.parseColor(c12));
                bt_preview_1_12.setBackgroundColor(Color.parseColor(c12));
                bt_preview_1_12.setText("Color Anterior: "+c12.toUpperCase());

                break;
            case 13:

                color13=kolor;
                String c13=color13;
                ttt_13.setBackgroundColor(Color.parseColor(c13));
                bt_preview_1_13.setBackgroundColor(Color.parseColor(c13));
                bt_preview_1_13.setText("Color Anterior: "+c13.toUpperCase());

                break;
            case 14:

                color14=kolor;
                String c14=color14;
                ttt_14.setBackgroundColor(Color.parseColor(c14));
                bt_preview_1_14.setBackgroundColor(Color.parseColor(c14));
                bt_preview_1_14.setText("Color Anterior: "+c14.toUpperCase());

                break;
            case 15:

                color15=kolor;
                String c15=color15;
                ttt_15.setBackgroundColor(Color.parseColor(c15));
                bt_preview_1_15.setBackgroundColor(Color.parseColor(c15));
                bt_preview_1_15.setText("Color Anterior: "+c15.toUpperCase());

                break;}

        String colores_modificados;
        // The order here (free-hour colour first, then color1..color15) must match the order used
        // when the string is read back. The "-" separator works because #AARRGGBB strings contain
        // no dash.
        colores_modificados=colorLibreHex+"-"+color1+"-"+color2+"-"+color3+"-"+color4+"-"+color5+"-"+color6+"-"+color7+"-"+color8+"-"+color9+"-"+color10+"-"+color11+"-"+color12+"-"+color13+"-"+color14+"-"+color15;
        editor=preferenciasCCV.edit();
        // The key is per student code, so each stored schedule keeps its own palette.
        editor.putString("colores"+codigo,colores_modificados);
        editor.apply();
        cambiarTextosDeBotones();
    }


    /**
     * Paints every free-hour cell with colorLibreHex. Record fields are split on "---": field 3 is
     * the number of rows and field 4 holds the day letters.
     */
    private void cambiarColorHorasLibres(){
        String color=colorLibreHex;
        String di = bd_horario_del_alumno.split("---")[4];
        int clases=Integer.parseInt(bd_horario_del_alumno.split("---")[3]);
        // Each day's cells use their own ID base plus the row index: L 333, M 3333, I 33333, J
        // 333333, V 6666666, S 33333333. A cell must exist for every row of each listed day, or
        // findViewById returns null.
        for (int x = 0; x < clases; x++) {
            if (di.contains("L")) {
                TextView t = (TextView) findViewById(x + 333);
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("M")) {
                TextView t = (TextView) findViewById(x + 3333);
                t.setBackgroundColor(Color.parseColor(color));
            }
            // "I" is the day letter used here, distinct from "M".
            if (di.contains("I")) {
                TextView t = (TextView) findViewById(33333 + x);
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("J")) {
                TextView t = (TextView) findViewById(333333 + x);
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("V")) {
                TextView t = (TextView) findViewById(6666666 + x);
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("S")) {
                TextView t = (TextView) findViewById(33333333 + x);
                t.setBackgroundColor(Color.parseColor(color));
            }
        }
    }


    /**
     * Loads the stored record for this student and term, then opens the class-list page for its
     * first NRC in the WebView.
     */
    private void actualizarListaAlumnos(){
        // The record key is the student code followed by the term code. A missing record gives "",
        // and then reading field 38 below throws an ArrayIndexOutOfBoundsException.
        bd_horario_del_alumno=preferenciasCCV.getString(codigo+carga_este_horario,"").trim();
        nrc_cargados=0;
        seccion= preferenciasCCV.getString(codigo+"seccion","");
        // Field 38 holds the NRCs separated by "#". The literal "null" is removed, and only the
        // first entry is used in the URL.
        String nrcc=bd_horario_del_alumno.split("---")[38].trim().replace("null","");Log.v("nrcc",nrcc);
        // This marks what the coming page load is for, so it is set before loadUrl.
        queHaceWebView="LISTA ALUMNOS";
        // The term letter becomes a numeric suffix: A to 10, B to 20, V to 80. For example,
        // "nnnnA" becomes "nnnn10".
        String url="http://siiauescolar.siiau.udg.mx/wal/sfpcons.registro?cup="+seccion+"&ciclop="+carga_este_horario.replace("A","10").replace("B","20").replace("V","80")+"&carrerap=X&deptop=X&crnp="+nrcc.split("#")[0].trim()+"&secp=T&ordenp=CM&gpop=C&mostrarp=1&tipop=D";
        wv_horario.loadUrl(url);

    }
    /**
     * Shows the news dialog. It cannot be cancelled or closed by touching outside, so the positive
     * button is the only way out.
     */
    private void mostrarDialogNovedades(){
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_novedades_layout, null);

        Button positivo= (Button) vi.findViewById(R.id.bt_dialog_positivo);
        positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing novedades = 2 records that the user has seen this dialog.
                editor=preferenciasCCV.edit();
                editor.putInt("novedades",2);
                editor.apply();
                // alertbox is assigned below before show(), so it is set by the time this click
                // runs.
                alertbox.dismiss();
            }
        });

        builder = new AlertDialog.Builder(HorarioAlumno.this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        alertbox = (builder).create();
        alertbox.setCancelable(false);
        alertbox.setCanceledOnTouchOutside(false);
        alertbox.show();
    }


    /**
     * Pager with one page for free hours plus one per subject, so totalMaterias must be set before
     * this adapter is built. The array size is fixed when the adapter is created.
     */
    class ContactPagerAdapter extends PagerAdapter implements  PagerSlidingTabStrip.IconTabProvider {
        final int[] ICONS = new int[totalMaterias+1];
        View view;

        public ContactPagerAdapter(){
        }

        @Override
        public int getCount() {
            // The page count equals the icon array length, totalMaterias + 1.
            return ICONS.length;
        }


        @Override
        public int getPageIconResId(int position) {
            // Entries are never filled, so every page gets icon resource ID 0.
            return ICONS[position];
        }
    }

    private AlertDialog alertbox;
    private AlertDialog.Builder builder;

}
