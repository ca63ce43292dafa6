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

public class HorarioAlumno extends ActionBarActivity
                        implements ScrollViewListener {

    //calendario
    private WebView wv_horario;

    //scroll view automaticos
    private ObservableScrollView sv_hora, sv_lunes, sv_martes, sv_miercoles, sv_jueves, sv_viernes, sv_sabado;

    private TextView ttt, ttt_1, ttt_2, ttt_3, ttt_4, ttt_5, ttt_6, ttt_7, ttt_8, ttt_9, ttt_10, ttt_11, ttt_12, ttt_13, ttt_14, ttt_15;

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

    private Button bt_preview_2, bt_preview_2_1, bt_preview_2_2, bt_preview_2_3, bt_preview_2_4, bt_preview_2_5, bt_preview_2_6,
            bt_preview_2_7, bt_preview_2_8, bt_preview_2_9, bt_preview_2_10, bt_preview_2_11, bt_preview_2_12,
            bt_preview_2_13, bt_preview_2_14, bt_preview_2_15;

    Button bt_novedades, bt_calificar_maestros, bt_versiones_anteriores;

    //bandera horario listo
    private Boolean horario_listo = false;

    int novedades;

    //////////////////////////////////////////////////////////////////
    /////   iniciar actor bar, drawler, toolbar      ////////////////
    /////////////////////////////////////////////////////////////////
    private MenuItem paleta, menu_30, menu_60;
    private DrawerLayout mDrawerLayout;
    private Toolbar mToolbar;
    private ActionBarDrawerToggle mDrawerToggle;

    private AlertDialog.Builder builder;
    private AlertDialog alertbox;

    //////////////////////////////////////////////////////////////////
    /////   fin iniciar actor bar, drawler, toolbar      /////////////
    /////////////////////////////////////////////////////////////////


    //preferencias
    private SharedPreferences preferenciasCCV;
    private Boolean noCambiado=true, interceptScroll = true, actualizar_horario =false,
            setTerminoElTiempo = true, limiteCargarListaAlumnos = false,
            boolean_actualiza_boton = false;
    private SharedPreferences.Editor editor;

    //valores guardados para hacer un horario
    private String    aula, bd_horario_del_alumno ="", dias_base_de_Datos = "",
            materia1, materia2, materia3, materia4, materia5, materia6,
            materia7, materia8, materia9, materia10, materia11, materia12,
            materia13, materia14, materia15;

    private String materia1_accion = "", materia2_accion = "", materia3_accion = "", materia4_accion = "",
                materia5_accion = "", materia6_accion = "", materia7_accion = "", materia8_accion = "",
                materia9_accion = "", materia10_accion = "", materia11_accion = "", materia12_accion = "",
                materia13_accion = "", materia14_accion = "", materia15_accion = "";


    //string de la base de datos para cargar un horario
    private String carga_este_horario = "", nip, codigo, claves, nrcs, seccion, nombres_De_materias, profesores;

    private String horarios_guardados;

    private int numero_de_usuario;

    private float scale;

    //colores pre_determinados
    private String colorLibreHex = "#ff711f1f", color1 = "#FF7E8C8D",
            color2 =  "#FF19BD9B", color3 = "#FF2DCC70",
            color4 = "#A1521238", color5 = "#FF0A3938",
            color6 =  "#FFF3495E", color7 = "#FF34495E",
            color8 =  "#FF390E22", color9 = "#FF163616",
            color10 = "#FF487E36", color11 = "#FF100F39",
            color12 =   "#FF39281A", color13 = "#FF487E36",
            color14 = "#FF8f38", color15 = "#9E5F00";

    private final String colorLibreHex_d = "#ff711f1f", color1_d = "#FF7E8C8D",
            color2_d = "#FF19BD9B", color3_d = "#FF2DCC70",
            color4_d = "#A1521238", color5_d = "#FF0A3938",
            color6_d =  "#FFF3495E", color7_d = "#FF34495E",
            color8_d = "#FF390E22", color9_d = "#FF163616",
            color10_d = "#FF487E36", color11_d = "#FF100F39",
            color12_d = "#FF39281A", color13_d = "#FF487E36",
            color14_d = "#FF8f38", color15_d = "#9E5F00";

    private String kolor = "";

    private final String coloresPredeterminados = "#ff711f1f-#FF7E8C8D-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00";

    private TextView nombre_de_alumno_en_drawer;

    private String nombre_del_alumno;

    private String[] bd_colores_guardados, horarios;

    //cerrar sesion
    private Button cerrar_sesion;

    //hora a la que se puede enfocar
    private int hora_inicial_visible;


    //titulo de calendario
    private TextView titulo_calendario;


    //DialogFlotingButtons
    private ButtonFloatSmall dialog_ayuda, dialog_palomita;

    private String bd_datos_del_alumno, titulo_de_horario_base_de_datos;

    //botones drawler
    private Button calificar_aplicacion, preguntas_frecuentes, pagina_facebook;

    //progreso
    private SmoothProgressBar pb_indeterminada;

    //mano
    private ImageView mano;

    private String queHaceWebView = "";

    private Runnable myRunnable;

    private ViewPager pager;

    private String st_tiempo = "";
    /**
     * Time value in milliseconds; 10000 is ten seconds.
     */
    private int tiempo = 10000;

    private int totalMaterias = 0, totalMediasHoras = 0;

    //valores fijos para la columna de horas y cada dia
    private final int HORA = 33, LUNES = 333, MARTES = 3333, MIERCOLES = 33333,
            JUEVES = 333333, VIERNES = 6666666, SABADO = 33333333;

    private int nrc_cargados = 0;
    private int horario_listo_int = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onCreate2();

    }

    private void onCreate2() {
        setContentView(R.layout.horario_alumno_layout);

        //iniciar los objetos basados en Id de layout
        iniciarObjetos();

        // Must run before cargarColores and before the menu is built, since both read preference
        // keys prefixed with codigo.
        cargar_baseDatos_info_alumno();

        // Runs after the layout is set and objects are bound, and before the WebView is
        // configured.
        cargarColores();

        iniciarActonBar_Drawer();

        configurarWebView();

        setCustomScrollListeners();

    }


    /**
     * Cargar los colores guardados del alumno o, si no hay, los colores predeterminados
     */
    private void cargarColores() {

        // Colors are stored per student code under "colores"+codigo as one dash-joined string; a
        // student with no saved entry gets coloresPredeterminados. The split must yield at least
        // 16 parts (index 0 for free slots, 1..15 for subjects), otherwise the reads below throw
        // ArrayIndexOutOfBoundsException. Example: the default string splits into exactly 16
        // entries.
        bd_colores_guardados = preferenciasCCV.getString("colores"+codigo,
                coloresPredeterminados).split("-");
        // Index 0 is the free-time color, so subject N always reads index N; changing the order of
        // the saved string shifts every subject's color.
        colorLibreHex = bd_colores_guardados [0];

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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.horario_menu, menu);

        paleta = menu.findItem(R.id.paleta);
        menu_30 = menu.findItem(R.id.menu_treinta);
        menu_60 = menu.findItem(R.id.menu_sesenta);
        MenuItem menu_colores_predet = menu.findItem(R.id.menu_colores_predeterminados);
        MenuItem menu_otro_ciclo = menu.findItem(R.id.menu_otro_ciclo);
        MenuItem menu_actualizar_horario = menu.findItem(R.id.menu_actualizar_horario);
        // Every item starts hidden so a rebuilt menu never keeps the visibility of the previous
        // state.
        menu_30.setVisible(false);
        menu_60.setVisible(false);
        paleta.setVisible(false);
        menu_colores_predet.setVisible(false);
        menu_otro_ciclo.setVisible(false);
        menu_actualizar_horario.setVisible(false);

        // The half-hour preference is stored per student under codigo+"visible_treinta", with
        // false as the default when nothing was saved.
        Boolean visible_30 = preferenciasCCV.getBoolean(codigo+ "visible_treinta", false);
        // Until the schedule is ready every schedule action stays hidden, so the palette and the
        // half-hour toggles cannot act on blocks that do not exist yet.
        if(horario_listo) {
            menu_colores_predet.setVisible(true);
            menu_otro_ciclo.setVisible(true);
            menu_actualizar_horario.setVisible(true);
            paleta.setVisible(true);
            // With half hours visible, the 30 item is shown and the 60 item hidden, and the
            // reverse otherwise; exactly one of the two is visible once the schedule is ready.
            if (visible_30) {
                menu_60.setVisible(false);
                menu_30.setVisible(true);
                // This flag decides whether rebuilding the menu also adds or removes the half-hour
                // blocks; if it is left true, every menu rebuild reapplies the block change.
                if (quitar_poner_porBotton)
                    quitarMitadDeBloques();
            } else {
                menu_30.setVisible(false);
                menu_60.setVisible(true);
                if (quitar_poner_porBotton)
                    ponerMitadDeBloques();
            }
        }
        // The menu is inflated and adjusted before the superclass call, which returns whether it
        // should be shown.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * mToolbar and mDrawerLayout must already be bound by iniciarObjetos, or setSupportActionBar
     * and the toggle get null views.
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
            // Rebuilding the menu on close and on open runs onCreateOptionsMenu again, which can
            // also add or remove half-hour blocks through quitar_poner_porBotton.
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }
        };
        // The toggle has to be registered as the drawer listener, otherwise the toolbar icon does
        // not follow the drawer's open and close state.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Syncs the hamburger icon with the drawer's current state; it is needed once the toggle
        // is attached to the toolbar.
        mDrawerToggle.syncState();

    }

    //comprobar coneccion
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so the null check
        // must come first.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Counts a connection that is still being set up as online, so a request made right away
        // can still fail.
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

}
