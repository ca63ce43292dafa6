package ccv.checkhellsing.horarioccv;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Activity showing the student's timetable. Among other things it builds the navigation
 * dialog, animates the hand icon that hints at the gesture, and paints the timetable cells
 * with colours taken from the stored schedule.
 */
public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener
{
    private String codigo;
    private String bd_horario_del_alumno = "";
    private SharedPreferences preferenciasCCV;
    private SharedPreferences.Editor editor;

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


    private ImageView mano;

    private float scale;

    private AlertDialog.Builder builder;

    private AlertDialog alertbox;

    /**
     * This is false by default, so unless it is changed the negative button offers "Mostrar al
     * inicio" and stores 1.
     */
    private Boolean navegacion_volver_a_mostrar = false;

    private void mostrarDialogNavegacion()
    {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_menu_navegacion_layout, null);
        mano = (ImageView) view.findViewById(R.id.mano_touch);
        navegacion();
        // The custom style sets how this dialog appears and disappears. The view is inflated with
        // no parent because the dialog attaches it.
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(view);
        final Button positivo = (Button) view.findViewById(R.id.bt_dialog_positivo);
        final Button negativo = (Button) view.findViewById(R.id.bt_dialog_negativo);
        positivo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // As with the negative button, the next dialog opens 300 ms after this one is
                // dismissed.
                alertbox.dismiss();
                positivo.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mostrarDialogCambiarColores();
                    }
                }, 300);
            }
        });
        // The negative button toggles the per-student preference that controls whether these
        // instructions are shown again. The current state decides which label and which stored
        // value (0 or 1) the button offers.
        if (navegacion_volver_a_mostrar)
        {
            negativo.setText("No volver a mostrar");
            negativo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The key includes codigo, so each student keeps a separate setting.
                    editor = preferenciasCCV.edit();
                    editor.putInt("mostrar instrucciones cambiar colores " + codigo, 0);
                    editor.apply();
                    // alertbox is only assigned further down, at create(). It is read here only
                    // inside click handlers, which can fire only after show().
                    alertbox.dismiss();
                    // The 300 ms delay lets this dialog finish closing before the colour dialog
                    // opens.
                    negativo.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mostrarDialogCambiarColores();
                        }
                    }, 300);
                }
            });
        }
        else
        {
            negativo.setText("Mostrar al inicio");
            negativo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    editor = preferenciasCCV.edit();
                    editor.putInt("mostrar instrucciones cambiar colores " + codigo, 1);
                    editor.apply();
                    alertbox.dismiss();
                    negativo.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mostrarDialogCambiarColores();
                        }
                    }, 300);
                }
            });
        }
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
        // The delay lets the dialog be laid out first. animation() reads the dialog's decor view
        // width and the hand's width, and both read 0 before layout.
        mano.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    animation(mano);
                }
            }, 500);
    }

    private void animation(final ImageView mano)
    {
        // Passing true makes both animations share the set's interpolator, so the fade and the
        // slide move in step.
        final AnimationSet set = new AnimationSet(true);
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000);
        // The density is stored in a field and refreshed on every loop.
        scale = getResources().getDisplayMetrics().density;
        // The hand slides left by almost the whole dialog width, stopping a third of its own width
        // short, scaled by density and rounded. For example, a dialog 600 px wide, a hand 90 px
        // wide and density 2 give 90/3 = 30, then 30*2 + 0.5 = 60.5, truncated to 60, so the
        // target is -600 + 60 = -540. The division by 3 is integer division.
        Animation animate = new TranslateAnimation(0,
                -1 * (alertbox.getWindow().getDecorView().getWidth()) + (int) (((mano.getWidth() / 3) * scale) + 0.5f), 0,
                0);
        animate.setDuration(1000);
        set.addAnimation(anim);
        set.addAnimation(animate);
        Boolean loop = true;
        if (loop)
        {
            mano.startAnimation(set);
            // Each run takes 1000 ms and the next starts 1500 ms after this one, leaving a 500 ms
            // pause. The method reschedules itself with no stop condition, so the hint repeats for
            // as long as the view keeps processing posted runnables.
            mano.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    animation(mano);
                }
            }, 1500);
        }

    }

    private void cambiarColorBotones()
    {
        int inicio, inicio2 = 0, fin;
        String color="";
        // The stored schedule is one string split on "---". Field 0 holds the number of subjects.
        // Subject x takes one field at x+8, whose third '#' part must exist, and its time slots at
        // x+23. The count must therefore not go past the fields actually stored.
        for (int x = 0 ; x < Integer.parseInt(bd_horario_del_alumno.split("---")[0]);x++)
        {
            // The switch has no default, so subjects from index 15 on keep the colour last
            // assigned, which is color15.
            switch (x){
                case 0:
                    color = color1;
                    break;
                case 1:
                    color = color2;
                    break;
                case 2:
                    color = color3;
                    break;
                case 3:
                    color = color4;
                    break;
                case 4:
                    color = color5;
                    break;
                case 5:
                    color = color6;
                    break;
                case 6:
                    color = color7;
                    break;
                case 7:
                    color = color8;
                    break;
                case 8:
                    color = color9;
                    break;
                case 9:
                    color = color10;
                    break;
                case 10:
                    color = color11;
                    break;
                case 11:
                    color = color12;
                    break;
                case 12:
                    color = color13;
                    break;
                case 13:
                    color = color14;
                    break;
                case 14:
                    color = color15;
                    break;
            }
                String m = bd_horario_del_alumno.split("---")[x+8];
                String ma = bd_horario_del_alumno.split("---")[x+23];
                // Each line of the slot field is one slot, split on '#'. Part 1 is the start value
                // and part 2 the end value. Both must parse as integers after trimming.
                String[] meme = ma.split("\n");
                for (String aMeme : meme) {
                    String[] mama = aMeme.split("#");
                    inicio = Integer.parseInt(mama[1].trim());
                    String fina = mama[2].trim();
                    // This rounds the end value up onto the grid of values listed below. An end
                    // ending in "30" is kept as it is. One ending in "55" gets +45, so 855 becomes
                    // 900. Any other gets +5, so 925 becomes 930.
                    if (fina.endsWith("30")) {
                        fin = Integer.parseInt(fina);
                    } else {
                        if (fina.endsWith("55")) {
                            int fino = Integer.parseInt(fina);
                            fin = fino + 45;
                        } else {
                            int fino = Integer.parseInt(fina);
                            fin = fino + 5;
                        }
                    }
                    // This maps a start value to a cell index. An unlisted value leaves inicio2
                    // unchanged, holding 0 or the previous slot's index.
                    switch (inicio) {
                        case 0:
                            inicio2 = 0;
                            break;
                        case 30:
                            inicio2 = 1;
                            break;
                        case 70:
                            inicio2 = 1;
                            break;
                        case 100:
                            inicio2 = 2;
                            break;
                        case 127:
                            inicio2 = 25;
                            break;
                        case 130:
                            inicio2 = 3;
                            break;
                        case 170:
                            inicio2 = 3;
                            break;
                        case 200:
                            inicio2 = 4;
                            break;
                        case 230:
                            inicio2 = 5;
                            break;
                        case 270:
                            inicio2 = 5;
                            break;
                        case 300:
                            inicio2 = 6;
                            break;
                        case 330:
                            inicio2 = 7;
                            break;
                        case 370:
                            inicio2 = 7;
                            break;
                        case 400:
                            inicio2 = 8;
                            break;
                        case 430:
                            inicio2 = 9;
                            break;
                        case 470:
                            inicio2 = 9;
                            break;
                        case 500:
                            inicio2 = 10;
                            break;
                        case 530:
                            inicio2 = 11;
                            break;
                        case 570:
                            inicio2 = 11;
                            break;
                        case 600:
                            inicio2 = 12;
                            break;
                        case 630:
                            inicio2 = 13;
                            break;
                        case 670:
                            inicio2 = 13;
                            break;
                        case 700:
                            inicio2 = 14;
                            break;
                        case 730:
                            inicio2 = 15;
                            break;
                        case 770:
                            inicio2 = 15;
                            break;
                        case 800:
                            inicio2 = 16;
                            break;
                        case 830:
                            inicio2 = 17;
                            break;
                        case 870:
                            inicio2 = 17;
                            break;
                        case 900:
                            inicio2 = 18;
                            break;
                        case 930:
                            inicio2 = 19;
                            break;
                        case 970:
                            inicio2 = 19;
                            break;
                        case 1000:
                            inicio2 = 20;
                            break;
                        case 1030:
                            inicio2 = 21;
                            break;
                        case 1070:
                            inicio2 = 21;
                            break;
                        case 1100:
                            inicio2 = 22;
                            break;
                        case 1130:
                            inicio2 = 23;
                            break;
                        case 1170:
                            inicio2 = 23;
                            break;
                        case 1200:
                            inicio2 = 24;
                            break;
                        case 1230:
                            inicio2 = 25;
                            break;
                        case 1300:
                            inicio2 = 26;
                            break;
                        case 1330:
                            inicio2 = 27;
                            break;
                        case 1370:
                            inicio2 = 27;
                            break;
                        case 1400:
                            inicio2 = 28;
                            break;
                        case 1430:
                            inicio2 = 29;
                            break;
                        case 1470:
                            inicio2 = 29;
                            break;
                        case 1500:
                            inicio2 = 30;
                            break;

                    }
                    // This maps the rounded end value to a cell index, reusing the variable. An
                    // unlisted value is left as it is and then serves directly as the loop bound.
                    switch (fin) {
                        case 30:
                            fin = 1;
                            break;
                        case 70:
                            fin = 1;
                            break;
                        case 100:
                            fin = 2;
                            break;
                        case 127:
                            fin = 25;
                            break;
                        case 130:
                            fin = 3;
                            break;
                        case 170:
                            fin = 3;
                            break;
                        case 200:
                            fin = 4;
                            break;
                        case 230:
                            fin = 5;
                            break;
                        case 270:
                            fin = 5;
                            break;
                        case 300:
                            fin = 6;
                            break;
                        case 330:
                            fin = 7;
                            break;
                        case 370:
                            fin = 7;
                            break;
                        case 400:
                            fin = 8;
                            break;
                        case 430:
                            fin = 9;
                            break;
                        case 470:
                            fin = 9;
                            break;
                        case 500:
                            fin = 10;
                            break;
                        case 530:
                            fin = 11;
                            break;
                        case 570:
                            fin = 11;
                            break;
                        case 600:
                            fin = 12;
                            break;
                        case 630:
                            fin = 13;
                            break;
                        case 670:
                            fin = 13;
                            break;
                        case 700:
                            fin = 14;
                            break;
                        case 730:
                            fin = 15;
                            break;
                        case 770:
                            fin = 15;
                            break;
                        case 800:
                            fin = 16;
                            break;
                        case 830:
                            fin = 17;
                            break;
                        case 870:
                            fin = 17;
                            break;
                        case 900:
                            fin = 18;
                            break;
                        case 930:
                            fin = 19;
                            break;
                        case 970:
                            fin = 19;
                            break;
                        case 1000:
                            fin = 20;
                            break;
                        case 1030:
                            fin = 21;
                            break;
                        case 1070:
                            fin = 21;
                            break;
                        case 1100:
                            fin = 22;
                            break;
                        case 1130:
                            fin = 23;
                            break;
                        case 1170:
                            fin = 23;
                            break;
                        case 1200:
                            fin = 24;
                            break;
                        case 1230:
                            fin = 25;
                            break;
                        case 1300:
                            fin = 26;
                            break;
                        case 1330:
                            fin = 27;
                            break;
                        case 1370:
                            fin = 27;
                            break;
                        case 1400:
                            fin = 28;
                            break;
                        case 1430:
                            fin = 29;
                            break;
                        case 1470:
                            fin = 29;
                            break;
                        case 1500:
                            fin = 30;
                            break;


                    }

                    // result unused; fails if the subject entry lacks its third field
                    m.split("#")[2].trim();

                    // Cells are painted from inicio2 up to, but not including, fin. Each day
                    // letter picks its own id offset added to the cell index, and a view with that
                    // id must exist and be a TextView. The checks are independent, so a line that
                    // contains several day markers paints every matching day.
                    if (aMeme.contains("L#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            TextView t = (TextView) findViewById(inicio3 + 333);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }
                    if (aMeme.contains("M#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            TextView t = (TextView) findViewById(inicio3 + 3333);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }
                    if (aMeme.contains("I#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            TextView t = (TextView) findViewById(inicio3 + 33333);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }
                    if (aMeme.contains("J#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            TextView t = (TextView) findViewById(inicio3 + 333333);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }
                    if (aMeme.contains("V#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            TextView t = (TextView) findViewById(inicio3 + 6666666);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }
                    if (aMeme.contains("S#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            TextView t = (TextView) findViewById(inicio3 + 33333333);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }

                }
        }
    }

}
