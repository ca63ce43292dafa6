/*
 * Tests the 4x1 home-screen widget under Robolectric, with a saved student and schedule loaded
 * before each test. Each test fixes the local clock through the default time zone with fijarHora,
 * builds a fresh widget with widget(), and reads its TextViews with texto(). The expected subject,
 * time label, room, NRC and teacher all come from Datos. The default zone is captured when the
 * instance is made and restored after every test, so a shifted clock never leaks into later tests.
 */
package ccv.checkhellsing.horarioccv;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * Read when the test instance is built, before any fijarHora call, so it holds the zone that
     * zonaOriginal puts back.
     */
    private final TimeZone zona = TimeZone.getDefault();
    private Context contexto;
    private AppWidgetManager manager;

    @Before
    public void alumnoConHorario() {
        Datos.tareasEnEsteHilo();
        Datos.alumno();
        Datos.horarioGuardado();
        contexto = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(contexto);
    }

    @After
    public void zonaOriginal() {
        TimeZone.setDefault(zona);
    }

    // La hora local que lee el widget (Calendar.getInstance) pasa a ser ese dia y hora de esta semana
    static void fijarHora(int diaDeLaSemana, int hora, int minuto) {
        long ahora = System.currentTimeMillis();
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(ahora);
        c.set(Calendar.DAY_OF_WEEK, diaDeLaSemana);
        c.set(Calendar.HOUR_OF_DAY, hora);
        c.set(Calendar.MINUTE, minuto);
        // Only the zone moves, not System.currentTimeMillis, so the offset is target minus now. If
        // now is Monday 10:00 UTC and the target is Wednesday 08:10, the offset is 46h10m
        // (166,200,000 ms), and local time becomes Wednesday 08:10. An earlier target gives a
        // negative offset.
        TimeZone.setDefault(new SimpleTimeZone((int) (c.getTimeInMillis() - ahora), "Prueba"));
    }

    private View widget() {
        // Each call registers a new widget instance and returns its rendered view. A view built
        // after fijarHora or a preference edit therefore shows that time and data.
        int id = shadowOf(manager).createWidget(HorarioCCVWidget_4x1.class, R.layout.widget_horarioccv_layout);
        return shadowOf(manager).getViewFor(id);
    }

    private static String texto(View widget, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // layout lacks it.
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void unaClaseEnCursoSeMuestraAhoraEnSuColor() {
        Datos.preferencias().edit().putString("colores" + Datos.CODIGO,
                "#ff711f1f-#FF123456-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00").commit();
        fijarHora(Calendar.WEDNESDAY, 8, 10);
        View w = widget();

        assertEquals("PROGRAMACION", texto(w, R.id.materia_4x1));
        // The expected background is the second colour in the list saved above.
        assertEquals(0xFF123456, PantallaTest.fondo(w.findViewById(R.id.materia_4x1)));
        assertEquals("AHORA", texto(w, R.id.info_4x1));
        assertEquals("X - A001", texto(w, R.id.aula_4x1));
        assertEquals("60612", texto(w, R.id.nrc_4x1));
        assertEquals("PEREZ LOPEZ, JUAN", texto(w, R.id.profesor_4x1));
    }

    @Test
    public void laSiguienteClaseDeHoyODelSiguienteDiaDeClases() {
        fijarHora(Calendar.TUESDAY, 8, 10);
        View w = widget();
        assertEquals("BASES DE DATOS", texto(w, R.id.materia_4x1));
        // At 08:10 Tuesday the next class is still that day, so the label shows only the hour.
        assertEquals("A LAS 09:00AM", texto(w, R.id.info_4x1));

        fijarHora(Calendar.TUESDAY, 12, 0);
        w = widget();
        assertEquals("PROGRAMACION", texto(w, R.id.materia_4x1));
        // At noon no Tuesday class remains, so the label adds the name of the next class day.
        assertEquals("MIERCOLES A LAS 07:00AM", texto(w, R.id.info_4x1));
    }

    @Test
    public void alAcabarLaUltimaClaseDelDiaMuestraLaDelSiguienteDiaDeClasesAunqueSeaElMismo() {
        fijarHora(Calendar.WEDNESDAY, 8, 45);
        View w = widget();
        assertEquals("PROGRAMACION", texto(w, R.id.materia_4x1));
        assertEquals("LUNES A LAS 07:00AM", texto(w, R.id.info_4x1));

        // Rewrites the day and slot field of one entry. At Tuesday noon that class is then next
        // due on a later Tuesday, and the label names that weekday even though it matches today.
        Datos.preferencias().edit().putString(Datos.CODIGO + Datos.CICLO, Datos.HORARIO.replace("---L M I---3---", "---M---1---")).commit();
        fijarHora(Calendar.TUESDAY, 12, 0);
        w = widget();
        assertEquals("BASES DE DATOS", texto(w, R.id.materia_4x1));
        assertEquals("MARTES A LAS 09:00AM", texto(w, R.id.info_4x1));
    }

    @Test
    public void sinAlumnoGuardadoNoHayNadaQueMostrarYNoFalla() {
        Datos.preferencias().edit().clear().commit();
        // With every preference cleared the widget must still render, with an empty subject.
        assertEquals("", texto(widget(), R.id.materia_4x1));
    }

    @Test
    public void cadaActualizacionReprogramaLaAlarmaYElHorarioLoRedibujaYTocarloAbreElHorario() {
        fijarHora(Calendar.WEDNESDAY, 8, 10);
        View w = widget();
        ShadowAlarmManager alarmas = shadowOf((AlarmManager) contexto.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarma = alarmas.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarma.getType());
        // Exact equality depends on the elapsed-realtime clock not moving between scheduling and
        // this check; 600 * 1000 ms is ten minutes.
        assertEquals(SystemClock.elapsedRealtime() + 600 * 1000, alarma.getTriggerAtMs());
        Intent siguiente = shadowOf(alarma.operation).getSavedIntent();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, siguiente.getAction());
        assertEquals(HorarioCCVWidget_4x1.class.getName(), siguiente.getComponent().getClassName());

        // HorarioAlumno guarda otro horario y su aviso redibuja el widget
        Datos.preferencias().edit().putString(Datos.CODIGO + Datos.CICLO, Datos.HORARIO.replace("PROGRAMACION#", "REDES#")).commit();
        Robolectric.buildActivity(HorarioAlumno.class).setup();
        Datos.esperar(1000);
        // Only one widget exists in this test, so index 0 is the one built above. It is fetched
        // again because the redraw replaces the view held in w.
        assertEquals("REDES", texto(shadowOf(manager).getViewFor(manager.getAppWidgetIds(
                new android.content.ComponentName(contexto, HorarioCCVWidget_4x1.class))[0]), R.id.materia_4x1));

        w.findViewById(R.id.widget4x1).performClick();
        // Clicking the widget root must start HorarioAlumno.
        Intent abrir = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HorarioAlumno.class.getName(), abrir.getComponent().getClassName());
    }
}
