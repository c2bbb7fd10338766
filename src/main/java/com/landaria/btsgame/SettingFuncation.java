/*
 * Builds and shows the game's settings popups and stores their choices as ints in the
 * "MisPreferencias" shared preferences. The constructor loads each stored option into fields.
 * SetGameSettings and createInGameSetting then inflate the same popup_config layout, size every
 * view as a percentage of the screen, and wire toggles that flip a field, swap the check icon and
 * write the preference at once through editPut. Number color and size are picked on a ten-slot
 * color strip and a seek bar and are saved only when the popup is dismissed; the in-game variant
 * also pushes changed values into SliderVertical's static fields and may call its gameChange. Both
 * settings popups open selectPuzzleMatrix for the grid size, whose radio buttons live in fields
 * that changeImageOff and changeImageOn update by switching on oldNumber.
 */
package com.landaria.btsgame;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

public class SettingFuncation {
	
	/**
	 * Used for resources, the layout inflater and preferences, and passed to
	 * SliderVertical.gameChange when an in-game change needs a redraw.
	 */
	Context context;
	/**
	 * Preference file "MisPreferencias" opened in private mode; every option in it is read and
	 * written as an int.
	 */
	SharedPreferences prefs;
	/**
	 * A single editor taken once in the constructor and reused by every editPut call.
	 */
	SharedPreferences.Editor editor;	
	/**
	 * offDrawable is first loaded as the triangulo arrow for btnSlidePiezas and later reassigned
	 * to the unchecked box, so the toggle listeners, which read these fields when clicked, get the
	 * check icons. The radio pair is loaded by selectPuzzleMatrix and read by changeImageOff and
	 * changeImageOn.
	 */
	Drawable onDrawable, offDrawable, radioOnDrawable, radioOffDrawable;
	/**
	 * popupWindow holds whichever of the two settings popups was created last; popupWindowRadio
	 * holds the grid-size popup so its button listeners can dismiss it.
	 */
	PopupWindow popupWindow, popupWindowRadio;
	/**
	 * Radio buttons for 9, 16, 25, 36 and 49 cells, kept as fields so changeImageOff and
	 * changeImageOn can reach them outside selectPuzzleMatrix; they stay null until that method
	 * runs.
	 */
	Button btnRadio33, btnRadio44, btnRadio55, btnRadio66, btnRadio77;
	
	//Preferencias
	int slideSound = 1, slideRelieve = 1, showSlideNumber = 1, slideOnTouch = 0;
	/**
	 * progressColor is the index of the chosen slot on the color strip and places the dot over it;
	 * slideTextColor is the color loaded at construction, compared against the sample text's color
	 * on dismiss.
	 */
	int progressColor, slideTextColor;
	/**
	 * savedSize is the stored number size as a percentage, clamped to minSize. currentSize starts
	 * as that percentage, is overwritten with the computed pixel size that initialSize copies, and
	 * after a seek bar drag ends holds the newly chosen percentage.
	 */
	int screenHeight, screenWidth, currentSize, initialSize, savedSize;
	/**
	 * Lowest allowed size percentage; it is both the clamp for the stored size and the offset of
	 * the seek bar, whose progress 0 stands for minSize.
	 */
	int minSize;
	/**
	 * Total number of puzzle cells, a square such as 9 or 49; its square root is the number of
	 * cells in one row.
	 */
	int slideCells;
	/**
	 * Cell count whose radio button is shown as selected; changeImageOff and changeImageOn choose
	 * their button from it.
	 */
	int oldNumber;
	/**
	 * In createInGameSetting each flag flips on every click of its toggle, so it is 1 only after an
	 * odd number of clicks, which means the option differs from where it started.
	 */
	int changeSound   = 0, changeRelieve = 0, changeNumber = 0;
	/**
	 * Same odd-click flag as the three above, for the on-touch move toggle.
	 */
	int changeOnTouch = 0;
	/**
	 * Width of the settings panel, 80 percent of the screen width, set again each time a settings
	 * popup is built.
	 */
	int popupWidth;
	
	//Constructor
	public SettingFuncation(Context c){
		// Reads the screen size and the stored options once; the popups then work from these
		// fields, and only num_size and slide_cells are read from the preferences again when a
		// popup opens.
		context = c; 
		
		//Screen width and height
		screenWidth  = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		
		//Preferencias
		prefs = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
		// The defaults below apply when a key is absent: sound, relief and numbers on, touch move
		// off, white text, color slot 0 and 9 cells.
		editor = prefs.edit();
		//btnSound
		slideSound = prefs.getInt("game_sound", 1);
		//btnSlideRelieve
		slideRelieve = prefs.getInt("slide_relieve", 1);
		//btnShowSlideNumber
		showSlideNumber = prefs.getInt("show_slide_number", 1);
		//btnOnTouchMove
		slideOnTouch = prefs.getInt("slide_on_touch", 0);
		//Text color
		slideTextColor = prefs.getInt("slide_text_color", Color.WHITE);
		//Progreso color text
        progressColor = prefs.getInt("progress_color", 0);
        //Get number of slide cells
        slideCells = prefs.getInt("slide_cells", 9);
	}
	
	//-------------------------------------SETTING GAME-----------------------//
		public void SetGameSettings(){
		
			// inflate the popup window layout
	        final View inflatedView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_config, null);
	        // Builds the settings popup used outside a game: the window is as large as the screen
	        // with a transparent background, and the visible panel inside it is sized by the
	        // layout params below. Each call creates a new popup and replaces the popupWindow
	        // field.
	        popupWindow = new PopupWindow(inflatedView, 
	        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparente));
	        popupWindow.setWidth(screenWidth);
	        popupWindow.setHeight(screenHeight);
	        // These four views form the number color and size controls; they are hidden together
	        // when numbers are off and shown together by the show-number toggle.
	        final ImageView imgColorList = inflatedView.findViewById(R.id.imgColorList);
	        final SeekBar seekZoomFont = inflatedView.findViewById(R.id.seekZoomFont);
	        final TextView tvTrie =inflatedView.findViewById(R.id.tvTrie);
	        final Button colorDots = inflatedView.findViewById(R.id.btnColorDots);
	        
	        // The panel is centred and placed 6 percent of the height from the top. Example: a
	        // 1080 by 1920 screen gives an 864 pixel wide panel and a 115 pixel top margin.
	        popupWidth = (80 * screenWidth) / 100;
	        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(popupWidth, LayoutParams.WRAP_CONTENT);
	        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			params.topMargin = (6 * screenHeight) / 100;
	        RelativeLayout rLaySetting = inflatedView.findViewById(R.id.rLaySetting);
	        rLaySetting.setLayoutParams(params);
	        
	       if(showSlideNumber == 0){
	        	imgColorList.setVisibility(View.GONE);
	        	seekZoomFont.setVisibility(View.GONE);
	        	tvTrie.setVisibility(View.GONE);
	        	colorDots.setVisibility(View.GONE);
	        	
	        }
	        
	        // Cells per row: 9 gives 3, 16 gives 4, 49 gives 7. minSize adds a floor that grows
	        // with the screen size class, so a 3 by 3 grid gets 15 on a normal screen and 27 on an
	        // xlarge one.
	        int numCells = (int) Math.sqrt(slideCells);
	        if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
	        	minSize = numCells + 18;
	        }else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
	        	minSize = numCells + 24;
	        }else{
	        	minSize = numCells + 12;
	        }
	        
	        // A missing key yields minSize itself, and a stored value below the floor is raised to
	        // it.
	        currentSize = prefs.getInt("num_size", minSize);
	        if(currentSize < minSize) currentSize = minSize;
	        
	        //Parametros de los botones
	        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
	        // Each row button is 10 percent of the screen high; params2 to params5 put each button
	        // below the previous one with a 2 percent gap, so the BELOW ids fix the order: slide
	        // pieces, sound, relief, touch move, show numbers.
	        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
	        params2.addRule(RelativeLayout.BELOW, R.id.btnSlidePiezas);
	        params2.topMargin = (2 * screenHeight) / 100;
	        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
	        params3.addRule(RelativeLayout.BELOW, R.id.btnSound);
	        params3.topMargin = (2 * screenHeight) / 100;
			RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
	        params4.addRule(RelativeLayout.BELOW, R.id.btnSlideRelieve);
	        params4.topMargin = (2 * screenHeight) / 100;
	        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
	        params5.addRule(RelativeLayout.BELOW, R.id.btnOnTouchMove);
	        params5.topMargin = (2 * screenHeight) / 100;
	        // This arrow drawable goes only on btnSlidePiezas; offDrawable is reassigned to the
	        // check box further down, after the toggle listeners are attached but before any of
	        // them can run.
	        offDrawable = context.getResources().getDrawable(R.drawable.triangulo);
	        offDrawable.setBounds(0, 0, (6 * screenHeight) / 100, (6 * screenHeight) / 100);
	        
	        //Asignando parametros a los botones
	        final Button btnSlidePiezas = inflatedView.findViewById(R.id.btnSlidePiezas);
	        btnSlidePiezas.setCompoundDrawables(null, null, offDrawable, null);
	        btnSlidePiezas.setLayoutParams(params1);
	        
	        //Listener
	        btnSlidePiezas.setOnClickListener (new OnClickListener() {
	        	
	            public void onClick(View v) {
	            	// Opens the grid-size popup on top of this one; that popup writes the choice
	            	// to slide_cells itself.
	            	selectPuzzleMatrix();
	            }
	        });
	            
	            
	        //OnOff Sound
	        final Button btnSound = inflatedView.findViewById(R.id.btnSound);
	        btnSound.setLayoutParams(params2);
	        btnSound.setOnClickListener(new OnClickListener (){
	          // Each toggle flips its field, swaps the icon and writes the preference immediately,
	          // so these options do not wait for the dismiss listener.
	          public void onClick(View v) {
	        	if(slideSound == 0){
	        		btnSound.setCompoundDrawables(null, null, onDrawable, null);
	        		slideSound = 1;
	        		editPut ("game_sound", 1);
	        	}else{
	        		btnSound.setCompoundDrawables(null, null, offDrawable, null);
	        		slideSound = 0;
	        		editPut ("game_sound", 0);
	        	}
	          }
	        });
	            
	            //OnOff Slide Relieve
	        final Button btnSlideRelieve = inflatedView.findViewById(R.id.btnSlideRelieve);
	        btnSlideRelieve.setLayoutParams(params3);
	        btnSlideRelieve.setOnClickListener(new OnClickListener (){
	          public void onClick(View v) {
	        	if(slideRelieve == 0){
	        		btnSlideRelieve.setCompoundDrawables(null, null, onDrawable, null);
	        		slideRelieve = 1;
	        		editPut ("slide_relieve", 1);
	        	}else{
	        		btnSlideRelieve.setCompoundDrawables(null, null, offDrawable, null);
	        		slideRelieve = 0;
	        		editPut ("slide_relieve", 0);
	        	}
	          }
	        });
	        
	      //OnOff On Touch Move
	        final Button btnOnTouchMove = inflatedView.findViewById(R.id.btnOnTouchMove);
	        btnOnTouchMove.setLayoutParams(params4);
	        btnOnTouchMove.setOnClickListener(new OnClickListener (){
	          public void onClick(View v) {
	        	if(slideOnTouch == 0){
	        		btnOnTouchMove.setCompoundDrawables(null, null, onDrawable, null);
	        		slideOnTouch = 1;
	        		editPut ("slide_on_touch", 1);
	        	}else{
	        		btnOnTouchMove.setCompoundDrawables(null, null, offDrawable, null);
	        		slideOnTouch = 0;
	        		editPut ("slide_on_touch", 0);
	        	}
	          }
	        });
	        
	      //OnOff show slide Number
	        final Button btnShowSlideNumber = inflatedView.findViewById(R.id.btnShowSlideNumber);
	        btnShowSlideNumber.setLayoutParams(params5);
	        btnShowSlideNumber.setOnClickListener(new OnClickListener (){
	          public void onClick(View v) {
	        	// Turning numbers off also hides the color strip, dot, seek bar and sample text,
	        	// since they only adjust the numbers.
	        	if(showSlideNumber == 0){
	        		btnShowSlideNumber.setCompoundDrawables(null, null, onDrawable, null);
	        		showSlideNumber = 1;
	        		imgColorList.setVisibility(View.VISIBLE);
	        		seekZoomFont.setVisibility(View.VISIBLE);
	        		tvTrie.setVisibility(View.VISIBLE);
	        		colorDots.setVisibility(View.VISIBLE);
	        		editPut ("show_slide_number", 1);
	        	}else{
	        		btnShowSlideNumber.setCompoundDrawables(null, null, offDrawable, null);
	        		showSlideNumber = 0;
	        		imgColorList.setVisibility(View.GONE);
	        		seekZoomFont.setVisibility(View.GONE);
	        		tvTrie.setVisibility(View.GONE);
	        		colorDots.setVisibility(View.GONE);
	        		editPut ("show_slide_number", 0);
	        	}
	          }
	        });
	      //Bounds Drawable
	        offDrawable = context.getResources().getDrawable(R.drawable.btn_check_off);
	        onDrawable  = context.getResources().getDrawable(R.drawable.btn_check_on);
	        offDrawable.setBounds(0, 0, (6 * screenHeight) / 100, (6 * screenHeight) / 100);
	        onDrawable.setBounds(0, 0, (6 * screenHeight) / 100, (6 * screenHeight) / 100);
	        
	        // Gives each toggle its starting icon from the constructor values or from earlier
	        // clicks on this object.
	        if(slideSound == 0){
	        	btnSound.setCompoundDrawables(null, null, offDrawable, null);
	        }else{
	        	btnSound.setCompoundDrawables(null, null, onDrawable, null);
	        }
	        
	        if(slideRelieve == 0){
	        	btnSlideRelieve.setCompoundDrawables(null, null, offDrawable, null);
	        }else{
	        	btnSlideRelieve.setCompoundDrawables(null, null, onDrawable, null);
	        }
	        
	        if(slideOnTouch == 0){
	        	btnOnTouchMove.setCompoundDrawables(null, null, offDrawable, null);
	        }else{
	        	btnOnTouchMove.setCompoundDrawables(null, null, onDrawable, null);
	        }
	        
	        if(showSlideNumber == 0){
	        	btnShowSlideNumber.setCompoundDrawables(null, null, offDrawable, null);
	        }else{
	        	btnShowSlideNumber.setCompoundDrawables(null, null, onDrawable, null);
	        }
	        
	        // Width of one color slot, rounded down to an even number
	        int slotSize = (((80 * screenWidth) / 100) / 10);
	        final int slotWidth;
	        // Both slotWidth and dotWidth are kept even so that (slotWidth - dotWidth) / 2 centres the
	        // dot in its slot without losing a pixel. Example: width 1080 gives 864 / 10 = 86,
	        // already even, and an 87 would become 86.
	        if((slotSize % 2) != 0){
	        	slotWidth = slotSize - 1;
	        }else{
	        	slotWidth = slotSize;
	        }
	        // Left edge of the ten-slot strip when centred on the screen. Example: width 1080 and
	        // slotWidth 86 give (1080 - 860) / 2 = 110.
	        int coordenadaX =  (screenWidth - (slotWidth * 10)) / 2;
	        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(slotWidth*10, LayoutParams.WRAP_CONTENT);
	        params6.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	        params6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	        // The sample text sits 18 percent of the height above the bottom for the 3 by 3 grid
	        // and 20 percent for any other grid.
	        if(slideCells == 9){
	           params6.bottomMargin = (18 * screenHeight) / 100;
	        }else{
	           params6.bottomMargin = (20 * screenHeight) / 100;
	        }
	        tvTrie.setLayoutParams(params6);
	        // tvTrie is the sample that previews the chosen number color and size.
	        tvTrie.setTextColor(slideTextColor);
	        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
	        // currentSize turns from a percentage into pixels: 70 percent of the width split
	        // across one row, times the percentage. Example: width 1080, 3 cells per row and 30
	        // percent give (756 / 3) * 30 / 100 = 75 pixels.
	        savedSize = currentSize;
	        currentSize = ((((70 * screenWidth) / 100) / numCells) * currentSize) / 100;
	        initialSize = currentSize;
	        // setTextSize(float) takes scaled units, so the pixel size is divided by densityDpi /
	        // 160; at 480 dpi the 75 pixels above become 25.
	        tvTrie.setTextSize(currentSize/(displayMetrics.densityDpi/160f));
	        
	        //SeekBar parametros
	        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(slotWidth*10, LayoutParams.WRAP_CONTENT);
	        params7.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	        params7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	        params7.bottomMargin = (14 * screenHeight) / 100;
	        seekZoomFont.setLayoutParams(params7);
	        // Progress runs from 0 to 100 - minSize and maps to percentages minSize to 100.
	        // Example: minSize 15 and a stored 30 give a maximum of 85 and a starting progress of
	        // 15.
	        seekZoomFont.setMax( 100 - minSize);
	        seekZoomFont.setProgress(savedSize - minSize);
	        seekZoomFont.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
	        	
				// intProgress keeps the last percentage chosen while dragging, starting at the stored
				// one. It is copied to currentSize only when the thumb is released.
				int intProgress = savedSize;
				int progress = 0;
	            // Previews each step: progress becomes the percentage, then pixels by the same
	            // formula used when the popup opened; currentSize is left alone until the thumb is
	            // released.
	            public void onProgressChanged(SeekBar seek, int progressValue, boolean arg2) {
	            	progress = progressValue + minSize;
	            	intProgress = progress;
	            	progress = ((((70 * screenWidth) / 100) / numCells) * progress) / 100;
	            	tvTrie.setTextSize(progress/(displayMetrics.densityDpi/160f));	
	            	
	            }

	            public void onStartTrackingTouch(SeekBar arg0) {
	            	
	            }

	            // The dismiss listener stores this percentage under num_size when it differs from
	            // initialSize.
	            public void onStopTrackingTouch(SeekBar v) {
	            	currentSize = intProgress;
	            	if(currentSize < minSize) currentSize = minSize;
	            }
	        });
	        
	        //Color del texto
	        final int[] colores = context.getResources().getIntArray(R.array.rainbow);
	        
	        //Boton personalizado
	        int dotSize = (2 * screenHeight) / 100;
	        // The dot is 2 percent of the height wide, made even like slotWidth, and three widths
	        // tall, the same height and bottom margin as the strip, so it sits over the strip.
	        final int dotWidth;
	        if((dotSize % 2) != 0){
	        	dotWidth = dotSize - 1;
	        }else{
	        	dotWidth = dotSize;
	        }
	        
	        final RelativeLayout.LayoutParams layCirculo = new RelativeLayout.LayoutParams(dotWidth, dotWidth*3);
	        layCirculo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	        layCirculo.bottomMargin = (4 * screenHeight) / 100;
	        // Places the dot over slot progressColor, centred in it. Example: slot 3, slotWidth 86,
	        // coordenadaX 110, dotWidth 38 gives 258 + 110 + 24 = 392.
	        layCirculo.leftMargin   = (progressColor*slotWidth) + coordenadaX + ((slotWidth -(dotWidth) )/2);
	        colorDots.setLayoutParams(layCirculo);
	        
	        //Lay Color con logo RGB
	        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(slotWidth*10, dotWidth*3);
	        // The strip is ten slots wide and centred, matching the coordenadaX used to turn
	        // touches into slot indexes.
	        params9.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
	        params9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	        params9.bottomMargin = (4 * screenHeight) / 100;
	        imgColorList.setLayoutParams(params9);
	        imgColorList.setOnTouchListener(new OnTouchListener(){
				public boolean onTouch(View view, MotionEvent motionEvent){
		           // Only the initial press is handled and consumed; other actions return false
		           // and are left to default handling.
		           if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){					
				        // getRawX is in screen coordinates, so subtracting coordenadaX and
				        // dividing by slotWidth gives the slot index. Integer division truncates
				        // toward zero, so a touch up to slotWidth - 1 pixels left of the strip still
				        // gives slot 0. Indexes outside 0..9 match no case below, so the dot moves
				        // but the text color does not change.
				        progressColor = ((int) motionEvent.getRawX()) - coordenadaX;
			        	progressColor = progressColor / slotWidth;
			           	layCirculo.leftMargin = (progressColor*slotWidth) + coordenadaX + ((slotWidth -(dotWidth) )/2);
			           	colorDots.setLayoutParams(layCirculo);
			           	
			           	switch(progressColor){
			           		case 0:{
			           			tvTrie.setTextColor(colores[0]);
			           			break;
			           		}
			           		
			           		case 1:{
			           			tvTrie.setTextColor(colores[1]);
			           			break;
			           		}
			           		
			           		case 2:{
			           			tvTrie.setTextColor(colores[2]);
			           			break;
			           		}
			           		
			           		case 3:{
			           			tvTrie.setTextColor(colores[3]);
			           			break;
			           		}
			           		
			           		case 4:{
			           			tvTrie.setTextColor(colores[4]);
			           			break;
			           		}
			           		
			           		case 5:{
			           			tvTrie.setTextColor(colores[5]);
			           			break;
			           		}
			           		
			           		case 6:{
			           			tvTrie.setTextColor(colores[6]);
			           			break;
			           		}
			           		
			           		case 7:{
			    				tvTrie.setTextColor(colores[7]);
			    				break;
			    			}
			    			 
			           		case 8:{
			           			tvTrie.setTextColor(colores[8]);
			           			break;
			           		}
			           		
			           		case 9:{
			           			tvTrie.setTextColor(colores[9]);
			           			break;
			           		}	    			
			           	}
			           	return true;
		           }
		           return false;
				}
	        });
	        
	        
	        //At Dismiss
	        popupWindow.setOnDismissListener( new OnDismissListener(){

				public void onDismiss() {
					// Runs on any dismissal. The color and its slot are saved only when the
					// sample's color differs from the one loaded at construction.
					if(slideTextColor != tvTrie.getCurrentTextColor()){
						editPut ("slide_text_color", tvTrie.getCurrentTextColor());
						editPut ("progress_color", progressColor);
					}
					
					// currentSize still equals the pixel size in initialSize unless a seek bar
					// drag has ended, so num_size is normally written only after a drag.
					if(currentSize !=  initialSize){
						editPut ("num_size", currentSize);
					}
				}
	        	
	        });
	        
	        // Outside touches close the popup and focus lets it take key input such as back; both
	        // paths end in the dismiss listener above.
	        popupWindow.setOutsideTouchable(true);
	        popupWindow.setFocusable(true);
	        popupWindow.showAtLocation(inflatedView ,Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	
	//-------------------------------------IN-GAME SETTING-----------------------//
	public void createInGameSetting(final int scalePercent, int defaultSize){
		
		// inflate the popup window layout
        final View inflatedView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_config, null);
        // Variant of the settings popup for use during a game. scalePercent turns the stored
        // percentage into the on-screen size, and defaultSize replaces the cells-per-row count in
        // the minSize floor; on dismiss it also hands changes to SliderVertical.
        popupWindow = new PopupWindow(inflatedView, 
        		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparente));
        popupWindow.setWidth(screenWidth);
        popupWindow.setHeight(screenHeight);
        final ImageView imgColorList = inflatedView.findViewById(R.id.imgColorList);
        final SeekBar seekZoomFont = inflatedView.findViewById(R.id.seekZoomFont);
        final TextView tvTrie =inflatedView.findViewById(R.id.tvTrie);
        final Button btnColorDots = inflatedView.findViewById(R.id.btnColorDots);
        
        popupWidth = (80 * screenWidth) / 100;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(popupWidth, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		params.topMargin = (6 * screenHeight) / 100;
        RelativeLayout rLaySetting = inflatedView.findViewById(R.id.rLaySetting);
        rLaySetting.setLayoutParams(params);
        
       // As in SetGameSettings, the number controls start hidden when numbers are off.
       if(showSlideNumber == 0){
        	imgColorList.setVisibility(View.GONE);
        	seekZoomFont.setVisibility(View.GONE);
        	tvTrie.setVisibility(View.GONE);
        	btnColorDots.setVisibility(View.GONE);
        }
        
        // Same floor as in SetGameSettings but built on defaultSize: defaultSize 4 on a large
        // screen gives 22.
        if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
        	minSize = defaultSize + 18;
        }else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
        	minSize = defaultSize + 24;
        }else{
        	minSize = defaultSize + 12;
        }
        
        currentSize = prefs.getInt("num_size", minSize);
        if(currentSize < minSize) currentSize = minSize;
        
        //Parametros de los botones
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
        params2.addRule(RelativeLayout.BELOW, R.id.btnSlidePiezas);
        params2.topMargin = (2 * screenHeight) / 100;
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
        params3.addRule(RelativeLayout.BELOW, R.id.btnSound);
        params3.topMargin = (2 * screenHeight) / 100;
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
        params4.addRule(RelativeLayout.BELOW, R.id.btnSlideRelieve);
        params4.topMargin = (2 * screenHeight) / 100;
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
        params5.addRule(RelativeLayout.BELOW, R.id.btnOnTouchMove);
        params5.topMargin = (2 * screenHeight) / 100;
        offDrawable = context.getResources().getDrawable(R.drawable.triangulo);
        offDrawable.setBounds(0, 0, (6 * screenHeight) / 100, (6 * screenHeight) / 100);
        
        //Asignando parametros a los botones
        final Button btnSlidePiezas = inflatedView.findViewById(R.id.btnSlidePiezas);
        btnSlidePiezas.setCompoundDrawables(null, null, offDrawable, null);
        btnSlidePiezas.setLayoutParams(params1);
        
        //Listener
        btnSlidePiezas.setOnClickListener (new OnClickListener() {
        	
            public void onClick(View v) {
            	selectPuzzleMatrix();
            }
        });
            
            
        //OnOff Sound
        final Button btnSound = inflatedView.findViewById(R.id.btnSound);
        btnSound.setLayoutParams(params2);
        btnSound.setOnClickListener(new OnClickListener (){
          // Besides saving, each in-game toggle flips its change flag, which the dismiss listener
          // checks to decide what to copy into SliderVertical.
          public void onClick(View v) {
        	if(slideSound == 0){
        		btnSound.setCompoundDrawables(null, null, onDrawable, null);
        		slideSound = 1;
        		editPut ("game_sound", 1);
        	}else{
        		btnSound.setCompoundDrawables(null, null, offDrawable, null);
        		slideSound = 0;
        		editPut ("game_sound", 0);
        	}
        	if(changeSound == 0){
        		changeSound = 1;
        	}else{
        		changeSound = 0;
        	}
          }
        });
            
            //OnOff Slide Relieve
        final Button btnSlideRelieve = inflatedView.findViewById(R.id.btnSlideRelieve);
        btnSlideRelieve.setLayoutParams(params3);
        btnSlideRelieve.setOnClickListener(new OnClickListener (){
          public void onClick(View v) {
        	if(slideRelieve == 0){
        		btnSlideRelieve.setCompoundDrawables(null, null, onDrawable, null);
        		slideRelieve = 1;
        		editPut ("slide_relieve", 1);
        	}else{
        		btnSlideRelieve.setCompoundDrawables(null, null, offDrawable, null);
        		slideRelieve = 0;
        		editPut ("slide_relieve", 0);
        	}
        	if(changeRelieve == 0) {
        		changeRelieve = 1;
        	}else{
        		changeRelieve = 0;
        	}
          }
        });
        
      //OnOff On Touch Move
        final Button btnOnTouchMove = inflatedView.findViewById(R.id.btnOnTouchMove);
        btnOnTouchMove.setLayoutParams(params4);
        btnOnTouchMove.setOnClickListener(new OnClickListener (){
          public void onClick(View v) {
        	if(slideOnTouch == 0){
        		btnOnTouchMove.setCompoundDrawables(null, null, onDrawable, null);
        		slideOnTouch = 1;
        		editPut ("slide_on_touch", 1);
        	}else{
        		btnOnTouchMove.setCompoundDrawables(null, null, offDrawable, null);
        		slideOnTouch = 0;
        		editPut ("slide_on_touch", 0);
        	}
        	if(changeOnTouch == 0) {
        		changeOnTouch = 1;
        	}else{
        		changeOnTouch = 0;
        	}
          }
        });
        
      //OnOff show slide Number
        final Button btnShowSlideNumber = inflatedView.findViewById(R.id.btnShowSlideNumber);
        btnShowSlideNumber.setLayoutParams(params5);
        btnShowSlideNumber.setOnClickListener(new OnClickListener (){
          public void onClick(View v) {
        	if(showSlideNumber == 0){
        		btnShowSlideNumber.setCompoundDrawables(null, null, onDrawable, null);
        		showSlideNumber = 1;
        		imgColorList.setVisibility(View.VISIBLE);
        		seekZoomFont.setVisibility(View.VISIBLE);
        		tvTrie.setVisibility(View.VISIBLE);
        		btnColorDots.setVisibility(View.VISIBLE);
        		editPut ("show_slide_number", 1);
        	}else{
        		btnShowSlideNumber.setCompoundDrawables(null, null, offDrawable, null);
        		showSlideNumber = 0;
        		imgColorList.setVisibility(View.GONE);
        		seekZoomFont.setVisibility(View.GONE);
        		tvTrie.setVisibility(View.GONE);
        		btnColorDots.setVisibility(View.GONE);
        		editPut ("show_slide_number", 0);
        	}
        	if(changeNumber == 0){
        		changeNumber = 1;
        	}else{
        		changeNumber = 0;
        	}
          }
        });
      //Bounds Drawable
        offDrawable = context.getResources().getDrawable(R.drawable.btn_check_off);
        onDrawable  = context.getResources().getDrawable(R.drawable.btn_check_on);
        offDrawable.setBounds(0, 0, (6 * screenHeight) / 100, (6 * screenHeight) / 100);
        onDrawable.setBounds(0, 0, (6 * screenHeight) / 100, (6 * screenHeight) / 100);
        
        if(slideSound == 0){
        	btnSound.setCompoundDrawables(null, null, offDrawable, null);
        }else{
        	btnSound.setCompoundDrawables(null, null, onDrawable, null);
        }
        
        if(slideRelieve == 0){
        	btnSlideRelieve.setCompoundDrawables(null, null, offDrawable, null);
        }else{
        	btnSlideRelieve.setCompoundDrawables(null, null, onDrawable, null);
        }
        
        if(slideOnTouch == 0){
        	btnOnTouchMove.setCompoundDrawables(null, null, offDrawable, null);
        }else{
        	btnOnTouchMove.setCompoundDrawables(null, null, onDrawable, null);
        }
        
        if(showSlideNumber == 0){
        	btnShowSlideNumber.setCompoundDrawables(null, null, offDrawable, null);
        }else{
        	btnShowSlideNumber.setCompoundDrawables(null, null, onDrawable, null);
        }
        
        // Width of one color slot, rounded down to an even number
        int slotSize = (((80 * screenWidth) / 100) / 10);
        final int slotWidth;
        if((slotSize % 2) != 0){
        	slotWidth = slotSize - 1;
        }else{
        	slotWidth = slotSize;
        }
        // Left edge of the centred strip, computed as in SetGameSettings.
        final int coordenadaX =  (screenWidth - (slotWidth * 10)) / 2;
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(slotWidth*10, LayoutParams.WRAP_CONTENT);
        params6.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        if(slideCells == 9){
           params6.bottomMargin = (18 * screenHeight) / 100;
        }else{
           params6.bottomMargin = (20 * screenHeight) / 100;
        }
        tvTrie.setLayoutParams(params6);
        tvTrie.setTextColor(slideTextColor);
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        savedSize = currentSize;
        // The pixel size here is the stored percentage scaled by scalePercent. Example: 40 with
        // scalePercent 200 gives 80; the seek bar preview below uses the same formula.
        currentSize = (currentSize * scalePercent) / 100;
        initialSize = currentSize;
        tvTrie.setTextSize(currentSize/(displayMetrics.densityDpi/160f));
        
        //SeekBar parametros
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(slotWidth*10, LayoutParams.WRAP_CONTENT);
        params7.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params7.bottomMargin = (14 * screenHeight) / 100;
        seekZoomFont.setLayoutParams(params7);
        seekZoomFont.setMax( 100 - minSize);
        seekZoomFont.setProgress(savedSize - minSize);
        seekZoomFont.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
        	
			// progreso holds the last dragged percentage and starts at the stored one; progress is
			// only the scaled value used for the preview.
			int progreso = savedSize;
			int progress = 0;
            public void onProgressChanged(SeekBar seek, int progressValue, boolean arg2) {
            	progreso = progressValue + minSize;
            	progress = (scalePercent * progreso) / 100;
            	tvTrie.setTextSize(progress/(displayMetrics.densityDpi/160f));	
            	
            }

            public void onStartTrackingTouch(SeekBar arg0) {
            	
            }

            public void onStopTrackingTouch(SeekBar v) {
            	// A release copies the dragged percentage into currentSize for the dismiss
            	// listener.
            	currentSize = progreso;
            	if(currentSize < minSize) currentSize = minSize;
            }
        });
        
        //Color del texto
        final int[] colores = context.getResources().getIntArray(R.array.rainbow);
        
        //Boton personalizado
        int dotSize = (2 * screenHeight) / 100;
        final int dotWidth;
        if((dotSize % 2) != 0){
        	dotWidth = dotSize - 1;
        }else{
        	dotWidth = dotSize;
        }
        
        final RelativeLayout.LayoutParams layCirculo = new RelativeLayout.LayoutParams(dotWidth, dotWidth*3);
        layCirculo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layCirculo.bottomMargin = (4 * screenHeight) / 100;
        // The dot starts over slot progressColor, which holds the last slot touched in any popup
        // of this object, or the stored slot if none was touched.
        layCirculo.leftMargin   = (progressColor*slotWidth) + coordenadaX + ((slotWidth -(dotWidth) )/2);
        btnColorDots.setLayoutParams(layCirculo);
        
        //Lay Color con logo RGB
        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(slotWidth*10, dotWidth*3);
        params9.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params9.bottomMargin = (4 * screenHeight) / 100;
        imgColorList.setLayoutParams(params9);
        imgColorList.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View view, MotionEvent motionEvent){
	           if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){					
			        // Same slot mapping as in SetGameSettings: raw screen x minus the strip's left
			        // edge, divided by the slot width.
			        progressColor = ((int) motionEvent.getRawX()) - coordenadaX;
		        	progressColor = progressColor / slotWidth;
		           	layCirculo.leftMargin = (progressColor*slotWidth) + coordenadaX + ((slotWidth -(dotWidth) )/2);
		           	btnColorDots.setLayoutParams(layCirculo);
		           	
		           	switch(progressColor){
		           		case 0:{
		           			tvTrie.setTextColor(colores[0]);
		           			break;
		           		}
		           		
		           		case 1:{
		           			tvTrie.setTextColor(colores[1]);
		           			break;
		           		}
		           		
		           		case 2:{
		           			tvTrie.setTextColor(colores[2]);
		           			break;
		           		}
		           		
		           		case 3:{
		           			tvTrie.setTextColor(colores[3]);
		           			break;
		           		}
		           		
		           		case 4:{
		           			tvTrie.setTextColor(colores[4]);
		           			break;
		           		}
		           		
		           		case 5:{
		           			tvTrie.setTextColor(colores[5]);
		           			break;
		           		}
		           		
		           		case 6:{
		           			tvTrie.setTextColor(colores[6]);
		           			break;
		           		}
		           		
		           		case 7:{
		    				tvTrie.setTextColor(colores[7]);
		    				break;
		    			}
		    			 
		           		case 8:{
		           			tvTrie.setTextColor(colores[8]);
		           			break;
		           		}
		           		
		           		case 9:{
		           			tvTrie.setTextColor(colores[9]);
		           			break;
		           		}	    			
		           	}
		           	return true;
	           }
	           return false;
			}
        });
        
        //At Dismiss
        popupWindow.setOnDismissListener( new OnDismissListener(){

			public void onDismiss() {
				
				// Only toggles clicked an odd number of times are copied into SliderVertical's
				// static fields. The change flags are not reset here or when a popup opens, so
				// they keep counting across later in-game popups of this object.
				if(changeOnTouch == 1){
					SliderVertical.slideOnTouch = slideOnTouch;
				}
				
				if(changeSound == 1){
					SliderVertical.gameSound = slideSound;
				}
				
				if(changeRelieve == 1){
					SliderVertical.slideRelieve = slideRelieve;
				}
				
				if(changeNumber == 1){
					SliderVertical.showSlideNumber = showSlideNumber;
				}
				boolean isColor = false;
				// A new color is saved with its slot and handed to SliderVertical.
				if(slideTextColor != tvTrie.getCurrentTextColor()){
					editPut ("slide_text_color", tvTrie.getCurrentTextColor());
					editPut ("progress_color", progressColor);
					SliderVertical.slideColor = tvTrie.getCurrentTextColor();
					isColor = true;
				}
				
				boolean isNumber = false;
				// SliderVertical gets the dragged percentage when it differs from initialSize,
				// otherwise the stored percentage in savedSize.
				if(currentSize !=  initialSize){
					editPut ("num_size", currentSize);
					SliderVertical.slideNumberSize = currentSize;
					isNumber = true;
				}else{
					SliderVertical.slideNumberSize = savedSize;
				}
				
				// Sound and touch-move changes are only copied; a redraw through gameChange on a
				// new SliderVertical runs when relief, number visibility, color or size changed.
				if(changeRelieve == 1 || changeNumber == 1 || isColor == true || isNumber == true){
					new SliderVertical().gameChange(context);
				}
			}
        	
        });
        
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(inflatedView ,Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	//---------------------CARGAR RADIOGROUP PIEZAS-------------------------------//
	
	public void selectPuzzleMatrix() {
		
		// inflate the popup window layout
        final View inflatedView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_radio_piezas, null);
        // Builds the grid-size popup as a screen-sized transparent window; the current choice is
        // read from slide_cells rather than from the slideCells field.
        popupWindowRadio = new PopupWindow(inflatedView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowRadio.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparente));
        popupWindowRadio.setWidth(screenWidth);
        popupWindowRadio.setHeight(screenHeight);
        final int cellsNumbers = prefs.getInt("slide_cells", 9);
        // oldNumber starts at the stored count so that the first click on another option can clear
        // that option's icon.
        oldNumber = cellsNumbers;
        
        // The radio panel is 80 percent of the width and 6 percent from the top, like the settings
        // panel.
        RelativeLayout.LayoutParams paramsRadioGroup = new RelativeLayout.LayoutParams( (80 * screenWidth) / 100, LayoutParams.WRAP_CONTENT);
        paramsRadioGroup.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        paramsRadioGroup.topMargin = (6 * screenHeight) / 100;
        LinearLayout layRadioGroup = inflatedView.findViewById(R.id.layRadioGroup);
        layRadioGroup.setLayoutParams(paramsRadioGroup);
        
        //Buttom parametros
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
        // The first button has no top margin; the other four share one params object with a 2
        // percent gap above each.
        LinearLayout.LayoutParams spaceButtonParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (10 * screenHeight) / 100);
        spaceButtonParams.topMargin = (2 * screenHeight) / 100;
        radioOffDrawable =  context.getResources().getDrawable(R.drawable.radio_off);
        radioOffDrawable.setBounds(0, 0, (6 * screenHeight) / 100, (6 * screenHeight) / 100);
        radioOnDrawable =  context.getResources().getDrawable(R.drawable.radio_on);
        radioOnDrawable.setBounds(0, 0, (6 * screenHeight) / 100, (6 * screenHeight) / 100);
        
        btnRadio33 = inflatedView.findViewById(R.id.btnRadio33);
        btnRadio33.setLayoutParams(buttonParams);
        btnRadio33.setCompoundDrawables(null, null, radioOffDrawable, null);
        btnRadio33.setOnClickListener(new OnClickListener (){
	          public void onClick(View v) {
	        	  // Clicking the option already selected does nothing and leaves the popup open.
	        	  // Otherwise the old icon is cleared before oldNumber changes, because
	        	  // changeImageOff picks its button from oldNumber; then the new one is marked,
	        	  // saved and the popup closed.
	        	  if(oldNumber != 9){
		              changeImageOff();
		              oldNumber = 9;
		              changeImageOn();
					  // Only the preference is written; the slideCells field keeps its constructor
					  // value.
					  editPut ("slide_cells", 9);
					  popupWindowRadio.dismiss();
	        	  }
	          }
	        }); 
        
        btnRadio44 = inflatedView.findViewById(R.id.btnRadio44);
        btnRadio44.setLayoutParams(spaceButtonParams);
        btnRadio44.setCompoundDrawables(null, null, radioOffDrawable, null);
        btnRadio44.setOnClickListener(new OnClickListener (){
	          public void onClick(View v) {
	        	  if(oldNumber != 16){
		              changeImageOff();
		              oldNumber = 16;
		              changeImageOn();
		              editPut ("slide_cells", 16);
		              popupWindowRadio.dismiss();
	        	  }
	          }
	        }); 
        
        btnRadio55 = inflatedView.findViewById(R.id.btnRadio55);
        btnRadio55.setLayoutParams(spaceButtonParams);
        btnRadio55.setCompoundDrawables(null, null, radioOffDrawable, null);
        btnRadio55.setOnClickListener(new OnClickListener (){
	          public void onClick(View v) {
	        	  if(oldNumber != 25){
		              changeImageOff();
		              oldNumber = 25;
		              changeImageOn();
		              editPut ("slide_cells", 25);
		              popupWindowRadio.dismiss();
	        	 }
	          }
	        }); 
        
        btnRadio66 = inflatedView.findViewById(R.id.btnRadio66);
        btnRadio66.setLayoutParams(spaceButtonParams);
        btnRadio66.setCompoundDrawables(null, null, radioOffDrawable, null);
        btnRadio66.setOnClickListener(new OnClickListener (){
	          public void onClick(View v) {
	        	  if(oldNumber != 36){
		              changeImageOff();
		              oldNumber = 36;
		              changeImageOn();
		              editPut ("slide_cells", 36);
		              popupWindowRadio.dismiss();
	        	  }
	          }
	        }); 
        
        btnRadio77 = inflatedView.findViewById(R.id.btnRadio77);
        btnRadio77.setLayoutParams(spaceButtonParams);
        btnRadio77.setCompoundDrawables(null, null, radioOffDrawable, null);
        btnRadio77.setOnClickListener(new OnClickListener (){
	          public void onClick(View v) {
	        	  if(oldNumber != 49){
		              changeImageOff();
		              oldNumber = 49;
		              changeImageOn();
		              editPut ("slide_cells", 49);
		              popupWindowRadio.dismiss();
	        	  }
	          }
	        });
        
        // Marks the stored choice; a stored value other than the five listed leaves every button
        // unmarked, and the first later click then has no icon to clear.
        switch(cellsNumbers){
        
        	case 9:{
        		btnRadio33.setCompoundDrawables(null, null, radioOnDrawable, null);
        		break;
        	}
        	
        	case 16:{
        		btnRadio44.setCompoundDrawables(null, null, radioOnDrawable, null);
        		break;
        	}
        	
        	case 25:{
        		btnRadio55.setCompoundDrawables(null, null, radioOnDrawable, null);
        		break;
        	}
        	
        	case 36:{
        		btnRadio66.setCompoundDrawables(null, null, radioOnDrawable, null);
        		break;
        	}
        	
        	case 49:{
        		btnRadio77.setCompoundDrawables(null, null, radioOnDrawable, null);
        		break;
        	}
        }
        
        // Close button 30 percent of the width and 8 percent of the height, placed 70 percent down
        // the window; it dismisses without changing the choice.
        RelativeLayout.LayoutParams closeButton = new RelativeLayout.LayoutParams((30 * screenWidth) / 100, (8 * screenHeight) / 100);
        closeButton.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        closeButton.topMargin = (70 * screenHeight) / 100;
        Button btnSettingClose = inflatedView.findViewById(R.id.btnSettingClose);
        btnSettingClose.setLayoutParams(closeButton);
        btnSettingClose.setOnClickListener(new OnClickListener (){
	          public void onClick(View v) {
	        	  popupWindowRadio.dismiss();
	          }
	        });
        
        popupWindowRadio.setOutsideTouchable(true);
        popupWindowRadio.setFocusable(true);
        popupWindowRadio.showAtLocation(inflatedView ,Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	public void editPut(String str, int value){
		// commit writes synchronously, so each call returns after the value is stored; every
		// toggle click and every dismissal save in this class goes through here.
		editor.putInt (str, value);
		editor.commit();
	}
	
	public void changeImageOff(){
    	// Clears the radio icon of the button for oldNumber; a value other than the five cell
    	// counts matches no case. Needs selectPuzzleMatrix to have set the buttons and drawables
    	// first.
    	switch(oldNumber){
    		case 9:{
    			btnRadio33.setCompoundDrawables(null, null, radioOffDrawable, null);
    			break;
    		}
    		
    		case 16:{
    			btnRadio44.setCompoundDrawables(null, null, radioOffDrawable, null);
    			break;
    		}
    		
    		case 25:{
    			btnRadio55.setCompoundDrawables(null, null, radioOffDrawable, null);
    			break;
    		}
    		
    		case 36:{
    			btnRadio66.setCompoundDrawables(null, null, radioOffDrawable, null);
    			break;
    		}
    		
    		case 49:{
    			btnRadio77.setCompoundDrawables(null, null, radioOffDrawable, null);
    			break;
    		}
    	}
    }
	
	public void changeImageOn(){
		// Marks the button for oldNumber as selected; callers set oldNumber to the new choice
		// before calling it.
		switch(oldNumber){
		
		case 9:{
			btnRadio33.setCompoundDrawables(null, null, radioOnDrawable, null);
			break;
		}
		
		case 16:{
			btnRadio44.setCompoundDrawables(null, null, radioOnDrawable, null);
			break;
		}
		
		case 25:{
			btnRadio55.setCompoundDrawables(null, null, radioOnDrawable, null);
			break;
		}
		
		case 36:{
			btnRadio66.setCompoundDrawables(null, null, radioOnDrawable, null);
			break;
		}
		
		case 49:{
			btnRadio77.setCompoundDrawables(null, null, radioOnDrawable, null);
			break;
		}
	  }
	}
}
