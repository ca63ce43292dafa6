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

/**
 * Activity that draws a searched student's weekly timetable as one column of cells per day, Monday
 * to Saturday, and paints each class cell in its subject's colour.
 */
public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {

    /**
     * Day columns that the generated cells are added to. Each column receives the cells whose ids
     * share that day's base offset.
     */
    private LinearLayout
            ly_clase_lunes2,
            ly_clase_martes2,
            ly_clase_miercoles2,
            ly_clase_jueves_2,
            ly_clase_viernes2,
            ly_clase_sabado2;

    /**
     * Whole timetable as one string with fields separated by "---". Field 0 is the subject count,
     * fields 8 onward hold each subject's data, and fields 23 onward hold that subject's time
     * blocks.
     */
    private String bd_horario_del_alumno = "";

    /**
     * Background of cells that have no class, parsed with Color.parseColor when each cell is
     * created.
     */
    private String colorLibreHex = "#ff711f1f";
    /**
     * Per-subject colours, picked by subject position: color1 for the first subject, through
     * color15 for the fifteenth.
     */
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
	 * Fills the day grid from bd_horario_del_alumno. For each subject it finds the cells its time
	 * blocks cover, sets their text to the subject name, and attaches a touch handler that darkens
	 * the cell while pressed and opens the subject dialog on release. The cells must already exist
	 * (see crearBotonMateria), because they are looked up by id.
	 */
	private void cambiarTextosDeBotones() {
        // Declared outside both loops, so a block whose start value matches no case below reuses
        // the slot from the previous block.
        int inicio2 = 0;
        String color = "";
        // Field 0 gives the subject count. It is parsed again on every pass, so it must be an
        // integer string or the loop throws NumberFormatException.
        for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[0]); x++) {
            // Fifteen colour cases cover subjects 0 to 14. A subject past the fifteenth keeps the
            // colour set on the previous pass.
            switch (x) {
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

            // Subject x's data sits at field 8 + x and its blocks at field 23 + x. With at most
            // fifteen subjects the two ranges are 8..22 and 23..37 and never overlap.
            String datosMateria = bd_horario_del_alumno.split("---")[8 + x];
            String bloquesHorario = bd_horario_del_alumno.split("---")[23 + x];

            // One time block per line. Each line is "#"-separated: the day marker comes before a
            // "#", field 1 is the start value and field 2 is the end value.
            String aMeme[] = bloquesHorario.split("\n");
            for (String aMeme1 : aMeme) {
                String campo[] = aMeme1.split("#");

                int inicio = Integer.parseInt(campo[1].trim());
                int fin;
                String bmikyu = campo[2].trim();
                // End values are normalised onto the same grid as the start values. A value ending
                // in "30" is kept, a value ending in "55" gets 45 added (655 becomes 700), and any
                // other value gets 5 added (725 becomes 730). Any string still has to parse as an
                // int.
                if (bmikyu.endsWith("30")) {
                    fin = Integer.parseInt(bmikyu);
                } else if (bmikyu.endsWith("55")) {
                    int eexx = Integer.parseInt(bmikyu);
                    fin = eexx + 45;
                } else {
                    int eexx = Integer.parseInt(bmikyu);
                    fin = eexx + 5;
                }
                // Maps a start value to a half-hour slot index. Each 100 covers two slots: 0
                // becomes 0, 30 or 70 becomes 1, 100 becomes 2, up to 1500 which becomes 30. For
                // example, 130 becomes slot 3.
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
                    case 1270:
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

                // Same mapping for the end. The end slot is exclusive, so start 130 with raw end
                // "255" (which becomes 300, then slot 6) fills slots 3, 4 and 5. A value not
                // listed here is left as the raw number.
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
                    case 1270:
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

                // The subject name is field 2 of the subject's "#"-separated data, with whitespace
                // trimmed.
                String materi = datosMateria.split("#")[2].trim();

                // A block line can hold several day markers. Each matching test below fills the
                // same slot range in that day's column.
                if (aMeme1.contains("L#")) {
                    for (int i = inicio2; i < fin; i++) {
                        // 333 + slot is the Monday cell id assigned in crearBotonMateria. The two
                        // bases must stay in step, or findViewById returns a different view or
                        // none.
                        TextView btnTag = (TextView) findViewById(i + 333);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;

                        final int finalX = x;
                        // The pressed colour is the subject colour with its HSV value (brightness)
                        // scaled to 90%, making the cell about 10% darker while touched.
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        // Returning true consumes the whole gesture, so this cell keeps receiving
                        // MOVE and UP events. Only UP opens the dialog; CANCEL, SCROLL and OUTSIDE
                        // just restore the normal colour.
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    // DOWN has no break, so it runs on into the MOVE branch. Both
                                    // leave the darkened colour set.
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        // Passes the subject position and the raw block line, so
                                        // the dialog shows the block that was tapped.
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                if (aMeme1.contains("M#")) {
                    for (int i = inicio2; i < fin; i++) {
                        // The Tuesday column uses base 3333. The handler is identical to Monday's.
                        TextView btnTag = (TextView) findViewById(i + 3333);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;

                        final int finalX = x;
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                if (aMeme1.contains("I#")) {
                    for (int i = inicio2; i < fin; i++) {
                        // The Wednesday column uses base 33333.
                        TextView btnTag = (TextView) findViewById(33333 + i);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;

                        final int finalX = x;
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                if (aMeme1.contains("J#")) {
                    for (int i = inicio2; i < fin; i++) {
                        // The Thursday column uses base 333333.
                        TextView btnTag = (TextView) findViewById(333333 + i);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;

                        final int finalX = x;
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                if (aMeme1.contains("V#")) {
                    for (int i = inicio2; i < fin; i++) {
                        // The Friday column uses base 6666666.
                        TextView btnTag = (TextView) findViewById(6666666 + i);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;

                        final int finalX = x;
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                if (aMeme1.contains("S#")) {
                    for (int i = inicio2; i < fin; i++) {
                        // The Saturday column uses base 33333333.
                        TextView btnTag = (TextView) findViewById(33333333 + i);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;
                        final int finalX = x;
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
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
     * Creates one "LIBRE" cell for slot btn_cambiable in the column named by diaSemana (one of
     * "L", "M", "I", "J", "V", "S"). The cell's id is the day base plus the slot, which is the id
     * cambiarTextosDeBotones later looks up. Any other day letter builds the cell but never adds
     * it or gives it an id.
     */
    private void crearBotonMateria(final String diaSemana, float scale, final int btn_cambiable) {

        // Height 0 with weight 1 makes the cells in a column share its height equally. The minimum
        // height set below still applies.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        // Only cells after the first get a 1dp top gap, so the first cell sits flush with the
        // column top. Each dp value is turned into pixels as dp * scale + 0.5, truncated; for
        // example, at scale 2.0, 5dp becomes 10px.
        if (btn_cambiable > 0) {
            params.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);
        }

        final TextView txtDelSima = new TextView(this);
        txtDelSima.setBackgroundColor(Color.parseColor(colorLibreHex));
        txtDelSima.setGravity(Gravity.CENTER);
        txtDelSima.setPadding((int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f),
                (int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f));
        txtDelSima.setTextColor(Color.WHITE);
        txtDelSima.setMinHeight((int) (43 * scale + 0.5f));
        // Text size is given in dip, so it scales with density like the pixel values above. At
        // most three lines are shown.
        txtDelSima.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
        params.weight = 1;
        txtDelSima.setLayoutParams(params);
        txtDelSima.setTypeface(Typeface.SERIF, Typeface.BOLD);
        txtDelSima.setMaxLines(3);
        txtDelSima.setText("LIBRE");

        int diaint;
        // Turns the day letter into a column index. "I" is the third column, matched to
        // ly_clase_miercoles2.
        switch (diaSemana) {
            case "L":
                diaint = 0;
                break;
            case "M":
                diaint = 1;
                break;
            case "I":
                diaint = 2;
                break;
            case "J":
                diaint = 3;
                break;
            case "V":
                diaint = 4;
                break;
            case "S":
                diaint = 5;
                break;
            default:
                diaint = -1;
        }
        switch (diaint) {
            case 0:
                // Day bases 333, 3333, 33333, 333333, 6666666 and 33333333 are far enough apart
                // that slots 0 to 30 never collide across days.
                txtDelSima.setId(333 + btn_cambiable);
                // Adding the view is posted to the UI thread, so this method can run off it. The
                // layout params are applied again after addView.
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_lunes2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
            case 1:
                txtDelSima.setId(3333 + btn_cambiable);
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_martes2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
            case 2:
                txtDelSima.setId(33333 + btn_cambiable);
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_miercoles2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
            case 3:
                txtDelSima.setId(333333 + btn_cambiable);
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_jueves_2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
            case 4:
                txtDelSima.setId(6666666 + btn_cambiable);
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_viernes2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
            case 5:
                txtDelSima.setId(33333333 + btn_cambiable);
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_sabado2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
        }
    }

}
