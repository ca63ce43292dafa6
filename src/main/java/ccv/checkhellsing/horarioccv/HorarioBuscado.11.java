package ccv.checkhellsing.horarioccv;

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

@SuppressWarnings("deprecation")
public class HorarioBuscado extends ActionBarActivity implements
		ScrollViewListener {

	private SharedPreferences preferenciasCCV;

	private LinearLayout ly_lunes, ly_tituloMateria;
	private LinearLayout ly_martes, ly_hora;
	private LinearLayout ly_miercoles;
	private LinearLayout ly_jueves;
	private LinearLayout ly_viernes;
	private LinearLayout ly_sabado;

	private TextView titulo_calendario;
	private SmoothProgressBar pb_indeterminada;
	private TextView etiqueta_horario_alumno,
			nombre_de_alumno_en_titulo_horario;

	private String bd_horario_del_alumno = "";
	private String carga_este_horario = "";

	private Boolean horario_listo = false;
	private Boolean actualizar_horario = false;

	String carrera_alumno, datos_busca_horario;

	/* DATOS A EXTRAER DE BASE DE DATOS ---------------------------- */
	private int totalMaterias;
	private int hora_inicial_visible;
	private int totalMediasHoras;
	private float scale;

	// ***** GUARDAR HORARIO REGISTRO EN BACKGROUND
	// ****************************************************************
	private String titulo_de_horario_base_de_datos;

	private class cargar_horario_offline extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(String... params) {

			// The lookup key is the text after the first '#' in datos_busca_horario joined to
			// carga_este_horario. A missing key yields an empty string, which has no field 1, so
			// the field reads below would throw.
			bd_horario_del_alumno = preferenciasCCV.getString(
					datos_busca_horario.split("#")[1] + carga_este_horario, "");
			// The stored record is one string whose fields are separated by "---". It must have at
			// least 42 fields, indexes 0 to 41, or one of these reads throws
			// ArrayIndexOutOfBoundsException.
			Log.v("BASE DE DATOS", "1 Materias Totales: "
					+ bd_horario_del_alumno.split("---")[0]);
			Log.v("BASE DE DATOS", "2 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[1]);
			Log.v("BASE DE DATOS", "3 Hora Final: "
					+ bd_horario_del_alumno.split("---")[2]);
			Log.v("BASE DE DATOS", "4 Total Medias Horas: "
					+ bd_horario_del_alumno.split("---")[3]);
			Log.v("BASE DE DATOS", "5 Dias Base de Datos: "
					+ bd_horario_del_alumno.split("---")[4]);
			Log.v("BASE DE DATOS",
					"6 Total Dias Base de Datos: "
							+ bd_horario_del_alumno.split("---")[5]);
			Log.v("BASE DE DATOS", "7 Total Creditos: "
					+ bd_horario_del_alumno.split("---")[6]);
			Log.v("BASE DE DATOS", "8 Titulo de Horario: "
					+ bd_horario_del_alumno.split("---")[7]);
			Log.v("BASE DE DATOS", "9 Materia 1: "
					+ bd_horario_del_alumno.split("---")[8]);
			Log.v("BASE DE DATOS", "10 Materia 2: "
					+ bd_horario_del_alumno.split("---")[9]);
			Log.v("BASE DE DATOS", "11 Materia 3: "
					+ bd_horario_del_alumno.split("---")[10]);
			Log.v("BASE DE DATOS", "12 Materia 4: "
					+ bd_horario_del_alumno.split("---")[11]);
			Log.v("BASE DE DATOS", "13 Materia 5: "
					+ bd_horario_del_alumno.split("---")[12]);
			Log.v("BASE DE DATOS", "14 Materia 6: "
					+ bd_horario_del_alumno.split("---")[13]);
			Log.v("BASE DE DATOS", "15 Materia 7: "
					+ bd_horario_del_alumno.split("---")[14]);
			Log.v("BASE DE DATOS", "16 Materia 8: "
					+ bd_horario_del_alumno.split("---")[15]);
			Log.v("BASE DE DATOS", "17 Materia 9: "
					+ bd_horario_del_alumno.split("---")[16]);
			Log.v("BASE DE DATOS", "18 Materia 10: "
					+ bd_horario_del_alumno.split("---")[17]);
			Log.v("BASE DE DATOS", "19 Materia 11: "
					+ bd_horario_del_alumno.split("---")[18]);
			Log.v("BASE DE DATOS", "20 Materia 12: "
					+ bd_horario_del_alumno.split("---")[19]);
			Log.v("BASE DE DATOS", "21 Materia 13: "
					+ bd_horario_del_alumno.split("---")[20]);
			Log.v("BASE DE DATOS", "22 Materia 14: "
					+ bd_horario_del_alumno.split("---")[21]);
			Log.v("BASE DE DATOS", "23 Materia 15: "
					+ bd_horario_del_alumno.split("---")[22]);
			Log.v("BASE DE DATOS", "24 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[23]);
			Log.v("BASE DE DATOS", "25 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[24]);
			Log.v("BASE DE DATOS", "26 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[25]);
			Log.v("BASE DE DATOS", "27 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[26]);
			Log.v("BASE DE DATOS", "28 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[27]);
			Log.v("BASE DE DATOS", "29 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[28]);
			Log.v("BASE DE DATOS", "30 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[29]);
			Log.v("BASE DE DATOS", "31 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[30]);
			Log.v("BASE DE DATOS", "32 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[31]);
			Log.v("BASE DE DATOS", "33 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[32]);
			Log.v("BASE DE DATOS", "34 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[33]);
			Log.v("BASE DE DATOS", "35 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[34]);
			Log.v("BASE DE DATOS", "36 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[35]);
			Log.v("BASE DE DATOS", "37 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[36]);
			Log.v("BASE DE DATOS", "38 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[37]);
			Log.v("BASE DE DATOS", "39 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[38]);
			Log.v("BASE DE DATOS", "40 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[39]);
			Log.v("BASE DE DATOS", "41 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[40]);
			Log.v("BASE DE DATOS", "42 Hora Inicial: "
					+ bd_horario_del_alumno.split("---")[41]);

			// Field 1 is the first visible time in HHMM form, field 3 the number of half-hour rows
			// and field 0 the subject count. Any field that is not an integer throws
			// NumberFormatException.
			hora_inicial_visible = Integer.parseInt(bd_horario_del_alumno
					.split("---")[1]);
			totalMediasHoras = Integer.parseInt(bd_horario_del_alumno
					.split("---")[3]);
			totalMaterias = Integer.parseInt(bd_horario_del_alumno
					.split("---")[0]);

			// Hora en formato HHMM -> indice de media hora (700 = 1)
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
			default:
				break;
			}

			// The density turns dp sizes into pixels. The row builders receive it as a parameter.
			scale = getResources().getDisplayMetrics().density;

			// Each pass builds one half-hour row. The hour label is posted to the UI thread, while
			// the subject cells for each day are created directly on this worker thread.
			for (int media = 0; media < totalMediasHoras; media++) {

				// A copy is needed because the anonymous Runnable can capture only an effectively
				// final local, not the loop counter.
				final int finalMedia = media;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						crearBotonHora(finalMedia, scale,
								hora_inicial_visible);
					}
				});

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

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected void onPostExecute(Void result) {

			final Animation fadeInInicio, fadeout;
			fadeInInicio = AnimationUtils.loadAnimation(
					HorarioBuscado.this, R.anim.fadein_inicio);
			fadeout = AnimationUtils.loadAnimation(HorarioBuscado.this,
					R.anim.fadeout);

			// This runs on the UI thread after every row has been queued. It reveals the hour
			// column and only the day columns named in field 4, using the same letter tests as the
			// build loop.
			ly_hora.setVisibility(View.VISIBLE);

			if (bd_horario_del_alumno.split("---")[4].contains("L"))
				ly_lunes.setVisibility(View.VISIBLE);
			if (bd_horario_del_alumno.split("---")[4].contains("M"))
				ly_martes.setVisibility(View.VISIBLE);
			if (bd_horario_del_alumno.split("---")[4].contains("I"))
				ly_miercoles.setVisibility(View.VISIBLE);
			if (bd_horario_del_alumno.split("---")[4].contains("J"))
				ly_jueves.setVisibility(View.VISIBLE);
			if (bd_horario_del_alumno.split("---")[4].contains("V"))
				ly_viernes.setVisibility(View.VISIBLE);
			if (bd_horario_del_alumno.split("---")[4].contains("S"))
				ly_sabado.setVisibility(View.VISIBLE);

			cambiarTextosDeBotones();
			cambiarColorBotones();

			// The fade-out runs only while the progress bar is still visible. A later run
			// therefore does not fade out views that are already hidden.
			if (pb_indeterminada.getVisibility() == View.VISIBLE) {
				pb_indeterminada.startAnimation(fadeout);
				pb_indeterminada.setVisibility(View.INVISIBLE);
				titulo_calendario.startAnimation(fadeout);
				titulo_calendario.setVisibility(View.INVISIBLE);

				nombre_de_alumno_en_titulo_horario.startAnimation(fadeout);
				nombre_de_alumno_en_titulo_horario
						.setVisibility(View.INVISIBLE);
			}

			// The flag is set before the options menu is rebuilt below, so the menu sees the
			// schedule as ready.
			horario_listo = true;

			// The 400 ms delay lets the fade-out above play before the titles fade back in.
			pb_indeterminada.postDelayed(new Runnable() {
				@Override
				public void run() {

					// The title is filled only while it is empty. Field 7 is the schedule title
					// and field 6 the total credits.
					if (titulo_calendario.getText().toString().trim().length() == 0) {

						titulo_calendario.setText(bd_horario_del_alumno
								.split("---")[7]
								+ "\nTOTAL DE CRÉDITOS: "
								+ bd_horario_del_alumno.split("---")[6]);

						// The part of datos_busca_horario before '#' must contain a comma. The
						// text after the comma is shown first, then the text before it. Without a
						// comma, index 1 throws.
						nombre_de_alumno_en_titulo_horario
								.setText(datos_busca_horario.split("#")[0]
										.split(",")[1].trim()
										+ " "
										+ datos_busca_horario.split("#")[0]
												.split(",")[0].trim());
					}

					// The first time, the whole title block fades in. On later runs, the title and
					// name are reset and faded in individually instead.
					if (ly_tituloMateria.getVisibility() != View.VISIBLE) {
						ly_tituloMateria.startAnimation(fadeInInicio);
						ly_tituloMateria.setVisibility(View.VISIBLE);
					} else {
						titulo_calendario.startAnimation(fadeInInicio);
						titulo_calendario.setText(bd_horario_del_alumno
								.split("---")[7]
								+ "\nTOTAL DE CRÉDITOS: "
								+ bd_horario_del_alumno.split("---")[6]);

						nombre_de_alumno_en_titulo_horario
								.startAnimation(fadeInInicio);
						titulo_calendario.setVisibility(View.VISIBLE);

						nombre_de_alumno_en_titulo_horario
								.setText(datos_busca_horario.split("#")[0]
										.split(",")[1].trim()
										+ " "
										+ datos_busca_horario.split("#")[0]
												.split(",")[0].trim());

						nombre_de_alumno_en_titulo_horario
								.setVisibility(View.VISIBLE);
					}

					etiqueta_horario_alumno.setText(carrera_alumno);
					etiqueta_horario_alumno.startAnimation(fadeInInicio);
					etiqueta_horario_alumno.setVisibility(View.VISIBLE);
				}
			}, 400);
			supportInvalidateOptionsMenu();
		}

	}

	/**
	 * This task parses fetched schedule HTML in the background and stores it through guardarCiclo.
	 */
	private class guardarHorario_background extends
			AsyncTask<String, Integer, Void> {

		int accion_final;
		int accion_inicial;
		int accion_resultado_alcance;
		String[] hora;
		int hora_final;
		int hora_inicial;
		int total_creditos;
		int total_dias_base_De_Datos = 0;
		/**
		 * This field is computed when the object is built, while accion_inicial and hora_inicial
		 * are still 0, so it starts at 0.
		 */
		int accion_resultado = accion_inicial - hora_inicial;

		@Override
		protected Void doInBackground(String... params) {

			// params[0] must be the schedule HTML. These wrapper fragments are stripped so that
			// splitting on "</tr>" yields plain rows.
			String html_de_hilo = params[0].trim().replace("<head>", "")
					.trim().replace("<tbody><tr bgcolor=\"navy\">", "")
					.trim().replace("</tbody></head>", "");
			// Row 0 becomes the schedule title, with HTML tags removed and converted to upper
			// case.
			String[] titulo_de_horario_0 = html_de_hilo.replace(
					"</tbody></head>", "").split("</tr>");
			titulo_de_horario_base_de_datos = Html
					.fromHtml(titulo_de_horario_0[0]).toString().trim()
					.toUpperCase();
			// This reports the first stage of progress after the title has been extracted.
			publishProgress(1);

			// Days are read from the whole cleaned HTML, while the subject rows are arranged from
			// the split row array, so the two calls take different inputs.
			sacar_dias_y_total_dias(html_de_hilo);
			acomodar_info_horario(titulo_de_horario_0);

			// The update flag is cleared before saving, so guardarCiclo runs with the flag already
			// false.
			actualizar_horario = false;
			guardarCiclo(carga_este_horario);
			return null;
		}
	}

}
