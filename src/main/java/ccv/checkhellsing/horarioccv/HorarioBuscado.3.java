package ccv.checkhellsing.horarioccv;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener{

    private AlertDialog alertbox;
    private AlertDialog.Builder builder;


    ////-----------------CODIGO DE HORARIO--------
    private String codigo;
    //------SHARED PREFERENCES EDITOR---------------
    private SharedPreferences preferenciasCCV;
    private SharedPreferences.Editor editor;
    //-------------------MENU ACTIONS----
    private String[] horarios;
    private String carga_este_horario = "";


    private int totalMaterias;
    private int totalMediasHoras;


   //CONTENEDOR DEL HORARIO
    private LinearLayout ly_super_contenedor;


    //----BANDERA SI SE CAMBIA EL HORARIO------
    private Boolean noCambiado = true;

///////COLORES PREDETERMINADOS
    private void mostrarDialogColoresPredeterminados() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_colores_predeterminados_layout, null);
                         builder = new AlertDialog.Builder(HorarioBuscado.this, R.style.Style_desvanecer_dialog);
                            builder.setView(vi);


          Button bt_dialog_positivo = (Button) vi.findViewById(R.id.bt_dialog_positivo);
          Button bt_dialog_negativo = (Button) vi.findViewById(R.id.bt_dialog_negativo);

        bt_dialog_positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These values match the field starting values and the saved string below.
                // Changing one place without the others leaves memory and the saved preference out
                // of step until the next load.
                colorLibreHex  = "#ff711f1f";
                color1          = "#FF7E8C8D";
                color2           = "#FF19BD9B";
                color3         = "#FF2DCC70";
                color4         = "#A1521238";
                color5         = "#FF0A3938";
                color6         = "#FFF3495E";
                color7         = "#FF34495E";
                color8       = "#FF390E22";
                color9         = "#FF163616";
                color10       = "#FF487E36";
                color11          = "#FF100F39";
                color12           = "#FF39281A";
                color13        = "#FF487E36";
                color14         = "#FF8f38";
                color15         = "#9E5F00";


                editor = preferenciasCCV.edit();
                // One string of 16 colors joined by '-', in the order colorLibreHex, then color1
                // to color15. Whatever reads this key back must split it in this same order.
                editor.putString("colores" + codigo, "#ff711f1f-#FF7E8C8D-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00");
                editor.apply();


                // The colors are stored first, then repainted, so the views read the new fields.
                cambiarColorHorasLibres();
                cambiarColorBotones();
                cambiarTextosDeBotones();

                // alertbox is a shared field, so these listeners close whichever dialog was
                // created last. Opening a second dialog replaces the reference.
                alertbox.dismiss();

            }
        });


        bt_dialog_negativo.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {



                alertbox.dismiss();

            }
        });



                         alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

///DIALOG PARA CAMBIAR EL SEMESTRE DE CARGA
    private void mostrarDialogCambiarCicloEscolar() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_cambiar_ciclo_escolar_layout, null);

        //INICIALIZACION DEL SPINNER CON LOS HORARIOS DISPONIBLES-------
        Spinner spinner = (Spinner) vi.findViewById(R.id.spinner_ciclo_escolar);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                android.R.id.text1);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        // Each entry in horarios becomes one spinner item, at the same position as its array
        // index.
        for(String spn : horarios){
            spinnerAdapter.add(spn);
        }
        spinnerAdapter.notifyDataSetChanged();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected (AdapterView<?> parentView, View selectedItemView,int position, long id){
                // Only positions 0 to 15 are handled. If horarios has more than 16 entries,
                // choosing a later one leaves carga_este_horario at its last value.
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
            public void onNothingSelected (AdapterView<?> parentView){
                // If horarios is empty, this index throws.
                carga_este_horario =  horarios[0];
            }

        });



        //----------AlertDialog para cambiar el ciclo escolar----------
        builder = new AlertDialog.Builder(HorarioBuscado.this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);


        Button bt_dialog_positivo = (Button) vi.findViewById(R.id.bt_dialog_positivo);

        Button bt_dialog_negativo = (Button) vi.findViewById(R.id.bt_dialog_negativo);

        bt_dialog_positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks the schedule as changed before the reset, so onCreate2 can tell this
                // rebuild from a first launch.
                noCambiado = false;

                        // All per-schedule fields go back to their starting values.
                        // horario_listo_int returns to 0 so the next show or hide of blocks skips
                        // the fade out, as on a first load.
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
                        // Rebuilds the action bar menu, which may depend on horario_listo.
                        supportInvalidateOptionsMenu();

                // The rebuild runs after the reset so it starts from empty fields.
                onCreate2();



                alertbox.dismiss();

            }
        });


        bt_dialog_negativo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertbox.dismiss();
            }
        });


        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }


    ////////VARIABLES///////
    private String nombres_De_materias, materia1, materia2, materia3, materia4, materia5, materia6, materia7, materia8, materia9, materia10,
            materia11, materia12, materia13, materia14, materia15;
    private String dias_base_de_Datos = "", titulo_de_horario_base_de_datos;
    private String materia1_accion = "";
    private Boolean quitar_poner_porBotton = true;
    private String materia2_accion = "";
    private String materia3_accion = "";
    private String materia4_accion = "";
    private String materia5_accion = "";
    private String materia6_accion = "";
    private String materia7_accion = "";
    private String materia8_accion = "";
    private String materia9_accion = "";
    private String materia10_accion = "";
    private String materia11_accion = "";
    private String materia12_accion = "";
    private String materia13_accion = "";
    private String materia14_accion = "";
    private String materia15_accion = "";
    private String nrcs, claves, profesores;


  //VARIABLE QUE INDICA SI EL HORARIO SE CARGO O NO
    private int horario_listo_int;
    /**
     * horario_listo and horario_listo_int are reset together in the term dialog; horario_listo_int
     * also counts calls to show or hide the half-hour blocks.
     */
    private Boolean horario_listo = false;
    //--------colores
    private String colorLibreHex = "#ff711f1f";
    private String color1 = "#FF7E8C8D";
    private String color2 = "#FF19BD9B";
    private String color3 = "#FF2DCC70";
    /**
     * Unlike most of the colors, this value and color15 do not start with FF for the alpha byte:
     * color4 has its own alpha, color15 has six hex digits, and color14 has only six digits after
     * the "#FF".
     */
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
     * Holds the schedule record as fields joined by "---". The block methods read fields 1, 3 and
     * 4 from it.
     */
    private String bd_horario_del_alumno = "";

    //-----------PONER NORMAL LOS BLOQUES--EL CASO DE QUE SEAN NORMAL
    private void ponerMitadDeBloques(){
        final Animation fadeIn = AnimationUtils.loadAnimation(this,R.anim.fadein);

        final Animation fadeout = AnimationUtils.loadAnimation(this, R.anim.fadeout);



        // The fade out runs only after the first call. On the first load the container appears
        // without first disappearing.
        if(horario_listo_int != 0) {
            ly_super_contenedor.startAnimation(fadeout);
            ly_super_contenedor.setVisibility(View.INVISIBLE);
        }



        // bd_horario_del_alumno is split on "---" and needs at least five fields: index 1 is the
        // start time, index 3 the count of rows, index 4 the day letters. With fewer fields the
        // index throws before any view is touched.
        final String di = bd_horario_del_alumno.split("---")[4];
        final String i = bd_horario_del_alumno.split("---")[1].trim();
        // The 400 ms delay lets the fade out finish before visibility changes, so the layout jump
        // stays hidden. Both fields are final copies taken before posting, but the row count is
        // still read from the field when the task runs.
        ly_super_contenedor.postDelayed(new Runnable(){

                                          @Override
                                          public void run(){
                                              // A start time ending in "30" means the first row is
                                              // a half hour, so the even rows (0, 2, 4...) are the
                                              // ones toggled; otherwise the odd rows are. For
                                              // example, with a start of "7:30" and a count of 6,
                                              // rows 0, 2 and 4 are shown.
                                              if (i.endsWith("30")) {


                                                  // The count is parsed again on every pass of the
                                                  // loop; a non-numeric field 3 throws
                                                  // NumberFormatException inside the posted Runnable,
                                                  // on the UI thread.
                                                  for(int x =0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {

                                                      // Only indices up to 32 are listed, so rows past 32
                                                      // are never toggled even if the count is higher.
                                                      if(x == 0  || x == 2 ||x == 4 || x == 6 || x == 8 || x == 10 || x == 12 || x == 14 || x == 16 || x == 18 || x == 20 || x == 22 || x == 24 || x == 26
                                                              || x == 28|| x == 30 || x == 32) {

                                                          if(di.contains("L")){

                                                              TextView t = (TextView) findViewById(333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }
                                                          if(di.contains("M")){
                                                              TextView t = (TextView) findViewById(3333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("I")){
                                                              TextView t = (TextView) findViewById(33333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("J")){
                                                              TextView t = (TextView) findViewById(333333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("V")){
                                                              TextView t = (TextView) findViewById(6666666 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("S")){
                                                              TextView t = (TextView) findViewById(33333333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                      }
                                                  }
                                              }else{

                                                  for(int x =0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {

                                                      if(x == 1  || x == 3 ||x == 5 || x == 7 || x == 9 || x == 11 || x == 13 || x == 15 || x == 17 || x == 19 || x == 21 || x == 23 || x == 25 || x == 27
                                                              || x == 29|| x == 31) {

                                                          // Unlike the even branch, this one also toggles the
                                                          // cell at 33 + x, which every row has whatever the
                                                          // days. The branch that ends in "30" leaves those
                                                          // cells alone.
                                                          TextView tv = (TextView) findViewById(33 + x);
                                                          tv.setVisibility(View.VISIBLE);

                                                          if(di.contains("L")){

                                                              TextView t = (TextView) findViewById(333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }
                                                          if(di.contains("M")){
                                                              TextView t = (TextView) findViewById(3333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("I")){
                                                              TextView t = (TextView) findViewById(33333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("J")){
                                                              TextView t = (TextView) findViewById(333333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("V")){
                                                              TextView t = (TextView) findViewById(6666666 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("S")){
                                                              TextView t = (TextView) findViewById(33333333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }
                                                      }
                                                  }

                                              }
                                              ly_super_contenedor.startAnimation(fadeIn);
                                              ly_super_contenedor.setVisibility(View.VISIBLE);
                                          }

                                      }, 400);
        // This counts calls, not finished runs. It goes up as soon as the task is posted, so a
        // second call inside 400 ms also fades out and queues a second Runnable.
        horario_listo_int++;
        // This is set to false after showing or hiding by either method; the confirm in the term
        // dialog sets it back to true.
        quitar_poner_porBotton = false;



    }
    //-----------PONER GRANDES LOS BLOQUES---EL CASO DE QUE SEAN GRANDES
    private void quitarMitadDeBloques() {
        final Animation fadeIn = AnimationUtils.loadAnimation(this,R.anim.fadein);

        final Animation fadeout = AnimationUtils.loadAnimation(this, R.anim.fadeout);



        if(horario_listo_int != 0) {
            ly_super_contenedor.startAnimation(fadeout);
            ly_super_contenedor.setVisibility(View.INVISIBLE);
        }

        final String di = bd_horario_del_alumno.split("---")[4];
        final String i = bd_horario_del_alumno.split("---")[1].trim();


        ly_super_contenedor.postDelayed(new Runnable(){

                                          @Override
                                          public void run(){
                                              // The same even-or-odd row choice as in
                                              // ponerMitadDeBloques. Both methods must agree or a
                                              // row hidden by one is never shown by the other.
                                              if (i.endsWith("30")) {

                                                  for(int x =0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {

                                                      if(x == 0  || x == 2 ||x == 4 || x == 6 || x == 8 || x == 10 || x == 12 || x == 14 || x == 16 || x == 18 || x == 20 || x == 22 || x == 24 || x == 26
                                                              || x == 28|| x == 30 || x == 32) {

                                                          if(di.contains("L")){

                                                              TextView t = (TextView) findViewById(333 + x);
                                                              // GONE, not INVISIBLE, so the row's height goes back
                                                              // to the other rows.
                                                              t.setVisibility(View.GONE);
                                                          }
                                                          if(di.contains("M")){
                                                              TextView t = (TextView) findViewById(3333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("I")){
                                                              TextView t = (TextView) findViewById(33333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("J")){
                                                              TextView t = (TextView) findViewById(333333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("V")){
                                                              TextView t = (TextView) findViewById(6666666 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("S")){
                                                              TextView t = (TextView) findViewById(33333333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }
                                                      }
                                                  }
                                              } else {


                                                  for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {


                                                      if(x == 1  || x == 3 ||x == 5 || x == 7 || x == 9 || x == 11 || x == 13 || x == 15 || x == 17 || x == 19 || x == 21 || x == 23 || x == 25 || x == 27
                                                              || x == 29|| x == 31) {


                                                          TextView tv = (TextView) findViewById(33 + x);
                                                          tv.setVisibility(View.GONE);

                                                          if(di.contains("L")){

                                                              TextView t = (TextView) findViewById(333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }
                                                          if(di.contains("M")){
                                                              TextView t = (TextView) findViewById(3333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("I")){
                                                              TextView t = (TextView) findViewById(33333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("J")){
                                                              TextView t = (TextView) findViewById(333333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("V")){
                                                              TextView t = (TextView) findViewById(6666666 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("S")){
                                                              TextView t = (TextView) findViewById(33333333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }
                                                      }
                                                  }

                                              }

                                              ly_super_contenedor.startAnimation(fadeIn);
                                              ly_super_contenedor.setVisibility(View.VISIBLE);
                                          }

                                      }, 400);
        horario_listo_int++;
        quitar_poner_porBotton = false;


    }
}
