package ccv.checkhellsing.horarioccv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import de.keyboardsurfer.android.widget.crouton.Crouton;

public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener{
    private ActionBarDrawerToggle mDrawerToggle;

    private int totalMaterias, totalMediasHoras;

    private Boolean navegacion_volver_a_mostrar = false;
    private Boolean quitar_poner_porBotton= true;
    private Boolean horario_listo = false, noCambiado = true, actualizar_horario=false;
    private String bd_horario_del_alumno = "", dias_base_de_Datos = "", titulo_de_horario_base_de_datos;
    private String nrcs, claves, profesores, nombres_De_materias, codigo;
    private String carga_este_horario = "";
    private int horario_listo_int;

    private String materia1, materia2, materia3, materia4, materia5, materia6, materia7, materia8,
            materia9, materia10, materia11, materia12, materia13, materia14, materia15;

    private String materia1_accion = "", materia2_accion = "", materia3_accion = "", materia4_accion = "",
            materia5_accion = "", materia6_accion = "", materia7_accion = "", materia8_accion = "",
            materia9_accion = "", materia10_accion = "", materia11_accion = "", materia12_accion = "",
            materia13_accion = "", materia14_accion = "", materia15_accion = "";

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

    private LinearLayout ly_super_contenedor;

    private AlertDialog alertbox;
    private AlertDialog.Builder builder;

    private String[] horarios;
    private SharedPreferences preferenciasCCV;
    private SharedPreferences.Editor editor;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer.
        // ActionBarDrawerToggle will take care of this.
        switch (item.getItemId()) {
            case R.id.menu_treinta:
                editor = preferenciasCCV.edit();  //-- Para Escribir
                // Visibility flags are stored per student by prefixing the key with the code, so
                // several accounts on one device keep separate settings.
                editor.putBoolean((codigo + "visible_treinta"), false);
                editor.apply();
                quitar_poner_porBotton = true;
                // Rebuilding the menu lets the thirty/sixty options swap after the flag changes.
                supportInvalidateOptionsMenu();
                break;
            case R.id.menu_sesenta:
                editor = preferenciasCCV.edit();
                editor.putBoolean((codigo + "visible_treinta"), true);
                editor.apply();
                quitar_poner_porBotton = true;
                supportInvalidateOptionsMenu();
                break;
            case R.id.paleta:
                // A stored value of 1, or no value yet, shows the navigation instructions first;
                // any other value goes straight to the colour dialog.
                int i = preferenciasCCV.getInt("mostrar instrucciones cambiar colores " + codigo, 1);
                navegacion_volver_a_mostrar = (i == 1);

                if (navegacion_volver_a_mostrar) {
                    mostrarDialogNavegacion();
                } else {
                    mostrarDialogCambiarColores();
                }
                break;
            case R.id.menu_colores_predeterminados:
                mostrarDialogColoresPredeterminados();
                break;
            case R.id.menu_otro_ciclo:
                mostrarDialogCambiarCicloEscolar();
                break;
            // Updating needs a connection; without one only an error Crouton appears and the
            // current schedule state is left as it is.
            case R.id.menu_actualizar_horario:
                if (isOnline()) {
                    actualizar_horario = true;
                    quitar_poner_porBotton = true;
                    noCambiado = false;
                    // All counters, subjects, actions and lists are cleared before onCreate2 so
                    // the rebuilt schedule does not mix in entries from the previous one.
                    totalMaterias = 0;
                    totalMediasHoras = 0;
                    dias_base_de_Datos = "";
                    titulo_de_horario_base_de_datos = "";
                    materia1 = "";
                    materia2 = "";
                    materia3 = "";
                    materia4 = "";
                    materia5 = "";
                    materia6 = "";
                    materia7 = "";
                    materia8 = "";
                    materia9 = "";
                    materia10 = "";
                    materia11 = "";
                    materia12 = "";
                    materia13 = "";
                    materia14 = "";
                    materia15 = "";

                    materia1_accion = "";
                    materia2_accion = "";
                    materia3_accion = "";
                    materia4_accion = "";
                    materia5_accion = "";
                    materia6_accion = "";
                    materia7_accion = "";
                    materia8_accion = "";
                    materia9_accion = "";
                    materia10_accion = "";
                    materia11_accion = "";
                    materia12_accion = "";
                    materia13_accion = "";
                    materia14_accion = "";
                    materia15_accion = "";

                    nrcs = "";
                    claves = "";
                    profesores = "";
                    nombres_De_materias = "";

                    horario_listo = false;
                    horario_listo_int = 0;
                    // horario_listo_int is reset to 0 first, so this rebuild, like the first,
                    // skips the fade-out in ponerMitadDeBloques.
                    onCreate2();
                } else {
                    Crouton.makeText(this, "Verifica la conexión a Internet e intenta nuevamente ", CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor_croton).show();
                }

                break;
            default:

                break;
        }
        // Every menu choice, including those handled above, is also passed to the drawer toggle,
        // which returns true only for the home/up action.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a confirmation dialog that restores the default palette to both the fields and the
     * stored preference.
     */
    private void mostrarDialogColoresPredeterminados() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_colores_predeterminados_layout, null);
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        Button aceptar = (Button) vi.findViewById(R.id.bt_dialog_positivo);
        Button cancelar = (Button) vi.findViewById(R.id.bt_dialog_negativo);

        aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These values must stay identical to the field initialisers and to the stored
                // string below, or defaults in memory and on disk will differ.
                colorLibreHex = "#ff711f1f";
                color1 = "#FF7E8C8D";
                color2 = "#FF19BD9B";
                color3 = "#FF2DCC70";
                color4 = "#A1521238";
                color5 = "#FF0A3938";
                color6 = "#FFF3495E";
                color7 = "#FF34495E";
                color8 = "#FF390E22";
                color9 = "#FF163616";
                color10 = "#FF487E36";
                color11 = "#FF100F39";
                color12 = "#FF39281A";
                color13 = "#FF487E36";
                color14 = "#FF8f38";
                color15 = "#9E5F00";

                editor = preferenciasCCV.edit();  //-- Para Escribir
                // Sixteen colours joined by "-": the free-hour colour first, then colours 1 to 15
                // in order. Code reading "colores" + codigo depends on this order.
                editor.putString("colores" + codigo, "#ff711f1f-#FF7E8C8D-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00");
                editor.apply();

                // Views are repainted only after the new colours are saved, so the screen always
                // matches what is stored.
                cambiarColorHorasLibres();
                cambiarColorBotones();
                cambiarTextosDeBotones();
                alertbox.dismiss();
            }
        });
        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertbox.dismiss();
            }
        });


        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    /**
     * Lets the student choose another school cycle from horarios and reloads the schedule for it.
     */
    private void mostrarDialogCambiarCicloEscolar() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        View vi = inflater.inflate(R.layout.dialog_cambiar_ciclo_escolar_layout, null);

        Spinner spinner = (Spinner) vi.findViewById(R.id.spinner_ciclo_escolar);

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, android.R.id.text1);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(spinnerAdapter);

        // Items are added after the adapter is attached, so notifyDataSetChanged is needed for the
        // spinner to show them.
        for (String spn : horarios)
            spinnerAdapter.add(spn);

        spinnerAdapter.notifyDataSetChanged();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Only positions 0 to 15 are mapped; a longer horarios list leaves
                // carga_este_horario unchanged for later entries.
                switch (position) {
                    case 0:
                        carga_este_horario = horarios[0];
                        break;
                    case 1:
                        carga_este_horario = horarios[1];
                        break;
                    case 2:
                        carga_este_horario = horarios[2];
                        break;
                    case 3:
                        carga_este_horario = horarios[3];
                        break;
                    case 4:
                        carga_este_horario = horarios[4];
                        break;
                    case 5:
                        carga_este_horario = horarios[5];
                        break;
                    case 6:
                        carga_este_horario = horarios[6];
                        break;
                    case 7:
                        carga_este_horario = horarios[7];
                        break;
                    case 8:
                        carga_este_horario = horarios[8];
                        break;
                    case 9:
                        carga_este_horario = horarios[9];
                        break;
                    case 10:
                        carga_este_horario = horarios[10];
                        break;
                    case 11:
                        carga_este_horario = horarios[11];
                        break;
                    case 12:
                        carga_este_horario = horarios[12];
                        break;
                    case 13:
                        carga_este_horario = horarios[13];
                        break;
                    case 14:
                        carga_este_horario = horarios[14];
                        break;
                    case 15:
                        carga_este_horario = horarios[15];
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                //Default
                carga_este_horario = horarios[0];
            }
        });
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        Button aceptar = (Button) vi.findViewById(R.id.bt_dialog_positivo);
        Button cancelar = (Button) vi.findViewById(R.id.bt_dialog_negativo);

        aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting clears the same state as the update menu action, but without the
                // online check, then rebuilds through onCreate2.
                noCambiado = false;
                totalMaterias = 0;
                totalMediasHoras = 0;
                dias_base_de_Datos = "";
                titulo_de_horario_base_de_datos = "";
                materia1 = "";
                materia2 = "";
                materia3 = "";
                materia4 = "";
                materia5 = "";
                materia6 = "";
                materia7 = "";
                materia8 = "";
                materia9 = "";
                materia10 = "";
                materia11 = "";
                materia12 = "";
                materia13 = "";
                materia14 = "";
                materia15 = "";

                materia1_accion = "";
                materia2_accion = "";
                materia3_accion = "";
                materia4_accion = "";
                materia5_accion = "";
                materia6_accion = "";
                materia7_accion = "";
                materia8_accion = "";
                materia9_accion = "";
                materia10_accion = "";
                materia11_accion = "";
                materia12_accion = "";
                materia13_accion = "";
                materia14_accion = "";
                materia15_accion = "";

                nrcs = "";
                claves = "";
                profesores = "";
                nombres_De_materias = "";

                horario_listo = false;
                horario_listo_int = 0;
                quitar_poner_porBotton = true;
                // The menu is invalidated before the rebuild so its options reflect the reset
                // state.
                supportInvalidateOptionsMenu();
                onCreate2();

                alertbox.dismiss();
            }
        });
        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertbox.dismiss();
            }
        });
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    private void ponerMitadDeBloques() {

        // Load the animations from XML
        final Animation aparecer = AnimationUtils.loadAnimation(this, R.anim.fadein);
        Animation desvanecer = AnimationUtils.loadAnimation(this, R.anim.fadeout);

        // The fade-out is skipped on the first build (counter 0), so the initial display only
        // fades in.
        if (horario_listo_int != 0) {
            ly_super_contenedor.startAnimation(desvanecer);
            ly_super_contenedor.setVisibility(View.INVISIBLE);
        }

        // The stored schedule string is split on "---"; field 4 holds the day letters (L, M, I, J,
        // V, S) and field 1 a time value whose ending decides which half-hour rows to show. Fewer
        // than five fields throws ArrayIndexOutOfBoundsException here.
        final String di = bd_horario_del_alumno.split("---")[4];

        final String i = bd_horario_del_alumno.split("---")[1].trim();

        // The 400 ms delay lets the fade-out run before rows change; the container is faded back
        // in at the end of the Runnable.
        ly_super_contenedor.postDelayed(new Runnable() {
            @Override
            public void run() {
                //----------------------- Si hay 30
                if (i.endsWith("30")) {
                    // Field 3 is the row count, reparsed on every pass of the loop; a non-numeric
                    // value throws NumberFormatException inside the posted Runnable, not at the
                    // call site.
                    for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {
                        // When the time ends in "30", only even rows up to 32 are made visible;
                        // rows past 32 are skipped even if the count is larger.
                        if (x == 0 || x == 2 || x == 4 || x == 6 || x == 8 || x == 10 || x == 12 || x == 14 || x == 16 || x == 18 || x == 20 || x == 22 || x == 24 || x == 26 || x == 28 || x == 30 || x == 32) {

                            if (di.contains("L")) {
                                // Each day's column uses its own id base plus the row index, for
                                // example Monday row 4 is id 337. findViewById returns null for an
                                // id with no view, and setVisibility then throws.
                                TextView t = (TextView) findViewById(333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("M")) {
                                TextView t = (TextView) findViewById(3333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("I")) {
                                TextView t = (TextView) findViewById(33333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("J")) {
                                TextView t = (TextView) findViewById(333333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("V")) {
                                // The Friday base is 6666666, not 3333333 like the pattern of the
                                // other days, so views created for that column must use this same
                                // base.
                                TextView t = (TextView) findViewById(6666666 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("S")) {
                                TextView t = (TextView) findViewById(33333333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {
                        // Otherwise only odd rows up to 31 are shown, and the time label column at
                        // base 33 is revealed together with the day cells.
                        if (x == 1 || x == 3 || x == 5 || x == 7 || x == 9 || x == 11 || x == 13 || x == 15 || x == 17 || x == 19 || x == 21 || x == 23 || x == 25 || x == 27 || x == 29 || x == 31) {
                            TextView tv = (TextView) findViewById(33 + x);
                            tv.setVisibility(View.VISIBLE);

                            if (di.contains("L")) {
                                TextView t = (TextView) findViewById(333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("M")) {
                                TextView t = (TextView) findViewById(3333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("I")) {
                                TextView t = (TextView) findViewById(33333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("J")) {
                                TextView t = (TextView) findViewById(333333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("V")) {
                                TextView t = (TextView) findViewById(6666666 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("S")) {
                                TextView t = (TextView) findViewById(33333333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                ly_super_contenedor.startAnimation(aparecer);
                ly_super_contenedor.setVisibility(View.VISIBLE);

            }
        }, 400);
        // The counter increases before the delayed Runnable runs, so a second call within 400 ms
        // already takes the fade-out branch.
        horario_listo_int++;
        // Clearing this flag marks that the half-hour rows have been placed; the menu actions and
        // cycle change set it to true again before rebuilding.
        quitar_poner_porBotton = false;
    }
}
