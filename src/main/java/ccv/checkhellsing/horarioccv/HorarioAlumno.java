/*
 * Shows a student's weekly timetable as a grid of half-hour cells, taken either from a schedule
 * record stored in SharedPreferences or by signing in to the portal in a hidden WebView and
 * scraping its schedule table. Scraped markup reaches MyJavaScriptInterface2, which hands it to
 * guardarHorario_background to parse into a '---'-separated record; cargar_horario_offline then
 * reads that record back and builds hour labels and day cells whose ids are a fixed base per
 * column plus the row index. cambiarTextosDeBotones and cambiarColorBotones map each subject's
 * time offsets onto those ids, while the colour dialogs, the half-hour toggle and the class-list
 * dialogs read the same record and store their choices under keys that include the student code.
 * Much of this state lives in activity fields shared by all steps, so the refresh and cycle-change
 * handlers clear every accumulator before onCreate2 rebuilds the screen.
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
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gc.materialdesign.views.ButtonFloatSmall;
import com.larswerkman.holocolorpicker.ColorPicker;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import com.larswerkman.holocolorpicker.SVBar;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Toast;
import com.astuetz.PagerSlidingTabStrip;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.support.v4.view.PagerAdapter;
import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.os.AsyncTask;
import android.text.Html;
import android.webkit.JavascriptInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Activity behind the timetable screen, its navigation drawer and every dialog, and the single
 * scroll listener for the seven vertical columns. Methods pass little through parameters: they
 * share fields such as bd_horario_del_alumno, the colour strings and the parse accumulators, and
 * most of them split bd_horario_del_alumno on '---' again each time they need one of its fields.
 */
public class HorarioAlumno extends ActionBarActivity
                        implements ScrollViewListener {

    //calendario
    private WebView wv_horario;

    //scroll view automaticos
    private ObservableScrollView sv_hora, sv_lunes, sv_martes, sv_miercoles, sv_jueves, sv_viernes, sv_sabado;

    /**
     * Title views of the sixteen colour-picker pages: ttt belongs to page 0 (free slots) and ttt_n
     * to subject n. They are assigned only when ContactPagerAdapter inflates a page, and cambi
     * reads the one of the page being shown.
     */
    private TextView ttt, ttt_1, ttt_2, ttt_3, ttt_4, ttt_5, ttt_6, ttt_7, ttt_8, ttt_9, ttt_10, ttt_11, ttt_12, ttt_13, ttt_14, ttt_15;

    /**
     * Mirrors the stored 'mostrar instrucciones cambiar colores' flag of this student: true when
     * the value is 1. It decides whether the palette item opens the instructions first and which
     * label and stored value the instructions dialog's second button gets.
     */
    private Boolean navegacion_volver_a_mostrar = false;

    //bloques de imagenes
    private LinearLayout ly_etiqueta_horas,
                         ly_hora,
                         ly_super_contenedor,
                         ly_lunes,
                         ly_martes,
                         ly_miercoles,
                         ly_jueves,
                         ly_viernes,
                         ly_sabado,
                         ly_tituloMateria,
                         ly_clase_lunes2, ly_clase_martes2, ly_clase_miercoles2, ly_clase_jueves_2, ly_clase_viernes2, ly_clase_sabado2;

    //caratula
    private TextView etiqueta_horario_alumno, nombre_de_alumno_en_titulo_horario, informacion_de_carrera_en_drawer;

    //paleta de colores para 15 materias
    private ColorPicker picker, picker_1, picker_2, picker_3,picker_4,picker_5,picker_6,picker_7,picker_8,picker_9,picker_10,picker_11,
            picker_12,picker_13,picker_14,picker_15;

    //flag para quitar o poner las medias horas al crear el menu
    private Boolean quitar_poner_porBotton = true;

    //botones de las paletas de color
    private Button bt_preview_1, bt_preview_1_1, bt_preview_1_2, bt_preview_1_3, bt_preview_1_4, bt_preview_1_5, bt_preview_1_6,
            bt_preview_1_7, bt_preview_1_8, bt_preview_1_9, bt_preview_1_10, bt_preview_1_11, bt_preview_1_12,
            bt_preview_1_13, bt_preview_1_14, bt_preview_1_15;

    /**
     * Candidate previews of the pickers. bt_preview_1_* shows the colour in use ('Color
     * Anterior'), while these bt_preview_2_* buttons show the colour under the picker right now;
     * each page's colour listener and actualizaBoton keep them in step with kolor.
     */
    private Button bt_preview_2, bt_preview_2_1, bt_preview_2_2, bt_preview_2_3, bt_preview_2_4, bt_preview_2_5, bt_preview_2_6,
            bt_preview_2_7, bt_preview_2_8, bt_preview_2_9, bt_preview_2_10, bt_preview_2_11, bt_preview_2_12,
            bt_preview_2_13, bt_preview_2_14, bt_preview_2_15;

    /**
     * Drawer buttons; cargar_baseDatos_info_alumno wires them to the news dialog, the
     * bt_versiones_anteriores dialog and the rate-teachers dialog, again on each rebuild because
     * the views are new.
     */
    Button bt_novedades, bt_calificar_maestros, bt_versiones_anteriores;

    //bandera horario listo
    private Boolean horario_listo = false;

    /**
     * Read from the 'novedades' preference in iniciarObjetos. While it is below 2, the news dialog
     * appears after every grid build; that dialog's only button stores 2, and the next rebuild
     * reads the new value.
     */
    int novedades;

    //////////////////////////////////////////////////////////////////
    /////   iniciar actor bar, drawler, toolbar      ////////////////
    /////////////////////////////////////////////////////////////////
    private MenuItem paleta, menu_30, menu_60;
    /**
     * Found in iniciarObjetos and tied to the toolbar in iniciarActonBar_Drawer; mDrawerToggle has
     * to exist before onPostCreate and onOptionsItemSelected use it, which holds because onCreate2
     * runs inside onCreate.
     */
    private DrawerLayout mDrawerLayout;
    private Toolbar mToolbar;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Shared by every dialog in the activity: each mostrarDialog* method rebuilds builder and
     * overwrites alertbox, and the button handlers close their dialog through this field, so they
     * act on whichever dialog was created last.
     */
    private AlertDialog.Builder builder;
    /**
     * Besides being dismissed by the handlers, alertbox is also read by animation(), which
     * measures its window width to size the hand's slide.
     */
    private AlertDialog alertbox;

    //////////////////////////////////////////////////////////////////
    /////   fin iniciar actor bar, drawler, toolbar      /////////////
    /////////////////////////////////////////////////////////////////


    //preferencias
    private SharedPreferences preferenciasCCV;
    //Mientras siga en true, al vencer el temporizador se muestra el aviso de conexión
    private Boolean noCambiado=true, interceptScroll = true, actualizar_horario =false,
            setTerminoElTiempo = true, limiteCargarListaAlumnos = false,
            boolean_actualiza_boton = false;
    /**
     * Each writer takes a fresh editor from preferenciasCCV.edit() and calls apply(), which
     * updates the in-memory preferences at once and writes to disk in the background, so a later
     * getString in the same process already sees the value.
     */
    private SharedPreferences.Editor editor;

    //valores guardados para hacer un horario
    private String    aula, bd_horario_del_alumno ="", dias_base_de_Datos = "",
            materia1, materia2, materia3, materia4, materia5, materia6,
            materia7, materia8, materia9, materia10, materia11, materia12,
            materia13, materia14, materia15;

    /**
     * One string per subject with one line per weekly meeting, 'DAY#start#end#room\n', where start
     * and end are hhmm times minus hora_inicial. They begin empty and only grow with +=, so the
     * refresh and cycle-change handlers clear them before a new parse; they become record fields
     * 23 to 37.
     */
    private String materia1_accion = "", materia2_accion = "", materia3_accion = "", materia4_accion = "",
                materia5_accion = "", materia6_accion = "", materia7_accion = "", materia8_accion = "",
                materia9_accion = "", materia10_accion = "", materia11_accion = "", materia12_accion = "",
                materia13_accion = "", materia14_accion = "", materia15_accion = "";


    //string de la base de datos para cargar un horario
    private String carga_este_horario = "", nip, codigo, claves, nrcs, seccion, nombres_De_materias, profesores;

    /**
     * Cycles already stored for this student, joined with '---', read from 'horarios
     * guardados'+codigo. Membership is tested with String.contains on this joined text, and
     * guardarCiclo appends each newly stored cycle to it both here and in preferences.
     */
    private String horarios_guardados;

    /**
     * 1-based position of the active student in the '#'-separated 'codigos de usuario' preference;
     * a value of 2 selects the second code in that list.
     */
    private int numero_de_usuario;

    /**
     * Screen density in px per dp, set in cargar_horario_offline and in animation(). Sizes are
     * converted as (int)(dp * scale + 0.5f), so with scale 2.0 the 43 dp minimum cell height
     * becomes (int)86.5 = 86 px.
     */
    private float scale;

    //colores pre_determinados
    //colores para las materias
    private String colorLibreHex = "#ff711f1f", color1 = "#FF7E8C8D",
            color2 =  "#FF19BD9B", color3 = "#FF2DCC70",
            color4 = "#A1521238", color5 = "#FF0A3938",
            color6 =  "#FFF3495E", color7 = "#FF34495E",
            color8 =  "#FF390E22", color9 = "#FF163616",
            color10 = "#FF487E36", color11 = "#FF100F39",
            color12 =   "#FF39281A", color13 = "#FF487E36",
            color14 = "#FF8f38", color15 = "#9E5F00";

    /**
     * Holds the same sixteen values, in the same order, as coloresPredeterminados and as the
     * literals written by mostrarDialogColoresPredeterminados.
     */
    private final String colorLibreHex_d = "#ff711f1f", color1_d = "#FF7E8C8D",
            color2_d = "#FF19BD9B", color3_d = "#FF2DCC70",
            color4_d = "#A1521238", color5_d = "#FF0A3938",
            color6_d =  "#FFF3495E", color7_d = "#FF34495E",
            color8_d = "#FF390E22", color9_d = "#FF163616",
            color10_d = "#FF487E36", color11_d = "#FF100F39",
            color12_d = "#FF39281A", color13_d = "#FF487E36",
            color14_d = "#FF8f38", color15_d = "#9E5F00";

    /**
     * Hex colour under the picker of the page being edited, as '#RRGGBB'. Page listeners and
     * actualizaBoton write it; cambi copies it into the colour field of the current page when the
     * checkmark is pressed.
     */
    private String kolor = "";

    /**
     * Sixteen colours joined with '-': entry 0 is the free-slot colour and entries 1 to 15 are the
     * subject colours. cargarColores falls back to this when nothing is stored, and every saved
     * colour string keeps this same order and count.
     */
    private final String coloresPredeterminados = "#ff711f1f-#FF7E8C8D-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00";

    private TextView nombre_de_alumno_en_drawer;

    private String nombre_del_alumno;

    /**
     * bd_colores_guardados holds the split colour list; horarios holds the cycles from the last
     * '#' field of the student data, split on '---', and horarios[0] is the cycle loaded by
     * default.
     */
    private String[] bd_colores_guardados, horarios;

    //cerrar sesion
    private Button cerrar_sesion;

    //hora a la que se puede enfocar
    private int hora_inicial_visible;


    //titulo de calendario
    private TextView titulo_calendario;


    //DialogFlotingButtons
    private ButtonFloatSmall dialog_ayuda, dialog_palomita;

    /**
     * bd_datos_del_alumno is the '#'-separated student record: fields 0 and 1 give codigo and nip,
     * fields 2 and 5 fill the pidmP and majrP parameters of the schedule request, 3 is the name, 4
     * the career text and the last field the cycle list. titulo_de_horario_base_de_datos receives
     * the scraped table title that becomes record field 7.
     */
    private String bd_datos_del_alumno, titulo_de_horario_base_de_datos;

    //botones drawler
    private Button calificar_aplicacion, preguntas_frecuentes, pagina_facebook;

    //progreso
    private SmoothProgressBar pb_indeterminada;

    //mano
    private ImageView mano;

    // Para saber que es lo que "lee" webview_horario cada que recibe el html de
    // la pagina
    private String queHaceWebView = "";

    /**
     * Timeout task posted on wv_horario by temporizadorParaCargarHorario; keeping it in a field
     * lets onPageFinished remove it once a schedule page finishes.
     */
    private Runnable myRunnable;

    /**
     * Pager of the multi-page colour dialog; its current item tells cambi and actualizaBoton which
     * colour is edited, 0 for free slots and n for subject n.
     */
    private ViewPager pager;

    /**
     * Timestamp part of the class list shown in the open list dialog. The refresh poll treats a
     * stored list that still contains this text as not yet replaced.
     */
    private String st_tiempo;
    /**
     * Milliseconds before the schedule-load timeout fires. Each expiry adds 3000 and the field is
     * never reset, so successive waits in one activity instance go 10 s, 13 s, 16 s.
     */
    private int tiempo = 10000;

    /**
     * totalMaterias counts subjects while parsing, since acomodar_info_horario increments it and
     * uses it to choose materia1..15, and cargar_horario_offline later reloads it from record
     * field 0; it has to be zeroed before a new parse. totalMediasHoras is the number of half-hour
     * rows.
     */
    private int totalMaterias = 0, totalMediasHoras = 0;

    //valores fijos para la columna de horas y cada dia
    private final int HORA = 33, LUNES = 333, MARTES = 3333, MIERCOLES = 33333,
            JUEVES = 333333, VIERNES = 6666666, SABADO = 33333333;

    /**
     * Number of class lists saved in the current fetch run; processHTML uses it both as the stop
     * condition and as the index of the next NRC in record field 38.
     */
    private int nrc_cargados = 0;
    /**
     * Counts calls to quitarMitadDeBloques and ponerMitadDeBloques since the last reset; 0 means
     * the grid is about to appear for the first time, so those methods skip their fade-out.
     */
    private int horario_listo_int = 0;

    /**
     * All real setup lives in onCreate2 so that the refresh item and the cycle dialog can run it
     * again and rebuild the screen from a fresh layout without restarting the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onCreate2();

    }

    private void onCreate2() {
        // Inflating first matters: every later step looks views up by id. On a rebuild this
        // replaces the previous content, so the new grid starts empty and cells are not added
        // twice.
        setContentView(R.layout.horario_alumno_layout);

        //iniciar los objetos basados en Id de layout
        iniciarObjetos();

        // Runs before cargarColores and configurarWebView because it sets codigo, nip, horarios,
        // carga_este_horario and horarios_guardados, which both of them read.
        cargar_baseDatos_info_alumno();

        // Colours are loaded before the WebView step, which may start cargar_horario_offline
        // straight away; that task paints the grid with these values.
        cargarColores();

        // Needs mToolbar and mDrawerLayout, which iniciarObjetos has just looked up.
        iniciarActonBar_Drawer();

        // Chooses between drawing the stored record and fetching from the portal, and may start
        // either immediately.
        configurarWebView();

        // The same listener object, this activity, serves all seven columns; onScrollChanged tells
        // them apart by reference.
        setCustomScrollListeners();

    }


    /**
     * Cargar los colores guardados del alumno o, si no hay, los colores predeterminados
     */
    private void cargarColores() {

        // The key ends with the student code, so each stored student keeps separate colours. With
        // the default string, part 0 '#ff711f1f' becomes the free-slot colour and part 1
        // '#FF7E8C8D' becomes color1; the split has to yield at least sixteen parts.
        bd_colores_guardados = preferenciasCCV.getString("colores"+codigo,
                coloresPredeterminados).split("-");
        colorLibreHex = bd_colores_guardados [0];

        // Part n feeds colorn, the colour of subject n, whose data sits at record field 7 + n;
        // cambi, the single-subject dialog and the defaults dialog rebuild the '-' string in this
        // same order.
        color1 = bd_colores_guardados [1];
        color2 = bd_colores_guardados [2];
        color3 = bd_colores_guardados [3];
        color4 = bd_colores_guardados [4];
        color5 = bd_colores_guardados [5];
        color6 = bd_colores_guardados [6];
        color7 = bd_colores_guardados [7];
        color8 = bd_colores_guardados [8];
        color9 = bd_colores_guardados [9];
        color10 = bd_colores_guardados [10];
        color11 = bd_colores_guardados [11];
        color12 = bd_colores_guardados [12];
        color13 = bd_colores_guardados [13];
        color14 = bd_colores_guardados [14];
        color15 = bd_colores_guardados [15];

    }

    /**
     * The menu is rebuilt by supportInvalidateOptionsMenu and by the drawer toggle, so this runs
     * many times: everything is hidden first and re-shown only when horario_listo is true. It also
     * applies the stored half-hour setting, but only when quitar_poner_porBotton asks for it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.horario_menu, menu);

        paleta = menu.findItem(R.id.paleta);
        menu_30 = menu.findItem(R.id.menu_treinta);
        menu_60 = menu.findItem(R.id.menu_sesenta);
        MenuItem menu_colores_predet = menu.findItem(R.id.menu_colores_predeterminados);
        MenuItem menu_otro_ciclo = menu.findItem(R.id.menu_otro_ciclo);
        MenuItem menu_actualizar_horario = menu.findItem(R.id.menu_actualizar_horario);
        // Before a grid has been built only the drawer toggle and non-schedule items can be used;
        // each rebuild starts from this all-hidden state.
        menu_30.setVisible(false);
        menu_60.setVisible(false);
        paleta.setVisible(false);
        menu_colores_predet.setVisible(false);
        menu_otro_ciclo.setVisible(false);
        menu_actualizar_horario.setVisible(false);

        // Stored true means the half-hour rows are hidden: menu_30, the item that brings them
        // back, is shown and quitarMitadDeBloques runs. Stored false shows menu_60 and runs
        // ponerMitadDeBloques. onOptionsItemSelected flips the stored value.
        Boolean visible_30 = preferenciasCCV.getBoolean(codigo+ "visible_treinta", false);
        if(horario_listo) {
            menu_colores_predet.setVisible(true);
            menu_otro_ciclo.setVisible(true);
            menu_actualizar_horario.setVisible(true);
            paleta.setVisible(true);
            if (visible_30) {
                menu_60.setVisible(false);
                menu_30.setVisible(true);
                // quitar_poner_porBotton is set by a menu click, a cycle change or a refresh and
                // cleared by the toggle methods, so menu rebuilds caused by opening or closing the
                // drawer do not replay the row animation.
                if (quitar_poner_porBotton)
                    quitarMitadDeBloques();
            } else {
                menu_30.setVisible(false);
                menu_60.setVisible(true);
                if (quitar_poner_porBotton)
                    ponerMitadDeBloques();
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Makes mToolbar the action bar and attaches the drawer toggle to it; getSupportActionBar()
     * below relies on setSupportActionBar having run first.
     */
    private void iniciarActonBar_Drawer() {
        //iniciar Toolbar y Drawler Layout
        setSupportActionBar(mToolbar);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        mDrawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                mDrawerLayout,         /* DrawerLayout object */
                mToolbar,             /* nav drawer image to replace 'Up' caret */
                R.string.drawer_open,  /* "open drawer" description for accessibility */
                R.string.drawer_close  /* "close drawer" description for accessibility */
        ) {
            // Closing or opening the drawer rebuilds the menu, which re-enters
            // onCreateOptionsMenu; quitar_poner_porBotton keeps that from toggling the half-hour
            // rows again.
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }
        };
        // The toggle receives the drawer's open and close events and switches its icon
        // accordingly.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Draws the icon for the drawer's current state; onPostCreate calls it again after any
        // saved state is restored.
        mDrawerToggle.syncState();

    }

    //comprobar coneccion
    private boolean isOnline() {
        // Returns false when there is no active network, since getActiveNetworkInfo then gives
        // null, and true while connected or still connecting, so a network that is coming up
        // already counts as online.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }
    /**
     * Installs the alert handler, the JavaScript bridge and the page-finished handler, then starts
     * a load. It runs at each onCreate2 and again from the retry notice, so the clients are
     * replaced each time.
     */
    private void configurarWebView(){
        // Alerts raised by the portal page are confirmed at once so the page script carries on,
        // and returning true means the WebView shows nothing itself. The session-expired text
        // starts a load of the logout page; onPageFinished then chains logout to the login form
        // and the login form to an automatic sign-in.
        wv_horario.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result)
            {
                AlertDialog alertDialog = new AlertDialog.Builder(HorarioAlumno.this).setTitle("Simmon says...").setMessage(message).create();
                result.confirm();
                // Exact text match, so an alert with different wording or spacing is only
                // confirmed.
                if(message.equals("SESION INVALIDA O TERMINADA POR INACTIVIDAD")){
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

        // The portal pages and the javascript: URLs loaded later both need scripts enabled.
        wv_horario.getSettings().setJavaScriptEnabled(true);
        wv_horario.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if(Build.VERSION.SDK_INT <= 16){
            wv_horario.getSettings().setSavePassword(false);
        }
        // Exposes MyJavaScriptInterface2 to page scripts as window.HTMLOUT; the javascript: URLs
        // in onPageFinished call its processHTML with the scraped markup.
        wv_horario.addJavascriptInterface(new MyJavaScriptInterface2(), "HTMLOUT");

        // Drives the portal session as a chain of page loads: logout page, login form, post-login
        // page, then the schedule page or the class-list pages. Each test is a substring check,
        // the first ones on view.getUrl() and the last ones on url, and more than one block can
        // act on the same load.
        wv_horario.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After the logout page the login form is loaded, so a session-expired alert ends
                // in a fresh automatic sign-in with the stored credentials.
                if(view.getUrl().contains("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir")){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wv_horario.loadUrl("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.forma_inicio");
                        }
                    });
                }
                if(view.getUrl().contains("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.forma_inicio")){

                    // Fills the two login fields by name with codigo and nip, taken from student
                    // data fields 0 and 1, and submits the form named 'detect'. Both values are
                    // placed inside double quotes in the script text as they are.
                    view.loadUrl("javascript: {document.getElementsByName('p_codigo_c')[0].value = \"" + codigo + "\";" +
                                 "document.getElementsByName('p_clave_c')[0].value = \""  + nip    + "\";" +
                                 "document.forms[\"detect\"].submit();};");
                }


                // Reached after the login form is submitted.
                if(view.getUrl().contains("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.valida_inicio") ||
                   view.getUrl().contains("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.FrameMenu")){
                    // When the last recorded task is a schedule load, the schedule URL is
                    // requested again after signing in. In any other state, including the initial
                    // empty one, the sign-in is followed by actualizarListaAlumnos.
                    if(queHaceWebView.contains("CARGANDO HORARIO")){
                        // Every A, B or V in the cycle id becomes 10, 20 or 80, not only the last
                        // character; pidmP and majrP come from student data fields 2 and 5.
                        view.loadUrl("https://siiauescolar.siiau.udg.mx/wal/sfpcoal.horario?pidmP=" +
                                bd_datos_del_alumno.split("#")[2]         +
                                "&cicloP="   + carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80") +
                                "&majrP="    + bd_datos_del_alumno.split("#")[5]);
                    }else {
                        actualizarListaAlumnos();
                    }
                }

                // A finished schedule page records the state, clears setTerminoElTiempo and
                // removes the pending timeout so no connection notice appears, and asks the page
                // to send its fourth table to processHTML wrapped in <head> tags, which
                // guardarHorario_background strips again.
                if(url.contains("horario")){
                    queHaceWebView = "CARGANDO HORARIO";
                    setTerminoElTiempo = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Removal is posted to the UI thread, the thread the timeout was
                            // posted to through wv_horario.
                            wv_horario.removeCallbacks(myRunnable);
                        }
                    });
                    // Indexes the page's tables directly; a page with fewer than four tables makes
                    // the script fail and nothing reaches processHTML.
                    view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('table')[3].innerHTML+'</head>');");

                }else if(url.contains("registro")){
                    // A class-list page sends the whole document; processHTML checks for the list
                    // header before storing anything.
                    queHaceWebView = "LISTA ALUMNOS";
                    view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }
            }
        });

        // Three paths: a stored cycle with no refresh requested is drawn offline; a stored cycle
        // with actualizar_horario set, or any unstored cycle, is fetched online; offline with an
        // unstored cycle falls back to the first stored cycle, and if none is stored a lasting
        // retry notice is shown.
        if(horarios_guardados.contains(carga_este_horario)){
            if(actualizar_horario){
                if(isOnline()){
                    // The title bar and progress bar fade in while the fetch runs;
                    // cargar_horario_offline.onPostExecute fades the progress bar out again once
                    // the grid is built.
                    Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
                    ly_tituloMateria.startAnimation(fadeIn);
                    pb_indeterminada.startAnimation(fadeIn);
                    pb_indeterminada.setVisibility(View.VISIBLE);
                    ly_tituloMateria.setVisibility(View.VISIBLE);

                    // Shows the cycle id with a dash inserted before each A, B or V.
                    titulo_calendario.setText("HORARIO DE CURSOS DE CICLO " + carga_este_horario.replace("A", "-A").replace("B", "-B").replace("V", "-V"));
                    wv_horario.loadUrl("https://siiauescolar.siiau.udg.mx/wal/sfpcoal.horario?pidmP=" +
                            bd_datos_del_alumno.split("#")[2]         +
                            "&cicloP="   + carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80") +
                            "&majrP="    + bd_datos_del_alumno.split("#")[5]);
                    // Only online fetches start the timeout; onPageFinished cancels it when a
                    // schedule page finishes.
                    temporizadorParaCargarHorario();
                }else {
                    // actualizar_horario is only set from the refresh item after an online check,
                    // but if the connection drops before this point nothing is loaded and only
                    // this notice shows on the freshly reset layout.
                    Crouton.makeText(this, "Verifica la conexión a Internet e intenta nuevamente ", CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor).show();
                }
            }else {
                // A new task object each time, because an AsyncTask instance can be executed only
                // once.
                new cargar_horario_offline().execute();
            }
        }else {
            // An unstored cycle has to come from the portal even when no refresh was asked for.
            if(isOnline()){
                Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
                ly_tituloMateria.startAnimation(fadeIn);
                pb_indeterminada.startAnimation(fadeIn);
                pb_indeterminada.setVisibility(View.VISIBLE);
                ly_tituloMateria.setVisibility(View.VISIBLE);

                titulo_calendario.setText("HORARIO DE CURSOS DE CICLO " + carga_este_horario.replace("A", "-A").replace("B", "-B").replace("V", "-V"));
                wv_horario.loadUrl("https://siiauescolar.siiau.udg.mx/wal/sfpcoal.horario?pidmP=" +
                        bd_datos_del_alumno.split("#")[2]         +
                        "&cicloP="   + carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80") +
                        "&majrP="    + bd_datos_del_alumno.split("#")[5]);
                temporizadorParaCargarHorario();
            }else  {
                //Sin conexión: se carga el primer horario guardado que se encuentre
                for(String horario : horarios){
                    // horarios keeps the order of the student data, so the first stored cycle in
                    // that order wins; carga_este_horario is overwritten so the list fetch and
                    // colour dialogs use the cycle actually drawn.
                    if(horarios_guardados.contains(horario)){
                        carga_este_horario = horario;
                        new cargar_horario_offline().execute();
                        Crouton.makeText(this, "Verifica la conexión a Internet e intenta nuevamente ", CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor).show();
                        return;
                    }
                }
                // Reached only when none of this student's cycles has been stored, so there is
                // nothing to show offline.
                crotonInfinito();
            }
        }
    }

    /**
     * Posts a one-shot check after tiempo ms. The notice appears only while setTerminoElTiempo is
     * still true, which means no schedule page has finished since this activity instance was
     * created; nothing in this class sets it back to true apart from this runnable. Tapping the
     * notice runs configurarWebView, which posts a new check.
     */
    private void temporizadorParaCargarHorario() {
            myRunnable = new Runnable() {
                public void run() {
                    if(setTerminoElTiempo){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Makes the next wait 3 s longer: after the first 10 s expiry the
                                // next check waits 13 s.
                                tiempo += 3000;
                                setTerminoElTiempo = true;
                                crotonInfinito();
                            }
                        });
                    }
                }
            };
            //Timer
            wv_horario.postDelayed(myRunnable,tiempo);
    }

    /**
     * Shows a notice with infinite duration inside ly_super_contenedor that stays until tapped. It
     * is used both on timeout and when offline with nothing stored; tapping it hides it and
     * retries the whole load through configurarWebView.
     */
    private void crotonInfinito() {
        Style INFINITE = new Style.Builder()
                .setBackgroundColorValue(Color.parseColor("#ff711f1f"))
                .build();

        Configuration CONFIGURATION_INFINITE = new Configuration.Builder()
                .setDuration(Configuration.DURATION_INFINITE)
                .build();

        final Crouton crouton = Crouton.makeText(this,"Verifica la conexión a Internet\nPresiona este anuncio para intentarlo nuevamente ", INFINITE, R.id.ly_super_contenedor);
        // Retrying from here repeats the stored-versus-online decision with the current
        // connection, so a restored connection leads to a fetch.
        crouton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configurarWebView();
                crouton.hide();
            }
        });
        crouton.setConfiguration(CONFIGURATION_INFINITE)
                .show();

    }

    /**
     * Registers this activity with the hour column and the six day columns; onScrollChanged then
     * mirrors any one column's position onto the other six.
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
     * Wires the drawer buttons and then parses bd_datos_del_alumno into codigo, nip, horarios and
     * the labels. onCreate2 runs again on refresh and cycle change, so the listeners are simply
     * set again on the new views.
     */
    private void cargar_baseDatos_info_alumno() {
        // The class-list counter restarts from zero for the screen being built.
        nrc_cargados=0;
        bt_novedades.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarDialogNovedades();
            }
        });

        bt_versiones_anteriores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarDialogVersionesAnteriores();
            }
        });

        bt_calificar_maestros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarDialogCalificarMaestrosProx();
            }
        });

        cerrar_sesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the app's presentation activity by explicit component name and finishes
                // this one, so back does not return to the timetable.
                Intent i = new Intent(Intent.ACTION_MAIN);
                String mPackage = "ccv.checkhellsing.horarioccv";
                String mClass = ".Presentacion_HorarioCCV";
                i.setComponent(new ComponentName(mPackage, mPackage + mClass));
                startActivity(i);
                finish();
            }
        });
        pagina_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the social network's app through its custom scheme first; if no installed
                // app handles it, ActivityNotFoundException leads to the same page in a browser.
                Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
                // The opened page is removed from this task when the task is reset, so relaunching
                // the app from the launcher comes back to the app itself.
                facebookAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                try {
                    startActivity(facebookAppIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/100000000000000")));
                }
            }
        });
        calificar_aplicacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this package's listing through the market: scheme, falling back to the web
                // listing when no store app can handle it.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        preguntas_frecuentes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarDialogPreguntasFrecuentes();
            }
        });

        // Field 0 is the student code and field 1 the NIP; codigo also prefixes or suffixes most
        // preference keys of this student.
        codigo = bd_datos_del_alumno.split("#")[0];
        nip = bd_datos_del_alumno.split("#")[1];
        // The last '#' field lists the cycles separated by '---'; a last field 'X---Y' gives
        // horarios {X, Y}.
        horarios = bd_datos_del_alumno.split("#")[bd_datos_del_alumno.split("#").length - 1].split("---");

        // noCambiado stays true until the user picks a cycle or refreshes; from then on the cycle
        // already in carga_este_horario is kept instead of going back to the first one.
        if(noCambiado){
            carga_este_horario = horarios[0];
        }

        nombre_del_alumno = bd_datos_del_alumno.split("#")[3];
        nombre_de_alumno_en_titulo_horario.setText(nombre_del_alumno);
        nombre_de_alumno_en_drawer.setText(nombre_del_alumno);
        // Keeps only the text before the first '(' of the career field, trimmed: 'NAME (CODE)'
        // becomes 'NAME'. The drawer line below shows the full field.
        etiqueta_horario_alumno.setText(bd_datos_del_alumno.split("#")[4].split("\\(")[0].trim());
        informacion_de_carrera_en_drawer.setText(bd_datos_del_alumno.split("#")[4]);
        // Re-read on every rebuild because guardarCiclo may have added a cycle since the previous
        // one.
        horarios_guardados = preferenciasCCV.getString("horarios guardados" + codigo,"");
    }

    /**
     * Informational dialog whose only button closes it, through the shared alertbox; back and
     * outside touches also close it.
     */
    private void mostrarDialogCalificarMaestrosProx() {

        LayoutInflater layoutInflaterAndroid = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = layoutInflaterAndroid.inflate(R.layout.dialog_calificar_maestros_layout, null);

        Button positivo = (Button)vi.findViewById(R.id.bt_dialog_positivo);
        positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertbox.dismiss();
            }
        });

        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);

        builder.setView(vi);

        alertbox = builder.create();
        alertbox.setCancelable(true);
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }
    /**
     * Same pattern as the rate-teachers dialog with its own layout: one button that closes it, and
     * cancelable by back or outside touch.
     */
    private void mostrarDialogVersionesAnteriores() {

        LayoutInflater layoutInflaterAndroid = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = layoutInflaterAndroid.inflate(R.layout.dialog_versiones_anteriores_layout, null);

        Button positivo = (Button)vi.findViewById(R.id.bt_dialog_positivo);
        positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertbox.dismiss();
            }
        });

        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);

        builder.setView(vi);

        alertbox = builder.create();
        alertbox.setCancelable(true);
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    /**
     * No button is wired here; the dialog closes by an outside touch, or by back since it keeps
     * the default cancelable setting.
     */
    private void mostrarDialogPreguntasFrecuentes() {

        LayoutInflater layoutInflaterAndroid = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = layoutInflaterAndroid.inflate(R.layout.dialog_preguntas_frecuentes_layout, null);
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);

        builder.setView(vi);

        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    /**
     * Loads the preferences that identify the student and looks up every view of the main layout.
     * With 'codigos de usuario' = 'A#B' and numero de usuario 2, the data is read from 'datos del
     * alumno'+'B'. It must follow setContentView, since findViewById only sees the current layout.
     */
    private void iniciarObjetos() {

        // Every stored value of the app shares this one private preferences file; keys are told
        // apart by text and usually include the student code.
        preferenciasCCV      = getSharedPreferences("Preferencias CCV Nvo", Context.MODE_PRIVATE);
        numero_de_usuario    = preferenciasCCV.getInt("numero de usuario", 0);
        Log.d("BASE DE DATOS", "NUMERO DE USUARIO "+numero_de_usuario);
        String bd_codigos_de_alumno = preferenciasCCV.getString("codigos de usuario", "");
        Log.d("BASE DE DATOS", bd_codigos_de_alumno);
        // The student record is looked up by the code at position numero_de_usuario - 1; when that
        // key holds nothing the result is the empty string.
        bd_datos_del_alumno  = preferenciasCCV.getString("datos del alumno"+bd_codigos_de_alumno.split("#")[numero_de_usuario-1],"");
        novedades = preferenciasCCV.getInt("novedades", 0);

        cerrar_sesion                        = (Button)               findViewById(R.id.bt_cerrar_sesion);
        pagina_facebook                      = (Button)               findViewById(R.id.bt_pagina_facebook);
        calificar_aplicacion                 = (Button)               findViewById(R.id.bt_calificar_aplicacion);
        preguntas_frecuentes                 = (Button)               findViewById(R.id.bt_preguntas_frecuentes);

        bt_novedades                         = (Button)               findViewById(R.id.bt_novedades);
        bt_versiones_anteriores              = (Button)               findViewById(R.id.bt_versiones_anteriores);
        bt_calificar_maestros                = (Button)               findViewById(R.id.bt_drawer_calificar_maestros);

        mDrawerLayout                        = (DrawerLayout)         findViewById(R.id.drawer_layout);
        mToolbar                             = (Toolbar)              findViewById(R.id.my_awesome_toolbar2);
        wv_horario                           = (WebView)              findViewById(R.id.wv_horario);
        pb_indeterminada                     = (SmoothProgressBar)    findViewById(R.id.pb_indeterminada);
        informacion_de_carrera_en_drawer     = (TextView)             findViewById(R.id.tv_profile_score);
        nombre_de_alumno_en_drawer           = (TextView)             findViewById(R.id.selection_user_name);
        nombre_de_alumno_en_titulo_horario   = (TextView)             findViewById(R.id.tv_tituloHorario);
        titulo_calendario                    = (TextView)             findViewById(R.id.tv_titulo_calendario);
        ly_super_contenedor                  = (LinearLayout)         findViewById(R.id.ly_super_contenedor);
        ly_clase_lunes2                      = (LinearLayout)         findViewById(R.id.ly_clase_lunes2);
        ly_clase_martes2                     = (LinearLayout)         findViewById(R.id.ly_clase_martes2);
        ly_clase_miercoles2                  = (LinearLayout)         findViewById(R.id.ly_clase_miercoles2);
        ly_clase_jueves_2                    = (LinearLayout)         findViewById(R.id.ly_clase_jueves2);
        ly_clase_viernes2                    = (LinearLayout)         findViewById(R.id.ly_clase_viernes2);
        ly_clase_sabado2                     = (LinearLayout)         findViewById(R.id.ly_clase_sabado2);
        ly_tituloMateria                     = (LinearLayout)         findViewById(R.id.ly_tituloMateria);
        ly_etiqueta_horas                    = (LinearLayout)         findViewById(R.id.ly_etiqueta_horas);
        ly_hora                              = (LinearLayout)         findViewById(R.id.ly_hora);
        ly_lunes                             = (LinearLayout)         findViewById(R.id.ly_clase_lunes);
        ly_martes                            = (LinearLayout)         findViewById(R.id.ly_clase_martes);
        ly_miercoles                         = (LinearLayout)         findViewById(R.id.ly_clase_miercoles);
        ly_jueves                            = (LinearLayout)         findViewById(R.id.ly_clase_jueves);
        ly_viernes                           = (LinearLayout)         findViewById(R.id.ly_clase_viernes);
        ly_sabado                            = (LinearLayout)         findViewById(R.id.ly_clase_sabado);
        sv_hora                              = (ObservableScrollView) findViewById(R.id.scroll_hora);
        sv_lunes                             = (ObservableScrollView) findViewById(R.id.sv_lunes);
        sv_martes                            = (ObservableScrollView) findViewById(R.id.sv_martes);
        sv_miercoles                         = (ObservableScrollView) findViewById(R.id.sv_miercoles);
        sv_jueves                            = (ObservableScrollView) findViewById(R.id.sv_jueves);
        sv_viernes                           = (ObservableScrollView) findViewById(R.id.sv_viernes);
        sv_sabado                            = (ObservableScrollView) findViewById(R.id.sv_sabado);
        etiqueta_horario_alumno              = (TextView)             findViewById(R.id.etiqueta_carrera_alumno);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    /**
     * Handles the overflow items. After the switch the drawer toggle gets a chance to consume the
     * home button, and anything it does not consume goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer.
        // ActionBarDrawerToggle will take care of this.
        switch (item.getItemId()) {
            // menu_treinta is the item shown while half-hour rows are hidden: choosing it stores
            // false, and the forced menu rebuild then runs ponerMitadDeBloques. menu_sesenta
            // stores true and leads to quitarMitadDeBloques.
            case R.id.menu_treinta:
                editor = preferenciasCCV.edit();  //-- Para Escribir
                editor.putBoolean((codigo + "visible_treinta"), false);
                editor.apply();
                quitar_poner_porBotton = true;
                supportInvalidateOptionsMenu();
                break;
            case R.id.menu_sesenta:
                editor = preferenciasCCV.edit();
                editor.putBoolean((codigo + "visible_treinta"), true);
                editor.apply();
                quitar_poner_porBotton = true;
                supportInvalidateOptionsMenu();
                break;
            case R.id.paleta:
                // A default of 1 means a student with no stored choice sees the instructions
                // before the picker.
                int i = preferenciasCCV.getInt("mostrar instrucciones cambiar colores " + codigo, 1);
                navegacion_volver_a_mostrar = (i == 1);

                if (navegacion_volver_a_mostrar) {
                    mostrarDialogNavegacion();
                } else {
                    mostrarDialogCambiarColores();
                }
                break;
            case R.id.menu_colores_predeterminados:
                mostrarDialogColoresPredeterminados();
                break;
            case R.id.menu_otro_ciclo:
                mostrarDialogCambiarCicloEscolar();
                break;
            case R.id.menu_actualizar_horario:
                // Refresh works only online. Every parse accumulator is cleared because
                // guardarHorario_background appends to them; without that, totalMaterias would
                // continue from the old count and new subjects would go to later materia slots.
                // actualizar_horario forces the fetch even though the cycle is stored, and
                // onCreate2 rebuilds the screen.
                if (isOnline()) {
                    actualizar_horario = true;
                    quitar_poner_porBotton = true;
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

                    // horario_listo false keeps the schedule items hidden until the new grid is
                    // ready; horario_listo_int 0 makes the next half-hour toggle skip its
                    // fade-out.
                    horario_listo = false;
                    horario_listo_int = 0;
                    // A full rebuild: new layout, new views, and configurarWebView starting the
                    // online fetch.
                    onCreate2();
                } else {
                    Crouton.makeText(this, "Verifica la conexión a Internet e intenta nuevamente ", CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor_croton).show();
                }

                break;
            default:

                break;
        }
        // Runs for every item, so the home button, which falls to the switch's default, is handled
        // here by the drawer toggle.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After confirmation, resets all sixteen colours in memory and in preferences, then repaints:
     * the free colour over every cell first, subject colours on top, and finally the texts so the
     * touch listeners pick up the new colours.
     */
    private void mostrarDialogColoresPredeterminados() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_colores_predeterminados_layout, null);
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        Button aceptar = (Button) vi.findViewById(R.id.bt_dialog_positivo);
        Button cancelar = (Button) vi.findViewById(R.id.bt_dialog_negativo);

        aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                colorLibreHex = "#ff711f1f";
                color1 = "#FF7E8C8D";
                color2 = "#FF19BD9B";
                color3 = "#FF2DCC70";
                color4 = "#A1521238";
                color5 = "#FF0A3938";
                color6 = "#FFF3495E";
                color7 = "#FF34495E";
                color8 = "#FF390E22";
                color9 = "#FF163616";
                color10 = "#FF487E36";
                color11 = "#FF100F39";
                color12 = "#FF39281A";
                color13 = "#FF487E36";
                color14 = "#FF8f38";
                color15 = "#9E5F00";

                editor = preferenciasCCV.edit();  //-- Para Escribir
                // Keeps the sixteen entries and the order cargarColores expects.
                editor.putString("colores" + codigo, "#ff711f1f-#FF7E8C8D-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00");
                editor.apply();

                // Must come before cambiarColorBotones, since it paints every cell, subject cells
                // included.
                cambiarColorHorasLibres();
                cambiarColorBotones();
                cambiarTextosDeBotones();
                alertbox.dismiss();
            }
        });
        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertbox.dismiss();
            }
        });


        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    /**
     * Lists this student's cycles in a spinner; picking one only changes carga_este_horario, and
     * Aceptar performs the reload.
     */
    private void mostrarDialogCambiarCicloEscolar() {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        View vi = inflater.inflate(R.layout.dialog_cambiar_ciclo_escolar_layout, null);

        Spinner spinner = (Spinner) vi.findViewById(R.id.spinner_ciclo_escolar);

        // Starts empty; the cycles are added below.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, android.R.id.text1);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(spinnerAdapter);

        // Added in horarios order, so spinner position p corresponds to horarios[p].
        for (String spn : horarios)
            spinnerAdapter.add(spn);

        spinnerAdapter.notifyDataSetChanged();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Positions 0 to 15 map to horarios[0] to horarios[15]; a higher position leaves
                // carga_este_horario as it was. The field is written as soon as a selection
                // happens, before Aceptar, and Cancelar does not put the earlier value back.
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
            public void onNothingSelected(AdapterView<?> parentView) {
                //Default
                carga_este_horario = horarios[0];
            }
        });
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        Button aceptar = (Button) vi.findViewById(R.id.bt_dialog_positivo);
        Button cancelar = (Button) vi.findViewById(R.id.bt_dialog_negativo);

        aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as the refresh item but without actualizar_horario, so a cycle
                // already stored is drawn from preferences and only an unstored one is fetched.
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

                // horario_listo false plus the menu rebuild below hide the schedule items while
                // the new cycle loads.
                horario_listo = false;
                horario_listo_int = 0;
                quitar_poner_porBotton = true;
                supportInvalidateOptionsMenu();
                onCreate2();

                // alertbox still refers to this dialog here, because onCreate2 creates no dialog
                // before returning; the news dialog can only appear later, in the drawing task's
                // onPostExecute.
                alertbox.dismiss();
            }
        });
        cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertbox.dismiss();
            }
        });
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    /**
     * Makes visible again the rows that quitarMitadDeBloques hides, picking the same rows from the
     * first time. The row change waits 400 ms so the container's fade-out can play, and the
     * container fades back in afterwards.
     */
    private void ponerMitadDeBloques() {

        // Load the animations from XML
        final Animation aparecer = AnimationUtils.loadAnimation(this, R.anim.fadein);
        Animation desvanecer = AnimationUtils.loadAnimation(this, R.anim.fadeout);

        // Skips the fade-out on the first call after a build, when the container has not been
        // shown yet.
        if (horario_listo_int != 0) {
            ly_super_contenedor.startAnimation(desvanecer);
            ly_super_contenedor.setVisibility(View.INVISIBLE);
        }

        // di holds the day letters of record field 4 and i the first time of field 1, trimmed so
        // endsWith sees its last digits.
        final String di = bd_horario_del_alumno.split("---")[4];

        final String i = bd_horario_del_alumno.split("---")[1].trim();

        ly_super_contenedor.postDelayed(new Runnable() {
            @Override
            public void run() {
                //----------------------- Si hay 30
                if (i.endsWith("30")) {
                    // Field 3 is the row count. With start 730, row 0 is 07:30, so even rows carry
                    // the half-past labels; with start 700 they sit on odd rows. Either way the
                    // rows restored here are the half-past ones.
                    for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {
                        // The listed indexes reach 32 here and 31 below, which covers every row
                        // count total_medias_horas can produce, at most 31.
                        if (x == 0 || x == 2 || x == 4 || x == 6 || x == 8 || x == 10 || x == 12 || x == 14 || x == 16 || x == 18 || x == 20 || x == 22 || x == 24 || x == 26 || x == 28 || x == 30 || x == 32) {
                            // Hour labels were created with id 33 + row and each day column with
                            // its own base plus row; these literals are the values of HORA, LUNES,
                            // MARTES and the other constants.
                            TextView hora = (TextView) findViewById(33 + x);
                            hora.setVisibility(View.VISIBLE);

                            // Only days present in field 4 have cells, so the letter test decides
                            // which columns are looked up.
                            if (di.contains("L")) {
                                TextView t = (TextView) findViewById(333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("M")) {
                                TextView t = (TextView) findViewById(3333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("I")) {
                                TextView t = (TextView) findViewById(33333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("J")) {
                                TextView t = (TextView) findViewById(333333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("V")) {
                                TextView t = (TextView) findViewById(6666666 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("S")) {
                                TextView t = (TextView) findViewById(33333333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {
                        if (x == 1 || x == 3 || x == 5 || x == 7 || x == 9 || x == 11 || x == 13 || x == 15 || x == 17 || x == 19 || x == 21 || x == 23 || x == 25 || x == 27 || x == 29 || x == 31) {
                            TextView tv = (TextView) findViewById(33 + x);
                            tv.setVisibility(View.VISIBLE);

                            if (di.contains("L")) {
                                TextView t = (TextView) findViewById(333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("M")) {
                                TextView t = (TextView) findViewById(3333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("I")) {
                                TextView t = (TextView) findViewById(33333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("J")) {
                                TextView t = (TextView) findViewById(333333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("V")) {
                                TextView t = (TextView) findViewById(6666666 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                            if (di.contains("S")) {
                                TextView t = (TextView) findViewById(33333333 + x);
                                t.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Fade-in runs after the rows have changed, inside the delayed task.
                ly_super_contenedor.startAnimation(aparecer);
                ly_super_contenedor.setVisibility(View.VISIBLE);

            }
        }, 400);
        // Counter and flag change at once, although the row change itself happens 400 ms later.
        horario_listo_int++;
        quitar_poner_porBotton = false;
    }


    /**
     * Hides every other row of the hour column and of each active day so the grid shows one row
     * per hour; the rows removed are the half-past ones. GONE lets the remaining weighted rows
     * take over the freed height, and the change waits 400 ms for the fade-out.
     */
    private void quitarMitadDeBloques() {

        final Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.fadein);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.fadeout);

        //siempre hay q quitar para q no se vea feo el efecto, por eso el if
        if (horario_listo_int != 0) {
            ly_super_contenedor.startAnimation(animation2);
            ly_super_contenedor.setVisibility(View.INVISIBLE);
        }

        // Same inputs as ponerMitadDeBloques, so both methods pick the same rows.
        final String di = bd_horario_del_alumno.split("---")[4];
        final String i = bd_horario_del_alumno.split("---")[1].trim();

        ly_super_contenedor.postDelayed(new Runnable() {
            @Override
            public void run() {


                // A start time ending in "30" hides the even rows; any other start hides the odd
                // rows. Both hide the same rows of the hour column (ids x + 33).
                if (i.endsWith("30")) //siempre quita los impares
                {

                    // With start 730 and 12 rows, x = 0, 2, ..., 10 (07:30 to 12:30) are hidden,
                    // leaving the six rows 08:00 to 13:00.
                    for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {
                        if (x == 0 || x == 2 || x == 4 || x == 6 || x == 8
                                || x == 10 || x == 12 || x == 14
                                || x == 16 || x == 18 || x == 20 || x == 22
                                || x == 24 || x == 26 || x == 28
                                || x == 30 || x == 32) {
                            TextView hora = (TextView) findViewById(x + 33);
                            hora.setVisibility(View.GONE);
                            if (di.contains("L")) {
                                TextView tv = (TextView) findViewById(x + 333);
                                tv.setVisibility(View.GONE);
                            }
                            if (di.contains("M")) {
                                TextView tv = (TextView) findViewById(x + 3333);
                                tv.setVisibility(View.GONE);
                            }
                            if (di.contains("I")) {
                                TextView tv = (TextView) findViewById(33333 + x);
                                tv.setVisibility(View.GONE);
                            }
                            if (di.contains("J")) {
                                TextView tv = (TextView) findViewById(333333 + x);
                                tv.setVisibility(View.GONE);
                            }
                            if (di.contains("V")) {
                                TextView tv = (TextView) findViewById(6666666 + x);
                                tv.setVisibility(View.GONE);
                            }
                            if (di.contains("S")) {
                                TextView tv = (TextView) findViewById(33333333 + x);
                                tv.setVisibility(View.GONE);
                            }
                        }
                    }

                } else //aqui se quitan los pares
                {
                    // With start 700 and 14 rows, the odd rows 1 to 13 (07:30 to 13:30) are
                    // hidden, leaving the seven rows 07:00 to 13:00.
                    for (int x = 0; x < Integer.parseInt(bd_horario_del_alumno.split("---")[3]); x++) {
                        if (x == 1 || x == 3 || x == 5 || x == 7 || x == 9 || x == 11 || x == 13 || x == 15 || x == 17 || x == 19 || x == 21 || x == 23 || x == 25 || x == 27 || x == 29 || x == 31) {

                            TextView tv = (TextView) findViewById(x + 33);
                            tv.setVisibility(View.GONE);

                            if (di.contains("L")) {
                                TextView tv2 = (TextView) findViewById(x + 333);
                                tv2.setVisibility(View.GONE);
                            }
                            if (di.contains("M")) {
                                TextView tv2 = (TextView) findViewById(x + 3333);
                                tv2.setVisibility(View.GONE);
                            }
                            if (di.contains("I")) {
                                TextView tv2 = (TextView) findViewById(33333 + x);
                                tv2.setVisibility(View.GONE);
                            }
                            if (di.contains("J")) {
                                TextView tv2 = (TextView) findViewById(333333 + x);
                                tv2.setVisibility(View.GONE);
                            }
                            if (di.contains("V")) {
                                TextView tv2 = (TextView) findViewById(6666666 + x);
                                tv2.setVisibility(View.GONE);
                            }
                            if (di.contains("S")) {
                                TextView tv2 = (TextView) findViewById(33333333 + x);
                                tv2.setVisibility(View.GONE);
                            }
                        }
                    }

                }
                // The container reappears only after all rows have been switched.
                ly_super_contenedor.startAnimation(animation1);
                ly_super_contenedor.setVisibility(View.VISIBLE);
            }
        }, 400);
        // horario_listo_int now non-zero, so later toggles fade the grid out before changing it.
        horario_listo_int++;
        quitar_poner_porBotton = false;

    }


    /**
     * Mirrors the scrolled column's position onto the other six by calling their onOverScrolled
     * with the same x and y. Moving a target column can call back into this method;
     * interceptScroll is cleared for the duration so those nested calls return at once and the
     * movement does not bounce between columns.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t,
                                int oldl, int oldt) {

        // interceptScroll is shared with the horizontal scroll listener of the class-list dialog,
        // which uses the same guard.
        if (interceptScroll) {
            interceptScroll = false;

            // Each branch updates every column except the one the user moved.
            if (scrollView == sv_hora) {
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);

            }
            else if (scrollView == sv_lunes) {
                sv_hora.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);
            }

            else if (scrollView == sv_martes) {
                sv_hora.onOverScrolled(l, t, true, true);
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);
            }
            else if (scrollView == sv_miercoles) {
                sv_hora.onOverScrolled(l, t, true, true);
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);
            }
            else if (scrollView == sv_jueves) {;
                sv_hora.onOverScrolled(l, t, true, true);
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);
            }
            else if (scrollView == sv_viernes) {
                sv_hora.onOverScrolled(l, t, true, true);
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
                sv_sabado.onOverScrolled(l, t, true, true);
            }
            else if (scrollView == sv_sabado) {
                sv_hora.onOverScrolled(l, t, true, true);
                sv_lunes.onOverScrolled(l, t, true, true);
                sv_martes.onOverScrolled(l, t, true, true);
                sv_jueves.onOverScrolled(l, t, true, true);
                sv_viernes.onOverScrolled(l, t, true, true);
                sv_miercoles.onOverScrolled(l, t, true, true);
            }

            interceptScroll = true;
        }
    }


    /**
     * Colour dialog for a single subject; x is the 0-based subject index, so x = 2 edits color3
     * and takes its title from field 2 of record 10. The checkmark stores the picker colour into
     * that field, saves all sixteen colours and repaints the subject cells; the help button opens
     * a tour that leads back here for the same x.
     */
    private void mostrarDialogCambiarColorIndividual(final int x) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_color_picker_individual, null);


        final TextView ttt_0 = (TextView) view.findViewById(R.id.tv_titulo_dialog_0);

        final Button bt_preview_1_0 = (Button) view.findViewById(R.id.bt_preview_1_0);
        final Button bt_preview_2_0 = (Button) view.findViewById(R.id.bt_preview_2_0);
        final ColorPicker picker_0 = (ColorPicker) view.findViewById(R.id.picker_0);
        // The candidate preview starts with whatever colour the picker starts at.
        bt_preview_2_0.setBackgroundColor(picker_0.getColor());

        String color_individual = "";

        // Previous colour of subject x + 1 for the 'Color Anterior' label.
        switch (x) {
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

        bt_preview_1_0.setText("Color Anterior: " + color_individual.toUpperCase());


        SVBar svBar_0 = (SVBar) view.findViewById(R.id.svbar_0);


        // Links the saturation/value bar to the picker, so the picker's colour includes its
        // setting.
        picker_0.addSVBar(svBar_0);
        // Only the preview changes while dragging; nothing is stored until the checkmark is
        // pressed. A colour 0xFF1A2B3C is labelled '#1A2B3C'.
        picker_0.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                bt_preview_2_0.setBackgroundColor(color);
                bt_preview_2_0.setText('#' + Integer.toHexString(color).substring(2).toUpperCase());
            }
        });


//navegacion botones para no pensar colores
        dialog_ayuda = (ButtonFloatSmall) view.findViewById(R.id.dialog_ayuda);
        // Closes this dialog and opens the tour 300 ms later; x is captured so the tour can return
        // to the same subject.
        dialog_ayuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_ayuda.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mostrarDialogNavegacionIndividual(x);
                    }
                }, 300);
                alertbox.dismiss();
            }
        });



        // dialog_ayuda and dialog_palomita are activity fields shared with the multi-page colour
        // dialog; opening this dialog points them at its own buttons.
        dialog_palomita = (ButtonFloatSmall) view.findViewById(R.id.dialog_cambiar_color);
        dialog_palomita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String colorcolor = "";

                // Stores the picker colour without its alpha byte into the chosen subject field:
                // 0xFF10A0C0 becomes '#10A0C0'. Only that subject changes; colorLibreHex and the
                // other subjects keep their values.
                switch (x) {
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

                // Re-tints this dialog's title, old-colour preview and both buttons so it shows
                // the saved colour at once.
                ttt_0.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_0.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1_0.setText("Color Anterior: " + colorcolor.toUpperCase());
                dialog_palomita.setBackgroundColor(Color.parseColor(colorcolor));
                dialog_ayuda.setBackgroundColor(Color.parseColor(colorcolor));


                // Same order cargarColores reads back: free colour, then color1 to color15, joined
                // by '-'.
                String colores_modificados = colorLibreHex + "-" + color1 + "-" + color2 + "-" + color3 + "-" + color4 + "-" + color5 + "-" + color6 + "-" + color7 + "-" + color8 + "-" + color9 + "-" + color10 + "-" + color11 + "-" + color12 + "-" + color13 + "-" + color14 + "-" + color15;
                editor = preferenciasCCV.edit();
                editor.putString("colores" + codigo, colores_modificados);
                editor.apply();

                // Only subject colours and texts are redone; the texts step also renews the touch
                // listeners, which keep the colour they were created with.
                cambiarColorBotones();
                cambiarTextosDeBotones();

            }
        });

        // Current colour of the subject, used to tint the dialog and as the picker's old centre
        // colour.
        String kkkolor = "";
        switch (x) {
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
        // The picker's centre shows the current colour as its old half, next to the candidate.
        picker_0.setOldCenterColor(Color.parseColor(kkkolor));

        // Title is the subject name, field 2 of record x + 8.
        ttt_0.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[2]);

        // The dialog is built last, after all its views are configured.
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(view);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();


    }


    /**
     * Help tour for one subject: shows the animated hand and, on the positive button, closes and
     * reopens the single-subject colour dialog for the same x 300 ms later.
     */
    private void mostrarDialogNavegacionIndividual(final int x) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_menu_navegacion_individual_layout, null);

        // mano is an activity field; the general instructions dialog points it at its own hand
        // image in the same way.
        mano = (ImageView) vi.findViewById(R.id.mano_touch);

        // Refreshes navegacion_volver_a_mostrar from preferences.
        navegacion();

        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        final Button positivo = (Button) vi.findViewById(R.id.bt_dialog_positivo);
        final Button button = (Button) vi.findViewById(R.id.bt_dialog_negativo);

        positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                positivo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mostrarDialogCambiarColorIndividual(x);
                    }
                }, 300);
                alertbox.dismiss();
            }
        });

        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();

        // animation() reads the dialog window's width and the hand's width, so it is started half
        // a second after show().
        mano.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation(mano);
            }
        }, 500);


    }

    /**
     * Details dialog for subject x (0-based), opened by releasing a grid cell. aMeme is the tapped
     * meeting line 'DAY#start#end#room', so the room shown is that of the tapped meeting, while
     * NRC, key, teacher and credits come from fields 0, 1, 3 and 4 of record x + 8.
     */
    private void mostrarDialogInformacionMaterias(final int x, String aMeme) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        final View vi = inflater.inflate(R.layout.dialog_informacion_materias_layout, null);
        final TextView t_materia = (TextView) vi.findViewById(R.id.tv_titulo_dialog_info_materias);
        final TextView t_nrc = (TextView) vi.findViewById(R.id.tv_info_nrc);
        final TextView t_clave = (TextView) vi.findViewById(R.id.tv_info_clave);
        final TextView t_maestro = (TextView) vi.findViewById(R.id.tv_info_nombre_del_maestro);
        final TextView t_aula = (TextView) vi.findViewById(R.id.tv_info_aula);
        final TextView t_creditos = (TextView) vi.findViewById(R.id.tv_info_creditos);
        final Button cambiarColor = (Button) vi.findViewById(R.id.bt_cambiar_color_una_materia);
        final Button listadealumnos = (Button) vi.findViewById(R.id.bt_lista_de_alumnos);
        String kkolor = "";

        // Closes this dialog first, then opens the single-subject colour dialog, which takes over
        // alertbox.
        cambiarColor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertbox.dismiss();
                mostrarDialogCambiarColorIndividual(x);
            }
        });

        // Title is the trimmed subject name, field 2 of record x + 8.
        t_materia.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[2].trim());

        // Switches on x + 1 so case n picks colorn; the chosen hex is also kept in kkolor to
        // colour the class-list dialog header.
        switch (x + 1) {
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
                break;
        }

        // Subject record fields: 0 is the NRC and 1 the key.
        t_nrc.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[0].trim());
        t_clave.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[1].trim());
        // A teacher field of just ',' is shown as 'NO ASIGNADO'; otherwise '~' in the stored name
        // is shown as 'Ñ'.
        if (bd_horario_del_alumno.split("---")[x + 8].split("#")[3].trim().equals(",")) {
            t_maestro.setText("NO ASIGNADO");
        } else {
            t_maestro.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[3].trim().replace("~", "Ñ"));
        }
        // Field 3 of the tapped meeting line is the room, building and room number joined by a
        // space.
        t_aula.setText(aMeme.split("#")[3].trim());
        t_creditos.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[4].trim());

        // Copied to a final local so the click listener can use it.
        final String finalKkolor = kkolor;
        // Passes the NRC text as shown; mostrarDialogListaAlumnos trims it again before building
        // the preference key.
        listadealumnos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertbox.dismiss();
                mostrarDialogListaAlumnos(t_nrc.getText().toString(), t_materia.getText().toString(), finalKkolor);
            }
        });

        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    /**
     * Shows the stored class list of one NRC and lets the user refresh it. The list lives under
     * 'lista alumnos'+nrc as rows separated by newlines, then '%', then the time it was saved;
     * 'VACIO' is the fallback when nothing is stored. The two horizontal scroll views are kept in
     * step with the interceptScroll guard.
     */
    private void mostrarDialogListaAlumnos(final String nrc, final String titulomateria, final String finalKkolor) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        final View vi = inflater.inflate(R.layout.dialog_lista_alumnos_layout, null);
        final LinearLayout titulo = (LinearLayout) vi.findViewById(R.id.ly_titulo_lista_alumnos);
        final TextView t_materia = (TextView) vi.findViewById(R.id.tv_titulo_dialog_info_materias);
        final TextView t_ultima_actualzacion = (TextView) vi.findViewById(R.id.tv_ultima_actualizacion);
        final Button actualizar = (Button) vi.findViewById(R.id.actualizar_lista_alumnos);
        final SmoothProgressBar pb_actualizar = (SmoothProgressBar) vi.findViewById(R.id.pb_indeterminada_lista_alumnos);
        final LinearLayout ly_contenedor = (LinearLayout) vi.findViewById(R.id.ly_contenedor_horizontal);
        final ObservableHorizontalScrollView scroll1 = (ObservableHorizontalScrollView) vi.findViewById(R.id.scroll_horizontal_check1);
        final ObservableHorizontalScrollView scroll2 = (ObservableHorizontalScrollView) vi.findViewById(R.id.scroll_horizontal_check2);

        // Cleared on each open, so an earlier refresh that ran out does not stop a new one at
        // once.
        limiteCargarListaAlumnos = false;

        // Moving one scroll view moves the other to the same position; clearing interceptScroll
        // during the move stops the mirrored scroll from echoing back.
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
        // Header takes the subject colour passed in.
        titulo.setBackgroundColor(Color.parseColor(finalKkolor));

        // Key is 'lista alumnos' plus the trimmed NRC, as written by processHTML.
        String lista = preferenciasCCV.getString("lista alumnos" + nrc.trim(), "VACIO").trim();

        Log.v("lista de alumnos", lista);
        if (!lista.equals("VACIO")) {
            // Remembered so the refresh poll can tell the old list from a newly saved one, which
            // carries a new timestamp.
            st_tiempo = lista.split("%")[1];
            t_ultima_actualzacion.setText("Última actualización: " + lista.split("%")[1].toUpperCase());
            int numero_de_lista = 0;
            String horario_nuevo = preferenciasCCV.getString("horario buscado", "");
            // One stored line per student. A line 'C1,"NAME","CAR"' splits on ',"' into code C1,
            // name NAME and career CAR once the quotes are removed.
            for (String nombre_alumno : lista.split("%")[0].trim().split("\n")) {
                numero_de_lista++;
                LayoutInflater rowInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
                final View rowView = rowInflater.inflate(R.layout.renglon_lista_alumnos_layout, null);
                final LinearLayout renglon = (LinearLayout) rowView.findViewById(R.id.ly_renglon_lista_alumnos);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rows after the first get a 1 dp top gap; with scale 3.0 that is (int)3.5 = 3 px.
                // scale is set when a grid is drawn or the hand animation runs; before that it is
                // 0 and the gap is 0 px.
                if (numero_de_lista != 1) {
                    layoutParams.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);
                }
                renglon.setLayoutParams(layoutParams);

                final TextView t_numero_lista = (TextView) rowView.findViewById(R.id.tv_numero_de_lista);
                final TextView t_nombre_alumno_lista = (TextView) rowView.findViewById(R.id.tv_nombre_alumno_lista);
                final TextView t_codigo_lista = (TextView) rowView.findViewById(R.id.tv_codigo_lista);
                final TextView t_carrera_lista = (TextView) rowView.findViewById(R.id.tv_carrera_lista);
                t_numero_lista.setText("" + numero_de_lista);
                // '~' in a stored name is shown as 'Ñ'.
                t_nombre_alumno_lista.setText(nombre_alumno.split(",\"")[1].replace("\"", "").replace("~", "Ñ"));
                t_codigo_lista.setText(nombre_alumno.split(",\"")[0].replace("\"", ""));
                t_carrera_lista.setText(nombre_alumno.split(",\"")[2].replace("\"", ""));

                // Even rows get the alternate background, striping the list.
                if (numero_de_lista % 2 == 0) {
                    t_numero_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_nombre_alumno_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_codigo_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_carrera_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                }

                // Tapping a student opens another screen through the 'HORARIOBUSCADO' action,
                // after storing 'horario buscado' as name#code#career#section#cycle with this
                // student's section and current cycle.
                renglon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // If schedules of the tapped student are already stored on this device no
                        // connection is needed; otherwise the tap requires one.
                        if (!preferenciasCCV.getString("horarios guardados" + t_codigo_lista.getText().toString(), "").equals("")) {
                            Intent i = new Intent("HORARIOBUSCADO");
                            editor = preferenciasCCV.edit();
                            editor.putString("horario buscado", t_nombre_alumno_lista.getText().toString() + "#" + t_codigo_lista.getText().toString() + "#" + t_carrera_lista.getText().toString() + "#" + preferenciasCCV.getString(codigo + "seccion", "") + "#" + carga_este_horario);
                            editor.apply();
                            startActivity(i);
                        } else {
                            if (isOnline()) {
                                Intent i = new Intent("HORARIOBUSCADO");
                                editor = preferenciasCCV.edit();
                                editor.putString("horario buscado", t_nombre_alumno_lista.getText().toString() + "#" + t_codigo_lista.getText().toString() + "#" + t_carrera_lista.getText().toString() + "#" + preferenciasCCV.getString(codigo + "seccion", "") + "#" + carga_este_horario);
                                editor.apply();
                                startActivity(i);
                            } else {
                                Toast.makeText(HorarioAlumno.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
                // Rows are appended in list order.
                ly_contenedor.addView(rowView);
            }
        } else {
            // With nothing stored, only the refresh button and the empty table remain.
            t_ultima_actualzacion.setVisibility(View.GONE);
        }

        // Refresh flow: fade out the timestamp; 400 ms later disable the button, show the progress
        // bar, start a fresh 10 s limit and trigger actualizarListaAlumnos, which reloads every
        // list of the schedule through the WebView; then poll the stored list every 400 ms until
        // it changes or the limit passes.
        actualizar.setOnClickListener(new View.OnClickListener() {
            // Sets the limit flag after 10 s; the poll checks it before each round, so about 25
            // rounds of 400 ms run at most.
            private void temporizadorActualizarListaAalumnos() {
                actualizar.postDelayed(new Runnable() {
                    public void run() {
                        limiteCargarListaAlumnos = true;
                    }
                }, 10000);
            }

            // Needs a connection; offline, only the toast appears.
            public void onClick(View v) {
                if (isOnline()) {
                    Animation fadeOn = AnimationUtils.loadAnimation(HorarioAlumno.this, R.anim.fadeout);
                    t_ultima_actualzacion.startAnimation(fadeOn);
                    pb_actualizar.postDelayed(new Runnable() {
                        public void run() {
                            // Stays disabled while the refresh runs; it is enabled again when the
                            // limit is reached, or the whole dialog is replaced when the list
                            // changes.
                            actualizar.setEnabled(false);
                            t_ultima_actualzacion.setVisibility(View.GONE);
                            Animation fadeIn = AnimationUtils.loadAnimation(HorarioAlumno.this, R.anim.fadein);
                            pb_actualizar.setSmoothProgressDrawableStrokeWidth(3);
                            pb_actualizar.startAnimation(fadeIn);
                            pb_actualizar.setVisibility(View.VISIBLE);
                            // Every refresh gets its own 10 s, also after an earlier one ran out
                            limiteCargarListaAlumnos = false;
                            // Started before the fetch so the 10 s count covers the whole chain of
                            // list pages.
                            temporizadorActualizarListaAalumnos();
                            // Loads the list page of the first NRC; processHTML then goes through
                            // the remaining NRCs, so this dialog's list may be saved at any point
                            // in that sequence.
                            actualizarListaAlumnos();
                            // First poll is scheduled here; each round schedules the next until
                            // one of the two exits.
                            loopActualizarListaAlumnos();
                        }

                        // Polls the stored list until it changes or the time limit is reached
                        private void loopActualizarListaAlumnos() {
                            // The stored list counts as unchanged while it still contains the old
                            // timestamp st_tiempo or is still the 'VACIO' fallback; st_tiempo is
                            // null when the dialog opened with no list, leaving only the second
                            // test.
                            if (limiteCargarListaAlumnos == false) {
                                actualizar.postDelayed(new Runnable() {
                                    public void run() {
                                        String lista = preferenciasCCV.getString("lista alumnos" + nrc.trim(), "VACIO").trim();
                                        if ((st_tiempo != null && lista.contains(st_tiempo)) || lista.contains("VACIO")) {
                                            loopActualizarListaAlumnos();
                                        } else {

                                            // A new list was saved: this dialog is dismissed now
                                            // and reopened 333 ms later so it reads the new rows.
                                            t_materia.postDelayed(new Runnable() {
                                                public void run() {
                                                    mostrarDialogListaAlumnos(nrc, titulomateria, finalKkolor);
                                                }
                                            }, 333);
                                            alertbox.dismiss();
                                        }
                                    }
                                }, 400);

                            } else {
                                // Limit reached with no new save: the progress bar fades out, the
                                // button and timestamp come back and a connection notice is shown.
                                Animation fadeOn = AnimationUtils.loadAnimation(HorarioAlumno.this, R.anim.fadeout);
                                pb_actualizar.startAnimation(fadeOn);
                                pb_actualizar.postDelayed(new Runnable() {
                                    public void run() {
                                        actualizar.setEnabled(true);
                                        pb_actualizar.setVisibility(View.GONE);
                                        Animation fadeIn = AnimationUtils.loadAnimation(HorarioAlumno.this, R.anim.fadein);
                                        t_ultima_actualzacion.startAnimation(fadeIn);
                                        t_ultima_actualzacion.setVisibility(View.VISIBLE);

                                        Toast.makeText(HorarioAlumno.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                                    }
                                }, 400);
                            }
                        }

                    }, 400);

                } else {
                    Toast.makeText(HorarioAlumno.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                }
            }
        });

        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    /**
     * Opens the tabbed colour editor, one page for free slots and one per subject.
     * boolean_actualiza_boton is set before the adapter builds page 0 so actualizaBoton starts
     * polling, and both dismiss and cancel clear it to stop that loop.
     */
    private void mostrarDialogCambiarColores() {
        boolean_actualiza_boton = true;
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_contenedor_color_picker, null);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) vi.findViewById(R.id.tabs);
        tabs.setIndicatorColor(Color.parseColor("#FFFFFF"));

        // pager is kept in a field because cambi and actualizaBoton read its current page.
        pager = (ViewPager) vi.findViewById(R.id.pager);
        dialog_ayuda = (ButtonFloatSmall) vi.findViewById(R.id.dialog_ayuda);
        dialog_ayuda.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog_ayuda.postDelayed(new Runnable() {
                    public void run() {
                        mostrarDialogNavegacion();
                    }
                }, 300);
                alertbox.dismiss();
            }
        });

        // Repoints the shared dialog_palomita field at this dialog's checkmark.
        dialog_palomita = (ButtonFloatSmall) vi.findViewById(R.id.dialog_cambiar_color);
        dialog_palomita.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Order matters: cambi stores the colour and redoes the texts,
                // cambiarColorHorasLibres paints every cell with the free colour, and
                // cambiarColorBotones then paints subject cells over it; swapping the last two
                // would leave the whole grid in the free colour.
                cambi();
                cambiarColorHorasLibres();
                cambiarColorBotones();
            }
        });
        // Created here so its page count uses the current totalMaterias.
        ContactPagerAdapter adapter = new ContactPagerAdapter();
        pager.setAdapter(adapter);
        // With the tabs hidden, pages are changed only by swiping.
        tabs.setVisibility(View.GONE);
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        builder.setCancelable(true);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
        // Clearing the flag ends actualizaBoton's loop on its next round.
        alertbox.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                boolean_actualiza_boton = false;
            }
        });
        alertbox.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                boolean_actualiza_boton = false;
            }
        });
    }

    /**
     * Stored 1, or nothing stored, gives true.
     */
    private void navegacion() {
        int navegacion = preferenciasCCV.getInt("mostrar instrucciones cambiar colores " + codigo, 1);
        navegacion_volver_a_mostrar = navegacion == 1 ? true : false;
    }

    /**
     * Instructions shown before the colour editor. The positive button just continues to the
     * editor. The negative button flips the stored flag: with the flag on it reads 'No volver a
     * mostrar' and stores 0, otherwise it reads 'Mostrar al inicio' and stores 1; both then
     * continue to the editor as well.
     */
    private void mostrarDialogNavegacion()
    {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_menu_navegacion_layout, null);
        mano = (ImageView) view.findViewById(R.id.mano_touch);
        navegacion();
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(view);
        final Button positivo = (Button) view.findViewById(R.id.bt_dialog_positivo);
        final Button negativo = (Button) view.findViewById(R.id.bt_dialog_negativo);
        positivo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                positivo.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mostrarDialogCambiarColores();
                    }
                }, 300);
                alertbox.dismiss();
            }
        });
        // The button label and the value it stores depend on the flag read by navegacion() just
        // above.
        if (navegacion_volver_a_mostrar)
        {
            negativo.setText("No volver a mostrar");
            negativo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    editor = preferenciasCCV.edit();
                    editor.putInt("mostrar instrucciones cambiar colores " + codigo, 0);
                    editor.apply();
                    // alertbox is only assigned further down, at create(). It is read here only
                    // inside click handlers, which can fire only after show().
                    // The 300 ms delay lets this dialog finish closing before the colour dialog
                    // opens.
                    negativo.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mostrarDialogCambiarColores();
                        }
                    }, 300);
                    alertbox.dismiss();
                }
            });
        }
        else
        {
            // The user had turned the instructions off and reached them through the help button;
            // this choice turns them back on.
            negativo.setText("Mostrar al inicio");
            negativo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    editor = preferenciasCCV.edit();
                    editor.putInt("mostrar instrucciones cambiar colores " + codigo, 1);
                    editor.apply();
                    negativo.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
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
        // Started after show() because animation() measures the dialog window.
        mano.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    animation(mano);
                }
            }, 500);
    }

    /**
     * Plays a 1 s fade and leftward slide of the hand image across the current dialog, then
     * schedules itself again 1500 ms later. With a 1080 px dialog window, a 96 px hand and scale
     * 3.0, (96 / 3) * 3.0 + 0.5 = 96.5 is cast to 96, so the slide ends at x = -1080 + 96 = -984.
     */
    private void animation(final ImageView mano)
    {
        final AnimationSet set = new AnimationSet(true);
        // Both animations run together in the set, so the hand fades as it moves.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000);
        scale = getResources().getDisplayMetrics().density;
        // mano.getWidth() / 3 is integer division before scaling; the window width comes from
        // alertbox, the most recently created dialog.
        Animation animate = new TranslateAnimation(0,
                -1 * (alertbox.getWindow().getDecorView().getWidth()) + (int) (((mano.getWidth() / 3) * scale) + 0.5f), 0,
                0);
        animate.setDuration(1000);
        set.addAnimation(anim);
        set.addAnimation(animate);
        // loop is always true here, so each run schedules the next one 1.5 s later; this method
        // has no stop condition.
        Boolean loop = true;
        if (loop)
        {
            mano.startAnimation(set);
            mano.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    animation(mano);
                }
            }, 1500);
        }

    }

    /**
     * Paints the cells of every subject with its colour. For subject x it reads the meeting lines
     * of record x + 23, turns each start and end offset into rows and colours rows [start, end) in
     * the day each line names. With start 700, the line 'L#200#355#room' gives row 4 and, after
     * 355 rounds up to 400, end row 8, so Monday rows 4 to 7 (09:00 to 10:30) are painted.
     */
    private void cambiarColorBotones()
    {
        // inicio2 is declared outside the loops, so it carries its value from one meeting line to
        // the next.
        int inicio, inicio2 = 0, fin;
        String color="";
        // Record field 0 is the number of subjects; the colour switch below covers subjects 0 to
        // 14.
        for (int x = 0 ; x < Integer.parseInt(bd_horario_del_alumno.split("---")[0]);x++)
        {
            switch (x){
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
                // m is the subject record (x + 8) and ma its meeting lines (x + 23); both tables
                // keep the subjects in the same order.
                String m = bd_horario_del_alumno.split("---")[x+8];
                String ma = bd_horario_del_alumno.split("---")[x+23];
                String[] meme = ma.split("\n");
                for (String aMeme : meme) {
                    String[] mama = aMeme.split("#");
                    // mama[1] is the start offset and mama[2] the end offset, both hhmm
                    // differences from the first grid time, so 1 h 30 appears as 130.
                    inicio = Integer.parseInt(mama[1].trim());
                    String fina = mama[2].trim();
                    // This rounds the end value up onto the grid of values listed below. An end
                    // ending in "30", "00" or "70" is on the grid and kept. One ending in "55"
                    // gets +45, so 855 becomes 900. Any other gets +5, so 925 becomes 930.
                    if (fina.endsWith("30") || fina.endsWith("00") || fina.endsWith("70")) {
                        fin = Integer.parseInt(fina);
                    } else {
                        if (fina.endsWith("55")) {
                            int fino = Integer.parseInt(fina);
                            fin = fino + 45;
                        } else {
                            int fino = Integer.parseInt(fina);
                            fin = fino + 5;
                        }
                    }
                    // Offsets map to rows by half hours: values ending in 00 are whole hours after
                    // the first row, those ending in 30 or 70 half an hour more. 70 appears
                    // because hhmm values are subtracted: 800 - 730 = 70, half an hour. So 130 and
                    // 170 both give row 3. An offset not listed keeps the previous value.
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
                    // Same table for the end, so fin becomes the row just past the last painted
                    // one; an end not listed keeps its raw offset.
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

                    // result unused; fails if the subject entry lacks its third field
                    m.split("#")[2].trim();

                    // Each meeting line names one day by its letter plus '#'. Every letter written
                    // into a meeting line also appears in record field 4, since both come from the
                    // same table, so the looked-up cells exist.
                    if (aMeme.contains("L#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            // Half-open range: start row 4 and end row 8 paint rows 4, 5, 6 and 7.
                            TextView t = (TextView) findViewById(inicio3 + 333);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }
                    // Tuesday cells use base 3333.
                    if (aMeme.contains("M#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            TextView t = (TextView) findViewById(inicio3 + 3333);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }
                    if (aMeme.contains("I#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            TextView t = (TextView) findViewById(inicio3 + 33333);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }
                    // Thursday uses the letter J and base 333333.
                    if (aMeme.contains("J#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            TextView t = (TextView) findViewById(inicio3 + 333333);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }
                    // Friday uses the letter V and base 6666666.
                    if (aMeme.contains("V#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            TextView t = (TextView) findViewById(inicio3 + 6666666);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }
                    // Saturday uses the letter S and base 33333333.
                    if (aMeme.contains("S#")) {
                        for (int inicio3 = inicio2; inicio3 < fin; inicio3++) {
                            TextView t = (TextView) findViewById(inicio3 + 33333333);
                            t.setBackgroundColor(Color.parseColor(color));
                        }
                    }

                }
        }
    }

    /**
     * Writes the subject name into each of its cells and attaches a touch listener that darkens
     * the cell while pressed and opens mostrarDialogInformacionMaterias on release. The listener
     * keeps the subject colour of this moment, so this method must run again after any colour
     * change, or a released cell would return to the old colour. Rows are computed as in
     * cambiarColorBotones.
     */
    private void cambiarTextosDeBotones(){

        String datosDia,lineasDia,color = "";
        String[] lineas,partes;

        int ini, ini2 = 0, fin;

        // Same subject loop as cambiarColorBotones, bounded by record field 0.
        for(int x = 0;x<Integer.parseInt(bd_horario_del_alumno.split("---")[0]);x++) {

            //asignar color a esta materia
            switch(x){
                case 0:
                    color=color1;
                    break;
                case 1:
                    color=color2;
                    break;
                case 2:
                    color=color3;
                    break;
                case 3:
                    color=color4;
                    break;
                case 4:
                    color=color5;
                    break;
                case 5:
                    color=color6;
                    break;
                case 6:
                    color=color7;
                    break;
                case 7:
                    color=color8;
                    break;
                case 8:
                    color=color9;
                    break;
                case 9:
                    color=color10;
                    break;
                case 10:
                    color=color11;
                    break;
                case 11:
                    color=color12;
                    break;
                case 12:
                    color=color13;
                    break;
                case 13:
                    color=color14;
                    break;
                case 14:
                    color=color15;
                    break;
            }

            // datosDia is the subject record (x + 8) and lineasDia its meeting lines (x + 23).
            datosDia = bd_horario_del_alumno.split("---")[x+8];
            lineasDia = bd_horario_del_alumno.split("---")[x + 23];

            lineas = lineasDia.split("\n");

            for (String aMeme : lineas) {
                partes = aMeme.split("#");

                // Start offset of this meeting; an offset of 130 maps to row 3 below.
                ini = Integer.parseInt(partes[1].trim());

                // partes[2] is the end offset, rounded up by the rule below before it is looked
                // up.
                String auxStr = partes[2].trim();
                // The end time is pushed up to the next half-hour code. An end ending in 30, 00
                // or 70 is kept, 755 becomes 800 (+45), and 725 becomes 730 (+5). This only lands
                // on a code in the table below when the minutes end in 25, 30, 55, 00 or 70.
                if(auxStr.endsWith("30") || auxStr.endsWith("00") || auxStr.endsWith("70"))
                    fin = Integer.parseInt(auxStr);
                else if(auxStr.endsWith("55"))
                    fin = (Integer.parseInt(auxStr)) + 45;
                else
                    fin = (Integer.parseInt(auxStr)) + 5;


                    //convertir la hora en el indice de media hora del boton
                    switch (ini){
                        case 0:
                            ini2=0; break;
                        case 30:
                            ini2=1; break;
                        case 70:
                            ini2=1; break;
                        case 100:
                            ini2=2; break;
                        case 130:
                            ini2=3; break;
                        case 170:
                            ini2=3; break;
                        case 200:
                            ini2=4; break;
                        case 230:
                            ini2=5; break;
                        case 270:
                            ini2=5; break;
                        case 300:
                            ini2=6; break;
                        case 330:
                            ini2=7; break;
                        case 370:
                            ini2=7; break;
                        case 400:
                            ini2=8; break;
                        case 430:
                            ini2=9; break;
                        case 470:
                            ini2=9; break;
                        case 500:
                            ini2=10; break;
                        case 530:
                            ini2=11; break;
                        case 570:
                            ini2=11; break;
                        case 600:
                            ini2=12; break;
                        case 630:
                            ini2=13; break;
                        case 670:
                            ini2=13; break;
                        case 700:
                            ini2=14; break;
                        case 730:
                            ini2=15; break;
                        case 770:
                            ini2=15; break;
                        case 800:
                            ini2=16; break;
                        case 830:
                            ini2=17; break;
                        case 870:
                            ini2=17; break;
                        case 900:
                            ini2=18; break;
                        case 930:
                            ini2=19; break;
                        case 970:
                            ini2=19; break;
                        case 1000:
                            ini2=20; break;
                        case 1030:
                            ini2=21; break;
                        case 1070:
                            ini2=21; break;
                        case 1100:
                            ini2=22; break;
                        case 1130:
                            ini2=23; break;
                        case 1170:
                            ini2=23; break;
                        case 1200:
                            ini2=24; break;
                        case 1230:
                            ini2=25; break;
                        case 1270:
                            ini2=25; break;
                        case 1300:
                            ini2=26; break;
                        case 1330:
                            ini2=27; break;
                        case 1370:
                            ini2=27; break;
                        case 1400:
                            ini2=28; break;
                        case 1430:
                            ini2=29; break;
                        case 1470:
                            ini2=29; break;
                        case 1500:
                            ini2=30; break;
                    }

                // Same table as for the start, so fin is the exclusive end row: 400 gives 8, and
                // the last named row is 7.
                switch (fin){
                    case 30:
                        fin=1; break;
                    case 70:
                        fin=1; break;
                    case 100:
                        fin=2; break;
                    case 130:
                        fin=3; break;
                    case 170:
                        fin=3; break;
                    case 200:
                        fin=4; break;
                    case 230:
                        fin=5; break;
                    case 270:
                        fin=5; break;
                    case 300:
                        fin=6; break;
                    case 330:
                        fin=7; break;
                    case 370:
                        fin=7; break;
                    case 400:
                        fin=8; break;
                    case 430:
                        fin=9; break;
                    case 470:
                        fin=9; break;
                    case 500:
                        fin=10; break;
                    case 530:
                        fin=11; break;
                    case 570:
                        fin=11; break;
                    case 600:
                        fin=12; break;
                    case 630:
                        fin=13; break;
                    case 670:
                        fin=13; break;
                    case 700:
                        fin=14; break;
                    case 730:
                        fin=15; break;
                    case 770:
                        fin=15; break;
                    case 800:
                        fin=16; break;
                    case 830:
                        fin=17; break;
                    case 870:
                        fin=17; break;
                    case 900:
                        fin=18; break;
                    case 930:
                        fin=19; break;
                    case 970:
                        fin=19; break;
                    case 1000:
                        fin=20; break;
                    case 1030:
                        fin=21; break;
                    case 1070:
                        fin=21; break;
                    case 1100:
                        fin=22; break;
                    case 1130:
                        fin=23; break;
                    case 1170:
                        fin=23; break;
                    case 1200:
                        fin=24; break;
                    case 1230:
                        fin=25; break;
                    case 1270:
                        fin=25; break;
                    case 1300:
                        fin=26; break;
                    case 1330:
                        fin=27; break;
                    case 1370:
                        fin=27; break;
                    case 1400:
                        fin=28; break;
                    case 1430:
                        fin=29; break;
                    case 1470:
                        fin=29; break;
                    case 1500:
                        fin=30; break;
                }

                // Name shown in every cell of the subject: field 2 of its record.
                String materia = datosDia.split("#")[2].trim();

                // Monday cells: base 333 plus row.
                if(aMeme.contains("L#") ) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        // finalX carries the 0-based subject index and aMeme the tapped meeting
                        // line into the listener, which hands both to the details dialog.
                        TextView textView = ((TextView) findViewById(i+333));
                        textView.setText(materia);
                        final int finalX = x;


                        // Pressed shade: the HSV value is multiplied by 0.9, so a value of 0.80
                        // becomes 0.72 with hue and saturation unchanged.
                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        // Replaces any listener set by an earlier run, so the latest colour is the
                        // one restored.
                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // ACTION_DOWN has no break and runs on into ACTION_MOVE, so both
                                // set the pressed shade. UP restores the colour and opens the
                                // details; CANCEL, OUTSIDE and SCROLL only restore it. Returning
                                // true consumes every event, so the cell receives the whole
                                // gesture.
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }

                // Tuesday, base 3333; the listener behaves as the Monday one.
                if(aMeme.contains("M#")) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        TextView textView = ((TextView) findViewById(i+3333));
                        textView.setText(materia);
                        final int finalX = x;

                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                // Wednesday, letter I, base 33333.
                if(aMeme.contains("I#")) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        TextView textView = ((TextView) findViewById(33333+i));
                        textView.setText(materia);
                        final int finalX = x;

                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                // Thursday, letter J, base 333333.
                if(aMeme.contains("J#")) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        TextView textView = ((TextView) findViewById(333333+i));
                        textView.setText(materia);
                        final int finalX = x;

                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                // Friday, letter V, base 6666666.
                if(aMeme.contains("V#")) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        TextView textView = ((TextView) findViewById(6666666+i));
                        textView.setText(materia);
                        final int finalX = x;

                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                }
                                return true;
                            }
                        });
                    }
                }
                // Saturday, letter S, base 33333333.
                if(aMeme.contains("S#")) {
                    //asignar la materia a todos los botones

                    for (int i = ini2; i < fin; i++) {
                        TextView textView = ((TextView) findViewById(33333333+i));
                        textView.setText(materia);
                        final int finalX = x;

                        final float[] hsv = new float[3];
                        final int color_int = Color.parseColor(color);
                        Color.colorToHSV(color_int, hsv);
                        hsv[2] *= 0.9f;

                        textView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                    case MotionEvent.ACTION_MOVE:
                                        v.setBackgroundColor(Color.HSVToColor(hsv));
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        v.setBackgroundColor(color_int);
                                        mostrarDialogInformacionMaterias(finalX,aMeme);
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_OUTSIDE:
                                        v.setBackgroundColor(color_int);
                                        break;
                                    case MotionEvent.ACTION_SCROLL:
                                        v.setBackgroundColor(color_int);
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
     * Creates one free cell for day dia at row media, id = day base + media, with the text 'LIBRE'
     * and the free colour. It is called from cargar_horario_offline.doInBackground, so the view is
     * built on that thread and attached only through runOnUiThread; rows are posted in increasing
     * media order. A dia other than L, M, I, J, V or S adds nothing.
     */
    private void crearBotonMateria(String dia,float scale, int media){
        /* Crear un boton que represente a la materia */
        final LinearLayout.LayoutParams layoutParams33 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);

        // Rows after the first get a 1 dp top gap, as in the hour column.
        if(media > 0) {
            layoutParams33.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);
        }

        // Cells have height 0 with weight 1, so the rows of a column share its height, with a 43
        // dp minimum each.
        final TextView t = new TextView(this);
        t.setBackgroundColor(Color.parseColor(colorLibreHex));
        t.setGravity(Gravity.CENTER);
        t.setPadding((int) ((5 * scale + 0.5f)), (int) ((5 * scale + 0.5f)), (int) ((5 * scale + 0.5f)),(int) ((5 * scale + 0.5f)));
        t.setTextColor(Color.WHITE);
        t.setMinHeight((int) ((43 * scale + 0.5f)));
        // 7 sp text limited to three lines keeps long subject names inside a cell.
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP,7);
        layoutParams33.weight = 1;
        t.setLayoutParams(layoutParams33);

        t.setTypeface(Typeface.SERIF, Typeface.BOLD);
        t.setMaxLines(3);

        // Free cells keep this text; cambiarTextosDeBotones overwrites it on every cell a subject
        // uses.
        t.setText("LIBRE");

        int i;

        // The letter chooses the column and its id base; the letters are those written into record
        // field 4.
        switch (dia){
            case "L":
                i=0;
                break;
            case "M":
                i=1;
                break;
            case "I":
                i=2;
                break;
            case "J":
                i=3;
                break;
            case "V":
                i=4;
                break;
            case "S":
                i=5;
                break;
            default:
                i=-1;
                break;
        }

        switch (i){


            case 0:
                // Ids built here are the ones later looked up as base + row by the colour, text
                // and half-hour methods; a changed base has to change in all of them.
                t.setId(333+media);
                // addView must run on the UI thread, and this method is called from the background
                // task.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_lunes2.addView(t);
                        t.setLayoutParams(layoutParams33);

                    }
                });
                break;
            case 1:
                t.setId(3333+media);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_martes2.addView(t);
                        t.setLayoutParams(layoutParams33);
                    }
                });
                break;
            case 2:
                t.setId(33333+media);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_miercoles2.addView(t);
                        t.setLayoutParams(layoutParams33);
                    }
                });
                break;
            case 3:
                t.setId(333333+media);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_jueves_2.addView(t);
                        t.setLayoutParams(layoutParams33);
                    }
                });
                break;
            case 4:
                t.setId(6666666+media);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_viernes2.addView(t);
                        t.setLayoutParams(layoutParams33);
                    }
                });
                break;
            case 5:
                t.setId(33333333+media);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ly_clase_sabado2.addView(t);
                        t.setLayoutParams(layoutParams33);
                    }
                });
                break;
            default:

                break;
        }
    }




    /**
     * Adds the hour label of row media to the hour column with id 33 + row. The label is chosen by
     * hora_inicial_visible + media, where 1 means 07:00 and each step adds 30 minutes: start 930
     * (index 6) and row 2 give 8, '10:30 am'. Indexes outside 1 to 31 leave the label empty.
     */
    private void crearBotonHora(int media,float scale,int hora_inicial_visible){
        TextView t;
        // 80 dp wide; the same 43 dp minimum height, 5 dp padding and 1 dp top gap as the day
        // cells.
        LinearLayout.LayoutParams layoutParams33=new LinearLayout.LayoutParams((int) (80 * scale + 0.5f), 0);
        if(media>0)layoutParams33.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);
        t = new TextView(this);
        t.setBackgroundColor(Color.parseColor("#ffe0c079"));
        t.setGravity(Gravity.CENTER);
        t.setPadding((int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f), (int) (5 * scale + 0.5f));
        t.setTextColor(Color.WHITE);
        // Id 33 + row is what the half-hour toggles look up.
        t.setId(media + 33);
        t.setMinHeight((int) (43 * scale + 0.5f));
        switch(hora_inicial_visible + media) {
            case 1:
                t.setText(" 07:00 am ");
                break;
            case 2:
                t.setText(" 07:30 am ");
                break;
            case 3:
                t.setText(" 08:00 am ");
                break;
            case 4:
                t.setText(" 08:30 am ");
                break;
            case 5:
                t.setText(" 09:00 am ");
                break;
            case 6:
                t.setText(" 09:30 am ");
                break;
            case 7:
                t.setText(" 10:00 am ");
                break;
            case 8:
                t.setText(" 10:30 am ");
                break;
            case 9:
                t.setText(" 11:00 am ");
                break;
            case 10:
                t.setText(" 11:30 am ");
                break;
            case 11:
                t.setText(" 12:00 pm ");
                break;
            case 12:
                t.setText(" 12:30 pm ");
                break;
            case 13:
                t.setText(" 01:00 pm ");
                break;
            case 14:
                t.setText(" 01:30 pm ");
                break;
            case 15:
                t.setText(" 02:00 pm ");
                break;
            case 16:
                t.setText(" 02:30 pm ");
                break;
            case 17:
                t.setText(" 03:00 pm ");
                break;
            case 18:
                t.setText(" 03:30 pm ");
                break;
            case 19:
                t.setText(" 04:00 pm ");
                break;
            case 20:
                t.setText(" 04:30 pm ");
                break;
            case 21:
                t.setText(" 05:00 pm ");
                break;
            case 22:
                t.setText(" 05:30 pm ");
                break;
            case 23:
                t.setText(" 06:00 pm ");
                break;
            case 24:
                t.setText(" 06:30 pm ");
                break;
            case 25:
                t.setText(" 07:00 pm ");
                break;
            case 26:
                t.setText(" 07:30 pm ");
                break;
            case 27:
                t.setText(" 08:00 pm ");
                break;
            case 28:
                t.setText(" 08:30 pm ");
                break;
            case 29:
                t.setText(" 09:00 pm ");
                break;
            case 30:
                t.setText(" 09:30 pm ");
                break;
            case 31:
                t.setText(" 10:00 pm ");
                break;
        }
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        layoutParams33.weight = 1.0f;
        t.setLayoutParams(layoutParams33);
        t.setTypeface(Typeface.SERIF, Typeface.BOLD);
        // Added directly, which is why cargar_horario_offline calls this only through
        // runOnUiThread.
        ly_etiqueta_horas.addView(t);
    }




    /**
     * Copies kolor into the colour of the page being shown (page 0 the free colour, page n
     * colorn), updates that page's title and 'Color Anterior' preview, stores the full colour list
     * and redoes the cell texts and listeners. It works on the current page, whose views the
     * adapter has already created; actualizaBoton keeps kolor matched to that page.
     */
    private  void cambi(){

        switch (pager.getCurrentItem()){
            case 0:
                // Page 0 edits the free-slot colour; cambiarColorHorasLibres, called right after
                // cambi by the checkmark, puts it on the grid.
                colorLibreHex=kolor;
                String colorcolor=colorLibreHex;
                ttt.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1.setBackgroundColor(Color.parseColor(colorcolor));
                bt_preview_1.setText("Color Anterior: "+colorcolor.toUpperCase());


                break;
            // Page n sets colorn, the colour of subject n.
            case 1:
                color1=kolor;
                String col=color1;
                ttt_1.setBackgroundColor(Color.parseColor(col));
                bt_preview_1_1.setBackgroundColor(Color.parseColor(col));
                bt_preview_1_1.setText("Color Anterior: "+col.toUpperCase());

                break;
            case 2:
                color2=kolor;
                String c2=color2;
                ttt_2.setBackgroundColor(Color.parseColor(c2));
                bt_preview_1_2.setBackgroundColor(Color.parseColor(c2));
                bt_preview_1_2.setText("Color Anterior: "+c2.toUpperCase());

                break;
            case 3:
                color3=kolor;
                String c3=color3;
                ttt_3.setBackgroundColor(Color.parseColor(c3));
                bt_preview_1_3.setBackgroundColor(Color.parseColor(c3));
                bt_preview_1_3.setText("Color Anterior: "+c3.toUpperCase());

                break;
            case 4:
                color4=kolor;
                String c4=color4;
                ttt_4.setBackgroundColor(Color.parseColor(c4));
                bt_preview_1_4.setBackgroundColor(Color.parseColor(c4));
                bt_preview_1_4.setText("Color Anterior: "+c4.toUpperCase());

                break;
            case 5:
                color5=kolor;
                String c5=color5;

                ttt_5.setBackgroundColor(Color.parseColor(c5));
                bt_preview_1_5.setBackgroundColor(Color.parseColor(c5));
                bt_preview_1_5.setText("Color Anterior: "+c5.toUpperCase());

                break;
            case 6:
                color6=kolor;
                String c6=color6;

                ttt_6.setBackgroundColor(Color.parseColor(c6));
                bt_preview_1_6.setBackgroundColor(Color.parseColor(c6));
                bt_preview_1_6.setText("Color Anterior: "+c6.toUpperCase());

                break;
            case 7:
                color7=kolor;
                String c7=color7;
                ttt_7.setBackgroundColor(Color.parseColor(c7));
                bt_preview_1_7.setBackgroundColor(Color.parseColor(c7));
                bt_preview_1_7.setText("Color Anterior: "+c7.toUpperCase());

                break;
            case 8:
                color8=kolor;
                String c8=color8;
                ttt_8.setBackgroundColor(Color.parseColor(c8));
                bt_preview_1_8.setBackgroundColor(Color.parseColor(c8));
                bt_preview_1_8.setText("Color Anterior: "+c8.toUpperCase());

                break;
            case 9:

                color9=kolor;
                String c9=color9;
                ttt_9.setBackgroundColor(Color.parseColor(c9));
                bt_preview_1_9.setBackgroundColor(Color.parseColor(c9));
                bt_preview_1_9.setText("Color Anterior: "+c9.toUpperCase());

                break;
            case 10:

                color10=kolor;
                String c10=color10;
                ttt_10.setBackgroundColor(Color.parseColor(c10));
                bt_preview_1_10.setBackgroundColor(Color.parseColor(c10));
                bt_preview_1_10.setText("Color Anterior: "+c10.toUpperCase());

                break;
            case 11:

                color11=kolor;
                String c11=color11;
                ttt_11.setBackgroundColor(Color.parseColor(c11));
                bt_preview_1_11.setBackgroundColor(Color.parseColor(c11));
                bt_preview_1_11.setText("Color Anterior: "+c11.toUpperCase());

                break;
            case 12:

                color12=kolor;
                String c12=color12;
                ttt_12.setBackgroundColor(Color.parseColor(c12));
                bt_preview_1_12.setBackgroundColor(Color.parseColor(c12));
                bt_preview_1_12.setText("Color Anterior: "+c12.toUpperCase());

                break;
            case 13:

                color13=kolor;
                String c13=color13;
                ttt_13.setBackgroundColor(Color.parseColor(c13));
                bt_preview_1_13.setBackgroundColor(Color.parseColor(c13));
                bt_preview_1_13.setText("Color Anterior: "+c13.toUpperCase());

                break;
            case 14:

                color14=kolor;
                String c14=color14;
                ttt_14.setBackgroundColor(Color.parseColor(c14));
                bt_preview_1_14.setBackgroundColor(Color.parseColor(c14));
                bt_preview_1_14.setText("Color Anterior: "+c14.toUpperCase());

                break;
            case 15:

                color15=kolor;
                String c15=color15;
                ttt_15.setBackgroundColor(Color.parseColor(c15));
                bt_preview_1_15.setBackgroundColor(Color.parseColor(c15));
                bt_preview_1_15.setText("Color Anterior: "+c15.toUpperCase());

                break;}

        String colores_modificados;
        // Same order cargarColores reads back.
        colores_modificados=colorLibreHex+"-"+color1+"-"+color2+"-"+color3+"-"+color4+"-"+color5+"-"+color6+"-"+color7+"-"+color8+"-"+color9+"-"+color10+"-"+color11+"-"+color12+"-"+color13+"-"+color14+"-"+color15;
        editor=preferenciasCCV.edit();
        editor.putString("colores"+codigo,colores_modificados);
        editor.apply();
        // Renews the texts and listeners so a released cell returns to its new colour.
        cambiarTextosDeBotones();
    }


    /**
     * Paints every cell of each day listed in field 4 with the free-slot colour, for rows 0 to
     * field 3 minus 1. It overwrites subject cells too, so cambiarColorBotones has to run after
     * it.
     */
    private void cambiarColorHorasLibres(){
        String color=colorLibreHex;
        String di = bd_horario_del_alumno.split("---")[4];
        int clases=Integer.parseInt(bd_horario_del_alumno.split("---")[3]);
        // With 14 rows and days 'L I', 28 cells are painted.
        for (int x = 0; x < clases; x++) {
            if (di.contains("L")) {
                TextView t = (TextView) findViewById(x + 333);
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("M")) {
                TextView t = (TextView) findViewById(x + 3333);
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("I")) {
                TextView t = (TextView) findViewById(33333 + x);
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("J")) {
                TextView t = (TextView) findViewById(333333 + x);
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("V")) {
                TextView t = (TextView) findViewById(6666666 + x);
                t.setBackgroundColor(Color.parseColor(color));
            }
            if (di.contains("S")) {
                TextView t = (TextView) findViewById(33333333 + x);
                t.setBackgroundColor(Color.parseColor(color));
            }
        }
    }


    /**
     * Starts fetching class lists: reloads the stored record of the current cycle, resets the
     * counter, and loads the list page of the first NRC with the stored section as cup.
     * processHTML saves each page and requests the next NRC.
     */
    private void actualizarListaAlumnos(){
        // Re-read from preferences so a record just saved by guardarCiclo is used.
        bd_horario_del_alumno=preferenciasCCV.getString(codigo+carga_este_horario,"").trim();
        nrc_cargados=0;
        seccion= preferenciasCCV.getString(codigo+"seccion","");
        // nrcs starts as null in a new activity, and appending to a null String yields text
        // beginning with 'null', so the word is removed: 'null111#222#' becomes '111#222#' and 111
        // is requested first.
        String nrcc=bd_horario_del_alumno.split("---")[38].trim().replace("null","");Log.v("nrcc",nrcc);
        // Set before loadUrl so onPageFinished sends the page to the list parser.
        queHaceWebView="LISTA ALUMNOS";
        // cup is the stored section, ciclop the cycle with the A/B/V replacement and crnp the
        // first NRC; the other parameters are fixed.
        String url="https://siiauescolar.siiau.udg.mx/wal/sfpcons.registro?cup="+seccion+"&ciclop="+carga_este_horario.replace("A","10").replace("B","20").replace("V","80")+"&carrerap=X&deptop=X&crnp="+nrcc.split("#")[0].trim()+"&secp=T&ordenp=CM&gpop=C&mostrarp=1&tipop=D";
        wv_horario.loadUrl(url);

    }
    /**
     * News dialog that back and outside touches cannot close; its button stores novedades = 2, and
     * iniciarObjetos reads that value on the next rebuild, so the dialog stops appearing.
     */
    private void mostrarDialogNovedades(){
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_novedades_layout, null);

        Button positivo= (Button) vi.findViewById(R.id.bt_dialog_positivo);
        positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor=preferenciasCCV.edit();
                editor.putInt("novedades",2);
                editor.apply();
                alertbox.dismiss();
            }
        });

        builder = new AlertDialog.Builder(HorarioAlumno.this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        alertbox = (builder).create();
        alertbox.setCancelable(false);
        alertbox.setCanceledOnTouchOutside(false);
        alertbox.show();
    }

	
    /**
     * Pager adapter of the colour editor with totalMaterias + 1 pages: page 0 for free slots and
     * page n for subject n, titled from field 2 of record 7 + n. Each page inflates its own layout
     * and stores its views in activity fields (ttt_n, picker_n, previews) that cambi and
     * actualizaBoton read. The array is sized when the adapter is created, so the page count
     * follows totalMaterias at that moment.
     */
    @SuppressLint("InflateParams")
    class ContactPagerAdapter extends PagerAdapter implements  PagerSlidingTabStrip.IconTabProvider {

        /**
         * getCount returns this length, totalMaterias + 1.
         */
        final int[] ICONS = new int[totalMaterias+1];
        View view;

        public ContactPagerAdapter(){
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
		public Object instantiateItem(ViewGroup container, int position) {
			// Pages 0 to 15 cover the free-slot page and the 15 subject slots. Each view is added
			// at index 0 and the shared field view is returned as the page key; isViewFromObject
			// compares by identity.
			switch (position) {
			case 0:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker,null);
				ttt = (TextView) view.findViewById(R.id.tv_titulo_dialog);
				bt_preview_1= (Button) view.findViewById(R.id.bt_preview_1);
				bt_preview_2= (Button) view.findViewById(R.id.bt_preview_2);
				picker = (ColorPicker) view.findViewById(R.id.picker);
				bt_preview_1.setText("Color Anterior: "+colorLibreHex.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar);
				picker.addSVBar(svBar);
				// kolor starts as the picker's initial colour without alpha. The pager also builds
				// neighbouring pages, so the last page built sets kolor; actualizaBoton replaces
				// it with the visible page's picker within 300 ms.
				kolor = "#"+ Integer.toHexString(picker.getColor()).substring(2);
				bt_preview_2.setBackgroundColor(Color.parseColor(kolor));
				picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
					@Override
					public void onColorChanged(int color) {
						// 0xFF336699 becomes '#336699'; the candidate preview shows this text.
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2.setText(kolor);
					}
				});
				ttt.setBackgroundColor(Color.parseColor(colorLibreHex));
				bt_preview_1.setBackgroundColor(Color.parseColor(colorLibreHex));
				// The picker's centre shows the free colour in use as its old half.
				picker.setOldCenterColor(Color.parseColor(colorLibreHex));
				ttt.setText("LIBRE");
				// Only page 0 starts the polling loop; it is built when the dialog opens, as the
				// first page shown.
				actualizaBoton();
				// Shared by every page; its layout holds the title, both previews, the picker and
				// the SV bar.
				container.addView(view, 0);
				break;
			}
			case 1:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_1,null);
				ttt_1= (TextView) view.findViewById(R.id.tv_titulo_dialog1);
				bt_preview_1_1= (Button) view.findViewById(R.id.bt_preview_1_1);
				bt_preview_2_1= (Button) view.findViewById(R.id.bt_preview_2_1);
				picker_1 = (ColorPicker) view.findViewById(R.id.picker_1);				
				bt_preview_1_1.setText("Color Anterior: "+color1.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_1);
				picker_1.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_1.getColor()).substring(2);
				bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));
				picker_1.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_1.setText(kolor);
					}
				});
				ttt_1.setBackgroundColor(Color.parseColor(color1));
				bt_preview_1_1.setBackgroundColor(Color.parseColor(color1));
				picker_1.setOldCenterColor(Color.parseColor(color1));
				// Page 1 reads record 8, materia1; page n always reads record 7 + n, and field 2
				// of it is the subject name.
				String [] aux3= bd_horario_del_alumno.split("---");
				String [] aux2 = aux3[8].split("#");
				ttt_1.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 2:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_2,null);
				ttt_2= (TextView) view.findViewById(R.id.tv_titulo_dialog2);
				bt_preview_1_2= (Button) view.findViewById(R.id.bt_preview_1_2);
				bt_preview_2_2= (Button) view.findViewById(R.id.bt_preview_2_2);
				picker_2 = (ColorPicker) view.findViewById(R.id.picker_2);
				bt_preview_1_2.setText("Color Anterior: "+color2.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_2);
				picker_2.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_2.getColor()).substring(2);
				bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));
				picker_2.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_2.setText(kolor);
					}
				});
				ttt_2.setBackgroundColor(Color.parseColor(color2));
				bt_preview_1_2.setBackgroundColor(Color.parseColor(color2));
				picker_2.setOldCenterColor(Color.parseColor(color2));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 2 reads record 9, materia2.
				String [] aux2 = aux3[9].split("#");
				ttt_2.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 3:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_3,null);
				ttt_3= (TextView) view.findViewById(R.id.tv_titulo_dialog3);
				bt_preview_1_3= (Button) view.findViewById(R.id.bt_preview_1_3);
				bt_preview_2_3= (Button) view.findViewById(R.id.bt_preview_2_3);
				picker_3 = (ColorPicker) view.findViewById(R.id.picker_3);				
				bt_preview_1_3.setText("Color Anterior: "+color3.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_3);
				picker_3.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_3.getColor()).substring(2);
				bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));
				picker_3.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_3.setText(kolor);
					}
				});
				ttt_3.setBackgroundColor(Color.parseColor(color3));
				bt_preview_1_3.setBackgroundColor(Color.parseColor(color3));
				picker_3.setOldCenterColor(Color.parseColor(color3));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 3 reads record 10, materia3.
				String [] aux2 = aux3[10].split("#");
				ttt_3.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 4:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_4,null);
				ttt_4= (TextView) view.findViewById(R.id.tv_titulo_dialog4);
				bt_preview_1_4= (Button) view.findViewById(R.id.bt_preview_1_4);
				bt_preview_2_4= (Button) view.findViewById(R.id.bt_preview_2_4);
				picker_4 = (ColorPicker) view.findViewById(R.id.picker_4);				
				bt_preview_1_4.setText("Color Anterior: "+color4.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_4);
				picker_4.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_4.getColor()).substring(2);
				bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));
				picker_4.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_4.setText(kolor);
					}
				});
				ttt_4.setBackgroundColor(Color.parseColor(color4));
				bt_preview_1_4.setBackgroundColor(Color.parseColor(color4));
				picker_4.setOldCenterColor(Color.parseColor(color4));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 4 reads record 11, materia4.
				String [] aux2 = aux3[11].split("#");
				ttt_4.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 5:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_5,null);
				ttt_5= (TextView) view.findViewById(R.id.tv_titulo_dialog5);
				bt_preview_1_5= (Button) view.findViewById(R.id.bt_preview_1_5);
				bt_preview_2_5= (Button) view.findViewById(R.id.bt_preview_2_5);
				picker_5 = (ColorPicker) view.findViewById(R.id.picker_5);				
				bt_preview_1_5.setText("Color Anterior: "+color5.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_5);
				picker_5.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_5.getColor()).substring(2);
				bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));
				picker_5.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_5.setText(kolor);
					}
				});
				ttt_5.setBackgroundColor(Color.parseColor(color5));
				bt_preview_1_5.setBackgroundColor(Color.parseColor(color5));
				picker_5.setOldCenterColor(Color.parseColor(color5));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 5 reads record 12, materia5.
				String [] aux2 = aux3[12].split("#");
				ttt_5.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 6:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_6,null);
				ttt_6= (TextView) view.findViewById(R.id.tv_titulo_dialog6);
				bt_preview_1_6= (Button) view.findViewById(R.id.bt_preview_1_6);
				bt_preview_2_6= (Button) view.findViewById(R.id.bt_preview_2_6);
				picker_6 = (ColorPicker) view.findViewById(R.id.picker_6);				
				bt_preview_1_6.setText("Color Anterior: "+color6.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_6);
				picker_6.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_6.getColor()).substring(2);
				bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));
				picker_6.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_6.setText(kolor);
					}
				});
				ttt_6.setBackgroundColor(Color.parseColor(color6));
				bt_preview_1_6.setBackgroundColor(Color.parseColor(color6));
				picker_6.setOldCenterColor(Color.parseColor(color6));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 6 reads record 13, materia6.
				String [] aux2 = aux3[13].split("#");
				ttt_6.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 7:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_7,null);
				ttt_7= (TextView) view.findViewById(R.id.tv_titulo_dialog7);
				bt_preview_1_7= (Button) view.findViewById(R.id.bt_preview_1_7);
				bt_preview_2_7= (Button) view.findViewById(R.id.bt_preview_2_7);
				picker_7 = (ColorPicker) view.findViewById(R.id.picker_7);				
				bt_preview_1_7.setText("Color Anterior: "+color7.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_7);
				picker_7.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_7.getColor()).substring(2);
				bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));
				picker_7.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_7.setText(kolor);
					}
				});
				ttt_7.setBackgroundColor(Color.parseColor(color7));
				bt_preview_1_7.setBackgroundColor(Color.parseColor(color7));
				picker_7.setOldCenterColor(Color.parseColor(color7));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 7 reads record 14, materia7.
				String [] aux2 = aux3[14].split("#");
				ttt_7.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 8:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_8,null);
				ttt_8= (TextView) view.findViewById(R.id.tv_titulo_dialog8);
				bt_preview_1_8= (Button) view.findViewById(R.id.bt_preview_1_8);
				bt_preview_2_8= (Button) view.findViewById(R.id.bt_preview_2_8);
				picker_8 = (ColorPicker) view.findViewById(R.id.picker_8);				
				bt_preview_1_8.setText("Color Anterior: "+color8.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_8);
				picker_8.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_8.getColor()).substring(2);
				bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));
				picker_8.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_8.setText(kolor);
					}
				});
				ttt_8.setBackgroundColor(Color.parseColor(color8));
				bt_preview_1_8.setBackgroundColor(Color.parseColor(color8));
				picker_8.setOldCenterColor(Color.parseColor(color8));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 8 reads record 15, materia8.
				String [] aux2 = aux3[15].split("#");
				ttt_8.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 9:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_9,null);
				ttt_9= (TextView) view.findViewById(R.id.tv_titulo_dialog9);
				bt_preview_1_9= (Button) view.findViewById(R.id.bt_preview_1_9);
				bt_preview_2_9= (Button) view.findViewById(R.id.bt_preview_2_9);
				picker_9 = (ColorPicker) view.findViewById(R.id.picker_9);				
				bt_preview_1_9.setText("Color Anterior: "+color9.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_9);
				picker_9.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_9.getColor()).substring(2);
				bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));
				picker_9.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_9.setText(kolor);
					}
				});
				ttt_9.setBackgroundColor(Color.parseColor(color9));
				bt_preview_1_9.setBackgroundColor(Color.parseColor(color9));
				picker_9.setOldCenterColor(Color.parseColor(color9));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 9 reads record 16, materia9.
				String [] aux2 = aux3[16].split("#");
				ttt_9.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 10:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_10,null);
				ttt_10= (TextView) view.findViewById(R.id.tv_titulo_dialog10);
				bt_preview_1_10= (Button) view.findViewById(R.id.bt_preview_1_10);
				bt_preview_2_10= (Button) view.findViewById(R.id.bt_preview_2_10);
				picker_10 = (ColorPicker) view.findViewById(R.id.picker_10);				
				bt_preview_1_10.setText("Color Anterior: "+color10.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_10);
				picker_10.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_10.getColor()).substring(2);
				bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));
				picker_10.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_10.setText(kolor);
					}
				});
				ttt_10.setBackgroundColor(Color.parseColor(color10));
				bt_preview_1_10.setBackgroundColor(Color.parseColor(color10));
				picker_10.setOldCenterColor(Color.parseColor(color10));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 10 reads record 17, materia10.
				String [] aux2 = aux3[17].split("#");
				ttt_10.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 11:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_11,null);
				ttt_11= (TextView) view.findViewById(R.id.tv_titulo_dialog11);
				bt_preview_1_11= (Button) view.findViewById(R.id.bt_preview_1_11);
				bt_preview_2_11= (Button) view.findViewById(R.id.bt_preview_2_11);
				picker_11 = (ColorPicker) view.findViewById(R.id.picker_11);				
				bt_preview_1_11.setText("Color Anterior: "+color11.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_11);
				picker_11.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_11.getColor()).substring(2);
				bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));
				picker_11.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_11.setText(kolor);
					}
				});
				ttt_11.setBackgroundColor(Color.parseColor(color11));
				bt_preview_1_11.setBackgroundColor(Color.parseColor(color11));
				picker_11.setOldCenterColor(Color.parseColor(color11));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Pages 11 to 15 read records 18 to 22, one record per page, as pages 1 to 10 do.
				String [] aux2 = aux3[18].split("#");
				ttt_11.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 12:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_12,null);
				ttt_12= (TextView) view.findViewById(R.id.tv_titulo_dialog12);
				bt_preview_1_12= (Button) view.findViewById(R.id.bt_preview_1_12);
				bt_preview_2_12= (Button) view.findViewById(R.id.bt_preview_2_12);
				picker_12 = (ColorPicker) view.findViewById(R.id.picker_12);				
				bt_preview_1_12.setText("Color Anterior: "+color12.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_12);
				picker_12.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_12.getColor()).substring(2);
				bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));
				picker_12.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_12.setText(kolor);
					}
				});
				ttt_12.setBackgroundColor(Color.parseColor(color12));
				bt_preview_1_12.setBackgroundColor(Color.parseColor(color12));
				picker_12.setOldCenterColor(Color.parseColor(color12));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 12 reads record 19, materia12.
				String [] aux2 = aux3[19].split("#");
				ttt_12.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 13:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_13,null);
				ttt_13= (TextView) view.findViewById(R.id.tv_titulo_dialog13);
				bt_preview_1_13= (Button) view.findViewById(R.id.bt_preview_1_13);
				bt_preview_2_13= (Button) view.findViewById(R.id.bt_preview_2_13);
				picker_13 = (ColorPicker) view.findViewById(R.id.picker_13);				
				bt_preview_1_13.setText("Color Anterior: "+color13.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_13);
				picker_13.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_13.getColor()).substring(2);
				bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));
				picker_13.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_13.setText(kolor);
					}
				});
				ttt_13.setBackgroundColor(Color.parseColor(color13));
				bt_preview_1_13.setBackgroundColor(Color.parseColor(color13));
				picker_13.setOldCenterColor(Color.parseColor(color13));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 13 reads record 20, materia13.
				String [] aux2 = aux3[20].split("#");
				ttt_13.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 14:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_14,null);
				ttt_14= (TextView) view.findViewById(R.id.tv_titulo_dialog14);
				bt_preview_1_14= (Button) view.findViewById(R.id.bt_preview_1_14);
				bt_preview_2_14= (Button) view.findViewById(R.id.bt_preview_2_14);
				picker_14 = (ColorPicker) view.findViewById(R.id.picker_14);				
				bt_preview_1_14.setText("Color Anterior: "+color14.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_14);
				picker_14.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_14.getColor()).substring(2);
				bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));
				picker_14.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_14.setText(kolor);
					}
				});
				ttt_14.setBackgroundColor(Color.parseColor(color14));
				bt_preview_1_14.setBackgroundColor(Color.parseColor(color14));
				picker_14.setOldCenterColor(Color.parseColor(color14));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 14 reads record 21, materia14.
				String [] aux2 = aux3[21].split("#");
				ttt_14.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 15:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_15,null);
				ttt_15= (TextView) view.findViewById(R.id.tv_titulo_dialog15);
				bt_preview_1_15= (Button) view.findViewById(R.id.bt_preview_1_15);
				bt_preview_2_15= (Button) view.findViewById(R.id.bt_preview_2_15);
				picker_15 = (ColorPicker) view.findViewById(R.id.picker_15);				
				bt_preview_1_15.setText("Color Anterior: "+color15.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_15);
				picker_15.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_15.getColor()).substring(2);
				bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));
				picker_15.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_15.setText(kolor);
					}
				});
				ttt_15.setBackgroundColor(Color.parseColor(color15));
				bt_preview_1_15.setBackgroundColor(Color.parseColor(color15));
				picker_15.setOldCenterColor(Color.parseColor(color15));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Page 15 reads record 22, materia15, the last subject slot.
				String [] aux2 = aux3[22].split("#");
				ttt_15.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}

			default:
				break;
			}
			// A position above 15 adds nothing and returns the view of the last page built.
			return view;
		}

        // Refreshes the preview of the current page and re-schedules itself every 300 ms
        // while boolean_actualiza_boton stays set.
        void actualizaBoton(){
            // Both the dismiss and the cancel listener of the colour dialog clear this flag,
            // ending the loop on its next round.
            if(boolean_actualiza_boton){
                dialog_ayuda.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Reads the visible page's picker into kolor and tints the help and
                        // checkmark buttons with that page's stored colour, so the buttons show
                        // the saved colour while the preview shows the candidate.
                        switch(pager.getCurrentItem()){
                            case 0:
                                kolor = "#"+Integer.toHexString(picker.getColor()).substring(2).toUpperCase();
                                bt_preview_2.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(colorLibreHex));
                                dialog_palomita.setBackgroundColor(Color.parseColor(colorLibreHex));
                                break;
                            case 1:
                                kolor = "#"+Integer.toHexString(picker_1.getColor()).substring(2).toUpperCase();
                                bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_1.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color1));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color1));
                                break;
                            case 2:
                                kolor = "#"+Integer.toHexString(picker_2.getColor()).substring(2).toUpperCase();
                                bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_2.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color2));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color2));
                                break;
                            case 3:
                                kolor = "#"+Integer.toHexString(picker_3.getColor()).substring(2).toUpperCase();
                                bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_3.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color3));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color3));
                                break;
                            case 4:
                                kolor = "#"+Integer.toHexString(picker_4.getColor()).substring(2).toUpperCase();
                                bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_4.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color4));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color4));
                                break;
                            case 5:
                                kolor = "#"+Integer.toHexString(picker_5.getColor()).substring(2).toUpperCase();
                                bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_5.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color5));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color5));
                                break;
                            case 6:
                                kolor = "#"+Integer.toHexString(picker_6.getColor()).substring(2).toUpperCase();
                                bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_6.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color6));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color6));
                                break;
                            case 7:
                                kolor = "#"+Integer.toHexString(picker_7.getColor()).substring(2).toUpperCase();
                                bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_7.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color7));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color7));
                                break;
                            case 8:
                                kolor = "#"+Integer.toHexString(picker_8.getColor()).substring(2).toUpperCase();
                                bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_8.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color8));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color8));
                                break;
                            case 9:
                                kolor = "#"+Integer.toHexString(picker_9.getColor()).substring(2).toUpperCase();
                                bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_9.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color9));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color9));
                                break;
                            case 10:
                                kolor = "#"+Integer.toHexString(picker_10.getColor()).substring(2).toUpperCase();
                                bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_10.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color10));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color10));
                                break;
                            case 11:
                                kolor = "#"+Integer.toHexString(picker_11.getColor()).substring(2).toUpperCase();
                                bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_11.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color11));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color11));
                                break;
                            case 12:
                                kolor = "#"+Integer.toHexString(picker_12.getColor()).substring(2).toUpperCase();
                                bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_12.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color12));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color12));
                                break;
                            case 13:
                                kolor = "#"+Integer.toHexString(picker_13.getColor()).substring(2).toUpperCase();
                                bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_13.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color13));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color13));
                                break;
                            case 14:
                                kolor = "#"+Integer.toHexString(picker_14.getColor()).substring(2).toUpperCase();
                                bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_14.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color14));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color14));
                                break;
                            case 15:
                                kolor = "#"+Integer.toHexString(picker_15.getColor()).substring(2).toUpperCase();
                                bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));
                                bt_preview_2_15.setText(kolor);
                                dialog_ayuda.setBackgroundColor(Color.parseColor(color15));
                                dialog_palomita.setBackgroundColor(Color.parseColor(color15));
                                break;
                        }
                        actualizaBoton();
                    }

                }, 300);
            }
        }

        /**
         * Removes the page when the pager drops it; the activity fields keep pointing at the
         * removed views until the page is built again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        /**
         * Pages are identified by their root view, the object instantiateItem returns.
         */
        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }
    }



    /**
     * Builds the grid from the stored record of carga_este_horario. doInBackground reads the
     * record, turns the first time into a label index and creates one hour label plus one free
     * cell per active day for each half-hour row; onPostExecute shows the columns, writes subject
     * texts and colours, reveals the titles, sets horario_listo, rebuilds the menu and refreshes
     * the home-screen widgets.
     */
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
        // Record layout, split on '---': 0 subject count, 1 first time (hhmm), 2 last row time, 3
        // row count, 4 day letters, 5 day count, 6 credits, 7 title, 8 to 22 subject records, 23
        // to 37 meeting lines, 38 to 41 NRCs, keys, teachers and names, each joined by '#'.
        bd_horario_del_alumno = preferenciasCCV.getString(codigo + carga_este_horario, "");
        // Each log line indexes one field, so a record with fewer fields stops here with
        // ArrayIndexOutOfBoundsException before anything is drawn. String.split drops trailing
        // empty strings, so field 41 being read relies on the last field being non-empty.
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
        // Fields 1, 3 and 0 drive the grid: first time, row count and subject count.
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
        // Density is read here so both builders and later the list rows can convert dp to px.
        scale = getResources().getDisplayMetrics().density;
        // Field 3 = 14 with days 'L M I J V' creates 14 hour labels and 70 free cells, ids 33 to
        // 46, 333 to 346 and so on for each day base.
        for (int media = 0; media < totalMediasHoras; media++) {
            final int finalMedia = media;
            // Hour labels are built on the UI thread, and crearBotonMateria also attaches its
            // cells there; all posts keep row order.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    crearBotonHora(finalMedia, scale, hora_inicial_visible);
                }
            });
            // Only the presence of each letter in field 4 matters; the field is split again for
            // every letter and row.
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
        // Runs on the UI thread once doInBackground returns.
        final Animation fadeInInicio = AnimationUtils.loadAnimation(HorarioAlumno.this, R.anim.fadein_inicio);
        Animation fadeout = AnimationUtils.loadAnimation(HorarioAlumno.this,R.anim.fadeout);
        // Day columns stay hidden unless their letter appears in field 4.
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
        // The runnables posted during doInBackground reach the main thread's queue before the
        // task's result, so the cells exist when they are looked up here. Texts first give each
        // cell its subject name and listener, then colours are painted; free cells already have
        // the free colour from crearBotonMateria.
        cambiarTextosDeBotones();
        cambiarColorBotones();
        // The progress bar is visible only after an online fetch; the titles fade out with it and
        // reappear with the new title below.
        if(pb_indeterminada.getVisibility() == View.VISIBLE){
            pb_indeterminada.startAnimation(fadeout);
            pb_indeterminada.setVisibility(View.INVISIBLE);
            titulo_calendario.startAnimation(fadeout);
            titulo_calendario.setVisibility(View.INVISIBLE);
            nombre_de_alumno_en_titulo_horario.startAnimation(fadeout);
            nombre_de_alumno_en_titulo_horario.setVisibility(View.INVISIBLE);
        }
        // Enables the schedule menu items; the menu rebuild below also applies the stored
        // half-hour setting.
        horario_listo = true;
        pb_indeterminada.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 400 ms the title shows field 7 and the credits of field 6; an empty title
                // means an offline load, where nothing set it earlier.
                if(titulo_calendario.getText().toString().trim().length()==0){
                    titulo_calendario.setText(bd_horario_del_alumno.split("---")[7] + "\nTOTAL DE CRÉDITOS: " + bd_horario_del_alumno.split("---")[6]);
                }
                if(ly_tituloMateria.getVisibility()!=View.VISIBLE) {
                     ly_tituloMateria.startAnimation(fadeInInicio);
                ly_tituloMateria.setVisibility(View.VISIBLE);
                }else{
                    titulo_calendario.startAnimation(fadeInInicio);
                    titulo_calendario.setText(bd_horario_del_alumno.split("---")[7] + "\nTOTAL DE CRÉDITOS: " + bd_horario_del_alumno.split("---")[6]);
                    nombre_de_alumno_en_titulo_horario.startAnimation(fadeInInicio);
                    titulo_calendario.setVisibility(View.VISIBLE);
                    nombre_de_alumno_en_titulo_horario.setVisibility(View.VISIBLE);
                }
                etiqueta_horario_alumno.startAnimation(fadeInInicio);
                etiqueta_horario_alumno.setVisibility(View.VISIBLE);
            }

        }, 400);
        // Rebuilding the menu re-enters onCreateOptionsMenu, which now sees horario_listo true.
        supportInvalidateOptionsMenu();
        // Sends ACTION_APPWIDGET_UPDATE with the ids of every placed HorarioCCVWidget_4x1, so each
        // of them receives an update broadcast.
        Intent intent = new Intent(getApplication(), HorarioCCVWidget_4x1.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        AppWidgetManager mgr = AppWidgetManager.getInstance(getApplication());
        int[] ids = mgr.getAppWidgetIds(new ComponentName(getApplication(), HorarioCCVWidget_4x1.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);
        // The news dialog appears after each build until it has been acknowledged.
        if(novedades<2){
            mostrarDialogNovedades();
        }
    }
    }


    /**
     * Parses the schedule table markup (params[0]) into the activity's accumulator fields and
     * stores it as the record of carga_este_horario, then starts the class-list fetch and draws
     * the grid from the new record. sacar_dias_y_total_dias has to run before
     * acomodar_info_horario, which measures every offset from hora_inicial, and guardarCiclo
     * writes the record only after both.
     */
    private class guardarHorario_background extends AsyncTask<String, Integer, Void> {

        @Override
        protected Void doInBackground(String... params)
        {
            String[] titulo_de_horario_0;
            // params[0] is the markup passed by processHTML: '<head>', the table's inner HTML,
            // '</head>'.
            String html_de_hilo = params[0].trim();
            // Removes the wrapper added by the page script and the opening of the table body,
            // leaving rows that end in '</tr>'.
            html_de_hilo = html_de_hilo.replace("<head>", "");
            html_de_hilo = html_de_hilo.trim();
            html_de_hilo = html_de_hilo.replace("<tbody><tr bgcolor=\"navy\">", "");
            html_de_hilo = html_de_hilo.trim();
            html_de_hilo = html_de_hilo.replace("</tbody></head>", "");
            // separa el html en filas de la tabla
            titulo_de_horario_0 = html_de_hilo.replace("</tbody></head>", "").split("</tr>");
            // Piece 0 is the title row; Html.fromHtml drops its tags, and the text is stored
            // upper-cased as record field 7.
            titulo_de_horario_base_de_datos = Html.fromHtml(titulo_de_horario_0[0]).toString();
            titulo_de_horario_base_de_datos = titulo_de_horario_base_de_datos.trim();
            titulo_de_horario_base_de_datos = titulo_de_horario_base_de_datos.toUpperCase();
            publishProgress(1);
            // Sets the day list, hora_inicial, hora_final and totalMediasHoras from the whole
            // table.
            sacar_dias_y_total_dias(html_de_hilo);
            // Fills the subject strings and meeting lines, measuring offsets from the hora_inicial
            // set just above.
            acomodar_info_horario(titulo_de_horario_0);
            // The next load of this cycle is drawn from preferences again unless another refresh
            // is requested.
            actualizar_horario = false;
            // Writes the record; onPostExecute reads it back through preferences.
            guardarCiclo(carga_este_horario);
            return null;
        }
        /**
         * Per-task state: hora_inicial and hora_final are the first and last row times in hhmm;
         * accion_inicial and accion_final hold one meeting's times, and accion_resultado and
         * accion_resultado_alcance their offsets from hora_inicial. Every fetch runs a new task,
         * so total_creditos and total_dias_base_De_Datos start at 0 each time, unlike the activity
         * fields.
         */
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

        // Stores the schedule under codigo + cciclo; a cycle not yet saved is also appended to the saved list
        private void guardarCiclo(String cciclo) {

            editor = preferenciasCCV.edit();

            // Both branches write the same record; only a cycle not yet listed is appended to
            // horarios_guardados, in memory and in preferences, with a trailing '---', so later
            // contains checks find it.
            if (horarios_guardados.contains(cciclo)) {

                // Field order here is the layout every reader indexes; adding or moving a field
                // shifts x + 8, x + 23, 38 and the logged indexes.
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
                horarios_guardados += cciclo + "---";
                editor.putString("horarios guardados" + codigo, horarios_guardados.trim());
                editor.apply();
            }

        }//guardarCiclo


        /**
         * Walks table rows 2 to length - 2. A row with 18 pieces after splitting on '<td>' starts
         * a new subject; any other row is an extra meeting of the subject counted last. Subject
         * rows use cells 1 NRC, 2 key, 3 name, 4 section, 5 credits, 6 'hhmm-hhmm', 7 to 12 day
         * letters, 13 and 14 building and room, 15 teacher.
         */
        private void acomodar_info_horario(String[] titulo_de_horario_0){

            for (int vuelta = 2; vuelta < titulo_de_horario_0.length - 1; vuelta++) { // for each de cada materia de la temporada, de materia a materia

                // Removing '</td>' and splitting on '<td>' leaves the cell texts from index 1;
                // piece 0 is whatever precedes the first cell.
                String[] tamañoMateria = titulo_de_horario_0[vuelta].replace("</td>", "").split("<td>");
                if (tamañoMateria.length == 18) {
                    // totalMaterias picks the slot below, so subject k of the table goes to
                    // materia k; a 16th subject row is counted but matches no case.
                    totalMaterias += 1;
                    // nrcs, claves, profesores and nombres_De_materias collect one '#'-terminated
                    // entry per subject in table order; they become record fields 38 to 41.
                    nrcs += tamañoMateria[1] + "#";
                    claves += tamañoMateria[2] + "#";
                    profesores += tamañoMateria[15] + "#";
                    nombres_De_materias += tamañoMateria[3] + "#";
                    // Credits are summed over subject rows; a credits cell that is not an integer
                    // throws NumberFormatException.
                    total_creditos += Integer.parseInt(tamañoMateria[5].trim());
                    // Section letter: the first of A to Z, tested in alphabetical order, that
                    // occurs anywhere in cell 4; 'D05' gives 'D'. With no letter the previous
                    // seccion is kept. It is used as the cup parameter of the class-list requests.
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

                    preferenciasCCV.getString(codigo + "seccion", seccion);
                    // Written for every subject row, so the section of the last subject row is the
                    // one kept.
                    editor = preferenciasCCV.edit();
                    editor.putString(codigo + "seccion", seccion);
                    editor.apply();

                    switch (totalMaterias) {
                        case 1:
                            // materia1 = 'NRC#key#name#teacher#credits#'; readers take fields 0 to
                            // 4 from it, and it becomes record field 8.
                            materia1 = tamañoMateria[1] + "#" + tamañoMateria[2] + "#" + tamañoMateria[3] + "#" +
                                    tamañoMateria[15] + "#" + tamañoMateria[5] + "#";
                            // With hora_inicial 700 and time '0900-1055', the offsets are 200 and
                            // 355, stored as 'L#200#355#room' for a Monday meeting.
                            hora = (tamañoMateria[6]).split("-");
                            accion_inicial = Integer.parseInt(hora[0]);
                            accion_final = Integer.parseInt(hora[1].trim());
                            accion_resultado = accion_inicial - hora_inicial;
                            accion_resultado_alcance = accion_final - hora_inicial;

                            // Room text is building and room joined by one space; it becomes the
                            // fourth field of each meeting line.
                            aula = tamañoMateria[13].trim() + " " +
                                    tamañoMateria[14].trim();

                            for (int pq = 7; pq <= 12 ; pq++) {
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
                        case 2:
                            // Subject 2 goes to materia2 and materia2_accion, read back as record
                            // fields 9 and 24.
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
                            // Subject 3: record fields 10 and 25.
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
                            // Subject 4: record fields 11 and 26.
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
                            // Subject 5: record fields 12 and 27.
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
                            // Subject 6: record fields 13 and 28.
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
                            // Subject 7: record fields 14 and 29.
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
                            // Subject 8: record fields 15 and 30.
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
                            // Subject 9: record fields 16 and 31.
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
                            // Subject 10: record fields 17 and 32.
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
                            // Subject 11: record fields 18 and 33.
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
                            // Subject 12: record fields 19 and 34.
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
                            // Subject 13: record fields 20 and 35.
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
                            // Subject 14: record fields 21 and 36.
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
                            // Subject 15, the last slot: record fields 22 and 37.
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
                        default:
                            break;
                    }
                }else{

                    // Extra schedule row of the current subject
                    switch (totalMaterias) {
                        // Extra meeting row: the same offset computation, but the time is in cell
                        // 1, the days in cells 2 to 7 and the room in cells 8 and 9. The line is
                        // appended to the meeting string of the subject counted last, so a row
                        // seen before any subject (totalMaterias 0) is dropped by the default
                        // case.
                        case 1:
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
                        // An extra meeting of subject 2 adds lines to materia2_accion, record
                        // field 24, after those of its subject row.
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
                        // Extra meeting of subject 3, appended to materia3_accion (field 25).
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
                        // Extra meeting of subject 4, appended to materia4_accion (field 26).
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
                        // Extra meeting of subject 5, appended to materia5_accion (field 27).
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
                        // Extra meeting of subject 6, appended to materia6_accion (field 28).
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
                        // Extra meeting of subject 7, appended to materia7_accion (field 29).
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
                        // Extra meeting of subject 8, appended to materia8_accion (field 30).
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
                        // Extra meeting of subject 9, appended to materia9_accion (field 31).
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
                        // Extra meeting of subject 10, appended to materia10_accion (field 32).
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
                        // Extra meeting of subject 11, appended to materia11_accion (field 33).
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
                        // Extra meeting of subject 12, appended to materia12_accion (field 34).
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
                        // Extra meeting of subject 13, appended to materia13_accion (field 35).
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
                        // Extra meeting of subject 14, appended to materia14_accion (field 36).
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
                        // Extra meeting of subject 15, appended to materia15_accion (field 37).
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
                        default:
                            break;
                    }
                }
            }
        }

		/**
		 * Lists the days that occur anywhere in the table as '<td>X</td>', in the fixed order L M
		 * I J V S D, space-separated and trimmed, and counts them: Monday and Wednesday classes
		 * give 'L I' and 2. It then finds the first and last grid times and the row count.
		 */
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
				// The chain runs from earliest to latest, so the earliest start in the page wins:
				// '>0900' matches '>090' and gives 900. If no start on a half-hour grid time up to
				// 21:30 matches, hora_inicial stays 0.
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
				// Tested from latest to earliest, so the latest end wins, and each end maps to the
				// start of its last half-hour row: '-0855' matches '-085' and gives 830, '-0900'
				// also gives 830, '-0925' matches '-092' and gives 900.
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
			// The row count depends on both times just found, so it comes last.
			total_medias_horas();
		}

		/**
		 * Number of half-hour rows, counting both the first and the last: hora_final -
		 * hora_inicial in hhmm terms, where a step ending in 30 or 70 is half an hour. 700 to 1330
		 * differs by 630 and gives 14 rows (07:00 to 13:30); 730 to 1300 differs by 570 and gives
		 * 12. A difference of 0 matches no case and leaves totalMediasHoras unchanged.
		 */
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
		protected void onProgressUpdate(Integer... values) {
		}

		/**
		 * Runs on the UI thread after the record is saved. The list fetch reads the new record and
		 * section from preferences, which apply() has already updated in memory, and the drawing
		 * task reads the same record; the list pages then load in wv_horario with the 'LISTA
		 * ALUMNOS' state.
		 */
		@Override
		protected void onPostExecute(Void result) {
			actualizarListaAlumnos();
			new cargar_horario_offline().execute();
		}
    }


	// Recibe los datos alojados en html
	
    class MyJavaScriptInterface2 {

        /**
         * Called by page scripts through window.HTMLOUT on a thread other than the UI thread, so
         * the work is posted with runOnUiThread. What happens follows queHaceWebView: a schedule
         * table is parsed and stored; a class-list page is saved and the next NRC requested.
         */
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
                            // Only pages without the session-expired text, without the portal
                            // header marker and with the comma-separated header line are treated
                            // as lists; anything else is ignored, and re-login is left to
                            // onPageFinished.
                            if (!html.contains("SESION INVALIDA O TERMINADA POR INACTIVIDAD")
                                    && !html.contains("gupprincipal.encabezado")
                                    && html.contains("NRC,CLAVE,MATERIA,SEC,CRED,DEPTO,INI,FIN,L,M,I,J,V,S,EDIF,AULA,PROFESOR,COD_AL,ALUMNO,CAR_AL")) {
                                // Counted before the next request so it doubles as the index of
                                // the NRC to load next.
                                nrc_cargados++;
                                String html_definitivo = "";
                                // The list is keyed by the first comma field after the header, the
                                // NRC of the first data line.
                                String nrc_para_guardar = html.split(
                                        "NRC,CLAVE,MATERIA,SEC,CRED,DEPTO,INI,FIN,L,M,I,J,V,S,EDIF,AULA,PROFESOR,COD_AL,ALUMNO,CAR_AL")[1]
                                        .trim().split(",")[0].trim();
                                // Splits the data at each ')",' and keeps the first line of each
                                // piece, one line per student: pieces 'x\ny' and 'z' give
                                // 'x\nz\n'.
                                String[] array_alumnos = html.split(
                                        "NRC,CLAVE,MATERIA,SEC,CRED,DEPTO,INI,FIN,L,M,I,J,V,S,EDIF,AULA,PROFESOR,COD_AL,ALUMNO,CAR_AL")[1]
                                        .split("\\)\",");
                                for (String alumnos_crap : array_alumnos) {
                                    html_definitivo += alumnos_crap
                                            .split("\n")[0] + "\n";
                                }
                                // Saved as rows + '%' + a local timestamp in the pattern
                                // 'd/MM/yyyy h:mm a'; the list dialog shows that part and the
                                // refresh poll compares it.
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
                                    // nrc_cargados is both the number saved so far and the index
                                    // of the next NRC in field 38: with 3 subjects the pages for
                                    // indexes 0, 1 and 2 load in turn, and the chain stops when
                                    // the counter reaches 3. The cycle id gets the same A/B/V
                                    // replacement as the schedule request.
                                    url = "https://siiauescolar.siiau.udg.mx/wal/sfpcons.registro?cup="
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
                                    // Loading this page makes onPageFinished call processHTML
                                    // again, continuing the chain.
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
