package ccv.checkhellsing.horarioccv;
import android.graphics.Color;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {
    /**
     * This is the "---"-separated schedule record. It must be filled before cambiarColorBotones
     * runs, because the empty default fails the parse of field 0.
     */
    private String bd_horario_del_alumno = "";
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

    //pinta las celdas del horario de cada día con el color de cada entrada, según sus horas de inicio y fin
    private void cambiarColorBotones() {
        // Declared outside the loops, so an unmatched start reuses the last slot found.
        int inicio2 = 0;
        String color = "";
        // The entry count comes from field 0 of the "---"-separated record. Each entry x reads
        // fields x+8 and x+23, so the record needs at least count+23 fields, or the split index
        // throws.
        for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[0]); x++) {

            // Entry x gets colour x+1. Entries past 14 keep the colour of the last matched case.
            // Every colour string must be accepted by Color.parseColor, or painting throws.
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
            // Field x+8 is used only in the split on line 404, which needs at least three "#"
            // parts. With fewer parts it throws before any cell is painted.
            String m = bd_horario_del_alumno.split("---")[x + 8];
            // Field x+23 holds this entry's time lines, one per line break. Each line is
            // "#"-separated, with the start time in part 1 and the end time in part 2.
            String ma = bd_horario_del_alumno.split("---")[x + 23];
            String[] meme = ma.split("\n");
            for (String aMeme : meme) {
                String[] mama = aMeme.split("#");
                // The start must be a plain integer after trimming, or parseInt throws
                // NumberFormatException. A line with fewer than three "#" parts throws on the
                // index.
                int inicio = Integer.parseInt(mama[1].trim());
                int fin;
                String fina = mama[2].trim();
                // An end ending in 30 is kept as is. An end ending in 55 gets 45 added, so 755
                // becomes 800. Any other end gets 5 added, so 825 becomes 830. This lands most
                // ends on a value the slot switch below knows.
                if (fina.endsWith("30")) {
                    fin = Integer.parseInt(fina);

                } else if (fina.endsWith("55")) {
                    int fino = Integer.parseInt(fina);
                    fin = fino + 45;
                } else {
                    int fino = Integer.parseInt(fina);
                    fin = fino + 5;
                }
                // This turns a start time into a half-hour slot index, counted from 0. A value
                // ending in 70 maps to the same slot as the one ending in 30 before it, so 730 and
                // 770 both give 15. A start not listed here leaves inicio2 as the previous line
                // set it, because inicio2 is declared outside both loops.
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
                // This maps the end time onto the same slot scale as the start. The end slot is
                // exclusive, so 700 to 800 paints slots 14 and 15. An end not listed stays as its
                // raw number and is used directly as the loop bound.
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

                m.split("#")[2].trim();
                // A day is matched by "L#" anywhere in the line, so one line can paint several day
                // columns. Each day's cells are views whose id is the slot index plus a fixed
                // per-day offset.
                if (aMeme.contains("L#")) {

                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                        // Every slot id in the range must resolve to a TextView in the current
                        // layout. Otherwise findViewById returns null and setBackgroundColor
                        // throws. For example, slot 14 here is view 347.
                        TextView t = ((TextView) findViewById(inicio3 + 333));
                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }


                if (aMeme.contains("M#")) {
                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                        // This day's cells start at offset 3333, so slot 14 is view 3347.
                        TextView t = ((TextView) findViewById(inicio3 + 3333));
                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }

                if (aMeme.contains("I#")) {
                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                        // This day's cells start at offset 33333.
                        TextView t = ((TextView) findViewById(inicio3 + 33333));
                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }


                if (aMeme.contains("J#")) {
                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                        // This day's cells start at offset 333333.
                        TextView t = ((TextView) findViewById(inicio3 + 333333));
                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }

                if (aMeme.contains("V#")) {
                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {

                        // This day uses offset 6666666, not the repeated-3 pattern of the other
                        // days. Its cell ids must match this offset exactly.
                        TextView t = ((TextView) findViewById(inicio3 + 6666666));

                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }
                if (aMeme.contains("S#")) {

                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                        // This day's cells start at offset 33333333, so slot 14 is view 33333347.
                        TextView t = ((TextView) findViewById(inicio3 + 33333333));

                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }

            }
        }
    }
}
