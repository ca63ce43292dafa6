package ccv.checkhellsing.horarioccv;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

// Arranque de la app en Robolectric (su anfitrion aqui): abre el inicio, entra con datos de
// ejemplo y muestra la pantalla de HorarioAlumno que se abre (con un horario ya guardado, pues
// SIIAU no se alcanza desde aqui). No es parte de las pruebas: README dice como correrlo.
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void abrir() {
        // This must run before any activity is built, so background tasks complete inside the
        // calls that start them.
        Datos.tareasEnEsteHilo();
        Datos.horarioGuardado();
        Presentacion_HorarioCCV inicio = Robolectric.buildActivity(Presentacion_HorarioCCV.class).setup().get();
        PresentacionTest.entrar(inicio, Datos.CODIGO, "GARCIA LOPEZ MARIA");
        HorarioAlumno actividad = Robolectric.buildActivity(HorarioAlumno.class,
                shadowOf(inicio).getNextStartedActivity()).setup().get();
        // This runs one second of main-looper time so that posted work has drawn the grid before
        // printing.
        Datos.esperar(1000);
        imprimirPantalla(actividad);
    }

    static void imprimirPantalla(HorarioAlumno actividad) {
        System.out.println("== " + texto(actividad, R.id.tv_tituloHorario));
        System.out.println("   " + texto(actividad, R.id.etiqueta_carrera_alumno));
        System.out.println("   " + texto(actividad, R.id.tv_titulo_calendario).replace("\n", "\n   "));
        // Each day column's cells have ids of base plus row. A day with no cell in a row is
        // skipped.
        int[] dias = {333, 3333, 33333, 333333, 6666666, 33333333};
        // Hour labels have ids 33 + row. The loop ends at the first row with no label.
        for (int fila = 0; actividad.findViewById(33 + fila) != null; fila++) {
            StringBuilder renglon = new StringBuilder(String.format("%-12s", texto(actividad, 33 + fila)));
            for (int dia : dias) {
                View celda = actividad.findViewById(dia + fila);
                if (celda != null) {
                    renglon.append(String.format("| %-16s", ((TextView) celda).getText()));
                }
            }
            System.out.println(renglon.toString().replace("\n", " "));
        }
    }

    private static String texto(HorarioAlumno actividad, int id) {
        return ((TextView) actividad.findViewById(id)).getText().toString();
    }
}
