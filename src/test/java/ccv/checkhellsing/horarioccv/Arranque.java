package ccv.checkhellsing.horarioccv;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Arranque de la app en Robolectric (su anfitrion aqui): abre HorarioAlumno de un alumno guardado
// e imprime lo que muestra su pantalla. No es parte de las pruebas: README dice como correrlo.
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void abrir() {
        Datos.tareasEnEsteHilo();
        Datos.alumno();
        Datos.horarioGuardado();
        HorarioAlumno actividad = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        Datos.esperar(1000);
        imprimirPantalla(actividad);
    }

    static void imprimirPantalla(HorarioAlumno actividad) {
        System.out.println("== " + texto(actividad, R.id.tv_tituloHorario));
        System.out.println("   " + texto(actividad, R.id.etiqueta_carrera_alumno));
        System.out.println("   " + texto(actividad, R.id.tv_titulo_calendario).replace("\n", "\n   "));
        int[] dias = {333, 3333, 33333, 333333, 6666666, 33333333};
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
