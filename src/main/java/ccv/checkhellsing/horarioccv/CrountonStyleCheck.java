package ccv.checkhellsing.horarioccv;

import android.graphics.Color;

import de.keyboardsurfer.android.widget.crouton.Style;

// Estilos de Crouton de la aplicacion
public class CrountonStyleCheck {

    // Avisos de conexion, en el rojo de la aplicacion
    public static final Style ROJO_CCV = new Style.Builder()
            .setBackgroundColorValue(Color.parseColor("#ff711f1f"))
            .build();
}
