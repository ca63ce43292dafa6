package ccv.checkhellsing.horarioccv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.gc.materialdesign.views.ButtonFloatSmall;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {
    private String st_tiempo;
    private String codigo;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferenciasCCV;
    private float scale;
    private ImageView mano;
    private AlertDialog.Builder builder;
    private AlertDialog alertbox;
    private ViewPager pager;
    private Boolean navegacion_volver_a_mostrar = false;
    private Boolean interceptScroll = true;
    private Boolean limiteCargarListaAlumnos = false;
    private ButtonFloatSmall dialog_palomita;
    private ButtonFloatSmall dialog_ayuda;
	private Boolean boolean_actualiza_boton = false;
    private String carga_este_horario = "";

    private void mostrarDialogListaAlumnos(final String nrc, final String titulomateria, final String finalKkolor){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_lista_alumnos_layout, null);
        final LinearLayout titulo =(LinearLayout) vi.findViewById(R.id.ly_titulo_lista_alumnos);
        final TextView t_materia = (TextView) vi.findViewById(R.id.tv_titulo_dialog_info_materias);
        final TextView t_ultima_actualzacion = (TextView) vi.findViewById(R.id.tv_ultima_actualizacion);
        final Button actualizar = (Button) vi.findViewById(R.id.actualizar_lista_alumnos);
        final SmoothProgressBar pb_actualizar = (SmoothProgressBar) vi.findViewById(R.id.pb_indeterminada_lista_alumnos);
        final LinearLayout ly_contenedor = (LinearLayout) vi.findViewById(R.id.ly_contenedor_horizontal);
        final ObservableHorizontalScrollView scroll1 = (ObservableHorizontalScrollView) vi.findViewById(R.id.scroll_horizontal_check1);
        final ObservableHorizontalScrollView scroll2 = (ObservableHorizontalScrollView) vi.findViewById(R.id.scroll_horizontal_check2);

        // Reset on every open so a limit reached during an earlier refresh does not end the next
        // poll at once.
        limiteCargarListaAlumnos = false;
        HorizontalScrollViewListener lis = new HorizontalScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                // interceptScroll stops the echo: moving the partner view fires its own listener,
                // and without this guard the two views would keep driving each other.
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
        titulo.setBackgroundColor(Color.parseColor(finalKkolor));
        String lista = preferenciasCCV.getString("lista alumnos" + nrc.trim(),"VACIO").trim();
        Log.v("lista de alumnos", lista);
        if(!lista.equals("VACIO")){
            // The stored entry has the form "<rows>%<timestamp>"; the timestamp is kept in
            // st_tiempo so the refresh loop can detect a newer list by its changed timestamp. A
            // stored value with no "%" throws here.
            st_tiempo = lista.split("%")[1];
            t_ultima_actualzacion.setText("Última actualización: " + lista.split("%")[1].toUpperCase());
            int numero_de_lista = 0;
            preferenciasCCV.getString("horario buscado", "");
            for(final String nombre_alumno: lista.split("%")[0].trim().split("\n")){
                numero_de_lista++;

                LayoutInflater inflater2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View vi2 = inflater2.inflate(R.layout.renglon_lista_alumnos_layout, null);
                LinearLayout renlogn = (LinearLayout) vi2.findViewById(R.id.ly_renglon_lista_alumnos);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if(numero_de_lista!=1)
                    layoutParams.setMargins(0, (int) (1 * scale + 0.5f), 0, 0);

                renlogn.setLayoutParams(layoutParams);

                final TextView t_numero_lista = (TextView) vi2.findViewById(R.id.tv_numero_de_lista);
                final TextView t_nombre_alumno_lista = (TextView) vi2.findViewById(R.id.tv_nombre_alumno_lista);
                final TextView t_codigo_lista = (TextView) vi2.findViewById(R.id.tv_codigo_lista);
                final TextView t_carrera_lista = (TextView) vi2.findViewById(R.id.tv_carrera_lista);

                t_numero_lista.setText(numero_de_lista + "");
                // Each row is quoted fields split on ,": index 0 is the code, 1 the name, 2 the
                // degree. "~" in the name stands for Ñ. A row with fewer than three fields throws.
                t_nombre_alumno_lista.setText(nombre_alumno.split(",\"")[1].replace("\"","").replace("~","Ñ"));
                t_codigo_lista.setText(nombre_alumno.split(",\"")[0].replace("\"",""));
                t_carrera_lista.setText(nombre_alumno.split(",\"")[2].replace("\"",""));

                // Even-numbered rows get the second background so rows alternate.
                if(numero_de_lista%2==0){
                    t_numero_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_nombre_alumno_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_codigo_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                    t_carrera_lista.setBackgroundResource(R.drawable.fondo_renglon_lista_alumnos2);
                }

                renlogn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A student whose schedule is already saved under "horarios
                        // guardados"+code opens without a connection check; any other student
                        // needs the network.
                        if(preferenciasCCV.getString("horarios guardados"+t_codigo_lista.getText().toString(),"").equals("")){
                            if (isOnline()) {
                                Intent i = new Intent("HORARIOBUSCADO");
                                editor = preferenciasCCV.edit();
                                // The target screen reads "horario buscado" as
                                // name#code#degree#section#carga_este_horario; keep the field
                                // order in step with that reader.
                                editor.putString("horario buscado",t_nombre_alumno_lista.getText().toString()+"#"+t_codigo_lista.getText().toString()+"#"+t_carrera_lista.getText().toString()+ "#"+preferenciasCCV.getString(codigo+"seccion","")+"#"+carga_este_horario);
                                // apply() updates the in-memory preferences at once, so the next
                                // screen sees the new value even though the disk write happens
                                // later.
                                editor.apply();
                                startActivity(i);
                                alertbox.dismiss();
                            } else {
                                Toast.makeText(HorarioBuscado.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                            }
                        }else{
                            Intent i = new Intent("HORARIOBUSCADO");
                            editor = preferenciasCCV.edit();
                            editor.putString("horario buscado",t_nombre_alumno_lista.getText().toString()+"#"+t_codigo_lista.getText().toString()+"#"+t_carrera_lista.getText().toString()+ "#"+preferenciasCCV.getString(codigo+"seccion","") +"#"+carga_este_horario);
                            editor.apply();
                            startActivity(i);
                            alertbox.dismiss();
                        }
                    }
                });
                ly_contenedor.addView(vi2);
            }
        }else{
            t_ultima_actualzacion.setVisibility(View.GONE);
        }

        actualizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    final Animation fadeOn = AnimationUtils.loadAnimation(HorarioBuscado.this, R.anim.fadeout);
                    t_ultima_actualzacion.startAnimation(fadeOn);
                    // The 400 ms wait lets the fade-out end before the timestamp is hidden and the
                    // progress bar shown.
                    pb_actualizar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            actualizar.setEnabled(false);
                            t_ultima_actualzacion.setVisibility(View.GONE);
                            Animation fadeIn = AnimationUtils.loadAnimation(HorarioBuscado.this, R.anim.fadein);
                            pb_actualizar.setSmoothProgressDrawableStrokeWidth(3);
                            pb_actualizar.startAnimation(fadeIn);
                            pb_actualizar.setVisibility(View.VISIBLE);
                            // The timer starts before the request and the poll so the 10-second
                            // limit counts from the tap.
                            temporizadorActualizarListaAalumnos();
                            actualizarListaAlumnos();
                            loopActualizarListaAlumnos();
                        }

                        private void loopActualizarListaAlumnos() {
                            // Polls every 400 ms until the 10-second timer sets
                            // limiteCargarListaAlumnos, so at most about 25 checks run per refresh
                            // before the retry message is shown.
                            if(!limiteCargarListaAlumnos){
                                actualizar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String lista = preferenciasCCV.getString("lista alumnos" + nrc.trim(), "VACIO").trim();
                                        // A refresh has landed once the stored list no longer
                                        // holds the timestamp shown when the dialog opened; the
                                        // dialog is then rebuilt from the new data rather than
                                        // patched in place.
                                        if(!lista.contains(st_tiempo)&&!lista.contains("VACIO")){
                                            alertbox.dismiss();
                                            // The 333 ms delay gives the dismiss time to finish
                                            // before the rebuilt dialog opens.
                                            t_materia.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mostrarDialogListaAlumnos(nrc,titulomateria,finalKkolor);
                                                }
                                            },333);
                                        }else{
                                            loopActualizarListaAlumnos();
                                        }
                                    }
                                },400);
                            }else{
                                Animation fadeOn = AnimationUtils.loadAnimation(HorarioBuscado.this, R.anim.fadeout);
                                pb_actualizar.startAnimation(fadeOn);
                                pb_actualizar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        actualizar.setEnabled(true);
                                        pb_actualizar.setVisibility(View.GONE);
                                        Animation fadeIn = AnimationUtils.loadAnimation(HorarioBuscado.this, R.anim.fadein);
                                        t_ultima_actualzacion.startAnimation(fadeIn);
                                        t_ultima_actualzacion.setVisibility(View.VISIBLE);
                                        Toast.makeText(HorarioBuscado.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                                    }
                                },400);
                            }
                        }
                    }, 400);
                } else {
                    Toast.makeText(HorarioBuscado.this, "Verifica la conexión a Internet e intenta nuevamente ", Toast.LENGTH_LONG).show();
                }
            }

            // After 10 s this sets the flag that ends polling and shows the retry message.
            private void temporizadorActualizarListaAalumnos() {
                actualizar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        limiteCargarListaAlumnos = true;
                    }
                }, 10000);
            }
        });
        // alertbox is one shared field for every dialog in this class, and row and button handlers
        // dismiss whatever it holds when they run.
        builder=new AlertDialog.Builder(HorarioBuscado.this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    private void mostrarDialogCambiarColores(){
        // boolean_actualiza_boton is true only while the color dialog is open; both the dismiss
        // and cancel listeners clear it.
        boolean_actualiza_boton = true;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_contenedor_color_picker, null);

        final PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) vi.findViewById(R.id.tabs);
        tabs.setIndicatorColor(Color.parseColor("#FFFFFF"));
        pager = (ViewPager) vi.findViewById(R.id.pager);

        dialog_ayuda = (ButtonFloatSmall) vi.findViewById(R.id.dialog_ayuda);
        dialog_ayuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertbox.dismiss();
                // The 300 ms delay lets the color dialog close before the help dialog opens in its
                // place.
                dialog_ayuda.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mostrarDialogNavegacion();
                    }
                }, 300);
            }
        });
        dialog_palomita  = (ButtonFloatSmall) vi.findViewById(R.id.dialog_cambiar_color);
        dialog_palomita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the chosen colors to the schedule, the free hours and the buttons.
                cambi();
                cambiarColorHorasLibres();
                cambiarColorBotones();
            }
        });

        ContactPagerAdapter adapter = new ContactPagerAdapter();
        pager.setAdapter(adapter);

        // The tab strip is set up but hidden, so pages are changed only by swiping the pager.
        tabs.setVisibility(View.GONE);
        builder = new AlertDialog.Builder(HorarioBuscado.this,R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        builder.setCancelable(true);
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
        alertbox.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                boolean_actualiza_boton = false;
            }
        });
        alertbox.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                boolean_actualiza_boton = false;
            }
        });

    }

    private void navegacion(){
        // The stored int defaults to 1, meaning the color-change instructions are shown until the
        // user turns them off for this codigo.
        int navegacion = preferenciasCCV.getInt("mostrar instrucciones cambiar colores "+codigo,1);
        if(navegacion==1){
            navegacion_volver_a_mostrar = true;
        }else{
            navegacion_volver_a_mostrar = false;
        }
    }

    private void mostrarDialogNavegacion(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.dialog_menu_navegacion_layout, null);
        mano = (ImageView) vi.findViewById(R.id.mano_touch);
        navegacion();
        builder = new AlertDialog.Builder(HorarioBuscado.this, R.style.Style_desvanecer_dialog);
        builder.setView(vi);
        final Button positivo = (Button) vi.findViewById(R.id.bt_dialog_positivo);
        final Button negativo = (Button) vi.findViewById(R.id.bt_dialog_negativo);
        positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertbox.dismiss();
                positivo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mostrarDialogCambiarColores();
                    }
                }, 300);
            }
        });
        // The second button flips the setting: when instructions show it turns them off (0),
        // otherwise it turns them back on (1). Either way it goes on to the color dialog.
        if(navegacion_volver_a_mostrar) {
            negativo.setText("No volver a mostrar");
            negativo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor = preferenciasCCV.edit();
                    editor.putInt("mostrar instrucciones cambiar colores " + codigo, 0);
                    editor.apply();
                    alertbox.dismiss();
                    negativo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mostrarDialogCambiarColores();
                        }
                    }, 300);
                }
            });
        }else{
            negativo.setText("Mostrar al inicio");
            negativo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editor = preferenciasCCV.edit();
                    editor.putInt("mostrar instrucciones cambiar colores "+codigo,1);
                    editor.apply();
                    alertbox.dismiss();
                    negativo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mostrarDialogCambiarColores();
                        }
                    }, 300);
                }
            });
        }
        // The dialog is created only after both buttons are wired, because their handlers dismiss
        // the alertbox assigned here.
        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
        // The 500 ms wait lets the dialog lay out so the hand and window widths are known when the
        // animation measures them.
        mano.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation(mano);
            }
        },500);
    }

    /**
     * Fades the hand while sliding it left about one dialog width, and restarts every 1.5 s: a 1 s
     * move followed by a 0.5 s pause.
     */
    private void animation(final ImageView mano){
        final AnimationSet set = new AnimationSet(true);
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000);
        scale = this.getResources().getDisplayMetrics().density;
        // The slide is the negative window width plus a third of the hand width in dp. A 600 px
        // window, 90 px hand and density 2 give -600 + (int)(30*2 + 0.5) = -540 px.
        TranslateAnimation animate = new TranslateAnimation(0, alertbox.getWindow().getDecorView().getWidth()*-1+(int) (mano.getWidth()/3 * scale + 0.5f), 0, 0);
        animate.setDuration(1000);
        set.addAnimation(anim);
        set.addAnimation(animate);
        Boolean loop = true;
        // loop is always true, so the restart never stops on its own, even after the dialog
        // closes.
        if(loop) {
            mano.startAnimation(set);
            mano.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animation(mano);
                }
            }, 1500);
        }
    }
}
