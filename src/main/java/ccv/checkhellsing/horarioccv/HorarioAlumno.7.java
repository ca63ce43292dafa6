package ccv.checkhellsing.horarioccv;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener {

    private LinearLayout ly_clase_jueves_2;
    private LinearLayout ly_clase_lunes2;
    private LinearLayout ly_clase_martes2;
    private LinearLayout ly_clase_miercoles2;
    private LinearLayout ly_clase_sabado2;
    private LinearLayout ly_clase_viernes2;

    /**
     * The whole schedule record for the student, with fields separated by "---". It starts empty,
     * and an empty record cannot be read by cambiarTextosDeBotones.
     */
    private String bd_horario_del_alumno = "";
    
    //colores para las materias
    private String colorLibreHex="#ff711f1f";
    private String color1="#FF7E8C8D";
    private String color2="#FF19BD9B";
    private String color3="#FF2DCC70";
    private String color4="#A1521238";
    private String color5="#FF0A3938";
    private String color6="#FFF3495E";
    private String color7="#FF34495E";
    private String color8="#FF390E22";
    private String color9="#FF163616";
    private String color10="#FF487E36";
    private String color11="#FF100F39";
    private String color12="#FF39281A";
    private String color13="#FF487E36";
    private String color14="#FF8f38";
    private String color15="#9E5F00";

    private void cambiarTextosDeBotones(){

        String datosDia,lineasDia,color = "";
        String[] lineas,partes;

        int ini, ini2 = 0, fin;

        // The record is split on "---". Field 0 holds the subject count, and each subject x reads
        // its data from field x+8 and its class lines from field x+23. So with 15 subjects the
        // fields 8–22 and 23–37 are used.
        for(int x = 0;x<Integer.parseInt(bd_horario_del_alumno.split("---")[0]);x++) {

            //asignar color a esta materia
            switch(x){
                case 0:
                    color=color1;
                    break;
                case 1:
                    color=color2;
                    break;
                case 2:
                    color=color3;
                    break;
                case 3:
                    color=color4;
                    break;
                case 4:
                    color=color5;
                    break;
                case 5:
                    color=color6;
                    break;
                case 6:
                    color=color7;
                    break;
                case 7:
                    color=color8;
                    break;
                case 8:
                    color=color9;
                    break;
                case 9:
                    color=color10;
                    break;
                case 10:
                    color=color11;
                    break;
                case 11:
                    color=color12;
                    break;
                case 12:
                    color=color13;
                    break;
                case 13:
                    color=color14;
                    break;
                case 14:
                    color=color15;
                    break;
            }

            // datosDia and lineasDia must stay 15 fields apart, matching the two blocks in the
            // record. Shifting one offset would pair a subject's name with another subject's
            // hours.
            datosDia = bd_horario_del_alumno.split("---")[x+8];
            lineasDia = bd_horario_del_alumno.split("---")[x + 23];

            // Each line of this field is one class meeting of subject x, so a subject can appear
            // on several days or time ranges.
            lineas = lineasDia.split("\n");

            for (String aMeme : lineas) {
                // A line is split on "#". Field 1 is the start time and field 2 the end time, both
                // written as plain numbers such as 700 or 1255. The line also carries a day letter
                // followed by "#".
                partes = aMeme.split("#");

                ini = Integer.parseInt(partes[1].trim());

                String auxStr = partes[2].trim();
                // The end time is pushed up to the next half-hour code. An end ending in 30 is
                // kept, 755 becomes 800 (+45), and 725 becomes 730 (+5). This only lands on a code
                // in the table below when the minutes end in 25, 30 or 55.
                if(auxStr.endsWith("30"))
                    fin = Integer.parseInt(auxStr);
                else if(auxStr.endsWith("55"))
                    fin = (Integer.parseInt(auxStr)) + 45;
                else
                    fin = (Integer.parseInt(auxStr)) + 5;


                    //convertir la hora en el indice de media hora del boton
                    switch (ini){
                        case 0:
                            ini2=0; break;
                        case 30:
                            ini2=1; break;
                        case 70:
                            ini2=1; break;
                        case 100:
                            ini2=2; break;
                        case 130:
                            ini2=3; break;
                        case 170:
                            ini2=3; break;
                        case 200:
                            ini2=4; break;
                        case 230:
                            ini2=5; break;
                        case 270:
                            ini2=5; break;
                        case 300:
                            ini2=6; break;
                        case 330:
                            ini2=7; break;
                        case 370:
                            ini2=7; break;
                        case 400:
                            ini2=8; break;
                        case 430:
                            ini2=9; break;
                        case 470:
                            ini2=9; break;
                        case 500:
                            ini2=10; break;
                        case 530:
                            ini2=11; break;
                        case 570:
                            ini2=11; break;
                        case 600:
                            ini2=12; break;
                        case 630:
                            ini2=13; break;
                        case 670:
                            ini2=13; break;
                        case 700:
                            ini2=14; break;
                        case 730:
                            ini2=15; break;
                        case 770:
                            ini2=15; break;
                        case 800:
                            ini2=16; break;
                        case 830:
                            ini2=17; break;
                        case 870:
                            ini2=17; break;
                        case 900:
                            ini2=18; break;
                        case 930:
                            ini2=19; break;
                        case 970:
                            ini2=19; break;
                        case 1000:
                            ini2=20; break;
                        case 1030:
                            ini2=21; break;
                        case 1070:
                            ini2=21; break;
                        case 1100:
                            ini2=22; break;
                        case 1130:
                            ini2=23; break;
                        case 1170:
                            ini2=23; break;
                        case 1200:
                            ini2=24; break;
                        case 1230:
                            ini2=25; break;
                        case 1270:
                            ini2=25; break;
                        case 1300:
                            ini2=26; break;
                        case 1330:
                            ini2=27; break;
                        case 1370:
                            ini2=27; break;
                        case 1400:
                            ini2=28; break;
                        case 1430:
                            ini2=29; break;
                        case 1470:
                            ini2=29; break;
                        case 1500:
                            ini2=30; break;
                    }

                // The end uses the same slot table, so fin is the first slot after the class. An
                // end of 900 gives 18, so a class from 700 to 900 fills slots 14 to 17.
                switch (fin){
                    case 30:
                        fin=1; break;
                    case 70:
                        fin=1; break;
                    case 100:
                        fin=2; break;
                    case 130:
                        fin=3; break;
                    case 170:
                        fin=3; break;
                    case 200:
                        fin=4; break;
                    case 230:
                        fin=5; break;
                    case 270:
                        fin=5; break;
                    case 300:
                        fin=6; break;
                    case 330:
                        fin=7; break;
                    case 370:
                        fin=7; break;
                    case 400:
                        fin=8; break;
                    case 430:
                        fin=9; break;
                    case 470:
                        fin=9; break;
                    case 500:
                        fin=10; break;
                    case 530:
                        fin=11; break;
                    case 570:
                        fin=11; break;
                    case 600:
                        fin=12; break;
                    case 630:
                        fin=13; break;
                    case 670:
                        fin=13; break;
                    case 700:
                        fin=14; break;
                    case 730:
                        fin=15; break;
                    case 770:
                        fin=15; break;
                    case 800:
                        fin=16; break;
                    case 830:
                        fin=17; break;
                    case 870:
                        fin=17; break;
                    case 900:
                        fin=18; break;
                    case 930:
                        fin=19; break;
                    case 970:
                        fin=19; break;
                    case 1000:
                        fin=20; break;
                    case 1030:
                        fin=21; break;
                    case 1070:
                        fin=21; break;
                    case 1100:
                        fin=22; break;
                    case 1130:
                        fin=23; break;
                    case 1170:
                        fin=23; break;
                    case 1200:
                        fin=24; break;
                    case 1230:
                        fin=25; break;
                    case 1270:
                        fin=25; break;
                    case 1300:
                        fin=26; break;
                    case 1330:
                        fin=27; break;
                    case 1370:
                        fin=27; break;
                    case 1400:
                        fin=28; break;
                    case 1430:
                        fin=29; break;
                    case 1470:
                        fin=29; break;
                    case 1500:
                        fin=30; break;
                }

                // The subject name is field 2 of datosDia, split on "#". The same name is written
                // on every slot the class covers.
                String materia = datosDia.split("#")[2].trim();

                // The day letter picks which column's views get the text. The id offsets used here
                // (333, 3333, 33333, 333333, 6666666, 33333333) must match the ones set in
                // crearBotonMateria, or findViewById finds nothing for that slot.
                if(aMeme.contains("L#") ) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        // The id is the column base plus the half-hour slot index, the same sum
                        // used when the view was created.
                        TextView textView = ((TextView) findViewById(i+333));
                        textView.setText(materia);
                        // x is copied into a final local so the listener can use it; each listener
                        // keeps the subject index it was built with.
                        final int finalX = x;


                        // The pressed shade is the subject color with its HSV value lowered by
                        // 10%, giving a darker version of the same hue.
                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    // ACTION_DOWN has no break and runs on into ACTION_MOVE, so
                                    // the press and drag both show the darker shade.
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    // The color is restored before the dialog opens. The dialog
                                    // gets the subject index and the raw line that produced this
                                    // slot.
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                }
                                // Returning true claims the whole gesture. Without it the view
                                // would not receive the later ACTION_UP that opens the dialog.
                                return true;
                            }
                        });
                    }
                }

                if(aMeme.contains("M#")) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        // Column with base 3333, the second one created by crearBotonMateria.
                        TextView textView = ((TextView) findViewById(i+3333));
                        textView.setText(materia);
                        final int finalX = x;

                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                if(aMeme.contains("I#")) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        // Column with base 33333, the third one.
                        TextView textView = ((TextView) findViewById(33333+i));
                        textView.setText(materia);
                        final int finalX = x;

                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                if(aMeme.contains("J#")) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        // Column with base 333333, the fourth one.
                        TextView textView = ((TextView) findViewById(333333+i));
                        textView.setText(materia);
                        final int finalX = x;

                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                if(aMeme.contains("V#")) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        // Column with base 6666666, the fifth one.
                        TextView textView = ((TextView) findViewById(6666666+i));
                        textView.setText(materia);
                        final int finalX = x;

                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                if(aMeme.contains("S#")) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        // Column with base 33333333, the sixth one.
                        TextView textView = ((TextView) findViewById(33333333+i));
                        textView.setText(materia);
                        final int finalX = x;

                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Builds one empty half-hour cell for a day column. dia is one of "L", "M", "I", "J", "V",
     * "S", and media is the slot index, which becomes part of the view id. scale turns dp values
     * into pixels.
     */
    private void crearBotonMateria(String dia,float scale, int media){
        /* Crear un boton que represente a la materia */
        final LinearLayout.LayoutParams layoutParams33 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);

        // Only cells after the first get a top margin of 1 dp, so the column shows thin gaps
        // between slots but none above the first one.
        if(media > 0) {
            // The +0.5f rounds the dp-to-pixel result to the nearest pixel instead of cutting it
            // down. At scale 2.0 this gives 2 px.
            layoutParams33.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);
        }

        final TextView t = new TextView(this);
        // A new cell starts in the free color with the text "LIBRE". cambiarTextosDeBotones later
        // replaces the text and listener on slots that hold a class.
        t.setBackgroundColor(Color.parseColor(colorLibreHex));
        t.setGravity(Gravity.CENTER);
        t.setPadding((int) ((5 * scale + 0.5f)), (int) ((5 * scale + 0.5f)), (int) ((5 * scale + 0.5f)),(int) ((5 * scale + 0.5f)));
        t.setTextColor(Color.WHITE);
        t.setMinHeight((int) ((43 * scale + 0.5f)));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP,7);
        layoutParams33.weight = 1;
        t.setLayoutParams(layoutParams33);

        t.setTypeface(Typeface.SERIF, Typeface.BOLD);
        // Three lines at 7 sp give long subject names room inside the cell.
        t.setMaxLines(3);

        t.setText("LIBRE");

        int i;

        switch (dia){
            case "L":
                i=0;
                break;
            case "M":
                i=1;
                break;
            case "I":
                i=2;
                break;
            case "J":
                i=3;
                break;
            case "V":
                i=4;
                break;
            case "S":
                i=5;
                break;
            // An unknown day letter gives -1. The cell then gets no id and is never added to a
            // layout.
            default:
                i=-1;
                break;
        }

        switch (i){


            case 0:
                // The id formula base + media must stay the same as the lookup in
                // cambiarTextosDeBotones. Bases are spaced far apart so slot numbers from
                // different days do not collide.
                t.setId(333+media);
                // The view is added through runOnUiThread, so this method can also be called from
                // a worker thread while the layout change still happens on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_lunes2.addView(t);
                        // The layout params are set again after addView, against the parent the
                        // cell now belongs to.
                        t.setLayoutParams(layoutParams33);

                    }
                });
                break;
            case 1:
                t.setId(3333+media);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_martes2.addView(t);
                        t.setLayoutParams(layoutParams33);
                    }
                });
                break;
            case 2:
                t.setId(33333+media);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_miercoles2.addView(t);
                        t.setLayoutParams(layoutParams33);
                    }
                });
                break;
            case 3:
                t.setId(333333+media);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_jueves_2.addView(t);
                        t.setLayoutParams(layoutParams33);
                    }
                });
                break;
            case 4:
                t.setId(6666666+media);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_viernes2.addView(t);
                        t.setLayoutParams(layoutParams33);
                    }
                });
                break;
            case 5:
                t.setId(33333333+media);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_sabado2.addView(t);
                        t.setLayoutParams(layoutParams33);
                    }
                });
                break;
            default:

                break;
        }
    }

}
