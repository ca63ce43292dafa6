/*
 * Robolectric tests of HorarioBuscado, the screen that shows another student's schedule. Each test
 * runs background tasks on the test thread, seeds the logged-in student from Datos and stores a
 * 'horario buscado' record naming the classmate. Tests then either drive the Siiau WebView helper
 * through login and download, or seed a saved record with companeroGuardado. Dialogs are read
 * through ShadowDialog.getLatestDialog, and Datos.esperar advances main-looper time so delayed
 * work runs before the asserts.
 */
package ccv.checkhellsing.horarioccv;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuscadoTest {

    /**
     * The classmate's preference keys for schedule, cycle lists and program are built by joining
     * this code to a fixed prefix or cycle.
     */
    static final String COMPANERO = "298765432";

    @Before
    public void alumnoYCompanero() {
        Datos.tareasEnEsteHilo();
        Datos.alumno();
        // The record is name, code, INCO, D and cycle 2015B joined by '#'. commit() writes it
        // synchronously, so the activity built afterwards reads it.
        Datos.preferencias().edit().putString("horario buscado", "RUIZ DIAZ, ANA#" + COMPANERO + "#INCO#D#2015B").commit();
    }

    @After
    public void quitarAvisos() {
        // Cancelling all Croutons after each test stops notices from one test being counted in the
        // next.
        Crouton.cancelAllCroutons();
    }

    static HorarioBuscado abrir() {
        HorarioBuscado b = Robolectric.buildActivity(HorarioBuscado.class, new Intent("HORARIOBUSCADO")).setup().get();
        // One second of looper time lets the start-up work run, whether it draws a saved record or
        // loads the first SIIAU page.
        Datos.esperar(1000);
        return b;
    }

    // Toca la celda como un dedo y da el dialogo de informacion que abre
    static Dialog tocarMateria(HorarioBuscado b, int id) {
        View celda = b.findViewById(id);
        // A down event and then an up event make one full touch. The 100 ms idle lets the
        // resulting dialog show before the latest one is read.
        PantallaTest.tocar(celda, MotionEvent.ACTION_DOWN);
        PantallaTest.tocar(celda, MotionEvent.ACTION_UP);
        Datos.esperar(100);
        return ShadowDialog.getLatestDialog();
    }

    static String texto(HorarioBuscado b, int id) {
        return ((TextView) b.findViewById(id)).getText().toString();
    }

    @Test
    public void enLineaEntraBajaLaPaginaDelCompaneroGuardaYDibuja() {
        HorarioBuscado buscado = abrir();
        Siiau siiau = new Siiau(buscado, R.id.wv_horario_buscado);
        assertEquals("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir", siiau.ultima());
        siiau.terminar();
        // Once logout finishes, the login form is filled with the logged-in student's code and
        // NIP, not the classmate's. The classmate's code only appears in the request made after
        // the menu frame loads.
        assertTrue(siiau.ultima().contains("'p_codigo_c')[0].value = \"" + Datos.CODIGO + "\""));
        assertTrue(siiau.ultima().contains("'p_clave_c')[0].value = \"nip123\""));
        siiau.navegar(Siiau.VALIDA_INICIO);
        siiau.navegar(Siiau.FRAME_MENU);
        assertTrue(siiau.ultima().contains("codalump=" + COMPANERO));
        siiau.servirCompanero("RUIZ DIAZ, ANA", "INGENIERIA EN COMPUTACION (INCO)", Siiau.HORARIO_2015B);

        assertEquals("2015B---2015A---", Datos.preferencias().getString("horarios" + COMPANERO, ""));
        assertEquals("INGENIERIA EN COMPUTACION (INCO)", Datos.preferencias().getString("carrera alumno" + COMPANERO, ""));
        assertEquals("2015B---", Datos.preferencias().getString("horarios guardados" + COMPANERO, ""));
        // Two cycles are offered, but only the downloaded 2015B is marked saved. Its record holds
        // first slot 700, last slot 1230 and 12 half-hour rows (7:00 to 12:30 inclusive), then the
        // day letters.
        assertTrue(Datos.preferencias().getString(COMPANERO + "2015B", "").startsWith("2---700---1230---12---L M I J"));
        assertEquals("PROGRAMACION", texto(buscado, 333));
        assertEquals("BASES DE DATOS", texto(buscado, 333333 + 8));
        // The stored 'RUIZ DIAZ, ANA' is shown as 'ANA RUIZ DIAZ': the part after the comma moves
        // to the front.
        assertEquals("ANA RUIZ DIAZ", texto(buscado, R.id.tv_tituloHorario));
        assertEquals("INGENIERIA EN COMPUTACION (INCO)", texto(buscado, R.id.etiqueta_carrera_alumno));

        // servirListas answers one class-list request per NRC, two here, and each list is saved
        // under 'lista alumnos' plus its NRC.
        assertEquals(2, siiau.servirListas());
        assertTrue(Datos.preferencias().getString("lista alumnos60613", "").contains("\"298765432\""));
    }

    /**
     * Seeds the classmate's 2015B record, cycle lists and program, plus the logged-in student's
     * section, so the screen can draw without going online.
     */
    static void companeroGuardado() {
        Datos.preferencias().edit()
                .putString(COMPANERO + "2015B", Datos.HORARIO)
                .putString("horarios guardados" + COMPANERO, "2015B---")
                .putString("horarios" + COMPANERO, "2015B---2015A---")
                .putString("carrera alumno" + COMPANERO, "INGENIERIA EN COMPUTACION (INCO)")
                .putString(Datos.CODIGO + "seccion", "D")
                .commit();
    }

    @Test
    public void sinConexionDibujaLoGuardadoOAvisa() {
        DescargaTest.sinConexion();
        HorarioBuscado buscado = abrir();
        // Offline and with no saved record there is nothing to draw, so a single connection notice
        // is the only result.
        assertEquals(1, DescargaTest.avisos(buscado).size());

        companeroGuardado();
        buscado = abrir();
        assertEquals("PROGRAMACION", texto(buscado, 333));
        assertEquals("INGENIERIA EN COMPUTACION (INCO)", texto(buscado, R.id.etiqueta_carrera_alumno));
        assertEquals(0, DescargaTest.avisos(buscado).size());
    }

    @Test
    public void suMenuCambiaMediasHorasColoresCicloYActualizaYLaFlechaCierra() {
        companeroGuardado();
        HorarioBuscado buscado = abrir();

        shadowOf(buscado).clickMenuItem(R.id.menu_sesenta);
        Datos.esperar(1000);
        // In sixty-minute mode, row 1 of this grid, which starts at 7:00 and so is the 7:30 row,
        // is hidden.
        assertEquals(View.GONE, buscado.findViewById(333 + 1).getVisibility());

        shadowOf(buscado).clickMenuItem(R.id.paleta);
        Datos.esperar(600);
        Dialog instrucciones = ShadowDialog.getLatestDialog();
        // No instructions flag is seeded, so the instructions come first. Each dialog is checked
        // to be the only one open, so the positive button must close the instructions before the
        // colour dialog opens.
        assertEquals(Arrays.asList(instrucciones), abiertos());
        instrucciones.findViewById(R.id.bt_dialog_positivo).performClick();
        Datos.esperar(500);
        Dialog colores = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList(colores), abiertos());
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) colores.findViewById(R.id.pager);
        // picker_1 lives on page 1 of the pager. The colour set there is applied by
        // dialog_cambiar_color and recolours cell 333.
        pager.setCurrentItem(1);
        Datos.esperar(100);
        ((com.larswerkman.holocolorpicker.ColorPicker) colores.findViewById(R.id.picker_1)).setColor(0xFF123456);
        Datos.esperar(400);
        colores.findViewById(R.id.dialog_cambiar_color).performClick();
        Datos.esperar(500);
        assertEquals(0xFF123456, PantallaTest.fondo(buscado.findViewById(333)));
        colores.dismiss();

        shadowOf(buscado).clickMenuItem(R.id.menu_colores_predeterminados);
        Datos.esperar(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positivo).performClick();
        Datos.esperar(1000);
        assertEquals(Color.parseColor("#FF7E8C8D"), PantallaTest.fondo(buscado.findViewById(333)));

        shadowOf(buscado).clickMenuItem(R.id.menu_otro_ciclo);
        Datos.esperar(100);
        Dialog ciclos = ShadowDialog.getLatestDialog();
        Spinner spinner = (Spinner) ciclos.findViewById(R.id.spinner_ciclo_escolar);
        // The spinner lists the two cycles from 'horarios'+COMPANERO. Picking 2015A, which has no
        // saved record, starts a download at the logout page.
        assertEquals(2, spinner.getCount());
        spinner.setSelection(1);
        Datos.esperar(100);
        ciclos.findViewById(R.id.bt_dialog_positivo).performClick();
        Datos.esperar(1000);
        Siiau siiau = new Siiau(buscado, R.id.wv_horario_buscado);
        assertEquals("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir", siiau.ultima());

        shadowOf(buscado).clickMenuItem(R.id.menu_actualizar_horario);
        Datos.esperar(1000);
        assertEquals("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir", new Siiau(buscado, R.id.wv_horario_buscado).ultima());

        shadowOf(buscado).clickMenuItem(android.R.id.home);
        assertTrue(buscado.isFinishing());
    }

    @Test
    public void tocarUnaMateriaMuestraSuInformacionYDesdeSuListaSeAbreOtroCompanero() {
        companeroGuardado();
        // The list text has a leading newline, then one quoted row per student (code, name,
        // program), then a final line prefixed with %. Only the list for 60612 is seeded.
        Datos.preferencias().edit().putString("lista alumnos60612",
                "\n\"212345678\",\"GARCIA LOPEZ, MARIA\",\"INCO\"\n\"211111111\",\"PEREZ SOTO, LUIS\",\"INCO\"\n%1/09/2015 8:00 AM").commit();
        HorarioBuscado buscado = abrir();
        Dialog info = tocarMateria(buscado, 333);
        assertEquals("60612", ((TextView) info.findViewById(R.id.tv_info_nrc)).getText().toString());

        info.findViewById(R.id.bt_lista_de_alumnos).performClick();
        Datos.esperar(100);
        LinearLayout renglones = (LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ly_contenedor_horizontal);
        // Child 1 is the second row, PEREZ SOTO. Tapping it rewrites 'horario buscado' with that
        // student and starts another HorarioBuscado with the same action string.
        renglones.getChildAt(1).performClick();
        assertEquals("PEREZ SOTO, LUIS#211111111#INCO#D#2015B", Datos.preferencias().getString("horario buscado", ""));
        assertEquals("HORARIOBUSCADO", shadowOf(buscado).getNextStartedActivity().getAction());
    }

    static List<Dialog> abiertos() {
        List<Dialog> abiertos = new ArrayList<>();
        // getShownDialogs still holds dialogs that were dismissed later, so isShowing filters it
        // down to those still open.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                abiertos.add(d);
            }
        }
        return abiertos;
    }

    @Test
    public void elColorDeUnaMateriaVaASuAyudaYRegresaConUnSoloDialogo() {
        companeroGuardado();
        HorarioBuscado buscado = abrir();
        // The change-colour button of the tapped subject's info dialog opens the single-subject
        // colour dialog, titled with that subject.
        tocarMateria(buscado, 333).findViewById(R.id.bt_cambiar_color_una_materia).performClick();
        Datos.esperar(500);
        Dialog individual = ShadowDialog.getLatestDialog();
        assertEquals("PROGRAMACION", ((TextView) individual.findViewById(R.id.tv_titulo_dialog_0)).getText().toString());

        individual.findViewById(R.id.dialog_ayuda).performClick();
        Datos.esperar(500);
        Dialog ayuda = ShadowDialog.getLatestDialog();
        assertTrue(ayuda.findViewById(R.id.mano_touch) != null);
        assertEquals(Arrays.asList(ayuda), abiertos());

        ayuda.findViewById(R.id.bt_dialog_positivo).performClick();
        Datos.esperar(500);
        Dialog otraVez = ShadowDialog.getLatestDialog();
        assertEquals("PROGRAMACION", ((TextView) otraVez.findViewById(R.id.tv_titulo_dialog_0)).getText().toString());
        // Closing help brings back the single-subject dialog, and abiertos shows that it is then
        // the only dialog open.
        assertEquals(Arrays.asList(otraVez), abiertos());
    }

    @Test
    public void unaListaNuncaBajadaSeActualizaDesdeSuDialogo() {
        companeroGuardado();
        HorarioBuscado buscado = abrir();
        // companeroGuardado saves no class lists, so the list dialog for this cell opens with zero
        // rows.
        tocarMateria(buscado, 3333 + 5).findViewById(R.id.bt_lista_de_alumnos).performClick();
        Datos.esperar(100);
        Dialog lista = ShadowDialog.getLatestDialog();
        assertEquals(0, ((LinearLayout) lista.findViewById(R.id.ly_contenedor_horizontal)).getChildCount());

        // SIIAU contesta otra pagina: aviso a los 10 s, y el segundo intento vuelve a esperar
        lista.findViewById(R.id.actualizar_lista_alumnos).performClick();
        Datos.esperar(500);
        Siiau siiau = new Siiau(buscado, R.id.wv_horario_buscado);
        siiau.terminar();
        siiau.entregar("<head><body>Error en la consulta</body></head>");
        // The error page yields no list, so nothing happens until the timeout runs out, and it
        // shows exactly one toast.
        Datos.esperar(10000);
        assertEquals(1, ShadowToast.shownToastCount());

        lista.findViewById(R.id.actualizar_lista_alumnos).performClick();
        Datos.esperar(500);
        assertEquals(2, siiau.servirListas());
        Datos.esperar(2000);
        // Two seconds after the lists arrive the toast count is still 1, so a successful refresh
        // adds no toast, and the newest dialog shows both rows.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(2, ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.ly_contenedor_horizontal)).getChildCount());
    }

    // Las paginas de color 11 a 15 llevan el nombre de su materia; una clase a las 20:00 con
    // inicio a las 7:30 (desfase 1270) se colorea solo en sus filas, como una que acaba a la media hora, y
    // sin medias horas se quitan las mismas filas de la columna de horas
    @Test
    public void paginasDeColorAltasYClaseDeLas20SeColoreanEnSuLugar() {
        String[] materias = new String[12];
        String[] reuniones = new String[12];
        for (int m = 0; m < 11; m++) {
            materias[m] = "MATERIA " + (m + 1);
            reuniones[m] = "L#" + (m * 100) + "#" + (m * 100 + 55) + "#EDIF A" + m;
        }
        materias[11] = "MATERIA 12";
        // Offsets are the HHMM time minus 730 as plain integers: 2000-730=1270, 2125-730=1395,
        // 1930-730=1200 and 2030-730=1300.
        reuniones[11] = "V#1270#1395#EDIF B\nL#1200#1300#EDIF C";
        companeroGuardado();
        // Storing 0 for the instructions flag makes the palette open straight to the colour pager,
        // with no instructions dialog first.
        Datos.preferencias().edit().putString(COMPANERO + "2015B", PantallaTest.registro("730", "2100", 28, "L V", materias, reuniones))
                .putInt("mostrar instrucciones cambiar colores " + Datos.CODIGO, 0).commit();
        HorarioBuscado buscado = abrir();

        // In the column that shows the V meeting, row 24 (19:30) keeps the free colour, while the
        // 20:00 start lands in row 25, 25 half hours after 7:30.
        assertEquals(Color.parseColor("#ff711f1f"), PantallaTest.fondo(buscado.findViewById(6666666 + 24)));
        assertEquals("MATERIA 12", texto(buscado, 6666666 + 25));
        assertEquals(Color.parseColor("#FF39281A"), PantallaTest.fondo(buscado.findViewById(6666666 + 25)));
        // y una que acaba a las 20:30 (desfase 1300) llega hasta su fila
        assertEquals(Color.parseColor("#FF39281A"), PantallaTest.fondo(buscado.findViewById(333 + 25)));
        // The 19:30-20:30 meeting fills row 25 (20:00) but not row 26 (20:30), so its end time is
        // exclusive.
        assertEquals("LIBRE", texto(buscado, 333 + 26));

        shadowOf(buscado).clickMenuItem(R.id.paleta);
        Datos.esperar(100);
        Dialog colores = ShadowDialog.getLatestDialog();
        ((android.support.v4.view.ViewPager) colores.findViewById(R.id.pager)).setCurrentItem(11);
        Datos.esperar(100);
        assertEquals("MATERIA 11", ((TextView) colores.findViewById(R.id.tv_titulo_dialog11)).getText().toString());
        colores.dismiss();

        // sin medias horas la columna de horas pierde las mismas filas que los dias
        shadowOf(buscado).clickMenuItem(R.id.menu_sesenta);
        Datos.esperar(1000);
        // With a 7:30 start, sixty-minute mode hides row 2 (8:30) of the hour column and keeps row
        // 1 (8:00). Switching back to thirty shows row 2 again.
        assertEquals(View.GONE, buscado.findViewById(33 + 2).getVisibility());
        assertEquals(View.VISIBLE, buscado.findViewById(33 + 1).getVisibility());
        shadowOf(buscado).clickMenuItem(R.id.menu_treinta);
        Datos.esperar(1000);
        assertEquals(View.VISIBLE, buscado.findViewById(33 + 2).getVisibility());
    }
}
