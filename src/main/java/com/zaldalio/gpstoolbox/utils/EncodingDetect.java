/*
 * Finds a Java charset name for a file by running BytesEncodingDetect on it and looking up the
 * returned index in its javaname table. It can also print the file's text using that charset. main
 * ties both steps together on a fixed path: detect the charset, print its name, then read the
 * file.
 */
package com.zaldalio.gpstoolbox.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class EncodingDetect {

	public static void main(String[] args) {
		String filePath = "c:/logs/c.kml";

		String ss = getJavaEncode(filePath);
		System.out.println(ss);

		readFile(filePath, ss);
	}

	/**
	 * Each call builds a new detector, so no state carries over between files.
	 */
	public static String getJavaEncode(String filePath) {
		BytesEncodingDetect s = new BytesEncodingDetect();
		return BytesEncodingDetect.javaname[s.detectEncoding(new File(filePath))];
	}
	public static String getJavaEncode(File path) {
		BytesEncodingDetect s = new BytesEncodingDetect();
		return BytesEncodingDetect.javaname[s.detectEncoding(path)];
	}

	// Prints the file line by line, stopping at the first blank line
	public static void readFile(String filePath, String code) {
		try {
			// With no charset given, the reader falls back to UTF8.
			if (code == null || "".equals(code)) {
				code = "UTF8";
			}
			InputStreamReader read = new InputStreamReader(new FileInputStream(filePath), code);// 考虑到编码格式
			BufferedReader bufferedReader = new BufferedReader(read);
			String lineTxt = null;
			while ((lineTxt = bufferedReader.readLine()) != null) {
				// The line is trimmed first, so a line of only spaces also ends the output.
				if (lineTxt == null || lineTxt.trim().length() <= 0) {
					break;
				}
				System.out.println(lineTxt);
			}
			bufferedReader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
