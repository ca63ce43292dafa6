package ccv.checkhellsing.horarioccv;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener {
private LinearLayout
    ly_hora,
    ly_lunes,
    ly_martes,
    ly_miercoles,
    ly_jueves,
    ly_viernes,
    ly_sabado,
    ly_tituloMateria;
private TextView
    titulo_calendario,
    etiqueta_horario_alumno,
    nombre_de_alumno_en_titulo_horario;
private SharedPreferences preferenciasCCV;
private String
    bd_horario_del_alumno = "",
    codigo,
    carga_este_horario = "",
    titulo_de_horario_base_de_datos;
private Boolean
    horario_listo = false,
    actualizar_horario = false;
private int
    hora_inicial_visible,
    totalMediasHoras,
    totalMaterias;
private SmoothProgressBar pb_indeterminada;
private float scale;
int novedades;
private class cargar_horario_offline extends AsyncTask<String, Void, Void> {
    @Override
    protected void onPreExecute() {
        //nada
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onProgressUpdate(Void... params) {
        //nada
    }

    @Override
    protected Void doInBackground(String... params) {
        // Reads the stored schedule under the key codigo + carga_este_horario. With the default
        // "", split("---") gives one element, so the index [1] on the next lines throws instead of
        // drawing an empty schedule.
        bd_horario_del_alumno = preferenciasCCV.getString(codigo + carga_este_horario, "");
        // Each log line splits the whole string again. Logging index 41 requires at least 42 "---"
        // fields, so a shorter record fails here, before any parsing.
        Log.v("BASE DE DATOS", "1 Materias Totales: " + bd_horario_del_alumno.split("---")[0]);
        Log.v("BASE DE DATOS", "2 Hora Inicial: " + bd_horario_del_alumno.split("---")[1]);
        Log.v("BASE DE DATOS", "3 Hora Final: " + bd_horario_del_alumno.split("---")[2]);
        Log.v("BASE DE DATOS", "4 Total Medias Horas: " + bd_horario_del_alumno.split("---")[3]);
        Log.v("BASE DE DATOS", "5 Dias Base de Datos: " + bd_horario_del_alumno.split("---")[4]);
        Log.v("BASE DE DATOS", "6 Total Dias Base de Datos: " + bd_horario_del_alumno.split("---")[5]);
        Log.v("BASE DE DATOS", "7 Total Creditos: " + bd_horario_del_alumno.split("---")[6]);
        Log.v("BASE DE DATOS", "8 Titulo de Horario: " + bd_horario_del_alumno.split("---")[7]);
        Log.v("BASE DE DATOS", "9 Materia 1: " + bd_horario_del_alumno.split("---")[8]);
        Log.v("BASE DE DATOS", "10 Materia 2: " + bd_horario_del_alumno.split("---")[9]);
        Log.v("BASE DE DATOS", "11 Materia 3: " + bd_horario_del_alumno.split("---")[10]);
        Log.v("BASE DE DATOS", "12 Materia 4: " + bd_horario_del_alumno.split("---")[11]);
        Log.v("BASE DE DATOS", "13 Materia 5: " + bd_horario_del_alumno.split("---")[12]);
        Log.v("BASE DE DATOS", "14 Materia 6: " + bd_horario_del_alumno.split("---")[13]);
        Log.v("BASE DE DATOS", "15 Materia 7: " + bd_horario_del_alumno.split("---")[14]);
        Log.v("BASE DE DATOS", "16 Materia 8: " + bd_horario_del_alumno.split("---")[15]);
        Log.v("BASE DE DATOS", "17 Materia 9: " + bd_horario_del_alumno.split("---")[16]);
        Log.v("BASE DE DATOS", "18 Materia 10: " + bd_horario_del_alumno.split("---")[17]);
        Log.v("BASE DE DATOS", "19 Materia 11: " + bd_horario_del_alumno.split("---")[18]);
        Log.v("BASE DE DATOS", "20 Materia 12: " + bd_horario_del_alumno.split("---")[19]);
        Log.v("BASE DE DATOS", "21 Materia 13: " + bd_horario_del_alumno.split("---")[20]);
        Log.v("BASE DE DATOS", "22 Materia 14: " + bd_horario_del_alumno.split("---")[21]);
        Log.v("BASE DE DATOS", "23 Materia 15: " + bd_horario_del_alumno.split("---")[22]);
        Log.v("BASE DE DATOS", "24 Hora Inicial: " + bd_horario_del_alumno.split("---")[23]);
        Log.v("BASE DE DATOS", "25 Hora Inicial: " + bd_horario_del_alumno.split("---")[24]);
        Log.v("BASE DE DATOS", "26 Hora Inicial: " + bd_horario_del_alumno.split("---")[25]);
        Log.v("BASE DE DATOS", "27 Hora Inicial: " + bd_horario_del_alumno.split("---")[26]);
        Log.v("BASE DE DATOS", "28 Hora Inicial: " + bd_horario_del_alumno.split("---")[27]);
        Log.v("BASE DE DATOS", "29 Hora Inicial: " + bd_horario_del_alumno.split("---")[28]);
        Log.v("BASE DE DATOS", "30 Hora Inicial: " + bd_horario_del_alumno.split("---")[29]);
        Log.v("BASE DE DATOS", "31 Hora Inicial: " + bd_horario_del_alumno.split("---")[30]);
        Log.v("BASE DE DATOS", "32 Hora Inicial: " + bd_horario_del_alumno.split("---")[31]);
        Log.v("BASE DE DATOS", "33 Hora Inicial: " + bd_horario_del_alumno.split("---")[32]);
        Log.v("BASE DE DATOS", "34 Hora Inicial: " + bd_horario_del_alumno.split("---")[33]);
        Log.v("BASE DE DATOS", "35 Hora Inicial: " + bd_horario_del_alumno.split("---")[34]);
        Log.v("BASE DE DATOS", "36 Hora Inicial: " + bd_horario_del_alumno.split("---")[35]);
        Log.v("BASE DE DATOS", "37 Hora Inicial: " + bd_horario_del_alumno.split("---")[36]);
        Log.v("BASE DE DATOS", "38 Hora Inicial: " + bd_horario_del_alumno.split("---")[37]);
        Log.v("BASE DE DATOS", "39 Hora Inicial: " + bd_horario_del_alumno.split("---")[38]);
        Log.v("BASE DE DATOS", "40 Hora Inicial: " + bd_horario_del_alumno.split("---")[39]);
        Log.v("BASE DE DATOS", "41 Hora Inicial: " + bd_horario_del_alumno.split("---")[40]);
        Log.v("BASE DE DATOS", "42 Hora Inicial: " + bd_horario_del_alumno.split("---")[41]);
        // Field 1 holds the start time as hhmm, field 3 the number of half-hour rows, and field 0
        // the subject count. A non-numeric value throws NumberFormatException on this background
        // thread.
        hora_inicial_visible = Integer.parseInt(bd_horario_del_alumno.split("---")[1]);
        totalMediasHoras = Integer.parseInt(bd_horario_del_alumno.split("---")[3]);
        totalMaterias = Integer.parseInt(bd_horario_del_alumno.split("---")[0]);
        // convierte la hora inicial (hhmm) al numero de media hora visible
        switch (hora_inicial_visible) {
            case 700:
                hora_inicial_visible = 1;
                break;
            case 730:
                hora_inicial_visible = 2;
                break;
            case 800:
                hora_inicial_visible = 3;
                break;
            case 830:
                hora_inicial_visible = 4;
                break;
            case 900:
                hora_inicial_visible = 5;
                break;
            case 930:
                hora_inicial_visible = 6;
                break;
            case 1000:
                hora_inicial_visible = 7;
                break;
            case 1030:
                hora_inicial_visible = 8;
                break;
            case 1100:
                hora_inicial_visible = 9;
                break;
            case 1130:
                hora_inicial_visible = 10;
                break;
            case 1200:
                hora_inicial_visible = 11;
                break;
            case 1230:
                hora_inicial_visible = 12;
                break;
            case 1300:
                hora_inicial_visible = 13;
                break;
            case 1330:
                hora_inicial_visible = 14;
                break;
            case 1400:
                hora_inicial_visible = 15;
                break;
            case 1430:
                hora_inicial_visible = 16;
                break;
            case 1500:
                hora_inicial_visible = 17;
                break;
            case 1530:
                hora_inicial_visible = 18;
                break;
            case 1600:
                hora_inicial_visible = 19;
                break;
            case 1630:
                hora_inicial_visible = 20;
                break;
            case 1700:
                hora_inicial_visible = 21;
                break;
            case 1730:
                hora_inicial_visible = 22;
                break;
            case 1800:
                hora_inicial_visible = 23;
                break;
            case 1830:
                hora_inicial_visible = 24;
                break;
            case 1900:
                hora_inicial_visible = 25;
                break;
            case 1930:
                hora_inicial_visible = 26;
                break;
            case 2000:
                hora_inicial_visible = 27;
                break;
            case 2030:
                hora_inicial_visible = 28;
                break;
            case 2100:
                hora_inicial_visible = 29;
                break;
            case 2130:
                hora_inicial_visible = 30;
                break;
        }
        // The density is captured once and shared by every row, so the sizes in dp are scaled the
        // same way for every row.
        scale = getResources().getDisplayMetrics().density;
        // Builds one row per half hour. The hour label is posted to the UI thread, but the day
        // cells are created here on the background thread. The order in which the two kinds are
        // built is therefore not guaranteed.
        for (int media = 0; media < totalMediasHoras; media++) {
            // The loop variable cannot be captured by the anonymous Runnable, so each pass copies
            // it into a final local.
            final int finalMedia = media;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    crearBotonHora(finalMedia, scale, hora_inicial_visible);
                }
            });
            // Field 4 lists the day letters. "I" stands for Wednesday because "M" is already used
            // for Tuesday. A day's column is built only if its letter appears, and this check must
            // match the one in onPostExecute.
            if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                crearBotonMateria("L", scale, media);
            }
            if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                crearBotonMateria("M", scale, media);
            }
            if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                crearBotonMateria("I", scale, media);
            }
            if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                crearBotonMateria("J", scale, media);
            }
            if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                crearBotonMateria("V", scale, media);
            }
            if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                crearBotonMateria("S", scale, media);
            }
        }
        return null;
    }
    @SuppressWarnings("deprecation")
    @Override
    protected void onPostExecute(Void result) {
        final Animation fadeInInicio = AnimationUtils.loadAnimation(HorarioAlumno.this, R.anim.fadein_inicio);
        Animation fadeout = AnimationUtils.loadAnimation(HorarioAlumno.this,R.anim.fadeout);
        // Runs on the UI thread after every row has been queued. Only the columns for the days in
        // field 4 are shown, and the hour column is always shown.
        ly_hora.setVisibility(View.VISIBLE);
        if (bd_horario_del_alumno.split("---")[4].contains("L")) {
            ly_lunes.setVisibility(View.VISIBLE);
        }
        if (bd_horario_del_alumno.split("---")[4].contains("M")) {
            ly_martes.setVisibility(View.VISIBLE);
        }
        if (bd_horario_del_alumno.split("---")[4].contains("I")) {
            ly_miercoles.setVisibility(View.VISIBLE);
        }
        if (bd_horario_del_alumno.split("---")[4].contains("J")) {
            ly_jueves.setVisibility(View.VISIBLE);
        }
        if (bd_horario_del_alumno.split("---")[4].contains("V")) {
            ly_viernes.setVisibility(View.VISIBLE);
        }
        if (bd_horario_del_alumno.split("---")[4].contains("S")) {
            ly_sabado.setVisibility(View.VISIBLE);
        }
        // Text and colours are applied only after all the cells exist.
        cambiarTextosDeBotones();
        cambiarColorBotones();
        // The loading bar and the old title are faded out only while the bar is still showing, so
        // a second load does not repeat the fade.
        if(pb_indeterminada.getVisibility() == View.VISIBLE){
            pb_indeterminada.startAnimation(fadeout);
            pb_indeterminada.setVisibility(View.INVISIBLE);
            titulo_calendario.startAnimation(fadeout);
            titulo_calendario.setVisibility(View.INVISIBLE);
            nombre_de_alumno_en_titulo_horario.startAnimation(fadeout);
            nombre_de_alumno_en_titulo_horario.setVisibility(View.INVISIBLE);
        }
        // Marks the schedule as ready. This is set before the delayed title update runs.
        horario_listo = true;
        // The 400 ms delay lets the fade-out finish before the title and label fade back in.
        pb_indeterminada.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Field 7 is the schedule title and field 6 is the total credits. An empty title
                // is filled here before the header is first shown.
                if(titulo_calendario.getText().toString().trim().length()==0){
                    titulo_calendario.setText(bd_horario_del_alumno.split("---")[7] + "\nTOTAL DE CR\u00c9DITOS: " + bd_horario_del_alumno.split("---")[6]);
                }
                // On the first load the whole header fades in. On later loads only the title and
                // the student name are refreshed.
                if(ly_tituloMateria.getVisibility()!=View.VISIBLE) {
                     ly_tituloMateria.startAnimation(fadeInInicio);
                ly_tituloMateria.setVisibility(View.VISIBLE);
                }else{
                    titulo_calendario.startAnimation(fadeInInicio);
                    titulo_calendario.setText(bd_horario_del_alumno.split("---")[7] + "\nTOTAL DE CR\u00c9DITOS: " + bd_horario_del_alumno.split("---")[6]);
                    nombre_de_alumno_en_titulo_horario.startAnimation(fadeInInicio);
                    titulo_calendario.setVisibility(View.VISIBLE);
                    nombre_de_alumno_en_titulo_horario.setVisibility(View.VISIBLE);
                }
                etiqueta_horario_alumno.startAnimation(fadeInInicio);
                etiqueta_horario_alumno.setVisibility(View.VISIBLE);
            }

        }, 400);
        // Rebuilds the action bar menu so it reflects horario_listo being true.
        supportInvalidateOptionsMenu();
        // Sends an update broadcast to every placed 4x1 widget so they pick up the newly stored
        // schedule. If ids is empty, the widget receiver gets an empty array.
        Intent intent = new Intent(getApplication(), HorarioCCVWidget_4x1.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        AppWidgetManager mgr = AppWidgetManager.getInstance(getApplication());
        int[] ids = mgr.getAppWidgetIds(new ComponentName(getApplication(), HorarioCCVWidget_4x1.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);
        // The news dialog appears only while novedades is below 2.
        if(novedades<2){
            mostrarDialogNovedades();
        }
    }
}

    /**
     * Parses the schedule page passed in params[0] and saves it as the current cycle. params must
     * contain at least one element, or params[0] throws.
     */
    private class guardarHorario_background extends AsyncTask<String, Integer, Void> {
        @Override
        protected Void doInBackground(String... params)
        {
            String[] titulo_de_horario_0;
            String html_de_hilo = params[0].trim();
            // Removes these exact tag strings before the split, so the first "</tr>" piece holds
            // only the title row. If the markup differs even slightly, the strings are not
            // removed.
            html_de_hilo = html_de_hilo.replace("<head>", "");
            html_de_hilo = html_de_hilo.trim();
            html_de_hilo = html_de_hilo.replace("<tbody><tr bgcolor=\"navy\">", "");
            html_de_hilo = html_de_hilo.trim();
            html_de_hilo = html_de_hilo.replace("</tbody></head>", "");
            // separa el html en filas de la tabla
            titulo_de_horario_0 = html_de_hilo.replace("</tbody></head>", "").split("</tr>");
            // The first row, stripped of HTML and trimmed, is stored in upper case as the schedule
            // title.
            titulo_de_horario_base_de_datos = Html.fromHtml(titulo_de_horario_0[0]).toString();
            titulo_de_horario_base_de_datos = titulo_de_horario_base_de_datos.trim();
            titulo_de_horario_base_de_datos = titulo_de_horario_base_de_datos.toUpperCase();
            publishProgress(1);
            // The days are extracted from the full cleaned HTML, and the subject rows from the
            // split pieces. The days are read first.
            sacar_dias_y_total_dias(html_de_hilo);
            acomodar_info_horario(titulo_de_horario_0);
            // The update flag is cleared before the cycle is saved.
            actualizar_horario = false;
            guardarCiclo(carga_este_horario);
            return null;
        }
        int
                total_dias_base_De_Datos = 0,
                hora_inicial,
                accion_inicial,
                accion_final,
                hora_final,
                accion_resultado = accion_inicial - hora_inicial,
                accion_resultado_alcance;
        String[] hora;
        int total_creditos;
    }
}
