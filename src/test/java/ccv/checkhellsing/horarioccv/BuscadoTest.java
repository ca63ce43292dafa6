package ccv.checkhellsing.horarioccv;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BuscadoTest {

    static final String COMPANERO = "298765432";

    @Before
    public void alumnoYCompanero() {
        Datos.tareasEnEsteHilo();
        Datos.alumno();
        Datos.preferencias().edit().putString("horario buscado", "RUIZ DIAZ, ANA#" + COMPANERO + "#INCO#D#2015B").commit();
    }

    @After
    public void quitarAvisos() {
        Crouton.cancelAllCroutons();
    }

    static HorarioBuscado abrir() {
        HorarioBuscado b = Robolectric.buildActivity(HorarioBuscado.class, new Intent("HORARIOBUSCADO")).setup().get();
        Datos.esperar(1000);
        return b;
    }

    static String texto(HorarioBuscado b, int id) {
        return ((TextView) b.findViewById(id)).getText().toString();
    }

    @Test
    public void enLineaEntraBajaLaPaginaDelCompaneroGuardaYDibuja() {
        HorarioBuscado buscado = abrir();
        Siiau siiau = new Siiau(buscado, R.id.wv_horario_buscado);
        assertEquals("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir", siiau.ultima());
        siiau.terminar();
        assertTrue(siiau.ultima().contains("'p_codigo_c')[0].value = \"" + Datos.CODIGO + "\""));
        assertTrue(siiau.ultima().contains("'p_clave_c')[0].value = \"nip123\""));
        siiau.navegar(Siiau.VALIDA_INICIO);
        siiau.navegar(Siiau.FRAME_MENU);
        assertTrue(siiau.ultima().contains("codalump=" + COMPANERO));
        siiau.servirCompanero("RUIZ DIAZ, ANA", "INGENIERIA EN COMPUTACION (INCO)", Siiau.HORARIO_2015B);

        assertEquals("2015B---2015A---", Datos.preferencias().getString("horarios" + COMPANERO, ""));
        assertEquals("INGENIERIA EN COMPUTACION (INCO)", Datos.preferencias().getString("carrera alumno" + COMPANERO, ""));
        assertEquals("2015B---", Datos.preferencias().getString("horarios guardados" + COMPANERO, ""));
        assertTrue(Datos.preferencias().getString(COMPANERO + "2015B", "").startsWith("2---700---1230---12---L M I J"));
        assertEquals("PROGRAMACION", texto(buscado, 333));
        assertEquals("BASES DE DATOS", texto(buscado, 333333 + 8));
        assertEquals("ANA RUIZ DIAZ", texto(buscado, R.id.tv_tituloHorario));
        assertEquals("INGENIERIA EN COMPUTACION (INCO)", texto(buscado, R.id.etiqueta_carrera_alumno));

        assertEquals(2, siiau.servirListas());
        assertTrue(Datos.preferencias().getString("lista alumnos60613", "").contains("\"298765432\""));
    }
}
