package ccv.checkhellsing.horarioccv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

// Datos de prueba: un alumno y su horario guardado, con los formatos que la app lee
final class Datos {

    /**
     * This code appears in the stored keys and in the login form the tests expect.
     */
    static final String CODIGO = "212345678";
    static final String CICLO = "2015B";

    // NRC#CLAVE#MATERIA#PROFESOR#CREDITOS#, y sus reuniones D#inicio#fin#EDIF AULA (HHMM menos 700)
    static final String HORARIO = "2---700---1030---8---L M I---3---16---HORARIO 2015B---"
            + "60612#I5882#PROGRAMACION#PEREZ LOPEZ, JUAN#8#---60613#I5883#BASES DE DATOS#RUIZ DIAZ, ANA#8#---"
            + "null---null---null---null---null---null---null---null---null---null---null---null---null---"
            + "L#0#155#DEDX A001\nI#0#155#DEDX A001\n---M#200#355#DUCT1 LC02\n---"
            + "---------------------------------------"
            + "60612#60613#---I5882#I5883#---PEREZ LOPEZ, JUAN#RUIZ DIAZ, ANA#---PROGRAMACION#BASES DE DATOS#";

    private Datos() {
    }

    /**
     * This is the same preferences file the app writes, so tests seed and read the app's real
     * state.
     */
    static SharedPreferences preferencias() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("Preferencias CCV Nvo", Context.MODE_PRIVATE);
    }

    // El alumno con sesion iniciada, como lo guarda Presentacion_HorarioCCV
    static void alumno() {
        alumno(CICLO);
    }

    /**
     * ciclos is a list separated by "---", for example "2015B---2015A".
     */
    static void alumno(String ciclos) {
        preferencias().edit()
                .putInt("numero de usuario", 1)
                .putString("codigos de usuario", CODIGO)
                .putString("datos del alumno" + CODIGO, CODIGO + "#nip123#1234567#GARCIA LOPEZ MARIA"
                        + "#INGENIERIA EN COMPUTACION (INCO)#INCO#" + ciclos)
                .putInt("novedades", 2)
                .commit();
    }

    /**
     * The cycle is listed with a trailing "---", as the app writes it.
     */
    static void horarioGuardado() {
        preferencias().edit()
                .putString(CODIGO + CICLO, HORARIO)
                .putString("horarios guardados" + CODIGO, CICLO + "---")
                .commit();
    }

    // Las tareas en segundo plano corren en el hilo de la prueba
    static void tareasEnEsteHilo() {
        // AsyncTask work runs inline on the calling thread, so it finishes before execute returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * This advances the paused main looper's clock. Delayed posts due within the span run, so
     * timeouts need no real waiting.
     */
    static void esperar(long milisegundos) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
    }
}
