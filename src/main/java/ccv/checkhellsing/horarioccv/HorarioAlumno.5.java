package ccv.checkhellsing.horarioccv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.gc.materialdesign.views.ButtonFloatSmall;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Activity showing one student's timetable; it also listens for scroll events through
 * ScrollViewListener.
 */
public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener {
    private AlertDialog alertbox;
    private ViewPager pager;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferenciasCCV;
    private String codigo;
    private AlertDialog.Builder builder;
    private float scale;
    private ButtonFloatSmall dialog_palomita;
    private ButtonFloatSmall dialog_ayuda;
    private Boolean navegacion_volver_a_mostrar = false;
    private Boolean interceptScroll = true;
    private Boolean limiteCargarListaAlumnos = false;
    private Boolean boolean_actualiza_boton = false;

    private String bd_horario_del_alumno = "";
    private String carga_este_horario = "";
    private String color1 = "#FF7E8C8D";
    private String color2 = "#FF19BD9B";
    private String color3 = "#FF2DCC70";
    private String color4 = "#A1521238";
    private String color5 = "#FF0A3938";
    private String color6 = "#FFF3495E";
    private String color7 = "#FF34495E";
    private String color8 = "#FF390E22";
    private String color9 = "#FF163616";
    private String color10 = "#FF487E36";
    private String color11 = "#FF100F39";
    private String color12 = "#FF39281A";
    private String color13 = "#FF487E36";
    private String color14 = "#FF8f38";
    private String color15 = "#9E5F00";
    private String st_tiempo;

    /**
     * Shows the detail dialog for subject x; subject rows start at index 8 of the "---"-split
     * schedule, so x = 0 reads segment 8 and x = 2 reads segment 10.
     */
    private void mostrarDialogInformacionMaterias(final int x, String aMeme) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        final View vi = inflater.inflate(R.layout.dialog_informacion_materias_layout, null);
        final TextView t_materia = (TextView) vi.findViewById(R.id.tv_titulo_dialog_info_materias);
        final TextView t_nrc = (TextView) vi.findViewById(R.id.tv_info_nrc);
        final TextView t_clave = (TextView) vi.findViewById(R.id.tv_info_clave);
        final TextView t_maestro = (TextView) vi.findViewById(R.id.tv_info_nombre_del_maestro);
        final TextView t_aula = (TextView) vi.findViewById(R.id.tv_info_aula);
        final TextView t_creditos = (TextView) vi.findViewById(R.id.tv_info_creditos);
        final Button cambiarColor = (Button) vi.findViewById(R.id.bt_cambiar_color_una_materia);
        final Button listadealumnos = (Button) vi.findViewById(R.id.bt_lista_de_alumnos);
        String kkolor = "";

        cambiarColor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertbox.dismiss();
                mostrarDialogCambiarColorIndividual(x);
            }
        });

        // Within a subject segment the "#" fields read as 0 NRC, 1 key, 2 title, 3 teacher, 4
        // credits; a segment with fewer fields throws ArrayIndexOutOfBoundsException.
        t_materia.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[2].trim());

        // Subjects past the fifteenth match no case, so the title keeps the layout's background
        // and kkolor stays empty.
        switch (x + 1) {
            case 1:
                t_materia.setBackgroundColor(Color.parseColor(color1));
                kkolor = color1;
                break;
            case 2:
                t_materia.setBackgroundColor(Color.parseColor(color2));
                kkolor = color2;
                break;
            case 3:
                t_materia.setBackgroundColor(Color.parseColor(color3));
                kkolor = color3;
                break;
            case 4:
                t_materia.setBackgroundColor(Color.parseColor(color4));
                kkolor = color4;
                break;
            case 5:
                t_materia.setBackgroundColor(Color.parseColor(color5));
                kkolor = color5;
                break;
            case 6:
                t_materia.setBackgroundColor(Color.parseColor(color6));
                kkolor = color6;
                break;
            case 7:
                t_materia.setBackgroundColor(Color.parseColor(color7));
                kkolor = color7;
                break;
            case 8:
                t_materia.setBackgroundColor(Color.parseColor(color8));
                kkolor = color8;
                break;
            case 9:
                t_materia.setBackgroundColor(Color.parseColor(color9));
                kkolor = color9;
                break;
            case 10:
                t_materia.setBackgroundColor(Color.parseColor(color10));
                kkolor = color10;
                break;
            case 11:
                t_materia.setBackgroundColor(Color.parseColor(color11));
                kkolor = color11;
                break;
            case 12:
                t_materia.setBackgroundColor(Color.parseColor(color12));
                kkolor = color12;
                break;
            case 13:
                t_materia.setBackgroundColor(Color.parseColor(color13));
                kkolor = color13;
                break;
            case 14:
                t_materia.setBackgroundColor(Color.parseColor(color14));
                kkolor = color14;
                break;
            case 15:
                t_materia.setBackgroundColor(Color.parseColor(color15));
                kkolor = color15;
                break;
            default:
                break;
        }

        t_nrc.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[0].trim());
        t_clave.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[1].trim());
        // A lone comma in the teacher field means no teacher, shown as "NO ASIGNADO".
        if (bd_horario_del_alumno.split("---")[x + 8].split("#")[3].trim().equals(",")) {
            t_maestro.setText("NO ASIGNADO");
        } else {
            // "~" in the stored text is turned back into "Ñ" for display.
            t_maestro.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[3].trim().replace("~", "Ñ"));
        }
        // The classroom comes from the passed-in entry, not from the schedule string, at its
        // fourth "#" field.
        t_aula.setText(aMeme.split("#")[3].trim());
        t_creditos.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[4].trim());

        // Copied into a final local so the click listener below can capture it.
        final String finalKkolor = kkolor;
        listadealumnos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The shared alertbox field is about to be overwritten by the next dialog, so this
                // one is dismissed first.
                alertbox.dismiss();
                mostrarDialogListaAlumnos(t_nrc.getText().toString(), t_materia.getText().toString(), finalKkolor);
            }
        });

        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    /**
     * Shows the cached class list for an NRC, tinted with the subject color, and lets the user
     * refresh it.
     */
    private void mostrarDialogListaAlumnos(final String nrc, final String titulomateria, final String finalKkolor) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        final View vi = inflater.inflate(R.layout.dialog_lista_alumnos_layout, null);
        final LinearLayout titulo = (LinearLayout) vi.findViewById(R.id.ly_titulo_lista_alumnos);
        final TextView t_materia = (TextView) vi.findViewById(R.id.tv_titulo_dialog_info_materias);
        final TextView t_ultima_actualzacion = (TextView) vi.findViewById(R.id.tv_ultima_actualizacion);
        final Button actualizar = (Button) vi.findViewById(R.id.actualizar_lista_alumnos);
        final SmoothProgressBar pb_actualizar = (SmoothProgressBar) vi.findViewById(R.id.pb_indeterminada_lista_alumnos);
        final LinearLayout ly_contenedor = (LinearLayout) vi.findViewById(R.id.ly_contenedor_horizontal);
        final ObservableHorizontalScrollView scroll1 = (ObservableHorizontalScrollView) vi.findViewById(R.id.scroll_horizontal_check1);
        final ObservableHorizontalScrollView scroll2 = (ObservableHorizontalScrollView) vi.findViewById(R.id.scroll_horizontal_check2);

        // Resets the refresh timeout so polling from an earlier dialog does not stop this one at
        // once.
        limiteCargarListaAlumnos = false;

        // Keeps the two horizontal scroll views level; interceptScroll blocks the mirrored scroll
        // from echoing back into this listener.
        HorizontalScrollViewListener lis = new HorizontalScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (interceptScroll) {
                    interceptScroll = false;
                    if (scrollView == scroll1) {
                        scroll2.onOverScrolled(x, y, true, true);
                    } else if (scrollView == scroll2) {
                        scroll1.onOverScrolled(x, y, true, true);
                    }
                    interceptScroll = true;
                }
            }
        };

        scroll1.setHorizontalScrollViewListener(lis);
        scroll2.setHorizontalScrollViewListener(lis);

        t_materia.setText(titulomateria);
        // If finalKkolor is empty (subject past the fifteenth), Color.parseColor throws
        // IllegalArgumentException.
        titulo.setBackgroundColor(Color.parseColor(finalKkolor));

        // The cache is stored as "rows%timestamp"; "VACIO" stands for no cached list.
        String lista = preferenciasCCV.getString("lista alumnos" + nrc.trim(), "VACIO").trim();

        Log.v("lista de alumnos", lista);
        if (!lista.equals("VACIO")) {
            // Remembers the timestamp so polling can tell when a fresh list has replaced this one.
            st_tiempo = lista.split("%")[1];
            t_ultima_actualzacion.setText("Última actualización: " + lista.split("%")[1].toUpperCase());
            int numero_de_lista = 0;
            String horario_nuevo = preferenciasCCV.getString("horario buscado", "");
            // Each line is one student as quoted fields joined by ,": code, name, career.
            for (String nombre_alumno : lista.split("%")[0].trim().split("\n")) {
                numero_de_lista++;
                LayoutInflater rowInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
                final View rowView = rowInflater.inflate(R.layout.renglon_lista_alumnos_layout, null);
                final LinearLayout renlogn = (LinearLayout) rowView.findViewById(R.id.ly_renglon_lista_alumnos);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (numero_de_lista != 1) {
                    // A 1dp gap above every row but the first, turned into pixels with the display
                    // scale and rounded; at scale 2.0 it is 2px.
                    layoutParams.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);
                }
                renlogn.setLayoutParams(layoutParams);

                final TextView t_numero_lista = (TextView) rowView.findViewById(R.id.tv_numero_de_lista);
                final TextView t_nombre_alumno_lista = (TextView) rowView.findViewById(R.id.tv_nombre_alumno_lista);
                final TextView t_codigo_lista = (TextView) rowView.findViewById(R.id.tv_codigo_lista);
                final TextView t_carrera_lista = (TextView) rowView.findViewById(R.id.tv_carrera_lista);
                t_numero_lista.setText("" + numero_de_lista);
                t_nombre_alumno_lista.setText(nombre_alumno.split(",\"")[1].replace("\"", "").replace("~", "Ñ"));
                t_codigo_lista.setText(nombre_alumno.split(",\"")[0].replace("\"", ""));
                t_carrera_lista.setText(nombre_alumno.split(",\"")[2].replace("\"", ""));

                // Even rows get the alternate background to stripe the table.
                if (numero_de_lista % 2 == 0) {
                    t_numero_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_nombre_alumno_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_codigo_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_carrera_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                }

                renlogn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Opens the tapped student's schedule right away when it is stored
                        // locally; otherwise only when online.
                        if (!preferenciasCCV.getString("horarios guardados" + t_codigo_lista.getText().toString(), "").equals("")) {
                            Intent i = new Intent("HORARIOBUSCADO");
                            editor = preferenciasCCV.edit();
                            // The packed record is name#code#career#section#carga_este_horario,
                            // with the section read under the current user's code.
                            editor.putString("horario buscado", t_nombre_alumno_lista.getText().toString() + "#" + t_codigo_lista.getText().toString() + "#" + t_carrera_lista.getText().toString() + "#" + preferenciasCCV.getString(codigo + "seccion", "") + "#" + carga_este_horario);
                            editor.apply();
                            startActivity(i);
                        } else {
                            if (isOnline()) {
                                Intent i = new Intent("HORARIOBUSCADO");
                                editor = preferenciasCCV.edit();
                                editor.putString("horario buscado", t_nombre_alumno_lista.getText().toString() + "#" + t_codigo_lista.getText().toString() + "#" + t_carrera_lista.getText().toString() + "#" + preferenciasCCV.getString(codigo + "seccion", "") + "#" + carga_este_horario);
                                editor.apply();
                                startActivity(i);
                            } else {
                                Toast.makeText(HorarioAlumno.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
                ly_contenedor.addView(rowView);
            }
        } else {
            t_ultima_actualzacion.setVisibility(View.GONE);
        }

        actualizar.setOnClickListener(new View.OnClickListener() {
            // After 10 seconds, sets the flag that ends polling and shows the timeout path.
            private void temporizadorActualizarListaAalumnos() {
                actualizar.postDelayed(new Runnable() {
                    public void run() {
                        limiteCargarListaAlumnos = true;
                    }
                }, 10000);
            }

            public void onClick(View v) {
                if (isOnline()) {
                    Animation fadeOn = AnimationUtils.loadAnimation(HorarioAlumno.this, R.anim.fadeout);
                    t_ultima_actualzacion.startAnimation(fadeOn);
                    // Waits 400 ms so the fade-out can finish before the progress bar takes the
                    // label's place.
                    pb_actualizar.postDelayed(new Runnable() {
                        public void run() {
                            actualizar.setEnabled(false);
                            t_ultima_actualzacion.setVisibility(View.GONE);
                            Animation fadeIn = AnimationUtils.loadAnimation(HorarioAlumno.this, R.anim.fadein);
                            pb_actualizar.setSmoothProgressDrawableStrokeWidth(3);
                            pb_actualizar.startAnimation(fadeIn);
                            pb_actualizar.setVisibility(View.VISIBLE);
                            temporizadorActualizarListaAalumnos();
                            // Starts the refresh; polling then watches the stored preference for
                            // the result.
                            actualizarListaAlumnos();
                            loopActualizarListaAlumnos();
                        }

                        // Polls the stored list until it changes or the time limit is reached
                        private void loopActualizarListaAlumnos() {
                            if (limiteCargarListaAlumnos == false) {
                                actualizar.postDelayed(new Runnable() {
                                    public void run() {
                                        String lista = preferenciasCCV.getString("lista alumnos" + nrc.trim(), "VACIO").trim();
                                        // When no list was cached before, st_tiempo may be null;
                                        // then only "VACIO" keeps the polling going.
                                        if ((st_tiempo != null && lista.contains(st_tiempo)) || lista.contains("VACIO")) {
                                            loopActualizarListaAlumnos();
                                        } else {
                                            // Closes the current dialog and rebuilds it 333 ms
                                            // later so the dismissal animation can end first.
                                            alertbox.dismiss();

                                            t_materia.postDelayed(new Runnable() {
                                                public void run() {
                                                    mostrarDialogListaAlumnos(nrc, titulomateria, finalKkolor);
                                                }
                                            }, 333);
                                        }
                                    }
                                }, 400);

                            } else {
                                // Timeout reached with no new list: restores the button and label
                                // and reports a connection problem.
                                Animation fadeOn = AnimationUtils.loadAnimation(HorarioAlumno.this, R.anim.fadeout);
                                pb_actualizar.startAnimation(fadeOn);
                                pb_actualizar.postDelayed(new Runnable() {
                                    public void run() {
                                        actualizar.setEnabled(true);
                                        pb_actualizar.setVisibility(View.GONE);
                                        Animation fadeIn = AnimationUtils.loadAnimation(HorarioAlumno.this, R.anim.fadein);
                                        t_ultima_actualzacion.startAnimation(fadeIn);
                                        t_ultima_actualzacion.setVisibility(View.VISIBLE);

                                        Toast.makeText(HorarioAlumno.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                                    }
                                }, 400);
                            }
                        }

                    }, 400);

                } else {
                    Toast.makeText(HorarioAlumno.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                }
            }
        });

        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    /**
     * Opens the color picker dialog; boolean_actualiza_boton stays true only while it is showing.
     */
    private void mostrarDialogCambiarColores() {
        boolean_actualiza_boton = true;
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_contenedor_color_picker, null);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) vi.findViewById(R.id.tabs);
        tabs.setIndicatorColor(Color.parseColor("#FFFFFF"));

        pager = (ViewPager) vi.findViewById(R.id.pager);
        dialog_ayuda = (ButtonFloatSmall) vi.findViewById(R.id.dialog_ayuda);
        dialog_ayuda.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertbox.dismiss();
                // A 300 ms delay lets this dialog close before the help dialog opens in the shared
                // alertbox field.
                dialog_ayuda.postDelayed(new Runnable() {
                    public void run() {
                        mostrarDialogNavegacion();
                    }
                }, 300);
            }
        });

        dialog_palomita = (ButtonFloatSmall) vi.findViewById(R.id.dialog_cambiar_color);
        dialog_palomita.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Applies the chosen colors to subjects, free hours and buttons, in that order.
                cambi();
                cambiarColorHorasLibres();
                cambiarColorBotones();
            }
        });
        ContactPagerAdapter adapter = new ContactPagerAdapter();
        pager.setAdapter(adapter);
        // The tab strip is set up but hidden, so pages change only by swiping.
        tabs.setVisibility(View.GONE);
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        builder.setCancelable(true);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
        // Listeners are attached after show(); both dismiss and cancel clear the flag, whichever
        // way the dialog closes.
        alertbox.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                boolean_actualiza_boton = false;
            }
        });
        alertbox.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                boolean_actualiza_boton = false;
            }
        });
    }

    /**
     * Reads whether the color-change instructions should be shown again for this user code; a
     * missing key (default 1) means yes.
     */
    private void navegacion() {
        int navegacion = preferenciasCCV.getInt("mostrar instrucciones cambiar colores " + codigo, 1);
        navegacion_volver_a_mostrar = navegacion == 1 ? true : false;
    }
}
