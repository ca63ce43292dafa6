package ccv.checkhellsing.horarioccv;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;

public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener {
    private SharedPreferences preferenciasCCV;
    private String horarios_guardados;
    private SharedPreferences.Editor editor;

    private String materia1, materia2, materia3, materia4, materia5, materia6, materia7,
                             materia8, materia9, materia10, materia11, materia12, materia13,
                             materia14, materia15;

    private String nombres_De_materias;
    private String nrcs, claves, profesores;

    private String dias_base_de_Datos = "";
    private String materia1_accion = "", materia2_accion = "", materia3_accion = "",
                   materia4_accion = "", materia5_accion = "", materia6_accion = "",
                   materia7_accion = "", materia8_accion = "", materia9_accion = "",
                   materia10_accion = "", materia11_accion = "", materia12_accion = "",
                   materia13_accion = "", materia14_accion = "", materia15_accion = "";

    private int totalMaterias;
    private String codigo, titulo_de_horario_base_de_datos;
    private int totalMediasHoras;

    /**
     * Runs the save off the UI thread but reads and writes the activity's fields directly, so
     * those fields must not change while it runs.
     */
    private class guardarHorario_background extends AsyncTask<String, Integer, Void> {

        /**
         * Only total_dias_base_De_Datos starts at 0. The other counts start at the int default of
         * 0 until they are set, and are saved as they stand.
         */
        int total_creditos, total_dias_base_De_Datos = 0, hora_inicial, hora_final;

        // Stores the schedule under codigo + cciclo; a cycle not yet saved is also appended to the saved list
        private void guardarCiclo(String cciclo) {

            editor = preferenciasCCV.edit();

            // contains() is a substring test on the "---"-joined list, so a cycle whose name is
            // contained in an already saved one counts as saved and is never appended.
            if (horarios_guardados.contains(cciclo)) {

                // Both branches write the same 47-field record joined by "---", in this order:
                // totals, hours, half-hours, days, day count, credits, title, 15 subjects, 15
                // actions, nrcs, claves, profesores, names. Anything reading it back splits on
                // "---" by position, so fields must keep their order and no value may itself
                // contain "---".
                editor.putString(
                        codigo + cciclo,
                        (totalMaterias + "---") + (hora_inicial + "---") + (hora_final + "---")
                                + (totalMediasHoras + "---") + (dias_base_de_Datos
                                + "---") + (total_dias_base_De_Datos + "---") + (total_creditos + "---")
                                + (titulo_de_horario_base_de_datos + "---")
                                + (materia1 + "---") + (materia2 + "---") + (materia3 + "---") + (materia4 + "---")
                                + (materia5 + "---") + (materia6 + "---") + (materia7 + "---")
                                + (materia8 + "---") + (materia9 + "---") + (materia10 + "---")
                                + (materia11 + "---") + (materia12 + "---") + (materia13 + "---")
                                + (materia14 + "---") + (materia15 + "---") + (materia1_accion + "---")
                                + (materia2_accion + "---") + (materia3_accion + "---") + (materia4_accion + "---")
                                + (materia5_accion + "---") + (materia6_accion + "---") + (materia7_accion + "---")
                                + (materia8_accion + "---") + (materia9_accion + "---") + (materia10_accion + "---")
                                + (materia11_accion + "---") + (materia12_accion + "---") + (materia13_accion + "---")
                                + (materia14_accion + "---") + (materia15_accion + "---") + (nrcs + "---") + (claves + "---")
                                + (profesores + "---") + nombres_De_materias

                );
                editor.apply();
            } else {
                editor.putString(
                        codigo + cciclo,
                        (totalMaterias + "---") + (hora_inicial + "---") + (hora_final + "---")
                                + (totalMediasHoras + "---") + (dias_base_de_Datos
                                + "---") + (total_dias_base_De_Datos + "---") + (total_creditos + "---")
                                + (titulo_de_horario_base_de_datos + "---")
                                + (materia1 + "---") + (materia2 + "---") + (materia3 + "---") + (materia4 + "---")
                                + (materia5 + "---") + (materia6 + "---") + (materia7 + "---")
                                + (materia8 + "---") + (materia9 + "---") + (materia10 + "---")
                                + (materia11 + "---") + (materia12 + "---") + (materia13 + "---")
                                + (materia14 + "---") + (materia15 + "---") + (materia1_accion + "---")
                                + (materia2_accion + "---") + (materia3_accion + "---") + (materia4_accion + "---")
                                + (materia5_accion + "---") + (materia6_accion + "---") + (materia7_accion + "---")
                                + (materia8_accion + "---") + (materia9_accion + "---") + (materia10_accion + "---")
                                + (materia11_accion + "---") + (materia12_accion + "---") + (materia13_accion + "---")
                                + (materia14_accion + "---") + (materia15_accion + "---") + (nrcs + "---") + (claves + "---")
                                + (profesores + "---") + nombres_De_materias

                );
                // Each cycle is appended with a trailing separator, e.g. "" then "2015A---" then
                // "2015A---2015B---".
                horarios_guardados += cciclo + "---";
                // trim() only removes whitespace, not the trailing "---". The list key ends with
                // codigo, so each code keeps its own list of saved cycles.
                editor.putString("horarios guardados" + codigo, horarios_guardados.trim());
                // The record and the updated list are written by one apply(), so they are saved
                // together. apply() returns at once and writes to disk in the background.
                editor.apply();
            }

        }//guardarCiclo
    }
}
