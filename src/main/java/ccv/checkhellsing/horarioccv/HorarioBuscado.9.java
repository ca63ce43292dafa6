package ccv.checkhellsing.horarioccv;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

/**
 * Activity that shows a pager of colour-picker pages. Page 0 edits the colour for free slots,
 * shown under the title "LIBRE". Pages 1 to 15 each edit colorN and take their title from the
 * schedule string in bd_horario_del_alumno.
 */
public class HorarioBuscado extends ActionBarActivity implements  ScrollViewListener {


    /**
     * The widget fields for each page stay null until that page is first instantiated. They are
     * reassigned each time the pager rebuilds the page.
     */
    private TextView ttt;
    private TextView ttt_1;
    private TextView ttt_2;
    private TextView ttt_3;
    private TextView ttt_4;
    private TextView ttt_5;
    private TextView ttt_6;
    private TextView ttt_7;
    private TextView ttt_8;
    private TextView ttt_9;
    private TextView ttt_10;
    private TextView ttt_11;
    private TextView ttt_12;
    private TextView ttt_13;
    private TextView ttt_14;
    private TextView ttt_15;
    private ColorPicker picker;
    private Button bt_preview_1;
    private Button bt_preview_2;
    private ColorPicker picker_1;
    private Button bt_preview_1_1;
    private Button bt_preview_2_1;
    private ColorPicker picker_2;
    private Button bt_preview_1_2;
    private Button bt_preview_2_2;
    private ColorPicker picker_3;
    private Button bt_preview_1_3;
    private Button bt_preview_2_3;
    private ColorPicker picker_4;
    private Button bt_preview_1_4;
    private Button bt_preview_2_4;
    private ColorPicker picker_5;
    private Button bt_preview_1_5;
    private Button bt_preview_2_5;
    private ColorPicker picker_6;
    private Button bt_preview_1_6;
    private Button bt_preview_2_6;
    private ColorPicker picker_7;
    private Button bt_preview_1_7;
    private Button bt_preview_2_7;
    private ColorPicker picker_8;
    private Button bt_preview_1_8;
    private Button bt_preview_2_8;
    private ColorPicker picker_9;
    private Button bt_preview_1_9;
    private Button bt_preview_2_9;
    private ColorPicker picker_10;
    private Button bt_preview_1_10;
    private Button bt_preview_2_10;
    private ColorPicker picker_11;
    private Button bt_preview_1_11;
    private Button bt_preview_2_11;
    private ColorPicker picker_12;
    private Button bt_preview_1_12;
    private Button bt_preview_2_12;
    private ColorPicker picker_13;
    private Button bt_preview_1_13;
    private Button bt_preview_2_13;
    private ColorPicker picker_14;
    private Button bt_preview_1_14;
    private Button bt_preview_2_14;
    private ColorPicker picker_15;
    private Button bt_preview_1_15;
    private Button bt_preview_2_15;
    /**
     * Schedule data split on "---" and then on "#" by pages 1 to 15. It must be filled with enough
     * segments before any of those pages is instantiated. Page 0 does not read it.
     */
    private String bd_horario_del_alumno = "";
    /**
     * Colours are stored as strings and passed to Color.parseColor, which accepts only "#RRGGBB"
     * or "#AARRGGBB". Any other length throws IllegalArgumentException when the page is built.
     */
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
    private String color12= "#FF39281A";
    private String color13= "#FF487E36";
    private String color14= "#FF8f38";
    private String color15="#9E5F00";
    /**
     * Last colour chosen on any page as "#RRGGBB", with no alpha. Every page writes to this one
     * field, both on creation and from its listener.
     */
    private String kolor;





    /**
     * Builds one colour-picker page per position, 0 to 15. Each page inflates its own layout and
     * fills that page's widget fields.
     */
    class ContactPagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider{


        /**
         * Holds the last view this adapter built. instantiateItem returns it as the page key, and
         * a later call overwrites it.
         */
        View view;
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            switch (position) {

                case 0 :
                      {
                          // Inflating with a null parent means any layout parameters on the
                          // layout's root element are not applied. The page is attached with
                          // addView further down instead.
                          LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                          view = inflater.inflate(R.layout.dialog_color_picker, null);

                          ttt = (TextView) view.findViewById(R.id.tv_titulo_dialog);
                          bt_preview_1  = (Button) view.findViewById(R.id.bt_preview_1);
                          bt_preview_2  = (Button) view.findViewById(R.id.bt_preview_2);
                          picker = (ColorPicker) view.findViewById(R.id.picker);

                          bt_preview_1.setText("Color Anterior: " + colorLibreHex.toUpperCase());

                          SVBar svBar = (SVBar) view.findViewById(R.id.svbar);
                          // Links the saturation/value bar to the picker so that moving the bar
                          // changes the picker's colour. This is done before the colour is first
                          // read below.
                          picker.addSVBar(svBar);


                          // Derives "#RRGGBB" from the picker's ARGB int by dropping the first two
                          // hex digits, which are the alpha byte. For example, 0xFF336699 gives
                          // "ff336699", then "336699", then "#336699". Integer.toHexString omits
                          // leading zeros, so this only removes exactly the alpha byte when the
                          // alpha is at least 0x10 and the string has eight digits. Unlike the
                          // listener below, this first value is not upper-cased.
                          kolor = "#" + Integer.toHexString(picker.getColor()).substring(2);
                          // Fills the "new colour" preview with the picker's current colour before
                          // any change event has fired, so the preview is not blank on first
                          // display.
                          bt_preview_2.setBackgroundColor(Color.parseColor(kolor));



                          picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                              @Override
                              public void onColorChanged(int color) {
                                  // Runs on every picker movement. It rewrites the shared kolor
                                  // field, so kolor always holds the colour of whichever picker on
                                  // any page changed last, not the colour of this page.
                                  kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                                  bt_preview_2.setBackgroundColor(Color.parseColor(kolor));
                                  bt_preview_2.setText(kolor);
                              }

                          });

                          // The title strip and the "previous colour" button show the stored
                          // colour, while bt_preview_2 shows the colour being picked. The two
                          // buttons give a before-and-after comparison.
                          ttt.setBackgroundColor(Color.parseColor(colorLibreHex));
                          bt_preview_1.setBackgroundColor(Color.parseColor(colorLibreHex));

                          // Shows the stored colour in the picker's centre as the old colour, next
                          // to the new one the user is choosing.
                          picker.setOldCenterColor(Color.parseColor(colorLibreHex));

                          ttt.setText("LIBRE");
                          actualizaBoton();

                          // Inserts the page at child index 0 of the container. The pager tracks
                          // pages by the returned key, not by child order.
                          container.addView(view, 0);
                      }
                    break;

                case 1 :

                {

                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    // Pages 1 to 15 repeat the page 0 steps with their own layout, ids and colorN.
                    // Only the title source differs: it comes from the schedule string instead of
                    // a fixed label.
                    view = inflater.inflate(R.layout.dialog_color_picker_1, null);
                    ttt_1 = (TextView) view.findViewById(R.id.tv_titulo_dialog1);
                    bt_preview_1_1  = (Button) view.findViewById(R.id.bt_preview_1_1);
                    bt_preview_2_1  = (Button) view.findViewById(R.id.bt_preview_2_1);
                    picker_1 = (ColorPicker) view.findViewById(R.id.picker_1);
                    bt_preview_1_1.setText("Color Anterior: " + color1.toUpperCase());

                    SVBar svBar_1 = (SVBar) view.findViewById(R.id.svbar_1);
                    picker_1.addSVBar(svBar_1);


                    // Same derivation as on page 0: the alpha byte is cut from the hex string to
                    // form "#RRGGBB".
                    kolor = "#" + Integer.toHexString(picker_1.getColor()).substring(2);
                    bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));



                    picker_1.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_1.setText(kolor);
                        }

                    });

                    // The stored colour must parse with Color.parseColor, otherwise this page
                    // throws while it is being built.
                    ttt_1.setBackgroundColor(Color.parseColor(color1));
                    bt_preview_1_1.setBackgroundColor(Color.parseColor(color1));

                    picker_1.setOldCenterColor(Color.parseColor(color1));



                    // Page i reads the text from segment 7 + i of the "---"-separated string, so
                    // page 1 reads segment 8. The string must have at least nine segments here, or
                    // the index throws ArrayIndexOutOfBoundsException. String.split drops trailing
                    // empty segments, so empty fields at the end do not count toward that length.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[8].split("#");

                    // Takes the third "#"-separated field of the segment as the title. A segment
                    // with fewer than two "#" separators throws here, after the view is built but
                    // before it is added to the container.
                    ttt_1.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 2 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_2, null);
                    ttt_2 = (TextView) view.findViewById(R.id.tv_titulo_dialog2);
                    bt_preview_1_2  = (Button) view.findViewById(R.id.bt_preview_1_2);
                    bt_preview_2_2  = (Button) view.findViewById(R.id.bt_preview_2_2);
                    picker_2 = (ColorPicker) view.findViewById(R.id.picker_2);
                    bt_preview_1_2.setText("Color Anterior: " + color2.toUpperCase());

                    SVBar svBar_2 = (SVBar) view.findViewById(R.id.svbar_2);
                    picker_2.addSVBar(svBar_2);


                    kolor = "#" + Integer.toHexString(picker_2.getColor()).substring(2);
                    bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));



                    picker_2.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_2.setText(kolor);
                        }

                    });

                    ttt_2.setBackgroundColor(Color.parseColor(color2));
                    bt_preview_1_2.setBackgroundColor(Color.parseColor(color2));

                    picker_2.setOldCenterColor(Color.parseColor(color2));



                    // Page 2 reads segment 9, so the string must have at least ten segments.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[9].split("#");

                    ttt_2.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 3 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_3, null);
                    ttt_3 = (TextView) view.findViewById(R.id.tv_titulo_dialog3);
                    bt_preview_1_3  = (Button) view.findViewById(R.id.bt_preview_1_3);
                    bt_preview_2_3  = (Button) view.findViewById(R.id.bt_preview_2_3);
                    picker_3 = (ColorPicker) view.findViewById(R.id.picker_3);
                    bt_preview_1_3.setText("Color Anterior: " + color3.toUpperCase());

                    SVBar svBar_3 = (SVBar) view.findViewById(R.id.svbar_3);
                    picker_3.addSVBar(svBar_3);


                    kolor = "#" + Integer.toHexString(picker_3.getColor()).substring(2);
                    bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));



                    picker_3.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_3.setText(kolor);
                        }

                    });

                    ttt_3.setBackgroundColor(Color.parseColor(color3));
                    bt_preview_1_3.setBackgroundColor(Color.parseColor(color3));

                    picker_3.setOldCenterColor(Color.parseColor(color3));



                    // Page 3 reads segment 10, so at least eleven segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[10].split("#");

                    ttt_3.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 4 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_4, null);
                    ttt_4 = (TextView) view.findViewById(R.id.tv_titulo_dialog4);
                    bt_preview_1_4  = (Button) view.findViewById(R.id.bt_preview_1_4);
                    bt_preview_2_4  = (Button) view.findViewById(R.id.bt_preview_2_4);
                    picker_4 = (ColorPicker) view.findViewById(R.id.picker_4);
                    bt_preview_1_4.setText("Color Anterior: " + color4.toUpperCase());

                    SVBar svBar_4 = (SVBar) view.findViewById(R.id.svbar_4);
                    picker_4.addSVBar(svBar_4);


                    kolor = "#" + Integer.toHexString(picker_4.getColor()).substring(2);
                    bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));



                    picker_4.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_4.setText(kolor);
                        }

                    });

                    ttt_4.setBackgroundColor(Color.parseColor(color4));
                    bt_preview_1_4.setBackgroundColor(Color.parseColor(color4));

                    picker_4.setOldCenterColor(Color.parseColor(color4));



                    // Page 4 reads segment 11, so at least twelve segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[11].split("#");

                    ttt_4.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 5 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_5, null);
                    ttt_5 = (TextView) view.findViewById(R.id.tv_titulo_dialog5);
                    bt_preview_1_5  = (Button) view.findViewById(R.id.bt_preview_1_5);
                    bt_preview_2_5  = (Button) view.findViewById(R.id.bt_preview_2_5);
                    picker_5 = (ColorPicker) view.findViewById(R.id.picker_5);
                    bt_preview_1_5.setText("Color Anterior: " + color5.toUpperCase());

                    SVBar svBar_5 = (SVBar) view.findViewById(R.id.svbar_5);
                    picker_5.addSVBar(svBar_5);


                    kolor = "#" + Integer.toHexString(picker_5.getColor()).substring(2);
                    bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));



                    picker_5.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_5.setText(kolor);
                        }

                    });

                    ttt_5.setBackgroundColor(Color.parseColor(color5));
                    bt_preview_1_5.setBackgroundColor(Color.parseColor(color5));

                    picker_5.setOldCenterColor(Color.parseColor(color5));



                    // Page 5 reads segment 12, so at least thirteen segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[12].split("#");

                    ttt_5.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 6 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_6, null);
                    ttt_6 = (TextView) view.findViewById(R.id.tv_titulo_dialog6);
                    bt_preview_1_6  = (Button) view.findViewById(R.id.bt_preview_1_6);
                    bt_preview_2_6  = (Button) view.findViewById(R.id.bt_preview_2_6);
                    picker_6 = (ColorPicker) view.findViewById(R.id.picker_6);
                    bt_preview_1_6.setText("Color Anterior: " + color6.toUpperCase());

                    SVBar svBar_6 = (SVBar) view.findViewById(R.id.svbar_6);
                    picker_6.addSVBar(svBar_6);


                    kolor = "#" + Integer.toHexString(picker_6.getColor()).substring(2);
                    bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));



                    picker_6.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_6.setText(kolor);
                        }

                    });

                    ttt_6.setBackgroundColor(Color.parseColor(color6));
                    bt_preview_1_6.setBackgroundColor(Color.parseColor(color6));

                    picker_6.setOldCenterColor(Color.parseColor(color6));



                    // Page 6 reads segment 13, so at least fourteen segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[13].split("#");

                    ttt_6.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 7 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_7, null);
                    ttt_7 = (TextView) view.findViewById(R.id.tv_titulo_dialog7);
                    bt_preview_1_7  = (Button) view.findViewById(R.id.bt_preview_1_7);
                    bt_preview_2_7  = (Button) view.findViewById(R.id.bt_preview_2_7);
                    picker_7 = (ColorPicker) view.findViewById(R.id.picker_7);
                    bt_preview_1_7.setText("Color Anterior: " + color7.toUpperCase());

                    SVBar svBar_7 = (SVBar) view.findViewById(R.id.svbar_7);
                    picker_7.addSVBar(svBar_7);


                    kolor = "#" + Integer.toHexString(picker_7.getColor()).substring(2);
                    bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));



                    picker_7.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_7.setText(kolor);
                        }

                    });

                    ttt_7.setBackgroundColor(Color.parseColor(color7));
                    bt_preview_1_7.setBackgroundColor(Color.parseColor(color7));

                    picker_7.setOldCenterColor(Color.parseColor(color7));



                    // Page 7 reads segment 14, so at least fifteen segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[14].split("#");

                    ttt_7.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 8 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_8, null);
                    ttt_8 = (TextView) view.findViewById(R.id.tv_titulo_dialog8);
                    bt_preview_1_8  = (Button) view.findViewById(R.id.bt_preview_1_8);
                    bt_preview_2_8  = (Button) view.findViewById(R.id.bt_preview_2_8);
                    picker_8 = (ColorPicker) view.findViewById(R.id.picker_8);
                    bt_preview_1_8.setText("Color Anterior: " + color8.toUpperCase());

                    SVBar svBar_8 = (SVBar) view.findViewById(R.id.svbar_8);
                    picker_8.addSVBar(svBar_8);


                    kolor = "#" + Integer.toHexString(picker_8.getColor()).substring(2);
                    bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));



                    picker_8.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_8.setText(kolor);
                        }

                    });

                    ttt_8.setBackgroundColor(Color.parseColor(color8));
                    bt_preview_1_8.setBackgroundColor(Color.parseColor(color8));

                    picker_8.setOldCenterColor(Color.parseColor(color8));



                    // Page 8 reads segment 15, so at least sixteen segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[15].split("#");

                    ttt_8.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 9 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_9, null);
                    ttt_9 = (TextView) view.findViewById(R.id.tv_titulo_dialog9);
                    bt_preview_1_9  = (Button) view.findViewById(R.id.bt_preview_1_9);
                    bt_preview_2_9  = (Button) view.findViewById(R.id.bt_preview_2_9);
                    picker_9 = (ColorPicker) view.findViewById(R.id.picker_9);
                    bt_preview_1_9.setText("Color Anterior: " + color9.toUpperCase());

                    SVBar svBar_9 = (SVBar) view.findViewById(R.id.svbar_9);
                    picker_9.addSVBar(svBar_9);


                    kolor = "#" + Integer.toHexString(picker_9.getColor()).substring(2);
                    bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));



                    picker_9.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_9.setText(kolor);
                        }

                    });

                    ttt_9.setBackgroundColor(Color.parseColor(color9));
                    bt_preview_1_9.setBackgroundColor(Color.parseColor(color9));

                    picker_9.setOldCenterColor(Color.parseColor(color9));



                    // Page 9 reads segment 16, so at least seventeen segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[16].split("#");

                    ttt_9.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 10 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_10, null);
                    ttt_10 = (TextView) view.findViewById(R.id.tv_titulo_dialog10);
                    bt_preview_1_10  = (Button) view.findViewById(R.id.bt_preview_1_10);
                    bt_preview_2_10  = (Button) view.findViewById(R.id.bt_preview_2_10);
                    picker_10 = (ColorPicker) view.findViewById(R.id.picker_10);
                    bt_preview_1_10.setText("Color Anterior: " + color10.toUpperCase());

                    SVBar svBar_10 = (SVBar) view.findViewById(R.id.svbar_10);
                    picker_10.addSVBar(svBar_10);


                    kolor = "#" + Integer.toHexString(picker_10.getColor()).substring(2);
                    bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));



                    picker_10.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_10.setText(kolor);
                        }

                    });

                    ttt_10.setBackgroundColor(Color.parseColor(color10));
                    bt_preview_1_10.setBackgroundColor(Color.parseColor(color10));

                    picker_10.setOldCenterColor(Color.parseColor(color10));



                    // Page 10 reads segment 17, so at least eighteen segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[17].split("#");

                    ttt_10.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 11 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_11, null);
                    ttt_11 = (TextView) view.findViewById(R.id.tv_titulo_dialog11);
                    bt_preview_1_11  = (Button) view.findViewById(R.id.bt_preview_1_11);
                    bt_preview_2_11  = (Button) view.findViewById(R.id.bt_preview_2_11);
                    picker_11 = (ColorPicker) view.findViewById(R.id.picker_11);
                    bt_preview_1_11.setText("Color Anterior: " + color11.toUpperCase());

                    SVBar svBar_11 = (SVBar) view.findViewById(R.id.svbar_11);
                    picker_11.addSVBar(svBar_11);


                    kolor = "#" + Integer.toHexString(picker_11.getColor()).substring(2);
                    bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));



                    picker_11.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_11.setText(kolor);
                        }

                    });

                    ttt_11.setBackgroundColor(Color.parseColor(color11));
                    bt_preview_1_11.setBackgroundColor(Color.parseColor(color11));

                    picker_11.setOldCenterColor(Color.parseColor(color11));



                    // Reads segment 17, the same index as page 10, so at least eighteen segments
                    // are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[17].split("#");

                    ttt_11.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 12 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_12, null);
                    ttt_12 = (TextView) view.findViewById(R.id.tv_titulo_dialog12);
                    bt_preview_1_12  = (Button) view.findViewById(R.id.bt_preview_1_12);
                    bt_preview_2_12  = (Button) view.findViewById(R.id.bt_preview_2_12);
                    picker_12 = (ColorPicker) view.findViewById(R.id.picker_12);
                    bt_preview_1_12.setText("Color Anterior: " + color12.toUpperCase());

                    SVBar svBar_12 = (SVBar) view.findViewById(R.id.svbar_12);
                    picker_12.addSVBar(svBar_12);


                    kolor = "#" + Integer.toHexString(picker_12.getColor()).substring(2);
                    bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));



                    picker_12.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_12.setText(kolor);
                        }

                    });

                    ttt_12.setBackgroundColor(Color.parseColor(color12));
                    bt_preview_1_12.setBackgroundColor(Color.parseColor(color12));

                    picker_12.setOldCenterColor(Color.parseColor(color12));



                    // Reads segment 17, so at least eighteen segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[17].split("#");

                    ttt_12.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 13 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_13, null);
                    ttt_13 = (TextView) view.findViewById(R.id.tv_titulo_dialog13);
                    bt_preview_1_13  = (Button) view.findViewById(R.id.bt_preview_1_13);
                    bt_preview_2_13  = (Button) view.findViewById(R.id.bt_preview_2_13);
                    picker_13 = (ColorPicker) view.findViewById(R.id.picker_13);
                    bt_preview_1_13.setText("Color Anterior: " + color13.toUpperCase());

                    SVBar svBar_13 = (SVBar) view.findViewById(R.id.svbar_13);
                    picker_13.addSVBar(svBar_13);


                    kolor = "#" + Integer.toHexString(picker_13.getColor()).substring(2);
                    bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));



                    picker_13.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_13.setText(kolor);
                        }

                    });

                    ttt_13.setBackgroundColor(Color.parseColor(color13));
                    bt_preview_1_13.setBackgroundColor(Color.parseColor(color13));

                    picker_13.setOldCenterColor(Color.parseColor(color13));



                    // Reads segment 17, so at least eighteen segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[17].split("#");

                    ttt_13.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 14 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_14, null);
                    ttt_14 = (TextView) view.findViewById(R.id.tv_titulo_dialog14);
                    bt_preview_1_14  = (Button) view.findViewById(R.id.bt_preview_1_14);
                    bt_preview_2_14  = (Button) view.findViewById(R.id.bt_preview_2_14);
                    picker_14 = (ColorPicker) view.findViewById(R.id.picker_14);
                    bt_preview_1_14.setText("Color Anterior: " + color14.toUpperCase());

                    SVBar svBar_14 = (SVBar) view.findViewById(R.id.svbar_14);
                    picker_14.addSVBar(svBar_14);


                    kolor = "#" + Integer.toHexString(picker_14.getColor()).substring(2);
                    bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));



                    picker_14.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_14.setText(kolor);
                        }

                    });

                    ttt_14.setBackgroundColor(Color.parseColor(color14));
                    bt_preview_1_14.setBackgroundColor(Color.parseColor(color14));

                    picker_14.setOldCenterColor(Color.parseColor(color14));



                    // Reads segment 17, so at least eighteen segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[17].split("#");

                    ttt_14.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;

                case 15 :
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.dialog_color_picker_15, null);
                    ttt_15 = (TextView) view.findViewById(R.id.tv_titulo_dialog15);
                    bt_preview_1_15  = (Button) view.findViewById(R.id.bt_preview_1_15);
                    bt_preview_2_15  = (Button) view.findViewById(R.id.bt_preview_2_15);
                    picker_15 = (ColorPicker) view.findViewById(R.id.picker_15);
                    bt_preview_1_15.setText("Color Anterior: " + color15.toUpperCase());

                    SVBar svBar_15 = (SVBar) view.findViewById(R.id.svbar_15);
                    picker_15.addSVBar(svBar_15);


                    kolor = "#" + Integer.toHexString(picker_15.getColor()).substring(2);
                    bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));



                    picker_15.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

                        @Override
                        public void onColorChanged(int color) {
                            kolor = "#" + Integer.toHexString(color).substring(2).toUpperCase();

                            bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));
                            bt_preview_2_15.setText(kolor);
                        }

                    });

                    ttt_15.setBackgroundColor(Color.parseColor(color15));
                    bt_preview_1_15.setBackgroundColor(Color.parseColor(color15));

                    picker_15.setOldCenterColor(Color.parseColor(color15));



                    // Reads segment 17, so at least eighteen segments are needed.
                    String[] nombre_01=bd_horario_del_alumno.split("---")[17].split("#");

                    ttt_15.setText(nombre_01[2]);
                    container.addView(view, 0);

                }
                break;


                // Positions outside 0 to 15 add nothing to the container and return whatever view
                // was built last, or null if none has been built yet.
                default:


                    break;
            }



            // Each case has already added this view to the container, so returning it lets the
            // pager match the key back to the attached page.
            return view;
        }



    }



}
