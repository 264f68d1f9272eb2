package com.pridanor.mix_instrumental2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_Mixinstrumental2Test {
	private static final String RAW = "android.resource://com.pridanor.mix_instrumental2/";

	private final MainActivity_Mixinstrumental2 activity =
			Robolectric.buildActivity(MainActivity_Mixinstrumental2.class).setup().get();

	@Test
	public void launchShowsGridTitleAndFirstTrack() {
		assertEquals("Title : Fernando", ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());
		GridView grid = activity.findViewById(R.id.gridView1);
		assertEquals(12, grid.getAdapter().getCount());
		assertEquals("Play All", grid.getAdapter().getItem(0));
		assertEquals("Music 11", grid.getAdapter().getItem(11));
		assertEquals(RAW + R.raw.fernando,
				shadowOf((VideoView) activity.findViewById(R.id.video_view1)).getVideoURIString());
	}
}
