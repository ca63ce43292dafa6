/*
 * Validates a seven-field student form and, on success, stores the student in shared preferences
 * before handing off to HorarioAlumno. onCreate binds the fields and the button, and entrar does
 * the rest. It checks the fields in a fixed order and writes one '#'-joined record keyed by the
 * student's code. It also keeps a '#'-joined list of known codes without duplicates and saves the
 * 1-based position of the current code as the active user.
 */
package ccv.checkhellsing.horarioccv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Inicio de la app: guarda los datos del alumno que lee el horario y abre HorarioAlumno
public class Presentacion_HorarioCCV extends Activity {

    private EditText et_codigo, et_nip, et_nombre, et_carrera, et_pidm, et_majr, et_ciclos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentacion_layout);

        et_codigo  = (EditText) findViewById(R.id.et_codigo);
        et_nip     = (EditText) findViewById(R.id.et_nip);
        et_nombre  = (EditText) findViewById(R.id.et_nombre);
        et_carrera = (EditText) findViewById(R.id.et_carrera);
        et_pidm    = (EditText) findViewById(R.id.et_pidm);
        et_majr    = (EditText) findViewById(R.id.et_majr);
        et_ciclos  = (EditText) findViewById(R.id.et_ciclos);

        Button entrar = (Button) findViewById(R.id.bt_entrar);
        entrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entrar();
            }
        });
    }

    private void entrar() {
        // The two arrays are parallel: the warning at index i belongs to field i, so a new field
        // needs its message at the same position.
        EditText[] campos = {et_codigo, et_nip, et_nombre, et_carrera, et_pidm, et_majr, et_ciclos};
        String[] avisos = {"Falta el código", "Falta el NIP", "Falta el nombre", "Falta la carrera", "Falta el pidm", "Falta el majr", "Faltan los ciclos"};
        for (int i = 0; i < campos.length; i++) {
            // Only the first blank field is reported, since the method returns at once;
            // whitespace-only input counts as blank, and nothing is saved.
            if (campos[i].getText().toString().trim().length() == 0) {
                Toast.makeText(this, avisos[i], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String codigo = et_codigo.getText().toString().trim();

        // datos del alumno: codigo#nip#pidm#nombre#carrera#majr#ciclos
        SharedPreferences preferenciasCCV = getSharedPreferences("Preferencias CCV Nvo", Context.MODE_PRIVATE);
        // The split runs only when something is stored, so the first user starts from an empty
        // list.
        String codigos = preferenciasCCV.getString("codigos de usuario", "");
        List<String> lista = new ArrayList<>();
        if (codigos.length() > 0) {
            lista.addAll(Arrays.asList(codigos.split("#")));
        }
        if (!lista.contains(codigo)) {
            lista.add(codigo);
        }
        // One editor writes the record, the code list and the index together with apply(), so they
        // are saved as one batch in the background. Example: with stored '111#222', code 222 keeps
        // the list and saves 2, while a new code 333 gives '111#222#333' and saves 3.
        preferenciasCCV.edit()
                .putString("datos del alumno" + codigo, codigo + "#" + et_nip.getText().toString().trim()
                        + "#" + et_pidm.getText().toString().trim() + "#" + et_nombre.getText().toString().trim()
                        + "#" + et_carrera.getText().toString().trim() + "#" + et_majr.getText().toString().trim()
                        + "#" + et_ciclos.getText().toString().trim())
                .putString("codigos de usuario", TextUtils.join("#", lista))
                .putInt("numero de usuario", lista.indexOf(codigo) + 1)
                .apply();

        startActivity(new Intent(this, HorarioAlumno.class));
        // finish() removes this screen, so going back from HorarioAlumno does not return to the
        // form.
        finish();
    }
}
