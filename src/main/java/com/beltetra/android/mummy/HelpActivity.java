/*
 * Shows the three help images in a Gallery whose adapter builds a fresh ImageView for each
 * position, each with the theme's gallery item background.
 */
package com.beltetra.android.mummy;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The help pages in a gallery, each on the theme's gallery item background.
 */
public class HelpActivity extends Activity {
	private static final int[] PAGES = {R.drawable.theme_blueblock_help1, R.drawable.theme_blueblock_help2,
			R.drawable.theme_blueblock_help3};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		// The background id is read once from the Gallery1 styleable, and the TypedArray is
		// recycled right after. A missing attribute yields 0, which setBackgroundResource takes as
		// no background.
		TypedArray attributes = obtainStyledAttributes(R.styleable.Gallery1);
		final int background = attributes.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
		attributes.recycle();
		((Gallery) findViewById(R.id.gallery)).setAdapter(new BaseAdapter() {
			public int getCount() {
				return PAGES.length;
			}

			// The item and its id are just the position, and only getView uses the page table.
			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView page = new ImageView(HelpActivity.this);
				page.setImageResource(PAGES[position]);
				page.setBackgroundResource(background);
				return page;
			}
		});
	}
}
