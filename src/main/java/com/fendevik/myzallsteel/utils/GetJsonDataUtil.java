/*
 * Reads a text file from the app's assets into a single string.
 */
package com.fendevik.myzallsteel.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
	
	public String readAssetText(Context context, String fileName) {
		StringBuilder builder = new StringBuilder();
		try {
			AssetManager assetManager = context.getAssets();
			BufferedReader bf = new BufferedReader(new InputStreamReader(
					assetManager.open(fileName)));
			String line;
			// readLine drops line breaks, so lines are joined directly. An IOException returns
			// whatever was read so far, which may be empty.
			while ((line = bf.readLine()) != null){
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return builder.toString();
	}
}
