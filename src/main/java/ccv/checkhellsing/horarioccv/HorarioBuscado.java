/*
 * Shows the weekly class timetable of a searched student on Android. The timetable is either
 * rebuilt from a record saved in SharedPreferences or fetched first by driving a WebView through
 * the portal's logout, login and query pages. The WebViewClient set up in configurarWebView and
 * the HTMLOUT JavaScript bridge form a chain keyed by queHaceWebView: the cycle list, then the
 * career, then the timetable table. guardarHorario_background parses that table into a
 * "---"-joined record and stores it, and cargar_horario_offline turns the record into a grid of
 * half-hour TextViews whose ids come from per-day bases. Almost all state sits in activity fields
 * shared by the dialogs, the two AsyncTasks and the bridge, so a reload must empty those fields
 * and call onCreate2 again. Colours, the hourly or half-hour row mode and per-NRC student lists
 * are also kept in preferences, and a tapped cell leads to a subject dialog from which a
 * classmate's timetable can be opened.
 */
package ccv.checkhellsing.horarioccv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gc.materialdesign.views.ButtonFloatSmall;
import com.larswerkman.holocolorpicker.ColorPicker;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import com.larswerkman.holocolorpicker.SVBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;
import com.astuetz.PagerSlidingTabStrip;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.support.v4.view.PagerAdapter;
import android.widget.LinearLayout.LayoutParams;
import android.view.ViewGroup;
import android.os.AsyncTask;
import android.text.Html;
import android.webkit.JavascriptInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The activity is also the ScrollViewListener of its seven vertical columns (hour labels plus
 * Monday to Saturday), so scrolling any one of them keeps all of them on the same row. A refresh
 * or a switch to another cycle does not start a new activity: it resets the parsing fields by hand
 * and calls onCreate2 again on this instance.
 */
public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {

    /**
     * This WebView carries every portal request: the login, the timetable query and the student
     * lists. iniciarObjetos assigns it twice, and the second lookup (id wv_horario_buscado) is the
     * view it keeps. So every client, bridge and posted runnable set up in configurarWebView
     * belongs to that view.
     */
    private WebView wv_horario;
    WebView wv_horario_buscado;

    //------SHARED PREFERENCES EDITOR---------------
    private SharedPreferences preferenciasCCV;
    /**
     * This is a shared editor slot. Every write path calls edit() again, puts its keys and calls
     * apply(), so no write depends on an editor left open by an earlier one.
     */
    private SharedPreferences.Editor editor;

    /**
     * Mirrors the "mostrar instrucciones cambiar colores" preference of the logged-in code: it is
     * true when that preference holds 1. navegacion() refreshes it before the help dialog chooses
     * its second button's label and the value that button stores.
     */
    private Boolean navegacion_volver_a_mostrar = false;

    /* DATOS A EXTRAER DE BASE DE DATOS ---------------------------- */
    private int tiempo = 13000, contador = 0, totalMaterias = 0, totalMediasHoras = 0;

    /**
     * These are the id bases of the generated grid. Row r of the hour labels gets 33 + r, and row
     * r of Monday to Saturday gets 333, 3333, 33333, 333333, 6666666 or 33333333 + r. The methods
     * that create and find cells write these same numbers as literals. With at most 31 rows the
     * ranges never meet: labels end at 63 and Monday starts at 333.
     */
    private final int HORA = 33;
    private final int LUNES = 333;
    private final int MARTES = 3333;
    private final int MIERCOLES = 33333;
    private final int JUEVES = 333333;
    private final int VIERNES = 6666666;
    private final int SABADO = 33333333;

    /**
     * Counts the NRC student lists stored in the current list chain. It is also the index of the
     * next NRC to request from segment 38. actualizarListaAlumnos sets it to 0 before each chain
     * starts.
     */
    private int nrc_cargados = 0;
    /**
     * Per-subject summaries, one per full table row in table order, each in the form
     * "NRC#clave#name#professor#credits#". They start as null, so a slot the parser never fills is
     * written into the record as the text null.
     */
    private String materia1, materia2, materia3, materia4, materia5, materia6, materia7, materia8, materia9, materia10,
            materia11, materia12, materia13, materia14, materia15;
    //-------------------MENU ACTIONS----
    private String[] horarios;
    ////////VARIABLES///////
    private String nrcs, profesores, aula, nombres_De_materias;
    /**
     * Section letter taken from the most recently parsed subject. It is also stored under login
     * code + "seccion" and read back as the cup parameter of student-list URLs.
     */
    private String seccion = "";

    //VARIABLE QUE INDICA SI EL HORARIO SE CARGO O NO
    private int horario_listo_int = 0;
    /**
     * 1-based position of the logged-in user in the "#"-joined "codigos de usuario" preference.
     * The value 2 selects the second code, which sits at index 1.
     */
    private int numero_de_usuario;
    /**
     * Holds whichever dialog was opened last. Every dialog method overwrites it, and the button
     * listeners call alertbox.dismiss() when clicked, so they close the dialog that is current at
     * click time.
     */
    private AlertDialog alertbox;
    /**
     * Set once cargar_horario_offline has drawn the grid. While it is true, onCreateOptionsMenu
     * shows the palette, default-colour, other-cycle, refresh and row-mode items.
     */
    private Boolean horario_listo = false;
    //----BANDERA SI SE CAMBIA EL HORARIO------
    private Boolean noCambiado = true;
    /**
     * Re-entry guard for scroll syncing, shared by the day columns and the two horizontal rows of
     * the student-list dialog. It is false while one listener moves the other views, so any scroll
     * change those moves report back is ignored.
     */
    private Boolean interceptScroll = true;
    /**
     * When true, configurarWebView logs in again and re-fetches the current cycle even though it
     * is already stored. The refresh menu item sets it, and guardarHorario_background clears it
     * after parsing.
     */
    private Boolean actualizar_horario = false;
    /**
     * Tells the load timeout whether the timetable is still awaited. The page handler and the
     * bridge clear it when the timetable arrives. If it is still true when the timer fires, the
     * retry notice appears.
     */
    private Boolean setTerminoElTiempo = true;
    private Boolean limiteCargarListaAlumnos = false; //No permite que carguen mas de un array de Alumnos
    /**
     * Keeps ContactPagerAdapter.actualizaBoton re-posting itself every 300 ms. The colour dialog
     * sets it when it opens, and its dismiss and cancel listeners clear it, which ends the
     * polling.
     */
    private Boolean boolean_actualiza_boton = false;

    private AlertDialog.Builder builder;

    //CONTENEDOR DEL HORARIO
    private LinearLayout ly_super_contenedor, ly_etiqueta_horas, ly_hora,
            ly_lunes, ly_martes, ly_miercoles, ly_jueves, ly_viernes, ly_sabado,
            ly_clase_lunes2, ly_clase_martes2, ly_clase_miercoles2, ly_clase_jueves_2, ly_clase_viernes2, ly_clase_sabado2,
            ly_tituloMateria;

    /**
     * The timeout runnable posted on wv_horario by temporizadorParaCargarHorario. The reference is
     * kept so the page handler and the bridge can cancel it with removeCallbacks on the same view.
     */
    private Runnable myRunnable;

    /**
     * The seven vertical columns whose scroll offsets onScrollChanged keeps equal.
     */
    private ObservableScrollView sv_hora, sv_lunes, sv_martes, sv_miercoles, sv_jueves, sv_viernes, sv_sabado;

    /**
     * st_horarios is the "---"-joined list of cycle codes the portal offers for the searched
     * student. carrera_alumno is the career text shown under the title. Both are cached per
     * searched code.
     */
    String st_horarios, carrera_alumno;

    /**
     * Timetable query URL built in iniciarObjetos from the searched student's section, code and
     * cycle. onPageFinished also uses it as the sign that the timetable page has loaded.
     */
    String st_horario_buscado;
    // Hasta aquí pongo las etiquetas (TextView) de las horas.
    
    // Datos para buscar el horario.
    String datos_busca_horario;
    /**
     * The stored record for the searched code and cycle. Split on "---" it gives 42 segments: 0
     * subject count, 1 first start (HHMM), 2 start of the last slot, 3 number of half-hour rows, 4
     * day letters, 5 day count, 6 total credits, 7 title, 8-22 subject summaries, 23-37 session
     * lines, 38-41 the "#"-joined NRCs, claves, professors and names.
     */
    private String bd_horario_del_alumno = "";
    /**
     * Session lines of subject 1, one per class day, in the form "D#start#end#room\n". D is L, M,
     * I, J, V or S, and start and end are the HHMM times minus the grid's first start. For a grid
     * from 700, a Monday class 0900-1055 gives "L#200#355#room". The fourteen fields that follow
     * use the same format for subjects 2 to 15.
     */
    private String materia1_accion = "";
    private String materia2_accion = "";
    private String materia3_accion = "";
    private String materia4_accion = "";
    private String materia5_accion = "";
    private String materia6_accion = "";
    private String materia7_accion = "";
    private String materia8_accion = "";
    private String materia9_accion = "";
    private String materia10_accion = "";
    private String materia11_accion = "";
    private String materia12_accion = "";
    private String materia13_accion = "";
    private String materia14_accion = "";
    private String materia15_accion = "";


    /**
     * Cycle code currently shown. It is the suffix of the record key (searched code + cycle) and
     * appears in the title. With A, B and V replaced by 10, 20 and 80 it becomes the ciclop URL
     * parameter.
     */
    private String carga_este_horario = "";
    // ***** GUARDAR HORARIO REGISTRO EN BACKGROUND
    // ****************************************************************
    //Datos del horario obtenido
    private String titulo_de_horario_base_de_datos;
    /**
     * "#"-joined data of the logged-in user. Field 0 is the login code and field 1 the NIP that
     * configurarWebView types into the login form.
     */
    private String bd_datos_del_alumno;
    /**
     * Space-separated day letters found in the timetable, such as "L I V". The grid code tests it
     * with contains().
     */
    private String dias_base_de_Datos = "";
    ////-----------------CODIGO DE HORARIO--------
    private String nombre_del_alumno, codigo, nip, claves;


    //--------colores
    /**
     * Colours are stored as strings and passed to Color.parseColor, which accepts only "#RRGGBB"
     * or "#AARRGGBB". Any other length throws IllegalArgumentException when the page is built.
     */
    //lectura del int del picker
    
    private String colorLibreHex = "#ff711f1f";

    /**
     * "---"-joined cycle codes already stored for the searched student. A cycle counts as stored
     * when this text contains its code, and guardarCiclo appends each newly stored cycle.
     */
    private String horarios_guardados;
    /**
     * Per-subject colours, picked by subject position: color1 for the first subject, through
     * color15 for the fifteenth.
     */
    // Hasta acá los datos para buscar el horario.
    private String color1 = "#FF7E8C8D", color2 = "#FF19BD9B", color3 = "#FF2DCC70", color4 = "#A1521238", color5 = "#FF0A3938",
            color6 = "#FFF3495E", color7 = "#FF34495E", color8 = "#FF390E22", color9 = "#FF163616", color10 = "#FF487E36", color11 = "#FF100F39",
            color12 = "#FF39281A", color13 = "#FF487E36", color14 = "#FF8f38", color15 = "#9E5F00";

    // Colores predeterminados
    private final String colorLibreHex_d = "#ff711f1f";
    /**
     * Default colours as separate constants, holding the same values in the same order as
     * coloresPredeterminados.
     */
    private final String color1_d = "#FF7E8C8D", color2_d = "#FF19BD9B", color3_d = "#FF2DCC70", color4_d = "#A1521238", color5_d = "#FF0A3938",
            color6_d = "#FFF3495E", color7_d = "#FF34495E", color8_d = "#FF390E22", color9_d = "#FF163616", color10_d = "#FF487E36", color11_d = "#FF100F39",
            color12_d = "#FF39281A", color13_d = "#FF487E36", color14_d = "#FF8f38", color15_d = "#9E5F00";

    /**
     * Preview buttons of the colour pages. bt_preview_1_N shows the saved colour ("Color
     * Anterior") and bt_preview_2_N the colour now under the picker. They are bound when
     * ContactPagerAdapter inflates page N and stay null until then.
     */
    private Button bt_preview_1, bt_preview_2, bt_preview_1_1, bt_preview_2_1, bt_preview_1_2, bt_preview_2_2, bt_preview_1_3, bt_preview_2_3, bt_preview_1_4, bt_preview_2_4, bt_preview_1_5,
            bt_preview_2_5, bt_preview_1_6, bt_preview_2_6, bt_preview_1_7, bt_preview_2_7, bt_preview_1_8, bt_preview_2_8, bt_preview_1_9, bt_preview_2_9, bt_preview_1_10, bt_preview_2_10,
            bt_preview_1_11, bt_preview_2_11, bt_preview_1_12, bt_preview_2_12, bt_preview_1_13, bt_preview_2_13, bt_preview_1_14, bt_preview_2_14, bt_preview_1_15, bt_preview_2_15;

    /**
     * The default palette as one preference value: 16 colours joined by "-". Index 0 is the
     * free-cell colour and indexes 1-15 belong to subjects 1-15. cargarColores uses the same text
     * as its fallback, and the default-colours dialog writes it back.
     */
    private final String coloresPredeterminados = "#ff711f1f-#FF7E8C8D-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00";
    /**
     * The saved palette split on "-". cargarColores reads indexes 0 to 15, so a saved value with
     * fewer than 16 parts throws there.
     */
    private String[] bd_colores_guardados;

    /**
     * Title views of colour pages 0 to 15, bound as the pager inflates each page. cambi recolours
     * the one on the visible page.
     */
    private TextView ttt, ttt_1, ttt_2, ttt_3, ttt_4, ttt_5, ttt_6, ttt_7, ttt_8, ttt_9, ttt_10, ttt_11, ttt_12, ttt_13, ttt_14, ttt_15;


    /**
     * Colour wheels of pages 0 to 15. actualizaBoton reads the one on the visible page every 300
     * ms.
     */
    private ColorPicker picker, picker_1, picker_2, picker_3, picker_4, picker_5, picker_6, picker_7, picker_8, picker_9, picker_10, picker_11, picker_12, picker_13, picker_14, picker_15;

    private ViewPager pager;
    /**
     * Help and confirm buttons of whichever colour dialog was built last. The single-subject
     * picker and the paged colour dialog both assign them.
     */
    private ButtonFloatSmall dialog_ayuda, dialog_palomita;

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private Toolbar mToolbar;

    /**
     * Lets onCreateOptionsMenu apply the row mode once per request. Menu actions and reloads set
     * it true before the menu is rebuilt. ponerMitadDeBloques and quitarMitadDeBloques clear it,
     * so later menu rebuilds leave the rows alone.
     */
    private Boolean quitar_poner_porBotton = true;

    /**
     * st_tiempo is the timestamp of the student list last shown; the refresh poll uses it to spot
     * a newer list. queHaceWebView names the step the WebView is on ("Horarios", "Datos_Ingreso",
     * "CARGANDO HORARIO" or "LISTA ALUMNOS"), and processHTML branches on it.
     */
    private String st_tiempo, queHaceWebView = "";
    /**
     * Last colour read from a picker, as "#RRGGBB" with the alpha byte dropped. All pages share
     * it, so cambi uses whatever was read last. actualizaBoton keeps it in step with the visible
     * page.
     */
    private String kolor = "";
    private TextView titulo_calendario;
    /**
     * 1-based index of the grid's first half hour: 700 becomes 1, 730 becomes 2, 830 becomes 4.
     * Hour label media then shows the time at index hora_inicial_visible + media.
     */
    private int hora_inicial_visible;
    private MenuItem paleta, menu_30, menu_60;
    private Button cerrar_sesion, pagina_facebook, preguntas_frecuentes, calificar_aplicacion;

    private TextView etiqueta_horario_alumno, nombre_de_alumno_en_titulo_horario;

    private ImageView mano;
    private SmoothProgressBar pb_indeterminada;
    /**
     * Screen density. It is set before any dp size is computed. Sizes convert as (int)(dp * scale
     * + 0.5f), so 43 dp at density 2.0 gives 86 px and 1 dp gives 2 px.
     */
    private float scale;
    private TextView nombre_de_alumno_en_drawer, informacion_de_carrera_en_drawer;

    public HorarioBuscado() {
    }

    /**
     * Only delegates to onCreate2, so a reload can run the same setup again without calling
     * super.onCreate a second time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate2();
    }

    /**
     * Builds the screen for the current carga_este_horario, and the order of the steps matters.
     * The layout must be set before iniciarObjetos finds views. iniciarObjetos must read the user
     * data before cargar_baseDatos_info_alumno splits it. codigo must exist before cargarColores
     * builds its key, and configurarWebView needs all of these. Each cycle change or refresh calls
     * it again, which replaces the layout and every bound view.
     */
    private void onCreate2() {


        setContentView(R.layout.horario_buscado_layout);

        iniciarObjetos();

        //Cargar los datos del Alumno de su base de datos
        cargar_baseDatos_info_alumno();

        // Shows the Up arrow in the toolbar. onOptionsItemSelected answers it with finish().
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cargarColores();

        configurarWebView();

        // Attached after iniciarObjetos, so the listeners go to the columns of the layout that was
        // just set.
        setCustomScrollListeners();

    }

    /**
     * Loads the 16-colour palette of the logged-in code into colorLibreHex and color1-color15.
     * Index 0 is the free-cell colour, so subject N reads index N.
     */
    private void cargarColores() {
        // The key includes the login code, so each account on the device keeps its own palette.
        // Without a saved value the default palette text is used.
        bd_colores_guardados = preferenciasCCV.getString("colores" + codigo, "#ff711f1f-#FF7E8C8D-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00").split("-");

        colorLibreHex = bd_colores_guardados[0];
        color1 = bd_colores_guardados[1];
        color2 = bd_colores_guardados[2];
        color3 = bd_colores_guardados[3];
        color4 = bd_colores_guardados[4];
        color5 = bd_colores_guardados[5];
        color6 = bd_colores_guardados[6];
        color7 = bd_colores_guardados[7];
        color8 = bd_colores_guardados[8];
        color9 = bd_colores_guardados[9];
        color10 = bd_colores_guardados[10];
        color11 = bd_colores_guardados[11];
        color12 = bd_colores_guardados[12];
        color13 = bd_colores_guardados[13];
        color14 = bd_colores_guardados[14];
        color15 = bd_colores_guardados[15];
    }

    /**
     * Runs again whenever supportInvalidateOptionsMenu is called, which is how a finished load or
     * a row-mode choice takes effect. Besides setting item visibility, it applies the stored row
     * mode to the grid when quitar_poner_porBotton asks for it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.horario_menu, menu);

        paleta = (MenuItem) menu.findItem(R.id.paleta);
        menu_30 = (MenuItem) menu.findItem(R.id.menu_treinta);
        menu_60 = (MenuItem) menu.findItem(R.id.menu_sesenta);
        MenuItem menu_colores_predet = (MenuItem) menu.findItem(R.id.menu_colores_predeterminados);
        MenuItem menu_otro_ciclo = (MenuItem) menu.findItem(R.id.menu_otro_ciclo);
        MenuItem menu_actualizar_horario = (MenuItem) menu.findItem(R.id.menu_actualizar_horario);

        // Every item starts hidden, so the grid items appear only once the grid exists.
        menu_30.setVisible(false);
        menu_60.setVisible(false);
        paleta.setVisible(false);
        menu_colores_predet.setVisible(false);
        menu_otro_ciclo.setVisible(false);
        menu_actualizar_horario.setVisible(false);


        // Stored row mode of the logged-in code. The default, false, means every half-hour row is
        // shown.
        Boolean visible_30 = preferenciasCCV.getBoolean(this.codigo + "visible_treinta", false);

        // Grid-related items are shown only after cargar_horario_offline has drawn the grid.
        if (horario_listo) {
            paleta.setVisible(true);
            menu_colores_predet.setVisible(true);
            menu_otro_ciclo.setVisible(true);
            menu_actualizar_horario.setVisible(true);

            // In hourly mode menu_30 is offered, and choosing it returns to half-hour rows. In
            // half-hour mode menu_60 is offered instead. Exactly one of the two is visible.
            if (visible_30) {
                menu_60.setVisible(false);
                menu_30.setVisible(true);

                // Runs once per request. The toggle method clears the flag, so rebuilding the menu
                // for any other reason does not toggle rows again.
                if (quitar_poner_porBotton) {
                    quitarMitadDeBloques();
                }


            } else {
                menu_30.setVisible(false);
                menu_60.setVisible(true);

                if (quitar_poner_porBotton) {
                    ponerMitadDeBloques();
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * COMPROBAR SI ESTAS CONECTADO AL INTERNET O NO
     */
    private boolean isOnline() {
        // The device counts as online when it has an active network that is connected or
        // connecting. No request is made to check.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

	/**
	 * Starts loading carga_este_horario. A stored cycle is drawn from preferences unless a refresh
	 * was asked for. Otherwise the WebView logs out, logs in with the user's code and NIP, opens
	 * the timetable query and passes each page to the JavaScript bridge. Every page-driven step
	 * lives in the WebViewClient installed here, so each call puts new handlers in place.
	 */
	private void configurarWebView() {
		pb_indeterminada.setVisibility(View.VISIBLE);
		ly_tituloMateria.setVisibility(View.VISIBLE);
		// Counts arrivals at the login-validation page during this attempt. Only the second
		// arrival starts the query, so the count restarts at zero on every attempt.
		contador = 0;
		// Alerts raised by portal pages are confirmed at once so the page can continue. The
		// expired-session message sends the WebView to the logout page, and from there
		// onPageFinished starts the login chain again.
		wv_horario.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				new AlertDialog.Builder(HorarioBuscado.this).setTitle("Simmon says...").setMessage(message).create();
				result.confirm();
				if (message.equals("SESION INVALIDA O TERMINADA POR INACTIVIDAD")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							wv_horario.loadUrl("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir");
						}
					});
				}
				return true;
			}
		});
		// JavaScript is needed for the portal's own pages and for the javascript: URLs this class
		// loads to fill the login form and to send page HTML to HTMLOUT.
		wv_horario.getSettings().setJavaScriptEnabled(true);
		wv_horario.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		if (Build.VERSION.SDK_INT <= 16) {
			wv_horario.getSettings().setSavePassword(false);
		}
		// The bridge is registered under the name HTMLOUT, which every injected script calls as
		// window.HTMLOUT.processHTML(...).
		wv_horario.addJavascriptInterface(new MyJavaScriptInterface2(), "HTMLOUT");
		wv_horario.setWebViewClient(new WebViewClient() {
			// Each finished page is checked against several URL tests in turn. More than one test
			// can match the same page, and a matching test loads the next page of the chain.
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// After the logout page the login form is opened, so every online load starts from
				// a fresh session.
				if (view.getUrl().contains("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							wv_horario.loadUrl("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.forma_inicio");
						}
					});
				}
				// rellena el formulario de inicio de sesion y lo envia
				if (view.getUrl().contains("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.forma_inicio")) {
					// On the login form, the code and NIP fields are filled by their input names
					// and the form named detect is submitted.
					view.loadUrl("javascript: {document.getElementsByName('p_codigo_c')[0].value = \""
							+ codigo + "\";document.getElementsByName('p_clave_c')[0].value = \""
							+ nip + "\";document.forms[\"detect\"].submit();};");
				}
				// Arrivals at the validation page are counted, and the second arrival is taken as
				// the logged-in state.
				if (url.equalsIgnoreCase("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.valida_inicio")) {
					contador++;
					// On count 2: if a student-list request is pending, the list chain starts;
					// otherwise the timetable query opens. Any other count does nothing.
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
				// Reaching the main frame page also counts as logged in and takes the same branch
				// as the second validation arrival.
				if (view.getUrl().contains("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.FrameMenu")) {
					if (queHaceWebView.contains("LISTA ALUMNOS")) {
						actualizarListaAlumnos();
					} else {
						view.loadUrl(st_horario_buscado);
					}
				}
				// The timetable query page has loaded. The step is marked, the HTML of the page's
				// third table is sent to the bridge, and the load timeout is stopped.
				if (url.contains(st_horario_buscado)) {
					queHaceWebView = "Horarios";
					// The third table (index 2) holds the option list that the "Horarios" branch
					// of processHTML reads as the available cycles.
					wv_horario.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('table')[2].innerHTML+'</html>');");
					// Clearing the flag first means that a timeout firing anyway shows nothing.
					setTerminoElTiempo = false;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							wv_horario.removeCallbacks(myRunnable);
						}
					});
				} else if (url.contains("registro")) {
					// Any other page whose URL contains "registro" is taken as a student list. The
					// whole document goes to the bridge wrapped in a head tag.
					queHaceWebView = "LISTA ALUMNOS";
					view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
				}
			}
		});
		// A stored cycle needs no network unless a refresh was asked for.
		if (horarios_guardados.contains(carga_este_horario)) {
			if (actualizar_horario) {
				if (isOnline()) {
					Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
					ly_tituloMateria.startAnimation(fadeIn);
					pb_indeterminada.startAnimation(fadeIn);
					pb_indeterminada.setVisibility(View.VISIBLE);
					ly_tituloMateria.setVisibility(View.VISIBLE);
					// Field 0 of the search data is "SURNAMES, GIVEN". The two parts are swapped,
					// so the header reads "GIVEN SURNAMES".
					nombre_de_alumno_en_titulo_horario.setText(datos_busca_horario.split("#")[0].split(",")[1].trim()
							+ " " + datos_busca_horario.split("#")[0].split(",")[0].trim());
					// Each cycle letter A, B or V gets a dash in front for display, so "XXXXA"
					// shows as "XXXX-A".
					titulo_calendario.setText("HORARIO DE CURSOS DE CICLO "
							+ carga_este_horario.replace("A", "-A").replace("B", "-B").replace("V", "-V"));
					// Loading the logout page first makes onPageFinished carry on with the login
					// form.
					wv_horario.loadUrl("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir");
					setTerminoElTiempo = false;
					temporizadorParaCargarHorario();
				} else {
					Crouton.makeText(this, "Verifica la conexión a Internet e intenta nuevamente ",
							CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor).show();
				}
			} else {
				// No refresh was asked for, so the stored record is drawn without touching the
				// network.
				new cargar_horario_offline().execute();
			}
		} else {
			// The cycle is not stored and there is no network. It falls back to the first cycle
			// from the cached portal list that is stored.
			if (!isOnline()) {
				// sin conexion: carga el primer horario guardado que encuentre (sin ciclos del
				// compañero aun, horarios es [""])
				for (String horario : horarios) {
					// Empty entries are skipped because an empty cycle list splits into one empty
					// string, and contains("") is true for any stored list.
					if (horario.length() > 0 && horarios_guardados.contains(horario)) {
						carga_este_horario = horario;
						new cargar_horario_offline().execute();
						Crouton.makeText(this, "Verifica la conexión a Internet e intenta nuevamente ",
								CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor).show();
						return;
					}
				}
				// With nothing stored to fall back on, a persistent notice is shown; tapping it
				// calls configurarWebView again.
				crotonInfinito();
				return;
			}
			// Online and not stored: a fresh login, the same as a refresh, with the timeout armed.
			Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
			ly_tituloMateria.startAnimation(fadeIn);
			pb_indeterminada.startAnimation(fadeIn);
			pb_indeterminada.setVisibility(View.VISIBLE);
			ly_tituloMateria.setVisibility(View.VISIBLE);
			nombre_de_alumno_en_titulo_horario.setText(datos_busca_horario.split("#")[0].split(",")[1].trim() + " "
					+ datos_busca_horario.split("#")[0].split(",")[0].trim());
			titulo_calendario.setText("HORARIO DE CURSOS DE CICLO "
					+ carga_este_horario.replace("A", "-A").replace("B", "-B").replace("V", "-V"));
			wv_horario.loadUrl("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir");
			// The timeout stays armed until the timetable page or the bridge clears this flag.
			setTerminoElTiempo = true;
			temporizadorParaCargarHorario();
		}
	}

	/**
	 * Arms the load timeout. After tiempo ms, if the timetable still has not arrived, the wait
	 * grows by 3 s for the next attempt and the persistent retry notice appears. Starting from
	 * 13000 ms, later attempts wait 16000 ms, then 19000 ms, and so on.
	 */
	private void temporizadorParaCargarHorario() {
		myRunnable = new Runnable() {
			@Override
			public void run() {
				// The check runs when the runnable fires, so a flag cleared in the meantime
				// suppresses the notice.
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
		// Posted on wv_horario, so the page handler and the bridge can cancel it with
		// removeCallbacks on that same view.
		wv_horario.postDelayed(myRunnable, tiempo);
	}

	/**
	 * Shows a notice that stays until it is tapped. A tap hides it and restarts the whole load
	 * through configurarWebView.
	 */
	private void crotonInfinito() {
		// Built on each call with an infinite duration, so the notice never closes by itself.
		Style INFINITE = new Style.Builder().setBackgroundColorValue(Color.parseColor("#ff711f1f")).build();
		Configuration CONFIGURATION_INFINITE = new Configuration.Builder()
				.setDuration(Configuration.DURATION_INFINITE).build();
		final Crouton crouton = Crouton.makeText(this,
				"Verifica la conexión a Internet\nPresiona este anuncio para intentarlo nuevamente ", INFINITE,
				R.id.ly_super_contenedor);
		// The retry runs configurarWebView again, which arms a new timeout when it goes online.
		crouton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				configurarWebView();
				crouton.hide();
			}
		});
		crouton.setConfiguration(CONFIGURATION_INFINITE).show();
	}

	/**
	 * All seven columns report to this activity's onScrollChanged.
	 */
	private void setCustomScrollListeners() {
		sv_hora.setScrollViewListener(this);
		sv_lunes.setScrollViewListener(this);
		sv_martes.setScrollViewListener(this);
		sv_miercoles.setScrollViewListener(this);
		sv_jueves.setScrollViewListener(this);
		sv_viernes.setScrollViewListener(this);
		sv_sabado.setScrollViewListener(this);
	}

	/**
	 * Splits the user data into login code (field 0) and NIP (field 1). It needs at least two
	 * "#"-separated fields; with fewer, reading field 1 throws ArrayIndexOutOfBoundsException.
	 */
	private void cargar_baseDatos_info_alumno() {
		codigo = bd_datos_del_alumno.split("#")[0];
		nip = bd_datos_del_alumno.split("#")[1];
	}

	/**
	 * Reads every preference the screen needs and binds the layout's views, so it must run after
	 * setContentView. carga_este_horario is taken from the search data only while noCambiado is
	 * true, so a cycle picked in the dialog survives the reload.
	 */
	private void iniciarObjetos() {
		queHaceWebView = "";
		// Mode 0 is Context.MODE_PRIVATE.
		preferenciasCCV = getSharedPreferences("Preferencias CCV Nvo", 0);
		numero_de_usuario = preferenciasCCV.getInt("numero de usuario", 0);
		// Read through numero_de_usuario - 1 because the user number is 1-based: user 1 reads
		// element 0.
		String bd_codigos_de_alumno = preferenciasCCV.getString("codigos de usuario", "");
		bd_datos_del_alumno = preferenciasCCV.getString("datos del alumno"
				+ bd_codigos_de_alumno.split("#")[numero_de_usuario - 1], "");
		// Search data written by whoever opened this screen: "#"-separated name, searched code,
		// career, section and cycle. Field 1 prefixes every per-student key below, and field 3 is
		// the cup parameter of the query URL.
		datos_busca_horario = preferenciasCCV.getString("horario buscado", "");
		if (noCambiado) {
			// Field 4 is the cycle to show. It is used only on a first load, while noCambiado is
			// still true.
			carga_este_horario = datos_busca_horario.split("#")[4];
			Log.v("ESTE HORARIO NO C", carga_este_horario);
		}
		// el ciclo se convierte a su codigo numerico (A -> 10, B -> 20, V -> 80)
		st_horario_buscado = "https://siiauescolar.siiau.udg.mx/wal/sfpcons.registro?cup="
				+ datos_busca_horario.split("#")[3] + "&ciclop="
				+ carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80")
				+ "&carrerap=X&deptop=X&codalump=" + datos_busca_horario.split("#")[1]
				+ "&secp=T&ordenp=CM&gpop=C&mostrarp=1&tipop=T";
		Log.v("CARGA ESTE HORARIO", carga_este_horario);
		// Three per-student caches keyed by the searched code: stored cycles, the portal's cycle
		// list and the career text.
		horarios_guardados = preferenciasCCV.getString("horarios guardados" + datos_busca_horario.split("#")[1], "");
		st_horarios = preferenciasCCV.getString("horarios" + datos_busca_horario.split("#")[1], "");
		carrera_alumno = preferenciasCCV.getString("carrera alumno" + datos_busca_horario.split("#")[1], "");
		// With nothing cached this becomes an array holding one empty string, which the offline
		// fallback skips.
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
		// This later assignment replaces the earlier one, so from here on wv_horario is the view
		// with id wv_horario_buscado.
		wv_horario = (WebView) findViewById(R.id.wv_horario_buscado);
	}

	/**
	 * Handles the toolbar. Up closes the screen. The row-mode items store the new mode and rebuild
	 * the menu, which applies it. The other items open dialogs or start a refresh.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			// menu_treinta is offered in hourly mode. Choosing it stores false, and the rebuilt
			// menu shows the half-hour rows again through ponerMitadDeBloques.
			case R.id.menu_treinta:
				editor = preferenciasCCV.edit();
				editor.putBoolean(codigo + "visible_treinta", false);
				editor.apply();
				quitar_poner_porBotton = true;
				supportInvalidateOptionsMenu();
				break;
			// menu_sesenta stores true, and the rebuilt menu hides the half-hour rows through
			// quitarMitadDeBloques.
			case R.id.menu_sesenta:
				editor = preferenciasCCV.edit();
				editor.putBoolean(codigo + "visible_treinta", true);
				editor.apply();
				quitar_poner_porBotton = true;
				supportInvalidateOptionsMenu();
				break;
			// When the instructions preference is 1 (the default), the instructions dialog opens
			// first and leads on to the colour dialog. Otherwise the colour dialog opens directly.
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
			// A refresh only proceeds when online. It fetches the current cycle again even though
			// it is stored.
			case R.id.menu_actualizar_horario:
				if (isOnline()) {
					// reinicia el estado del horario antes de volver a cargarlo
					actualizar_horario = true;
					quitar_poner_porBotton = true;
					// noCambiado false keeps the current cycle instead of reading it again from
					// the search data.
					noCambiado = false;
					queHaceWebView = "";
					// The parser appends to these fields and counts subjects with ++. They must be
					// emptied before a new parse, or the new record would also contain the old
					// subjects, credits and session lines.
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
					// Rebuilds the screen. Because actualizar_horario is set, configurarWebView
					// takes the online path.
					onCreate2();
					break;
				}
				// This notice is attached to a different container id from the other connection
				// notices.
				Crouton.makeText(this, "Verifica la conexión a Internet e intenta nuevamente ",
						CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor_croton).show();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

///////COLORES PREDETERMINADOS
    private void mostrarDialogColoresPredeterminados() {
        // Dialog that restores the default palette. Confirming sets the 16 fields, stores the
        // default text, repaints free cells and then subject cells, and rebuilds the cells' touch
        // listeners.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_colores_predeterminados_layout, null);
                         builder = new AlertDialog.Builder(HorarioBuscado.this, R.style.Style_desvanecer_dialog);
                            builder.setView(vi);


          Button bt_dialog_positivo = (Button) vi.findViewById(R.id.bt_dialog_positivo);
          Button bt_dialog_negativo = (Button) vi.findViewById(R.id.bt_dialog_negativo);

        bt_dialog_positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                colorLibreHex  = "#ff711f1f";
                color1          = "#FF7E8C8D";
                color2           = "#FF19BD9B";
                color3         = "#FF2DCC70";
                color4         = "#A1521238";
                color5         = "#FF0A3938";
                color6         = "#FFF3495E";
                color7         = "#FF34495E";
                color8       = "#FF390E22";
                color9         = "#FF163616";
                color10       = "#FF487E36";
                color11          = "#FF100F39";
                color12           = "#FF39281A";
                color13        = "#FF487E36";
                color14         = "#FF8f38";
                color15         = "#9E5F00";


                // Stored under "colores" + login code, the key cargarColores reads on the next
                // load.
                editor = preferenciasCCV.edit();
                editor.putString("colores" + codigo, "#ff711f1f-#FF7E8C8D-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00");
                editor.apply();


                // Free cells are painted first so the subject painting after them covers the
                // occupied cells. cambiarTextosDeBotones then rebuilds the touch listeners, which
                // keep the colour they captured when built.
                cambiarColorHorasLibres();
                cambiarColorBotones();
                cambiarTextosDeBotones();

                alertbox.dismiss();

            }
        });


        bt_dialog_negativo.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {



                alertbox.dismiss();

            }
        });



                         // Created after both listeners are set. The listeners reach it through
                         // the alertbox field when clicked.
                         alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

///DIALOG PARA CAMBIAR EL SEMESTRE DE CARGA
    private void mostrarDialogCambiarCicloEscolar() {

        // Dialog for switching cycle. The spinner lists the portal's cycles for the searched
        // student, and picking one sets carga_este_horario. Confirming resets the parsed state and
        // rebuilds the screen for the chosen cycle.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_cambiar_ciclo_escolar_layout, null);

        //INICIALIZACION DEL SPINNER CON LOS HORARIOS DISPONIBLES-------
        Spinner spinner = (Spinner) vi.findViewById(R.id.spinner_ciclo_escolar);
        // Starts empty and is filled from horarios, so the cycles appear in their cached order.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                android.R.id.text1);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        for(String spn : horarios){
            spinnerAdapter.add(spn);
        }
        spinnerAdapter.notifyDataSetChanged();
        // Android reports the first selection once the spinner is laid out, so carga_este_horario
        // holds the first cycle even before the user chooses. Positions 0-15 map to the same index
        // of horarios; a later position leaves the value unchanged.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected (AdapterView<?> parentView, View selectedItemView,int position, long id){
                switch (position) {

                    case 0:
                        carga_este_horario = horarios[0];
                        break;

                    case 1:
                        carga_este_horario = horarios[1];
                        break;
                    case 2:
                        carga_este_horario = horarios[2];
                        break;
                    case 3:
                        carga_este_horario = horarios[3];
                        break;
                    case 4:
                        carga_este_horario = horarios[4];
                        break;
                    case 5:
                        carga_este_horario = horarios[5];
                        break;
                    case 6:
                        carga_este_horario = horarios[6];
                        break;
                    case 7:
                        carga_este_horario = horarios[7];
                        break;
                    case 8:
                        carga_este_horario = horarios[8];
                        break;
                    case 9:
                        carga_este_horario = horarios[9];
                        break;
                    case 10:
                        carga_este_horario = horarios[10];
                        break;
                    case 11:
                        carga_este_horario = horarios[11];
                        break;
                    case 12:
                        carga_este_horario = horarios[12];
                        break;
                    case 13:
                        carga_este_horario = horarios[13];
                        break;
                    case 14:
                        carga_este_horario = horarios[14];
                        break;
                    case 15:
                        carga_este_horario = horarios[15];
                        break;
                }


            }

            @Override
            public void onNothingSelected (AdapterView<?> parentView){
                // With nothing selected, the first listed cycle is used.
                carga_este_horario =  horarios[0];
            }

        });



        //----------AlertDialog para cambiar el ciclo escolar----------
        builder = new AlertDialog.Builder(HorarioBuscado.this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);


        Button bt_dialog_positivo = (Button) vi.findViewById(R.id.bt_dialog_positivo);

        Button bt_dialog_negativo = (Button) vi.findViewById(R.id.bt_dialog_negativo);

        // On confirm, the parsed subject fields, counters and flags are emptied because the parser
        // appends to them. Then the menu is rebuilt and onCreate2 loads the chosen cycle.
        bt_dialog_positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops iniciarObjetos from overwriting the chosen cycle with the one in the
                // search data.
                noCambiado = false;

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
                        quitar_poner_porBotton = true;
                        // Rebuilt now, while horario_listo is false, so the grid items hide until
                        // the new grid is drawn.
                        supportInvalidateOptionsMenu();

                // Runs the full setup again. A stored cycle is drawn offline and any other is
                // fetched.
                onCreate2();



                alertbox.dismiss();

            }
        });


        bt_dialog_negativo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertbox.dismiss();
            }
        });


        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    //-----------PONER NORMAL LOS BLOQUES--EL CASO DE QUE SEAN NORMAL
    private void ponerMitadDeBloques(){
        // Shows the half-hour rows again after quitarMitadDeBloques hid them. It runs the fadeout
        // animation on the grid, waits 400 ms, makes the alternate rows visible and runs the
        // fadein animation.
        final Animation fadeIn = AnimationUtils.loadAnimation(this,R.anim.fadein);

        final Animation fadeout = AnimationUtils.loadAnimation(this, R.anim.fadeout);



        // The first call comes right after the grid is drawn and skips the fadeout.
        // horario_listo_int counts the calls to tell the first one apart.
        if(horario_listo_int != 0) {
            ly_super_contenedor.startAnimation(fadeout);
            ly_super_contenedor.setVisibility(View.INVISIBLE);
        }



        // The day letters and the first start are read now, into final locals the delayed runnable
        // uses.
        final String di = bd_horario_del_alumno.split("---")[4];
        final String i = bd_horario_del_alumno.split("---")[1].trim();
        // Delayed 400 ms so the fadeout animation plays before the rows change.
        ly_super_contenedor.postDelayed(new Runnable(){

                                          @Override
                                          public void run(){
                                              // When the grid starts on a half hour (for example
                                              // 730), the even rows are the :30 rows, so those are
                                              // toggled. When it starts on the hour, the odd rows
                                              // are.
                                              if (i.endsWith("30")) {


                                                  // The bound is segment 3, the row count. Every row
                                                  // index below it has a label and one cell for each
                                                  // day present.
                                                  for(int x =0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {

                                                      if(x == 0  || x == 2 ||x == 4 || x == 6 || x == 8 || x == 10 || x == 12 || x == 14 || x == 16 || x == 18 || x == 20 || x == 22 || x == 24 || x == 26
                                                              || x == 28|| x == 30 || x == 32) {

                                                          // Hour label of the row, found by id 33 + row.
                                                          TextView tv = (TextView) findViewById(33 + x);
                                                          tv.setVisibility(View.VISIBLE);

                                                          // A cell is looked up only for days present in the
                                                          // record, since only those columns were given cells.
                                                          if(di.contains("L")){

                                                              TextView t = (TextView) findViewById(333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }
                                                          if(di.contains("M")){
                                                              TextView t = (TextView) findViewById(3333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("I")){
                                                              TextView t = (TextView) findViewById(33333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("J")){
                                                              TextView t = (TextView) findViewById(333333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("V")){
                                                              TextView t = (TextView) findViewById(6666666 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("S")){
                                                              TextView t = (TextView) findViewById(33333333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                      }
                                                  }
                                              }else{

                                                  for(int x =0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {

                                                      if(x == 1  || x == 3 ||x == 5 || x == 7 || x == 9 || x == 11 || x == 13 || x == 15 || x == 17 || x == 19 || x == 21 || x == 23 || x == 25 || x == 27
                                                              || x == 29|| x == 31) {

                                                          // Like the even branch, this one also toggles the
                                                          // cell at 33 + x, which every row has whatever the
                                                          // days.
                                                          TextView tv = (TextView) findViewById(33 + x);
                                                          tv.setVisibility(View.VISIBLE);

                                                          if(di.contains("L")){

                                                              TextView t = (TextView) findViewById(333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }
                                                          if(di.contains("M")){
                                                              TextView t = (TextView) findViewById(3333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("I")){
                                                              TextView t = (TextView) findViewById(33333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("J")){
                                                              TextView t = (TextView) findViewById(333333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("V")){
                                                              TextView t = (TextView) findViewById(6666666 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }

                                                          if(di.contains("S")){
                                                              TextView t = (TextView) findViewById(33333333 + x);
                                                              t.setVisibility(View.VISIBLE);
                                                          }
                                                      }
                                                  }

                                              }
                                              ly_super_contenedor.startAnimation(fadeIn);
                                              ly_super_contenedor.setVisibility(View.VISIBLE);
                                          }

                                      }, 400);
        horario_listo_int++;
        quitar_poner_porBotton = false;



    }
    //-----------PONER GRANDES LOS BLOQUES---EL CASO DE QUE SEAN GRANDES
    private void quitarMitadDeBloques() {
        // Switches to hourly rows by hiding the half-hour rows, with the same animations and 400
        // ms delay as ponerMitadDeBloques. For a grid from 700 with 6 rows, rows 1, 3 and 5 (7:30,
        // 8:30 and 9:30) become GONE, leaving 7:00, 8:00 and 9:00.
        final Animation fadeIn = AnimationUtils.loadAnimation(this,R.anim.fadein);

        final Animation fadeout = AnimationUtils.loadAnimation(this, R.anim.fadeout);



        if(horario_listo_int != 0) {
            ly_super_contenedor.startAnimation(fadeout);
            ly_super_contenedor.setVisibility(View.INVISIBLE);
        }

        final String di = bd_horario_del_alumno.split("---")[4];
        final String i = bd_horario_del_alumno.split("---")[1].trim();


        ly_super_contenedor.postDelayed(new Runnable(){

                                          @Override
                                          public void run(){
                                              if (i.endsWith("30")) {

                                                  for(int x =0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {

                                                      if(x == 0  || x == 2 ||x == 4 || x == 6 || x == 8 || x == 10 || x == 12 || x == 14 || x == 16 || x == 18 || x == 20 || x == 22 || x == 24 || x == 26
                                                              || x == 28|| x == 30 || x == 32) {

                                                          TextView tv = (TextView) findViewById(33 + x);
                                                          // GONE rather than INVISIBLE, so the rows leave the
                                                          // layout and the remaining weighted rows share the
                                                          // space.
                                                          tv.setVisibility(View.GONE);

                                                          if(di.contains("L")){

                                                              TextView t = (TextView) findViewById(333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }
                                                          if(di.contains("M")){
                                                              TextView t = (TextView) findViewById(3333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("I")){
                                                              TextView t = (TextView) findViewById(33333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("J")){
                                                              TextView t = (TextView) findViewById(333333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("V")){
                                                              TextView t = (TextView) findViewById(6666666 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("S")){
                                                              TextView t = (TextView) findViewById(33333333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }
                                                      }
                                                  }
                                              } else {


                                                  for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {


                                                      if(x == 1  || x == 3 ||x == 5 || x == 7 || x == 9 || x == 11 || x == 13 || x == 15 || x == 17 || x == 19 || x == 21 || x == 23 || x == 25 || x == 27
                                                              || x == 29|| x == 31) {


                                                          TextView tv = (TextView) findViewById(33 + x);
                                                          tv.setVisibility(View.GONE);

                                                          if(di.contains("L")){

                                                              TextView t = (TextView) findViewById(333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }
                                                          if(di.contains("M")){
                                                              TextView t = (TextView) findViewById(3333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("I")){
                                                              TextView t = (TextView) findViewById(33333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("J")){
                                                              TextView t = (TextView) findViewById(333333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("V")){
                                                              TextView t = (TextView) findViewById(6666666 + x);
                                                              t.setVisibility(View.GONE);
                                                          }

                                                          if(di.contains("S")){
                                                              TextView t = (TextView) findViewById(33333333 + x);
                                                              t.setVisibility(View.GONE);
                                                          }
                                                      }
                                                  }

                                              }

                                              ly_super_contenedor.startAnimation(fadeIn);
                                              ly_super_contenedor.setVisibility(View.VISIBLE);
                                          }

                                      }, 400);
        horario_listo_int++;
        quitar_poner_porBotton = false;


    }


  /**
   * Este es el método que se ejecuta durante el scroll de los ScrollViews, intercepta el scroll de
   * todos los sv y los bloquea temporalmente mientras desplaza a los demás.
   */
  public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy)
  {
    // Keeps the hour column and the day columns on one offset. When one view reports a change, the
    // same x and y are passed to each of the others through onOverScrolled. The flag stays false
    // meanwhile, so any change those calls report back here is ignored.
    if(interceptScroll)
    {
      interceptScroll = false;
      if(scrollView == sv_hora)
      {
        // Take reference of all and scroll through all
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_lunes)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_martes)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_miercoles)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_jueves)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_viernes)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_sabado)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
      }
      // Turned back on after the other views have moved, so the next user scroll is synced again.
      interceptScroll = true ; // Realise the touchs
    }
  }


  /**
   * Este método es el dialog con el cual se puede elegir un color para la materia y cambiar su
   * color
   */
  private void mostrarDialogCambiarColorIndividual(int x)
  {
    // 1.- Inflacion del layout
    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Picker dialog for one subject. x is the 0-based subject index, so the dialog edits color(x +
    // 1). Its confirm button saves the picked colour and repaints the grid, and its help button
    // swaps in the instructions dialog for the same subject.
    final View vi = inflater.inflate(R.layout.dialog_color_picker_individual, null);

    TextView ttt_0 = (TextView) vi.findViewById(R.id.tv_titulo_dialog_0);

    // Variables
    final Button bt_preview_1_0 = (Button) vi.findViewById(R.id.bt_preview_1_0);
    final Button bt_preview_2_0 = (Button) vi.findViewById(R.id.bt_preview_2_0);
    final ColorPicker picker_0 = (ColorPicker) vi.findViewById(R.id.picker_0);

    // The new-colour preview starts with the picker's current colour.
    bt_preview_2_0.setBackgroundColor(picker_0.getColor());

    String color_individual = "";

    // Subject x uses the field one number above it: x 0 is color1 and x 14 is color15.
    switch(x)
    {
      case 0:
        color_individual = color1;
        break;
      case 1:
        color_individual = color2;
        break;
      case 2:
        color_individual = color3;
        break;
      case 3:
        color_individual = color4;
        break;
      case 4:
        color_individual = color5;
        break;
      case 5:
        color_individual = color6;
        break;
      case 6:
        color_individual = color7;
        break;
      case 7:
        color_individual = color8;
        break;
      case 8:
        color_individual = color9;
        break;
      case 9:
        color_individual = color10;
        break;
      case 10:
        color_individual = color11;
        break;
      case 11:
        color_individual = color12;
        break;
      case 12:
        color_individual = color13;
        break;
      case 13:
        color_individual = color14;
        break;
      case 14:
        color_individual = color15;
        break;
    }

    // Shows the saved colour of the subject as text.
    bt_preview_1_0.setText("Color Anterior: " + color_individual.toUpperCase());

    SVBar svBar_0 = (SVBar) vi.findViewById(R.id.svbar_0);
    // The SV bar is attached so the picker can also change saturation and value.
    picker_0.addSVBar(svBar_0); // Add bar to picker

    picker_0.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() { // Event onchangecolor
      @Override
      public void onColorChanged(int i) {
        bt_preview_2_0.setBackgroundColor(i);
        // toHexString gives eight digits AARRGGBB for an opaque colour, and substring(2) drops the
        // alpha, so 0xFF3366CC becomes "#3366CC".
        bt_preview_2_0.setText("#" + Integer.toHexString(i).substring(2).toUpperCase());
      }
    });


    dialog_ayuda = (ButtonFloatSmall) vi.findViewById(R.id.dialog_ayuda);

    dialog_ayuda.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Closes this dialog first. The help dialog replaces alertbox, so the order matters.
        // Abre el el otro dialog
        dialog_ayuda.postDelayed(new Runnable() {
          @Override
          public void run() {
            mostrarDialogNavegacionIndividual(x);
          }
        }, 300); // Delay 300ms
        alertbox.dismiss();
      }
    });

    // Confirm stores the picked colour in the subject's field, recolours the dialog, saves the
    // whole palette and repaints the grid.
    dialog_palomita = (ButtonFloatSmall) vi.findViewById(R.id.dialog_cambiar_color);

    dialog_palomita.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        String colorcolor = "";

        // Same x to color(x + 1) mapping as above, used here to pick which field is overwritten.
        switch(x)
        {
          case 0:
            color1 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color1;
            break;
          case 1:
            color2 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color2;
            break;
          case 2:
            color3 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color3;
            break;
          case 3:
            color4 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color4;
            break;
          case 4:
            color5 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color5;
            break;
          case 5:
            color6 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color6;
            break;
          case 6:
            color7 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color7;
            break;
          case 7:
            color8 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color8;
            break;
          case 8:
            color9 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color9;
            break;
          case 9:
            color10 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color10;
            break;
          case 10:
            color11 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color11;
            break;
          case 11:
            color12 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color12;
            break;
          case 12:
            color13 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color13;
            break;
          case 13:
            color14 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color14;
            break;
          case 14:
            color15 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color15;
            break;
        }

        // The dialog's title, old-colour preview and both floating buttons take the new colour, so
        // the dialog shows what was saved.
        ttt_0.setBackgroundColor(Color.parseColor(colorcolor));
        bt_preview_1_0.setBackgroundColor(Color.parseColor(colorcolor));
        bt_preview_1_0.setText("Color Anterior: " + colorcolor.toUpperCase());
        dialog_palomita.setBackgroundColor(Color.parseColor(colorcolor));
        dialog_ayuda.setBackgroundColor(Color.parseColor(colorcolor));



        // Palette text in storage order: the free colour, then subjects 1 to 15, joined by "-".
        String colores_modificados =
                colorLibreHex + "-" +
                color1 + "-" + color2 + "-" + color3 + "-" + color4 + "-" + color5 + "-" +
                color6 + "-" + color7 + "-" + color8 + "-" + color9 + "-" + color10 + "-" +
                color11 + "-" + color12 + "-" + color13 + "-" + color14 + "-" + color15;

        // Guardar los colores nuevos
        editor = preferenciasCCV.edit(); // Abrir el editor
        editor.putString("colores" + codigo, colores_modificados); // Guardarlo
        editor.apply(); // Aplicarlo

        // Cambia el color de los botones
        cambiarColorBotones();

        // Cambia los textos de los botones
        cambiarTextosDeBotones();
      }
    });

    // Set old center color
    String kkkolor = "";
    // Read again so the dialog opens coloured with the subject's saved colour.
    switch(x)
    {
      case 0:
        kkkolor = color1;
        break;
      case 1:
        kkkolor = color2;
        break;
      case 2:
        kkkolor = color3;
        break;
      case 3:
        kkkolor = color4;
        break;
      case 4:
        kkkolor = color5;
        break;
      case 5:
        kkkolor = color6;
        break;
      case 6:
        kkkolor = color7;
        break;
      case 7:
        kkkolor = color8;
        break;
      case 8:
        kkkolor = color9;
        break;
      case 9:
        kkkolor = color10;
        break;
      case 10:
        kkkolor = color11;
        break;
      case 11:
        kkkolor = color12;
        break;
      case 12:
        kkkolor = color13;
        break;
      case 13:
        kkkolor = color14;
        break;
      case 14:
        kkkolor = color15;
        break;
    }

    ttt_0.setBackgroundColor(Color.parseColor(kkkolor));
    bt_preview_1_0.setBackgroundColor(Color.parseColor(kkkolor));
    dialog_palomita.setBackgroundColor(Color.parseColor(kkkolor));
    dialog_ayuda.setBackgroundColor(Color.parseColor(kkkolor));

    // The wheel's old-colour centre shows the saved colour for comparison.
    picker_0.setOldCenterColor(Color.parseColor(kkkolor));

    // Set title
    ttt_0.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[2]);

    // The dialog replaces alertbox, so the buttons above dismiss this dialog.
    builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
    builder.setView(vi); // Asigna la vista al dialog
    alertbox = builder.create();
    alertbox.setCanceledOnTouchOutside(true);
    alertbox.show();
  }


  /**
   * Instructions dialog for one subject's colour. Its confirm button dismisses it and, 300 ms
   * later, reopens the picker for the same subject x.
   */
  private void mostrarDialogNavegacionIndividual(final int x)
  {
    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View vi = inflater.inflate(R.layout.dialog_menu_navegacion_individual_layout, null);

    mano = (ImageView) vi.findViewById(R.id.mano_touch);

    navegacion();

    builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
    builder.setView(vi); // Asigna la vista al dialog

    final Button positivo = (Button) vi.findViewById(R.id.bt_dialog_positivo);
    Button button = (Button) vi.findViewById(R.id.bt_dialog_negativo);

    positivo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {


        // Abre el el otro dialog
        positivo.postDelayed(new Runnable() {
          @Override
          public void run() {
            mostrarDialogCambiarColorIndividual(x);
          }
        }, 300); // Delay 300ms
        alertbox.dismiss();
      }
    });
    alertbox = builder.create();
    alertbox.setCanceledOnTouchOutside(true);
    alertbox.show();

    // The hand animation starts 500 ms after show(). animation() uses the dialog window's width
    // and the hand's width, and views report a width of 0 until layout has run.
    mano.postDelayed(new Runnable() {
      @Override
      public void run() {
        animation(mano);
      }
    }, 500);
  }

  /**
   * Detail dialog for subject x (0-based), opened from a tapped cell. aMeme is that cell's session
   * line, and its field 3 supplies the room. The buttons lead to the subject's colour picker or to
   * its stored student list.
   */
  private void mostrarDialogInformacionMaterias(final int x, String aMeme)
  {
    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View vi = inflater.inflate(R.layout.dialog_informacion_materias_layout, null);

    TextView t_materia = (TextView) vi.findViewById(R.id.tv_titulo_dialog_info_materias);
    final TextView t_nrc = (TextView) vi.findViewById(R.id.tv_info_nrc);
    TextView t_clave = (TextView) vi.findViewById(R.id.tv_info_clave);
    TextView t_maestro = (TextView) vi.findViewById(R.id.tv_info_nombre_del_maestro);
    TextView t_aula = (TextView) vi.findViewById(R.id.tv_info_aula);
    TextView t_creditos = (TextView) vi.findViewById(R.id.tv_info_creditos);
    Button cambiarColor = (Button) vi.findViewById(R.id.bt_cambiar_color_una_materia);
    Button listadealumnos = (Button) vi.findViewById(R.id.bt_lista_de_alumnos);

    // The header colour is kept so the student-list dialog can reuse it for its own header.
    final String kkolor;

    // Closes this dialog and opens the picker for the same subject.
    cambiarColor.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertbox.dismiss();
        mostrarDialogCambiarColorIndividual(x);
      }
    });

    // Titulo y color de la materia seleccionada
    t_materia.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[2].trim());

    // x + 1 selects the subject's colour field, so x 2 uses color3. Anything outside 1-15 leaves
    // the header uncoloured and kkolor empty.
    switch (x + 1)
    {
      case 1:
        t_materia.setBackgroundColor(Color.parseColor(color1));
        kkolor = color1;
        break;
      case 2:
        t_materia.setBackgroundColor(Color.parseColor(color2));
        kkolor = color2;
        break;
      case 3:
        t_materia.setBackgroundColor(Color.parseColor(color3));
        kkolor = color3;
        break;
      case 4:
        t_materia.setBackgroundColor(Color.parseColor(color4));
        kkolor = color4;
        break;
      case 5:
        t_materia.setBackgroundColor(Color.parseColor(color5));
        kkolor = color5;
        break;
      case 6:
        t_materia.setBackgroundColor(Color.parseColor(color6));
        kkolor = color6;
        break;
      case 7:
        t_materia.setBackgroundColor(Color.parseColor(color7));
        kkolor = color7;
        break;
      case 8:
        t_materia.setBackgroundColor(Color.parseColor(color8));
        kkolor = color8;
        break;
      case 9:
        t_materia.setBackgroundColor(Color.parseColor(color9));
        kkolor = color9;
        break;
      case 10:
        t_materia.setBackgroundColor(Color.parseColor(color10));
        kkolor = color10;
        break;
      case 11:
        t_materia.setBackgroundColor(Color.parseColor(color11));
        kkolor = color11;
        break;
      case 12:
        t_materia.setBackgroundColor(Color.parseColor(color12));
        kkolor = color12;
        break;
      case 13:
        t_materia.setBackgroundColor(Color.parseColor(color13));
        kkolor = color13;
        break;
      case 14:
        t_materia.setBackgroundColor(Color.parseColor(color14));
        kkolor = color14;
        break;
      case 15:
        t_materia.setBackgroundColor(Color.parseColor(color15));
        kkolor = color15;
        break;
      default:
        kkolor= "";
    }

    // NRC
    t_nrc.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[0].trim());
    // Clave
    t_clave.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[1].trim());
    // Nombre Maestro(s)
    if(bd_horario_del_alumno.split("---")[x + 8].split("#")[3].trim().equals(","))
    {
      // A professor field holding only "," is shown as no professor assigned.
      t_maestro.setText("NO ASIGNADO");
    }
    else
    {
      // "~" in the stored text is shown as "Ñ".
      t_maestro.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[3].trim().replace("~", "Ñ"));
    }
    // Aula
    t_aula.setText(aMeme.split("#")[3].trim());
    // Créditos
    t_creditos.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[4].trim());

    // Opens the stored list using the NRC and title shown in this dialog and the header colour.
    listadealumnos.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertbox.dismiss();
        mostrarDialogListaAlumnos(t_nrc.getText().toString(), t_materia.getText().toString(),kkolor);
      }
    });

    builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
    builder.setView(vi); // Asigna la vista al dialog

    alertbox = builder.create();
    alertbox.setCanceledOnTouchOutside(true);
    alertbox.show();
  }

    /**
     * Shows the stored student list of one NRC and lets the user refresh it or open a classmate's
     * timetable. Lists are stored under "lista alumnos" + NRC as "rows%timestamp". With no stored
     * list the table is empty and the date line is hidden.
     */
    private void mostrarDialogListaAlumnos(final String nrc, final String titulomateria, final String finalKkolor){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_lista_alumnos_layout, null);
        final LinearLayout titulo =(LinearLayout) vi.findViewById(R.id.ly_titulo_lista_alumnos);
        final TextView t_materia = (TextView) vi.findViewById(R.id.tv_titulo_dialog_info_materias);
        final TextView t_ultima_actualzacion = (TextView) vi.findViewById(R.id.tv_ultima_actualizacion);
        final Button actualizar = (Button) vi.findViewById(R.id.actualizar_lista_alumnos);
        final SmoothProgressBar pb_actualizar = (SmoothProgressBar) vi.findViewById(R.id.pb_indeterminada_lista_alumnos);
        final LinearLayout ly_contenedor = (LinearLayout) vi.findViewById(R.id.ly_contenedor_horizontal);
        final ObservableHorizontalScrollView scroll1 = (ObservableHorizontalScrollView) vi.findViewById(R.id.scroll_horizontal_check1);
        final ObservableHorizontalScrollView scroll2 = (ObservableHorizontalScrollView) vi.findViewById(R.id.scroll_horizontal_check2);

        // Cleared on each opening so a timeout from an earlier refresh does not stop the next
        // poll.
        limiteCargarListaAlumnos = false;
        // Keeps the header row and the list body at the same horizontal offset, using the same
        // interceptScroll guard as the day columns.
        HorizontalScrollViewListener lis = new HorizontalScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (interceptScroll) {
                    interceptScroll = false;
                    if (scrollView == scroll1) {
                        scroll2.onOverScrolled(x, y, true, true);
                    } else if (scrollView == scroll2) {
                        scroll1.onOverScrolled(x, y, true, true);
                    }
                    interceptScroll = true;
                }
            }
        };
        scroll1.setHorizontalScrollViewListener(lis);
        scroll2.setHorizontalScrollViewListener(lis);

        t_materia.setText(titulomateria);
        titulo.setBackgroundColor(Color.parseColor(finalKkolor));
        // The fallback "VACIO" marks a list that has not been stored.
        String lista = preferenciasCCV.getString("lista alumnos" + nrc.trim(),"VACIO").trim();
        Log.v("lista de alumnos", lista);
        if(!lista.equals("VACIO")){
            // Remembered so the refresh poll can tell when a list with a different timestamp has
            // been stored.
            st_tiempo = lista.split("%")[1];
            t_ultima_actualzacion.setText("Última actualización: " + lista.split("%")[1].toUpperCase());
            int numero_de_lista = 0;
            preferenciasCCV.getString("horario buscado", "");
            // Rows are the lines before "%". Each gets a running number starting at 1.
            for(final String nombre_alumno: lista.split("%")[0].trim().split("\n")){
                numero_de_lista++;

                LayoutInflater inflater2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View vi2 = inflater2.inflate(R.layout.renglon_lista_alumnos_layout, null);
                LinearLayout renglon = (LinearLayout) vi2.findViewById(R.id.ly_renglon_lista_alumnos);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every row but the first gets a 1 dp top gap, which is 2 px at density 2.0.
                if(numero_de_lista!=1)
                    layoutParams.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);

                renglon.setLayoutParams(layoutParams);

                final TextView t_numero_lista = (TextView) vi2.findViewById(R.id.tv_numero_de_lista);
                final TextView t_nombre_alumno_lista = (TextView) vi2.findViewById(R.id.tv_nombre_alumno_lista);
                final TextView t_codigo_lista = (TextView) vi2.findViewById(R.id.tv_codigo_lista);
                final TextView t_carrera_lista = (TextView) vi2.findViewById(R.id.tv_carrera_lista);

                t_numero_lista.setText(numero_de_lista + "");
                // Each row splits on ',"' into code, name and career, in that order, and any
                // quotes left are removed.
                t_nombre_alumno_lista.setText(nombre_alumno.split(",\"")[1].replace("\"","").replace("~","Ñ"));
                t_codigo_lista.setText(nombre_alumno.split(",\"")[0].replace("\"",""));
                t_carrera_lista.setText(nombre_alumno.split(",\"")[2].replace("\"",""));

                // Even-numbered rows get the alternate background, giving striped rows.
                if(numero_de_lista%2==0){
                    t_numero_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_nombre_alumno_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_codigo_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_carrera_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                }

                // Tapping a classmate writes new search data for them and opens the HORARIOBUSCADO
                // screen. If none of their cycles is stored yet, a network connection is required
                // first.
                renglon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty value means no cycle of this classmate is stored.
                        if(preferenciasCCV.getString("horarios guardados"+t_codigo_lista.getText().toString(),"").equals("")){
                            if (isOnline()) {
                                // Opened through an implicit intent whose action is
                                // "HORARIOBUSCADO". The "horario buscado" value written just
                                // before is what iniciarObjetos reads as search data.
                                Intent i = new Intent("HORARIOBUSCADO");
                                editor = preferenciasCCV.edit();
                                // Search data format: name#code#career#section#cycle. The section
                                // is the logged-in user's and the cycle is the one on screen.
                                editor.putString("horario buscado",t_nombre_alumno_lista.getText().toString()+"#"+t_codigo_lista.getText().toString()+"#"+t_carrera_lista.getText().toString()+ "#"+preferenciasCCV.getString(codigo+"seccion","")+"#"+carga_este_horario);
                                editor.apply();
                                startActivity(i);
                                alertbox.dismiss();
                            } else {
                                Toast.makeText(HorarioBuscado.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                            }
                        }else{
                            Intent i = new Intent("HORARIOBUSCADO");
                            editor = preferenciasCCV.edit();
                            editor.putString("horario buscado",t_nombre_alumno_lista.getText().toString()+"#"+t_codigo_lista.getText().toString()+"#"+t_carrera_lista.getText().toString()+ "#"+preferenciasCCV.getString(codigo+"seccion","") +"#"+carga_este_horario);
                            editor.apply();
                            startActivity(i);
                            alertbox.dismiss();
                        }
                    }
                });
                // Rows are appended in list order.
                ly_contenedor.addView(vi2);
            }
        }else{
            // No stored list, so the date line is hidden.
            t_ultima_actualzacion.setVisibility(View.GONE);
        }

        // Refresh waits 400 ms for the fadeout animation, disables the button, starts a 10 s
        // limit, restarts the student-list chain, and polls storage every 400 ms until this NRC's
        // list has a new timestamp or the limit passes.
        actualizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    final Animation fadeOn = AnimationUtils.loadAnimation(HorarioBuscado.this, R.anim.fadeout);
                    t_ultima_actualzacion.startAnimation(fadeOn);
                    // Waits for the fadeout animation before swapping the date line for the
                    // progress bar.
                    pb_actualizar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The button stays disabled until the poll ends, so this dialog runs
                            // one refresh at a time.
                            actualizar.setEnabled(false);
                            t_ultima_actualzacion.setVisibility(View.GONE);
                            Animation fadeIn = AnimationUtils.loadAnimation(HorarioBuscado.this, R.anim.fadein);
                            pb_actualizar.setSmoothProgressDrawableStrokeWidth(3);
                            pb_actualizar.startAnimation(fadeIn);
                            pb_actualizar.setVisibility(View.VISIBLE);
                            // The timer starts before the request and the poll so the 10-second
                            // limit counts from the tap, also after an earlier one ran out.
                            limiteCargarListaAlumnos = false;
                            temporizadorActualizarListaAalumnos();
                            // The chain requests every NRC starting from the first one, so the
                            // poll keeps waiting until the chain reaches this NRC.
                            actualizarListaAlumnos();
                            loopActualizarListaAlumnos();
                        }

                        // One poll step. While the limit has not passed, it checks storage 400 ms
                        // later and either reopens the dialog with the new list or schedules the
                        // next step. At 400 ms per step, about 25 steps fit in the 10 s limit.
                        private void loopActualizarListaAlumnos() {
                            if(!limiteCargarListaAlumnos){
                                actualizar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String lista = preferenciasCCV.getString("lista alumnos" + nrc.trim(), "VACIO").trim();
                                        // A newer list exists and no longer contains the
                                        // remembered timestamp. st_tiempo is null when no list has
                                        // been shown yet, and then any stored list counts.
                                        if((st_tiempo == null || !lista.contains(st_tiempo))&&!lista.contains("VACIO")){
                                            // Reopened 333 ms after this dialog is dismissed, so
                                            // the new dialog takes over alertbox.
                                            t_materia.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mostrarDialogListaAlumnos(nrc,titulomateria,finalKkolor);
                                                }
                                            },333);
                                            alertbox.dismiss();
                                        }else{
                                            // Not changed yet: another step is scheduled through
                                            // the same method.
                                            loopActualizarListaAlumnos();
                                        }
                                    }
                                },400);
                            }else{
                                // The limit passed. The progress bar is animated out, the button
                                // re-enabled, the date line shown again and a connection message
                                // shown.
                                Animation fadeOn = AnimationUtils.loadAnimation(HorarioBuscado.this, R.anim.fadeout);
                                pb_actualizar.startAnimation(fadeOn);
                                pb_actualizar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        actualizar.setEnabled(true);
                                        pb_actualizar.setVisibility(View.GONE);
                                        Animation fadeIn = AnimationUtils.loadAnimation(HorarioBuscado.this, R.anim.fadein);
                                        t_ultima_actualzacion.startAnimation(fadeIn);
                                        t_ultima_actualzacion.setVisibility(View.VISIBLE);
                                        Toast.makeText(HorarioBuscado.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                                    }
                                },400);
                            }
                        }
                    }, 400);
                } else {
                    Toast.makeText(HorarioBuscado.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                }
            }

            // Sets the limit flag after 10 s. The poll checks it before each step.
            private void temporizadorActualizarListaAalumnos() {
                actualizar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        limiteCargarListaAlumnos = true;
                    }
                }, 10000);
            }
        });
        // Built after the listeners, which reach it through alertbox.
        builder=new AlertDialog.Builder(HorarioBuscado.this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    /**
     * Paged colour dialog. Page 0 edits the free colour and pages 1 to N edit the subject colours.
     * The confirm button applies the colour last read from the visible page's picker, and the help
     * button swaps in the instructions dialog.
     */
    private void mostrarDialogCambiarColores(){
        // Set before the pager builds page 0, whose actualizaBoton polling only runs while this is
        // true.
        boolean_actualiza_boton = true;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_contenedor_color_picker, null);

        final PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) vi.findViewById(R.id.tabs);
        tabs.setIndicatorColor(Color.parseColor("#FFFFFF"));
        pager = (ViewPager) vi.findViewById(R.id.pager);

        dialog_ayuda = (ButtonFloatSmall) vi.findViewById(R.id.dialog_ayuda);
        dialog_ayuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_ayuda.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mostrarDialogNavegacion();
                    }
                }, 300);
                alertbox.dismiss();
            }
        });
        dialog_palomita  = (ButtonFloatSmall) vi.findViewById(R.id.dialog_cambiar_color);
        dialog_palomita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cambi stores the visible page's colour and rebuilds the touch listeners. Free
                // cells are repainted next so the subject painting after them covers the occupied
                // cells.
                cambi();
                cambiarColorHorasLibres();
                cambiarColorBotones();
            }
        });

        // A new adapter for each opening, sized from totalMaterias, the subject count of the drawn
        // record.
        ContactPagerAdapter adapter = new ContactPagerAdapter();
        pager.setAdapter(adapter);

        // The tab strip is hidden, so pages are reached only by swiping.
        tabs.setVisibility(View.GONE);
        builder = new AlertDialog.Builder(HorarioBuscado.this,R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        builder.setCancelable(true);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
        // Dismiss and cancel both clear the flag, so the 300 ms polling stops once the dialog is
        // gone.
        alertbox.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                boolean_actualiza_boton = false;
            }
        });
        alertbox.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                boolean_actualiza_boton = false;
            }
        });

    }

    /**
     * Copies the instructions preference (1 means show) into navegacion_volver_a_mostrar.
     */
    private void navegacion(){
        int navegacion = preferenciasCCV.getInt("mostrar instrucciones cambiar colores "+codigo,1);
        if(navegacion==1){
            navegacion_volver_a_mostrar = true;
        }else{
            navegacion_volver_a_mostrar = false;
        }
    }

    /**
     * Instructions dialog for the colour screen, with an animated hand. Confirm opens the colour
     * dialog after 300 ms. The other button flips the "show instructions" preference and then also
     * opens the colour dialog.
     */
    private void mostrarDialogNavegacion(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_menu_navegacion_layout, null);
        mano = (ImageView) vi.findViewById(R.id.mano_touch);
        navegacion();
        builder = new AlertDialog.Builder(HorarioBuscado.this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        final Button positivo = (Button) vi.findViewById(R.id.bt_dialog_positivo);
        final Button negativo = (Button) vi.findViewById(R.id.bt_dialog_negativo);
        positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positivo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mostrarDialogCambiarColores();
                    }
                }, 300);
                alertbox.dismiss();
            }
        });
        // The second button's label and the value it writes depend on the current setting: while
        // showing is on it writes 0 to turn it off, otherwise it writes 1 to turn it back on.
        if(navegacion_volver_a_mostrar) {
            negativo.setText("No volver a mostrar");
            negativo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor = preferenciasCCV.edit();
                    editor.putInt("mostrar instrucciones cambiar colores " + codigo, 0);
                    editor.apply();
                    negativo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mostrarDialogCambiarColores();
                        }
                    }, 300);
                    alertbox.dismiss();
                }
            });
        }else{
            negativo.setText("Mostrar al inicio");
            negativo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor = preferenciasCCV.edit();
                    editor.putInt("mostrar instrucciones cambiar colores "+codigo,1);
                    editor.apply();
                    negativo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mostrarDialogCambiarColores();
                        }
                    }, 300);
                    alertbox.dismiss();
                }
            });
        }
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
        // Same 500 ms start delay as in the single-subject instructions dialog, so the widths
        // animation() reads are set.
        mano.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation(mano);
            }
        },500);
    }

    /**
     * Swipe hint. The hand runs an alpha animation from 1 to 0 while moving left across the dialog
     * for 1000 ms, and a new run is posted every 1500 ms, leaving a 500 ms pause between runs.
     */
    private void animation(final ImageView mano){
        final AnimationSet set = new AnimationSet(true);
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000);
        scale = this.getResources().getDisplayMetrics().density;
        // The move is the dialog window's width to the left, less a third of the hand's width
        // times the density. For a 1000 px window, a 60 px hand and density 2.0 it is -1000 +
        // (int)(20 * 2.0 + 0.5) = -960 px.
        TranslateAnimation animate = new TranslateAnimation(0, alertbox.getWindow().getDecorView().getWidth()*-1+(int) (mano.getWidth()/3 * scale + 0.5f), 0, 0);
        animate.setDuration(1000);
        set.addAnimation(anim);
        set.addAnimation(animate);
        Boolean loop = true;
        if(loop) {
            mano.startAnimation(set);
            mano.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animation(mano);
                }
            }, 1500);
        }
    }

    //pinta las celdas del horario de cada día con el color de cada entrada, según sus horas de inicio y fin
    private void cambiarColorBotones() {
        // inicio2 is declared outside the loops, so a start offset that matches no case keeps the
        // row of the previous session.
        int inicio2 = 0;
        String color = "";
        // One pass per subject, up to the count in segment 0. Subject x takes palette colour x +
        // 1.
        for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[0]); x++) {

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
            // Segment x + 8 is the subject's summary. The painting is driven only by the session
            // lines below.
            String m = bd_horario_del_alumno.split("---")[x + 8];
            // Segment x + 23 holds subject x's session lines, one per class day.
            String ma = bd_horario_del_alumno.split("---")[x + 23];
            String[] meme = ma.split("\n");
            for (String aMeme : meme) {
                String[] mama = aMeme.split("#");
                // Session fields: 0 day letter, 1 start offset, 2 end offset, 3 room.
                int inicio = Integer.parseInt(mama[1].trim());
                int fin;
                String fina = mama[2].trim();
                // An end ending in 30, 00 or 70 is kept as is. An end ending in 55 gets 45
                // added, so 755 becomes 800. Any other end gets 5 added, so 825 becomes 830. This
                // lands most ends on a value the slot switch below knows.
                if (fina.endsWith("30") || fina.endsWith("00") || fina.endsWith("70")) {
                    fin = Integer.parseInt(fina);

                } else if (fina.endsWith("55")) {
                    int fino = Integer.parseInt(fina);
                    fin = fino + 45;
                } else {
                    int fino = Integer.parseInt(fina);
                    fin = fino + 5;
                }
                // Offsets become row indexes. X30 and X70 both mean one more half hour, because
                // when the grid starts on a half hour a :00 start comes out as X70. With a grid
                // from 730, a class at 800 gives 70, which is row 1, and one at 900 gives 170,
                // which is row 3.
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
                    case 1270:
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
                // End offsets use the same table and give the first row after the class. For a
                // grid from 700 and a class ending 1055, the end 355 becomes 400 and then row 8,
                // so rows up to 7 are painted.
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
                    case 1270:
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
                if (aMeme.contains("L#")) {

                    // Paints from the start row up to but not including the end row. When start
                    // and end rows are equal, nothing is painted.
                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                        // Monday cells have ids 333 + row.
                        TextView t = ((TextView) findViewById(inicio3 + 333));
                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }


                if (aMeme.contains("M#")) {
                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                        TextView t = ((TextView) findViewById(inicio3 + 3333));
                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }

                if (aMeme.contains("I#")) {
                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                        TextView t = ((TextView) findViewById(inicio3 + 33333));
                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }


                if (aMeme.contains("J#")) {
                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                        TextView t = ((TextView) findViewById(inicio3 + 333333));
                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }

                if (aMeme.contains("V#")) {
                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {

                        TextView t = ((TextView) findViewById(inicio3 + 6666666));

                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }
                if (aMeme.contains("S#")) {

                    for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                        TextView t = ((TextView) findViewById(inicio3 + 33333333));

                        t.setBackgroundColor(Color.parseColor(color));
                    }
                }

            }
        }
    }

	/**
	 * Labels the grid cells of every subject session with the subject's name. Each cell also gets
	 * a touch listener that darkens it while pressed and opens the subject's detail dialog on
	 * release. The row arithmetic matches cambiarColorBotones. The listeners capture the colour
	 * when built, so they must be rebuilt whenever a subject colour changes.
	 */
	private void cambiarTextosDeBotones() {
        int inicio2 = 0;
        String color = "";
        for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[0]); x++) {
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

            // Segment 8 + x is subject x's summary, with the name in field 2. Segment 23 + x holds
            // its session lines.
            String datosMateria = bd_horario_del_alumno.split("---")[8 + x];
            String bloquesHorario = bd_horario_del_alumno.split("---")[23 + x];

            String aMeme[] = bloquesHorario.split("\n");
            for (String aMeme1 : aMeme) {
                String campo[] = aMeme1.split("#");

                int inicio = Integer.parseInt(campo[1].trim());
                int fin;
                String fina = campo[2].trim();
                // End values are normalised onto the same grid as the start values. A value ending
                // in "30", "00" or "70" is kept, one ending in "55" gets 45 added (655 becomes
                // 700), and any other value gets 5 added (725 becomes 730). Any string still has
                // to parse as an int.
                if (fina.endsWith("30") || fina.endsWith("00") || fina.endsWith("70")) {
                    fin = Integer.parseInt(fina);
                } else if (fina.endsWith("55")) {
                    int fino = Integer.parseInt(fina);
                    fin = fino + 45;
                } else {
                    int fino = Integer.parseInt(fina);
                    fin = fino + 5;
                }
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
                    case 1270:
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
                    case 1270:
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

                // Field 2 of the summary is the subject name written into every cell of its
                // sessions.
                String materi = datosMateria.split("#")[2].trim();

                if (aMeme1.contains("L#")) {
                    for (int i = inicio2; i < fin; i++) {
                        TextView btnTag = (TextView) findViewById(i + 333);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;

                        final int finalX = x;
                        // The pressed shade keeps hue and saturation and multiplies value by 0.9,
                        // so a value of 0.80 becomes 0.72.
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        // Each cell gets its own listener that holds its subject index and the
                        // whole session line; the detail dialog reads the room from that line.
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    // DOWN has no break, so it also runs the MOVE branch. Both set
                                    // the same pressed shade.
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    // Release restores the captured colour and opens the detail
                                    // dialog for this subject.
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                }
                                // Returning true consumes every event on the cell.
                                return true;
                            }
                        });
                    }
                }
                // Tuesday cells, ids 3333 + row.
                if (aMeme1.contains("M#")) {
                    for (int i = inicio2; i < fin; i++) {
                        TextView btnTag = (TextView) findViewById(i + 3333);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;

                        final int finalX = x;
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                // Wednesday cells, ids 33333 + row.
                if (aMeme1.contains("I#")) {
                    for (int i = inicio2; i < fin; i++) {
                        TextView btnTag = (TextView) findViewById(33333 + i);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;

                        final int finalX = x;
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                // Thursday cells, ids 333333 + row.
                if (aMeme1.contains("J#")) {
                    for (int i = inicio2; i < fin; i++) {
                        TextView btnTag = (TextView) findViewById(333333 + i);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;

                        final int finalX = x;
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                // Friday cells, ids 6666666 + row.
                if (aMeme1.contains("V#")) {
                    for (int i = inicio2; i < fin; i++) {
                        TextView btnTag = (TextView) findViewById(6666666 + i);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;

                        final int finalX = x;
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                // Saturday cells, ids 33333333 + row.
                if (aMeme1.contains("S#")) {
                    for (int i = inicio2; i < fin; i++) {
                        TextView btnTag = (TextView) findViewById(33333333 + i);
                        btnTag.setText(materi);
                        final TextView finalTag = btnTag;
                        final int finalX = x;
                        float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.90f; // value component
                        final float[] finalHsv = hsv;
                        btnTag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                    case MotionEvent.ACTION_MOVE:
                                        finalTag.setBackgroundColor(Color.HSVToColor(finalHsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        finalTag.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX, aMeme1);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        finalTag.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
            }

        }

    }

    /**
     * Creates one free cell for a day column and row. It shows "LIBRE" in the free colour and gets
     * the id day base + row, which is how the later painting and labelling code finds it. It is
     * called from a background thread, and only the addView is posted to the UI thread.
     */
    private void crearBotonMateria(final String diaSemana, float scale, final int btn_cambiable) {

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        // Rows after the first get a 1 dp top margin, leaving a thin line between cells.
        if (btn_cambiable > 0) {
            params.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);
        }

        final TextView txtDelSima = new TextView(this);
        // New cells start in the free colour. Occupied cells are painted over later by
        // cambiarColorBotones.
        txtDelSima.setBackgroundColor(Color.parseColor(colorLibreHex));
        txtDelSima.setGravity(Gravity.CENTER);
        txtDelSima.setPadding((int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f),
                (int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f));
        txtDelSima.setTextColor(Color.WHITE);
        // Minimum height of 43 dp, the same as the hour labels, so day cells and labels line up
        // row by row.
        txtDelSima.setMinHeight((int) (43 * scale + 0.5f));
        txtDelSima.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
        // Height 0 with weight 1 makes the cells of a column share its height equally.
        params.weight = 1;
        txtDelSima.setLayoutParams(params);
        txtDelSima.setTypeface(Typeface.SERIF, Typeface.BOLD);
        txtDelSima.setMaxLines(3);
        // "LIBRE" stays until cambiarTextosDeBotones writes a subject name over the occupied
        // cells.
        txtDelSima.setText("LIBRE");

        int diaint;
        // Day letters map to columns 0 (L) to 5 (S). Any other letter gives -1 and the cell is
        // never added.
        switch (diaSemana) {
            case "L":
                diaint = 0;
                break;
            case "M":
                diaint = 1;
                break;
            case "I":
                diaint = 2;
                break;
            case "J":
                diaint = 3;
                break;
            case "V":
                diaint = 4;
                break;
            case "S":
                diaint = 5;
                break;
            default:
                diaint = -1;
        }
        switch (diaint) {
            case 0:
                txtDelSima.setId(333 + btn_cambiable);
                // Only the attach runs on the UI thread. The cell itself is built on the calling
                // thread.
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_lunes2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
            case 1:
                txtDelSima.setId(3333 + btn_cambiable);
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_martes2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
            case 2:
                txtDelSima.setId(33333 + btn_cambiable);
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_miercoles2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
            case 3:
                txtDelSima.setId(333333 + btn_cambiable);
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_jueves_2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
            case 4:
                txtDelSima.setId(6666666 + btn_cambiable);
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_viernes2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
            case 5:
                txtDelSima.setId(33333333 + btn_cambiable);
                runOnUiThread(new Runnable() {

                    public void run() {
                        ly_clase_sabado2.addView(txtDelSima);
                        txtDelSima.setLayoutParams(params);
                    }
                });
                break;
        }
    }

    /////////////// Desde aquí pongo las etiquetas (TextView) de las horas. ///////////////

    private void crearBotonHora(int media, float scale, int hora_inicial_visible) {
        // Hour label for row media: 80 dp wide, 43 dp minimum height, id 33 + media, with the same
        // 1 dp gap above rows after the first as the day cells.
        LayoutParams layoutParams33 = new LayoutParams((int) (80 * scale + 0.5f), 0);
        if (media > 0)
            layoutParams33.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);
        TextView t = new TextView(this);
        t.setBackgroundColor(Color.parseColor("#ffe0c079"));
        t.setGravity(Gravity.CENTER);
        t.setPadding((int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f));
        t.setTextColor(Color.WHITE);
        t.setId(media + 33);
        t.setMinHeight((int) (43 * scale + 0.5f));
        // The label index is the grid's first index plus this row. A grid starting at 830 has
        // index 4, so its row 2 is case 6, 09:30 am.
        switch (hora_inicial_visible + media) {
            case 1:
                t.setText(" 07:00 am ");// 7:00, 
                break;
            case 2:
                t.setText(" 07:30 am ");// 7:30, 
                break;
            case 3:
                t.setText(" 08:00 am ");// 8:00, 
                break;
            case 4:
                t.setText(" 08:30 am ");// 8:30, 
                break;
            case 5:
                t.setText(" 09:00 am ");// 9:00, 
                break;
            case 6:
                t.setText(" 09:30 am ");// 9:30, 
                break;
            case 7:
                t.setText(" 10:00 am ");// 10:00, 
                break;
            case 8:
                t.setText(" 10:30 am ");// 10:30, 
                break;
            case 9:
                t.setText(" 11:00 am ");// 11:00, 
                break;
            case 10:
                t.setText(" 11:30 am ");// 11:30, 
                break;
            case 11:
                t.setText(" 12:00 pm ");// 12:00, 
                break;
            case 12:
                t.setText(" 12:30 pm ");// 12:30, 
                break;
            case 13:
                t.setText(" 01:00 pm ");// 13:00, 
                break;
            case 14:
                t.setText(" 01:30 pm ");// 13:30, 
                break;
            case 15:
                t.setText(" 02:00 pm ");// 14:00, 
                break;
            case 16:
                t.setText(" 02:30 pm ");// 14:30, 
                break;
            case 17:
                t.setText(" 03:00 pm ");// 15:00, 
                break;
            case 18:
                t.setText(" 03:30 pm ");// 15:30, 
                break;
            case 19:
                t.setText(" 04:00 pm ");// 16:00, 
                break;
            case 20:
                t.setText(" 04:30 pm ");// 16:30, 
                break;
            case 21:
                t.setText(" 05:00 pm ");// 17:00, 
                break;
            case 22:
                t.setText(" 05:30 pm ");// 17:30,
                break;
            case 23:
                t.setText(" 06:00 pm ");// 18:00, 
                break;
            case 24:
                t.setText(" 06:30 pm ");// 18:30, 
                break;
            case 25:
                t.setText(" 07:00 pm ");// 19:00, 
                break;
            case 26:
                t.setText(" 07:30 pm ");// 19:30, 
                break;
            case 27:
                t.setText(" 08:00 pm ");// 20:00, 
                break;
            case 28:
                t.setText(" 08:30 pm ");// 20:30, 
                break;
            case 29:
                t.setText(" 09:00 pm ");// 21:00, 
                break;
            case 30:
                t.setText(" 09:30 pm ");// 21:30,
                break;
            case 31:
                t.setText(" 10:00 pm ");// 22:00,
                break;
        }
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        layoutParams33.weight = 1.0f;
        t.setLayoutParams(layoutParams33);
        t.setTypeface(Typeface.SERIF, Typeface.BOLD);

        // Labels are added in row order, which matches the order of the day cells beside them.
        ly_etiqueta_horas.addView(t);
    }

    /**
     * Applies kolor to the palette entry of the visible colour page (0 for the free colour, N for
     * subject N). It updates that page's title and old-colour preview, stores the whole palette,
     * and rebuilds the touch listeners so they use the new colour.
     */
    private void cambi() {
        String colorcolor;
        switch (pager.getCurrentItem()) {
            case 0:
                colorLibreHex = kolor;
                colorcolor = colorLibreHex;
                ttt.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 1:
                color1 = kolor;
                colorcolor = color1;
                ttt_1.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_1.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_1.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 2:
                color2 = kolor;
                colorcolor = color2;
                ttt_2.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_2.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_2.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 3:
                color3 = kolor;
                colorcolor = color3;
                ttt_3.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_3.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_3.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 4:
                color4 = kolor;
                colorcolor = color4;
                ttt_4.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_4.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_4.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 5:
                color5 = kolor;
                colorcolor = color5;
                ttt_5.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_5.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_5.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 6:
                color6 = kolor;
                colorcolor = color6;
                ttt_6.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_6.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_6.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 7:
                color7 = kolor;
                colorcolor = color7;
                ttt_7.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_7.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_7.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 8:
                color8 = kolor;
                colorcolor = color8;
                ttt_8.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_8.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_8.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 9:
                color9 = kolor;
                colorcolor = color9;
                ttt_9.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_9.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_9.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 10:
                color10 = kolor;
                colorcolor = color10;
                ttt_10.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_10.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_10.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 11:
                color11 = kolor;
                colorcolor = color11;
                ttt_11.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_11.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_11.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 12:
                color12 = kolor;
                colorcolor = color12;
                ttt_12.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_12.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_12.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 13:
                color13 = kolor;
                colorcolor = color13;
                ttt_13.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_13.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_13.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 14:
                color14 = kolor;
                colorcolor = color14;
                ttt_14.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_14.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_14.setText("Color Anterior: " + colorcolor.toUpperCase());
                break;
            case 15:
                color15 = kolor;
                colorcolor = color15;
                ttt_15.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_15.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_15.setText("Color Anterior: " + colorcolor.toUpperCase());

                break;
        }

        // Guardo los colores modificados.
        String colores_modificados = colorLibreHex + "-" + color1 + "-" + color2 + "-" + color3 + "-" + color4 + "-" + color5 + "-" + color6 + "-" + color7 + "-" + color8 + "-" + color9 + "-" + color10 + "-" + color11 + "-" + color12 + "-" + color13 + "-" + color14 + "-" + color15;

        // Saved under the login code, the key cargarColores reads on the next load.
        editor = preferenciasCCV.edit();
        editor.putString("colores" + codigo, colores_modificados);
        editor.apply();

        // Rebuilds the cells' pressed and released colours. Backgrounds are repainted by the
        // caller afterwards.
        cambiarTextosDeBotones();
    }

    /**
     * Paints every cell of every day in the record with the free colour. Callers paint the subject
     * cells afterwards.
     */
    private void cambiarColorHorasLibres() {
        String color = colorLibreHex;
        String di = bd_horario_del_alumno.split("---")[4];
        // Segment 3 is the row count, so the cells are the ids from day base + 0 to day base +
        // rows - 1.
        int totalFilas = Integer.parseInt(bd_horario_del_alumno.split("---")[3]);

        for (int x = 0; x < totalFilas; x++) {
            if (di.contains("L")) {
                TextView t = ((TextView) findViewById(x + 333));// 333 Lunes
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("M")) {
                TextView t = ((TextView) findViewById(x + 3333));// 3333
                // Martes
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("I")) {
                TextView t = ((TextView) findViewById(33333 + x));// 33333
                // Miercoles
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("J")) {
                TextView t = ((TextView) findViewById(333333 + x));// 333333
                // Jueves
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("V")) {
                TextView t = ((TextView) findViewById(6666666 + x));// 6666666
                // Viernes
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("S")) {
                TextView t = ((TextView) findViewById(33333333 + x));// 33333333
                // Sabado
                t.setBackgroundColor(Color.parseColor(color));
            }
        }
    }

    /**
     * Starts the chain that downloads one student list per NRC. It reloads the stored record,
     * marks the WebView step as "LISTA ALUMNOS" and requests the first NRC. processHTML stores
     * each answer and asks for the next one.
     */
    private void actualizarListaAlumnos() {

        // Read again because this can run right after guardarHorario_background has written a
        // newer record.
        bd_horario_del_alumno = preferenciasCCV.getString(datos_busca_horario.split("#")[1] + carga_este_horario, "").trim();
        nrc_cargados = 0;
        // The section stored for the logged-in code is the cup parameter of the list URL.
        seccion = preferenciasCCV.getString(codigo + "seccion", "");
        // The NRC list is built with +=, and on a first parse the field starts as null, so the
        // text can begin with "null". Removing it leaves the first NRC usable.
        String nrcc = bd_horario_del_alumno.split("---")[38].trim().replace("null", "");
        Log.v("nrcc", nrcc);

        queHaceWebView = "LISTA ALUMNOS";
        // Unlike the timetable URL, it carries crnp (the NRC) and tipop=D instead of T. The cycle
        // uses the same letter-to-number replacement.
        String url = "https://siiauescolar.siiau.udg.mx/wal/sfpcons.registro?cup=" + seccion + "&ciclop=" + carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80") + "&carrerap=X&deptop=X&crnp=" + nrcc.split("#")[0].trim() + "&secp=T&ordenp=CM&gpop=C&mostrarp=1&tipop=D";

        wv_horario.loadUrl(url);

    }

    /**
     * Pager of the colour dialog: one page for the free colour and one per subject. Pages are
     * inflated on demand, and each binds its title, previews and picker to the activity fields of
     * its index, which cambi and actualizaBoton use later.
     */
    class ContactPagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

        /**
         * The page most recently inflated, returned by instantiateItem.
         */
        View view;

        /**
         * Its length sets the page count, one more than the subject count. The icons are all 0
         * because the tab strip is hidden.
         */
        final int[] ICONS = new int[totalMaterias + 1];

        public ContactPagerAdapter() {

        }

        @Override
        public int getCount() {
            return ICONS.length;
        }

        @Override
        public int getPageIconResId(int position) {
            return ICONS[position];
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are matched by their own view, the object instantiateItem returns.
            return arg0 == arg1;
        }
        /**
         * Inflates page position. Page 0 edits the free colour and starts the actualizaBoton
         * polling. Page N edits colorN and is titled with field 2 of segment 7 + N. Positions
         * above 15 inflate nothing.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            switch (position) {

                case 0 :
                      {
                          LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                          view = inflater.inflate(R.layout.dialog_color_picker, null);

                          ttt = (TextView) view.findViewById(R.id.tv_titulo_dialog);
                          bt_preview_1  = (Button) view.findViewById(R.id.bt_preview_1);
                          bt_preview_2  = (Button) view.findViewById(R.id.bt_preview_2);
                          picker = (ColorPicker) view.findViewById(R.id.picker);

                          bt_preview_1.setText("Color Anterior: " + colorLibreHex.toUpperCase());

                          SVBar svBar = (SVBar) view.findViewById(R.id.svbar);
                          picker.addSVBar(svBar);


                          // kolor takes the picker's starting colour, so confirming without
                          // touching the wheel saves that colour. The pager also builds the
                          // neighbouring page, so this can run for a page that is not visible;
                          // actualizaBoton then reads the visible page again.
                          kolor = "#" + Integer.toHexString(picker.getColor()).substring(2);
                          bt_preview_2.setBackgroundColor(Color.parseColor(kolor));



                          // Moving the wheel updates kolor and the new-colour preview.
                          picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                              @Override
                              public void onColorChanged(int color) {
                                  kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                                  bt_preview_2.setBackgroundColor(Color.parseColor(kolor));
                                  bt_preview_2.setText(kolor);
                              }

                          });

                          ttt.setBackgroundColor(Color.parseColor(colorLibreHex));
                          bt_preview_1.setBackgroundColor(Color.parseColor(colorLibreHex));

                          // The wheel's old-colour centre shows the saved free colour.
                          picker.setOldCenterColor(Color.parseColor(colorLibreHex));

                          ttt.setText("LIBRE");
                          // Only page 0 starts the polling, and page 0 is built when the dialog
                          // opens because the pager starts at item 0.
                          actualizaBoton();

                          // Added at index 0. The pager matches pages by the view itself, not by
                          // this index.
                          container.addView(view, 0);
                      }
                    break;

                case 1 :

                {

                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_1, null);
                    ttt_1 = (TextView) view.findViewById(R.id.tv_titulo_dialog1);
                    bt_preview_1_1  = (Button) view.findViewById(R.id.bt_preview_1_1);
                    bt_preview_2_1  = (Button) view.findViewById(R.id.bt_preview_2_1);
                    picker_1 = (ColorPicker) view.findViewById(R.id.picker_1);
                    bt_preview_1_1.setText("Color Anterior: " + color1.toUpperCase());

                    SVBar svBar_1 = (SVBar) view.findViewById(R.id.svbar_1);
                    picker_1.addSVBar(svBar_1);


                    kolor = "#" + Integer.toHexString(picker_1.getColor()).substring(2);
                    bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));



                    picker_1.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_1.setText(kolor);
                        }

                    });

                    ttt_1.setBackgroundColor(Color.parseColor(color1));
                    bt_preview_1_1.setBackgroundColor(Color.parseColor(color1));

                    picker_1.setOldCenterColor(Color.parseColor(color1));



                    // Subject 1's summary is segment 8, and its field 2 is the subject name.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[8].split("#");

                    ttt_1.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 2 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_2, null);
                    ttt_2 = (TextView) view.findViewById(R.id.tv_titulo_dialog2);
                    bt_preview_1_2  = (Button) view.findViewById(R.id.bt_preview_1_2);
                    bt_preview_2_2  = (Button) view.findViewById(R.id.bt_preview_2_2);
                    picker_2 = (ColorPicker) view.findViewById(R.id.picker_2);
                    bt_preview_1_2.setText("Color Anterior: " + color2.toUpperCase());

                    SVBar svBar_2 = (SVBar) view.findViewById(R.id.svbar_2);
                    picker_2.addSVBar(svBar_2);


                    kolor = "#" + Integer.toHexString(picker_2.getColor()).substring(2);
                    bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));



                    picker_2.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_2.setText(kolor);
                        }

                    });

                    ttt_2.setBackgroundColor(Color.parseColor(color2));
                    bt_preview_1_2.setBackgroundColor(Color.parseColor(color2));

                    picker_2.setOldCenterColor(Color.parseColor(color2));



                    String[] nombre_01=bd_horario_del_alumno.split("---")[9].split("#");

                    ttt_2.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 3 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_3, null);
                    ttt_3 = (TextView) view.findViewById(R.id.tv_titulo_dialog3);
                    bt_preview_1_3  = (Button) view.findViewById(R.id.bt_preview_1_3);
                    bt_preview_2_3  = (Button) view.findViewById(R.id.bt_preview_2_3);
                    picker_3 = (ColorPicker) view.findViewById(R.id.picker_3);
                    bt_preview_1_3.setText("Color Anterior: " + color3.toUpperCase());

                    SVBar svBar_3 = (SVBar) view.findViewById(R.id.svbar_3);
                    picker_3.addSVBar(svBar_3);


                    kolor = "#" + Integer.toHexString(picker_3.getColor()).substring(2);
                    bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));



                    picker_3.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_3.setText(kolor);
                        }

                    });

                    ttt_3.setBackgroundColor(Color.parseColor(color3));
                    bt_preview_1_3.setBackgroundColor(Color.parseColor(color3));

                    picker_3.setOldCenterColor(Color.parseColor(color3));



                    String[] nombre_01=bd_horario_del_alumno.split("---")[10].split("#");

                    ttt_3.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 4 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_4, null);
                    ttt_4 = (TextView) view.findViewById(R.id.tv_titulo_dialog4);
                    bt_preview_1_4  = (Button) view.findViewById(R.id.bt_preview_1_4);
                    bt_preview_2_4  = (Button) view.findViewById(R.id.bt_preview_2_4);
                    picker_4 = (ColorPicker) view.findViewById(R.id.picker_4);
                    bt_preview_1_4.setText("Color Anterior: " + color4.toUpperCase());

                    SVBar svBar_4 = (SVBar) view.findViewById(R.id.svbar_4);
                    picker_4.addSVBar(svBar_4);


                    kolor = "#" + Integer.toHexString(picker_4.getColor()).substring(2);
                    bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));



                    picker_4.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_4.setText(kolor);
                        }

                    });

                    ttt_4.setBackgroundColor(Color.parseColor(color4));
                    bt_preview_1_4.setBackgroundColor(Color.parseColor(color4));

                    picker_4.setOldCenterColor(Color.parseColor(color4));



                    String[] nombre_01=bd_horario_del_alumno.split("---")[11].split("#");

                    ttt_4.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 5 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_5, null);
                    ttt_5 = (TextView) view.findViewById(R.id.tv_titulo_dialog5);
                    bt_preview_1_5  = (Button) view.findViewById(R.id.bt_preview_1_5);
                    bt_preview_2_5  = (Button) view.findViewById(R.id.bt_preview_2_5);
                    picker_5 = (ColorPicker) view.findViewById(R.id.picker_5);
                    bt_preview_1_5.setText("Color Anterior: " + color5.toUpperCase());

                    SVBar svBar_5 = (SVBar) view.findViewById(R.id.svbar_5);
                    picker_5.addSVBar(svBar_5);


                    kolor = "#" + Integer.toHexString(picker_5.getColor()).substring(2);
                    bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));



                    picker_5.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_5.setText(kolor);
                        }

                    });

                    ttt_5.setBackgroundColor(Color.parseColor(color5));
                    bt_preview_1_5.setBackgroundColor(Color.parseColor(color5));

                    picker_5.setOldCenterColor(Color.parseColor(color5));



                    String[] nombre_01=bd_horario_del_alumno.split("---")[12].split("#");

                    ttt_5.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 6 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_6, null);
                    ttt_6 = (TextView) view.findViewById(R.id.tv_titulo_dialog6);
                    bt_preview_1_6  = (Button) view.findViewById(R.id.bt_preview_1_6);
                    bt_preview_2_6  = (Button) view.findViewById(R.id.bt_preview_2_6);
                    picker_6 = (ColorPicker) view.findViewById(R.id.picker_6);
                    bt_preview_1_6.setText("Color Anterior: " + color6.toUpperCase());

                    SVBar svBar_6 = (SVBar) view.findViewById(R.id.svbar_6);
                    picker_6.addSVBar(svBar_6);


                    kolor = "#" + Integer.toHexString(picker_6.getColor()).substring(2);
                    bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));



                    picker_6.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_6.setText(kolor);
                        }

                    });

                    ttt_6.setBackgroundColor(Color.parseColor(color6));
                    bt_preview_1_6.setBackgroundColor(Color.parseColor(color6));

                    picker_6.setOldCenterColor(Color.parseColor(color6));



                    String[] nombre_01=bd_horario_del_alumno.split("---")[13].split("#");

                    ttt_6.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 7 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_7, null);
                    ttt_7 = (TextView) view.findViewById(R.id.tv_titulo_dialog7);
                    bt_preview_1_7  = (Button) view.findViewById(R.id.bt_preview_1_7);
                    bt_preview_2_7  = (Button) view.findViewById(R.id.bt_preview_2_7);
                    picker_7 = (ColorPicker) view.findViewById(R.id.picker_7);
                    bt_preview_1_7.setText("Color Anterior: " + color7.toUpperCase());

                    SVBar svBar_7 = (SVBar) view.findViewById(R.id.svbar_7);
                    picker_7.addSVBar(svBar_7);


                    kolor = "#" + Integer.toHexString(picker_7.getColor()).substring(2);
                    bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));



                    picker_7.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_7.setText(kolor);
                        }

                    });

                    ttt_7.setBackgroundColor(Color.parseColor(color7));
                    bt_preview_1_7.setBackgroundColor(Color.parseColor(color7));

                    picker_7.setOldCenterColor(Color.parseColor(color7));



                    String[] nombre_01=bd_horario_del_alumno.split("---")[14].split("#");

                    ttt_7.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 8 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_8, null);
                    ttt_8 = (TextView) view.findViewById(R.id.tv_titulo_dialog8);
                    bt_preview_1_8  = (Button) view.findViewById(R.id.bt_preview_1_8);
                    bt_preview_2_8  = (Button) view.findViewById(R.id.bt_preview_2_8);
                    picker_8 = (ColorPicker) view.findViewById(R.id.picker_8);
                    bt_preview_1_8.setText("Color Anterior: " + color8.toUpperCase());

                    SVBar svBar_8 = (SVBar) view.findViewById(R.id.svbar_8);
                    picker_8.addSVBar(svBar_8);


                    kolor = "#" + Integer.toHexString(picker_8.getColor()).substring(2);
                    bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));



                    picker_8.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_8.setText(kolor);
                        }

                    });

                    ttt_8.setBackgroundColor(Color.parseColor(color8));
                    bt_preview_1_8.setBackgroundColor(Color.parseColor(color8));

                    picker_8.setOldCenterColor(Color.parseColor(color8));



                    String[] nombre_01=bd_horario_del_alumno.split("---")[15].split("#");

                    ttt_8.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 9 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_9, null);
                    ttt_9 = (TextView) view.findViewById(R.id.tv_titulo_dialog9);
                    bt_preview_1_9  = (Button) view.findViewById(R.id.bt_preview_1_9);
                    bt_preview_2_9  = (Button) view.findViewById(R.id.bt_preview_2_9);
                    picker_9 = (ColorPicker) view.findViewById(R.id.picker_9);
                    bt_preview_1_9.setText("Color Anterior: " + color9.toUpperCase());

                    SVBar svBar_9 = (SVBar) view.findViewById(R.id.svbar_9);
                    picker_9.addSVBar(svBar_9);


                    kolor = "#" + Integer.toHexString(picker_9.getColor()).substring(2);
                    bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));



                    picker_9.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_9.setText(kolor);
                        }

                    });

                    ttt_9.setBackgroundColor(Color.parseColor(color9));
                    bt_preview_1_9.setBackgroundColor(Color.parseColor(color9));

                    picker_9.setOldCenterColor(Color.parseColor(color9));



                    String[] nombre_01=bd_horario_del_alumno.split("---")[16].split("#");

                    ttt_9.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 10 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_10, null);
                    ttt_10 = (TextView) view.findViewById(R.id.tv_titulo_dialog10);
                    bt_preview_1_10  = (Button) view.findViewById(R.id.bt_preview_1_10);
                    bt_preview_2_10  = (Button) view.findViewById(R.id.bt_preview_2_10);
                    picker_10 = (ColorPicker) view.findViewById(R.id.picker_10);
                    bt_preview_1_10.setText("Color Anterior: " + color10.toUpperCase());

                    SVBar svBar_10 = (SVBar) view.findViewById(R.id.svbar_10);
                    picker_10.addSVBar(svBar_10);


                    kolor = "#" + Integer.toHexString(picker_10.getColor()).substring(2);
                    bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));



                    picker_10.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_10.setText(kolor);
                        }

                    });

                    ttt_10.setBackgroundColor(Color.parseColor(color10));
                    bt_preview_1_10.setBackgroundColor(Color.parseColor(color10));

                    picker_10.setOldCenterColor(Color.parseColor(color10));



                    String[] nombre_01=bd_horario_del_alumno.split("---")[17].split("#");

                    ttt_10.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 11 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_11, null);
                    ttt_11 = (TextView) view.findViewById(R.id.tv_titulo_dialog11);
                    bt_preview_1_11  = (Button) view.findViewById(R.id.bt_preview_1_11);
                    bt_preview_2_11  = (Button) view.findViewById(R.id.bt_preview_2_11);
                    picker_11 = (ColorPicker) view.findViewById(R.id.picker_11);
                    bt_preview_1_11.setText("Color Anterior: " + color11.toUpperCase());

                    SVBar svBar_11 = (SVBar) view.findViewById(R.id.svbar_11);
                    picker_11.addSVBar(svBar_11);


                    kolor = "#" + Integer.toHexString(picker_11.getColor()).substring(2);
                    bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));



                    picker_11.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_11.setText(kolor);
                        }

                    });

                    ttt_11.setBackgroundColor(Color.parseColor(color11));
                    bt_preview_1_11.setBackgroundColor(Color.parseColor(color11));

                    picker_11.setOldCenterColor(Color.parseColor(color11));



                    // Reads segment 18, so at least nineteen segments
                    // are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[18].split("#");

                    ttt_11.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 12 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_12, null);
                    ttt_12 = (TextView) view.findViewById(R.id.tv_titulo_dialog12);
                    bt_preview_1_12  = (Button) view.findViewById(R.id.bt_preview_1_12);
                    bt_preview_2_12  = (Button) view.findViewById(R.id.bt_preview_2_12);
                    picker_12 = (ColorPicker) view.findViewById(R.id.picker_12);
                    bt_preview_1_12.setText("Color Anterior: " + color12.toUpperCase());

                    SVBar svBar_12 = (SVBar) view.findViewById(R.id.svbar_12);
                    picker_12.addSVBar(svBar_12);


                    kolor = "#" + Integer.toHexString(picker_12.getColor()).substring(2);
                    bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));



                    picker_12.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_12.setText(kolor);
                        }

                    });

                    ttt_12.setBackgroundColor(Color.parseColor(color12));
                    bt_preview_1_12.setBackgroundColor(Color.parseColor(color12));

                    picker_12.setOldCenterColor(Color.parseColor(color12));



                    // Reads segment 19, so at least 20 segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[19].split("#");

                    ttt_12.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 13 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_13, null);
                    ttt_13 = (TextView) view.findViewById(R.id.tv_titulo_dialog13);
                    bt_preview_1_13  = (Button) view.findViewById(R.id.bt_preview_1_13);
                    bt_preview_2_13  = (Button) view.findViewById(R.id.bt_preview_2_13);
                    picker_13 = (ColorPicker) view.findViewById(R.id.picker_13);
                    bt_preview_1_13.setText("Color Anterior: " + color13.toUpperCase());

                    SVBar svBar_13 = (SVBar) view.findViewById(R.id.svbar_13);
                    picker_13.addSVBar(svBar_13);


                    kolor = "#" + Integer.toHexString(picker_13.getColor()).substring(2);
                    bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));



                    picker_13.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_13.setText(kolor);
                        }

                    });

                    ttt_13.setBackgroundColor(Color.parseColor(color13));
                    bt_preview_1_13.setBackgroundColor(Color.parseColor(color13));

                    picker_13.setOldCenterColor(Color.parseColor(color13));



                    // Reads segment 20, so at least 21 segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[20].split("#");

                    ttt_13.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 14 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_14, null);
                    ttt_14 = (TextView) view.findViewById(R.id.tv_titulo_dialog14);
                    bt_preview_1_14  = (Button) view.findViewById(R.id.bt_preview_1_14);
                    bt_preview_2_14  = (Button) view.findViewById(R.id.bt_preview_2_14);
                    picker_14 = (ColorPicker) view.findViewById(R.id.picker_14);
                    bt_preview_1_14.setText("Color Anterior: " + color14.toUpperCase());

                    SVBar svBar_14 = (SVBar) view.findViewById(R.id.svbar_14);
                    picker_14.addSVBar(svBar_14);


                    kolor = "#" + Integer.toHexString(picker_14.getColor()).substring(2);
                    bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));



                    picker_14.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_14.setText(kolor);
                        }

                    });

                    ttt_14.setBackgroundColor(Color.parseColor(color14));
                    bt_preview_1_14.setBackgroundColor(Color.parseColor(color14));

                    picker_14.setOldCenterColor(Color.parseColor(color14));



                    // Reads segment 21, so at least 22 segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[21].split("#");

                    ttt_14.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 15 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_15, null);
                    ttt_15 = (TextView) view.findViewById(R.id.tv_titulo_dialog15);
                    bt_preview_1_15  = (Button) view.findViewById(R.id.bt_preview_1_15);
                    bt_preview_2_15  = (Button) view.findViewById(R.id.bt_preview_2_15);
                    picker_15 = (ColorPicker) view.findViewById(R.id.picker_15);
                    bt_preview_1_15.setText("Color Anterior: " + color15.toUpperCase());

                    SVBar svBar_15 = (SVBar) view.findViewById(R.id.svbar_15);
                    picker_15.addSVBar(svBar_15);


                    kolor = "#" + Integer.toHexString(picker_15.getColor()).substring(2);
                    bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));



                    picker_15.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_15.setText(kolor);
                        }

                    });

                    ttt_15.setBackgroundColor(Color.parseColor(color15));
                    bt_preview_1_15.setBackgroundColor(Color.parseColor(color15));

                    picker_15.setOldCenterColor(Color.parseColor(color15));



                    // Reads segment 22, so at least 23 segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[22].split("#");

                    ttt_15.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;


                default:


                    break;
            }



            return view;
        }


        // se vuelve a programar cada 300 ms mientras boolean_actualiza_boton siga activo
        void actualizaBoton() {
            // Every 300 ms while the colour dialog is open, it reads the visible page's picker
            // into kolor, updates that page's new-colour preview, and colours the floating buttons
            // with the page's saved colour.
            if (boolean_actualiza_boton) {
                dialog_ayuda.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 0 is the free colour and page N is subject N.
                        switch (pager.getCurrentItem()) {
                            case 0:
                                kolor = "#" + Integer.toHexString(picker.getColor()).substring(2).toUpperCase();
                                bt_preview_2.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2.setText(kolor);
                                // The floating buttons show the saved colour of the visible page,
                                // not the colour being picked.
                                dialog_ayuda.setBackgroundColor(Color.parseColor(colorLibreHex));
                                dialog_palomita.setBackgroundColor(Color.parseColor(colorLibreHex));
                                break;
                            case 1:
                                kolor = "#" + Integer.toHexString(picker_1.getColor()).substring(2).toUpperCase();
                                bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_1.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color1));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color1));
                                break;
                            case 2:
                                kolor = "#" + Integer.toHexString(picker_2.getColor()).substring(2).toUpperCase();
                                bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_2.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color2));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color2));
                                break;
                            case 3:
                                kolor = "#" + Integer.toHexString(picker_3.getColor()).substring(2).toUpperCase();
                                bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_3.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color3));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color3));
                                break;
                            case 4:
                                kolor = "#" + Integer.toHexString(picker_4.getColor()).substring(2).toUpperCase();
                                bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_4.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color4));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color4));
                                break;
                            case 5:
                                kolor = "#" + Integer.toHexString(picker_5.getColor()).substring(2).toUpperCase();
                                bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_5.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color5));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color5));
                                break;
                            case 6:
                                kolor = "#" + Integer.toHexString(picker_6.getColor()).substring(2).toUpperCase();
                                bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_6.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color6));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color6));
                                break;
                            case 7:
                                kolor = "#" + Integer.toHexString(picker_7.getColor()).substring(2).toUpperCase();
                                bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_7.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color7));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color7));
                                break;
                            case 8:
                                kolor = "#" + Integer.toHexString(picker_8.getColor()).substring(2).toUpperCase();
                                bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_8.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color8));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color8));
                                break;
                            case 9:
                                kolor = "#" + Integer.toHexString(picker_9.getColor()).substring(2).toUpperCase();
                                bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_9.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color9));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color9));
                                break;
                            case 10:
                                kolor = "#" + Integer.toHexString(picker_10.getColor()).substring(2).toUpperCase();
                                bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_10.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color10));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color10));
                                break;
                            case 11:
                                kolor = "#" + Integer.toHexString(picker_11.getColor()).substring(2).toUpperCase();
                                bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_11.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color11));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color11));
                                break;
                            case 12:
                                kolor = "#" + Integer.toHexString(picker_12.getColor()).substring(2).toUpperCase();
                                bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_12.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color12));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color12));
                                break;
                            case 13:
                                kolor = "#" + Integer.toHexString(picker_13.getColor()).substring(2).toUpperCase();
                                bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_13.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color13));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color13));
                                break;
                            case 14:
                                kolor = "#" + Integer.toHexString(picker_14.getColor()).substring(2).toUpperCase();
                                bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_14.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color14));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color14));
                                break;
                            case 15:
                                kolor = "#" + Integer.toHexString(picker_15.getColor()).substring(2).toUpperCase();
                                bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_15.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color15));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color15));
                                break;
                            default:
                                break;
                        }
                        // Re-posts itself. The check at the top ends the loop once the dialog has
                        // cleared boolean_actualiza_boton.
                        actualizaBoton();
                    }
                }, 300L);
            }
        }

        /**
         * Removes a page the pager no longer keeps. The page is inflated again when the user
         * swipes back to it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);

        }
    }



    /**
     * Draws the grid from the stored record of carga_este_horario. doInBackground reads the record
     * and creates the hour labels and free cells, posting each attach to the UI thread.
     * onPostExecute shows the day columns used, labels and paints the subject cells, brings in the
     * title and rebuilds the menu.
     */
    private class cargar_horario_offline extends AsyncTask<String, Void, Void> {


		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(String... params) {

			// The key is the searched code followed by the cycle, the same key guardarCiclo
			// writes.
			bd_horario_del_alumno = preferenciasCCV.getString(
					datos_busca_horario.split("#")[1] + carga_este_horario, "");
			// These logs read every segment up to index 41, so the record must keep all 42
			// segments or the indexing throws here.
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

			// Segment 1 is the first start as HHMM, for example 900. The switch below turns it
			// into a 1-based index, so 900 becomes 5.
			hora_inicial_visible = Integer.parseInt(bd_horario_del_alumno
					.split("---")[1]);
			// Segment 3 is the number of half-hour rows to create.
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

			// Density is read before any cell is created, because every size depends on it.
			scale = getResources().getDisplayMetrics().density;

			// For each row: one hour label and one free cell for each day letter present in
			// segment 4.
			for (int media = 0; media < totalMediasHoras; media++) {

				// A final copy, because the runnable runs later, after media has moved on.
				final int finalMedia = media;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						crearBotonHora(finalMedia, scale,
								hora_inicial_visible);
					}
				});

				// Free cells are built here on the background thread; crearBotonMateria posts only
				// the attach.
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

		/**
		 * Runs on the UI thread after the posted cell runnables, which were queued before
		 * doInBackground returned, so every cell id can be found here.
		 */
		@Override
		protected void onPostExecute(Void result) {

			final Animation fadeInInicio, fadeout;
			fadeInInicio = AnimationUtils.loadAnimation(
					HorarioBuscado.this, R.anim.fadein_inicio);
			fadeout = AnimationUtils.loadAnimation(HorarioBuscado.this,
					R.anim.fadeout);

			// Only the columns of days in the record are made visible.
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

			// Names and listeners first, then colours. Both find cells by id and need the grid
			// already built.
			cambiarTextosDeBotones();
			cambiarColorBotones();

			// If the loading bar is still up, the bar, title and name run the fadeout animation
			// before being shown again with the final text.
			if (pb_indeterminada.getVisibility() == View.VISIBLE) {
				pb_indeterminada.startAnimation(fadeout);
				pb_indeterminada.setVisibility(View.INVISIBLE);
				titulo_calendario.startAnimation(fadeout);
				titulo_calendario.setVisibility(View.INVISIBLE);

				nombre_de_alumno_en_titulo_horario.startAnimation(fadeout);
				nombre_de_alumno_en_titulo_horario
						.setVisibility(View.INVISIBLE);
			}

			// The grid is ready. The menu rebuild at the end now shows the colour, cycle and
			// refresh items and applies the stored row mode.
			horario_listo = true;

			// After 400 ms, once the fadeout animation has run, the title shows the record's title
			// and credits and the name line shows the student's name given name first.
			pb_indeterminada.postDelayed(new Runnable() {
				@Override
				public void run() {

					// With an empty title, the text is set without an animation.
					if (titulo_calendario.getText().toString().trim().length() == 0) {

						titulo_calendario.setText(bd_horario_del_alumno
								.split("---")[7]
								+ "\nTOTAL DE CRÉDITOS: "
								+ bd_horario_del_alumno.split("---")[6]);

						nombre_de_alumno_en_titulo_horario
								.setText(datos_busca_horario.split("#")[0]
										.split(",")[1].trim()
										+ " "
										+ datos_busca_horario.split("#")[0]
												.split(",")[0].trim());
					}

					// The header block is animated in if it is hidden. Otherwise only the title
					// and name lines are animated and refreshed.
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

					// Career text cached for the searched code.
					etiqueta_horario_alumno.setText(carrera_alumno);
					etiqueta_horario_alumno.startAnimation(fadeInInicio);
					etiqueta_horario_alumno.setVisibility(View.VISIBLE);
				}
			}, 400);
			// Rebuilding the menu runs onCreateOptionsMenu, which applies the hourly or half-hour
			// row mode to the grid just drawn.
			supportInvalidateOptionsMenu();
		}
    }


	
    //Tarea en segundo plano para guardar el horario
    ///*************************************************************************************************************************
//Clase background para tomar HTML de horario
    private class guardarHorario_background extends
			AsyncTask<String, Integer, Void> {


		/**
		 * Working values while parsing. accion_inicial and accion_final are a row's start and end
		 * as HHMM. accion_resultado and accion_resultado_alcance are those values minus
		 * hora_inicial. hora_inicial and hora_final are the grid's first start and the start of
		 * its last slot, found by sacar_dias_y_total_dias.
		 */
		int accion_final;
		int accion_inicial;
		int accion_resultado_alcance;
		String[] hora;
		int hora_final;
		int hora_inicial;
		int total_creditos;
        //Variables para las horas extremas de cada ciclo
		int total_dias_base_De_Datos = 0;
		int accion_resultado = accion_inicial - hora_inicial;

		/**
		 * Parses the timetable table HTML passed by the bridge and stores it as the record of
		 * carga_este_horario. Days and time range are read before the rows, because every session
		 * offset is computed from hora_inicial.
		 */
		@Override
		protected Void doInBackground(String... params) {

			// The wrapping head tags and the opener of the navy header row are removed, leaving
			// rows separated by "</tr>".
			String html_de_hilo = params[0].trim().replace("<head>", "")
					.trim().replace("<tbody><tr bgcolor=\"navy\">", "")
					.trim().replace("</tbody></head>", "");
			String[] titulo_de_horario_0 = html_de_hilo.replace(
					"</tbody></head>", "").split("</tr>");
			// Row 0 holds the title. fromHtml removes the markup, and the title is stored
			// upper-cased.
			titulo_de_horario_base_de_datos = Html
					.fromHtml(titulo_de_horario_0[0]).toString().trim()
					.toUpperCase();
			publishProgress(1);

			sacar_dias_y_total_dias(html_de_hilo);
			// Must come after sacar_dias_y_total_dias, because the row parser subtracts
			// hora_inicial from every start and end.
			acomodar_info_horario(titulo_de_horario_0);

			// Refresh done: the next configurarWebView for a stored cycle draws it offline again.
			actualizar_horario = false;
			guardarCiclo(carga_este_horario);
			return null;
		}

        /**
         * Writes the record under searched code + cycle. Segments are joined with "---" in a fixed
         * order that readers index by number: 0 count, 1 first start, 2 last slot start, 3 rows, 4
         * days, 5 day count, 6 credits, 7 title, 8-22 summaries, 23-37 session lines, 38-41 NRCs,
         * claves, professors and names. A cycle not yet stored is also appended to "horarios
         * guardados".
         */
        private void guardarCiclo(String cciclo) {
            editor = preferenciasCCV.edit();
            if (horarios_guardados.contains(cciclo)) {
                // The same record is written in both branches. For a cycle stored before, the old
                // record is simply overwritten.
                editor.putString(datos_busca_horario.split("#")[1] + cciclo,
                                totalMaterias + "---" + hora_inicial + "---" + hora_final + "---" + totalMediasHoras + "---" + dias_base_de_Datos + "---" + total_dias_base_De_Datos + "---" + total_creditos + "---" + titulo_de_horario_base_de_datos + "---" + materia1 + "---" + materia2 +
                                "---" + materia3 + "---" + materia4 + "---" + materia5 + "---" + materia6 + "---" + materia7 + "---" + materia8 + "---" + materia9 + "---" + materia10 + "---" + materia11 + "---" + materia12 + "---" + materia13 + "---" + materia14 + "---" +
                                materia15 + "---" + materia1_accion + "---" + materia2_accion + "---" + materia3_accion + "---" + materia4_accion + "---" + materia5_accion + "---" + materia6_accion + "---" + materia7_accion + "---" + materia8_accion + "---" + materia9_accion
                                + "---" + materia10_accion + "---" + materia11_accion + "---" + materia12_accion + "---" + materia13_accion + "---" + materia14_accion + "---" + materia15_accion + "---" + nrcs + "---" + claves + "---" + profesores + "---" + nombres_De_materias
                );
                editor.apply();
            } else {
                editor.putString(datos_busca_horario.split("#")[1] + cciclo,
                                totalMaterias + "---" + hora_inicial + "---" + hora_final + "---" + totalMediasHoras + "---" + dias_base_de_Datos + "---" + total_dias_base_De_Datos + "---" + total_creditos + "---" + titulo_de_horario_base_de_datos + "---" + materia1 + "---" + materia2 +
                                "---" + materia3 + "---" + materia4 + "---" + materia5 + "---" + materia6 + "---" + materia7 + "---" + materia8 + "---" + materia9 + "---" + materia10 + "---" + materia11 + "---" + materia12 + "---" + materia13 + "---" + materia14 + "---" +
                                materia15 + "---" + materia1_accion + "---" + materia2_accion + "---" + materia3_accion + "---" + materia4_accion + "---" + materia5_accion + "---" + materia6_accion + "---" + materia7_accion + "---" + materia8_accion + "---" + materia9_accion
                                + "---" + materia10_accion + "---" + materia11_accion + "---" + materia12_accion + "---" + materia13_accion + "---" + materia14_accion + "---" + materia15_accion + "---" + nrcs + "---" + claves + "---" + profesores + "---" + nombres_De_materias
                );
                //Se agrega el ciclo a la lista de horarios guardados
                horarios_guardados += cciclo + "---";
                // Saved under the searched code, so configurarWebView can find the cycle next time
                // without the network.
                editor.putString("horarios guardados" + datos_busca_horario.split("#")[1], horarios_guardados.trim());
                editor.apply();
            }
        }

        //Una fila de 18 celdas es una materia nueva; las demas filas son sesiones extra de la ultima materia
        private void acomodar_info_horario(String[] titulo_de_horario_0) {
            // Rows 0 and 1 are skipped (row 0 is the title read above), and the last piece, which
            // follows the final "</tr>", is left out too.
            for (int vuelta = 2; vuelta < titulo_de_horario_0.length - 1; vuelta++) {

                // Removing "</td>" and splitting on "<td>" gives the row's cells, with index 0
                // being whatever comes before the first cell.
                String[] tamañoMateria = titulo_de_horario_0[vuelta].replace("</td>", "").split("<td>");

                // 18 pieces means a full row that starts a new subject. Any other length is a
                // continuation row with more sessions of the subject counted last.
                if (tamañoMateria.length == 18) {
                    totalMaterias++;
                    // Field lists grow with +=, each value followed by "#". These fields start as
                    // null on a first parse, so the text then begins with "null", which
                    // actualizarListaAlumnos removes.
                    nrcs += tamañoMateria[1] + "#";
                    claves += tamañoMateria[2] + "#";
                    profesores += tamañoMateria[15] + "#";
                    nombres_De_materias += tamañoMateria[3] + "#";
                    // Cell 5 must parse as an int and is added to the credit total.
                    total_creditos = total_creditos + Integer.parseInt(tamañoMateria[5].trim());

                    // The section is the first letter from A to Z, tested in alphabetical order,
                    // that cell 4 contains.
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
                    // Written for each subject in turn, so the stored section is the last
                    // subject's.
                    editor = preferenciasCCV.edit();
                    editor.putString(codigo + "seccion", seccion);
                    editor.apply();


                    // Only counts 1 through 15 have a case. From a sixteenth full row on, the
                    // subject still raises the count, adds its credits and passes its fields to
                    // the += appends above, but no materia string or session lines are produced
                    // for it.
                    switch (totalMaterias) {
                        case 1:
                            // The per-subject summary stores cells 1, 2, 3, 15 and 5, in that
                            // order, each followed by '#'. This order differs from the order of
                            // the += appends at the top of the branch, so code that reads
                            // either string must use its own field order.
                            materia1 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            // Cell 6 is the time range "HHMM-HHMM". Both halves must parse as
                            // ints, and leading zeros are fine: "0900" gives 900.
                            hora = tamañoMateria[6].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            // Offsets from the grid's first start. With hora_inicial 700 and a
                            // range 0900-1055, the start offset is 200 and the end offset 355.
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            // Room text is cells 13 and 14 joined by a space.
                            aula = tamañoMateria[13].trim() + " " + tamañoMateria[14].trim();
                            // Cells 7 to 12 are day columns. Each one holding a day letter adds a
                            // session line for that day with the same times and room.
                            for (int pq = 7; pq <= 12; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        // The line's start and end are offsets, not clock times.
                                        // The painting code turns them into rows.
                                        materia1_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia1_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia1_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia1_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia1_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia1_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 2:
                            materia2 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" + tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            // This branch repeats the case 1 steps exactly. Only the target
                            // materia field and the materiaN_accion field that receives the session lines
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
                                        materia2_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia2_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia2_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia2_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia2_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia2_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        // Subject 3: the same steps as subject 1, writing materia3 and
                        // materia3_accion.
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
                                        materia3_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia3_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia3_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia3_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia3_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia3_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia4_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia4_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia4_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia4_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia4_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia4_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia5_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia5_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia5_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia5_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia5_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia5_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia6_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia6_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia6_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia6_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia6_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia6_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia7_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia7_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia7_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia7_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia7_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia7_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia8_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia8_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia8_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia8_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia8_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia8_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia9_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia9_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia9_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia9_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia9_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia9_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia10_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia10_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia10_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia10_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia10_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia10_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        // Subject 11: the same steps, writing materia11 and materia11_accion.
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
                                        materia11_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia11_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia11_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia11_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia11_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia11_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia12_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia12_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia12_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia12_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia12_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia12_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia13_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia13_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia13_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia13_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia13_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia13_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia14_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia14_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia14_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia14_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia14_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia14_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia15_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia15_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia15_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia15_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia15_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia15_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                    }
                } else {

                    switch (totalMaterias) {
                        case 1:
                            // Continuation rows have the time in cell 1, the days in cells 2 to 7
                            // and the room in cells 8 and 9.
                            hora = tamañoMateria[1].split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;
                            // Same room format as a full row: building and room joined by a space.
                            aula = tamañoMateria[8].trim() + " " + tamañoMateria[9].trim();
                            // This loop scans the same six day codes as a full row, from the
                            // shifted columns. Its session lines go to the same materiaN_accion field as
                            // the full row with the same subject count, so extra sessions join the
                            // lines of their subject.
                            for (int pq = 2; pq <= 7; pq++) {
                                switch (tamañoMateria[pq].trim()) {
                                    case "L":
                                        materia1_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia1_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia1_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia1_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia1_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia1_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        // While subject 2 is the latest full row, its extra sessions are added to
                        // materia2_accion.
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
                                        materia2_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia2_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia2_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia2_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia2_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia2_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia3_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia3_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia3_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia3_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia3_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia3_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia4_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia4_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia4_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia4_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia4_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia4_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia5_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia5_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia5_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia5_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia5_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia5_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia6_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia6_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia6_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia6_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia6_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia6_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia7_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia7_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia7_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia7_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia7_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia7_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia8_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia8_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia8_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia8_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia8_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia8_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia9_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia9_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia9_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia9_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia9_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia9_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia10_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia10_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia10_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia10_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia10_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia10_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia11_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia11_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia11_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia11_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia11_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia11_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia12_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia12_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia12_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia12_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia12_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia12_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia13_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia13_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia13_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia13_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia13_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia13_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia14_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia14_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia14_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia14_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia14_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia14_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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
                                        materia15_accion += "L#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "M":
                                        materia15_accion += "M#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "I":
                                        materia15_accion += "I#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "J":
                                        materia15_accion += "J#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "V":
                                        materia15_accion += "V#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
                                        break;
                                    case "S":
                                        materia15_accion += "S#" + accion_resultado + "#" + accion_resultado_alcance + "#" + aula + "\n";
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

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        /**
         * Back on the UI thread, it first starts the student-list chain for the new record and
         * then draws the grid from storage.
         */
        @Override
        protected void onPostExecute(Void result) {
            // actualizarListaAlumnos re-reads the record this task just stored, so it gets the new
            // NRC list.
            actualizarListaAlumnos();

            // The grid is drawn from what was stored, the same path as an offline load.
            new cargar_horario_offline().execute();
        }

        // Reads the class days and the start/end times (HHMM) out of the schedule table
        private void sacar_dias_y_total_dias(String html_de_hilo) {

            // A day counts when some cell holds exactly its letter. Each one found adds to the day
            // count and the letter list.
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

            // D is recorded too, though the grid code only builds columns for L, M, I, J, V and S.
            if (html_de_hilo.contains("<td>D</td>")) {
                total_dias_base_De_Datos++;
                dias_base_de_Datos += " D";
            }

            // Drops the space in front of the first letter, so " L I V" becomes "L I V".
            dias_base_de_Datos = dias_base_de_Datos.trim();

            // Start: the checks run from 07:00 upward and stop at the first match, so the earliest
            // time wins. A cell starting ">0900" sets 900 when nothing earlier is present.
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

            // Last slot start: the checks run from the latest end downward, so the latest end
            // wins. The value is the start of the last half hour the class occupies: an end of
            // 0855 matches "-085" and gives 830, and an end of 0900 matches "-090" and also gives
            // 830.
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
            // The row count is derived from the two times just found.
            total_medias_horas();
        }

        // Maps the HHMM difference between end and start to a number of half-hour slots
        private void total_medias_horas() {
            // In HHMM arithmetic a difference of 30 or 70 is one half hour and 100 is an hour; the
            // count adds one for the last slot itself. From 700 to 830 the difference is 130 and
            // the grid gets 4 rows: 7:00, 7:30, 8:00 and 8:30.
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



    /**
     * Bridge object registered as HTMLOUT. Each injected script calls processHTML with part of the
     * current page, and queHaceWebView says which step that HTML belongs to.
     */
    class MyJavaScriptInterface2 {


        /**
         * Called from the page's script. The work moves to the UI thread because the WebView calls
         * bridge methods on a thread of its own, and the steps here load URLs and touch views.
         */
        @JavascriptInterface
        public void processHTML(String html) {

            // process the html as needed by the app
            runOnUiThread(new Runnable() {
                public void run() {
                    // Step order: "Horarios" (cycle list), then "Datos_Ingreso" (career), then
                    // "CARGANDO HORARIO" (timetable table). "LISTA ALUMNOS" answers arrive
                    // separately, one per NRC.
                    switch (queHaceWebView) {
                        case "Horarios":

                            // The cycle list is rebuilt from scratch on every load.
                            st_horarios = "";
                            // The first and last pieces are skipped. The first ends with the
                            // placeholder option, and the last is what follows the final
                            // </option>.
                            String[] horario_paso1 = html.split("</option>");

                            for (int horario = 1; horario < horario_paso1.length - 1; horario++) {

                                // The cycle text is what follows the first ">" of each option,
                                // with hyphens removed and spaces trimmed.
                                String[] horario_paso2 = horario_paso1[horario].split(">");
                                st_horarios = st_horarios + (horario_paso2[1].replace("-", "").trim()) + "---";
                            }

                            // The cycle dialog's spinner and the offline fallback read this array.
                            horarios = st_horarios.split("---");

                            editor = preferenciasCCV.edit();
                            // Cached under the searched code for offline use.
                            editor.putString("horarios" + datos_busca_horario.split("#")[1], st_horarios);
                            editor.apply();

                            runOnUiThread(new Runnable() {
                                public void run() {

                                    queHaceWebView = "Datos_Ingreso";

                                    // The next step asks for the whole document so the career can
                                    // be read from it.
                                    wv_horario.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                                }
                            });


                            break;

                        case "Datos_Ingreso":

                            // The name heading is split here too, but only the career below is
                            // stored.
                            String[] tablaNombre = html.split("Nombre:</font></th>");
                            String[] tablaNombre2 = tablaNombre[1].split("</tr>");

                            // The career comes from the last "Carrera:" heading, up to the next
                            // "<th".
                            String[] tablaNombre3 = html.split("Carrera:</font></th>");
                            String[] tablaNombre4 = tablaNombre3[tablaNombre3.length - 1].split("<th");

                            carrera_alumno = tablaNombre4[0];
                            // fromHtml strips any remaining markup and decodes entities.
                            carrera_alumno = Html.fromHtml(carrera_alumno).toString();

                            editor = preferenciasCCV.edit();
                            editor.putString("carrera alumno" + datos_busca_horario.split("#")[1], carrera_alumno);
                            editor.apply();

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    queHaceWebView = "CARGANDO HORARIO";
                                    // The timetable is on its way, so the timeout flag is cleared
                                    // and the runnable cancelled.
                                    setTerminoElTiempo = false;

                                    runOnUiThread(new Runnable() {
                                        public void run() {

                                            wv_horario.removeCallbacks(myRunnable);

                                        }
                                    });

                                    // The fourth table (index 3) is the timetable that
                                    // guardarHorario_background parses.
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

                            // Parsing and storage run in a background task, whose onPostExecute
                            // draws the grid.
                            new guardarHorario_background().execute(html);

                            break;

                        case "LISTA ALUMNOS":
                            // An expired session, the main page or any page without the list's
                            // header means no student list was returned, so nothing is stored
                            // and no further NRC is requested.
                            if (html.contains("SESION INVALIDA O TERMINADA POR INACTIVIDAD")
                                    || html.contains("gupprincipal.encabezado")
                                    || !html.contains("NRC,CLAVE,MATERIA,SEC,CRED,DEPTO,INI,FIN,L,M,I,J,V,S,EDIF,AULA,PROFESOR,COD_AL,ALUMNO,CAR_AL")) {
                                // invalid or expired session: nothing is stored
                            } else {

                                // A valid list is counted and stored, and the next NRC is
                                // requested if any remain.
                                nrc_cargados++;
                                // The NRC is the first comma-separated field after the header
                                // line, and it becomes the storage key.
                                String nrc_para_guardar = html.split("NRC,CLAVE,MATERIA,SEC,CRED," +
                                        "DEPTO,INI,FIN,L,M,I,J,V,S,EDIF,AULA,PROFESOR,COD_AL,ALUMNO,CAR_AL")[1].trim().split(",")[0].trim();

                                // Records are cut at the sequence ')",', and only the first line
                                // of each piece is kept.
                                String[] array_alumnos = html.split("NRC,CLAVE,MATERIA,SEC,CRED," +
                                        "DEPTO,INI,FIN,L,M,I,J,V,S,EDIF,AULA,PROFESOR,COD_AL,ALUMNO,CAR_AL")[1].split("\\)\",");

                                String html_definitivo = "";
                                // Each kept line gets a newline, so the dialog can split the
                                // stored rows on "\n".
                                for (String alumnos_crap : array_alumnos) {
                                    html_definitivo = html_definitivo + (alumnos_crap.split("\n")[0]) + "\n";
                                }
                                // Timestamp in the form "d/MM/yyyy h:mm a", to the minute. The
                                // dialog shows it, and the refresh poll compares it.
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("d/MM/yyyy h:mm a");
                                String strDate = sdf.format(c.getTime());

                                editor = preferenciasCCV.edit();
                                // The value is the rows, "%", then the timestamp; the dialog
                                // splits on "%" to get both.
                                editor.putString("lista alumnos" + nrc_para_guardar, html_definitivo + "%" + strDate);
                                editor.apply();

                                // load the next NRC's student list while some remain
                                if (Integer.parseInt(bd_horario_del_alumno.split("---")[0].trim()) > nrc_cargados) {

                                    // The next NRC is entry nrc_cargados of segment 38. With 5
                                    // subjects, storing lists 1 to 4 each triggers one more
                                    // request, and the fifth ends the chain.
                                    String url = "https://siiauescolar.siiau.udg.mx/wal/sfpcons.registro?cup=" + preferenciasCCV.getString(codigo + "seccion", "") +
                                            "&ciclop=" + carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80") + "&carrerap=X&deptop=X&crnp=" +
                                            bd_horario_del_alumno.split("---")[38].split("#")[nrc_cargados].trim() + "&secp=T&ordenp=CM&gpop=C&mostrarp=1&tipop=D";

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
