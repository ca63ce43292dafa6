/*
 * Checks, under Robolectric, what HorarioAlumno draws from a saved schedule and that logging out
 * returns to the start screen. Each test uses the same fixture, which fills stored data through
 * Datos and then opens the activity with PantallaTest.abrir, so this file and PantallaTest reach
 * the drawn grid the same way.
 */
package ccv.checkhellsing.horarioccv;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HorarioAlumnoTest {

    private HorarioAlumno actividad;

    @Before
    public void abrirHorarioGuardado() {
        // The Datos calls come first so the student and schedule are already stored when setup
        // creates the activity.
        Datos.tareasEnEsteHilo();
        Datos.alumno();
        Datos.horarioGuardado();
        actividad = PantallaTest.abrir();
    }

    private String celda(int id) {
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }

    @Test
    public void dibujaElHorarioGuardado() {
        // lunes (333+fila), martes (3333+fila), miercoles (33333+fila); 8 medias horas desde las 7:00
        assertEquals("PROGRAMACION", celda(333));
        // Monday offsets 0 to 3 belong to one class and offset 4 is the first free half hour after
        // it.
        assertEquals("PROGRAMACION", celda(336));
        assertEquals("LIBRE", celda(337));
        assertEquals("PROGRAMACION", celda(33333));
        assertEquals("LIBRE", celda(3333));
        assertEquals("BASES DE DATOS", celda(3337));
        assertTrue(celda(33).contains("7"));
        assertEquals("HORARIO 2015B\nTOTAL DE CRÉDITOS: 16",
                ((TextView) actividad.findViewById(R.id.tv_titulo_calendario)).getText().toString());
        assertEquals("GARCIA LOPEZ MARIA",
                ((TextView) actividad.findViewById(R.id.tv_tituloHorario)).getText().toString());

        Menu menu = shadowOf(actividad).getOptionsMenu();
        assertTrue(menu.findItem(R.id.menu_otro_ciclo).isVisible());
        assertTrue(menu.findItem(R.id.menu_actualizar_horario).isVisible());
        assertTrue(menu.findItem(R.id.paleta).isVisible());
    }

    @Test
    public void cerrarSesionVuelveAlInicio() {
        // The logout click must do two things: start the start screen and finish this activity, so
        // the schedule is not left open behind it.
        actividad.findViewById(R.id.bt_cerrar_sesion).performClick();

        Intent siguiente = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Presentacion_HorarioCCV.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(actividad.isFinishing());
    }
}
