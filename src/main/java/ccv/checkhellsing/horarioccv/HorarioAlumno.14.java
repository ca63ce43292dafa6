package ccv.checkhellsing.horarioccv;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HorarioAlumno extends ActionBarActivity implements
        ScrollViewListener {

	private String codigo;

	private SharedPreferences preferenciasCCV;

	private SharedPreferences.Editor editor;

	private WebView wv_horario;

	private int totalMediasHoras;

	private int nrc_cargados;

	private String bd_horario_del_alumno = "";

	private String dias_base_de_Datos = "";

	// Para saber que es lo que "lee" webview_horario cada que recibe el html de
	// la pagina
	private String queHaceWebView;

	private String carga_este_horario = "";

	private class guardarHorario_background extends AsyncTask<String, Integer, Void> {
		int hora_inicial;
		int hora_final;

		int total_dias_base_De_Datos = 0;

		private void sacar_dias_y_total_dias(String html_de_hilo) {
			if (html_de_hilo.contains("<td>L</td>")) {
				total_dias_base_De_Datos++;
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
			dias_base_de_Datos = dias_base_de_Datos.trim();

			// <<Horas iniciales>>
			// TEXTO INICIAL EN html
			// 07:00 | 07:30 | 08:00 | 08:30 | 09:00 | 09:30 | 10:00 | 10:30 |
			// 11:00 11:30 12:00 | 12:30 | 13:00 | 13:30 | 14:00 | 14:30 | 15:00
			// | 15:30 | 16:00 | 16:30 | 17:00 | 17:30 | 18:00 | 18:30 | 19:00
			// | 19:30 | 20:00 | 20:30 | 21:00 | 21:30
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

			// << Horas finales>>
			// TEXTO FINAL EN html, se redondea a la media hora anterior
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
			total_medias_horas();
		}

		private void total_medias_horas() {
			switch (hora_final - hora_inicial) {// cuenta las medias horas
			// que dura la clase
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

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(String... params) {
			sacar_dias_y_total_dias(params[0]);
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		@Override
		protected void onPostExecute(Void result) {
			actualizarListaAlumnos();
			new cargar_horario_offline().execute();
		}
	}

	// Recibe los datos alojados en html
	class MyJavaScriptInterface2 {
        @JavascriptInterface
        public void processHTML(final String html) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String url;
                    switch (queHaceWebView) {
                        case "CARGANDO HORARIO":
                            new guardarHorario_background().execute(html);
                            break;
                        case "LISTA ALUMNOS":
                            if (!html.contains("SESION INVALIDA O TERMINADA POR INACTIVIDAD")
                                    && !html.contains("gupprincipal.encabezado")) {
                                nrc_cargados++;
                                String html_definitivo = "";
                                String nrc_para_guardar = html.split(
                                        "NRC,CLAVE,MATERIA,SEC,CRED,DEPTO,INI,FIN,L,M,I,J,V,S,EDIF,AULA,PROFESOR,COD_AL,ALUMNO,CAR_AL")[1]
                                        .trim().split(",")[0].trim();
                                String[] array_alumnos = html.split(
                                        "NRC,CLAVE,MATERIA,SEC,CRED,DEPTO,INI,FIN,L,M,I,J,V,S,EDIF,AULA,PROFESOR,COD_AL,ALUMNO,CAR_AL")[1]
                                        .split("\\)\",");
                                for (String alumnos_crap : array_alumnos) {
                                    html_definitivo += alumnos_crap
                                            .split("\n")[0] + "\n";
                                }
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                        "d/MM/yyyy h:mm a");
                                String strDate = sdf.format(c.getTime());
                                editor = preferenciasCCV.edit();
                                editor.putString("lista alumnos" + nrc_para_guardar,
                                        html_definitivo + "%" + strDate);
                                editor.apply();

                                // Carga la lista del siguiente NRC hasta completar todos
                                if (nrc_cargados < Integer
                                        .parseInt(bd_horario_del_alumno.split("---")[0].trim())) {
                                    url = "http://siiauescolar.siiau.udg.mx/wal/sfpcons.registro?cup="
                                            + preferenciasCCV.getString(
                                            codigo + "seccion",
                                            "")
                                            + "&ciclop="
                                            + carga_este_horario
                                            .replace("A", "10")
                                            .replace("B", "20")
                                            .replace("V", "80")
                                            + "&carrerap=X&deptop=X&crnp="
                                            + bd_horario_del_alumno.split("---")[38]
                                            .split("#")[nrc_cargados].trim()
                                            + "&secp=T&ordenp=CM&gpop=C&mostrarp=1&tipop=D";
                                    wv_horario.loadUrl(url);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

		}
	}
}
