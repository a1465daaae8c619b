/*
 * Draws a clickable span in a chosen color, with or without underline, in place of the default
 * link style. Subclasses still supply onClick.
 */
package com.zaldalio.gpstoolbox.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class TextClickableSpan extends ClickableSpan {
	private boolean underlineText;
	private int textColor;

	public TextClickableSpan(int textColor, boolean underlineText) {
		this.textColor = textColor;
		this.underlineText = underlineText;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(textColor);
		ds.setUnderlineText(underlineText);
	}
}
