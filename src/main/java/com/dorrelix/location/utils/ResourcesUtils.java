/*
 * Static helpers that read app assets and resources through a Context: text assets, strings,
 * string arrays and lists, drawables and bitmaps. The private constructor throws, so the class can
 * never be instantiated, even through reflection.
 */
package com.dorrelix.location.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class ResourcesUtils {

	private ResourcesUtils() {
		throw new AssertionError();
	}

	/**
	 * Read text file in assets
	 * 
	 * 
	 * @return Text file content <b>result==null</b> if the file can't be read
	 */
	public static String getAssetsTextFile(Context context, String assetsTextFile) {
		// Starts empty so that an asset with no lines returns "". Any IOException returns null
		// instead, so callers must handle both results.
		String ret = "";
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			isr = new InputStreamReader(getAssets(context).open(assetsTextFile));
			
			br = new BufferedReader(isr);
			String line = null;
			int lineNo = 0;
			// readLine strips line endings and lines are joined with "\n", so no trailing newline
			// survives; for example, "a\nb\n" becomes "a\nb".
			while ((line = br.readLine()) != null) {
				if (lineNo == 0) {
					ret = line;
				} else {
					ret = ret + "\n" + line;
				}
				lineNo++;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The reader is closed first, then the underlying stream; failures while closing are
			// only logged and do not change the returned value.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (isr != null) {
				try {
					isr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	/**
	 * get BitmapDrawable from resources
	 */
	public static BitmapDrawable getBitmapDrawable(Context context, @DrawableRes int resId) {
		// The cast throws ClassCastException when the resource is not a BitmapDrawable, for
		// example a shape or vector drawable.
		return (BitmapDrawable)context.getResources().getDrawable(resId);
	}

	public static String getString(Context context, @StringRes int resId) {
		return context.getResources().getString(resId);
	}

	public static String[] getStringArray(Context context, @ArrayRes int resId) {
		return context.getResources().getStringArray(resId);
	}


	/**
	 * Copies the array into a new ArrayList, so the caller can modify the list without touching
	 * the resource array.
	 */
	public static List<String> getStringList(Context context, @ArrayRes int resId) {
		List<String> strings = new ArrayList<>();
		String[] strs = getStringArray(context, resId);
		for (String string : strs) {
			strings.add(string);
		}
		return strings;
	}

	public static Drawable getDrawable(Context context, @DrawableRes int resId) {
		return context.getResources().getDrawable(resId);
	}

	/**
	 * Uses the same cast as getBitmapDrawable, so it fails the same way for drawables that are not
	 * bitmaps.
	 */
	public static Bitmap getBitmap(Context context, @DrawableRes int resId) {
		Drawable drawable = getDrawable(context, resId);
		BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
		return bitmapDrawable.getBitmap();
	}

	public static AssetManager getAssets(Context context) {
		return context.getResources().getAssets();
	}
}
