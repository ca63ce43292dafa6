package ccv.checkhellsing.horarioccv;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {
	private int numero_de_usuario, contador, horario_listo_int, tiempo, totalMaterias, totalMediasHoras;
	private TextView etiqueta_horario_alumno, titulo_calendario, informacion_de_carrera_en_drawer, nombre_de_alumno_en_drawer, nombre_de_alumno_en_titulo_horario;
	private SharedPreferences preferenciasCCV;
	private SharedPreferences.Editor editor;
	private String bd_datos_del_alumno, horarios_guardados, claves, codigo, nip,
			nombres_De_materias, nrcs, profesores, titulo_de_horario_base_de_datos, queHaceWebView;
	String carrera_alumno, st_horario_buscado, datos_busca_horario, st_horarios;
	private String materia1, materia2, materia3, materia4, materia5,
			materia6, materia7, materia8, materia9, materia10,
			materia11, materia12, materia13, materia14, materia15;
	private String dias_base_de_Datos = "", carga_este_horario = "";
	private String materia1_accion = "", materia2_accion = "", materia3_accion = "",
			materia4_accion = "", materia5_accion = "", materia6_accion = "",
			materia7_accion = "", materia8_accion = "", materia9_accion = "",
			materia10_accion = "", materia11_accion = "", materia12_accion = "",
			materia13_accion = "", materia14_accion = "", materia15_accion = "";
	private String[] horarios;
	private LinearLayout ly_lunes, ly_martes, ly_miercoles, ly_jueves,
			ly_viernes, ly_sabado, ly_hora, ly_etiqueta_horas, 
			ly_clase_lunes2, ly_clase_martes2, ly_clase_miercoles2,
			ly_clase_jueves_2, ly_clase_viernes2, ly_clase_sabado2,
			ly_tituloMateria, ly_super_contenedor;
	private ObservableScrollView sv_hora, sv_lunes, sv_martes, sv_miercoles,
			sv_jueves, sv_viernes, sv_sabado;
	private Button calificar_aplicacion, cerrar_sesion, pagina_facebook, preguntas_frecuentes;
	
	private Boolean navegacion_volver_a_mostrar = false, quitar_poner_porBotton = true, horario_listo = false;
	private Boolean noCambiado = true, actualizar_horario = false, setTerminoElTiempo = true;
	private SmoothProgressBar pb_indeterminada;
	private WebView wv_horario;
	private Runnable myRunnable;
	private Toolbar mToolbar;
	private DrawerLayout mDrawerLayout;

	private void configurarWebView() {
		pb_indeterminada.setVisibility(View.VISIBLE);
		ly_tituloMateria.setVisibility(View.VISIBLE);
		contador = 0;
		wv_horario.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				new AlertDialog.Builder(HorarioBuscado.this).setTitle("Simmon says...").setMessage(message).create();
				result.confirm();
				if (message.equals("SESION INVALIDA O TERMINADA POR INACTIVIDAD")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							wv_horario.loadUrl("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir");
						}
					});
				}
				return true;
			}
		});
		wv_horario.getSettings().setJavaScriptEnabled(true);
		wv_horario.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		if (Build.VERSION.SDK_INT <= 16) {
			wv_horario.getSettings().setSavePassword(false);
		}
		wv_horario.addJavascriptInterface(new MyJavaScriptInterface2(), "HTMLOUT");
		wv_horario.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (view.getUrl().contains("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							wv_horario.loadUrl("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.forma_inicio");
						}
					});
				}
				// rellena el formulario de inicio de sesion y lo envia
				if (view.getUrl().contains("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.forma_inicio")) {
					view.loadUrl("javascript: {document.getElementsByName('p_codigo_c')[0].value = \""
							+ codigo + "\";document.getElementsByName('p_clave_c')[0].value = \""
							+ nip + "\";document.forms[\"detect\"].submit();};");
				}
				if (url.equalsIgnoreCase("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.valida_inicio")) {
					contador++;
					switch (contador) {
						case 2:
							if (queHaceWebView.contains("LISTA ALUMNOS")) {
								actualizarListaAlumnos();
								break;
							}
							view.loadUrl(st_horario_buscado);
							break;
						default:
							break;
					}
				}
				if (view.getUrl().contains("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.FrameMenu")) {
					if (queHaceWebView.contains("LISTA ALUMNOS")) {
						actualizarListaAlumnos();
					} else {
						view.loadUrl(st_horario_buscado);
					}
				}
				if (url.contains(st_horario_buscado)) {
					queHaceWebView = "Horarios";
					wv_horario.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('table')[2].innerHTML+'</html>');");
					setTerminoElTiempo = false;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							wv_horario.removeCallbacks(myRunnable);
						}
					});
				} else if (url.contains("registro")) {
					queHaceWebView = "LISTA ALUMNOS";
					view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
				}
			}
		});
		if (horarios_guardados.contains(carga_este_horario)) {
			if (actualizar_horario) {
				if (isOnline()) {
					Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
					ly_tituloMateria.startAnimation(fadeIn);
					pb_indeterminada.startAnimation(fadeIn);
					pb_indeterminada.setVisibility(View.VISIBLE);
					ly_tituloMateria.setVisibility(View.VISIBLE);
					nombre_de_alumno_en_titulo_horario.setText(datos_busca_horario.split("#")[0].split(",")[1].trim()
							+ " " + datos_busca_horario.split("#")[0].split(",")[0].trim());
					titulo_calendario.setText("HORARIO DE CURSOS DE CICLO "
							+ carga_este_horario.replace("A", "-A").replace("B", "-B").replace("V", "-V"));
					wv_horario.loadUrl("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir");
					setTerminoElTiempo = false;
					temporizadorParaCargarHorario();
				} else {
					Crouton.makeText(this, "Verifica la conexi\u00f3n a Internet e intenta nuevamente ",
							CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor).show();
				}
			} else {
				new cargar_horario_offline().execute(new String[0]);
			}
		} else {
			if (!isOnline()) {
				// sin conexion: carga el primer horario guardado que encuentre
				for (String horario : horarios) {
					if (horarios_guardados.contains(horario)) {
						carga_este_horario = horario;
						new cargar_horario_offline().execute(new String[0]);
						Crouton.makeText(this, "Verifica la conexi\u00f3n a Internet e intenta nuevamente ",
								CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor).show();
						return;
					}
					crotonInfinito();
				}
				return;
			}
			Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
			ly_tituloMateria.startAnimation(fadeIn);
			pb_indeterminada.startAnimation(fadeIn);
			pb_indeterminada.setVisibility(View.VISIBLE);
			ly_tituloMateria.setVisibility(View.VISIBLE);
			nombre_de_alumno_en_titulo_horario.setText(datos_busca_horario.split("#")[0].split(",")[1].trim() + " "
					+ datos_busca_horario.split("#")[0].split(",")[0].trim());
			titulo_calendario.setText("HORARIO DE CURSOS DE CICLO "
					+ carga_este_horario.replace("A", "-A").replace("B", "-B").replace("V", "-V"));
			wv_horario.loadUrl("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir");
			setTerminoElTiempo = true;
			temporizadorParaCargarHorario();
		}
	}

	private void temporizadorParaCargarHorario() {
		myRunnable = new Runnable() {
			@Override
			public void run() {
				if (setTerminoElTiempo) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tiempo += 3000;
							setTerminoElTiempo = true;
							crotonInfinito();
						}
					});
				}
			}
		};
		wv_horario.postDelayed(myRunnable, tiempo);
	}

	private void crotonInfinito() {
		Style INFINITE = new Style.Builder().setBackgroundColorValue(Color.parseColor("#ff711f1f")).build();
		Configuration CONFIGURATION_INFINITE = new Configuration.Builder().setDuration(-1).build();
		final Crouton crouton = Crouton.makeText(this,
				"Verifica la conexi\u00f3n a Internet\nPresiona este anuncio para intentarlo nuevamente ", INFINITE,
				R.id.ly_super_contenedor);
		crouton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				configurarWebView();
				crouton.hide();
			}
		});
		crouton.setConfiguration(CONFIGURATION_INFINITE).show();
	}

	private void setCustomScrollListeners() {
		sv_hora.setScrollViewListener(this);
		sv_lunes.setScrollViewListener(this);
		sv_martes.setScrollViewListener(this);
		sv_miercoles.setScrollViewListener(this);
		sv_jueves.setScrollViewListener(this);
		sv_viernes.setScrollViewListener(this);
		sv_sabado.setScrollViewListener(this);
	}

	private void cargar_baseDatos_info_alumno() {
		codigo = bd_datos_del_alumno.split("#")[0];
		nip = bd_datos_del_alumno.split("#")[1];
	}

	private void iniciarObjetos() {
		queHaceWebView = "";
		preferenciasCCV = getSharedPreferences("Preferencias CCV Nvo", 0);
		numero_de_usuario = preferenciasCCV.getInt("numero de usuario", 0);
		String bd_codigos_de_alumno = preferenciasCCV.getString("codigos de usuario", "");
		bd_datos_del_alumno = preferenciasCCV.getString("datos del alumno"
				+ bd_codigos_de_alumno.split("#")[numero_de_usuario - 1], "");
		datos_busca_horario = preferenciasCCV.getString("horario buscado", "");
		if (noCambiado) {
			carga_este_horario = datos_busca_horario.split("#")[4];
			Log.v("ESTE HORARIO NO C", carga_este_horario);
		}
		// el ciclo se convierte a su codigo numerico (A -> 10, B -> 20, V -> 80)
		st_horario_buscado = "http://siiauescolar.siiau.udg.mx/wal/sfpcons.registro?cup="
				+ datos_busca_horario.split("#")[3] + "&ciclop="
				+ carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80")
				+ "&carrerap=X&deptop=X&codalump=" + datos_busca_horario.split("#")[1]
				+ "&secp=T&ordenp=CM&gpop=C&mostrarp=1&tipop=T";
		Log.v("CARGA ESTE HORARIO", carga_este_horario);
		horarios_guardados = preferenciasCCV.getString("horarios guardados" + datos_busca_horario.split("#")[1], "");
		st_horarios = preferenciasCCV.getString("horarios" + datos_busca_horario.split("#")[1], "");
		carrera_alumno = preferenciasCCV.getString("carrera alumno" + datos_busca_horario.split("#")[1], "");
		horarios = st_horarios.split("---");
		cerrar_sesion = (Button) findViewById(R.id.bt_cerrar_sesion);
		pagina_facebook = (Button) findViewById(R.id.bt_pagina_facebook);
		preguntas_frecuentes = (Button) findViewById(R.id.bt_preguntas_frecuentes);
		calificar_aplicacion = (Button) findViewById(R.id.bt_calificar_aplicacion);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar2);
		wv_horario = (WebView) findViewById(R.id.wv_horario);
		pb_indeterminada = (SmoothProgressBar) findViewById(R.id.pb_indeterminada);
		informacion_de_carrera_en_drawer = (TextView) findViewById(R.id.tv_profile_score);
		nombre_de_alumno_en_drawer = (TextView) findViewById(R.id.selection_user_name);
		nombre_de_alumno_en_titulo_horario = (TextView) findViewById(R.id.tv_tituloHorario);
		titulo_calendario = (TextView) findViewById(R.id.tv_titulo_calendario);
		ly_super_contenedor = (LinearLayout) findViewById(R.id.ly_super_contenedor);
		ly_clase_lunes2 = (LinearLayout) findViewById(R.id.ly_clase_lunes2);
		ly_clase_martes2 = (LinearLayout) findViewById(R.id.ly_clase_martes2);
		ly_clase_miercoles2 = (LinearLayout) findViewById(R.id.ly_clase_miercoles2);
		ly_clase_jueves_2 = (LinearLayout) findViewById(R.id.ly_clase_jueves2);
		ly_clase_viernes2 = (LinearLayout) findViewById(R.id.ly_clase_viernes2);
		ly_clase_sabado2 = (LinearLayout) findViewById(R.id.ly_clase_sabado2);
		ly_tituloMateria = (LinearLayout) findViewById(R.id.ly_tituloMateria);
		ly_etiqueta_horas = (LinearLayout) findViewById(R.id.ly_etiqueta_horas);
		ly_hora = (LinearLayout) findViewById(R.id.ly_hora);
		ly_lunes = (LinearLayout) findViewById(R.id.ly_clase_lunes);
		ly_martes = (LinearLayout) findViewById(R.id.ly_clase_martes);
		ly_miercoles = (LinearLayout) findViewById(R.id.ly_clase_miercoles);
		ly_jueves = (LinearLayout) findViewById(R.id.ly_clase_jueves);
		ly_viernes = (LinearLayout) findViewById(R.id.ly_clase_viernes);
		ly_sabado = (LinearLayout) findViewById(R.id.ly_clase_sabado);
		sv_hora = (ObservableScrollView) findViewById(R.id.scroll_hora);
		sv_lunes = (ObservableScrollView) findViewById(R.id.sv_lunes);
		sv_martes = (ObservableScrollView) findViewById(R.id.sv_martes);
		sv_miercoles = (ObservableScrollView) findViewById(R.id.sv_miercoles);
		sv_jueves = (ObservableScrollView) findViewById(R.id.sv_jueves);
		sv_viernes = (ObservableScrollView) findViewById(R.id.sv_viernes);
		sv_sabado = (ObservableScrollView) findViewById(R.id.sv_sabado);
		etiqueta_horario_alumno = (TextView) findViewById(R.id.etiqueta_carrera_alumno);
		wv_horario = (WebView) findViewById(R.id.wv_horario_buscado);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.menu_treinta:
				editor = preferenciasCCV.edit();
				editor.putBoolean(codigo + "visible_treinta", false);
				editor.apply();
				quitar_poner_porBotton = true;
				supportInvalidateOptionsMenu();
				break;
			case R.id.menu_sesenta:
				editor = preferenciasCCV.edit();
				editor.putBoolean(codigo + "visible_treinta", true);
				editor.apply();
				quitar_poner_porBotton = true;
				supportInvalidateOptionsMenu();
				break;
			case R.id.paleta:
				int navegacion = preferenciasCCV.getInt("mostrar instrucciones cambiar colores " + codigo, 1);
				navegacion_volver_a_mostrar = navegacion == 1;
				if (navegacion_volver_a_mostrar) {
					mostrarDialogNavegacion();
					break;
				}
				mostrarDialogCambiarColores();
				break;
			case R.id.menu_colores_predeterminados:
				mostrarDialogColoresPredeterminados();
				break;
			case R.id.menu_otro_ciclo:
				mostrarDialogCambiarCicloEscolar();
				break;
			case R.id.menu_actualizar_horario:
				if (isOnline()) {
					// reinicia el estado del horario antes de volver a cargarlo
					actualizar_horario = true;
					quitar_poner_porBotton = true;
					noCambiado = false;
					queHaceWebView = "";
					totalMaterias = 0;
					totalMediasHoras = 0;
					dias_base_de_Datos = "";
					titulo_de_horario_base_de_datos = "";
					materia1 = "";
					materia2 = "";
					materia3 = "";
					materia4 = "";
					materia5 = "";
					materia6 = "";
					materia7 = "";
					materia8 = "";
					materia9 = "";
					materia10 = "";
					materia11 = "";
					materia12 = "";
					materia13 = "";
					materia14 = "";
					materia15 = "";
					materia1_accion = "";
					materia2_accion = "";
					materia3_accion = "";
					materia4_accion = "";
					materia5_accion = "";
					materia6_accion = "";
					materia7_accion = "";
					materia8_accion = "";
					materia9_accion = "";
					materia10_accion = "";
					materia11_accion = "";
					materia12_accion = "";
					materia13_accion = "";
					materia14_accion = "";
					materia15_accion = "";
					nrcs = "";
					claves = "";
					profesores = "";
					nombres_De_materias = "";
					horario_listo = false;
					horario_listo_int = 0;
					onCreate2();
					break;
				}
				Crouton.makeText(this, "Verifica la conexi\u00f3n a Internet e intenta nuevamente ",
						CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor_croton).show();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}
}
