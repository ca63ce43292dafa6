package ccv.checkhellsing.horarioccv;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gc.materialdesign.views.ButtonFloatSmall;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener

{

    private SharedPreferences preferenciasCCV;
    private SharedPreferences.Editor editor;
    private String codigo;

    private ImageView mano;
    private AlertDialog alertbox;
    private AlertDialog.Builder builder;
    private LinearLayout ly_super_contenedor;
    private ButtonFloatSmall dialog_palomita;
    private ButtonFloatSmall dialog_ayuda;
    private ObservableScrollView sv_lunes, sv_martes, sv_miercoles, sv_jueves, sv_viernes, sv_sabado, sv_hora;
    private Boolean quitar_poner_porBotton = true;
    private Boolean interceptScroll = true;
    private String bd_horario_del_alumno = "";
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


    private int horario_listo_int;


    /**
     * Collapses the grid to half-hour granularity by hiding every other row in the hour column and
     * each active day. It only ever sets views to GONE; nothing here brings them back.
     */
    private void quitarMitadDeBloques() {

        final Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.fadein);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.fadeout);

        //siempre hay q quitar para q no se vea feo el efecto, por eso el if
        if (horario_listo_int != 0) {
            ly_super_contenedor.startAnimation(animation2);
            ly_super_contenedor.setVisibility(View.INVISIBLE);
        }

        // The stored schedule is one string split on "---". Fields used here: [1] start time, [3]
        // row count, [4] day letters, [8..22] one entry per subject, whose third "#"-part is its
        // title. Each call re-splits the whole string.
        final String di = bd_horario_del_alumno.split("---")[4];
        final String i = bd_horario_del_alumno.split("---")[1].trim();

        // The row hiding runs 400 ms later so it happens while the container is invisible. Only
        // then does the container fade back in.
        ly_super_contenedor.postDelayed(new Runnable() {
            @Override
            public void run() {


                // A start time ending in "30" hides the even rows; any other start hides the odd
                // rows. The odd branch also hides the hour column (ids x + 33), but the even
                // branch leaves it untouched.
                if (i.endsWith("30")) //siempre quita los impares
                {

                    // The row count comes from field [3]. Only indices 0..32 are ever matched, so
                    // rows past 32 stay visible whatever the count.
                    for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {
                        if (x == 0 || x == 2 || x == 4 || x == 6 || x == 8
                                || x == 10 || x == 12 || x == 14
                                || x == 16 || x == 18 || x == 20 || x == 22
                                || x == 24 || x == 26 || x == 28
                                || x == 30 || x == 32) {
                            // Each day is handled only if its letter appears in field [4], so
                            // hidden columns for absent days are not looked up.
                            if (di.contains("L")) {
                                // Each day column has its own id base added to the row index: L
                                // 333, M 3333, I 33333, J 333333, V 6666666, S 33333333. Example:
                                // row 4 on "M" has id 3337. If a day letter is present but its
                                // view was never created with that id, findViewById returns null
                                // and the next line throws.
                                TextView tv = (TextView) findViewById(x + 333);
                                tv.setVisibility(View.GONE);
                            }
                            if (di.contains("M")) {
                                TextView tv = (TextView) findViewById(x + 3333);
                                tv.setVisibility(View.GONE);
                            }
                            if (di.contains("I")) {
                                TextView tv = (TextView) findViewById(33333 + x);
                                tv.setVisibility(View.GONE);
                            }
                            if (di.contains("J")) {
                                TextView tv = (TextView) findViewById(333333 + x);
                                tv.setVisibility(View.GONE);
                            }
                            if (di.contains("V")) {
                                TextView tv = (TextView) findViewById(6666666 + x);
                                tv.setVisibility(View.GONE);
                            }
                            if (di.contains("S")) {
                                TextView tv = (TextView) findViewById(33333333 + x);
                                tv.setVisibility(View.GONE);
                            }
                        }
                    }

                } else //aqui se quitan los pares
                {
                    for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {
                        if (x == 1 || x == 3 || x == 5 || x == 7 || x == 9 || x == 11 || x == 13 || x == 15 || x == 17 || x == 19 || x == 21 || x == 23 || x == 25 || x == 27 || x == 29 || x == 31) {

                            TextView tv = (TextView) findViewById(x + 33);
                            tv.setVisibility(View.GONE);

                            if (di.contains("L")) {
                                TextView tv2 = (TextView) findViewById(x + 333);
                                tv2.setVisibility(View.GONE);
                            }
                            if (di.contains("M")) {
                                TextView tv2 = (TextView) findViewById(x + 3333);
                                tv2.setVisibility(View.GONE);
                            }
                            if (di.contains("I")) {
                                TextView tv2 = (TextView) findViewById(33333 + x);
                                tv2.setVisibility(View.GONE);
                            }
                            if (di.contains("J")) {
                                TextView tv2 = (TextView) findViewById(333333 + x);
                                tv2.setVisibility(View.GONE);
                            }
                            if (di.contains("V")) {
                                TextView tv2 = (TextView) findViewById(6666666 + x);
                                tv2.setVisibility(View.GONE);
                            }
                            if (di.contains("S")) {
                                TextView tv2 = (TextView) findViewById(33333333 + x);
                                tv2.setVisibility(View.GONE);
                            }
                        }
                    }

                }
                ly_super_contenedor.startAnimation(animation1);
                ly_super_contenedor.setVisibility(View.VISIBLE);
            }
        }, 400);
        // These two updates run at once, before the delayed block. So a second call within 400 ms
        // already counts as "not first" and fades out again.
        horario_listo_int++;
        quitar_poner_porBotton = false;

    }


    /**
     * Links the seven scroll views so scrolling any one of them scrolls the rest.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t,
                                int oldl, int oldt) {

        // This flag guards against re-entry. Moving the sibling views can fire their own scroll
        // callbacks, and without the guard they would echo back and forth. It is reset at the end,
        // so only the outer call propagates.
        if (interceptScroll) {
            interceptScroll = false;

            // Whichever column scrolled, every other column is moved to the same (l, t). That
            // keeps the hour column and the six day columns aligned vertically.
            if (scrollView == sv_hora) {
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);

            }
            else if (scrollView == sv_lunes) {
                sv_hora.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);
            }

            else if (scrollView == sv_martes) {
                sv_hora.onOverScrolled(l, t, true, true);
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);
            }
            else if (scrollView == sv_miercoles) {
                sv_hora.onOverScrolled(l, t, true, true);
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);
            }
            else if (scrollView == sv_jueves) {;
                sv_hora.onOverScrolled(l, t, true, true);
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);
            }
            else if (scrollView == sv_viernes) {
                sv_hora.onOverScrolled(l, t, true, true);
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);
            }
            else if (scrollView == sv_sabado) {
                sv_hora.onOverScrolled(l, t, true, true);
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
            }

            interceptScroll = true;
        }
    }


    /**
     * Shows a picker for the colour of subject x. x runs 0..14 and maps to color1..color15. The
     * same index selects schedule field [x + 8] for the title. Any other x leaves the colour
     * empty, and Color.parseColor then throws.
     */
    private void mostrarDialogCambiarColorIndividual(final int x) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_color_picker_individual, null);


        final TextView ttt_0 = (TextView) view.findViewById(R.id.tv_titulo_dialog_0);

        final Button bt_preview_1_0 = (Button) view.findViewById(R.id.bt_preview_1_0);
        final Button bt_preview_2_0 = (Button) view.findViewById(R.id.bt_preview_2_0);
        final ColorPicker picker_0 = (ColorPicker) view.findViewById(R.id.picker_0);
        // The "new colour" preview starts from the picker's current colour, before any change is
        // made.
        bt_preview_2_0.setBackgroundColor(picker_0.getColor());

        String color_individual = "";

        switch (x) {
            case 0:
                color_individual = color1;
                break;
            case 1:
                color_individual = color2;
                break;
            case 2:
                color_individual = color3;
                break;
            case 3:
                color_individual = color4;
                break;
            case 4:
                color_individual = color5;
                break;
            case 5:
                color_individual = color6;
                break;
            case 6:
                color_individual = color7;
                break;
            case 7:
                color_individual = color8;
                break;
            case 8:
                color_individual = color9;
                break;
            case 9:
                color_individual = color10;
                break;
            case 10:
                color_individual = color11;
                break;
            case 11:
                color_individual = color12;
                break;
            case 12:
                color_individual = color13;
                break;
            case 13:
                color_individual = color14;
                break;
            case 14:
                color_individual = color15;
                break;
        }

        bt_preview_1_0.setText("Color Anterior: " + color_individual.toUpperCase());


        SVBar svBar_0 = (SVBar) view.findViewById(R.id.svbar_0);


        picker_0.addSVBar(svBar_0);
        picker_0.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                bt_preview_2_0.setBackgroundColor(color);
                // Integer.toHexString of an ARGB int gives 8 hex digits when alpha is nonzero.
                // substring(2) drops the alpha, so 0xFF19BD9B becomes "#19BD9B". If alpha is zero
                // there are fewer digits, and the wrong characters would be cut.
                bt_preview_2_0.setText('#' + Integer.toHexString(color).substring(2).toUpperCase());
            }
        });


//navegacion botones para no pensar colores
        dialog_ayuda = (ButtonFloatSmall) view.findViewById(R.id.dialog_ayuda);
        dialog_ayuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current dialog is dismissed before the help dialog opens 300 ms later.
                // alertbox is shared, so it must point at the visible dialog when dismiss is
                // called.
                alertbox.dismiss();
                dialog_ayuda.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mostrarDialogNavegacionIndividual(x);
                    }
                }, 300);
            }
        });



        dialog_palomita = (ButtonFloatSmall) view.findViewById(R.id.dialog_cambiar_color);
        dialog_palomita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String colorcolor = "";

                switch (x) {
                    case 0:
                        // The saved value is "#RRGGBB" with no alpha. Colours like color4 that
                        // start with a partial alpha come back fully opaque once re-picked.
                        color1 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color1;
                        break;
                    case 1:
                        color2 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color2;
                        break;
                    case 2:
                        color3 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color3;
                        break;
                    case 3:
                        color4 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color4;
                        break;
                    case 4:
                        color5 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color5;
                        break;
                    case 5:
                        color6 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color6;
                        break;
                    case 6:
                        color7 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color7;
                        break;
                    case 7:
                        color8 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color8;
                        break;
                    case 8:
                        color9 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color9;
                        break;
                    case 9:
                        color10 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color10;
                        break;
                    case 10:
                        color11 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color11;
                        break;
                    case 11:
                        color12 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color12;
                        break;
                    case 12:
                        color13 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color13;
                        break;
                    case 13:
                        color14 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color14;
                        break;
                    case 14:
                        color15 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
                        colorcolor = color15;
                        break;
                }

                // colorcolor is empty if x is outside 0..14. In that case parseColor throws here.
                ttt_0.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_0.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_0.setText("Color Anterior: " + colorcolor.toUpperCase());
                dialog_palomita.setBackgroundColor(Color.parseColor(colorcolor));
                dialog_ayuda.setBackgroundColor(Color.parseColor(colorcolor));


                // The persisted format is 16 "-"-joined hex colours: the free-slot colour first,
                // then color1..color15, in that fixed order. Whatever reads the "colores" + codigo
                // key relies on this order, so it must not change.
                String colores_modificados = colorLibreHex + "-" + color1 + "-" + color2 + "-" + color3 + "-" + color4 + "-" + color5 + "-" + color6 + "-" + color7 + "-" + color8 + "-" + color9 + "-" + color10 + "-" + color11 + "-" + color12 + "-" + color13 + "-" + color14 + "-" + color15;
                // Saved with apply(), which is asynchronous. The buttons are then recoloured from
                // the in-memory fields, not from the preferences.
                editor = preferenciasCCV.edit();
                editor.putString("colores" + codigo, colores_modificados);
                editor.apply();

                cambiarColorBotones();
                cambiarTextosDeBotones();

            }
        });

        String kkkolor = "";
        switch (x) {
            case 0:
                kkkolor = color1;
                break;
            case 1:
                kkkolor = color2;
                break;
            case 2:
                kkkolor = color3;
                break;
            case 3:
                kkkolor = color4;
                break;
            case 4:
                kkkolor = color5;
                break;
            case 5:
                kkkolor = color6;
                break;
            case 6:
                kkkolor = color7;
                break;
            case 7:
                kkkolor = color8;
                break;
            case 8:
                kkkolor = color9;
                break;
            case 9:
                kkkolor = color10;
                break;
            case 10:
                kkkolor = color11;
                break;
            case 11:
                kkkolor = color12;
                break;
            case 12:
                kkkolor = color13;
                break;
            case 13:
                kkkolor = color14;
                break;
            case 14:
                kkkolor = color15;
                break;
        }

        ttt_0.setBackgroundColor(Color.parseColor(kkkolor));
        bt_preview_1_0.setBackgroundColor(Color.parseColor(kkkolor));
        dialog_palomita.setBackgroundColor(Color.parseColor(kkkolor));
        dialog_ayuda.setBackgroundColor(Color.parseColor(kkkolor));
        // The picker's old-centre ring shows the current colour, so the user can compare old and
        // new.
        picker_0.setOldCenterColor(Color.parseColor(kkkolor));

        ttt_0.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[2]);

        // builder and alertbox are fields that both dialogs overwrite. Only one dialog can be
        // tracked at a time, and dismiss always closes the most recent one.
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(view);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();


    }


    /**
     * Help dialog for subject x. Its positive button returns to the colour picker for the same x
     * after a 300 ms pause, so the dismissal can finish first.
     */
    private void mostrarDialogNavegacionIndividual(final int x) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_menu_navegacion_individual_layout, null);

        mano = (ImageView) vi.findViewById(R.id.mano_touch);

        // navegacion() runs after mano has been assigned, because it may use the new image view.
        navegacion();

        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        final Button positivo = (Button) vi.findViewById(R.id.bt_dialog_positivo);
        final Button button = (Button) vi.findViewById(R.id.bt_dialog_negativo);

        positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertbox.dismiss();

                positivo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mostrarDialogCambiarColorIndividual(x);
                    }
                }, 300);
            }
        });

        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();

        // The hand animation starts 500 ms after show(), once the dialog is on screen.
        mano.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation(mano);
            }
        }, 500);


    }

}
