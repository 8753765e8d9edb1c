package ru.solberen.punch36;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	
	private SoundPool Sounds;

	Button buttonA1;
	Button buttonA2;
	Button buttonA3;
	Button buttonA4;
	
	EditText Edit1;
	EditText Edit2;
	EditText Edit3;
	EditText Edit4;
	EditText Edit5;
	EditText Edit6;
	RadioButton Radio1;
	RadioButton Radio2;
	
	TextView TextViewA;
	TextView TextViewB;
	CheckBox CheckBox1;
	
	public void OnMyButtonClickExit(View v) {
		buttonA1 = (Button)findViewById(R.id.buttoncreate);
		buttonA2 = (Button)findViewById(R.id.buttonexit);
		buttonA3 = (Button)findViewById(R.id.buttonsave);
		buttonA4 = (Button)findViewById(R.id.buttondelete);
		Edit1 = (EditText)findViewById(R.id.EditTextA1);
		Edit2 = (EditText)findViewById(R.id.EditTextA2);
		Edit3 = (EditText)findViewById(R.id.EditTextA3);
		Edit4 = (EditText)findViewById(R.id.EditTextA4);
		Edit5 = (EditText)findViewById(R.id.EditTextA5);
		Edit6 = (EditText)findViewById(R.id.EditTextA6);
		Radio1 = (RadioButton)findViewById(R.id.radioA0);
		Radio2 = (RadioButton)findViewById(R.id.radioA1);
		CheckBox1 =(CheckBox)findViewById(R.id.checkBox1); 
	    TextViewA =(TextView)findViewById(R.id.TextViewA1);
	    TextViewB =(TextView)findViewById(R.id.TextViewMes);
	    int iA =0;
	    int iB =0;
	    TextViewB.setText("");

	    // Both checks must return 3 to go on. The single & evaluates both calls either way.
	    iA = CheckSA(Edit1.getText().toString(),1);
	    iB = CheckSA(Edit2.getText().toString(),3);
	    //Exit		
		if (iA==3 & iB==3) {		
			if (GAMES.AcOpen==1) {
				// AcUser is copied field by field before Nick and Pw are overwritten, so a failed
				// read can put every field back as it was.
				GAMES.TDiDUser A = new GAMES.TDiDUser();
				A.City = GAMES.AcUser.City;
				A.Country1 = GAMES.AcUser.Country1;
				A.Country2 = GAMES.AcUser.Country2;
				A.DateR = GAMES.AcUser.DateR;
				A.EMail = GAMES.AcUser.EMail;
				A.Nick = GAMES.AcUser.Nick;
				A.Pw = GAMES.AcUser.Pw;
				A.Sex = GAMES.AcUser.Sex;
				A.R01 = GAMES.AcUser.R01;
				A.R02 = GAMES.AcUser.R02;
				A.R03 = GAMES.AcUser.R03;
				A.R04 = GAMES.AcUser.R04;
				A.R05 = GAMES.AcUser.R05;
				A.R06 = GAMES.AcUser.R06;
				GAMES.AcUser.Nick = Edit1.getText().toString();
				GAMES.AcUser.Pw = Edit2.getText().toString();
				GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
				// A result of "0" counts as a successful login, and AcOpen 2 marks that state.
				if (GAMES.ResultPOST.equals("0")) {
					GAMES.AcOpen = 2;
					Edit3.setText(GAMES.AcUser.EMail);
					Edit4.setText(GAMES.AcUser.City);
					Edit5.setText(GAMES.AcUser.Country1);
					Edit6.setText(GAMES.AcUser.DateR);
					if (GAMES.AcUser.Sex.equals("M")) {Radio1.setChecked(true);} 
						else {Radio2.setChecked(true);}
					Edit1.setEnabled(false);
					Edit1.setCursorVisible(false);
					Edit1.setKeyListener(null);
					Edit1.setFocusableInTouchMode(false);
					Edit2.setEnabled(false);
					Edit2.setCursorVisible(false);
					Edit2.setKeyListener(null);
					Edit2.setFocusableInTouchMode(false);
					Edit3.setEnabled(false);
					Edit3.setCursorVisible(false);
					Edit3.setKeyListener(null);
					Edit3.setFocusableInTouchMode(false);
					Edit4.setEnabled(false);
					Edit4.setCursorVisible(false);
					Edit4.setKeyListener(null);
					Edit4.setFocusableInTouchMode(false);
					Edit5.setEnabled(false);
					Edit5.setCursorVisible(false);
					Edit5.setKeyListener(null);
					Edit5.setFocusableInTouchMode(false);
					Radio1.setEnabled(false);
					Radio2.setEnabled(false);
					
					GAMES.LicOnLine=GAMES.IsOnLineLic(CARDS.CardN,(CARDS.CardN<=80));
					// Demo holds only while there is no online licence and LicStat is at least 2.
					// The checkbox is usable only outside Demo.
					GAMES.Demo=(!GAMES.LicOnLine)&(GAMES.LicStat>=2);
					CheckBox1.setEnabled(!GAMES.Demo);
					buttonA1.setEnabled(false);
					buttonA2.setEnabled(true);
					buttonA3.setEnabled(true);
					buttonA4.setEnabled(false);
					buttonA2.setText("Log Out");
					}
				else {
					// The message resource is chosen by language suffix, e.g. W_L 1 gives
					// "L_AcEnterErr_1"; each suffix must exist, since getIdentifier returns 0 for
					// a missing name and setText(0) throws.
					TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_"+CARDS.W_L, "string", getPackageName()));
					GAMES.AcUser.City = A.City;
					GAMES.AcUser.Country1 = A.Country1;
					GAMES.AcUser.Country2 = A.Country2; 
					GAMES.AcUser.DateR =A.DateR;
					GAMES.AcUser.EMail =A.EMail;
					GAMES.AcUser.Nick =A.Nick;
					GAMES.AcUser.Pw =A.Pw;
					GAMES.AcUser.Sex = A.Sex;
					GAMES.AcUser.R01 =A.R01;
					GAMES.AcUser.R02 =A.R02;
					GAMES.AcUser.R03 =A.R03;
					GAMES.AcUser.R04 =A.R04;
					GAMES.AcUser.R05 =A.R05;
					GAMES.AcUser.R06 =A.R06;
				    }
				}
			else {
				// With AcOpen other than 1 this branch logs out and reopens the fields for
				// editing.
				GAMES.AcOpen=1;
				Edit1.setEnabled(true);
				Edit1.setCursorVisible(true);
				// A key listener taken from a fresh EditText undoes the setKeyListener(null) used
				// when the fields were locked.
				Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
				Edit1.setFocusableInTouchMode(true);
				Edit2.setEnabled(true);
				Edit2.setCursorVisible(true);
				Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
				Edit2.setFocusableInTouchMode(true);
				Edit3.setEnabled(true);
				Edit3.setCursorVisible(true);
				Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
				Edit3.setFocusableInTouchMode(true);
				Edit4.setEnabled(true);
				Edit4.setCursorVisible(true);
				Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
				Edit4.setFocusableInTouchMode(true);
				Edit5.setEnabled(true);
				Edit5.setCursorVisible(true);
				Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
				Edit5.setFocusableInTouchMode(true);
				Radio1.setEnabled(true);
				Radio2.setEnabled(true);
				CheckBox1.setEnabled(false);
				CheckBox1.setChecked(false);
				buttonA1.setEnabled(true);
				buttonA2.setEnabled(true);
				buttonA3.setEnabled(true);
				buttonA4.setEnabled(false);
				buttonA2.setText("Log In");
				GAMES.LicOnLine=false;
				GAMES.Demo=(!GAMES.LicOnLine)&(GAMES.LicStat>=2);
				// Logging out clears R04 and the online licence, so the next login must set them
				// again.
				GAMES.AcUser.R04=0;
				}
			}
		else TextViewB.setText(getResources().getIdentifier("L_AcWr6_"+CARDS.W_L, "string", getPackageName()));
		}
	
	public void OnMyButtonClickSave(View v) {
		buttonA3 = (Button)findViewById(R.id.buttonsave);
		buttonA4 = (Button)findViewById(R.id.buttondelete);

		SaveAcc();
		GAMES.AcIsOnDisk=true;
		// Save and Delete stay mutually exclusive, so only one of them is enabled after each
		// action.
		buttonA3.setEnabled(false);
		buttonA4.setEnabled(true);
		
		}

	public void OnMyButtonClickDelete(View v) {
		buttonA3 = (Button)findViewById(R.id.buttonsave);
		buttonA4 = (Button)findViewById(R.id.buttondelete);

		DeleteAcc();
		GAMES.AcIsOnDisk=false;
		buttonA3.setEnabled(true);
		buttonA4.setEnabled(false);
		
		}
	
	public void CheckBoxClick (View v) {
		CheckBox1 =(CheckBox)findViewById(R.id.checkBox1);
		boolean isChecked = CheckBox1.isChecked(); 
		// Only states 2 and 3 are toggled, so with AcOpen 1 the checkbox changes nothing. The
		// second test needs an unchecked box, so it cannot undo the first.
		if (GAMES.AcOpen==2&isChecked) GAMES.AcOpen=3;
		if (!(CheckBox1.isChecked())&(GAMES.AcOpen==3)) GAMES.AcOpen=2;
		}
	
	
	
	
	public class GraphicsView extends View {

		private Paint paint;
		
		/**
		 * As an inner class, the view calls the activity's getSystemService, and this field is set
		 * when the view is built.
		 */
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		byte N_G = 95;
		
		byte V_G = 20;
		String VGT = "6.0S";
		int L_G = 100;

		String Version_G =  "V " + VGT;
		
	    /**
	     * Each array holds one entry per language, ordered like W_L: English, Russian, German.
	     */
	    String[] L_Me =   { "J. Doe", 
	    		             "\u0414\u0436. \u0414\u043E",
	    		             "J. Doe"};

	    String[] L_Date = { "February 1, 2025",
	    		             "1 \u0424\u0435\u0432\u0440\u0430\u043B\u044F, 2025",
	    		             "1. Februar 2025"};

	    String[] L_Game = { "PUNCH 36",
	    		             "\u041F\u0423\u041D\u0428 36",
	    		             "GROG 36"       };
	    
	    /**
	     * Every key embeds VGT, e.g. LicKeyYYY is "LicCardGames6.0SYes", so changing VGT changes
	     * every key.
	     */
	    String KeyNews = "NewsPunch"+VGT;	
	    String LicKeyYYY = "LicCardGames"+VGT+"Yes";
	    String LicKeyNNN = "LicCardGames"+VGT+"Demo";
	    String ShowAdvKeyL = "ShowAdvCards"+VGT;
	    
	    float touchX=0;
	    float touchY=0;
		boolean PleaseWait=true;
		
		int xBtnEr=0, yBtnEr=0, xLink=0,yLink=0,xBtnAb=0, yBtnAb=0, xBtnOp=0, yBtnOp=0, xBtnP1=0, yBtnP1=0,
		xBtnP2=0, yBtnP2=0, xBtnP3=0, yBtnP3=0, xBtnEx=0, yBtnEx=0, NSvechi=1;
		
		Bitmap BMDraw;
		int Hi;
		int Wi;
		
		boolean First=true, FirstInMenu=true, FlagBeginGame=false;
		
		int NewMesto=0;
		
	    public GraphicsView(Context context) {
	        super(context);
	        
	        }

	    public void Zv_Sound(int SoundIn) {

	    	// Plays at full volume on both channels, priority 1, with no loop and normal rate, and
	    	// only when CARDS.O_SoundW is set.
	    	if (CARDS.O_SoundW) Sounds.play(SoundIn, 1, 1, 1, 0, 1);
	    	}

		   
	    public String GetStr(String SRes, byte WL) {

	    	// The resource name is SRes with WL appended, e.g. "L_Title_" and 2 give "L_Title_2".
	    	return getString(this.getResources().getIdentifier(SRes+WL, "string", getPackageName()));
	    	
	    	}
	    
	    
		public void LoadCaption() {
			
			Bitmap BM1=null; Bitmap BM2=null;
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inScaled = false;
	        Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);

	        String NNN="";
			String LAN="eng";
	    	// Both target bitmaps need c greater than a and d greater than b, because createBitmap
	    	// rejects a zero or negative size.
	    	CARDS.BMCaption = Bitmap.createBitmap(CARDS.cCaption-CARDS.aCaption,
	    			                              CARDS.dCaption-CARDS.bCaption, Bitmap.Config.ARGB_8888);  
	    	CARDS.BMElite = Bitmap.createBitmap(CARDS.cElite-CARDS.aElite,
		                                        CARDS.dElite-CARDS.bElite, Bitmap.Config.ARGB_8888);
	    	
	    	if (CARDS.W_L==1) LAN = "rus";
	    	if (CARDS.W_L==2) LAN = "deu";
	      
	    	NNN=CARDS.CardN + "";
	    	// Card numbers are zero-padded to three digits: 7 gives "007", 42 gives "042", and 104
	    	// stays "104". Card 42 in Russian therefore loads "caption_rus042".
	    	if (CARDS.CardN<=9) NNN="00" + NNN; 
	    	if (CARDS.CardN>=10&CARDS.CardN<=99) NNN="0" + NNN;
	    	
	    	//Если не все перевели
	    	if ((CARDS.W_L==1) && (
	    		 (CARDS.CardN==9)| 
	    		 (CARDS.CardN==84)| 
	    		 (CARDS.CardN==99) 
				))	LAN="eng";

	    	// For these card numbers the German captions fall back to the English images.
	    	if (CARDS.W_L==2) {
	    		if  ((CARDS.CardN==5)|
					 (CARDS.CardN==9)|
					 (CARDS.CardN==30)|
					 (CARDS.CardN==31)|
					 (CARDS.CardN==32)|
					 (CARDS.CardN==36)|
					 (CARDS.CardN==38)|
					 (CARDS.CardN==40)|
					 (CARDS.CardN==42)|
					 (CARDS.CardN==43)|
					 (CARDS.CardN==47)|
					 (CARDS.CardN==51)|
					 (CARDS.CardN==52)|
					 (CARDS.CardN==53)|
					 (CARDS.CardN==54)|
					 (CARDS.CardN==57)|
					 (CARDS.CardN==58)|
					 (CARDS.CardN==59)|
					 (CARDS.CardN==61)|
					 (CARDS.CardN==64)|
					 (CARDS.CardN==67)|
					 (CARDS.CardN==70)|
					 (CARDS.CardN==81)|
					 (CARDS.CardN==83)|
					 (CARDS.CardN==84)|
					 (CARDS.CardN==85)|
					 (CARDS.CardN==87)|
					 (CARDS.CardN==88)|
					 (CARDS.CardN==89)|
					 (CARDS.CardN==90)|
					 (CARDS.CardN==93)|
					 (CARDS.CardN==94)|
					 (CARDS.CardN==98)|
					 (CARDS.CardN==99)|
					 (CARDS.CardN==101)|
					 (CARDS.CardN==104)
	          ) LAN="eng";
	    	}
	    	
			int Id = MainActivity.this.getResources().getIdentifier("caption_"+LAN+NNN, "drawable",
					                           getPackageName());
			
	    	BM1 = BitmapFactory.decodeResource(MainActivity.this.getResources(), Id);
	    	//Elite
	    	if (CARDS.W_L==0) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
	    	if (CARDS.W_L==1) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_rus);
	    	// German reuses the English elite image.
	    	if (CARDS.W_L==2) BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);

	    	Canvas canvasCaption = new Canvas(CARDS.BMCaption);
	    	// A null source rectangle draws the whole image scaled into the full target bitmap.
	    	canvasCaption.drawBitmap(BM1, null, new Rect(0, 0,
	    			 CARDS.cCaption-CARDS.aCaption, CARDS.dCaption-CARDS.bCaption), paint);

	    	Canvas canvasElite = new Canvas(CARDS.BMElite);
	    	canvasElite.drawBitmap(BM2, null, new Rect(0, 0,
	    			 CARDS.cElite-CARDS.aElite, CARDS.dElite-CARDS.bElite), paint);
	    	}
	    }
}
