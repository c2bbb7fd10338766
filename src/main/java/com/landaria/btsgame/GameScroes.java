/*
 * Shows a full-screen score popup with five tabs, and fills its table from the Puntuacion table of
 * the DBPuntuacion database, one row per saved score, highest puntos first. checkScoreList
 * inflates the popup and sets popupView and tableData, so it must run before createTabla or
 * changeTable. Each tab click calls createTabla with a fixed code and then changeTable.
 * createTabla sets recordFound when the query returns rows, and changeTable reads that flag to
 * show or hide the no-records message and to swap tab backgrounds. timeConversion turns the stored
 * seconds into the text of the time column.
 */
package com.landaria.btsgame;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class GameScroes {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	/**
	 * previousTab holds the 1-to-5 index of the highlighted tab, and changeTable reads it to give
	 * that tab back its normal look.
	 */
	int screenWidth,screenHeight,previousTab;
	Context context;
	PopupWindow popupWindow;
	TableLayout tableData;
	View popupView;
	/**
	 * Set to true by createTabla when its query returns at least one row; checkScoreList and
	 * changeTable read it and then reset it.
	 */
	boolean recordFound=false;
	
	/**
	 * Caches the display size in pixels, because every width, height and margin in the popup is a
	 * percentage of it.
	 */
	public GameScroes(Context conf){		
		context=conf;
		screenWidth=context.getResources().getDisplayMetrics().widthPixels;
		screenHeight=context.getResources().getDisplayMetrics().heightPixels;
		
		prefs = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
		editor = prefs.edit();

	}
	
	/**
	 * Builds the popup from the inflated layout, sizes it to the full screen, positions the
	 * header, scroll area and five tabs, loads the first tab's scores and shows the popup.
	 */
	public void checkScoreList(){
		 
        LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
        popupView=layoutInflater.inflate(R.layout.popup_puntuacion_desafio,null);
      		  
        popupWindow = new PopupWindow(popupView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT); 
        popupWindow.setWidth(screenWidth);
  		popupWindow.setHeight(screenHeight);
  		 
  		RelativeLayout.LayoutParams params;
  		  		  		
  		// The score list takes 70% of the screen height and starts at 20%; on a 1920 px screen
  		// that is 1344 px tall from y 384, just below the header, which spans 10% to 18%.
  		params =new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,(screenHeight*70/100));
  		params.topMargin=(screenHeight*20/100);
  		ScrollView scrollView=popupView.findViewById(R.id.scrollView1);
  		scrollView.setLayoutParams(params);
     
        // width of one of the five tabs
        int tabWidth=screenWidth/5;
                
        // The first table loaded below is code 3, the code behind tab 1, so tab 1 starts as the
        // active tab.
        previousTab=1;
        
        final Button button1;       
        final Button button2;   
        final Button button3;
        final Button button4;
        final Button button5;    
      
        button1 =popupView.findViewById(R.id.button1);
        button2 =popupView.findViewById(R.id.button2);
        button3 =popupView.findViewById(R.id.button3);
        button4 =popupView.findViewById(R.id.button4);
        button5 =popupView.findViewById(R.id.button5);
              
        // Tab i (from 0) sits at i*tabWidth+2 and is tabWidth-2 wide, leaving 2 px gaps; with a
        // 1080 px width, tabWidth is 216 and the third tab spans 434 to 648. Its height is half
        // its slot width.
        params =new RelativeLayout.LayoutParams(tabWidth-2,tabWidth/2); 
        params.leftMargin=2;	
		// Only the first tab gets the active background here, to match previousTab=1.
		button1.setBackgroundResource(R.drawable.boton_tab1);
		button1.setLayoutParams(params);
		
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// createTabla must run before changeTable, because it sets recordFound, which
				// changeTable reads. changeTable must run before previousTab is updated, because
				// it uses the old value to restore the previous tab. The guard skips a reload when
				// the active tab is tapped again.
				if(previousTab!=1){
					createTabla(3);
					changeTable(1);			  
					previousTab=1;
				}
			}
		});

        params =new RelativeLayout.LayoutParams(tabWidth-2,tabWidth/2);
        params.leftMargin=tabWidth+2;		
		button2.setLayoutParams(params);
		
		button2.setOnClickListener(new View.OnClickListener() {
				  
			public void onClick(View v) {
				if(previousTab!=2){
					// Each tab maps to a score code two above its index: tab 2 loads code 4, and
					// so on up to tab 5 with code 7.
					createTabla(4);
					changeTable(2);			  
					previousTab=2;
				}
			}
		});
		
	        params =new RelativeLayout.LayoutParams(tabWidth-2,tabWidth/2);
	        params.leftMargin=(tabWidth*2)+2;		
			button3.setLayoutParams(params);
			
			button3.setOnClickListener(new View.OnClickListener() {
					  
				public void onClick(View v) {
					if(previousTab!=3){
						createTabla(5);
						changeTable(3);			  
						previousTab=3;
					}
				}
			});        
		
        params =new RelativeLayout.LayoutParams(tabWidth-2,tabWidth/2); 
        params.leftMargin=(tabWidth*3)+2;		
		button4.setLayoutParams(params);
		
		button4.setOnClickListener(new View.OnClickListener() {
				  
			public void onClick(View v) {
				if(previousTab!=4){
					createTabla(6);
					changeTable(4);			  
					previousTab=4;
				}
			}
		});	
		
	        params =new RelativeLayout.LayoutParams(tabWidth-2,tabWidth/2); 
	        params.leftMargin=(tabWidth*4)+2;		
			button5.setLayoutParams(params);
			
			button5.setOnClickListener(new View.OnClickListener() {
					  
				public void onClick(View v) {
					if(previousTab!=5){
						createTabla(7);
						changeTable(5);			  
						previousTab=5;
					}
				}
			});	
						
		final LinearLayout layTop=popupView.findViewById(R.id.layTop);
		
  		// The header row is 8% of the screen tall with a 10% top margin, so it ends above the
  		// score list at 20%.
  		params =new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,(screenHeight*8/100));
  		params.topMargin=(screenHeight*10/100);
  		layTop.setLayoutParams(params);
				
		TextView TVTrie=popupView.findViewById(R.id.tvTrie);
		// The header widths of 20, 20, 20 and 40 percent match the column widths createTabla gives
		// each data row, so headers line up with their columns.
		TVTrie.setLayoutParams( new LinearLayout.LayoutParams(screenWidth*20/100,screenHeight*8/100));
		TVTrie.setGravity(Gravity.CENTER);
		
		TextView TVTime=popupView.findViewById(R.id.tvTime);
		TVTime.setLayoutParams( new LinearLayout.LayoutParams(screenWidth*20/100,screenHeight*8/100));
		TVTime.setGravity(Gravity.CENTER);
					
		TextView TVGoal=popupView.findViewById(R.id.tvGameScore);
		TVGoal.setLayoutParams( new LinearLayout.LayoutParams(screenWidth*20/100,screenHeight*8/100));
		TVGoal.setGravity(Gravity.CENTER);
		
		TextView TVNombre=popupView.findViewById(R.id.tvName);
		TVNombre.setLayoutParams( new LinearLayout.LayoutParams(screenWidth*40/100,screenHeight*8/100));
		TVNombre.setGravity(Gravity.CENTER);
		
		tableData =popupView.findViewById(R.id.tableData);		
		// Loads code 3, the first tab, before the popup is shown.
		createTabla(3); 
		  
		TextView TVRegistration=popupView.findViewById(R.id.tvNoRecordFound);
		if(recordFound==false){
			TVRegistration.setVisibility(View.VISIBLE);
		}
		else{
			TVRegistration.setVisibility(View.GONE);
		}	
		 // createTabla only ever sets recordFound to true, so it is cleared here after being
		 // read; otherwise an empty tab would inherit the flag from an earlier one and hide the
		 // no-records message.
		 recordFound=false;	 
			
        // Setting a background together with outside-touchable lets a tap outside the popup
        // dismiss it, and focusable lets the back key reach it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is as large as the screen, so showing it centred at offset 0,0 covers the
        // whole display.
        popupWindow.showAtLocation(popupView, Gravity.CENTER_HORIZONTAL, 0, 0);

	}
	
	/**
	 * Shows or hides the no-records message from the flag left by the last createTabla, then
	 * highlights tab indice and restores the normal look of tab previousTab. indice must be 1 to 5
	 * so a button id resolves. Calling it with indice equal to previousTab would leave that tab
	 * unhighlighted.
	 */
	public void changeTable(int indice){
		TextView TVRegistration=popupView.findViewById(R.id.tvNoRecordFound);		
		if(recordFound==false){
			TVRegistration.setVisibility(View.VISIBLE);
		}
		else{
			TVRegistration.setVisibility(View.GONE);
		}	
		recordFound=false;	
		

		// Finds the tab by its resource name: indice 4 resolves the id named button4.
		int buttonID = context.getResources().getIdentifier("button"+String.valueOf(indice), "id",  context.getPackageName());
		Button btnCurrent =popupView.findViewById(buttonID);
		btnCurrent.setBackgroundResource(R.drawable.boton_tab1);
		btnCurrent.setTextColor(context.getResources().getColor(R.color.blanco));
		
		buttonID = context.getResources().getIdentifier("button"+String.valueOf(previousTab), "id",  context.getPackageName());
		btnCurrent =popupView.findViewById(buttonID);
		btnCurrent.setBackgroundResource(R.drawable.boton_tab2);
		btnCurrent.setTextColor(context.getResources().getColor(R.color.vino));
			
	}
	
	/**
	 * Empties the table, then queries Puntuacion for rows whose codigo equals code, ordered by
	 * puntos descending, and adds one TableRow per result. It only ever sets recordFound to true,
	 * never to false. tableData must already be set by checkScoreList.
	 */
	public void createTabla(int code){		
		
		// Text size depends on the screen size class: 14 by default, 22 on large screens and 34 on
		// xlarge. Single-argument setTextSize uses sp units.
		int val=(context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
		int textsize=14;
		if(val==Configuration.SCREENLAYOUT_SIZE_LARGE)textsize=22;
		else if(val==Configuration.SCREENLAYOUT_SIZE_XLARGE)textsize=34;
			
		
		// Cleared first so rows from the previous tab never remain; when the query finds no rows,
		// the table stays empty.
		tableData.removeAllViews();
	
		DatabaseHelper clshelper=new DatabaseHelper(context, "DBPuntuacion",null,1);
		SQLiteDatabase puntuacionDB=clshelper.getWritableDatabase();
		
		if(puntuacionDB!=null){
				
			// The order of this array sets the cursor indexes used below: 0 toques, 1 tiempo, 2
			// puntos, 3 nombre.
			String[] campos= {"toques","tiempo","puntos","nombre"};
			Cursor cursor=puntuacionDB.query("Puntuacion",campos,"codigo=?",new String[]{String.valueOf(code)},null,null,"puntos DESC");
			if(cursor.moveToFirst()){
				
				recordFound=true;			
				
				do{
					
				TableRow tableRow=new TableRow(context);
				tableRow.setGravity(Gravity.CENTER);
				tableRow.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT));
				
					
				// The three numeric columns share this 20%-width params object; the name column
				// gets 40%, so a row fills the screen width.
				android.widget.TableRow.LayoutParams Columnparam = new android.widget.TableRow.LayoutParams();
			    Columnparam.setMargins(0,0,0,0);
			    Columnparam.weight=0;			    
			    Columnparam.width=screenWidth*20/100;
			    
			    android.widget.TableRow.LayoutParams ColumnparamName = new android.widget.TableRow.LayoutParams();
			    ColumnparamName.setMargins(0,0,0,0);
			    ColumnparamName.weight=0;			    
			    ColumnparamName.width=screenWidth*40/100;
					    
					
					
				TextView col1 =new TextView(context);
			    col1.setTextSize(textsize);
			    col1.setTextColor(context.getResources().getColor(R.color.blanco)); 
			    col1.setGravity(Gravity.CENTER);
			    col1.setBackgroundResource(R.drawable.degra_puntuacion); 			    
			    col1.setText(String.valueOf(cursor.getInt(0)));
			    tableRow.addView(col1,Columnparam);
				
			    TextView col2 =new TextView(context);
			    col2.setTextSize(textsize);
			    col2.setTextColor(context.getResources().getColor(R.color.blanco)); 
			    col2.setGravity(Gravity.CENTER);
			    col2.setBackgroundResource(R.drawable.degra_puntuacion); 			    
			    // tiempo is stored as whole seconds and shown through timeConversion, for example
			    // 75 as 01:15.
			    col2.setText(timeConversion(cursor.getInt(1)));
			    tableRow.addView(col2,Columnparam);
			    
			    TextView col3 =new TextView(context);
			    col3.setTextSize(textsize);
			    col3.setTextColor(context.getResources().getColor(R.color.blanco)); 
			    col3.setGravity(Gravity.CENTER);
			    col3.setBackgroundResource(R.drawable.degra_puntuacion);			   
			    col3.setText(String.valueOf(cursor.getInt(2)));
			    tableRow.addView(col3,Columnparam);
			    
			    
			    TextView col4 =new TextView(context);
			    col4.setTextSize(textsize);
			    col4.setTextColor(context.getResources().getColor(R.color.blanco)); 
			    col4.setGravity(Gravity.CENTER);
			    col4.setBackgroundResource(R.drawable.degra_puntuacion);			   
			    col4.setText(cursor.getString(3));			    
			    tableRow.addView(col4,ColumnparamName);				    
				
				tableData.addView(tableRow);    
				
				}while(cursor.moveToNext());
				 			
			}
			// The cursor and database are closed after every row has been read, whether or not
			// rows were found.
			cursor.close();
			puntuacionDB.close();
		} 
	}
	
	/**
	 * Formats a count of seconds as MM:SS, or as H:MM:SS from one hour up. Minutes and seconds are
	 * always two digits and hours are not padded. For example, 75 gives m=1 and s=15, so 01:15,
	 * and 3725 gives 62 minutes, split into h=1 and m=2, so 1:02:05.
	 */
	public String timeConversion(int sec){
		String res="";
		String strHor="0";
		String strMin="0";
		String strSec="0";
		int h=0;
		int m=sec/60;
		
		if(m<10){
			strMin="0";
			strMin=strMin+String.valueOf(m);
		}
		else{
			strMin=String.valueOf(m);
		}
		
		int s=sec%60;		
		
		if(s<10){
			strSec=":0";
			strSec=strSec+String.valueOf(s);
		}
		else{
			strSec=":"+String.valueOf(s);
		}
		
		// The test uses total minutes; at 60 or more they are split into hours and remaining
		// minutes, and both parts are formatted again.
		if(m<60){
		
			res=strMin+strSec;
			return res;
		}
		else{
		
			h=m/60;
			m=m%60;
			
		
			if(m<10){
				strMin="0";
				strMin=strMin+String.valueOf(m);
			}
			else{
				strMin=String.valueOf(m);
			}
		
			if(s<10){
				strSec=":0";
				strSec=strSec+String.valueOf(s);
			}
			else{
				strSec=":"+String.valueOf(s);
			}
		
			strHor=String.valueOf(h);
		
			res=strHor+":"+strMin+strSec;
			
			return res;
		}
	}
	
	public void init(){
		
	}
}
