package ccv.checkhellsing.horarioccv;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;

/**
 * This screen stores the parsed schedule in plain string fields. materia1 to materia15 give a
 * fixed maximum of fifteen subjects, and totalMaterias counts the full rows seen so far, including
 * those past fifteen.
 */
public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {
    private String aula;
    private String codigo;
    private SharedPreferences.Editor editor;
    private String materia1;
    private String materia10;
    private String materia11;
    private String materia12;
    private String materia13;
    private String materia14;
    private String materia15;
    private String materia2;
    private String materia3;
    private String materia4;
    private String materia5;
    private String materia6;
    private String materia7;
    private String materia8;
    private String materia9;
    /**
     * The section of each parsed subject is saved through this preference store, under a key built
     * from codigo.
     */
    private SharedPreferences preferenciasCCV;
    private String seccion;
    /**
     * This must start at zero before a parse. Because it is only ever incremented, running a
     * second parse on the same activity without resetting it would shift every subject to a higher
     * case, or past fifteen.
     */
    private int totalMaterias;

    ///*************************************************************************************************************************
//Clase background para tomar HTML de horario
    private class guardarHorario_background extends AsyncTask<String, Integer, Void> {
        /**
         * The fields below hold per-row scratch values. They are overwritten on every row that
         * parses a time, so nothing in them carries meaning from one row to the next except
         * total_creditos, which only accumulates.
         */
        String[] hora;
        int accion_inicial;
        int accion_final;
        int hora_inicial;
        /**
         * This starts at zero, because both operands are still zero when the field is set up.
         * Every branch below reassigns it before it is used, so it never holds a real offset at
         * that point.
         */
        int accion_resultado = accion_inicial - hora_inicial;
        int accion_resultado_alcance;
        /**
         * This starts at zero for each new task instance and only grows as full rows are parsed.
         */
        int total_creditos;

        //Una fila de 18 celdas es una materia nueva; las demas filas son sesiones extra de la ultima materia
        private void acomodar_info_horario(String[] titulo_de_horario_0) {
            // The loop starts at index 2 and stops before the last element, so the first two
            // pieces and the final piece of the input array are never parsed as rows. An input
            // with three or fewer elements processes nothing.
            for (int vuelta = 2; vuelta < titulo_de_horario_0.length - 1; vuelta++) {

                // Removing the closing tags and then splitting on the opening tag leaves index 0
                // for any text before the first cell, so cell contents start at index 1. With 17
                // cells the array has 18 entries.
                String[] tamañoMateria = titulo_de_horario_0[vuelta].replace("</td>", "").split("<td>");

                // Only a row with exactly 17 cells opens a new subject. Any other length,
                // including a header-like or shorter row that reaches this loop, is treated as an
                // extra session of the most recent subject.
                if (tamañoMateria.length == 18) {
                    // The count is raised before the switch, so the first full row selects case 1.
                    // Continuation rows rely on this value to attach their sessions to the right
                    // subject.
                    totalMaterias++;
                    // Each full row passes one of its cells, followed by '#', to each of these
                    // four calls. Cells 1, 2, 15 and 3 go in that order, one to each call.
                    access$7184(HorarioBuscado.this, tamañoMateria[1] + "#");
                    access$7284(HorarioBuscado.this, tamañoMateria[2] + "#");
                    access$7384(HorarioBuscado.this, tamañoMateria[15] + "#");
                    access$7484(HorarioBuscado.this, tamañoMateria[3] + "#");
                    // Credits are summed only from full rows. The cell is trimmed before parsing,
                    // but any non-numeric content, such as an empty cell, throws
                    // NumberFormatException and aborts the remaining rows.
                    total_creditos = total_creditos + Integer.parseInt(tamañoMateria[5].trim());

                    // The first letter from A to Z found in the cell wins, in alphabetical order,
                    // not in the order the letters appear. For example, a cell "BA" yields "A".
                    // The test is case-sensitive.
                    if (tamañoMateria[4].contains("A")) {
                        seccion = "A";
                    } else if (tamañoMateria[4].contains("B")) {
                        seccion = "B";
                    } else if (tamañoMateria[4].contains("C")) {
                        seccion = "C";
                    } else if (tamañoMateria[4].contains("D")) {
                        seccion = "D";
                    } else if (tamañoMateria[4].contains("E")) {
                        seccion = "E";
                    } else if (tamañoMateria[4].contains("F")) {
                        seccion = "F";
                    } else if (tamañoMateria[4].contains("G")) {
                        seccion = "G";
                    } else if (tamañoMateria[4].contains("H")) {
                        seccion = "H";
                    } else if (tamañoMateria[4].contains("I")) {
                        seccion = "I";
                    } else if (tamañoMateria[4].contains("J")) {
                        seccion = "J";
                    } else if (tamañoMateria[4].contains("K")) {
                        seccion = "K";
                    } else if (tamañoMateria[4].contains("L")) {
                        seccion = "L";
                    } else if (tamañoMateria[4].contains("M")) {
                        seccion = "M";
                    } else if (tamañoMateria[4].contains("N")) {
                        seccion = "N";
                    } else if (tamañoMateria[4].contains("O")) {
                        seccion = "O";
                    } else if (tamañoMateria[4].contains("P")) {
                        seccion = "P";
                    } else if (tamañoMateria[4].contains("Q")) {
                        seccion = "Q";
                    } else if (tamañoMateria[4].contains("R")) {
                        seccion = "R";
                    } else if (tamañoMateria[4].contains("S")) {
                        seccion = "S";
                    } else if (tamañoMateria[4].contains("T")) {
                        seccion = "T";
                    } else if (tamañoMateria[4].contains("U")) {
                        seccion = "U";
                    } else if (tamañoMateria[4].contains("V")) {
                        seccion = "V";
                    } else if (tamañoMateria[4].contains("W")) {
                        seccion = "W";
                    } else if (tamañoMateria[4].contains("X")) {
                        seccion = "X";
                    } else if (tamañoMateria[4].contains("Y")) {
                        seccion = "Y";
                    } else if (tamañoMateria[4].contains("Z")) {
                        seccion = "Z";
                    }
                    preferenciasCCV.getString(codigo + "seccion", seccion);
                    // The section is written under a key made from codigo plus the suffix
                    // "seccion". Every full row writes to that same key, so only the last
                    // subject's section remains once the writes are done.
                    editor = preferenciasCCV.edit();
                    editor.putString(codigo + "seccion", seccion);
                    // apply() commits the change to memory at once and writes it to disk in the
                    // background, so the call does not block this worker thread.
                    editor.apply();


                    // Only counts 1 through 15 have a case. From a sixteenth full row on, the
                    // subject still raises the count, adds its credits and passes its fields to
                    // the access$ calls above, but no materia string or session lines are produced
                    // for it.
                    switch (totalMaterias) {
                        case 1:
                            // The per-subject summary stores cells 1, 2, 3, 15 and 5, in that
                            // order, each followed by '#'. This order differs from the order of
                            // the access$ calls at the top of the branch, so code that reads
                            // either string must use its own field order.
                            materia1 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            // The time cell must have the form "start-end" with integer parts. For
                            // example, "9-11" gives 9 and 11. A cell without a hyphen leaves hora
                            // with one element, and reading hora[1] then throws.
                            hora = tamañoMateria[6].split("-");
                            // The start part is not trimmed, so a leading space in the cell makes
                            // parseInt throw NumberFormatException. Only the end part is trimmed
                            // on the next line.
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            // Both offsets are measured from hora_inicial. For example, with
                            // hora_inicial = 7 and the cell "9-11", the stored pair is 2 and 4.
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            // The room text is built from two cells, trimmed and joined by one
                            // space. For example, cells " B " and " 12 " give "B 12".
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            // Each of the six day columns is checked independently. A subject that
                            // meets on several days therefore adds one line per matching day, and
                            // every line shares the same time range and room.
                            for (int pq = 7; pq <= 12; pq++) {
                                // The day codes must match exactly after trimming. Lowercase
                                // letters or any other text fall through to default and add
                                // nothing.
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        // Each session line has the form day#start#end#room
                                        // followed by a newline. For example, "L#2#4#B 12\n".
                                        // Every line must end in "\n" so that successive appends
                                        // stay separable.
                                        access$5684(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$5684(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$5684(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$5684(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$5684(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$5684(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 2:
                            materia2 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            // This branch repeats the case 1 steps exactly. Only the target
                            // materia field and the access$ call that receives the session lines
                            // change with the subject number. Any format change must be made in
                            // all fifteen cases, and in the matching continuation cases, to keep
                            // the output consistent.
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$5784(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$5784(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$5784(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$5784(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$5784(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$5784(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 3:
                            materia3 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$5884(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$5884(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$5884(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$5884(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$5884(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$5884(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 4:
                            materia4 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$5984(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$5984(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$5984(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$5984(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$5984(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$5984(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 5:
                            materia5 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6084(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6084(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6084(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6084(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6084(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6084(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 6:
                            materia6 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6184(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6184(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6184(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6184(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6184(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6184(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 7:
                            materia7 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6284(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6284(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6284(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6284(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6284(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6284(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 8:
                            materia8 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6384(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6384(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6384(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6384(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6384(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6384(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 9:
                            materia9 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6484(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6484(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6484(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6484(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6484(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6484(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 10:
                            materia10 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6584(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6584(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6584(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6584(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6584(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6584(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 11:
                            materia11 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6684(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6684(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6684(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6684(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6684(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6684(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 12:
                            materia12 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6784(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6784(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6784(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6784(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6784(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6784(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 13:
                            materia13 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6884(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6884(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6884(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6884(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6884(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6884(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 14:
                            materia14 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6984(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6984(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6984(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6984(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6984(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6984(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 15:
                            materia15 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7084(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7084(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7084(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7084(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7084(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7084(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                    }
                } else {

                    // A continuation row only has effect when totalMaterias is between 1 and 15.
                    // If such a row comes before any full row (count 0), or after the fifteenth
                    // subject, no case matches and the row is dropped without error.
                    switch (totalMaterias) {
                        case 1:
                            // A continuation row lacks the first five cells of a full row, so
                            // every column is shifted down by five. The time range is at index 1
                            // instead of 6, the day codes are at 2..7 instead of 7..12, and the
                            // room is at 8 and 9 instead of 13 and 14.
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            // A continuation row needs at least 10 entries after the split for
                            // this to work. A shorter row throws ArrayIndexOutOfBoundsException
                            // and ends the whole parse.
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            // This loop scans the same six day codes as a full row, from the
                            // shifted columns. Its session lines go to the same access$ call as
                            // the full row with the same subject count, so extra sessions join the
                            // lines of their subject.
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$5684(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$5684(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$5684(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$5684(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$5684(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$5684(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 2:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$5784(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$5784(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$5784(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$5784(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$5784(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$5784(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 3:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$5884(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$5884(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$5884(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$5884(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$5884(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$5884(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 4:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$5984(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$5984(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$5984(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$5984(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$5984(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$5984(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 5:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6084(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6084(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6084(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6084(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6084(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6084(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 6:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6184(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6184(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6184(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6184(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6184(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6184(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 7:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6284(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6284(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6284(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6284(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6284(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6284(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 8:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6384(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6384(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6384(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6384(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6384(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6384(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 9:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6484(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6484(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6484(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6484(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6484(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6484(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 10:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6584(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6584(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6584(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6584(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6584(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6584(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 11:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6684(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6684(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6684(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6684(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6684(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6684(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 12:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6784(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6784(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6784(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6784(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6784(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6784(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 13:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6884(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6884(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6884(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6884(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6884(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6884(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 14:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6984(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6984(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6984(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6984(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6984(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6984(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 15:
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7084(HorarioBuscado.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7084(HorarioBuscado.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7084(HorarioBuscado.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7084(HorarioBuscado.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7084(HorarioBuscado.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7084(HorarioBuscado.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                    }
                }
            }
        }
    }


}
