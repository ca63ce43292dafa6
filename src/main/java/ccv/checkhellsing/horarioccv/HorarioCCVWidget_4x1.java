/*
 * Draws a 4x1 widget with the student's class in progress, the next class today, or the first
 * class of the next class day, taken from a schedule saved in SharedPreferences. Each broadcast
 * that reaches onReceive runs update. update loads the selected student's '---'-separated schedule
 * and picks one line through a search chosen by the weekday. It then fills the subject, nrc,
 * teacher, room, colour and status texts of one RemoteViews and pushes it to every instance of
 * this provider. The search leaves its result in instance fields, which actualizar_hora reads to
 * append the start time to info. actualizar_widget then sets a ten-minute alarm whose broadcast
 * comes back to onReceive.
 */
package ccv.checkhellsing.horarioccv;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Calendar;

/**
 * As an AppWidgetProvider this class is a broadcast receiver. Its fields carry one pass of update
 * from the day search to actualizar_hora and on to the drawing. update never resets them, so each
 * pass relies on their declared starting values. A second update on the same instance would start
 * from the first pass's results.
 */
public class HorarioCCVWidget_4x1 extends AppWidgetProvider {

    /**
     * Current time as an HHMM number, built from the hour and the zero-padded minute: 9:05 gives
     * 905 and 14:30 gives 1430. Every time comparison in update is made on this scale, not in
     * minutes.
     */
    int hora_actual_int;
    /**
     * Text form of the same time before parsing; the hour is not padded, so before 10:00 this has
     * three digits.
     */
    String hora_actual_st;
    /**
     * Base time read from block 1 of the schedule. The start and end offsets in each schedule line
     * are added to it to get today's HHMM times; for example, a base of 700 plus an offset of 130
     * gives 830.
     */
    int hora_inicial;
    /**
     * Lowest value of start offset minus hora_inicial found by the next-class-day search.
     * hora_inicial is the same for every line, so the lowest value marks the earliest start. The
     * large initial value lets the first matching line win, and the stored value can be negative.
     */
    int hora_comparada = 100000000;
    /**
     * Latest end time (hora_inicial plus end offset) among today's lines scanned so far. It starts
     * at 0 and only grows while the subject blocks are walked in order.
     */
    int hora_final_del_dia = 0;
    /**
     * Schedule line chosen by the search, split on '#': field 1 is the start offset, field 2 the
     * end offset and field 3 the room text. It is empty until a search stores a line; the room
     * text after the switch and actualizar_hora both read fields from it.
     */
    String accionGlobal = "";
    /**
     * Status text: "AHORA" for a class in progress, "A LAS " for a later class today, or a weekday
     * name followed by " A LAS " for another day. actualizar_hora appends the time to the last two
     * forms.
     */
    String info = "";
    /**
     * Zero-based subject index, x minus 23 for subject block x, so 0 to 14. It selects details
     * block numero_materia plus 8 and colour entry numero_materia plus 1.
     */
    int numero_materia;
    String maestro;
    SharedPreferences preferenciasCCV;
    /**
     * Set to true once a line of today is found in progress. It blocks the upcoming-today branch
     * for lines scanned after it and tells actualizar_hora to append nothing, since "AHORA" needs
     * no time.
     */
    boolean clase_ahora = false;
    /**
     * Smallest gap, on the HHMM scale, from now to a start still ahead today. At 1420, a start at
     * 1500 gives 80 and beats one at 1600, which gives 180.
     */
    int hora_de_la_proxima_hora = 1000000000;
    /**
     * Limits the second write of info to info_4x1 at the end of update to the first pass of this
     * instance.
     */
    boolean unaVez = false;
    /**
     * AlarmManager fetched by actualizar_widget to set the next refresh.
     */
    public AlarmManager m;
    /**
     * Default subject colours: 16 entries separated by '-', each in a form Color.parseColor
     * accepts. They are used when no "colores" entry exists for the student code. Entry
     * numero_materia plus 1 colours the subject, so entries 1 to 15 serve the 15 subject blocks.
     */
    private final String coloresPredeterminados = "#ff711f1f-#FF7E8C8D-#FF19BD9B-#FF2DCC70-#A1521238-#FF0A3938-#FFF3495E-#FF34495E-#FF390E22-#FF163616-#FF487E36-#FF100F39-#FF39281A-#FF487E36-#FF8f38-#9E5F00";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // onReceive redibuja despues de esto; un segundo update en esta instancia repetiria la hora
        Log.v("ON UPDATE", "OK");
    }

    /**
     * Sets a one-shot alarm that broadcasts ACTION_APPWIDGET_UPDATE to this provider ten minutes
     * later. onReceive then runs update, which calls this method again, so each pass schedules the
     * next one. update reaches this call only after drawing. When update returns early for lack of
     * a schedule, no new alarm is set, and refreshing waits for some other broadcast.
     */
    private void actualizar_widget(Context context) {
        Log.v("ACTUALIZAR", "WIDGET");
        m = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intentActualizar = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // setClass makes the broadcast explicit, so it goes to this provider class and not to any
        // receiver that listens for the update action.
        intentActualizar.setClass(context, this.getClass());
        intentActualizar.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, R.id.widget4x1);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every pass,
        // with its extras refreshed. AlarmManager.set cancels an earlier alarm for an equal
        // PendingIntent, so each pass replaces the pending alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intentActualizar, PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME counts from boot, so wall-clock changes do not move the alarm. It also
        // does not wake the device; an alarm that falls due while the device sleeps fires when it
        // next wakes. 600 * 1000 is 600000 ms, ten minutes.
        m.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 600 * 1000,  //millisegundos * segundos
                pendingIntent); //Intent a llamar
    }

    /**
     * Builds the widget for the current moment, and the order of its steps matters. The
     * preferences lookup must yield a schedule. The day search must then set accionGlobal,
     * numero_materia, clase_ahora and info. actualizar_hora appends the time next. Only after that
     * are the texts written and the views pushed, and the method ends by setting the next alarm.
     */
    public void update(Context context) {
        //put together our views
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_horarioccv_layout);


        // Preferences are read again on every pass, so a different student or schedule chosen in
        // the app shows at the next refresh.
        preferenciasCCV = context.getSharedPreferences("Preferencias CCV Nvo", Context.MODE_PRIVATE);
        int numero_de_usuario = preferenciasCCV.getInt("numero de usuario", 1);

        String bd_codigos_de_alumno = preferenciasCCV.getString("codigos de usuario", "");
        // Looks up the student's data record by position in the '#'-separated list of codes.
        // numero_de_usuario is 1-based here. With no user saved yet, the default of 1 finds no
        // record and no schedule, so update returns below.
        String bd_datos_del_alumno = preferenciasCCV.getString("datos del alumno" + bd_codigos_de_alumno.split("#")[numero_de_usuario - 1], "");
        // The student code is the first '#' field of the record. It keys both the saved schedule
        // and the saved colours.
        String codigo = bd_datos_del_alumno.split("#")[0];
        // The schedule to show is named by the last '#' field of the record, cut at its first
        // "---". For example, a record "C7#x#P2---z" gives the code "C7", the name "P2" and the
        // schedule key "C7P2".
        String carga_este_horario = bd_datos_del_alumno.split("#")[bd_datos_del_alumno.split("#").length - 1].split("---")[0];
        // Trimmed, so a stored value made only of whitespace counts as empty in the check below.
        String bd_horario_del_alumno = preferenciasCCV.getString(codigo + carga_este_horario, "").trim();
        // Sin el horario de ese ciclo guardado (p. ej. se abrio otro ciclo sin conexion) no hay
        // nada que mostrar todavia
        if (bd_horario_del_alumno.length() == 0) {
            return;
        }

        // The minute is padded to two digits so that joining it to the hour yields HHMM. For
        // example, hour 9 and minute 5 become "9" and "05", which gives "905".
        String minuto_actual = "" + Calendar.getInstance().get(Calendar.MINUTE);
        if (minuto_actual.length() == 1) {
            minuto_actual = "0" + minuto_actual;
        }
        hora_actual_st = "" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + minuto_actual;
        // The hour is not padded, so 0:07 gives "007", which parses to 7. Times after midnight
        // therefore stay below 100 on this scale.
        hora_actual_int = Integer.valueOf(hora_actual_st);
        // Block 1 of the schedule, trimmed, is the base time for all offsets. Integer.valueOf
        // throws NumberFormatException if it is not a plain integer.
        hora_inicial = Integer.valueOf(bd_horario_del_alumno.split("---")[1].trim());


        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Cases 2 to 7 first check
        // whether today's letter is in block 4, the list of class days: L for Monday, M Tuesday, I
        // Wednesday, J Thursday, V Friday, S Saturday. If it is, today's lines are searched; if
        // not, the earliest line of the next class day is chosen.
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {

            //HORARIO LUNES
            case 2:
                Log.v("DIA", "LUNES");
                // Block 4 containing L means Monday has classes, so the today search with its
                // fall-back to the next class day runs.
                if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                    // Blocks 23 to 37 hold one block per subject, 15 in all, and each block holds
                    // one line per meeting. A line belongs to a day when it contains that day's
                    // letter followed by '#'.
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");

                        for (String accion : acciones) {
                            if (accion.contains("L#")) {
                                if ((hora_inicial + Integer.valueOf(accion.split("#")[2])) > hora_final_del_dia) {
                                    // Keeps the larger of the running end and this line's end.
                                    // With a base of 700 and an end offset of 800, a running end
                                    // of 1300 becomes 1500.
                                    hora_final_del_dia = hora_inicial + Integer.valueOf(accion.split("#")[2]);
                                }
                            }
                        }
                        // This check runs inside the subject loop, so it compares against the
                        // latest end among the subjects scanned up to x, not the whole day. Once
                        // 15 or less (HHMM units) remain to that, nothing today can be current or
                        // upcoming, so this subject is searched for the next school day instead.
                        if (hora_final_del_dia - hora_actual_int <= 15) {


                            // The else-if chain walks the days after today in weekday order and
                            // wraps round to today's letter. It stops at the first letter present
                            // in field 4, so only that day's lines are considered. info gets the
                            // day name now, and the time is appended later by actualizar_hora.
                            if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                                info = "MARTES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("M#")) {
                                        // Field 1 is the start offset. hora_comparada persists
                                        // across subjects, so after the loop accionGlobal is the
                                        // earliest line of the chosen day among all subjects
                                        // scanned through this branch.
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            // The stored value is offset minus base, so lines are
                                            // compared on the same terms. With a base of 700,
                                            // offsets 100 and 200 store -600 and -500, and -600
                                            // wins.
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                                info = "MIERCOLES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("I#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }

                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                                info = "JUEVES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("J#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                                info = "VIERNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("V#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                                info = "SABADO A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("S#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                                info = "LUNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("L#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            }

                        } else {
                            // Today search for a Monday that still has classes ahead. Among this
                            // subject's L lines, a class in progress is taken first; otherwise the
                            // nearest start still to come is kept.
                            for (String accion : acciones) {
                                if (accion.contains("L#")) {
                                    // In progress means the line started at or before now and more
                                    // than 15 remain to its end on the HHMM scale. With a base of
                                    // 700 and offsets 600 and 800, the class runs 1300 to 1500; at
                                    // 1420, 1300 <= 1420 and 1500 - 1420 = 80, so it is current.
                                    // At 1430 with an end of 1445 the gap is 15, which is not
                                    // above 15, so the line counts as neither current nor
                                    // upcoming.
                                    if (hora_inicial + Integer.valueOf(accion.split("#")[1]) <= hora_actual_int && (hora_inicial + Integer.valueOf(accion.split("#")[2]) - hora_actual_int) > 15) {

                                        info = "AHORA";
                                        // The room text is the character at index 3 of field 3, a
                                        // dash, and the second space-separated word of field 3;
                                        // "ABC1 X12" gives "1 - X12". The same formula is applied
                                        // to accionGlobal after the switch, so field 3 must fit it
                                        // for every line the searches can choose.
                                        views.setTextViewText(R.id.aula_4x1, accion.split("#")[3].charAt(3) + " - " + accion.split("#")[3].split(" ")[1]);
                                        clase_ahora = true;
                                        numero_materia = x - 23;
                                        accionGlobal = accion;
                                        Log.v("CLASE AHORA", "true");
                                        // break leaves only this subject's line loop. Later
                                        // subjects are still scanned, and a later line that is
                                        // also in progress replaces this one.
                                        break;
                                    } else if (((hora_actual_int < (hora_inicial + Integer.valueOf(accion.split("#")[1]))) && !clase_ahora)) {

                                        // A line that has not started yet counts only while no
                                        // class is in progress. Its gap to now competes with
                                        // hora_de_la_proxima_hora across all subjects, so the
                                        // closest start among all subjects wins.
                                        if ((hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int) < hora_de_la_proxima_hora) {
                                            // The stored gap is start minus now: at 1420, a start
                                            // of 1500 stores 80.
                                            hora_de_la_proxima_hora = hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int;
                                            numero_materia = x - 23;
                                            accionGlobal = accion;
                                            clase_ahora = false;
                                            // Setting "A LAS " here overwrites any day name left
                                            // in info by the next-day search run for an earlier
                                            // subject, so the appended time reads as today's.
                                            info = "A LAS ";
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Monday without classes: no line can be current, so clase_ahora is cleared
                    // and actualizar_hora will append a time.
                    clase_ahora = false;
                    // Every subject block runs the same else-if chain over block 4, so the chosen
                    // day, and therefore info, is the same for all of them. Only the
                    // earliest-start comparison carries over from one subject to the next.
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");

                        // The chain tries the days after Monday in the order M, I, J, V, S and
                        // takes the first letter block 4 contains.
                        if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                            info = "MARTES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("M#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                            info = "MIERCOLES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("I#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                            info = "JUEVES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("J#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                            info = "VIERNES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("V#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                            info = "SABADO A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("S#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        }

                    }
                }
                break;
            //HORARIO MARTES
            case 3:
                // Tuesday: today's letter is M. The steps mirror Monday's: a running maximum end,
                // then the next-day search once 15 or less remain to it, otherwise the in-progress
                // or upcoming search on M lines.
                if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");
                        for (String accion : acciones) {
                            if (accion.contains("M#")) {
                                if ((hora_inicial + Integer.valueOf(accion.split("#")[2])) > hora_final_del_dia) {
                                    hora_final_del_dia = hora_inicial + Integer.valueOf(accion.split("#")[2]);
                                }
                            }
                        }
                        if (hora_final_del_dia - hora_actual_int <= 15) {


                            // Next school day after Tuesday, in the order I, J, V, S, L, M.
                            if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                                info = "MIERCOLES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("I#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }

                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                                info = "JUEVES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("J#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                                info = "VIERNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("V#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                                info = "SABADO A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("S#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                                info = "LUNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("L#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                                info = "MARTES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("M#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Same in-progress and upcoming tests as Monday, applied to Tuesday's
                            // M lines. break again leaves only this subject's lines.
                            for (String accion : acciones) {
                                if (accion.contains("M#")) {
                                    if (hora_inicial + Integer.valueOf(accion.split("#")[1]) <= hora_actual_int && (hora_inicial + Integer.valueOf(accion.split("#")[2]) - hora_actual_int) > 15) {

                                        info = "AHORA";
                                        views.setTextViewText(R.id.aula_4x1, accion.split("#")[3].charAt(3) + " - " + accion.split("#")[3].split(" ")[1]);
                                        clase_ahora = true;
                                        numero_materia = x - 23;
                                        accionGlobal = accion;
                                        Log.v("CLASE AHORA", "true");
                                        break;
                                    } else if (((hora_actual_int < (hora_inicial + Integer.valueOf(accion.split("#")[1]))) && !clase_ahora)) {

                                        if ((hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int) < hora_de_la_proxima_hora) {
                                            hora_de_la_proxima_hora = hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int;
                                            numero_materia = x - 23;
                                            accionGlobal = accion;
                                            clase_ahora = false;
                                            info = "A LAS ";
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Tuesday without classes: clase_ahora is cleared and the chain runs I, J, V,
                    // S, L, taking the first class day found.
                    clase_ahora = false;
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");
                        if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                            info = "MIERCOLES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("I#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                            info = "JUEVES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("J#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                            info = "VIERNES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("V#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                            info = "SABADO A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("S#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                            info = "LUNES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("L#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                            Log.v("ACCION GLOBAL", accionGlobal);
                        }

                    }
                }
                break;
            //HORARIO MIERCOLES
            case 4:
                // Wednesday: today's letter is I. The next-day chain runs J, V, S, L, M and ends
                // with I, the following Wednesday, when Wednesday is the only class day.
                if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");
                        for (String accion : acciones) {
                            if (accion.contains("I#")) {
                                if ((hora_inicial + Integer.valueOf(accion.split("#")[2])) > hora_final_del_dia) {
                                    hora_final_del_dia = hora_inicial + Integer.valueOf(accion.split("#")[2]);
                                }
                            }
                        }
                        if (hora_final_del_dia - hora_actual_int <= 15) {


                            if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                                info = "JUEVES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("J#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                                info = "VIERNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("V#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                                info = "SABADO A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("S#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                                info = "LUNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("L#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                                info = "MARTES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("M#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                                info = "MIERCOLES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("I#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            }
                        } else {
                            for (String accion : acciones) {
                                if (accion.contains("I#")) {
                                    if (hora_inicial + Integer.valueOf(accion.split("#")[1]) <= hora_actual_int && (hora_inicial + Integer.valueOf(accion.split("#")[2]) - hora_actual_int) > 15) {

                                        info = "AHORA";
                                        views.setTextViewText(R.id.aula_4x1, accion.split("#")[3].charAt(3) + " - " + accion.split("#")[3].split(" ")[1]);
                                        clase_ahora = true;
                                        numero_materia = x - 23;
                                        accionGlobal = accion;
                                        Log.v("CLASE AHORA", "true");
                                        break;
                                    } else if (((hora_actual_int < (hora_inicial + Integer.valueOf(accion.split("#")[1]))) && !clase_ahora)) {

                                        if ((hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int) < hora_de_la_proxima_hora) {
                                            hora_de_la_proxima_hora = hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int;
                                            numero_materia = x - 23;
                                            accionGlobal = accion;
                                            clase_ahora = false;
                                            info = "A LAS ";
                                        }

                                    }
                                }
                            }
                        }

                    }

                } else {
                    // Wednesday without classes: the chain runs J, V, S, L, M.
                    clase_ahora = false;
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");

                        if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                            info = "JUEVES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("J#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                            info = "VIERNES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("V#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                            info = "SABADO A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("S#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                            info = "LUNES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("L#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                            Log.v("ACCION GLOBAL", accionGlobal);
                        } else if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                            info = "MARTES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("M#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                            Log.v("ACCION GLOBAL", accionGlobal);
                        }

                    }



                }
                break;
            //HORARIO JUEVES
            case 5:
                if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");

                        for (String accion : acciones) {
                            if (accion.contains("J#")) {
                                if ((hora_inicial + Integer.valueOf(accion.split("#")[2])) > hora_final_del_dia) {
                                    hora_final_del_dia = hora_inicial + Integer.valueOf(accion.split("#")[2]);
                                }
                            }
                        }
                        if (hora_final_del_dia - hora_actual_int <= 15) {


                            if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                                info = "VIERNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("V#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                                info = "SABADO A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("S#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                                info = "LUNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("L#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                                info = "MARTES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("M#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                                info = "MIERCOLES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("I#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                                info = "JUEVES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("J#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Today search on J lines. A start counts as upcoming only while
                            // clase_ahora is false, so once a J line is found in progress, no
                            // start scanned later replaces it.
                            for (String accion : acciones) {
                                if (accion.contains("J#")) {
                                    if (hora_inicial + Integer.valueOf(accion.split("#")[1]) <= hora_actual_int && (hora_inicial + Integer.valueOf(accion.split("#")[2]) - hora_actual_int) > 15) {

                                        info = "AHORA";
                                        views.setTextViewText(R.id.aula_4x1, accion.split("#")[3].charAt(3) + " - " + accion.split("#")[3].split(" ")[1]);
                                        clase_ahora = true;
                                        numero_materia = x - 23;
                                        accionGlobal = accion;
                                        Log.v("CLASE AHORA", "true");
                                        break;
                                    } else if (((hora_actual_int < (hora_inicial + Integer.valueOf(accion.split("#")[1]))) && !clase_ahora)) {

                                        if ((hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int) < hora_de_la_proxima_hora) {
                                            hora_de_la_proxima_hora = hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int;
                                            numero_materia = x - 23;
                                            accionGlobal = accion;
                                            clase_ahora = false;
                                            info = "A LAS ";
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Thursday without classes: the chain runs V, S, L, M, I.
                    clase_ahora = false;
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");
                        if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                            info = "VIERNES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("V#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                            info = "SABADO A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("S#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                            info = "LUNES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("L#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                            Log.v("ACCION GLOBAL", accionGlobal);
                        } else if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                            info = "MARTES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("M#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                            Log.v("ACCION GLOBAL", accionGlobal);
                        } else if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                            info = "MIERCOLES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("I#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                            Log.v("ACCION GLOBAL", accionGlobal);
                        }

                    }

                }
                break;
            //HORARIO VIERNES
            case 6:
                // Friday: letter V. The next-day chain runs S, L, M, I, J and ends with V.
                if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");

                        for (String accion : acciones) {
                            if (accion.contains("V#")) {
                                if ((hora_inicial + Integer.valueOf(accion.split("#")[2])) > hora_final_del_dia) {
                                    hora_final_del_dia = hora_inicial + Integer.valueOf(accion.split("#")[2]);
                                }
                            }
                        }
                        if (hora_final_del_dia - hora_actual_int <= 15) {


                            if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                                info = "SABADO A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("S#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                                info = "LUNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("L#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                                info = "MARTES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("M#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                                info = "MIERCOLES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("I#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                                info = "JUEVES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("J#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                                info = "VIERNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("V#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Today search on Friday's V lines. The room text of a current line is
                            // written at once and written again from accionGlobal after the
                            // switch.
                            for (String accion : acciones) {
                                if (accion.contains("V#")) {
                                    if (hora_inicial + Integer.valueOf(accion.split("#")[1]) <= hora_actual_int && (hora_inicial + Integer.valueOf(accion.split("#")[2]) - hora_actual_int) > 15) {

                                        info = "AHORA";
                                        views.setTextViewText(R.id.aula_4x1, accion.split("#")[3].charAt(3) + " - " + accion.split("#")[3].split(" ")[1]);
                                        clase_ahora = true;
                                        numero_materia = x - 23;
                                        accionGlobal = accion;
                                        Log.v("CLASE AHORA", "true");
                                        break;
                                    } else if (((hora_actual_int < (hora_inicial + Integer.valueOf(accion.split("#")[1]))) && !clase_ahora)) {

                                        if ((hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int) < hora_de_la_proxima_hora) {
                                            hora_de_la_proxima_hora = hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int;
                                            numero_materia = x - 23;
                                            accionGlobal = accion;
                                            clase_ahora = false;
                                            info = "A LAS ";
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Friday without classes: the chain runs S, L, M, I, J.
                    clase_ahora = false;
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");
                        if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                            info = "SABADO A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("S#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                            info = "LUNES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("L#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                            Log.v("ACCION GLOBAL", accionGlobal);
                        } else if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                            info = "MARTES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("M#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                            info = "MIERCOLES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("I#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                            info = "JUEVES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("J#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        }


                    }
                }
                break;
            //HORARIO SABADO
            case 7:
                Log.v("SABADO", "sabado");
                // Saturday: today's marker is "S#". The next-day chain wraps straight to Monday
                // and runs L, M, I, J, V, S.
                if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");

                        for (String accion : acciones) {
                            if (accion.contains("S#")) {
                                if ((hora_inicial + Integer.valueOf(accion.split("#")[2])) > hora_final_del_dia) {
                                    hora_final_del_dia = hora_inicial + Integer.valueOf(accion.split("#")[2]);
                                }
                            }
                        }
                        // As on the other days, the compared end is the running maximum. If the
                        // first subject has no S lines, hora_final_del_dia is still 0, and at 1000
                        // the value 0 - 1000 = -1000 is at most 15. That subject is then searched
                        // for the next day's lines, and info takes a day name that an in-progress
                        // or upcoming line scanned later can overwrite.
                        if (hora_final_del_dia - hora_actual_int <= 15) {


                            if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                                info = "LUNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("L#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                            Log.v("SABADO", "ACCION GLOBAL: " + accionGlobal);
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                                info = "MARTES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("M#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                                info = "MIERCOLES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("I#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                                info = "JUEVES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("J#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                                info = "VIERNES A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("V#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            } else if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                                info = "SABADO A LAS ";
                                for (String accion : acciones) {
                                    if (accion.contains("S#")) {
                                        if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                            numero_materia = x - 23;
                                            hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                            accionGlobal = accion;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Today search on Saturday's S lines, with the same tests and the same
                            // scope of break as on the weekdays.
                            for (String accion : acciones) {
                                if (accion.contains("S#")) {
                                    if (hora_inicial + Integer.valueOf(accion.split("#")[1]) <= hora_actual_int && (hora_inicial + Integer.valueOf(accion.split("#")[2]) - hora_actual_int) > 15) {

                                        info = "AHORA";
                                        views.setTextViewText(R.id.aula_4x1, accion.split("#")[3].charAt(3) + " - " + accion.split("#")[3].split(" ")[1]);
                                        clase_ahora = true;
                                        numero_materia = x - 23;
                                        accionGlobal = accion;
                                        Log.v("CLASE AHORA", "true");
                                        break;
                                    } else if (((hora_actual_int < (hora_inicial + Integer.valueOf(accion.split("#")[1]))) && !clase_ahora)) {

                                        if ((hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int) < hora_de_la_proxima_hora) {
                                            hora_de_la_proxima_hora = hora_inicial + Integer.valueOf(accion.split("#")[1]) - hora_actual_int;
                                            numero_materia = x - 23;
                                            accionGlobal = accion;
                                            clase_ahora = false;
                                            info = "A LAS ";
                                        }

                                    }
                                }
                            }
                        }

                    }

                } else {
                    // Saturday without classes: the chain starts at L, the following Monday, and
                    // moves forward through the week.
                    clase_ahora = false;
                    for (int x = 23; x < 38; x++) {
                        String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");

                        if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                            info = "LUNES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("L#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                            Log.v("ACCION GLOBAL", accionGlobal);
                        } else if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                            info = "MARTES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("M#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                            info = "MIERCOLES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("I#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                            info = "JUEVES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("J#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                            info = "VIERNES A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("V#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        } else if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                            info = "SABADO A LAS ";
                            for (String accion : acciones) {
                                if (accion.contains("S#")) {
                                    if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                        numero_materia = x - 23;
                                        hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                        accionGlobal = accion;
                                    }
                                }
                            }
                        }

                    }



                }

                break;
            //HORARIO DOMINGO
            case 1:
                // Sunday has no today search. clase_ahora keeps its false starting value, and the
                // earliest line of the first class day from Monday on is chosen.
                for (int x = 23; x < 38; x++) {
                    String[] acciones = bd_horario_del_alumno.split("---")[x].split("\n");

                    if (bd_horario_del_alumno.split("---")[4].contains("L")) {
                        info = "LUNES A LAS ";
                        for (String accion : acciones) {
                            if (accion.contains("L#")) {
                                if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                    numero_materia = x - 23;
                                    hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                    accionGlobal = accion;
                                }
                            }
                        }
                        Log.v("ACCION GLOBAL", accionGlobal);
                    } else if (bd_horario_del_alumno.split("---")[4].contains("M")) {
                        info = "MARTES A LAS ";
                        for (String accion : acciones) {
                            if (accion.contains("M#")) {
                                if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                    numero_materia = x - 23;
                                    hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                    accionGlobal = accion;
                                }
                            }
                        }
                    } else if (bd_horario_del_alumno.split("---")[4].contains("I")) {
                        info = "MIERCOLES A LAS ";
                        for (String accion : acciones) {
                            if (accion.contains("I#")) {
                                if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                    numero_materia = x - 23;
                                    hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                    accionGlobal = accion;
                                }
                            }
                        }
                    } else if (bd_horario_del_alumno.split("---")[4].contains("J")) {
                        info = "JUEVES A LAS ";
                        for (String accion : acciones) {
                            if (accion.contains("J#")) {
                                if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                    numero_materia = x - 23;
                                    hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                    accionGlobal = accion;
                                }
                            }
                        }
                    } else if (bd_horario_del_alumno.split("---")[4].contains("V")) {
                        info = "VIERNES A LAS ";
                        for (String accion : acciones) {
                            if (accion.contains("V#")) {
                                if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                    numero_materia = x - 23;
                                    hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                    accionGlobal = accion;
                                }
                            }
                        }
                    } else if (bd_horario_del_alumno.split("---")[4].contains("S")) {
                        info = "SABADO A LAS ";
                        for (String accion : acciones) {
                            if (accion.contains("S#")) {
                                if (Integer.valueOf(accion.split("#")[1]) - hora_inicial < hora_comparada) {
                                    numero_materia = x - 23;
                                    hora_comparada = Integer.valueOf(accion.split("#")[1]) - hora_inicial;
                                    accionGlobal = accion;
                                }
                            }
                        }
                    }

                }
                break;
            // DAY_OF_WEEK only yields 1 to 7, and all of them are handled above, so this branch
            // does nothing.
            default:
                break;

        }

        // Runs after the switch because it needs the final clase_ahora and accionGlobal. It
        // appends the start time to info only when no class is in progress.
        actualizar_hora();


        // Spanish uses the singular article for one o'clock. A next class at 1310 gives "A LAS
        // 01:10PM", which is changed here to "A LA 01:10PM"; a day prefix such as "JUEVES " is
        // kept.
        if (info.contains("A LAS 01:")) {
            info = info.replace("A LAS 01:", "A LA 01:");
        }
        // Rewrites the room view from the final accionGlobal, which also covers lines chosen by
        // the upcoming and next-day searches. accionGlobal must have at least four '#' fields
        // here, or the index throws before anything is pushed.
        views.setTextViewText(R.id.aula_4x1, accionGlobal.split("#")[3].charAt(3) + " - " + accionGlobal.split("#")[3].split(" ")[1]);
        // info now holds the status and, unless a class is in progress, the formatted start time.
        views.setTextViewText(R.id.info_4x1, info);


        // Block numero_materia plus 8 holds the chosen subject's details, split on '#': field 0 is
        // the nrc text, field 2 the subject name and field 3 the teacher. So subject block 23
        // pairs with block 8 and block 37 with block 22. In the teacher text, '~' is shown as 'Ñ'.
        maestro = bd_horario_del_alumno.split("---")[numero_materia + 8].split("#")[3].trim().replace("~", "Ñ");

        // Colours are saved per student code as a list separated by '-'; when there is no entry,
        // the defaults are used.
        String[] bd_colores_guardados = preferenciasCCV.getString("colores" + codigo, coloresPredeterminados).split("-");


        String cargarColores[] = bd_colores_guardados;

        views.setTextViewText(R.id.materia_4x1, bd_horario_del_alumno.split("---")[numero_materia + 8].split("#")[2].trim());
        // Entry numero_materia plus 1 becomes the background. Color.parseColor takes #RRGGBB or
        // #AARRGGBB and throws IllegalArgumentException on other text, which would end update
        // before the views are pushed.
        views.setInt(R.id.materia_4x1, "setBackgroundColor", Color.parseColor((cargarColores[numero_materia + 1])));
        views.setTextViewText(R.id.nrc_4x1, bd_horario_del_alumno.split("---")[numero_materia + 8].split("#")[0].trim());
        views.setTextViewText(R.id.profesor_4x1, maestro);
        // Writes info to info_4x1 again with the same value, only on this instance's first pass.
        if (!unaVez) {
            unaVez = true;
            Log.v("INFO", info);
            views.setTextViewText(R.id.info_4x1, info);
        }

        //PARA QUE AL HACER CLICK TE DIRIJA A LA PANTALLA PRINCIPAL
        Intent intent = new Intent(context, HorarioAlumno.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,R.layout.widget_horarioccv_layout);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from outside any
        // activity task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Intent data takes part in PendingIntent matching while extras do not, so storing the
        // intent's own URI form as its data makes the extras count toward the match.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));


        // Request code 0 with FLAG_UPDATE_CURRENT returns the matching PendingIntent with its
        // extras replaced by this intent's.
        PendingIntent pendIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Attach an on-click listener to the widget
        views.setOnClickPendingIntent(R.id.widget4x1, pendIntent);



        //update the widgets
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Every placed instance of this provider receives the same views, so each one shows the
        // same student and class.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, this.getClass()));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
       // Called last, so an exception in the drawing above leaves no new alarm set.
       actualizar_widget(context);
    }

    /**
     * Appends the next class start to info as a 12-hour time with AM or PM, but only when
     * clase_ahora is false. It needs accionGlobal to hold a line whose field 1 is an integer, and
     * hora_inicial plus that offset to have three or four digits.
     */
    private void actualizar_hora() {
        if (!clase_ahora) {
            Log.v("ACTUALIZAR HORA", accionGlobal);
            // Absolute start in HHMM: 700 plus 30 gives 730.
            int hora_inicial_prox_clase = hora_inicial + Integer.valueOf(accionGlobal.split("#")[1]);
            String st_hora_inicial_prox_clase = "" + hora_inicial_prox_clase;
            // Three digits means an hour below 10, and the hour is padded: 730 becomes "07:30AM".
            if (st_hora_inicial_prox_clase.length() == 3) {
                info = info + "0" + st_hora_inicial_prox_clase.charAt(0) + ":" + st_hora_inicial_prox_clase.charAt(1) + st_hora_inicial_prox_clase.charAt(2) + "AM";
            } else {
                // Four digits: the first two characters are the hour and the last two the minutes.
                String hora = "" + st_hora_inicial_prox_clase.charAt(0) + st_hora_inicial_prox_clase.charAt(1);
                int hora_int = Integer.valueOf(hora);
                if (hora_int >= 12) {
                    // Noon stays 12: 1215 gives "12:15PM".
                    if (hora_int == 12) {
                        info = info + hora_int + ":" + st_hora_inicial_prox_clase.charAt(2) + st_hora_inicial_prox_clase.charAt(3) + "PM";
                    } else {
                        // Later hours drop 12 and are padded to two digits: 1545 gives 3 and
                        // "03:45PM", and 2210 gives "10:10PM".
                        hora_int = hora_int - 12;
                        String nueva_int = "" + hora_int;
                        if (nueva_int.length() == 1) {
                            info = info + "0" + nueva_int + ":" + st_hora_inicial_prox_clase.charAt(2) + st_hora_inicial_prox_clase.charAt(3) + "PM";
                        } else {
                            info = info + nueva_int + ":" + st_hora_inicial_prox_clase.charAt(2) + st_hora_inicial_prox_clase.charAt(3) + "PM";
                        }
                    }
                } else {
                    // Hours 10 and 11 already have two digits: 1015 gives "10:15AM".
                    info = info + hora_int + ":" + st_hora_inicial_prox_clase.charAt(2) + st_hora_inicial_prox_clase.charAt(3) + "AM";
                }
            }
        }
    }

    /**
     * Entry point for every broadcast to this provider, including the one sent by the alarm that
     * actualizar_widget sets.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // For ACTION_APPWIDGET_UPDATE, the superclass dispatches to onUpdate, which only logs; this
        // update draws every broadcast once and sets the next alarm.
        super.onReceive(context, intent);
        Log.v("ON RECIBE", "OK");
        // When update returns early for lack of a schedule, nothing is drawn and no alarm is set,
        // so refreshing resumes only with the next broadcast.
        update(context);
    }
}
