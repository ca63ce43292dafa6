/*
 * Tests the login screen. Filling its fields and pressing enter must save the student under their
 * code, keep the list of known codes with the current user's position, and open HorarioAlumno
 * while this screen finishes. A missing field must stop everything with a toast naming it.
 */
package ccv.checkhellsing.horarioccv;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PresentacionTest {

    private Presentacion_HorarioCCV inicio;

    @Before
    public void abrir() {
        Datos.tareasEnEsteHilo();
        inicio = Robolectric.buildActivity(Presentacion_HorarioCCV.class).setup().get();
    }

    private void escribir(int id, String texto) {
        ((EditText) inicio.findViewById(id)).setText(texto);
    }

    /**
     * Fills all seven fields in a fixed order, then presses enter. The NIP, career and cycles are
     * always the same, so only the code and name differ between students.
     */
    static void entrar(Presentacion_HorarioCCV inicio, String codigo, String nombre) {
        String[] valores = {codigo, "nip123", nombre, "INGENIERIA EN COMPUTACION (INCO)", "1234567", "INCO", "2015B---2015A"};
        int[] ids = {R.id.et_codigo, R.id.et_nip, R.id.et_nombre, R.id.et_carrera, R.id.et_pidm, R.id.et_majr, R.id.et_ciclos};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) inicio.findViewById(ids[i])).setText(valores[i]);
        }
        inicio.findViewById(R.id.bt_entrar).performClick();
    }

    @Test
    public void entrarGuardaAlAlumnoYAbreSuHorario() {
        entrar(inicio, "212345678", "GARCIA LOPEZ MARIA");

        // Stored order differs from the field order: code, NIP, pidm, name, career, majr and
        // cycles joined by '#', under "datos del alumno" plus the code.
        assertEquals("212345678#nip123#1234567#GARCIA LOPEZ MARIA#INGENIERIA EN COMPUTACION (INCO)#INCO#2015B---2015A",
                Datos.preferencias().getString("datos del alumno212345678", ""));
        Intent siguiente = shadowOf(inicio).getNextStartedActivity();
        assertEquals(HorarioAlumno.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(inicio.isFinishing());

        // Building HorarioAlumno from the started intent shows the name, and the career without
        // its short form in brackets.
        HorarioAlumno horario = Robolectric.buildActivity(HorarioAlumno.class, siguiente).setup().get();
        assertEquals("GARCIA LOPEZ MARIA", ((TextView) horario.findViewById(R.id.tv_tituloHorario)).getText().toString());
        assertEquals("INGENIERIA EN COMPUTACION", ((TextView) horario.findViewById(R.id.etiqueta_carrera_alumno)).getText().toString());
    }

    @Test
    public void otroAlumnoTomaLaSiguientePosicionYElMismoCodigoSeActualiza() {
        entrar(inicio, "212345678", "GARCIA LOPEZ MARIA");
        entrar(Robolectric.buildActivity(Presentacion_HorarioCCV.class).setup().get(), "298765432", "RUIZ DIAZ ANA");
        // A new code is appended to the '#'-joined list and becomes user number 2. Entering a
        // known code leaves the list as it was, sets the number back to its position 1 and
        // overwrites the saved data with the new name.
        assertEquals("212345678#298765432", Datos.preferencias().getString("codigos de usuario", ""));
        assertEquals(2, Datos.preferencias().getInt("numero de usuario", 0));

        entrar(Robolectric.buildActivity(Presentacion_HorarioCCV.class).setup().get(), "212345678", "GARCIA LOPEZ MARIA JOSE");
        assertEquals("212345678#298765432", Datos.preferencias().getString("codigos de usuario", ""));
        assertEquals(1, Datos.preferencias().getInt("numero de usuario", 0));
        assertTrue(Datos.preferencias().getString("datos del alumno212345678", "").contains("#GARCIA LOPEZ MARIA JOSE#"));
    }

    @Test
    public void unCampoVacioDiceCualFaltaYSeQueda() {
        // Only the code is filled, so the NIP is reported missing. Nothing is stored, no screen
        // starts and the activity stays open.
        escribir(R.id.et_codigo, "212345678");
        inicio.findViewById(R.id.bt_entrar).performClick();

        assertEquals("Falta el NIP", ShadowToast.getTextOfLatestToast());
        assertFalse(inicio.isFinishing());
        assertNull(shadowOf(inicio).getNextStartedActivity());
        assertFalse(Datos.preferencias().contains("datos del alumno212345678"));
    }
}
