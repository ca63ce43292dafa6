/*
 * Robolectric tests of how HorarioAlumno gets the logged-in student's schedule. Online, it goes
 * through SIIAU pages driven by the Siiau helper; offline, it reads saved preferences. Crouton
 * notices report connection problems, and the timeout grows when SIIAU does not answer. Each test
 * runs background tasks on the test thread and seeds the student from Datos, and Croutons are
 * cancelled after each test. Helpers read cells by id, collect notice texts from the view tree,
 * cut the network and count widget-update broadcasts.
 */
package ccv.checkhellsing.horarioccv;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DescargaTest {

    /**
     * The request carries the pidm 1234567 and INCO saved by Datos.alumno, with 2015B written as
     * 201520, just as 2014B is later written as 201420.
     */
    private static final String URL_HORARIO =
            "https://siiauescolar.siiau.udg.mx/wal/sfpcoal.horario?pidmP=1234567&cicloP=201520&majrP=INCO";

    @Before
    public void alumno() {
        Datos.tareasEnEsteHilo();
        Datos.alumno();
    }

    @After
    public void quitarAvisos() {
        Crouton.cancelAllCroutons();
    }

    static String celda(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // Los textos que muestran los Crouton de la pantalla
    static List<String> avisos(Activity a) {
        List<String> avisos = new ArrayList<>();
        // The search starts at the window's decor view, so notices are found wherever they sit in
        // the activity's window.
        for (TextView t : vistasDeAviso(a.getWindow().getDecorView(), new ArrayList<TextView>())) {
            avisos.add(t.getText().toString());
        }
        return avisos;
    }

    private static List<TextView> vistasDeAviso(View v, List<TextView> avisos) {
        // A notice is any TextView whose text starts with 'Verifica la conexión'. Groups are
        // searched depth-first in child order, so buscarAviso gets the first match in that order.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("Verifica la conexión")) {
            avisos.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                vistasDeAviso(((ViewGroup) v).getChildAt(i), avisos);
            }
        }
        return avisos;
    }

    static void sinConexion() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app sees as no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static int broadcastsDelWidget() {
        int n = 0;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Only ACTION_APPWIDGET_UPDATE intents are counted, so other broadcasts sent during
            // the test do not change the result.
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void primeraVezIniciaSesionDescargaGuardaDibujaYBajaLasListas() {
        HorarioAlumno actividad = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        Siiau siiau = new Siiau(actividad, R.id.wv_horario);
        // With no saved schedule, the first page requested is the schedule request itself.
        assertEquals(URL_HORARIO, siiau.ultima());

        siiau.iniciarSesion(Datos.CODIGO, "nip123");
        siiau.servirHorario(Siiau.HORARIO_2015B);

        String[] registro = Datos.preferencias().getString(Datos.CODIGO + Datos.CICLO, "").split("---");
        // String.split drops trailing empty strings, so 42 counts the fields up to the last
        // non-empty one.
        assertEquals(42, registro.length);
        assertEquals("2015B---", Datos.preferencias().getString("horarios guardados" + Datos.CODIGO, ""));
        assertEquals("D", Datos.preferencias().getString(Datos.CODIGO + "seccion", ""));
        assertEquals("PROGRAMACION", celda(actividad, 333));
        assertEquals("BASES DE DATOS", celda(actividad, 333333 + 8));
        // The title joins the page heading and the total credits, 8+8=16, on two lines.
        assertEquals("HORARIO DE CURSOS 2015B\nTOTAL DE CRÉDITOS: 16", celda(actividad, R.id.tv_titulo_calendario));
        // Saving a newly downloaded schedule sends exactly one widget update.
        assertEquals(1, broadcastsDelWidget());

        assertEquals(2, siiau.servirListas());
        assertTrue(Datos.preferencias().getString("lista alumnos60612", "").contains("\"298765432\",\"RUIZ DIAZ, ANA\",\"INCO\""));
        assertTrue(Datos.preferencias().getString("lista alumnos60613", "").contains("\"212345678\",\"GARCIA LOPEZ, MARIA\",\"INCO\""));
    }

    @Test
    public void sesionVencidaSaleEntraYVuelveAlHorario() {
        HorarioAlumno actividad = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        Siiau siiau = new Siiau(actividad, R.id.wv_horario);
        siiau.terminar();

        // A session alert makes the app log out. Once logout finishes, it submits the detect form,
        // and after validation it returns to the schedule request.
        siiau.alerta("SESION INVALIDA O TERMINADA POR INACTIVIDAD");
        assertEquals("https://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir", siiau.ultima());
        // al terminar salir la app pide la forma de inicio y la llena
        siiau.terminar();
        assertTrue(siiau.ultima().contains("document.forms[\"detect\"].submit()"));
        siiau.navegar(Siiau.VALIDA_INICIO);
        assertEquals(URL_HORARIO, siiau.ultima());
    }

    @Test
    public void sinConexionAbreOtroCicloGuardadoConAviso() {
        // Two cycles are known but only 2015A is saved, so offline the app falls back to it. The
        // notice text ends with a space.
        Datos.alumno("2015B---2015A");
        Datos.preferencias().edit()
                .putString(Datos.CODIGO + "2015A", Datos.HORARIO)
                .putString("horarios guardados" + Datos.CODIGO, "2015A---")
                .commit();
        sinConexion();

        HorarioAlumno actividad = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        Datos.esperar(1000);

        assertEquals("PROGRAMACION", celda(actividad, 333));
        List<String> avisos = avisos(actividad);
        assertEquals(1, avisos.size());
        assertEquals("Verifica la conexión a Internet e intenta nuevamente ", avisos.get(0));
    }

    @Test
    public void sinConexionNiHorarioElAvisoFijoReintentaAlTocarlo() {
        sinConexion();
        HorarioAlumno actividad = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        // With nothing saved to show, the notice stays up and invites a tap.
        Datos.esperar(1000);
        assertEquals(1, avisos(actividad).size());
        TextView aviso = buscarAviso(actividad);
        assertTrue(aviso.getText().toString().contains("Presiona este anuncio"));

        ConnectivityManager cm = (ConnectivityManager) actividad.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is restored before the tap, so the retry can reach the
        // schedule request.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tocar(aviso);
        Datos.esperar(1000);
        assertEquals(URL_HORARIO, new Siiau(actividad, R.id.wv_horario).ultima());
    }

    /**
     * Fails the test instead of returning null when no notice is showing.
     */
    private static TextView buscarAviso(Activity a) {
        List<TextView> avisos = vistasDeAviso(a.getWindow().getDecorView(), new ArrayList<TextView>());
        if (avisos.isEmpty()) {
            throw new AssertionError("sin aviso");
        }
        return avisos.get(0);
    }

    // El Crouton entero es lo que se toca
    private static void tocar(View aviso) {
        // Climbs from the notice text to the ancestor directly under ly_super_contenedor, the view
        // that takes the click. The notice must sit inside that container.
        View v = aviso;
        while (((View) v.getParent()).getId() != R.id.ly_super_contenedor) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void siSiiauNoContestaElTemporizadorAvisaYCrece() {
        HorarioAlumno actividad = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        // The first timeout is 10 s, so there is no notice at 9 s and one at 10.1 s.
        Datos.esperar(9000);
        assertEquals(0, avisos(actividad).size());
        Datos.esperar(1100);
        assertEquals(1, avisos(actividad).size());

        // al tocar el aviso se intenta de nuevo, ahora con 13 s
        tocar(buscarAviso(actividad));
        Datos.esperar(1000);
        assertEquals(0, avisos(actividad).size());
        // After the tap there is no notice at 1 s or at 12 s, and one at 13.1 s, so the retry
        // fires between 12 and 13.1 s, which matches the 13 s named above.
        Datos.esperar(11000);
        assertEquals(0, avisos(actividad).size());
        Datos.esperar(1100);
        assertEquals(1, avisos(actividad).size());
    }

    @Test
    public void actualizarHorarioVuelveADescargarloYSobrescribeElRegistro() {
        Datos.horarioGuardado();
        HorarioAlumno actividad = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        Datos.esperar(1000);
        // Before the update, field 7 reads 'HORARIO 2015B'. Afterwards it reads 'HORARIO DE CURSOS
        // 2015B' and field 24 gains a J meeting, which shows the record was overwritten rather
        // than kept.
        assertEquals("HORARIO 2015B", Datos.HORARIO.split("---")[7]);

        shadowOf(actividad).clickMenuItem(R.id.menu_actualizar_horario);
        Siiau siiau = new Siiau(actividad, R.id.wv_horario);
        siiau.servirHorario(Siiau.HORARIO_2015B);

        String registro = Datos.preferencias().getString(Datos.CODIGO + Datos.CICLO, "");
        assertEquals("HORARIO DE CURSOS 2015B", registro.split("---")[7]);
        assertEquals("J#400#555#DUCT1 LC03", registro.split("---")[24].split("\n")[1]);
        assertEquals("2015B---", Datos.preferencias().getString("horarios guardados" + Datos.CODIGO, ""));
        assertEquals("BASES DE DATOS", celda(actividad, 333333 + 8));
    }

    @Test
    public void actualizarHorarioSinConexionSoloAvisa() {
        Datos.horarioGuardado();
        HorarioAlumno actividad = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        Datos.esperar(1000);
        sinConexion();

        shadowOf(actividad).clickMenuItem(R.id.menu_actualizar_horario);
        Datos.esperar(1000);

        assertEquals(1, avisos(actividad).size());
        // Offline, the update leaves the saved record exactly as seeded and the grid still drawn.
        assertEquals(Datos.HORARIO, Datos.preferencias().getString(Datos.CODIGO + Datos.CICLO, ""));
        assertEquals("PROGRAMACION", celda(actividad, 333));
    }

    private static void elegirCiclo(HorarioAlumno actividad, int posicion) {
        shadowOf(actividad).clickMenuItem(R.id.menu_otro_ciclo);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        Spinner ciclos = (Spinner) dialogo.findViewById(R.id.spinner_ciclo_escolar);
        // Precondition: the student has exactly three cycles with 2014B last, as otroCiclo seeds.
        // The 1000 ms idle after confirming lets the chosen cycle load.
        assertEquals(3, ciclos.getCount());
        assertEquals("2014B", ciclos.getItemAtPosition(2));
        ciclos.setSelection(posicion);
        Datos.esperar(100);
        dialogo.findViewById(R.id.bt_dialog_positivo).performClick();
        Datos.esperar(1000);
    }

    @Test
    public void otroCicloAbreElGuardadoODescargaElQueFalta() {
        Datos.alumno("2015B---2015A---2014B");
        Datos.preferencias().edit()
                .putString(Datos.CODIGO + "2015B", Datos.HORARIO)
                .putString(Datos.CODIGO + "2015A", Datos.HORARIO.replace("HORARIO 2015B", "HORARIO 2015A"))
                .putString("horarios guardados" + Datos.CODIGO, "2015B---2015A---")
                .commit();
        HorarioAlumno actividad = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        Datos.esperar(1000);

        elegirCiclo(actividad, 1);
        // 2015A is saved, so it is drawn from preferences with no download.
        assertEquals("HORARIO 2015A\nTOTAL DE CRÉDITOS: 16", celda(actividad, R.id.tv_titulo_calendario));

        elegirCiclo(actividad, 2);
        // 2014B has no saved record, so choosing it starts a download with cicloP=201420.
        assertEquals("https://siiauescolar.siiau.udg.mx/wal/sfpcoal.horario?pidmP=1234567&cicloP=201420&majrP=INCO",
                new Siiau(actividad, R.id.wv_horario).ultima());
    }

    // Reglas del analisis: primera y ultima media hora, letras de dias, creditos y seccion
    @Test
    public void elAnalisisTomaLimitesDiasCreditosYSeccion() {
        HorarioAlumno actividad = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        Siiau siiau = new Siiau(actividad, R.id.wv_horario);
        siiau.terminar();
        siiau.navegar(Siiau.VALIDA_INICIO);
        // Row fields are separated by '|'. The first class meets on M and S from 07:30 to 08:25,
        // and the second on V from 19:00 to 21:25.
        siiau.servirHorario(Siiau.tablaHorario("HORARIO",
                "70001|MT100|ALGEBRA|A03|5|0730-0825||M||||S|DEDX|A002|LOPEZ, LUIS|13/08/15|15/12/15",
                "70002|MT200|CALCULO|B01|7|1900-2125|||||V||DEDN|B001|DIAZ, EVA|13/08/15|15/12/15"));

        String[] registro = Datos.preferencias().getString(Datos.CODIGO + Datos.CICLO, "").split("---");
        // The first slot is 730, and the last is 2100 because the latest class ends at 21:25,
        // inside the 21:00 half hour. From 7:30 to 21:00 is 27 half hours, which gives 28 rows.
        assertEquals("730", registro[1]);
        assertEquals("2100", registro[2]);
        assertEquals("28", registro[3]);
        assertEquals("M V S", registro[4]);
        // Days M, V and S make 3, credits are 5+7=12, and offsets are HHMM minus 730: 825-730=95,
        // 1900-730=1170 and 2125-730=1395.
        assertEquals("3", registro[5]);
        assertEquals("12", registro[6]);
        assertEquals("M#0#95#DEDX A002\nS#0#95#DEDX A002\n", registro[23]);
        assertEquals("V#1170#1395#DEDN B001\n", registro[24]);
        // The stored section is B, which matches the second class's B01 rather than the first
        // class's A03.
        assertEquals("B", Datos.preferencias().getString(Datos.CODIGO + "seccion", ""));

        assertEquals("07:30 am", celda(actividad, 33).trim());
        assertEquals("09:00 pm", celda(actividad, 33 + 27).trim());
        // ALGEBRA fills rows 0 and 1 (7:30, 8:00) and row 2 (8:30) is free, so a class ending at
        // 8:25 does not take the 8:30 row. CALCULO fills rows 23 (19:00) to 27 (21:00).
        assertEquals("ALGEBRA", celda(actividad, 33333333 + 1));
        assertEquals("LIBRE", celda(actividad, 33333333 + 2));
        assertEquals("LIBRE", celda(actividad, 6666666 + 22));
        assertEquals("CALCULO", celda(actividad, 6666666 + 23));
        assertEquals("CALCULO", celda(actividad, 6666666 + 27));
    }
}
