package ccv.checkhellsing.horarioccv;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;

public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {

    private int totalMaterias, totalMediasHoras;

    private SharedPreferences preferenciasCCV;
    private SharedPreferences.Editor editor;
    String datos_busca_horario;

    //Datos del horario obtenido
    private String titulo_de_horario_base_de_datos, dias_base_de_Datos = "", horarios_guardados, materia1, materia2, materia3, materia4,
            materia5, materia6, materia7, materia8, materia9, materia10, materia11, materia12, materia13, materia14, materia15,
            materia1_accion = "", materia2_accion = "", materia3_accion = "", materia4_accion = "", materia5_accion = "",
            materia6_accion = "", materia7_accion = "", materia8_accion = "", materia9_accion = "", materia10_accion = "",
            materia11_accion = "", materia12_accion = "", materia13_accion = "", materia14_accion = "", materia15_accion = "",
            nrcs, claves, profesores, nombres_De_materias;


    //Tarea en segundo plano para guardar el horario
    private class guardarHorario_background extends AsyncTask<String, Integer, Void> {
        //Variables para las horas extremas de cada ciclo
        int total_dias_base_De_Datos = 0, hora_inicial, hora_final, total_creditos;

        /**
         * Writes one cycle's schedule to preferences under the key (second "#" field of
         * datos_busca_horario + cycle), as one "---"-joined record. Field order is fixed: totals,
         * hour range, half-hours, days, credits, title, 15 subjects, 15 subject actions, then
         * nrcs, claves, profesores, nombres_De_materias.
         */
        private void guardarCiclo(String cciclo) {
            editor = preferenciasCCV.edit();
            // contains() is a substring test, so a cycle whose name appears inside another saved
            // cycle's name is treated as already listed and is not appended again.
            if (horarios_guardados.contains(cciclo)) {
                // Throws ArrayIndexOutOfBoundsException if datos_busca_horario holds no "#". A
                // schedule already saved under this cycle is overwritten in place.
                editor.putString(datos_busca_horario.split("#")[1] + cciclo,
                                totalMaterias + "---" + hora_inicial + "---" + hora_final + "---" + totalMediasHoras + "---" + dias_base_de_Datos + "---" + total_dias_base_De_Datos + "---" + total_creditos + "---" + titulo_de_horario_base_de_datos + "---" + materia1 + "---" + materia2 +
                                "---" + materia3 + "---" + materia4 + "---" + materia5 + "---" + materia6 + "---" + materia7 + "---" + materia8 + "---" + materia9 + "---" + materia10 + "---" + materia11 + "---" + materia12 + "---" + materia13 + "---" + materia14 + "---" +
                                materia15 + "---" + materia1_accion + "---" + materia2_accion + "---" + materia3_accion + "---" + materia4_accion + "---" + materia5_accion + "---" + materia6_accion + "---" + materia7_accion + "---" + materia8_accion + "---" + materia9_accion
                                + "---" + materia10_accion + "---" + materia11_accion + "---" + materia12_accion + "---" + materia13_accion + "---" + materia14_accion + "---" + materia15_accion + "---" + nrcs + "---" + claves + "---" + profesores + "---" + nombres_De_materias
                );
                editor.apply();
            } else {
                // Same record as the branch above, so both writes must keep the same field order.
                editor.putString(datos_busca_horario.split("#")[1] + cciclo,
                                totalMaterias + "---" + hora_inicial + "---" + hora_final + "---" + totalMediasHoras + "---" + dias_base_de_Datos + "---" + total_dias_base_De_Datos + "---" + total_creditos + "---" + titulo_de_horario_base_de_datos + "---" + materia1 + "---" + materia2 +
                                "---" + materia3 + "---" + materia4 + "---" + materia5 + "---" + materia6 + "---" + materia7 + "---" + materia8 + "---" + materia9 + "---" + materia10 + "---" + materia11 + "---" + materia12 + "---" + materia13 + "---" + materia14 + "---" +
                                materia15 + "---" + materia1_accion + "---" + materia2_accion + "---" + materia3_accion + "---" + materia4_accion + "---" + materia5_accion + "---" + materia6_accion + "---" + materia7_accion + "---" + materia8_accion + "---" + materia9_accion
                                + "---" + materia10_accion + "---" + materia11_accion + "---" + materia12_accion + "---" + materia13_accion + "---" + materia14_accion + "---" + materia15_accion + "---" + nrcs + "---" + claves + "---" + profesores + "---" + nombres_De_materias
                );
                //Se agrega el ciclo a la lista de horarios guardados
                horarios_guardados += cciclo + "---";
                // The list is stored per second "#" field, so each search keeps its own list of
                // cycles. trim() drops only whitespace, so the trailing "---" is kept.
                editor.putString("horarios guardados" + datos_busca_horario.split("#")[1], horarios_guardados.trim());
                // Both puts go through one apply(), so the record and the updated list are
                // committed together. apply() writes to disk asynchronously, so a read right after
                // sees the in-memory values.
                editor.apply();
            }
        }

    }
}
