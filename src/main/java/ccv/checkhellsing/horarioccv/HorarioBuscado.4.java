package ccv.checkhellsing.horarioccv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.gc.materialdesign.views.ButtonFloatSmall;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

/**
 * Activity that shows a searched timetable. It has one scroll column for hours and one per
 * weekday, Monday to Saturday, kept at the same scroll position, plus dialogs to view subject
 * details and change each subject's colour.
 */
public class HorarioBuscado extends ActionBarActivity implements ScrollViewListener {

  private ObservableScrollView sv_hora;
  private ObservableScrollView sv_lunes;
  private ObservableScrollView sv_martes;
  private ObservableScrollView sv_miercoles;
  private ObservableScrollView sv_jueves;
  private ObservableScrollView sv_viernes;
  private ObservableScrollView sv_sabado;

  private Boolean interceptScroll = true;

  private String bd_horario_del_alumno ="";
  private ImageView mano;
  private String codigo;

  private ButtonFloatSmall dialog_ayuda;
  private ButtonFloatSmall dialog_palomita;

  private SharedPreferences preferenciasCCV;
  private SharedPreferences.Editor editor;

  private String colorLibreHex = "#ff711f1f";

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

  /**
   * One field holds whichever dialog is open. Every dialog method overwrites it, so the dismiss
   * calls in listeners close the dialog most recently shown.
   */
  private AlertDialog alertbox;
  private AlertDialog.Builder builder;


  /**
   * Este es el método que se ejecuta durante el scroll de los ScrollViews, intercepta el scroll de
   * todos los sv y los bloquea temporalmente mientras desplaza a los demás.
   */
  public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy)
  {
    if(interceptScroll)
    {
      // While this flag is false, any onScrollChanged that arrives as the other views are moved is
      // ignored. Only the view the user touched drives the others, and the calls do not bounce
      // back and forth between views.
      interceptScroll = false;
      if(scrollView == sv_hora)
      {
        // Take reference of all and scroll through all
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_lunes)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_martes)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_miercoles)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_jueves)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_viernes)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
        sv_sabado.onOverScrolled(x, y, true, true);
      }
      else if(scrollView == sv_sabado)
      {
        sv_hora.onOverScrolled(x, y, true, true);
        sv_lunes.onOverScrolled(x, y, true, true);
        sv_martes.onOverScrolled(x, y, true, true);
        sv_jueves.onOverScrolled(x, y, true, true);
        sv_viernes.onOverScrolled(x, y, true, true);
        sv_miercoles.onOverScrolled(x, y, true, true);
      }
      // Re-enables syncing once every follower has been moved to the same x and y.
      interceptScroll = true ; // Realise the touchs
    }
  }


  /**
   * Este método es el dialog con el cual se puede elegir un color para la materia y cambiar su
   * color
   */
  private void mostrarDialogCambiarColorIndividual(int x)
  {
    // 1.- Inflacion del layout
    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final View vi = inflater.inflate(R.layout.dialog_color_picker_individual, null);

    TextView ttt_0 = (TextView) vi.findViewById(R.id.tv_titulo_dialog_0);

    // Variables
    final Button bt_preview_1_0 = (Button) vi.findViewById(R.id.bt_preview_1_0);
    final Button bt_preview_2_0 = (Button) vi.findViewById(R.id.bt_preview_2_0);
    final ColorPicker picker_0 = (ColorPicker) vi.findViewById(R.id.picker_0);

    // Shows the picker's starting colour before any change event fires, so the new-colour preview
    // is never blank.
    bt_preview_2_0.setBackgroundColor(picker_0.getColor());

    String color_individual = "";

    // Maps subject index 0 to 14 onto color1 to color15. Any other x leaves the string empty, and
    // Color.parseColor on it below throws IllegalArgumentException.
    switch(x)
    {
      case 0:
        color_individual = color1;
        break;
      case 1:
        color_individual = color2;
        break;
      case 2:
        color_individual = color3;
        break;
      case 3:
        color_individual = color4;
        break;
      case 4:
        color_individual = color5;
        break;
      case 5:
        color_individual = color6;
        break;
      case 6:
        color_individual = color7;
        break;
      case 7:
        color_individual = color8;
        break;
      case 8:
        color_individual = color9;
        break;
      case 9:
        color_individual = color10;
        break;
      case 10:
        color_individual = color11;
        break;
      case 11:
        color_individual = color12;
        break;
      case 12:
        color_individual = color13;
        break;
      case 13:
        color_individual = color14;
        break;
      case 14:
        color_individual = color15;
        break;
    }

    bt_preview_1_0.setText("Color Anterior: " + color_individual.toUpperCase());

    SVBar svBar_0 = (SVBar) vi.findViewById(R.id.svbar_0);
    // The saturation/value bar must be attached to the picker for its changes to feed the picker's
    // colour.
    picker_0.addSVBar(svBar_0); // Add bar to picker

    picker_0.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() { // Event onchangecolor
      @Override
      public void onColorChanged(int i) {
        bt_preview_2_0.setBackgroundColor(i);
        // Integer.toHexString of an opaque colour gives eight digits, AARRGGBB. substring(2) drops
        // the alpha pair, so 0xFF19BD9B becomes "ff19bd9b" and then "#19BD9B".
        bt_preview_2_0.setText("#" + Integer.toHexString(i).substring(2).toUpperCase());
      }
    });


    dialog_ayuda = (ButtonFloatSmall) vi.findViewById(R.id.dialog_ayuda);

    dialog_ayuda.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Closes this dialog first. The help dialog replaces alertbox, so the order matters.
        alertbox.dismiss();
        // Abre el el otro dialog
        dialog_ayuda.postDelayed(new Runnable() {
          @Override
          public void run() {
            mostrarDialogNavegacionIndividual(x);
          }
        }, 300); // Delay 300ms
      }
    });

    dialog_palomita = (ButtonFloatSmall) vi.findViewById(R.id.dialog_cambiar_color);

    dialog_palomita.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Stores the picked colour into the field for subject x and keeps a copy to restyle the
        // open dialog at once.
        String colorcolor = "";

        switch(x)
        {
          case 0:
            color1 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color1;
            break;
          case 1:
            color2 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color2;
            break;
          case 2:
            color3 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color3;
            break;
          case 3:
            color4 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color4;
            break;
          case 4:
            color5 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color5;
            break;
          case 5:
            color6 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color6;
            break;
          case 6:
            color7 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color7;
            break;
          case 7:
            color8 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color8;
            break;
          case 8:
            color9 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color9;
            break;
          case 9:
            color10 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color10;
            break;
          case 10:
            color11 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color11;
            break;
          case 11:
            color12 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color12;
            break;
          case 12:
            color13 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color13;
            break;
          case 13:
            color14 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color14;
            break;
          case 14:
            color15 = "#" + Integer.toHexString(picker_0.getColor()).substring(2).toUpperCase();
            colorcolor = color15;
            break;
        }

        // Restyles the open dialog with the new colour, so it stays in step with the saved value
        // without reopening.
        ttt_0.setBackgroundColor(Color.parseColor(colorcolor));
        bt_preview_1_0.setBackgroundColor(Color.parseColor(colorcolor));
        bt_preview_1_0.setText("Color Anterior: " + colorcolor.toUpperCase());
        dialog_palomita.setBackgroundColor(Color.parseColor(colorcolor));
        dialog_ayuda.setBackgroundColor(Color.parseColor(colorcolor));



        // The saved value is sixteen colours joined by "-": first colorLibreHex, then color1 to
        // color15 in order. Whatever reads the "colores" key expects this exact order and count.
        String colores_modificados =
                colorLibreHex + "-" +
                color1 + "-" + color2 + "-" + color3 + "-" + color4 + "-" + color5 + "-" +
                color6 + "-" + color7 + "-" + color8 + "-" + color9 + "-" + color10 + "-" +
                color11 + "-" + color12 + "-" + color13 + "-" + color14 + "-" + color15;

        // Guardar los colores nuevos
        editor = preferenciasCCV.edit(); // Abrir el editor
        // The key includes codigo, so each timetable code keeps its own colour set.
        editor.putString("colores" + codigo, colores_modificados); // Guardarlo
        // apply() writes asynchronously and does not report failure.
        editor.apply(); // Aplicarlo

        // Cambia el color de los botones
        cambiarColorBotones();

        // Cambia los textos de los botones
        cambiarTextosDeBotones();
      }
    });

    // Set old center color
    String kkkolor = "";
    switch(x)
    {
      case 0:
        kkkolor = color1;
        break;
      case 1:
        kkkolor = color2;
        break;
      case 2:
        kkkolor = color3;
        break;
      case 3:
        kkkolor = color4;
        break;
      case 4:
        kkkolor = color5;
        break;
      case 5:
        kkkolor = color6;
        break;
      case 6:
        kkkolor = color7;
        break;
      case 7:
        kkkolor = color8;
        break;
      case 8:
        kkkolor = color9;
        break;
      case 9:
        kkkolor = color10;
        break;
      case 10:
        kkkolor = color11;
        break;
      case 11:
        kkkolor = color12;
        break;
      case 12:
        kkkolor = color13;
        break;
      case 13:
        kkkolor = color14;
        break;
      case 14:
        kkkolor = color15;
        break;
    }

    ttt_0.setBackgroundColor(Color.parseColor(kkkolor));
    bt_preview_1_0.setBackgroundColor(Color.parseColor(kkkolor));
    dialog_palomita.setBackgroundColor(Color.parseColor(kkkolor));
    dialog_ayuda.setBackgroundColor(Color.parseColor(kkkolor));

    // The picker's centre shows the subject's current colour as the old colour beside the new
    // choice.
    picker_0.setOldCenterColor(Color.parseColor(kkkolor));

    // Set title
    ttt_0.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[2]);

    builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
    builder.setView(vi); // Asigna la vista al dialog
    alertbox = builder.create();
    alertbox.setCanceledOnTouchOutside(true);
    alertbox.show();
  }


  private void mostrarDialogNavegacionIndividual(final int x)
  {
    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View vi = inflater.inflate(R.layout.dialog_menu_navegacion_individual_layout, null);

    mano = (ImageView) vi.findViewById(R.id.mano_touch);

    // navegacion runs after mano is assigned, so anything it does with the hand image sees the
    // view from this layout.
    navegacion();

    builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
    builder.setView(vi); // Asigna la vista al dialog

    final Button positivo = (Button) vi.findViewById(R.id.bt_dialog_positivo);
    Button button = (Button) vi.findViewById(R.id.bt_dialog_negativo);

    positivo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        alertbox.dismiss();

        // Abre el el otro dialog
        positivo.postDelayed(new Runnable() {
          @Override
          public void run() {
            mostrarDialogCambiarColorIndividual(x);
          }
        }, 300); // Delay 300ms
      }
    });
    alertbox = builder.create();
    alertbox.setCanceledOnTouchOutside(true);
    alertbox.show();

    // Starts the hand animation half a second after show(), once the dialog is on screen.
    mano.postDelayed(new Runnable() {
      @Override
      public void run() {
        animation(mano);
      }
    }, 500);
  }

  /**
   * Shows the details of subject x. aMeme is a separate "#"-separated entry whose field 3 supplies
   * the classroom. All other fields come from the subject's record in bd_horario_del_alumno.
   */
  private void mostrarDialogInformacionMaterias(final int x, String aMeme)
  {
    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View vi = inflater.inflate(R.layout.dialog_informacion_materias_layout, null);

    TextView t_materia = (TextView) vi.findViewById(R.id.tv_titulo_dialog_info_materias);
    final TextView t_nrc = (TextView) vi.findViewById(R.id.tv_info_nrc);
    TextView t_clave = (TextView) vi.findViewById(R.id.tv_info_clave);
    TextView t_maestro = (TextView) vi.findViewById(R.id.tv_info_nombre_del_maestro);
    TextView t_aula = (TextView) vi.findViewById(R.id.tv_info_aula);
    TextView t_creditos = (TextView) vi.findViewById(R.id.tv_info_creditos);
    Button cambiarColor = (Button) vi.findViewById(R.id.bt_cambiar_color_una_materia);
    Button listadealumnos = (Button) vi.findViewById(R.id.bt_lista_de_alumnos);

    // The listener below reads this, so it must be final and assigned on every path. The default
    // branch covers indexes outside 1 to 15.
    final String kkolor;

    cambiarColor.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertbox.dismiss();
        // Opens the colour dialog directly, with no delay, after dismissing this one.
        mostrarDialogCambiarColorIndividual(x);
      }
    });

    // Titulo y color de la materia seleccionada
    t_materia.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[2].trim());

    // Shifted by one so that case n uses colorn. An unknown x leaves the title uncoloured and
    // passes an empty colour to the student list.
    switch (x + 1)
    {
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
        kkolor= "";
    }

    // NRC
    t_nrc.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[0].trim());
    // Clave
    t_clave.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[1].trim());
    // Nombre Maestro(s)
    if(bd_horario_del_alumno.split("---")[x + 8].split("#")[3].trim().equals(","))
    {
      t_maestro.setText("NO ASIGNADO");
    }
    else
    {
      // "~" in the stored teacher text stands for "Ñ" and is turned back before display.
      t_maestro.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[3].trim().replace("~", "Ñ"));
    }
    // Aula
    t_aula.setText(aMeme.split("#")[3].trim());
    // Créditos
    t_creditos.setText(bd_horario_del_alumno.split("---")[x + 8].split("#")[4].trim());

    listadealumnos.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertbox.dismiss();
        // Passes the values from the TextViews already filled above, so the list uses the same NRC
        // and title that are shown.
        mostrarDialogListaAlumnos(t_nrc.getText().toString(), t_materia.getText().toString(),kkolor);
      }
    });

    builder = new AlertDialog.Builder(this, R.style.Style_desvanecer_dialog);
    builder.setView(vi); // Asigna la vista al dialog

    alertbox = builder.create();
    // Tapping outside closes the dialog, and with it the pending choice.
    alertbox.setCanceledOnTouchOutside(true);
    alertbox.show();
  }
}
