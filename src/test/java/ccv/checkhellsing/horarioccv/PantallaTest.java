/*
 * Drives the schedule screen under Robolectric through hiding half-hour rows, linked scrolling,
 * the colour palette and per-subject colours, the subject info and class-list dialogs, the
 * what's-new dialog and the side drawer links. Each test sets stored data through Datos and opens
 * HorarioAlumno with abrir. It then clicks menu items or views and calls Datos.esperar before
 * reading dialogs, views or preferences. Cells are found by numeric ids made of a per-day base
 * plus a row offset, and colours are read with fondo. Siiau answers the web view's page loads when
 * a test needs fresh class lists, and registro builds saved schedules with chosen subjects and
 * meetings.
 */
package ccv.checkhellsing.horarioccv;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PantallaTest {

    /**
     * Tests that rewrite stored data reopen the screen into this field, so vista looks in the
     * latest activity.
     */
    private HorarioAlumno actividad;

    @Before
    public void abrirHorarioGuardado() {
        Datos.tareasEnEsteHilo();
        Datos.alumno();
        Datos.horarioGuardado();
        actividad = abrir();
    }

    /**
     * Crouton notices are cancelled after each test so a notice queued by one test is not left
     * pending for the next.
     */
    @After
    public void quitarAvisos() {
        Crouton.cancelAllCroutons();
    }

    /**
     * Also used by HorarioAlumnoTest. It builds the activity through the full create, start and
     * resume cycle, then calls Datos.esperar(1000) before handing it back.
     */
    static HorarioAlumno abrir() {
        HorarioAlumno a = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        Datos.esperar(1000);
        return a;
    }

    /**
     * Assumes the background is a ColorDrawable; any other background makes the cast throw
     * ClassCastException. Returns the packed ARGB int, so expectations use 0xFF values or
     * Color.parseColor.
     */
    static int fondo(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private View vista(int id) {
        return actividad.findViewById(id);
    }

    @Test
    public void mediasHorasSeQuitanYSePonenYSeRecuerdan() {
        // Offset 1 is the first half-hour row after the opening hour, and it is visible before any
        // toggle.
        assertEquals(View.VISIBLE, vista(333 + 1).getVisibility());

        // Choosing sixty-minute mode must store visible_treinta under the student's code. It must
        // hide odd offsets in the hour column and in the day columns alike while even offsets
        // stay, and swap which of the two menu items is shown.
        shadowOf(actividad).clickMenuItem(R.id.menu_sesenta);
        Datos.esperar(1000);
        assertTrue(Datos.preferencias().getBoolean(Datos.CODIGO + "visible_treinta", false));
        assertEquals(View.GONE, vista(33 + 1).getVisibility());
        assertEquals(View.GONE, vista(3333 + 3).getVisibility());
        assertEquals(View.VISIBLE, vista(33333 + 2).getVisibility());
        assertTrue(shadowOf(actividad).getOptionsMenu().findItem(R.id.menu_treinta).isVisible());
        assertFalse(shadowOf(actividad).getOptionsMenu().findItem(R.id.menu_sesenta).isVisible());

        // A fresh activity reads the stored flag, so the half-hour rows stay hidden without
        // touching the menu.
        HorarioAlumno otra = abrir();
        assertEquals(View.GONE, otra.findViewById(333 + 1).getVisibility());

        // Switching back clears the flag and shows the rows again in both the day column and the
        // hour column.
        shadowOf(otra).clickMenuItem(R.id.menu_treinta);
        Datos.esperar(1000);
        assertFalse(Datos.preferencias().getBoolean(Datos.CODIGO + "visible_treinta", true));
        assertEquals(View.VISIBLE, otra.findViewById(333 + 1).getVisibility());
        assertEquals(View.VISIBLE, otra.findViewById(33 + 1).getVisibility());

        // con inicio a las 7:30 la columna de horas pierde y recupera las mismas filas que los dias
        Datos.preferencias().edit().putString(Datos.CODIGO + Datos.CICLO,
                registro("730", "830", 3, "L", new String[]{"ALGEBRA"}, new String[]{"L#0#125#DEDX A002"})).commit();
        // A saved schedule that starts at 730 shifts which offsets are half hours. Now offset 2
        // hides and offset 1 stays, in the day columns and the hour column alike.
        otra = abrir();
        shadowOf(otra).clickMenuItem(R.id.menu_sesenta);
        Datos.esperar(1000);
        assertEquals(View.GONE, otra.findViewById(333 + 2).getVisibility());
        assertEquals(View.GONE, otra.findViewById(33 + 2).getVisibility());
        assertEquals(View.VISIBLE, otra.findViewById(33 + 1).getVisibility());
        // Returning to thirty-minute mode brings back the hour-column row that sixty-minute mode
        // hid.
        shadowOf(otra).clickMenuItem(R.id.menu_treinta);
        Datos.esperar(1000);
        assertEquals(View.VISIBLE, otra.findViewById(33 + 2).getVisibility());
    }

    @Test
    public void lasColumnasSeDesplazanJuntas() {
        // Scrolling only the Monday column to y = 120 must move the hour column and the other five
        // day columns to the same offset, so rows stay aligned.
        ObservableScrollView lunes = (ObservableScrollView) vista(R.id.sv_lunes);
        lunes.scrollTo(0, 120);
        for (int id : new int[]{R.id.scroll_hora, R.id.sv_martes, R.id.sv_miercoles, R.id.sv_jueves, R.id.sv_viernes, R.id.sv_sabado}) {
            assertEquals(120, vista(id).getScrollY());
        }
    }

    @Test
    public void paletaMuestraInstruccionesYLuegoCambiaLosColores() {
        // The first palette request shows the instructions dialog, recognised by its mano_touch
        // view.
        shadowOf(actividad).clickMenuItem(R.id.paleta);
        Datos.esperar(100);
        Dialog instrucciones = ShadowDialog.getLatestDialog();
        assertTrue(instrucciones.findViewById(R.id.mano_touch) != null);
        TextView noVolver = (TextView) instrucciones.findViewById(R.id.bt_dialog_negativo);
        assertEquals("No volver a mostrar", noVolver.getText().toString());
        // "No volver a mostrar" stores 0 under a key ending in the student's code. The default of
        // 1 in the read tells a stored 0 apart from a missing key.
        noVolver.performClick();
        Datos.esperar(500);
        assertEquals(0, Datos.preferencias().getInt("mostrar instrucciones cambiar colores " + Datos.CODIGO, 1));

        // After the instructions, the latest dialog is the palette pager. It has three pages here
        // and thirteen in the twelve-subject test, so it has one page more than there are
        // subjects.
        Dialog colores = ShadowDialog.getLatestDialog();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) colores.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Page 1 shows PROGRAMACION, the subject in cell 333, and applying its picker writes entry
        // 1 of the colour list.
        pager.setCurrentItem(1);
        Datos.esperar(100);
        assertEquals("PROGRAMACION", ((TextView) colores.findViewById(R.id.tv_titulo_dialog1)).getText().toString());
        ((com.larswerkman.holocolorpicker.ColorPicker) colores.findViewById(R.id.picker_1)).setColor(0xFF123456);
        Datos.esperar(400);
        colores.findViewById(R.id.dialog_cambiar_color).performClick();
        Datos.esperar(500);

        // Colours are stored as one string of #RRGGBB entries joined by '-'. The applied
        // 0xFF123456 is stored without its alpha as #123456.
        assertEquals("#123456", Datos.preferencias().getString("colores" + Datos.CODIGO, "").split("-")[1]);
        assertEquals(0xFF123456, fondo(vista(333)));
        // Only entry 1 changed. The second subject keeps #FF19BD9B, and the free cell 3333 keeps
        // #ff711f1f, which is entry 0 of the default list.
        assertEquals(Color.parseColor("#FF19BD9B"), fondo(vista(3333 + 4)));
        assertEquals(Color.parseColor("#ff711f1f"), fondo(vista(3333)));

        // la segunda vez ya no se muestran las instrucciones
        colores.dismiss();
        // With the flag stored as 0, the palette opens straight on the pager with no instructions
        // dialog first.
        shadowOf(actividad).clickMenuItem(R.id.paleta);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.pager) != null);
    }

    @Test
    public void coloresPredeterminadosRegresanLaPaleta() {
        // Sixteen custom entries are stored. Cell 333 shows entry 1, #000002, which is the first
        // subject's slot.
        Datos.preferencias().edit().putString("colores" + Datos.CODIGO,
                "#000001-#000002-#000003-#000004-#000005-#000006-#000007-#000008-#000009-#000010-#000011-#000012-#000013-#000014-#000015-#000016").commit();
        actividad = abrir();
        assertEquals(0xFF000002, fondo(vista(333)));

        // Confirming the reset dialog must rewrite the stored list to the defaults (free colour,
        // then first and second subject) and repaint both subject cells and free cells.
        shadowOf(actividad).clickMenuItem(R.id.menu_colores_predeterminados);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positivo).performClick();
        Datos.esperar(1000);

        assertTrue(Datos.preferencias().getString("colores" + Datos.CODIGO, "").startsWith("#ff711f1f-#FF7E8C8D-#FF19BD9B"));
        assertEquals(Color.parseColor("#FF7E8C8D"), fondo(vista(333)));
        assertEquals(Color.parseColor("#ff711f1f"), fondo(vista(337)));
    }

    /**
     * Sends one MotionEvent at (1, 1) with equal down and event times and no meta state straight
     * to dispatchTouchEvent.
     */
    static void tocar(View v, int accion) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), accion, 1, 1, 0));
    }

    /**
     * Presses and releases a cell. It checks that the press tints the background and the release
     * restores the exact earlier colour, then returns the dialog the tap opened.
     */
    private Dialog tocarMateria(int id) {
        View celda = vista(id);
        int color = fondo(celda);
        tocar(celda, MotionEvent.ACTION_DOWN);
        assertNotEquals(color, fondo(celda));
        tocar(celda, MotionEvent.ACTION_UP);
        assertEquals(color, fondo(celda));
        Datos.esperar(100);
        return ShadowDialog.getLatestDialog();
    }

    private static String texto(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void tocarUnaMateriaMuestraSuInformacionYCambiaSoloSuColor() {
        // Tuesday offset 5 lies inside BASES DE DATOS. Its dialog title uses that subject's
        // palette colour, and the other fields show the saved NRC, key, teacher, room and credits.
        Dialog info = tocarMateria(3333 + 5);
        assertEquals("BASES DE DATOS", texto(info, R.id.tv_titulo_dialog_info_materias));
        assertEquals(Color.parseColor("#FF19BD9B"), fondo(info.findViewById(R.id.tv_titulo_dialog_info_materias)));
        assertEquals("60613", texto(info, R.id.tv_info_nrc));
        assertEquals("I5883", texto(info, R.id.tv_info_clave));
        assertEquals("RUIZ DIAZ, ANA", texto(info, R.id.tv_info_nombre_del_maestro));
        assertEquals("DUCT1 LC02", texto(info, R.id.tv_info_aula));
        assertEquals("8", texto(info, R.id.tv_info_creditos));

        // The single-subject colour dialog writes entry 2, the second subject's slot, and repaints
        // only that subject's cells; cell 333 keeps its default.
        info.findViewById(R.id.bt_cambiar_color_una_materia).performClick();
        Datos.esperar(100);
        Dialog individual = ShadowDialog.getLatestDialog();
        assertEquals("BASES DE DATOS", texto(individual, R.id.tv_titulo_dialog_0));
        ((com.larswerkman.holocolorpicker.ColorPicker) individual.findViewById(R.id.picker_0)).setColor(0xFF654321);
        individual.findViewById(R.id.dialog_cambiar_color).performClick();
        Datos.esperar(500);
        assertEquals("#654321", Datos.preferencias().getString("colores" + Datos.CODIGO, "").split("-")[2]);
        assertEquals(0xFF654321, fondo(vista(3333 + 5)));
        assertEquals(Color.parseColor("#FF7E8C8D"), fondo(vista(333)));

        // su ayuda propia
        individual.findViewById(R.id.dialog_ayuda).performClick();
        // The help button opens the instructions dialog, and accepting it returns to the same
        // single-subject dialog rather than the full palette.
        Datos.esperar(500);
        Dialog ayuda = ShadowDialog.getLatestDialog();
        assertTrue(ayuda.findViewById(R.id.mano_touch) != null);
        ayuda.findViewById(R.id.bt_dialog_positivo).performClick();
        Datos.esperar(500);
        assertEquals("BASES DE DATOS", texto(ShadowDialog.getLatestDialog(), R.id.tv_titulo_dialog_0));
    }

    @Test
    public void listaDeAlumnosMuestraLoGuardadoYSeActualiza() {
        // Saved list for NRC 60612, the subject tapped in cell 333. It holds a leading newline,
        // then one quoted code, name and career line per student, then '%' and the last-update
        // text.
        Datos.preferencias().edit().putString("lista alumnos60612",
                "\n\"212345678\",\"GARCIA LOPEZ, MARIA\",\"INCO\"\n\"298765432\",\"RUIZ DIAZ, ANA\",\"INCO\"\n%1/09/2015 8:00 AM").commit();
        tocarMateria(333).findViewById(R.id.bt_lista_de_alumnos).performClick();
        Datos.esperar(100);
        Dialog lista = ShadowDialog.getLatestDialog();
        LinearLayout renglones = (LinearLayout) lista.findViewById(R.id.ly_contenedor_horizontal);
        // Each stored line becomes one row, numbered from 1 in order, so the second row is the
        // second student.
        assertEquals(2, renglones.getChildCount());
        View segundo = renglones.getChildAt(1);
        assertEquals("2", ((TextView) segundo.findViewById(R.id.tv_numero_de_lista)).getText().toString());
        assertEquals("RUIZ DIAZ, ANA", ((TextView) segundo.findViewById(R.id.tv_nombre_alumno_lista)).getText().toString());
        assertEquals("298765432", ((TextView) segundo.findViewById(R.id.tv_codigo_lista)).getText().toString());
        assertEquals("INCO", ((TextView) segundo.findViewById(R.id.tv_carrera_lista)).getText().toString());
        assertTrue(texto(lista, R.id.tv_ultima_actualizacion).contains("1/09/2015 8:00 AM"));

        // Refreshing makes the app load list pages in the web view. Siiau answers each one, and a
        // count of 2 means two NRCs were requested before loading stopped.
        lista.findViewById(R.id.actualizar_lista_alumnos).performClick();
        Datos.esperar(500);
        Siiau siiau = new Siiau(actividad, R.id.wv_horario);
        assertEquals(2, siiau.servirListas());
        Datos.esperar(2000);
        // The refreshed dialog is a new instance, and its update text no longer holds the stored
        // date.
        Dialog nueva = ShadowDialog.getLatestDialog();
        assertNotEquals(lista, nueva);
        assertEquals(2, ((LinearLayout) nueva.findViewById(R.id.ly_contenedor_horizontal)).getChildCount());
        assertFalse(texto(nueva, R.id.tv_ultima_actualizacion).contains("2015"));
    }

    @Test
    public void unaListaQueSiiauNoDaAvisaYSePuedeVolverAPedir() {
        tocarMateria(333).findViewById(R.id.bt_lista_de_alumnos).performClick();
        Datos.esperar(100);
        Dialog lista = ShadowDialog.getLatestDialog();
        lista.findViewById(R.id.actualizar_lista_alumnos).performClick();
        Datos.esperar(500);
        Siiau siiau = new Siiau(actividad, R.id.wv_horario);
        // Finishing the load and then handing back a page with no list gives an error answer.
        // After the long wait exactly one toast shows, and the refresh button is enabled again for
        // a retry.
        siiau.terminar();
        siiau.entregar("<head><body>Error en la consulta</body></head>");
        Datos.esperar(10000);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(lista.findViewById(R.id.actualizar_lista_alumnos).isEnabled());

        // el segundo intento espera su respuesta otra vez
        lista.findViewById(R.id.actualizar_lista_alumnos).performClick();
        // The retry waits for its own answer: no second toast appears while nothing is served, and
        // serving both lists brings a new dialog.
        Datos.esperar(2000);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(2, siiau.servirListas());
        Datos.esperar(1000);
        assertNotEquals(lista, ShadowDialog.getLatestDialog());
    }

    @Test
    public void novedadesSeMuestranHastaAceptarlas() {
        // Storing 0 under novedades and clearing dialog history makes the next opening show the
        // what's-new dialog. Accepting it stores 2, and a later opening shows no dialog.
        Datos.preferencias().edit().putInt("novedades", 0).commit();
        ShadowDialog.reset();
        actividad = abrir();
        Dialog novedades = ShadowDialog.getLatestDialog();
        assertEquals("Novedades", texto(novedades, R.id.tv_novedades));
        novedades.findViewById(R.id.bt_dialog_positivo).performClick();
        assertEquals(2, Datos.preferencias().getInt("novedades", 0));

        ShadowDialog.reset();
        abrir();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void elCajonAbreSusDialogosYEnlaces() {
        // The home item opens the drawer, and the visible parent of bt_novedades is taken as the
        // drawer being shown.
        shadowOf(actividad).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, ((View) vista(R.id.bt_novedades).getParent()).getVisibility());

        int[][] dialogos = {{R.id.bt_versiones_anteriores, R.id.tv_versiones_anteriores},
                {R.id.bt_drawer_calificar_maestros, R.id.tv_calificar_maestros},
                {R.id.bt_preguntas_frecuentes, R.id.tv_preguntas_frecuentes},
                {R.id.bt_novedades, R.id.tv_novedades}};
        // Each pair lists a drawer button and the text view its dialog must contain.
        for (int[] d : dialogos) {
            vista(d[0]).performClick();
            assertTrue(ShadowDialog.getLatestDialog().findViewById(d[1]) != null);
        }

        vista(R.id.bt_pagina_facebook).performClick();
        assertEquals("fb://page/100000000000000", shadowOf(actividad).getNextStartedActivity().getDataString());

        // sin tienda de aplicaciones se abre la pagina web
        String web = "http://play.google.com/store/apps/details?id=ccv.checkhellsing.horarioccv";
        // Registers a resolver only for the Play Store web address. With checkActivities(true),
        // starting an intent that nothing resolves fails, and the button is expected to end on the
        // web address.
        ResolveInfo navegador = new ResolveInfo();
        navegador.activityInfo = new ActivityInfo();
        navegador.activityInfo.packageName = "navegador";
        navegador.activityInfo.name = "Navegador";
        shadowOf(actividad.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), navegador);
        shadowOf(actividad.getApplication()).checkActivities(true);
        vista(R.id.bt_calificar_aplicacion).performClick();
        assertEquals(web, shadowOf(actividad).getNextStartedActivity().getDataString());

        // y sin la de Facebook, la pagina web de Facebook
        String facebook = "https://www.facebook.com/100000000000000";
        shadowOf(actividad.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(facebook)), navegador);
        vista(R.id.bt_pagina_facebook).performClick();
        assertEquals(facebook, shadowOf(actividad).getNextStartedActivity().getDataString());
    }

    // Un registro guardado (NOTES: 42 campos) con estas materias y reuniones
    static String registro(String inicio, String ultima, int filas, String dias, String[] materias, String[] reuniones) {
        // Header fields: subject count, first and last time, row count, days, number of
        // space-separated days, credits at 8 per subject, and HORARIO. With one subject and days
        // "L" it reads 1---730---830---3---L---1---8---HORARIO---.
        StringBuilder r = new StringBuilder(materias.length + "---" + inicio + "---" + ultima + "---" + filas + "---"
                + dias + "---" + dias.split(" ").length + "---" + (8 * materias.length) + "---HORARIO---");
        // Always writes 15 subject slots. Filled slots hold NRC 7000+m, key Cm, the name, PROFESOR
        // m and 8 credits, each part ending in '#'; unused slots hold null.
        for (int m = 0; m < 15; m++) {
            r.append(m < materias.length ? (7000 + m) + "#C" + m + "#" + materias[m] + "#PROFESOR " + m + "#8#" : "null").append("---");
        }
        // Then 15 meeting slots. One slot may hold several meetings of its subject, each ending in
        // a newline, and unused slots stay empty.
        for (int m = 0; m < 15; m++) {
            r.append(m < reuniones.length ? reuniones[m] + "\n" : "").append("---");
        }
        // Four closing fields make 8 + 15 + 15 + 4 = 42 fields in all.
        return r.append("N#---C#---P#---M#").toString();
    }

    @Test
    public void lasPaginasDeColor11a15LlevanElNombreDeSuMateria() {
        // Twelve subjects, each with one Monday meeting 100 later than the one before it.
        String[] materias = new String[12];
        String[] reuniones = new String[12];
        for (int m = 0; m < 12; m++) {
            materias[m] = "MATERIA " + (m + 1);
            reuniones[m] = "L#" + (m * 100) + "#" + (m * 100 + 55) + "#EDIF A" + m;
        }
        Datos.preferencias().edit().putString(Datos.CODIGO + Datos.CICLO,
                registro("700", "1830", 24, "L", materias, reuniones))
                .putInt("mostrar instrucciones cambiar colores " + Datos.CODIGO, 0).commit();
        actividad = abrir();
        // The twelfth subject lands on Monday offset 23, the last row of a 24-row grid.
        assertEquals("MATERIA 12", ((TextView) vista(333 + 23)).getText().toString());

        shadowOf(actividad).clickMenuItem(R.id.paleta);
        Datos.esperar(100);
        Dialog colores = ShadowDialog.getLatestDialog();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) colores.findViewById(R.id.pager);
        // Thirteen pages for twelve subjects. Page 11 carries the titles of subjects 10 and 11,
        // and page 12 carries the title of subject 12.
        assertEquals(13, pager.getAdapter().getCount());
        pager.setCurrentItem(11);
        Datos.esperar(100);
        assertEquals("MATERIA 10", texto(colores, R.id.tv_titulo_dialog10));
        assertEquals("MATERIA 11", texto(colores, R.id.tv_titulo_dialog11));
        pager.setCurrentItem(12);
        Datos.esperar(100);
        assertEquals("MATERIA 12", texto(colores, R.id.tv_titulo_dialog12));
    }

    @Test
    public void unaClaseALas20ConInicioALas730SeColoreaSoloEnSusFilas() {
        // Friday and Saturday from 730: ALGEBRA meets twice on Saturday and CALCULO once late on
        // Friday.
        Datos.preferencias().edit().putString(Datos.CODIGO + Datos.CICLO, registro("730", "2100", 28, "V S",
                new String[]{"ALGEBRA", "CALCULO"}, new String[]{"S#0#95#DEDX A002\nS#100#300#DEDX A002", "V#1270#1395#DEDN B001"})).commit();
        actividad = abrir();

        // In the 6666666 column, offset 24 stays free with the free colour while offsets 25 to 27
        // hold CALCULO in the second subject's colour.
        assertEquals("LIBRE", ((TextView) vista(6666666 + 24)).getText().toString());
        assertEquals(Color.parseColor("#ff711f1f"), fondo(vista(6666666 + 24)));
        assertEquals("CALCULO", ((TextView) vista(6666666 + 25)).getText().toString());
        assertEquals(Color.parseColor("#FF19BD9B"), fondo(vista(6666666 + 25)));
        assertEquals(Color.parseColor("#FF19BD9B"), fondo(vista(6666666 + 27)));
        // la reunion de 8:30 a 10:30 (fin 300, ya en la cuadricula) llega hasta su fila
        assertEquals(Color.parseColor("#FF7E8C8D"), fondo(vista(33333333 + 5)));
        // In the 33333333 column, ALGEBRA's second Saturday meeting colours through offset 5 and
        // offset 6 is free, so the meeting stops at its end row.
        assertEquals("LIBRE", ((TextView) vista(33333333 + 6)).getText().toString());
    }
}
