package com.landaria.btsgame;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Home menu and the app's start: play the picture packs, play a photo of the user's, change the
 * settings or see the scores. Back leaves the app.
 */
public class HomeActivity extends Activity {

	static final int PICK_PHOTO = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this, SelectMainActivity.class);
				finish();
				startActivity(intent);
			}
		});

		// The picked picture is copied to external storage, which needs the user's grant first.
		findViewById(R.id.btnPhoto).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					pickPhoto();
				} else {
					requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_PHOTO);
				}
			}
		});

		findViewById(R.id.btnSettings).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new SettingFuncation(HomeActivity.this).SetGameSettings();
			}
		});

		findViewById(R.id.btnScores).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new GameScroes(HomeActivity.this).checkScoreList();
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			pickPhoto();
		}
	}

	void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_PHOTO);
	}

	/**
	 * Copies the picked picture to temporal/tmp.jpg in external storage and starts the board on it:
	 * nombre_ficha is the file's path, read for its EXIF orientation, and nombre_ficha2 its Uri.
	 * SliderVertical deletes the copy when its Back returns here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) {
			return;
		}
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/temporal", "tmp.jpg");
		file.getParentFile().mkdirs();
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		Intent inGame = new Intent(HomeActivity.this, SliderVertical.class);
		inGame.putExtra("nombre_ficha", file.getAbsolutePath());
		inGame.putExtra("nombre_ficha2", Uri.fromFile(file).toString());
		finish();
		startActivity(inGame);
	}
}
