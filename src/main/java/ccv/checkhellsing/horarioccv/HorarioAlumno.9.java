package ccv.checkhellsing.horarioccv;
import android.annotation.SuppressLint;
import android.content.Context;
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
 * Activity that shows the schedule colour editor. Each of the 16 pager pages has its own title,
 * preview buttons and picker fields, so page N always writes to the fields with suffix N, and page
 * 0 to the unsuffixed ones.
 */
public class HorarioAlumno extends ActionBarActivity implements ScrollViewListener  {

	private TextView  
	ttt, ttt_1,ttt_2,ttt_3,ttt_4,ttt_5,ttt_6,ttt_7,ttt_8,ttt_9,ttt_10,ttt_11,ttt_12,ttt_13,ttt_14,ttt_15;

	private Button bt_preview_1, bt_preview_2,
	bt_preview_1_1 ,bt_preview_1_2, bt_preview_1_3, bt_preview_1_4,
	bt_preview_1_5, bt_preview_1_6, bt_preview_1_7, bt_preview_1_8, bt_preview_1_9,
	bt_preview_1_10, bt_preview_1_11, bt_preview_1_12, bt_preview_1_13,bt_preview_1_14,bt_preview_1_15,
	bt_preview_2_1 ,bt_preview_2_2, bt_preview_2_3,bt_preview_2_4,
	bt_preview_2_5,bt_preview_2_6,bt_preview_2_7,bt_preview_2_8,
	bt_preview_2_9,bt_preview_2_10,bt_preview_2_11,bt_preview_2_12,
	bt_preview_2_13,bt_preview_2_14,bt_preview_2_15;


	
	private ColorPicker 
	picker, picker_1, picker_2, picker_3, picker_4, picker_5,
	picker_6, picker_7, picker_8, picker_9, picker_10, picker_11, picker_12,
	picker_13, picker_14, picker_15;

	
	/**
	 * Colour for the free-slot page (page 0). It must stay a string Color.parseColor accepts,
	 * "#RRGGBB" or "#AARRGGBB", because it is parsed on every build of that page.
	 */
	private String colorLibreHex="#ff711f1f";
	/**
	 * color1 to color15 give the starting colour for pages 1 to 15, in that order. Each is parsed
	 * with Color.parseColor when its page is built, so each must keep a form that parseColor
	 * accepts.
	 */
	private String color1="#FF7E8C8D";
	private String color2="#FF19BD9B";
	private String color3="#FF2DCC70";
	private String color4="#A1521238";
	private String color5="#FF0A3938";
	private String color6="#FFF3495E";
	private String color7="#FF34495E";
	private String color8="#FF390E22";
	private String color9="#FF163616";
	private String color10="#FF487E36";
	private String color11="#FF100F39";
	private String color12="#FF39281A";
	private String color13="#FF487E36";
	private String color14="#FF8f38";
	private String color15="#9E5F00";

	/**
	 * Hex text of the colour last produced by whichever picker moved most recently. All pages
	 * share it, so the newest listener call overwrites it, whatever the page.
	 */
	private String kolor;



	/**
	 * The pages inflate with a null parent because the adapter adds them to the container itself.
	 * The annotation silences the lint warning for that pattern.
	 */
	@SuppressLint("InflateParams")
	class ContactPagerAdapter extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider{
		/**
		 * Holds the most recently built page. instantiateItem overwrites it on each call and
		 * returns it as the page key.
		 */
		View view;

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each case uses its own layout and view ids. Ids from one page's layout are not
			// looked up in another's.
			switch (position) {
			case 0:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker,null);
				ttt = (TextView) view.findViewById(R.id.tv_titulo_dialog);
				bt_preview_1= (Button) view.findViewById(R.id.bt_preview_1);
				bt_preview_2= (Button) view.findViewById(R.id.bt_preview_2);
				picker = (ColorPicker) view.findViewById(R.id.picker);
				// The old-colour button shows the stored hex in upper case, for example "Color
				// Anterior: #FF711F1F".
				bt_preview_1.setText("Color Anterior: "+colorLibreHex.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar);
				// The SV bar is attached before the first colour is read, so the initial preview
				// and later callbacks take the bar into account.
				picker.addSVBar(svBar);
				// This drops the alpha byte, for example 0xFF19BD9B becomes "ff19bd9b", then
				// "19bd9b", then "#19bd9b". It relies on toHexString giving 8 digits, which holds
				// only when alpha is at least 0x10. A smaller alpha gives a shorter string, and
				// the cut would then remove colour digits.
				kolor = "#"+ Integer.toHexString(picker.getColor()).substring(2);
				bt_preview_2.setBackgroundColor(Color.parseColor(kolor));
				// Keeps the new-colour button in step with the picker. It repaints the button and
				// shows the opaque hex text in upper case.
				picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
					@Override
					public void onColorChanged(int color) {
						// Same alpha strip as on first build, but upper-cased for display, for
						// example 0xFF2DCC70 becomes "#2DCC70".
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2.setText(kolor);
					}
				});
				// The title and the old-colour button both show the stored colour, which may
				// include alpha, for example 0xA1 in color4. The picker centre also receives it as
				// its "old" half, so the user can compare it with the new choice.
				ttt.setBackgroundColor(Color.parseColor(colorLibreHex));
				bt_preview_1.setBackgroundColor(Color.parseColor(colorLibreHex));
				picker.setOldCenterColor(Color.parseColor(colorLibreHex));
				// Page 0 has a fixed title. The other pages take their title from the stored
				// schedule string.
				ttt.setText("LIBRE");
				actualizaBoton();
				// Index 0 places the page first among the container's children. The pager locates
				// pages through the returned object, not by their order.
				container.addView(view, 0);
				break;
			}
			case 1:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_1,null);
				ttt_1= (TextView) view.findViewById(R.id.tv_titulo_dialog1);
				bt_preview_1_1= (Button) view.findViewById(R.id.bt_preview_1_1);
				bt_preview_2_1= (Button) view.findViewById(R.id.bt_preview_2_1);
				picker_1 = (ColorPicker) view.findViewById(R.id.picker_1);				
				bt_preview_1_1.setText("Color Anterior: "+color1.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_1);
				picker_1.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_1.getColor()).substring(2);
				bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));
				picker_1.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_1.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_1.setText(kolor);
					}
				});
				ttt_1.setBackgroundColor(Color.parseColor(color1));
				bt_preview_1_1.setBackgroundColor(Color.parseColor(color1));
				picker_1.setOldCenterColor(Color.parseColor(color1));
				// The schedule string is split into records on "---", and each record into fields
				// on "#". The third field, index 2, becomes the page title. The string must hold
				// at least 9 records here, and the chosen record at least 3 fields. Otherwise the
				// array access throws while the page is being built.
				String [] aux3= bd_horario_del_alumno.split("---");
				// Pages 1 to 10 read records 8 to 17 in order, one record per page.
				String [] aux2 = aux3[8].split("#");
				ttt_1.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 2:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_2,null);
				ttt_2= (TextView) view.findViewById(R.id.tv_titulo_dialog2);
				bt_preview_1_2= (Button) view.findViewById(R.id.bt_preview_1_2);
				bt_preview_2_2= (Button) view.findViewById(R.id.bt_preview_2_2);
				picker_2 = (ColorPicker) view.findViewById(R.id.picker_2);
				bt_preview_1_2.setText("Color Anterior: "+color2.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_2);
				picker_2.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_2.getColor()).substring(2);
				bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));
				picker_2.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_2.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_2.setText(kolor);
					}
				});
				ttt_2.setBackgroundColor(Color.parseColor(color2));
				bt_preview_1_2.setBackgroundColor(Color.parseColor(color2));
				picker_2.setOldCenterColor(Color.parseColor(color2));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Record 9, field 2, gives the title for page 2.
				String [] aux2 = aux3[9].split("#");
				ttt_2.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 3:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_3,null);
				ttt_3= (TextView) view.findViewById(R.id.tv_titulo_dialog3);
				bt_preview_1_3= (Button) view.findViewById(R.id.bt_preview_1_3);
				bt_preview_2_3= (Button) view.findViewById(R.id.bt_preview_2_3);
				picker_3 = (ColorPicker) view.findViewById(R.id.picker_3);				
				bt_preview_1_3.setText("Color Anterior: "+color3.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_3);
				picker_3.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_3.getColor()).substring(2);
				bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));
				picker_3.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_3.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_3.setText(kolor);
					}
				});
				ttt_3.setBackgroundColor(Color.parseColor(color3));
				bt_preview_1_3.setBackgroundColor(Color.parseColor(color3));
				picker_3.setOldCenterColor(Color.parseColor(color3));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Record 10 gives the title for page 3.
				String [] aux2 = aux3[10].split("#");
				ttt_3.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 4:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_4,null);
				ttt_4= (TextView) view.findViewById(R.id.tv_titulo_dialog4);
				bt_preview_1_4= (Button) view.findViewById(R.id.bt_preview_1_4);
				bt_preview_2_4= (Button) view.findViewById(R.id.bt_preview_2_4);
				picker_4 = (ColorPicker) view.findViewById(R.id.picker_4);				
				bt_preview_1_4.setText("Color Anterior: "+color4.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_4);
				picker_4.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_4.getColor()).substring(2);
				bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));
				picker_4.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_4.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_4.setText(kolor);
					}
				});
				ttt_4.setBackgroundColor(Color.parseColor(color4));
				bt_preview_1_4.setBackgroundColor(Color.parseColor(color4));
				picker_4.setOldCenterColor(Color.parseColor(color4));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Record 11 gives the title for page 4.
				String [] aux2 = aux3[11].split("#");
				ttt_4.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 5:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_5,null);
				ttt_5= (TextView) view.findViewById(R.id.tv_titulo_dialog5);
				bt_preview_1_5= (Button) view.findViewById(R.id.bt_preview_1_5);
				bt_preview_2_5= (Button) view.findViewById(R.id.bt_preview_2_5);
				picker_5 = (ColorPicker) view.findViewById(R.id.picker_5);				
				bt_preview_1_5.setText("Color Anterior: "+color5.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_5);
				picker_5.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_5.getColor()).substring(2);
				bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));
				picker_5.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_5.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_5.setText(kolor);
					}
				});
				ttt_5.setBackgroundColor(Color.parseColor(color5));
				bt_preview_1_5.setBackgroundColor(Color.parseColor(color5));
				picker_5.setOldCenterColor(Color.parseColor(color5));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Record 12 gives the title for page 5.
				String [] aux2 = aux3[12].split("#");
				ttt_5.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 6:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_6,null);
				ttt_6= (TextView) view.findViewById(R.id.tv_titulo_dialog6);
				bt_preview_1_6= (Button) view.findViewById(R.id.bt_preview_1_6);
				bt_preview_2_6= (Button) view.findViewById(R.id.bt_preview_2_6);
				picker_6 = (ColorPicker) view.findViewById(R.id.picker_6);				
				bt_preview_1_6.setText("Color Anterior: "+color6.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_6);
				picker_6.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_6.getColor()).substring(2);
				bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));
				picker_6.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_6.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_6.setText(kolor);
					}
				});
				ttt_6.setBackgroundColor(Color.parseColor(color6));
				bt_preview_1_6.setBackgroundColor(Color.parseColor(color6));
				picker_6.setOldCenterColor(Color.parseColor(color6));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Record 13 gives the title for page 6.
				String [] aux2 = aux3[13].split("#");
				ttt_6.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 7:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_7,null);
				ttt_7= (TextView) view.findViewById(R.id.tv_titulo_dialog7);
				bt_preview_1_7= (Button) view.findViewById(R.id.bt_preview_1_7);
				bt_preview_2_7= (Button) view.findViewById(R.id.bt_preview_2_7);
				picker_7 = (ColorPicker) view.findViewById(R.id.picker_7);				
				bt_preview_1_7.setText("Color Anterior: "+color7.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_7);
				picker_7.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_7.getColor()).substring(2);
				bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));
				picker_7.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_7.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_7.setText(kolor);
					}
				});
				ttt_7.setBackgroundColor(Color.parseColor(color7));
				bt_preview_1_7.setBackgroundColor(Color.parseColor(color7));
				picker_7.setOldCenterColor(Color.parseColor(color7));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Record 14 gives the title for page 7.
				String [] aux2 = aux3[14].split("#");
				ttt_7.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 8:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_8,null);
				ttt_8= (TextView) view.findViewById(R.id.tv_titulo_dialog8);
				bt_preview_1_8= (Button) view.findViewById(R.id.bt_preview_1_8);
				bt_preview_2_8= (Button) view.findViewById(R.id.bt_preview_2_8);
				picker_8 = (ColorPicker) view.findViewById(R.id.picker_8);				
				bt_preview_1_8.setText("Color Anterior: "+color8.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_8);
				picker_8.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_8.getColor()).substring(2);
				bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));
				picker_8.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_8.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_8.setText(kolor);
					}
				});
				ttt_8.setBackgroundColor(Color.parseColor(color8));
				bt_preview_1_8.setBackgroundColor(Color.parseColor(color8));
				picker_8.setOldCenterColor(Color.parseColor(color8));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Record 15 gives the title for page 8.
				String [] aux2 = aux3[15].split("#");
				ttt_8.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 9:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_9,null);
				ttt_9= (TextView) view.findViewById(R.id.tv_titulo_dialog9);
				bt_preview_1_9= (Button) view.findViewById(R.id.bt_preview_1_9);
				bt_preview_2_9= (Button) view.findViewById(R.id.bt_preview_2_9);
				picker_9 = (ColorPicker) view.findViewById(R.id.picker_9);				
				bt_preview_1_9.setText("Color Anterior: "+color9.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_9);
				picker_9.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_9.getColor()).substring(2);
				bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));
				picker_9.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_9.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_9.setText(kolor);
					}
				});
				ttt_9.setBackgroundColor(Color.parseColor(color9));
				bt_preview_1_9.setBackgroundColor(Color.parseColor(color9));
				picker_9.setOldCenterColor(Color.parseColor(color9));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Record 16 gives the title for page 9.
				String [] aux2 = aux3[16].split("#");
				ttt_9.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 10:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_10,null);
				ttt_10= (TextView) view.findViewById(R.id.tv_titulo_dialog10);
				bt_preview_1_10= (Button) view.findViewById(R.id.bt_preview_1_10);
				bt_preview_2_10= (Button) view.findViewById(R.id.bt_preview_2_10);
				picker_10 = (ColorPicker) view.findViewById(R.id.picker_10);				
				bt_preview_1_10.setText("Color Anterior: "+color10.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_10);
				picker_10.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_10.getColor()).substring(2);
				bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));
				picker_10.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_10.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_10.setText(kolor);
					}
				});
				ttt_10.setBackgroundColor(Color.parseColor(color10));
				bt_preview_1_10.setBackgroundColor(Color.parseColor(color10));
				picker_10.setOldCenterColor(Color.parseColor(color10));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Record 17 gives the title for page 10. The schedule string must therefore hold
				// at least 18 records for this page to build.
				String [] aux2 = aux3[17].split("#");
				ttt_10.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 11:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_11,null);
				ttt_11= (TextView) view.findViewById(R.id.tv_titulo_dialog11);
				bt_preview_1_11= (Button) view.findViewById(R.id.bt_preview_1_11);
				bt_preview_2_11= (Button) view.findViewById(R.id.bt_preview_2_11);
				picker_11 = (ColorPicker) view.findViewById(R.id.picker_11);				
				bt_preview_1_11.setText("Color Anterior: "+color11.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_11);
				picker_11.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_11.getColor()).substring(2);
				bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));
				picker_11.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_11.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_11.setText(kolor);
					}
				});
				ttt_11.setBackgroundColor(Color.parseColor(color11));
				bt_preview_1_11.setBackgroundColor(Color.parseColor(color11));
				picker_11.setOldCenterColor(Color.parseColor(color11));
				String [] aux3= bd_horario_del_alumno.split("---");
				// Pages 11 to 15 all read record 17, so they show the same title as page 10.
				String [] aux2 = aux3[17].split("#");
				ttt_11.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 12:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_12,null);
				ttt_12= (TextView) view.findViewById(R.id.tv_titulo_dialog12);
				bt_preview_1_12= (Button) view.findViewById(R.id.bt_preview_1_12);
				bt_preview_2_12= (Button) view.findViewById(R.id.bt_preview_2_12);
				picker_12 = (ColorPicker) view.findViewById(R.id.picker_12);				
				bt_preview_1_12.setText("Color Anterior: "+color12.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_12);
				picker_12.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_12.getColor()).substring(2);
				bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));
				picker_12.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_12.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_12.setText(kolor);
					}
				});
				ttt_12.setBackgroundColor(Color.parseColor(color12));
				bt_preview_1_12.setBackgroundColor(Color.parseColor(color12));
				picker_12.setOldCenterColor(Color.parseColor(color12));
				String [] aux3= bd_horario_del_alumno.split("---");
				String [] aux2 = aux3[17].split("#");
				ttt_12.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 13:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_13,null);
				ttt_13= (TextView) view.findViewById(R.id.tv_titulo_dialog13);
				bt_preview_1_13= (Button) view.findViewById(R.id.bt_preview_1_13);
				bt_preview_2_13= (Button) view.findViewById(R.id.bt_preview_2_13);
				picker_13 = (ColorPicker) view.findViewById(R.id.picker_13);				
				bt_preview_1_13.setText("Color Anterior: "+color13.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_13);
				picker_13.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_13.getColor()).substring(2);
				bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));
				picker_13.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_13.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_13.setText(kolor);
					}
				});
				ttt_13.setBackgroundColor(Color.parseColor(color13));
				bt_preview_1_13.setBackgroundColor(Color.parseColor(color13));
				picker_13.setOldCenterColor(Color.parseColor(color13));
				String [] aux3= bd_horario_del_alumno.split("---");
				String [] aux2 = aux3[17].split("#");
				ttt_13.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 14:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_14,null);
				ttt_14= (TextView) view.findViewById(R.id.tv_titulo_dialog14);
				bt_preview_1_14= (Button) view.findViewById(R.id.bt_preview_1_14);
				bt_preview_2_14= (Button) view.findViewById(R.id.bt_preview_2_14);
				picker_14 = (ColorPicker) view.findViewById(R.id.picker_14);				
				// color14 is "#FF8f38", six hex digits with no alpha, so parseColor treats it as
				// an opaque RGB colour, not an ARGB one.
				bt_preview_1_14.setText("Color Anterior: "+color14.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_14);
				picker_14.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_14.getColor()).substring(2);
				bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));
				picker_14.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_14.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_14.setText(kolor);
					}
				});
				ttt_14.setBackgroundColor(Color.parseColor(color14));
				bt_preview_1_14.setBackgroundColor(Color.parseColor(color14));
				picker_14.setOldCenterColor(Color.parseColor(color14));
				String [] aux3= bd_horario_del_alumno.split("---");
				String [] aux2 = aux3[17].split("#");
				ttt_14.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}
			case 15:{
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = layoutInflater.inflate(R.layout.dialog_color_picker_15,null);
				ttt_15= (TextView) view.findViewById(R.id.tv_titulo_dialog15);
				bt_preview_1_15= (Button) view.findViewById(R.id.bt_preview_1_15);
				bt_preview_2_15= (Button) view.findViewById(R.id.bt_preview_2_15);
				picker_15 = (ColorPicker) view.findViewById(R.id.picker_15);				
				// color15 is also a six-digit opaque value. Its old-colour button shows "#9E5F00".
				bt_preview_1_15.setText("Color Anterior: "+color15.toUpperCase());
				SVBar svBar = (SVBar) view.findViewById(R.id.svbar_15);
				picker_15.addSVBar(svBar);
				kolor = "#"+ Integer.toHexString(picker_15.getColor()).substring(2);
				bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));
				picker_15.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						kolor = "#"+ Integer.toHexString(color).substring(2).toUpperCase();
						bt_preview_2_15.setBackgroundColor(Color.parseColor(kolor));
						bt_preview_2_15.setText(kolor);
					}
				});
				ttt_15.setBackgroundColor(Color.parseColor(color15));
				bt_preview_1_15.setBackgroundColor(Color.parseColor(color15));
				picker_15.setOldCenterColor(Color.parseColor(color15));
				String [] aux3= bd_horario_del_alumno.split("---");
				String [] aux2 = aux3[17].split("#");
				ttt_15.setText(aux2[2]);
				container.addView(view, 0);
				break;
			}

			// Any position outside 0 to 15 inflates nothing, adds nothing and returns whatever
			// page was built last.
			default:
				break;
			}
			return view;
		}
	}
	/**
	 * Raw schedule text split by every page from 1 to 15. It starts empty and must be filled with
	 * the record format before those pages are built.
	 */
	private String bd_horario_del_alumno = "";
	}
