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

public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {

    private WebView wv_horario;
    WebView wv_horario_buscado;

    private SharedPreferences preferenciasCCV;
    private SharedPreferences.Editor editor;

    private Boolean navegacion_volver_a_mostrar = false;

    private int tiempo = 13000, contador = 0, totalMaterias = 0, totalMediasHoras = 0;

    /**
     * The day constants are distinct values with no arithmetic relation shown here; treat them
     * only as identifiers.
     */
    private final int HORA = 33;
    private final int LUNES = 333;
    private final int MARTES = 3333;
    private final int MIERCOLES = 33333;
    private final int JUEVES = 333333;
    private final int VIERNES = 6666666;
    private final int SABADO = 33333333;

    private int nrc_cargados = 0;
    private String materia1, materia2, materia3, materia4, materia5, materia6, materia7, materia8, materia9, materia10,
            materia11, materia12, materia13, materia14, materia15;
    private String[] horarios;
    private String nrcs, profesores, aula, nombres_De_materias;
    private String seccion = "";

    private int horario_listo_int = 0;
    private int numero_de_usuario;
    private AlertDialog alertbox;
    private Boolean horario_listo = false;
    private Boolean noCambiado = true;
    private Boolean interceptScroll = true;
    private Boolean actualizar_horario = false;
    private Boolean setTerminoElTiempo = true;
    private Boolean limiteCargarListaAlumnos = false; //No permite que carguen mas de un array de Alumnos
    private Boolean boolean_actualiza_boton = false;

    private AlertDialog.Builder builder;

    private LinearLayout ly_super_contenedor, ly_etiqueta_horas, ly_hora,
            ly_lunes, ly_martes, ly_miercoles, ly_jueves, ly_viernes, ly_sabado,
            ly_clase_lunes2, ly_clase_martes2, ly_clase_miercoles2, ly_clase_jueves_2, ly_clase_viernes2, ly_clase_sabado2,
            ly_tituloMateria;

    private Runnable myRunnable;

    private ObservableScrollView sv_hora, sv_lunes, sv_martes, sv_miercoles, sv_jueves, sv_viernes, sv_sabado;

    String st_horarios, carrera_alumno;

    String st_horario_buscado;
    String datos_busca_horario;
    private String bd_horario_del_alumno = "";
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


    private String carga_este_horario = "";
    private String titulo_de_horario_base_de_datos;
    private String bd_datos_del_alumno;
    private String dias_base_de_Datos = "";
    private String nombre_del_alumno, codigo, nip, claves;


    private String colorLibreHex = "#ff711f1f";

    private String horarios_guardados;
    private String color1 = "#FF7E8C8D", color2 = "#FF19BD9B", color3 = "#FF2DCC70", color4 = "#A1521238", color5 = "#FF0A3938",
            color6 = "#FFF3495E", color7 = "#FF34495E", color8 = "#FF390E22", color9 = "#FF163616", color10 = "#FF487E36", color11 = "#FF100F39",
            color12 = "#FF39281A", color13 = "#FF487E36", color14 = "#FF8f38", color15 = "#9E5F00";

    // Colores predeterminados
    private final String colorLibreHex_d = "#ff711f1f";
    private final String color1_d = "#FF7E8C8D", color2_d = "#FF19BD9B", color3_d = "#FF2DCC70", color4_d = "#A1521238", color5_d = "#FF0A3938",
            color6_d = "#FFF3495E", color7_d = "#FF34495E", color8_d = "#FF390E22", color9_d = "#FF163616", color10_d = "#FF487E36", color11_d = "#FF100F39",
            color12_d = "#FF39281A", color13_d = "#FF487E36", color14_d = "#FF8f38", color15_d = "#9E5F00";

    private Button bt_preview_1, bt_preview_2, bt_preview_1_1, bt_preview_2_1, bt_preview_1_2, bt_preview_2_2, bt_preview_1_3, bt_preview_2_3, bt_preview_1_4, bt_preview_2_4, bt_preview_1_5,
            bt_preview_2_5, bt_preview_1_6, bt_preview_2_6, bt_preview_1_7, bt_preview_2_7, bt_preview_1_8, bt_preview_2_8, bt_preview_1_9, bt_preview_2_9, bt_preview_1_10, bt_preview_2_10,
            bt_preview_1_11, bt_preview_2_11, bt_preview_1_12, bt_preview_2_12, bt_preview_1_13, bt_preview_2_13, bt_preview_1_14, bt_preview_2_14, bt_preview_1_15, bt_preview_2_15;

    /**
     * Same 16-colour order as the fallback in cargarColores: free-slot colour first, then subjects
     * 1 to 15, separated by "-".
     */
    private final String coloresPredeterminados = "#ff711f1f-#FF7E8C8D-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00";
    private String[] bd_colores_guardados;

    private TextView ttt, ttt_1, ttt_2, ttt_3, ttt_4, ttt_5, ttt_6, ttt_7, ttt_8, ttt_9, ttt_10, ttt_11, ttt_12, ttt_13, ttt_14, ttt_15;


    private ColorPicker picker, picker_1, picker_2, picker_3, picker_4, picker_5, picker_6, picker_7, picker_8, picker_9, picker_10, picker_11, picker_12, picker_13, picker_14, picker_15;

    private ViewPager pager;
    private ButtonFloatSmall dialog_ayuda, dialog_palomita;

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private Toolbar mToolbar;

    private Boolean quitar_poner_porBotton = true;

    private String st_tiempo = "", queHaceWebView = "";
    private String kolor = "";
    private TextView titulo_calendario;
    private int hora_inicial_visible;
    private MenuItem paleta, menu_30, menu_60;
    private Button cerrar_sesion, pagina_facebook, preguntas_frecuentes, calificar_aplicacion;

    private TextView etiqueta_horario_alumno, nombre_de_alumno_en_titulo_horario;

    private ImageView mano;
    private SmoothProgressBar pb_indeterminada;
    private float scale;
    private TextView nombre_de_alumno_en_drawer, informacion_de_carrera_en_drawer;

    public HorarioBuscado() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate2();
    }

    /**
     * Order matters: the views must exist before the student data and colours are read, and
     * cargarColores uses preferenciasCCV and codigo, which are expected to be set by the earlier
     * steps.
     */
    private void onCreate2() {


        setContentView(R.layout.horario_buscado_layout);

        iniciarObjetos();

        //Cargar los datos del Alumno de su base de datos
        cargar_baseDatos_info_alumno();

        // The toolbar must be installed before getSupportActionBar, otherwise that call returns
        // null and setDisplayHomeAsUpEnabled throws.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cargarColores();

        configurarWebView();

        setCustomScrollListeners();

    }

    private void cargarColores() {
        // The saved palette is one string of 16 hex colours joined by "-": index 0 is the
        // free-slot colour, 1 to 15 the subject colours. It is keyed by "colores" plus the student
        // code, so each user keeps a separate palette. A stored value with fewer than 16 parts
        // throws ArrayIndexOutOfBoundsException in the assignments below.
        bd_colores_guardados = preferenciasCCV.getString("colores" + codigo, "#ff711f1f-#FF7E8C8D-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00").split("-");

        // Each slot overwrites the field default, so after this method the fields always reflect
        // the stored palette or the built-in default string.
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

        // Every item starts hidden; only a loaded schedule (horario_listo) brings them back, so
        // the menu shows nothing schedule-specific before the data is ready.
        menu_30.setVisible(false);
        menu_60.setVisible(false);
        paleta.setVisible(false);
        menu_colores_predet.setVisible(false);
        menu_otro_ciclo.setVisible(false);
        menu_actualizar_horario.setVisible(false);


        // Per-user flag keyed by the student code plus "visible_treinta"; absent means false,
        // which selects the 60-minute view.
        Boolean visible_30 = preferenciasCCV.getBoolean(this.codigo + "visible_treinta", false);

        if (horario_listo) {
            paleta.setVisible(true);
            menu_colores_predet.setVisible(true);
            menu_otro_ciclo.setVisible(true);
            menu_actualizar_horario.setVisible(true);

            // Only one of the two toggles is shown at a time: in the 30-minute view the 30 item is
            // visible and the 60 item is hidden, and the reverse otherwise.
            if (visible_30) {
                menu_60.setVisible(false);
                menu_30.setVisible(true);

                // The layout changes only when quitar_poner_porBotton is true, so a menu rebuild
                // with it false leaves the block layout as it is.
                if (quitar_poner_porBotton) {
                    // In the 30-minute view half of the blocks are removed by
                    // quitarMitadDeBloques.
                    quitarMitadDeBloques();
                }


            } else {
                menu_30.setVisible(false);
                menu_60.setVisible(true);

                if (quitar_poner_porBotton) {
                    // In the 60-minute view half of the blocks are added back by
                    // ponerMitadDeBloques.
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
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // first.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connecting network also counts as online, so a later request may still fail before the
        // link is up.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

}
