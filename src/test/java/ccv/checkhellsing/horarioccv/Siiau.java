package ccv.checkhellsing.horarioccv;

import android.app.Activity;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebView;

import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Hace la parte de SIIAU: tras cada loadUrl de la app llama al WebViewClient de su WebView con
// esa URL y entrega las paginas a su interfaz de JavaScript "HTMLOUT", como lo haria el navegador.
final class Siiau {

    static final String FORMA_INICIO = "https://siiauescolar.siiau.udg.mx/wus/gupprincipal.forma_inicio";
    static final String VALIDA_INICIO = "https://siiauescolar.siiau.udg.mx/wus/gupprincipal.valida_inicio";
    static final String FRAME_MENU = "https://siiauescolar.siiau.udg.mx/wus/gupprincipal.FrameMenu";

    final WebView web;
    private final ShadowWebView sombra;

    /**
     * Later calls throw NullPointerException if the app has not set its WebViewClient,
     * WebChromeClient or HTMLOUT interface.
     */
    Siiau(Activity actividad, int idWebView) {
        web = (WebView) actividad.findViewById(idWebView);
        sombra = shadowOf(web);
    }

    String ultima() {
        return sombra.getLastLoadedUrl();
    }

    // El navegador termina de cargar la pagina que la app pidio
    void terminar() {
        sombra.getWebViewClient().onPageFinished(web, ultima());
        Datos.esperar(100);
    }

    // SIIAU lleva al navegador a otra pagina (p. ej. su forma de inicio)
    void navegar(String url) {
        web.loadUrl(url);
        terminar();
    }

    void alerta(String mensaje) {
        // The result receiver does nothing, so no alert outcome reaches the app.
        sombra.getWebChromeClient().onJsAlert(web, ultima(), mensaje, new JsResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult result) {
            }
        }));
        Datos.esperar(100);
    }

    void entregar(String html) {
        try {
            Object interfaz = sombra.getJavascriptInterface("HTMLOUT");
            Method processHTML = interfaz.getClass().getMethod("processHTML", String.class);
            // Lets invoke work even when the interface class is not public, which getMethod alone
            // does not allow.
            processHTML.setAccessible(true);
            processHTML.invoke(interfaz, html);
        } catch (ReflectiveOperationException e) {
            // A missing method fails the test as an assertion.
            throw new AssertionError(e);
        }
        Datos.esperar(1000);
    }

    // Sin sesion, SIIAU contesta con su forma de inicio; la app la llena y la envia
    void iniciarSesion(String codigo, String nip) {
        terminar();
        navegar(FORMA_INICIO);
        // After the form loads, the app's last URL must be a script that sets both fields.
        assertTrue(ultima().contains("'p_codigo_c')[0].value = \"" + codigo + "\""));
        assertTrue(ultima().contains("'p_clave_c')[0].value = \"" + nip + "\""));
        navegar(VALIDA_INICIO);
    }

    // La pagina del horario: la app pide la 4a tabla y la recibe en processHTML
    void servirHorario(String tabla) {
        assertTrue(ultima(), ultima().contains("sfpcoal.horario"));
        terminar();
        // Index 3 is the fourth table.
        assertTrue(ultima().contains("getElementsByTagName('table')[3]"));
        entregar("<head>" + tabla + "</head>");
    }

    // Sirve la lista de cada NRC que la app pida, hasta que deje de pedirlas
    int servirListas() {
        int servidas = 0;
        // Ends once the app's last URL is no longer a registro page. An app that keeps asking
        // keeps this loop running.
        while (ultima().contains("sfpcons.registro")) {
            // The NRC comes from the crnp parameter and is repeated in every CSV row.
            String nrc = Uri.parse(ultima()).getQueryParameter("crnp");
            terminar();
            entregar("<head><head></head><body><pre>" + lista(nrc) + "</pre></body></head>");
            servidas++;
        }
        return servidas;
    }

    static String tablaHorario(String titulo, String... renglones) {
        StringBuilder t = new StringBuilder("<tbody><tr bgcolor=\"navy\"><td colspan=\"17\">" + titulo + "</td></tr>"
                + "<tr><th>NRC</th><th>CLAVE</th><th>MATERIA</th><th>SEC</th><th>CRED</th><th>HORARIO</th>"
                + "<th>L</th><th>M</th><th>I</th><th>J</th><th>V</th><th>S</th><th>EDIF</th><th>AULA</th>"
                + "<th>PROFESOR</th><th>INICIO</th><th>FIN</th></tr>");
        for (String renglon : renglones) {
            t.append("<tr>");
            // The -1 keeps trailing empty cells, so each row keeps all its columns.
            for (String celda : renglon.split("\\|", -1)) {
                t.append("<td>").append(celda).append("</td>");
            }
            t.append("</tr>");
        }
        return t.append("\n</tbody>").toString();
    }

    // Dos materias; la segunda con una reunion extra el jueves
    static final String HORARIO_2015B = tablaHorario("HORARIO DE CURSOS 2015B",
            "60612|I5882|PROGRAMACION|D01|8|0700-0855|L||I||||DEDX|A001|PEREZ LOPEZ, JUAN|13/08/15|15/12/15",
            "60613|I5883|BASES DE DATOS|D02|8|0900-1055||M|||||DUCT1|LC02|RUIZ DIAZ, ANA|13/08/15|15/12/15",
            "1100-1255||||J|||DUCT1|LC03");

    static String lista(String nrc) {
        return "NRC,CLAVE,MATERIA,SEC,CRED,DEPTO,INI,FIN,L,M,I,J,V,S,EDIF,AULA,PROFESOR,COD_AL,ALUMNO,CAR_AL\n"
                + nrc + ",I5882,PROGRAMACION,D01,8,DCC,0700,0855,L,,I,,,,DEDX,A001,\"PEREZ LOPEZ, JUAN (2945678)\",\"212345678\",\"GARCIA LOPEZ, MARIA\",\"INCO\"\n"
                + nrc + ",I5882,PROGRAMACION,D01,8,DCC,0700,0855,L,,I,,,,DEDX,A001,\"PEREZ LOPEZ, JUAN (2945678)\",\"298765432\",\"RUIZ DIAZ, ANA\",\"INCO\"\n";
    }

    // La pagina de un compañero (registro con tipop=T): la app pide su 3a tabla (ciclos), la
    // pagina entera (nombre y carrera) y su 4a tabla (horario), en ese orden
    void servirCompanero(String nombre, String carrera, String tablaHorario) {
        // The three answers must come in this order, each checked against the script the app
        // loaded for it.
        assertTrue(ultima(), ultima().contains("sfpcons.registro") && ultima().contains("tipop=T"));
        terminar();
        // The cycle options follow an empty placeholder, with values 201520 and 201510 shown as
        // 2015-B and 2015-A.
        String ciclos = "<tbody><tr><td><select name=\"ciclop\"><option value=\"\">Ciclo</option>"
                + "<option value=\"201520\">2015-B</option><option value=\"201510\">2015-A</option></select></td></tr></tbody>";
        assertTrue(ultima().contains("getElementsByTagName('table')[2]"));
        entregar("<html>" + ciclos + "</html>");
        assertTrue(ultima().contains("getElementsByTagName('html')[0]"));
        entregar("<html><head></head><body><table>" + ciclos + "</table><table><tbody><tr><th><font>Nombre:</font></th><td>"
                + nombre + "</td></tr><tr><th><font>Carrera:</font></th><td>" + carrera + "</td><th>Sede</th></tr></tbody></table>"
                + "<table>" + tablaHorario + "</table></body></html>");
        assertTrue(ultima().contains("getElementsByTagName('table')[3]"));
        entregar("<head>" + tablaHorario + "</head>");
    }
}
