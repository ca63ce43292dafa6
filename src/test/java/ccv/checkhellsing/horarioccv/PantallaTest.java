package ccv.checkhellsing.horarioccv;

import android.app.Dialog;
import android.content.Intent;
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

import de.keyboardsurfer.android.widget.crouton.Crouton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PantallaTest {

    private HorarioAlumno actividad;

    @Before
    public void abrirHorarioGuardado() {
        Datos.tareasEnEsteHilo();
        Datos.alumno();
        Datos.horarioGuardado();
        actividad = abrir();
    }

    @After
    public void quitarAvisos() {
        Crouton.cancelAllCroutons();
    }

    static HorarioAlumno abrir() {
        HorarioAlumno a = Robolectric.buildActivity(HorarioAlumno.class).setup().get();
        Datos.esperar(1000);
        return a;
    }

    static int fondo(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private View vista(int id) {
        return actividad.findViewById(id);
    }

    @Test
    public void mediasHorasSeQuitanYSePonenYSeRecuerdan() {
        assertEquals(View.VISIBLE, vista(333 + 1).getVisibility());

        shadowOf(actividad).clickMenuItem(R.id.menu_sesenta);
        Datos.esperar(1000);
        assertTrue(Datos.preferencias().getBoolean(Datos.CODIGO + "visible_treinta", false));
        assertEquals(View.GONE, vista(33 + 1).getVisibility());
        assertEquals(View.GONE, vista(3333 + 3).getVisibility());
        assertEquals(View.VISIBLE, vista(33333 + 2).getVisibility());
        assertTrue(shadowOf(actividad).getOptionsMenu().findItem(R.id.menu_treinta).isVisible());
        assertFalse(shadowOf(actividad).getOptionsMenu().findItem(R.id.menu_sesenta).isVisible());

        HorarioAlumno otra = abrir();
        assertEquals(View.GONE, otra.findViewById(333 + 1).getVisibility());

        shadowOf(otra).clickMenuItem(R.id.menu_treinta);
        Datos.esperar(1000);
        assertFalse(Datos.preferencias().getBoolean(Datos.CODIGO + "visible_treinta", true));
        assertEquals(View.VISIBLE, otra.findViewById(333 + 1).getVisibility());
        assertEquals(View.VISIBLE, otra.findViewById(33 + 1).getVisibility());
    }

    @Test
    public void lasColumnasSeDesplazanJuntas() {
        ObservableScrollView lunes = (ObservableScrollView) vista(R.id.sv_lunes);
        lunes.scrollTo(0, 120);
        for (int id : new int[]{R.id.scroll_hora, R.id.sv_martes, R.id.sv_miercoles, R.id.sv_jueves, R.id.sv_viernes, R.id.sv_sabado}) {
            assertEquals(120, vista(id).getScrollY());
        }
    }

    @Test
    public void paletaMuestraInstruccionesYLuegoCambiaLosColores() {
        shadowOf(actividad).clickMenuItem(R.id.paleta);
        Datos.esperar(100);
        Dialog instrucciones = ShadowDialog.getLatestDialog();
        assertTrue(instrucciones.findViewById(R.id.mano_touch) != null);
        TextView noVolver = (TextView) instrucciones.findViewById(R.id.bt_dialog_negativo);
        assertEquals("No volver a mostrar", noVolver.getText().toString());
        noVolver.performClick();
        Datos.esperar(500);
        assertEquals(0, Datos.preferencias().getInt("mostrar instrucciones cambiar colores " + Datos.CODIGO, 1));

        Dialog colores = ShadowDialog.getLatestDialog();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) colores.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        Datos.esperar(100);
        assertEquals("PROGRAMACION", ((TextView) colores.findViewById(R.id.tv_titulo_dialog1)).getText().toString());
        ((com.larswerkman.holocolorpicker.ColorPicker) colores.findViewById(R.id.picker_1)).setColor(0xFF123456);
        Datos.esperar(400);
        colores.findViewById(R.id.dialog_cambiar_color).performClick();
        Datos.esperar(500);

        assertEquals("#123456", Datos.preferencias().getString("colores" + Datos.CODIGO, "").split("-")[1]);
        assertEquals(0xFF123456, fondo(vista(333)));
        assertEquals(Color.parseColor("#FF19BD9B"), fondo(vista(3333 + 4)));
        assertEquals(Color.parseColor("#ff711f1f"), fondo(vista(3333)));

        // la segunda vez ya no se muestran las instrucciones
        colores.dismiss();
        shadowOf(actividad).clickMenuItem(R.id.paleta);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.pager) != null);
    }

    @Test
    public void coloresPredeterminadosRegresanLaPaleta() {
        Datos.preferencias().edit().putString("colores" + Datos.CODIGO,
                "#000001-#000002-#000003-#000004-#000005-#000006-#000007-#000008-#000009-#000010-#000011-#000012-#000013-#000014-#000015-#000016").commit();
        actividad = abrir();
        assertEquals(0xFF000002, fondo(vista(333)));

        shadowOf(actividad).clickMenuItem(R.id.menu_colores_predeterminados);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_positivo).performClick();
        Datos.esperar(1000);

        assertTrue(Datos.preferencias().getString("colores" + Datos.CODIGO, "").startsWith("#ff711f1f-#FF7E8C8D-#FF19BD9B"));
        assertEquals(Color.parseColor("#FF7E8C8D"), fondo(vista(333)));
        assertEquals(Color.parseColor("#ff711f1f"), fondo(vista(337)));
    }
}
