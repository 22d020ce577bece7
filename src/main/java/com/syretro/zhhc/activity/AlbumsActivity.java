/*
 * Hosts an album fragment for picking pictures and hands the picks back to the caller. The
 * fragment reports folder changes, which are saved to the "tour_gz" preferences, and selection
 * counts, which are shown in the title. Tapping the title returns the fragment's result intent and
 * finishes.
 */
package com.syretro.zhhc.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.syretro.zhhc.R;
import com.garlezo.myalbumlib.AlbumConstant;
import com.garlezo.myalbumlib.AlbumFragment_MA;

public class AlbumsActivity extends AppCompatActivity implements
		AlbumFragment_MA.AlbumListener, View.OnClickListener {
	private AlbumFragment_MA af;

	private SharedPreferences sp;

	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_albums);
		sp = getSharedPreferences("tour_gz", MODE_PRIVATE);
		title = this.findViewById(R.id.textView1);
		title.setOnClickListener(this);
		FragmentManager fm = super.getSupportFragmentManager();
		if (savedInstanceState == null) {// 新实例
			af = new AlbumFragment_MA();
			fm.beginTransaction().add(R.id.f2, af, "af").commit();
		} else {
			// On recreation the fragment manager restores the fragment added under tag "af", so it
			// is looked up here rather than added a second time; its listener is then set again
			// for this activity instance.
			af = (AlbumFragment_MA) fm.findFragmentByTag("af");
		}
		af.setaListener(this);
		// Restores the path last saved by pathChange, or an empty string when none has been saved
		// yet.
		AlbumConstant.LAST_PPATH = this.sp.getString("lastpath", "");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
	}

	@Override
	public void pathChange(String path) {
		this.sp.edit().putString("lastpath", path).commit();
	}

	@Override
	public void selectNumChange(int num) {
		// Example: with 3 pictures selected and a PICNO of 9, the title shows the done label with
		// "(3/9)" on a second line.
		this.title.setText("完成\n(" + num + "/" + this.af.PICNO + ")");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView1:
			this.setResult(RESULT_OK, this.af.getBackList());
			this.finish();
			break;
		}

	}
}
