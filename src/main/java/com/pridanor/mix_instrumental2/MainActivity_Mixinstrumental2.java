/*
 * Shows a grid of twelve labels and plays bundled raw video resources in a VideoView with media
 * controls, showing each track's title in a text view. Tapping a label passes its text to
 * playSaxo, which loops that one track, while "Play All" and the launch path go through playAll,
 * which chains each finished track to the next and wraps from the last back to the first. The
 * label strings are shared keys: playSaxo and playAll switch on exactly the same texts that the
 * grid shows. Grid taps and the back key both show a loaded interstitial ad, and the gridClick
 * flag records which one did, so closing the ad asks to exit only after a back press. The banner
 * ad views follow the activity lifecycle through pause, resume and destroy.
 */
package com.pridanor.mix_instrumental2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity_Mixinstrumental2 extends Activity {
	private AdView mAdView;
	private AdView mAdView2;
	private AdView mAdView3;
	private InterstitialAd mInterstitialAd;
	private GridView gridView;
	/**
	 * Grid labels in display order, with "Play All" at index 0; each text must match a case in
	 * playSaxo and playAll exactly, or a tap changes nothing.
	 */
	static final String[] labels = new String[] { "Play All","Music 1", "Music 2",
		"Music 3", "Music 4", "Music 5", "Music 6",
		"Music 7", "Music 8", "Music 9", "Music 10", "Music 11" };
	
	private VideoView myVideoView1;
	private MediaController mediaControls1;
	/**
	 * Start offset for each prepared track; it stays 0 in this class, because the getView and
	 * onItemClick parameters of the same name shadow it rather than set it.
	 */
	private int position = 0;
	/**
	 * Label of the track being played or just tapped.
	 */
	private String judulSaxo;
	/**
	 * Label that playAll queues for when the current track completes.
	 */
	private String judulSaxo2;
	/**
	 * True after a grid tap and false after a back press; onAdClosed uses it to decide whether to
	 * show the exit dialog.
	 */
	private boolean gridClick;
	private Animation animSlide;
	/**
	 * Grid index of the highlighted label, or -1 before the first tap.
	 */
	private int previousSelectedPosition = -1;
	private int nomorJudul;
	
	private TextView tv_message;
	private TextView tvClicked;
	private LinearLayout layoutInduk;
	private Handler handler = new Handler();
	
	private int widthLayar;
	float posisiX = 0;
	
	private Drawable[] backgrounds = new Drawable[3];


	@SuppressWarnings({ "deprecation", "unchecked" })
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_saxophone1);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        nomorJudul=1;
       
        // A newly built interstitial is not loaded yet, so the check below always requests the
        // first ad.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		if (!mInterstitialAd.isLoaded()) {
			requestNewInterstitial();
		}
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Reloads straight away so an ad is ready for the next tap or back press.
				requestNewInterstitial();
				if(gridClick==false){
				showDialogFinish();
				}
			}
		});
		
		// ------- Look up the ad view as a resource and load a request.---------
		mAdView = findViewById(R.id.ad_view);
		mAdView.loadAd(new AdRequest.Builder().build());
		mAdView2 = findViewById(R.id.ad_view2);
		mAdView2.loadAd(new AdRequest.Builder().build());
		

		gridView = findViewById(R.id.gridView1);
		tv_message = findViewById(R.id.tv_message);

		// The adapter reads from this copy of labels, and getView takes the text for each position
		// from it.
		final List<String> labelList = new ArrayList<String>(
				Arrays.asList(labels));

		gridView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, labelList) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView tv = (TextView) super.getView(position, convertView, parent);
				tv.setTextColor(Color.WHITE);
				// Runs after the white default, so the label at the selected position keeps the
				// selected color whichever view it is bound to.
				if(position==previousSelectedPosition){
					tv.setTextColor(Color.parseColor("#B40404"));
				}

				
				tv.setGravity(Gravity.CENTER);
				tv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

				// Set the text on the TextView
				tv.setText(labelList.get(position));
				return tv;
			}
		});
		
		gridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// Casting to TextView works because simple_list_item_1 gives each cell a TextView
				// root, the same cast getView relies on.
				judulSaxo=((TextView) v).getText().toString();
				
				tvClicked = (TextView) v;
			   	
				// Converts the stored adapter position to a child index; for example, previous
				// position 5 with first visible position 3 gives child 2.
				TextView previousSelectedView = (TextView) gridView.getChildAt(previousSelectedPosition - gridView.getFirstVisiblePosition());

				// Children are only the visible labels. getChildAt yields null on the first click
				// (position -1) and when the previous label is scrolled out of view; getView colors
				// it when it comes back.
				if(previousSelectedView != null){
				    previousSelectedView.setSelected(false);
				    previousSelectedView.setTextColor(Color.WHITE);
				}
				
				tvClicked.setTextColor(Color.parseColor("#B40404"));

				
				previousSelectedPosition = position;
			
				playSaxo(judulSaxo);
				// Set after playback starts so that closing an interstitial shown by this tap does
				// not open the exit dialog.
				gridClick=true;
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});
		
		 myVideoView1 = findViewById(R.id.video_view1);

		// On launch the chain starts at Music 1, so playAll sets the title and queues Music 2.
		judulSaxo="Music 1";
		playAll(judulSaxo);
	       
	       tv_message.setText("Title : Fernando");
	}
	
	
	/**
	 * Scales dp by the display density and truncates to an int; for example, 3 dp at density 1.5
	 * gives 4.5, which becomes 4 px.
	 */
	public static int getPixelsFromDPs(Activity activity, int dps){
	    Resources r = activity.getResources();
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dps,r.getDisplayMetrics());
	}
	
		public void share(View view) {
		// Sends a plain-text message through a chooser, so the user picks the app that receives
		// it.
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(
				Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=com.exampledev.mix.instrumental2");
		startActivity(Intent.createChooser(share,
				"Share MIX INSTRUMENTAL 2"));

	}

	public void otherApps(View view) {
		// If no installed app handles the market scheme, startActivity throws
		// ActivityNotFoundException, which is not caught here.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri
				.parse("market://search?q=exampledev"));
		startActivity(i);
	}

	private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
	
	
	public void playSaxo(String judul){
		// "Play All" hands over to playAll from Music 1 and skips the looping setup below.
		if(judul.equals("Play All")){
			    judulSaxo="Music 1";
			    playAll(judulSaxo);	
		}else{
	 // The controller is built once and then reused for every later track.
	 if (mediaControls1 == null) {
		mediaControls1 = new MediaController(this);
	}

	try {
		   mediaControls1.setAnchorView(myVideoView1);
		   myVideoView1.setMediaController(mediaControls1);
		   // A label with no matching case leaves both the video source and the title as they
		   // were.
		   switch (judul) {
		    case "Music 1":  myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.fernando));
		                    tv_message.setText("Title : Fernando");
	                 break;
		    case "Music 2":  myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.idontlike));
		                    tv_message.setText("Title : I dont Like to Sleep Alone");
	                 break;
		    case "Music 3":  myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.imagine));
		                    tv_message.setText("Title : Imagine");
	                 break;
		    case "Music 4":  myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.kisses));
		                    tv_message.setText("Title : Kiss From a Rose");
	                 break;
			case "Music 5":  myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.lady));
		                    tv_message.setText("Title : Lady");
	                 break;
		    case "Music 6":  myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.say));
		                    tv_message.setText("Title : Say You Say Me");
	                 break;
			case "Music 7":  myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.someone));
			                tv_message.setText("Title : Someone Like You ");
	                break;
			case "Music 8":  myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.yesterdayyyy));
			                tv_message.setText("Title : Yesterday");
	                break;
			case "Music 9":  myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.yesterdayonce));
			                tv_message.setText("Title : Yesterday Once More");
	                break;
			case "Music 10":  myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.youare));
			                tv_message.setText("Title : You Are The Inspiration");
	                break;
			case "Music 11":  myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.youdecorated));
			                tv_message.setText("Title : You Decorated My Life");
	                break;
		}


	} catch (Exception e) {
		
	}
		 
		myVideoView1.requestFocus();
		// Each call replaces the previous listener, so only the latest track's setup runs when its
		// media is prepared.
		myVideoView1.setOnPreparedListener(new OnPreparedListener() {
	        // Loop the single track and start it once it is ready
	        public void onPrepared(MediaPlayer mp) {
	        	// Looping means this track never completes, so it repeats until another label is
	        	// tapped or Play All is chosen.
	        	mp.setLooping(true);
	        	 myVideoView1.seekTo(position);
	            // Because position is 0 here, every prepared track seeks to the start and plays.
	            if (position == 0) {
	            	myVideoView1.start();
	            } else {
	            	myVideoView1.pause();
	            }
	        }
	    });
			
					
		
		}
	}
	
	public void playAll(String judul){
		 if (mediaControls1 == null) {
			mediaControls1 = new MediaController(this);
		}

		try {
			   mediaControls1.setAnchorView(myVideoView1);
			   myVideoView1.setMediaController(mediaControls1);
			   switch (judul) {
			    // Each case also queues the following label; Music 11 queues Music 1, so Play All
			    // cycles through the list without end.
			    case "Music 1": judulSaxo2="Music 2"; myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.fernando));
			                    tv_message.setText("Title : Fernando");
			                    break;
			    case "Music 2": judulSaxo2="Music 3"; myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.idontlike));
			                    tv_message.setText("Title : I dont Like to Sleep Alone");
			                    break;
			    case "Music 3": judulSaxo2="Music 4"; myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.imagine));
			                    tv_message.setText("Title : Imagine");
			                    break;
			    case "Music 4": judulSaxo2="Music 5"; myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.kisses));
			                    tv_message.setText("Title : Kiss From a Rose");
			                    break;
				 case "Music 5": judulSaxo2="Music 6"; myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.lady));
			                    tv_message.setText("Title : Lady");
			                    break;
			    case "Music 6": judulSaxo2="Music 7"; myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.say));
			                    tv_message.setText("Title : Say You Say Me");
			                    break;
				case "Music 7": judulSaxo2="Music 8"; myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.someone));
				                tv_message.setText("Title : Someone Like You ");
			                    break;
				case "Music 8": judulSaxo2="Music 9"; myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.yesterdayyyy));
				                tv_message.setText("Title : Yesterday");
			                    break;
				case "Music 9": judulSaxo2="Music 10"; myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.yesterdayonce));
				                tv_message.setText("Title : Yesterday Once More");
			                    break;
				case "Music 10": judulSaxo2="Music 11"; myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.youare));
				                tv_message.setText("Title : You Are The Inspiration");
			                    break;
				case "Music 11": judulSaxo2="Music 1"; myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.youdecorated));
				                tv_message.setText("Title : You Decorated My Life");
			                    break;
			}

		} catch (Exception e) {
			
		}
			 
			myVideoView1.requestFocus();
			myVideoView1.setOnPreparedListener(new OnPreparedListener() {
		        // Start playback once ready and chain to the next track on completion
		        public void onPrepared(MediaPlayer mp) {
		            myVideoView1.seekTo(position);
		            if (position == 0) {
		            	myVideoView1.start();
		            } else {
		            	myVideoView1.pause();
		            }
		            
		            // The listener is attached to each newly prepared player and reads judulSaxo2
		            // when the track ends; after Music 1 ends, for example, it calls
		            // playAll("Music 2"), which queues Music 3.
		            mp.setOnCompletionListener(new OnCompletionListener()
		            {
		                @Override
		                public void onCompletion(MediaPlayer mp)
		                {
		                	
		                	playAll(judulSaxo2);
		                	
		                }
		            });
		            
		           

		        }
		    });
	}



	@Override
	public void onPause() {
		// The null checks cover views that onCreate did not find, and the banners are paused
		// before the activity itself.
		if (mAdView != null) {
			mAdView.pause();
		}
		if(mAdView2!=null){
			mAdView2.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		// The banners resume only after the activity has resumed.
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
		if(mAdView2!=null){
			mAdView2.resume();
		}
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (mAdView != null) {
			// The banners are released before the activity is torn down.
			mAdView.destroy();
		}
		if(mAdView2!=null){
			mAdView2.destroy();
		}
		super.onDestroy();
	}
	
	/* On back button, show the interstitial ad if loaded, otherwise ask to exit */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled here; every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//Untuk ads
			gridClick=false;
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}else{
				showDialogFinish();
			}
			// Returning true consumes the key, so the activity is not closed here; it ends only
			// through YES in the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	

	private void showDialogFinish() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
		builder.setTitle("MIX INSTRUMENTAL 2");
		builder.setMessage("Do you want to Exit?");
		// Being cancelable lets the back key dismiss the dialog the same way as NO.
		builder.setCancelable(true);
		builder.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Ends the activity, and onDestroy then releases the banner views.
						finish();
					}
				});
		builder.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		

				builder.create().show();
	}
}
