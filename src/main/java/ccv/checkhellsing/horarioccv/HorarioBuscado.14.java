package ccv.checkhellsing.horarioccv;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {

    private AlertDialog.Builder builder;
    private WebView wv_horario;
    private SharedPreferences preferenciasCCV;
    private SharedPreferences.Editor editor;
    private Runnable myRunnable;
    private String[] horarios;
    private String codigo;
    private Boolean setTerminoElTiempo = true;
    String st_horarios,datos_busca_horario,carrera_alumno;
    private int totalMediasHoras, nrc_cargados;
    private String queHaceWebView, bd_horario_del_alumno = "", dias_base_de_Datos = "",
            carga_este_horario = "";

    /**
     * Runs the schedule-table parsing off the UI thread, then refreshes the student lists and
     * loads the schedule offline once parsing has finished.
     */
    private class guardarHorario_background extends AsyncTask<String, Integer, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(String... html) {
            sacar_dias_y_total_dias(html[0]);
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the UI thread, so the follow-up work starts only after
            // dias_base_de_Datos and totalMediasHoras have been set.
            actualizarListaAlumnos();

            new cargar_horario_offline().execute();
        }

        int hora_inicial, hora_final;

        /**
         * This counter lives on the task instance, so each new execute() starts again from zero.
         */
        int total_dias_base_De_Datos = 0;

        // Reads the class days and the start/end times (HHMM) out of the schedule table
        private void sacar_dias_y_total_dias(String html_de_hilo) {

            // Each day is checked against the whole table, so a day is counted once however many
            // rows use it.
            if (html_de_hilo.contains("<td>L</td>")) {
                total_dias_base_De_Datos++;
                // dias_base_de_Datos is an activity field, so days from an earlier run stay in
                // front of these unless it is reset first.
                dias_base_de_Datos += " L";
            }

            if (html_de_hilo.contains("<td>M</td>")) {
                total_dias_base_De_Datos++;
                dias_base_de_Datos += " M";
            }

            if (html_de_hilo.contains("<td>I</td>")) {
                total_dias_base_De_Datos++;
                dias_base_de_Datos += " I";
            }

            if (html_de_hilo.contains("<td>J</td>")) {
                total_dias_base_De_Datos++;
                dias_base_de_Datos += " J";
            }

            if (html_de_hilo.contains("<td>V</td>")) {
                total_dias_base_De_Datos++;
                dias_base_de_Datos += " V";
            }

            if (html_de_hilo.contains("<td>S</td>")) {
                total_dias_base_De_Datos++;
                dias_base_de_Datos += " S";
            }

            if (html_de_hilo.contains("<td>D</td>")) {
                total_dias_base_De_Datos++;
                dias_base_de_Datos += " D";
            }

            // Removes the leading space that the first appended day leaves, giving for example "L
            // I V".
            dias_base_de_Datos = dias_base_de_Datos.trim();

            // The checks run from earliest to latest and the first match wins, so with several
            // rows the earliest start cell sets hora_inicial. If nothing matches, the previous
            // value is kept.
            if (html_de_hilo.contains(">070")) {
                hora_inicial = 700;
            } else if (html_de_hilo.contains(">073")) {
                hora_inicial = 730;
            } else if (html_de_hilo.contains(">080")) {
                hora_inicial = 800;
            } else if (html_de_hilo.contains(">083")) {
                hora_inicial = 830;
            } else if (html_de_hilo.contains(">090")) {
                hora_inicial = 900;
            } else if (html_de_hilo.contains(">093")) {
                hora_inicial = 930;
            } else if (html_de_hilo.contains(">100")) {
                hora_inicial = 1000;
            } else if (html_de_hilo.contains(">103")) {
                hora_inicial = 1030;
            } else if (html_de_hilo.contains(">110")) {
                hora_inicial = 1100;
            } else if (html_de_hilo.contains(">113")) {
                hora_inicial = 1130;
            } else if (html_de_hilo.contains(">120")) {
                hora_inicial = 1200;
            } else if (html_de_hilo.contains(">123")) {
                hora_inicial = 1230;
            } else if (html_de_hilo.contains(">130")) {
                hora_inicial = 1300;
            } else if (html_de_hilo.contains(">133")) {
                hora_inicial = 1330;
            } else if (html_de_hilo.contains(">140")) {
                hora_inicial = 1400;
            } else if (html_de_hilo.contains(">143")) {
                hora_inicial = 1430;
            } else if (html_de_hilo.contains(">150")) {
                hora_inicial = 1500;
            } else if (html_de_hilo.contains(">153")) {
                hora_inicial = 1530;
            } else if (html_de_hilo.contains(">160")) {
                hora_inicial = 1600;
            } else if (html_de_hilo.contains(">163")) {
                hora_inicial = 1630;
            } else if (html_de_hilo.contains(">170")) {
                hora_inicial = 1700;
            } else if (html_de_hilo.contains(">173")) {
                hora_inicial = 1730;
            } else if (html_de_hilo.contains(">180")) {
                hora_inicial = 1800;
            } else if (html_de_hilo.contains(">183")) {
                hora_inicial = 1830;
            } else if (html_de_hilo.contains(">190")) {
                hora_inicial = 1900;
            } else if (html_de_hilo.contains(">193")) {
                hora_inicial = 1930;
            } else if (html_de_hilo.contains(">200")) {
                hora_inicial = 2000;
            } else if (html_de_hilo.contains(">203")) {
                hora_inicial = 2030;
            } else if (html_de_hilo.contains(">210")) {
                hora_inicial = 2100;
            } else if (html_de_hilo.contains(">213")) {
                hora_inicial = 2130;
            }

            // The end checks run from latest to earliest, so the latest end time in the table
            // wins. Each end is mapped to the start of its last half-hour slot. For example,
            // "-0850" and "-0855" both give 830, and "-0900" gives 830 because the class ends
            // exactly at nine.
            if (html_de_hilo.contains("-220")) {
                hora_final = 2130;
            } else if (html_de_hilo.contains("-215")) {
                hora_final = 2130;
            } else if (html_de_hilo.contains("-213")) {
                hora_final = 2100;
            } else if (html_de_hilo.contains("-212")) {
                hora_final = 2100;
            } else if (html_de_hilo.contains("-210")) {
                hora_final = 2030;
            } else if (html_de_hilo.contains("-205")) {
                hora_final = 2030;
            } else if (html_de_hilo.contains("-203")) {
                hora_final = 2000;
            } else if (html_de_hilo.contains("-202")) {
                hora_final = 2000;
            } else if (html_de_hilo.contains("-200")) {
                hora_final = 1930;
            } else if (html_de_hilo.contains("-195")) {
                hora_final = 1930;
            } else if (html_de_hilo.contains("-193")) {
                hora_final = 1900;
            } else if (html_de_hilo.contains("-192")) {
                hora_final = 1900;
            } else if (html_de_hilo.contains("-190")) {
                hora_final = 1830;
            } else if (html_de_hilo.contains("-185")) {
                hora_final = 1830;
            } else if (html_de_hilo.contains("-183")) {
                hora_final = 1800;
            } else if (html_de_hilo.contains("-182")) {
                hora_final = 1800;
            } else if (html_de_hilo.contains("-180")) {
                hora_final = 1730;
            } else if (html_de_hilo.contains("-175")) {
                hora_final = 1730;
            } else if (html_de_hilo.contains("-173")) {
                hora_final = 1700;
            } else if (html_de_hilo.contains("-172")) {
                hora_final = 1700;
            } else if (html_de_hilo.contains("-170")) {
                hora_final = 1630;
            } else if (html_de_hilo.contains("-165")) {
                hora_final = 1630;
            } else if (html_de_hilo.contains("-163")) {
                hora_final = 1600;
            } else if (html_de_hilo.contains("-162")) {
                hora_final = 1600;
            } else if (html_de_hilo.contains("-160")) {
                hora_final = 1530;
            } else if (html_de_hilo.contains("-155")) {
                hora_final = 1530;
            } else if (html_de_hilo.contains("-153")) {
                hora_final = 1500;
            } else if (html_de_hilo.contains("-152")) {
                hora_final = 1500;
            } else if (html_de_hilo.contains("-150")) {
                hora_final = 1430;
            } else if (html_de_hilo.contains("-145")) {
                hora_final = 1430;
            } else if (html_de_hilo.contains("-143")) {
                hora_final = 1400;
            } else if (html_de_hilo.contains("-142")) {
                hora_final = 1400;
            } else if (html_de_hilo.contains("-140")) {
                hora_final = 1330;
            } else if (html_de_hilo.contains("-135")) {
                hora_final = 1330;
            } else if (html_de_hilo.contains("-133")) {
                hora_final = 1300;
            } else if (html_de_hilo.contains("-132")) {
                hora_final = 1300;
            } else if (html_de_hilo.contains("-130")) {
                hora_final = 1230;
            } else if (html_de_hilo.contains("-125")) {
                hora_final = 1230;
            } else if (html_de_hilo.contains("-123")) {
                hora_final = 1200;
            } else if (html_de_hilo.contains("-122")) {
                hora_final = 1200;
            } else if (html_de_hilo.contains("-120")) {
                hora_final = 1130;
            } else if (html_de_hilo.contains("-115")) {
                hora_final = 1130;
            } else if (html_de_hilo.contains("-113")) {
                hora_final = 1100;
            } else if (html_de_hilo.contains("-112")) {
                hora_final = 1100;
            } else if (html_de_hilo.contains("-110")) {
                hora_final = 1030;
            } else if (html_de_hilo.contains("-105")) {
                hora_final = 1030;
            } else if (html_de_hilo.contains("-103")) {
                hora_final = 1000;
            } else if (html_de_hilo.contains("-102")) {
                hora_final = 1000;
            } else if (html_de_hilo.contains("-100")) {
                hora_final = 930;
            } else if (html_de_hilo.contains("-095")) {
                hora_final = 930;
            } else if (html_de_hilo.contains("-093")) {
                hora_final = 900;
            } else if (html_de_hilo.contains("-092")) {
                hora_final = 900;
            } else if (html_de_hilo.contains("-090")) {
                hora_final = 830;
            } else if (html_de_hilo.contains("-085")) {
                hora_final = 830;
            } else if (html_de_hilo.contains("-083")) {
                hora_final = 800;
            } else if (html_de_hilo.contains("-082")) {
                hora_final = 800;
            } else if (html_de_hilo.contains("-080")) {
                hora_final = 730;
            } else if (html_de_hilo.contains("-075")) {
                hora_final = 730;
            } else if (html_de_hilo.contains("-073")) {
                hora_final = 700;
            } else if (html_de_hilo.contains("-072")) {
                hora_final = 700;
            }
            // This must run after both times are set, because it reads them as they are now.
            total_medias_horas();
        }

        // Maps the HHMM difference between end and start to a number of half-hour slots
        private void total_medias_horas() {
            // The difference is between HHMM numbers, not minutes, so a half hour shows up as
            // either 30 or 70 depending on whether it crosses the hour. The count includes both
            // ends. For example, 700 to 830 is 130, which gives 4 slots (700, 730, 800, 830). 730
            // to 900 is 170, which also gives 4. A difference not listed here, including 0, leaves
            // totalMediasHoras unchanged.
            switch (hora_final - hora_inicial) {
                case 30:
                    totalMediasHoras = 2;
                    break;
                case 70:
                    totalMediasHoras = 2;
                    break;
                case 100:
                    totalMediasHoras = 3;
                    break;
                case 130:
                    totalMediasHoras = 4;
                    break;
                case 170:
                    totalMediasHoras = 4;
                    break;
                case 200:
                    totalMediasHoras = 5;
                    break;
                case 230:
                    totalMediasHoras = 6;
                    break;
                case 270:
                    totalMediasHoras = 6;
                    break;
                case 300:
                    totalMediasHoras = 7;
                    break;
                case 330:
                    totalMediasHoras = 8;
                    break;
                case 370:
                    totalMediasHoras = 8;
                    break;
                case 400:
                    totalMediasHoras = 9;
                    break;
                case 430:
                    totalMediasHoras = 10;
                    break;
                case 470:
                    totalMediasHoras = 10;
                    break;
                case 500:
                    totalMediasHoras = 11;
                    break;
                case 530:
                    totalMediasHoras = 12;
                    break;
                case 570:
                    totalMediasHoras = 12;
                    break;
                case 600:
                    totalMediasHoras = 13;
                    break;
                case 630:
                    totalMediasHoras = 14;
                    break;
                case 670:
                    totalMediasHoras = 14;
                    break;
                case 700:
                    totalMediasHoras = 15;
                    break;
                case 730:
                    totalMediasHoras = 16;
                    break;
                case 770:
                    totalMediasHoras = 16;
                    break;
                case 800:
                    totalMediasHoras = 17;
                    break;
                case 830:
                    totalMediasHoras = 18;
                    break;
                case 870:
                    totalMediasHoras = 18;
                    break;
                case 900:
                    totalMediasHoras = 19;
                    break;
                case 930:
                    totalMediasHoras = 20;
                    break;
                case 970:
                    totalMediasHoras = 20;
                    break;
                case 1000:
                    totalMediasHoras = 21;
                    break;
                case 1030:
                    totalMediasHoras = 22;
                    break;
                case 1070:
                    totalMediasHoras = 22;
                    break;
                case 1100:
                    totalMediasHoras = 23;
                    break;
                case 1130:
                    totalMediasHoras = 24;
                    break;
                case 1170:
                    totalMediasHoras = 24;
                    break;
                case 1200:
                    totalMediasHoras = 25;
                    break;
                case 1230:
                    totalMediasHoras = 26;
                    break;
                case 1270:
                    totalMediasHoras = 26;
                    break;
                case 1300:
                    totalMediasHoras = 27;
                    break;
                case 1330:
                    totalMediasHoras = 28;
                    break;
                case 1370:
                    totalMediasHoras = 28;
                    break;
                case 1400:
                    totalMediasHoras = 29;
                    break;
                case 1430:
                    totalMediasHoras = 30;
                    break;
                case 1470:
                    totalMediasHoras = 30;
                    break;
                case 1500:
                    totalMediasHoras = 31;
                    break;
            }
        }


    }

    class MyJavaScriptInterface2 {

        /**
         * Called by the page's JavaScript on a thread that is not the UI thread, so all WebView
         * and field work is posted to the UI thread. queHaceWebView decides which page is expected
         * and moves the flow on to the next step.
         */
        @JavascriptInterface
        public void processHTML(String html) {

            // process the html as needed by the app
            runOnUiThread(new Runnable() {
                public void run() {
                    switch (queHaceWebView) {
                        case "Horarios":

                            st_horarios = "";
                            // The first and last pieces are skipped. The first is everything
                            // before the first option, and the last is what follows the final
                            // </option>.
                            String[] horario_paso1 = html.split("</option>");

                            for (int horario = 1; horario < horario_paso1.length - 1; horario++) {

                                String[] horario_paso2 = horario_paso1[horario].split(">");
                                // Keeps the option text after its opening tag with dashes removed,
                                // and joins the entries with "---".
                                st_horarios = st_horarios + (horario_paso2[1].replace("-", "").trim()) + "---";
                            }

                            horarios = st_horarios.split("---");

                            editor = preferenciasCCV.edit();
                            // The key is suffixed with the second "#" field of
                            // datos_busca_horario, so each searched entry gets its own stored
                            // schedules.
                            editor.putString("horarios" + datos_busca_horario.split("#")[1], st_horarios);
                            editor.apply();

                            runOnUiThread(new Runnable() {
                                public void run() {

                                    // The state is set before loadUrl so the next processHTML
                                    // callback is handled as the student-data page.
                                    queHaceWebView = "Datos_Ingreso";

                                    wv_horario.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                                }
                            });


                            break;

                        case "Datos_Ingreso":

                            String[] tablaNombre = html.split("Nombre:</font></th>");
                            String[] tablaNombre2 = tablaNombre[1].split("</tr>");

                            String[] tablaNombre3 = html.split("Carrera:</font></th>");
                            // Takes the last "Carrera:" header on the page, and the text up to the
                            // next <th> is the career.
                            String[] tablaNombre4 = tablaNombre3[tablaNombre3.length - 1].split("<th");

                            carrera_alumno = tablaNombre4[0];
                            // fromHtml strips tags and decodes entities before the value is
                            // stored.
                            carrera_alumno = Html.fromHtml(carrera_alumno).toString();

                            editor = preferenciasCCV.edit();
                            editor.putString("carrera alumno" + datos_busca_horario.split("#")[1], carrera_alumno);
                            editor.apply();

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    queHaceWebView = "CARGANDO HORARIO";
                                    // Marks the load as finished in time, and the pending
                                    // myRunnable is removed so its delayed work does not run
                                    // against this page.
                                    setTerminoElTiempo = false;

                                    runOnUiThread(new Runnable() {
                                        public void run() {

                                            wv_horario.removeCallbacks(myRunnable);

                                        }
                                    });

                                    // Only the fourth table on the page is sent back. It holds the
                                    // schedule rows that sacar_dias_y_total_dias scans.
                                    wv_horario.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('table')[3].innerHTML+'</head>');");
                                }
                            });


                            break;

                        case "CARGANDO HORARIO":

                            setTerminoElTiempo = false;

                            runOnUiThread(new Runnable() {
                                public void run() {

                                    wv_horario.removeCallbacks(myRunnable);

                                }
                            });

                            // The table is parsed in the AsyncTask so the string checks do not
                            // block the UI thread.
                            new guardarHorario_background().execute(html);

                            break;

                        case "LISTA ALUMNOS":
                            // An expired session or the main page means no student list was
                            // returned, so nothing is stored and no further NRC is requested.
                            if (html.contains("SESION INVALIDA O TERMINADA POR INACTIVIDAD")
                                    || html.contains("gupprincipal.encabezado")) {
                                // invalid or expired session: nothing is stored
                            } else {

                                // This is incremented before the comparison below, so it counts
                                // the lists handled so far and also indexes the next NRC.
                                nrc_cargados++;
                                // The text after the CSV header starts with the first data row,
                                // whose first field is the NRC used in the storage key.
                                String nrc_para_guardar = html.split("NRC,CLAVE,MATERIA,SEC,CRED," +
                                        "DEPTO,INI,FIN,L,M,I,J,V,S,EDIF,AULA,PROFESOR,COD_AL,ALUMNO,CAR_AL")[1].trim().split(",")[0].trim();

                                // Rows are separated by the closing `)",` sequence, and only the
                                // first line of each piece is kept.
                                String[] array_alumnos = html.split("NRC,CLAVE,MATERIA,SEC,CRED," +
                                        "DEPTO,INI,FIN,L,M,I,J,V,S,EDIF,AULA,PROFESOR,COD_AL,ALUMNO,CAR_AL")[1].split("\\)\",");

                                String html_definitivo = "";
                                for (String alumnos_crap : array_alumnos) {
                                    html_definitivo = html_definitivo + (alumnos_crap.split("\n")[0]) + "\n";
                                }
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("d/MM/yyyy h:mm a");
                                String strDate = sdf.format(c.getTime());

                                editor = preferenciasCCV.edit();
                                // The stored value is the list and the fetch time separated by
                                // "%", so readers must split on the last "%".
                                editor.putString("lista alumnos" + nrc_para_guardar, html_definitivo + "%" + strDate);
                                editor.apply();

                                // load the next NRC's student list while some remain
                                if (Integer.parseInt(bd_horario_del_alumno.split("---")[0].trim()) > nrc_cargados) {

                                    // The cycle letter is turned into its numeric code, for
                                    // example "2015A" becomes "201510". Field 38 holds the NRCs
                                    // separated by "#", and nrc_cargados selects the next one to
                                    // request.
                                    String url = "https://siiauescolar.siiau.udg.mx/wal/sfpcons.registro?cup=" + preferenciasCCV.getString(codigo + "seccion", "") +
                                            "&ciclop=" + carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80") + "&carrerap=X&deptop=X&crnp=" +
                                            bd_horario_del_alumno.split("---")[38].split("#")[nrc_cargados].trim() + "&secp=T&ordenp=CM&gpop=C&mostrarp=1&tipop=D";

                                    // The loaded page comes back through processHTML while the
                                    // state is still "LISTA ALUMNOS", which repeats this step for
                                    // each NRC.
                                    wv_horario.loadUrl(url);
                                }

                            }
                            break;

                    }
                }
            });
        }
    }
}
