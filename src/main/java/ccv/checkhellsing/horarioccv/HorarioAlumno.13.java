package ccv.checkhellsing.horarioccv;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;

public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener {

    private String aula;
    private String codigo;
    private String seccion;
    private SharedPreferences preferenciasCCV;
    private SharedPreferences.Editor editor;
    private String materia1, materia2, materia3, materia4, materia5, materia6, materia7,
            materia8, materia9, materia10, materia11, materia12, materia13, materia14, materia15;
    private int totalMaterias;

    private class guardarHorario_background extends AsyncTask<String, Integer, Void> {

        int accion_inicial;
        int hora_inicial;
        int accion_resultado = accion_inicial - hora_inicial;
        int accion_final, accion_resultado_alcance, total_creditos;
        String[] hora;

        /**
         * Walks the rows of one schedule table and rebuilds, subject by subject, the per-subject
         * text, the section letters saved in preferences and the total credit count. Entries 0 and
         * 1 and the last entry are never read. Rows must come in order: a subject's main row
         * first, then any extra rows for that subject.
         */
        private void acomodar_info_horario(String[] titulo_de_horario_0){

            // Starts at 2 and stops before length - 1, so the first two rows and the final row are
            // skipped. With 5 rows, only indexes 2, 3 and 4 are visited.
            for (int vuelta = 2; vuelta < titulo_de_horario_0.length - 1; vuelta++) { // for each de cada materia de la temporada, de materia a materia

                // Dropping "</td>" and splitting on "<td>" leaves an empty entry at index 0. For
                // example, "<td>a</td><td>b</td>" gives ["", "a", "b"], so cell n sits at index n.
                String[] tamañoMateria = titulo_de_horario_0[vuelta].replace("</td>", "").split("<td>");
                // Exactly 17 cells (18 entries) marks the main row of a new subject. Any other
                // length is handled below as an extra time row for the subject counted most
                // recently.
                if (tamañoMateria.length == 18) {
                    // This count picks which materiaN field and which per-subject call gets this
                    // row. It only grows, so calling this method again without resetting
                    // totalMaterias shifts every subject to a later slot. Counts above 15 fall to
                    // the default branch and store nothing per subject.
                    totalMaterias += 1;
                    access$7584(HorarioAlumno.this, tamañoMateria[1] + "#");
                    access$7684(HorarioAlumno.this, tamañoMateria[2] + "#");
                    access$7784(HorarioAlumno.this, tamañoMateria[15] + "#");
                    access$7884(HorarioAlumno.this, tamañoMateria[3] + "#");
                    // Cell 5 must be an integer once trimmed, or parseInt throws
                    // NumberFormatException and the remaining rows are not processed.
                    total_creditos += Integer.parseInt(tamañoMateria[5].trim());
                    // Letters are tested in alphabet order, not in the order they appear in the
                    // cell. A cell holding "ZA" therefore yields "A". If cell 4 has no capital
                    // letter, seccion keeps the value from the previous subject or from before
                    // this call.
                    if (tamañoMateria[4].contains("A")) {
                        seccion = "A";
                    } else if (tamañoMateria[4].contains("B")) {
                        seccion = "B";
                    } else if (tamañoMateria[4].contains("C")) {
                        seccion = "C";
                    } else if (tamañoMateria[4].contains("D")) {
                        seccion = "D";
                    }else if (tamañoMateria[4].contains("E")) {
                        seccion = "E";
                    }else if (tamañoMateria[4].contains("F")) {
                        seccion = "F";
                    }else if (tamañoMateria[4].contains("G")) {
                        seccion = "G";
                    }else if (tamañoMateria[4].contains("H")) {
                        seccion = "H";
                    }else if (tamañoMateria[4].contains("I")) {
                        seccion = "I";
                    }else if (tamañoMateria[4].contains("J")) {
                        seccion = "J";
                    }else if (tamañoMateria[4].contains("K")) {
                        seccion = "K";
                    }else if (tamañoMateria[4].contains("L")) {
                        seccion = "L";
                    }else if (tamañoMateria[4].contains("M")) {
                        seccion = "M";
                    }else if (tamañoMateria[4].contains("N")) {
                        seccion = "N";
                    }else if (tamañoMateria[4].contains("O")) {
                        seccion = "O";
                    }else if (tamañoMateria[4].contains("P")) {
                        seccion = "P";
                    }else if (tamañoMateria[4].contains("Q")) {
                        seccion = "Q";
                    }else if (tamañoMateria[4].contains("R")) {
                        seccion = "R";
                    }else if (tamañoMateria[4].contains("S")) {
                        seccion = "S";
                    }else if (tamañoMateria[4].contains("T")) {
                        seccion = "T";
                    }else if (tamañoMateria[4].contains("U")) {
                        seccion = "U";
                    }else if (tamañoMateria[4].contains("V")) {
                        seccion = "V";
                    }else if (tamañoMateria[4].contains("W")) {
                        seccion = "W";
                    }else if (tamañoMateria[4].contains("X")) {
                        seccion = "X";
                    }else if (tamañoMateria[4].contains("Y")) {
                        seccion = "Y";
                    }else if (tamañoMateria[4].contains("Z")) {
                        seccion = "Z";
                    }

                    // The value returned here is not used.
                    preferenciasCCV.getString(codigo + "seccion", seccion);
                    // The key is the current value of codigo plus "seccion". Because that key does
                    // not change inside this loop, each subject overwrites the section written by
                    // the one before it.
                    editor = preferenciasCCV.edit();
                    editor.putString(codigo + "seccion", seccion);
                    // apply() updates the in-memory preferences right away and writes them to disk
                    // in the background, so this line does not block on storage.
                    editor.apply();

                    // Main row layout: 1, 2, 3, 15 and 5 feed the subject text; 6 holds the
                    // "start-end" range; 7 to 12 hold day letters; 13 and 14 hold the room. Each
                    // case differs only in its materiaN field and its per-subject call.
                    switch (totalMaterias) {
                        case 1:
                            // Fields are stored in the order 1, 2, 3, 15, 5, each followed by "#",
                            // so readers must split on "#" with that order in mind.
                            materia1 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            // Only hora[1] is trimmed, so the start part must have no surrounding
                            // spaces or parseInt throws. A cell without "-" has no hora[1] and
                            // throws ArrayIndexOutOfBoundsException.
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            // Both ends are made relative to hora_inicial. For example, "7-9" with
                            // hora_inicial 7 gives 0 and 2.
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            // The room is the trimmed cells 13 and 14 joined by one space. Each
                            // entry appended below ends with this value and then "\n".
                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            // Cells 7 to 12 are six day slots. Each slot holding one of L, M, I,
                            // J, V or S adds its own entry, so a subject meeting on two days adds
                            // two lines. Empty or other values add nothing.
                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        // Each entry has the form day#start#end#room and ends with
                                        // "\n". For example, "L#0#2#B 12".
                                        access$6084(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6084(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6084(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6084(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6084(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6084(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 2:
                            materia2 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6184(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6184(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6184(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6184(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6184(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6184(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 3:
                            materia3 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6284(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6284(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6284(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6284(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6284(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6284(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 4:
                            materia4 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6384(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6384(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6384(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6384(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6384(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6384(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 5:
                            materia5 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6484(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6484(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6484(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6484(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6484(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6484(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 6:
                            materia6 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6584(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6584(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6584(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6584(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6584(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6584(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 7:
                            materia7 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6684(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6684(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6684(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6684(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6684(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6684(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 8:
                            materia8 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6784(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6784(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6784(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6784(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6784(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6784(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 9:
                            materia9 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6884(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6884(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6884(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6884(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6884(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6884(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 10:
                            materia10 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6984(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6984(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6984(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6984(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6984(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6984(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 11:
                            materia11 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7084(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7084(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7084(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7084(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7084(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7084(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 12:
                            materia12 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7184(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7184(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7184(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7184(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7184(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7184(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 13:
                            materia13 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7284(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7284(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7284(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7284(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7284(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7284(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 14:
                            materia14 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7384(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7384(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7384(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7384(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7384(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7384(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 15:
                            materia15 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7484(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7484(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7484(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7484(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7484(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7484(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        // A 16th subject or later still adds its credits and section above, but
                        // its times are dropped here.
                        default:
                            break;
                    }
                }else{

                    // Extra schedule row of the current subject
                    switch (totalMaterias) {
                        case 1:
                            // Same parsing rules as the main row: the start must be untrimmed
                            // digits and the end is trimmed. For example, "11-13" with
                            // hora_inicial 7 gives 4 and 6.
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            // For this row to reach index 9, the split must produce at least 10
                            // entries, or ArrayIndexOutOfBoundsException is thrown.
                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            // These six slots are the day letters of the extra row. Each one
                            // matched adds an entry in the same day#start#end#room format as the
                            // main row.
                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6084(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6084(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6084(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6084(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6084(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6084(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 2:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6184(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6184(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6184(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6184(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6184(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6184(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 3:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6284(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6284(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6284(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6284(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6284(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6284(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 4:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6384(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6384(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6384(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6384(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6384(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6384(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 5:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6484(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6484(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6484(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6484(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6484(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6484(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 6:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6584(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6584(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6584(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6584(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6584(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6584(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 7:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6684(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6684(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6684(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6684(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6684(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6684(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 8:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6784(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6784(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6784(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6784(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6784(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6784(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 9:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6884(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6884(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6884(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6884(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6884(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6884(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 10:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$6984(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$6984(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$6984(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$6984(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$6984(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$6984(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 11:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7084(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7084(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7084(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7084(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7084(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7084(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 12:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7184(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7184(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7184(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7184(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7184(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7184(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 13:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7284(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7284(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7284(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7284(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7284(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7284(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 14:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7384(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7384(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7384(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7384(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7384(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7384(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 15:
                            hora = (tamañoMateria[1]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            aula = tamañoMateria[8].trim() + " " +
                                    tamañoMateria[9].trim();

                            for (int pq = 2; pq <= 7 ; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        access$7484(HorarioAlumno.this, "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "M":
                                        access$7484(HorarioAlumno.this, "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "I":
                                        access$7484(HorarioAlumno.this, "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "J":
                                        access$7484(HorarioAlumno.this, "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "V":
                                        access$7484(HorarioAlumno.this, "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    case "S":
                                        access$7484(HorarioAlumno.this, "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        // Extra rows for a subject past the 15th, or before the first subject, are
                        // discarded.
                        default:
                            break;
                    }
                }
            }
        }

    }
}
