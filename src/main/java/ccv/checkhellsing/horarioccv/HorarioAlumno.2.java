package ccv.checkhellsing.horarioccv;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener {

    private  ObservableScrollView sv_hora, sv_lunes, sv_martes, sv_miercoles, sv_jueves, sv_viernes, sv_sabado;
    private LinearLayout ly_tituloMateria, ly_etiqueta_horas, ly_hora;

    private DrawerLayout mDrawerLayout;
    private Toolbar mToolbar;

    private AlertDialog alertbox;
    private AlertDialog.Builder builder;

    private int numero_de_usuario;
    private String nombre_del_alumno;

    private LinearLayout ly_super_contenedor;
    private LinearLayout ly_lunes, ly_martes, ly_miercoles, ly_jueves, ly_viernes, ly_sabado;
    private LinearLayout ly_clase_lunes2, ly_clase_martes2, ly_clase_miercoles2, ly_clase_jueves_2, ly_clase_viernes2,
        ly_clase_sabado2;

    private WebView wv_horario;
    private Boolean noCambiado = true;
    private Boolean actualizar_horario = false;

    private String   bd_datos_del_alumno;
    private String   codigo, nip, horarios[];
    private Runnable myRunnable;
    private SharedPreferences preferenciasCCV;
    private TextView titulo_calendario, nombre_de_alumno_en_drawer, informacion_de_carrera_en_drawer, etiqueta_horario_alumno, nombre_de_alumno_en_titulo_horario;
    private String horarios_guardados;


    private String carga_este_horario = "";
    private String queHaceWebView;

    //Mientras siga en true, al vencer el temporizador se muestra el aviso de conexión
    private Boolean setTerminoElTiempo = true;
    private SmoothProgressBar pb_indeterminada;
    private int tiempo;
    private int nrc_cargados;

    int novedades;

    Button bt_novedades, bt_versiones_anteriores, bt_calificar_maestros;
    private Button cerrar_sesion, pagina_facebook, calificar_aplicacion, preguntas_frecuentes;
    private void configurarWebView(){
        wv_horario.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result)
            {
                AlertDialog alertDialog = new AlertDialog.Builder(HorarioAlumno.this).setTitle("Simmon says...").setMessage(message).create();
                result.confirm();
                if(message.equals("SESION INVALIDA O TERMINADA POR INACTIVIDAD")){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wv_horario.loadUrl("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir");
                        }
                    });
                }
                return true;
            }
        });

        wv_horario.getSettings().setJavaScriptEnabled(true);
        wv_horario.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if(Build.VERSION.SDK_INT <= 16){
            wv_horario.getSettings().setSavePassword(false);
        }
        wv_horario.addJavascriptInterface(new MyJavaScriptInterface2(), "HTMLOUT");

        wv_horario.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(view.getUrl().contains("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.salir")){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wv_horario.loadUrl("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.forma_inicio");
                        }
                    });
                }
                if(view.getUrl().contains("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.forma_inicio")){

                    view.loadUrl("javascript: {document.getElementsByName('p_codigo_c')[0].value = \"" + codigo + "\";" +
                                 "document.getElementsByName('p_clave_c')[0].value = \""  + nip    + "\";" +
                                 "document.forms[\"detect\"].submit();};");
                }


                if(view.getUrl().contains("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.valida_inicio") ||
                   view.getUrl().contains("http://siiauescolar.siiau.udg.mx/wus/gupprincipal.FrameMenu")){
                    if(queHaceWebView.contains("CARGANDO HORARIO")){
                        view.loadUrl("http://siiauescolar.siiau.udg.mx/wal/sfpcoal.horario?pidmP=" +
                                bd_datos_del_alumno.split("#")[2]         +
                                "&cicloP="   + carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80") +
                                "&majrP="    + bd_datos_del_alumno.split("#")[5]);
                    }else {
                        actualizarListaAlumnos();
                    }
                }

                if(url.contains("horario")){
                    queHaceWebView = "CARGANDO HORARIO";
                    setTerminoElTiempo = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            wv_horario.removeCallbacks(myRunnable);
                        }
                    });
                    view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('table')[3].innerHTML+'</head>');");

                }else if(url.contains("registro")){
                    queHaceWebView = "LISTA ALUMNOS";
                    view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }
            }
        });

        if(horarios_guardados.contains(carga_este_horario)){
            if(actualizar_horario){
                if(isOnline()){
                    Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
                    ly_tituloMateria.startAnimation(fadeIn);
                    pb_indeterminada.startAnimation(fadeIn);
                    pb_indeterminada.setVisibility(View.VISIBLE);
                    ly_tituloMateria.setVisibility(View.VISIBLE);

                    titulo_calendario.setText("HORARIO DE CURSOS DE CICLO " + carga_este_horario.replace("A", "-A").replace("B", "-B").replace("V", "-V"));
                    wv_horario.loadUrl("http://siiauescolar.siiau.udg.mx/wal/sfpcoal.horario?pidmP=" +
                            bd_datos_del_alumno.split("#")[2]         +
                            "&cicloP="   + carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80") +
                            "&majrP="    + bd_datos_del_alumno.split("#")[5]);
                    temporizadorParaCargarHorario();
                }else {
                    Crouton.makeText(this, "Verifica la conexión a Internet e intenta nuevamente ", CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor).show();
                }
            }else {
                new cargar_horario_offline().execute();
            }
        }else {
            if(isOnline()){
                Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
                ly_tituloMateria.startAnimation(fadeIn);
                pb_indeterminada.startAnimation(fadeIn);
                pb_indeterminada.setVisibility(View.VISIBLE);
                ly_tituloMateria.setVisibility(View.VISIBLE);

                titulo_calendario.setText("HORARIO DE CURSOS DE CICLO " + carga_este_horario.replace("A", "-A").replace("B", "-B").replace("V", "-V"));
                wv_horario.loadUrl("http://siiauescolar.siiau.udg.mx/wal/sfpcoal.horario?pidmP=" +
                        bd_datos_del_alumno.split("#")[2]         +
                        "&cicloP="   + carga_este_horario.replace("A", "10").replace("B", "20").replace("V", "80") +
                        "&majrP="    + bd_datos_del_alumno.split("#")[5]);
                temporizadorParaCargarHorario();
            }else  {
                //Sin conexión: se carga el primer horario guardado que se encuentre
                for(String horario : horarios){
                    if(horarios_guardados.contains(horario)){
                        carga_este_horario = horario;
                        new cargar_horario_offline().execute();
                        Crouton.makeText(this, "Verifica la conexión a Internet e intenta nuevamente ", CrountonStyleCheck.ROJO_CCV, R.id.ly_super_contenedor).show();
                        return;
                    }
                    crotonInfinito();
                }
            }
        }
    }

    private void temporizadorParaCargarHorario() {
            myRunnable = new Runnable() {
                public void run() {
                    if(setTerminoElTiempo){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tiempo += 3000;
                                setTerminoElTiempo = true;
                                crotonInfinito();
                            }
                        });
                    }
                }
            };
            //Timer
            wv_horario.postDelayed(myRunnable,tiempo);
    }

    private void crotonInfinito() {
        Style INFINITE = new Style.Builder()
                .setBackgroundColorValue(Color.parseColor("#ff711f1f"))
                .build();

        Configuration CONFIGURATION_INFINITE = new Configuration.Builder()
                .setDuration(Configuration.DURATION_INFINITE)
                .build();

        final Crouton crouton = Crouton.makeText(this,"Verifica la conexión a Internet\nPresiona este anuncio para intentarlo nuevamente ", INFINITE, R.id.ly_super_contenedor);
        crouton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configurarWebView();
                crouton.hide();
            }
        });
        crouton.setConfiguration(CONFIGURATION_INFINITE)
                .show();

    }

    private void setCustomScrollListeners() {
        sv_hora.setScrollViewListener(this);
        sv_lunes.setScrollViewListener(this);
        sv_martes.setScrollViewListener(this);
        sv_miercoles.setScrollViewListener(this);
        sv_jueves.setScrollViewListener(this);
        sv_viernes.setScrollViewListener(this);
        sv_sabado.setScrollViewListener(this);
    }

    private void cargar_baseDatos_info_alumno() {
        nrc_cargados=0;
        bt_novedades.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarDialogNovedades();
            }
        });

        bt_versiones_anteriores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarDialogVersionesAnteriores();
            }
        });

        bt_calificar_maestros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarDialogCalificarMaestrosProx();
            }
        });

        cerrar_sesion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_MAIN);
                String mPackage = "ccv.checkhellsing.horarioccv";
                String mClass = ".Presentacion_HorarioCCV";
                i.setComponent(new ComponentName(mPackage, mPackage + mClass));
                startActivity(i);
                finish();
            }
        });
        pagina_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
                facebookAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                startActivity(facebookAppIntent);
            }
        });
        calificar_aplicacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        preguntas_frecuentes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mostrarDialogPreguntasFrecuentes();
            }
        });

        codigo = bd_datos_del_alumno.split("#")[0];
        nip = bd_datos_del_alumno.split("#")[1];
        horarios = bd_datos_del_alumno.split("#")[bd_datos_del_alumno.split("#").length - 1].split("---");

        if(noCambiado){
            carga_este_horario = horarios[0];
        }

        nombre_del_alumno = bd_datos_del_alumno.split("#")[3];
        nombre_de_alumno_en_titulo_horario.setText(nombre_del_alumno);
        nombre_de_alumno_en_drawer.setText(nombre_del_alumno);
        etiqueta_horario_alumno.setText(bd_datos_del_alumno.split("#")[4].split("\\(")[0].trim());
        informacion_de_carrera_en_drawer.setText(bd_datos_del_alumno.split("#")[4]);
        horarios_guardados = preferenciasCCV.getString("horarios guardados" + codigo,"");
    }

    private void mostrarDialogCalificarMaestrosProx() {

        LayoutInflater layoutInflaterAndroid = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = layoutInflaterAndroid.inflate(R.layout.dialog_calificar_maestros_layout, null);

        Button positivo = (Button)vi.findViewById(R.id.bt_dialog_positivo);
        positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertbox.dismiss();
            }
        });

        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);

        builder.setView(vi);

        alertbox = builder.create();
        alertbox.setCancelable(true);
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }
    private void mostrarDialogVersionesAnteriores() {

        LayoutInflater layoutInflaterAndroid = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = layoutInflaterAndroid.inflate(R.layout.dialog_versiones_anteriores_layout, null);

        Button positivo = (Button)vi.findViewById(R.id.bt_dialog_positivo);
        positivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertbox.dismiss();
            }
        });

        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);

        builder.setView(vi);

        alertbox = builder.create();
        alertbox.setCancelable(true);
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    private void mostrarDialogPreguntasFrecuentes() {

        LayoutInflater layoutInflaterAndroid = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = layoutInflaterAndroid.inflate(R.layout.dialog_preguntas_frecuentes_layout, null);
        builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);

        builder.setView(vi);

        alertbox = builder.create();
        alertbox.setCanceledOnTouchOutside(true);
        alertbox.show();
    }

    private void iniciarObjetos() {

        preferenciasCCV      = getSharedPreferences("Preferencias CCV Nvo", Context.MODE_PRIVATE);
        numero_de_usuario    = preferenciasCCV.getInt("numero de usuario", 0);
        Log.d("BASE DE DATOS", "NUMERO DE USUARIO "+numero_de_usuario);
        String bd_codigos_de_alumno = preferenciasCCV.getString("codigos de usuario", "");
        Log.d("BASE DE DATOS", bd_codigos_de_alumno);
        bd_datos_del_alumno  = preferenciasCCV.getString("datos del alumno"+bd_codigos_de_alumno.split("#")[numero_de_usuario-1],"");
        novedades = preferenciasCCV.getInt("novedades", 0);

        cerrar_sesion                        = (Button)               findViewById(R.id.bt_cerrar_sesion);
        pagina_facebook                      = (Button)               findViewById(R.id.bt_pagina_facebook);
        calificar_aplicacion                 = (Button)               findViewById(R.id.bt_calificar_aplicacion);
        preguntas_frecuentes                 = (Button)               findViewById(R.id.bt_preguntas_frecuentes);

        bt_novedades                         = (Button)               findViewById(R.id.bt_novedades);
        bt_versiones_anteriores              = (Button)               findViewById(R.id.bt_versiones_anteriores);
        bt_calificar_maestros                = (Button)               findViewById(R.id.bt_drawer_calificar_maestros);

        mDrawerLayout                        = (DrawerLayout)         findViewById(R.id.drawer_layout);
        mToolbar                             = (Toolbar)              findViewById(R.id.my_awesome_toolbar2);
        wv_horario                           = (WebView)              findViewById(R.id.wv_horario);
        pb_indeterminada                     = (SmoothProgressBar)    findViewById(R.id.pb_indeterminada);
        informacion_de_carrera_en_drawer     = (TextView)             findViewById(R.id.tv_profile_score);
        nombre_de_alumno_en_drawer           = (TextView)             findViewById(R.id.selection_user_name);
        nombre_de_alumno_en_titulo_horario   = (TextView)             findViewById(R.id.tv_tituloHorario);
        titulo_calendario                    = (TextView)             findViewById(R.id.tv_titulo_calendario);
        ly_super_contenedor                  = (LinearLayout)         findViewById(R.id.ly_super_contenedor);
        ly_clase_lunes2                      = (LinearLayout)         findViewById(R.id.ly_clase_lunes2);
        ly_clase_martes2                     = (LinearLayout)         findViewById(R.id.ly_clase_martes2);
        ly_clase_miercoles2                  = (LinearLayout)         findViewById(R.id.ly_clase_miercoles2);
        ly_clase_jueves_2                    = (LinearLayout)         findViewById(R.id.ly_clase_jueves2);
        ly_clase_viernes2                    = (LinearLayout)         findViewById(R.id.ly_clase_viernes2);
        ly_clase_sabado2                     = (LinearLayout)         findViewById(R.id.ly_clase_sabado2);
        ly_tituloMateria                     = (LinearLayout)         findViewById(R.id.ly_tituloMateria);
        ly_etiqueta_horas                    = (LinearLayout)         findViewById(R.id.ly_etiqueta_horas);
        ly_hora                              = (LinearLayout)         findViewById(R.id.ly_hora);
        ly_lunes                             = (LinearLayout)         findViewById(R.id.ly_clase_lunes);
        ly_martes                            = (LinearLayout)         findViewById(R.id.ly_clase_martes);
        ly_miercoles                         = (LinearLayout)         findViewById(R.id.ly_clase_miercoles);
        ly_jueves                            = (LinearLayout)         findViewById(R.id.ly_clase_jueves);
        ly_viernes                           = (LinearLayout)         findViewById(R.id.ly_clase_viernes);
        ly_sabado                            = (LinearLayout)         findViewById(R.id.ly_clase_sabado);
        sv_hora                              = (ObservableScrollView) findViewById(R.id.scroll_hora);
        sv_lunes                             = (ObservableScrollView) findViewById(R.id.sv_lunes);
        sv_martes                            = (ObservableScrollView) findViewById(R.id.sv_martes);
        sv_miercoles                         = (ObservableScrollView) findViewById(R.id.sv_miercoles);
        sv_jueves                            = (ObservableScrollView) findViewById(R.id.sv_jueves);
        sv_viernes                           = (ObservableScrollView) findViewById(R.id.sv_viernes);
        sv_sabado                            = (ObservableScrollView) findViewById(R.id.sv_sabado);
        etiqueta_horario_alumno              = (TextView)             findViewById(R.id.etiqueta_carrera_alumno);
    }

}
